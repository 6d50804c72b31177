/*
 * Fetches the data for a package page in separate requests and passes each result to the bound
 * SevillanasView. getSevillanasPage loads the page, getSevillanasContent loads one package's info,
 * and getSevillanasList loads its index from an offset. The package id and the CourseListInfoBean
 * supplied by the caller are handed back with the results rather than stored here. The presenter
 * keeps no state of its own beyond mMvpView. Coupon loading is the one request whose failure also
 * reaches the view.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.bean.SevillanasBean;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.view.SevillanasView;

public class SevillanasPresenter extends BasePresenter<SevillanasView> {
    public SevillanasPresenter(SevillanasView view) {
        super(view);
    }
    /**
     * 获取佛朗明哥页面
     */
    public void getSevillanasPage(Context context){
        CourseDetailSubscribe.getSevillanasPage(context, new OnSuccessAndFaultListener<SevillanasBean>() {
            @Override
            public void onSuccess(SevillanasBean result) {
                mMvpView.getSevillanasPage(result);
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }
    /**
     * 获取佛朗明哥正文
     */
    public void getSevillanasContent(Context context, int package_id){
        // package_id goes into the request and is also returned to the view next to the info bean.
        CourseDetailSubscribe.getCourseListInfo(context, package_id, new OnSuccessAndFaultListener<CourseListInfoBean>() {
            @Override
            public void onSuccess(CourseListInfoBean result) {
                mMvpView.getSevillanasContent(result,package_id);
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }
    /**
     * 获取佛朗明哥目录列表
     */
    public void getSevillanasList(Context context, int offset, int package_id, CourseListInfoBean courseListInfoBean){
        // courseListInfoBean is not sent; it is carried through untouched and given to the view
        // together with the index and package_id.
        CourseDetailSubscribe.getCourseListIndex(context, offset,package_id, new OnSuccessAndFaultListener<CourseListIndexBean>() {
            @Override
            public void onSuccess(CourseListIndexBean result) {
                mMvpView.getSevillanasList(result,package_id,courseListInfoBean);
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }


    /**
     * 获取优惠券信息
     */
    public void getPkgCoupon(Context context, int course_package_id){
        CommonSubscribe.couponBuy(context, 2, course_package_id, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onFault(int errorCode, String errorMsg) {
                // On failure the no-argument overload is called so the view can react to a missing
                // coupon; errorCode and errorMsg are dropped.
                mMvpView.getPackageCoupon();
            }

            @Override
            public void onSuccess(MaxCouponBean result) {
                mMvpView.getPackageCoupon(result);
            }
        });
    }

}
