/*
 * Both requests go through ConsultSubscribe with the Context saved in the constructor, and results
 * return to the view through its MyConsulTheres callbacks. Query failures vanish in an empty
 * handler. Submit failures trigger MyConsulTheresTijiaoError with no details, and no toast is
 * shown here.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingThereBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulTheresView;

/**
 * Presenter that queries and submits the form behind MyConsulTheresView for one room.
 */
public class MyConsulttTheresPresenter extends BasePresenter<MyConsulTheresView> {
    /**
     * Held for the presenter's lifetime and passed to every ConsultSubscribe call.
     */
    private Context context;

    public MyConsulttTheresPresenter(MyConsulTheresView view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * Queries by roomId; the result bean goes unchanged to MyConsulTheresQuery.
     */
    public void MyConsultTheresQuery(int roomId) {
        ConsultSubscribe.createConsuTheresQuery(roomId, context, new OnSuccessAndFaultListener<MyConsultTingThereBean>() {
            @Override
            public void onSuccess(MyConsultTingThereBean result) {
                mMvpView.MyConsulTheresQuery(result);
            }

            // No error path: the view gets no callback when the query fails.
            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * The five texts are sent to submitTheres in this order. id leads, roomId trails.
     */
    public void MyConsultTherestijiao(int id, String basicOverview, String serviceDemands, String serviceGoal, String summary, String initialPlan, int roomId) {
        ConsultSubscribe.submitTheres(id, basicOverview, serviceDemands, serviceGoal, summary, initialPlan, roomId, context, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The BaseResponse is forwarded untouched; this class reads nothing from it.
                mMvpView.MyConsulTheresTijiao(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                // errorCode and errorMessage are discarded, so any message to the user must come
                // from the view.
                mMvpView.MyConsulTheresTijiaoError();

            }
        });
    }
}
