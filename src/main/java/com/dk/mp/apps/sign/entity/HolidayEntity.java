package com.dk.mp.apps.sign.entity;

/**
 * A holiday sign-in. The field names are the JSON keys of the holiday list and of the "info" extra.
 */
public class HolidayEntity {
    private String holidayId;
    private String name;
    private String time;
    /**
     * "0" open, "1" ended, "-1" not yet open.
     */
    private String status;

    public String getHolidayId() {
        return holidayId;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }
}
