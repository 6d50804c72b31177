/*
 * Backs the assistant-reply settings: it lists replies, reads and sets the assistant state,
 * deletes a reply, and adds or edits one. The list and both state requests read their room id from
 * SPManager.getRoomid() at call time rather than from a parameter, so they act on whatever room id
 * is stored when they are called. Every request reports failure as a toast with the server
 * message, and each success goes to its own view callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyAddBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplySetStateBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyStateBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConslorAssistantSetView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.HashMap;

public class MyConslorAssistantSetPresenter extends BasePresenter<MyConslorAssistantSetView> {
    public MyConslorAssistantSetPresenter(MyConslorAssistantSetView mView) {
        super(mView);
    }
    /**
     * Passes the whole reply list bean to the view.
     */
    public void getAssisList(){
        ConsultSubscribe.getAssisList(SPManager.getRoomid(),new OnSuccessAndFaultListener<MyConsultAssisReplyListBean>() {
            @Override
            public void onSuccess(MyConsultAssisReplyListBean myConsultAssisReplyListBean) {
                mMvpView.getAssisList(myConsultAssisReplyListBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });

    }
    public void getAssisState(){
        ConsultSubscribe.getAssisState(SPManager.getRoomid(),new OnSuccessAndFaultListener<MyConsultAssisReplyStateBean>() {
            @Override
            public void onSuccess(MyConsultAssisReplyStateBean myConsultAssisReplyStateBean) {
                mMvpView.getAssisState(myConsultAssisReplyStateBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);

            }
        });
    }
    /**
     * Sends only the room id with no target value, and the returned bean is forwarded to the view
     * as is.
     */
    public void setAssisState(){
        ConsultSubscribe.setAssisState(SPManager.getRoomid(), new OnSuccessAndFaultListener<MyConsultAssisReplySetStateBean>() {
            @Override
            public void onSuccess(MyConsultAssisReplySetStateBean myConsultAssisReplySetStateBean) {

                mMvpView.setAssisState(myConsultAssisReplySetStateBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Deletes by id alone, with no room id; the response is parsed as
     * MyConsultAssisReplyStateBean, the same type getAssisState uses, and goes to deleteAssis.
     */
    public void deleteAssisautoReply(int id) {

        ConsultSubscribe.deleteAssisautoReply(id, new OnSuccessAndFaultListener<MyConsultAssisReplyStateBean>() {
            @Override
            public void onSuccess(MyConsultAssisReplyStateBean myConsultAssisReplyStateBean) {
                mMvpView.deleteAssis(myConsultAssisReplyStateBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });


    }

    /**
     * Uses the same field rules as MyConslorAssistantEditPresenter: edit mode sends id and
     * selectState, add mode drops both and sends selected 0. boxposition is not sent; the callback
     * captures it and hands it back to the view on success.
     */
    public void addAndEditAssistant(boolean isadd, int id, String text, int selectState, int userId, int roomid,int boxposition) {
        HashMap<String, Object> stringObjectHashMap =new HashMap<>();
        stringObjectHashMap.put("roomId",roomid);
        stringObjectHashMap.put("userId",userId);
        stringObjectHashMap.put("text",text);
        if (!isadd){
            stringObjectHashMap.put("id",id);
            stringObjectHashMap.put("selected",selectState);
        }else {
            stringObjectHashMap.put("selected",0);
        }
        ConsultSubscribe.addAndEditAssistant(stringObjectHashMap, new OnSuccessAndFaultListener<MyConsultAssisReplyAddBean>() {
            @Override
            public void onSuccess(MyConsultAssisReplyAddBean myConsultAssisReplyAddBean) {
            mMvpView.addAndEditAssistant(boxposition);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            IToast.show(errorMsg);
            }
        });



    }
}
