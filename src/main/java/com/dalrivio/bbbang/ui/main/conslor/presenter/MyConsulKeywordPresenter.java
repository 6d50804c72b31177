/*
 * Presenter for a chat keyword screen. One request submits a keyword with a room id and offset,
 * and another pages message history. Each success bean goes to its matching view method. The
 * Context from the constructor is used only by the keyword request, and failures of both requests
 * reach neither the view nor the user.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultKeywordBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultKeywordView;

/**
 * 咨询
 */
public class MyConsulKeywordPresenter extends BasePresenter<MyConsultKeywordView> {
    private Context context;

    public MyConsulKeywordPresenter(MyConsultKeywordView myConsultView, Context context) {
        super(myConsultView);
        this.context = context;
    }

    /*
    提交关键词
     */
    public void MyConsultdate(int roomId, String keyword, int offset) {
        // Sends roomId, keyword and offset unchanged and reports the bean through the view's
        // MyConsultkeyword. This method and the view method are named differently.
        ConsultSubscribe.createConsukeyword(roomId, keyword, offset, context, new OnSuccessAndFaultListener<MyConsultKeywordBean>() {
            @Override
            public void onSuccess(MyConsultKeywordBean myConsultScheduleBean) {
                mMvpView.MyConsultkeyword(myConsultScheduleBean);
            }

            // A failed keyword submission produces no view callback.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /*
    查询历史
    */
    public void queryConsultMsgList(String targetId, long oldestMessageId, int count) {
        // targetId is a String here; oldestMessageId and count are passed through unchanged. Only
        // a success reaches queryConsultMsgList.
        ConsultSubscribe.queryConsultMsgList(targetId, oldestMessageId, count, new OnSuccessAndFaultListener<MyConsultMsgBean>() {
            @Override
            public void onSuccess(MyConsultMsgBean MyConsultMsgBean) {
                mMvpView.queryConsultMsgList(MyConsultMsgBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }

}
