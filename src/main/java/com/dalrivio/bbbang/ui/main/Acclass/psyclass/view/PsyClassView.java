/*
 * View contract that receives the parsed PsyClassBean from PsyClassPresenter.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassBean;

public interface PsyClassView extends BaseMvpView {
    void gePsyClassPage(PsyClassBean psyClassBean);
}
