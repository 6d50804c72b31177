/*
 * Collects a mobile number and asks the server for a login SMS code. A successful request stores
 * the send time and opens VerifyCodeActivity with the number. A failed request shows the server's
 * message and leaves the user on this screen. The next button feeds the trimmed field text into
 * sendSms, and the back button simply finishes.
 */
package com.dalrivio.bbbang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SpHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SMS login, step one: the user enters a mobile number, a login code (type 3) is sent and
 * VerifyCodeActivity takes the code. The screen closes once a LoginEvent arrives.
 */
public class LoginMobileActivity extends BaseActivity {

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.tv_login_phone_next)
    TextView tvLoginPhoneNext;

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, LoginMobileActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.a_login_phone);
        ButterKnife.bind(this);
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
    }

    private void sendSms(String mobile) {
        // The number is not checked here, so an empty or malformed number is judged by the server,
        // and its error text reaches onFault.
        LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_LOGIN, mobile, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Starts the resend countdown that VerifyCodeActivity resumes for type 3.
                SpHelper.putLong(VerifyCodeActivity.VCODE_MOBILE + LoginSubscribe.SMS_TYPE_LOGIN, System.currentTimeMillis());
                // getPage() passes "login_mob" as the source of the verification screen.
                VerifyCodeActivity.launch(LoginMobileActivity.this, mobile, LoginSubscribe.SMS_TYPE_LOGIN, getPage());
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
        // Unlike LoginTypeActivity, no event type is filtered out, so any LoginEvent, including a
        // logout, closes this screen.
        finish();
    }

    @OnClick({R.id.tv_login_phone_next, R.id.iv_login_phone_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_phone_next:
                // Leading and trailing spaces are dropped before the number is sent.
                sendSms(etLoginPhone.getText().toString().trim());
                break;
            case R.id.iv_login_phone_back:
                finish();
                break;
        }
    }

    @Override
    public String getPage() {
        return "login_mob";
    }
}
