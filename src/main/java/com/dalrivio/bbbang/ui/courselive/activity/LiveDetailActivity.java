/*
 * Shows a live session's detail page and switches its layout on the status the presenter returns:
 * not started (countdown, booking and buy panel), live (hand-off to the live room or the buy
 * panel), or ended. onCreate reads the live id from the Intent and asks LiveDetailPresenter for
 * the detail. The presenter answers through the LiveDetailView callbacks getLiveDetail,
 * rankinglist, liveyuyue and liveEnd. The detail bean stored by getLiveDetail is the shared state
 * that the click handlers, share building, the end-live dialog and the start-live permission check
 * all read. A countdown timer and a pay-success event both trigger a fresh detail request, so the
 * whole layout is rebuilt from new data.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.bean.LiveShareBean;
import com.dalrivio.bbbang.ui.courselive.presenter.LiveDetailPresenter;
import com.dalrivio.bbbang.ui.courselive.view.LiveDetailView;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.Base64Utils;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.dialog.LiveCanelDialog;
import com.dalrivio.bbbang.utils.dialog.LiveRankingDialog;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePlayer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own LiveDetailView, so the presenter built in init calls back into the
 * methods below; views are bound with ButterKnife fields.
 */
public class LiveDetailActivity extends BaseActivity<LiveDetailView, LiveDetailPresenter> implements LiveDetailView {

    /**
     * Taken from the "id" Intent extra, or 0 when absent; reused for every reload, the pay popup
     * and the live-room hand-off.
     */
    private int live_id;

    @BindView(R.id.video_frame) WebView webView;
    @BindView(R.id.munber_tv) TextView munberTv;

    @BindView(R.id.video_relate) RelativeLayout videoRelate;
    @BindView(R.id.full_line) RelativeLayout fullLine;
    @BindView(R.id.full_screen_img) ImageView fullScreenImg;

    @BindView(R.id.background_view) View backgroundView;
    @BindView(R.id.cover_img) ImageView coverImg;
    @BindView(R.id.end_tv) TextView endTv;

    @BindView(R.id.num_line) LinearLayout numLine;
    @BindView(R.id.live_detail_name) TextView liveDetailName;
    @BindView(R.id.live_detail_time) TextView liveDetailTime;


    @BindView(R.id.live_detail_ercode_relate) RelativeLayout liveDetailErcodeRelate;
    @BindView(R.id.live_detail_ercode) ImageView liveDetailErcode;
    @BindView(R.id.live_detail_savecode) ImageView liveDetailSavecode;

    @BindView(R.id.live_detail_ercodetv) TextView liveDetailErcodetv;
    @BindView(R.id.live_detail_starttime) TextView liveDetailStarttime;
    @BindView(R.id.live_yuyue_num) TextView liveYuyueNum;

    @BindView(R.id.live_detail_author) CircleImageView liveDetailAuthor;
    @BindView(R.id.live_detail_author_name) TextView liveDetailAuthorName;
    @BindView(R.id.live_detail_author_title) TextView liveDetailAuthorTitle;

    @BindView(R.id.live_detail_open_line) LinearLayout liveDetailOpenLine;
    @BindView(R.id.live_detail_open_img) ImageView liveDetailOpenImg;
    @BindView(R.id.live_detail_open_tv) TextView liveDetailOpenTv;
    @BindView(R.id.live_detail_introl) TextView liveDetailIntrol;

    @BindView(R.id.yuyue_line) RelativeLayout yuyueLine;
    @BindView(R.id.yuyue_tv) TextView yuyueTv;

    @BindView(R.id.day_tv) TextView dayTv;
    @BindView(R.id.hour_tv) TextView hourTv;
    @BindView(R.id.min_tv) TextView minTv;
    @BindView(R.id.sec_tv) TextView secTv;

    @BindView(R.id.top_line) LinearLayout topLine;

    @BindView(R.id.share_img) ImageView shareImg;
    @BindView(R.id.back_img) ImageView backImg;

    @BindView(R.id.video_jieshao_tv) TextView videoJieshaoTv;
    @BindView(R.id.ranking_realte) RelativeLayout rankingRealte;
    @BindView(R.id.procla_realte) RelativeLayout proclaRealte;
    @BindView(R.id.procla_tv) TextView proclaTv;
    @BindView(R.id.ranking_img) ImageView rankingImg;

    @BindView(R.id.ranking_index) TextView rankingIndex;
    @BindView(R.id.ranking_num) TextView rankingNum;
    @BindView(R.id.ranking_share_tv) TextView rankingShareTv;
    @BindView(R.id.procla_control_img) ImageView proclaControlImg;
    @BindView(R.id.show_rank_list) TextView showRankList;

