/*
 * Shows a healing practitioner's profile fetched by id. onCreate reads the id from the intent, 0
 * when absent, and asks the presenter to load it. The createConsueHaling callback then fills the
 * header, style, hobby, message and specialty tag sections. It hides the message and specialty
 * sections when their data is empty. Tapping the back image closes the page.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultHealingBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsulHealingPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsulHealingView;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyConsultPeopleHealingActivity extends BaseActivity<MyConsulHealingView, MyConsulHealingPresenter> implements MyConsulHealingView {


    @BindView(R.id.item_bask)
    ImageView itemBask;
    @BindView(R.id.item_vising_img)
    CircleImageView itemVisingImg;
    @BindView(R.id.item_title_name)
    TextView itemTitleName;
    @BindView(R.id.item_title_names)
    TextView itemTitleNames;
    @BindView(R.id.item_toubu)
    RelativeLayout itemToubu;
    @BindView(R.id.item_recy_shan)
    TagFlowLayout itemRecyShan;
    @BindView(R.id.item_fengge_tv)
    TextView itemFenggeTv;
    @BindView(R.id.item_jinyu_tv)
    TextView itemJinyuTv;
    @BindView(R.id.item_shanchang_ll)
    LinearLayout itemShanchangLl;
    @BindView(R.id.item_jiyu_ll)
    LinearLayout itemJiyuLl;
    @BindView(R.id.item_aihao_tv)
    TextView itemAihaoTv;

    /**
     * Id of the profile to load, passed straight to the presenter.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_people_healing);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        mPresenter = new MyConsulHealingPresenter(this, getContext());
        // The views are bound above, which matters because the callback for this request writes to
        // them.
        mPresenter.createConsueHaling(id);
    }

    /**
     * Stores source and the profile id as extras and starts the page; onCreate reads back the id.
     */
    public static void launch(Context context, String source,int id) {
        Intent starter = new Intent(context, MyConsultPeopleHealingActivity.class);
        starter.putExtra("source", source);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @OnClick(R.id.item_bask)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_bask:
                finish();
                break;
        }
    }

    @Override
    public void createConsueHaling(MyConsultHealingBean lables) {
        if (lables != null && lables.getData() != null) {
            // Joins gender, age, education, marriage and fertility with spaced bars, with marriage
            // and fertility run together. For example, values G, 30, E, M and F give "G  |  30岁  |
            // E  |  MF".
            itemTitleNames.setText(lables.getData().getGender() + "  |  " + lables.getData().getAge() + "岁  |  " + lables.getData().getEducation() + "  |  " + lables.getData().getMarriage() + lables.getData().getFertility());
            Glide.with(getContext()).load(lables.getData().getAvatar()).into(itemVisingImg);
            itemTitleName.setText("疗愈师-" + lables.getData().getName());
            // Fake bold is drawn by the paint, so the name looks bold without a bold font.
            itemTitleName.getPaint().setFakeBoldText(true);
            itemFenggeTv.setText(lables.getData().getEscortStyle());
            itemAihaoTv.setText(lables.getData().getPersonalHobby());
            // A null or empty platform message hides the whole section rather than showing a blank
            // line.
            if (!TextUtils.isEmpty(lables.getData().getPlatformMsg()))
                itemJinyuTv.setText(lables.getData().getPlatformMsg());
            else
                itemJiyuLl.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(lables.getData().getProfessionalField())) {
                String professionalField = lables.getData().getProfessionalField();
                // The comma-separated field becomes one tag per item. String.split drops trailing
                // empty strings, so an input made only of commas, such as ",,", yields no items
                // and takes the else branch that hides the section.
                String[] split = professionalField.split(",");
                if (split.length > 0) {
                    itemRecyShan.setAdapter(new TagAdapter<String>(split) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Called by the tag layout for each position; every tag inflates its
                            // own item view and sets its text.
                            View view = LayoutInflater.from(MyConsultPeopleHealingActivity.this).inflate(R.layout.item_conslor_lables, null);
                            TextView lable = (TextView) view.findViewById(R.id.tv_item_conslor_lables);
                            lable.setText(s);
                            return view;
                        }
                    });
                }else {
                    itemShanchangLl.setVisibility(View.GONE);

                }
                } else {
                    // A null or empty professional field hides the specialty section outright.
                    itemShanchangLl.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public String getPage() {
        return "";
    }
}
