/*
 * Declares the view callback that receives a loaded MyPsySeniorBean, on top of the base MVP view
 * contract.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorBean;

public interface MySeniorView extends BaseMvpView {
    void getSenior(MyPsySeniorBean bean);
}
