/*
 * Declares the callbacks SevillanasPresenter uses to hand the page, package info and index results
 * to the screen.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.view;

import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.bean.SevillanasBean;

public interface SevillanasView extends BaseMvpView {

    void getSevillanasPage(SevillanasBean result);

    void getSevillanasContent(CourseListInfoBean courseListInfoBean, int package_id);

    void getSevillanasList(CourseListIndexBean result,int package_id,CourseListInfoBean courseListInfoBean);

    /**
     * Called with the coupon bean on success; the no-argument overload below is called when the
     * coupon request fails.
     */
    void getPackageCoupon(MaxCouponBean data);
    void getPackageCoupon();
}
