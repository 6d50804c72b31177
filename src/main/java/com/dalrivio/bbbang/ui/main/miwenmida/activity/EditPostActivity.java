/*
 * Lets the user edit an existing post's text. onCreate fills the editor from the content extra and
 * reads the post id, and the submit button checks the text before sending it through
 * MwmdSubscribe.editPost. On success the sent text goes back to the caller with RESULT_OK and the
 * screen closes. On failure the error message is shown and the editor stays open.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sobot.chat.utils.ToastUtil;

public class EditPostActivity extends BaseActivity {
    @BindView(R.id.post_submit)
    TextView postSubmit;
    @BindView(R.id.post_content)
    EditText postContent;

    /**
     * Post id from the intent, 0 if absent; it is sent together with the edited text.
     */
    int id;

    @Override
    public String getPage() {
        // Returns null, so this screen reports no page name.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("发帖", R.layout.activity_edit_post);
        ButterKnife.bind(this);
        postContent.setText(getIntent().getStringExtra("content"));
        id = getIntent().getIntExtra("id", 0);
        // Puts the cursor after the existing text so typing continues at the end.
        postContent.setSelection(postContent.getText().toString().length());
    }

    @OnClick(R.id.post_submit)
    public void onViewClicked() {
        // Length counts characters as typed, without trimming: 4 characters are rejected, while 5
        // characters, even all spaces, are sent.
        if (TextUtils.isEmpty(postContent.getText().toString())) {
            ToastUtil.showToast(getContext(), "内容不能为空");
            return;
        }
        if (postContent.getText().toString().length() < 5) {
            ToastUtil.showToast(getContext(), "内容不能小于5个字");
            return;
        }

        final String content = postContent.getText().toString();
        MwmdSubscribe.editPost(id, content, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                Intent intent = new Intent();
                // The text sent with the request is returned, so edits made while the request is
                // pending are not returned.
                intent.putExtra("content", content);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFault(int errorKind, String errorMessage) {
                ToastUtil.showToast(getContext(), errorMessage);

            }
        });
    }
}
