/*
 * Declares the callbacks a home page view implements to fill its sections. These cover menu,
 * welfare, coupons, consult, variety, recommendations, courses, discussion posts, psychology
 * content, banner, SKUs, articles, tests, membership, group joining, messages, the page dialog and
 * unfinished rooms. Most sections come as an overloaded pair: one method takes the section's bean
 * and one takes no parameters. An implementer must therefore handle both forms for each such
 * section.
 */
package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.main.MainDialogBean;
import com.dalrivio.bbbang.bean.main.MemberBean;
import com.dalrivio.bbbang.bean.main.MemberPriceBean;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.ui.main.bean.ConsultPsyBean;
import com.dalrivio.bbbang.ui.main.bean.HomeArticleBean;
import com.dalrivio.bbbang.ui.main.bean.HomeBannerBean;
import com.dalrivio.bbbang.ui.main.bean.HomeCommendBean;
import com.dalrivio.bbbang.ui.main.bean.HomeConsultBean;
import com.dalrivio.bbbang.ui.main.bean.HomeHelpData;
import com.dalrivio.bbbang.ui.main.bean.HomeMenuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeMessageBean;
import com.dalrivio.bbbang.ui.main.bean.HomeNewSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomeSkuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVarietyBean;
import com.dalrivio.bbbang.ui.main.bean.IsHavaCouponBean;
import com.dalrivio.bbbang.ui.main.bean.IsHaveUnCreateRoomBean;
import com.dalrivio.bbbang.ui.main.bean.ScholWelfeBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.bean.WelfareBean;

public interface HomeView extends BaseMvpView {
    /**
     * The menu, school welfare, banner, UFO image and envelope sections each have only a
     * bean-taking method, with no parameterless form.
     */
    void getHomeMenuData(HomeMenuBean bean);

    void getWelfareData();
    void getWelfareData(WelfareBean bean);

    void getCouponData();
    void getCouponData(MemberBean bean);

    void getHomeConsult();
    void getHomeConsult(HomeConsultBean bean);

    void getHomeVariety();
    void getHomeVariety(HomeVarietyBean bean);

    void getHomeCommendData();
    void getHomeCommendData(HomeCommendBean bean);

    void getSchopWelfeData(ScholWelfeBean bean);
    /**
     * Course data arrives as two objects in one call, a HomeHelpData and a HomeNewSubjectBean.
     */
    void getHomeCourseData(HomeHelpData helpData, HomeNewSubjectBean bean);
    void getHomeCourseData();
    void getHomeMwData(DiscussBean bean);
    void getHomeMwData();
    /**
     * Psychology home data is delivered together with a HomeNewSubjectBean, the same bean type
     * that the course section receives.
     */
    void getPsyHomeDataSuc(PsyHomeBean bean,HomeNewSubjectBean homeNewSubjectBean);
    void getPsyHomeDataSuc();
    void getHomePsyidentity(ConsultPsyBean bean);
    void getHomePsyidentity();

    void getHomeBannerData(HomeBannerBean bean);

    void getHomeSkuData(HomeSkuBean bean);
    void getHomeSkuData();

    void getArticleData(HomeArticleBean bean);
    void getArticleData();

    void getHomeUfoImage(UfoBean bean);

    void getConsultTest(VipTestListBean bean);
    void getConsultTest();

    void getMemberData(IsHavaCouponBean bean);
    void getMemberData();

    /**
     * Envelope data is typed as MemberPriceBean, which the bean-taking methods of other sections
     * do not receive.
     */
    void getenvelopeData(MemberPriceBean bean);

    /**
     * Receives the IM id of the joined group rather than a bean.
     */
    void homeJoinGrop(String imId);
    void homeJoinGrop();

    void getHomeMessage(HomeMessageBean bean);
    void getHomeMessage();

    void getHomePageDialog(MainDialogBean bean);
    void getHomePageDialog();

    void getIsHaveUnCreateRoom(IsHaveUnCreateRoomBean bean);
    void getIsHaveUnCreateRoom();
}
