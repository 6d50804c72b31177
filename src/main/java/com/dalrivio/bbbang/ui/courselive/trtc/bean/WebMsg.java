/*
 * A plain data holder with two public string fields, roommsg and webmsg, and no behaviour.
 */
package com.dalrivio.bbbang.ui.courselive.trtc.bean;

public class WebMsg {

    public String roommsg;
    public String webmsg;
}
