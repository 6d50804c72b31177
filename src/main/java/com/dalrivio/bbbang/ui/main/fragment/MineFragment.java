/*
 * Drives the "my" tab: a header for the logged-in or logged-out user, a banner, four counters that
 * can be hidden, a sign-in panel, and a grid of entries that open other screens. initView
 * registers on EventBus, creates the MainMinePresenter and calls upUserData, which reads the
 * cached user from SPManager, fills the header and fires the presenter requests whose replies come
 * back through the MainmineView callbacks implemented below. Course counts are summed over a chain
 * of four getCurricu replies. Signing in runs userSignin, then userSigninSuccess, then getTodaySig
 * and getSigniTime, whose reply may open the member dialog. Hide or show choices for each counter
 * are stored per user id in SPManager, and onResume caches the configuration the customer-service
 * dialog reads.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.BannerBean;
import com.dalrivio.bbbang.bean.ConfigerBean;
import com.dalrivio.bbbang.bean.MainSigninBean;
import com.dalrivio.bbbang.bean.MineBannerBean;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.main.MainCheckInBean;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.TJDataBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.coursedown.DownLoadActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.ui.interfaces.SaveImageCallBack;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.ui.main.activity.ConsultTestListActivity;
import com.dalrivio.bbbang.ui.main.adapter.MineSigninAdapter;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.MineDataBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTimeBean;
import com.dalrivio.bbbang.ui.main.bean.SigninTipBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.ui.main.presenter.MainMinePresenter;
import com.dalrivio.bbbang.ui.main.view.MainmineView;
import com.dalrivio.bbbang.ui.user.activity.AccountNumberActivity;
import com.dalrivio.bbbang.ui.user.activity.BalanceActivity;
import com.dalrivio.bbbang.ui.user.activity.CollectListActivity;
import com.dalrivio.bbbang.ui.user.activity.CouponListActivity;
import com.dalrivio.bbbang.ui.user.activity.FeedbackActivity;
import com.dalrivio.bbbang.ui.user.activity.HistoryListActivity;
import com.dalrivio.bbbang.ui.user.activity.MineRightActivity;
import com.dalrivio.bbbang.ui.user.activity.MineStudyReportActivity;
import com.dalrivio.bbbang.ui.user.activity.MyearningActivity;
import com.dalrivio.bbbang.ui.user.activity.SettingActivity;
import com.dalrivio.bbbang.ui.user.activity.ShareQRCodeActivity;
import com.dalrivio.bbbang.ui.user.activity.UserInfoActivity;
import com.dalrivio.bbbang.ui.user.activity.VipExchangeActivity;
import com.dalrivio.bbbang.ui.user.message.MessageActivity;
import com.dalrivio.bbbang.ui.user.order.OrderActivity;
import com.dalrivio.bbbang.ui.user.purchased.MyPurchasedActivity;
import com.dalrivio.bbbang.ui.user.scholarship.activity.GuiMiBangActivity;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.HomeCheckInDialog;
import com.dalrivio.bbbang.utils.dialog.SigniMemberDialog;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;
import com.dalrivio.bbbang.view.AlertDialogFragment;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.SlideButton;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 我的 */
public class MineFragment extends BaseFragment<MainmineView, MainMinePresenter> implements MainmineView {
    @BindView(R.id.rl_mine_loginvip_user) RelativeLayout rlMineLoginvipUser;
    @BindView(R.id.ll_mine_nologin_user) RelativeLayout llMineNologinUser;
    @BindView(R.id.tv_mine_loginvip_id) TextView tvMineLoginvipId;
    @BindView(R.id.tv_mine_loginvip_name) TextView tvMineLoginVipName;
    @BindView(R.id.tv_mine_loginvip_userinfo) TextView tvMineLoginvipTip;
    @BindView(R.id.home_vip_head_bg) ImageView mineViptag;
    @BindView(R.id.iv_minevip_sethead) CircleImageView ivMineViphead;
    @BindView(R.id.banner_mine) Banner banner;
    @BindView(R.id.rl_mine_banner) RelativeLayout rl_banner;
    @BindView(R.id.signinRecyc) RecyclerView signinRecy;
    @BindView(R.id.click_to_signin) TextView signinButton;
    @BindView(R.id.setsignin) SlideButton signinset;
    @BindView(R.id.signintips) TextView signinTips;
    @BindView(R.id.mine_sigini_relate) RelativeLayout mineSigninRelate;
    @BindView(R.id.mine_time_num) TextView mineTimeTv;
    @BindView(R.id.mine_time_line) RelativeLayout mineTimeLine;
    @BindView(R.id.mine_consult_num) TextView mineConsultTv;
    @BindView(R.id.mine_consult_line) RelativeLayout mineConsultLine;
    @BindView(R.id.mine_class_num) TextView mineClassTv;
    @BindView(R.id.mine_class_line) RelativeLayout mineClassLine;
    @BindView(R.id.mine_course_num) TextView mineCourseTv;
    @BindView(R.id.mine_course_line) RelativeLayout mineCourseLine;
    @BindView(R.id.mine_consult_num_show) ImageView mineConsultNumTv;
    @BindView(R.id.mine_class_num_show) ImageView mineClassNumTv;
    @BindView(R.id.mine_course_num_show) ImageView mineCourseNumTv;
    @BindView(R.id.mine_time_num_show) ImageView mineTimeNumTv;
    @BindView(R.id.ll_mine_my_consult) LinearLayout llMineMyConsult;
    @BindView(R.id.consult_line_able) LinearLayout consultLineAble;
    @BindView(R.id.class_line_able) LinearLayout classLineAble;
    @BindView(R.id.view_mine_table_point) View viewMessagePoint;
    @BindView(R.id.view_mine_table_pointdown) View viewDownPoint;
    @BindView(R.id.view_mine_table_pointbin) View viewBindPoint;
    @BindView(R.id.mine_test_img) ImageView mineTestImg;
    @BindView(R.id.mine_share_img) ImageView mineShareImg;
    @BindView(R.id.mine_live_img) ImageView mineLiveImg;
    @BindView(R.id.tv_mine_table_class) LinearLayout tvMineTableClass;
    @BindView(R.id.tv_mine_table_order) LinearLayout tvMineTableOrder;
    @BindView(R.id.tv_mine_table_huodong) LinearLayout tvMineTableOrderHuodong;
    /**
     * Set in onCreateView after the base class inflates the view, and released in onDestroyView;
     * the bound view fields are only usable between those two calls.
     */
    Unbinder unbinder;
    private MineSigninAdapter signinAdapter;
    /**
     * Last recommend block from getMineData; the share image click uses its title, icon,
     * description and url, and does nothing while it is still null.
     */
    private MineDataBean.DataBean.RecommendBean dataRecommend;
    /**
     * Last counts received from the server, kept so the eye toggles in onViewClicked can show the
     * real number again without a new request.
     */
    private int mineTimeNum, mineConsultNum, minePsyNum, mineCourseNum;
    //是否开启签到提醒
    private boolean isCheckInReminder;
    /**
     * WeChat code source for the customer-service entry, filled by getConfigData; while null or
     * empty that entry only shows a toast.
     */
    private String mineOnlineService;
    /**
     * Page address for the offline activities entry, filled by getConfigData and stays null until
     * a non-empty value arrives.
     */
    private String centerActivities;
    //签到成功打开提示dialog
    private MainSigninBean mainSigninBean;
    /**
     * Created once on the first check-in dialog and reused afterwards, so later calls only show it
     * again with new data.
     */
    private HomeCheckInDialog checkInDialog;
    /**
     * Rebuilt by every getPermission call for the two storage permissions, then read by
     * doChecking.
     */
    private AndroidPermissions mPermissions;
    /**
     * Request code handed to requestPermissions when storage access is missing.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    /**
     * Gallery path of the last saved check-in image; empty until the save callback in doChecking
     * fills it, and doShare uses it to decide whether to save first.
     */
    private String savepath = "";
    /**
     * Kept so showKefuDialog can skip building a second dialog while one is visible, and so
     * dismissAlertDialog can close it.
     */
    AlertDialogFragment mAlertDialog;//客服弹框

