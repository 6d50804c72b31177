/*
 * Shows the profile of one past outstanding student, fetched by id. onCreate binds the layout,
 * reads the id from the launching intent and has a MySeniorPresenter request the record.
 * getSenior, the MySeniorView callback, fills in the name, its uppercased pinyin, the job tag and
 * up to four optional text sections. The cover URL kept from that record is reused by the share
 * button, together with a link built from the same id.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyExperListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MySeniorPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MySeniorView;
import com.dalrivio.bbbang.utils.PinyinUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class MySeniorActivity extends BaseActivity<MySeniorView, MySeniorPresenter> implements MySeniorView {
    /**
     * Student id from the intent extra "id", or 0 when the extra is absent. The same value goes to
     * the presenter and into the share link.
     */
    private int id;
    @BindView(R.id.psy_empty_img)
    ImageView psyEmptyImg;
    @BindView(R.id.my_senior_name)
    TextView mySeniorName;
    @BindView(R.id.my_senior_desc)
    TextView mySeniorDesc;
    @BindView(R.id.item_personalExperience)
    TextView itemPersonalExperience;
    @BindView(R.id.item_message)
    TextView itemMessage;
    @BindView(R.id.psychol_shancang)
    RelativeLayout psychol_shancang;
    @BindView(R.id.psychol_views)
    RelativeLayout psychol_views;
    @BindView(R.id.psychol_view)
    RelativeLayout psychol_view;
    @BindView(R.id.psychol_style)
    RelativeLayout psychol_style;
    @BindView(R.id.item_recyler_expertise)
    RecyclerView item_recyler_expertise;
    @BindView(R.id.my_senior_yingwen)
    TextView my_senior_yingwen;
    @BindView(R.id.item_styles)
    TextView itemstyles;
    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.my_share)
    ImageView myShare;
    @BindView(R.id.item_styles1)
    LinearLayout item_styles1;
    @BindView(R.id.item_recyler_expertise1)
    LinearLayout item_recyler_expertise1;
    @BindView(R.id.item_recyler_expertise2)
    TextView item_recyler_expertise2;
    @BindView(R.id.item_personalExperience1)
    LinearLayout item_personalExperience1;
    @BindView(R.id.item_message1)
    LinearLayout item_message1;
    /**
     * Cover image URL from the last record passed to getSenior. It stays null until then, so a
     * share before the data arrives passes null as the image.
     */
    private String cover;
    private PsyExperListAdapter adaptre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the inherited flag already holds false while the base
        // class runs its own onCreate.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_senior);
        // Must follow setContentView, because binding looks up the @BindView ids in the window and
        // they exist only once the layout is inflated.
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", 0);
        init();
    }

    private void init() {
        // The request is sent at once. The placeholder image is shown and the title set without
        // waiting for the response.
        mPresenter = new MySeniorPresenter(this, getContext());
        mPresenter.getMySenior(id);
        psyEmptyImg.setVisibility(View.VISIBLE);
        myConsultDetailTitle.setText("往期优秀学员");
    }

    @Override
    public String getPage() {
        return null;
    }

    @OnClick({R.id.my_conslor_detail_back, R.id.my_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_share:
                // Share link for this student: for example, id 42 gives the query id=42. The
                // cover, and the null from getPage, are passed straight to the inherited share
                // helper.
                String url = "https://h5.app.example/psyStudentDetail?id="+id;
                share(myShare,5,0,"示例平台情感疗愈师从业班往期优秀学员分享",cover,"从小白到情感专家，完美实现人生逆袭",url,getPage(),"",0);
                break;
        }
    }

    /**
     * Starts the screen with the given student id and source tag. onCreate reads back only "id".
     */
    public static void lunch(Context context, int id, String source) {
        Intent intent = new Intent(context, MySeniorActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Joins the labels with a newline between entries and none after the last. For example, [a, b,
     * c] gives "a\nb\nc", and a null or empty list gives an empty string.
     */
    private String getStudentLab(List<String> data) {
        String stutdentlabel = "";
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (i == data.size() - 1) {
                    stutdentlabel += data.get(i);
                } else {
                    stutdentlabel += data.get(i) + "\n";
                }
            }

        }
        return stutdentlabel;
    }

    @Override
    public void getSenior(MyPsySeniorBean myPsySeniorBean) {
        // A null bean or null data leaves the screen untouched, so the placeholder and the empty
        // text fields stay as they are.
        if (myPsySeniorBean != null && myPsySeniorBean.getData() != null) {
            MyPsySeniorBean.DataBean data = myPsySeniorBean.getData();
            cover=data.getCover();
            Glide.with(getContext()).load(data.getCover()).into(psyEmptyImg);
            mySeniorName.setText(data.getNickname());
            // The nickname converted to pinyin and uppercased fills the second name line.
            String py = PinyinUtil.getInstance().convertAll(data.getNickname());//将姓名转成拼音
            my_senior_yingwen.setText(py.toUpperCase());
            mySeniorDesc.setText(data.getJobTag());
            // Each optional section, both its container and its inner row, is made visible only
            // when its text is non-empty. Nothing here hides a section again, so a later call with
            // an empty field leaves an earlier section showing.
            if (!TextUtils.isEmpty(data.getPersonalExperience())) {
                psychol_view.setVisibility(View.VISIBLE);
                item_personalExperience1.setVisibility(View.VISIBLE);
                itemPersonalExperience.setText(data.getPersonalExperience());//个人经历
            }
            if (!TextUtils.isEmpty(data.getMessage())) {
                psychol_views.setVisibility(View.VISIBLE);
                item_message1.setVisibility(View.VISIBLE);
                itemMessage.setText(data.getMessage());//寄语
            }
            if (!TextUtils.isEmpty(data.getStyle())) {
                psychol_style.setVisibility(View.VISIBLE);
                item_styles1.setVisibility(View.VISIBLE);
                itemstyles.setText(data.getStyle());//风格
            }
            if (!TextUtils.isEmpty(data.getExpertise())) {
                psychol_shancang.setVisibility(View.VISIBLE);
                item_recyler_expertise1.setVisibility(View.VISIBLE);
                item_recyler_expertise2.setText(data.getExpertise());//擅长
            }
        }
    }
}
