/*
 * Account settings screen that shows whether a phone number and a WeChat account are bound, using
 * values cached in SPManager, and offers binding, phone change, account merging and account
 * cancellation. judegState runs on every onResume, so both rows and their click handlers are
 * rebuilt from the cache each time the screen returns to the front. WeChat binding sends an
 * authorisation request through the shared application API, and the outcome arrives in
 * onLoginSuccess. Duplicate-binding code 2222 stores the union id and leads through two popups to
 * merge. merge calls the server, refreshes the cached user and VIP data, and redraws the rows.
 * Taps and binding results are reported to BBAnalytics.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.login.BindingMobileActivity;
import com.dalrivio.bbbang.ui.login.ChangeMobileActivity;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.dialog.AccountCancelDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CommonPopupWindow;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 账号设置
 */
public class AccountNumberActivity extends BaseActivity {
    @BindView(R.id.tv_account_mobile)
    TextView tvAccountMobile;
    @BindView(R.id.tv_account_mobilebinding)
    TextView tvAccountMobilebinding;
    @BindView(R.id.tv_account_wxstate)
    TextView tvAccountWxstate;
    @BindView(R.id.rl_account_wx)
    RelativeLayout rlAccountWx;
    @BindView(R.id.tv_account_wxname)
    TextView tvAccountWxname;
    @BindView(R.id.rl_account_zhuxiao)
    RelativeLayout rlAccountZhuxiao;
    /**
     * Set only when onLoginSuccess sees code 2222. merge sends it to the server, and the path to
     * merge shown here always passes through showNotice after it is set.
     */
    String unionId;
    /**
     * A null context returns without doing anything, so callers need not check. source travels as
     * an intent extra.
     */
    public static void launch(Context context, String source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AccountNumberActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Created on the first tap of the cancel-account row and reused on later taps.
     */
    private AccountCancelDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("账号设置", R.layout.a_accountnumber);
        // Must follow setContentWithTitle so the bound views exist in the inflated layout.
        // judegState in onResume dereferences these fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here instead of in onCreate lets the rows pick up new SPManager values after
        // ChangeMobileActivity, BindingMobileActivity or the WeChat flow return.
        judegState();
    }

