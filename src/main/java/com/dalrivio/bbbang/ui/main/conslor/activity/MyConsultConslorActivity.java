/*
 * Shows one counselor's profile. onCreate binds the views, and initPage sets up a non-scrolling
 * list for training history and asks the presenter for the profile of the userId extra.
 * conslorInfo then fills the page when the result arrives. That callback does nothing unless the
 * response, its data and the name are all present; after that, each optional section is filled or
 * hidden depending on whether its text is empty. Training history arrives as a JSON string that
 * Gson parses into a list for the adapter, and the professional field arrives as a comma-separated
 * string shown as tags.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.ConsultConslorTrainAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConslorTrainExperienceBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConslorInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConslorInfoPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConslorInfoView;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class MyConsultConslorActivity extends BaseActivity<MyConslorInfoView, MyConslorInfoPresenter> implements MyConslorInfoView {


    @BindView(R.id.conslor_back)
    ImageView conslorBack;
    @BindView(R.id.conslor_avatar)
    CircleImageView conslorAvatar;
    @BindView(R.id.conslor_name)
    TextView conslorName;
    @BindView(R.id.conslor_experinese)
    TextView conslorExperinese;
    @BindView(R.id.conslor_info_education_tx)
    TextView conslorInfoEducationTx;
    @BindView(R.id.conslor_info_jobbg_tx)
    TextView conslorInfoJobbgTx;
    @BindView(R.id.consulor_major_tx)
    TextView consulorMajorTx;
    @BindView(R.id.consult_conslor_tag)
    TagFlowLayout consultConslorTag;
    @BindView(R.id.consulor_style_tx)
    TextView consulorStyleTx;
    @BindView(R.id.consulor_msg_tx)
    TextView consulorMsgTx;
    @BindView(R.id.consulor_train_recycle)
    RecyclerView consulorTrainRecycle;
    @BindView(R.id.consulor_recommend_tx)
    TextView consulorRecommendTx;
    @BindView(R.id.consulor_experience_relate)
    RelativeLayout consulorExperienceRelate;
    @BindView(R.id.consulor_train_relate)
    RelativeLayout consulorTrainRelate;
    @BindView(R.id.consulor_recommend_relaote)
    RelativeLayout consulorRecommendRelaote;
    @BindView(R.id.conslor_info_education_relate)
    RelativeLayout conslorInfoEducationRelate;
    private ConsultConslorTrainAdapter conslorTrainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_conslor);
        ButterKnife.bind(this);
        initPage();
    }

    private void initPage(){
        conslorTrainAdapter = new ConsultConslorTrainAdapter();
        // Vertical scrolling is turned off, so the training list does not scroll on its own inside
        // the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        consulorTrainRecycle.setLayoutManager(linearLayoutManager);
        consulorTrainRecycle.setAdapter(conslorTrainAdapter);

        // A missing userId extra falls back to 0, and that id is still sent to the presenter.
        mPresenter = new MyConslorInfoPresenter(this);
        mPresenter.getConslorInfo(getIntent().getIntExtra("userId",0));
    }

    /**
     * Puts source and userId in the intent as extras; initPage reads userId back.
     */
    public static void lunch(Context context,String source,int userId){
        Intent intent = new Intent(context,MyConsultConslorActivity.class);
        intent.putExtra("source",source);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return null;
    }

    @Override
    public void conslorInfo(MyConsultConslorInfoBean tx) {
       // The name gates the whole page. A response with a null or empty name leaves every view as
       // laid out, including sections that would otherwise be hidden.
       if(tx!=null&&tx.getData()!=null&&!TextUtils.isEmpty(tx.getData().getName())){
           conslorName.setText(tx.getData().getName());
           Glide.with(getContext()).load(tx.getData().getAvatar()).into(conslorAvatar);
           // Grade 1 selects the gold counselor heading and any other value selects the silver
           // one. Both headings also show working years and total service hours, for example 3 and
           // 120.
           if(tx.getData().getGrade()==1){
               conslorExperinese.setText("彬彬帮金牌咨询师 | "+tx.getData().getWorkingYears()+"年从业经验 | "+tx.getData().getServerTotalTime()+"服务时长(小时)");
           }else {
               conslorExperinese.setText("彬彬帮银牌咨询师 | "+tx.getData().getWorkingYears()+"年从业经验 | "+tx.getData().getServerTotalTime()+"服务时长(小时)");
           }
           consulorMajorTx.setText(tx.getData().getQualification());
           consulorStyleTx.setText(tx.getData().getConsultingStyle());
           consulorMsgTx.setText(tx.getData().getMessage());
           //训练经历
           if(!TextUtils.isEmpty(tx.getData().getTrainingExperience())){
               // The text must be a JSON array of objects matching MyConslorTrainExperienceBean.
               // Malformed text makes fromJson throw, and nothing here catches that.
               Gson gson = new Gson();
               List<MyConslorTrainExperienceBean> beans = gson.fromJson(tx.getData().getTrainingExperience(),new TypeToken<List<MyConslorTrainExperienceBean>>(){}.getType());
               conslorTrainAdapter.bind(beans);
           }else {
               // Hides the whole training block, not just the list, when there is no history text.
               consulorTrainRelate.setVisibility(View.GONE);
           }
           //工作经历
           if(!TextUtils.isEmpty(tx.getData().getHoldapost())){
               conslorInfoJobbgTx.setText(tx.getData().getHoldapost());
           }else {
                consulorExperienceRelate.setVisibility(View.GONE);
           }
           //标签
           String professionalField = tx.getData().getProfessionalField();
           // A null field gives an empty array, so no tag adapter is set. For example, "a,b" gives
           // two tags, and "a,b," also gives two because split drops trailing empty strings.
           String [] tags = professionalField == null ? new String[0] : professionalField.split(",");
            // split returns at least one element, so this branch runs whenever a value is present.
            if(tags.length>0){

                consultConslorTag.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Each tag inflates a fresh label layout with no parent, which leaves
                        // placement to the flow layout.
                        View tag =  LayoutInflater.from(MyConsultConslorActivity.this).inflate(R.layout.item_conslor_lables,null);
                        TextView textView = tag.findViewById(R.id.tv_item_conslor_lables);
                        textView.setText(s);
                        return tag;
                    }
                });
            }
           //推荐理由
           if(!TextUtils.isEmpty(tx.getData().getPlatformMsg())){
               consulorRecommendTx.setText(tx.getData().getPlatformMsg());
           }else {
               consulorRecommendRelaote.setVisibility(View.GONE);
           }
           //学历
           if(!TextUtils.isEmpty(tx.getData().getEducation())){
               conslorInfoEducationTx.setText(tx.getData().getEducation());
           }else {
               conslorInfoEducationRelate.setVisibility(View.GONE);
           }

       }
    }
    /**
     * Builds a dialog from a custom layout whose single button only cancels it.
     */
    private void showConslorAgreeDialog() {

        AlertDialog.Builder mTipBuilder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_conslor_agree_dialog,null);
        mTipBuilder.setView(view);

        TextView mTitleTx = view.findViewById(R.id.conslor_agree_ok);

        // Declared final so the click listener below can close this same dialog.
        final AlertDialog mShareDialog = mTipBuilder.create();
        mShareDialog.show();

        mTitleTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.cancel();
            }
        });

    }

    @OnClick(R.id.conslor_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.conslor_back:
                finish();
                break;
        }
    }
}
