package com.dalrivio.bbbang.ui.courselive.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.CustomMessageContent;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveCourseImAdapter;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRoomAdapter;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.rong.MyConsultIMMessageItemProvider;
import com.dalrivio.bbbang.ui.rong.MyConsultReferenceMessageItemProvider;
import com.dalrivio.bbbang.ui.rong.MyConsultTXMessageItemProvider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.LiveFloatManage;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.SoftKeyBoardListener;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yhao.floatwindow.FloatWindow;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {
    WxShareComponent wxShareComponent;

    int liveId;
    private boolean ishowmenu = false;
    private boolean isLiveOpen = false;

    private LiveDetailBean liveDetailBean;
    private LiveUFOBean liveBean;
    private LiveRoomAdapter adapter;//数据Adapter

   private LiveCourseImAdapter liveCourseImAdapter;

    @BindView(R.id.cover_img)
    ImageView coverImg;//封面
    @BindView(R.id.full_screen_relate)
    RelativeLayout fullScreenRelate;

    @BindView(R.id.video_top_relate)
    RelativeLayout rlTopRelate;
    //水印相关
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
    //退出界面相关
    @BindView(R.id.back_relate)
    RelativeLayout backRelate;
    //连麦相关
    @BindView(R.id.lianmai_room_recy)
    RecyclerView lianmaiRoomRecy;
    @BindView(R.id.live_course_imrecyc)
    RecyclerView liveCourseImrecyc;//im列表
    @BindView(R.id.munber_tv)
    TextView munberTv;//在线人数
    @BindView(R.id.procla_realte)
    RelativeLayout proclaRealte;//公告
    @BindView(R.id.iv_courselive_wx)
    ImageView ivCourseliveWx;//微信
    @BindView(R.id.iv_courselive_ufo)
    ImageView ivUFO;//UFO
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_courselive);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //修改文本消息模板
        IContainerItemProvider.MessageProvider mMessageProvider = RongContext.getInstance().getMessageTemplate(TextMessage.class);
        // setType(1) is applied only when the registered provider is one of the custom classes.
        // Both providers are re-registered either way.
        if (mMessageProvider instanceof MyConsultTXMessageItemProvider) {
            ((MyConsultTXMessageItemProvider) mMessageProvider).setType(1);
            Log.e("---------->>>>>>>", " 进入到页面获取到的 messge is 自定义:   ");
        }



        IContainerItemProvider.MessageProvider imageMessageItemProvider = RongContext.getInstance().getMessageTemplate(ImageMessage.class);
        if (imageMessageItemProvider instanceof MyConsultIMMessageItemProvider){
            ((MyConsultIMMessageItemProvider) imageMessageItemProvider).setType(1);
        }

        RongIM.registerMessageTemplate(mMessageProvider);

       RongIM.registerMessageTemplate(imageMessageItemProvider);

        RongIM.registerMessageTemplate(new MyConsultReferenceMessageItemProvider());

        // If the intent has no "id" extra, liveId falls back to 0.
        liveId=getIntent().getIntExtra("id",0);
        connectImOnCreate();
        init(liveId);
        wxShareComponent =WxShareComponent.getInstance(this.getContext().getApplication());

        // The listener is registered globally through RongIM and can run off the main thread, so
        // every view update below is posted with runOnUiThread. It returns false whatever the
        // message type.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                if (message.getContent() instanceof TextMessage) {
                    ILog.d("TRTC接收到的消息" + ((TextMessage) message.getContent()).getContent());
                    // The adapter is created later in onCreate by initCourseImAdapter, so early
                    // messages are dropped while it is still null.
                    if (liveCourseImAdapter != null) {
                        liveCourseImAdapter.addMessage(message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                liveCourseImAdapter.notifyDataSetChanged();
                                liveCourseImrecyc.scrollToPosition(liveCourseImAdapter.getItemCount() - 1);
                            }
                        });
                    }
                } else if (message.getContent() instanceof ImageMessage) {
                    if (liveCourseImAdapter != null) {
                        liveCourseImAdapter.addMessage(message);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                liveCourseImAdapter.notifyDataSetChanged();
                                liveCourseImrecyc.scrollToPosition(liveCourseImAdapter.getItemCount() - 1);
                            }
                        });
                    }
                }

                ILog.d("ReceiveMessage11" + new Gson().toJson(message));
                // Only messages whose object name is exactly "BIN:TxtMsg" and whose content is a
                // CustomMessageContent are treated as room control messages. Their type picks the
                // action: 1 updates the online count, 6 sets or clears the announcement, 7 shows
                // the UFO panel and 8 hides it.
                if (message.getObjectName()!=null&&message.getObjectName().equals("BIN:TxtMsg")){
                    ILog.d("ReceiveMessage22" + new Gson().toJson(message)+"message.getObjectName()");
                    if (message.getContent() instanceof CustomMessageContent) {
                        CustomMessageContent.ContentJson json=((CustomMessageContent)message.getContent()).getContent();
                        ILog.d("ReceiveMessage33" + new Gson().toJson(json));
                        if (json!=null) {
                            if (json.getType()==1){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ILog.d("ReceiveMessage44" + json.getIncrNum());
                                        // The count comes from the message's incrNum field and
                                        // replaces the previous text.
                                        munberTv.setText(json.getIncrNum()+"人在线");
                                    }
                                });
                            }else if (json.getType() == 2) {
                                ILog.e("aaaa----" + liveId);
                                if (mPresenter != null) {
                                }
                            } else if (json.getType()==6){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                            ILog.d("ReceiveMessage"+json.getContent());
                                        // An empty or null announcement hides the announcement bar
                                        // instead of showing blank text.
                                        if (!TextUtils.isEmpty(json.getContent())){
                                            setLiveProcla(json.getContent());
                                        }else {
                                            proclaRealte.setVisibility(View.GONE);
                                        }
                                    }
                                });

                            }else if (json.getType()==7){
                                showUfoRelate(json);
                            }else if (json.getType()==8){
                                disMissUfoRealte();
                            }
                        }
                    }

                }
                return false;
            }
        });
        mMiniPlayerViewState = 2;

        initCourseImAdapter();
        initKeyBoadListen();
        // Three seconds after opening, the back bar is always hidden. The full-screen bar is
        // hidden only if the live has started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissBackRelate();
                if (isLiveOpen){
                    dismissfullScreenRelate();
                }
                ishowmenu = true;
            }
        }, 3000);
        ILog.d("CourseLiveActivityonCreate");
        // An existing "livefloat" window is dismissed on entering the room, so the floating player
        // and this screen are not shown together.
        if (FloatWindow.get("livefloat")!=null){
            LiveFloatManage.getInstance().disMissFloat();
        }
        UmengHelper.event100110(liveId,getFrom());
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder()
                        .event("show")
                        .element("bb_live_show")
                        .page("ad_dtl")
                        .addParameter("live_id", "" + liveId)
                        .addParameter("source_page", ""+getFrom())
                        .source(getPage())
                        .create()
        );

    }

    /**
     * Maps the "source" extra to an analytics code: home_live is 1, banner_live is 2 and sku_live
     * is 3. A missing or unknown source gives 4.
     */
    private int getFrom(){
        String source=getIntent().getStringExtra("source");
        if (source!=null&&source.equals("home_live")){
            return 1;
        }else if (source!=null&&source.equals("banner_live")){
            return 2;
        }else if (source!=null&&source.equals("sku_live")){
            return 3;
        }
        return 4;
    }

    private void initKeyBoadListen(){
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ILog.d("显示" + height);
                // While the keyboard is up, both floating icons are hidden so they do not cover
                // the input.
                ivCourseliveWx.setVisibility(View.GONE);
                ivUFO.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                ILog.d("隐藏 " + height);

                // Icons are restored 100 ms after the keyboard closes. The WeChat icon needs the
                // QR flag to be 1 and a non-empty icon URL. The UFO icon needs a UFO entry with a
                // non-empty icon URL.
                new Handler().postDelayed(() -> {
                    if (liveDetailBean!=null&&liveDetailBean.getData().getIsShowQrcode()==1
                            &&!TextUtils.isEmpty(liveDetailBean.getData().getWxIcon())) {
                        ivCourseliveWx.setVisibility(View.VISIBLE);
                    }
                    if (liveBean!=null&&liveBean.getData().getUfo()!=null
                            &&!TextUtils.isEmpty(liveBean.getData().getUfo().getIconUrl())) {
                        ivUFO.setVisibility(View.VISIBLE);
                    }
                },100);
            }
        });
    }
    private void initCourseImAdapter(){
        liveCourseImAdapter=new LiveCourseImAdapter(this.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        liveCourseImrecyc.setLayoutManager(layoutManager);
        liveCourseImrecyc.setAdapter(liveCourseImAdapter);
    }

    private void initRoom() {
        adapter = new LiveRoomAdapter(getContext());
        lianmaiRoomRecy.setVisibility(View.VISIBLE);
        // The mic-link grid is centred with a fixed 130dp height and 20dp side margins, and shows
        // three columns.
        RelativeLayout.LayoutParams lllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(130));
        lllp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lllp.leftMargin = DensityUtil.dp2px(20);
        lllp.rightMargin = DensityUtil.dp2px(20);
        lianmaiRoomRecy.setLayoutParams(lllp);
        // The cover is sized to a 16:9 frame of the full screen width. For example, a width of
        // 1080 gives 1080 * 9 / 16f = 607.5, truncated to 607.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f));
        coverImg.setLayoutParams(layoutParams);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        lianmaiRoomRecy.setLayoutManager(gridLayoutManager);
        lianmaiRoomRecy.setAdapter(adapter);

        adapter.setItemClickListen((data, position) -> {

        });
    }

    public void hideShuiyinRelate(){
        shuiyinRealte.setVisibility(View.GONE);
    }

    /**
     * All six watermark labels show the same user name.
     */
    public void showShuiyinRelate(String userName){
        shuiyinRealte.setVisibility(View.VISIBLE);
        ScreenSizeChange.changeVideo(shuiyinRealte);
        shuiyinTop1.setText(userName);
        shuiyinTop2.setText(userName);
        shuiyinTop3.setText(userName);
        shuiyinBottom1.setText(userName);
        shuiyinBottom2.setText(userName);
        shuiyinBottom3.setText(userName);
    }


    private void showBackRealte(){
        backRelate.setVisibility(View.VISIBLE);
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(backRelate, "translationY", DensityUtil.dp2px(-40), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(scaleDown);
        animatorSet.start();
        // This auto-hides the bar after 3 s. The visibility check skips the hide if the bar was
        // already dismissed in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (backRelate.getVisibility() == View.VISIBLE) {
                    dismissBackRelate();
                }
            }
        }, 3000);
    }

    private void showfullScreenRealte(){
        fullScreenRelate.setVisibility(View.VISIBLE);
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(fullScreenRelate, "translationY",  DensityUtil.dp2px(40) ,0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(scaleDown);
        animatorSet.start();
        ILog.d("video_top_relate显示了fullScreenRelate");
        // This auto-hides after 3 s, but only while the bar is still VISIBLE, so a manual dismiss
        // is not repeated.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fullScreenRelate.getVisibility() == View.VISIBLE) {
                    dismissfullScreenRelate();
                }
            }
        }, 3000);
    }

    /**
     * The bar slides up 40dp over 600 ms and is set GONE only after the same 600 ms, so the view
     * stays visible until the animation ends. ishowmenu is set at once, not after the delay.
     */
    private void dismissBackRelate(){
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(backRelate, "translationY", 0, DensityUtil.dp2px(-40));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(scaleDown);
        animatorSet.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backRelate.setVisibility(View.GONE);
            }
        }, 600);
        ishowmenu = true;
    }

    /**
     * This mirrors dismissBackRelate but slides down by 40dp. The view becomes GONE after the 600
     * ms animation.
     */
    private void dismissfullScreenRelate(){
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(fullScreenRelate, "translationY", 0, DensityUtil.dp2px(40));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.playSequentially(scaleDown);
        animatorSet.start();
        ILog.d("video_top_relate隐藏了fullScreenRelate");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fullScreenRelate.setVisibility(View.GONE);
            }
        }, 600);
        ishowmenu = true;
    }

    private void closelianmai() {
        lianmaiRoomRecy.setVisibility(View.GONE);
    }

    /**
     * For Type 0, rtType stays 0 unless the URL does not start with "rtmp" and ends with "flv",
     * which gives 1. Any other Type always gives 5. With Type 0 a null url throws before
     * setVideoView is reached.
     */
    private void startPlayer(String url, int Type) {
        int rtType = 0;
        ILog.e("mLivePusher--playurl" + url);
        if (Type == 0) {
            if (!url.startsWith("rtmp")) {
                if (url.endsWith("flv")) {
                    rtType = 1;
                }
            }
        } else {
            ILog.e("mLivePusher--当前拉流类型PLAY_TYPE_LIVE_RTMP_ACC");
            rtType = 5;
        }
        setVideoView(url, rtType, Type);
    }

    private void init(int liveId) {
        // Profile data is fetched only when the cached user info, nickname or avatar is missing. A
        // failure is ignored and leaves the cache unchanged.
        if (SPManager.getUserInfo() == null || TextUtils.isEmpty(SPManager.getUserInfo().getNickname()) || TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
            UserInfoSubscribe.getVipInfo(new OnSuccessAndFaultListener<MainUserVipBean>() {
                @Override
                public void onSuccess(MainUserVipBean mainUserVipBean) {
                    SPManager.saveUserInfo(mainUserVipBean.getData().getUserInfo());
                }

                @Override
                public void onFault(int errorType, String errorMsg) {

                }
            });
        }
        // mPresenter is assigned here, after the IM connection starts. Code that runs earlier has
        // to allow for it being null.
        mPresenter = new CourseLivePresenter(this, getContext());
        mPresenter.getLiveDetail(liveId);
        mPresenter.PeopleJoin(liveId);
    }


}