    /**
     * The phone branch and the WeChat branch are independent. Each sets its text and replaces its
     * listener, so repeated calls leave the same result for the same cached state.
     */
    private void judegState() {
        if (SPManager.isMobileBinding()) {//已绑定手机号

            tvAccountMobile.setText(SPManager.getmskMobile());
            tvAccountMobilebinding.setText("更换手机号");
            tvAccountMobilebinding.setOnClickListener((view) -> {
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("account_dtl_change_mob").event("click").create());
                ChangeMobileActivity.launch(this, getPage());
            });
        } else {
            tvAccountMobile.setText("未绑定手机号");
            tvAccountMobilebinding.setText("绑定手机号");
            tvAccountMobilebinding.setOnClickListener((view) -> {
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("account_dtl_mob").event("click").create());
                BindingMobileActivity.launch(this, false, getPage());
            });
        }
        if (SPManager.isWxBinding()) {
            tvAccountWxstate.setText("微信已登录");
            // Removing the drawable hides the arrow while the row is inert. The unbound branch
            // puts it back through Lazy.changeRightDrawable.
            tvAccountWxname.setCompoundDrawables(null, null, null, null);
            // The WeChat name is shown when cached; otherwise the account nickname is shown.
            tvAccountWxname.setText(SPManager.getUserInfo().getWxName() != null ? SPManager.getUserInfo().getWxName() : SPManager.getUserInfo().getNickname());
            // A null listener makes the row ignore taps once WeChat is bound, which undoes the
            // listener set by the other branch on an earlier call.
            rlAccountWx.setOnClickListener(null);
        } else {
            tvAccountWxstate.setText("绑定微信");
            tvAccountWxname.setText("");
            Lazy.changeRightDrawable(this, tvAccountWxname, R.mipmap.mine_right);
            rlAccountWx.setOnClickListener((view) -> bindingWx());
        }
    }

    @Override
    public void onLoginSuccess(LoginEvent loginEvent) {
        // Only type 1 events are handled. Codes 1 and 0 only submit analytics, any code other than
        // 1, 0 and 2222 is ignored, and only 2222 changes screen state.
        if (loginEvent.getType() == 1) {//绑定微信
            if (loginEvent.getCode() == 1) {//绑定成功
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("change_mob_bind_wx_suc").event("result").create());
            } else if (loginEvent.getCode() == 0) {//绑定失败
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("change_mob_bind_wx_fail").event("result").create());
            } else if (loginEvent.getCode() == 2222) {//绑定重复
                 this.unionId=loginEvent.getUnionId();
                 showNotice();
            }
        }
    }

    /**
     * The title inserts the cached WeChat name surrounded by spaces when it is present, and omits
     * it otherwise. The right button dismisses this popup before opening the merge confirmation;
     * tvAccountMobile only anchors the centred window.
     */
    public void showNotice() {
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(getContext());
        commonPopupWindow.tvLeft.setText("取消");
        commonPopupWindow.tvRight.setText("账号合并");
        commonPopupWindow.tvTitle.setText("识别到您微信号" + (SPManager.getUserInfo().getWxName() != null ? " " + SPManager.getUserInfo().getWxName() + " " : "") + "的手机号已申请另一个彬彬帮账号，暂无法绑定");
        commonPopupWindow.tvSubTitle.setVisibility(View.GONE);
        commonPopupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });
        commonPopupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
              showMerge();
            }
        });
        commonPopupWindow.showAtLocation(tvAccountMobile, Gravity.CENTER, 0, 0);
    }

    /**
     * 合并提示框
     */
    public void showMerge() {
        // Second confirmation step. Only the right button starts merge; the left button just
        // closes the popup.
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(getContext());
        commonPopupWindow.tvLeft.setText("取消");
        commonPopupWindow.tvRight.setText("确认合并");
        commonPopupWindow.tvTitle.setText("① 合并后，我们会将两个账号的会员有效期累加\n② 账号信息（头像、昵称等），以微信注册的行号为主");
        commonPopupWindow.tvSubTitle.setVisibility(View.GONE);
        commonPopupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonPopupWindow.dismiss();
            }
        });
        commonPopupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行合并流程
                merge();
                commonPopupWindow.dismiss();
            }
        });
        commonPopupWindow.showAtLocation(tvAccountMobile, Gravity.CENTER, 0, 0);
    }
    public void merge() {
        // Two chained requests run here: the VIP info is fetched only after mergeWx succeeds, so
        // the cached user is rebuilt from the merged account.
        UserInfoSubscribe.mergeWx(unionId,new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

                IToast.show("合并成功");
                UserInfoSubscribe.getVipInfo(new OnSuccessAndFaultListener<MainUserVipBean>() {
                    @Override
                    public void onSuccess(MainUserVipBean result) {
                        // The server's userInfo is saved first and then read back, so the
                        // membership flag and expiry from the same response can be set on it and
                        // saved again. The cached record then combines both parts of the response.
                        SPManager.saveUserInfo(result.getData().getUserInfo());
                        BBUserInfoBean bbUserInfoBean = SPManager.getUserInfo();
                        bbUserInfoBean.setIsMember(result.getData().getIsMember());
                        bbUserInfoBean.setExpireTime(result.getData().getExpireTime());
                        SPManager.saveUserInfo(bbUserInfoBean);
                        judegState();
                    }

                    // A failed VIP refresh shows nothing, even though the success toast for the
                    // merge has already appeared, and the rows keep their pre-merge state.
                    @Override
                    public void onFault(int errorCode, String errorMsg) {

                    }
                });

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

                // The server's error message is shown as it is received.
                IToast.show(errorMsg);

            }
        });
    }

    private void bindingWx() {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().element("change_mob_bind_wx").event("click").create());
        // sendReq needs the WeChat client, so a missing client is reported with a toast instead of
        // sending a request.
        if (MobleInfo.isWeChatAppInstalled(getApplicationContext())) {
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks WeChat OAuth for user-info authorisation. The state value is
            // carried along with the request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_bind";
            BBBApplication.mAPI.sendReq(req);
        } else { //微信客户端不存在
            IToast.show(getString(R.string.login_failed_wechat_not_exist));
        }
    }

    @Override
    public String getPage() {
        return "account_dtl";
    }

    @OnClick(R.id.rl_account_zhuxiao)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account_zhuxiao://注销账号
                // The dialog is created before the isFinishing check, so a tap during finishing
                // still creates it but never shows it on a closing window.
                if (dialog == null) {
                    dialog = new AccountCancelDialog(getContext());
                }
                if (isFinishing()) {
                    return;
                }
                dialog.show();
                // The OK listener is set again on every tap and replaces the previous one.
                dialog.getDialogok().setOnClickListener(view1 -> {
                    dialog.cancel();
                });
                break;
        }
    }
}
