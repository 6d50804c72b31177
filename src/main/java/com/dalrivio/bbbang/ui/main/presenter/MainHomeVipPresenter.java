/*
 * Loads the blocks of the VIP home screen: VIP info, VIP type, recommendations, the big-shot list,
 * the subject column and the ad images. Each has its own request, and its success response goes
 * straight to the matching MainHomeVipView method. No method here uses another's result, so they
 * can be called in any order. On failure none of them calls the view; only getVipSubject logs the
 * error code and message.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.HomeVipBigShotBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipwelfareBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainVipRecommendBean;
import com.dalrivio.bbbang.ui.main.view.MainHomeVipView;
import com.dalrivio.bbbang.utils.ILog;

public class MainHomeVipPresenter extends BasePresenter<MainHomeVipView> {
    Context context;

    public MainHomeVipPresenter(MainHomeVipView homeView, Context context) {
        super(homeView);
        this.context = context;
    }

    //    vip信息
    public void getVipInfo() {
        UserInfoSubscribe.getVipInfo(new OnSuccessAndFaultListener<MainUserVipBean>() {
            @Override
            public void onSuccess(MainUserVipBean response) {
                mMvpView.getVipInfo(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });

    }

    public void getViptype() {
        UserInfoSubscribe.getVipType(new OnSuccessAndFaultListener<HomeVipwelfareBean>() {
            @Override
            public void onSuccess(HomeVipwelfareBean response) {
                mMvpView.getViptype(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    //    猜你喜欢
    public void getVipRecommend() {
        UserInfoSubscribe.getVipRecommend(new OnSuccessAndFaultListener<MainVipRecommendBean>() {
            @Override
            public void onSuccess(MainVipRecommendBean response) {
                mMvpView.getVipRecommend(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    //   大牛
    public void getVipBigShot(int type) {
        // type is passed through to getVipBigShot unchanged and is not kept by the presenter.
        UserInfoSubscribe.getVipBigShot(type, new OnSuccessAndFaultListener<HomeVipBigShotBean>() {
            @Override
            public void onSuccess(HomeVipBigShotBean response) {
                mMvpView.getVipBigShot(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    //首页专栏
    public void getVipSubject(int category) {
        // category is passed through unchanged. The log lines on both paths record whether the
        // subject request came back and, on fault, with which code and message.
        UserInfoSubscribe.getVipSubject(category, new OnSuccessAndFaultListener<HomeVipSubjectBean>() {
            @Override
            public void onSuccess(HomeVipSubjectBean response) {
                ILog.d("getVipSubject77");
                mMvpView.getVipSubject(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ILog.d("getVipSubject88code" + errorCode + "errorMsg" + errorMsg);
            }
        });
    }

    //    获取广告 攻略图等
    public void getVipUfo() {
        // The same request as HomePresenter.getHomeUfoImage, but with 4 as the first argument
        // instead of 1; the response goes to getVipUfo.
        MainSubscribe.getHomeUfoImage(4, new OnSuccessAndFaultListener<UfoBean>() {
            @Override
            public void onSuccess(UfoBean response) {
                mMvpView.getVipUfo(response);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
