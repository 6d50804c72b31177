/*
 * Extends BaseMvpView with four methods: two take a plain BaseResponse, and two take a detail or
 * ranking bean.
 */
package com.dalrivio.bbbang.ui.courselive.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface LiveDetailView extends BaseMvpView {
    void liveyuyue(BaseResponse baseResponse);

    void liveEnd(BaseResponse baseResponse);

    void getLiveDetail(LiveDetailBean bean);

    void rankinglist(RankingBean bean);
}
