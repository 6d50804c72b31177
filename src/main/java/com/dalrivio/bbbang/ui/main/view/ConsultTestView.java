/*
 * Declares the two callbacks a consult test view implements: one receives the test list bean and
 * the other receives share data.
 */
package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;

public interface ConsultTestView extends BaseMvpView {
    void getConsultTest(VipTestListBean bean);

    void getShareData(CommentShareData bean);
}
