/*
 * Callback through which ScholLablePresenter hands each loaded ScholLableBean page to its screen.
 */
package com.dalrivio.bbbang.ui.user.scholarship.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholLableBean;

public interface ScholLableView extends BaseMvpView {
    void ScholLableList(ScholLableBean bean);
}
