/*
 * Delivers a program query bean. Submission is signalled by a separate callback with no arguments.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultProgramBean;

public interface MyConsultProgramView   extends BaseMvpView  {
    void queryConsultProgram(MyConsultProgramBean data);

    void submitConsultProgram();
}
