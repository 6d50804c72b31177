/*
 * Presenter for the consultation chat screen. It wraps ConsultSubscribe calls, plus one
 * MainSubscribe call, and forwards each success to a view method. Unlike most presenters in this
 * package it keeps no Context: callers pass one per call, and some requests take none. Every
 * failure is shown to the user with IToast.show(errorMsg). Three requests read the room id from
 * SPManager when called, so that id must be saved there before notifVisiter, getVisiterOnLineState
 * or getFitstTimeData is used.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.SignupBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultVoiceTokenBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultNoticeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.VisiteronLineState;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultChatView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

/**
 * 咨询聊天
 */
public class MyConsultChatPresenter extends BasePresenter<MyConsultChatView> {

    /**
     * Only the view is stored. There is no Context field, which is why the methods below take one
     * as a parameter.
     */
    public MyConsultChatPresenter(MyConsultChatView myswidcefanView) {
        super(myswidcefanView);
    }

    /**
     * 提交聊天时长（apptId 会话id 时间戳）
     */
    public void submitChatTime(int id) {
        // No Context is passed here. A success reaches nothing; only a failure is visible, as a
        // toast.
        ConsultSubscribe.submitChatTime(id, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * 获取顾问须知内容（创建表单部分）
     */
    public void getConsultAdvisory(int id) {
        // Also sent without a Context, unlike getConsultDetails below.
        ConsultSubscribe.getConsultAdvisory(id, new OnSuccessAndFaultListener<MyConsultNoticeBean>() {
            @Override
            public void onSuccess(MyConsultNoticeBean bean) {
                mMvpView.MyConsultAdvisory(bean );
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * 获取顾问详情
     */
    public void getConsultDetails(int id, Context context) {
        // Same request as MyConsultDetailPresenter.getConsultDetails, but with a per-call Context
        // and a toast on failure.
        ConsultSubscribe.getConsultDetails(id,context, new OnSuccessAndFaultListener<MyConsultDetailsBean>() {
            @Override
            public void onSuccess(MyConsultDetailsBean bean) {
                mMvpView.MyConsultDetails(bean );
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * 获取群成员信息
     */
    public void getGroupMemberInfo(int id, Context context) {
        // The id parameter is handed to the view beside the bean. This is the only callback in
        // this class that also receives the request argument.
        ConsultSubscribe.getGroupMemberInfo(id,context, new OnSuccessAndFaultListener<MyConsultImGroupMenberInfoBean>() {
            @Override
            public void onSuccess(MyConsultImGroupMenberInfoBean bean) {
                mMvpView.getGroupMemberInfo(bean,id );
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * 获取获取当前聊天房间成员
     * int roomId
     */
    public void getRoomMember(int id, Context context) {
        // Sends getMyConslorMember, the same request MyConsultDetailPresenter.getConsultDetail
        // sends, but reports through MyConsulMember.
        ConsultSubscribe.getMyConslorMember(id,context, new OnSuccessAndFaultListener<MyConsultMemberlBean>() {
            @Override
            public void onSuccess(MyConsultMemberlBean bean) {
                mMvpView.MyConsulMember(bean );
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * 获取声网聊天token
     */
    public void getVoiceToken(Context context) {
        // Takes no id; the token request depends only on the Context.
        ConsultSubscribe.getVoiceToken(context, new OnSuccessAndFaultListener<ConsultVoiceTokenBean>() {
            @Override
            public void onSuccess(ConsultVoiceTokenBean bean) {
                mMvpView.MyConsulVoiceToken(bean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     *通知访客上线
     */
    public void notifVisiter(Context context) {
        // SPManager.getRoomid() is read at call time, so the room id saved most recently is used.
        // The view's notifVisiter receives nothing from the response.
        ConsultSubscribe.notifVisiter(SPManager.getRoomid(),context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                mMvpView.notifVisiter( );
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     *获取客人在线状态
     */
    public void getVisiterOnLineState(Context context) {
        // Uses the same room id from SPManager as notifVisiter, read again at call time.
        ConsultSubscribe.getVisiterOnLineState(SPManager.getRoomid(),context, new OnSuccessAndFaultListener<VisiteronLineState>() {
            @Override
            public void onSuccess(VisiteronLineState bean) {
                mMvpView.VisiteronLineState( bean);
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     *顾问是否首次上线提交服务时间
     */
    public void getFitstTimeData(Context context) {
        // Success is ignored entirely and nothing reaches the view. Only a failure is reported, as
        // a toast.
        ConsultSubscribe.getFitstTimeData(SPManager.getRoomid(),context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     *获取优惠券
     */
    public void getCOnsultCoupe(Context context) {
        // Takes no id or room id; the coupon bean goes to the view's getCOnsultCoupe.
        ConsultSubscribe.getCOnsultCoupe(context, new OnSuccessAndFaultListener<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean bean) {
                mMvpView.getCOnsultCoupe(bean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * 顾问端顾问自定义消息
     */
    public void sendConsultCumMsg(String roomId ,String content ) {
        // Here roomId is a String passed by the caller, not read from SPManager, and no Context is
        // sent. The view callback receives nothing from the response.
        ConsultSubscribe.sendConsultCumMsg(roomId ,content, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                mMvpView.sendConsultCumMsg( );
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /*
    获取顾问上线状态及轮训状态
     */
    public void HomeConsultSingUp(Context context) {
        // This is the one request in this class that goes through MainSubscribe instead of
        // ConsultSubscribe. Its SignupBean goes to HomeConsultSingUp.
        MainSubscribe.HomeConsultSingUp(context, new OnSuccessAndFaultListener<SignupBean>() {
            @Override
            public void onSuccess(SignupBean bean) {
                mMvpView.HomeConsultSingUp( bean);
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