    @BindView(R.id.member_live_bt) RelativeLayout memberLiveRelate;
    @BindView(R.id.member_live_buyed_tv)TextView memberLiveBuyed;
    @BindView(R.id.member_live_buy_line) LinearLayout memberLiveLine;

    @BindView(R.id.live_bottom_line) LinearLayout liveBottomLine;
    @BindView(R.id.start_live_bt) TextView startLiveBt;
    @BindView(R.id.stop_live_bt) TextView stopLiveBt;
    @BindView(R.id.member_live_price) TextView memberLivePrice;

    WebSettings settings;
    //直播模块相关
    private TXLivePlayer txLivePlayer;
    private String url;
    /**
     * Null until the first getLiveDetail callback; the share, booking, end-live and start-live
     * paths all dereference it.
     */
    private LiveDetailBean liveDetailBean;
    /**
     * Last ranking result, stored even when null; showRankDialog reads it, so the dialog shows
     * whatever arrived most recently.
     */
    private RankingBean rankingBean;
    private Configuration mConfiguration;
    private int ori;

    /**
     * Toggle for the intro text, flipped on each tap of the open line; it starts false.
     */
    boolean isintrolOPen = false;
    /**
     * Toggle for the proclamation text, flipped on each tap of its control image; it starts false.
     */
    private boolean isproclaopen;
    /**
     * Created on first use and reused, so each later show only refreshes its contents.
     */
    private LiveRankingDialog liveShareDialog;
    /**
     * At most one countdown is kept; setLiveBotton cancels the old one before replacing it and
     * onDestroy cancels the last one.
     */
    private CountDownTimer timer;
    private LiveCanelDialog dialog;
    /**
     * Set only when the live is paid and not yet bought; otherwise it stays 0.0 and that is what
     * the pay popup receives.
     */
    private double memberlivePrice;
    private AndroidPermissions mPermissions;
    /**
     * Request code passed to AndroidPermissions when camera, microphone or phone-state access is
     * missing.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    private MaxCouponBean.DataBean pkgCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_live);
        // Views must be bound before init runs, because the presenter's callbacks write straight
        // into these fields.
        ButterKnife.bind(this);
        // Sets the mini-player state field, inherited from the base activity, to its closed
        // constant while this page is shown.
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_CLOSED;

        ILog.d("liteav sdk version is : " + TXLiveBase.getSDKVersionStr());

        // Defaults to 0 when the caller passed no "id" extra; the request is still sent with that
        // value.
        live_id = getIntent().getIntExtra("id", 0);
        init(live_id);
        mConfiguration = this.getResources().getConfiguration();
        ori = mConfiguration.orientation;
    }

    /**
     * Creates the presenter and at once requests the detail; nothing is shown until getLiveDetail
     * is called back.
     */
    private void init(int id) {
        mPresenter = new LiveDetailPresenter(this, getContext());
        mPresenter.getLiveDetail(id);
    }

    /**
     * Static starter; the "source" extra is written here but not read anywhere in this class.
     */
    public static void lunch(Context context, String source, int id) {
        Intent intent = new Intent(context, LiveDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Shows the booking bar and counts down to the start time, given as milliseconds from now;
     * when the countdown ends the detail is requested again, so the page rebuilds itself for the
     * new status.
     */
    public void setLiveBotton(long mis) {
        yuyueLine.setVisibility(View.VISIBLE);
        // A reload builds a new countdown, so the one still running is cancelled first.
        if (timer != null) {
            timer.cancel();
        }
        // Once the start time has passed but the live is still not started there is nothing to
        // count down, and reloading at once would only bring the same status back.
        if (mis <= 0) {
            return;
        }

        // Ticks every 1000 ms, counting down from the start time minus now.
        timer = new CountDownTimer(mis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole days, hours, minutes and seconds by
                // subtracting each larger unit first; e.g. 90,061,000 ms gives 1 day, 1 hour, 1
                // minute and 1 second.
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long min = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                long sec = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - min * (1000 * 60)) / 1000;
                // Values below 10 get a leading zero, so 1 shows as "01"; a day count of 100 or
                // more prints in full.
                dayTv.setText(day < 10 ? "0" + day + "" : day + "");
                hourTv.setText(hour < 10 ? "0" + hour + "" : hour + "");
                minTv.setText(min < 10 ? "0" + min + "" : min + "");
                secTv.setText(sec < 10 ? "0" + sec + "" : sec + "");
            }

            @Override
            public void onFinish() {
                // The booking bar is hidden before the reload so it does not keep showing zeros
                // while the request is pending.
                yuyueLine.setVisibility(View.GONE);
                mPresenter.getLiveDetail(live_id);
            }
        };
        timer.start();
    }

