package com.dalrivio.bbbang.ui.courselive.activity;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.LiveWxCodeBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.CustomMessageContent;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveCourseImAdapter;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRoomAdapter;
import com.dalrivio.bbbang.ui.courselive.fragment.LiveIntroduceFragment;
import com.dalrivio.bbbang.ui.courselive.fragment.RongLiveFragement;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.ui.courselive.widget.IMLVBLiveRoomListener;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MyCustomCountDownTimer;
import com.dalrivio.bbbang.utils.ScreenRecordUtils;
import com.dalrivio.bbbang.utils.ScreenShotUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.dialog.LiveAddWxDialog;
import com.dalrivio.bbbang.utils.dialog.LiveBackImgDialog;
import com.dalrivio.bbbang.utils.dialog.LiveProclaDialog;
import com.dalrivio.bbbang.utils.dialog.LiveRankingDialog;
import com.dalrivio.bbbang.utils.dialog.LiveRequestDialog;
import com.dalrivio.bbbang.utils.dialog.ScreenShotWarnDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.JsInterFaceWebview;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {

    private MyCustomCountDownTimer timer;


    private long currenttime;
    private int ori;
    PayPopupWindow popupWindow;
    private IMMessageMgr imMessageMgr;
    WxShareComponent wxShareComponent;
    private boolean isLivePlay;
    private long liveStartTime;//直播开始时间

    private String smallanchorurl;
    RongLiveFragement conversationFragment;
    private TXLivePlayer txLivePlayer;
    private LoadingDailog loadingDailog;
    private boolean isrequest;
    @BindView(R.id.tx_videoview)
    TXCloudVideoView txVideoview;//播放视频的view
    @BindView(R.id.view_courselive_black)
    View viewBlack;
    @BindView(R.id.ll_courselive_ufo)
    LinearLayout llCourseliveUFO;//UFO布局
    @BindView(R.id.iv_courselive_ufo)
    ImageView ivUFO;//UFO按钮
    @BindView(R.id.iv_courselive_ufoclose)
    ImageView ivClose;//UFO关闭
    @BindView(R.id.ll_courselive_share)
    LinearLayout llShare;
    @BindView(R.id.rl_courselive_title)
    RelativeLayout rlCourseliveTitle;
    @BindView(R.id.view_courselive_float)
    View viewFloat;
    @BindView(R.id.video_top_relate)
    RelativeLayout rlTopRelate;
    @BindView(R.id.tv_courselive_title)
    TextView tvCourseliveTitle;
    @BindView(R.id.tv_courselive_stitle)
    TextView tvCourseliveStitle;
    @BindView(R.id.tv_courselive_vip)
    TextView tvCourseliveVip;
    @BindView(R.id.tv_courselive_price)
    TextView tvCourselivePrice;
    @BindView(R.id.tv_courselive_buy)
    TextView tvCourseliveBuy;
    @BindView(R.id.vp_courselive)
    ViewPager vpcourselive;
    @BindView(R.id.ll_courselive_tab)
    MagicIndicator llCourseliveTab;
    @BindView(R.id.ll_courselive_bottom)
    LinearLayout llCourseliveBottom;
    @BindView(R.id.web_courselive_ad)
    JsInterFaceWebview webCourseliveAd;
    @BindView(R.id.iv_courselive_share)
    ImageView ivCourseliveShare;
    @BindView(R.id.iv_courselive_wx)
    ImageView ivCourseliveWx;
    @BindView(R.id.time_voice)
    TextView timeVoice;


    @BindView(R.id.voice_line)
    LinearLayout voiceLine;

    @BindView(R.id.video_bottom_laine)
    RelativeLayout videoBottomLaine;
    @BindView(R.id.back_relate)
    RelativeLayout backRelate;
    @BindView(R.id.full_screen_relate)
    RelativeLayout fullScreenRelate;
    private int count;

    private String imId;
    private String ancholId;

    private VipListBean.DataBean vipBean;
    private MaxCouponBean.DataBean pkgCoupon;
    private MaxCouponBean.DataBean vipCoupon;


    private static final int SKIP_SMALL = 101;
    //小窗口进入时间
    private long smallAnchorTime;

    LiveIntroduceFragment introduceFragment;

    List<Fragment> fragments;
    private boolean isbackfromsmall;

    private static final int REQUEST_PERMISSION = 0;
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    private boolean islianmai;
    private boolean ishavefocus;
    private boolean onResult = false;
    private boolean isLianmaiOpen;
    private boolean isproclaopen;
    private int time = 0;
    private boolean isvideostart = false;
    private boolean isenterIMgroup = false;
    private boolean isjingyin = false;
    private boolean isaujingyin = false;
    boolean isemoigshow = false;
    private boolean isEnterRoom = false;
    private int mRoomId = 0;
    boolean isqpfirst = false;
    private boolean ishowmenu = false;
    private boolean isLiveOpen = false;
    private boolean isshowProcla = true;
    boolean isShowAudienceToast = false;
    boolean isStop = false;
    boolean isTimeDownFinish = false;

    private LiveRoomAdapter adapter;
    private PopupWindow fullScrrenPopWindow;
    private LiveAddWxDialog liveAddWxDialog;
    private LiveBackImgDialog liveBackImgDialog;
    private LiveUFOBean liveBean;
    private LiveCourseImAdapter liveCourseImAdapter;
    private LiveProclaDialog liveProclaDialog;
    private LiveRankingDialog liveShareDialog;
    private Configuration mConfiguration;
    private TRTCLiveRoom mLiveRoom;
    private ScreenRecordUtils screenRecordUtils;
    private List<String> testlist;
    private CustomMessageContent.ContentJson ufoContentJson;
    private CustomMessageContent.ContentJson ufoData;


    /**
     * 界面切换适配器
     */
    class LiveViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public LiveViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            // The list is kept by reference, and getCount reads its size on every call. Changing
            // the list needs notifyDataSetChanged on this adapter.
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    LiveViewPagerAdapter viewPagerAdapter;

    /**
     * Each runnable is posted to its own main-looper handler, so removeCallbacks must be called on
     * that same handler. All three update views, which must happen on the main thread.
     */
    private Handler mhandler = new Handler(Looper.getMainLooper());
    // Shows the elapsed time since the live started, refreshed every second
    private final Runnable mrunable = new Runnable() {
        @Override
        public void run() {

            // Converts the start time to epoch milliseconds and divides the gap by 1000, so times1
            // gets whole seconds. For example, a start of 10:00:00 and a current time of 10:01:05
            // give 65000 ms, which passes 65. liveDetailBean and its data must be loaded before
            // this runnable is first posted.
            long timestamp = TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null));
            String elapsed = TimeUtils.times1((TimeUtils.getcurrenttimestamp() - timestamp) / 1000);
            // The next tick is queued before the text is set, and each run queues exactly one
            // more. Posting mrunable again while it is already running therefore doubles the
            // ticks, and only removeCallbacks on mhandler stops it.
            mhandler.postDelayed(mrunable, 1000);
            timeVoice.setText("" + elapsed);
        }
    };

    private Handler timeHandler = new Handler(Looper.getMainLooper());
    int audienceTime = 0;
    // Counts watched seconds, reports them every 5 seconds and shows a one-time toast after about 100 minutes
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // audienceTime counts only the seconds ticked in this activity. The stored online
            // seconds are added to it to give the total for this live.
            audienceTime++;
            if (audienceTimeBigRealte.getVisibility() == View.VISIBLE) {
                // Integer division floors to whole minutes, so 125 total seconds shows 2.
                audienceTimeWatch.setText("\u7d2f\u8ba1\u89c2\u770b"
                        + (SPManager.getonlineSecond("" + (liveDetailBean.getData().getLiveId() + SPManager.getUid()))
                        + audienceTime) / 60 + "\u5206\u949f");
            }
            timeHandler.postDelayed(this, 1000);
            // This fires on ticks 5, 10, 15 and so on. It sends the running total of stored
            // seconds plus this session's seconds, not the 5-second increment.
            if (audienceTime % 5 == 0) {
                mPresenter.liveReport(liveDetailBean.getData().getLiveId(),
                        SPManager.getonlineSecond("" + (liveDetailBean.getData().getLiveId() + SPManager.getUid()))
                        + audienceTime);
            }
            // The window is 100 to 101 minutes after liveStartTime. The toast can only appear if
            // this runnable is ticking during that minute, and the flag limits it to once per
            // activity instance.
            if (TimeUtils.getcurrenttimestamp() - liveStartTime > 6000000L
                    && TimeUtils.getcurrenttimestamp() - liveStartTime < 6060000L
                    && !isShowAudienceToast) {
                // Math.round on a float rounds half up, so 150 seconds gives 2.5, which becomes 3.
                // The minutes label above floors the same total to 2.
                IToast.show(CourseLiveActivity.this, getContext(),
                        "\u672c\u6b21\u76f4\u64ad,\u60a8\u5df2\u7d2f\u8ba1\u89c2\u770b"
                        + Math.round((SPManager.getonlineSecond("" + (liveDetailBean.getData().getLiveId() + SPManager.getUid()))
                        + audienceTime) / 60.0F)
                        + "\u5206\u949f,\n\u7ee7\u7eed\u52a0\u6cb9\u54e6");
                isShowAudienceToast = true;
            }
        }
    };

    private Handler requesthandler = new Handler(Looper.getMainLooper());
    // Ticks the co-host request timer; cancels the request after 60 seconds without a connection
    private final Runnable requestrunable = new Runnable() {
        @Override
        public void run() {
            // count only caps the wait. The shown duration comes from currenttime, which must be
            // set when the request starts.
            count++;
            String elapsed = TimeUtils.times1((TimeUtils.getcurrenttimestamp() - currenttime) / 1000);
            requesthandler.postDelayed(requestrunable, 1000);
            // count passes 60 on the 61st tick. The timeout applies only while the request is
            // still unanswered.
            if (count > 60 && !islianmai) {
                isrequest = false;
                requestdialog.cancel();
                // This must come after the postDelayed above, because it cancels the tick that was
                // just queued. Otherwise the loop keeps running after the timeout.
                requesthandler.removeCallbacks(requestrunable);
                liveRequestSmall.setVisibility(View.GONE);
                mlvbLiveRoom.sendRoomTextMsg("\u53d6\u6d88\u8fde\u9ea6", new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
                    @Override
                    public void onSuccess() {
                        ILog.e("mLivePusher--\u8fde\u9ea6\u8d85\u65f6\u6d88\u606f\u53d1\u9001\u6210\u529f");
                        IToast.show(CourseLiveActivity.this, getContext(), "\u8fde\u9ea6\u8bf7\u6c42\u8d85\u65f6");
                        // count goes back to 0 only when the cancel message is sent successfully.
                        count = 0;
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });
            } else if (islianmai && liveRequestSmall.getVisibility() == View.VISIBLE) {
                coeerctTime.setText("" + elapsed);
            } else {
                requestdialog.getRequesttime().setText("" + elapsed);
            }
        }
    };

    private LiveDetailBean liveDetailBean;

    @BindView(R.id.num_line)
    LinearLayout numLine;
    @BindView(R.id.munber_tv)
    TextView munberTv;
    @BindView(R.id.shuiyin_realte)
    RelativeLayout shuiyinRealte;
    @BindView(R.id.shuiyin_top1)
    TextView shuiyinTop1;
    @BindView(R.id.shuiyin_top2)
    TextView shuiyinTop2;
    @BindView(R.id.shuiyin_top3)
    TextView shuiyinTop3;
    @BindView(R.id.shuiyin_bottom1)
    TextView shuiyinBottom1;
    @BindView(R.id.shuiyin_bottom2)
    TextView shuiyinBottom2;
    @BindView(R.id.shuiyin_bottom3)
    TextView shuiyinBottom3;

    private LiveWxCodeBean liveWxCodeBean;
    private LiveRequestDialog requestdialog;

    private AndroidPermissions mPermissions;

    @BindView(R.id.live_request_small)
    LinearLayout liveRequestSmall;
    @BindView(R.id.coeerct_time)
    TextView coeerctTime;
    @BindView(R.id.coeerct_state)
    TextView coeerctState;

    private ScreenShotUtils screenShotUtils;
    private ScreenShotWarnDialog screenShotWarnDialog;


    @BindView(R.id.ranking_realte)
    RelativeLayout rankingRealte;
    @BindView(R.id.live_ufo_relate)
    RelativeLayout liveUfoRelate;
    @BindView(R.id.live_ufo_img)
    RoundAngleImageView liveUfoImg;
    @BindView(R.id.live_ufo_close)
    ImageView liveUfoClose;
    @BindView(R.id.live_ufo_title)
    TextView liveUfoTitle;
    @BindView(R.id.live_ufo_see)
    TextView liveUfoSee;

    @BindView(R.id.live_ufo_relate1)
    RelativeLayout liveUfoRelate1;
    @BindView(R.id.live_ufo_img1)
    RoundAngleImageView liveUfoImg1;
    @BindView(R.id.live_ufo_close1)
    ImageView liveUfoClose1;
    @BindView(R.id.live_ufo_title1)
    TextView liveUfoTitle1;
    @BindView(R.id.live_ufo_see1)
    TextView liveUfoSee1;

    @BindView(R.id.ranking_img)
    ImageView rankingImg;
    @BindView(R.id.ranking_index)
    TextView rankingIndex;
    @BindView(R.id.ranking_num)
    TextView rankingNum;
    @BindView(R.id.ranking_tv)
    TextView rankingTv;
    @BindView(R.id.ranking_share_tv)
    TextView rankingShareTv;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.show_rank_list)
    TextView showRankList;

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.full_screen_img)
    ImageView fullScreenImg;

    @BindView(R.id.procla_realte)
    RelativeLayout proclaRealte;
    @BindView(R.id.procla_icon)
    ImageView proclaIcon;
    @BindView(R.id.procla_control_img)
    ImageView proclaControlImg;
    @BindView(R.id.procla_tip)
    TextView proclaTip;
    @BindView(R.id.procla_tv)
    TextView proclaTv;

    @BindView(R.id.audience_time_small_realte)
    RelativeLayout audienceTimeSmallRealte;

    @BindView(R.id.audience_time_big_realte)
    RelativeLayout audienceTimeBigRealte;
    @BindView(R.id.audience_time_watch)
    TextView audienceTimeWatch;

    @BindView(R.id.audience_time_text)
    TextView audienceTimeText;

    @BindView(R.id.background_view)
    View backgroundView;
    @BindView(R.id.lianmai_room_recy)
    RecyclerView lianmaiRoomRecy;
    @BindView(R.id.live_course_imrecyc)
    RecyclerView liveCourseImrecyc;

    int liveId;
    private RankingBean rankingBean;

    /**
     * Tasks on this pool run off the main thread. Any view update from them has to be posted back
     * through a main-looper handler.
     */
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(4);

    @BindView(R.id.cover_img)
    ImageView coverImg;
}
