/*
 * Declares how a search screen receives either a MyPsySearchBean or an error message string.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySearchBean;

public interface MyPsySearchView extends BaseMvpView
{
    void getMyPsySearch(MyPsySearchBean myPsySearchBean);
    void getMymerrorMsg(String errorMsg);


}
