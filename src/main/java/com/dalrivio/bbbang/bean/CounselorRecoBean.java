/*
 * Holds one recommended counselor with order details: display text, an order number, a price as a
 * string, and counselor and order ids. It does not extend BaseResponse and has only getters, so
 * its values come from whatever fills its private fields.
 */
package com.dalrivio.bbbang.bean;

public class CounselorRecoBean {
    private String avatar;
    private String name;
    private String title;
    private String serverDesc;
    private String orderNo;
    private String price;
    private int isEntryForm;
    private int counselorId;
    private int orderId;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getServerDesc() {
        return serverDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrice() {
        return price;
    }

    public int getIsEntryForm() {
        return isEntryForm;
    }

    public int getCounselorId() {
        return counselorId;
    }

    public int getOrderId() {
        return orderId;
    }
}
