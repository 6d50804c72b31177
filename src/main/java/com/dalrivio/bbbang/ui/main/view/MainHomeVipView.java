/*
 * Declares the callbacks a VIP home view implements, each receiving one section's bean: VIP info,
 * recommendation, type, big shot, subject and UFO data.
 */
package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.bean.HomeVipBigShotBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipwelfareBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainVipRecommendBean;

public interface MainHomeVipView extends BaseMvpView {
    void getVipInfo(MainUserVipBean bean);
    void getVipRecommend(MainVipRecommendBean bean);
    void getViptype(HomeVipwelfareBean bean);
    void getVipBigShot(HomeVipBigShotBean bean);
    void getVipSubject(HomeVipSubjectBean bean);
    /**
     * Takes the same UfoBean type that HomeView.getHomeUfoImage receives.
     */
    void getVipUfo(UfoBean bean);
}
