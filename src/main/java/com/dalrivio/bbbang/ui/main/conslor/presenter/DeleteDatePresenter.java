/*
 * Handles two parallel sets of time entries, teacher and healer, each with a paged load and a bulk
 * delete through ConsultSubscribe. A successful load hands the parsed MyConsultDateBean to the
 * matching view method. A successful delete calls a no-argument view method without inspecting the
 * response body. Every failure shows the server message as a toast and calls nothing on the view.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateBean;
import com.dalrivio.bbbang.ui.main.conslor.view.DeleteDateView;
import com.dalrivio.bbbang.utils.IToast;

import java.util.List;

public class DeleteDatePresenter extends BasePresenter<DeleteDateView> {

    public DeleteDatePresenter(DeleteDateView mView) {
        super(mView);
    }
    /**
     * page is passed to the request unchanged.
     */
    public void getTeacherTime(Context context,int page){
        ConsultSubscribe.getTeacherTime(context,page,new OnSuccessAndFaultListener<MyConsultDateBean>() {
            @Override
            public void onSuccess(MyConsultDateBean myConsultDateBean) {
                mMvpView.getTeacherTime(myConsultDateBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
    /**
     * Mirrors getTeacherTime using the healer request; both return the same bean type and pass
     * page through unchanged.
     */
    public void getHealerTime(Context context,int page){
        ConsultSubscribe.getHealerTime(context,page,new OnSuccessAndFaultListener<MyConsultDateBean>(){
            @Override
            public void onSuccess(MyConsultDateBean myConsultDateBean) {
                mMvpView.getHealerTime(myConsultDateBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);

            }
        });
    }
    /**
     * The integers in userList go to the request as given; a success only triggers
     * deleteTeacherTime on the view.
     */
    public void deleteTeacherTime(Context context, List<Integer>userList) {
        ConsultSubscribe.deleteTeacherTime(context, userList, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mMvpView.deleteTeacherTime();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Healer counterpart of deleteTeacherTime, with the same success and failure handling.
     */
    public void deleteHealerTime(Context context,List<Integer>userList){
        ConsultSubscribe.deleteHealerTime(context, userList, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mMvpView.deleteHealerTime();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }
}
