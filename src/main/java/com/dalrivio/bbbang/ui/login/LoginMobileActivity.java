package com.dalrivio.bbbang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.a_login_phone);
        ButterKnife.bind(this);
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
        setNextEnabled(false);
        etLoginPhone.addTextChangedListener(new PhoneTextWatcher(etLoginPhone) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                setNextEnabled(digits(etLoginPhone).length() == 11);
            }
        });
    }

    private void setNextEnabled(boolean enabled) {
        tvLoginPhoneNext.setEnabled(enabled);
        tvLoginPhoneNext.setTextColor(getResources().getColor(enabled ? R.color.white0 : R.color.grey2));
    }

    static String digits(EditText editText) {
        return editText.getText().toString().replace(" ", "");
    }

    private void sendSms(String mobile) {
        LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_LOGIN, mobile, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Starts the resend countdown that VerifyCodeActivity resumes for type 3.
                SpHelper.putLong(VerifyCodeActivity.VCODE_MOBILE + LoginSubscribe.SMS_TYPE_LOGIN, System.currentTimeMillis());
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
        finish();
    }

    @OnClick({R.id.tv_login_phone_next, R.id.iv_login_phone_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_phone_next:
                sendSms(digits(etLoginPhone));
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

    /**
     * Keeps the number in the 3-4-4 form ("138 1234 5678"), at most 11 digits, cursor at the end.
     */
    static class PhoneTextWatcher implements TextWatcher {
        private final EditText editText;

        PhoneTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String digits = s.toString().replaceAll("\\D", "");
            if (digits.length() > 11) {
                digits = digits.substring(0, 11);
            }
            StringBuilder formatted = new StringBuilder(digits);
            if (formatted.length() > 7) {
                formatted.insert(7, ' ');
            }
            if (formatted.length() > 3) {
                formatted.insert(3, ' ');
            }
            if (!formatted.toString().equals(s.toString())) {
                // setText calls this watcher again; the second pass finds nothing to change.
                editText.setText(formatted);
                editText.setSelection(formatted.length());
            }
        }
    }
}
