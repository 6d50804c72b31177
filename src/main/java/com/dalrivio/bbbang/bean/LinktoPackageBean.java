/*
 * Holds a package id and a channel source as public mutable fields.
 */
package com.dalrivio.bbbang.bean;

public class LinktoPackageBean {

    public int packageId;
    public String channelSource;

}
