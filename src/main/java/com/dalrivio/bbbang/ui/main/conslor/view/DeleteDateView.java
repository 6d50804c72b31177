/*
 * Pairs two fetch callbacks, which share the MyConsultDateBean type, with two delete callbacks
 * that take no arguments and only signal completion.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateBean;

public interface DeleteDateView extends BaseMvpView {
    void getTeacherTime(MyConsultDateBean data);

    void getHealerTime(MyConsultDateBean data);

    /**
     * Neither delete callback carries data, so the implementer gets no details about what was
     * removed.
     */
    void deleteTeacherTime();

    void deleteHealerTime();
}
