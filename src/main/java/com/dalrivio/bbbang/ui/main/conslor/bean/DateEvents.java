/*
 * Pair of a date string and a date-time string, set in the constructor; the class has no setters
 * to change them afterwards.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

public class DateEvents {

    private String date;
    private String dateTime;

    public DateEvents(String date, String dateTime) {
        this.date = date;
        this.dateTime = dateTime;
    }

    public String getDate() {
        return date;
    }

    public String getDateTime() {
        return dateTime;
    }
}
