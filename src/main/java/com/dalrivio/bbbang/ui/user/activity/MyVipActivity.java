/*
 * Shows the membership screen in one of two modes, chosen from the cached user's member flag.
 * Members get a native list of four sections, loaded by a chain of presenter calls in which each
 * callback stores its section and requests the next. Non-members get a web sales page in a WebView
 * with a buy button and a JavaScript bridge. Purchases open PayPopupWindow and need the plan list
 * (vipBean) and coupons (vipCoupon) loaded beforehand. Payment results arrive through EventBus and
 * are passed back to the page's named callback, and login or user-update events rebuild the whole
 * screen through upUI.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.KefuInfoBean;
import com.dalrivio.bbbang.bean.LinktoPackageBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.WebCounslorBean;
import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.bean.user.WebPsyCholdBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.UpdataUserEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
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
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MobelBindingUtil;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.dialog.BingPhoneDialog;
import com.dalrivio.bbbang.utils.dialog.HomeVipAddAdviserDialog;
import com.dalrivio.bbbang.utils.dialog.HomeVipJoinGroupDialog;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CommonPopupWindow;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, receiving each section's data through the get… callbacks, and as
 * the pull-to-refresh listener for the member list.
 */
public class MyVipActivity extends BaseActivity<MainHomeVipView, MainHomeVipPresenter> implements MainHomeVipView, OnRefreshListener {


