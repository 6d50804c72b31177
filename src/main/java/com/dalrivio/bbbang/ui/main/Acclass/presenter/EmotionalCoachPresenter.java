/*
 * Loads the emotional coach home screen: a banner, the index content and the user's identity, each
 * by its own request whose success goes to EmotionalCoachView. The three calls are independent, so
 * the view may receive their results in any order. Banner and index failures are dropped without a
 * message, while an identity failure shows the server message as a toast.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalCoachIndexBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyIdentityBean;
import com.dalrivio.bbbang.ui.main.Acclass.view.EmotionalCoachView;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 主界面
 *
 */
public class EmotionalCoachPresenter extends BasePresenter<EmotionalCoachView> {

    public EmotionalCoachPresenter(EmotionalCoachView mvpView) {
        super(mvpView);
    }

    public void getEmotionalCoachBanner() {
        // The banner request passes a fixed 9 to MwmdSubscribe and, unlike the other two requests,
        // needs no Context.
        MwmdSubscribe.getBanner(9, new OnSuccessAndFaultListener<CommentBannerBean>() {
            @Override
            public void onSuccess(CommentBannerBean result) {
                mMvpView.getEmotionalCoachBanner(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    public void getEmotionalCoachIndex(Context context) {
        PsySubscribe.getEmotionalCoachIndex(context, new OnSuccessAndFaultListener<EmotionalCoachIndexBean>() {
            @Override
            public void onSuccess(EmotionalCoachIndexBean result) {
                mMvpView.getEmotionalCoachIndex(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 判断是否是大师兄等全等陪跑员
     */
    public void isIdentity(Context content) {
        // The parameter named content is the Context handed to the identity request.
        PsySubscribe.getPsyidentity(content, new OnSuccessAndFaultListener<MyPsyIdentityBean>() {
            @Override
            public void onSuccess(MyPsyIdentityBean psyidentityBeanBaseBean) {
                // Both the bean and its data are checked, so a response without data sends nothing
                // to the view instead of throwing.
                if (psyidentityBeanBaseBean!=null&&psyidentityBeanBaseBean.getData()!=null){
                    mMvpView.getPsyidentity(psyidentityBeanBaseBean.getData().getIdentity()); //传递身份  1为普通用户  2为师兄 3为全等陪跑员  4为师姐
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
