/*
 * Response data holder that extends BaseResponse, so it carries BaseResponse's members plus a
 * price, an order id, a psychol id and title, an icon URL and an entry-form flag. It contains only
 * plain getters and setters, with no validation or logic.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class AcclassBean extends BaseResponse{
    /**
     * Stored as a double, so amounts are binary floating point and may not hold exact decimal
     * cents.
     */
    private double price;
    private int orderId;
    private int psycholId;
    private String psycholTitle;
    private String iconUrl;
    /**
     * Held as an int rather than a boolean; this class does not define which values are
     * meaningful.
     */
    private int isEntryForm;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPsycholId() {
        return psycholId;
    }

    public void setPsycholId(int psycholId) {
        this.psycholId = psycholId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPsycholTitle() {
        return psycholTitle;
    }

    public void setPsycholTitle(String psycholTitle) {
        this.psycholTitle = psycholTitle;
    }

    public int getIsEntryForm() {
        return isEntryForm;
    }

    public void setIsEntryForm(int isEntryForm) {
        this.isEntryForm = isEntryForm;
    }
}
