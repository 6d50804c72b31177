/*
 * Extends BaseMvpView with result methods, several of which take an extra key string or integer
 * alongside the bean.
 */
package com.dalrivio.bbbang.ui.courselive.view;

import com.dalrivio.bbbang.bean.live.LiveNewListBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveTypeBean;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface LiveView extends BaseMvpView {
    void getConfigData(VipDialogData bean, String keyStr);

    void getLiveTypeList(LiveTypeBean bean);

    void getLiveList(LiveNewListBean liveListbean, int repeatTime);

    /**
     * Overload with no arguments, beside the one taking a LiveNewListBean and an integer
     * repeatTime.
     */
    void getLiveList();

    void getLiveRoal(LiveRoalBean liveRoalBean, int type);
}
