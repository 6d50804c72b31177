/*
 * Presenter lifecycle contract: attach a view, then detach it.
 */
package com.dalrivio.bbbang.ui.base;

public interface Presenter<V extends BaseMvpView> {

    void attachView(V mvpView);

    void detachView();

}
