/*
 * Declares the methods a screen implements to receive a catalog, newly added courses and the last
 * studied course, each as a separate bean through its own call.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassHasUpBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLastStudyBean;

public interface MyPsyClassView extends BaseMvpView {
    void getClassCatalog(MyPsyCatalogBean myPsyCatalogBean);

    void getNewCourse(MyPsyClassHasUpBean myPsyClassHasUpBean);

    void getLastStudyCourse(MyPsyLastStudyBean myPsyLastStudyBean);
}
