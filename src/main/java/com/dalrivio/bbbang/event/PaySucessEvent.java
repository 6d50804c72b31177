package com.dalrivio.bbbang.event;

/**
 * Payment result filled through setters. The success flag, payType and order_id have getters,
 * while channel and source can only be set, and a fresh instance reads false and null until its
 * setters run.
 */
public class PaySucessEvent {
    private boolean succese;
    private String payType;
    private String order_id;
    private String channel;
    private String source;

    public boolean isSuccese() {
        return succese;
    }

    public void setSuccese(boolean succese) {
        this.succese = succese;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
