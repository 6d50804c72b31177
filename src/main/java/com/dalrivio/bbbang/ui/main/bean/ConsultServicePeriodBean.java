/*
 * Serializable holder of two strings; the one-argument constructor sets only times and leaves nums
 * null.
 */
package com.dalrivio.bbbang.ui.main.bean;

import java.io.Serializable;

public class ConsultServicePeriodBean implements Serializable {
    public  String times;
    public  String nums;

    public ConsultServicePeriodBean(String times, String num) {
        this.times = times;
        this.nums = num;
    }

    public ConsultServicePeriodBean(String times) {
        this.times = times;
    }
}
