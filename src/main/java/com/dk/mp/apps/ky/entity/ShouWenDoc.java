/*
 * Holds one incoming research document, adding an incoming id and date to WenDoc. Both fields
 * start as null, unlike the empty-string defaults in FaWenDoc.
 */
package com.dk.mp.apps.ky.entity;

/**
 * 科研收文实体类
 */
public class ShouWenDoc extends WenDoc {
    private String incomingid;
    private String incomingdate;

    public String getIncomingid() {
        return incomingid;
    }
    public void setIncomingid(String incomingid) {
        this.incomingid = incomingid;
    }
    public String getIncomingdate() {
        return incomingdate;
    }
    public void setIncomingdate(String incomingdate) {
        this.incomingdate = incomingdate;
    }
}
