/*
 * Holds a type plus WeChat image and number strings; with no constructor declared, all start null
 * or 0.
 */
package com.dalrivio.bbbang.ui.members.bean;

import java.io.Serializable;

public class ToWxBean implements Serializable {

    public int type;
    public String wxImg;//微信图片链接
    public String wxNum;//微信号
}
