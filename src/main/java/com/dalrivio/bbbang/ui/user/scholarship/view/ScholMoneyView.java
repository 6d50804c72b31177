/*
 * Callback through which ScholMoneyPresenter hands each loaded ScholMoneyBean page to its screen.
 */
package com.dalrivio.bbbang.ui.user.scholarship.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholMoneyBean;

public interface ScholMoneyView extends BaseMvpView {
    void ScholMoneyViewList(ScholMoneyBean bean);
}
