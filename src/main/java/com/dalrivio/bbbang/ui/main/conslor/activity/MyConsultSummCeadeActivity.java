/*
 * Shows one summary, a title and a body text, for creating, editing or viewing, depending on the
 * stored role and the id passed in the launch intent. initpage builds the presenter, asks it to
 * load the summary when the id is not 0, and locks the fields for any role other than 4. Results
 * come back through the view callbacks: querySummarize fills the fields, submitSummarize confirms
 * and closes the screen after one second, and submitSummarizeError re-enables the submit view. The
 * submit view runs checkEditSubmit, which checks both fields before passing them, the id and the
 * stored room id to the presenter.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeListBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultSummarizePresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultSummarizeView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.sobot.chat.utils.ToastUtil;

/**
 * 总结创建页
 */
public class MyConsultSummCeadeActivity extends BaseActivity<MyConsultSummarizeView, MyConsultSummarizePresenter> implements MyConsultSummarizeView {

    /**
     * These fields are bound by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;
    @BindView(R.id.item_profile_ti)
    TextView item_profile_ti;
    @BindView(R.id.item_yingduis)
    TextView itemYingduis;
    @BindView(R.id.item_summary_ed)
    EditText itemSummaryEd;
    @BindView(R.id.item_summary_ed1)
    EditText itemSummaryEd1;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    /**
     * Id of the summary being shown; 0 means a new summary, which skips the load in initpage and
     * makes the submit a create request.
     */
    private int summId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already false when the base class's onCreate runs.
        this.isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_summar_created);
        // Binding must follow setView so the views exist; initpage then uses them.
        ButterKnife.bind(this);
        initpage();
    }

    /**
     * Pass id 0 to create a new summary, or an existing summary's id to load it; the source extra
     * is written but not read in this class.
     */
    public static void launch(Context context, String source, int id) {
        Intent intent = new Intent(context, MyConsultSummCeadeActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return null;
    }

    private void initpage() {
        mPresenter = new MyConsultSummarizePresenter(this);
        // A missing extra also yields 0, so the screen then acts as it does for a new summary.
        summId = getIntent().getIntExtra("id", 0);
        if (summId != 0) {
            mPresenter.quarySummary(summId, getContext());
        }
        if (SPManager.getRoal() == 2) {
            myConsultDetailTitle.setText("查看陪护总结");
        }
        // For every role except 4, the submit view is hidden and both fields become read-only and
        // grey, so only role 4 can submit.
        if (SPManager.getRoal() != 4) {
            item_profile_ti.setVisibility(View.GONE);
            itemSummaryEd.setEnabled(false);
            itemSummaryEd1.setEnabled(false);
            itemSummaryEd.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemSummaryEd1.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        }

        itemSummaryEd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the body's current length over 600; for example, 42 characters gives
                // "42/600". The count is for display only, and nothing here enforces the limit.
                itemYingduis.setText(s.toString().length()+"/600");
            }
        });


    }

    @Override
    public void querySummarize(MyConsultSummarizeBean bean) {
        // The fields are filled only when the loaded summary has a non-empty title; otherwise they
        // keep what they hold. The body itself is not checked.
        if (bean!=null&&bean.getData()!=null&& !TextUtils.isEmpty(bean.getData().getTitle())) {
            itemSummaryEd.setText(bean.getData().getTitle());
            itemSummaryEd1.setText(bean.getData().getSummary());
        }
    }

    @Override
    public void submitSummarize(BaseResponse bean) {
        IToast.show("陪护总结提交成功");
        // Finishing after one second leaves the toast time to show; the handler posts to the
        // current thread's looper.
        new Handler().postDelayed(() -> {
            finish();
        }, 1000);
    }

    @Override
    public void submitSummarizeError() {
        // Re-enables the submit view that checkEditSubmit disabled for a new summary, so the user
        // can retry.
        item_profile_ti.setEnabled(true);
    }

    @Override
    public void querySummarizeList(MyConsultSummarizeListBean bean) {

    }

    /**
     * Each empty check shows a toast and returns before anything is sent; both texts are trimmed,
     * so whitespace alone counts as empty.
     */
    private void checkEditSubmit() {
        if (TextUtils.isEmpty(itemSummaryEd.getText().toString().trim())) {
            ToastUtil.showToast(MyConsultSummCeadeActivity.this, "陪护名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemSummaryEd1.getText().toString().trim())) {
            ToastUtil.showToast(MyConsultSummCeadeActivity.this, "陪护总结不能为空");
            return;
        }
        // A new summary's submit stays disabled until the screen closes, or until the request fails.
        if (summId == 0) {
            item_profile_ti.setEnabled(false);
        }
        // The first argument tells the presenter whether this is a new summary (id 0) or an
        // update; the trimmed texts are what get sent.
        mPresenter.submitConsultRecord(summId == 0, summId, SPManager.getRoomid(), itemSummaryEd.getText().toString().trim(), itemSummaryEd1.getText().toString().trim(), getContext());
    }

    @OnClick({R.id.my_conslor_detail_back, R.id.item_profile_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.item_profile_ti:
                checkEditSubmit();
                break;
        }
    }
}
