/*
 * Holds four double prices and implements Serializable. It is not a response itself, so it carries
 * no code or message.
 */
package com.dalrivio.bbbang.bean.course;

import java.io.Serializable;

public class CoursePackagePrice implements Serializable {
    /**
     * A price is 0.0 when its key is absent, which reads the same as a real zero.
     */
    private double vip_price;
    private double promotion_price;
    private double origin_price;
    private double price;

    public double getVip_price() {
        return vip_price;
    }

    public double getPromotion_price() {
        return promotion_price;
    }

    public double getOrigin_price() {
        return origin_price;
    }

    public double getPrice() {
        return price;
    }
}
