/*
 * Contract for views that a presenter can ask to show or hide loading.
 */
package com.dalrivio.bbbang.ui.base;

public interface BaseMvpView {

    void showLoading();

    void dismissLoading();


}
