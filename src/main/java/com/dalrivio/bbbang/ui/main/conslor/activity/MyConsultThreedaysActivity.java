/*
 * Loads, shows and submits a five-part initial plan for the room id stored in SPManager. onCreate
 * asks the presenter for the saved plan, and MyConsulTheresQuery fills the five EditTexts from the
 * result and keeps the record id. The submit click checks all five fields and sends them to the
 * presenter with that id. Users whose role value is not 2 get disabled, greyed fields and a hidden
 * submit view. A TextChange watcher on each field keeps its character counter up to date.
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
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingThereBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsulttTheresPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulTheresView;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.sobot.chat.utils.ToastUtil;

public class MyConsultThreedaysActivity extends BaseActivity<MyConsulTheresView, MyConsulttTheresPresenter> implements MyConsulTheresView {

    @BindView(R.id.item_gongju_num)
    TextView itemGongjuNum;
    @BindView(R.id.item_jieduan_num)
    TextView itemJieduanNum;
    @BindView(R.id.item_mubiao_num)
    TextView itemMubiaoNum;
    @BindView(R.id.item_miaoshu_num)
    TextView item_miaoshu_num;
    @BindView(R.id.item_jianshu_num)
    TextView itemJianshuNum;
    /**
     * Record id taken from the query result; it stays 0 when no data came back, and the submit
     * click treats 0 as a new plan.
     */
    private int id;
    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.item_jiben)
    EditText itemJiben;
    @BindView(R.id.item_suqui)
    EditText itemSuqui;
    @BindView(R.id.item_mubiao)
    EditText itemMubiao;
    @BindView(R.id.item_zongjie)
    EditText itemZongjie;
    @BindView(R.id.item_zongjies)
    EditText itemZongjies;
    @BindView(R.id.item_thre_ti)
    TextView itemThreTi;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    @BindView(R.id.item_tishi)
    TextView itemTishi;
    @BindView(R.id.item_liebiao)
    LinearLayout itemLiebiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consultthree);
        ButterKnife.bind(this);
        // The presenter must exist before the query on the next line uses it.
        mPresenter = new MyConsulttTheresPresenter(this,this);
        mPresenter.MyConsultTheresQuery(SPManager.getRoomid());
