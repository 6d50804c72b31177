/*
 * Extends BaseMvpView with methods that each receive one result object, mostly a specific bean
 * class per kind of data.
 */
package com.dalrivio.bbbang.ui.courselive.view;

import com.dalrivio.bbbang.bean.LiveWxCodeBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.courselive.bean.LiveAudienceBean;

public interface CourseLiveView extends BaseMvpView {
    void getOnLineAudienceList(LiveAudienceBean bean);

    void getLiveRoal(LiveRoalBean liveRoalBean);

    void getLiveDetail(LiveDetailBean bean);

    void getLiveWxCode(LiveWxCodeBean bean);

    void getLiveUFO(LiveUFOBean bean);

    void rankinglist(RankingBean bean);

    /**
     * Receives a plain BaseResponse instead of a specific bean, with a type string passed
     * alongside it.
     */
    void editProcla(BaseResponse baseResponse, String type);
}
