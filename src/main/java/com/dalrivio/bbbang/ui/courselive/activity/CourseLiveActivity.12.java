package com.dalrivio.bbbang.ui.courselive.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.LiveWxCodeBean;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.bean.LiveShareBean;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.utils.Base64Utils;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.dialog.LiveAddWxDialog;
import com.dalrivio.bbbang.utils.dialog.LiveRequestDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import java.util.List;

/**
 * 直播详情界面页
 */
public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {

    @BindView(R.id.iv_courselive_ufo)
    ImageView ivUFO;
    @BindView(R.id.full_screen_img)
    ImageView fullScreenImg;
    @BindView(R.id.procla_control_img)
    ImageView proclaControlImg;
    @BindView(R.id.procla_tv)
    TextView proclaTv;
    @BindView(R.id.view_courselive_float)
    View viewFloat;
    @BindView(R.id.audience_time_small_realte)
    RelativeLayout audienceTimeSmallRealte;
    @BindView(R.id.audience_time_big_realte)
    RelativeLayout audienceTimeBigRealte;
    @BindView(R.id.live_request_small)
    LinearLayout liveRequestSmall;
    @BindView(R.id.video_top_relate)
    RelativeLayout rlTopRelate;
    private RankingBean rankingBean;
    List<Fragment> fragments;
    private LiveUFOBean liveBean;
    private LiveWxCodeBean liveWxCodeBean;
    private LiveAddWxDialog liveAddWxDialog;
    int liveId;
    private boolean islianmai;
    private boolean isjingyin = false;
    private boolean isaujingyin = false;
    private boolean isproclaopen;
    private LiveRequestDialog requestdialog;
    private boolean ishowmenu = false;
    private boolean isLiveOpen = false;
    private boolean onResult = false;
    private LiveDetailBean liveDetailBean;
    /**
     * Both handlers use the main looper, so the runnables they post run on the UI thread.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    /**
     * This counter starts at 0 and is overwritten with the total returned from request 101.
     */
    int audienceTime = 0;
    private Handler requesthandler = new Handler(Looper.getMainLooper());

    @Override
    public String getPage() {
        return "live_dtl";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is handled. The live room is set up again before
        // the IM room is joined.
        if (resultCode == RESULT_OK && requestCode == 101) {
            ILog.d("CourseLiveActivityonActivityResult");
            // Only a school live (getIsSchool() == 1) restarts the timer and takes the linked-mic
            // total. Other lives go straight to re-entering the room.
            if (liveDetailBean != null && liveDetailBean.getData() != null && liveDetailBean.getData().getIsSchool() == 1) {
                if (timeHandler != null) {
                    // The value stored under this live's id is cleared before timeRunnable is
                    // posted, and onResult is set only on this path.
                    SPManager.removeSF(liveDetailBean.getData().getLiveId()+"");
                    timeHandler.post(timeRunnable);
                    onResult = true;
                }
                // The extra defaults to 0 when absent, and it replaces audienceTime rather than
                // adding to it. A returned 120 sets audienceTime to exactly 120.
                int linetotaltime = data.getIntExtra("linetotaltime", 0);
                ILog.d("CourseLiveActivity--从业班直播--连麦总时间--" +linetotaltime);
                audienceTime = linetotaltime;
                ILog.d("CourseLiveActivity--从业班直播--关总总计观看时间--" +audienceTime);
            }
            initLiveRoom();
            joinImRoom();
            ILog.d("TRTConActivityResult");
        }
    }

    @OnClick({R.id.video_top_relate, R.id.ranking_share_tv, R.id.back_img, R.id.full_screen_img, R.id.live_request_small
            , R.id.share_img, R.id.iv_courselive_ufo, R.id.iv_courselive_ufoclose, R.id.procla_control_img, R.id.show_rank_list
            , R.id.iv_courselive_wx, R.id.view_courselive_float, R.id.audience_time_small_realte, R.id.audience_time_big_realte})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.audience_time_big_realte:
                audienceTimeSmallRealte.setVisibility(View.VISIBLE);
                audienceTimeBigRealte.setVisibility(View.GONE);
                break;
            case R.id.audience_time_small_realte:
                audienceTimeSmallRealte.setVisibility(View.GONE);
                audienceTimeBigRealte.setVisibility(View.VISIBLE);
                break;
            case R.id.ranking_share_tv:
                ILog.d("Base64Utils"+Base64Utils.encode(SPManager.getUid() + ""));
                liveSubmit("click", "live_dtl_invite_friend", liveId + "");
                List<String> urls = Lazy.returnImageUrlsFromHtml(liveDetailBean.getData().getDetail());
                String url;
                // The first image in the detail HTML becomes the share image. The cover URL is
                // used when the detail has no images.
                if (urls.size() > 0) {
                    url = urls.get(0);
                } else {
                    url = liveDetailBean.getData().getCoverUrl();
                }
                // The share link carries the live id, the uid encoded by Base64Utils as
                // shareUserId, and the plain uid as liveShareUid. The cover URL is passed
                // separately from the chosen image.
                LiveShareUtil.createShareDialog(getContext(), new LiveShareBean(liveDetailBean.getData().getShareTitle(), liveDetailBean.getData().getShareSubtitle(),
                        liveDetailBean.getData().getLiveId(), liveDetailBean.getData().getGuestAvatar(), liveDetailBean.getData().getCoverUrl(), liveDetailBean.getData().getGuestName(),
                        liveDetailBean.getData().getGuestTitle(), liveDetailBean.getData().getDetailText(), "https://h5web.liveshare.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId() + "&shareUserId=" + Base64Utils.encode(SPManager.getUid() + "")+"&liveShareUid=" + SPManager.getUid(), url, liveDetailBean.getData().getShareIcon(), Lazy.getAvatar(), Lazy.getName()));
                break;
            case R.id.show_rank_list:
                showRankDialog(rankingBean);
                break;
            case R.id.iv_courselive_ufo:
                //banner的统计
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_ad")
                        .addParameter("liveid", liveId + "").addParameter("contentType", liveBean.getData().getUfo().getContentType() + "")
                        .addParameter("content", liveBean.getData().getUfo().getContent()).addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
                //切换为竖屏
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setScreenPortrait();
                }
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (imm1.isActive()) {
                    imm1.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                }
                if (liveBean != null) {
                    judgeUfoState(liveBean);
                }
                showAnimAd();
                viewFloat.setVisibility(View.VISIBLE);
                // The overlay height is the screen width times 9/16, matching a 16:9 area, and the
                // cast truncates. For example, width 1080 gives 607.5, so 607 px; the -1 width
                // fills the parent.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, (int) (MobleInfo.getScreenWidth(rlTopRelate.getContext()) * 9 / 16f));
                viewFloat.setLayoutParams(params);
                break;
            case R.id.iv_courselive_ufoclose:
                hideAnimAd();
                break;
            case R.id.view_courselive_float:
                hideAnimAd();
                break;
            case R.id.iv_courselive_wx:
                // Both the title and the content must be non-empty, and then a WeChat number is
                // required too.
                if (TextUtils.isEmpty(liveDetailBean.getData().getAddWxTitle()) || TextUtils.isEmpty(liveDetailBean.getData().getAddWxContent())) {
                    IToast.show(this, getContext(), "标题或者内容为空");
                } else {
                    if (liveWxCodeBean != null && !TextUtils.isEmpty(liveWxCodeBean.getData().getWeChatNumber())) {
                        // The dialog is built once and reused. The OK listener is set again on
                        // every show, so it uses the current code bean.
                        if (liveAddWxDialog == null) {
                            liveAddWxDialog = new LiveAddWxDialog(getContext());
                        }
                        liveAddWxDialog.show();
                        liveSubmit("click", "live_dtl_add_wx",liveId+"");
                        liveAddWxDialog.getDialogtitle().setText(liveDetailBean.getData().getAddWxTitle());
                        liveAddWxDialog.getDialogcontent().setText(liveDetailBean.getData().getAddWxContent());
                        liveAddWxDialog.getDialogok().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The number is copied and WeChat opened only when WeChat is
                                // installed. The dialog closes only on that branch.
                                if (Lazy.isWeixinAvilible(getContext())) {
                                    liveAddWxDialog.cancel();
                                    liveSubmit("click", "live_dtl_copy_wx",liveId+"");
                                    Lazy.copyText(getContext(), liveWxCodeBean.getData().getWeChatNumber());
                                    Lazy.openWx(getContext());
                                } else {
                                    IToast.show(CourseLiveActivity.this, getContext(), "没有安装微信");
                                }
                            }
                        });
                    } else {
                        IToast.show(this, getContext(), "微信号为空");
                    }
                }
                break;
            case R.id.procla_control_img:
                // Each tap flips the state. Expanded allows up to 20 lines. Collapsed goes back to
                // one line, and it is selected again, which a marquee ellipsize needs before it
                // will scroll.
                isproclaopen = !isproclaopen;
                if (isproclaopen) {
                    proclaControlImg.setImageResource(R.mipmap.live_procla_close);
                    proclaTv.setSingleLine(false);
                    proclaTv.setMaxLines(20);
                    proclaTv.setSelected(false);
                } else {
                    proclaControlImg.setImageResource(R.mipmap.live_procla_open);
                    proclaTv.setSingleLine(true);
                    proclaTv.setSelected(true);
                }
                break;
            case R.id.full_screen_img:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_screen").addParameter("liveid", liveDetailBean.getData().getLiveId() + "").create());
                // Only a portrait screen switches to landscape. The top area then fills the parent
                // both ways and the full-screen button is hidden. A tap in landscape still sends
                // both events.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {// 切横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    ViewGroup.LayoutParams linearParams = rlTopRelate.getLayoutParams();
                    linearParams.height = -1;
                    linearParams.width = -1;
                    rlTopRelate.setLayoutParams(linearParams);
                    fullScreenImg.setVisibility(View.GONE);
                }
                // The last parameter is "1" for live type 2 and "3" for every other type.
                liveSubmit("click", "live_dtl_lm_full_screen", liveId + "", liveDetailBean.getData().getLiveType() == 2 ? "1" : "3");
                break;
            case R.id.live_request_small:
                if (requestdialog == null) {
                    requestdialog = new LiveRequestDialog(getContext());
                }
                // The dialog is shown only while the activity is not finishing, because showing a
                // window for a finishing activity can throw. The setup below still runs either
                // way.
                if (!isFinishing()) {
                    requestdialog.show();
                }
                requestdialog.setCanceledOnTouchOutside(false);
                // While linked, a host mute disables the button and greys it. Otherwise the label
                // follows isjingyin and the button stays enabled. While not linked, the dialog
                // shows the requesting state.
                if (islianmai) {
                    if (isaujingyin) {
                        requestdialog.getCancel().setText("主播静音");
                        requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color.white0));
                        requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner4g_bg_grey));
                        requestdialog.getCancel().setEnabled(false);
                    } else {
                        if (isjingyin) {
                            requestdialog.getCancel().setText("解除静音");
                        } else {
                            requestdialog.getCancel().setText("静音");
                        }
                        requestdialog.getCancel().setTextColor(ContextCompat.getColor(getContext(), R.color.white0));
                        requestdialog.getCancel().setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner2dp_bg_pink));
                        requestdialog.getCancel().setEnabled(true);
                    }
                } else {
                    requestdialog.getLianmaicancel().setVisibility(View.GONE);
                    requestdialog.getLianmaitv().setText("正在请求与主播语音连麦....");
                    requestdialog.getCancel().setText("取消");
                }

                // The small entry stays hidden while the dialog is up, and requestrunable runs on
                // the main thread.
                liveRequestSmall.setVisibility(View.GONE);
                requesthandler.post(requestrunable);
                break;
            case R.id.back_img:
                finishPage();
                break;
            case R.id.share_img:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_share").addParameter("liveid", liveId + "").create());
                // In landscape the share goes through the full-screen pop window instead of the
                // share dialog.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    fullScreenPopWindow();
                } else {
                    InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    if (imm2.isActive()) {
                        imm2.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                    }

                    List<String> urls1 = Lazy.returnImageUrlsFromHtml(liveDetailBean.getData().getDetail());
                    String url1;
                    if (urls1.size() > 0) {
                        url1 = urls1.get(0);
                    } else {
                        url1 = liveDetailBean.getData().getCoverUrl();
                    }
                    LiveShareUtil.createShareDialog(getContext(), new LiveShareBean(liveDetailBean.getData().getShareTitle(), liveDetailBean.getData().getShareSubtitle(),
                            liveDetailBean.getData().getLiveId(), liveDetailBean.getData().getGuestAvatar(), liveDetailBean.getData().getCoverUrl(), liveDetailBean.getData().getGuestName(),
                            liveDetailBean.getData().getGuestTitle(), liveDetailBean.getData().getDetailText(), "https://h5web.liveshare.example/wxpay/livePage?p=bang&id=" + liveDetailBean.getData().getLiveId() + "&shareUserId=" + Base64Utils.encode(SPManager.getUid() + "")+"&liveShareUid=" + SPManager.getUid(), url1, liveDetailBean.getData().getShareIcon(), Lazy.getAvatar(), Lazy.getName()));
                }
                break;
            case R.id.video_top_relate:
                // Each tap flips ishowmenu. True hides the back bar and the full-screen bar. False
                // shows the back bar, and shows the full-screen bar only when isLiveOpen.
                ishowmenu = !ishowmenu;
                ILog.d("video_top_relate点击了" + ishowmenu);
                if (ishowmenu) {
                    dismissBackRelate();
                    dismissfullScreenRelate();
                } else {
                    showBackRealte();
                    if (isLiveOpen) {
                        showfullScreenRealte();
                    }
                }
                break;
        }
    }

    private void initCourseIMFragment(String signature) {

    }

    /**
     * This is a generic message envelope holding a cmd string and a payload of type T.
     */
    protected class CommonJson<T> {
        public String cmd;
        public T data;

        public CommonJson() {
        }
    }

    public static class UserType {
        private int usertype;

        public UserType(int usertype) {
            this.usertype = usertype;
        }

        public int getUsertype() {
            return usertype;
        }
    }

    /**
     * The adapter keeps the list it is given, so getCount and getItem follow any later changes to
     * that list.
     */
    class LiveViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public LiveViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Only the left offset is set. Top, right and bottom are left as they are.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            //第一个和第四个格子左边距为0,其余格子设置左边距
            if (parent.getChildPosition(view) == 0 || parent.getChildPosition(view) == 3) {
                outRect.left = 0;
            } else {
                outRect.left = space;
            }
        }
    }
}
