package com.dalrivio.bbbang.ui.courselive.activity;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.LiveWxCodeBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.fragment.RongLiveFragement;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoomDef;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomCallback;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.ui.courselive.widget.LiveAudiencePlugin;
import com.dalrivio.bbbang.ui.courselive.widget.LiveSettingPlugin;
import com.dalrivio.bbbang.ui.courselive.widget.ProclamationPlugin;
import com.dalrivio.bbbang.utils.GenerateTestUserSig;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ScreenRecordUtils;
import com.dalrivio.bbbang.utils.ScreenShotUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.LiveBackImgDialog;
import com.dalrivio.bbbang.utils.dialog.ScreenShotWarnDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.JsInterFaceWebview;
import com.blankj.utilcode.util.ToastUtils;

import io.rong.imkit.InputBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter>
        implements CourseLiveView {
    int liveId;
    @BindView(R.id.iv_courselive_ufo)
    ImageView ivUFO;
    @BindView(R.id.rl_courselive_title)
    RelativeLayout rlCourseliveTitle;
    @BindView(R.id.tv_courselive_title)
    TextView tvCourseliveTitle;
    @BindView(R.id.tv_courselive_stitle)
    TextView tvCourseliveStitle;
    @BindView(R.id.iv_courselive_share)
    ImageView ivCourseliveShare;
    @BindView(R.id.ll_courselive_ufo)
    LinearLayout llCourseliveUFO;
    @BindView(R.id.web_courselive_ad)
    JsInterFaceWebview webCourseliveAd;
    @BindView(R.id.tv_courselive_buy)
    TextView tvCourseliveBuy;
    @BindView(R.id.tv_courselive_price)
    TextView tvCourselivePrice;
    @BindView(R.id.tv_courselive_vip)
    TextView tvCourseliveVip;
    @BindView(R.id.ll_courselive_bottom)
    LinearLayout llCourseliveBottom;
    @BindView(R.id.procla_realte)
    RelativeLayout proclaRealte;
    @BindView(R.id.ranking_img)
    ImageView rankingImg;
    @BindView(R.id.ranking_index)
    TextView rankingIndex;
    @BindView(R.id.ranking_num)
    TextView rankingNum;
    @BindView(R.id.procla_tv)
    TextView proclaTv;
    @BindView(R.id.procla_control_img)
    ImageView proclaControlImg;
    private LiveUFOBean liveBean;
    private boolean isEnterRoom = false;
    RongLiveFragement conversationFragment;
    private ScreenShotUtils screenShotUtils;
    private ScreenRecordUtils screenRecordUtils;
    private ScreenShotWarnDialog screenShotWarnDialog;
    private LiveBackImgDialog liveBackImgDialog;
    private LiveDetailBean liveDetailBean;
    private String ancholId;
    private LiveWxCodeBean liveWxCodeBean;
    private RankingBean rankingBean;


    private void initScreenShot() {
        screenShotUtils = new ScreenShotUtils();
        screenShotUtils.init();
        screenShotUtils.setScreenShotregister(getContext());
        screenShotUtils.setSetScreenShotListen(new ScreenShotUtils.setScreenShotListen() {
            @Override
            public void setScreenShotListen(String filePath) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_screenshot").page("live_dtl").addParameter("liveid", liveId + "")
                        .addParameter("play_time", (TimeUtils.getcurrenttimestamp() - TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null))) + "").create());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initScreenShotDialog("内容涉及隐私，再次截屏将冻结账号!");
                    }
                });
                submitScreeenNum(1);
            }
        });
    }

    private void initScreenRecord() {
        screenRecordUtils = new ScreenRecordUtils();
        screenRecordUtils.init();
        screenRecordUtils.setScreenRecordregister(getContext());
        screenRecordUtils.setSetScreenShotListen(new ScreenRecordUtils.setScreenRecordListen() {
            @Override
            public void setScreenRecordListen() {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_screencap").page("live_dtl").addParameter("liveid", liveId + "")
                        .addParameter("play_time", (TimeUtils.getcurrenttimestamp() - TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null))) + "").create());

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initScreenShotDialog("内容涉及隐私，再次录屏将冻结账号!");
                    }

                });
                submitScreeenNum(2);
            }
        });
    }


    private void initScreenShotDialog(String commit) {
        if (screenShotWarnDialog == null) {
            screenShotWarnDialog = new ScreenShotWarnDialog(getContext());
        }
        if (screenShotWarnDialog.isShowing()) {
            return;
        }
        if (!getContext().isFinishing()) {
            screenShotWarnDialog.show();
        }

        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("global_screen_warn").page("global").create());

        screenShotWarnDialog.setCanceledOnTouchOutside(false);
        screenShotWarnDialog.setContent(commit);

        screenShotWarnDialog.getLivescreenshot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenShotWarnDialog.cancel();
            }
        });

    }

    private void submitScreeenNum(int type) {
        LiveSubscribe.submitScreeenNum(type, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }


    private void setLiveProcla(String proclamation) {

        if (!TextUtils.isEmpty(proclamation)) {

            proclaRealte.setVisibility(View.VISIBLE);
            proclaTv.setText(proclamation);

            proclaTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //获取TextView的行数

                    ILog.d("getLineCount--" + proclaTv.getLineCount() + "--");

                    int lineCount = proclaTv.getLineCount();

                    if (lineCount == 1) {

                        if (proclamation.length() > 14) {
                            proclaControlImg.setVisibility(View.VISIBLE);
                        } else {
                            proclaControlImg.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        proclaControlImg.setVisibility(View.VISIBLE);
                        proclaTv.setSingleLine(true);
                        proclaTv.setSelected(true);
                    }
                    proclaTv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });

        } else {
            proclaRealte.setVisibility(View.GONE);

        }

    }

    @Override
    public void getLiveWxCode(LiveWxCodeBean msg) {

        liveWxCodeBean = msg;

    }


    @Override
    public void rankinglist(RankingBean msg) {
        rankingBean = msg;


        if (rankingBean != null && msg.getData().getLivePullUserRankingInfoVO() != null) {


            if (msg.getData().getLivePullUserRankingInfoVO().getIndex() == 999) {
                rankingImg.setVisibility(View.VISIBLE);
                rankingIndex.setVisibility(View.GONE);
                rankingNum.setText("邀请好友来看直播吧");
            } else if (msg.getData().getLivePullUserRankingInfoVO().getIndex() == 0) {
                rankingImg.setVisibility(View.VISIBLE);
                rankingIndex.setVisibility(View.GONE);
                rankingNum.setText("邀请好友来看直播吧");

            } else {
                rankingImg.setVisibility(View.VISIBLE);
                rankingIndex.setText("第" + msg.getData().getLivePullUserRankingInfoVO().getIndex() + "名");
                rankingNum.setText("已邀请" + msg.getData().getLivePullUserRankingInfoVO().getPullNewUserNum() + "人");


            }
        }


    }

    @Override
    public void getLiveRoal(LiveRoalBean msg) {

        //根据身份显示或移除插件
        if (conversationFragment != null) {

            if (msg.getData().getIdentity() == 1) {
                conversationFragment.getMyExtension().addPlugin(new ProclamationPlugin());
                conversationFragment.getMyExtension().addPlugin(new LiveSettingPlugin());
                conversationFragment.getMyExtension().addPlugin(new LiveAudiencePlugin());

            } else if (msg.getData().getIdentity() == 2) {
                conversationFragment.getMyExtension().removePlugin(new ProclamationPlugin());
                conversationFragment.getMyExtension().removePlugin(new LiveSettingPlugin());
                conversationFragment.getMyExtension().removePlugin(new LiveAudiencePlugin());
            }
            setInputType(msg.getData().getIdentity());
        }

        SPManager.saveIMUsertype(msg.getData().getIdentity());
    }

    private void setInputType(int i) {
        ILog.d("LiveRoalBean--当前身份--" + i);
        switch (i) {
            case 5:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER);
                break;

            case 1:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER_EXTENSION);

                break;
            case 4:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER);

                break;
            case 3:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER);

                break;
            case 2:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER_EXTENSION);
                break;
            default:
                conversationFragment.getMyExtension().setInputBarStyle(InputBar.Style.STYLE_CONTAINER);

                break;

        }

    }

    @Override
    public void editProcla(BaseResponse msg, String content) {
        IToast.show(this, getContext(), "群公告编辑成功");
        if (isshowProcla) {
            setLiveProcla(content);
            sendRoomTxMsg(content);
        } else {
            proclaRealte.setVisibility(View.GONE);

        }
    }

    private TRTCLiveRoom mLiveRoom;
    private int mRoomId = 0;

    private void initLiveRoom() {
        mLiveRoom = TRTCLiveRoom.sharedInstance(this);
        mLiveRoom.setDelegate(trtcLiveRoomDelegate);
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, "live-cdn.example");
        mLiveRoom.login(1400408311, SPManager.getUid() + "", GenerateTestUserSig.genTestUserSig(SPManager.getUid() + ""), config, new TRTCLiveRoomCallback.ActionCallback() {

            @Override
            public void onCallback(int code, String msg) {
                if (code == 0) {
                    //登录成功去设置信息
                    ILog.d("TRTC登录成功" + msg);
                    mLiveRoom.setSelfProfile(SPManager.getUserInfo().getNickname(), SPManager.getUserInfo().getAvatar(), new TRTCLiveRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {

                            if (code == 0) {
                                //设置信息成功去进入房间
                                ILog.d("TRTC设置个人信息成功" + msg);
                                VideoenterRoom();
                            }

                        }
                    });
                }
            }
        });
    }

    private boolean isshowProcla = true;

    private void VideoenterRoom() {

        mLiveRoom.enterRoom(mRoomId, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {

                if (code == 0) {

                    ILog.d("TRTC加入房间成功" + msg);
                    isEnterRoom = true;
                } else {
                    ILog.d("errorinfo" + msg + "--" + code + "--");
                    ToastUtils.showLong(msg + "--" + code);
                    VideoexitRoom();
                    finish();

                }

            }
        });
    }

    private void VideoexitRoom() {

        if (mLiveRoom != null && liveDetailBean != null && liveDetailBean.getData() != null) {
            mLiveRoom.stopPlay(21, liveDetailBean.getData().getFlvPlayUrl(), ancholId, null);
            mLiveRoom.exitRoom(null);
            isEnterRoom = false;
            mLiveRoom.logout(new TRTCLiveRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                }
            });

            ILog.d("TRTC开始退出房间VideoexitRoom");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySucess(PaySucessEvent paySucessEvent) {
        Activity activity = BBBApplication.mActivityManager
                .getTopActivity();
        if (activity instanceof CourseLiveActivity) {
            if (paySucessEvent.isSuccese()) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("ad_dtl_buy_suc").event("click").page("ad_dtl")
                        .addParameter("liveid", liveId + "").addParameter("contentType", liveBean.getData().getUfo().getContentType() + "").addParameter("content", liveBean.getData().getUfo().getContent())
                        .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());


                IToast.show(this, getContext(), "购买成功");
                if (!SPManager.isMobileBinding()) {
                    CounselorAddInfoActivity.launch(getContext(), getPage());
                }
            }
        }
    }

    public void showLinkWindow(String content) {

        webCourseliveAd.loadUrl(content);

        llCourseliveBottom.setVisibility(View.GONE);
        tvCourseliveBuy.setVisibility(View.GONE);
        tvCourseliveVip.setVisibility(View.GONE);
        tvCourseliveTitle.setText("");
        tvCourseliveStitle.setVisibility(View.GONE);
        tvCourselivePrice.setVisibility(View.GONE);
        showAnimAd();
    }

    public void showImImageview(Uri imageMessage) {
        if (liveBackImgDialog == null) {
            liveBackImgDialog = new LiveBackImgDialog(getContext());
        }
        liveBackImgDialog.show();
        Window dialogWindow = liveBackImgDialog.getWindow();

        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(attributes);

        liveBackImgDialog.getDownImg().setVisibility(View.GONE);
        ILog.d("imageMessage.getRemoteUri()--" + imageMessage);
        liveBackImgDialog.setDialogimg(imageMessage);
        liveBackImgDialog.getDialogimg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveBackImgDialog.cancel();
            }
        });
    }

    /**
     * 获取直播间UFO信息结果
     */
    @Override
    public void getLiveUFO(LiveUFOBean msg) {
        if (msg.getData().getUfo() != null && !TextUtils.isEmpty(msg.getData().getUfo().getIconUrl())) {

            liveBean = msg;
            if (llCourseliveUFO.getVisibility() != View.VISIBLE) {
                ivUFO.setVisibility(View.VISIBLE);
            }
            ivCourseliveShare.setVisibility(View.GONE);
            rlCourseliveTitle.setVisibility(View.GONE);
            llCourseliveBottom.setVisibility(View.GONE);
            Glider.loadInside(getContext(), ivUFO, msg.getData().getUfo().getIconUrl());
            judgeUfoState(msg);
        } else {
            ivUFO.setVisibility(View.GONE);
        }
    }


}
