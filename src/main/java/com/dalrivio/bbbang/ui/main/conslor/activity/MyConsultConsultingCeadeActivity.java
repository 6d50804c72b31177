/*
 * Shows a nine-field form for a consultation record and, depending on the id passed through
 * launch, either loads an existing record or starts a blank one. initpage builds the presenter and
 * asks it for the record when the id is nonzero. It also locks the form for any role other than 3.
 * The presenter answers through queryConsultRecord, which fills the fields, and eight of the
 * fields show a live character count. Pressing submit runs checkEditSubmit, which validates the
 * form and sends it to the presenter; the success callback closes the screen and the error
 * callback re-enables submit.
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
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultRecordBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultRecordPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultRecordView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.sobot.chat.utils.ToastUtil;

//创建记录
public class MyConsultConsultingCeadeActivity extends BaseActivity<MyConsultRecordView, MyConsultRecordPresenter> implements MyConsultRecordView {


    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;

    @BindView(R.id.item_zixun)
    EditText zixun;
    @BindView(R.id.item_xinliguwen)
    EditText xinliguwen;
    @BindView(R.id.item_summary_ed)
    EditText item_summary_ed;
    @BindView(R.id.item_summary_ed1)
    EditText item_summary_ed1;
    @BindView(R.id.item_shehui)
    EditText item_shehui;
    @BindView(R.id.item_jianyan)
    EditText item_jianyan;
    @BindView(R.id.item_zuoye)
    EditText item_zuoye;
    @BindView(R.id.item_zhujiaopeihu)
    EditText item_zhujiaopeihu;
    @BindView(R.id.item_beizhu)
    EditText item_beizhu;
    /**
     * Submit button. It is hidden for roles other than 3 and disabled while a new record is being
     * sent.
     */
    @BindView(R.id.item_records_ti)
    TextView item_profile_ti;
    /**
     * This and the counter labels below serve one watched field each, and only TextChange writes
     * to them.
     */
    @BindView(R.id.item_summary_ed1s)
    TextView itemSummaryEd1s;

    @BindView(R.id.item_shehuis)
    TextView itemShehuis;
    @BindView(R.id.item_jianyans)
    TextView itemJianyans;
    @BindView(R.id.item_zixuns)
    TextView itemZixuns;
    @BindView(R.id.item_xinliguwens)
    TextView itemXinliguwens;
    @BindView(R.id.item_zuoyes)
    TextView itemZuoyes;
    @BindView(R.id.item_zhujiaopeihus)
    TextView itemZhujiaopeihus;
    @BindView(R.id.item_beizhus)
    TextView itemBeizhus;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    /**
     * Record id from the launching intent. A value of 0 means a new record, and checkEditSubmit
     * uses it to choose between create and update.
     */
    private int id;

    @Override
    public String getPage() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class sees false if it reads the flag during
        // its own onCreate.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_records_created);
        // Binding must come before initpage, which uses the bound views at once.
        ButterKnife.bind(this);
        initpage();
    }

    /**
     * Pass id 0 to open an empty form for a new record; any other value loads that record.
     */
    public static void launch(Context context, String source, int id) {
        Intent intent = new Intent(context, MyConsultConsultingCeadeActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private void initpage() {
        mPresenter = new MyConsultRecordPresenter(this);
        // A missing extra also yields 0, so it is treated the same as a new record.
        id = getIntent().getIntExtra("id", 0);
        if (id != 0)
            mPresenter.queryConsultRecord(id, getContext());

        // Role 2 only changes the title; the check below decides whether editing is allowed.
        if (SPManager.getRoal() == 2)
            myConsultDetailTitle.setText("查看咨询记录");


        // Every role except 3 gets a read-only form: submit is hidden and all nine fields are
        // disabled and greyed.
        if (SPManager.getRoal() != 3) {
            item_profile_ti.setVisibility(View.GONE);
            item_summary_ed.setEnabled(false);
            item_summary_ed1.setEnabled(false);
            item_shehui.setEnabled(false);
            item_jianyan.setEnabled(false);
            zixun.setEnabled(false);
            xinliguwen.setEnabled(false);
            item_zuoye.setEnabled(false);
            item_zhujiaopeihu.setEnabled(false);
            item_beizhu.setEnabled(false);

            item_summary_ed.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_summary_ed1.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_shehui.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_jianyan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            zixun.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            xinliguwen.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_zuoye.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_zhujiaopeihu.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_beizhu.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));

        }
        // The title field gets no counter. Each watcher receives the type number that picks its
        // label, so setText from queryConsultRecord after this point also updates the counts.
        item_summary_ed1.addTextChangedListener(new TextChange(1));
        item_shehui.addTextChangedListener(new TextChange(2));
        item_jianyan.addTextChangedListener(new TextChange(3));
        zixun.addTextChangedListener(new TextChange(4));
        xinliguwen.addTextChangedListener(new TextChange(5));
        item_zuoye.addTextChangedListener(new TextChange(6));
        item_zhujiaopeihu.addTextChangedListener(new TextChange(7));
        item_beizhu.addTextChangedListener(new TextChange(8));
    }

    /**
     * One class serves all eight watched fields. A type from 1 to 8 selects which counter label to
     * write, and any other value writes nothing.
     */
    class TextChange implements TextWatcher {
        int type;

        public TextChange(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (type == 1) {
                // Shows the current length over 600, for example 37 characters give 37/600. The
                // 600 is only displayed; nothing here limits input.
                itemSummaryEd1s.setText(s.toString().length() + "/600");
            } else if (type == 2) {
                itemShehuis.setText(s.toString().length() + "/600");
            } else if (type == 3) {
                itemJianyans.setText(s.toString().length() + "/600");
            } else if (type == 4) {
                itemZixuns.setText(s.toString().length() + "/600");
            } else if (type == 5) {
                itemXinliguwens.setText(s.toString().length() + "/600");
            } else if (type == 6) {
                itemZuoyes.setText(s.toString().length() + "/600");
            } else if (type == 7) {
                itemZhujiaopeihus.setText(s.toString().length() + "/600");
            } else if (type == 8) {
                itemBeizhus.setText(s.toString().length() + "/600");
            }
        }
    }

    @Override
    public void queryConsultRecord(MyConsultRecordBean myConsultThreeBean) {

        // Fields are filled only when the response, its data and a non-empty title are all
        // present. Otherwise the form keeps whatever it already shows.
        if (myConsultThreeBean != null && myConsultThreeBean.getData() != null && !TextUtils.isEmpty(myConsultThreeBean.getData().getTitle())) {
            item_summary_ed.setText(myConsultThreeBean.getData().getTitle());
            item_summary_ed1.setText(myConsultThreeBean.getData().getSelfFunction());
            item_shehui.setText(myConsultThreeBean.getData().getSocialFunction());
            item_jianyan.setText(myConsultThreeBean.getData().getRealityCheck());
            zixun.setText(myConsultThreeBean.getData().getContentOverview());
            xinliguwen.setText(myConsultThreeBean.getData().getMethodSuggestion());
            item_zuoye.setText(myConsultThreeBean.getData().getConsultingAssignment());
            item_zhujiaopeihu.setText(myConsultThreeBean.getData().getAccompanyingRecords());
            item_beizhu.setText(myConsultThreeBean.getData().getRemark());
        }
    }

    @Override
    public void submitConsultRecord(BaseResponse baseResponse) {
        IToast.show("咨询记录提交成功");
        // finish is delayed 1000 ms on a Handler for the current thread's looper, so the success
        // toast appears while the screen is still open.
        new Handler().postDelayed(() -> finish(), 1000);
    }

    @Override
    public void submitConsultRecordError() {
        // Undoes the disabling that checkEditSubmit applies to a new record, so the user can
        // submit again.
        item_profile_ti.setEnabled(true);
    }

    private void checkEditSubmit() {
        // Fields are checked in screen order, and the first empty one stops submission with its
        // own toast. Because of trim, whitespace-only input counts as empty.
        if (TextUtils.isEmpty(item_summary_ed.getText().toString().trim())) {
            ToastUtil.showToast(this, "咨询记录标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(item_summary_ed1.getText().toString().trim())) {
            ToastUtil.showToast(this, "自我功能不能为空");
            return;
        }
        if (TextUtils.isEmpty(item_shehui.getText().toString().trim())) {
            ToastUtil.showToast(this, "社会功能不能为空");
            return;
        }
        if (TextUtils.isEmpty(item_jianyan.getText().toString().trim())) {
            ToastUtil.showToast(this, "现实检验不能为空");
            return;
        }
        if (TextUtils.isEmpty(zixun.getText().toString().trim())) {
            ToastUtil.showToast(this, "咨询内容概述不能为空");
            return;
        }
        if (TextUtils.isEmpty(xinliguwen.getText().toString().trim())) {
            ToastUtil.showToast(this, "心里顾问方法建议不能为空");
            return;
        }
        if (TextUtils.isEmpty(item_zuoye.getText().toString().trim())) {
            ToastUtil.showToast(this, "此次咨询作业不能为空");
            return;
        }
        if (TextUtils.isEmpty(item_zhujiaopeihu.getText().toString().trim())) {
            ToastUtil.showToast(this, "助教陪护记录不能为空");
            return;
        }
        if (TextUtils.isEmpty(item_beizhu.getText().toString().trim())) {
            ToastUtil.showToast(this, "备注不能为空");
            return;
        }
        // id == 0 tells the presenter to create rather than update. All values are sent trimmed.
        // A new record's submit stays disabled until the screen closes, or until the request fails.
        if (id == 0)
            item_profile_ti.setEnabled(false);
        // The room id is read from SPManager at the moment of submission.
        mPresenter.submitConsultRecord(id == 0, id, SPManager.getRoomid(), item_summary_ed.getText().toString().trim(), item_summary_ed1.getText().toString().trim(), item_shehui.getText().toString().trim(),
                item_jianyan.getText().toString().trim(), zixun.getText().toString().trim(), xinliguwen.getText().toString().trim(),
                item_zuoye.getText().toString().trim(), item_zhujiaopeihu.getText().toString().trim(), item_beizhu.getText().toString().trim(), getContext());
    }


    @OnClick({R.id.item_records_ti, R.id.my_conslor_detail_back})
    public void onViewClicked(View view) {
        // Clicks on both bound views arrive here through the binding class, told apart by view id.
        switch (view.getId()) {
//                提交
            case R.id.item_records_ti:
                checkEditSubmit();
                break;
            case R.id.my_conslor_detail_back:
                finish();
                break;
        }
    }
}
