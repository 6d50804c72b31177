/*
 * Callback through which ScholArhsipPresenter hands the loaded ScholArshipHomeBean to its screen.
 */
package com.dalrivio.bbbang.ui.user.scholarship.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholArshipHomeBean;

public interface ScholArshipView extends BaseMvpView {
    void ScholArshipHomePage(ScholArshipHomeBean bean);
}
