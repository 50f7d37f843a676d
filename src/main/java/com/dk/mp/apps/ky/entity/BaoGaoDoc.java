/*
 * Holds one research report as plain string fields: organisation name, reporting user, application
 * time, report id and content. It adds these to whatever Doc carries, through plain getters and
 * setters. Every field starts as null and keeps whatever is set, so callers must check for null
 * before use.
 */
package com.dk.mp.apps.ky.entity;

/**
 * 科研报告实体类
 */
public class BaoGaoDoc extends Doc {


    /**
     * Each field is returned exactly as set, with no trimming or format check, so applytime stays
     * whatever text the caller supplied.
     */
    private String orgname;
    private String reportusername;
    private String applytime;
    private String reportid;
    private String reportcontent;


    public String getOrgname() {
        return orgname;

    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getReportusername() {
        return reportusername;
    }

    public void setReportusername(String reportusername) {
        this.reportusername = reportusername;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getReportid() {
        return reportid;
    }

    public void setReportid(String reportid) {
        this.reportid = reportid;
    }

    public String getReportcontent() {
        return reportcontent;
    }

    public void setReportcontent(String reportcontent) {
        this.reportcontent = reportcontent;
    }

}
