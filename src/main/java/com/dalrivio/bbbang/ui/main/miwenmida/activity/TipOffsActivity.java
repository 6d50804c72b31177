/*
 * Report screen for a post. The caller passes a post id through the intent, the user checks
 * reasons from nine checkable items, and submit sends the joined reasons to
 * `MwmdSubscribe.reportPost`. Checking the last two items also enables a text field for details;
 * those two reasons count only when their field has text. `onCreate` must set the layout before
 * `ButterKnife.bind`, because binding looks the views up in the window. On success the screen
 * closes; on failure it stays open so the user can retry.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;

public class TipOffsActivity extends BaseActivity {
    public static void launch(Context mContext, int postId, String source) {
        // With a null context the method returns and nothing is launched.
        if (mContext == null) return;
        Intent intent = new Intent(mContext, TipOffsActivity.class);
        intent.putExtra("source", source);
        // Read back in `onCreate` under the same key.
        intent.putExtra("postId", postId);
        mContext.startActivity(intent);
    }

    @BindView(R.id.tv_tipoffs_0)
    CheckedTextView tvTipoffs0;
    @BindView(R.id.tv_tipoffs_1)
    CheckedTextView tvTipoffs1;
    @BindView(R.id.tv_tipoffs_2)
    CheckedTextView tvTipoffs2;
    @BindView(R.id.tv_tipoffs_3)
    CheckedTextView tvTipoffs3;
    @BindView(R.id.tv_tipoffs_4)
    CheckedTextView tvTipoffs4;
    @BindView(R.id.tv_tipoffs_5)
    CheckedTextView tvTipoffs5;
    @BindView(R.id.tv_tipoffs_6)
    CheckedTextView tvTipoffs6;
    @BindView(R.id.tv_tipoffs_7)
    CheckedTextView tvTipoffs7;
    @BindView(R.id.et_tipoffs_7)
    EditText etTipoffs7;
    @BindView(R.id.tv_tipoffs_8)
    CheckedTextView tvTipoffs8;
    @BindView(R.id.et_tipoffs_8)
    EditText etTipoffs8;
    @BindView(R.id.tv_tipoffs_submit)
    TextView tvTipoffsSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before `ButterKnife.bind` below, or the required-view
        // lookups throw.
        setContentWithTitle("举报", R.layout.a_tip_offs);
        // A missing extra gives 0, and that value would be sent with the report.
        postId = getIntent().getIntExtra("postId", 0);
        ButterKnife.bind(this);
    }

    @Override
    public String getPage() {
        return null;
    }

    // Joins the checked reasons; the last two only count when their text field is filled in.
    String getContent() {
        // Example: with items 0 and 7 checked and field 7 holding "x", the result is label0 + ","
        // + label7 + ":x,". Every part except item 8 ends with a comma, so a trailing comma stays
        // unless item 8 is last.
        StringBuffer result = new StringBuffer();
        if (tvTipoffs0.isChecked()) {
            result.append(tvTipoffs0.getText()).append(",");
        }
        if (tvTipoffs1.isChecked()) {
            result.append(tvTipoffs1.getText()).append(",");
        }
        if (tvTipoffs2.isChecked()) {
            result.append(tvTipoffs2.getText()).append(",");
        }
        if (tvTipoffs3.isChecked()) {
            result.append(tvTipoffs3.getText()).append(",");
        }
        if (tvTipoffs4.isChecked()) {
            result.append(tvTipoffs4.getText()).append(",");
        }
        if (tvTipoffs5.isChecked()) {
            result.append(tvTipoffs5.getText()).append(",");
        }
        if (tvTipoffs6.isChecked()) {
            result.append(tvTipoffs6.getText()).append(",");
        }
        if (tvTipoffs7.isChecked()) {
            // If item 7 is checked but its field is empty, it adds nothing at all, not even its
            // label.
            if(!etTipoffs7.getText().toString().isEmpty()) {
                result.append(tvTipoffs7.getText()).append(":").append(etTipoffs7.getText().toString()).append(",");
            }
        }
        if (tvTipoffs8.isChecked()) {
            if(!etTipoffs8.getText().toString().isEmpty()) {
                // No trailing comma is added after item 8.
                result.append(tvTipoffs8.getText()).append(":").append(etTipoffs8.getText().toString());
            }
        }
        return result.toString();
    }

    /**
     * Set once in `onCreate` and used only when the report is submitted.
     */
    int postId;

    @OnClick({R.id.tv_tipoffs_0, R.id.tv_tipoffs_1, R.id.tv_tipoffs_2, R.id.tv_tipoffs_3, R.id.tv_tipoffs_4,
            R.id.tv_tipoffs_5, R.id.tv_tipoffs_6, R.id.tv_tipoffs_7, R.id.tv_tipoffs_8, R.id.tv_tipoffs_submit})
    public void onViewClicked(View view) {
        CheckedTextView textView;
        // One handler serves all ten bound views; it tells them apart by view id.
        switch (view.getId()) {
            case R.id.tv_tipoffs_0:
            case R.id.tv_tipoffs_1:
            case R.id.tv_tipoffs_2:
            case R.id.tv_tipoffs_3:
            case R.id.tv_tipoffs_4:
            case R.id.tv_tipoffs_5:
            case R.id.tv_tipoffs_6:
                ((CheckedTextView) view).toggle();
                break;
            case R.id.tv_tipoffs_7:
                textView = (CheckedTextView) view;
                textView.toggle();
                // The field is enabled only while its item is checked. Unchecking disables the
                // field but keeps its text, and `getContent` ignores that text because it tests
                // the checked state first.
                etTipoffs7.setEnabled(textView.isChecked());
                break;
            case R.id.tv_tipoffs_8:
                textView = (CheckedTextView) view;
                textView.toggle();
                etTipoffs8.setEnabled(textView.isChecked());
                break;
            case R.id.tv_tipoffs_submit:
                IToast.show(tvTipoffs0.getText().toString());
                String result = getContent();
                // Empty when nothing is checked, or when only items 7 or 8 are checked with empty
                // fields.
                if (TextUtils.isEmpty(result.trim())) {
                    IToast.show("至少选择一项");
                    return;
                }
                ILog.test(result.trim());
                // The trimmed text is sent as-is, trailing comma included.
                MwmdSubscribe.reportPost(postId, result.trim(), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        IToast.show("举报成功");
                        // Only success closes the screen.
                        TipOffsActivity.this.finish();
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        // Shows the server's message if one came back, otherwise a generic failure
                        // text.
                        IToast.show(TextUtils.isEmpty(errorMsg) ? "举报失败" : errorMsg);
                    }
                });
                break;
        }
    }
}
