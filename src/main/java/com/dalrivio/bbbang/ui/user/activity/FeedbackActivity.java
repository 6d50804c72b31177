/*
 * Collects free-text feedback and submits it. A text watcher keeps a "count/2000" label up to date
 * and turns it red past the limit. Tapping the OK button goes through onClick to bbylFeedback,
 * which rejects empty or over-long text with a toast before feedback sends the text. A successful
 * send records an analytics event, thanks the user and closes the screen. A failed send shows the
 * server message and records a different event tagged with the page name. The back image simply
 * finishes the activity.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;

import java.util.HashMap;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEditContent;
    public static final int REQUEST_CODE = 1001;
    public static final int MAX_IMAGE_SELECT_COUNT = 9;
    /**
     * Created on first use by showProgressDialog and reused afterwards.
     */
    private ProgressDialog pDialog;
    public static final String TAG = "FeedbackActivity";

    @BindView(R.id.my_conslor_detail_back)
    ImageView dialogBtnCancel;
    @BindView(R.id.tv_feedback_textnum)
    TextView tvNum;
    @BindView(R.id.dialog_btn_ok)
    TextView dialogBtnOk;

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_feedback_suggest);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // Looked up by hand rather than through ButterKnife; it must be set before the watcher and
        // onClick use it.
        mEditContent = (EditText) findViewById(R.id.suggest_text);
        mEditContent.requestFocus();
        dialogBtnOk.setOnClickListener(this);
        dialogBtnOk.setVisibility(View.VISIBLE);
        mEditContent.setText("");
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 2001 characters show "2001/2000" in red, while exactly 2000 stays
                // grey, matching the over-2000 check in bbylFeedback.
                tvNum.setText(editable.length() + "/2000");
                if (editable.length() > 2000) {
                    tvNum.setTextColor(0xffff0000);
                } else {
                    tvNum.setTextColor(0xff999999);
                }
            }
        });
        dialogBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialogBtnOk.setText("提交");
        dialogBtnOk.setTextColor(ContextCompat.getColor(this, R.color.pink));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the OK button registers this listener, so this is the single path into submission.
        if (id == R.id.dialog_btn_ok) {
            bbylFeedback(mEditContent.getEditableText().toString());
        }
    }

    /**
     * Reuses the one dialog. Indeterminate mode with null formats hides the percent and number
     * text, and setCancelable(false) keeps it up until dismissProgress is called.
     */
    private void showProgressDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
        }
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setTitle("提交留言");
        pDialog.setMessage("正在上传，请稍后...");

        pDialog.setCancelable(false);
        pDialog.setIndeterminate(true);

        pDialog.setProgressPercentFormat(null);
        pDialog.setProgressNumberFormat(null);

        pDialog.show();
    }

    private void dismissProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * 校验反馈内容后提交
     */
    private void bbylFeedback(String s) {

        // TextUtils.isEmpty treats null and "" as empty; text made only of spaces still passes.
        if (TextUtils.isEmpty(s)) {
            IToast.show("请输入您想要反馈给我们的内容哦～");
            return;
        }

        // length counts UTF-16 chars, the same measure the counter label uses, so the label and
        // this check agree.
        if (s.length() > 2000) {
            IToast.show(getString(R.string.content_full));
            return;
        }


        feedback(s);
    }

    private void feedback(String s) {

        HashMap<String, Object> hashMap = new HashMap<>();
        // The text is sent as the single "content" entry of the request map.
        hashMap.put("content", s);
        UserInfoSubscribe.feedback(hashMap, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse reportResultBean) {
                BBAnalytics.submitEvent(FeedbackActivity.this, AnalyticsEvent.builder().event("click").element("set_feedback_suc").create());

                IToast.show("感谢你提出宝贵的建议");
                // Clears the field before closing, after the success event is recorded.
                mEditContent.setText("");
                finish();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                // Only the failure event carries the page name; the success event sets no page.
                BBAnalytics.submitEvent(FeedbackActivity.this, AnalyticsEvent.builder().event("click").element("set_feedback_sub").page(getPage()).create());
            }
        });
    }

    @Override
    public String getPage() {
        return "set_feedback";
    }

    private void initData() {
    }
}
