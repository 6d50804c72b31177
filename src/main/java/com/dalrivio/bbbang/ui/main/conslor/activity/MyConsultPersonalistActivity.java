/*
 * Shows the current user's consult summary and a list of other summaries for the room id held in
 * SPManager. onCreate sets the layout, binds the views and builds the adapter and presenter in
 * initpage. onResume then asks the presenter for the data, so the request repeats whenever the
 * screen returns to the front. The presenter answers through queryPersonalist, which fills the
 * header, chooses between the edit and create entries, and hands the other entries to the adapter.
 * Tapping either entry opens MyConsultPersonalityActivity, with the stored id or with 0.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultPersontlistAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPerdonlistBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsuPersonlistPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultPersonalistView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

/**
 * 我的咨询总结
 */
public class MyConsultPersonalistActivity extends BaseActivity<MyConsultPersonalistView, MyConsuPersonlistPresenter> implements MyConsultPersonalistView {


    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.my_consult_name)
    TextView myConsultName;
    @BindView(R.id.my_conslor_desc)
    TextView myConslorDesc;
    @BindView(R.id.my_conslor_date)
    TextView myConslorDate;
    @BindView(R.id.item_telet)
    LinearLayout itemTelet;
    @BindView(R.id.summary_recyler)
    RecyclerView summaryRecyler;
    @BindView(R.id.item_qita)
    TextView itemQita;
    @BindView(R.id.item_chuang)
    TextView itemChuang;
    /**
     * Id of the current user's summary from the last response; it stays 0 until queryPersonalist
     * has run, so an early tap on itemTelet also passes 0.
     */
    private int id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already false while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView( R.layout.activity_my_personlist);
        ButterKnife.bind(this);
        initpage();
    }
    public static void launch(Context context, String source) {
        final Intent intent = new Intent(context, MyConsultPersonalistActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void initpage() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        summaryRecyler.setLayoutManager(linearLayoutManager);
        myConsultPersontlistAdapter =new MyConsultPersontlistAdapter(this);
        summaryRecyler.setAdapter(myConsultPersontlistAdapter);
        // The presenter is created here in onCreate, which Android runs before onResume uses it.
        mPresenter = new MyConsuPersonlistPresenter(this, this);

        }
    private MyConsultPersontlistAdapter myConsultPersontlistAdapter;


    @Override
    public void queryPersonalist(MyConsultPerdonlistBean myConsultPerdonlistBean) {
        if (myConsultPerdonlistBean.getData() != null){
            MyConsultPerdonlistBean.DataBean data = myConsultPerdonlistBean.getData();
            // getMe() must be non-null whenever getData() is, because its id, note and date are
            // read without checks.
            id = data.getMe().getId();
            if (data.getMe().getPointsToNoteWhenForecasting() != null) {
                myConslorDesc.setText(data.getMe().getPointsToNoteWhenForecasting());
            }
            // Only the first ten characters of the date string are shown; a string shorter than
            // ten characters makes substring throw.
            myConslorDate.setText("总结时间："+data.getMe().getDate().substring(0,10));
            List<MyConsultPerdonlistBean.DataBean.OtherBean> other = data.getOther();
            // Exactly one of itemTelet and itemChuang ends up visible: a present note selects
            // itemTelet, a null note selects itemChuang.
            if (data.getMe().getPointsToNoteWhenForecasting() != null){
                itemChuang.setVisibility(View.GONE);
                itemTelet.setVisibility(View.VISIBLE);
            }else {
                itemTelet.setVisibility(View.GONE);
                itemChuang.setVisibility(View.VISIBLE);
            }
            // getOther() must not be null. With an empty list the adapter is not updated, so rows
            // from an earlier response stay in place while the itemQita label is hidden.
            if (other.size() > 0){
                myConsultPersontlistAdapter.setList(other);
                itemQita.setVisibility(View.VISIBLE);
            }else {
                itemQita.setVisibility(View.GONE);
            }
        }
        }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is requested again on each resume, so returning from
        // MyConsultPersonalityActivity refreshes the summary.
        mPresenter.MyConsultPersonalist(SPManager.getRoomid());
        }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * itemTelet passes the stored summary id and itemChuang passes 0; both pass the null value
     * from getPage as the source.
     */
    @OnClick({R.id.my_conslor_detail_back, R.id.item_telet,R.id.item_chuang})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.item_telet:
                MyConsultPersonalityActivity.launch(getContext(),getPage(),id,0);
                break;
            case R.id.item_chuang:
                MyConsultPersonalityActivity.launch(getContext(),getPage(),0,0);
                break;


        }
    }
}
