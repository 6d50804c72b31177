/*
 * Collects a mobile number and an SMS code and binds them to the current account; the counselor
 * list opens this screen after a payment when no number is bound. Tapping the code button sends an
 * SMS, and once the server accepts, a countdown starts that keeps the button disabled. Submitting
 * calls the binding API. When a type extra is present, the outcome leads to the payment result
 * screen, first passing through two confirmation popups and an account merge if the server reports
 * that the number belongs to another account. Without a type extra, the number is saved into the
 * cached user info and the screen closes.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PayResultActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CommonPopupWindow;

public class CounselorAddInfoActivity extends BaseActivity {
    @BindView(R.id.et_addinfo_moblenum)
    EditText etAddinfoMoblenum;
    @BindView(R.id.et_addinfo_vcode)
    EditText etAddinfoVcode;
    @BindView(R.id.tv_addinfo_getvcode)
    TextView tvAddinfoGetvcode;
    /**
     * At most one countdown runs at a time: startCount cancels the previous timer and onDestroy
     * cancels the last one.
     */
    CountDownTimer countDownTimer;
    private String type;
    private int id;
    /**
     * Number kept from a binding that needs a merge. showNotice and merge read it, so they only
     * make sense after submitInfo has set it.
     */
    String tempMobile ;

    /**
     * Leaves type null and id 0, so submitInfo takes the save-and-close branch instead of going to
     * the payment result screen.
     */
    public static void launch(Context mContext,String source) {
        Intent intent = new Intent(mContext, CounselorAddInfoActivity.class);
        intent.putExtra("source", source);
        UmengHelper.event45();
        mContext.startActivity(intent);
    }
    /**
     * type and id are passed unchanged to PayResultActivity after binding or merging.
     */
    public static void launch(Context mContext,String source, String type,int id) {
        Intent intent = new Intent(mContext, CounselorAddInfoActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        UmengHelper.event45();
        mContext.startActivity(intent);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_counselor_addinfo);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        id = getIntent().getIntExtra("id",0);
    }


    /*发送验证码*/
    private void sendSms(String num) {
        // The countdown starts only after the server accepts the request; on failure the button
        // stays usable and the server message is shown.
        LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_ADDINFO,num, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                startCount();
            }

            @Override
            public void onFault(int code, String msg) {
                IToast.show(msg);
            }
        },this);
    }

    /*提交信息*/
    private void submitInfo() {
        String moblenum = etAddinfoMoblenum.getText().toString();
        // Only emptiness is checked here; the number's format is not checked.
        if (TextUtils.isEmpty(moblenum)){
            IToast.show("请填写手机号");
            return;
        }

        String vcode= etAddinfoVcode.getText().toString();
        if (TextUtils.isEmpty(vcode)){
            IToast.show("请填验证码");
            return;
        }

        LoginSubscribe.mobileBinding(moblenum, vcode,new OnSuccessAndFaultListener<WxBindBean>() {
            @Override
            public void onSuccess(WxBindBean data) {
                // type decides the flow: when it is present, the purchase still has to show its
                // result.
                if (type != null) {
                    // needMerge means the number already belongs to another account, so binding
                    // waits for the user to confirm a merge.
                    if (data.getData() != null && data.getData().isNeedMerge()){
                        tempMobile = moblenum;
                        showNotice();
                    }else {
                        PayResultActivity.lunch(getContext(), getPage(), id, type);
                        finish();
                    }
                }else {
                    IToast.show("提交成功");
                    // Only the locally cached user info is updated with the new mobile here.
                    BBUserInfoBean bbUserInfoBean = SPManager.getUserInfo();
                    bbUserInfoBean.setMobile(moblenum);
                    SPManager.saveUserInfo(bbUserInfoBean);
                    finish();
                }
            }

            @Override
            public void onFault(int code, String msg) {
                IToast.show(msg);
            }
        },getContext());
    }

    /**
     * 合并账号提示
     */
    public void showNotice(){
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(getContext());
        commonPopupWindow.tvLeft.setText("取消");
        commonPopupWindow.tvRight.setText("账号合并");
        // substring(7) keeps everything from the eighth character on, so an 11-digit mobile number
        // shows only its last four digits.
        commonPopupWindow.tvTitle.setText("识别到您尾号 "+tempMobile.substring(7)+" 的手机号已申请另一个彬彬帮账号，暂无法绑定");
        commonPopupWindow.tvSubTitle.setVisibility(View.GONE);
        commonPopupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonPopupWindow.dismiss();
            }
        });
        // Confirming here does not merge yet; it opens a second popup that explains the merge
        // terms.
        commonPopupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonPopupWindow.dismiss();
                showMerge();
            }
        });
        commonPopupWindow.showAtLocation(etAddinfoVcode, Gravity.CENTER,0,0);
    }

    /**
     * 合并账号提示
     */
    public void showMerge(){
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(getContext());
        commonPopupWindow.tvLeft.setText("取消");
        commonPopupWindow.tvRight.setText("确认合并");
        commonPopupWindow.tvTitle.setText("\u2460 合并后，我们会将两个账号的会员有效期累加\n" +
                "\u2461 账号信息（头像、昵称等），以微信注册的行号为主");
        commonPopupWindow.tvSubTitle.setVisibility(View.GONE);
        commonPopupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonPopupWindow.dismiss();
            }
        });
        commonPopupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The merge request starts before the popup is dismissed; its result arrives later
                // through the callback.
                merge();
                commonPopupWindow.dismiss();
            }
        });
        commonPopupWindow.showAtLocation(etAddinfoVcode, Gravity.CENTER,0,0);
    }

    public void merge(){
        // Sends the remembered number. On success the cached user info gets the number,
        // JPushUtil.reportPoi is called, and the flow continues to the payment result just as an
        // unmerged binding would.
        UserInfoSubscribe.mergeMobile(tempMobile, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                IToast.show("绑定成功");
                BBUserInfoBean bbUserInfoBean = SPManager.getUserInfo();
                bbUserInfoBean.setMobile(tempMobile);
                SPManager.saveUserInfo(bbUserInfoBean);
                JPushUtil.reportPoi();
                PayResultActivity.lunch(getContext(), getPage(), id, type);
                finish();
            }

            @Override
            public void onFault(int code, String msg) {
                IToast.show(msg);
            }

        });
    }

    public void startCount() {
        // The button is disabled before the timer is built, so no second request can be sent
        // during the countdown.
        tvAddinfoGetvcode.setClickable(false);
        if (countDownTimer != null)
            countDownTimer.cancel();
        // BC.VCODE_TIME is in seconds and ticks come every second. The label shows the truncated
        // remaining seconds, so 59,999 ms left displays as 59.
        countDownTimer = new CountDownTimer(BC.VCODE_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvAddinfoGetvcode.setText(millisUntilFinished / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Restores the original label and re-enables the button when the countdown ends.
                tvAddinfoGetvcode.setText("获取验证码");
                tvAddinfoGetvcode.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    @OnClick({R.id.tv_addinfo_getvcode, R.id.tv_addinfo_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addinfo_getvcode:
                String num = etAddinfoMoblenum.getText().toString();
                // An empty number sends nothing and records no click event.
                if (!TextUtils.isEmpty(num)) {
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("zxs_userinfo_code").create());
                    sendSms(num);
                }
                break;
            case R.id.tv_addinfo_submit:
                // The submit click is recorded before validation, so taps with empty fields are
                // counted too.
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("zxs_userinfo_submit").create());
                submitInfo();
                break;
        }
    }

    @Override
    public String getPage() {
        return "zxs_userinfo";
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the label after the screen is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * The back key does nothing; the screen finishes itself only after a successful binding or
     * merge.
     */
    @Override
    public void onBackPressed() {
    }
}
