/*
 * Builds the request fields for adding or editing one assistant reply and sends them through
 * ConsultSubscribe. On success the view is told only that the operation finished, and on failure
 * the server message appears as a toast.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyAddBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConslorAssistantEditView;
import com.dalrivio.bbbang.utils.IToast;

import java.util.HashMap;

public class MyConslorAssistantEditPresenter extends BasePresenter<MyConslorAssistantEditView> {

    public MyConslorAssistantEditPresenter(MyConslorAssistantEditView mView) {
        super(mView);
    }

    /**
     * Edit mode (isadd false) sends id and the caller's selected value. Add mode leaves out id and
     * forces selected to 0, ignoring the id and selected arguments. For example, isadd true with
     * id 7 and selected 1 sends roomId, userId, text and selected 0.
     */
    public void addAndEditAssistant(boolean isadd, int id, String text, int selected, int userId, int roomId) {
        HashMap<String, Object> fieldMap =new HashMap<>();
        fieldMap.put("roomId",roomId);
        fieldMap.put("userId",userId);
        fieldMap.put("text",text);
        if (!isadd){
            fieldMap.put("id",id);
            fieldMap.put("selected",selected);
        }else {
            fieldMap.put("selected",0);
        }
        ConsultSubscribe.addAndEditAssistant(fieldMap,new OnSuccessAndFaultListener<MyConsultAssisReplyAddBean>() {
            @Override
            public void onSuccess(MyConsultAssisReplyAddBean myConsultAssisReplyAddBean) {
                mMvpView.addAndEditAssistant();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);

            }
        });
    }
}
