/*
 * Loads, shows and, for one role value, lets the user edit and submit a plan of eight text fields
 * tied to the room id stored in SPManager. onCreate binds the views and then runs initpage.
 * initpage creates the presenter, starts queryProgram and attaches one TextChange watcher per
 * EditText so each field's length appears in its counter TextView. The result comes back through
 * queryConsultProgram, which fills the fields or switches the empty-state views and locks every
 * field unless the role value is 3. Tapping item_profile_ti runs checkEditSubmit, and a successful
 * submit comes back through submitConsultProgram, which closes the screen after a short delay.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultProgramBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultProgramPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultProgramView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.sobot.chat.utils.ToastUtil;

//我的历程 查看项目
public class MyConsultProgramActivity extends BaseActivity<MyConsultProgramView, MyConsultProgramPresenter> implements MyConsultProgramView {


    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;
    @BindView(R.id.item_yingdui)
    EditText item_yingdui;
    @BindView(R.id.item_zhenduan)
    EditText item_zhenduan;
    @BindView(R.id.item_ganyu)
    EditText item_ganyu;
    @BindView(R.id.item_gongju)
    EditText item_gongju;
    @BindView(R.id.item_jieduan)
    EditText item_jieduan;
    @BindView(R.id.item_mubiao)
    EditText item_mubiao;
    @BindView(R.id.item_miaoshu)
    EditText item_miaoshu;
    @BindView(R.id.item_jianshu)
    EditText item_jianshu;
    @BindView(R.id.item_profile_ti)
    TextView item_profile_ti;


    @BindView(R.id.item_jianshus)
    TextView itemJianshus;
    @BindView(R.id.item_miaoshus)
    TextView itemMiaoshus;
    @BindView(R.id.item_mubiaos)
    TextView itemMubiaos;
    @BindView(R.id.item_jieduans)
    TextView itemJieduans;
    @BindView(R.id.item_gongjus)
    TextView itemGongjus;
    @BindView(R.id.item_ganyus)
    TextView itemGanyus;
    @BindView(R.id.item_zhenduans)
    TextView itemZhenduans;
    @BindView(R.id.item_yingduis)
    TextView itemYingduis;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    @BindView(R.id.item_tishi)
    TextView itemTishi;
    @BindView(R.id.item_liebiao)
    LinearLayout itemLiebiao;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;


    /**
     * The "source" extra is put on the intent, but nothing in this class reads it.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsultProgramActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);//查看项目
        setView(R.layout.activity_my_program);
        // Binding must come after setView and before initpage, because initpage and the watchers
        // use the bound fields, which stay null until bound.
        ButterKnife.bind(this);
        initpage();

    }

    private void initpage() {
        // Only role value 2 gets this title; every other role keeps the title from the layout.
        if (SPManager.getRoal() == 2) {
            myConsultDetailTitle.setText("查看陪护计划");
        }


        mPresenter = new MyConsultProgramPresenter(this);
        mPresenter.queryProgram(SPManager.getRoomid(), this.getContext());
        // Type codes 1 to 8 each pick one counter TextView in TextChange.afterTextChanged. Once
        // these watchers are attached, any later setText from queryConsultProgram also fires them,
        // so the counters show the loaded lengths.
        item_jianshu.addTextChangedListener(new TextChange(1));
        item_miaoshu.addTextChangedListener(new TextChange(2));
        item_mubiao.addTextChangedListener(new TextChange(3));
        item_jieduan.addTextChangedListener(new TextChange(4));
        item_gongju.addTextChangedListener(new TextChange(5));
        item_ganyu.addTextChangedListener(new TextChange(6));
        item_zhenduan.addTextChangedListener(new TextChange(7));
        item_yingdui.addTextChangedListener(new TextChange(8));

    }

    @Override
    public String getPage() {
        return null;
    }


    //获得相关信息
    @Override
    public void queryConsultProgram(MyConsultProgramBean bean) {
        // The fields are filled only when aims is non-empty. If aims is empty but the other seven
        // values exist, they are ignored and the empty-state views stay unchanged.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getAims() != null && !TextUtils.isEmpty(bean.getData().getAims())) {
                item_mubiao.setText(bean.getData().getAims());
                item_zhenduan.setText(bean.getData().getBasicDiagnosis());
                item_yingdui.setText(bean.getData().getEmergency());
                item_jianshu.setText(bean.getData().getHappening());
                item_gongju.setText(bean.getData().getMeans());
                item_ganyu.setText(bean.getData().getMeddle());
                item_miaoshu.setText(bean.getData().getProblems());
                item_jieduan.setText(bean.getData().getStage());
            }

        } else {
            // This branch runs only when the bean or its data is null. Role 3 sees the editable
            // list with no empty image or hint, and every other role sees the empty image and hint
            // instead of the list.
            if (SPManager.getRoal() == 3) {
                itemLiebiao.setVisibility(View.VISIBLE);
                myConsultEmptyImg.setVisibility(View.GONE);
                itemTishi.setVisibility(View.GONE);
            } else {
                itemLiebiao.setVisibility(View.GONE);
                myConsultEmptyImg.setVisibility(View.VISIBLE);
                itemTishi.setVisibility(View.VISIBLE);
            }
        }
        //非咨询师不允许修改
        if (SPManager.getRoal() != 3) {
            // This block runs after every response, including null data. Hiding item_profile_ti
            // removes the only submit trigger, and each of the eight fields is disabled and
            // greyed.
            item_profile_ti.setVisibility(View.GONE);
            item_mubiao.setEnabled(false);
            item_mubiao.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));

            item_zhenduan.setEnabled(false);
            item_zhenduan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_yingdui.setEnabled(false);
            item_yingdui.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_jianshu.setEnabled(false);
            item_jianshu.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_gongju.setEnabled(false);
            item_gongju.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_ganyu.setEnabled(false);
            item_ganyu.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_miaoshu.setEnabled(false);
            item_miaoshu.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            item_jieduan.setEnabled(false);
            item_jieduan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        }
    }

    @Override
    public void submitConsultProgram() {
        IToast.show("陪护计划提交成功");
        // finish runs 1000 ms after the toast, so the success message shows before the screen
        // closes.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            finish();
        }, 1000);
    }

    //参数为空提示
    private void checkEditSubmit() {

        // The checks run in a fixed order: jianshu, miaoshu, mubiao, jieduan, gongju, ganyu,
        // zhenduan, yingdui. The first failing field shows its toast and returns, so only one
        // message appears per tap. Because of trim, a field holding only "   " becomes "" and
        // fails.
        if (TextUtils.isEmpty(item_jianshu.getText().toString().trim())) {
            ToastUtil.showToast(this, "基本情况不能为空");
            return;
        }

        if (TextUtils.isEmpty(item_miaoshu.getText().toString().trim())) {
            ToastUtil.showToast(this, "问题点描述不能为空");
            return;
        }

        if (TextUtils.isEmpty(item_mubiao.getText().toString().trim())) {
            ToastUtil.showToast(this, "陪护目标不能为空");
            return;
        }


        if (TextUtils.isEmpty(item_jieduan.getText().toString().trim())) {
            ToastUtil.showToast(this, "陪护阶段不能为空");
            return;
        }
        if (TextUtils.isEmpty(item_gongju.getText().toString().trim())) {
            ToastUtil.showToast(this, "常用方法及工具不能为空");
            return;
        }
        if (TextUtils.isEmpty(item_ganyu.getText().toString().trim())) {
            ToastUtil.showToast(this, "干预方法不能为空");
            return;
        }
        if (TextUtils.isEmpty(item_zhenduan.getText().toString().trim())) {
            ToastUtil.showToast(this, "基本诊断不能为空");
            return;
        }

        if (TextUtils.isEmpty(item_yingdui.getText().toString().trim())) {
            ToastUtil.showToast(this, "可能出现的状况不能为空");
            return;
        }

        // The argument order differs from the check order and must match submitProgram's
        // parameters: mubiao, zhenduan, yingdui, jianshu, gongju, ganyu, miaoshu, jieduan, then
        // the room id and the context. All eight values are sent trimmed.
        mPresenter.submitProgram(item_mubiao.getText().toString().trim(),
                item_zhenduan.getText().toString().trim(),
                item_yingdui.getText().toString().trim(),
                item_jianshu.getText().toString().trim(),
                item_gongju.getText().toString().trim(),
                item_ganyu.getText().toString().trim(),
                item_miaoshu.getText().toString().trim(),
                item_jieduan.getText().toString().trim(),
                SPManager.getRoomid(), this.getContext());

    }

    @OnClick({R.id.my_conslor_detail_back, R.id.item_profile_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;

            // This is the last case, so the missing break causes no fall-through.
            case R.id.item_profile_ti:
                checkEditSubmit();


        }
    }


    /**
     * Each instance watches one EditText, and its type code selects which counter TextView it
     * updates.
     */
    class TextChange implements TextWatcher {

        int type;

        public TextChange(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The counter shows the untrimmed length over a fixed 600, so "abc " gives "4/600".
            // Nothing here stops input beyond 600, and a type outside 1 to 8 updates nothing.
            if (type == 1) {
                itemJianshus.setText(editable.toString().length() + "/600");
            } else if (type == 2) {
                itemMiaoshus.setText(editable.toString().length() + "/600");
            } else if (type == 3) {
                itemMubiaos.setText(editable.toString().length() + "/600");
            } else if (type == 4) {
                itemJieduans.setText(editable.toString().length() + "/600");
            } else if (type == 5) {
                itemGongjus.setText(editable.toString().length() + "/600");
            } else if (type == 6) {
                itemGanyus.setText(editable.toString().length() + "/600");
            } else if (type == 7) {
                itemZhenduans.setText(editable.toString().length() + "/600");
            } else if (type == 8) {
                itemYingduis.setText(editable.toString().length() + "/600");
            }
        }
    }
}
