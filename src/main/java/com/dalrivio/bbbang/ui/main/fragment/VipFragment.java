/*
 * Shows the member page in one of two modes chosen from the stored member flag. For members it
 * builds a pull-to-refresh list from four chained presenter callbacks: user info, recommendations,
 * a big-shot page and a subject page, which fill datalist in that order. For others it loads a
 * fixed HTTPS sales page in a WebView, whose JavaScript bridge "jscontrol" opens payment popups,
 * native screens and sharing. upUI is the entry point and runs again on login and user-update
 * events; it also fetches the VIP product list and, when logged in, the coupon data that the buy
 * button and bridge need. After a successful payment event, the page's callback is invoked by the
 * name stored by the last toPay or buyMember call, and a long-pressed image can be downloaded and
 * saved on a worker thread.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.KefuInfoBean;
import com.dalrivio.bbbang.bean.LinktoPackageBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.WebCounslorBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.bean.user.WebPsyCholdBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.UpdataUserEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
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
import com.dalrivio.bbbang.ui.members.VipPsyActivity;
import com.dalrivio.bbbang.ui.members.bean.ToWxBean;
import com.dalrivio.bbbang.ui.rong.RongPluginSetClall;
import com.dalrivio.bbbang.ui.user.activity.CouponListActivity;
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
import com.lzy.okgo.utils.HttpUtils;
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
 * Acts as the presenter's view: each MainHomeVipView callback stores its section and starts the
 * next request. As the refresh listener it restarts that chain from the first step.
 */
public class VipFragment extends BaseFragment<MainHomeVipView, MainHomeVipPresenter> implements MainHomeVipView, OnRefreshListener {
    public static VipFragment newInstance() {
        VipFragment fragment = new VipFragment();
        return fragment;
    }

    /**
     * Returns "vip" when isMember is 1 and "vip_sales" otherwise, so the page name follows the
     * same flag that upUI uses to pick list mode or web mode.
     */
    public String getFragmentPage() {
        return SPManager.getUserInfo().getIsMember() == 1 ? "vip" : "vip_sales";
    }

    @BindView(R.id.bottom_view_vip)
    View bottomViewVip;

    MainHomeVipAdapter adapter;
    RecyclerView recyclerView;
    SmartRefreshLayout homevipRef;
    TextView tvBuy;
    RelativeLayout relativeLayout;
    /**
     * Set in onCreateView from ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Set by the bridge's toPay call; onPaySuccess reads its callback name when type is 1.
     */
    private PayParamsBean paramsBean;
    /**
     * Set by the bridge's buyMember call; onPaySuccess reads its callback name when type is 2.
     */
    private VipParamsBean vipParamsBean;
    /**
     * Filled by getVipCoupon, which runs only for logged-in users after the VIP list loads; both
     * purchase popups read its coupon list.
     */
    private MaxCouponBean.DataBean vipCoupon;
    private BingPhoneDialog bingPhoneDialog;
    private String tempMobile;
    WebView webView;
    RelativeLayout rlNonet;
    TextView tvNonet;
    ImageView ivKefu;
    /**
     * The page loaded in web mode. Its host is also the reference that isPageFromLoadHost compares
     * against before app data is sent to the page.
     */
    String loadUrl = "https://h5web.member-pay.example/wxpay/memberPay?p=bang";
    /**
     * While true, onProgressChanged ignores progress updates; changeViewStatus resets it to false
     * before every load attempt.
     */
    private boolean is_error = false;
    private boolean isshow = false;
    /**
     * Records which bridge purchase started last: 1 for toPay and 2 for buyMember. onPaySuccess
     * uses it to choose the callback. At its initial 0, no page callback is made.
     */
    private int type;

    //添加进度条
    ProgressBar progressBar;
    TextView text_progress;
    LinearLayout unavaiable_layout;

    /**
     * Fetches the VIP product list. On success it stores the data in vipBean and, only when the
     * user is logged in, chains the coupon request. Failures are ignored, so an earlier vipBean
     * stays in place.
     */
    public void getVipInfo() {
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean vipListBean) {
                vipBean = vipListBean.getData();
                if (SPManager.isLogin())
                    getVipCoupon();
            }

