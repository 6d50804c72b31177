/*
 * Fetches the consult audio list for one room id and passes the parsed bean to
 * ConsultPlayAudioView; a failure shows the server message as a toast and leaves the view
 * uncalled.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultPlayAudioBean;
import com.dalrivio.bbbang.ui.main.conslor.view.ConsultPlayAudioView;
import com.dalrivio.bbbang.utils.IToast;

public class ConsultPlayAudioPresenter extends BasePresenter<ConsultPlayAudioView> {
    public ConsultPlayAudioPresenter(ConsultPlayAudioView mView) {
        super(mView);
    }
    /**
     * Unlike most requests in these presenters, this one takes no Context; roomId is passed to the
     * request unchanged.
     */
    public void getConusltAudioList(int roomId){
        ConsultSubscribe.getConusltAudioList(roomId,new OnSuccessAndFaultListener<ConsultPlayAudioBean>() {
            @Override
            public void onSuccess(ConsultPlayAudioBean consultPlayAudioBean) {
                mMvpView.getConusltAudioList(consultPlayAudioBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    }
