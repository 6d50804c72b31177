/*
 * Pairs a Date with its Lunar equivalent for one calendar item; both stay null when built with the
 * empty constructor.
 */
package com.dalrivio.bbbang.ui.members;

import java.util.Date;

public class MNCalendarItemModel {

    private Date mDate;

    private Lunar mLunar;


    public MNCalendarItemModel() {
    }

    /**
     * Stores both references as given.
     */
    public MNCalendarItemModel(Date mDate, Lunar mLunar) {
        this.mDate = mDate;
        this.mLunar = mLunar;
    }

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date mDate) {
        this.mDate = mDate;
    }

    public Lunar getLunar() {
        return mLunar;
    }

    public void setLunar(Lunar mLunar) {
        this.mLunar = mLunar;
    }
}