    /**
     * Plain factory with no arguments; the fragment carries no bundle state.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_mine;
    }

    /**
     * Registration here is paired with the unregister in onDestroyView; the presenter must exist
     * before upUserData because the logged-in branch calls it right away.
     */
    @Override
    protected void initView(View v) {
        EventBus.getDefault().register(this);
        mPresenter = new MainMinePresenter(this);
        upUserData();
        getBannerData();//获取banner
        signinAdapter = new MineSigninAdapter();
        signinRecy.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        signinRecy.setAdapter(signinAdapter);
        initSigninData();//初始化签到数据

    }

    private void initSigninData() {
        if (SPManager.isLogin()) {
            //签到信息
        }

    }

    /**
     * Rebuilds the header and counters from the cached SPManager user and, only when logged in,
     * requests fresh counter, mine and dialog data. It is rerun by login events, by refreshInfo
     * and by getSigninTime, so every run fires the same request batch again.
     */
    public void upUserData() {
        if (SPManager.isLogin()) {
            llMineNologinUser.setVisibility(View.GONE);
            BBUserInfoBean userInfo = SPManager.getUserInfo();
            // The binding red dot is shown only while no mobile number is bound.
            if (SPManager.isMobileBinding()) {
                viewBindPoint.setVisibility(View.GONE);
            } else {
                viewBindPoint.setVisibility(View.VISIBLE);
            }
            //我、消息上的小红点展示
            if (userInfo.getPraiseUnread() == 1 || userInfo.getNoticeUnread() == 1 || userInfo.getFeedbackUnread() == 1||userInfo.getCommentUnread()==1) {
                // Any one of the praise, notice, feedback or comment unread flags equal to 1
                // lights the message dot; other values, such as 0, count as read.
                viewMessagePoint.setVisibility(View.VISIBLE);
            } else {
                viewMessagePoint.setVisibility(View.GONE);
            }
            if (SPManager.isShowPoint()) {
                viewDownPoint.setVisibility(View.VISIBLE);
            } else {
                viewDownPoint.setVisibility(View.GONE);
            }
            // Falls back from nickname to WeChat name to a fixed prompt, so the name view is never
            // left blank.
            String nickname = "";
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                nickname = userInfo.getNickname();
            } else if (!TextUtils.isEmpty(userInfo.getWxName())) {
                nickname = userInfo.getWxName();
            } else {
                nickname = "快去起个名字吧";
            }
            tvMineLoginVipName.setText(nickname);
            // A zero user id leaves the id text as it was, so the view keeps its layout text or
            // the previous user's id.
            if (userInfo.getUserId() != 0) {
                tvMineLoginvipId.setText("ID: " + userInfo.getUserId());
            }
            rlMineLoginvipUser.setVisibility(View.VISIBLE);
            //是否是会员（1是，0否）
            if (userInfo.getIsMember() == 1) {
                // Members get a background rounded only at the bottom corners under the VIP header
                // image; non-members get one rounded on all corners with the VIP tag hidden.
                mineSigninRelate.setBackgroundResource(R.drawable.corner10_bg_bottom_leftright_white);
                Glider.loadHead(getContext(), ivMineViphead, userInfo.getAvatar());
                // An expireDay of 0 makes the tip a formatted expireTime with the "到期" suffix; any
                // other value uses the server's expireTip text as is.
                if (userInfo.getExpireDay() == 0) {
                    tvMineLoginvipTip.setText(MessageFormat.format("{0}到期", TimeUtils.times6(userInfo.getExpireTime())));
                } else {
                    tvMineLoginvipTip.setText(userInfo.getExpireTip());
                }
                mineViptag.setVisibility(View.VISIBLE);
            } else {
                tvMineLoginvipTip.setText("");
                mineSigninRelate.setBackgroundResource(R.drawable.corner10_bg_white);
                mineViptag.setVisibility(View.GONE);
                Glider.loadHead(getContext(), ivMineViphead, userInfo.getAvatar());
            }
            //我的管理数据
            mPresenter.getConsultList();
            // Together with getConsultList above, these requests answer through MyConsultList,
            // getMyPsy, getCurricuView starting at type 1, getMineData and getConfigData; their
            // replies may arrive in any order.
            mPresenter.getMyPsy(getContext());
            mPresenter.getCurricu(getContext(), 1);
            mPresenter.getMineData(getContext());
            mPresenter.getVipDialogData();
        } else {
            // Logged-out state hides the member panels and sign-in panel and resets every counter
            // text to zero without touching the stored hide or show choices.
            mineViptag.setVisibility(View.GONE);
            mineSigninRelate.setVisibility(View.GONE);
            rlMineLoginvipUser.setVisibility(View.GONE);
            llMineNologinUser.setVisibility(View.VISIBLE);
            viewMessagePoint.setVisibility(View.GONE);
            mineConsultTv.setText("0");
            mineClassTv.setText("0");
            mineCourseTv.setText("0");
            mineTimeTv.setText("0分钟");
        }
    }


    /**
     * 获取banner
     **/
    private void getBannerData() {
        // Adapts the banner size to the screen before images are set; pages then turn every 2000
        // ms once started.
        ScreenSizeChange.changeBanner(banner);//适配屏幕部分图片
        banner.setDelayTime(2000);
        // The banner list is fetched once per initView; a failed request leaves the banner in
        // whatever visibility the layout gave it.
        UserInfoSubscribe.cardinfobanner(new OnSuccessAndFaultListener<MineBannerBean>() {
            @Override
            public void onSuccess(final MineBannerBean bean) {
                if (bean.getData() != null && bean.getData().getBanner() != null && bean.getData().getBanner().size() != 0) {
                    banner.setVisibility(View.VISIBLE);
                    rl_banner.setVisibility(View.VISIBLE);
                    final List<BannerBean> bannerData = bean.getData().getBanner();
                    List<String> list = new ArrayList<>();
                    // Image urls are collected in server order, so the click position pos maps
                    // straight back to the same entry in bannerData.
                    for (int i = 0; i < bannerData.size(); i++) {
                        list.add(bannerData.get(i).getImg());
                    }
                    banner.setImages(list);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int pos) {
                            // The click is routed through Lazy with the "my" page name, then
                            // logged as a my_banner click.
                            Lazy.onBannerOrPosterClick(getContext(), bannerData.get(pos), getFragmentPage());
                            submitEvent("click", "my_banner", null);
                        }
                    });
                    banner.start();
                } else {
                    // An empty or missing list hides both the banner and its container so no blank
                    // gap remains.
                    banner.setVisibility(View.GONE);
                    rl_banner.setVisibility(View.GONE);
                }
            }

            // Errors are ignored; no retry or message is shown.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }


    /**
     * Left empty; this screen takes no action on that reply.
     */
    @Override
    public void setSigninTip(BaseResponse s) {
    }

    /**
     * Reply to getSigniTime. The sign-in panel is shown only when the server returns at least one
     * date; that branch also reruns upUserData, which again requests consult, psy, course, mine
     * and config data, except when the member dialog opens, whose user info refresh reruns it.
     */
    @Override
    public void getSigninTime(SigninTimeBean bean) {
        //签到时间
        if (bean != null && bean.getData() != null && bean.getData().getDate() != null && bean.getData().getDate().size() > 0) {
            mineSigninRelate.setVisibility(View.VISIBLE);
            // The member dialog below reruns upUserData through refreshInfo.
            if (mainSigninBean == null || mainSigninBean.getData() == null || !mainSigninBean.getData().isReceivingMember()) {
                upUserData();
            }
            // The adapter gets the full date list plus the dates already signed, and the reminder
            // switch listener is attached only once this panel has data.
            signinAdapter.setSignitimeList(bean.getData().getDate(), bean.getData().getSignInDate());
            initSigState();
        }
        //当前签到的天数
        if (bean != null && bean.getData() != null && bean.getData().getContinuousSignInDay() > 0) {
            int signDay = bean.getData().getContinuousSignInDay();
            // A streak of 4 to 6 days shows how many are left to reach 7, e.g. 5 days gives 7 - 5
            // = 2; shorter streaks leave the tip text unchanged.
            if (signDay >= 4 && signDay <= 6) {
                String tipstr = "再签到" + (7 - signDay) + "天,就可以领取7天会员啦";
                signinTips.setText(tipstr);
            }
        }
        //签到成功，领取会员
        if (mainSigninBean != null && mainSigninBean.getData() != null && mainSigninBean.getData().isReceivingMember()) {
            // Logs the seven-day success, changes the tip and opens the member dialog; the
            // getTodaySig call after this runs on every reply.
            eventSubmit("my_tag7_suc", "result");
            signinTips.setText("连续签到7天，领取体验会员");
            initSigninMemberDialog();

        }
        // 获取是否签到
        mPresenter.getTodaySig();
    }

    /**
     * Fills the study-time counter and the three promotion images. An absent recommend block keeps
     * the previous dataRecommend, so the share click may still use older data.
     */
    @Override
    public void getMineData(MineDataBean bean) {
        //分享  测试，直播
        if (bean != null && bean.getData() != null) {
            MineDataBean.DataBean data = bean.getData();
            //学习时长
            mineTimeNum = data.getStudyMinutes();
            // The stored choice is keyed by the user id as a string plus "time"; "hide" masks the
            // minutes as "**分钟", any other value shows them.
            String hideor_show = SPManager.getMineHideOrShow(SPManager.getUid() + "", "time");
            if ("hide".equals(hideor_show)) {
                mineTimeTv.setText("**分钟");
                mineTimeNumTv.setImageResource(R.mipmap.mine_icon_uneye);
            } else {
                mineTimeTv.setText(mineTimeNum + "分钟");
                mineTimeNumTv.setImageResource(R.mipmap.mine_icon_eye);
            }
            if (data.getRecommend() != null) {
                dataRecommend = data.getRecommend();
                Glide.with(getContext()).load(dataRecommend.getImg()).into(mineShareImg);
            }
            // The first image goes to the test entry and the second, if present, to the live
            // entry; extra entries are ignored.
            if (data.getPsychologyAndLiveByImg()!=null&&data.getPsychologyAndLiveByImg().size() > 0) {
                List<String> liveOrPsychologyList = data.getPsychologyAndLiveByImg();
                Glide.with(getContext()).load(liveOrPsychologyList.get(0)).into(mineTestImg);
                if (liveOrPsychologyList.size() > 1) {
                    Glide.with(getContext()).load(liveOrPsychologyList.get(1)).into(mineLiveImg);
                }
            }
        }
    }

    /*刷新用户信息*/
    private void refreshInfo() {
        // Refreshes member status after the seven-day reward. The server user info is saved first,
        // then reread and overlaid with the top-level isMember and expireTime before saving again,
        // so those two fields win over the nested copy; upUserData then redraws the header.
        UserInfoSubscribe.getVipInfo(new OnSuccessAndFaultListener<MainUserVipBean>() {
            @Override
            public void onSuccess(MainUserVipBean bean) {
                SPManager.saveUserInfo(bean.getData().getUserInfo());
                BBUserInfoBean userInfoBean = SPManager.getUserInfo();
                userInfoBean.setIsMember(bean.getData().getIsMember());
                userInfoBean.setExpireTime(bean.getData().getExpireTime());
                SPManager.saveUserInfo(userInfoBean);
                upUserData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 连续签到7天，打开的dialog
     ***/
    private void initSigninMemberDialog() {
        // Shows the reward dialog and refreshes member data at once; the close button only cancels
        // it, while the other button posts the same GoMainEvent(2) used by the open-member entry.
        final SigniMemberDialog signiMemberDialog = new SigniMemberDialog(getActivity());
        signiMemberDialog.show();
        refreshInfo();
        signiMemberDialog.getmenberClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signiMemberDialog.cancel();
            }
        });
        eventSubmit("my_tag7_suc_go", "click");
        signiMemberDialog.getMemberQianw().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GoMainEvent(2));
            }
        });

    }

    /**
     * Applies the server's reminder flag only when the sign-in panel is visible. The switch is
     * first set to the opposite value and, 100 ms later on the main looper, to the real one, so it
     * always goes through a change of state.
     */
    @Override
    public void getSigninTipSet(SigninTipBean bean) {
        if (mineSigninRelate.getVisibility() == View.VISIBLE) {
            isCheckInReminder = bean.getData().isIsCheckInReminder();
            //签到提醒开关状态切换
            if (signinset != null) {
                signinset.setChecked(!bean.getData().isIsCheckInReminder());
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {//延迟0.1秒刷新
                        signinset.setChecked(bean.getData().isIsCheckInReminder());
                    }
                }, 100);
            }


        }
    }

    /**
     * Counts consult rooms; with a hide choice of "hide" the text is "**", otherwise numbers above
     * 15 read "15+", e.g. 16 gives "15+" and 15 gives "15". No rooms or no data sets "0".
     */
    @Override
    public void MyConsultList(MyConsultBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().getRooms() != null && bean.getData().getRooms().size() > 0) {
            //咨询师
            mineConsultNum = bean.getData().getRooms().size();
            String hideor_show = SPManager.getMineHideOrShow(SPManager.getUid() + "", "consult");
            if ("hide".equals(hideor_show)) {
                mineConsultTv.setText("**");
                mineConsultNumTv.setImageResource(R.mipmap.mine_icon_uneye);
            } else {
                if (mineConsultNum > 15) {
                    mineConsultTv.setText("15+");
                } else {
                    mineConsultTv.setText(mineConsultNum + "");
                }
                mineConsultNumTv.setImageResource(R.mipmap.mine_icon_eye);
            }
        } else {
            mineConsultTv.setText("0");
        }
    }

    /**
     * Same display rules as MyConsultList, using the "psy" key and the size of the returned list.
     */
    @Override
    public void getMyPsy(MyPsyListBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            //咨询室
            minePsyNum = bean.getData().size();
            String hideor_show = SPManager.getMineHideOrShow(SPManager.getUid() + "", "psy");
            if ("hide".equals(hideor_show)) {
                mineClassTv.setText("**");
                mineClassNumTv.setImageResource(R.mipmap.mine_icon_uneye);
            } else {
                //大于15+
                if (minePsyNum > 15) {
                    mineClassTv.setText("15+");
                } else {
                    mineClassTv.setText(minePsyNum + "");
                }
                mineClassNumTv.setImageResource(R.mipmap.mine_icon_eye);
            }

        } else {
            mineClassTv.setText("0");
        }
    }

    /**
     * Accumulates mineCourseNum over four replies: each reply with type below 4 requests type + 1,
     * so the chain is 1, 2, 3, 4, and only type 4 updates the text. The next request is sent even
     * when a reply has no data.
     */
    @Override
    public void getCurricuView(PurchasedBean bean, int type) {
        if (bean != null && bean.getData() != null) {
            PurchasedBean.DataBean data = bean.getData();
            switch (type) {
                //我的课程
                case 1:
                    // Type 1 resets the sum, so a rerun of upUserData starts counting from zero
                    // instead of adding onto the last total.
                    mineCourseNum = 0;
                    if (data.getSubject_package() != null && data.getSubject_package().size() > 0) {
                        mineCourseNum = data.getSubject_package().size();
                    }
                    break;
                //我的课程
                case 2:
                    // Camp and small camp packages both add to the sum; e.g. 3 subject packages,
                    // then 2 camp and 1 small camp, give 6.
                    if (data.getCamp_package() != null && data.getCamp_package().size() > 0) {
                        mineCourseNum += data.getCamp_package().size();
                    }
                    if (data.getSmall_camp_package() != null && data.getSmall_camp_package().size() > 0) {
                        mineCourseNum += data.getSmall_camp_package().size();
                    }
                    break;
                // Counselor entries add to the running sum.
                case 3:
                    if (data.getCounselor_list() != null && data.getCounselor_list().size() > 0) {
                        mineCourseNum += data.getCounselor_list().size();
                    }
                    break;
                //成长个案 、adt
                case 4:
                    // Adds the last list and then shows the total with the "course" hide choice
                    // and the 15+ cap, e.g. 6 + 0 counselors + 14 gives 20, shown as "15+".
                    if (data.getPsychol_list() != null && data.getPsychol_list().size() > 0) {
                        mineCourseNum += data.getPsychol_list().size();
                    }
                    String hideor_show = SPManager.getMineHideOrShow(SPManager.getUid() + "", "course");
                    if ("hide".equals(hideor_show)) {
                        mineCourseTv.setText("**");
                        mineCourseNumTv.setImageResource(R.mipmap.mine_icon_uneye);
                    } else {
                        if (mineCourseNum > 15) {
                            mineCourseTv.setText("15+");
                        } else {
                            mineCourseTv.setText(mineCourseNum + "");
                        }
                        mineCourseNumTv.setImageResource(R.mipmap.mine_icon_eye);
                    }
                    break;
            }
        }
        // Type 4 ends the chain; no request follows it.
        if (type < 4) {
            mPresenter.getCurricu(getContext(), type + 1);
        }
    }


    /**
     * Overwrites each value only when the reply holds non-empty text, so earlier values stay if a
     * later reply has none.
     */
    @Override
    public void getConfigData(VipDialogData data) {
        //线上客服
        if (data != null && !TextUtils.isEmpty(data.getMineOnlineService())) {
            mineOnlineService = data.getMineOnlineService();
        }
        //活动
        if (data != null && !TextUtils.isEmpty(data.getPersonal_center_activities())) {
            centerActivities = data.getPersonal_center_activities();
        }
    }

    /**
     * Greys and disables the sign-in button only while the panel is visible and the flag is 1. The
     * three returned fields are always copied into the cached user so other screens reading
     * SPManager see today's state.
     */
    @Override
    public void getTodaySig(TJDataBean bean) {
        //今日已签到时按钮置灰
        if (mineSigninRelate.getVisibility() == View.VISIBLE && bean.getData().getTodayHasSignin() == 1) {
            signinButton.setAlpha(0.5f);
            signinButton.setEnabled(false);
            signinButton.setText("已签到");
        }
        //保存变换后的值
        ILog.d("saveUserInfoTJDataBean" + new Gson().toJson(bean));
        // Read, change, save: the cached user is loaded, three fields are set and the whole object
        // is written back.
        BBUserInfoBean userInfo = SPManager.getUserInfo();
        userInfo.setTodayHasSignin(bean.getData().getTodayHasSignin());
        userInfo.setStudyCourseNum(bean.getData().getStudyCourseNum());
        userInfo.setUserVipDays(bean.getData().getUserVipDays());
        SPManager.saveUserInfo(userInfo);
    }

    /**
     * Keeps the reply for getSigninTime, then waits 500 ms before asking again for today's state
     * and the date list, which redraws the panel with the new sign-in.
     */
    @Override
    public void userSigninSuccess(MainSigninBean mainSigninBean) {
        this.mainSigninBean = mainSigninBean;
        //成功签到，然后重新获取数据，刷新日期
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getTodaySig();
                mPresenter.getSigniTime();

            }
        }, 500);
    }


    /**
     * 签到开关
     **/
    private void initSigState() {
        // Sets the switch colours; the listener is attached again each time getSigninTime gets
        // dates.
        signinset.setSmallCircleModel(R.color.grey2, R.color.pink0, R.color.white0, R.color.white0);
        signinset.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {
            @Override
            public void onCheckedChangeListener(boolean isChecked) {
                eventSubmit("my_tag_open_on_off", "click");
                // Each flip logs the click, asks the presenter to change the setting and then
                // shows the new state on the switch.
                mPresenter.setSigninSet();
                signinset.setChecked(isChecked);
            }
        });

    }


    /**
     * Caches the customer-service phone and WeChat id, the fenxiao flag and amount, and four share
     * strings; failures keep the earlier cached values.
     */
    private void saveConfigure() {
        CommonSubscribe.configure(new OnSuccessAndFaultListener<ConfigerBean>() {
            @Override
            public void onSuccess(ConfigerBean bean) {
                SPManager.saveShareMobile(bean.getData().getKf_tel());
                SPManager.saveShareWx(bean.getData().getKf_wx());
                SPManager.saveFenxiao(bean.getData().isAndriod_fenxiao_onsale());
                SPManager.saveFenxiaoMoney(bean.getData().getShare_award_amount());
                SpHelper.putString("share_title", bean.getData().getShare_title());
                SpHelper.putString("share_cover", bean.getData().getShare_cover());
                SpHelper.putString("share_desc", bean.getData().getShare_desc());
                SpHelper.putString("share_h5_link", bean.getData().getShare_h5_link());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }


    /**
     * The configuration is fetched on every resume, not just once.
     */
    @Override
    public void onResume() {
        super.onResume();
        saveConfigure();
    }

    /**
     * Runs on the main thread after other queued main-thread work, so the header redraw sees the
     * newly saved login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(LoginEvent event) {
        upUserData();
        if (event.getType() != 0) {
            event.getType();
        }
    }

    /**
     * Undoes the EventBus registration from initView and the view binding from onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 首页签到成功弹出
     ***/
    private void showCheckinDialog(MainCheckInBean checkInBean) {
        // Fills and shows the check-in dialog, then waits 500 ms before drawing its layout into a
        // bitmap, so images in it have time to render. The bitmap is taken once per show and
        // shared by the save button and both share buttons.
        if (checkInDialog == null) {
            checkInDialog = new HomeCheckInDialog(getActivity(), R.style.mine_singe_anim);
        }
        checkInDialog.show();
        checkInDialog.setData(checkInBean);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {//延迟0.5秒，等待图片绘制完成
                // Captured from the dialog's bitmap layout; the buttons get their listeners only
                // after this delay, so early taps do nothing.
                final Bitmap shareBitmap = ImageUtils.getViewBitmap(checkInDialog.getCheckinBitmaprelate());
                checkInDialog.getDowmimg().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPermission(false, shareBitmap);
                    }
                });
                checkInDialog.getWximg().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doShare(shareBitmap, true);
                    }
                });
                checkInDialog.getCircleimg().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doShare(shareBitmap, false);
                    }
                });
            }
        }, 500);
    }

    /**
     * The flag is true from the WeChat button and false from the circle button and is passed on to
     * LiveShareUtil. With a saved path it shares right away; otherwise it runs the permission and
     * save path first and then shares with whatever savepath holds.
     */
    private void doShare(Bitmap bitmap, boolean wxorquan) {
        if (!TextUtils.isEmpty(savepath)) {
            LiveShareUtil.shareImageToWx(getContext(), bitmap, wxorquan, savepath);
        } else {
            getPermission(false, bitmap);
            LiveShareUtil.shareImageToWx(getContext(), bitmap, wxorquan, savepath);
        }

    }

    /**
     * Creates the checker for read and write storage and goes straight on to doChecking.
     */
    private void getPermission(boolean isShare, Bitmap bitmap) {
        mPermissions = new AndroidPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        doChecking(isShare, bitmap);
    }

    /**
     * With both permissions granted, the bitmap is saved to the gallery and the callback stores
     * its path in savepath; without them it only asks for them with code 1, and nothing is saved
     * on that call.
     */
    private void doChecking(final boolean isShare, final Bitmap bitmap) {
        if (mPermissions.checkPermissions()) {
            ImageUtils.saveImageToGallery(getContext(), bitmap, new SaveImageCallBack() {
                @Override
                public void saveimg(String path) {
                    savepath = path;
                }
            });

        } else {
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Single handler for every bound click id; the switch sends each id to analytics, a screen
     * launch or a counter toggle. Entries gated by SPManager.isLoginAndGoLogin launch only when it
     * returns true, while some analytics calls sit outside that gate and are logged either way.
     */
    @OnClick({R.id.rl_mine_loginvip_user, R.id.ll_mine_nologin_user, R.id.tv_mine_loginvip_id, R.id.tv_mine_loginvip_renew, R.id.tv_mine_table_message, R.id.tv_mine_table_order, R.id.tv_mine_table_balance, R.id.tv_mine_table_purchase, R.id.tv_mine_table_mypurchased, R.id.tv_mine_table_binding, R.id.tv_mine_table_suggestion, R.id.tv_mine_table_setting, R.id.tv_mine_table_collect, R.id.tv_mine_table_down, R.id.tv_mine_table_kefu, R.id.tv_mine_table_rqcode, R.id.tv_mine_table_univer, R.id.tv_mine_table_vip, R.id.tv_mine_table_huodong, R.id.tv_mine_table_class, R.id.tv_mine_table_earning, R.id.mine_test_img, R.id.mine_share_img, R.id.click_to_signin, R.id.mine_time_line, R.id.mine_consult_line, R.id.mine_class_line, R.id.mine_course_line, R.id.mine_consult_num_show, R.id.mine_time_num_show, R.id.mine_class_num_show, R.id.mine_course_num_show, R.id.mine_live_img, R.id.tv_mine_table_guimi, R.id.tv_mine_table_redeemcode,R.id.ll_mine_my_consult, R.id.ll_mine_info_three, R.id.course_line_table, R.id.class_line_able, R.id.consult_line_able})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_loginvip_user://登录
                submitEvent("click", "my_card", null);
                UserInfoActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.ll_mine_nologin_user: //登录
                submitEvent("click", "my_login", null);
                LoginTypeActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.tv_mine_loginvip_id: //复制
                // Copies the whole id text, which includes the "ID: " prefix when upUserData set
                // it.
                Lazy.copyText(getContext(), tvMineLoginvipId.getText().toString());
                IToast.show("已复制到粘贴板");
                break;
            case R.id.tv_mine_loginvip_renew: //续费
                submitEvent("click", "my_cardvip", null);
                EventBus.getDefault().post(new GoMainEvent(6, "open_vip"));
                break;
            case R.id.ll_mine_info_three: // 播放记录
                submitEvent("click", "my_play_record", null);
                UmengHelper.event57();
                HistoryListActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.tv_mine_table_message: // 消息
                submitEvent("click", "my_msg", null);
                MessageActivity.launch(getContext(), 0, getFragmentPage());
                break;
            case R.id.tv_mine_table_order: // 订单
                // The if has no braces, so only the launch line is gated by the login check.
                if (SPManager.isLoginAndGoLogin(getContext()))
                    OrderActivity.lunch(getContext(), getFragmentPage());
                break;
            case R.id.tv_mine_table_balance: // 余额
                BalanceActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.tv_mine_table_purchase://优惠券
                // my_bought is logged on every tap; my_youhuiquan only after the login check
                // passes.
                submitEvent("click", "my_bought", null);
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    submitEvent("click", "my_youhuiquan", null);
                    CouponListActivity.launch(getContext(), getFragmentPage());
                }
                break;
            case R.id.tv_mine_table_mypurchased: // 我的课程
                if (SPManager.isLoginAndGoLogin(getContext()))
                    MyPurchasedActivity.launch(getContext(), getFragmentPage());
                // Logged whether or not the login check passed.
                BBAnalytics.submitEvent(getContext(),
                        AnalyticsEvent.builder().event("click").element("my_boughtnew").create());
                break;
            case R.id.tv_mine_table_binding: // 账号设置
                submitEvent("click", "my_account_setting", null);
                if (SPManager.isLoginAndGoLogin(getContext()))
                    AccountNumberActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.tv_mine_table_suggestion: // 意见反馈
                if (SPManager.isLoginAndGoLogin(getContext()))
                    FeedbackActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.tv_mine_table_setting: // 设置
                submitEvent("click", "my_setting", null);
                UmengHelper.event75();
                SettingActivity.launch(getContext(), SPManager.getUid(), getFragmentPage());
                break;
            case R.id.tv_mine_table_collect: // 我的收藏
                submitEvent("click", "my_collect_list", null);
                CollectListActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.tv_mine_table_down: // 我的下载
                submitEvent("click", "my_download_list", null);
                DownLoadActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.tv_mine_table_kefu: // 客服
                BBAnalytics.submitEvent(getContext(),
                        AnalyticsEvent.builder().event("click").element("my_service")
                                .addParameter("user_channel", "2").create());
                BBAnalytics.submitEvent(getContext(),
                        AnalyticsEvent.builder().event("click").element("global_zixun")
                                .addParameter("user_channel", "2")
                                .page("global").create());
                // mineOnlineService comes from getConfigData; until that reply arrives, this entry
                // shows the empty-data toast instead of the code dialog.
                if (!TextUtils.isEmpty(mineOnlineService)) {
                    Lazy.showWxCodeDialog(getActivity(), mineOnlineService, "添加老师随时解决你的问题");
                } else {
                    IToast.show("数据为空,请刷新页面重试");
                }
                break;
            case R.id.tv_mine_table_vip: //开通会员
                if (SPManager.isLoginAndGoLogin(getContext()))
                    EventBus.getDefault().post(new GoMainEvent(2));
                BBAnalytics.submitEvent(getContext(),
                        AnalyticsEvent.builder().event("click").element("my_vipnew").create());
                break;
            case R.id.tv_mine_table_rqcode: //邀请好友
                submitEvent("click", "my_qr", null);
                // Needs both the saved fenxiao flag and a nonzero partner id; otherwise a
                // no-permission toast is shown.
                if (SPManager.isShowFenxiao() && SPManager.getUserInfo().getPartner_id() != 0) {
                    ShareQRCodeActivity.launch(getContext(), getFragmentPage());
                } else {
                    IToast.show(getResources().getString(R.string.mine_no_permission));
                }
                break;
            case R.id.tv_mine_table_univer: //大学
                submitEvent("click", "my_university", null);
                WebViewActivity.launch(getContext(), "https://weixin.campus.example/daxueapp/teamresource/" + SPManager.getUid(), getFragmentPage(), "知行大学");
                break;
            case R.id.tv_mine_table_earning: // 我的赚钱
                submitEvent("click", "my_earn", null);
                if (SPManager.isShowFenxiao() && SPManager.getUserInfo().getPartner_id() != 0) {
                    UmengHelper.event68(SPManager.getFenxiaoMoney());
                    MyearningActivity.launch(getContext(), getFragmentPage());
                } else {
                    IToast.show(getResources().getString(R.string.mine_no_permission));
                }
                break;
            case R.id.tv_mine_table_guimi://奖学金
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    GuiMiBangActivity.launch(getContext(), getFragmentPage());
                }
                submitEvent("click", "my_scholarship", null);
                break;
            case R.id.mine_test_img://测试
                if (SPManager.isLoginAndGoLogin(getContext()))
                    ConsultTestListActivity.launch(getContext(), "");
                break;
            case R.id.mine_live_img://直播
                if (SPManager.isLoginAndGoLogin(getContext()))
                    LiveRecycleActivity.lunch(getContext(), "");
                break;
            //分享
            case R.id.mine_share_img:
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    // Also needs getMineData to have delivered a recommend block; before that the
                    // tap does nothing.
                    if (dataRecommend != null) {
                        share(mineConsultTv, 5, 0,
                                dataRecommend.getTitle(), dataRecommend.getIcon(),
                                dataRecommend.getDesc(), dataRecommend.getUrl(), "", "", 0);
                    }
                }
                break;
            case R.id.click_to_signin:
                // Only starts the request; the result comes back through userSigninSuccess.
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    eventSubmit("my_tag_sign_in", "click");
                    mPresenter.userSignin();
                }
                break;
            case R.id.mine_time_line: //学习时长
                break;
            case R.id.mine_consult_line://咨询
                if (SPManager.isLoginAndGoLogin(getContext()))
                    MyConsultActivity.launch(getContext(), "");
                break;
            case R.id.mine_class_line://咨询室
                if (SPManager.isLoginAndGoLogin(getContext()))
                    MyPsyActivity.lunch(getContext(), getFragmentPage());
                break;
            case R.id.mine_course_line://成长个案、课程
                if (SPManager.isLoginAndGoLogin(getContext()))
                    MyPurchasedActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.mine_consult_num_show://咨询
                // Flips the stored "consult" choice and redraws from mineConsultNum with the same
                // 15+ cap, so no request is needed.
                String hideor_show = SPManager.getMineHideOrShow(SPManager.getUid() + "", "consult");
                if ("hide".equals(hideor_show)) {
                    mineConsultTv.setText(mineConsultNum > 15 ? "15+" : mineConsultNum + "");
                    SPManager.saveMineHideOrShow(SPManager.getUid() + "", "consult", "show");
                    mineConsultNumTv.setImageResource(R.mipmap.mine_icon_eye);
                } else {
                    mineConsultTv.setText("**");
                    SPManager.saveMineHideOrShow(SPManager.getUid() + "", "consult", "hide");
                    mineConsultNumTv.setImageResource(R.mipmap.mine_icon_uneye);
                }

                break;
            case R.id.mine_time_num_show://时间
                // Same flip for study time; the minutes come from mineTimeNum and have no cap.
                String hideor_show1 = SPManager.getMineHideOrShow(SPManager.getUid() + "", "time");
                if ("hide".equals(hideor_show1)) {
                    mineTimeTv.setText(mineTimeNum + "分钟");
                    SPManager.saveMineHideOrShow(SPManager.getUid() + "", "time", "show");
                    mineTimeNumTv.setImageResource(R.mipmap.mine_icon_eye);
                } else {
                    mineTimeTv.setText("**分钟");
                    SPManager.saveMineHideOrShow(SPManager.getUid() + "", "time", "hide");
                    mineTimeNumTv.setImageResource(R.mipmap.mine_icon_uneye);
                }

                break;
            case R.id.mine_class_num_show://咨询室
                // Same flip for the "psy" key using minePsyNum.
                String hideor_show2 = SPManager.getMineHideOrShow(SPManager.getUid() + "", "psy");
                if ("hide".equals(hideor_show2)) {
                    mineClassTv.setText(minePsyNum > 15 ? "15+" : minePsyNum + "");
                    SPManager.saveMineHideOrShow(SPManager.getUid() + "", "psy", "show");
                    mineClassNumTv.setImageResource(R.mipmap.mine_icon_eye);
                } else {
                    mineClassTv.setText("**");
                    SPManager.saveMineHideOrShow(SPManager.getUid() + "", "psy", "hide");
                    mineClassNumTv.setImageResource(R.mipmap.mine_icon_uneye);
                }
                break;
            case R.id.mine_course_num_show://成长个案、课程
                // Same flip for the "course" key using the last summed mineCourseNum.
                String hideor_show3 = SPManager.getMineHideOrShow(SPManager.getUid() + "", "course");
                if ("hide".equals(hideor_show3)) {
                    mineCourseTv.setText(mineCourseNum > 15 ? "15+" : mineCourseNum + "");
                    SPManager.saveMineHideOrShow(SPManager.getUid() + "", "course", "show");
                    mineCourseNumTv.setImageResource(R.mipmap.mine_icon_eye);
                } else {
                    mineCourseTv.setText("**");
                    SPManager.saveMineHideOrShow(SPManager.getUid() + "", "course", "hide");
                    mineCourseNumTv.setImageResource(R.mipmap.mine_icon_uneye);
                }
                break;
            case R.id.course_line_table://个案
                if (SPManager.isLoginAndGoLogin(getContext()))
                    MyPurchasedActivity.launch(getContext(), getFragmentPage());
                break;
            //成长档案
            case R.id.class_line_able:
                if (SPManager.isLoginAndGoLogin(getContext()))
                    MyPsyActivity.lunch(getContext(), getFragmentPage());
                break;
            //我的月度学情报告
            case R.id.tv_mine_table_class:
                MineStudyReportActivity.launch(getContext(), getFragmentPage());
                break;
            //我的咨询
            case R.id.consult_line_able:
                if (SPManager.isLoginAndGoLogin(getContext()))
                    MyConsultActivity.launch(getContext(), "");
                break;
            //线下活动
            case R.id.tv_mine_table_huodong:
                // centerActivities is passed as is, and stays null until getConfigData stores a
                // value.
                if (SPManager.isLoginAndGoLogin(getContext()))
                    WebViewActivity.launch(getContext(), centerActivities, "", "活动", "活动");
                break;
            case R.id.ll_mine_my_consult:
                if (SPManager.isLoginAndGoLogin(getContext()))
                    MineRightActivity.launch(getContext(), getFragmentPage());
                break;
            case R.id.tv_mine_table_redeemcode:
                submitEvent("click", "my_account_setting", null);
                VipExchangeActivity.launch(getContext(), getFragmentPage());
                break;
            default:
                break;
        }

    }

    /**
     * Argument order is element then event, the reverse of submitEvent; both tag the "my" page.
     */
    private void eventSubmit(String element, String event) {
        BBAnalytics.submitEvent(
                getContext(),
                AnalyticsEvent.builder().event(event).element(element).page("my").create());
    }

    /**
     * Returns early while a dialog is visible, so repeated taps do not stack dialogs.
     */
    public void showKefuDialog() {
        if (mAlertDialog != null && mAlertDialog.isVisible()) {
            return;
        }
        mAlertDialog = new AlertDialogFragment.Builder()
                .setResId(R.layout.layout_dialog_kefu)
                .setDialogPresenter(new AlertDialogFragment.DialogInteractListener() {

                    @Override
                    public List<Integer> onBindView() {
                        // The ids the dialog wires up; the cancel id ends up in onBtnClickNO.
                        return Arrays.asList(R.id.dialog_btn_cancel, R.id.tv_copy, R.id.tv_weixin, R.id.tv_call);
                    }

                    @Override
                    public void onShow(final View contentView, View v) {
                        super.onShow(contentView, v);
                        final TextView wx = contentView.findViewById(R.id.tv_weixin);
                        final TextView text1 = contentView.findViewById(R.id.tv_call);

                        switch (v.getId()) {
                            case R.id.tv_weixin:
                                setText(wx, SPManager.getShareWx());
                                break;
                            case R.id.tv_call:
                                setText(text1, SPManager.getShareMobile());
                                v.setOnClickListener(v1 -> {
                                    UmengHelper.event32("我的");
                                    dismissAlertDialog("kefu");
                                });
                                break;
                            case R.id.tv_copy://复制微信
                                // Logs, copies, toasts and closes the dialog in that order.
                                v.setOnClickListener(v1 -> {
                                    UmengHelper.event33("我的");
                                    Lazy.copyText(getContext(), wx.getText().toString());
                                    IToast.show("微信号已复制");
                                    dismissAlertDialog("kefu");
                                });
                                break;
                        }
                    }

                    @Override
                    public void onBtnClickNO(View v) {
                        super.onBtnClickNO(v);
                        dismissAlertDialog("kefu");
                    }
                })
                .build();
        showAlertDialog("kefu");
    }

    /**
     * The transaction is opened before any old dialog with the same tag is removed, and show then
     * adds mAlertDialog with that tag.
     */
    public void showAlertDialog(String tag) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        dismissAlertDialog(tag);

        if (mAlertDialog != null) {
            mAlertDialog.show(ft, tag);
        }
    }

    /**
     * Removes a fragment with this tag in its own transaction, then dismisses mAlertDialog if it
     * is still added and visible; each step does nothing when its target is missing.
     */
    public void dismissAlertDialog(String tag) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A null or empty tag is looked up as "".
        Fragment dlgFragment = fm.findFragmentByTag(TextUtils.isEmpty(tag) ? "" : tag);
        if (dlgFragment != null) {
            ft.remove(dlgFragment);
            ft.commit();
        }
        if (mAlertDialog != null && mAlertDialog.isAdded() && mAlertDialog.isVisible()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Argument order is event then element, with an optional parameter map; every call here passes
     * null.
     */
    private void submitEvent(String event, String element, Map<String, String> parameters) {
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder().element(element).event(event).page("my").addParameterMaps(parameters).create());
    }
    /**
     * Binds the views after the base class has inflated the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Source page name passed to launched screens and banner clicks; it matches the "my" page used
     * in analytics.
     */
    public String getFragmentPage() {
        return "my";
    }

}
