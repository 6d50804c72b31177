/*
 * Runs carrier one-tap phone authentication through the gateway auth SDK, either to log in or,
 * when the logintype extra is 1, to bind a phone number. onCreate builds the PhoneNumberAuthHelper
 * with its token listener, styles the authorization page for the chosen mode, and then requests a
 * token. A success code sends the token through a background step and then to the app server's
 * aliLogin call. A failure code other than cancellation falls back to the manual login or binding
 * screen. Both modes share mProgressDialog as the loading indicator, and the listener is detached
 * after a token or a failure so later SDK callbacks are ignored.
 */
package com.dalrivio.bbbang.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.LoginSuccessBean;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.utils.ExecutorManager;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MockRequest;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.greenrobot.eventbus.EventBus;

public class AliLoginActivity extends AppCompatActivity {
    /**
     * Bound by ButterKnife; it is used only as the anchor view for Lazy.showNotice when binding
     * hits a taken number.
     */
    @BindView(R.id.login_view)
    TextView loginView;

    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private ProgressDialog mProgressDialog;
    private int mUIType;
    /**
     * 1 selects binding mode, which changes titles and button texts, logs out on cancel or back,
     * and updates only the stored mobile; any other value means plain login.
     */
    private int loginType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_login);
        ButterKnife.bind(this);
        // The key "logintype" must match the one lunch writes; a missing extra defaults to 0,
        // which is login mode.
        loginType = getIntent().getIntExtra("logintype", 0);

        // Must run before setAuthUIConfig, because it is what creates mPhoneNumberAuthHelper.
        initAliLogin("YOUR_AUTH_SDK_INFO");
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setLogoImgPath("login_logo")
                // 沉浸式状态栏的颜色
                .setStatusBarColor(ContextCompat.getColor(this, R.color.pink0))
                // 状态栏黑白字体
                .setLightColor(false)
                // 设置导航栏颜色
                .setNavColor(ContextCompat.getColor(this, R.color.pink0))
                // 导航栏标题
                .setNavText(loginType == 1 ? "绑定手机号" : "一键登录")
                // 导航栏返回按钮
                .setNavReturnImgPath("back_white")
                .setNavReturnImgWidth(18)
                .setNavReturnImgHeight(20)
                // slogan相对导航栏的偏移,单位dp
                .setSloganOffsetY(160)
                // 登录按钮文字
                .setLogBtnText(loginType == 1 ? "本机号码一键绑定" : "本机号码一键登录")
                // 登录按钮字体大小，单位sp
                .setLogBtnTextSize(17)
                // 登录按钮文字颜色
                .setLogBtnTextColor(ContextCompat.getColor(this, R.color.white))
                // 登录按钮背景(按钮颜色)
                .setLogBtnBackgroundPath("corner6_bg_pink")
                // 切换其他手机号码的文字
                .setSwitchAccText(loginType == 1 ? "其他手机号码绑定" : "其他手机号码登录")
                // 协议文字颜色
                .setAppPrivacyColor(ContextCompat.getColor(this, R.color.grey2), ContextCompat.getColor(this, R.color.pink0))
                .create());
        // Started last so the authorization page opens with the configuration above already
        // applied.
        oneKeyLogin();
    }

    /**
     * Starts this screen; loginType 1 opens binding mode, and any other value opens login mode.
     */
    public static void lunch(Context context, String source, int loginType) {
        Intent intent = new Intent(context, AliLoginActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("logintype", loginType);
        context.startActivity(intent);
    }

    /**
     * 初始化阿里一键登录
     */
    private void initAliLogin(String authSdkInfo) {
        // Every callback first hides the loading dialog shown by getLoginToken or
        // getResultWithToken.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // 600001 marks the authorization page opening; it is only logged and the
                    // listener stays attached.
                    if ("600001".equals(tokenRet.getCode())) {
                        ILog.d("TAG唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        //获取token成功，用token登录
                        ILog.d("TAG获取token成功");
                        // getResultWithToken returns at once and does its work on another thread,
                        // so the listener below is cleared before the server login starts.
                        getResultWithToken(tokenRet.getToken());
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String s) {
                ILog.d("获取token失败：" + s);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Cancel in binding mode logs the user out, because back out of binding leaves
                    // no bound number; in login mode it only closes the screen.
                    if ("700000".equals(tokenRet.getCode())) {//取消登录
                        if (loginType == 1) {
                            Lazy.loginOut(AliLoginActivity.this);
                        }
                    } else {
                        // 切换到其他登录方式
                        if (loginType == 1) {
                            NBindingMobileActivity.launch(AliLoginActivity.this, "");
                        } else {
                            LoginMobileActivity.launch(AliLoginActivity.this, "");
                        }
                    }
                    // Reached for every parsed failure code. If TokenRet.fromJson throws, the
                    // activity stays open, although the listener is still cleared below.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        //获取认证控制器实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        // Turns on the SDK reporter's logging.
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(authSdkInfo);
    }

    /**
     * 登录
     */
    private void oneKeyLogin() {
        //判断一键登录功能是否可用
        mPhoneNumberAuthHelper.checkEnvAvailable();
        //唤起授权页获取token
        getLoginToken(5000);
    }

    /**
     * 获取loginToken，唤起授权页，成功后获取运营商token。
     */
    public void getLoginToken(int timeOut) {
        // The timeout value of 5000 passed from oneKeyLogin reaches the SDK here. The dialog is
        // shown after the request is made, and the token listener hides it.
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoadingDialog("正在唤起授权页");
    }


    /**
     * 用token获取号码并登录
     */
    public void getResultWithToken(final String token) {
        //在子线程请求，在主线程更新UI
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                //通过loginToken获取手机号码信息
                final String result = MockRequest.getPhoneNumber(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ILog.d("LoginTypeActivity---登陆成功---"+result);
                        // The SDK authorization page is closed first, so the new loading dialog is
                        // not hidden behind it.
                        mPhoneNumberAuthHelper.quitLoginPage();
                        showLoadingDialog("授权成功开始登录");
                        loginIn(token);
                    }
                });
            }
        });
    }

    /**
     * In binding mode a response code of 2222 shows a notice with the returned mobile and leaves
     * the screen open; any other code copies the returned mobile into the stored user and
     * finishes. In login mode the whole returned user is saved, then read back, given the mobile
     * and saved again, and a LoginEvent carrying isReceiveMember is posted.
     */
    private void loginIn(String token) {
        UserInfoSubscribe.aliLogin(token, new OnSuccessAndFaultListener<LoginSuccessBean>() {
            @Override
            public void onSuccess(LoginSuccessBean userInfo) {
                hideLoadingDialog();
                if (loginType == 1) {
                    if (userInfo.getCode()==2222) {
                        Lazy.showNotice(loginView, AliLoginActivity.this,userInfo.getData().getMobile());
                    }else {
                        IToast.show("绑定成功");
                        BBUserInfoBean userInfoBean = SPManager.getUserInfo();
                        userInfoBean.setMobile(userInfo.getData().getMobile());
                        SPManager.saveUserInfo(userInfoBean);
                        finish();
                    }
                }else {
                    SPManager.saveUserInfo(userInfo.getData());
                    BBUserInfoBean userInfoBean = SPManager.getUserInfo();
                    userInfoBean.setMobile(userInfo.getData().getMobile());
                    SPManager.saveUserInfo(userInfoBean);
                    IToast.show("登录成功");
                    EventBus.getDefault().post(new LoginEvent(0, userInfo.getData().isReceiveMember()));
                    // Reported after the user has been saved and before the activity finishes.
                    JPushUtil.reportPoi();
                    finish();
                }
            }

            @Override
            public void onFault(int status, String msg) {
                // Any server failure is shown as a toast and routed to the manual screen for the
                // current mode, so the user can still finish without one-tap.
                hideLoadingDialog();
                IToast.show(msg);
                if (loginType == 1) {
                    NBindingMobileActivity.launch(AliLoginActivity.this, "");
                }else {
                    LoginMobileActivity.launch(AliLoginActivity.this, "");
                }
                finish();
            }

        });
    }


    @Override
    public void onBackPressed() {
        // Leaving binding mode with back logs the user out before the default back handling closes
        // the screen.
        if (loginType == 1) {
            Lazy.loginOut(this);
        }
        super.onBackPressed();
    }

    /**
     * Creates one spinner dialog the first time and reuses it afterwards; each call only replaces
     * the message and shows it again, and the user can cancel it.
     */
    public void showLoadingDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
