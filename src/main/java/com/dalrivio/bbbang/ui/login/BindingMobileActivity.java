/*
 * Collects a phone number to bind to the account, or a replacement number when the "change" extra
 * is true; that extra also picks the page name and the analytics element names. A text watcher
 * reformats input into groups of 3, 4 and 4 digits separated by spaces. It enables the next button
 * once the text passes 12 characters. Tapping next strips the spaces and checks the number with
 * checkBindingMobile; only on success does it request an SMS code and open VerifyCodeActivity. The
 * screen closes on skip, on back, or when a LoginEvent arrives.
 */
package com.dalrivio.bbbang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.dalrivio.bbbang.utils.sputils.SpHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindingMobileActivity extends BaseActivity {

    @BindView(R.id.tv_changemobile_show)
    TextView tvChangeShow;
    @BindView(R.id.et_binding_mobile)
    EditText etBindingMobile;
    @BindView(R.id.tv_binding_mobilelogin)
    TextView tvBindingMobilelogin;
    @BindView(R.id.skip_tv)
    TextView skipTv;
    @BindView(R.id.tv_binding)
    TextView tv_binding;
    int tempNum;

    /**
     * The "change" flag is read back by onCreate, getPage and the click, SMS and login handlers,
     * and each read defaults to false when the extra is absent.
     */
    public static void launch(Context context, boolean isChangeMobile,String source) {
        Intent launcher = new Intent(context, BindingMobileActivity.class);
        launcher.putExtra("change", isChangeMobile);
        launcher.putExtra("source",source);
        context.startActivity(launcher);
    }

    /**
     * 埋点用的
     */
    @Override
    public String getPage() {
        // The same screen reports as one of two pages depending on the "change" extra, and the
        // analytics calls below pass this value through getPage.
        if (getIntent().getBooleanExtra("change",false)){
            return "new_mob";
        }
        return "bind_mob";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog=false;
        super.onCreate(savedInstanceState);
        setView(R.layout.a_bindingmobile);
      ButterKnife.bind(this);
      boolean changeMobile = getIntent().getBooleanExtra("change", false);
      if (changeMobile) {
        tvChangeShow.setText("绑定新的手机号");
      }
      initsetText();


      mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;

        // The next button starts disabled and grey; afterTextChanged is the only place that
        // enables it again.
        tvBindingMobilelogin.setClickable(false);
        tvBindingMobilelogin.setTextColor(getResources().getColor(R.color.grey2));
        etBindingMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence oldText, int start, int lengthBefore, int lengthAfter) {
                if (oldText == null || oldText.length() == 0) {
                    return;
                }
                // Rebuilds the text keeping digits and only the spaces at index 3 and 8, and
                // inserts a space before the character that would become the 4th or 9th; e.g.
                // typing the fourth digit of "1381" yields "138 1".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < oldText.length(); i++) {
                    //除第三个和第八个位置之外的空格都去掉
                    if (i == 3 || i == 8 || oldText.charAt(i) != ' ') {
                        builder.append(oldText.charAt(i));
                        if (builder.length() == 4 || builder.length() == 9) {//在第四个和第九个位置添加空格
                            char blank = ' ';
                            if (builder.charAt(builder.length() - 1) != blank) {
                                builder.insert(builder.length() - 1, blank);
                            }
                        }
                    }
                }
                // The setText below fires this watcher again; on that pass the rebuilt text equals
                // the input, so this check ends the recursion.
                if (!builder.toString().equals(oldText.toString())) {//源字符串不一样，才改变
                    // Places the cursor after the edit: start + 1 by default, one further when an
                    // inserted space now sits at start while typing, one back on deletion.
                    // Example: typing into "138" at start 3 gives "138 1", builder.charAt(3) is a
                    // space and lengthBefore is 0, so the cursor goes to 5, the end.
                    int index = start + 1;
                    if (builder.charAt(start) == ' ') {
                        if (lengthBefore == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (lengthBefore == 1) {
                            index--;
                        }
                    }
                    etBindingMobile.setText(builder.toString());
                    etBindingMobile.setSelection(index);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 13 characters is 11 digits plus the two separator spaces, the first length at
                // which the number counts as complete.
                if (editable.length()>12){
                    tvBindingMobilelogin.setTextColor(getResources().getColor(R.color.white0));
                    tvBindingMobilelogin.setClickable(true);
                } else {
                    tvBindingMobilelogin.setTextColor(getResources().getColor(R.color.grey2));
                    tvBindingMobilelogin.setClickable(false);
                }
            }
        });
    }

    /**
     * Styles part of the account-security notice; both spans cover characters 16 to 22, the
     * bracketed law title, so both ranges must follow any edit to the sentence.
     */
    private void initsetText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("为确保您的账户安全及正常使用，依《网络安全法》相关要求，账号需绑定手机");
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            // Drops the link underline so the span shows only the pink colour set below.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 16, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#Fe2473"));
        spannableStringBuilder.setSpan(colorSpan, 16, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops a tap on the span from flashing a background;
        // LinkMovementMethod is what lets a ClickableSpan receive taps at all.
        tv_binding.setHighlightColor(getResources().getColor(android.R.color.transparent));

        tv_binding.setMovementMethod(LinkMovementMethod.getInstance());
        tv_binding.setText(spannableStringBuilder);
    }

    /**
     * Reports success under the element for the current mode, then closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @Override
    public void onLoginSuccess(LoginEvent event) {
        boolean isChangeMobile = getIntent().getBooleanExtra("change", false);
        BBAnalytics.submitEvent(this, AnalyticsEvent
                .builder()
                .element(isChangeMobile?"new_mob_change_no_suc":"bind_mob_suc")
                .event("result")
                .page(getPage())
                .create());
        finish();
    }

    /**
     * 发送验证码，成功后跳转至验证码界面
     */
    private void sendSms(String mobileno) {
        UmengHelper.event50();
        LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_BINDING, mobileno, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Key suffix 1 matches the type passed to VerifyCodeActivity on the next line; the
                // stored value is the send time in milliseconds.
                SpHelper.putLong("vcode_mobile" + 1, System.currentTimeMillis());
                VerifyCodeActivity.launch(BindingMobileActivity.this,mobileno, 1, getPage());
            }

            @Override
            public void onFault(int code, String msg) {
                IToast.show(msg);
                // The failure event is logged only when changing numbers; the plain binding flow
                // just shows the toast.
                if (getIntent().getBooleanExtra("change", false)){
                    BBAnalytics.submitEvent(BindingMobileActivity.this,
                            AnalyticsEvent.builder().event("result").element("new_mob_change_no_fail").create());
                }

            }
        },BindingMobileActivity.this);
    }

    @OnClick({R.id.tv_binding_mobilelogin, R.id.skip_tv, R.id.building_mobile_back})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_binding_mobilelogin:
                // trim keeps the inner spaces, and both calls below remove them, so "138 1234
                // 5678" goes out as "13812345678".
                final String mobile = etBindingMobile.getText().toString().trim();
                // The click is logged only in binding mode, not when changing numbers.
                if (!getIntent().getBooleanExtra("change", false)) {
                    BBAnalytics.submitEvent(this, AnalyticsEvent
                            .builder()
                            .event("click")
                            .element("bind_mob_next")
                            .create());
                }
                // The SMS is requested only after the server accepts the number; on a fault only
                // the server message is shown.
                LoginSubscribe.checkBindingMobile(mobile.replace(" ",""), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        sendSms(mobile.replace(" ",""));
                    }

                    @Override
                    public void onFault(int code, String msg) {
                        IToast.show(msg);
                    }

                });
              break;
            // Skip and back both just close the screen without binding anything.
            case R.id.skip_tv:
              finish();
              break;
            case R.id.building_mobile_back:
              finish();;
                break;
        }
    }
}
