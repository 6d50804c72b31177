/*
 * Shows a payment sheet where the user picks a coupon, a payment channel (WeChat, Alipay or coin)
 * and, for member purchases, a plan, then hands the order to PayUtils. Each constructor stores the
 * order fields, calls init to inflate and bind the layout, filter coupons and wire listeners, and
 * then calls setPopupWindow; the plan constructors, given a non-empty plan list, also fill a
 * three-column plan grid. setChooseCoupon is where the displayed and payable price is recomputed,
 * writing price, finalprice and payCoupon, and it runs again whenever the plan or coupon changes.
 * A balance request started at the end of init reports into checkBalance, which turns the coin
 * channel on or off against the current price. The confirm button reads mPayChannel, finalprice,
 * payCoupon and id to choose zero, coin or money payment.
 */
package com.dalrivio.bbbang.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CoinPayBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.adapter.PayCouponListAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.payutils.PayUtils;

import java.util.Iterator;
import java.util.List;

public class PayPopupWindow extends PopupWindow {
    /**
     * The bound views below are null until ButterKnife.bind runs in init, so no method that
     * touches them may run before init.
     */
    @BindView(R.id.tv_popup_pay_title)
    TextView tvPopupPayTitle;
    @BindView(R.id.tv_popup_pay_price)
    TextView tvPopupPayPrice;
    @BindView(R.id.tv_pay_couponprice)
    TextView tvPopupPayCoupon;
    @BindView(R.id.tv_pay_type_wechat)
    AppCompatCheckedTextView tvPayTypeWechat;
    @BindView(R.id.tv_pay_type_alipay)
    AppCompatCheckedTextView tvPayTypeAlipay;
    @BindView(R.id.tv_pay_type_coin)
    AppCompatCheckedTextView tvPayTypeCoin;
    @BindView(R.id.tv_dialog_btn_ok)
    TextView tvPayOk;
    @BindView(R.id.tv_pay_lastprice)
    TextView tvLastPrice;
    @BindView(R.id.tv_pay_agree)
    TextView tvAgree;
    @BindView(R.id.tv_pay_vip_agree)
    TextView tvPayVipAgree;
    @BindView(R.id.group_alipay)
    RelativeLayout groupAlipay;
    @BindView(R.id.group_wechat)
    RelativeLayout groupWechat;
    @BindView(R.id.group_coin)
    RelativeLayout groupCoin;
    @BindView(R.id.rv_popup_pay_prices)
    RecyclerView rvPopupPayPrices;
    @BindView(R.id.ll_pay_show)
    LinearLayout llShow;
    @BindView(R.id.recycle_pay_coupon)
    RecyclerView recyclePayCoupon;
    @BindView(R.id.rl_pay_coupon)
    RelativeLayout rlCoupon;
    /**
     * Root of the inflated popup_pay layout; setPopupWindow installs it as the content view, so
     * init must run first.
     */
    private View mPopView;
    /**
     * Selected channel, one of "wx", "ali" or "coin" as set by the three channel group listeners;
     * "wx" is the default and the fallback when the coin balance is too low.
     */
    private String mPayChannel = "wx";
    /**
     * Order kind such as "member_id", "counselor_id", "psychol_id" or "live_id"; it selects which
     * agreement text is shown and is passed unchanged to every PayUtils call.
     */
    private String mPayType;
    /**
     * Starts as the list price but setChooseCoupon overwrites it with the discounted price, so
     * later recalculations take the base price from chooseOne or from init's captured argument
     * instead.
     */
    private double price;
    /**
     * Product or plan id sent with the payment; the plan adapter updates it when another plan is
     * tapped.
     */
    private int id;
    private PayCouponListAdapter adapter;
    private List<MaxCouponBean.DataBean.ListBean> couponList;
    /**
     * Coupon the user picked, which is what the coupon list marks and what is reapplied when the
     * plan changes.
     */
    private MaxCouponBean.DataBean.ListBean chooseCoupon;
    /**
     * Coupon actually sent with the order; setChooseCoupon clears it when a member plan does not
     * accept the picked coupon, so it can be null while chooseCoupon is not.
     */
    private MaxCouponBean.DataBean.ListBean payCoupon;
    /**
     * Set just before dismiss() on confirm so the dismiss listener can tell a confirmed close from
     * a cancel.
     */
    private boolean isClickOk = false;
    /**
     * Toggled by both the agreement text and its clickable span; the confirm button checks it only
     * while tvAgree is visible.
     */
    private boolean isAgree = false;
    /**
     * Selected member plan; null for the title-based constructors, which is how the coupon
     * callback decides where the base price comes from.
     */
    private VipListBean.DataBean.ListBean chooseOne;
    /**
     * Payable amount after the coupon; the confirm button branches on it being zero, negative or
     * positive.
     */
    private double finalprice;
    /**
     * Only forwarded to PayUtils; the constructors that take no ufoId leave it at 0.
     */
    private int ufoId;

