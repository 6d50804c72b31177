/*
 * Shows one counselor's detail page. The presenter loads the detail, the coupon package and a
 * gift-coupon list, and the view callbacks store each of them in a field that later clicks, the
 * back handler and the pay window read. The detail decides which buttons and which price line
 * appear, based on whether the user has paid and whether the launch passed an isUserCoupon value.
 * Long-pressing an image in the rich-text WebView offers to download it on a worker thread and
 * save it as a JPEG. When the source is "conslor_pay", the page shows a gift dialog and intercepts
 * back with a retention dialog whose expiry hours come from a stored first-view time.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.ShareImageParamsBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.bean.ConslorCoupeBean;
import com.dalrivio.bbbang.ui.main.conslor.ConslorDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.ConslorDetailPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.ConslorDetailView;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MobelBindingUtil;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.dialog.ConslorGiveDialog;
import com.dalrivio.bbbang.utils.dialog.ConslorRePayCancelDialog;
import com.dalrivio.bbbang.utils.dialog.PysSuginDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.dalrivio.bbbang.view.ViewStar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConslorDetailActivity extends BaseActivity<ConslorDetailView, ConslorDetailPresenter> implements ConslorDetailView {

    @BindView(R.id.conslor_back)
    ImageView conslorBack;
    @BindView(R.id.iv_main_univer_consult_head)
    RoundAngleImageView ivMainUniverConsultHead;
    @BindView(R.id.tv_main_univer_consult_name)
    TextView tvMainUniverConsultName;
    @BindView(R.id.tv_main_univer_consult_content)
    TextView tvMainUniverConsultContent;
    @BindView(R.id.ask_type)
    TextView askType;
    @BindView(R.id.conslor_share)
    ImageView conslorShare;
    @BindView(R.id.left_button_conslor)
    TextView leftButtonConslor;
    @BindView(R.id.right_button_conslor)
    TextView rightButtonConslor;
    @BindView(R.id.title_cons_view)
    ConstraintLayout titleConsView;
    @BindView(R.id.conslor_detail_web)
    WebView conslorDetailWeb;
    @BindView(R.id.teacher_desc)
    LinearLayout teacherDesc;
    @BindView(R.id.conslor_endtime_icon)
    ImageView conslorEndtimeIcon;
    @BindView(R.id.tv_main_univer_consult_price)
    TextView tvMainUniverConsultPrice;
    @BindView(R.id.tv_main_vip_consult_price)
    TextView tvMainVipConsultPrice;
    @BindView(R.id.view_star)
    ViewStar viewStar;
    @BindView(R.id.view_star_tv)
    TextView viewStarTv;
    @BindView(R.id.srvse_num)
    TextView srvseNum;
    @BindView(R.id.srvse_hour)
    TextView srvseHour;
    @BindView(R.id.tag_main_univer_consult_tag)
    TagFlowLayout tagMainUniverConsultTag;
    @BindView(R.id.consulor_detail_priceline)
    LinearLayout consulorDetailPriceline;
    /**
     * Counselor id from the intent extra "id", 0 when absent; it is sent to getDetail and
     * getPkgCoupon.
     */
    private int id;
    WebSettings settings;
    /**
     * Forwarded to PayPopupWindow. It is 0 unless the five-argument launch was used.
     */
    private int goodId;
    /**
     * Set by getCupe. It stays null for guests until login and until the response arrives;
     * showPayDialog, onBackPressed and getMoreBigCoupe read it.
     */
    private MaxCouponBean.DataBean pkgCoupon;
    /**
     * Only the value "conslor_pay" changes behaviour: it triggers the gift-coupon fetch and the
     * back interception.
     */
    private String pagsource;
    /**
     * True when the launch carried any non-empty isUserCoupon value. It selects the two-button
     * layout with a price line.
     */
    private boolean isUserUserCoupon;
    /**
     * Null until getConslorDetail runs, so the handlers that read it either check for null or run
     * only after the detail has loaded.
     */
    private ConslorDetailBean conslorDetailBean;
    /**
     * Kept so that tapping the end-time icon can reopen the gift dialog after the first showing.
     */
    private List<ConslorCoupeBean.DataBean> conslorCoupeBeanData;
    @BindView(R.id.iamge_cu)
    ImageView iamgeCu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_conslor_detail);
        ButterKnife.bind(this);
        // The presenter is created after ButterKnife.bind because its callbacks write into the
        // bound views.
        mPresenter = new ConslorDetailPresenter(this);
        // Missing extras fall back to 0 for the ints and to null for the source string.
        id = getIntent().getIntExtra("id", 0);
        goodId = getIntent().getIntExtra("goodId", 0);
        pagsource = getIntent().getStringExtra("source");
        mPresenter.getDetail(getContext(), id);
        // Guests get no coupon data here. onLoginSuccess fetches it later, and until then
        // showPayDialog opens the window with no coupons.
        if (SPManager.isLogin()) {
            mPresenter.getPkgCoupon(getContext(), id);
        }
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("show")
                .element("sj_dtl_pageview")
                .addParameter("sjid", id+"")
                .create());
        // Only whether the extra is non-empty matters; its text is never read.
        if (getIntent().getStringExtra("isUserCoupon") != null && !TextUtils.isEmpty(getIntent().getStringExtra("isUserCoupon"))) {
            isUserUserCoupon = true;
        }
    }

    /**
     * Leaves isUserCoupon absent, so an unpaid user gets the single consult button, and goodId
     * stays 0.
     */
    public static void launch(Context context, String source, int id) {
        Intent intent = new Intent(context, ConslorDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * isUserCoupon 有值的时候就是我要改价格逻辑
     *
     * @param context
     * @param id
     * @param source
     * @param isUserCoupon
     */
    public static void launch(Context context, String source, int id, String isUserCoupon) {
        Intent intent = new Intent(context, ConslorDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        intent.putExtra("isUserCoupon", isUserCoupon);
        context.startActivity(intent);
    }

    /**
     * The only overload that sets goodId.
     */
    public static void launch(Context context, String source, int id, String isUserCoupon, int goodId) {
        Intent intent = new Intent(context, ConslorDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        intent.putExtra("isUserCoupon", isUserCoupon);
        intent.putExtra("goodId", goodId);
        context.startActivity(intent);
    }

    /**
     * Installs the long-press image saver, then loads the HTML body wrapped in a mobile viewport
     * page with 5px side padding and 90% text zoom. A null body becomes an empty page.
     */
    public void setWebData(String htmpData) {
        conslorDetailWeb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The hit test describes what was under the last touch, so it is read when the
                // long press fires.
                final WebView.HitTestResult hitTestResult = conslorDetailWeb.getHitTestResult();
                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", (dialog, which) -> { //获取图片的路径：
                        // For the two image hit types, getExtra holds the image URL. The download
                        // runs on a new thread because Android forbids network I/O on the main
                        // thread.
                        final String picUrl = hitTestResult.getExtra(); // 下载图片
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                url2bitmap(picUrl);
                            }
                        }).start();
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> {//关闭dialog
                    });
                    builder.create().show();
                    return true;
                }
                return false;
            }
        });
        settings = conslorDetailWeb.getSettings();
        //设置支持缩放
        settings.setSupportZoom(true);
        settings.setTextZoom(90);

        if (htmpData == null) {
            htmpData = "";
        }
        // The body is inserted through %s without escaping, then passed through
        // WebUtils.getHtmlContent before loading.
        String content = WebUtils.getHtmlContent(String.format("<!DOCTYPE html>\n<html>\n<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">body{  padding-left: 5px;       padding-right: 5px;       padding-top: 0px;       padding-bottom: 0px;}</style></head><body>%s</body>\n</html>", htmpData));
        // With a null base URL the string is loaded directly, and relative links in the body have
        // no site to resolve against.
        conslorDetailWeb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * 将图片的URL转换成Bitmap
     *
     * @param picUrl
     */
    public void url2bitmap(String picUrl) { // 获取图片
        try {
            URL url = new URL(picUrl);
            // 得到连接
            URLConnection conn = url.openConnection();
            // The cast requires an HTTP or HTTPS URL. Any other scheme throws here and lands in
            // the outer catch as a failure toast.
            int contentLength = ((HttpURLConnection) conn).getContentLength();
            // 连接
            conn.connect();
            // 得到输入流
            InputStream is = conn.getInputStream();
            Bitmap bm;
            try {
                // 长度未知时使用默认缓冲区大小
                BufferedInputStream bis = contentLength > 0 ? new BufferedInputStream(is, contentLength) : new BufferedInputStream(is);
                // 获取资源
                bm = BitmapFactory.decodeStream(bis);
                bis.close();
            } finally {
                // The finally block closes the stream and disconnects even when decoding throws.
                is.close();
                ((HttpURLConnection) conn).disconnect();
            }
            if (bm != null) {
                File file = new File(Environment.getExternalStorageDirectory(), "binbinbang");

                if (!file.exists()) {
                    // The result of mkdir is not checked. If the folder cannot be made, the
                    // FileOutputStream below throws and the failure toast is shown.
                    file.mkdir();
                }
                // The file name is the text after the last slash, so a path ending in
                // /img/photo.png saves as photo.png. A query string stays in the name, and the
                // content is JPEG whatever the extension.
                String[] split = picUrl.split("/");
                String fileName = split[split.length - 1];
                // 保存文件
                File fileImge = new File(file, fileName);

                try {
                    FileOutputStream out = new FileOutputStream(fileImge);

                    try {
                        // A false return from compress becomes an IOException, so it reaches the
                        // same failure toast as a write error.
                        if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            throw new IOException("compress returned false");
                        }
                        out.flush();
                    } finally {
                        out.close();
                    }
                    // Toasts must be posted to the main thread because this method runs on the
                    // download thread.
                    getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (IOException e) {
                    getContext().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            getContext().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }

    }

    @Override
    public void getConslorDetail(ConslorDetailBean conslorDetailBean) {
        // Stores the bean for the click and back handlers, fills the header, and chooses the
        // button layout. onViewClicked later reads the label of the right button to decide its
        // action.
        this.conslorDetailBean = conslorDetailBean;
        Glider.loadCrop(getContext(), ivMainUniverConsultHead, conslorDetailBean.getData().getAvatar());
        tvMainUniverConsultName.setText(conslorDetailBean.getData().getName());
        tvMainUniverConsultContent.setText(conslorDetailBean.getData().getSubTitle());
        viewStar.setGrayStar(R.mipmap.evaluate0, 0);
        // The label shows half the server score, so 9 displays as "4.5分", while the star view
        // receives the raw score.
        viewStarTv.setText(conslorDetailBean.getData().getServerScore() / 2f + "分");
        viewStar.setRating(conslorDetailBean.getData().getServerScore());
        srvseNum.setText(conslorDetailBean.getData().getServerNum() + "");
        srvseHour.setText(conslorDetailBean.getData().getServerHour() + "+");
        // For role 1, the current time is saved per counselor only when none is stored yet. Later
        // loads keep the first view time, which setShowUfo and onBackPressed measure from.
        if (SPManager.getRoal() == 1 && SPManager.getConslorTime(conslorDetailBean.getData().getId()) == 0) {
            SPManager.saveConslorTime(conslorDetailBean.getData().getId(), TimeUtils.getcurrenttimestamp());
        }
        // There are three layouts. A paid user gets one right button with the WeChat-add label and
        // no price line. A coupon launch gets both buttons and the price line. Anyone else gets
        // one right consult button.
        if (conslorDetailBean.getData().isHasPay()) {
            //已支付过
            leftButtonConslor.setVisibility(View.GONE);
            rightButtonConslor.setVisibility(View.VISIBLE);
            consulorDetailPriceline.setVisibility(View.GONE);
            rightButtonConslor.setText("微信扫一扫添加老师");
        } else {
            if (isUserUserCoupon) {
                //使用优惠券价格  这时左右两个按钮
                leftButtonConslor.setVisibility(View.VISIBLE);
                rightButtonConslor.setVisibility(View.VISIBLE);
                rightButtonConslor.setText("立即购买");
                leftButtonConslor.setText("一键咨询");
                consulorDetailPriceline.setVisibility(View.VISIBLE);
                // The promotion price wins first. With promotion 99 and origin 199, the view shows
                // "￥99" above a struck "￥199元". Otherwise a positive member price shows beside the
                // origin price, and failing both only the plain price appears.
                if (conslorDetailBean.getData().getPriceInfo().getPromotion_price() > 0) {
                    iamgeCu.setVisibility(View.VISIBLE);
                    tvMainUniverConsultPrice.setText("￥" + conslorDetailBean.getData().getPriceInfo().getPromotion_price());
                    tvMainVipConsultPrice.setText("￥" + conslorDetailBean.getData().getPriceInfo().getOrigin_price() + "元");
                    tvMainVipConsultPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvMainVipConsultPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.grey2));
                } else if (conslorDetailBean.getData().getPriceInfo().getVip_price() > 0) {
                    iamgeCu.setVisibility(View.GONE);
                    tvMainUniverConsultPrice.setText("￥" + conslorDetailBean.getData().getPriceInfo().getOrigin_price() + "元");
                    tvMainVipConsultPrice.setText("会员价￥" + conslorDetailBean.getData().getPriceInfo().getVip_price() + "元");
                    // setFlags(0) replaces every paint flag with none, which removes a
                    // strike-through left by an earlier promotion display.
                    tvMainVipConsultPrice.getPaint().setFlags(0); //取消文字的中划线

                } else {
                    iamgeCu.setVisibility(View.GONE);
                    // Only this branch hides the second price view, and no branch here shows it
                    // again.
                    tvMainVipConsultPrice.setVisibility(View.GONE);
                    tvMainUniverConsultPrice.setText("￥" + conslorDetailBean.getData().getPriceInfo().getPrice() + "元");
                }
            } else {
                leftButtonConslor.setVisibility(View.GONE);
                rightButtonConslor.setVisibility(View.VISIBLE);
                consulorDetailPriceline.setVisibility(View.GONE);
                rightButtonConslor.setText("一键咨询");

            }

        }
        askType.setText(conslorDetailBean.getData().getServerDesc());
        Lazy.setGreyLables(conslorDetailBean.getData().getLabels(), tagMainUniverConsultTag);
        setWebData(conslorDetailBean.getData().getDetail());
        // The gift list is requested only after the detail has loaded, so showGiveDialog receives
        // a non-null bean.
        if (!TextUtils.isEmpty(pagsource) && pagsource.equals("conslor_pay")) {
            mPresenter.getCoupon(getContext(), conslorDetailBean.getData().getId());
        }

    }

    //如果有小数点则 去小数点
    private String getStringPrice(String str) {
        String result = str;
        if (result.endsWith(".00元")) {
            result = result.substring(0, result.length() - 4);
        }
        return result;
    }

    /**
     * Reads entries 0, 1 and 2 of data, so the list must hold at least three items. Both buttons
     * close the dialog and refresh the end-time icon, and the pay button also opens the pay window
     * at the detail price.
     */
    private void showGiveDialog(ConslorDetailBean bean, List<ConslorCoupeBean.DataBean> data) {
        if (bean == null) {
            return;
        }
        ConslorGiveDialog conslorGiveDialog = new ConslorGiveDialog(getContext());
        conslorGiveDialog.show();
        conslorGiveDialog.setCanceledOnTouchOutside(false);
        conslorGiveDialog.getPrice1().setText(getStringPrice(data.get(0).getPrice()));
        conslorGiveDialog.getPrice2().setText(getStringPrice(data.get(1).getPrice()));
        conslorGiveDialog.getPrice3().setText(getStringPrice(data.get(2).getPrice()));
        conslorGiveDialog.getTitle1().setText(data.get(0).getTitle());
        conslorGiveDialog.getTitle2().setText(data.get(1).getTitle());
        conslorGiveDialog.getTitle3().setText(data.get(2).getTitle());
        conslorGiveDialog.getKnow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conslorGiveDialog.cancel();
                setShowUfo(bean);
            }
        });
        conslorGiveDialog.getPay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conslorGiveDialog.cancel();
                setShowUfo(bean);
                showPayDialog(conslorDetailBean.getData().getPrice(), conslorDetailBean.getData().getId());
            }
        });
    }

    /**
     * Users who are not role 1 always see the icon. A role-1 user sees it when no first-view time
     * is stored, or while at most 12 whole hours have passed.
     */
    private void setShowUfo(ConslorDetailBean bean) {
        if (SPManager.getRoal() == 1) {
            long time = SPManager.getConslorTime(bean.getData().getId());
            if (time == 0) {
                conslorEndtimeIcon.setVisibility(View.VISIBLE);
            } else {
                // Integer division truncates, so 12h59m counts as 12 and the icon stays visible;
                // 13 hours hides it.
                long longtime = (TimeUtils.getcurrenttimestamp() - time) / 1000 / 60 / 60;
                if (longtime > (long) 12) {
                    conslorEndtimeIcon.setVisibility(View.GONE);
                } else {
                    conslorEndtimeIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            conslorEndtimeIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onCreate skips the coupon fetch for guests, so it runs here once login succeeds, before the
     * phone-binding dialog is offered.
     */
    @Override
    public void onLoginSuccess(LoginEvent event) {
        super.onLoginSuccess(event);
        //登陆成功
        mPresenter.getPkgCoupon(getContext(), id);
        MobelBindingUtil.showBuindDialog(event.getType(), getContext(), getContext(), getSource());
    }

    /**
     * Returns silently until the detail has loaded. Without coupon data the window opens with no
     * coupons.
     */
    private void showPayDialog(double price, int id) {
        if (conslorDetailBean == null) {
            return;
        }
        // The coupon list passes as null when pkgCoupon has not arrived; the title and the
        // "counselor_id" key are fixed for this page.
        PayPopupWindow payPopupWindow = new PayPopupWindow(this, "私人顾问服务", "counselor_id", price, id, pkgCoupon == null ? null : pkgCoupon.getList(), getChannelResource(), goodId);
        payPopupWindow.showAtLocation(rightButtonConslor, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Only stores the package; nothing is redrawn until a pay window or the back dialog reads it.
     */
    @Override
    public void getCupe(MaxCouponBean.DataBean dataBean) {
        pkgCoupon = dataBean;
    }

    /**
     * Null or empty responses are ignored. A non-empty list is kept for the icon click and shown
     * at once.
     */
    @Override
    public void getCoupe(ConslorCoupeBean conslorCoupeBean) {
        if (conslorCoupeBean != null && conslorCoupeBean.getData() != null && conslorCoupeBean.getData().size() > 0) {
            this.conslorCoupeBeanData = conslorCoupeBean.getData();
            showGiveDialog(conslorDetailBean, conslorCoupeBean.getData());
        }
    }

    /**
     * Delivered on the main thread in posting order. On success, a user without a bound phone goes
     * to the add-info screen for this counselor; otherwise the QR dialog opens if a sku code is
     * stored for the current uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void paySuccese(PaySucessEvent paySucessEvent) {
        if (paySucessEvent.isSuccese()) {
            if (!SPManager.isMobileBinding()) {
                /**
                 * 跳转到手机号绑定
                 */
                CounselorAddInfoActivity.launch(this, getPage(),"1", conslorDetailBean.getData().getId());
            } else {
                if (!TextUtils.isEmpty(SPManager.getSkuCode(SPManager.getUid() + ""))) {
                    showDialog(SPManager.getSkuCode(SPManager.getUid() + ""));
                }
            }
        }
    }

    /**
     * The event is dropped when the detail has not loaded, because its sjid comes from the detail.
     */
    private void submitEvent(String left_button_conslor) {
        if (conslorDetailBean != null && conslorDetailBean.getData() != null) {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(left_button_conslor).addParameter("sjid", conslorDetailBean.getData().getId() + "").create());
        }
    }

    /**
     * hoursLeft is the hour count in the expiry sentence. When coupeprice is 0, only the
     * expiry sentence is shown, without colour spans.
     */
    private void showCancelDialog(double coupeprice, int hoursLeft) {
        String priceText = Lazy.getStringPrice(coupeprice);
        ConslorRePayCancelDialog payCancelDialog = new ConslorRePayCancelDialog(getContext());
        payCancelDialog.show();
        payCancelDialog.setCanceledOnTouchOutside(false);
        payCancelDialog.getSureTv().setText("立即购买");
        payCancelDialog.getCancelTv().setText("残忍拒绝");
        payCancelDialog.getContentTv().setGravity(Gravity.CENTER_HORIZONTAL);
        SpannableStringBuilder style = new SpannableStringBuilder();
        // Compared against exactly 0, which getMoreBigCoupe returns when no coupon amount is
        // positive.
        if (coupeprice == 0) {
            payCancelDialog.getContentTv().setText("好礼不等人，赠送大礼包将在\n" + hoursLeft + "小时后过期哦～");
        } else {
            String str = "";
            // A hoursLeft of 0 drops the expiry sentence. onBackPressed passes 0 past 24 hours and
            // for users who are not role 1.
            if (hoursLeft == 0) {
                str = "您购买的私教立减" + priceText + "元真的要取消吗?";
            } else {
                str = "您购买的私教立减" + priceText + "元真的要取消吗？\n好礼不等人，赠送大礼包将在\n" + hoursLeft + "小时后过期哦～";
            }
            style.append(str);
            // The spans are fixed character indices. The first grey span covers indices 0 to 4.
            // The pink span runs from 6 to 8 plus the price length, so for the price text "30" it
            // covers 6 to 9 and the grey span resumes at 10.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey0)), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //设置部分文字颜色
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)), 6, +6 + priceText.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.grey0)), 6 + priceText.length() + 2, str.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            payCancelDialog.getContentTv().setText(style);
        }
        // Refusing finishes the activity directly rather than calling onBackPressed, so the dialog
        // is not shown again.
        payCancelDialog.getCancelTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCancelDialog.cancel();
                ConslorDetailActivity.this.finish();
            }
        });
        payCancelDialog.getSureTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payCancelDialog.cancel();
                // This dialog is shown only after the detail has loaded, so the bean is set here.
                showPayDialog(conslorDetailBean.getData().getPrice(), conslorDetailBean.getData().getId());
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back is intercepted only for source "conslor_pay", and only when a cancel dialog
        // applies. Until the detail has loaded, back closes normally, because its id is read here.
        if (!TextUtils.isEmpty(pagsource) && pagsource.equals("conslor_pay") && conslorDetailBean != null) {
            if (SPManager.getRoal() == 1) {
                // Whole hours since the first view. Above 24, the dialog carries no expiry line;
                // otherwise it tells the hours left of the 24.
                long time = TimeUtils.getcurrenttimestamp() - SPManager.getConslorTime(conslorDetailBean.getData().getId());
                // Example: a first view 5h40m ago gives 5, so 19 hours are left. When no time is
                // stored, the difference is the whole epoch time, far above 24.
                long longtime = time / 1000 / 60 / 60;
                if (longtime > (long) 24) {
                    // Past 24 hours the dialog appears only when a coupon exists, showing the
                    // largest amount with no expiry line; otherwise back works normally.
                    if (pkgCoupon != null && pkgCoupon.getList() != null && pkgCoupon.getList().size() > 0) {
                        showCancelDialog(getMoreBigCoupe(), 0);
                    } else {
                        super.onBackPressed();
                    }

                } else {
                    if (pkgCoupon != null && pkgCoupon.getList() != null && pkgCoupon.getList().size() > 0) {
                        showCancelDialog(getMoreBigCoupe(), (int) (24 - longtime));
                    } else {
                        // Within 24 hours and with no coupons, the dialog still shows the expiry
                        // sentence alone.
                        showCancelDialog(0, (int) (24 - longtime));
                    }
                }
            } else {
                // Users who are not role 1 get the dialog only when a coupon exists, and it never
                // has an expiry line.
                if (pkgCoupon != null && pkgCoupon.getList() != null && pkgCoupon.getList().size() > 0) {
                    showCancelDialog(getMoreBigCoupe(), 0);
                } else {
                    super.onBackPressed();
                }

            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the largest coupon amount, starting from 0, so amounts 5, 20 and 10 give 20, and no
     * positive amount gives 0. Callers first check that pkgCoupon and its list are non-null and
     * non-empty.
     */
    private double getMoreBigCoupe() {
        List<MaxCouponBean.DataBean.ListBean> list = pkgCoupon.getList();
        double price = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAmount() > price) {
                price = list.get(i).getAmount();
            }
        }
        return price;
    }

    @Override
    public String getPage() {
        // Also used as the page name for share and for the add-info launch.
        return "sj_dtl";
    }

    /**
     * The code is loaded as an image source by Glide. Tapping scan saves it under a timestamped
     * name, and QrCodeSaveCallback opens the WeChat scanner once the save succeeds.
     */
    private void showDialog(String code) {
        PysSuginDialog dialog = new PysSuginDialog(getContext());
        dialog.show();
        Glide.with(getContext()).load(code).into(dialog.getCodeImg());
        dialog.getScanTv().setOnClickListener(v -> {
            dialog.cancel();
            ImageUtils.saveBitmapWithGlide(getContext(), code, "coursepkg_qrcode_" + System.currentTimeMillis(), new QrCodeSaveCallback(this));
        });
    }

    @OnClick({R.id.conslor_back, R.id.conslor_share, R.id.left_button_conslor, R.id.right_button_conslor,R.id.conslor_endtime_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.conslor_endtime_icon:
                // The icon reopens the gift dialog only after the list has arrived through
                // getCoupe.
                if (conslorCoupeBeanData != null && conslorCoupeBeanData.size() > 0) {
                    showGiveDialog(conslorDetailBean, conslorCoupeBeanData);
                }
                break;
            case R.id.conslor_back:
                // Routing through onBackPressed gives the header arrow the same retention dialog
                // as the system back key.
                onBackPressed();
                break;
            case R.id.conslor_share:
                //计入统计
                submitEvent("sj_dtl_share");
                if (conslorDetailBean == null) {
                    return;
                }
                // Shares as type 5 with the detail's share fields; the share-image parameters are
                // serialized to JSON with Gson.
                share(rightButtonConslor, 5, conslorDetailBean.getData().getId(), conslorDetailBean.getData().getShareTitle(), conslorDetailBean.getData().getShareIcon(), conslorDetailBean.getData().getShareDesc(), conslorDetailBean.getData().getShareUrl(), getPage(), "", 0,"",new Gson().toJson(new ShareImageParamsBean(conslorDetailBean.getData().getAvatar(),conslorDetailBean.getData().getTitle(),conslorDetailBean.getData().getAvatar(),conslorDetailBean.getData().getName(),"",conslorDetailBean.getData().getIntro(),conslorDetailBean.getData().getShareUrl()+"")));
                break;
            case R.id.left_button_conslor:
                //左边的按钮是显示一键咨询  右边的显示 购买
                if (conslorDetailBean != null && conslorDetailBean.getData() != null &&conslorDetailBean.getData().getId() !=0) {
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("sj_dtl_ser")
                            .addParameter("user_channel", "2")
                            .addParameter("sjid", conslorDetailBean.getData().getId() + "")
                            .create());
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("global_zixun")
                        .addParameter("user_channel", "2")
                        .page("global")
                        .create());
                // Without a stored sku code for the current uid, the click only records the
                // analytics events.
                if (!TextUtils.isEmpty(SPManager.getSkuCode(SPManager.getUid() + ""))) {
                    showDialog(SPManager.getSkuCode(SPManager.getUid() + ""));
                }
                break;
            case R.id.right_button_conslor:
                submitEvent("sj_dtl_buy");
                // The action follows the label set in getConslorDetail. The consult and WeChat-add
                // labels open the QR dialog, and the purchase label asks for login first and then
                // opens the pay window.
                if (rightButtonConslor.getText().toString().equals("一键咨询") || rightButtonConslor.getText().toString().equals("微信扫一扫添加老师")) {
                    if (!TextUtils.isEmpty(SPManager.getSkuCode(SPManager.getUid() + ""))) {
                        showDialog(SPManager.getSkuCode(SPManager.getUid() + ""));
                    }
                } else {
                    if (SPManager.isLoginAndGoLogin(getContext())) {
                        showPayDialog(conslorDetailBean.getData().getPrice(), conslorDetailBean.getData().getId());
                    }

                }
                break;
        }
    }
}
