/*
 * Data holder for one student row parsed by Gson in HttpUtils.getStudentList; Gson matches JSON
 * keys to the field names exactly as written, so the upper-case names must match the keys in the
 * response.
 */
package com.dk.mp.apps.sign.entity;

public class StudentEntity {
    private String USERID;
    private String NAME;
    private int KCID;
    private int JCDM;
    private String TEACHERID;
    /**
     * Starts false and changes only through setChecked, unless the parsed JSON carries a checked
     * key.
     */
    private boolean checked = false;

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getKCID() {
        return KCID;
    }

    public void setKCID(int KCID) {
        this.KCID = KCID;
    }

    public int getJCDM() {
        return JCDM;
    }

    public void setJCDM(int JCDM) {
        this.JCDM = JCDM;
    }

    public String getTEACHERID() {
        return TEACHERID;
    }

    public void setTEACHERID(String TEACHERID) {
        this.TEACHERID = TEACHERID;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
