/*
 * Shows the membership tab in one of two modes, chosen from the login state and membership data.
 * Members get a pull-to-refresh list built by a chain of presenter callbacks: each callback stores
 * its section in datalist and requests the next one, and the last callback hands the list to the
 * adapter. Non-members get a WebView purchase page with a buy bar and a JavaScript bridge whose
 * callbacks open native screens, show pay popups or send user data back to the page. Both modes
 * use vipBean and vipCoupon, which are fetched in the background. Resume, unhide and pay-success
 * events rerun the mode choice.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.LinktoPackageBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.WebCounslorBean;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.bean.user.WebPsyCholdBean;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.SplashActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.interfaces.JsInterFaceHelper;
import com.dalrivio.bbbang.ui.interfaces.PayParamsBean;
import com.dalrivio.bbbang.ui.interfaces.ShareParams;
import com.dalrivio.bbbang.ui.interfaces.VipParamsBean;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.SeniorStudentBean;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.adapter.MainHomeVipAdapter;
import com.dalrivio.bbbang.ui.main.bean.HomeVipBigShotBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipwelfareBean;
import com.dalrivio.bbbang.ui.main.bean.MainHomeVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainVipRecommendBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultToCourseBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.LinkToConsultRoomBean;
import com.dalrivio.bbbang.ui.main.presenter.MainHomeVipPresenter;
import com.dalrivio.bbbang.ui.main.view.MainHomeVipView;
import com.dalrivio.bbbang.ui.members.MemberLoveShareActivity;
import com.dalrivio.bbbang.ui.members.MembersReadActivity;
import com.dalrivio.bbbang.ui.members.MembershipActivity;
import com.dalrivio.bbbang.ui.members.VipPsyActivity;
import com.dalrivio.bbbang.ui.members.bean.ToWxBean;
import com.dalrivio.bbbang.ui.rong.RongPluginSetClall;
import com.dalrivio.bbbang.ui.user.activity.CouponListActivity;
import com.dalrivio.bbbang.ui.user.activity.VipWebViewActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.dialog.BingPhoneDialog;
import com.dalrivio.bbbang.utils.dialog.HomeVipAddAdviserDialog;
import com.dalrivio.bbbang.utils.dialog.HomeVipJoinGroupDialog;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：权益首页
 */
public class HomeVipFragment extends BaseFragment<MainHomeVipView, MainHomeVipPresenter> implements MainHomeVipView, OnRefreshListener {

