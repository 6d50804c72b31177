/*
 * Loads the data for a course package screen and forwards each result to the bound
 * PsycholCourseView. Every public method starts one asynchronous request through a static
 * subscribe helper. On success it calls the view method of the same name with the parsed bean. The
 * only state involved is mMvpView from BasePresenter, so the calls are independent and may be made
 * in any order. Failures never reach the view: only getVipDialogData and the two collect calls
 * show a toast, and the rest end silently.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.DoCollectBean;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholCourseIndexBean;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.view.PsycholCourseView;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PsycholCoursePresenter extends BasePresenter<PsycholCourseView> {
    public PsycholCoursePresenter(PsycholCourseView view) {
        super(view);
    }
    /**
     * 课程包详情
     * @param context
     * @param package_id
     */
    public void getPackageDetail(Context context,int package_id){
        CourseDetailSubscribe.getCourseListInfo(context, package_id, new OnSuccessAndFaultListener<CourseListInfoBean>() {
            @Override
            public void onSuccess(CourseListInfoBean result) {
                mMvpView.getPackageDetail(result);
            }

            // Left empty, so after a failed request the view gets no getPackageDetail call and is
            // never told about the failure.
            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }
    /**
     * 猜你关注
     */
    public void getRecmondData(int course_package_id ,String keyword){
        // Only keyword is sent to the search request; course_package_id is not part of it and is
        // handed back unchanged alongside the result.
        UserInfoSubscribe.coursesearch(keyword, new OnSuccessAndFaultListener<SearchBean>() {
            @Override
            public void onSuccess(SearchBean result) {
                mMvpView.getRecmondData(course_package_id,result);
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    /**
     * 课程包目录
     */
    public void getPackageIndex(Context context,int package_id,int has_buy){
        // has_buy is not sent with the request; it is passed back with the index so the view
        // receives both in one call.
        CourseDetailSubscribe.getPackageIndex(context, package_id, new OnSuccessAndFaultListener<PsycholCourseIndexBean>() {
            @Override
            public void onSuccess(PsycholCourseIndexBean result) {
                mMvpView.getPackageIndex(result,has_buy);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }
    /**
     * 课程包评论
     */
    public void getCommentList(int course_package_id){
        // Fixed paging with offset 0 and limit 5 asks for the first five comments of the package,
        // so repeated calls fetch the same first page.
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", 0);
        params.put("course_package_id", course_package_id);
        params.put("limit", 5);
        CourseDetailSubscribe.commentList(params, new OnSuccessAndFaultListener<CourseCommentBean>() {
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
            @Override
            public void onSuccess(CourseCommentBean result) {
                mMvpView.getCommentList(result);
            }
        });
    }
    /**
     * 获取弹窗内容
     */
    public void getVipDialogData() {
        // Unlike the other requests, this one receives the raw Retrofit response and parses it
        // here with a new Gson instance into VipDialogData.
        MainSubscribe.getVipDialogData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // If reading the body throws an IOException, the trace is printed, its message
                    // is shown as a toast and the view receives nothing.
                    String json = response.body().string();
                    VipDialogData vipDialogData = new Gson().fromJson(json, VipDialogData.class);
                    // mMvpView is null-checked only in this callback; the other callbacks call the
                    // view directly.
                    if (mMvpView != null)
                        mMvpView.getConfigData(vipDialogData);
                } catch (IOException e) {
                    e.printStackTrace();
                    IToast.show(e.getMessage());
                }
            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable e) {
                // A transport failure shows the throwable's message as a toast and sends nothing
                // to the view.
                IToast.show(e.getMessage());
            }
        });

    }

    /**
     * 获取优惠券信息
     */
    public void getPkgCoupon(Context context, int course_package_id){
        // The second argument is always 2 here, the same as in SevillanasPresenter.getPkgCoupon.
        // course_package_id is passed as given.
        CommonSubscribe.couponBuy(context, 2, course_package_id, new OnSuccessAndFaultListener<MaxCouponBean>() {
            // Empty on failure, so this view gets no coupon call, whereas SevillanasPresenter
            // calls its view's no-argument getPackageCoupon instead.
            @Override
            public void onFault(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(MaxCouponBean result) {
                mMvpView.getPkgCoupon(result);
            }
        });
    }


    /**
     * 收藏
     */
    public void collectPackage(int course_package_id){
        // course_package_id sits between two literal zeros, and the result bean goes to the view
        // unchanged.
        CourseDetailSubscribe.doCollectCourse(0, course_package_id,0, new OnSuccessAndFaultListener<DoCollectBean>() {
            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Concatenating with an empty string turns a null errorMsg into the text "null"
                // rather than passing null to the toast.
                IToast.show(""+errorMsg);
            }

            @Override
            public void onSuccess(DoCollectBean result) {
                mMvpView.collectPackage(result);
            }
        });
    }

    /**
     * 移除课程包收藏
     */
    public void cancelCollectPackage(int course_id){
        // course_id is the only identifier sent; errors are shown as a toast, the same way
        // collectPackage shows them.
        CourseDetailSubscribe.delCollectCourse(course_id, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(""+errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse result) {
                mMvpView.cancelCollectPackage(result);
            }
        });
    }
}
