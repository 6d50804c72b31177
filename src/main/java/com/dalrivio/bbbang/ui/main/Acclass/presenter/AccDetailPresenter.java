/*
 * Requests a class detail and the coupon for a package through the shared subscribe helpers, and
 * passes each result to the attached view. The detail request uses the context kept from
 * construction, while the coupon request uses the context given to it. A failed detail request
 * shows the server message as a toast; a failed coupon request does nothing.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.acclass.AcclassDetailBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.AccDetailView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 课程表
 */
public class AccDetailPresenter extends BasePresenter<AccDetailView> {
    /**
     * Set in the constructor and read only by getAccDetail, since getPkgCoupon's own context
     * parameter shadows it.
     */
    Context context;

    public AccDetailPresenter(AccDetailView mvpView, Context context) {
        super(mvpView);
        this.context=context;
    }

    public void getAccDetail(int classid){
        MainSubscribe.getAccDetail(classid,context,new OnSuccessAndFaultListener<AcclassDetailBean>() {
            @Override
            public void onSuccess(AcclassDetailBean result) {
                mMvpView.accDetailSuccess(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getPkgCoupon(Context context, int pkgId) {
        CommonSubscribe.couponBuy(context, 4, pkgId, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean result) {
                // Only the data part of the coupon bean reaches the view, not the wrapper around
                // it.
                mMvpView.getCupe(result.getData());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
