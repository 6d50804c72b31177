/*
 * Loads each section of a consult screen (banner, page data, course packages, tests, forum posts,
 * share info and a course list) through the subscribe helpers and passes every parsed result to
 * the matching ConsultView callback held in mMvpView. Each method starts one request and returns
 * at once; the answer arrives later on its listener, so calls may be made in any order and may
 * complete in any order. Most failures show the server message as a toast.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.bean.ConsultIndexBean;
import com.dalrivio.bbbang.ui.main.bean.HomePackageBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.view.ConsultView;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ConsultPresenter extends BasePresenter<ConsultView> {

    public ConsultPresenter(ConsultView mMvpView) {
        super(mMvpView);
    }

    /**
     * Asks for banners with the fixed type argument 11; FinalVipPresenter.geFinalVipBanner uses
     * the same helper but takes the type from its caller.
     */
    public void geConsultBanner() {
        MwmdSubscribe.getBanner(11, new OnSuccessAndFaultListener<CommentBannerBean>() {
            @Override
            public void onSuccess(CommentBannerBean result) {
                mMvpView.getConsultBanner(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }


    public void getConsultData(Context context) {
        ConsultSubscribe.consultPage(context, new OnSuccessAndFaultListener<ConsultIndexBean>() {
            @Override
            public void onSuccess(ConsultIndexBean result) {
                mMvpView.getConsultData(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getConsultCourse() {
        MainSubscribe.getHomePackage(new OnSuccessAndFaultListener<HomePackageBean>() {
            @Override
            public void onSuccess(HomePackageBean result) {
                mMvpView.getConsultCourse(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getConsultTest() {
        MainSubscribe.getVipTestList(new OnSuccessAndFaultListener<VipTestListBean>() {
            @Override
            public void onSuccess(VipTestListBean result) {
                mMvpView.getConsultTest(result);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Forwards the forum result only when it holds at least one post: a null result, null data,
     * null list or empty list gets no view callback and no toast, so the view keeps whatever it
     * already shows.
     */
    public void getCOnsultMwData(Context context) {

        MwmdSubscribe.getHomeForumList(context, 5, 0, 0, 0, 1, new OnSuccessAndFaultListener<DiscussBean>() {
            @Override
            public void onSuccess(DiscussBean result) {
                if (result != null && result.getData() != null && result.getData().getPost_list() != null && result.getData().getPost_list().size() > 0) {
                    mMvpView.getConsultMwmd(result);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Unlike the other methods, this listener receives the raw Retrofit response, so the method
     * reads and parses the JSON itself.
     */
    public void getShareData() {
        MainSubscribe.getShareData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // string() reads the whole body stream, which OkHttp allows only once; an
                    // IOException while reading is printed and shown as a toast, and the view is
                    // not called.
                    String responStr = response.body().string();
                    CommentShareData commentShareData = new Gson().fromJson(responStr, CommentShareData.class);
                    mMvpView.getShareData(commentShareData);
                } catch (IOException e) {
                    e.printStackTrace();
                    IToast.show(e.getMessage());
                }
            }

            // Failures here arrive as a Throwable rather than an error code, and its message is
            // toasted.
            @Override
            public void onFault(Call<ResponseBody> call, Throwable t) {
                IToast.show(t.getMessage());
            }
        });
    }
    /**
     * Passes offset and coursePackageId straight to the course list request and hands the result
     * to getCoursePackageList.
     */
    public void getCoursePackageList(Context context, int offset, int coursePackageId) {
        CourseDetailSubscribe.getCourseListIndex(context, offset, coursePackageId, new OnSuccessAndFaultListener<CourseListIndexBean>() {
            @Override
            public void onSuccess(CourseListIndexBean result) {
                mMvpView.getCoursePackageList(result);
            }

            // Failures are dropped here: neither a toast nor a view callback follows.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
}
