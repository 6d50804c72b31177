package com.dalrivio.bbbang.ui.courselive.activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.LiveRoomBean;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRoomAdapter;
import com.dalrivio.bbbang.ui.courselive.fragment.RongLiveFragement;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.ui.courselive.widget.IMLVBLiveRoomListener;
import com.dalrivio.bbbang.ui.courselive.widget.bean.AnchorInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.KillLianmai;
import com.dalrivio.bbbang.ui.courselive.widget.bean.PlayUrlBean;
import com.dalrivio.bbbang.ui.courselive.widget.bean.QuiteLianmaiBean;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.dalrivio.bbbang.utils.GenerateTestUserSig;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.LiveRequestDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

public class CourseLiveActivity extends BaseActivity<CourseLiveView,
        CourseLivePresenter> implements CourseLiveView {

    @BindView(R.id.cover_img)
    ImageView coverImg;

    @BindView(R.id.full_screen_img)
    ImageView fullScreenImg;

    @BindView(R.id.video_top_relate)
    RelativeLayout rlTopRelate;

    @BindView(R.id.live_request_small)
    LinearLayout liveRequestSmall;

    RongLiveFragement conversationFragment;

    private LiveDetailBean liveDetailBean;



    private IMMessageMgr imMessageMgr;

    private boolean isrequest;
    private boolean islianmai;
    private boolean isaujingyin = false;
    private boolean isLianmaiOpen;


    private String smallanchorurl;

    private LiveRequestDialog requestdialog;



    private TXLivePlayer txLivePlayer;
    private int count;
    private LiveRoomAdapter adapter;


    private String ancholId;
    @BindView(R.id.tx_videoview)
    TXCloudVideoView txVideoview;

    private Handler requesthandler = new Handler(Looper.getMainLooper());


    /**
     * 腾讯云直播初始化
     */
    private void inittencnetIm() {
        imMessageMgr = new IMMessageMgr(getContext());

        imMessageMgr.initialize(SPManager.getUid() + "", GenerateTestUserSig.genTestUserSig(SPManager.getUid() +
                        ""), 0 /* IM SDK AppID */,
                new IMMessageMgr.Callback() {
                    @Override
                    public void onError(int code, String errInfo) {
                        ILog.e("mLivePusher--IM初始化失败");
                        IToast.show(CourseLiveActivity.this, getContext(), "加入直播间失败");
                        finish();
                    }

                    @Override
                    public void onSuccess(Object... args) {
                        if (imMessageMgr != null) {
                            imMessageMgr.setSelfProfile(SPManager.getUserInfo().getNickname(), SPManager.getUserInfo()
                                    .getAvatar());
                        }
                    }
                });
        imMessageMgr.setIMMessageListener(new IMMessageMgr.IMMessageListener() {
            @Override
            public void onGroupTextMessage(String groupId, String userId, String userName, String headPic,
                                           String message) {
                if (message.equals("开放连麦")) {
                    ILog.e("mLivePusher--主播开放了连麦");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播开放了连麦");


                    if (liveDetailBean.getData().getLiveType() == 2) {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.audio_lianmai_open);
                        }
                        initRoom();
                    } else {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_open);
                        }
                    }


                    isLianmaiOpen = true;
                    ancholId = userId;

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16.0f));
                    coverImg.setLayoutParams(lp);

                    fullScreenImg.setVisibility(View.GONE);
                    coverImg.setImageResource(R.mipmap.audio_live_mainbg);

                } else if (message.equals("关闭连麦")) {
                    ILog.e("mLivePusher--主播关闭了连麦");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播关闭了连麦");


                    if (liveDetailBean.getData().getLiveType() == 2) {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.audio_lianmai_close);
                        }

                    } else {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_close);
                        }
                    }

                    closelianmai();
                    isLianmaiOpen = false;

                    smallanchorurl = "";
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16.0f));
                    if (!isFinishing()) {
                        Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
                    }
                    coverImg.setLayoutParams(lp);

                    fullScreenImg.setVisibility(View.GONE);


                } else if (message.equals("加入群组")) {
                    ILog.e("mLivePusher--" + userName + "加入了直播间");
                } else if (message.equals("请求连麦")) {
                    ILog.e("mLivePusher--" + userName + "请求连麦");
                } else if (message.equals("取消连麦")) {
                    ILog.e("mLivePusher--" + userName + "取消连麦");
                } else if (message.equals("直播结束")) {
                    ILog.e("mLivePusher--直播结束");
                    IToast.show(CourseLiveActivity.this, getContext(), "直播已结束");

                } else if (!TextUtils.isEmpty(message)) {
                    ILog.e("mLivePusher--message" + message);

                    try {
                        Gson gson = new Gson();
                        PlayUrlBean playUrlBean = gson.fromJson(message, PlayUrlBean.class);
                        ILog.e("mLivePusher--" + new Gson().toJson(playUrlBean));
                        if (playUrlBean != null && "混流地址".equals(playUrlBean.resaon)) {
                            ILog.d("SPManager.getUid()" + SPManager.getUid() + "playUrlBean.userId" +
                                    "" +
                                    "" + playUrlBean.userId);
                            if (!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) {

                                smallanchorurl = message;
                                ILog.d("SPManager.getUid()" + SPManager.getUid());

                                if (liveDetailBean.getData().getLiveType() == 1) {
                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px
                                            (180), DensityUtil.dp2px(100));

                                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    lp.bottomMargin = DensityUtil.dp2px(10);
                                }


                                if (isLianmaiOpen && islianmai) {

                                    ILog.e("mLivePusher--新加入一位小主播---");
                                    AnchorInfo info = new AnchorInfo();
                                    info.userID = playUrlBean.userId;
                                    info.accelerateURL = playUrlBean.accelerateURL;
                                    mlvbLiveRoom.startRemoteView(liveDetailBean.getData().getLiveType() == 2 ? "audio" :
                                                    "live", info, txVideoview,
                                            new IMLVBLiveRoomListener.PlayCallback() {

                                                @Override
                                                public void onBegin() {
                                                    ILog.e("mLivePusher--开始连麦---");
                                                }

                                                @Override
                                                public void onError(int errCode, String errInfo) {
                                                    ILog.e("mLivePusher--连麦出错---" + errInfo);
                                                }

                                                @Override
                                                public void onEvent(int event, Bundle param) {
                                                }
                                            });
                                }
                            }
                        } else if (playUrlBean != null && "新增连麦".equals(playUrlBean.resaon)) {
                            if ((!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) &&
                                    adapter != null) {

                                if (adapter != null && !adapter.checkExit(playUrlBean.userId)) {
                                    LiveRoomBean liveRoomBean = new LiveRoomBean();
                                    liveRoomBean.userId = playUrlBean.userId;
                                    liveRoomBean.name = playUrlBean.name;
                                    liveRoomBean.headurl = playUrlBean.headurl;
                                    adapter.addMenber(liveRoomBean);
                                }


                            }

                        } else if (playUrlBean != null && "删除连麦".equals(playUrlBean.resaon)) {

                            if (!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) {

                                if (liveDetailBean.getData().getLiveType() == 2) {
                                    if (adapter != null && adapter.getList().size() > 0 && adapter.checkExit
                                            (playUrlBean.userId)) {
                                        adapter.deleteItam(playUrlBean.userId);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(smallanchorurl)) {
                                        smallanchorurl = "";
                                    }
                                }

                                if (isLianmaiOpen && islianmai) {

                                    ILog.e("mLivePusher--大主播踢出了小主播---");

                                    AnchorInfo info = new AnchorInfo();
                                    info.userID = playUrlBean.userId;
                                    info.accelerateURL = playUrlBean.accelerateURL;

                                    mlvbLiveRoom.stopRemoteView(info);
                                }

                            }
                        } else if (playUrlBean != null && "结束连麦".equals(playUrlBean.resaon)) {
                            ILog.d("SPManager.getUid()--" + SPManager.getUid() + "playUrlBean.userId--" + playUrlBean
                                    .userId);
                            if (!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) {
                                if (isLianmaiOpen && islianmai) {

                                    ILog.e("mLivePusher--有小主播退出连麦---");
                                    AnchorInfo info = new AnchorInfo();
                                    info.userID = playUrlBean.userId;
                                    info.accelerateURL = playUrlBean.accelerateURL;
                                    mlvbLiveRoom.stopRemoteView(info);

                                }
                            }
                            smallanchorurl = "";

                        }

                    } catch (Exception e) {
                        ILog.e("mLivePusher--解析异常-" + e.toString());
                    }
                }
            }

            @Override
            public void onGroupCustomMessage(String groupId, String userId, String message) {
                if (!TextUtils.isEmpty(message)) {
                    QuiteLianmaiBean quiteLianmaiBean = new Gson().fromJson(message, QuiteLianmaiBean.class);

                    if (quiteLianmaiBean == null) {
                        return;
                    }
                    if (quiteLianmaiBean != null && "true".equals(quiteLianmaiBean.cmd)) {
                        if (!islianmai) {
                            return;
                        }
                        if (!isLianmaiOpen) {
                            return;
                        }

                        ILog.e("mLivePusher--主播静音了您的麦克风");
                        IToast.show(CourseLiveActivity.this, getContext(), "主播静音了您的麦克风");

                        isaujingyin = true;
                        if (requestdialog != null && requestdialog.isShowing()) {
                            requestdialog.getCancel().setText("主播静音");
                            requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color
                                    .white0));
                            requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R
                                    .drawable.corner4g_bg_grey));
                            requestdialog.getCancel().setEnabled(false);
                            mlvbLiveRoom.setMute(true);
                        }

                    } else if (quiteLianmaiBean != null && "false".equals(quiteLianmaiBean.cmd)) {
                        if (!islianmai) {
                            return;
                        }
                        if (!isLianmaiOpen) {
                            return;
                        }
                        ILog.e("mLivePusher--主播解除了您的静音");
                        IToast.show(CourseLiveActivity.this, getContext(), "主播解除了您的静音");
                        isaujingyin = false;
                        if (requestdialog != null && requestdialog.isShowing()) {
                            requestdialog.getCancel().setText("静音");
                            requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color
                                    .white0));
                            requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R
                                    .drawable.corner2dp_bg_pink));
                            requestdialog.getCancel().setEnabled(false);
                            mlvbLiveRoom.setMute(false);
                        }

                    } else if (quiteLianmaiBean != null && "notifyPusherChange".equals(quiteLianmaiBean.cmd)) {

                        if (!isLianmaiOpen) {
                            return;
                        }
                        ILog.e("mLivePusher--" + quiteLianmaiBean.userName + "退出连麦");
                        adapter.deleteItam(quiteLianmaiBean.userId);

                    }else if (quiteLianmaiBean != null && "join".equals(quiteLianmaiBean.cmd)) {
                        LiveRoomBean bean = new LiveRoomBean();
                        bean.islianmai = true;
                        bean.userId = quiteLianmaiBean.userId;
                        bean.name = quiteLianmaiBean.userName;
                        bean.headurl = quiteLianmaiBean.headurl;
                        adapter.addMenber(bean);
                    }
                }


            }

            @Override
            public void onC2CCustomMessage(String userId, String cmd, String message) {
                ILog.e("mLivePusher--接收到消息--cmd" + cmd + "message--" + message);

                KillLianmai killLianmai = new Gson().fromJson(message, KillLianmai.class);


                if (killLianmai != null && killLianmai.type != null && killLianmai.type.equals("true")) {
                    if (!isLianmaiOpen) {
                        return;
                    }
                    ILog.e("mLivePusher--主播静音了您的麦克风");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播静音了您的麦克风");

                    isaujingyin = true;
                    if (requestdialog != null && requestdialog.isShowing()) {
                        requestdialog.getCancel().setText("主播静音");
                        requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color.white0));
                        requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R.drawable
                                .corner4g_bg_grey));
                        requestdialog.getCancel().setEnabled(false);
                    }


                } else if (killLianmai != null && killLianmai.type != null && killLianmai.type.equals("false")) {

                    if (!isLianmaiOpen) {
                        return;
                    }
                    ILog.e("mLivePusher--主播解除了您的静音");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播解除了您的静音");
                    isaujingyin = false;
                    if (requestdialog != null && requestdialog.isShowing()) {
                        requestdialog.getCancel().setText("静音");
                        requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color.white0));
                        requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R.drawable
                                .corner2dp_bg_pink));
                        requestdialog.getCancel().setEnabled(true);

                    }
                } else if (killLianmai != null && killLianmai.type != null && killLianmai.type.equalsIgnoreCase
                        ("kickout")) {

                    if (!isLianmaiOpen) {
                        return;
                    }
                    ILog.e("mLivePusher--主播踢出了连麦");
                    IToast.show(CourseLiveActivity.this, getContext(), "主播关闭了与您的连麦");
                    islianmai = false;

                    isrequest = false;
                    count = 0;
                    requesthandler.removeCallbacks(requestrunable);
                    if (requestdialog != null && requestdialog.isShowing()) {
                        requestdialog.cancel();
                    }
                    liveRequestSmall.setVisibility(View.GONE);

                    if (adapter != null && adapter.getList().size() > 0) {
                        adapter.deleteItam(SPManager.getUid() + "");
                    }
                    /**
                     * 只做退出连麦，不做结束直播
                     */
                    mlvbLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
                        @Override
                        public void onError(int errCode, String errInfo) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });


                    txLivePlayer.stopPlay(true);
                    startPlayer(liveDetailBean.getData().getLiveUrl(), 0);


                } else if (killLianmai != null && killLianmai.type != null && killLianmai.type.equalsIgnoreCase
                        ("anchorId")) {
                    ILog.e("mLivePusher--接收到消息--cmd" + cmd + "message--" + message);

                    ancholId = userId;


                } else if (killLianmai != null && killLianmai.reason.equals("开放连麦")) {

                    // 只处理10秒内的开放消息
                    if (killLianmai.timestamp != 0 && ((TimeUtils.getcurrenttimestamp() - killLianmai.timestamp) <= 10
                            * 1000)) {

                        ILog.e("mLivePusher--主播开放了连麦");
                        IToast.show(CourseLiveActivity.this, getContext(), "主播开放了连麦");


                        isLianmaiOpen = true;
                        ancholId = userId;

                        if (liveDetailBean.getData().getLiveType() == 2) {
                            if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                                conversationFragment.getLianmaiimg().setImageResource(R.drawable.audio_lianmai_open);
                            }

                            initRoom();

                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f));

                            coverImg.setLayoutParams(lp);
                            coverImg.setImageResource(R.mipmap.audio_live_mainbg);
                            fullScreenImg.setVisibility(View.GONE);


                            if (killLianmai.list != null && killLianmai.list.size() > 0) {
                                for (int i = 0; i < killLianmai.list.size(); i++) {
                                    if (adapter != null && !adapter.checkExit(killLianmai.list.get(i).userId)) {
                                        adapter.addMenber(killLianmai.list.get(i));
                                    }
                                }
                            }

                        } else {
                            if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                                conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_open);

                            }


                            if (!TextUtils.isEmpty(killLianmai.smallanchorurl)) {
                                smallanchorurl = killLianmai.smallanchorurl;

                                PlayUrlBean playUrlBean = new Gson().fromJson(killLianmai.smallanchorurl, PlayUrlBean
                                        .class);
                                ILog.d("SPManager.getUid()11" + SPManager.getUid() + "playUrlBean.userId11" + playUrlBean
                                        .userId);
                                if (!(SPManager.getUid() + "").trim().equals(playUrlBean.userId.trim())) {
                                    ILog.d("SPManager.getUid()11" + SPManager.getUid());
                                    AnchorInfo info = new AnchorInfo();
                                    info.userID = playUrlBean.userId;
                                    info.accelerateURL = playUrlBean.accelerateURL;

                                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil
                                            .dp2px(180), DensityUtil.dp2px(100));

                                    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                    lp.bottomMargin = DensityUtil.dp2px(10);

                                }


                            }
                        }


                    }


                } else if (killLianmai != null && killLianmai.reason.equals("关闭连麦")) {

                    ancholId = userId;


                    if (liveDetailBean.getData().getLiveType() == 2) {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.audio_lianmai_close);

                        }


                    } else {
                        if (conversationFragment != null && conversationFragment.getLianmaiimg() != null) {
                            conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_close);

                        }


                    }


                    closelianmai();

                    isLianmaiOpen = false;

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                            (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16.0f));
                    if (!isFinishing()) {
                        Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
                    }
                    coverImg.setLayoutParams(lp);

                    fullScreenImg.setVisibility(View.GONE);


                } else if (killLianmai != null && killLianmai.reason.equals("新加主播地址")) {
                    AnchorInfo info = new AnchorInfo();
                    info.userID = killLianmai.userID;
                    info.accelerateURL = killLianmai.accelerateURL;


                    mlvbLiveRoom.startRemoteView(liveDetailBean.getData().getLiveType() == 2 ?
                            "audio" : "live", info, txVideoview, new IMLVBLiveRoomListener.PlayCallback() {

                        @Override
                        public void onBegin() {
                            ILog.e("mLivePusher--开始连麦---");
                        }

                        @Override
                        public void onError(int errCode, String errInfo) {
                            ILog.e("mLivePusher--连麦出错---" + errInfo);
                        }

                        @Override
                        public void onEvent(int event, Bundle param) {
                        }
                    });
                }
            }

            @Override
            public void onDebugLog(String line) {
            }

            @Override
            public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> list) {
            }

            @Override
            public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> list) {
            }

            @Override
            public void onGroupDestroyed(String groupId) {
            }

            @Override
            public void onPusherChanged() {

            }

            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onForceOffline() {

            }
        });
    }
}
