package com.dalrivio.bbbang.ui.main.conslor.presenter;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.CaseListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConslorListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.GrowListBean;
import com.dalrivio.bbbang.ui.main.conslor.view.PlanListView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * Presenter for three paged lists; it needs no Context because the MainSubscribe calls take only
 * the page and a listener.
 */
public class PlanListPresenter extends BasePresenter<PlanListView> {


    public PlanListPresenter(PlanListView view) {
        super(view);
    }


    //咨询列表
    public void getConslorList(int roomId) {
        // roomId is forwarded unchanged to MainSubscribe; the whole bean goes to the view.
        MainSubscribe.getConslorList(roomId, new OnSuccessAndFaultListener<ConslorListBean>() {
            @Override
            public void onSuccess(ConslorListBean result) {
                mMvpView.getConslorList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                // Failures of the consult list surface as a toast with the server message.
                IToast.show(errorMessage);
            }
        });
    }

    //种草列表
    public void getGrowList(int roomId) {
        // Same contract as the consult list; failures also show the server message as a
        // toast.
        MainSubscribe.getGrowList(roomId, new OnSuccessAndFaultListener<GrowListBean>() {
            @Override
            public void onSuccess(GrowListBean result) {
                mMvpView.getGrowList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                IToast.show(errorMessage);

            }
        });

    }

    //病例列表
    public void getCaseList(int roomId) {
        // roomId is forwarded unchanged; on success the bean goes to the view's getCaseList.
        MainSubscribe.getCaseList(roomId, new OnSuccessAndFaultListener<CaseListBean>() {
            @Override
            public void onSuccess(CaseListBean result) {
                mMvpView.getCaseList(result);
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {
                IToast.show(errorMessage);
            }
        });
    }

}
