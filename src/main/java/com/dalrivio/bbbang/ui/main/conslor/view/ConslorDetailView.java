/*
 * Lets a detail screen receive three kinds of data through separate callbacks: a
 * ConslorDetailBean, a coupon DataBean and a ConslorCoupeBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.bean.ConslorCoupeBean;
import com.dalrivio.bbbang.ui.main.conslor.ConslorDetailBean;

public interface ConslorDetailView extends BaseMvpView {
    void getConslorDetail(ConslorDetailBean data);

    /**
     * Takes only the nested MaxCouponBean.DataBean, so the implementer never receives the outer
     * MaxCouponBean.
     */
    void getCupe(MaxCouponBean.DataBean dataBean);

    void getCoupe(ConslorCoupeBean data);
}
