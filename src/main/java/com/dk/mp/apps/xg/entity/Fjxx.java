/*
 * Serializable holder for three string fields. It is filled either all at once through the
 * three-argument constructor or, as HttpUtil.getFjxxList does, through the no-argument constructor
 * followed by the setters.
 */
package com.dk.mp.apps.xg.entity;

import java.io.Serializable;

public class Fjxx implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String fjh;
    private String sfdf;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    public String getSfdf() {
        return sfdf;
    }

    public void setSfdf(String sfdf) {
        this.sfdf = sfdf;
    }

    public Fjxx(String id, String fjh, String sfdf)
    {
        this.id = id;
        this.fjh = fjh;
        this.sfdf = sfdf;
    }

    public Fjxx(){}
}
