/*
 * Declares the methods a screen implements to receive index data, an identity value and banner
 * data.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalCoachIndexBean;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;

public interface EmotionalCoachView extends BaseMvpView {
    void getEmotionalCoachIndex(EmotionalCoachIndexBean emotionalCoachIndexBean);

    /**
     * The identity arrives as a bare int, whereas MyPsyCourseWorkView receives a
     * MyPsyIdentityBean.
     */
    void getPsyidentity(int identity);

    void getEmotionalCoachBanner(CommentBannerBean commentBannerBean);
}
