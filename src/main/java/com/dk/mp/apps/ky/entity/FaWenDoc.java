/*
 * Holds one outgoing research document, adding send id, keyword, main and copy recipients and zw
 * to WenDoc. Each field starts as an empty string, so its getter returns "" rather than null until
 * set.
 */
package com.dk.mp.apps.ky.entity;

/**
 * 科研发文实体类
 */
public class FaWenDoc extends WenDoc {
    /**
     * The "" initial values let display code append or compare these fields without null checks,
     * unless a setter is given null.
     */
    private String sendid="";
    private String keyword="";
    private String mainsend="";
    private String copysend = "";
    private String zw="";
    public String getSendid() {
        return sendid;
    }
    public void setSendid(String sendid) {
        this.sendid = sendid;
    }
    public String getKeyword() {
        return keyword;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    public String getMainsend() {
        return mainsend;
    }
    public void setMainsend(String mainsend) {
        this.mainsend = mainsend;
    }
    public String getCopysend() {
        return copysend;
    }
    public void setCopysend(String copysend) {
        this.copysend = copysend;
    }
    public String getZw() {
        return zw;
    }
    public void setZw(String zw) {
        this.zw = zw;
    }

}
