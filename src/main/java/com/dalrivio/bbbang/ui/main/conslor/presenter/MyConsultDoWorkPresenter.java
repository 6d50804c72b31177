/*
 * Presenter for a work-order screen. It loads the detail for an id and submits a task with text
 * and an image list, and each result goes to its own view method. The Context from the constructor
 * is used for both requests. A failed load is ignored, while a failed submission is shown as a
 * toast.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDoWorkView;
import com.dalrivio.bbbang.utils.IToast;

import java.util.List;

/**
 * 工单提交
 */
public class MyConsultDoWorkPresenter extends BasePresenter<MyConsultDoWorkView> {
    private Context context;

    public MyConsultDoWorkPresenter(MyConsultDoWorkView myConsultView, Context context) {
        super(myConsultView);
        this.context = context;
    }

    /**
     * 获取工单信息
     */
    public void getConsultWorkDetail(int id) {
        // The bean goes to the view's getWorkDetail. Nothing reaches the view if this request
        // fails.
        ConsultSubscribe.getConsultWorkDetail(id,context, new OnSuccessAndFaultListener<MyConsultWorkDetailBean>() {
            @Override
            public void onSuccess(MyConsultWorkDetailBean bean) {
                mMvpView.getWorkDetail(bean );
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 推送工单
      */
    public void pushDoWork( int taskId ,List<String> imgList, String contentText) {
        // pushWork takes the text before the list, the reverse of this method's parameters, so
        // keep that order when editing the call. A failure shows its message.
        ConsultSubscribe.pushWork(taskId,context, contentText, imgList,new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                // The raw BaseResponse is passed on unchanged to the view's pushDowork.
                mMvpView.pushDowork(bean);
            }
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }





}
