/*
 * Shows a list of counselors under a horizontal strip of labels. Picking a label reloads the list
 * for that label id through getPsyList, and each result also refreshes the share bar and the
 * empty-state image. onCreate requests the label strip and the list. When the user is logged in it
 * also fetches a package coupon, which is fetched again after each login and kept in pkgCoupon for
 * the payment popup. A payment-success event that arrives while this screen is in front sends the
 * user to the success screen if a mobile number is already bound, or to the mobile-entry screen if
 * not.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CounselorListBean;
import com.dalrivio.bbbang.bean.user.ConsultantLableBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConsultationGuideActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.ConsultAdapter;
import com.dalrivio.bbbang.ui.main.conslor.adapter.ConsultMarksAdapter;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.MobelBindingUtil;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.dalrivio.bbbang.utils.dialog.JoinDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CounselorActivity extends BaseActivity {
    public static final int SRGW = 1;
    public static final int KEFU = 0;
    @BindView(R.id.iv_message_empty)
    ImageView ivMessageEmpty;
    @BindView(R.id.recycle_refresh_default)
    RecyclerView recyclerView;
    ConsultAdapter adaper;
    @BindView(R.id.recycle_marks)
    RecyclerView recycleMarks;
    @BindView(R.id.iv_mwmd_talk)
    ImageView ivMwmdTalk;
    @BindView(R.id.conslor_ask)
    ImageView courseAsk;
    @BindView(R.id.conslor_back)
    ImageView courseBack;
    @BindView(R.id.conslor_my_consultation)
    ImageView conslor_my_consultation;

    private boolean isUserUserCoupon;
    ConsultMarksAdapter adapter;
    MaxCouponBean.DataBean pkgCoupon;

    /**
     * Shortcut for the three-argument overload, passing channelSource 0.
     */
    public static void launch(Context context,String source){
        launch(context,source,0);
    }

    public static void launch(Context context,String source,int channelSource){
        Intent intent = new Intent(context, CounselorActivity.class);
        // NEW_TASK lets callers start this screen from a Context that is not an activity, such as
        // the application, which Android otherwise rejects.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source",source);
        intent.putExtra("channelSource",channelSource);
        context.startActivity(intent);
    }

    /**
     * Any non-empty isUserCoupon string makes onCreate set isUserUserCoupon, whatever its content;
     * for example "0" still turns the flag on.
     */
    public static void launch(Context context,String source,String isUserCoupon){
        Intent intent = new Intent(context, CounselorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source",source);
        intent.putExtra("isUserCoupon",isUserCoupon);
        context.startActivity(intent);
    }

    /**
     * lableId is both the first list query and the label marked in the strip; callers of the other
     * overloads get 0 for both.
     */
    public static void launch(Context context,String source,int lableId, String isUserCoupon){
        Intent intent = new Intent(context, CounselorActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source",source);
        intent.putExtra("lableId",lableId);
        intent.putExtra("isUserCoupon",isUserCoupon);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.counselor_activity);
        // Binding must come before the adapters are attached, because it fills recyclerView,
        // recycleMarks and the other view fields used below.
        ButterKnife.bind(this);
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_CLOSED;

        adaper = new ConsultAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adaper);

        adapter = new ConsultMarksAdapter(getContext());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleMarks.setLayoutManager(linearLayoutManager2);
        recycleMarks.setAdapter(adapter);
        miniPlayBindScroll(recyclerView);

        // The coupon lookup is skipped for guests and onLoginSuccess runs it later, so pkgCoupon
        // stays null until a logged-in request succeeds.
        if (SPManager.isLogin()) {
            getPkgCoupon(getContext());
        }
        // Without a lableId extra this asks for label 0.
        getPsyList(getIntent().getIntExtra("lableId",0));
        getLable();
        // The flag is read only inside getPsyList's callback, where the list is bound to the
        // adapter.
        if (getIntent().getStringExtra("isUserCoupon") != null && !TextUtils.isEmpty(getIntent().getStringExtra("isUserCoupon"))){
            isUserUserCoupon = true;
        }
    }

    private void getLable() {
        MainSubscribe.getLabel(new OnSuccessAndFaultListener<ConsultantLableBean>() {
            @Override
            public void onSuccess(ConsultantLableBean bean) {
                // If the label list is null or empty, the strip is left unbound and no click
                // handler is set; failures are ignored too, so the strip simply stays empty.
                if (bean.getData().getLabelList() != null && bean.getData().getLabelList().size()>0) {
                    adapter.bind(bean.getData().getLabelList(),getIntent().getIntExtra("lableId",0));
                    // Each label tap requests the list again with that label's id, and the new
                    // result replaces the old rows in the adapter.
                    adapter.setItemClick(labelId -> getPsyList(labelId));
                }
            }
            @Override
            public void onFault(int code, String msg) {
            }
        });
    }

    /**
     * Runs on every list load, so the share bar's click listener is replaced with the latest
     * title, description, image and url.
     */
    public void sharelist(String sharetitle,String sharedesc,String image, String url){
        tvShareBar.setVisibility(View.VISIBLE);
        tvShareBar.setOnClickListener(view ->
                share(recycleMarks,5,0,sharetitle,image,sharedesc
                        , url, getPage(),"",0));
    }

    /**
     * Fetches counselors for labId and hands them to the list adapter together with the coupon
     * flag.
     */
    private void getPsyList(int labId) {
        MainSubscribe.getCounselor(labId,new OnSuccessAndFaultListener<CounselorListBean>() {
            @Override
            public void onSuccess(CounselorListBean bean) {
                sharelist(bean.getData().getShareTitle(),bean.getData().getShareDesc(),
                        bean.getData().getShareImg(),bean.getData().getShareUrl());
                // Both branches bind the list, even a null or empty one, so the old rows are
                // always replaced; only the empty-state image differs.
                if (bean.getData().getList() != null && bean.getData().getList().size()>0){
                    adaper.bind(bean.getData().getList(),isUserUserCoupon);
                    ivMessageEmpty.setVisibility(View.GONE);
                }else {
                    adaper.bind(bean.getData().getList(),isUserUserCoupon);
                    ivMessageEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFault(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(CounselorActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                // On failure the current rows stay visible; the empty image appears only when
                // nothing has been loaded yet.
                if (adaper.getItemCount() == 0) {
                    ivMessageEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onLoginSuccess(LoginEvent event) {
        // After login the coupon is fetched for the first time or refreshed, then the
        // mobile-binding dialog is shown for the login type.
        super.onLoginSuccess(event);
        getPkgCoupon(getContext());
        MobelBindingUtil.showBuindDialog(event.getType(),getContext(),getContext(),getSource());
    }

    /**
     * The result lands in pkgCoupon. A failed request keeps the previous value, which is null
     * before any success.
     */
    public void getPkgCoupon(Context context) {
        CommonSubscribe.couponBuy(context,3,0, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean data) {
                pkgCoupon = data.getData();
            }

            @Override
            public void onFault(int code,String msg) {

            }
        });
    }

    /*弹起支付弹窗*/
    private void showPayDialog(double price,int id) {
        // Without coupon data no popup is shown, so the tap has no visible effect.
        if (pkgCoupon == null){
            return;
        }
        PayPopupWindow payPopupWindow = new PayPopupWindow(this, "私人顾问服务",
                "counselor_id", price, id, pkgCoupon.getList(),getChannelResource());
        payPopupWindow.showAtLocation(tvTitle, Gravity.BOTTOM, 0, 0);
    }

     @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void paySuccese(PaySucessEvent event){
        // The event can reach this instance while another screen is in front; the top-activity
        // check makes only the visible counselor list react.
        if (BBBApplication.mActivityManager.getTopActivity() instanceof CounselorActivity) {
            if (event.isSuccese()) {
                // A user with a bound mobile goes straight to the success screen with that number;
                // otherwise the mobile-entry screen collects one first.
                if (SPManager.isMobileBinding()) {
                    CounselorSuccessActivity.launch(this, SPManager.getUserInfo().getMobile(), 1,getPage());
                }else {
                    ILog.test("oderid"+event.getOrder_id()+"---");
                    CounselorAddInfoActivity.launch(this,getPage());
                }
            }
        }
    }

    private void createDialog(CounselorListBean.DataBean.ListBean item) {
        JoinDialog joinDialog = new JoinDialog(this);
        joinDialog.show();
        joinDialog.initdata(item);
        joinDialog.getTvBuy().setOnClickListener(view -> {
            joinDialog.cancel();
            if (SPManager.isLoginAndGoLogin(getContext())){
            showPayDialog(item.getPrice(),item.getId());}
        });
        joinDialog.getTvZx().setOnClickListener(view -> {
            joinDialog.cancel();
            SobotUtils.launchSobot(this, SobotUtils.SobotLocation.PRIVATE_TEACHER);
        });
    }

    /**
     * Records a click on the my-consultation button with this screen's source and page.
     */
    private void submit (){
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("click").element("sj_my_button").source(getSource()).page(getPage()).create());
    }

    @OnClick({R.id.conslor_back, R.id.conslor_my_consultation, R.id.conslor_ask, R.id.iv_mwmd_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mwmd_talk:
                SobotUtils.launchSobot(this, SobotUtils.SobotLocation.PRIVATE_TEACHER);
                break;
            case R.id.conslor_ask:
                ConsultationGuideActivity.launch(getContext(), "");
                break;
            case R.id.conslor_back:
                finish();
                break;
            case R.id.conslor_my_consultation:
                // The click is recorded before the login check, so taps by logged-out users are
                // counted too.
                submit();
                // My consultations opens only when isLoginAndGoLogin returns true.
                if (SPManager.isLoginAndGoLogin(getContext())){
                MyConsultActivity.launch(getContext(), "");}
                break;
        }
    }

    /**
     * Page key reported in analytics and passed on to the screens opened after payment.
     */
    @Override
    public String getPage() {
        return "zxslist";}
}
