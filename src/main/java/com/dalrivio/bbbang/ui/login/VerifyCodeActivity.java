/*
 * Shows a mobile number and takes an SMS verification code for it, then sends one of three
 * requests chosen by the integer type given at launch: type 1 binds the number, type 2 changes it
 * and type 3 logs in. The request goes out either when the code view reports complete input or
 * when the go button is tapped. A 60 second resend countdown carries over between launches through
 * a timestamp stored under VCODE_MOBILE plus the type: judgeCouint reads it on creation,
 * startCount runs the timer, and onFinish resets the stamp to zero. Binding may lead through two
 * popups to merge(), which relies on tempMobile set earlier by mobileBinding.
 */
package com.dalrivio.bbbang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.LoginSuccessBean;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;
import com.dalrivio.bbbang.view.CommonPopupWindow;
import com.dalrivio.bbbang.view.VerifyCodeView;

import org.greenrobot.eventbus.EventBus;

public class VerifyCodeActivity extends BaseActivity {

    @BindView(R.id.tv_login_mobile_mob)
    TextView tvMobile;
    @BindView(R.id.tv_login_mobile_getvcode)
    TextView tvLoginMobileGetvcode;
    @BindView(R.id.et_login_mobile_vcode)
    VerifyCodeView etLoginMobileVcode;
    /**
     * Prefix for the preference key that holds the time of the last code request; the type is
     * appended, e.g. type 3 gives "vcode_mobile3", so each flow keeps its own countdown.
     */
    public static final String VCODE_MOBILE = "vcode_mobile";
    public static final String VCODE_CHANGE_MOBILE = "vcode_change_mobile";

    /**
     * The single running countdown; startCount cancels any earlier one before replacing it, and
     * onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    String num;
    /**
     * Number saved by mobileBinding when the server asks for a merge, later written into the
     * stored user by merge().
     */
    String tempMobile;
    /**
     * Selects the request in both dispatch switches; a value other than 1, 2 or 3 makes a complete
     * code do nothing, and a missing extra gives 0.
     */
    private int type;

