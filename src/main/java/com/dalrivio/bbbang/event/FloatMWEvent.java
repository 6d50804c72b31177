package com.dalrivio.bbbang.event;

import com.dalrivio.bbbang.bean.mwmd.FloatMwBean;

/**
 * Wraps one FloatMwBean list entry, fixed at construction and read back through getBean().
 */
public class FloatMWEvent {
    private FloatMwBean.DataBean.ListBean bean;

    public FloatMWEvent(FloatMwBean.DataBean.ListBean bean) {
        this.bean = bean;
    }

    public FloatMwBean.DataBean.ListBean getBean() {
        return bean;
    }
}
