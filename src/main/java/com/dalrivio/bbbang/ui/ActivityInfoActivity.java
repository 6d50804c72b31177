/*
 * Shows one event's detail screen and handles sign-up and sharing for it. launch passes title, id
 * and source extras, and onCreate binds the views and calls getData. The success callback of
 * getData fills the cover, the text fields and the HTML body, stores the share fields through
 * showShareView, and sets up the sign-up button from has_signup. Tapping that button opens
 * showSignUpPopupwindow, whose confirm button passes the entered phone and name to goActivity. On
 * success, goActivity opens ActivitySignSuccessActivity with the stored share fields and closes
 * this screen. The id field keys both requests and the click analytics, so it must be set before
 * getData runs.
 */
package com.dalrivio.bbbang.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.ActivityInfoBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动详情
 */

public class ActivityInfoActivity extends BaseActivity {

    @BindView(R.id.iv_activityinfo_cover)
    RoundAngleImageView ivActivityinfoCover;
    @BindView(R.id.tv_activityinfo_subtitle)
    TextView tvSubTitle;

    @BindView(R.id.tv_activityinfo_title)
    TextView tvActivityinfoTitle;
    @BindView(R.id.tv_activityinfo_address)
    TextView tvActivityinfoAddress;

    @BindView(R.id.tv_activityinfo_time)
    TextView tvActivityinfoTime;

    @BindView(R.id.tv_activityinfo_price)
    TextView tvActivityinfoPrice;

    @BindView(R.id.tv_activityinfo_mans)
    TextView tvActivityinfoMans;

    @BindView(R.id.scroll_activityinfo)
    ScrollView scrollView;
    @BindView(R.id.web_activity)
    WebView webActivity;

    @BindView(R.id.tv_activityinfo_go)
    TextView tvActivityinfoGo;

    /**
     * Sign-up popup last shown, if any; kept so it can be dismissed before a new one opens or
     * after a successful sign-up.
     */
    PopupWindow popupWindow;
    /**
     * Event id from the launch intent, 0 when the extra is missing; sent with both requests and
     * the click analytics events.
     */
    int id;

    /**
     * Share fields copied from the detail response in showShareView; they stay null until it runs
     * and are later handed to the success screen.
     */
    String loadUrl;
    String share_title;
    String share_desc;
    String share_img;

