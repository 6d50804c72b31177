/*
 * Public-field holder for payment data: product name, price, ids, content type, channel, callback
 * name and pay methods.
 */
package com.dalrivio.bbbang.ui.interfaces;

import java.util.List;

public class PayParamsBean {

    public String productName;
    public double price;
    public int productId;
    public int contentType;
    public String channel_resource;
    public String idName;
    public String callback;
    public List<String> payMethods;
}
