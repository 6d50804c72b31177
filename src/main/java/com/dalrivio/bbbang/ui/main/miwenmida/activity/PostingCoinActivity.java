/*
 * Lets the user choose a coin reward for a post (5, 10, 20 or a custom amount), then submits the
 * post with or without that reward. The chosen option is kept in select and the amount in coin.
 * Click, focus and text listeners update both, and refreshShow redraws the highlight and the
 * reward button. The reward path first requires a bound phone (bind, merge accounts or skip). It
 * then checks the 1–200 range and compares coin with the balance that getNetData fetched, which
 * opens either a recharge popup or a balance-payment popup. A successful post broadcasts a
 * PostingEvent, clears the saved draft and opens the post's detail page.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CoinListBean;
import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.mwmd.PostingSucBean;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.PostingEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.BingPhoneDialog;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.BalancePopupWindow;
import com.dalrivio.bbbang.view.CommonPopupWindow;
import com.dalrivio.bbbang.view.RechargePopupWindow;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostingCoinActivity extends BaseActivity {
    @BindView(R.id.et_postingcoin_any)
    EditText etPostingcoinAny;
    @BindView(R.id.ll_postingcoin_any)
    LinearLayout llPostingcoinAny;
    @BindView(R.id.tv_postingcoin_one)
    TextView tvPostingcoinOne;
    @BindView(R.id.tv_postingcoin_three)
    TextView tvPostingcoinThree;
    @BindView(R.id.tv_postingcoin_white)
    TextView tvPostingcoinWhite;
    @BindView(R.id.tv_postingcoin_red)
    TextView tvPostingcoinRed;
    @BindView(R.id.tv_postingcoin_rest)
    TextView tvPostingcoinRest;
    @BindView(R.id.tv_postingcoin_two)
    TextView tvPostingcoinTwo;
    @BindView(R.id.tv_postingcoin_tip)
    TextView tvTip;
    int select = 0;//选中项  0啥都没选 1：5 2：10 3：20 4 其它
    int coin = 0;//金币数量
    double balance = 0;//剩余金币
    /**
     * Last coin-list response. reChargeCoin needs its list, so while this is null it refetches
     * instead of opening the popup.
     */
    CoinListBean coinListBean;
    /**
     * Holds the single SMS countdown. startCount cancels the previous one before starting another,
     * and onDestroy cancels the current one.
     */
    CountDownTimer countDownTimer;
    /**
     * Post fields read from the launch intent in onCreate and sent unchanged by posting.
     */
    int categoryId;
    int labelId;
    String content;
    boolean allowShare;
    private int type;

    /**
     * Packs the post fields into extras under the same keys onCreate reads back. A null context
     * starts nothing.
     */
    public static void launch(Context context,
                              int categoryId,
                              int labelId,
                              String content,
                              boolean allowShare, String source, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PostingCoinActivity.class);
        intent.putExtra("categoryId",
                categoryId);
        intent.putExtra("labelId",
                labelId);
        intent.putExtra("content",
                content);
        intent.putExtra("allowShare",
                allowShare);
        intent.putExtra("source", source);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentWithTitle so the @BindView fields find their views in the
        // inflated layout.
        setContentWithTitle("发帖", R.layout.a_posting_coin);
        ButterKnife.bind(this);
        // Missing extras default to 0, null or false.
        categoryId = getIntent().getIntExtra("categoryId",
                0);
        labelId = getIntent().getIntExtra("labelId",
                0);
        content = getIntent().getStringExtra("content");
        allowShare = getIntent().getBooleanExtra("allowShare",
                false);
        type = getIntent().getIntExtra("type",
                0);
        // Focusing the custom field directly switches to option 4 even without a click on the
        // surrounding box.
        etPostingcoinAny.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view,
                                      boolean b) {
                // Gaining focus selects the custom option (4). The coin value is taken from the
                // field, or becomes 0 when the field is empty or not a valid int.
                if (b) {
                    select = 4;
                    if (!TextUtils.isEmpty(etPostingcoinAny.getText().toString())) {
                        try {
                            coin = Integer.valueOf(etPostingcoinAny.getText().toString());
                        } catch (NumberFormatException e) {
                            coin = 0;
                        }
                    } else {
                        coin = 0;
                    }
                    refreshShow();
                }
            }
        });
        etPostingcoinAny.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence,
                                          int i,
                                          int i1,
                                          int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence,
                                      int i,
                                      int i1,
                                      int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field leaves coin at its previous value, so the range check below uses
                // that older amount. Non-numeric or out-of-int-range text makes Integer.valueOf
                // throw. In that case the exception message is shown as a toast, and both coin and
                // the tip visibility stay as they were.
                try {
                    if (TextUtils.isEmpty(editable.toString())) {
                        //doNothing
                    } else {
                        coin = Integer.valueOf(editable.toString());
                        refreshShow();
                    }
                    // The tip is hidden only for 1..200. For example, 200 hides it, while 201 or 0
                    // shows it.
                    if (coin > 0 && coin <= 200) {
                        tvTip.setVisibility(View.INVISIBLE);
                    } else {
                        tvTip.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    IToast.show(e.getMessage());
                }
            }
        });
        // Loads the balance and recharge options once the listeners are in place.
        getNetData();
    }

    /**
     * Stores the balance used by every coin-versus-balance check, plus the whole response for the
     * recharge popup. It is called on create, after a payment event, and when reChargeCoin finds
     * no response yet. A failure only shows a toast and keeps the previous values.
     */
    public void getNetData() {
        MwmdSubscribe.getCoinList(new OnSuccessAndFaultListener<CoinListBean>() {

            @Override
            public void onSuccess(CoinListBean result) {
                balance = result.getData().getBalance();
                coinListBean = result;
                tvPostingcoinRest.setText("当前余额：" + balance + "彬币");
            }

            @Override
            public void onFault(int errorType,
                                String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Resets all four option borders to grey, then marks the one matching select in pink; select 0
     * leaves all of them grey. The reward button depends only on coin, not on select. For example,
     * custom text 7 shows it, and deselecting a preset sets coin to 0 and hides it.
     */
    private void refreshShow() {
        tvPostingcoinOne.setBackgroundResource(R.drawable.corner4dp_stroke_grey2);
        tvPostingcoinTwo.setBackgroundResource(R.drawable.corner4dp_stroke_grey2);
        tvPostingcoinThree.setBackgroundResource(R.drawable.corner4dp_stroke_grey2);
        llPostingcoinAny.setBackgroundResource(R.drawable.corner4dp_stroke_grey2);
        switch (select) {
            case 0:
                //doNothing
                break;
            case 1:
                tvPostingcoinOne.setBackgroundResource(R.drawable.corner4dp_stroke_pink);
                break;
            case 2:
                tvPostingcoinTwo.setBackgroundResource(R.drawable.corner4dp_stroke_pink);
                break;
            case 3:
                tvPostingcoinThree.setBackgroundResource(R.drawable.corner4dp_stroke_pink);
                break;
            case 4:
                llPostingcoinAny.setBackgroundResource(R.drawable.corner4dp_stroke_pink);
                break;
        }
        if (coin == 0) {
            tvPostingcoinRed.setVisibility(View.GONE);
        } else {
            tvPostingcoinRed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发帖成功 关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(PostingEvent event) {
        // Any PostingEvent with state 1 closes this page. posting sends exactly such an event just
        // before it finishes.
        if (event.getPostState() == 1) {
            finish();
        }
    }

    /**
     * Hides the soft keyboard using the view's application window token. Nothing happens when the
     * input method manager reports itself inactive.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
                    0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent event) {
        getNetData();
    }

    @OnClick({
            R.id.et_postingcoin_any,
            R.id.ll_postingcoin_any, R.id.tv_postingcoin_one, R.id.tv_postingcoin_two,
            R.id.tv_postingcoin_three, R.id.tv_postingcoin_white, R.id.tv_postingcoin_red
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_postingcoin_any:
                // Tapping the selected custom box clears it. Otherwise it selects option 4, and a
                // non-empty field sets coin (0 when not a valid int), while an empty field keeps
                // the previous coin.
                if (select == 4) {
                    coin = 0;
                    select = 0;
                } else {
                    select = 4;
                    if (!TextUtils.isEmpty(etPostingcoinAny.getText().toString())) {
                        try {
                            coin = Integer.valueOf(etPostingcoinAny.getText().toString());
                        } catch (NumberFormatException e) {
                            coin = 0;
                        }
                    }
                }
                // If the field did not already have focus, requestFocus fires the focus listener.
                // That listener sets select back to 4 and recomputes coin from the text, even
                // right after a deselect.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    etPostingcoinAny.requestFocus();
                    imm.showSoftInput(etPostingcoinAny,
                            0);
                }
                refreshShow();
                break;
            case R.id.tv_postingcoin_one:
                if (select == 1) {
                    coin = 0;
                    select = 0;
                } else {
                    coin = 5;
                    select = 1;
                }
                // Dropping focus here means a later tap on the custom field fires its focus
                // listener again and reselects option 4.
                etPostingcoinAny.clearFocus();
                hideKeyboard(etPostingcoinAny);
                refreshShow();
                break;
            case R.id.tv_postingcoin_two:
                if (select == 2) {
                    coin = 0;
                    select = 0;
                } else {
                    coin = 10;
                    select = 2;
                }
                etPostingcoinAny.clearFocus();
                hideKeyboard(etPostingcoinAny);
                refreshShow();
                break;
            case R.id.tv_postingcoin_three:
                if (select == 3) {
                    coin = 0;
                    select = 0;
                } else {
                    coin = 20;
                    select = 3;
                }
                etPostingcoinAny.clearFocus();
                hideKeyboard(etPostingcoinAny);
                refreshShow();
                break;
            case R.id.tv_postingcoin_white:
                // A price of 0 makes posting leave the price key out of the request.
                posting(0);
                break;
            case R.id.tv_postingcoin_red:

                // Without a bound phone, the bind dialog opens, and its handlers resume this same
                // check later. With a bound phone, coin 20 and balance 15.0 open the recharge
                // popup, while coin 20 and balance 20.0 open balance payment. Coin 0 or 250 only
                // shows the range toast.
                if (SPManager.isMobileBinding()) {
                    if (coin > 0 && coin <= 200) {
                        if (coin > balance) {
                            reChargeCoin();
                        } else {
                            payCoin();
                        }
                    } else {
                        IToast.show("悬赏最多可输入1-200彬币！");
                    }
                } else {
                    showBindPhoneDialog();
                }
                break;
        }
    }

    /**
     * Anchored at the bottom of the window. Its callback posts with coin as it is when the user
     * confirms, not when the popup opened.
     */
    private void payCoin() {
        new BalancePopupWindow(getContext(),
                coin,
                balance,
                new BalancePopupWindow.BalancePay() {
                    @Override
                    public void balancePay() {
                        posting(coin);
                    }
                }).showAtLocation(tvPostingcoinOne,
                Gravity.BOTTOM,
                0,
                0);
    }

    /**
     * Without a cached coin list, this only starts a refetch, and the user must tap again to see
     * the popup. Otherwise the popup receives the amount, the balance, the response's list and
     * getChannelResource().
     */
    private void reChargeCoin() {
        if (coinListBean == null) {
            getNetData();
            return;
        }
        new RechargePopupWindow(getContext(),
                coin,
                balance,
                coinListBean.getData().getList(),
                getChannelResource()).showAtLocation(tvPostingcoinOne,
                Gravity.BOTTOM,
                0,
                0);
    }

    /**
     * 验证码按钮开始倒计时
     */
    public void startCount(TextView textView) {

        textView.setClickable(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(BC.VCODE_TIME * 1000,
                1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates to whole seconds; for example, 59400 ms shows 59.
                textView.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                textView.setText("获取验证码");
                textView.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the dialog button after the page is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shown when binding reports that the number needs a merge. The title shows tempMobile from
     * index 7 on, so an 11-digit number shows its last four digits. tempMobile must already be
     * set, which the bind success handler does before calling this.
     */
    public void showNotice() {
        CommonPopupWindow window = new CommonPopupWindow(getContext());
        window.tvLeft.setText("取消");
        window.tvRight.setText("账号合并");
        window.tvTitle.setText("识别到您尾号 " + tempMobile.substring(7) + " 的手机号已申请另一个彬彬帮账号，暂无法绑定");
        window.tvSubTitle.setVisibility(View.GONE);
        window.tvLeft.setOnClickListener(v -> {
            window.dismiss();
        });
        // Confirming opens a second popup; nothing is merged at this step.
        window.tvRight.setOnClickListener(v -> {
            window.dismiss();
            showMerge();

        });
        window.showAtLocation(tvPostingcoinOne,
                Gravity.CENTER,
                0,
                0);
    }

    /**
     * Second confirmation. Only its right button calls merge, and it dismisses the popup after
     * starting the request.
     */
    public void showMerge() {
        CommonPopupWindow window = new CommonPopupWindow(getContext());
        window.tvLeft.setText("取消");
        window.tvRight.setText("确认合并");
        window.tvTitle.setText("① 合并后，我们会将两个账号的会员有效期累加\n② 账号信息（头像、昵称等），以微信注册的行号为主");
        window.tvSubTitle.setVisibility(View.GONE);
        window.tvLeft.setOnClickListener(v -> {
            window.dismiss();
        });
        window.tvRight.setOnClickListener(v -> {
            merge();
            window.dismiss();
        });
        window.showAtLocation(tvPostingcoinOne,
                Gravity.CENTER,
                0,
                0);
    }

    /**
     * Sends tempMobile to the merge endpoint. On success it writes the number into the saved user
     * info, calls JPushUtil.reportPoi and continues to the reward payment through doPay. A failure
     * only shows a toast.
     */
    public void merge() {
        UserInfoSubscribe.mergeMobile(tempMobile,
                new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse o) {
                        IToast.show("绑定成功");
                        BBUserInfoBean userInfo = SPManager.getUserInfo();
                        userInfo.setMobile(tempMobile);
                        SPManager.saveUserInfo(userInfo);
                        JPushUtil.reportPoi();
                        doPay();
                    }

                    @Override
                    public void onFault(int errorType,
                                        String errorMsg) {
                        IToast.show(errorMsg);
                    }
                });
    }

    /**
     * Uses the same rule as the red button: coin must be 1..200, then a coin above the balance
     * opens recharge and anything else opens balance payment.
     */
    private void doPay() {
        if (coin > 0 && coin <= 200) {
            if (coin > balance) {
                reChargeCoin();
            } else {
                payCoin();
            }
        } else {
            IToast.show("悬赏最多可输入1-200彬币！");
        }
    }

    /**
     * Created on first use and reused afterwards. The listeners below are assigned again on every
     * call, replacing the previous ones.
     */
    private BingPhoneDialog bingPhoneDialog;
    /**
     * Number typed into the bind dialog when the server asks for a merge, read later by showNotice
     * and merge.
     */
    private String tempMobile;
    private void showBindPhoneDialog() {
        if (bingPhoneDialog == null) {
            bingPhoneDialog = new BingPhoneDialog(getContext());
        }
        bingPhoneDialog.show();

        // The show, cancel, confirm and skip events all carry the same pay_type, position, id and
        // page values and differ only in event and element.
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder()
                        .event("show")
                        .element("pay_bangphone_view")
                        .addParameter("pay_type",
                                "5")
                        .addParameter("position", "1")
                        .addParameter("id", "")
                        .page("global")
                        .create());

        bingPhoneDialog.getClosedialog().setOnClickListener(view -> {
            bingPhoneDialog.cancel();
            BBAnalytics.submitEvent(getContext(),
                    AnalyticsEvent.builder()
                            .event("click")
                            .element("pay_bingphone_cancel")
                            .addParameter("pay_type",
                                    "5")
                            .addParameter("position", "1")
                            .addParameter("id", "")
                            .page("global")
                            .create());
        });
        // Requests a binding SMS for the trimmed number. Only a successful request starts the
        // countdown on the get-code button.
        bingPhoneDialog.getGetcode().setOnClickListener(view -> {
            if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                IToast.show("请输入手机号");
                return;
            }
            LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_BINDING, bingPhoneDialog.getPhoneedit().getText().toString().trim(), new OnSuccessAndFaultListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse o) {
                    startCount(bingPhoneDialog.getGetcode());
                }

                @Override
                public void onFault(int errorType,
                                    String errorMsg) {
                    IToast.show(errorMsg);
                }
            }, getContext());
        });
        // Both fields must be non-empty before the confirm event is logged and the bind request is
        // sent.
        bingPhoneDialog.getDialogok().setOnClickListener(view -> {
            if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                IToast.show("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(bingPhoneDialog.getCodeedit().getText().toString().trim())) {
                IToast.show("请输入验证码");
                return;
            }
            BBAnalytics.submitEvent(getContext(),
                    AnalyticsEvent.builder()
                            .event("click")
                            .element("pay_bingphone_ok")
                            .addParameter("pay_type",
                                    "5")
                            .addParameter("position", "1")
                            .addParameter("id", "")
                            .page("global")
                            .create());

            LoginSubscribe.mobileBinding(bingPhoneDialog.getPhoneedit().getText().toString().trim(), bingPhoneDialog.getCodeedit().getText().toString().trim(), new OnSuccessAndFaultListener<WxBindBean>() {
                @Override
                public void onSuccess(WxBindBean result) {

                    // A null data payload is treated as needing no merge. When a merge is needed,
                    // the number goes to tempMobile and the merge notice replaces the dialog.
                    // Otherwise the number is saved to user info and the reward check continues as
                    // on the red button.
                    if(result.getData()!=null&& result.getData().isNeedMerge()){
                        tempMobile = bingPhoneDialog.getPhoneedit().getText().toString().trim();
                        bingPhoneDialog.cancel();
                        showNotice();
                    }else {

                        IToast.show("提交成功");
                        BBUserInfoBean userInfo = SPManager.getUserInfo();
                        userInfo.setMobile(bingPhoneDialog.getPhoneedit().getText().toString().trim());
                        SPManager.saveUserInfo(userInfo);
                        bingPhoneDialog.cancel();
                       if (coin > 0 && coin <= 200) {
                            if (coin > balance) {
                                reChargeCoin();
                            } else {
                                payCoin();
                            }
                         } else {
                          IToast.show("悬赏最多可输入1-200彬币！");
                       }
                   }



                }

                @Override
                public void onFault(int errorType,
                                    String errorMsg) {
                    IToast.show(errorMsg);
                }
            }, getContext());
        });
        // Skipping closes the dialog without binding and still continues to the range and balance
        // check.
        bingPhoneDialog.getSkiptv().setOnClickListener(view -> {
            BBAnalytics.submitEvent(getContext(),
                    AnalyticsEvent.builder()
                            .event("click")
                            .element("pay_bingphone_jump")
                            .addParameter("pay_type",
                                    "5")
                            .addParameter("position", "1")
                            .addParameter("id", "")
                            .page("global")
                            .create());
            bingPhoneDialog.cancel();
            if (coin > 0 && coin <= 200) {
                if (coin > balance) {
                    reChargeCoin();
                } else {
                    payCoin();
                }
            } else {
                IToast.show("悬赏最多可输入1-200彬币！");
            }

        });
    }

    /**
     * Builds the request from the intent fields plus type and adds price only when it is positive,
     * so 0 or below posts without a reward. On success it broadcasts PostingEvent(1), clears the
     * saved draft content, finishes, and then opens the detail page for the returned id. A failure
     * only shows a toast.
     */
    public void posting(int price) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId",categoryId);
        map.put("labelId",labelId);
        map.put("content",content);
        map.put("allowShare",allowShare);
        if(price>0){
            map.put("price",price);
        }
        map.put("type",type);
        MwmdSubscribe.postingMwmd(map, new OnSuccessAndFaultListener<PostingSucBean>() {

            @Override
            public void onSuccess(PostingSucBean result) {
                PostingEvent postingEvent = new PostingEvent(1);
                EventBus.getDefault().post(postingEvent);
                SPManager.saveMWContent("");
                finish();
                InvitationDetailsActivity.launch(getContext(),
                        result.getData().getId(),
                        getPage());
            }

            @Override
            public void onFault(int errorType,
                                String errorMsg) {
                IToast.show(errorMsg);
            }
        });

    }
    @Override
    public String getPage() {
        return "post_reward";
    }
}
