/*
 * Declares the callbacks a membership page view implements, each receiving one section's data as a
 * separate bean. The sections are non-member data, the VIP list, courses, recommendations, banner,
 * tests, subject packages, the available coupon, user VIP info and share data. Label data and the
 * join state arrive through the last two methods.
 */
package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.login.bean.IsJoinBangBean;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.bean.FinalVipBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipCourseBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipRecmondBean;
import com.dalrivio.bbbang.ui.main.bean.HomeNewSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;

import java.util.List;

public interface FinalVipView extends BaseMvpView {

    void getNotMemberData(FinalVipBean bean);
    void getVipList(VipListBean bean);
    void getFinalVipCourse(FinalVipCourseBean bean);
    void getFinalVipRecommend(FinalVipRecmondBean bean);
    void geFinalVipBanner(CommentBannerBean bean);
    void getFinalTestData(VipTestListBean bean);
    void getNewSubjectPackage(HomeNewSubjectBean bean);
    void getAvailableCoupon(MaxCouponBean bean);
    void getUserInfo(MainUserVipBean bean);
    void getFinalVipShare(CommentShareData bean);

    void getLable(NewUserLablesBean bean);
    /**
     * Receives the join state bean together with a list of major role entries of the type nested
     * in NewUserLablesBean, so both arrive in one call.
     */
    void IsJoinBangBean(IsJoinBangBean bean, List<NewUserLablesBean.DataBean.MajorRolesBean> majorRolesBeans);
}
