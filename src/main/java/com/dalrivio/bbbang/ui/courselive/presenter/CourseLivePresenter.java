/*
 * Sends the live-room requests of a course-live screen through LiveSubscribe and hands each parsed
 * result to the CourseLiveView it was built with. Each request method is independent and
 * asynchronous: results arrive later in listener callbacks, not as return values. Most failures
 * show a toast using the stored context, and the view is not called. Join, exit and report calls
 * never call the view. getLiveWxCode differs because it receives the raw body and parses it with
 * Gson itself.
 */
package com.dalrivio.bbbang.ui.courselive.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.LiveWxCodeBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.courselive.bean.LiveAudienceBean;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CourseLivePresenter extends BasePresenter<CourseLiveView> {
    /**
     * Used only for the toasts of failed requests and held for the presenter's lifetime.
     */
    Context context;

    public CourseLivePresenter(CourseLiveView mMvpView, Context context) {
        super(mMvpView);
        this.context = context;
    }

    /**
     * The detail bean goes to the view unchanged. On failure the server message is toasted and the
     * view is not called.
     */
    public void getLiveDetail(int liveid) {
        LiveSubscribe.liveDetail(liveid, new OnSuccessAndFaultListener<LiveDetailBean>() {
            @Override
            public void onSuccess(LiveDetailBean respone) {
                mMvpView.getLiveDetail(respone);
            }

            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }
    /**
     * Success and failure are both ignored, so nothing on screen reflects the outcome of the
     * report.
     */
    public void liveReport(int id,int reportType) {
        LiveSubscribe.liveReport(id,reportType, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onFault(int errorcode, String msg) {
            }
            @Override
            public void onSuccess(BaseResponse respone) {

            }
        });
    }
    public void getLiveRoal(int id) {
        LiveSubscribe.getLiveRoal(id, new OnSuccessAndFaultListener<LiveRoalBean>() {
            @Override
            public void onSuccess(LiveRoalBean respone) {
                mMvpView.getLiveRoal(respone);
            }

            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }
    /**
     * Unlike most failures here, this one is shown with IToast, which takes no context.
     */
    public void getLiveUFO(int id) {
        LiveSubscribe.getLiveUFO(id, new OnSuccessAndFaultListener<LiveUFOBean>() {
            @Override
            public void onSuccess(LiveUFOBean respone) {
                mMvpView.getLiveUFO(respone);
            }
            @Override
            public void onFault(int errorcode, String msg) {
                IToast.show(msg);
            }
        });
    }

    /**
     * Only a failed join is reported, by toast; a successful one is silent.
     */
    public void PeopleJoin(int liveId) {
         LiveSubscribe.peopleJoin(liveId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }

            @Override
            public void onSuccess(BaseResponse respone) {

            }
        });
    }

    /**
     * Both outcomes are ignored, so a failed exit is not shown to the user.
     */
    public void peopleExit(int liveId){
         LiveSubscribe.peopleExit(liveId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onFault(int errorcode, String msg) {

            }

            @Override
            public void onSuccess(BaseResponse respone) {

            }
        });
    }

    public void getOnLineAudienceList(int live_id) {
        LiveSubscribe.getOnLineAudienceList(live_id,new OnSuccessAndFaultListener<LiveAudienceBean>() {
            @Override
            public void onSuccess(LiveAudienceBean respone) {
                mMvpView.getOnLineAudienceList(respone);
            }
            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    public void getRankingList(int liveId) {
        LiveSubscribe.rankingList(liveId, new OnSuccessAndFaultListener<RankingBean>() {
            @Override
            public void onSuccess(RankingBean respone) {
                mMvpView.rankinglist(respone);
            }
            @Override
            public void onFault(int errorcode, String msg) {
                ToastUtil.showToast(context, msg);
            }
        });
    }

    /**
     * Inside onSuccess, msg is this method's announcement text, which is passed back with the
     * response so the view gets the text that was saved. Inside onFault, the listener's own msg
     * parameter shadows it and goes unused, because a fixed toast is shown instead.
     */
    public void editProcla(String msg,int liveId){
        LiveSubscribe.editProcla(msg,liveId,new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse respone) {
                        mMvpView.editProcla(respone,msg);
                    }

                    @Override
                    public void onFault(int errorcode, String msg) {
                        ToastUtil.showToast(context, "群公告编辑失败,请重试");
                    }
                });
    }

    /**
     * The listener gets the raw HTTP response. Its body is read as a string and mapped to
     * LiveWxCodeBean with Gson before it reaches the view.
     */
    public void getLiveWxCode(String liveCode,int userId){
        LiveSubscribe.getLiveWxCode(liveCode,userId, new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // string() consumes the OkHttp body stream, so the body can be read only once.
                    String result = response.body().string();
                    LiveWxCodeBean liveWxCodeBean = new Gson().fromJson(result, LiveWxCodeBean.class);
                    mMvpView.getLiveWxCode(liveWxCodeBean);
                } catch (IOException e) {
                    // A read failure is logged and its message is shown as a toast.
                    e.printStackTrace();
                    ToastUtil.showToast(context, e.getMessage());
                }
            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable e) {
                // Transport failures toast the throwable's message, and the view is not called.
                ToastUtil.showToast(context, e.getMessage());
            }
        });
    }

}
