/*
 * Declares the view callbacks for the psychology talent screen, which receive a CommentBannerBean
 * for the banner and a PsycholTalentBean for the talent index.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholTalentBean;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;

public interface PsycholTalentView extends BaseMvpView {
    void getPsychologicalTalentBanner(CommentBannerBean bean);
    void getTalentIndex(PsycholTalentBean psycholTalentBean);
}
