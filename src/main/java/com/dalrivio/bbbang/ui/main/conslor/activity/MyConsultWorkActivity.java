/*
 * Lists a room's work items through MyConsultWorkAdapter. For role values 4 and 2 it also shows a
 * create button, which logs a click event and opens MyConsultNewWorkActivity. The presenter is
 * created on the first onResume and asks for the list on every resume, so items added on the
 * create screen show up on return. MyConsulWorktList shows or hides the empty image depending on
 * the list size.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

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
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultWorkAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultWorkPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultWorkView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class MyConsultWorkActivity extends BaseActivity<MyConsultWorkView, MyConsultWorkPresenter> implements MyConsultWorkView {


    @BindView(R.id.my_conslor_work_back)
    ImageView myConslorWorkBack;
    @BindView(R.id.my_conslor_work_newcreate)
    TextView myConslorWorkNewcreate;

    @BindView(R.id.consult_work_recycleview)
    RecyclerView consultWorkRecycleview;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    MyConsultWorkAdapter adapter;
    private int roomId;
    private int roal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_work);
        ButterKnife.bind(this);
        initPage();
    }

    private void initPage() {
        // The empty image shows until a result with at least one item hides it.
        myConsultEmptyImg.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        consultWorkRecycleview.setLayoutManager(linearLayoutManager1);
        adapter = new MyConsultWorkAdapter();
        consultWorkRecycleview.setAdapter(adapter);
        roal = SPManager.getRoal();
        roomId = SPManager.getRoomid();
        // Only these two roles see the create button, so no other role reaches the newcreate
        // branch of onViewClicked.
        if (roal == 4 || roal == 2){
            myConslorWorkNewcreate.setVisibility(View.VISIBLE);
        }else {
            myConslorWorkNewcreate.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Creates the presenter only once, even though this runs on every resume.
        if (mPresenter == null) {
            mPresenter = new MyConsultWorkPresenter(this, getContext());
        }
        // Uses the room id read in initPage, which runs in onCreate before the first resume.
        mPresenter.getConsultWorkList(roomId);
    }

    public static void launch(Context context,String source) {
        Intent intent = new Intent(context, MyConsultWorkActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }

    @Override
    public void MyConsulWorktList(MyConsultWorkBean myConsultWorkBean) {
        // A null result changes nothing, so whatever the adapter already shows stays on
        // screen.
        if (myConsultWorkBean != null && myConsultWorkBean.getData() != null && myConsultWorkBean.getData().getList() != null && myConsultWorkBean.getData().getList().size() > 0) {
            myConsultEmptyImg.setVisibility(View.GONE);
            adapter.setList(myConsultWorkBean.getData().getList(),roal);
        } else if (myConsultWorkBean != null && myConsultWorkBean.getData() != null && myConsultWorkBean.getData().getList() != null) {
            myConsultEmptyImg.setVisibility(View.VISIBLE);
            adapter.setList(myConsultWorkBean.getData().getList(),roal);
        }
    }

//            埋点
    private void submit(String item){
        // Logs a "click" event with the given element name, tagged with the page name "sj_work".
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(item)
                .page(getPage())
                .create());
    }

    @OnClick({R.id.my_conslor_work_back, R.id.my_conslor_work_newcreate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_work_back:
                finish();
                break;
            case R.id.my_conslor_work_newcreate:
                // The event is logged before the new screen opens.
                submit("sj_work_new_work");
                // Passes this page's name as the source, along with the room id.
                MyConsultNewWorkActivity.launch(getContext(),getPage(),roomId);
                break;
        }
    }

    @Override
    public String getPage() {
        return "sj_work";
    }
}
