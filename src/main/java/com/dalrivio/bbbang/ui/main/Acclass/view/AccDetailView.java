/*
 * Declares the methods a detail screen implements to receive its detail bean and coupon data.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.bean.acclass.AcclassDetailBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface AccDetailView extends BaseMvpView
{
    void accDetailSuccess(AcclassDetailBean acclassDetailBeans);
    /**
     * Takes the nested MaxCouponBean.DataBean, not the whole response bean.
     */
    void getCupe(MaxCouponBean.DataBean data);
}
