/*
 * Lists the members of the current consult room. onCreate reads the room id saved in SPManager and
 * asks MyConsultDetailPresenter for the room's details. The presenter returns the member list
 * through MyConsultDetail, which passes it to the adapter that initpage attached to the
 * RecyclerView. Tapping back logs a click event and closes the screen.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsulMemberAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultDetailPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDetailView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

public class MyConsuMemberActivity extends BaseActivity<MyConsultDetailView, MyConsultDetailPresenter> implements MyConsultDetailView {

    @BindView(R.id.my_conslor_detail_back)
    TextView my_conslor_detail_back;
    @BindView(R.id.my_member_recycle)
    RecyclerView my_member_recycle;
    /**
     * Read once in onCreate; later changes in SPManager are not seen by this screen.
     */
    private int roomId;
    private MyConsulMemberAdapter myConsulMemberAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_member);
        ButterKnife.bind(this);
        roomId = SPManager.getRoomid();
        // The presenter is built here with this activity as its view, before the detail request
        // below.
        mPresenter=new MyConsultDetailPresenter(this,getContext());
        //获取详细信息
        mPresenter.getConsultDetail(roomId);
        initpage();
    }

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsuMemberActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return "zx_mem_list";
    }
    @Override
    public void MyConsultDetail(MyConsultMemberlBean bean) {
        List<MyConsultMemberlBean.DataBean> data = bean.getData();
        myConsulMemberAdapter.setList(data);

    }

    private void initpage() {
        my_member_recycle.setLayoutManager(new LinearLayoutManager(this));
        myConsulMemberAdapter = new MyConsulMemberAdapter(this);
        my_member_recycle.setAdapter(myConsulMemberAdapter);
    }
    private void submit(String element) {
        // Sends a click event for the given element, tagged with page zx_list.
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder().event("click").element(element).page("zx_list").create());
    }

    @Override
    public void MyConsultDetails(MyConsultDetailsBean bean) {

    }

    @OnClick(R.id.my_conslor_detail_back)
    public void onViewClicked(View view) {
        // Only the back id is bound to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                // The cancel event is logged before the screen closes.
                submit("zx_mem_list_cancel");
                finish();
                break;
        }
    }
}
