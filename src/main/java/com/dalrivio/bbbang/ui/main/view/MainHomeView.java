/*
 * Declares the callbacks a main home view implements for a sign-in result bean, a sign-in message
 * string and the top tab bean.
 */
package com.dalrivio.bbbang.ui.main.view;

import com.dalrivio.bbbang.bean.main.MainCheckInBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;

public interface MainHomeView extends BaseMvpView {
    void userSigninSuccess(MainCheckInBean beans);
    void userSigninFluat(String msg);
    void getTopTabs(MainHomeTabBean beans);
}