            @Override
            public void onFault(int errorCode, String msg) {

            }
        });
    }

    /**
     * Stores the customer-service info on success; showVipintroPopupwindow returns early while
     * this is still null. Failures leave the previous value.
     */
    public void getKefuInfo() {
        MainSubscribe.getKefuInfo(new OnSuccessAndFaultListener<KefuInfoBean>() {
            @Override
            public void onSuccess(KefuInfoBean kefuBean) {
                kefuInfoBean = kefuBean;
            }

            @Override
            public void onFault(int errorCode, String msg) {
            }
        });
    }

    /**
     * Product list data, null until getVipInfo succeeds; the buy button and the bridge's buyMember
     * do nothing while it is null.
     */
    private VipListBean.DataBean vipBean;
    KefuInfoBean kefuInfoBean;

    /**
     * Rebuilds the page: toggles the offline overlay, refetches the VIP list, then sets up list
     * mode or web mode from the member flag. Each call rebuilds that mode from scratch, creating a
     * new presenter and adapter or re-registering the bridge.
     */
    public void upUI() {
        if (MobleInfo.isNetworkConnected()) {
            rlNonet.setVisibility(View.GONE);
        } else {
            rlNonet.setVisibility(View.VISIBLE);
            // The retry listener is only attached while offline. Tapping it reruns all of upUI,
            // including the data fetch and the mode setup, not just the overlay check.
            tvNonet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upUI();
                }
            });
        }
        getVipInfo();
        // Because login and user-update events both call upUI, a user who becomes a member
        // switches from the web page to the native list on the next such event.
        if (SPManager.getUserInfo().getIsMember() == 1) {
            initVip();
        } else {
            initWeb();
        }
    }

    /**
     * Holds at most one entry per datatype, 1 to 4. The callbacks update entries by index 0 to 3,
     * which matches the order in which the chain appends types 1, 2, 3 and 4 on first load.
     */
    List<MainHomeVipBean> datalist = new ArrayList<>();
    /**
     * Page counters for the two "change" sections. They are reset to 1 on refresh, and also
     * whenever a page returns fewer than 5 items.
     */
    int bigshotpage = 1, subjectpage = 1;

    /**
     * Requests coupon data with the same arguments the bridge's toPay uses. Success replaces
     * vipCoupon; failure leaves it unchanged.
     */
    public void getVipCoupon() {
        CommonSubscribe.couponBuy(
                getContext(), 1, 0,
                new OnSuccessAndFaultListener<MaxCouponBean>() {
                    @Override
                    public void onSuccess(MaxCouponBean t) {
                        vipCoupon = t.getData();
                    }

                    @Override
                    public void onFault(int errorCode, String msg) {

                    }
                });
    }

    /**
     * Sets up list mode: pull-to-refresh only, with no load-more, a fresh presenter and adapter,
     * the web buy bar hidden and the service icon shown. It then starts the data chain.
     */
    private void initVip() {
        homevipRef.setEnableRefresh(true);
        homevipRef.setEnableLoadMore(false);
        homevipRef.setOnRefreshListener(this);
        mPresenter = new MainHomeVipPresenter(this, getContext());
        relativeLayout.setVisibility(View.GONE);
        ivKefu.setVisibility(View.VISIBLE);

        ((BaseActivity) getContext()).miniPlayBindScroll(recyclerView);

        adapter = new MainHomeVipAdapter();
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        getVipData();
    }

    /**
     * Starts the four-step chain at user info. Each view callback below issues the next request,
     * so the steps always complete in order.
     */
    private void getVipData() {
        mPresenter.getVipInfo();

    }

    /**
     * Both page counters return to 1 so a refresh shows the first page of each section. The
     * refresh indicator is only stopped in getVipSubject, the last step of the chain.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        bigshotpage = 1;
        subjectpage = 1;

        getVipData();
    }

    /**
     * Linear scan for an entry with the given datatype; an empty list returns false. Callers use
     * the result to choose between updating an entry in place and appending a new one.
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
     * Step one of the chain: stores the user info in the type-1 entry, requests recommendations,
     * then re-attaches the two dialog listeners on the adapter. Those listeners are replaced on
     * every refresh.
     */
    @Override
    public void getVipInfo(MainUserVipBean val) {
        if (isDataExit(1)) {
            // On a refresh, index 0 holds type 1 because the first load appended the types in
            // chain order.
            datalist.get(0).setMainUserVipBean(val);
        } else {
            MainHomeVipBean bean = new MainHomeVipBean();
            bean.setDatatype(1);
            bean.setMainUserVipBean(val);
            datalist.add(bean);
        }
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

    @Override
    public void getVipUfo(UfoBean val) {
    }

    @Override
    public void getViptype(HomeVipwelfareBean val) {
    }

    private HomeVipAddAdviserDialog addAdviserDialog;

    /**
     * The dialog is created once and reused. Each show sets a new click listener on its button,
     * replacing the previous one. If WeChat is missing, only a toast appears ("WeChat not
     * installed") and the dialog stays open. Otherwise it closes, the fixed text is copied and
     * WeChat opens.
     */
    private void addAdviserDialog() {
        if (addAdviserDialog == null)
            addAdviserDialog = new HomeVipAddAdviserDialog(getActivity());
        addAdviserDialog.show();
        addAdviserDialog.getAddx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Lazy.isWeixinAvilible(getContext())) {
                    addAdviserDialog.cancel();
                    Lazy.copyText(getContext(), "vip_adviser_01");
                    Lazy.openWx(getContext());
                } else {
                    IToast.show("未安装微信");
                }
            }
        });
    }

    private HomeVipJoinGroupDialog joinGroupDialog;

    /**
     * Same lazy-create-and-reuse pattern as addAdviserDialog, and it copies the same fixed text
     * before opening WeChat.
     */
    private void joinGroupDialog() {
        if (joinGroupDialog == null)
            joinGroupDialog = new HomeVipJoinGroupDialog(getActivity());
        joinGroupDialog.show();
        joinGroupDialog.getAddx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Lazy.isWeixinAvilible(getContext())) {
                    joinGroupDialog.cancel();
                    Lazy.copyText(getContext(), "vip_adviser_01");
                    Lazy.openWx(getContext());
                } else {
                    IToast.show("未安装微信");
                }
            }
        });
    }

    /**
     * Step two: stores recommendations in the type-2 entry at index 1, then requests the big-shot
     * page at the current counter.
     */
    @Override
    public void getVipRecommend(MainVipRecommendBean val) {
        if (isDataExit(2)) {
            datalist.get(1).setMainVipRecommendBean(val);
        } else {
            MainHomeVipBean bean = new MainHomeVipBean();
            bean.setDatatype(2);
            bean.setMainVipRecommendBean(val);
            datalist.add(bean);
        }
        mPresenter.getVipBigShot(bigshotpage);


    }

    /**
     * Step three, also reached by the section's "change" click. On an update, a null or empty page
     * is ignored so the old content stays. Example: the counter is at 2, and a click raises it to
     * 3. Page 3 returns 2 items, which are shown, and the counter resets to 1. The next click
     * raises it to 2 and requests page 2. The first load appends the entry even when it is empty.
     */
    @Override
    public void getVipBigShot(HomeVipBigShotBean val) {
        if (isDataExit(3)) {
            if (val.getData() != null && val.getData().size() > 0) {
                if (val.getData().size() < 5) {
                    bigshotpage = 1;
                }
                datalist.get(2).setHomeVipBigShotBean(val);
            }
        } else {
            MainHomeVipBean bean = new MainHomeVipBean();
            bean.setDatatype(3);
            bean.setHomeVipBigShotBean(val);
            datalist.add(bean);
        }
        // This runs on every big-shot result, so a "change" click also reloads the current subject
        // page, stops the refresh indicator and re-sets the adapter data.
        mPresenter.getVipSubject(subjectpage);
        adapter.setOnBigShotChangeClick(new MainHomeVipAdapter.OnBigShotChangeClick() {
            @Override
            public void onbigshotClick() {
                bigshotpage++;
                mPresenter.getVipBigShot(bigshotpage);
            }
        });

    }

    /**
     * Final step: stores the subject page under the same rules as getVipBigShot, stops the refresh
     * indicator and hands the whole list to the adapter. Example: subjectpage goes from 1 to 2 on
     * a click, page 2 returns 4 items, those are shown, and the counter resets to 1.
     */
    @Override
    public void getVipSubject(HomeVipSubjectBean val) {
        if (isDataExit(4)) {
            if (val.getData() != null && val.getData().size() > 0) {
                if (val.getData().size() < 5) {
                    subjectpage = 1;
                }
                datalist.get(3).setHomeVipSubjectBean(val);
            }
        } else {
            MainHomeVipBean bean = new MainHomeVipBean();
            bean.setDatatype(4);
            bean.setHomeVipSubjectBean(val);
            datalist.add(bean);
        }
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
     * Returns without showing anything until getKefuInfo has stored data. The popup's title and
     * both texts come from that data. The open button copies the stored WeChat id and opens the
     * app while leaving the popup open. The window dims to 0.5 while the popup is shown and
     * returns to 1 on any dismissal.
     */
    public void showVipintroPopupwindow() {
        if (kefuInfoBean == null)
            return;
        PopupWindow popupWindow = new PopupWindow(getContext());
        View popupview = View.inflate(getContext(), R.layout.popup_vipintro, null);
        popupview.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupview.findViewById(R.id.tv_vippopup_openwx).setOnClickListener(v -> {
            Lazy.copyText(getContext(), kefuInfoBean.getData().getWeChat());
            Lazy.openWx(getContext());
        });
        TextView title = popupview.findViewById(R.id.tv_vippopup_title);
        TextView content = popupview.findViewById(R.id.tv_vippopup_content);
        TextView tip = popupview.findViewById(R.id.tv_vippopup_tip);
        title.setText(kefuInfoBean.getData().getTitle());
        content.setText(kefuInfoBean.getData().getRedDesc());
        tip.setText(kefuInfoBean.getData().getDesc());

        popupWindow.setContentView(popupview);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) getContext(), 1);
            }
        });
        // showAtLocation takes tvBuy only for its window token; the popup is centred on the
        // screen.
        popupWindow.showAtLocation(tvBuy, Gravity.CENTER, 0, 0);
        backgroundAlpha((Activity) getContext(), 0.5f);
    }

    /**
     * Changes the alpha of the host window itself, so 0.5 fades the whole activity behind the
     * popup and 1 restores it. The cast of getContext() in the callers requires the fragment to be
     * attached to an Activity.
     */
    private void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * Sets up web mode: buy bar shown, WebView reset and configured, load started, then the
     * long-press and JavaScript bridge handlers attached. It runs on every upUI call for
     * non-members, so the settings and bridge are applied again each time.
     */
    public void initWeb() {
        ivKefu.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);

        // Does nothing until the VIP list has loaded, and nothing unless isLoginAndGoLogin returns
        // true. It then records an analytics click and opens the purchase popup with the product
        // list and vipCoupon's list.
        tvBuy.setOnClickListener(v -> {
            if (vipBean != null) {
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    BBAnalytics.submitEvent(getContext(),
                            AnalyticsEvent.builder()
                                    .event("click")
                                    .element("purchase_vip_sales_pay")
                                    .page("purchase")
                                    .create());
                    if (vipBean == null) {
                        return;
                    }
                    PayPopupWindow pay = new PayPopupWindow(
                            (Activity) getContext(),
                            "member_id",
                            vipBean,
                            vipCoupon.getList(),
                            ((BaseActivity) getContext()).getChannelResource());
                    pay.showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        // Cache and back history are cleared before loading, so each rebuild starts the page
        // without earlier cached content or navigation.
        webView.clearCache(true);
        webView.clearHistory();
        // A view keeps only one long-click listener; this one, which consumes every press, is
        // replaced by the image-save listener set further down.
        webView.setOnLongClickListener(v -> {
            return true;
        });

        // Tapping the unavailable layout checks the network again, then either reloads loadUrl or
        // keeps the error layout.
        unavaiable_layout.setOnClickListener(v -> changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl));

        WebSettings webSettings = webView.getSettings();
        // Appends the app's platform token to the end of the WebView's default user agent string,
        // so every request from the page carries it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "platform/bbylandroid_4.6.15");
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);

        // On API 21 and later, compatibility mode lets the HTTPS page load some plain-HTTP
        // subresources, such as images, under WebView's own rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Any TLS certificate error cancels that load. No other method is overridden, so links
        // keep the default WebViewClient handling inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Shows the percentage text. At 100 it hides the indicator and shows the WebView.
            // Below 100 it shows the indicator again if it was hidden, so a reload started by the
            // bridge's refresh brings it back.
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (is_error) {
                    return;
                }
                text_progress.setText(progress + "%");
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    text_progress.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                        text_progress.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, progress);
                view.requestFocus();
            }
        });

        // Starts the first load. When offline, the WebView and indicator are hidden and the retry
        // layout is shown instead.
        changeViewStatus(MobleInfo.isNetworkConnected(), loadUrl);

        // Acts only on an image or an image link. It asks for confirmation, and on confirm
        // downloads and saves the image; the press is consumed by returning true. Any other hit
        // type returns false, so the WebView's default long-press handling applies.
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();

                // 如果是图片类型或者是带有图片链接的类型

                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 获取图片的路径


                            String picUrl = hitTestResult.getExtra();

                            // 下载图片到本地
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
                return false;
            }
        });

        // The page calls these methods by name on the "jscontrol" object. WebView runs them on a
        // background thread, which is why the methods that touch views post their work through
        // HttpUtils.runOnUiThread.
        JsInterFaceHelper jsInterFaceHelper = new JsInterFaceHelper();
        webView.addJavascriptInterface(jsInterFaceHelper, "jscontrol");
        jsInterFaceHelper.setInterFaceClice(new JsInterFaceHelper.SkipPageInterFace() {
            @Override
            public void closeCurrPage() {

            }

            // Records type 1 and the parsed parameters, then fetches fresh coupon data. Only after
            // that succeeds does it show the popup with the page-supplied product name, id and
            // price; a failed coupon request shows nothing.
            @Override
            public void toPay(String args) {
                type = 1;
                paramsBean = new Gson().fromJson(args, PayParamsBean.class);
                ILog.d("1111" + new Gson().toJson(paramsBean));
                CommonSubscribe.couponBuy(
                        getContext(), 1, 0,
                        new OnSuccessAndFaultListener<MaxCouponBean>() {
                            @Override
                            public void onSuccess(MaxCouponBean t) {
                                PayPopupWindow pay = new PayPopupWindow(
                                        getActivity(),
                                        paramsBean.productName,
                                        paramsBean.idName,
                                        paramsBean.price,
                                        paramsBean.productId,
                                        t.getData().getList(),
                                        0);
                                pay.showAtLocation(text_progress, Gravity.BOTTOM, 0, 0);

                            }

                            @Override
                            public void onFault(int errorCode, String msg) {

                            }
                        });
            }

            // reload must run on the UI thread, so it is posted there from the bridge thread.
            @Override
            public void refresh() {
                HttpUtils.runOnUiThread(() -> webView.reload());
            }

            @Override
            public void toLogin() {
                LoginTypeActivity.launch(getContext(), SplashActivity.getPage());
            }

            // Parses the page's share parameters and calls the inherited share on the UI thread
            // with its title, image, description and link.
            @Override
            public void Share(String args) {
                ShareParams shareParams = new Gson().fromJson(args, ShareParams.class);
                ILog.d("hhh" + new Gson().toJson(shareParams));
                HttpUtils.runOnUiThread(() -> {
                    share(text_progress,
                            5,
                            0,
                            shareParams.title,
                            shareParams.imgUrl,
                            shareParams.desc,
                            shareParams.link, SplashActivity.getPage(), "", 0);
                });
            }

            // Records type 2, then parses the arguments and shows the popup on the UI thread,
            // passing the page's selectedMemberId along with vipBean and the coupons. If vipBean
            // is still null, it only logs.
            @Override
            public void buyMember(String args) {
                type = 2;
                HttpUtils.runOnUiThread(() -> {
                    vipParamsBean = new Gson().fromJson(args, VipParamsBean.class);
                    ILog.d("执行购买会员"+new Gson().toJson(args)+"--"+ new Gson().toJson(vipBean));
                    if (vipBean != null) {
                        if (SPManager.isLoginAndGoLogin(getContext()))
                            new PayPopupWindow(
                                    (Activity) getContext(),
                                    "member_id",
                                    vipBean,
                                    vipCoupon.getList(),
                                    vipParamsBean.selectedMemberId,
                                    0,
                                    0)
                                    .showAtLocation(tvBuy, Gravity.BOTTOM, 0, 0);
                    }else {
                        ILog.d("会员列表为空---");
                    }
                });
            }

            @Override
            public void toMain() {
                MainActivity.launch("", getContext(), SplashActivity.getPage());
            }

            @Override
            public void toMyCoupon() {
                CouponListActivity.launch(getContext(), SplashActivity.getPage());
            }

            // Opens the main activity and posts GoMainEvent(6) on the default EventBus for
            // subscribers there.
            @Override
            public void linkToBuyVip() {
                MainActivity.launch("", getContext(), SplashActivity.getPage());
                EventBus.getDefault().post(new GoMainEvent(6));
            }

            // With type 1, copies the number and opens WeChat. With any other type, saves the QR
            // image through Glide under a timestamped name and opens the scanner once saved, or
            // shows a retry toast if saving fails.
            @Override
            public void copyWxNumToWx(String args) {
                ToWxBean bean = new Gson().fromJson(args, ToWxBean.class);
                if (bean.type == 1) {
                    Lazy.copyText(getContext(), bean.wxNum);
                    Lazy.openWx(getContext());
                } else {
                    ImageUtils.saveBitmapWithGlide(getContext(), bean.wxImg, "vip_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                        @Override
                        public void onSaveSuccess(String path) {
                            Lazy.toWeChatScaner(getContext());
                        }

                        @Override
                        public void onFailure(int code, String error) {
                            IToast.show("图片保存失败，请重试");
                        }
                    });
                }

            }

            @Override
            public void linkToPayCourse(String args) {
                MembersReadActivity.launch(getContext(), "vip", 0, "course");

            }

            // Types 1 and 2 open the same screen with that type and "study"; any other type does
            // nothing.
            @Override
            public void linkToVipCourse(String args) {
                SeniorStudentBean bean = new Gson().fromJson(args, SeniorStudentBean.class);
                if (bean.getType() == 1)
                    MembersReadActivity.launch(getContext(), SplashActivity.getPage(), bean.getType(), "study");
                else if (bean.getType() == 2)
                    MembersReadActivity.launch(getContext(), SplashActivity.getPage(), bean.getType(), "study");

            }

            @Override
            public void linkToPsyList(String args) {
                VipPsyActivity.lunch(getContext(), SplashActivity.getPage());
            }

            @Override
            public void linkToCounselorDetail(String args) {
                WebCounslorBean counslorBean = new Gson().fromJson(args, WebCounslorBean.class);
                ConslorDetailActivity.launch(getContext(), SplashActivity.getPage(), counslorBean.getCounselorId());
            }

            @Override
            public void linkToPsycholDetail(String args) {
                WebPsyCholdBean cholBean = new Gson().fromJson(args, WebPsyCholdBean.class);
                AccDetailActivity.lunch(getContext(), SplashActivity.getPage(), cholBean.getPsycholId());
            }

            @Override
            public void openWechat() {
                Lazy.openWx(getContext());
            }

            @Override
            public void linkToPackageDetail(String args) {
                LinktoPackageBean bean = new Gson().fromJson(args, LinktoPackageBean.class);
                CoursePackageActivity.launch(getContext(), bean.packageId, bean.channelSource);
            }

            @Override
            public void linkToSendPost(String args) {
                MwmdActivity.launch(getContext(), "");
            }

            // The audio plugin is registered only when roal is 1, 2 or 4 and isVoiceCalls is true;
            // otherwise the default plugin is registered. Registration happens before the chat
            // screen opens.
            @Override
            public void linkToConsultRoom(String args) {
                LinkToConsultRoomBean bean = new Gson().fromJson(args, LinkToConsultRoomBean.class);
                if ((bean.roal == 1 || bean.roal == 2 || bean.roal == 4) && bean.isVoiceCalls)
                    RongPluginSetClall.registerAudioExtensionPlugin();
                else
                    RongPluginSetClall.registerExtensionPlugin();
                MyConsultIMActivity.launch(getContext(), SplashActivity.getPage(), bean.roomId, bean.imId);
            }

            @Override
            public void linkToLoveShare() {
                MemberLoveShareActivity.launch(getContext(), SplashActivity.getPage());
            }

            @Override
            public void toCourseDetail(String args) {
                ConsultToCourseBean bean = new Gson().fromJson(args, ConsultToCourseBean.class);
                CourseActivity.launch(getContext(), bean.courseId, bean.packageId, bean.channelSource);
            }

            @Override
            public void searchStudentWork(String args) {
            }

            @Override
            public void shareToFriend(String args) {
            }

            @Override
            public void shareToWxCirble(String args) {
            }

            @Override
            public void initShar(String args) {

            }

            // Collects the avatar, uid, token, device id, nickname, gender, the full user info
            // object and the app version. The version is omitted if the package lookup throws. The
            // map is sent as a JSON string in single quotes to window.HybridFunc.<fun>.
            @Override
            public void getappinfo(String fun) {
                Map<String, Object> map = new HashMap<>();
                map.put("headImgUrl", SPManager.getUserInfo().getAvatar());
                map.put("uid", SPManager.getUid());
                map.put("token", SPManager.getToken());
                map.put("deviceId", SPManager.getServerDeviceId());
                map.put("nickName", SPManager.getUserInfo().getNickname());
                map.put("sex", SPManager.getUserInfo().getGender());
                map.put("cardinfo", SPManager.getUserInfo());
                try {
                    map.put("appVersion", getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                HttpUtils.runOnUiThread(() -> {
                    // The map is only sent when fun is a bare identifier and the page currently
                    // shown is HTTPS on loadUrl's host. Otherwise the call does nothing. getUrl is
                    // read here on the UI thread.
                    if (isJsIdentifier(fun) && isPageFromLoadHost()) {
                        webView.loadUrl("javascript:window.HybridFunc." + fun + "('" + new Gson().toJson(map) + "')");
                    }
                });
            }

            @Override
            public void seniorStudent() {

            }

            @Override
            public void seniorStudentWork(String args) {

            }
        });
    }

    /**
     * Looks up every view that upUI and the mode setups use, so it has to run before the first
     * upUI call.
     */
    @Override
    protected void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_refresh_default);
        homevipRef = (SmartRefreshLayout) view.findViewById(R.id.home_vip_refresh);
        tvBuy = (TextView) view.findViewById(R.id.tv_vipweb_buy);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_viplong);
        webView = (WebView) view.findViewById(R.id.bridge_web_view);
        rlNonet = (RelativeLayout) view.findViewById(R.id.frame_base_nonet);
        tvNonet = (TextView) view.findViewById(R.id.tv_base_nonet);
        ivKefu = (ImageView) view.findViewById(R.id.iv_viplong_kefu);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        text_progress = (TextView) view.findViewById(R.id.text_progress);
        unavaiable_layout = (LinearLayout) view.findViewById(R.id.unavaiable_layout);
    }

    /**
     * Unregisters this fragment from the default EventBus and releases the ButterKnife binding
     * made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread, queued after the posting code, so upUI
     * can touch views safely there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(LoginEvent event) { //有了事件机制之后可以在任意界面监听用户的登录状态和用户信息的变化
        upUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onChange(UpdataUserEvent event) {//有了事件机制之后可以在任意界面监听用户的登录状态和用户信息的变化
        upUI();
    }

    /**
     * Acts only on a successful payment. It builds a code-1 object and passes it to the callback
     * the page gave on the last purchase call, chosen by type. The callback is used only if it is
     * a bare identifier, and with type 0 no callback is made. Afterwards, a user without a bound
     * mobile number is sent to CounselorAddInfoActivity.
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
                    if (isJsIdentifier(paramsBean.callback))
                        HttpUtils.runOnUiThread(() -> webView.loadUrl("javascript:window.HybridFunc." + paramsBean.callback + "('" + new Gson().toJson(jsonObject) + "')"));
                    break;
                case 2:
                    if (isJsIdentifier(vipParamsBean.callback))
                        HttpUtils.runOnUiThread(() -> webView.loadUrl("javascript:window.HybridFunc." + vipParamsBean.callback + "('" + new Gson().toJson(jsonObject) + "')"));
                    break;
            }
            if (!SPManager.isMobileBinding())
                CounselorAddInfoActivity.launch(getContext(), SplashActivity.getPage());
        }

    }

    //保存图片
    public void url2bitmap(String urlpath) {
        // Runs on a worker thread; if the fragment is no longer attached to an activity, it
        // returns without a message.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Bitmap bmp = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            // getContentLength() is -1 when the server sends no length; the default buffer size is
            // used then.
            int fileSize = ((HttpURLConnection) conn).getContentLength();//根据响应获取文件大小
            conn.connect();
            InputStream is;
            is = conn.getInputStream();
            try {
                // The buffer is sized to the whole image when the length is known; for example, a
                // 200000-byte response gets a 200000-byte buffer.
                BufferedInputStream in = fileSize > 0 ? new BufferedInputStream(is, fileSize) : new BufferedInputStream(is);
                bmp = BitmapFactory.decodeStream(in);
                in.close();
            } finally {
                is.close();
                ((HttpURLConnection) conn).disconnect();
            }

            // If decoding yields null, for example when the response is not an image, nothing is
            // written and no toast appears.
            if (bmp != null) {

                // Files go into a "binbinbang" folder at the external storage root. mkdir's result
                // is not checked, so a folder that cannot be created shows up as an IOException
                // when the file is opened.
                File appDir = new File(Environment.getExternalStorageDirectory(), "binbinbang");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // The last path segment becomes the file name: ".../img/a.png" gives "a.png",
                // which holds JPEG data at quality 100.
                String[] split = urlpath.split("/");
                String fileName = split[split.length - 1];
                File file = new File(appDir, fileName);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        // A false result from compress is turned into an IOException so it takes
                        // the same failure-toast path as write errors.
                        if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                            throw new IOException("compress returned false");
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    // The media-scan broadcast and the toast are posted to the UI thread because
                    // this method runs on a worker thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.sendBroadcast(
                                    new Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.fromFile(file)
                                    )
                            );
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
            // Catches everything else: malformed URLs, connection and read errors, and a
            // ClassCastException when openConnection does not return an HttpURLConnection, as with
            // a file URL. Each case shows a failure toast on the UI thread.
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IToast.show("保存失败");
                }
            });

            e.printStackTrace();
        }
    }

    /**
     * 根据网络状态改变页面状态
     *
     * @param {Boolean} status 网络状态
     */
    public void changeViewStatus(boolean status, String url) {
        // Clears the error flag first so onProgressChanged can report progress for this attempt.
        is_error = false;
        if (status) {
            progressBar.setVisibility(View.VISIBLE);
            text_progress.setVisibility(View.VISIBLE);
            // The WebView's visibility is not changed here; onProgressChanged makes it visible
            // once progress reaches 100.
            webView.loadUrl(url);
            unavaiable_layout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            text_progress.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);

            unavaiable_layout.setVisibility(View.VISIBLE);
        }
    }


    private final String SUPPORT_METHOD = "{methodName:[getSupportMethod,getAccountInfo]}";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The base class inflates the layout; binding afterwards fills bottomViewVip, and the
        // returned unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private String getSupportMethod() {
        return SUPPORT_METHOD;
    }

    /**
     * Accepts only names made of letters, digits, '_' and '$' that do not start with a digit. For
     * example, "onPay_1" passes, while "1abc", "a('x')" and null fail. Callers check this before
     * placing the name in a javascript: URL.
     */
    private static boolean isJsIdentifier(String name) {
        return name != null && name.matches("[A-Za-z_$][A-Za-z0-9_$]*");
    }

    /**
     * Returns true only when a URL is loaded, its scheme is https (any case) and its host equals
     * loadUrl's host, again ignoring case. The same host over http returns false, and so does a
     * WebView with no URL yet.
     */
    private boolean isPageFromLoadHost() {
        String current = webView.getUrl();
        if (current == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        String baseHost = Uri.parse(loadUrl).getHost();
        return "https".equalsIgnoreCase(page.getScheme())
                && baseHost != null
                && baseHost.equalsIgnoreCase(page.getHost());
    }

    /**
     * The layout that the base class inflates in onCreateView; it holds every id that initView
     * looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.f_viplong;
    }
}
