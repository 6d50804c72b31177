/*
 * Declares the methods a screen implements to receive type lists, the courses for a type and tool
 * entries.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalItemTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.ToolsBean;

import java.util.List;

public interface EmotionalMoreCourseView extends BaseMvpView {
    void getEmotionalCpkType(EmotionalTypeBean emotionalTypeBean);

    void getItemCpkType(EmotionalItemTypeBean emotionalItemTypeBean);
    void getListByCpk(EmotionalTypeCourseBean emotionalTypeCourseBean);
    /**
     * This overload carries no data, unlike the getListByCpk above it.
     */
    void getListByCpk();
    /**
     * Tools arrive as a plain List of ToolsBean rather than inside a wrapping bean.
     */
    void getToolsData(List<ToolsBean> tools);
}
