/*
 * Plain holder for a lunar calendar date, with a flag marking a leap month.
 */
package com.dalrivio.bbbang.ui.members;

public class Lunar {
    /**
     * 农历年
     */
    public int lunarYear;
    /**
     * 农历月
     */
    public int lunarMonth;
    /**
     * 农历天
     */
    public int lunarDay;
    /**
     * 是否闰月
     */
    public boolean isLeap;
}
