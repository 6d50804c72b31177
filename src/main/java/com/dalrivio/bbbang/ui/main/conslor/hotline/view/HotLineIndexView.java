/*
 * Callbacks through which HotLineIndexpresenter delivers its four results; each receives one
 * parsed bean and none is called when its request fails.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.view;

import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotLineTeacherBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotlineDiffBean;

public interface HotLineIndexView  extends BaseMvpView {
    void getHotLineBanner(CommentBannerBean commentBannerBean);

    void getHotLineDiffData(HotlineDiffBean hotlineDiffBean);

    void getHotLineConsultData(HotLineTeacherBean hotLineTeacherBean);

    /**
     * Called only when the presenter's view reference is non-null.
     */
    void getConfigData(VipDialogData vipDialogData);
}
