/*
 * Declares the view callbacks for psychology home data: one for a loaded PsyHomeBean, one with an
 * error message on failure, and one for a UfoBean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;

public interface PsyHomeView extends BaseMvpView {
    void getPsyHomeDataSuc(PsyHomeBean psyHomeBean);

    void getPsyHomeDataFil(String errorMsg);

    void getPsyHomeUfo(UfoBean ufoBean);
}