    @BindView(R.id.pay_type_wechat)
    ImageView payTypeWechat;
    @BindView(R.id.pay_type_alipay)
    ImageView payTypeAlipay;

    /**
     * Single-item purchase: the plan grid is hidden and the given title is shown, and the price
     * and coupon are settled inside init before the window is configured.
     */
    public PayPopupWindow(Activity activity, String title, String mPayType, double price, int id, List<MaxCouponBean.DataBean.ListBean> couponList, int channelId, int ufoId) {
        super(activity);
        this.mPayType = mPayType;
        this.price = price;
        this.id = id;
        this.ufoId = ufoId;
        this.couponList = couponList;
        init(activity, price,channelId);
        setPopupWindow();
        rvPopupPayPrices.setVisibility(View.GONE);
        tvPopupPayTitle.setText(title);
    }
    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the
     * coin channel row.
     */
    public void isShowCoin(int isShow){
        groupCoin.setVisibility(isShow);
    }

    /**
     * 余额
     */
    double balance = 0.0;

    /**
     * Applies a coupon (or none) to a base price, refreshes the price, coupon and final-price
     * texts and rechecks the coin balance. With no coupon the coupon text reads "无", loses its
     * arrow and click; with one, tapping it opens the coupon list.
     */
    private void setChooseCoupon(MaxCouponBean.DataBean.ListBean bean, double price) {
        double couponPrice;
        chooseCoupon = payCoupon = bean;
        if (bean == null) {
            couponPrice = 0.0;
        } else {
            couponPrice = bean.getAmount();
        }
        // Rounds to two decimals: price 99.9 with a 10 coupon gives 89.9 * 100 = 8990, rounded and
        // divided back to 89.9.
        double lastPrice = (double) (Math.round((price - couponPrice) * 100)) / 100;
        tvPopupPayPrice.setText("价格：" + price + "元");
        // A coupon whose amount is 0 is treated the same as no coupon.
        if (couponPrice == 0.00) {
            tvPopupPayCoupon.setText("无");
            tvPopupPayCoupon.setCompoundDrawables(null, null, null, null);
            tvPopupPayCoupon.setOnClickListener(null);
        } else {
            tvPopupPayCoupon.setText(couponPrice + "元");
            Lazy.changeRightDrawable(mPopView.getContext(), tvPopupPayCoupon, R.mipmap.mine_right);
            tvPopupPayCoupon.setOnClickListener(v -> {
                showCouponList();
            });
        }
        // For member purchases the coupon applies only when the selected plan has id 10 and the
        // coupon content type is 0 or 1. Otherwise "无" and the full price are shown, and the
        // order carries no coupon and the full price.
        if (mPayType == "member_id") {
            // Reads chooseOne, so for member orders the plan must be chosen before the first call
            // from init.
            if (chooseOne.getId() == 10 && bean != null) {
                if (bean.getContentType() == 1 || bean.getContentType() == 0)
                    tvLastPrice.setText(lastPrice + "元");
                else {
                    tvLastPrice.setText(price + "元");
                    tvPopupPayCoupon.setText("无");
                    lastPrice = price;
                    payCoupon = null;
                }
            } else {
                tvLastPrice.setText(price + "元");
                tvPopupPayCoupon.setText("无");
                lastPrice = price;
                payCoupon = null;
            }
        } else tvLastPrice.setText(lastPrice + "元");
        // Both price and finalprice become the price shown to pay. The payment branch and the
        // coin-balance check read these, not the original price.
        this.price = lastPrice;
        this.finalprice = lastPrice;
        // Keeps the coin option in step with the new payable amount, for example switching back to
        // WeChat if the discounted price now exceeds the balance.
        checkBalance(lastPrice);
    }