//        角色不为2时输入框置灰，不允许编辑
        if (SPManager.getRoal()!=2){
            itemZongjie.setEnabled(false);itemZongjies.setEnabled(false);itemJiben.setEnabled(false);
            itemSuqui.setEnabled(false);itemMubiao.setEnabled(false);
            itemMubiao.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemZongjie.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemZongjies.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemJiben.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemSuqui.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            // Hiding the submit view means these users never reach the submit branch of
            // onViewClicked.
            itemThreTi.setVisibility(View.GONE);
        }

        // setText also fires the watchers, so text loaded later by MyConsulTheresQuery updates the
        // counters too.
        initpage();
    }

    public static void launch(Context context,String source) {
        Intent intent = new Intent(context, MyConsultThreedaysActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }

    /**
     * The number passed to each watcher picks its counter; for example, type 1 on itemJiben writes
     * to itemJianshuNum.
     */
    private void initpage() {
        itemJiben.addTextChangedListener(new TextChange(1));
        itemSuqui.addTextChangedListener(new TextChange(2));
        itemMubiao.addTextChangedListener(new TextChange(3));
        itemZongjie.addTextChangedListener(new TextChange(4));
        itemZongjies.addTextChangedListener(new TextChange(5));

    }
    //    查询前三天删改数据
    @Override
    public void MyConsulTheresQuery(MyConsultTingThereBean myConsultTingThereBean) {
        // With no data, role 2 users get the empty form so they can write a new plan, and id stays
        // 0; other roles see the empty image and hint instead.
        if (myConsultTingThereBean !=null&&myConsultTingThereBean.getData()!=null){
            MyConsultTingThereBean.DataBean data = myConsultTingThereBean.getData();
            if (data!=null){
                // Kept so a later submit sends this id, which marks the plan as already existing.
                id = data.getId();
                itemZongjies.setText(data.getInitialPlan());
                itemZongjie.setText(data.getSummary());
                itemJiben.setText(data.getBasicOverview());
                itemSuqui.setText(data.getServiceDemands());
                itemMubiao.setText(data.getServiceGoal());
            }
        }else {
            if (SPManager.getRoal()!=2){
                itemLiebiao.setVisibility(View.GONE);
                myConsultEmptyImg.setVisibility(View.VISIBLE);
                itemTishi.setVisibility(View.VISIBLE);
            }else {
                itemLiebiao.setVisibility(View.VISIBLE);
                myConsultEmptyImg.setVisibility(View.GONE);
                itemTishi.setVisibility(View.GONE);
            }
        }
    }
    //提交增加或修改的数据
    @Override
    public void MyConsulTheresTijiao(BaseResponse baseResponse) {
        ToastUtil.showToast(this,"前三天咨询初步方案提交成功");
        // The screen closes 1000 ms after the toast; nothing re-enables the submit view in this
        // path.
        new Handler().postDelayed(() -> {
            finish();
        },1000);
    }

    @Override
    public void MyConsulTheresTijiaoError() {
        // Undoes the disable done for a new plan, so the user can submit again after a failed
        // request.
        itemThreTi.setEnabled(true);
    }


    @OnClick({R.id.my_conslor_detail_back, R.id.item_thre_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.item_thre_ti:
                // The fields are checked in order, and the first one that is empty after trimming
                // stops the submit with its own toast, so only one message shows. The last two
                // checks show the same text.
                String jiben = itemJiben.getText().toString().trim();
                if (TextUtils.isEmpty(jiben)){
                    ToastUtil.showToast(this,"基本阐述不能为空");
                    return;
                }
                String suqui = itemSuqui.getText().toString().trim();
                if (TextUtils.isEmpty(suqui)){
                    ToastUtil.showToast(this,"本次服务诉求不能为空");
                    return;
                }
                String mubiao = itemMubiao.getText().toString().trim();
                if (TextUtils.isEmpty(mubiao)){
                    ToastUtil.showToast(this,"本次服务目标不能为空");
                    return;
                }
                String zongjie = itemZongjie.getText().toString().trim();
                if (TextUtils.isEmpty(zongjie)){
                    ToastUtil.showToast(this,"问题初步分析梳理总结不能为空");
                    return;
                }
                String zongjies = itemZongjies.getText().toString().trim();
                if (TextUtils.isEmpty(zongjies)){
                    ToastUtil.showToast(this,"问题初步分析梳理总结不能为空");
                    return;
                }
                // A new plan's submit stays disabled until the screen closes, or until the request fails.
                if (id == 0) {
                    itemThreTi.setEnabled(false);
                }
                // Sends the trimmed values; when id is not 0, the submit view stays enabled while
                // the request runs.
                mPresenter.MyConsultTherestijiao(id,jiben,suqui,mubiao,zongjie,zongjies,SPManager.getRoomid());
                break;
        }
    }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * One watcher per EditText; type decides which counter TextView it writes to.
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
                // Counts the untrimmed text, so 12 characters shows "12/600". The 600 is only
                // displayed and does not limit input.
                itemJianshuNum.setText(s.toString().length() + "/" +600);
            }else if (type == 2) {
                item_miaoshu_num.setText(s.toString().length() + "/" +600);
            }else if (type == 3) {
                itemMubiaoNum.setText(s.toString().length() + "/" +600);
            }else if (type == 4) {
                itemJieduanNum.setText(s.toString().length() + "/" +600);
            }  else if (type == 5) {
                itemGongjuNum.setText(s.toString().length() + "/" +600);
            }
        }
    }

}
