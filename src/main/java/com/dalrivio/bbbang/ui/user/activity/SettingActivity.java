/*
 * Drives the settings screen. On creation it shows the cache size and the app version, and on each
 * resume it sets the logout button text and shows or hides the account and card rows by login
 * state. A single click handler routes every bound row by view id; most taps log an analytics
 * click, then open another screen, clear the cache, check for updates or log out. Logging out
 * clears stored user and chat-room data, stops the inherited control, posts a LoginEvent, opens
 * the login chooser and finishes. The update check asks for storage write permission first on API
 * 23 and above.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.AppUpdateManage;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.net.api.URLConstant;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.utils.CacheCleanManager;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.LiveFloatManage;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.yhao.floatwindow.FloatWindow;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.rl_setting_userinfo)
    ViewGroup mGrouCardInfo;
    @BindView(R.id.rl_setting_account)
    ViewGroup mGroupAccount;
    @BindView(R.id.rl_setting_tags)
    ViewGroup mGroupTags;
    @BindView(R.id.layout_about)
    ViewGroup mGrouAbout;
    @BindView(R.id.rl_setting_cache)
    ViewGroup mGrouCache;
    @BindView(R.id.tv_mine_setting_cache)
    TextView mTvCacheSize;
    @BindView(R.id.btn_logout)
    Button mBtnLogout;
    @BindView(R.id.person_area_text)
    AppCompatTextView personAreaText;
    @BindView(R.id.person_address_image)
    AppCompatImageView personAddressImage;
    @BindView(R.id.person_address_text)
    AppCompatTextView personAddressText;
    @BindView(R.id.rl_mine_setting_privacy)
    RelativeLayout rlMineSettingPrivacy;
    @BindView(R.id.tv_setting_version_name)
    AppCompatTextView tv_setting_version_name;
    @BindView(R.id.tv_setting_update)
    TextView tvSettingUpdate;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * tagged with this value.
     */
    private static final int REQUEST_PERMISSION = 0;

    /**
     * Size string read in onCreate; it stays null if that read throws.
     */
    String cacheStr;

    /**
     * Stores the uid under the "target" extra and the caller's label under the "source"
     * extra.
     */
    public static void launch(Context context, int uid, String from) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("target", uid);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("设置", R.layout.a_setting);
        // ButterKnife.bind searches the window's decor view, so it comes after the layout is set;
        // every bound field is null until this line.
        ButterKnife.bind(this);
        // A failure reading the cache size is printed and ignored, and the text view keeps its
        // layout text.
        try {
            cacheStr = CacheCleanManager.getTotalCacheSize(getApplicationContext());
            mTvCacheSize.setText(cacheStr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        PackageManager manager = getApplicationContext().getPackageManager();
        try {
            // Flags 0 asks for no extra package data, since only versionName is needed;
            // NameNotFoundException is caught and printed.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            tv_setting_version_name.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * screenBrightness takes 0 to 1, or a negative value to follow the system setting.
     */
    private void setScrreenLight(float parameter) {
        final WindowManager.LayoutParams lp = getContext().getWindow().getAttributes();
        lp.screenBrightness = parameter; //设置当前window亮度
        getContext().getWindow().setAttributes(lp);
    }

    /**
     * Login state is read fresh on every call. Running from onResume means that returning from the
     * login or logout flow refreshes the button text ("log out" or "go to login") and the two
     * rows.
     */
    private void initData() {
        if (SPManager.isLogin()) {
            mBtnLogout.setText("退出登录");
            mGroupAccount.setVisibility(View.VISIBLE);
            mGrouCardInfo.setVisibility(View.VISIBLE);
        } else {
            mBtnLogout.setText("前往登录");
            mGroupAccount.setVisibility(View.GONE);
            mGrouCardInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Clears stored user data and the two chat-room keys, stops the control if present, posts
     * LoginEvent(2), opens the login chooser and logs success. finish() comes last, so this screen
     * leaves the back stack.
     */
    public void logout() {
        UmengHelper.event87();
        SPManager.clearUserInfo(this);
        SPManager.removeSF("consult_group_member"); //删除聊天室有关数据
        SPManager.removeSF("consult_group_member_list");
        // control comes from the base class and may be null; when present it is closed and its
        // mini audio bean reset.
        if (control != null) {
            control.close();
            control.setMiniAudioBean(null);
        }
        EventBus.getDefault().post(new LoginEvent(2));
        LoginTypeActivity.launch(this, getPage());
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("result").element("set_log_out_suc").page(getPage()).create());
        finish();
    }


    /**
     * Handles all twelve bound ids; the binding's listener passes the tapped view and the switch
     * picks the action by id. Some rows need login: the user-info row does nothing when logged
     * out, while feedback and the pattern lock show a "please log in first" toast.
     */
    @OnClick({R.id.rl_setting_userinfo, R.id.rl_setting_account, R.id.rl_setting_tags,
            R.id.layout_about, R.id.rl_setting_cache, R.id.btn_logout,
            R.id.tv_setting_update, R.id.layout_zan, R.id.rl_setting_xieyi,
            R.id.rl_setting_xieyi_pri, R.id.rl_setting_feedback, R.id.rl_setting_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_userinfo:
                submitClickEvent("set_dtls");
                if (SPManager.isLogin()) {
                    UmengHelper.event78();
                    UserInfoActivity.launch(this, getPage());
                }
                break;
            case R.id.rl_setting_account:
                submitClickEvent("set_account_set");
                UmengHelper.event79();
                AccountNumberActivity.launch(this, getPage());
                break;
            case R.id.rl_setting_tags:
                UmengHelper.event83();
                break;
            case R.id.layout_about:
                //关于
                AboutActivity.launch(this, getPage());
                break;
            case R.id.rl_setting_cache:
                submitClickEvent("set_clear_cache");
                //清除缓存
                CacheCleanManager.clearAllCache(getApplicationContext());
                IToast.show("缓存清除成功");
                mTvCacheSize.setText("0.00MB");
                break;
            case R.id.btn_logout:
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element("set_log_out").create());
                //退出登录
                if (SPManager.isLogin()) {
                    // The chat connection is dropped before logout(), which finishes this
                    // activity. When logged out, the tap only opens the login chooser.
                    RongIM.getInstance().disconnect();
                    logout();
                } else {
                    LoginTypeActivity.launch(this, getPage());
                }
                // After either branch, any "livefloat" float window is dismissed.
                if (FloatWindow.get("livefloat") != null) {
                    LiveFloatManage.getInstance().disMissFloat();
                }
                break;
            case R.id.tv_setting_update:
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element("set_update").create());
                //版本检查
                checkAppVersion();
                break;
            case R.id.layout_zan:
                submitClickEvent("set_grade");
                UmengHelper.event84();
                MobleInfo.goToMarket(this, "com.dalrivio.bbbang");
                break;
            case R.id.rl_setting_xieyi:
                submitClickEvent("set_ser_agreement");
                WebViewActivity.launch(this, URLConstant.SERVICE_PROTOCOL_URL, getPage(), "服务使用协议");
                break;
            case R.id.rl_setting_xieyi_pri:
                submitClickEvent("set_pri_agreement");
                WebViewActivity.launch(this, URLConstant.PRIVACY_PROTOCOL_URL, getPage(), "隐私协议");
                break;
            case R.id.rl_setting_password:
                if (SPManager.isLogin()) {
                    // The pattern is stored per uid; an empty or null value launches
                    // PatternLockActivity with mode 1, and an existing one with mode 2.
                    String patternLock = SPManager.getPatternLock("" + SPManager.getUid());
                    if (TextUtils.isEmpty(patternLock)) {
                        PatternLockActivity.launch(getContext(), getPage(), 1);
                    } else {
                        PatternLockActivity.launch(getContext(), getPage(), 2);
                    }
                } else {
                    IToast.show("请先登录");
                }
                break;
            case R.id.rl_setting_feedback:
                submitClickEvent("set_feedback");
                if (SPManager.isLogin()) {
                    FeedbackActivity.launch(SettingActivity.this, getPage());
                } else {
                    IToast.show("请先登录");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Also bound to tv_setting_update, so the binding calls it right after onViewClicked(View) on
     * each tap.
     */
    @OnClick(R.id.tv_setting_update)
    public void onViewClicked() {
    }

    /**
     * Restores full window alpha and sets the dim-behind flag before checking. Below API 23 the
     * check runs at once. Otherwise it runs here only if WRITE_EXTERNAL_STORAGE is already
     * granted, and later from onRequestPermissionsResult if not.
     */
    public void checkAppVersion() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        PackageManager pkgManager = getPackageManager();
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !sdCardWritePermission) {
            requestPermission(this);
        } else {
            AppUpdateManage.checkAppVersion(this, null);
        }
    }

    private static void requestPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
    }

    /**
     * Continues only when the first result is granted. A denial, or an empty result array from a
     * cancelled request, leaves the update check unrun.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] aPermissions, int[] aGrantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (aGrantResults.length > 0 && aGrantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AppUpdateManage.checkAppVersion(this, null);
            }
        }
    }

    /**
     * Every click logged through here carries the type "click" and this screen's page name.
     */
    private void submitClickEvent(String event) {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element(event).page(getPage()).create());
    }

    @Override
    public String getPage() {
        return "set";
    }
}
