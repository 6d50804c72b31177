/*
 * Loads the data behind a VIP screen, from the user's VIP status, banners, plans, coupon and tests
 * to labels, join status, recommended content, courses, share info and subject packages, and hands
 * each result to a FinalVipView callback. Every method issues one independent request and returns
 * at once, so the view receives results in whatever order they finish. Failure handling differs
 * per method: some toast the message, getVipInfo only logs it, and the rest ignore it, leaving the
 * view without any callback.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.login.bean.IsJoinBangBean;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.bean.FinalVipBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipCourseBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipRecmondBean;
import com.dalrivio.bbbang.ui.main.bean.HomeNewSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.view.FinalVipView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FinalVipPresenter extends BasePresenter<FinalVipView> {

    public FinalVipPresenter(FinalVipView mMvpView) {
        super(mMvpView);
    }

    /**
     * Reads VIP status through UserInfoSubscribe.getVipInfo; only that status reaches the view,
     * and failures are silent.
     */
    public void getUserInfo() {
        UserInfoSubscribe.getVipInfo(new OnSuccessAndFaultListener<MainUserVipBean>() {
            @Override
            public void onSuccess(MainUserVipBean result) {
                mMvpView.getUserInfo(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * The banner type is taken from the caller and passed through unchanged; failures are ignored.
     */
    public void geFinalVipBanner(int type) {
        MwmdSubscribe.getBanner(type, new OnSuccessAndFaultListener<CommentBannerBean>() {
            @Override
            public void onSuccess(CommentBannerBean result) {
                mMvpView.geFinalVipBanner(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }


    public void getNotMemberData(Context context) {
        UserInfoSubscribe.getNotMemberData(context, new OnSuccessAndFaultListener<FinalVipBean>() {
            @Override
            public void onSuccess(FinalVipBean result) {
                mMvpView.getNotMemberData(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Despite its name this fetches the VIP plan list through CommonSubscribe.getVipList and
     * delivers it to getVipList; a failure is only written to the log.
     */
    public void getVipInfo() {
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean respSuc) {
                mMvpView.getVipList(respSuc);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ILog.e(errorMsg);
            }
        });
    }


    /**
     * Requests a coupon with the fixed arguments 1 and 0 plus the caller's context; the result
     * goes to getAvailableCoupon and failures are ignored.
     */
    public void getAvailableCoupon(Context context) {
        CommonSubscribe.couponBuy(context, 1, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean result) {
                mMvpView.getAvailableCoupon(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    /**
     * Same request as ConsultPresenter.getConsultTest, but the result is routed to
     * getFinalTestData; failures are toasted.
     */
    public void getConsultTest() {
        MainSubscribe.getVipTestList(new OnSuccessAndFaultListener<VipTestListBean>() {
            @Override
            public void onSuccess(VipTestListBean result) {
                mMvpView.getFinalTestData(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Fetches the user labels for getLable; getIsJoin takes a list of the role type nested in this
     * label result.
     */
    public void getLable() {
        MainSubscribe.NewUserLables(new OnSuccessAndFaultListener<NewUserLablesBean>() {
            @Override
            public void onSuccess(NewUserLablesBean result) {
                mMvpView.getLable(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    /**
     * The role list is not sent with the request; the listener captures it and returns it with the
     * join result, so the view gets both together. Because only the reference is captured, changes
     * made to the list before the response arrives are what the view sees.
     */
    public void getIsJoin(List<NewUserLablesBean.DataBean.MajorRolesBean> majorRolesBeans) {
        MainSubscribe.getIsJoinB(new OnSuccessAndFaultListener<IsJoinBangBean>() {
            @Override
            public void onSuccess(IsJoinBangBean result) {
                mMvpView.IsJoinBangBean(result, majorRolesBeans);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    /**
     * The recommendation and course requests below both take a context, send results to their own
     * callbacks and ignore failures.
     */
    public void getFinalVipRecommend(Context context) {
        MainSubscribe.getFinalVipRecommend(context, new OnSuccessAndFaultListener<FinalVipRecmondBean>() {
            @Override
            public void onSuccess(FinalVipRecmondBean result) {
                mMvpView.getFinalVipRecommend(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    public void getFinalVipCourse(Context context) {
        MainSubscribe.getFinalVipCourse(context, new OnSuccessAndFaultListener<FinalVipCourseBean>() {
            @Override
            public void onSuccess(FinalVipCourseBean result) {
                mMvpView.getFinalVipCourse(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    /**
     * Same share request as in ConsultPresenter, but the result goes to getFinalVipShare.
     */
    public void getShareData() {
        MainSubscribe.getShareData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    String responStr = response.body().string();
                    CommentShareData commentShareData = new Gson().fromJson(responStr, CommentShareData.class);
                    // This is the only callback here that checks the view is still set; when it is
                    // null the parsed data is discarded.
                    if (mMvpView != null) {
                        mMvpView.getFinalVipShare(commentShareData);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    IToast.show(e.getMessage());
                }
            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable t) {
                IToast.show(t.getMessage());
            }
        });
    }
    /**
     * courseId is passed straight to getNewSubjectPackage; success goes to getNewSubjectPackage on
     * the view and failures are toasted.
     */
    public void getHomePackage(int courseId) {
        MainSubscribe.getNewSubjectPackage(courseId, new OnSuccessAndFaultListener<HomeNewSubjectBean>() {
            @Override
            public void onSuccess(HomeNewSubjectBean result) {
                mMvpView.getNewSubjectPackage(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