    /**
     * Packs the title shown in the title bar, the event id and a source tag into the intent;
     * onCreate here reads title and id back.
     */
    public static void launch(Context context, String title, int id, String source) {
        Intent intent = new Intent(context, ActivityInfoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views by id in
        // the content just set.
        setContentWithTitle(getIntent().getStringExtra("title"),R.layout.a_activityinfo);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        miniPlayBindScroll(scrollView);
        // Loads the details only after id has been read, since the request is keyed on it.
        getData();
    }

    /**
     * 报名的弹出窗
     */
    public void showSignUpPopupwindow() {
        // Dismissing a popup that is still showing keeps a single one on screen, because the field
        // is overwritten just below.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_signup, null);
        EditText et_name = view.findViewById(R.id.et_actinfo_signup_name);
        EditText et_phone = view.findViewById(R.id.et_actinfo_signup_phone);
        // Prefills the phone from the saved user info; the name field starts empty.
        et_phone.setText(SPManager.getUserInfo().getMobile());
        // Both fields are read at click time, so whatever the user edited in the popup is what
        // gets validated and sent.
        view.findViewById(R.id.tv_popup_activityinfo_go).setOnClickListener((v) -> {
            goActivity(et_phone.getText().toString(), et_name.getText().toString());
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the text fields can take keyboard input; together with the transparent
        // background set below, a touch outside dismisses the popup.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Every dismissal, whether by the user or after sign-up, restores full window alpha and
        // undoes the 0.5 dim applied after showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(ActivityInfoActivity.this, 1f);
            }
        });
        popupWindow.showAtLocation(tvActivityinfoGo, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(this, 0.5f);
    }

    /**
     * 弹出窗使背景变灰或变亮
     */
    private void backgroundAlpha(Activity context, float alpha) {
        // Changes the whole activity window's alpha: 0.5f while the popup shows and 1f when it
        // closes; FLAG_DIM_BEHIND is added on each call and not cleared here.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    /**
     * 报名活动
     */
    public void goActivity(String phone, String name) {
        // Both values are required; an empty name or phone stops here with a toast, and nothing is
        // logged or sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(name)) {
            IToast.show("请填写全信息后报名");
            return;
        }
        // Only the trimmed length is checked: 11 characters pass, while 10 or 12 show a toast and
        // return before the analytics event and the request.
        if (phone.trim().length() != 11) {
            IToast.show("请填写正确的手机号");
            return;
        }
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element("act_dtl_signup")
                .addParameter("actid",id+"").create());
        UserInfoSubscribe.goActivity(id, phone, name, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

                IToast.show("报名成功");
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Hands the stored share fields to the success screen, then finishes so that going
                // back does not return to this detail page.
                ActivitySignSuccessActivity.launch(ActivityInfoActivity.this,
                        id, loadUrl, share_title, share_desc, share_img, getPage());
                finish();
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                // On failure the popup stays open with its input, so the user can tap the button
                // again.
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * 处理分享Logo和分享动作
     */
    private void showShareView(ActivityInfoBean data) {
        // The fields are stored before the null check, so even a partial set reaches the success
        // screen; the share bar only appears when all four are present.
        loadUrl = data.getData().getWeb_link();
        share_title = data.getData().getShare_title();
        share_desc = data.getData().getShare_desc();
        share_img = data.getData().getShare_img();
        if (loadUrl == null || share_title == null || share_img == null || share_desc == null)
            return;
        tvShareBar.setVisibility(View.VISIBLE);
        tvShareBar.setOnClickListener((v) -> {
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element("act_dtl_share")
                    .addParameter("actid",id+"").create());
            share(tvActivityinfoAddress, 5, 0, share_title,
                    share_img, share_desc, loadUrl, getPage(), "", 0);
        });
    }

    /**
     * 分享成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void shareSuccese(ShareSuccessEvent event) {
        // Called on the main thread, in posting order, for each ShareSuccessEvent delivered to
        // this screen; logs two result events.
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("result").element("act_dtl_share_suc")
                .addParameter("actid",id+"").create());
        // The part before the first underscore picks the type: "1_x" logs pyq and any other
        // prefix, such as "2_x", logs wx; a transaction with no underscore is compared whole.
        String transaction = event.getBaseResp().transaction;
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("result")
                .page("share_dtl")
                .source(getPage())
                .element("share_dtl_suc")
                .addParameter("type", transaction.split("_")[0].equals("1")?"pyq":"wx").create());
    }

    public void getData() {
        UserInfoSubscribe.activityInfo(this, id, new OnSuccessAndFaultListener<ActivityInfoBean>() {
            @Override
            public void onSuccess(ActivityInfoBean result) {
                // Stores the share fields and shows the share bar first; showNoNet(false) then
                // clears any error view left by an earlier failed load.
                showShareView(result);
                showNoNet(false,null);
                Glider.loadInside(ActivityInfoActivity.this, ivActivityinfoCover, result.getData().getCover());
                tvActivityinfoAddress.setText(result.getData().getAddress());
                tvActivityinfoMans.setText(result.getData().getPeople() + "人");
                tvActivityinfoTime.setText(result.getData().getDay());
                tvActivityinfoTitle.setText(result.getData().getTitle());
                tvSubTitle.setText(result.getData().getSubtitle());
                tvActivityinfoPrice.setText(result.getData().getPrice());
                // Wraps the HTML content in a page with a device-width viewport, 5px side padding
                // and a #f7f7f7 background; the null base URL leaves relative links in the content
                // without a base to resolve against.
                webActivity.loadDataWithBaseURL(null, WebUtils.getHtmlContent(String.format("<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">" +
                        "body{" +
                        "  padding-left: 5px; " +
                        "      padding-right: 5px; " +
                        "      padding-top: 0px; " +
                        "      padding-bottom: 0px;" +
                        "}" +
                        "</style></head>" +
                        "<body bgcolor=\"#f7f7f7\">" +
                        "%s" +
                        "</body>\n" +
                        "</html>", result.getData().getContent())), "text/html", "UTF-8", null);
                // A has_signup of 1 shows a grey, unclickable 已报名 label and sets no listener; any
                // other value shows 我要报名 in pink and opens the popup on tap.
                if (result.getData().getHas_signup() == 1) {
                    tvActivityinfoGo.setClickable(false);
                    tvActivityinfoGo.setBackgroundColor(getResources().getColor(R.color.grey2));
                    tvActivityinfoGo.setText("已报名");
                } else {
                    tvActivityinfoGo.setClickable(true);
                    tvActivityinfoGo.setBackgroundColor(getResources().getColor(R.color.pink0));
                    tvActivityinfoGo.setText("我要报名");
                    tvActivityinfoGo.setOnClickListener((v) -> {
                        showSignUpPopupwindow();
                    });
                }
            }

            @Override
            public void onFault(int errorType, String errorMsg) {

                IToast.show(errorMsg);
                // The retry click reruns getData with the same id, so a failure can be retried any
                // number of times.
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getData();
                    }
                });

            }
        });

    }

    @Override
    public String getPage() {
        // Page name used as the analytics source and page tag, and passed to the success screen as
        // its source.
        return "act_dtl";
    }
}
