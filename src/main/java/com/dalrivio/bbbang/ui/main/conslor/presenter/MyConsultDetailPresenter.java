/*
 * Presenter for a detail screen that loads two things for an id. The member bean comes from
 * getMyConslorMember and is delivered to MyConsultDetail. The details bean comes from
 * getConsultDetails and is delivered to MyConsultDetails. Both use the Context from the
 * constructor, and a failure produces no callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDetailView;

/**
 * 预约详情
 */
public class MyConsultDetailPresenter extends BasePresenter<MyConsultDetailView> {
    private Context context;
    public MyConsultDetailPresenter(MyConsultDetailView myConsultView, Context context) {
        super(myConsultView);
        this.context = context;
    }

    /**
     * Sends the member request getMyConslorMember, the same one
     * MyConsultChatPresenter.getRoomMember sends, and passes the bean to MyConsultDetail.
     */
    public void getConsultDetail(int id) {
        ConsultSubscribe.getMyConslorMember(id,context, new OnSuccessAndFaultListener<MyConsultMemberlBean>() {
            @Override
            public void onSuccess(MyConsultMemberlBean bean) {
                mMvpView.MyConsultDetail(bean );
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Same request as MyConsultChatPresenter.getConsultDetails, but with the stored Context and no
     * toast on failure.
     */
    public void getConsultDetails(int id) {
        ConsultSubscribe.getConsultDetails(id,context, new OnSuccessAndFaultListener<MyConsultDetailsBean>() {
            @Override
            public void onSuccess(MyConsultDetailsBean bean) {
                mMvpView.MyConsultDetails(bean );
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