    /**
     * Member purchase preselecting the plan whose id equals venderId. For plan ids [10, 12] and
     * venderId 12 the loop picks index 1; if nothing matches, or venderId is 0, index 0 is used.
     */
    public PayPopupWindow(Activity activity, String mPayType, VipListBean.DataBean dataBeans, List<MaxCouponBean.DataBean.ListBean> coupons, int venderId, int channelId, int ufoId) {
        super(activity);
        if (dataBeans == null || dataBeans.getList() == null || dataBeans.getList().size() <= 0)
            return;
        this.mPayType = mPayType;
        this.ufoId = ufoId;
        couponList = coupons;
        int selectPosition = 0;
        // chooseOne is assigned in both branches before init, because init's call to
        // setChooseCoupon and its coupon callback read it.
        if (venderId != 0) {
            for (int i = 0; i < dataBeans.getList().size(); i++) {
                if (dataBeans.getList().get(i).getId() == venderId) {
                    selectPosition = i;
                    break;
                }
            }
            chooseOne = dataBeans.getList().get(selectPosition);
            price = dataBeans.getList().get(selectPosition).getPrice();
            finalprice = dataBeans.getList().get(selectPosition).getPrice();
            init(activity, dataBeans.getList().get(selectPosition).getPrice(),channelId);
        } else {
            chooseOne = dataBeans.getList().get(0);
            init(activity, dataBeans.getList().get(0).getPrice(),channelId);
        }
        // Must follow init, which inflates mPopView.
        setPopupWindow();
        rvPopupPayPrices.setVisibility(View.VISIBLE);
        VipListAdapter adapter = new VipListAdapter(dataBeans.getList(), activity);
        // The plan id becomes the order id; later plan taps overwrite it through the adapter.
        this.id = chooseOne.getId();
        rvPopupPayPrices.addItemDecoration(new SpaceItemDecoration(0));
        rvPopupPayPrices.setAdapter(adapter);
    }
    /**
     * Member purchase that always starts on the first plan and leaves ufoId at 0.
     */
    public PayPopupWindow(Activity activity, String mPayType, VipListBean.DataBean dataBeans, List<MaxCouponBean.DataBean.ListBean> coupons, int channelId) {
        super(activity);
        if (dataBeans == null || dataBeans.getList() == null || dataBeans.getList().isEmpty())
            return;
        this.mPayType = mPayType;
        couponList = coupons;
        chooseOne = dataBeans.getList().get(0);
        init(activity, dataBeans.getList().get(0).getPrice(),channelId);
        setPopupWindow();
        rvPopupPayPrices.setVisibility(View.VISIBLE);
        VipListAdapter adapter = new VipListAdapter(dataBeans.getList(), activity);
        id = dataBeans.getList().get(0).getId();
        rvPopupPayPrices.addItemDecoration(new SpaceItemDecoration(0));
        rvPopupPayPrices.setAdapter(adapter);

    }

    /**
     * Single-item purchase like the first constructor, without a ufoId, which stays 0.
     */
    public PayPopupWindow(Activity activity, String title, String mPayType, double price, int id, List<MaxCouponBean.DataBean.ListBean> coupons, int channelId) {
        super(activity);
        this.mPayType = mPayType;
        this.price = price;
        this.id = id;
        this.couponList = coupons;
        init(activity, price,channelId);
        setPopupWindow();
        rvPopupPayPrices.setVisibility(View.GONE);
        tvPopupPayTitle.setText(title);

    }

    /**
     * Builds the sheet: records a show event, inflates and binds the layout, picks the first
     * affordable coupon and prices the order with it, sets the agreement texts, wires the coupon
     * list and the channel, agreement and confirm listeners, dims the activity and starts the
     * balance lookup. c is the base price for the first coupon choice and for coupon picks when no
     * plan is selected.
     */
    private void init(Activity context, double c, int channelId) {
        isClickOk = false;
        // The activity must be a BaseActivity, and an AppCompatActivity for the payment calls, or
        // these casts throw ClassCastException.
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("show").page("pay_confirm").source(((BaseActivity) context).getPage()).create());
        mPopView = LayoutInflater.from(context).inflate(R.layout.popup_pay, null);
        ButterKnife.bind(this, mPopView);
        GridLayoutManager manager = new GridLayoutManager(context, 3);