    /**
     * Starts the screen with the number, flow type and source as extras; onCreate reads back the
     * first two.
     */
    public static void launch(Context context, String num, int type, String source) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("mobilenum", num);
        intent.putExtra("type", type);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so anything the base setup reads from it already sees
        // false.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("", R.layout.a_login_mobile);
        ButterKnife.bind(this);
        num = getIntent().getStringExtra("mobilenum");
        type = getIntent().getIntExtra("type", 0);
        tvMobile.setText(changeString(num));
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
        // Must run after type is read, since the preference key depends on it.
        judgeCouint();
        // Clearing this flag lets the window interact with the input method, so the soft keyboard
        // can appear for the code field.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        etLoginMobileVcode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Same dispatch as the go button, but without its length check; it runs whenever
                // the code view reports complete input.
                switch (type) {
                    case 1:
                        mobileBinding(num, etLoginMobileVcode.getEditContent());
                        break;
                    case 2:
                        mobileChange(num, etLoginMobileVcode.getEditContent());
                        break;
                    case 3:
                        mobileLogin(num, etLoginMobileVcode.getEditContent());
                        break;
                }
            }

            @Override
            public void invalidContent() {

            }
        });
        // Posted to the decor view with a 100 ms delay, so focus and the keyboard request run
        // after the layout has been set up.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    etLoginMobileVcode.editText.requestFocus();
                    inputMethodManager.showSoftInput(etLoginMobileVcode.editText, 0);
                }
            }
        }, 100);

    }

    /**
     * Formats an 11-digit number for display. Inserting at 7 first keeps index 3 unchanged:
     * "12345678901" becomes "1234567 8901", then "123 4567 8901", then "+86 123 4567 8901". Any
     * other length only gets the prefix, and null gives "+86 null".
     */
    private String changeString(String num) {
        if (num == null || num.length() != 11) {
            return "+86 " + num;
        }
        StringBuilder stringBuilder = new StringBuilder(num);
        stringBuilder.insert(7, " " );
        stringBuilder.insert(3, " " );
        stringBuilder.insert(0, "+86 " );
        return stringBuilder.toString();
    }

    /**
     * Requests a code for the given number under the current type. The timestamp is refreshed and
     * a full 60 s countdown started only on success; on failure the server message is toasted and
     * the button state stays as it was.
     */
    private void sendSms(String MobileNum) {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element("yanzhengma_getmob").create());
        LoginSubscribe.getSms(type, MobileNum, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                SpHelper.putLong(VCODE_MOBILE + type, System.currentTimeMillis());
                startCount(60 * 1000);
                IToast.show("发送成功");
            }

            @Override
            public void onFault(int state, String msg) {
                IToast.show(msg);
            }
        }, this);
    }

    /**
     * 验证码登录
     */
    private void mobileLogin(String mob, String vcode) {
        LoginSubscribe.mobileLogin(mob, vcode, new OnSuccessAndFaultListener<LoginSuccessBean>() {
            @Override
            public void onSuccess(LoginSuccessBean result) {
                // The returned user is saved, then reloaded and given the typed number before it
                // is saved again, so the stored record carries this mobile. Unlike the binding
                // paths, this method does not call finish itself.
                SPManager.saveUserInfo(result.getData());
                BBUserInfoBean userInfo = SPManager.getUserInfo();
                userInfo.setMobile(mob);
                SPManager.saveUserInfo(userInfo);
                IToast.show("登录成功");
                EventBus.getDefault().post(new LoginEvent(0, result.getData().isReceiveMember()));
                JPushUtil.reportPoi();
                BBAnalytics.submitEvent(VerifyCodeActivity.this, AnalyticsEvent.builder().event("result").element("yanzhengma_succ").create());
            }

            @Override
            public void onFault(int state, String msg) {
                IToast.show(msg);
                BBAnalytics.submitEvent(VerifyCodeActivity.this, AnalyticsEvent.builder().event("result").element("yanzhengma_fail").create());
            }
        }, this);
    }

    /**
     * 手机号绑定
     */
    private void mobileBinding(final String mob, String vcode) {
        LoginSubscribe.mobileBinding(mob, vcode, new OnSuccessAndFaultListener<WxBindBean>() {
            @Override
            public void onSuccess(WxBindBean result) {
                // A null data object counts as no merge needed, and receiveMember then defaults to
                // false in the posted event.
                if (result.getData() != null && result.getData().isNeedMerge()) {
                    showNotice(result.getData().isReceiveMember());
                    // Kept for merge(), which runs later from a popup button, after this callback
                    // has returned.
                    tempMobile = mob;
                } else {
                    IToast.show("绑定成功");
                    BBUserInfoBean userInfo = SPManager.getUserInfo();
                    userInfo.setMobile(mob);
                    SPManager.saveUserInfo(userInfo);
                    // finish() only marks the activity as finishing, so the event post and the
                    // push report after it still run.
                    finish();
                    EventBus.getDefault().post(new LoginEvent(3, result.getData() != null && result.getData().isReceiveMember()));
                    JPushUtil.reportPoi();
                }

            }

            @Override
            public void onFault(int state, String msg) {
                IToast.show(msg);
            }
        }, this);
    }

    public void showNotice(boolean receiveMember) {

        // First of two popups: its right button dismisses it and opens showMerge, while the left
        // one only dismisses. The title shows num.substring(7), the last four digits of an
        // 11-digit number, e.g. "8901" for "12345678901".
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext());
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("账号合并");
        popupWindow.tvTitle.setText("识别到您尾号 " + num.substring(7) + " 的手机号已申请另一个彬彬帮账号，暂无法绑定");
        popupWindow.tvSubTitle.setVisibility(View.GONE);
        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showMerge(receiveMember);
            }
        });
        // The anchor view supplies the window to show in, and Gravity.CENTER with zero offsets
        // centres the popup.
        popupWindow.showAtLocation(tvLoginMobileGetvcode, Gravity.CENTER, 0, 0);
    }

    public void showMerge(boolean receiveMember) {
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext());
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("确认合并");
        popupWindow.tvTitle.setText("① 合并后，我们会将两个账号的会员有效期累加\n② 账号信息（头像、昵称等），以微信注册的行号为主");
        popupWindow.tvSubTitle.setVisibility(View.GONE);
        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // receiveMember is passed on through both popups, so the event posted after
                // merging matches what the binding response reported.
                merge(receiveMember);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(tvLoginMobileGetvcode, Gravity.CENTER, 0, 0);
    }

    public void merge(boolean receiveMember) {
        // Merges using num, while the stored user gets tempMobile; both hold the same number here,
        // because mobileBinding is always called with num.
        UserInfoSubscribe.mergeMobile(num, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                IToast.show("绑定成功");
                BBUserInfoBean userInfo = SPManager.getUserInfo();
                userInfo.setMobile(tempMobile);
                SPManager.saveUserInfo(userInfo);
                finish();
                EventBus.getDefault().post(new LoginEvent(3, receiveMember));
                JPushUtil.reportPoi();
            }

            @Override
            public void onFault(int state, String msg) {
                IToast.show(msg);
            }
        });
    }

    private void mobileChange(final String mob, String vcode) {
        // Sends the same binding request as type 1, but ignores the merge flag and the returned
        // data and only toasts and closes on success.
        LoginSubscribe.mobileBinding(mob, vcode, new OnSuccessAndFaultListener<WxBindBean>() {
            @Override
            public void onSuccess(WxBindBean result) {
                IToast.show("更改成功");
                finish();
            }

            @Override
            public void onFault(int state, String msg) {
                IToast.show(msg);
                BBAnalytics.submitEvent(VerifyCodeActivity.this, AnalyticsEvent.builder().event("result").element("new_mob_change_no_fail").create());
            }
        }, this);
    }

    /**
     * Resumes a countdown left from an earlier visit: if a request was stamped 20 s ago, interval
     * is 20000 and the timer runs for 40000 ms. A zero stamp, a stamp 60 s old or older, or a
     * future stamp (interval not positive) starts nothing and leaves the button clickable.
     */
    public void judgeCouint() {
        long mobileSendTime = SpHelper.getLong(VCODE_MOBILE + type, 0);
        if (mobileSendTime != 0) {
            long interval = System.currentTimeMillis() - mobileSendTime;
            if (interval < 60 * 1000 && interval > 0) {
                startCount(60 * 1000 - interval);
            }
        }
    }

    public void startCount(long interval) {
        // Stays disabled for the whole countdown; only onFinish enables it again.
        tvLoginMobileGetvcode.setClickable(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(interval, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms left shows as 59.
                tvLoginMobileGetvcode.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Resetting the stamp to zero makes judgeCouint skip the countdown on the next
                // launch.
                SpHelper.putLong(VCODE_MOBILE + type, 0);
                tvLoginMobileGetvcode.setText("获取验证码");
                tvLoginMobileGetvcode.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onLoginSuccess(LoginEvent event) {
        super.onLoginSuccess(event);
        // Closes this screen once the base handling of a login event has run.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick or finish callback updates the text view after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        super.onDestroy();
    }

    @Override
    public String getPage() {
        return "yanzhengma";
    }

    @OnClick({R.id.tv_login_mobile_getvcode, R.id.tv_login_mobile_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_mobile_getvcode:
                // The stamp is written at tap time, before the result is known; sendSms writes it
                // again on success.
                SpHelper.putLong(VCODE_MOBILE + type, System.currentTimeMillis());
                sendSms(num);
                break;
            case R.id.tv_login_mobile_go:
                String vcode = etLoginMobileVcode.getEditContent();
                // Codes shorter than six characters are rejected here, before any request is made.
                if (TextUtils.isEmpty(vcode) || vcode.length() < 6) {
                    IToast.show("请输入验证码");
                    return;
                }
                switch (type) {
                    case 1:
                        mobileBinding(num, etLoginMobileVcode.getEditContent());
                        break;
                    case 2:
                        mobileChange(num, etLoginMobileVcode.getEditContent());
                        break;
                    case 3:
                        mobileLogin(num, etLoginMobileVcode.getEditContent());
                        break;
                }
                break;
        }
    }
}
