/*
 * Shows the study-report screen. After the titled layout is set and the views are bound, initPage
 * attaches an empty vertical adapter and requests the report once through
 * MainSubscribe.getStudyReportData. A response with at least one item hides the empty-state image
 * and hands the list to the adapter. A null or empty response changes nothing, and a failed
 * request is only logged. In both cases the empty image keeps whatever visibility the layout gives
 * it.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.MineStudyReportBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.user.adapter.StudyReportAdapter;
import com.dalrivio.bbbang.utils.ILog;

/**
 * 个人中心 -- 学习报告页面
 */

public class MineStudyReportActivity extends BaseActivity {

    @BindView(R.id.study_report_recyc)
    RecyclerView studyRecyc;
    @BindView(R.id.study_report_empty)
    ImageView studyReportEmpty;

    private StudyReportAdapter studyReportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithTitle("学习报告",R.layout.activity_mine_study_report);
        // Binding must follow setContentWithTitle, since the views it looks up live in that
        // layout.
        ButterKnife.bind(this);

        initPage();
    }

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MineStudyReportActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void initPage(){

        studyRecyc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        // The adapter starts empty; setStudyList in the callback below is the only place it
        // receives data.
        studyReportAdapter = new StudyReportAdapter();
        studyRecyc.setAdapter(studyReportAdapter);

        getStudyReportData();
    }

    private void getStudyReportData(){
        MainSubscribe.getStudyReportData(getContext(), new OnSuccessAndFaultListener<MineStudyReportBean>() {
            @Override
            public void onSuccess(MineStudyReportBean mineStudyReportBean) {
                // A null bean, null data or a zero-size list all skip the update, leaving the list
                // empty and the empty image untouched.
                if (mineStudyReportBean != null && mineStudyReportBean.getData() != null && mineStudyReportBean.getData().size() > 0){
                    studyReportEmpty.setVisibility(View.GONE);
                    studyReportAdapter.setStudyList(mineStudyReportBean.getData());
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Failure only writes a log line with the message. The screen is not changed and
                // the request is not repeated.
                ILog.d("MineStudyReportActivity--error--" + errorMsg);
            }
        });
    }

    @Override
    public String getPage() {
        return "mine_study_report_activity";
    }
}
