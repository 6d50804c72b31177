/*
 * Holds a selected member id and a callback name as public fields.
 */
package com.dalrivio.bbbang.ui.interfaces;

public class VipParamsBean {

    public int selectedMemberId;
    public String callback;
}
