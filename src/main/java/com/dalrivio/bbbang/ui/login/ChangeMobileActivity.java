/*
 * Lets a logged-in user start replacing their phone number: it shows the masked current number and
 * sends an SMS code of type 2 to the stored number. A 60-second resend countdown runs, and its
 * start time is kept in preferences so reopening the screen resumes it. Confirming sends the
 * stored number and the entered text to mobileChange, and success opens BindingMobileActivity in
 * change mode to enter the new number. The screen closes when a LoginEvent arrives, and onDestroy
 * cancels the timer.
 */
package com.dalrivio.bbbang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeMobileActivity extends BaseActivity {

    int type = 2;//2是修改手机号的验证码
    @BindView(R.id.tv_changemobile_show)
    TextView tvChangemobileShow;
    @BindView(R.id.et_change_mobile)
    EditText etChangeMobile;
    @BindView(R.id.tv_change_vcode)
    TextView tvChangeVcode;
    @BindView(R.id.tv_change_ok)
    TextView tvChangeOk;
    /**
     * At most one timer runs at a time; startCount cancels the previous one before replacing it.
     */
    CountDownTimer countDownTimer;


    public static void launch(Context context,String source) {
        Intent launcher = new Intent(context, ChangeMobileActivity.class);
        launcher.putExtra("source",source);
        context.startActivity(launcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog=false;
        super.onCreate(savedInstanceState);
      setContentWithTitle("更换手机号", R.layout.a_changemobile);
      ButterKnife.bind(this);
      mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
      // The masked number fills the placeholder in change_mobile_phone_text.
      String text = SPManager.getmskMobile();
      text = getString(R.string.change_mobile_phone_text,text);
      tvChangemobileShow.setText(text);
      // Must follow ButterKnife.bind because startCount writes to tvChangeVcode.
      judgeCouint();
      // Focus and keyboard are requested 100 ms later through the decor view's queue rather than
      // directly in onCreate; without an input service the keyboard is skipped.
      getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    etChangeMobile.requestFocus();
                    inputManager.showSoftInput(etChangeMobile, 0);
                }
            }
        },100);

    }

    //开始计时，
    public void startCount(long time) {
        // Resend stays disabled for the whole countdown; onFinish is the only place that
        // re-enables it.
        tvChangeVcode.setClickable(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42500 ms remaining shows as 42.
                tvChangeVcode.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Zeroing the stored time tells judgeCouint that no countdown is pending next
                // time.
                SpHelper.putLong("vcode_change_mobile" + type, 0);
                tvChangeVcode.setText("获取验证码");
                tvChangeVcode.setClickable(true);
            }
        }.start();
    }

    public void judgeCouint() {
        // The key is "vcode_change_mobile" plus type; 0 means no code was sent or the last
        // countdown finished.
        long networkTime = SpHelper.getLong("vcode_change_mobile" + type, 0); //上次获取验证码的时间
        if (networkTime == 0) {
            return;
        }
        long sysTime = System.currentTimeMillis();
        long differ = sysTime - networkTime;
        // Resumes only inside the 60-second window: a code sent 20 s ago gives differ 20000 and a
        // 40000 ms countdown. A non-positive differ, from a clock set back, is ignored.
        if (differ < 60 * 1000 && differ > 0) {
            startCount(60 * 1000 - differ);
        }
    }

    /**
     * 发送验证码，成功后开始倒计时
     */
    private void sendSms(String mobileno) {
        UmengHelper.event50();

        LoginSubscribe.getSms(type, mobileno, new OnSuccessAndFaultListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {

                    //记录获取验证码的时间
                    SpHelper.putLong("vcode_change_mobile" + type, System.currentTimeMillis());
                    // The countdown starts only on success, so a failed request leaves the button
                    // usable.
                    startCount(60 * 1000);
                    IToast.show("发送成功");
                }

                @Override
                public void onFault(int code, String msg) {
                    IToast.show(msg);
                }
            }, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @Override
    public void onLoginSuccess(LoginEvent event) {
        finish();
    }

    private void changeMobile() {
        // Both arguments are sent as shown: the stored current number and the raw text of
        // etChangeMobile.
        LoginSubscribe.mobileChange(SPManager.getUserInfo().getMobile(),
                etChangeMobile.getText().toString(), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        BindingMobileActivity.launch(ChangeMobileActivity.this, true, getPage());
                    }

                    @Override
                    public void onFault(int code, String msg) {
                        IToast.show(msg);
                        // Failure is logged under the same element name that BindingMobileActivity
                        // uses for its SMS failure.
                        BBAnalytics.submitEvent(ChangeMobileActivity.this, AnalyticsEvent
                        .builder().event("result")
                        .element("new_mob_change_no_fail")
                        .create());
                    }
                }
                , this);
    }

    @OnClick({R.id.et_change_mobile, R.id.tv_change_vcode, R.id.tv_change_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_change_mobile:
                BBAnalytics.submitEvent(this, AnalyticsEvent
                        .builder()
                        .element("change_mob_input_mob")
                        .event("click")
                        .create());
                break;
            case R.id.tv_change_vcode:
                BBAnalytics.submitEvent(this, AnalyticsEvent
                        .builder()
                        .element("change_mob_get_mob")
                        .event("click")
                        .create());
                sendSms(SPManager.getUserInfo().getMobile());
                break;
            case R.id.tv_change_ok:
                BBAnalytics.submitEvent(this, com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent
                        .builder()
                        .element("change_mob_go")
                        .event("click")
                        .create());
                // Empty input skips the request, but the click is still logged above.
                if (!TextUtils.isEmpty(etChangeMobile.getText().toString())) {
                    changeMobile();
                }
                    break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getPage() {
        return "change_mob";
    }
}
