package com.dk.mp.apps.sign.entity;

/**
 * One record of the personal sign-in history. The field names are the JSON keys.
 */
public class SearchEntity {
    private String day;
    private String time;
    private String kcmc;
    /**
     * "1" signed in, "0" absent.
     */
    private String status;

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public String getKcmc() {
        return kcmc;
    }

    public String getStatus() {
        return status;
    }
}
