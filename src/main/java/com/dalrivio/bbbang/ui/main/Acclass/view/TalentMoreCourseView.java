/*
 * Declares the view callbacks for a course list, delivered as EmotionalTypeCourseBean, and for
 * item types, delivered as EmotionalItemTypeBean; getListByCpk is overloaded with a form that
 * takes no argument.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalItemTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeCourseBean;

public interface TalentMoreCourseView extends BaseMvpView {
    void getListByCpk(EmotionalTypeCourseBean bean);
    void getItemCpkType(EmotionalItemTypeBean bean);
    void getListByCpk();
}
