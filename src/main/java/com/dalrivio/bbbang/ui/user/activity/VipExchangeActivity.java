/*
 * Lets a logged-in user redeem an exchange code typed into a text field. launch refuses to start
 * the screen without a login, and onCreate keeps the commit button disabled until the field has
 * text. A click sends the cleaned code to UserInfoSubscribe.convert. On success it records an
 * analytics event, then builds and shows a dialog whose message, button label and follow-up screen
 * depend on the result's type. On failure it records a different event and shows the returned
 * message as a toast.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.ConvertBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.AlertDialogFragment;

import java.util.HashMap;

/**
 * Class Description: 礼品卡兑换页面
 *
 * @ClassName: VipExchangeActivity
 */
public class VipExchangeActivity extends BaseActivity {
    @BindView(R.id.btn_commit)
    TextView mImgCommit;
    @BindView(R.id.edit_code)
    AppCompatEditText mEditCode;
    @BindView(R.id.vipView)
    WebView mWebView;
    /**
     * Holds the most recently built dialog. Each successful exchange replaces it, and
     * showAlertDialog and dismissAlertDialog act on it.
     */
    AlertDialogFragment mAlertDialog;

    /**
     * pathType travels as the "source" extra. When the user is not logged in, only a toast appears
     * and no activity starts.
     */
    public static void launch(Context context, String pathType) {
        if (!SPManager.isLogin()) {
            IToast.show("\u8bf7\u767b\u5f55");
            return;
        }

        Intent intent = new Intent(context, VipExchangeActivity.class);
        intent.putExtra("source", pathType);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("\u5151\u6362\u7801\u5151\u6362", R.layout.activity_vip_exchange);
        ButterKnife.bind(this);

        // The field starts empty, so the button starts disabled; the watcher below is what enables
        // it again.
        mImgCommit.setEnabled(false);

        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // TextUtils.isEmpty checks only for zero length, so whitespace counts as text. For
            // example, typing " " turns the button pink and enables it.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    mImgCommit.setBackgroundResource(R.drawable.corner_bg_grey2);
                    mImgCommit.setEnabled(false);
                } else {
                    mImgCommit.setBackgroundResource(R.drawable.corner2dp_bg_pink);
                    mImgCommit.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.btn_commit})
    public void onBtnClick(View view) {
        // Text is checked again because the button is not the only way to reach this handler.
        // Short-circuiting means isLoginAndGoLogin runs only when there is text.
        if (!TextUtils.isEmpty(mEditCode.getText().toString()) &&
                SPManager.isLoginAndGoLogin(this)) {
            sendVipExchangeCode(mEditCode.getEditableText().toString());
        }
    }

    /**
     * 用户功能，兑换课程或会员
     *
     * @param codeStr the code as typed; analytics records it unmodified
     */
    private void sendVipExchangeCode(String codeStr) {
        // Only surrounding whitespace, newlines and spaces are removed. For example, " AB 12\nCD "
        // becomes "AB 12\nCD", then "AB 12CD", then "AB12CD"; tabs inside the code remain. Input
        // of spaces only becomes "" and is still sent.
        String code = codeStr.trim().replace("\n", "").replace(" ", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        UserInfoSubscribe.convert(map, this, new OnSuccessAndFaultListener<ConvertBean>() {
            @Override
            public void onSuccess(ConvertBean result) {
                // The event records codeStr as typed, not the cleaned code. Unlike the failure
                // event, it sets no page.
                BBAnalytics.submitEvent(VipExchangeActivity.this, AnalyticsEvent.builder()
                        .event("result")
                        .element("exchangge_suc")
                        .addParameter("code", codeStr)
                        .addParameter("productname", result.getData().getProduct_name())
                        .create());
                // The listener captures this callback's result, so the message, the button label
                // and the OK action all read the same response.
                mAlertDialog = new AlertDialogFragment.Builder()
                        .setResId(R.layout.layout_dialog_convert_success)
                        .setDialogPresenter(new AlertDialogFragment.DialogInteractListener() {
                            @Override
                            public void onBtnClickOK(View view) {
                                super.onBtnClickOK(view);
                                // Clearing the field also fires the watcher, which disables and
                                // greys the button again.
                                mEditCode.setText("");
                                dismissAlertDialog("success");
                                // Types 2 and 4 open the course package by getCourse_package_id.
                                // Type 3 opens the course by getCourse_id with 0, and type 5 opens
                                // the coupon list. Type 1 and any other value open nothing.
                                if (result.getData().getType() == 1) {
                                } else if (result.getData().getType() == 2) {
                                    CoursePackageActivity.launch(getContext(), result.getData().getCourse_package_id(), getPage());
                                } else if (result.getData().getType() == 3) {
                                    CourseActivity.launch(VipExchangeActivity.this,
                                            result.getData().getCourse_id(), 0,
                                            getPage());
                                } else if (result.getData().getType() == 4) {
                                    CoursePackageActivity.launch(getContext(), result.getData().getCourse_package_id(), getPage());
                                } else if (result.getData().getType() == 5) {
                                    CouponListActivity.launch(getContext(), getPage());
                                }

                                // Runs for every type, so the exchange screen closes whether or
                                // not another screen was opened.
                                VipExchangeActivity.this.finish();
                            }

                            @Override
                            public void onMessageSet(View view) {
                                super.onMessageSet(view);
                                // Type 1 shows the expiry time; types 2 to 5 share one prefix
                                // followed by getTips(). Any other type leaves the message as the
                                // layout set it.
                                if (result.getData().getType() == 1) {
                                    setText(view, "\u60a8\u5df2\u5f00\u901a\u4f1a\u5458\uff0c\u622a\u6b62\u65e5\u671f\u4e3a\n" + result.getData().getExpire_time());
                                } else if (result.getData().getType() == 2) {
                                    setText(view, "\u60a8\u5df2\u5151\u6362\uff1a" + result.getData().getTips());
                                } else if (result.getData().getType() == 3) {
                                    setText(view, "\u60a8\u5df2\u5151\u6362\uff1a" + result.getData().getTips());
                                } else if (result.getData().getType() == 4) {
                                    setText(view, "\u60a8\u5df2\u5151\u6362\uff1a" + result.getData().getTips());
                                } else if (result.getData().getType() == 5) {
                                    setText(view, "\u60a8\u5df2\u5151\u6362\uff1a" + result.getData().getTips());
                                }
                            }

                            @Override
                            public void onShow(View dialog, View anchor) {
                                super.onShow(dialog, anchor);
                                TextView enter = (TextView) dialog.findViewById(R.id.dialog_btn_ok);
                                // Types 1 and 5 get one label, and every other type, including
                                // unknown ones, gets the second label.
                                if (result.getData().getType() == 1) {
                                    enter.setText("\u6211\u77e5\u9053\u4e86");
                                } else if (result.getData().getType() == 5) {
                                    enter.setText("\u6211\u77e5\u9053\u4e86");
                                } else {
                                    enter.setText("\u8fdb\u5165\u8bfe\u7a0b");
                                }
                            }
                        }).build();
                // Uses the tag "success", the same tag the OK button passes to dismissAlertDialog.
                showAlertDialog("success");
            }

            @Override
            public void onFault(int code, String msg) {
                // The field keeps its text, so the user can edit the code and submit again.
                ILog.w("convert(), onFault, " + msg);
                BBAnalytics.submitEvent(VipExchangeActivity.this, AnalyticsEvent.builder()
                        .event("result")
                        .element("exchangge_fail")
                        .addParameter("code", codeStr)
                        .page(getPage())
                        .create());
                IToast.show(msg);
            }
        });
    }

    /**
     * A fragment found under the tag is removed in its own transaction, which is committed only if
     * one exists. A null or empty tag is looked up as "". The held dialog is then dismissed only
     * if it is both added and visible.
     */
    public void dismissAlertDialog(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(TextUtils.isEmpty(tag) ? "" : tag);
        if (prev != null) {
            fragmentTransaction.remove(prev);
            fragmentTransaction.commit();
        }
        if (mAlertDialog != null && mAlertDialog.isAdded() && mAlertDialog.isVisible()) {
            mAlertDialog.dismiss();
        }
    }

    public void showAlertDialog(String tag) {
        // The transaction is begun before dismissAlertDialog clears any dialog under the same tag,
        // and the new dialog is then shown with it. If no dialog has been built, nothing is shown.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        dismissAlertDialog(tag);
        if (mAlertDialog != null) {
            mAlertDialog.show(fragmentTransaction, tag);
        }
    }

    @Override
    public String getPage() {
        // This page name goes into the failure event and into the screens launched from the
        // success dialog.
        return "exchangge";
    }
}
