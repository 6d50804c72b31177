package com.dalrivio.bbbang.bean.main;

/** A tab of the home or course pages, built from the label lists. */
public class MainHomeTabTypeBean {
    public int id;
    public String name;
    public String navContent;
    public int type;
}
