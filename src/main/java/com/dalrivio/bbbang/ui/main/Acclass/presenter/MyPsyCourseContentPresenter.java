/*
 * Binds MyPsyCourseContentView to a presenter and keeps the Context given at construction in a
 * field.
 */
package com.dalrivio.bbbang.ui.main.Acclass.presenter;

import android.content.Context;

import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyCourseContentView;

/**
 * 我的心理课课程内容
 */
public class MyPsyCourseContentPresenter extends BasePresenter<MyPsyCourseContentView> {

    Context context;

    public MyPsyCourseContentPresenter(MyPsyCourseContentView mvpView, Context context) {
        super(mvpView);
        this.context = context;
    }

    public void getMyPsyCourseContent(){

    }
}
