/*
 * Issues three independent requests keyed by the same counselor id and forwards each successful
 * result to a ConslorDetailView callback. The detail comes from MainSubscribe, while both coupon
 * requests go through CommonSubscribe. Only a failed detail request is reported, as a toast;
 * failures of the two coupon requests are dropped.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.ConslorCoupeBean;
import com.dalrivio.bbbang.ui.main.conslor.ConslorDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.view.ConslorDetailView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * Loads the counselor detail and coupon data for one counselor and passes each result to the view.
 */
public class ConslorDetailPresenter extends BasePresenter<ConslorDetailView> {

    public ConslorDetailPresenter(ConslorDetailView mView) {
        super(mView);
    }

    /**
     * Passes the whole ConslorDetailBean to the view; on failure the server's errorMsg is shown as
     * a toast instead.
     */
    public void getDetail(Context context,int id){
        MainSubscribe.getConslorDetail(context,id,new OnSuccessAndFaultListener<ConslorDetailBean>() {
            @Override
            public void onSuccess(ConslorDetailBean conslorDetailBean) {
                mMvpView.getConslorDetail(conslorDetailBean);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            IToast.show(errorMsg);
            }
        });
    }

    public void getPkgCoupon(Context context,int id){
        // The literals 3 and 0 are passed unchanged alongside the id. Only the result of
        // getData() reaches the view, not the whole bean.
        CommonSubscribe.couponBuy(context, 3,0,id,new OnSuccessAndFaultListener<MaxCouponBean>() {

            @Override
            public void onSuccess(MaxCouponBean maxCouponBean) {
                mMvpView.getCupe(maxCouponBean.getData());

            }

            // A failed coupon-buy request reaches neither the view nor the user.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Unlike getPkgCoupon, this forwards the whole ConslorCoupeBean rather than an inner field and
     * sends no extra literal arguments.
     */
    public void getCoupon(Context context,int id) {
        CommonSubscribe.getCoupon(context, id, new OnSuccessAndFaultListener<ConslorCoupeBean>() {
            @Override
            public void onSuccess(ConslorCoupeBean detailBeanResponse) {

                    // The view method here is getCoupe, a different method from the getCupe used
                    // for the package coupon.
                    mMvpView.getCoupe(detailBeanResponse);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }



}
