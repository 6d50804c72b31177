/*
 * Delivers a message list and keyword data through two independent callbacks, each with its own
 * bean type.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultKeywordBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMsgBean;

public interface MyConsultKeywordView   extends BaseMvpView {
    void queryConsultMsgList(MyConsultMsgBean data);
    void MyConsultkeyword(MyConsultKeywordBean myConsultKeywordBean);
}