    @BindView(R.id.bottom_view_vip)
    View bottomViewVip;
    Unbinder unbinder;
    /**
     * Address of the sales page shown in non-member mode; isTrustedPage also takes its host as the
     * only host allowed to receive account data.
     */
    String loadUrl = "https://h5web.vipshop.example/wxpay/memberPay?p=bang";
    WebView webView;
    TextView text_progress;
    ProgressBar progressBar;
    RelativeLayout rlNonet;
    TextView tvNonet;
    /**
     * Countdown for the SMS code button, kept so that a new countdown and onDestroy can cancel the
     * running one.
     */
    CountDownTimer countDownTimer;
    RelativeLayout relativeLayout;
    TextView tvBuy;
    LinearLayout unavaiable_layout;
    SmartRefreshLayout homevipRef;
    RecyclerView recyclerView;
    private PayParamsBean paramsBean;
    /**
     * Phone number held between a binding response that reports needMerge and the merge request;
     * showNotice also shows its tail.
     */
    private String tempMobile;
    private BingPhoneDialog bingPhoneDialog;
    /**
     * Purchasable plans from the no-argument getVipInfo. This stays null until that request
     * succeeds, and every purchase path stops while it is null.
     */
    private VipListBean.DataBean vipBean;
    private VipParamsBean vipParamsBean;
    /**
     * Records which web request a payment answers: toPay sets 1 and buyMember sets 2, and
     * onPaySuccess reads it to pick the callback. While it is 0, no callback is sent.
     */
    private int type;
    /**
     * Coupon data from getVipCoupon. It stays null until that request succeeds, and the request is
     * only made after the plan list has loaded for a logged-in user or when couponReady retries.
     */
    private MaxCouponBean.DataBean vipCoupon;
    MainHomeVipAdapter adapter;
    private HomeVipAddAdviserDialog addAdviserDialog;
    private HomeVipJoinGroupDialog joinGroupDialog;
    ImageView ivKefu;
    KefuInfoBean kefuInfoBean;
    /**
     * While this is set, onProgressChanged leaves the progress views alone; changeViewStatus
     * clears it before each load.
     */
    private boolean is_error = false;
    /**
     * True while the service icon is slid aside by gifInAnim. It keeps each scroll event from
     * restarting the same animation.
     */
    private boolean isshow = false;
    /**
     * Sections of the member list, one per datatype 1 to 4. On the first pass the presenter chain
     * adds them in that order, so type N sits at index N-1, which the callbacks rely on when they
     * replace an entry by index.
     */
    List<MainHomeVipBean> datalist = new ArrayList<>();
    /**
     * 1-based page counters for the sections' change buttons. A page with fewer than five items
     * sets its counter to 0, so the next click, which increments first, asks for page 1 again.
     * A reload of the current page first sets a counter of 0 back to 1. A pull-to-refresh resets
     * both counters to 1.
     */
    int bigshotpage = 1;
    int subjectpage = 1;
    private final String SUPPORT_METHOD = "{methodName:[getSupportMethod,getAccountInfo]}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initVIew looks up views, and those views must
        // exist before upUI touches them.
        setContentWithTitle("会员", R.layout.f_viplong);
        ButterKnife.bind(this);
        initVIew();
        // Service info is loaded once here; showVipintroPopupwindow does nothing until it arrives.
        getKefuInfo();
        upUI();
    }

    /**
     * Looks up the views of both modes; upUI later decides which of them are shown.
     */
    private void initVIew() {
        recyclerView = findViewById(R.id.recycle_refresh_default);
        homevipRef = findViewById(R.id.home_vip_refresh);
        tvBuy = findViewById(R.id.tv_vipweb_buy);
        relativeLayout = findViewById(R.id.rl_viplong);
        webView = findViewById(R.id.bridge_web_view);
        rlNonet = findViewById(R.id.frame_base_nonet);
        tvNonet = findViewById(R.id.tv_base_nonet);
        ivKefu = findViewById(R.id.iv_viplong_kefu);
        progressBar = findViewById(R.id.progressBar);
        text_progress = findViewById(R.id.text_progress);
        unavaiable_layout = findViewById(R.id.unavaiable_layout);

    }

    /**
     * Sets up member mode: refresh enabled without load-more, a new presenter and adapter, then
     * the start of the section chain. The presenter is created here, so no section callback can
     * arrive before this runs. upUI can run again on login or user updates, and each run builds a
     * new presenter and adapter while datalist is kept.
     */
    private void initVip() {
        homevipRef.setEnableRefresh(true);
        homevipRef.setEnableLoadMore(false);
        homevipRef.setOnRefreshListener(this);
        mPresenter = new MainHomeVipPresenter(this, getContext());
        // Hides the web sales panel and shows the floating service icon, the reverse of what
        // initWeb does.
        relativeLayout.setVisibility(View.GONE);
        ivKefu.setVisibility(View.VISIBLE);
        getContext().miniPlayBindScroll(recyclerView);
        adapter = new MainHomeVipAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        getVipData();
        // The welfare entry asks the presenter for the user's member type, and getViptype decides
        // where to go.
        adapter.setSetvipwelfare(new MainHomeVipAdapter.setvipwelfare() {
            @Override
            public void setwelfareClick() {
                mPresenter.getViptype();
            }
        });
    }

    /**
     * Starts two independent requests: the section chain, which begins with
     * getVipInfo(MainUserVipBean), and the floating icon config, which is answered by getVipUfo.
     */
    private void getVipData() {
        mPresenter.getVipInfo();
        mPresenter.getVipUfo();
    }

    /**
     * Resets both pages so the chain asks for page 1 again. The refresh spinner is closed by
     * getVipSubject at the end of the chain.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        bigshotpage = 1;
        subjectpage = 1;
        getVipData();
    }

    /**
     * Scans the list linearly for a section with the given datatype. An empty list returns false,
     * so the caller appends a new section.
     */
    private boolean isDataExit(int type) {
        if (datalist.size() > 0) {
            for (int i = 0; i < datalist.size(); i++) {
                if (datalist.get(i).getDatatype() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Configures the floating icon only when the response has an entry with a cover image.
     * Otherwise the icon keeps its previous state and no scroll listener is installed.
     */
    @Override
    public void getVipUfo(UfoBean ufoBean) {
        if (ufoBean.getData().getUfo_manage() != null) {

            if (!TextUtils.isEmpty(ufoBean.getData().getUfo_manage().getCover_img())) {
                // Scroll hiding is turned on only when there is an icon to move.
                initScrrowListen();
                Glider.loadCrop(getContext(), ivKefu, ufoBean.getData().getUfo_manage().getCover_img(), R.color.transparent);
                ivKefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both branches log the same click, and type 1 adds a user_channel
                        // parameter. The entry's param and type then go to Lazy.ufoClick.
                        if (ufoBean.getData().getUfo_manage().getType() == 1) {
                            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                    .event("click")
                                    .element("purchase_vip_zixun")
                                    .addParameter("user_channel", "2")
                                    .page("purchase")
                                    .create());
                        } else {
                            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                    .event("click")
                                    .element("purchase_vip_zixun")
                                    .page("purchase")
                                    .create());
                        }
                        Lazy.ufoClick(getContext(), ufoBean.getData().getUfo_manage().getParam(), ufoBean.getData().getUfo_manage().getType(), getPage());
                    }
                });
            }
        }
    }

    /**
     * First step of the section chain. It stores section 1, replacing index 0 on later passes,
     * then requests section 2. The join-group and add-adviser handlers are set again on every
     * pass.
     */
    @Override
    public void getVipInfo(MainUserVipBean mainUserVipBean) {
        if (isDataExit(1)) {
            datalist.get(0).setMainUserVipBean(mainUserVipBean);
        } else {
            MainHomeVipBean homeVipBean = new MainHomeVipBean();
            homeVipBean.setDatatype(1);
            homeVipBean.setMainUserVipBean(mainUserVipBean);
            datalist.add(homeVipBean);
        }
        // Chains the next section. The list reaches the adapter only at the end of the chain, in
        // getVipSubject.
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

    }


    /**
     * Only member types 1 and 2 may open the sharing page, and type 1 is also stored locally as
     * super VIP before the launch. Any other type shows a toast, and a null response is ignored.
     */
    @Override
    public void getViptype(HomeVipwelfareBean homeVipwelfareBean) {
        if (homeVipwelfareBean != null) {
            Log.e("TAG", "onSuccess: " + new Gson().toJson(homeVipwelfareBean));
            if (homeVipwelfareBean.getData().getVipType() == 1 || homeVipwelfareBean.getData().getVipType() == 2) {
                if (homeVipwelfareBean.getData().getVipType() == 1) {
                    // Writes the flag into the cached user info so that later reads of
                    // SPManager.getUserInfo see it.
                    BBUserInfoBean bbUserInfoBean = SPManager.getUserInfo();
                    bbUserInfoBean.setSuper_vip(true);
                    SPManager.saveUserInfo(bbUserInfoBean);
                }
                MembershipActivity.launch(MyVipActivity.this, "home");
            } else {
                IToast.show("分享闺蜜学为季卡会员和年卡会员专属特权哦");
            }
        }


    }

    /**
     * The dialog is created once and reused, and its button handler is set on each show. With
     * WeChat installed, the button closes the dialog, copies a fixed account name to the clipboard
     * and opens WeChat. Without WeChat, only a toast appears and the dialog stays open.
     */
    private void addAdviserDialog() {
        if (addAdviserDialog == null) {
            addAdviserDialog = new HomeVipAddAdviserDialog(getContext());
        }
        addAdviserDialog.show();
        addAdviserDialog.getAddx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Lazy.isWeixinAvilible(getContext())) {
                    addAdviserDialog.cancel();
                    Lazy.copyText(getContext(), "vipadviser001");
                    Lazy.openWx(getContext());
                } else {

                    IToast.show("未安装微信");
                }
            }
        });
    }

    /**
     * Same flow as addAdviserDialog, with its own reused dialog and the same copied account name.
     */
    private void joinGroupDialog() {
        if (joinGroupDialog == null) {
            joinGroupDialog = new HomeVipJoinGroupDialog(getContext());
        }
        joinGroupDialog.show();
        joinGroupDialog.getAddx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Lazy.isWeixinAvilible(getContext())) {
                    joinGroupDialog.cancel();
                    Lazy.copyText(getContext(), "vipadviser001");
                    Lazy.openWx(getContext());
                } else {
                    IToast.show("未安装微信");
                }
            }
        });
    }

    /**
     * Second step of the chain: stores section 2, then requests the current big-shot page.
     */
    @Override
    public void getVipRecommend(MainVipRecommendBean mainVipRecommendBean) {
        if (isDataExit(2)) {
            datalist.get(1).setMainVipRecommendBean(mainVipRecommendBean);
        } else {
            MainHomeVipBean homeVipBean = new MainHomeVipBean();
            homeVipBean.setDatatype(2);
            homeVipBean.setMainVipRecommendBean(mainVipRecommendBean);
            datalist.add(homeVipBean);
        }
        adapter.setMoredismiss();
        bigshotpage = Math.max(bigshotpage, 1);
        mPresenter.getVipBigShot(bigshotpage);
    }


    /**
     * Third step of the chain. On later passes, an empty or null page leaves the shown items and
     * the counter unchanged, while the first pass stores the response as it is, even when empty.
     * Either way it goes on to request the subject section.
     */
    @Override
    public void getVipBigShot(HomeVipBigShotBean homeVipBigShotBean) {
        if (isDataExit(3)) {
            if (homeVipBigShotBean.getData() != null && homeVipBigShotBean.getData().size() > 0) {
                // A page of exactly five items leaves the counter where it is. If the next page
                // then comes back empty, nothing on screen changes and the counter stays on that
                // empty page number.
                if (homeVipBigShotBean.getData().size() < 5) {
                    bigshotpage = 0;
                }
                datalist.get(2).setHomeVipBigShotBean(homeVipBigShotBean);

            }
        } else {
            MainHomeVipBean homeVipBean = new MainHomeVipBean();
            homeVipBean.setDatatype(3);
            homeVipBean.setHomeVipBigShotBean(homeVipBigShotBean);
            datalist.add(homeVipBean);
        }
        subjectpage = Math.max(subjectpage, 1);
        mPresenter.getVipSubject(subjectpage);
        // The change handler increments and then requests, and its response returns here. As a
        // result, a big-shot change also reloads the current subject page and republishes the
        // list.
        adapter.setOnBigShotChangeClick(new MainHomeVipAdapter.OnBigShotChangeClick() {
            @Override
            public void onbigshotClick() {
                bigshotpage++;
                mPresenter.getVipBigShot(bigshotpage);

            }
        });

    }


    /**
     * Last step of the chain. It stores section 4 under the same rules as the big-shot section,
     * then closes the refresh spinner and hands the whole list to the adapter.
     */
    @Override
    public void getVipSubject(HomeVipSubjectBean homeVipSubjectBean) {
        if (isDataExit(4)) {
            if (homeVipSubjectBean.getData() != null && homeVipSubjectBean.getData().size() > 0) {
                if (homeVipSubjectBean.getData().size() < 5) {
                    subjectpage = 0;
                }
                datalist.get(3).setHomeVipSubjectBean(homeVipSubjectBean);
            }
        } else {
            MainHomeVipBean homeVipBean = new MainHomeVipBean();
            homeVipBean.setDatatype(4);
            homeVipBean.setHomeVipSubjectBean(homeVipSubjectBean);
            datalist.add(homeVipBean);
        }
        // Runs on every subject response, including those triggered by change clicks, when no
        // refresh is in progress.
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


    /**
     * Uses setOnScrollListener, so a later call replaces this listener rather than adding a second
     * one. A dy of 0 takes the second branch and brings the icon back.
     */
    private void initScrrowListen() {
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) { //向上滚动
                    if (isshow) return;
                    gifInAnim();
                } else { //向下滚动
                    if (!isshow) return;
                    gitOutAnim();
                }

            }


        });
    }

    /**
     * Disables the button and shows the whole seconds left on each tick, then restores the label
     * and clickability after BC.VCODE_TIME seconds. Integer division truncates, so 42999 ms left
     * shows 42s后重发. A running countdown is cancelled first, so two timers never write to the same
     * button.
     */
    public void startCount(TextView textView) {
        textView.setClickable(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(BC.VCODE_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                textView.setText("获取验证码");
                textView.setClickable(true);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer from ticking into the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 关联别的账号
     */
    public void showNotice() {
        // Expects tempMobile to be set by the binding flow before this runs.
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext());
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("账号合并");
        // substring(7) keeps everything after the seventh character; for an 11-digit number that
        // is the last 4 digits.
        popupWindow.tvTitle.setText("识别到您尾号 " + tempMobile.substring(7) + " 的手机号已申请另一个彬彬帮账号，暂无法绑定");
        popupWindow.tvSubTitle.setVisibility(View.GONE);
        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 如果发现要绑定的账号是另外一个账号则走账号合并的流程：
                popupWindow.dismiss();
                showMerge();
            }
        });
        // tvBuy only supplies the window to attach to, and Gravity.CENTER places the popup in the
        // middle of the screen.
        popupWindow.showAtLocation(tvBuy, Gravity.CENTER, 0, 0);
    }

    /**
     * 合并窗口
     */
    public void showMerge() {
        // Second confirmation before merging. Confirming calls merge and then closes the popup,
        // while cancelling only closes it.
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext());
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("确认合并");
        popupWindow.tvTitle.setText("① 合并后，我们会将两个账号的会员有效期累加\n② 账号信息（头像、昵称等），以微信注册的行号为主");
        popupWindow.tvSubTitle.setVisibility(View.GONE);
        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                merge();
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(tvBuy, Gravity.CENTER, 0, 0);

    }

    /**
     * Merges the account that owns tempMobile into this one. On success, the number is stored in
     * the cached user info, reported through JPushUtil, and the payment popup opens through doPay.
     * On failure, the server message is shown and no payment starts.
     */
    public void merge() {
        UserInfoSubscribe.mergeMobile(tempMobile, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                IToast.show("绑定成功");
                BBUserInfoBean bbUserInfoBean = SPManager.getUserInfo();
                bbUserInfoBean.setMobile(tempMobile);
                SPManager.saveUserInfo(bbUserInfoBean);
                JPushUtil.reportPoi();
                doPay();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Opens the payment popup when logged in; without a plan list it only shows a toast. The popup
     * gets the coupon list and the channel source.
     */
    private void doPay() {

        if (SPManager.isLoginAndGoLogin(getContext())) {
            if (vipBean == null) {
                IToast.show("会员列表获取失败");

                return;
            }
            new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(), getContext().getChannelResource()).showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Reuses one dialog and sets all four button handlers again on each show. Both a confirm that
     * needs no merge and the skip button end in the same payment popup that doPay opens.
     */
    private void showBindPhoneDialog() {
        if (bingPhoneDialog == null) {
            bingPhoneDialog = new BingPhoneDialog(getContext());
        }
        bingPhoneDialog.show();
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("show")
                .element("pay_bangphone_view")
                .addParameter("pay_type", "5")
                .addParameter("position", "1")
                .addParameter("id", "")
                .page("global")
                .create());
        bingPhoneDialog.getClosedialog().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bingPhoneDialog.cancel();
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("pay_bingphone_cancel")
                        .addParameter("pay_type", "5")
                        .addParameter("position", "1")
                        .addParameter("id", "")
                        .page("global")
                        .create());
            }
        });
        bingPhoneDialog.getGetcode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code request needs only a non-empty trimmed phone number. The countdown
                // starts only after the server accepts the request, so a failed request leaves the
                // button clickable.
                if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                    IToast.show("请输入手机号");
                    return;
                }
                LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_BINDING, bingPhoneDialog.getPhoneedit().getText().toString().trim(), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        startCount(bingPhoneDialog.getGetcode());
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        IToast.show(errorMsg);
                    }
                }, getContext());
            }
        });
        bingPhoneDialog.getDialogok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                    IToast.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(bingPhoneDialog.getCodeedit().getText().toString().trim())) {
                    IToast.show("请输入验证码");
                    return;
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("pay_bingphone_ok")
                        .addParameter("pay_type", "5")
                        .addParameter("position", "1")
                        .addParameter("id", "")
                        .page("global")
                        .create());
                LoginSubscribe.mobileBinding(bingPhoneDialog.getPhoneedit().getText().toString().trim(), bingPhoneDialog.getCodeedit().getText().toString().trim(), new OnSuccessAndFaultListener<WxBindBean>() {
                    @Override
                    public void onSuccess(WxBindBean wxBindBean) {
                        // A null data object counts as no merge needed, so the number is then
                        // stored as bound.
                        if (wxBindBean.getData() != null && wxBindBean.getData().isNeedMerge()) {
                            // 如果发现要绑定的账号是另外一个账号则走账号合并的流程：
                            tempMobile = bingPhoneDialog.getPhoneedit().getText().toString().trim();
                            bingPhoneDialog.cancel();
                            showNotice();
                        } else {
                            IToast.show("提交成功");
                            BBUserInfoBean bbUserInfoBean = SPManager.getUserInfo();
                            bbUserInfoBean.setMobile(bingPhoneDialog.getPhoneedit().getText().toString().trim());
                            SPManager.saveUserInfo(bbUserInfoBean);
                            bingPhoneDialog.cancel();
                            // Same checks and popup as doPay. The phone number is already saved at
                            // this point, even if the popup does not open.
                            if (SPManager.isLoginAndGoLogin(getContext())) {
                                if (vipBean == null) {
                                    IToast.show("会员列表获取失败");

                                    return;
                                }
                                new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(), getContext().getChannelResource()).showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
                            }
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        IToast.show(errorMsg);
                    }
                }, getContext());
            }
        });
        bingPhoneDialog.getSkiptv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("pay_bingphone_jump")
                        .addParameter("pay_type", "5")
                        .addParameter("position", "1")
                        .addParameter("id", "")
                        .page("global")
                        .create());
                bingPhoneDialog.cancel();
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    if (vipBean == null) {
                        IToast.show("会员列表获取失败");

                        return;
                    }
                    new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(), getContext().getChannelResource()).showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    /**
     * Slides the icon back from 45dp to the right to its place. fillAfter keeps the end position
     * drawn, and the icon is enabled again because a TranslateAnimation moves only the drawing,
     * not where taps land.
     */
    private void gitOutAnim() {
        TranslateAnimation animation = new TranslateAnimation(dp2px(45), 0, 0, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        ivKefu.startAnimation(animation);
        isshow = false;
        ivKefu.setEnabled(true);
    }

    /**
     * dp转px.
     *
     * @param dpVal dp值
     * @return px值
     */
    public float dp2px(float dpVal) {
        // Converts with the display density; at density 3, for example, 45dp gives 135px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    /**
     * Slides the icon 45dp to the right and disables it, so a tap on its original spot does
     * nothing while it is drawn aside.
     */
    private void gifInAnim() {
        TranslateAnimation animation = new TranslateAnimation(0, dp2px(45), 0, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        ivKefu.startAnimation(animation);
        isshow = true;
        ivKefu.setEnabled(false);
    }

    /**
     * Rebuilds the screen from the cached user. It refetches plans and coupons, then picks member
     * mode when getIsMember is 1 and the web sales page otherwise. Without network it shows the
     * overlay with a retry that calls upUI again, but loading still goes ahead.
     */
    public void upUI() {
        if (MobleInfo.isNetworkConnected()) {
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
        // This is the no-argument getVipInfo, which loads purchasable plans, not the presenter's
        // member section.
        getVipInfo();
        if (SPManager.getUserInfo().getIsMember() == 1) {
            initVip();
        } else {
            initWeb();
        }
    }

    /**
     * Stores the coupon response in vipCoupon. Failures are ignored and leave the previous value
     * in place.
     */
    public void getVipCoupon() {
        CommonSubscribe.couponBuy(getContext(), 1, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean result) {
                vipCoupon = result.getData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Returns true when coupons are present. Otherwise it requests them again and asks the user to
     * retry, so the current purchase tap is dropped and a later tap can succeed once the response
     * lands.
     */
    private boolean couponReady() {
        if (vipCoupon != null) return true;
        getVipCoupon();
        IToast.show("优惠券获取失败，请重试");
        return false;
    }

    /**
     * Loads the plan list into vipBean and then, for a logged-in user, the coupons. A failure
     * leaves vipBean as it was, so it stays null on the first load.
     */
    public void getVipInfo() {
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean result) {
                vipBean = result.getData();
                if (SPManager.isLogin()) {
                    getVipCoupon();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Keeps the latest service info for the intro popup. A failure on the first load leaves it
     * null.
     */
    public void getKefuInfo() {
        MainSubscribe.getKefuInfo(new OnSuccessAndFaultListener<KefuInfoBean>() {
            @Override
            public void onSuccess(KefuInfoBean infoBean) {
                kefuInfoBean = infoBean;
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Fills the service intro popup with the title, highlighted text and description from
     * kefuInfoBean. Its WeChat button copies the WeChat ID and opens WeChat without closing the
     * popup. The window behind is dimmed to half alpha while the popup shows and restored on
     * dismiss.
     */
    public void showVipintroPopupwindow() {
        if (kefuInfoBean == null) return;


        PopupWindow popupWindow = new PopupWindow(getContext());
        View view = View.inflate(getContext(), R.layout.popup_vipintro, null);

        view.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.tv_vippopup_openwx).setOnClickListener(v -> {
            Lazy.copyText(getContext(), kefuInfoBean.getData().getWeChat());
            Lazy.openWx(getContext());
        });
        TextView tvVippopupTitle = view.findViewById(R.id.tv_vippopup_title);
        TextView tvVipTip = view.findViewById(R.id.tv_vippopup_content);
        TextView tvTip = view.findViewById(R.id.tv_vippopup_tip);
        tvVippopupTitle.setText(kefuInfoBean.getData().getTitle());
        tvVipTip.setText(kefuInfoBean.getData().getRedDesc());
        tvTip.setText(kefuInfoBean.getData().getDesc());

        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(getContext(), 1f);
            }
        });
        popupWindow.showAtLocation(tvBuy, Gravity.CENTER, 0, 0);
        backgroundAlpha(getContext(), 0.5f);
    }

    /**
     * Changes the alpha of the whole activity window; the caller restores 1f when the popup
     * closes.
     */
    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0~1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    /**
     * Sets up the non-member sales mode: the buy button, the WebView settings and clients, and the
     * jscontrol bridge. It then loads loadUrl when the network is up.
     */
    public void initWeb() {
        ivKefu.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        // The buy button does nothing until the plan list has loaded, and it also stops when
        // isLoginAndGoLogin returns false.
        tvBuy.setOnClickListener(view -> {
            if (vipBean == null) return;
            if (!SPManager.isLoginAndGoLogin(getContext())) return;
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("purchase_vip_sales_pay")
                    .page("purchase")
                    .create());

            if (vipBean == null) return;
            // Needs vipCoupon, which is requested again when it is missing.
            if (!couponReady()) return;
            new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(), getContext().getChannelResource()).showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);

        });
        //清缓存
        webView.clearCache(true);
        webView.clearHistory();
        //屏蔽长按事件
        webView.setOnLongClickListener(v -> true);
        // Tapping the unavailable panel checks the network again and reloads loadUrl if the
        // connection is back.
        unavaiable_layout.setOnClickListener(view -> changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl));
        // Appends an app platform tag to the default user agent so the page can tell it is running
        // inside this app.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "platform/bbylandroid_4.6.15");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //支持http和https混合使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时不继续加载
                handler.cancel();

            }


        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // At 100 the progress views hide and the WebView appears. Below 100, they are shown
            // again if an earlier load had hidden them. After the offline branch of
            // changeViewStatus, the WebView stays hidden until a load reaches 100.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 如果是错误状态web界面不更新
                if (is_error) {
                    return;
                }
                text_progress.setText(newProgress + "%");
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    text_progress.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                    text_progress.setVisibility(View.VISIBLE);
                }
                super.onProgressChanged(view, newProgress);
                view.requestFocus();
            }
        });
        changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl);
        // Replaces the earlier listener that consumed every long press. Now only presses on images
        // are consumed and open the save dialog; other presses return false and are left to the
        // WebView.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();

                if (hitTestResult.getType() != WebView.HitTestResult.IMAGE_TYPE &&
                        hitTestResult.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    return false;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");

                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The image URL comes from the hit test taken at long-press time. The
                        // download runs on a new thread because url2bitmap does blocking network
                        // and file work.
                        String picUrl = hitTestResult.getExtra();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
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
        });
        //JS调用Android接口
        final JsInterFaceHelper helper = new JsInterFaceHelper();
        // The page calls the handlers below through the jscontrol object. Handlers that touch the
        // WebView or other views wrap that work in runOnUiThread.
        webView.addJavascriptInterface(helper, "jscontrol");
        helper.setInterFaceClice(new JsInterFaceHelper.SkipPageInterFace() {
            @Override
            public void refresh() {
                runOnUiThread(() -> webView.reload());
            }

            @Override
            public void buyMember(String callback) {
                // Set before the popup opens so that onPaySuccess answers vipParamsBean.callback.
                type = 2;
                runOnUiThread(() -> {
                    vipParamsBean = new Gson().fromJson(callback, VipParamsBean.class);
                    ILog.d("执行购买会员" + new Gson().toJson(callback) + "--" + new Gson().toJson(vipBean));
                    if (vipBean != null) {
                        if (SPManager.isLoginAndGoLogin(getContext())) {
                            // Needs vipCoupon, which is requested again when it is missing.
                            // Unlike doPay, it also passes the member id the page selected.
                            if (!couponReady()) return;
                            new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(), vipParamsBean.selectedMemberId, 0, 0).showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
                        }
                    } else {
                        ILog.d("会员列表为空---");
                    }


                });
            }

            @Override
            public void toMain() {
                MainActivity.launch("", getContext(), getPage());
            }

            @Override
            public void toLogin() {
                LoginTypeActivity.launch(getContext(), getPage());
            }

            @Override
            public void toMyCoupon() {
                CouponListActivity.launch(getContext(), getPage());
            }

            @Override
            public void getappinfo(String callback) {
                // Collects the cached profile, login token, uid, device id and app version. If the
                // package info cannot be found, only appVersion is left out.
                Map<String, Object> res = new HashMap<>();
                res.put("headImgUrl", SPManager.getUserInfo().getAvatar());
                res.put("uid", SPManager.getUid());
                res.put("token", SPManager.getToken());
                res.put("deviceId", SPManager.getServerDeviceId());
                res.put("nickName", SPManager.getUserInfo().getNickname());
                res.put("sex", SPManager.getUserInfo().getGender());
                res.put("cardinfo", SPManager.getUserInfo());
                try {
                    res.put("appVersion", getContext().getPackageManager().
                            getPackageInfo(getContext().getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (!isCallbackName(callback)) {
                    return;
                }
                // The map hands the login token, uid and device id to the page, so it is sent only
                // while the WebView shows an https page on loadUrl's host. The name check
                // above limits the callback to a plain function reference before it is spliced
                // into the script.
                runOnUiThread(() -> {
                    if (isTrustedPage()) {
                        webView.loadUrl("javascript:window.HybridFunc." + callback + "('" + new Gson().toJson(res) + "')");
                    }
                });

            }

            @Override
            public void copyWxNumToWx(String callback) {
                // Type 1 copies wxNum and opens WeChat. Any other type saves the wxImg image under
                // a timestamped name and, once it is saved, opens the WeChat scanner.
                ToWxBean toWxBean = new Gson().fromJson(callback, ToWxBean.class);
                if (toWxBean.type == 1) {
                    Lazy.copyText(getContext(), toWxBean.wxNum);
                    Lazy.openWx(getContext());
                } else {
                    ImageUtils.saveBitmapWithGlide(getContext(), toWxBean.wxImg, "vip_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                        @Override
                        public void onSaveSuccess(String path) {
                            Lazy.toWeChatScaner(getContext());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            IToast.show("图片保存失败，请重试");
                        }
                    });

                }


            }

            @Override
            public void seniorStudent() {

            }

            @Override
            public void shareToFriend(String callback) {

            }

            @Override
            public void shareToWxCirble(String callback) {

            }

            @Override
            public void initShar(String callback) {
            }

            @Override
            public void searchStudentWork(String callback) {
            }

            @Override
            public void Share(String callback) {
                ShareParams shareParams = new Gson().fromJson(callback, ShareParams.class);
                ILog.d("hhh" + new Gson().toJson(shareParams));
                // The share call uses text_progress as its anchor view and the page tag from
                // getPage.
                runOnUiThread(() -> share(text_progress, 5, 0, shareParams.title, shareParams.imgUrl, shareParams.desc, shareParams.link, getPage(), "", 0));
            }

            @Override
            public void linkToLoveShare() {
                MemberLoveShareActivity.launch(getContext(), getPage());
            }

            @Override
            public void linkToPayCourse(String callback) {
                MembersReadActivity.launch(getContext(), "vip", 0, "course");
            }

            @Override
            public void linkToVipCourse(String callback) {
                // Types 1 and 2 open the same study list with the type passed through; other types
                // do nothing.
                SeniorStudentBean bean = new Gson().fromJson(callback, SeniorStudentBean.class);
                if (bean.getType() == 1) {
                    MembersReadActivity.launch(getContext(), getPage(), bean.getType(), "study");
                } else if (bean.getType() == 2) {
                    MembersReadActivity.launch(getContext(), getPage(), bean.getType(), "study");
                }
            }

            @Override
            public void seniorStudentWork(String callback) {

            }

            @Override
            public void linkToSendPost(String callback) {
                MwmdActivity.launch(getContext(),"");
            }

            @Override
            public void linkToBuyVip() {
                MainActivity.launch("", getContext(), getPage());
                // Opens the main screen and posts GoMainEvent(6) to the event bus.
                EventBus.getDefault().post(new GoMainEvent(6));
            }

            @Override
            public void toCourseDetail(String callback) {
                ConsultToCourseBean bean = new Gson().fromJson(callback, ConsultToCourseBean.class);
                CourseActivity.launch(getContext(), bean.courseId, bean.packageId, bean.channelSource);
            }

            @Override
            public void toPay(String callback) {
                // Set so that onPaySuccess answers paramsBean.callback. Unlike the member
                // purchase, coupons are fetched fresh on each call, and the popup is built from
                // the page's product name, id name, price and product id.
                type = 1;
                paramsBean = new Gson().fromJson(callback, PayParamsBean.class);
                ILog.d("1111" + new Gson().toJson(paramsBean));
                CommonSubscribe.couponBuy(getContext(), 1, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
                    @Override
                    public void onSuccess(MaxCouponBean maxCouponBean) {
                        new PayPopupWindow(getContext(), paramsBean.productName, paramsBean.idName, paramsBean.price, paramsBean.productId, maxCouponBean.getData().getList(), 0).showAtLocation(text_progress, Gravity.BOTTOM, 0, 0);


                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        IToast.show(errorMsg);
                    }
                });


            }

            @Override
            public void linkToCounselorDetail(String callback) {
                WebCounslorBean bean = new Gson().fromJson(callback, WebCounslorBean.class);
                ConslorDetailActivity.launch(getContext(), getPage(), bean.getCounselorId());
            }

            @Override
            public void linkToPsycholDetail(String callback) {
                WebPsyCholdBean bean = new Gson().fromJson(callback, WebPsyCholdBean.class);
                AccDetailActivity.lunch(getContext(), getPage(), bean.getPsycholId());
            }

            @Override
            public void openWechat() {
                Lazy.openWx(getContext());
            }

            @Override
            public void linkToPackageDetail(String callback) {
                LinktoPackageBean bean = new Gson().fromJson(callback, LinktoPackageBean.class);
                CoursePackageActivity.launch(getContext(), bean.packageId, bean.channelSource);
            }

            @Override
            public void linkToConsultRoom(String callback) {
                LinkToConsultRoomBean bean = new Gson().fromJson(callback, LinkToConsultRoomBean.class);
                // Roles 1, 2 and 4 get the audio call plugin when isVoiceCalls is set. Every other
                // case registers the plain extension plugin before the chat opens.
                if (bean.roal == 1 || bean.roal == 2 || bean.roal== 4) {
                    if (bean.isVoiceCalls) {
                        RongPluginSetClall.registerAudioExtensionPlugin();
                    } else {
                        RongPluginSetClall.registerExtensionPlugin();
                    }

                } else {
                    RongPluginSetClall.registerExtensionPlugin();
                }
                MyConsultIMActivity.launch(getContext(), getPage(), bean.roomId, bean.imId);

            }

            @Override
            public void closeCurrPage() {
                // Lets the page close this activity.
                finish();
            }

            @Override
            public void linkToPsyList(String channelSource) {
                //测评列表
                VipPsyActivity.lunch(getContext(), getPage());
            }
        });
    }

    /**
     * 子线程下载图片并保存
     *
     * @param url 图片地址
     */
    public void url2bitmap(String url) {
        // Downloads an image, decodes it and saves it as a JPEG in the binbinbang folder on
        // external storage, reporting the result by toast on the UI thread. A failure before
        // writing, such as a malformed URL, a non-http connection failing the cast, or a stream
        // error, lands in the outer catch and shows 保存失败.
        try {   // 获取网络上的bitmap对象
            URL imageUrl = new URL(url);
            URLConnection conn = imageUrl.openConnection();
            // getContentLength() returns -1 when the server sends no length; the stream then uses
            // the default buffer size.
            int len = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap bitmap;
            try {
                BufferedInputStream bis = len > 0 ? new BufferedInputStream(is, len) : new BufferedInputStream(is);
                // decodeStream returns null for data it cannot decode; in that case nothing is
                // written and no toast appears.
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                is.close();
                ((HttpURLConnection) conn).disconnect();
            }
            if (bitmap != null) {    // 创建目录
                File fileDir = new File(Environment.getExternalStorageDirectory(), "binbinbang");
                if (!fileDir.exists()) {
                    // If the folder cannot be created, opening the file throws an IOException and
                    // the inner catch shows 保存失败.
                    fileDir.mkdir();
                }
                // The file name is the last path segment of the URL, so a/b/c.png gives c.png.
                // split drops trailing empty strings, so a URL ending in a slash uses the segment
                // before it, and any query string stays in the name.
                String[] strings = url.split("/");
                String picName = strings[strings.length - 1];
                // 创建图片文件
                final File file = new File(fileDir, picName);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        // Encodes as a JPEG at full quality whatever extension the name carries. A
                        // false return is turned into an IOException so that it reaches the same
                        // failure toast.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            throw new IOException("compress returned false");
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The media scan broadcast makes the saved file appear in gallery
                            // apps.
                            getContext().sendBroadcast(new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            IToast.show("保存成功");

                        }
                    });
                } catch (IOException e) {
                    getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            IToast.show("保存失败");
                        }
                    });
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IToast.show("保存失败");
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * Clears the error flag, then either starts loading url with the progress views shown, or
     * hides the WebView and progress views and shows the unavailable panel, whose tap calls back
     * here.
     */
    public void changeViewStatus(boolean isConnection, String url) {
        is_error = false;
        if (isConnection) {
            // 网络已连接
            progressBar.setVisibility(View.VISIBLE);
            text_progress.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
            unavaiable_layout.setVisibility(View.GONE);
        } else {
            // 网络无连接
            progressBar.setVisibility(View.GONE);
            text_progress.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            unavaiable_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null context is ignored; the source string is passed as the source extra.
     */
    public static void launch(Context context, String source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyVipActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Page tag for analytics and screen launches. It follows the cached member flag, so it changes
     * once upUI switches modes.
     */
    @Override
    public String getPage() {
        if (SPManager.getUserInfo().getIsMember() == 1) {
            return "vip";
        }
        return "vip_sales";
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread. The handler rebuilds the screen for the new
     * user, then lets MobelBindingUtil offer phone binding for the login type.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(LoginEvent event) {
        upUI();
        MobelBindingUtil.showBuindDialog(event.getType(), getContext(), getContext(), getSource());
    }

    /**
     * Any user info update rebuilds the screen, which can switch between member mode and sales
     * mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onChange(UpdataUserEvent updataUserEvent) {
        upUI();
    }

    /**
     * After a successful payment, sends a result object with code 1 to the callback of the web
     * request that type records. A callback name that fails isCallbackName is not called. A user
     * without a bound phone is then sent to CounselorAddInfoActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent event) {
        if (event.isSuccese()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            switch (type) {
                case 1:
                    if (paramsBean != null && isCallbackName(paramsBean.callback)) {
                        runOnUiThread(() -> webView.loadUrl("javascript:window.HybridFunc." + paramsBean.callback + "('" + new Gson().toJson(jsonObject) + "')"));
                    }
                    break;
                case 2:
                    if (vipParamsBean != null && isCallbackName(vipParamsBean.callback)) {
                        runOnUiThread(() -> webView.loadUrl("javascript:window.HybridFunc." + vipParamsBean.callback + "('" + new Gson().toJson(jsonObject) + "')"));
                    }
                    break;
            }
            if (!SPManager.isMobileBinding()) {
                CounselorAddInfoActivity.launch(getContext(), getPage());
            }

        }
    }

    private String getSupportMethod() {
        return "{methodName:[getSupportMethod,getAccountInfo]}";
    }

    /**
     * Accepts only a dotted path of JavaScript identifiers, such as onPay or app.pay_done.
     * Anything with quotes, brackets, spaces or parentheses fails, and so does null.
     */
    private static boolean isCallbackName(String name) {
        return name != null && name.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    }

    /**
     * Reads the WebView's current URL, so it must run on the UI thread. A WebView with nothing
     * loaded returns null and counts as untrusted. Otherwise the scheme must be https and the host
     * must equal loadUrl's host exactly, so a subdomain does not match.
     */
    private boolean isTrustedPage() {
        String current = webView.getUrl();
        if (current == null) return false;
        Uri page = Uri.parse(current);
        Uri home = Uri.parse(loadUrl);
        return "https".equals(page.getScheme()) && TextUtils.equals(page.getHost(), home.getHost());
    }
}
