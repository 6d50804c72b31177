/*
 * MVP view with one callback, invoked when pushing work succeeds.
 */
package com.dalrivio.bbbang.ui.coursepkg.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface TrainWorkView extends BaseMvpView {


    void pushWorkSuccess();
}
