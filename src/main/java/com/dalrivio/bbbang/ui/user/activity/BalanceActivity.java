/*
 * Shows the user's coin balance and a three-column grid of recharge options loaded from the
 * server, lets the user pick one option and a payment channel, and starts payment through
 * PayUtils.moneyPay. The chosen option is kept in the shared fields chooseOne and id: the
 * adapter's item click sets them, and every payment call reads them. payChannel starts as "wx" and
 * is switched by the channel rows. Submitting needs a chosen option, and if SPManager reports no
 * bound mobile a bind-phone dialog comes first; its confirm, skip and merge-success paths end in
 * the same moneyPay call. A delivered PaySucessEvent reloads the balance and list.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CoinListBean;
import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.BingPhoneDialog;
import com.dalrivio.bbbang.utils.payutils.PayUtils;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CommonPopupWindow;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends BaseActivity {

    @BindView(R.id.tv_balance_balance)
    TextView tvBalanceBalance;
    @BindView(R.id.recycle_balance)
    RecyclerView recycleBalance;
    @BindView(R.id.iv_balance_wx)
    ImageView ivBalanceWx;
    @BindView(R.id.ll_balance_wx)
    LinearLayout llBalanceWx;
    @BindView(R.id.iv_balance_zfb)
    ImageView ivBalanceZfb;
    @BindView(R.id.ll_balance_zfb)
    LinearLayout llBalanceZfb;
    @BindView(R.id.tv_balance_submit)
    TextView tvBalanceSubmit;
    @BindView(R.id.iv_balance_back)
    ImageView ivTltleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    /**
     * Id of the chosen recharge option, copied on item click. It stays 0 until an item is tapped.
     * It is sent as the product id in every moneyPay call and in the bind-dialog show event.
     */
    private int id;
    /**
     * Balance from the last successful coin-list response; here it is only turned into text for
     * tvBalanceBalance.
     */
    private double balance;
    /**
     * Channel code passed to moneyPay: "wx" at start and after tapping the wx row, "ali" after
     * tapping the zfb row.
     */
    private String payChannel;
    private CoinAdapter adapter;

    /**
     * Kept across calls of startCount so that a new countdown cancels the running one. onDestroy
     * cancels it so no tick keeps writing to the dialog's view after the activity is gone.
     */
    CountDownTimer countDownTimer;

    private BingPhoneDialog bingPhoneDialog;
    /**
     * Phone number kept only when binding answers that a merge is needed. showNotice shows its
     * tail, and merge sends it to the server and saves it into the stored user info.
     */
    private String tempMobile;


    /**
     * Starts this screen only when SPManager reports a logged-in user. Otherwise it shows the
     * login toast and returns without starting anything. The source travels as an intent extra.
     */
    public static void launch(Context context, String source) {
        if (!SPManager.isLogin()){
            IToast.show("请登录");
            return;
        }

        Intent intent = new Intent(context, BalanceActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_balance);

        ButterKnife.bind(this);
        // Recharge options are laid out three per row.
        GridLayoutManager layout = new GridLayoutManager(getContext(), 3);
        recycleBalance.setLayoutManager(layout);
        // Payment uses the wx channel until a channel row is tapped.
        payChannel = "wx";
        getNetData();

        ivTltleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Chosen recharge option, or null while none is chosen. The adapter compares ids against it to
     * pick the pink border, and submit refuses to pay while it is null. getNetData does not reset
     * it, so after a reload the highlight stays on any new item with the same id.
     */
    private CoinListBean.DataBean.ListBean chooseOne;

    /**
     * One request returns both the balance and the option list. On success the balance is shown
     * and a new adapter over the returned list replaces the old one. On failure only the error
     * message is toasted and the current views stay as they were.
     */
    public void getNetData(){
        MwmdSubscribe.getCoinList(new OnSuccessAndFaultListener<CoinListBean>() {
            @Override
            public void onSuccess(CoinListBean coinListBean) {
                balance = coinListBean.getData().getBalance();
                tvBalanceBalance.setText(balance+"");
                adapter = new CoinAdapter(coinListBean.getData().getList(), getContext());
                recycleBalance.setAdapter(adapter);
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
            }
        });
    }

    @Override
    public String getPage() {
        // Returns null; the share click passes this value to RecordsActivity.launch.
        return null;
    }

    /**
     * Delivered on the main thread, queued behind events already posted, so getNetData may touch
     * views directly. The reload makes the shown balance reflect the finished payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent event) {
        //支付成功
        getNetData();
    }

    /**
     * Reads and writes the activity's chooseOne and id, so the selection is shared with the submit
     * and payment code instead of living in the adapter.
     */
    class CoinAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<CoinListBean.DataBean.ListBean> vipListBean;

        public CoinAdapter(List<CoinListBean.DataBean.ListBean> list, Context context) {
            this.vipListBean = list;
            this.context = context;
        }

        //创建返回ViewHolder
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recharge_coin, parent, false);
            return new CoinAdapter.CoinItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CoinItemHolder itemHolder = (CoinItemHolder) holder;
            // Shows the item's price followed by 元, and its product description as the coin text.
            itemHolder.tvPrice.setText(vipListBean.get(position).getPrice()+"元");
            itemHolder.tvCoin.setText(vipListBean.get(position).getProductDesc());

            // Items are matched to the selection by id rather than by object, so the highlight
            // also works on a freshly loaded list whose objects are new.
            if (chooseOne!=null && vipListBean.get(position).getId()==chooseOne.getId()){
                holder.itemView.setBackgroundResource(R.drawable.corner0_stroke_pink);
            }else {
                holder.itemView.setBackgroundResource(R.drawable.corner0_stroke_ddd);
            }

            // Tapping stores the item as the selection and redraws the whole list, which moves the
            // pink border from the old item to the new one. The listener captures the position
            // from the time of binding.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //持有该textview 需要用到的数据
                    chooseOne = vipListBean.get(position);
                    id = vipListBean.get(position).getId();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return vipListBean.size();
        }

        private class CoinItemHolder extends RecyclerView.ViewHolder {
            private TextView tvPrice;
            private TextView tvCoin;

            private CoinItemHolder(View itemView) {
                super(itemView);
                tvPrice = itemView.findViewById(R.id.tv_recharge_item_price);
                tvCoin = itemView.findViewById(R.id.tv_recharge_item_coin);
            }
        }

    }

    /**
     * One handler for the wx row, the zfb row, the share link and the submit button. The channel
     * rows set payChannel and swap the check icons, so only the tapped row shows pay_check.
     */
    @OnClick({R.id.ll_balance_wx, R.id.ll_balance_zfb, R.id.tv_balance_submit,R.id.tv_balance_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_balance_wx:
                payChannel = "wx";
                ivBalanceWx.setImageResource(R.mipmap.pay_check);
                ivBalanceZfb.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.ll_balance_zfb:
                payChannel = "ali";
                ivBalanceZfb.setImageResource(R.mipmap.pay_check);
                ivBalanceWx.setImageResource(R.mipmap.pay_uncheck);
                break;
            case R.id.tv_balance_share:
                // Opens the records screen, passing getPage(), which is null here.
                RecordsActivity.launch(getContext(),getPage());
                break;
            case R.id.tv_balance_submit:
                // With a bound phone, payment starts at once. Otherwise the bind dialog takes over
                // and pays from its own buttons, still using the id and payChannel chosen here.
                if (chooseOne!=null){
                    //已经绑定了手机号
                    if (SPManager.isMobileBinding()){
                        PayUtils.moneyPay(getContext(), payChannel, "coin_product_id", id, 0,
                                19, 0);
                    }else {
                        showBindPhoneDialog();
                    }
                }else {
                    IToast.show("请选择要充值的数额");
                }
                break;
        }
    }

    /**
     * Makes the view unclickable and counts down BC.VCODE_TIME seconds in one-second ticks,
     * showing the whole seconds left. When the count ends it restores the get-code label and makes
     * the view clickable again. Integer division drops the remainder, e.g. 59999 ms left shows
     * 59s后重发.
     */
    public void startCount(final TextView textView) {
        textView.setClickable(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(BC.VCODE_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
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
        // Stops any running countdown so its callbacks no longer update the dialog's view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shown when binding answers that the number already belongs to another account. The title
     * shows the number from index 7 on, which is the last four digits of an 11-digit number. The
     * right button dismisses this popup and opens the merge confirmation; the left button only
     * dismisses.
     */
    public void showNotice(){
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext());
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("账号合并");
        popupWindow.tvTitle.setText("识别到您尾号 "+tempMobile.substring(7)+" 的手机号已申请另一个彬彬帮账号，暂无法绑定");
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
                //跳转合并提示
                popupWindow.dismiss();
                showMerge();
            }
        });
        popupWindow.showAtLocation(tvBalanceSubmit, Gravity.CENTER,0,0);
    }

    /**
     * Second step of the merge path, anchored at the centre over the submit button like the
     * notice. Confirm starts merge before dismissing, and merge's result arrives later through its
     * own callbacks.
     */
    public void showMerge(){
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
                //确认合并
                merge();
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(tvBalanceSubmit, Gravity.CENTER,0,0);
    }

    /**
     * Sends tempMobile to the server for merging. On success it writes the number into the saved
     * user info, calls JPushUtil.reportPoi and then pays with the current selection and channel.
     * On failure it only toasts the message and does not pay.
     */
    public void merge(){
        UserInfoSubscribe.mergeMobile(tempMobile, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse info) {
                IToast.show("绑定成功");
                BBUserInfoBean bb = SPManager.getUserInfo();
                bb.setMobile(tempMobile);
                SPManager.saveUserInfo(bb);
                JPushUtil.reportPoi();
                doPay();
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
            }
        });
    }

    /**
     * Same payment call as the submit button, reading id and payChannel at the time the merge
     * succeeds.
     */
    private void doPay(){
        PayUtils.moneyPay(getContext(), payChannel, "coin_product_id", id, 0,
                19, 0);
    }


    /**
     * Creates the dialog once and reuses it, but sets all four button listeners again on every
     * call, replacing the earlier ones. Each showing logs a show event that carries the chosen id.
     */
    private void showBindPhoneDialog() {
        if (bingPhoneDialog == null) {
            bingPhoneDialog = new BingPhoneDialog(getContext());
        }
        bingPhoneDialog.show();

        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("show")
                .element("pay_bangphone_view")
                .addParameter("pay_type", "7")
                .addParameter("position", "1")
                .addParameter("id", id + "")
                .page("global")
                .create());
        // Closing only cancels the dialog and logs the event; no payment follows.
        bingPhoneDialog.getClosedialog().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bingPhoneDialog.cancel();

                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("pay_bingphone_cancel")
                        .addParameter("pay_type", "5")
                        .addParameter("position", "1")
                        .addParameter("id", "")
                        .page("global")
                        .create());

            }
        });

        // Needs a non-empty trimmed phone number. After the SMS request succeeds, the get-code
        // view itself runs the countdown, so it cannot be tapped again until the timer ends.
        bingPhoneDialog.getGetcode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                    IToast.show("请输入手机号");
                    return;
                }

                LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_BINDING, bingPhoneDialog.getPhoneedit().getText().toString().trim(), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        startCount(bingPhoneDialog.getGetcode());
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        IToast.show(errMsg);
                    }
                }, getContext());

            }
        });


        // Needs both a phone number and a code before logging the click and asking the server to
        // bind.
        bingPhoneDialog.getDialogok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                    IToast.show("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(bingPhoneDialog.getCodeedit().getText().toString().trim())) {
                    IToast.show("请输入验证码");
                    return;
                }

                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("pay_bingphone_ok")
                        .addParameter("pay_type", "5")
                        .addParameter("position", "1")
                        .addParameter("id", "")
                        .page("global")
                        .create());

                LoginSubscribe.mobileBinding(bingPhoneDialog.getPhoneedit().getText().toString().trim()
                        , bingPhoneDialog.getCodeedit().getText().toString().trim(), new OnSuccessAndFaultListener<WxBindBean>() {
                            @Override
                            public void onSuccess(WxBindBean bindBean) {
                                // A needMerge answer keeps the number in tempMobile, closes the
                                // dialog and goes on to the notice and merge popups instead of
                                // paying. Any other success saves the number into the stored user
                                // info, closes the dialog and pays at once.
                                if (bindBean.getData()!=null && bindBean.getData().isNeedMerge()){
                                    //不能绑定已申请的手机号
                                    tempMobile = bingPhoneDialog.getPhoneedit().getText().toString().trim();
                                    bingPhoneDialog.cancel();
                                    showNotice();
                                }else {
                                    IToast.show("提交成功");
                                    BBUserInfoBean user = SPManager.getUserInfo();
                                    user.setMobile(bingPhoneDialog.getPhoneedit().getText().toString().trim());
                                    SPManager.saveUserInfo(user);
                                    bingPhoneDialog.cancel();
                                    PayUtils.moneyPay(getContext(), payChannel, "coin_product_id", id, 0,
                                            19, 0);
                                }
                            }

                            @Override
                            public void onFault(int errCode, String errMsg) {
                                IToast.show(errMsg);
                            }
                        }, getContext());
            }
        });

        // Skip closes the dialog and pays without binding a phone.
        bingPhoneDialog.getSkiptv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bingPhoneDialog.cancel();

                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("pay_bingphone_jump")
                        .addParameter("pay_type", "5")
                        .addParameter("position", "1")
                        .addParameter("id", "")
                        .page("global")
                        .create());
                PayUtils.moneyPay(getContext(), payChannel, "coin_product_id", id, 0,
                        19, 0);
            }
        });


    }
    
}
