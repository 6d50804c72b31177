/*
 * Stores its view from construction on; detachView sets it to null, and it stays null until
 * attachView is called again.
 */
package com.dalrivio.bbbang.ui.base;

public abstract class BasePresenter<T extends BaseMvpView> implements Presenter<T> {

    public T mMvpView;

    public BasePresenter(T t) {
        mMvpView = t;
        attachView(mMvpView);
    }

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    private T getMvpView() {
        return mMvpView;
    }


}