        // Coupons worth more than the base price are removed from the caller's own list: with c =
        // 30 and amounts 50 and 20, the 50 coupon goes and the 20 coupon is applied.
        if (couponList != null && couponList.size() > 0) {
            for (Iterator<MaxCouponBean.DataBean.ListBean> it = couponList.iterator(); it.hasNext(); ) {
                MaxCouponBean.DataBean.ListBean item = it.next();
                if (item.getAmount() > c)
                    it.remove();
            }
            // After filtering, the first remaining coupon is preselected; with none left the order
            // is priced without a coupon.
            if (couponList.size() > 0)
                setChooseCoupon(couponList.get(0), c);
            else setChooseCoupon(null, c);
        } else setChooseCoupon(null, c);
        // Only counselor and psychol orders show the agreement checkbox text; everywhere else it
        // is GONE, which lets confirm proceed without agreement.
        if (mPayType.equals("counselor_id") || mPayType.equals("psychol_id")) tvAgree.setVisibility(View.VISIBLE);
        else tvAgree.setVisibility(View.GONE);
        if (mPayType.equals("live_id")) {

        }
        // Called for every type; for types without agreement text it leaves tvAgree with empty
        // text.
        initXieYi(tvAgree);
        if (mPayType.equals("member_id")) {
            tvPayVipAgree.setVisibility(View.VISIBLE);
            initXieYiPayVip(tvPayVipAgree);
        }
        // Three plans per row in the member plan grid.
        rvPopupPayPrices.setLayoutManager(manager);
        recyclePayCoupon.setLayoutManager(new LinearLayoutManager(mPopView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new PayCouponListAdapter();
        // On a pick, the coupon is reapplied to the plan's list price when a plan is selected,
        // otherwise to init's price, never to this.price, which already holds the discounted
        // amount.
        adapter.fresh(bean -> {
            chooseCoupon = bean;
            if (chooseOne != null) {
                setChooseCoupon(bean, chooseOne.getPrice());
            } else
                setChooseCoupon(bean, c);
            hideCouponList();
            BBAnalytics.submitEvent(mPopView.getContext(), AnalyticsEvent.builder().event("click").element("pay_youhuiquan").addParameter("paytype", mPayChannel).addParameter("saletype", mPayType).create());
        }, couponList, chooseCoupon);
        recyclePayCoupon.setAdapter(adapter);
        // The dim is applied when the sheet is built, not when it is shown, and is undone only by
        // the dismiss listener.
        backgroundAlpha(context, 0.5f);
        // On every close a close event is sent and the activity brightness restored; a cancel
        // event is added only when confirm was not the cause.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isClickOk)
                    BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("result").page("pay_confirm").element("pay_cancel").source(((BaseActivity) context).getPage()).create());
                BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("close").page("pay_confirm").source(((BaseActivity) context).getPage()).create());
                backgroundAlpha(context, 1f);
            }
        });
        groupAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPayTypeWechat.setChecked(false);
                tvPayTypeAlipay.setChecked(true);
                tvPayTypeCoin.setChecked(false);
                mPayChannel = "ali";
            }
        });
        // Tapping the agreement text flips the agreed flag and swaps its leading checkbox icon.
        tvAgree.setOnClickListener(v -> {
            isAgree = !isAgree;
            BBAnalytics.submitEvent(tvAgree.getContext(), AnalyticsEvent.builder().event("click").page("pay_confirm").element("sj_dtl_agree").create());
            Lazy.changeStartDrawable(context, tvAgree, isAgree ? R.mipmap.agree_check : R.mipmap.agree_uncheck);
        });
        groupWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvPayTypeWechat.setChecked(true);
                tvPayTypeAlipay.setChecked(false);
                tvPayTypeCoin.setChecked(false);
                mPayChannel = "wx";
            }
        });
        groupCoin.setOnClickListener(v -> {
            tvPayTypeCoin.setChecked(true);
            tvPayTypeWechat.setChecked(false);
            tvPayTypeAlipay.setChecked(false);
            mPayChannel = "coin";

        });
        // Confirm requires agreement only when the agreement text is visible; otherwise it shows a
        // type-specific hint and keeps the sheet open.
        tvPayOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((tvAgree.getVisibility() == View.VISIBLE && isAgree) || tvAgree.getVisibility() == View.GONE) {
                    // Set before dismiss() because dismiss triggers the listener that reads this
                    // flag.
                    isClickOk = true;
                    ILog.d(mPayChannel + "   ---   " + mPayType + "  ----  " + id + "  ---  " + mPayType);
                    dismiss();
                    if (mPayType.equals("member_id")) {
                        vipSubMit(context);
                    }
                    // A zero total goes through ZeroPay, typed as "coupon" when a coupon brought
                    // it to zero (price 20 with a 20 coupon) and "zeroPay" otherwise; a positive
                    // total goes to coin or money payment by channel, and a coupon id of 0 means
                    // no coupon.
                    if (finalprice == 0) {
                        PayUtils.ZeroPay((AppCompatActivity) context, payCoupon == null ? "zeroPay" : "coupon", mPayType, id, payCoupon == null ? 0 : payCoupon.getUserCouponId(),channelId,ufoId);
                    } else if (finalprice < 0) {
                        IToast.show("支付金额不能小于0哦~");
                    } else {
                        if(mPayChannel.equals("coin")){
                            PayUtils.coinPay(mPayType, id, payCoupon == null ? 0 : payCoupon.getUserCouponId(),channelId,ufoId);
                        }else{
                            PayUtils.moneyPay((AppCompatActivity) context, mPayChannel, mPayType, id, payCoupon == null ? 0 : payCoupon.getUserCouponId(),channelId,ufoId);
                        }

                    }
                } else {
                    BBAnalytics.submitEvent(tvAgree.getContext(), AnalyticsEvent.builder().event("click").page("pay_confirm").element("sj_dtl_readtips").create());
                    if (mPayType.equals("counselor_id"))
                        IToast.show("请阅读并同意私教服务知情同意书");
                    else if (mPayType.equals("psychol_id"))
                        IToast.show("请阅读并同意服务协议");
                }
            }
        });
        // Asynchronous; until it answers, balance stays 0.0, so any positive price shows the coin
        // option as insufficient.
        findBalance();

    }

    /**
     * Records the member purchase confirmation as a vip_buy_sure click on the vip page.
     */
    private void vipSubMit(Context context) {
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder()
                        .event("click")
                        .element("vip_buy_sure")
                        .page("vip")
                        .create());
    }

    /**
     * Builds the member agreement line in which only the title inside the brackets, characters 11
     * to 21, is coloured and opens the agreement page.
     */
    private void initXieYiPayVip(TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("点击确认支付即为同意《悦心堂付费会员服务协议》");
        ClickableSpan agree = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebViewActivity.launch(tv.getContext(), "https://h5.example/page/index/146", ((BaseActivity) tv.getContext()).getPage(), "会员服务协议");
            }
        };
        builder.setSpan(agree, 11, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight below hides the press colour.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setSpan(new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.pink0)), 11, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(builder);
        tv.setFocusable(false);
        tv.setHighlightColor(tv.getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Builds the agreement text for counselor and psychol orders, with the bracketed title
     * clickable and coloured; the span ends 16 and 17 equal the lengths of the two strings.
     */
    private void initXieYi(TextView tv) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mPayType.equals("counselor_id"))
            builder.append("同意《悦心堂私教服务知情同意书》");
        else if (mPayType.equals("psychol_id"))
            builder.append("同意《心理顾问实战从业班服务协议》");
        else if (mPayType.equals("member_id"))
            tvPayVipAgree.setVisibility(View.VISIBLE);
        // Tapping the title also toggles agreement and updates the icon before opening the
        // matching agreement page.
        ClickableSpan agree = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                isAgree = !isAgree;
                Lazy.changeStartDrawable(tv.getContext(), tvAgree, isAgree ? R.mipmap.agree_check : R.mipmap.agree_uncheck);
                if (mPayType.equals("counselor_id"))
                    WebViewActivity.launch(tv.getContext(), "https://h5.example/page/index/92", ((BaseActivity) tv.getContext()).getPage(), "悦心堂");
                else if (mPayType.equals("psychol_id"))
                    WebViewActivity.launch(tv.getContext(), "https://h5.example/page/index/128", ((BaseActivity) tv.getContext()).getPage(), "悦心堂");
            }
        };
        if (mPayType.equals("counselor_id"))
            builder.setSpan(agree, 2, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        else if (mPayType.equals("psychol_id"))
            builder.setSpan(agree, 2, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        if (mPayType.equals("counselor_id"))
            builder.setSpan(new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.pink0)), 2, 16, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        else if (mPayType.equals("psychol_id"))
            builder.setSpan(new ForegroundColorSpan(tv.getContext().getResources().getColor(R.color.pink0)), 2, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(builder);
        tv.setFocusable(false);
        tv.setHighlightColor(tv.getContext().getResources().getColor(android.R.color.transparent));
    }

    /**
     * Configures the window as full width and content height, focusable, with the layout's
     * animation style and a transparent background; mPopView must already be inflated.
     */
    private void setPopupWindow() {
        // 设置PopupWindow的View
        this.setContentView(mPopView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Sets the activity window alpha (0.5 to dim, 1 to restore) and the dim-behind flag.
     */
    private void backgroundAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Plan grid adapter; it reads and writes the outer chooseOne and id, so a selection here
     * changes what confirm will pay for.
     */
    class VipListAdapter extends RecyclerView.Adapter {

        private List<VipListBean.DataBean.ListBean> vipListBean;
        private Context context;

        public VipListAdapter(List<VipListBean.DataBean.ListBean> vipListBean, Context context) {
            this.vipListBean = vipListBean;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_paypopup_pay, parent, false);
            return new VipItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            VipItemHolder itemHolder = (VipItemHolder) holder;
            itemHolder.tvPrice.setText(vipListBean.get(position).getName());
            // Plans are matched by id, so the highlighted cell follows chooseOne even if the list
            // is rebuilt.
            if (vipListBean.get(position).getId() == chooseOne.getId()) {
                itemHolder.tvPrice.setBackgroundResource(R.drawable.corner0_stroke_pink);
            } else {
                itemHolder.tvPrice.setBackgroundResource(R.drawable.corner0_stroke_ddd);
            }
            itemHolder.tvPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured position is used when the click fires, so the list must not
                    // change order while shown.
                    chooseOne = vipListBean.get(position);
                    id = vipListBean.get(position).getId();
                    // Reapplies the user's coupon to the new plan's list price; for member orders
                    // setChooseCoupon decides again whether that coupon counts.
                    setChooseCoupon(chooseCoupon, chooseOne.getPrice());
                    // Redraws every cell so the old highlight clears and the new one appears.
                    notifyDataSetChanged();
                }
            });
        }

        public VipListBean.DataBean.ListBean getChooseOne() {
            return chooseOne;
        }

        @Override
        public int getItemCount() {
            return vipListBean.size();
        }

        private class VipItemHolder extends RecyclerView.ViewHolder {
            private TextView tvPrice;

            private VipItemHolder(View itemView) {
                super(itemView);
                tvPrice = itemView.findViewById(R.id.tv_pay_item_price);
            }
        }


    }

    /**
     * Gives each plan cell a fixed 10 px horizontal and 8 px vertical gap.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = 10;
            outRect.left = 10;
            outRect.top = 8;
            outRect.bottom = 8;
        }
    }

    /**
     * 查询余额
     */

    void findBalance() {
        // Loads the coin balance and then rechecks it against this.price, which by then holds the
        // discounted amount.
        CommonSubscribe.findBalance(new OnSuccessAndFaultListener<CoinPayBean>() {
            @Override
            public void onSuccess(CoinPayBean result) {
                balance = result.getData().getBalance();
                checkBalance(price);
            }

            // On failure balance keeps its last value, 0.0 if no answer has come yet.
            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Enables the coin channel when the price fits the balance: balance 50 with price 49.9 enables
     * it, price 50.1 disables it and removes its check mark. A price of 0 always fits.
     */
    void checkBalance(double price) {
        if (price <= balance) {
            tvPayTypeCoin.setText("悦币支付（余额：" + balance + "悦币）");
            groupCoin.setClickable(true);
            tvPayTypeCoin.setCheckMarkDrawable(R.drawable.selector_pay);
        } else {
            tvPayTypeCoin.setText("悦币支付（余额：" + balance + "悦币,余额不足）");
            groupCoin.setClickable(false);
            tvPayTypeCoin.setCheckMarkDrawable(null);
            // If coin was selected and is now unaffordable, the selection falls back to WeChat so
            // confirm never sends an unaffordable coin payment.
            if ("coin".equals(mPayChannel)) {
                tvPayTypeCoin.setChecked(false);
                tvPayTypeWechat.setChecked(true);
                tvPayTypeAlipay.setChecked(false);
                mPayChannel = "wx";
            }
        }
    }


    public interface CouponCallBack {
        void chooseCoupon(MaxCouponBean.DataBean.ListBean bean);
    }


    /**
     * Swaps the main panel for the coupon list; INVISIBLE keeps each part's space in the layout.
     */
    public void showCouponList() {
        rlCoupon.setVisibility(View.VISIBLE);
        llShow.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses showCouponList, and runs after each coupon pick.
     */
    public void hideCouponList() {
        rlCoupon.setVisibility(View.INVISIBLE);
        llShow.setVisibility(View.VISIBLE);

    }
}
