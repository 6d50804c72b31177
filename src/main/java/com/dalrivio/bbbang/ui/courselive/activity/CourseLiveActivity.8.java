package com.dalrivio.bbbang.ui.courselive.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.LiveRoomBean;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRoomAdapter;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoomDef;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomCallback;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.ui.courselive.widget.IMLVBLiveRoomListener;
import com.dalrivio.bbbang.ui.courselive.widget.bean.CustomRequest;
import com.dalrivio.bbbang.ui.courselive.widget.bean.KillLianmai;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.LiveRequestDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.rtmp.TXLivePlayer;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 课程直播页面
 */
public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {

    /**
     * This tracks local mute while connected and is flipped by the cancel/mute button.
     */
    private boolean isjingyin=false;
    private Handler requesthandler = new Handler(Looper.getMainLooper());

    @BindView(R.id.live_request_small)
    LinearLayout liveRequestSmall;
    @BindView(R.id.coeerct_state)
    TextView coeerctState;
    @BindView(R.id.coeerct_time)
    TextView coeerctTime;
    private LiveDetailBean liveDetailBean;
    private String ancholId;
    /**
     * This stays true while a connect request is pending. It is cleared on reject, timeout, join
     * success, cancel and quit.
     */
    private boolean isrequest;
    private long currenttime;
    private LiveRoomAdapter adapter;
    private IMMessageMgr imMessageMgr;
    int liveId;
    private LoadingDailog loadingDailog;
    private LiveRequestDialog requestdialog;
    private TXLivePlayer txLivePlayer;


    private TRTCLiveRoom mLiveRoom;
    /**
     * This pool serves the periodic play-time report. Once shut down, startliveTimer schedules
     * nothing.
     */
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(4);


    private void getAudienceList() {
        mLiveRoom.getAudienceList(new TRTCLiveRoomCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCLiveRoomDef.TRTCLiveUserInfo> list) {
                ILog.d("TRTC获取观众列表code--"+code+"msg--"+msg+"观众列表 list" + new Gson().toJson(list));
            }
        });

    }


    /**
     * This is the envelope for custom IM messages. cmd names the command and data holds its body.
     */
    protected class CommonJson<T> {
        public String cmd;
        public T data;

        public CommonJson() {}
    }

    private void showNormalDialog(){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("您确定要请求连麦吗?");
        normalDialog.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            // The permission request runs 150 ms after the confirm dialog is dismissed, on the
            // main looper, because click callbacks run on the UI thread.
            new Handler().postDelayed(() -> {
                getPermission();
            }, 150);
        });
        normalDialog.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        normalDialog.create().show();
    }

    /**
     * A single loading dialog is created on first use and reused after that. Passing false cancels
     * it.
     */
    private void showLoadingDialog(boolean flag) {
        if (flag) {
            if (loadingDailog == null) {
                loadingDailog = new LoadingDailog.Builder(getContext())
                        .setMessage(getContext().getResources().getString(R.string.app_net_request_loading_tips))
                        .setCancelable(true)
                        .setCancelOutside(false)
                        .create();
                loadingDailog.show();
            }else{
                loadingDailog.show();
            }
        } else {
            loadingDailog.cancel();
        }
    }

    private void requestPermission() {
        // Only microphone access is requested, with request code 0.
        ActivityCompat.requestPermissions(this,  new String[]{android.Manifest.permission.RECORD_AUDIO}, 0);
    }

    /**
     * count is reset to 0 on accept and on successful quit.
     */
    private int count;
    private boolean islianmai;

    private void requestLianmai(){
      isrequest=true;
      mlvbLiveRoom.requestJoinAnchor(ancholId, "请求连麦", new IMLVBLiveRoomListener.RequestJoinAnchorCallback() {
          @Override
          public void onAccept() {
              ILog.d("mLivePusher--请求通过");
              IToast.show(CourseLiveActivity.this,getContext(),"主播同意了连麦请求");
              islianmai=true;
              count=0;
              if (requestdialog == null) {
                  requestdialog = new LiveRequestDialog(getContext());
              }
              if (!isFinishing()) {
                  requestdialog.show();
              }
              requestdialog.setCanceledOnTouchOutside(false);
              // Returning true only for BACK consumes that key, so the back button cannot close
              // the dialog while connected. Other keys pass through.
              requestdialog.setOnKeyListener((dialog, keyCode, event) -> {
                  return keyCode == KeyEvent.KEYCODE_BACK;

              });
              if (liveRequestSmall.getVisibility()==View.VISIBLE){
                  liveRequestSmall.setVisibility(View.GONE);
              }
              // The timer runnable is posted again here. Reject, cancel, collapse-while-waiting
              // and quit remove it.
              requesthandler.post(requestrunable);
              requestdialog.getCancel().setText("静音");
              requestdialog.getLianmaitv().setText("耳机连接音质更清晰哦~");
              requestdialog.getRequesttv().setText("连麦中");
              requestdialog.getLianmaicancel().setVisibility(View.VISIBLE);
              // The viewer stream stops before joining. On success it restarts on
              // getAccelerateUrl() in mode 1, and after quitting it returns to getLiveUrl() in
              // mode 0.
              txLivePlayer.stopPlay(true);
              // A liveType of 2 joins as "audio" and any other value joins as "live". The
              // liveSubmit calls map the same check to "1" or "3".
              mlvbLiveRoom.joinAnchor(liveDetailBean.getData().getLiveType() == 2 ? "audio" : "live",new IMLVBLiveRoomListener.JoinAnchorCallback() {
                  @Override
                  public void onError(int i, String s) {
                      ILog.d("mLivePusher--加入连麦异常");
                      IToast.show(CourseLiveActivity.this,getContext(),"加入连麦异常,请重新尝试");
                      islianmai=false;
                      requestdialog.cancel();
                      liveRequestSmall.setVisibility(View.GONE);
                      //发送取消连麦IM消息
                      mlvbLiveRoom.sendRoomTextMsg("取消连麦", new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                          @Override
                          public void onSuccess() {
                              ILog.e("mLivePusher--");
                          }

                          @Override
                          public void onError(int errCode, String errMsg) {
                          }
                      });
                  }

                  @Override
                  public void onSuccess() {
                      ILog.d("mLivePusher--加入连麦成功");
                      IToast.show(CourseLiveActivity.this,getContext(),"加入连麦成功");
                      islianmai=true;
                      isrequest=false;
                      //连麦人头像框上台
                      LiveRoomBean liveRoomBean = new LiveRoomBean();
                      liveRoomBean.headurl = SPManager.getUserInfo().getAvatar();
                      liveRoomBean.name = SPManager.getUserInfo().getNickname();
                      liveRoomBean.userId = SPManager.getUid()+"";
                      // The user's own avatar tile is added from the stored profile. The uid is
                      // stored as a string so it matches what deleteItam and checkExit receive.
                      adapter.addMenber(liveRoomBean);
                      txLivePlayer.stopPlay(true);
                      startPlayer(liveDetailBean.getData().getAccelerateUrl(),1);
                  }
              });
          }

          @Override
          public void onReject(String s) {
              ILog.d("mLivePusher--请求被拒接");
              IToast.show(CourseLiveActivity.this,getContext(),"主播拒绝了连麦请求");
              requestdialog.cancel();
              requesthandler.removeCallbacks(requestrunable);
              liveRequestSmall.setVisibility(View.GONE);
              isrequest=false;
          }

          @Override
          public void onTimeOut() {
              ILog.d("mLivePusher--请求超时");
              IToast.show(CourseLiveActivity.this,getContext(),"连麦请求超时");
              // On timeout only isrequest is cleared. The dialog and requestrunable are left as
              // they are.
              isrequest=false;
          }

          @Override
          public void onError(int i, String s) {

          }
      });
        // This runs right after the request is issued, without waiting for any callback, so the
        // waiting dialog appears at once. onAccept later reuses the same dialog and relabels it.
        currenttime = TimeUtils.getcurrenttimestamp();
        if (requestdialog == null) {
            requestdialog = new LiveRequestDialog(getContext());
        }
        if (!isFinishing()) {
            requestdialog.show();
        }
        requestdialog.setCanceledOnTouchOutside(false);
        requestdialog.getLianmaicancel().setVisibility(View.GONE);
        requestdialog.getLianmaitv().setText("正在请求与主播语音连麦....");
        requestdialog.getCancel().setText("取消");
        requesthandler.post(requestrunable);
        isrequest = true;
        // Collapsing to the small bar keeps the timer running while connected. While still
        // waiting, it stops requestrunable and shows a static "waiting" label.
        requestdialog.getSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestdialog.cancel();
                if (islianmai) {
                    liveRequestSmall.setVisibility(View.VISIBLE);
                    coeerctState.setText("连麦中");
                }else {
                    requesthandler.removeCallbacks(requestrunable);
                    liveRequestSmall.setVisibility(View.VISIBLE);
                    coeerctState.setText("申请中");
                    coeerctTime.setText("等待接听");
                }
            }
        });
        // This button has two roles. While connected it toggles local mute. Otherwise it cancels
        // the request, and local state is cleared only after the cancel message is sent; if
        // sending fails, nothing changes.
        requestdialog.getCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islianmai){
                    isjingyin=!isjingyin;
                    if (isjingyin){
                        mlvbLiveRoom.muteLocalAudio(true);
                        requestdialog.getCancel().setText("解除静音");
                        liveSubmit("click","live_dtl_lm_suc_cancel_mute",liveId+"",liveDetailBean.getData().getLiveType()==2?"1":"3");
                    }else {
                        mlvbLiveRoom.muteLocalAudio(false);
                        requestdialog.getCancel().setText("静音");
                        liveSubmit("click","live_dtl_lm_set_silence",liveId+"",liveDetailBean.getData().getLiveType()==2?"1":"3");
                    }
                }else {
                    //取消连麦 上报
                    liveSubmit("click","live_dtl_lm_apply_cancel",liveId+"",liveDetailBean.getData().getLiveType()==2?"1":"3");
                    mlvbLiveRoom.sendRoomTextMsg("取消连麦", new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                        @Override
                        public void onSuccess() {
                            ILog.e("mLivePusher--取消连麦消息发送成功");
                            requestdialog.cancel();
                            requesthandler.removeCallbacks(requestrunable);
                            liveRequestSmall.setVisibility(View.GONE);
                            isrequest=false;
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                        }
                    });
                }
            }
        });
        // The anchor is told by C2C message before quitJoinAnchor is called. The UI is reset only
        // in onSuccess.
        requestdialog.getLianmaicancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveSubmit("click","live_dtl_lm_suc_cancel",liveId+"",liveDetailBean.getData().getLiveType()==2?"1":"3");
                sendRequestMessage(ancholId,"退出连麦");
                mlvbLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
                    @Override
                    public void onSuccess() {
                        count=0;
                        ILog.d("mLivePusher--退出连麦成功");
                        IToast.show(CourseLiveActivity.this,getContext(),"退出连麦成功");
                        islianmai=false;
                        isrequest=false;
                        requestdialog.cancel();
                        liveRequestSmall.setVisibility(View.GONE);
                       //连麦退出后回到观众视角播放直播流
                        if (adapter!=null){
                            // The current user's own entry is removed only if the list is
                            // non-empty and contains that uid.
                            if (adapter.getList().size()>0&&adapter.checkExit(SPManager.getUid()+"")){
                                adapter.deleteItam(SPManager.getUid()+"");
                            }
                        }
                        requesthandler.removeCallbacks(requestrunable);
                        txLivePlayer.stopPlay(true);
                        startPlayer(liveDetailBean.getData().getLiveUrl(),0);

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    private void sendRequestMessage(String ancholId,String reason){
        CommonJson commonJson = new CommonJson();
        commonJson.cmd = "linkmic";
        commonJson.data = new KillLianmai();
        ((KillLianmai)commonJson.data).type = "request";
        ((KillLianmai)commonJson.data).userID = SPManager.getUid()+"";
        ((KillLianmai)commonJson.data).userName = SPManager.getUserInfo().getNickname();
        ((KillLianmai)commonJson.data).userAvatar =  SPManager.getUserInfo().getAvatar();
        ((KillLianmai)commonJson.data).reason = reason;
        // Despite its name, this holds the JSON payload ({"cmd":"linkmic","data":{...}}) sent as
        // the custom C2C message body to ancholId. It is not an ID.
        String teacherID = new Gson().toJson(commonJson, new TypeToken<CommonJson<CustomRequest>>(){}.getType());
        imMessageMgr.sendC2CCustomMessage(ancholId, teacherID, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                ILog.d("mLivePusher--发送失败"+errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                ILog.d("mLivePusher--发送成功");
            }
        });
    }

    /**
     * 每分钟上报一次直播播放时间的计时器
     */
    private void startliveTimer() {
        // The first report fires immediately, then every 60000 ms (one minute). It runs on a pool
        // thread, not the UI thread, and each call adds another periodic task.
        if (!scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    ILog.d("livetimerCourseLiveActivity开始上报直播时间");
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("play")
                            .element("live_play_time")
                            .page("live_dtl")
                            .source(getPage())
                            .addParameter("liveid", liveDetailBean.getData().getLiveId()+"")
                            .addParameter("start_time","")
                            .create());
                }
            }, 0, 60000, TimeUnit.MILLISECONDS);
        }
    }
}
