/*
 * Shows one consult summary as five text fields, each with a live character counter, and submits
 * them through the presenter. An id extra of 0 starts an empty form; any other id makes the
 * presenter load that record, and the result comes back through MyConsultingZongQuery to fill the
 * fields. Submission starts in onViewClicked, which checks all five fields before calling
 * MyConsultZongtijiao. Success comes back in MyConsultingZongTijiao and failure in
 * MyConsultingZongTijiaoError. Users whose role is neither 3 nor 4 get disabled fields and no
 * submit view, so they can only view.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongQueryBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultingZonBianPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultingZongBianView;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.sobot.chat.utils.ToastUtil;

/**
 * @Usage 编辑咨询总结：id 0 creates a new summary, any other id loads that summary for editing.
 * Only the assistant (3) and the healer (4) may write; everyone else reads.
 */
public class MyConsultConsultingBianActivity extends BaseActivity<MyConsultingZongBianView, MyConsultingZonBianPresenter> implements MyConsultingZongBianView {

    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.item_jianshu)
    EditText itemJianshu;
    @BindView(R.id.item_miaoshu)
    EditText itemMiaoshu;
    @BindView(R.id.item_mubiao)
    EditText itemMubiao;
    @BindView(R.id.item_jieduan)
    EditText itemJieduan;
    @BindView(R.id.item_gongju)
    EditText itemGongju;
    @BindView(R.id.item_bianji_ti)
    TextView itemBianjiTi;
    @BindView(R.id.item_jianshu_num)
    TextView itemJianshuNum;
    @BindView(R.id.item_miaoshu_num)
    TextView item_miaoshu_num;
    @BindView(R.id.item_mubiao_num)
    TextView itemMubiaoNum;
    @BindView(R.id.item_jieduan_num)
    TextView itemJieduanNum;
    @BindView(R.id.item_gongju_num)
    TextView itemGongjuNum;
    /**
     * 0 for a new summary, otherwise the record being shown; the same value is sent on submit.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already in place for anything the base class does
        // there.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_consulting_bian);
        // Binding has to follow setView, because the annotated views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        // A missing extra falls back to 0, which means a new summary.
        id = getIntent().getIntExtra("id", 0);
        myConsultDetailTitle.setText(id == 0 ? "新建咨询总结" : "咨询总结");
        // The watchers are attached before any data is loaded, so text set later by
        // MyConsultingZongQuery also refreshes the counters. Until a field first changes, its
        // counter shows whatever the layout holds.
        itemJianshu.addTextChangedListener(new TextChange(itemJianshuNum));
        itemMiaoshu.addTextChangedListener(new TextChange(item_miaoshu_num));
        itemMubiao.addTextChangedListener(new TextChange(itemMubiaoNum));
        itemJieduan.addTextChangedListener(new TextChange(itemJieduanNum));
        itemGongju.addTextChangedListener(new TextChange(itemGongjuNum));
        // The read-only branch only disables input and hides submit. The query by id further down
        // still runs, so such a user still sees an existing summary.
        if (!(SPManager.getRoal() == 3 || SPManager.getRoal() == 4)) {
            for (EditText edit : new EditText[]{itemJianshu, itemMiaoshu, itemMubiao, itemJieduan, itemGongju}) {
                edit.setEnabled(false);
            }
            itemBianjiTi.setVisibility(View.GONE);
        }
        // Created before the query below, which needs it; a new summary (id 0) makes no request at
        // all.
        mPresenter = new MyConsultingZonBianPresenter(this, this);
        if (id != 0) {
            mPresenter.MyConsultQuery(id);
        }
    }

    /**
     * Starts this screen for the given summary id, with 0 meaning a new one.
     */
    public static void launch(Context context, String source, int id) {
        Intent intent = new Intent(context, MyConsultConsultingBianActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void MyConsultingZongQuery(MyConsultTingZongQueryBean bean) {
        // A null response or missing data leaves the fields as they are. Each setText also runs
        // that field's TextChange, so the counters match the loaded text.
        if (bean != null && bean.getData() != null) {
            MyConsultTingZongQueryBean.DataBean data = bean.getData();
            itemJianshu.setText(data.getSituation());
            itemMiaoshu.setText(data.getTechnology());
            itemMubiao.setText(data.getGain());
            itemJieduan.setText(data.getInsufficient());
            itemGongju.setText(data.getOther());
        }
    }

    @Override
    public void MyConsultingZongTijiao(BaseResponse baseResponse) {
        ToastUtil.showToast(this, "咨询总结提交成功");
        // Closes after the toast has been seen; the list screen reloads on resume.
        new Handler().postDelayed(this::finish, 1000);
    }

    @Override
    public void MyConsultingZongTijiaoError() {
        // Lets the user retry. For a new summary this undoes the disable done on submit; for an
        // existing one the view was never disabled.
        itemBianjiTi.setEnabled(true);
    }

    @OnClick({R.id.my_conslor_detail_back, R.id.item_bianji_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.item_bianji_ti:
                // Values are trimmed, so a field of only spaces counts as empty, and the trimmed
                // text is what gets sent.
                String jianshu = itemJianshu.getText().toString().trim();
                String miaoshu = itemMiaoshu.getText().toString().trim();
                String mubiao = itemMubiao.getText().toString().trim();
                String jieduan = itemJieduan.getText().toString().trim();
                String gongju = itemGongju.getText().toString().trim();
                // All five fields are required; any empty one stops the submit with a toast and no
                // request.
                if (TextUtils.isEmpty(jianshu) || TextUtils.isEmpty(miaoshu) || TextUtils.isEmpty(mubiao)
                        || TextUtils.isEmpty(jieduan) || TextUtils.isEmpty(gongju)) {
                    ToastUtil.showToast(this, "请填写完整后再提交");
                    return;
                }
                // A new summary's submit stays disabled until the screen closes, or until the request fails.
                if (id == 0) {
                    itemBianjiTi.setEnabled(false);
                }
                // New and existing summaries use the same call and differ only in the id passed;
                // the room id comes from SPManager.
                mPresenter.MyConsultZongtijiao(id, jianshu, miaoshu, mubiao, jieduan, gongju, SPManager.getRoomid());
                break;
        }
    }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * Keeps one "length/600" counter in step with its input.
     */
    class TextChange implements TextWatcher {
        /**
         * The label this watcher writes to; each field has its own watcher and label.
         */
        private final TextView counter;

        TextChange(TextView counter) {
            this.counter = counter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses the Editable's length, so for example 12 typed characters show as 12/600.
            counter.setText(s.length() + "/" + 600);
        }
    }
}
