/*
 * Delivers a list, state changes and deletion results for assistant replies, each as its own bean
 * type. One callback instead receives a list index.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplySetStateBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyStateBean;

public interface MyConslorAssistantSetView extends BaseMvpView {
    void getAssisList(MyConsultAssisReplyListBean data);

    void getAssisState(MyConsultAssisReplyStateBean data);

    /**
     * Gets the same MyConsultAssisReplyStateBean type that getAssisState receives.
     */
    void deleteAssis(MyConsultAssisReplyStateBean data);

    /**
     * Takes an int position rather than a response bean, unlike every other callback in this
     * interface.
     */
    void addAndEditAssistant(int position);

    void setAssisState(MyConsultAssisReplySetStateBean data);
}
