/*
 * Lists satisfaction evaluations for the room id read from SPManager, and lets role values 2, 3
 * and 4 create a new one. The empty image and hint start visible. Each onResume asks the presenter
 * for the list, and MyConsultsatisfactionk fills the adapter and hides the empty state only when
 * the list has entries. The my_conslor_satisfaction_know button logs an analytics click and opens
 * CousreSatisfactionDialog, whose two option buttons request creation with 1 or 2. The creation
 * callback then shows a toast and reloads the list.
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
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsulsatisfactionAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MySatisfactionBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultSatisfactionPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultSatisfactionView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.CousreSatisfactionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

//我的历程 满意度评价
public class MyConsultSatisfactionActivity extends BaseActivity<MyConsultSatisfactionView, MyConsultSatisfactionPresenter> implements MyConsultSatisfactionView {

    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;
    @BindView(R.id.my_consusatisfaction_recycle)
    RecyclerView my_consusatisfaction_recycle;
    @BindView(R.id.my_conslor_satisfaction_know)
    TextView my_conslor_satisfaction_know;
    @BindView(R.id.my_consult_empty_img)
    ImageView my_consult_empty_img;
    @BindView(R.id.item_tishi)
    TextView itemTishi;
    /**
     * Read once in onCreate, so a later change to the stored room id is not picked up by this
     * instance.
     */
    private int roomId;
    private CousreSatisfactionDialog cousreSatisfactionDialog;
    private MyConsulsatisfactionAdapter myConsulsatisfactionAdapter;

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsultSatisfactionActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_stisfca);
        ButterKnife.bind(this);
        // The empty state is shown by default and hidden only after a non-empty list arrives.
        my_consult_empty_img.setVisibility(View.VISIBLE);
        itemTishi.setVisibility(View.VISIBLE);
        roomId = SPManager.getRoomid();
        // The presenter must exist before onResume, which uses it on the first resume as well.
        mPresenter = new MyConsultSatisfactionPresenter(this, this);
        initpage();


    }

    @Override
    public String getPage() {
        // This page name is attached to the analytics events sent by submit.
        return "myd_list";
    }

    private void initpage() {
        my_consusatisfaction_recycle.setLayoutManager(new LinearLayoutManager(this));
        myConsulsatisfactionAdapter = new MyConsulsatisfactionAdapter(this);
        my_consusatisfaction_recycle.setAdapter(myConsulsatisfactionAdapter);
        // For any other role value the button keeps its visibility from the layout.
        if (SPManager.getRoal() == 2 || SPManager.getRoal() == 3 || SPManager.getRoal() == 4) {
            my_conslor_satisfaction_know.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so it refreshes after returning from other screens.
        mPresenter.MyConsultSatisfaction(roomId);
    }

    //创建评价成功后重新查询评价
    @Override
    public void createConsultsatisfactionk(BaseResponse bean) {
        IToast.show("创建成功");
        // Re-queries so that the newly created evaluation appears in the list.
        mPresenter.MyConsultSatisfaction(roomId);

    }

    //获得评价 设置
    @Override
    public void MyConsultsatisfactionk(MySatisfactionBean bean) {
        if (bean != null && bean.getData() != null) {

            List<MySatisfactionBean.DataBean.ListBean> myConsultSatisfaction = bean.getData().getList();
            // Assumes getList is non-null. An empty list leaves the adapter and the empty-state
            // views as they were.
            if (myConsultSatisfaction.size() > 0) {
                myConsulsatisfactionAdapter.setDataList(myConsultSatisfaction);
                my_consult_empty_img.setVisibility(View.GONE);
                itemTishi.setVisibility(View.GONE);
            }

        }

    }

    private void submit(String element) {
        // Sends a "click" event carrying the given element and the page name "myd_list".
        BBAnalytics.submitEvent(this.getContext(),
                AnalyticsEvent.builder()
                        .event("click")
                        .element(element)
                        .page(getPage())
                        .create()
        );
    }

    //新建评价
    public void getdialog() {
        // The dialog is built once and reused. Its button listeners are set again on every show,
        // replacing the previous ones.
        if (cousreSatisfactionDialog == null) {
            cousreSatisfactionDialog = new CousreSatisfactionDialog(this);
        }
        cousreSatisfactionDialog.show();
        cousreSatisfactionDialog.getTv_dialog_quxiao().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cousreSatisfactionDialog.dismiss();
            }
        });
        cousreSatisfactionDialog.getTv_dialog_jieduan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's jieduan button passes 1 and its jieshu button passes 2. The dialog
                // closes as soon as the request is sent, whatever the outcome.
                mPresenter.createConsultSatisfaction(roomId, 1);
                cousreSatisfactionDialog.dismiss();
            }
        });
        cousreSatisfactionDialog.getTv_dialog_jieshu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.createConsultSatisfaction(roomId, 2);
                cousreSatisfactionDialog.dismiss();
            }
        });

    }

    @OnClick({R.id.my_conslor_detail_back, R.id.my_conslor_satisfaction_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_conslor_satisfaction_know:
                // The analytics event is logged before the dialog opens. This is the last case, so
                // the missing break causes no fall-through.
                submit("myd_list_yqpl");
                //新建评价
                getdialog();


        }
    }


}
