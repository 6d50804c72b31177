/*
 * Takes a phone number and first asks the server through checkBindingMobile whether it may be
 * bound. Only when that check succeeds is a binding SMS requested. A sent code stores its send
 * time and opens VerifyCodeActivity for the binding type. Skip, the back arrow and the system back
 * key all go through onBackPressed, and any LoginEvent delivered on the main thread finishes the
 * screen.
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
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.sputils.SpHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Manual phone binding, opened when one-key binding (AliLoginActivity in binding mode) fails. The
 * number is checked, a binding code (type 1) is sent and VerifyCodeActivity binds it. As on the
 * one-key binding page, leaving without binding logs the user out.
 */
public class NBindingMobileActivity extends BaseActivity {

    @BindView(R.id.et_binding_mobile)
    EditText etBindingMobile;
    @BindView(R.id.tv_binding_mobilelogin)
    TextView tvBindingMobilelogin;

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, NBindingMobileActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.a_bindingmobile);
        ButterKnife.bind(this);
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
    }

    private void sendSms(String mobile) {
        LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_BINDING, mobile, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The key ends with the binding type (1), so this countdown is stored apart from
                // the one for login codes (type 3).
                SpHelper.putLong(VerifyCodeActivity.VCODE_MOBILE + LoginSubscribe.SMS_TYPE_BINDING, System.currentTimeMillis());
                VerifyCodeActivity.launch(NBindingMobileActivity.this, mobile, LoginSubscribe.SMS_TYPE_BINDING, getPage());
            }

            @Override
            public void onFault(int code, String msg) {
                IToast.show(msg);
            }
        }, this);
    }

    /**
     * Binding (LoginEvent 3) or the logout below (LoginEvent 2) ends this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @Override
    public void onLoginSuccess(LoginEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Logout runs before super.onBackPressed, so the user is already logged out when the
        // screen finishes.
        Lazy.loginOut(this);
        super.onBackPressed();
    }

    @OnClick({R.id.tv_binding_mobilelogin, R.id.skip_tv, R.id.building_mobile_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_binding_mobilelogin:
                // The trimmed number is captured by the callback below, so the number that was
                // checked is the one the SMS goes to.
                String mobile = etBindingMobile.getText().toString().trim();
                // A failed check shows the server's message and no SMS is requested.
                LoginSubscribe.checkBindingMobile(mobile, new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        sendSms(mobile);
                    }

                    @Override
                    public void onFault(int code, String msg) {
                        IToast.show(msg);
                    }
                });
                break;
            // Skip falls through to the back arrow, and both call onBackPressed, so leaving either
            // way logs the user out.
            case R.id.skip_tv:
            case R.id.building_mobile_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public String getPage() {
        // Passed as the source to VerifyCodeActivity.
        return "bind_mob";
    }
}