    @Override
    public void getLiveDetail(LiveDetailBean liveDetailBean) {
        // A view permission of 0 shows a toast and closes the page before any state is stored, so
        // the click handlers never see this bean.
        if (liveDetailBean.getData().getViewPermission() == 0) {
            IToast.show("没有观看权限");
            finish();
            return;
        }
        this.liveDetailBean = liveDetailBean;
        // Stores the interaction font size for later screens: half the server's pixel value, or 14
        // when the server sends 0; e.g. 28 becomes 14.
        SPManager.setTxsize(liveDetailBean.getData().getInteractionFontSizeByTypePx() == 0 ? 14 : this.liveDetailBean.getData().getInteractionFontSizeByTypePx() / 2);
        setWebData(liveDetailBean.getData().getDetail());

        // The end QR block appears only when the flag is 1 and an image URL is present; otherwise
        // it keeps its layout default.
        if (liveDetailBean.getData().getEndIsQrcode() == 1) {
            if (!TextUtils.isEmpty(liveDetailBean.getData().getEndQrcodeImg())) {
                liveDetailErcodeRelate.setVisibility(View.VISIBLE);
                liveDetailErcodetv.setText(this.liveDetailBean.getData().getEndQrcodeWxtitle());
                Glide.with(getContext())
                        .load(this.liveDetailBean.getData().getEndQrcodeImg())
                        .into(liveDetailErcode);
                //保存二维码
                liveDetailSavecode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves the QR image through Glide under a time-stamped name; on success
                        // it calls Lazy.toWeChatScaner, and on failure it shows a retry toast.
                        ImageUtils.
                                saveBitmapWithGlide(
                                        getContext(),
                                        LiveDetailActivity.this.liveDetailBean.getData().getEndQrcodeImg(),
                                        "live_qrcode_" + System.currentTimeMillis(),
                                        new OnSaveFileCallBack() {
                                            @Override
                                            public void onSaveSuccess(String path) {
                                                Lazy.toWeChatScaner(LiveDetailActivity.this.getContext());
                                            }

                                            @Override
                                            public void onFailure(int code, String msg) {
                                                IToast.show("图片保存失败，请重试");
                                            }
                                        });
                    }
                });
            }

        }

        // Status 1 is not started, 2 is live and 3 is ended; any other value leaves the page at
        // its layout defaults apart from the web detail and QR block.
        switch (liveDetailBean.getData().getLiveStatus()) {
            case 1://未开播

                //直播未开始，压住播放器，显示预约按钮
                yuyueLine.setVisibility(View.VISIBLE);
                fullLine.setVisibility(View.GONE);
                Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());

                // A user who has already booked gets the booked look straight away, which also
                // sends the booking-success analytics event.
                if (liveDetailBean.getData().getUserInfo().getIsYue() == 1) {
                    yuyueed();
                }

                //查看是否为会员直播
                if (liveDetailBean.getData().getPaid() == 1) {
                    memberLiveRelate.setVisibility(View.VISIBLE);
                    //是否已经购买
                    if (liveDetailBean.getData().getPayStatus() == 1) {//已购买就不显示价格了
                        // A bought paid live hides the price and books automatically; the
                        // liveyuyue callback then marks the booking and shows a toast, so this
                        // runs on every reload of a bought, unstarted live.
                        memberLiveLine.setVisibility(View.GONE);
                        memberLiveBuyed.setVisibility(View.VISIBLE);
                        memberLiveRelate.setEnabled(false);
                        mPresenter.liveyuyue(liveDetailBean.getData().getLiveId());
                    } else {
                        //没购买显示价格
                        memberlivePrice = liveDetailBean.getData().getPaidPrice();
                        memberLiveRelate.setEnabled(true);
                        memberLiveLine.setVisibility(View.VISIBLE);
                        memberLiveBuyed.setVisibility(View.GONE);
                        memberLivePrice.setText(liveDetailBean.getData().getPaidPrice() + "元");
                    }
                }

                setWebData(liveDetailBean.getData().getDetail());
                // Start time minus now, in milliseconds; a zero or negative difference reaches
                // setLiveBotton, which keeps the booking bar but starts no countdown.
                long time = TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null));
                long now = TimeUtils.getcurrenttimestamp();
                setLiveDate(liveDetailBean);
                setLiveBotton(time - now);

                // The anchor sees the start and stop buttons even before the live starts.
                if (liveDetailBean.getData().getIsAnchor() == 1) {
                    liveBottomLine.setVisibility(View.VISIBLE);
                    startLiveBt.setVisibility(View.VISIBLE);
                    stopLiveBt.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(liveDetailBean.getData().getProclamation())) {
                    proclaRealte.setVisibility(View.VISIBLE);
                    proclaTv.setSelected(true);
                    // Posted so the line count is read after layout; by then the text set below is
                    // in place, so one line hides the expand control and more lines are folded to
                    // a single selected line.
                    proclaTv.post(new Runnable() {
                        @Override
                        public void run() {
                            ILog.d("getLineCount--" + proclaTv.getLineCount() + "--");
                            if (proclaTv.getLineCount() == 1) {
                                proclaControlImg.setVisibility(View.INVISIBLE);
                            } else {
                                proclaTv.setSingleLine(true);
                                proclaTv.setSelected(true);
                            }
                        }
                    });
                    proclaTv.setText(liveDetailBean.getData().getProclamation());
                }
                // The ranking panel shows only when ranking is on; the request's result arrives
                // through rankinglist.
                if (liveDetailBean.getData().getIsRanking() == 1) {
                    rankingRealte.setVisibility(View.VISIBLE);
                    mPresenter.getRankingList(liveDetailBean.getData().getLiveId());
                } else {
                    rankingRealte.setVisibility(View.GONE);
                }
                break;
            case 2://直播中
                // Live now: the cover still loads, but what follows depends on whether the user is
                // the anchor and whether a paid live was bought.
                Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
                yuyueLine.setVisibility(View.GONE);
                setLiveDate(liveDetailBean);
                if (liveDetailBean.getData().getIsAnchor() == 1) {
                    fullLine.setVisibility(View.GONE);
                    liveBottomLine.setVisibility(View.VISIBLE);
                    startLiveBt.setVisibility(View.VISIBLE);
                    stopLiveBt.setVisibility(View.VISIBLE);
                    yuyueLine.setVisibility(View.GONE);
                    Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
                } else {
                    //付费直播
                    if (liveDetailBean.getData().getPaid() == 1) {
                        //未购买
                        if (liveDetailBean.getData().getPayStatus() == 0) {
                            // A viewer who has not bought a paid live stays on this page with the
                            // full-screen icon and count hidden and the buy panel shown.
                            fullScreenImg.setVisibility(View.GONE);
                            numLine.setVisibility(View.GONE);
                            memberlivePrice = liveDetailBean.getData().getPaidPrice();
                            memberLiveRelate.setVisibility(View.VISIBLE);
                            memberLiveRelate.setEnabled(true);
                            memberLiveLine.setVisibility(View.VISIBLE);
                            memberLiveBuyed.setVisibility(View.GONE);
                            memberLivePrice.setText(liveDetailBean.getData().getPaidPrice() + "元");
                        } else {
                            //进入直播间
                            CourseLiveActivity.launch(getContext(), getPage(), live_id);
                            finish();
                        }
                    } else {
                        //直播间
                        CourseLiveActivity.launch(getContext(), getPage(), live_id);
                        finish();
                    }
                }
                break;
            case 3://直播已结束
                // Ended: the tail image, end text and total viewer count are shown, and booking is
                // hidden.
                Glider.loadCrop(getContext(), coverImg, liveDetailBean.getData().getCoverUrl());
                //直播已结束，展示直播回放尾图
                yuyueLine.setVisibility(View.GONE);
                fullLine.setVisibility(View.VISIBLE);
                fullScreenImg.setVisibility(View.GONE);
                endTv.setVisibility(View.VISIBLE);
                backgroundView.setVisibility(View.VISIBLE);
                munberTv.setText(liveDetailBean.getData().getTotalNum() + "");
                setLiveDate(liveDetailBean);
                // The anchor gets a single disabled, greyed stop button labelled as ended; other
                // viewers see no bottom bar.
                if (liveDetailBean.getData().getIsAnchor() == 1) {
                    liveBottomLine.setVisibility(View.VISIBLE);
                    startLiveBt.setVisibility(View.GONE);
                    stopLiveBt.setVisibility(View.VISIBLE);
                    stopLiveBt.setText("直播已结束");
                    stopLiveBt.setTextColor(ContextCompat.getColor(getContext(), R.color.white0));
                    stopLiveBt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner3_bg_ccc));
                    stopLiveBt.setEnabled(false);
                } else {
                    liveBottomLine.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fills the shared info block; the start time is parsed once and formatted twice, by times10
     * and times11, for the two different labels.
     */
    private void setLiveDate(LiveDetailBean bean) {
        //直播信息
        long time = TimeUtils.dateToStamp(TimeUtils.getDateStr(bean.getData().getStartTime(), null));
        liveDetailStarttime.setText(TimeUtils.times10(time));
        liveYuyueNum.setText(bean.getData().getSubscribeNum() + "人已预约");
        liveDetailName.setText(bean.getData().getTitle());
        liveDetailTime.setText(TimeUtils.times11(time));

        // Empty or null intro text hides both the text and its expand row, so the toggle cannot be
        // reached.
        if (bean.getData().getDetailText() != null && !TextUtils.isEmpty(bean.getData().getDetailText())) {
            liveDetailIntrol.setVisibility(View.VISIBLE);
            liveDetailIntrol.setText(bean.getData().getDetailText());
        } else {
            liveDetailIntrol.setVisibility(View.GONE);
            liveDetailOpenLine.setVisibility(View.GONE);
        }

        Glide.with(getContext())
                .load(bean.getData().getGuestAvatar())
                .into(liveDetailAuthor);
        liveDetailAuthorName.setText(bean.getData().getGuestName());
        liveDetailAuthorTitle.setText(bean.getData().getGuestTitle());
    }

    @Override
    public void rankinglist(RankingBean bean) {
        this.rankingBean = bean;
        if (bean != null) {
            if (bean.getData().getLivePullUserRankingInfoVO() != null) {
                if (bean.getData().getLivePullUserRankingInfoVO().getIndex() == 999) {
                    rankingImg.setVisibility(View.INVISIBLE);
                    rankingIndex.setVisibility(View.GONE);
                    rankingNum.setText("邀请好友来看直播吧");
                } else {
                    rankingImg.setVisibility(View.VISIBLE);
                    rankingIndex.setText("第" + bean.getData().getLivePullUserRankingInfoVO().getIndex() + "名");
                    rankingNum.setText("已邀请" + bean.getData().getLivePullUserRankingInfoVO().getPullNewUserNum() + "人");
                }
            }
        }
    }

    /**
     * Shows the ranking dialog, then fills the user's own row; an index of 999 or 0, or no user
     * info at all, falls back to the no-rank row.
     */
    private void showRankDialog(RankingBean bean) {
        if (liveShareDialog == null) {
            liveShareDialog = new LiveRankingDialog(getContext());
        }
        liveShareDialog.show();
        //查看是否有当前用户排名信息
        if (bean != null && bean.getData().getLivePullUserRankingInfoVO() != null) {
            if (bean.getData().getLivePullUserRankingInfoVO().getIndex() == 999) {
                //查看是否即没排名也没有奖励资格
                setrankingDate();
            } else if (bean.getData().getLivePullUserRankingInfoVO().getIndex() == 0) {
                setrankingDate();
            } else {
                liveShareDialog.getMaininfoRelate().setVisibility(View.VISIBLE);
                // The profile avatar and nickname are used only when the matching Wx field is
                // empty.
                if (!TextUtils.isEmpty(bean.getData().getLivePullUserRankingInfoVO().getWxAvatar())) {
                    liveShareDialog.setMainInfoHead(bean.getData().getLivePullUserRankingInfoVO().getWxAvatar());
                } else {
                    liveShareDialog.setMainInfoHead(bean.getData().getLivePullUserRankingInfoVO().getAvatar());
                }

                if (!TextUtils.isEmpty(bean.getData().getLivePullUserRankingInfoVO().getWxName())) {
                    liveShareDialog.setMainInfoSharetv(bean.getData().getLivePullUserRankingInfoVO().getWxName() + " 邀请");
                } else {
                    liveShareDialog.setMainInfoSharetv(bean.getData().getLivePullUserRankingInfoVO().getNickname() + " 邀请");
                }

                liveShareDialog.setMainInfoIndex(bean.getData().getLivePullUserRankingInfoVO().getIndex());
                liveShareDialog.setMainInfoSharetv1(bean.getData().getLivePullUserRankingInfoVO().getPullNewUserNum());
            }
        } else {
            setrankingDate();
        }

        // No ranking yet, or a null or empty list, leaves the dialog's list as it was.
        if (bean != null && bean.getData().getLivePullUserRankingList() != null) {
            if (bean.getData().getLivePullUserRankingList().size() > 0) {
                liveShareDialog.setRankingList(bean.getData().getLivePullUserRankingList());
            }
        }
    }

    /**
     * No-rank layout: the personal row stays visible, but its index, head and first three share
     * texts are hidden and only the fourth text is shown.
     */
    private void setrankingDate() {
        liveShareDialog.getMaininfoRelate().setVisibility(View.VISIBLE);
        liveShareDialog.getMainInfoIndex().setVisibility(View.GONE);
        liveShareDialog.getMainInfoHead().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv1().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv2().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv3().setVisibility(View.VISIBLE);
    }

    /**
     * Marks the live as booked: it sends the success event, then disables the booking button and
     * greys it, so a second tap is not possible.
     */
    private void yuyueed() {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("result")
                .element("live_dtl_order_suc")
                .addParameter("liveid", liveDetailBean.getData().getLiveId()+"")
                .create());
        yuyueTv.setText("已预约");
        yuyueTv.setEnabled(false);
        yuyueTv.setBackground(getResources().getDrawable(R.drawable.corner0_bg_bbb));
    }

    @Override
    public void liveyuyue(BaseResponse response) {
        yuyueed();
        ToastUtil.showToast(getContext(), "预约成功");
    }

    @Override
    public void liveEnd(BaseResponse response) {
        ToastUtil.showToast(getContext(), "直播已结束");
        finish();
    }

    /**
     * Wraps the detail HTML in a minimal page and loads it; each call also resets the long-press
     * handler and the zoom settings.
     */
    public void setWebData(String html) {
        //长按图片时提示保存到本地
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hits open the save prompt; other long presses return false so the
                // WebView handles them as usual.
                final WebView.HitTestResult htr = webView.getHitTestResult();
                //根据内容类型进行筛选
                if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        htr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //获取图片的路径
                                    String picUrl = htr.getExtra();
                                    // The download runs on a new thread because network access on
                                    // the main thread throws on Android; results come back as
                                    // toasts.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            url2bitmap(picUrl);
                                        }
                                    }).start();
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    builder.create().show();
                    return true;
                }
                return false;
            }
        });
        settings = webView.getSettings();
        settings.setSupportZoom(true);   //是否可以缩放
        // Text is shown at 90% of normal size, with zoom support turned on.
        settings.setTextZoom(90);
        // A null detail becomes an empty body, so the page still loads as a blank document.
        if (html == null) {
            html = "";
        }
        // The detail is passed as a format argument, not as the format string, so a % inside it is
        // not read as a format sign.
        html = String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">body{" +
                "  padding-left: 5px;       " +
                "padding-right: 5px;       " +
                "padding-top: 0px;       " +
                "padding-bottom: 0px;}" +
                "</style></head>" +
                "<body>%s</body>\n" +
                "</html>", html);
        // A null base URL means relative links in the detail have no base to resolve against.
        webView.loadDataWithBaseURL(null, WebUtils.getHtmlContent(html), "text/html", "UTF-8", null);
    }

    /**
     * Downloads an image URL, decodes it and writes it as JPEG into a folder on external storage;
     * it must run off the main thread, and it reports the outcome through toasts posted to the UI
     * thread.
     */
    public void url2bitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL pictureUrl = new URL(url);
            // 获得连接
            URLConnection conn = pictureUrl.openConnection();
            // 获取内容大小
            int picSize = ((HttpURLConnection) conn).getContentLength();
            // getContentLength has already opened the connection, so this connect call has no
            // further effect.
            conn.connect();
            // 得到输入流
            InputStream inputStream = conn.getInputStream();
            try {
                //以流的方式创建图片，长度未知时使用默认缓冲区
                BufferedInputStream bis = picSize > 0
                        ? new BufferedInputStream(inputStream, picSize)
                        : new BufferedInputStream(inputStream);
                // decodeStream returns null for data it cannot decode; in that case nothing is
                // saved and no toast is shown.
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                // Runs even when decoding throws, so the stream is closed and the connection
                // released before the outer catch reports failure.
                inputStream.close();
                ((HttpURLConnection) conn).disconnect();
            }
            if (bitmap != null) {
                // mkdir creates only this one level; if it fails, the write below throws and the
                // failure toast is shown.
                File saveDir = new File(Environment.getExternalStorageDirectory(), "binbinbang");
                if (!saveDir.exists()) {
                    saveDir.mkdir();
                }
                // The file is named after the last path segment, e.g. ".../img/a.png" gives
                // "a.png"; a same-named file is overwritten, and the content is JPEG whatever the
                // extension.
                String[] split = url.split("/");
                String s = split[split.length - 1];

                File file = new File(saveDir, s);
                FileOutputStream fileOutputStream;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    try {
                        // Quality 100; a false return from compress is turned into an IOException
                        // so it reaches the same failure toast as a write error.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                                fileOutputStream)) {
                            throw new IOException("compress returned false");
                        }
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }
                    getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "保存成功",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (IOException e) {
                    getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "保存失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            // Catches everything from the outer block, including a malformed URL, network errors
            // and a non-HTTP connection failing the HttpURLConnection cast.
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "保存失败",
                            Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            LiveDetailActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            LiveDetailActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Click event for the live-detail page; the type is "live" when the live type is 2 and "audio"
     * for any other type.
     */
    private void liveSubmit(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .addParameter("liveid", liveDetailBean.getData().getLiveId() + "")
                .addParameter("type", liveDetailBean.getData().getLiveType() == 2 ? "live" : "audio")
                .page("live_dtl")
                .create());
    }

    /**
     * Confirmation before ending the live; the dialog is reused, and its text and both listeners
     * are set again on every show.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new LiveCanelDialog(getContext());
        }
        dialog.show();
        dialog.getContent().setText("确认结束直播吗?结束后将\n无法再次进行此直播");
        dialog.getCancel().setOnClickListener(view -> {
            dialog.cancel();
            liveSubmit("live_dtl_stop_tips_ok");
        });
        // The confirm button sends the end request; the page only closes once liveEnd is called
        // back.
        dialog.getSure().setOnClickListener(view -> {
            dialog.cancel();
            mPresenter.liveEnd(liveDetailBean.getData().getLiveId());
            liveSubmit("live_dtl_end_live_cancel");
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onFinish from requesting the detail after the activity is
        // gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * One handler for all bound clicks; the switch below dispatches on the view's resource id.
     */
    @OnClick({2131365077, 2131361990, 2131366398, 2131362848, 2131365449, 2131365457, 2131365108, 2131364591,
            2131364256, 2131363859, 2131363641, 2131363632, 2131363120, 2131363636})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // The invite text and the share icon build the same share dialog.
            case R.id.invation_tv:
            case R.id.share_img:
                if (liveDetailBean == null || liveDetailBean.getData() == null) {
                    return;
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("live_dtl_share")
                        .addParameter("liveid", liveDetailBean.getData().getLiveId() + "")
                        .create());

                // The share image is the first image found in the detail HTML, or the cover when
                // the HTML has none.
                List<String> imgUrlss = Lazy.returnImageUrlsFromHtml(liveDetailBean.getData().getDetail());
                String imgUrl = "";
                if (imgUrlss.size() > 0){
                    imgUrl = imgUrlss.get(0);
                } else {
                    imgUrl = liveDetailBean.getData().getCoverUrl();
                }
                // The share link carries the live id together with the user id, once
                // Base64-encoded and once as plain text.
                LiveShareUtil.createShareDialog(getContext(),
                        new LiveShareBean(liveDetailBean.getData().getShareTitle(),
                                liveDetailBean.getData().getShareSubtitle(),
                                liveDetailBean.getData().getLiveId(),
                                liveDetailBean.getData().getGuestAvatar(),
                                liveDetailBean.getData().getCoverUrl(),
                                liveDetailBean.getData().getGuestName(),
                                liveDetailBean.getData().getGuestTitle(),
                                liveDetailBean.getData().getDetailText(),
                                "https://h5.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId() + "&shareUserId=" + Base64Utils.encode(SPManager.getUid() + "") + "&liveShareUid=" + SPManager.getUid(),
                                imgUrl,
                                liveDetailBean.getData().getShareIcon(),
                                Lazy.getAvatar(),
                                Lazy.getName()
                        )
                );
                break;

            // Tapping the QR block saves the image the same way as the save icon set up in
            // getLiveDetail.
            case R.id.live_detail_ercode_relate:
                ImageUtils.
                        saveBitmapWithGlide(
                                getContext(),
                                liveDetailBean.getData().getEndQrcodeImg(),
                                "live_qrcode_" + System.currentTimeMillis(),
                                new OnSaveFileCallBack() {
                                    @Override
                                    public void onSaveSuccess(String path) {
                                        Lazy.toWeChatScaner(LiveDetailActivity.this.getContext());
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        IToast.show("图片保存失败，请重试");
                                    }
                                });
                break;
            case R.id.live_detail_open_line:
                // The flag starts false, so the first tap takes the branch that sets the "展开"
                // (expand) label and limits the intro to four lines; the next tap removes the line
                // limit.
                isintrolOPen = !isintrolOPen;
                if (!isintrolOPen) {
                    liveDetailOpenTv.setText("收起");
                    liveDetailOpenImg.setImageResource(R.mipmap.psy_class_close);
                    liveDetailIntrol.setMaxLines(Integer.MAX_VALUE);
                } else {
                    liveDetailOpenTv.setText("展开");
                    liveDetailOpenImg.setImageResource(R.mipmap.psy_class_open);
                    liveDetailIntrol.setMaxLines(4);
                }
                break;
            case R.id.yuyue_tv:
                if (liveDetailBean == null || liveDetailBean.getData() == null) {
                    return;
                }
                // A paid live that has not been bought cannot be booked; a toast asks the user to
                // buy first.
                if (liveDetailBean.getData().getPaid() == 1 && liveDetailBean.getData().getPayStatus() == 0) {
                    IToast.show("本场直播为付费直播，购买后才可以预约哦～");
                    return;
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("live_dtl_order")
                        .addParameter("liveid", liveDetailBean.getData().getLiveId() + "")
                        .create());
                //预约直播
                mPresenter.liveyuyue(liveDetailBean.getData().getLiveId());
                break;

            case R.id.procla_control_img:
                // The flag starts false, so the first tap unfolds the proclamation to up to 20
                // lines; the next tap folds it back to one selected line.
                isproclaopen = !isproclaopen;
                if (!isproclaopen) {
                    proclaControlImg.setImageResource(R.mipmap.live_procla_open);
                    proclaTv.setSingleLine(true);
                    proclaTv.setSelected(true);
                } else {
                    proclaControlImg.setImageResource(R.mipmap.live_procla_close);
                    proclaTv.setSingleLine(false);
                    proclaTv.setMaxLines(20);
                    proclaTv.setSelected(false);
                }
                break;
            // Builds the same share dialog as the share icon, but first logs the encoded user id.
            case R.id.ranking_share_tv:
                ILog.d("Base64Utils" + Base64Utils.encode(SPManager.getUid() + ""));
                if (liveDetailBean == null || liveDetailBean.getData() == null) {
                    return;
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("live_dtl_share")
                        .addParameter("liveid", this.liveDetailBean.getData().getLiveId() + "")
                        .create());


                List<String> imgUrls = Lazy.returnImageUrlsFromHtml(liveDetailBean.getData().getDetail());
                String imgUrl1 = "";
                if (imgUrls.size() > 0){
                    imgUrl1 = imgUrls.get(0);
                } else {
                    imgUrl1 = liveDetailBean.getData().getCoverUrl();
                }

                LiveShareUtil.createShareDialog(getContext(),
                        new LiveShareBean(liveDetailBean.getData().getShareTitle(),
                                liveDetailBean.getData().getShareSubtitle(),
                                liveDetailBean.getData().getLiveId(),
                                liveDetailBean.getData().getGuestAvatar(),
                                liveDetailBean.getData().getCoverUrl(),
                                liveDetailBean.getData().getGuestName(),
                                liveDetailBean.getData().getGuestTitle(),
                                liveDetailBean.getData().getDetailText(),
                                "https://h5.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId() + "&shareUserId=" + Base64Utils.encode(SPManager.getUid() + "") + "&liveShareUid=" + SPManager.getUid(),
                                imgUrl1,
                                liveDetailBean.getData().getShareIcon(),
                                Lazy.getAvatar(),
                                Lazy.getName()
                        )
                );


                break;
            case R.id.show_rank_list:
                // Passes the last stored ranking, which may be null; the dialog then shows its
                // no-rank row.
                showRankDialog(rankingBean);
                break;
            case R.id.start_live_bt:
                //开始直播
                getPermission();
                liveSubmit("live_dtl_start_live");
                break;
            case R.id.stop_live_bt:
                liveSubmit("live_dtl_end_live");
                //结束直播
                showDialog();
                break;
            case R.id.member_live_bt:
                // Uses the cached price, which is 0.0 if neither the unstarted nor the live branch
                // set it.
                showPayDialog(memberlivePrice, live_id);
                break;
        }
    }

    /**
     * Builds a new permission checker on every start tap and checks it at once.
     */
    private void getPermission() {
        mPermissions = new AndroidPermissions(this, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        doChecking();
    }

    //检查权限
    private void doChecking() {
        // When all permissions are granted it opens the broadcast screen with the push URL, IM id,
        // stream id and video resources as JSON; a live type of 3 maps to "live" and any other
        // type to "txlive". Otherwise it requests the permissions.
        if (mPermissions.checkPermissions()) {
            StartLiveActivity.lunch(getContext(), getPage(), liveDetailBean.getData().getCoverUrl(),
                    liveDetailBean.getData().getPushUrl(), liveDetailBean.getData().getLiveId(), liveDetailBean.getData().getImId(), liveDetailBean.getData().getLiveType() == 3 ? "live" : "txlive",
                    liveDetailBean.getData().getInteractionFontSizeByTypePx(),
                    liveDetailBean.getData().getStreamId(),
                    liveDetailBean.getData().getIsSchool(),
                    new Gson().toJson(liveDetailBean.getData().getVideoResources()));
        } else {
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public String getPage() {
        return "live_dtl";
    }

    private void showPayDialog(double price, int liveId) {
        // The popup is anchored to the bottom of the window through the price view, with the coin
        // option hidden.
        PayPopupWindow toLoginPopupWindow = new PayPopupWindow(this, "督导付费直播", "live_id", price, liveId, null, getChannelResource());
        toLoginPopupWindow.isShowCoin(View.GONE);
        toLoginPopupWindow.showAtLocation(memberLivePrice, Gravity.BOTTOM, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void paySuccese(PaySucessEvent event) {
        if (BBBApplication.mActivityManager.getTopActivity() instanceof LiveDetailActivity) {
            if (event.isSuccese()) {
                mPresenter.getLiveDetail(live_id);
            }
        }
    }
}
