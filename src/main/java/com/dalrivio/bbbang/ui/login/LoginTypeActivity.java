/*
 * Builds the agreement line and routes the close, one-key, WeChat and SMS buttons. Each login
 * button first reports a click analytics event tagged with its element name and the page "login".
 * WeChat login sends a SendAuth request through the shared BBBApplication.mAPI, but only when the
 * WeChat app is installed. The outcome of every route comes back as a LoginEvent on EventBus, and
 * onLoginSuccess decides whether this screen closes.
 */
package com.dalrivio.bbbang.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.net.api.URLConstant;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login choice screen: one-key login (AliLoginActivity, which falls back to LoginMobileActivity
 * when the carrier service is unavailable), WeChat login (answered in WXEntryActivity under the
 * state "wechat_login") and SMS login (LoginMobileActivity). It closes when a login succeeds.
 */
public class LoginTypeActivity extends BaseActivity {

    @BindView(R.id.tv_login_type_agreement)
    TextView tvAgreement;

    /**
     * SINGLE_TOP keeps one instance when several screens react to the same NeedLoginEvent.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, LoginTypeActivity.class);
        intent.putExtra("source", source);
        // Adding SINGLE_TOP means a launch while this activity is already on top reuses it instead
        // of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android needs FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.a_login_type);
        ButterKnife.bind(this);
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
        // Must run after ButterKnife.bind, because it writes to tvAgreement.
        initAgreement();
    }

    private void initAgreement() {
        String text1 = "《服务使用协议》";
        String text2 = "《隐私协议》";
        SpannableStringBuilder builder = new SpannableStringBuilder("登录即代表同意");
        // The prefix has 7 characters, so start1 is 7 and the first title, 8 characters, spans 7
        // to 15. Appending the single connector makes start2 16, and the 6-character second title
        // spans 16 to 22.
        int start1 = builder.length();
        builder.append(text1).append("和");
        int start2 = builder.length();
        builder.append(text2);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a title outside its
        // clickable span.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(getContext(), URLConstant.SERVICE_PROTOCOL_URL, getPage(), "服务使用协议");
            }
        }, start1, start1 + text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(getContext(), URLConstant.PRIVACY_PROTOCOL_URL, getPage(), "隐私协议");
            }
        }, start2, start2 + text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same ranges get a pink foreground, so the coloured text matches the tappable area.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)), start1, start1 + text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)), start2, start2 + text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, a TextView does not pass taps to its ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the default background flash shown when a span is pressed.
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvAgreement.setText(builder);
    }

    private void wxLogin() {
        if (MobleInfo.isWeChatAppInstalled(getApplicationContext())) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat for authorisation that covers the user's profile.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login";
            BBBApplication.mAPI.sendReq(req);
        } else {
            IToast.show(getString(R.string.login_failed_wechat_not_exist));
        }
    }

    private void submitClick(String element) {
        // Each click event records the action "click", the tapped element and this screen's page
        // name.
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element(element).page(getPage()).create());
    }

    /**
     * A cancelled WeChat login arrives as LoginEvent(1, -1) and a logout as type 2; both keep the
     * screen open. Any other LoginEvent is a completed login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @Override
    public void onLoginSuccess(LoginEvent event) {
        if (event.getType() == 2 || (event.getType() == 1 && event.getCode() == -1)) {
            return;
        }
        finish();
    }

    @OnClick({R.id.iv_login_type_close, R.id.tv_login_type_onekey, R.id.tv_login_type_wechat, R.id.tv_login_type_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_type_close:
                finish();
                break;
            case R.id.tv_login_type_onekey:
                submitClick("login_onekey");
                AliLoginActivity.lunch(this, getPage(), 0);
                break;
            case R.id.tv_login_type_wechat:
                submitClick("login_wx");
                wxLogin();
                break;
            case R.id.tv_login_type_mobile:
                submitClick("login_mob");
                LoginMobileActivity.launch(this, getPage());
                break;
        }
    }

    @Override
    public String getPage() {
        // The same page name tags analytics events and is passed as the source to every screen
        // opened from here.
        return "login";
    }
}
