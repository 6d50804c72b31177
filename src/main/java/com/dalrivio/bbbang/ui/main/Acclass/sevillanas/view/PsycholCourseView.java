/*
 * Declares the callbacks PsycholCoursePresenter uses to deliver package detail, recommendations,
 * index, comments, dialog data, coupon and collect results to the screen. The presenter calls each
 * one only after a successful request.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.view;

import com.dalrivio.bbbang.bean.DoCollectBean;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholCourseIndexBean;

public interface PsycholCourseView extends BaseMvpView {
    void getPackageDetail(CourseListInfoBean result);

    /**
     * course_package_id is the value the caller gave getRecmondData, returned unchanged.
     */
    void getRecmondData(int course_package_id, SearchBean result);

    /**
     * has_buy is echoed from the getPackageIndex call.
     */
    void getPackageIndex(PsycholCourseIndexBean result, int has_buy);

    void getCommentList(CourseCommentBean courseCommentBean);

    void getConfigData(VipDialogData vipDialogData);

    void getPkgCoupon(MaxCouponBean data);

    void collectPackage(DoCollectBean result);

    void cancelCollectPackage(BaseResponse result);
}
