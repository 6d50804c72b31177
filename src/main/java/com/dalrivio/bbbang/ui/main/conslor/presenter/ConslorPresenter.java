/*
 * Drives the counselor list screen: it loads the label tabs, the counselor list for a chosen id,
 * and the home Ufo image, all through MainSubscribe. Failures of the label and list requests show
 * the server message as a toast, while image failures are ignored. The image is forwarded only
 * when the response carries a ufo_manage object with a non-empty cover image.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.text.TextUtils;

import com.dalrivio.bbbang.bean.CounselorListBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.user.ConsultantLableBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.ConslorView;
import com.dalrivio.bbbang.utils.IToast;

public class ConslorPresenter extends BasePresenter<ConslorView> {

    public ConslorPresenter(ConslorView mView) {
        super(mView);
    }

    public void getLable(){
        MainSubscribe.getLabel(new OnSuccessAndFaultListener<ConsultantLableBean>() {
            @Override
            public void onSuccess(ConsultantLableBean labelBean) {
                mMvpView.getConslorTabs(labelBean);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * The id is passed straight to getCounselor, and the whole list bean goes to the view.
     */
    public void getPsyList(int id){
        MainSubscribe.getCounselor(id,new OnSuccessAndFaultListener<CounselorListBean>() {
            @Override
            public void onSuccess(CounselorListBean counselorListBean) {
                mMvpView.getConslorList(counselorListBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getHomeUfoImage() {
        // The literal 2 is passed to the request unchanged.
        MainSubscribe.getHomeUfoImage(2,new OnSuccessAndFaultListener<UfoBean>() {
            @Override
            public void onSuccess(UfoBean ufoBean) {
                // The view is called only if both guards pass: ufo_manage must be present and its
                // cover image must be neither null nor empty, since TextUtils.isEmpty rejects both
                // cases.
                if (ufoBean.getData().getUfo_manage()!=null){

                    if (!TextUtils.isEmpty(ufoBean.getData().getUfo_manage().getCover_img())){
                        mMvpView.getUfoImage(ufoBean);
                    }

                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

}
