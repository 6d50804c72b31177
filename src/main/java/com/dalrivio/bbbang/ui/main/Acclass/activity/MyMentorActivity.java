/*
 * Shows a list of mentors. onCreate binds the views and calls init, which builds
 * MyMentorPresenter, requests the data and attaches MyMentorAdapter to a RecyclerView that does
 * not scroll. The MyMentorView callback getMentor receives the response, hands the list to the
 * adapter and hides the placeholder image. That placeholder is made visible at start and stays
 * visible until a usable response arrives. Taps on the back and share views reach onClick through
 * ButterKnife.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyMentorAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyMentorListBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyMentorPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyMentorView;

import java.util.List;

public class MyMentorActivity extends BaseActivity<MyMentorView, MyMentorPresenter> implements MyMentorView {
    @BindView(R.id.psy_recycleview)
    RecyclerView psyRecycleview;
    @BindView(R.id.psy_empty_img)
    ImageView psyEmptyImg;
    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    MyMentorAdapter adaptre;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.my_share)
    ImageView myShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isShowPassDialog is set before super.onCreate, so the value is already in place when the
        // base class's onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_problem);
        // ButterKnife.bind must follow setContentView, because it looks views up in the layout
        // just set, and init needs those fields filled.
        ButterKnife.bind(this);
        init();


    }

    private void init() {
        myConsultDetailTitle.setText("暖心社导师团队");
        mPresenter = new MyMentorPresenter(this, getContext());
        // The presenter is created here, not by the base class, and is asked to load mentors
        // straight away.
        mPresenter.getMyMentor();
        psyEmptyImg.setVisibility(View.VISIBLE);
        adaptre = new MyMentorAdapter(getContext());
        // Vertical scrolling is switched off, so the RecyclerView itself never scrolls its rows.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        psyRecycleview.setLayoutManager(manager);
        psyRecycleview.setAdapter(adaptre);
    }

    /**
     * Starts this screen with source stored as an intent extra; this class does not read the extra
     * back.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyMentorActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    @Override
    public void getMentor(MyPsyMentorListBean response) {
        // A null response or null data leaves the list unchanged and the placeholder visible. Any
        // non-null list, even an empty one, is shown and hides the placeholder.
        if(response!=null&&response.getData()!=null){
            List<MyPsyMentorListBean.DataBean> data = response.getData();
            adaptre.setList(data);
            psyEmptyImg.setVisibility(View.GONE);
        }
    }


    @Override
    public String getPage() {
        // Returns null, and that is the page value passed to share.
        return null;
    }

    @OnClick({R.id.my_conslor_detail_back, R.id.my_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_share:
                // Shares a fixed title, image, description and web page. The numeric and
                // empty-string arguments are passed to BaseActivity.share unchanged.
                share(myShare,  5, 0,
                        "暖心社导师团队",
                        "http://ff.app-host.example/20210224142727_989c8286e23ea8b7c6527815391af00a192b158c.png",
                        "暖心社导师团队",
                        "https://h5web.app-host.example/bang/psyTutorList", getPage(), "", 0);
                break;

        }
    }

}