    @BindView(R.id.bottom_view_vip)
    View bottomViewVip;
    RecyclerView recyclerView;
    /**
     * Recreated each time initVip runs, so the join-group, adviser and page-change listeners set
     * in later callbacks attach to whichever adapter is current when each response arrives.
     */
    MainHomeVipAdapter adapter;
    SmartRefreshLayout homevipRef;
    TextView tvBuy;
    RelativeLayout relativeLayout;
    WebView webView;
    RelativeLayout rlNonet;
    ProgressBar progressBar;
    TextView tvNonet;
    ImageView ivKefu;
    TextView text_progress;
    LinearLayout unavaiable_layout;
    /**
     * Page loaded in purchase mode; its host is also compared against the current page in
     * getappinfo before user data is sent.
     */
    String loadUrl = "https://h5web.example/wxpay/memberPay?p=bang";
    /**
     * Read by the progress callback, which ignores updates while it is true; changeViewStatus
     * resets it to false before every load.
     */
    private boolean is_error=false;
    /**
     * True after the support button has slid out and been disabled, false after it slid back; the
     * scroll listener checks it so one scroll gesture does not restart the same animation on every
     * event.
     */
    private boolean isshow = false;
    /**
     * Holds up to four sections keyed by datatype 1 to 4. Callbacks that update an existing
     * section read it at index datatype minus one, which relies on the chain appending types 1, 2,
     * 3 and 4 in that order.
     */
    List<MainHomeVipBean> datalist = new ArrayList<>();
    /**
     * Page requested for the big-shot section: 1 after a refresh, incremented by the change
     * button, and set to 0 on the last page so the next increment wraps back to page 1.
     */
    int bigshotpage = 1;
    /**
     * Same paging rules as bigshotpage, applied to the subject section.
     */
    int subjectpage = 1;
    Unbinder unbinder;
    /**
     * Parsed from the page's toPay call and read later inside the coupon callback that builds the
     * pay popup.
     */
    private PayParamsBean paramsBean;
    private BingPhoneDialog bingPhoneDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_vip;
    }

    /**
     * Binds the views and creates the presenter before upUI, because upUI may call initVip, which
     * sends presenter requests at once.
     */
    @Override
    protected void initView(View view) {
        initVIew(view);
        upUI();
    }

    private void initVIew(View view) {
        recyclerView = view.findViewById(R.id.recycle_refresh_default);
        homevipRef = view.findViewById(R.id.home_vip_refresh);
        tvBuy = view.findViewById(R.id.tv_vipweb_buy);
        relativeLayout = view.findViewById(R.id.rl_viplong);
        webView = view.findViewById(R.id.bridge_web_view);
        rlNonet = view.findViewById(R.id.frame_base_nonet);
        tvNonet = view.findViewById(R.id.tv_base_nonet);
        ivKefu = view.findViewById(R.id.iv_viplong_kefu);
        progressBar = view.findViewById(R.id.progressBar);
        text_progress = view.findViewById(R.id.text_progress);
        unavaiable_layout = view.findViewById(R.id.unavaiable_layout);
        // Must be created before upUI, since initVip and getVipData call mPresenter directly.
        mPresenter = new MainHomeVipPresenter(this, getContext());
        // Starts loading the purchasable member list straight away, so the buy bar can open a
        // popup as soon as possible.
        getVipInfo();
    }

    /**
     * Chooses a mode only from the login state, not membership. A logged-in non-member first
     * enters list mode, and getVipInfo(MainUserVipBean) then switches to the web page when the
     * server reports no membership.
     */
    private void onResumePage() {
        //看用户是否处于登录状态展示不同的页面
        if (SPManager.isLogin()) {
            ILog.d("onResumePage当前是登录状态");
            initVip();
        } else {
            //获取会员列表
            getVipInfo();
            //加载购买页面
            initWeb();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        onResumePage();
    }

    /**
     * vip首页初始化
     */
    private void initVip() {
        // Only pull-to-refresh is enabled; the sections page through their own change buttons
        // rather than load-more.
        homevipRef.setEnableRefresh(true);
        homevipRef.setEnableLoadMore(false);
        //下拉刷新
        homevipRef.setOnRefreshListener(this);
        // Hides the purchase bar used by web mode and shows the floating support button.
        relativeLayout.setVisibility(View.GONE);
        ivKefu.setVisibility(View.VISIBLE);
        ((BaseActivity) getContext()).miniPlayBindScroll(recyclerView);
        adapter = new MainHomeVipAdapter();
        adapter.setMoredismiss();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Starts the section chain; the welfare listener below only needs the adapter, so setting
        // it after the request is enough.
        getVipData();
        adapter.setSetvipwelfare(new MainHomeVipAdapter.setvipwelfare() {
            @Override
            public void setwelfareClick() {
                // The answer arrives in getViptype.
                mPresenter.getViptype();
            }
        });
    }

    /**
     * 请求vip请求
     */
    private void getVipData() {
        // getVipInfo starts the chain user info, recommend, big shots, subjects. getVipUfo runs on
        // its own and only drives the support button.
        mPresenter.getVipInfo();
        mPresenter.getVipUfo();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets both sections to their first page before the chain reruns; the spinner is closed
        // at the end of the chain in getVipSubject.
        bigshotpage = 1;
        subjectpage = 1;
        getVipData();

    }

    /**
     * 当前数据是否已经存在,需要更新,还是添加
     *
     * @param datatype 数据类型
     * @return true 存在 false 不存在
     */
    private boolean isDataExit(int datatype) {
        // Linear scan over at most four sections; an empty list returns false, so the caller
        // appends.
        if (datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                if (datalist.get(i).getDatatype() == datatype) {
                    return true;
                }
            }
        }
        return false;
    }

    private void eventSubmit(String element) {
        // Sends a click analytics event tagged with the given element name.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(element).create());
    }

    private void initScrrowListen() {
        // setOnScrollListener keeps a single listener, so repeated getVipUfo calls replace it
        // instead of stacking. A positive dy hides the button; zero or negative dy shows it.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) { //上滑
                    if (isshow) return;
                    gifInAnim();
                } else { //下滑
                    if (!isshow) return;
                    gitOutAnim();
                }
            }
        });
    }


    /**
     * 动画出现
     */
    private void gitOutAnim() {
        // Slides the button from 45 dp to the right back to its place. setFillAfter keeps the
        // final position after the animation. A view animation does not move the touch area, which
        // is why clicks are switched back on only here.
        TranslateAnimation animation = new TranslateAnimation(dp2px(45), 0,
                0, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        ivKefu.startAnimation(animation);
        isshow = false;
        ivKefu.setEnabled(true);
    }

    /**
     * Converts density-independent pixels to pixels for this display; for example, 45 dp at
     * density 3.0 gives 135 px.
     */
    public float dp2px(float value) {
        float v = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        return v;
    }

    /**
     * 动画隐藏
     */
    private void gifInAnim() {
        // Slides the button 45 dp to the right and keeps it there. Disabling it stops taps on its
        // original, still touchable, bounds while it looks hidden.
        TranslateAnimation animation = new TranslateAnimation(0, dp2px(45),
                0, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        ivKefu.startAnimation(animation);
        isshow = true;
        ivKefu.setEnabled(false);
    }


    @Override
    public void getViptype(HomeVipwelfareBean bean) {
        // A null bean is ignored. vipType 1 or 2 opens the membership screen, and type 1 also
        // stores the super-member flag in the cached user. Any other type only shows a toast.
        if (bean != null) {
            Log.e("TAG", "onSuccess: "+new Gson().toJson(bean) );
            if (bean.getData().getVipType() == 1 || bean.getData().getVipType() == 2) {
                if (bean.getData().getVipType() == 1){
                    BBUserInfoBean userInfo = SPManager.getUserInfo();
                    userInfo.setSuper_vip(true);
                    SPManager.saveUserInfo(userInfo);
                }
                MembershipActivity.launch(getActivity(),"home");
            } else {
                IToast.show("分享闺蜜学为季卡会员和年卡会员专属特权哦");
            }
        }
    }

    @Override
    public void getVipUfo(UfoBean ufoBean) {
        // Only a non-null ufo_manage with a non-empty cover image turns the support button on;
        // otherwise it keeps whatever image and listener it had before.
        if (ufoBean.getData().getUfo_manage()!= null&&!TextUtils.isEmpty(ufoBean.getData().getUfo_manage().getCover_img())) {
            initScrrowListen();
            Glider.loadCrop(getContext(), ivKefu, ufoBean.getData().getUfo_manage().getCover_img(), R.color.transparent);
            ivKefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventSubmit("vip_zhici");
                    // Forwards the configured param and type together with the source page to the
                    // shared click handler.
                    Lazy.ufoClick(getContext(), ufoBean.getData().getUfo_manage().getParam(), ufoBean.getData().getUfo_manage().getType(), SplashActivity.getPage());
                }
            });
        }

    }

    //权益用户被获取
    @Override
    public void getVipInfo(MainUserVipBean bean) {
        ILog.d("HomeVipFragment"+new Gson().toJson(bean));
        // Saves the server user, reads it back, then overlays isMember and expireTime and saves
        // again, so the cached flag that upUI reads matches this response.
        SPManager.saveUserInfo(bean.getData().getUserInfo());
        BBUserInfoBean userInfo = SPManager.getUserInfo();
        userInfo.setIsMember(bean.getData().getIsMember());
        userInfo.setExpireTime(bean.getData().getExpireTime());
        SPManager.saveUserInfo(userInfo);
        // Members get section 1 (replaced at index 0 or appended), and the recommend request
        // continues the chain. Non-members fetch the member list and switch to the web purchase
        // page.
        if (bean.getData().getIsMember() == 1) {

            if (isDataExit(1)) {
                datalist.get(0).setMainUserVipBean(bean);
            } else {
                MainHomeVipBean mainHomeVipBean = new MainHomeVipBean();
                mainHomeVipBean.setDatatype(1);
                mainHomeVipBean.setMainUserVipBean(bean);
                datalist.add(mainHomeVipBean);
            }
            //请求权益推荐
            mPresenter.getVipRecommend();
            adapter.setSetJoinGroupClick(new MainHomeVipAdapter.setJoinGroupClick() {
                @Override
                public void setjoingroupClick() {
                    joinGroupDialog();
                }
            });
            adapter.setSetAddAdviserClick(new MainHomeVipAdapter.setAddAdviserClick() {
                @Override
                public void setaddadviserClick() {
                    addAdviserDialog();
                }
            });
        } else {
            //获取会员列表
            getVipInfo();
            //加载购买页面
            initWeb();
        }
    }

    //添加顾问微信
    private HomeVipAddAdviserDialog addAdviserDialog;
    /**
     * The dialog is created once and reused; the click listener is reassigned on each show. With
     * WeChat installed, the tap closes the dialog, copies a fixed text and opens WeChat; without
     * it, only a toast appears and the dialog stays open.
     */
    private void addAdviserDialog() {
        if (addAdviserDialog == null) {
            addAdviserDialog = new HomeVipAddAdviserDialog(getActivity());
        }
        addAdviserDialog.show();
        addAdviserDialog.getAddx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Lazy.isWeixinAvilible(getContext())) {
                    addAdviserDialog.cancel();
                    Lazy.copyText(getContext(), "adviser_wx_001");
                    Lazy.openWx(getContext());
                } else {
                    IToast.show("未安装微信");
                }
            }

        });
    }

    //加入微信群
    private HomeVipJoinGroupDialog joinGroupDialog;
    /**
     * Same flow as addAdviserDialog, with its own reused dialog and the same copied text.
     */
    private void joinGroupDialog() {
        if (joinGroupDialog == null) {
            joinGroupDialog = new HomeVipJoinGroupDialog(getActivity());
        }
        joinGroupDialog.show();
        joinGroupDialog.getAddx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Lazy.isWeixinAvilible(getContext())) {
                    joinGroupDialog.cancel();
                    Lazy.copyText(getContext(), "adviser_wx_001");
                    Lazy.openWx(getContext());
                } else {
                    IToast.show("未安装微信");
                }
            }
        });
    }

    @Override
    public void getVipRecommend(MainVipRecommendBean mainVipRecommendBean) {
        // Section 2 sits at index 1 when present. The big-shot request then reuses the current
        // page, so a refresh starts at page 1.
        if (isDataExit(2)) {
            datalist.get(1).setMainVipRecommendBean(mainVipRecommendBean);
        } else {
            MainHomeVipBean mainHomeVipBean = new MainHomeVipBean();
            mainHomeVipBean.setDatatype(2);
            mainHomeVipBean.setMainVipRecommendBean(mainVipRecommendBean);
            datalist.add(mainHomeVipBean);
        }
        //请求大咖列表
        mPresenter.getVipBigShot(bigshotpage);
    }

    @Override
    public void getVipBigShot(HomeVipBigShotBean bigShotBean) {
        // Example: page 3 returns 3 items (fewer than 5), so they are shown and the page becomes
        // 0, and the next tap requests page 1. An empty page 2 keeps the old data and sets 0; an
        // empty page 1 leaves the page at 1. The first response is appended even when empty.
        if (isDataExit(3)) {
            if (bigShotBean.getData() != null && (bigShotBean.getData().size() > 0)) {
                if (bigShotBean.getData().size() < 5) {
                    bigshotpage = 0;
                }
                datalist.get(2).setHomeVipBigShotBean(bigShotBean);
            } else {
                if (bigshotpage > 1) {
                    bigshotpage = 0;
                }
            }
        } else {
            MainHomeVipBean mainHomeVipBean = new MainHomeVipBean();
            mainHomeVipBean.setDatatype(3);
            mainHomeVipBean.setHomeVipBigShotBean(bigShotBean);
            datalist.add(mainHomeVipBean);
        }
        // Runs after every big-shot response, including change-button taps, so each tap also
        // refetches the current subject page and resets the adapter data.
        mPresenter.getVipSubject(subjectpage);
        adapter.setOnBigShotChangeClick(new MainHomeVipAdapter.OnBigShotChangeClick() {
            @Override
            public void onbigshotClick() {
                bigshotpage++;
                mPresenter.getVipBigShot(bigshotpage);
            }
        });
    }

    @Override
    public void getVipSubject(HomeVipSubjectBean subjectBean) {
        ILog.d("getVipSubject11");
        // Follows the same paging rules as the big-shot section, for section 4 at index 3.
        if (isDataExit(4)) {
            ILog.d("getVipSubject22");
            if (subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                if (subjectBean.getData().size() < 5) {
                    subjectpage = 0;
                    ILog.d("getVipSubject44");
                }
                datalist.get(3).setHomeVipSubjectBean(subjectBean);
            } else {
                if (subjectpage > 1) {
                    subjectpage = 0;
                    ILog.d("getVipSubject55");
                }
            }
        } else {
            ILog.d("getVipSubject33");
            MainHomeVipBean mainHomeVipBean = new MainHomeVipBean();
            mainHomeVipBean.setDatatype(4);
            mainHomeVipBean.setHomeVipSubjectBean(subjectBean);
            datalist.add(mainHomeVipBean);
        }

        // End of the chain: closes the refresh spinner and hands the whole list to the adapter.
        homevipRef.finishRefresh();
        adapter.setDatalist(datalist);
        adapter.setOnSubjectChangeClick(new MainHomeVipAdapter.OnSubjectChangeClick() {
            @Override
            public void onsubjectClick() {
                subjectpage++;
                mPresenter.getVipSubject(subjectpage);
            }
        });
    }


    //==================================权益页模块处理=========================================


    /**
     * 初始化web
     */
    public void initWeb() {
        // Hides the support button and shows the purchase bar that list mode hides.
        ivKefu.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        tvBuy.setOnClickListener((result -> {
            // Opens a popup only after the member list has loaded and the user is logged in.
            // Coupons fall back to an empty list when they are not loaded yet.
            if (vipBean != null && SPManager.isLoginAndGoLogin(getContext())) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("purchase_vip_sales_pay").page("purchase").create());

                if (vipBean == null) return;
                PayPopupWindow popupWindow = new PayPopupWindow((Activity) getContext(), "member_id", vipBean, vipCoupon != null ? vipCoupon.getList() : new ArrayList<>(), ((BaseActivity) getContext()).getChannelResource());
                popupWindow.showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
            }
        }));

        // Clears cache and history so every initWeb call loads the page fresh.
        webView.clearCache(true);
        webView.clearHistory();
        // Replaced by the image-saving listener set further down, since a view holds one
        // long-click listener.
        webView.setOnLongClickListener(v -> true);
        // The retry layout checks the network again and loads loadUrl when online.
        unavaiable_layout.setOnClickListener(v -> {
            changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl);
        });
        // Appends the app's platform tag to the default user agent, so the page can tell it is
        // running inside the app.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "platform/bbylandroid_4.6.15");
        //设置支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //允许https页面加载http的图片等被动资源，不加载http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http passive content such as images; the setting exists from
            // API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (is_error)
                    return;
                // Shows the percentage. At 100 the progress views hide and the WebView becomes
                // visible, because changeViewStatus does not show it. Below 100 the progress views
                // reappear if a reload had hidden them.
                text_progress.setText(newProgress + "%");
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    text_progress.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                        text_progress.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
                view.requestFocus();
            }
        });
        changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hits show the save dialog and consume the press by returning true;
                // other hits return false so the WebView keeps its default handling.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 获取图片的路径：
                            String picUrl = hitTestResult.getExtra();
                            // 下面进行保存本地代码...
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // url2bitmap does network and file I/O, which Android does not
                                    // allow on the main thread, so it runs on a new thread.
                                    url2bitmap(picUrl);
                                }
                            }).start();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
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

        // Registered under the name jscontrol; each override below runs when the page calls the
        // matching bridge method.
        JsInterFaceHelper jsInterFaceHelper = new JsInterFaceHelper();
        webView.addJavascriptInterface(jsInterFaceHelper, "jscontrol");
        jsInterFaceHelper.setInterFaceClice(new JsInterFaceHelper.SkipPageInterFace() {
            @Override
            public void linkToPsyList(String param) {//去往心理咨询列表
                VipPsyActivity.lunch(getContext(), SplashActivity.getPage());
            }

            @Override
            public void linkToBuyVip() {//去往购买会员页面
                VipWebViewActivity.launch(getContext(), SplashActivity.getPage());
            }

            @Override
            public void linkToLoveShare() { //去挚心列表
                MemberLoveShareActivity.launch(getContext(), SplashActivity.getPage());
            }

            @Override
            public void linkToPayCourse(String param) {//去往会员课
                MembersReadActivity.launch(getContext(), "vip", 0, "course");
            }

            @Override
            public void linkToVipCourse(String param) { //直达高级课程
                // Types 1 and 2 open the same screen with the type passed through; any other type
                // does nothing.
                SeniorStudentBean seniorStudentBean = new Gson().fromJson(param, SeniorStudentBean.class);
                if (seniorStudentBean.getType() == 1) {
                    MembersReadActivity.launch(getContext(), SplashActivity.getPage(), seniorStudentBean.getType(), "study");
                } else if (seniorStudentBean.getType() == 2) {
                    MembersReadActivity.launch(getContext(), SplashActivity.getPage(), seniorStudentBean.getType(), "study");
                }
            }

            @Override
            public void copyWxNumToWx(String param) {//跳转到wx
                // Type 1 copies the number and opens WeChat. Any other type saves the QR image
                // first and opens the WeChat scanner only after the save succeeds.
                ToWxBean toWxBean = new Gson().fromJson(param, ToWxBean.class);
                if (toWxBean.type == 1) {
                    Lazy.copyText(getContext(), toWxBean.wxNum);
                    Lazy.openWx(getContext());
                } else {
                    ImageUtils.saveBitmapWithGlide(getContext(), toWxBean.wxImg, "vip_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                        @Override
                        public void onSaveSuccess(String filePath) {
                            Lazy.toWeChatScaner(getContext());
                        }

                        @Override
                        public void onFailure(int error, String msg) {
                            IToast.show("图片保存失败，请重试");
                        }
                    });

                }

            }

            @Override
            public void linkToSendPost(String param) { //去往发图页
                MwmdActivity.launch(getContext(), "");
            }

            @Override
            public void toCourseDetail(String param) {//单体课详情
                // Opens the course screen with the course, package and channel values parsed from
                // the page's JSON.
                ConsultToCourseBean bean = new Gson().fromJson(param, ConsultToCourseBean.class);
                CourseActivity.launch(getContext(), bean.courseId, bean.packageId, bean.channelSource);
            }

            @Override
            public void searchStudentWork(String param) {

            }

            @Override
            public void closeCurrPage() {

            }

            @Override
            public void getappinfo(String param) {
                // Collects avatar, uid, token, device id, nickname, gender and the whole cached
                // user. If the package lookup fails, appVersion is simply left out.
                Map map = new HashMap<>();
                map.put("headImgUrl", SPManager.getUserInfo().getAvatar()); // 头像
                map.put("uid", SPManager.getUid());
                map.put("token", SPManager.getToken());
                map.put("deviceId", SPManager.getServerDeviceId());
                map.put("nickName", SPManager.getUserInfo().getNickname());
                map.put("sex", SPManager.getUserInfo().getGender());
                map.put("cardinfo", SPManager.getUserInfo());
                try {
                    PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                    String versionName = packageInfo.versionName;
                    map.put("appVersion", versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                getActivity().runOnUiThread(() -> {
                    // Runs on the UI thread because it touches the WebView. It stops unless the
                    // current page has the same host as loadUrl, then calls
                    // window.HybridFunc.<param> with the map as a single-quoted JSON string.
                    if (!TextUtils.equals(Uri.parse(String.valueOf(webView.getUrl())).getHost(), Uri.parse(loadUrl).getHost())) return;
                    webView.loadUrl("javascript:window.HybridFunc." + param + "('" + new Gson().toJson(map) + "')");
                });
            }

            @Override
            public void toMyCoupon() {//去往我的优惠券
                CouponListActivity.launch(getContext(), SplashActivity.getPage());
            }

            @Override
            public void toLogin() {
                LoginTypeActivity.launch(getContext(), SplashActivity.getPage());

            }

            @Override
            public void toMain() {
                MainActivity.launch("", getContext(), SplashActivity.getPage());

            }


            @Override
            public void shareToFriend(String param) {
            }

            @Override
            public void toPay(String param) {
                // Shows a pay popup built from the page's product fields plus freshly fetched
                // coupons, anchored at the bottom of the window. A coupon failure shows nothing.
                type = 1;
                paramsBean = new Gson().fromJson(param, PayParamsBean.class);
                ILog.d("1111" + new Gson().toJson(paramsBean));
                CommonSubscribe.couponBuy(getContext(), 1, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
                    @Override
                    public void onSuccess(MaxCouponBean bean) {
                        PayPopupWindow popupWindow = new PayPopupWindow(getActivity(), paramsBean.productName, paramsBean.idName, paramsBean.price, paramsBean.productId, bean.getData().getList(), 0);
                        popupWindow.showAtLocation(text_progress, Gravity.BOTTOM, 0, 0);
                    }

                    @Override
                    public void onFault(int code, String msg) {

                    }
                });

            }

            @Override
            public void refresh() {
                // WebView calls are posted to the UI thread.
                getActivity().runOnUiThread(() -> {
                    webView.reload();
                });

            }

            @Override
            public void shareToWxCirble(String param) {
            }

            @Override
            public void initShar(String param) {
            }

            @Override
            public void seniorStudentWork(String param) {
            }

            @Override
            public void seniorStudent() {
            }

            @Override
            public void Share(String param) {
                // Parses title, image, description and link and opens the shared share sheet on
                // the UI thread with share type 5.
                ShareParams shareParams = new Gson().fromJson(param, ShareParams.class);
                ILog.d("hhh" + new Gson().toJson(shareParams));
                getActivity().runOnUiThread(() -> {
                    share(text_progress, 5, 0, shareParams.title, shareParams.imgUrl, shareParams.desc, shareParams.link, SplashActivity.getPage(), "", 0);

                });
            }

            @Override
            public void buyMember(String param) {
                // Parses the request and shows the popup on the UI thread, preselecting
                // selectedMemberId. Nothing opens until vipBean has loaded, and a logged-out user
                // only goes through the login check.
                type = 2;
                getActivity().runOnUiThread(() -> {
                    vipParamsBean = new Gson().fromJson(param, VipParamsBean.class);
                    ILog.d("执行购买会员" + new Gson().toJson(param) + "--" + new Gson().toJson(vipBean));
                    if (vipBean != null) {
                        if (SPManager.isLoginAndGoLogin(getContext())) {
                            PayPopupWindow payPopupWindow = new PayPopupWindow((Activity) getContext(), "member_id", vipBean, vipCoupon != null ? vipCoupon.getList() : new ArrayList<>(), vipParamsBean.selectedMemberId, 0, 0);
                            payPopupWindow.showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
                        }
                    } else {
                        ILog.d("会员列表为空---");
                    }
                });
            }

            @Override
            public void linkToCounselorDetail(String param) {
                // Opens the counselor detail for the id sent by the page.
                WebCounslorBean webCounslorBean = new Gson().fromJson(param, WebCounslorBean.class);
                ConslorDetailActivity.launch(getContext(), SplashActivity.getPage(), webCounslorBean.getCounselorId());

            }

            @Override
            public void linkToPsycholDetail(String param) {
                WebPsyCholdBean webPsyCholdBean = new Gson().fromJson(param, WebPsyCholdBean.class);
                // Opens the detail screen for the psychologist id sent by the page.
                AccDetailActivity.lunch(getContext(), SplashActivity.getPage(), webPsyCholdBean.getPsycholId());
            }

            @Override
            public void openWechat() {
                Lazy.openWx(getContext());
            }

            @Override
            public void linkToPackageDetail(String param) {
                LinktoPackageBean bean = new Gson().fromJson(param, LinktoPackageBean.class);
                // Opens the package screen with the package id and channel sent by the page.
                CoursePackageActivity.launch(getContext(), bean.packageId, bean.channelSource);
            }

            @Override
            public void linkToConsultRoom(String param) {
                LinkToConsultRoomBean bean = new Gson().fromJson(param, LinkToConsultRoomBean.class);
                //语音+图片+视频
                //仅语音、图片
                if ((bean.roal == 1 || bean.roal == 2 || bean.roal == 4) && bean.isVoiceCalls) {
                    RongPluginSetClall.registerAudioExtensionPlugin();
                } else {
                    RongPluginSetClall.registerExtensionPlugin();
                }
                MyConsultIMActivity.launch(getContext(), SplashActivity.getPage(), bean.roomId, bean.imId);
            }


        });


    }


    public void url2bitmap(String url) {
        // Returns quietly once the fragment has no activity; later toasts post to that saved
        // activity.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        try {
            URL imageUrl = new URL(url);
            URLConnection ucon = imageUrl.openConnection();
            // A content length of -1 (unknown) or 0 falls back to the default buffer size; a
            // positive length sizes the buffer to the whole image.
            int len = ((HttpURLConnection) ucon).getContentLength();
            ucon.connect();
            InputStream is = ucon.getInputStream();
            final Bitmap bmImg;
            try {
                final BufferedInputStream bis = len > 0 ? new BufferedInputStream(is, len) : new BufferedInputStream(is);
                bmImg = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                is.close();
                ((HttpURLConnection) ucon).disconnect();
            }
            // 进行保存操作
            if (bmImg != null) {
                // mkdir creates only this one folder under external storage.
                File directory = new File(Environment.getExternalStorageDirectory(), "vipimages");
                if (!directory.exists()) {
                    directory.mkdir();
                }
                // 以JPEG格式保存，文件名取url最后一段
                String[] s = url.split("/");
                // The last URL segment becomes the file name; for example, .../img/pic.png is
                // saved as pic.png with JPEG bytes, and a same-named file is overwritten.
                String ll = s[s.length - 1];
                final File file = new File(directory, ll);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        // A false result from compress is turned into an IOException, so it
                        // reaches the failure toast.
                        if (!bmImg.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            throw new IOException("compress returned false");
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Asks the media scanner to index the new file so galleries can list
                            // it.
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            IToast.show("保存成功");
                        }
                    });
                } catch (IOException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            IToast.show("保存失败");
                        }
                    });
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            // Catches any failure while building the URL, connecting or decoding, and reports it
            // on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IToast.show("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * 根据网络情况改变展示视图
     *
     * @param is_network
     * @param data       拼接url
     */
    public void changeViewStatus(boolean is_network, String data) {
        // Online: shows progress and loads the page; the WebView is made visible only when
        // progress reaches 100. Offline: hides the WebView and progress and shows the retry
        // layout.
        is_error=false;
        if (is_network) {
            progressBar.setVisibility(View.VISIBLE);
            text_progress.setVisibility(View.VISIBLE);
            webView.loadUrl(data);
            unavaiable_layout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            text_progress.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            unavaiable_layout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 初始化ui
     */
    public void upUI() {
        //判断网络连接
        if (MobleInfo.isNetworkConnected()) {
            // The no-network banner's retry reruns the whole of upUI, including the requests
            // below.
            rlNonet.setVisibility(View.GONE);
        } else {
            rlNonet.setVisibility(View.VISIBLE);
            tvNonet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upUI();
                }
            });
        }
        //刷新用户信息
        refreshInfo();
        //获取会员列表
        getVipInfo();
        // Uses the cached isMember flag, because refreshInfo above answers asynchronously; a stale
        // flag is corrected on the next upUI or resume.
        if (SPManager.isLogin()) {
            if (SPManager.getUserInfo().getIsMember() == 1) {
                initVip();
                ILog.d("HomeVipFragment1111");
            } else {
                initWeb();
                ILog.d("HomeVipFragment2222");
            }
        } else {
            initWeb();
            ILog.d("HomeVipFragment2222");
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshInfo() {
        // Logged-out users skip it. A success caches the user the same way
        // getVipInfo(MainUserVipBean) does; a failure is ignored.
        if (!SPManager.isLogin()) return;
        UserInfoSubscribe.getVipInfo(new OnSuccessAndFaultListener<MainUserVipBean>() {
            @Override
            public void onSuccess(MainUserVipBean bean) {
                SPManager.saveUserInfo(bean.getData().getUserInfo());
                BBUserInfoBean userInfo = SPManager.getUserInfo();
                userInfo.setIsMember(bean.getData().getIsMember());
                userInfo.setExpireTime(bean.getData().getExpireTime());
                SPManager.saveUserInfo(userInfo);
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Member list for buy popups; it stays null until getVipInfo succeeds, and until then no buy
     * popup opens.
     */
    private VipListBean.DataBean vipBean;
    /**
     * Coupons for member purchases; null while logged out or not loaded yet, in which case the
     * popups get an empty list.
     */
    private MaxCouponBean.DataBean vipCoupon;
    /**
     * Set from the page in buyMember; its selectedMemberId preselects the plan.
     */
    private VipParamsBean vipParamsBean;
    /**
     * Set to 1 by toPay and 2 by buyMember.
     */
    private int type;
    private String tempMobile;

    /**
     * 获取会员列表
     */
    public void getVipInfo() {
        ILog.d("consultLog33");
        // Fetches the purchasable member list. A success stores it and, for a logged-in user,
        // fetches the matching coupons; a failure leaves the previous values.
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean bean) {
                vipBean = bean.getData();
                if (SPManager.isLogin()) {
                    getVipCoupon();

                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    //查询会员购买可用的优惠券
    public void getVipCoupon() {
        // Replaces vipCoupon on success; a failure keeps the old value.
        CommonSubscribe.couponBuy(getContext(), 1, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean bean) {
                vipCoupon = bean.getData();
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 支付成功刷新页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED) // 在ui线程执行
    public void paySuccese(PaySucessEvent event) {
        // Runs on the main thread; a successful payment reruns upUI, so a new member switches from
        // the purchase page to the list.
        if (event.isSuccese()) {
            upUI();
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched back into view reruns the mode choice, as onResume does.
        if (!hidden) {
           onResumePage();
        }
    }
}
