package com.dalrivio.bbbang.ui.courselive.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRoomAdapter;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.ui.courselive.widget.IMLVBLiveRoomListener;
import com.dalrivio.bbbang.ui.courselive.widget.bean.AudienceInfo;
import com.dalrivio.bbbang.ui.courselive.widget.bean.LoginInfo;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.dalrivio.bbbang.utils.GenerateTestUserSig;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.ScreenRecordUtils;
import com.dalrivio.bbbang.utils.ScreenShotUtils;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TextSubUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.LiveEndGfitDialog;
import com.dalrivio.bbbang.utils.dialog.LiveListDialog;
import com.dalrivio.bbbang.utils.dialog.LiveRequestDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.bumptech.glide.Glide;
import com.sobot.chat.utils.ToastUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {
    @BindView(R.id.video_top_relate)
    RelativeLayout rlTopRelate;
    @BindView(R.id.tx_videoview)
    TXCloudVideoView txVideoview;
    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.full_screen_relate)
    RelativeLayout fullScreenRelate;
    @BindView(R.id.full_screen_img)
    ImageView fullScreenImg;
    @BindView(R.id.ranking_realte)
    RelativeLayout rankingRealte;
    @BindView(R.id.voice_line)
    LinearLayout voiceLine;
    @BindView(R.id.munber_tv)
    TextView munberTv;
    @BindView(R.id.live_request_small)
    LinearLayout liveRequestSmall;
    @BindView(R.id.iv_courselive_wx)
    ImageView ivCourseliveWx;
    @BindView(R.id.shuiyin_realte)
    RelativeLayout shuiyinRealte;
    //腾讯播放
    private TXLivePlayer txLivePlayer;
    int liveId;
    private LiveDetailBean liveDetailBean;
    private boolean isvideostart = false;
    private boolean islianmai;
    private boolean isrequest;
    private boolean isenterIMgroup = false;
    private String imId;
    private String ancholId;
    private int mRoomId = 0;
    private boolean isbackfromsmall;
    private boolean isLiveOpen = false;
    private LiveRoomAdapter adapter;
    private IMMessageMgr imMessageMgr;
    private TRTCLiveRoom mLiveRoom;
    private LiveRequestDialog requestdialog;
    private ScreenRecordUtils screenRecordUtils;
    private ScreenShotUtils screenShotUtils;
    private Handler mhandler = new Handler(Looper.getMainLooper());
    private Handler requesthandler = new Handler(Looper.getMainLooper());
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(4);

    private void setVideoView(String videoUrl, int playType, int liveType) {
        ILog.e("mLivePusher--videourl--" + videoUrl + "--playtype--" + playType);
        if (liveDetailBean.getData().getLiveType() == 2) {//语音直播
            voiceLine.setVisibility(View.VISIBLE);
            int screenHeight = (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f);
            //设置高度
            RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
            coverImg.setLayoutParams(LayoutParams);
            if (islianmai) {
                coverImg.setImageResource(R.mipmap.audio_live_mainbg);
            } else {
                Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
            }
            fullScreenImg.setVisibility(View.GONE);
            mhandler.post(mrunable);
        } else {
            int screenHeight = (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f);
            //设置高度
            RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
            coverImg.setLayoutParams(LayoutParams);
            Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
            fullScreenImg.setVisibility(View.GONE);
        }
        munberTv.setText(liveDetailBean.getData().getTotalNum() + "人在线");
        txLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {
                ILog.d("mLivePusher--live-state" + event);
                if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
                    coverImg.setVisibility(View.GONE);
                    fullScreenImg.setVisibility(View.VISIBLE);
                    fullScreenRelate.setVisibility(View.VISIBLE);
                    dismissfullScreenRelate();
                    isLiveOpen=true;
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END || event == TXLiveConstants
                        .PLAY_ERR_NET_DISCONNECT) {
                    if (mLiveRoom != null) {
                        return;
                    }
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setScreenPortrait();
                    }
                    IToast.show(CourseLiveActivity.this, getContext(), "直播已结束");
                    coverImg.setVisibility(View.VISIBLE);
                    int screenHeight = (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f);
                    //设置高度
                    RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
                    coverImg.setLayoutParams(LayoutParams);
                    Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
                    fullScreenRelate.setVisibility(View.GONE);
                    if (scheduledExecutorService != null) {
                        scheduledExecutorService.shutdown();
                        ILog.e("livetimer取消上报");
                    }
                    isLiveOpen=false;
                    showEndDialog();

                } else if (event == 2102 || event == TXLiveConstants
                        .PLAY_WARNING_VIDEO_DECODE_FAIL) {
                    ToastUtil.showToast(getContext(), "主播正在准备中，马上就来哦~");
                }
                if (isvideostart) {
                    return;
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent
                        .builder()
                        .element("live_dtl_liveplaystart")
                        .event("liveplay")
                        .page(getPage())
                        .addParameter("liveid", liveId + "")
                        .addParameter("liveplaystart_time", TimeUtils.getcurrenttimestamp() / 1000 + "")
                        .create());
                isvideostart = true;
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        txLivePlayer.setRenderMode(1);
        txLivePlayer.startPlay(videoUrl, playType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (txLivePlayer != null) {
            txLivePlayer.pause();
        }
        isbackfromsmall = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (txLivePlayer != null) {
            txLivePlayer.resume();
        }
        ILog.d("TRTConRestart");
    }

    private void cleanFinish() {
        if (islianmai) {
            mlvbLiveRoom.quitJoinAnchor(new IMLVBLiveRoomListener.QuitAnchorCallback() {
                @Override
                public void onSuccess() {
                    ILog.d("mLivePusher--退出连麦成功");
                    IToast.show(CourseLiveActivity.this, getContext(), "退出连麦成功");
                    islianmai = false;
                    isrequest = false;
                    requestdialog.cancel();
                    liveRequestSmall.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.deleteItam(SPManager.getUid() + "");
                    }
                    requesthandler.removeCallbacks(requestrunable);
                }

                @Override
                public void onError(int errCode, String errInfo) {
                }
            });
        }
        if (imMessageMgr != null) {
            imMessageMgr.unInitialize();
            mlvbLiveRoom.logout();
        }
        //停止播放
        if (txLivePlayer != null && txLivePlayer.isPlaying()) {
            txLivePlayer.stopPlay(true);
            txVideoview.onDestroy();
        }
    }


    /**
     * 添加配置相关参数
     */
    private void initPlayer() {
        txLivePlayer = new TXLivePlayer(this);
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setAutoAdjustCacheTime(true);
        mPlayConfig.setMinAutoAdjustCacheTime(1);
        mPlayConfig.setMaxAutoAdjustCacheTime(1);
        txLivePlayer.setConfig(mPlayConfig);
        txLivePlayer.setPlayerView(txVideoview);
        ScreenSizeChange.changeVideo(rlTopRelate);

    }

    private void initIM(String imId) {
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener
                .ConnectionStatus.CONNECTED) {
            initCourseIMFragment(imId);
            uploadIMUserInfo();
        }
    }


    private void loginTencent(String imId) {

        LoginInfo loginInfo = new LoginInfo();
        // 腾讯云 SDKAppID
        loginInfo.sdkAppID = 0L;
        loginInfo.userID = "" + SPManager.getUid();
        // userSig 在客户端生成
        loginInfo.userSig = GenerateTestUserSig.genTestUserSig("" + SPManager.getUid());
        loginInfo.userName = SPManager.getUserInfo().getNickname();
        loginInfo.userAvatar = SPManager.getUserInfo().getAvatar();


        AudienceInfo audienceInfo = new AudienceInfo();
        audienceInfo.userName = SPManager.getUserInfo().getNickname();
        audienceInfo.userAvatar = SPManager.getUserInfo().getAvatar();
        audienceInfo.userID = "" + SPManager.getUid();
        mlvbLiveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                ILog.e("mLivePusher--登录失败---" + errInfo);
                IToast.show(CourseLiveActivity.this, getContext(), "加入直播间失败");
                finish();
            }

            @Override
            public void onSuccess() {
                ILog.e("mLivePusher--登录成功");

                enterRoom(audienceInfo, imId.substring(0, 4));

            }
        });

    }

    private void enterRoom(AudienceInfo audienceInfo, String imId) {

        mlvbLiveRoom.enterRoom(imId, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {

            }

            @Override
            public void onSuccess() {
                isenterIMgroup = true;
                ILog.e("mLivePusher--进入直播间成功");
                ToastUtil.showToast(getContext(), "进入直播间成功");
            }
        });
    }

    private void createDialog() {
        LiveListDialog dialog = new LiveListDialog(getContext());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getDialogok().setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.setOnDismissListener(dialog1 -> {
            mPresenter.peopleExit(liveId);
            finish();
        });
    }

    private void showEndDialog() {
        if (liveDetailBean.getData().getEndIsQrcode() == 1) {
            if (!TextUtils.isEmpty(liveDetailBean.getData().getEndQrcodeImg())) {
                LiveEndGfitDialog dialog = new LiveEndGfitDialog(getContext());
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.getTitle().setText(liveDetailBean.getData().getEndQrcodeWxtitle());
                Glide.with(getContext())
                        .load(liveDetailBean.getData().getEndQrcodeImg())
                        .into(dialog.getCode());

                dialog.getButton().setOnClickListener(v -> {
                    ImageUtils.saveBitmapWithGlide(getContext(), liveDetailBean.getData().getEndQrcodeImg()
                            , "live_qrcode_" + System.currentTimeMillis(), new ImageUtils.onDownLoadImg() {
                                @Override
                                public void onSuccess(String msg) {
                                    IToast.show(msg);
                                }

                                @Override
                                public void onfail(String fail) {
                                    IToast.show(fail);

                                }
                            });
                });


            }
        }
    }

    @Override
    public void getLiveDetail(LiveDetailBean bean) {
        if (bean.getData() != null) {
            if (bean.getData().getViewPermission() == 0) {
                createDialog();
                return;
            }
            if (bean.getData().getIsAnchor() == 1 && bean.getData().getLiveType() != 2) {
                LiveDetailActivity.lunch(getContext(), getPage(), bean.getData().getLiveId());
                finish();
                return;
            }

            if (bean.getData().getReplayStatus() == 2 && !bean.getData().isReplayUidsStatus()) {
                createDialog();
                return;
            }
            if (bean.getData().getPaid() == 1 && bean.getData().getPayStatus() == 0) {
                IToast.show(CourseLiveActivity.this, getContext(), "本次直播需要购买才可观看");
                LiveDetailActivity.lunch(getContext(), getPage(), bean.getData().getLiveId());
                return;
            }
            connectIM();

            ScreenSizeChange.changeVideo(rlTopRelate);
            shuiyinRealte.setVisibility(View.VISIBLE);
            ScreenSizeChange.changeVideo(shuiyinRealte);

            this.liveDetailBean = bean;
            SPManager.setTxsize(this.liveDetailBean.getData().getInteractionFontSizeByTypePx() == 0 ? 14 : this
                    .liveDetailBean.getData().getInteractionFontSizeByTypePx() / 2);

            initIMFragment(bean.getData().getImId(), bean.getData().getDetail());
            uploadIMUserInfo();
            imId = bean.getData().getImId();
            ancholId = this.liveDetailBean.getData().getAnchorUserId();
            mRoomId = this.liveDetailBean.getData().getLiveId();
            if (bean.getData().getLiveType() == 3) {
                coverImg.setVisibility(View.VISIBLE);
                int screenHeight = (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f);
                //设置高度
                RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
                coverImg.setLayoutParams(LayoutParams);
                Glider.loadCrop(getContext(), coverImg, this.liveDetailBean.getData().getCoverUrl());

                initLiveRoom();
            }
            setLiveProcla(bean.getData().getProclamation());

            if (bean.getData().getIsRanking() == 1) {
                rankingRealte.setVisibility(View.VISIBLE);
                mPresenter.getRankingList(bean.getData().getLiveId());
            } else {
                rankingRealte.setVisibility(View.GONE);
            }


            if (bean.getData().getIsShowQrcode() == 1) {
                if (!TextUtils.isEmpty(bean.getData().getWxIcon())) {
                    ivCourseliveWx.setVisibility(View.VISIBLE);
                    if (bean.getData().getWxIcon().endsWith("gif")) {

                        Glide.with(getContext())

                                .asGif().load(bean.getData().getWxIcon()).placeholder(R.color.color_bbb)
                                .into(ivCourseliveWx);
                    } else {
                        Glide.with(getContext())
                                .load(bean.getData().getWxIcon()).placeholder(R.color.color_bbb)
                                .into(ivCourseliveWx);
                    }
                    mPresenter.getLiveWxCode(bean.getData().getLiveCode(), SPManager.getUid());
                }
            } else {
                ivCourseliveWx.setVisibility(View.GONE);
            }
            if (bean.getData().getIsSupervise() == 1) {
                ILog.d("namelength--" + SPManager.getUserInfo().getNickname().length() + "--toCharArray--" + SPManager
                        .getUserInfo().getNickname());
                showShuiyinRelate(TextSubUtils.subStr(SPManager.getUserInfo().getNickname(), 8) + "\n" +
                        SPManager.getUserInfo().getUserId());
                initScreenShot();
                initScreenRecord();
            } else {
                hideShuiyinRelate();
                if (screenShotUtils != null) {
                    screenShotUtils.setScreenShotUnregister();
                }
                if (screenRecordUtils != null) {
                    screenRecordUtils.setScreenRecordUnregister();
                }
            }
        } else {
            IToast.show("直播信息为空");
            finish();
        }
    }


}
