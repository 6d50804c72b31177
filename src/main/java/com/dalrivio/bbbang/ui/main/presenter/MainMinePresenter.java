/*
 * Loads the data for the "mine" screen. Each public method sends one request through a subscribe
 * helper and passes the decoded result to one matching callback on the MainmineView held as
 * mMvpView. The calls share no state besides that view and need no particular order. Most failures
 * are dropped silently; only the consult list, the purchase records and the VIP dialog config show
 * a toast. The VIP dialog request is the odd one out: it gets a raw response body and parses it
 * here with Gson.
 */
package com.dalrivio.bbbang.ui.main.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.MainSigninBean;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.bean.user.TJDataBean;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.ui.main.bean.MineDataBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTimeBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTipBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.ui.main.view.MainmineView;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MainMinePresenter extends BasePresenter<MainmineView> {

    public MainMinePresenter(MainmineView mMvpView) {
        super(mMvpView);
    }

    /**
     * 获取签到时间
     */
    public void getSigniTime() {
        // getSigniTime and getSigniTip read the sign-in time and the reminder setting. Each
        // success goes unchanged to its own view callback, and a fault is swallowed, so the view
        // keeps whatever it already shows.
        MainSubscribe.getSigniTime(new OnSuccessAndFaultListener<SigninTimeBean>() {
            @Override
            public void onSuccess(SigninTimeBean data) {
                mMvpView.getSigninTime(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    /**
     * 获取签到设置
     */
    public void getSigniTip() {
        MainSubscribe.getSigniTip(new OnSuccessAndFaultListener<SigninTipBean>() {
            @Override
            public void onSuccess(SigninTipBean data) {
                mMvpView.getSigninTipSet(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    /**
     * Takes no arguments, so the setting that gets sent is decided inside
     * MainSubscribe.setSigninSet. The view receives the raw BaseResponse through setSigninTip and
     * hears nothing on failure.
     */
    public void setSigninSet() {
        MainSubscribe.setSigninSet(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                mMvpView.setSigninTip(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    /**
     * 获取今日签到数据
     */
    public void getTodaySig() {
        // Today's sign-in data comes from the user-info statistics request getTjData, not from
        // MainSubscribe.
        UserInfoSubscribe.getTjData(new OnSuccessAndFaultListener<TJDataBean>() {
            @Override
            public void onSuccess(TJDataBean data) {
                mMvpView.getTodaySig(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    /**
     * 用户签到
     */
    public void userSignin() {
        // Only a successful sign-in reaches the view, through userSigninSuccess; a failed sign-in
        // produces no callback at all.
        UserInfoSubscribe.Minesignin(new OnSuccessAndFaultListener<MainSigninBean>() {
            @Override
            public void onSuccess(MainSigninBean data) {
                mMvpView.userSigninSuccess(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    public void getConsultList() {
        ConsultSubscribe.getConsultList(new OnSuccessAndFaultListener<MyConsultBean>() {
            @Override
            public void onSuccess(MyConsultBean data) {
                mMvpView.MyConsultList(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {
                // Unlike the sign-in calls, this one toasts the error message, but the view itself
                // still gets no failure callback.
                IToast.show(msg);
            }
        });
    }

    /**
     * 获取我的心理列表
     */
    public void getMyPsy(Context context) {

        // The Context goes straight to PsySubscribe; this presenter does not keep it.
        PsySubscribe.getPsyList(context, new OnSuccessAndFaultListener<MyPsyListBean>() {
            @Override
            public void onSuccess(MyPsyListBean data) {
                mMvpView.getMyPsy(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    /**
     * 获取课程购买记录
     */
    public void getCurricu(Context context, int module) {
        UserInfoSubscribe.purchase(context, module, new OnSuccessAndFaultListener<PurchasedBean>() {
            @Override
            public void onSuccess(PurchasedBean data) {
                // The callback captures the module argument and hands it back with the data. When
                // several modules are requested in a row, the view can tell which result belongs
                // to which module.
                mMvpView.getCurricuView(data, module);
            }

            @Override
            public void onFault(int errorCode, String msg) {
                IToast.show(msg);
            }
        });
    }

    public void getMineData(Context context) {
        UserInfoSubscribe.getMineData(context, new OnSuccessAndFaultListener<MineDataBean>() {
            @Override
            public void onSuccess(MineDataBean data) {
                mMvpView.getMineData(data);
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    /**
     * 获得会员弹窗配置
     */
    public void getVipDialogData() {
        // Uses the raw OnNetListener, so the body is read and parsed here with Gson rather than
        // arriving as a decoded bean.
        MainSubscribe.getVipDialogData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // Reading the body may throw IOException, which is printed and shown as a
                    // toast, and then the view receives nothing.
                    String res = response.body().string();
                    Gson gson = new Gson();
                    VipDialogData dialogData = gson.fromJson(res, VipDialogData.class);
                    // This is the only method in this presenter that checks the view for null
                    // before delivering.
                    if (mMvpView != null) {
                        mMvpView.getConfigData(dialogData);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    IToast.show(e.getMessage());
                }
            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable t) {
                // A transport failure toasts the throwable's message, and the view is not called.
                IToast.show(t.getMessage());
            }
        });
    }

}
