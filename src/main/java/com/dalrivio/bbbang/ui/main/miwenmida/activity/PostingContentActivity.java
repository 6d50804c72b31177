/*
 * Screen for writing a post's text. It restores a saved draft into the editor and starts the share
 * toggle as checked. Once the text has at least 5 characters, it passes the text, the share flag,
 * its page name and the type to PostingLabelActivity. The title-bar button and the submit button
 * apply the same length check. The draft is saved on every onStop, and the screen finishes when a
 * PostingEvent with state 1 is delivered to it.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.event.PostingEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发帖-写帖子
 */
public class PostingContentActivity extends BaseActivity {

    @BindView(R.id.et_postingcontent_content)
    EditText etPostingcontentContent;
    @BindView(R.id.ctv_postingcontent_share)
    CheckedTextView ctvPostingcontentShare;
    @BindView(R.id.tv_postingcontent_submit)
    TextView tvPostingcontentSubmit;

    /**
     * Read from the launch intent with a default of 0 and only forwarded unchanged to the next
     * screen.
     */
    private int type;

    /**
     * A null context silently does nothing; the source extra is written here, but onCreate reads
     * only type.
     */
    public static void launch(Context context, String source, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PostingContentActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return "post_write";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("发帖", R.layout.a_posting_content);
        ButterKnife.bind(this);
        // tvShareBar comes from BaseActivity and is turned into a text button here.
        tvShareBar.setText("写好了");
        tvShareBar.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", 0);

        // Clears its icons so only the text shows.
        tvShareBar.setCompoundDrawables(null, null, null, null);
        tvShareBar.setTextColor(getResources().getColor(R.color.pink0));
        tvShareBar.setOnClickListener(v -> {
            String content = etPostingcontentContent.getText().toString();
            // length() counts UTF-16 chars, so a five-character Chinese text passes, while four
            // characters shows the toast.
            if (content.length() < 5) {
                IToast.show("最少输入5个字以上");
            } else {
                postingProgress(content);
            }
        });

        // The saved draft is restored on every create, but the share toggle is reset to checked
        // regardless of its last state.
        etPostingcontentContent.setText(SPManager.getMWContent());
        ctvPostingcontentShare.setChecked(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void postSuccess(PostingEvent v) {
        // Only state 1 closes the screen; any other state leaves it open with its draft.
        if (v.getPostState() == 1) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when the label screen opens on top, so the draft survives
        // if the user returns.
        SPManager.saveMWContent(etPostingcontentContent.getText().toString());
    }

    @OnClick({R.id.ctv_postingcontent_share, R.id.tv_postingcontent_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_postingcontent_share:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("post_write_share")
                        .create());
                // Toggled after the analytics event is sent, so the event records the click, not
                // the new state.
                ctvPostingcontentShare.setChecked(!ctvPostingcontentShare.isChecked());
                break;
            case R.id.tv_postingcontent_submit:
                String content = etPostingcontentContent.getText().toString();
                if (content.length() < 5) {
                    IToast.show("最少输入5个字以上");
                } else {
                    postingProgress(content);
                }
                break;
        }
    }

    private void postingProgress(String content) {
        // Does not finish this screen; it stays underneath until postSuccess receives state 1.
        PostingLabelActivity.launch(getContext(), content, ctvPostingcontentShare.isChecked(), getPage(), type);
    }

}
