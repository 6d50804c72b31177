/*
 * Shows a room's consultation time table as a progress bar of used against total sessions, above a
 * list drawn by MyConsultTimeAdapter. initPage reads the room id and role from SPManager once.
 * onResume asks the presenter for the table on every resume, so coming back to the screen
 * refreshes it. MyConsultTime either fills the progress row and list or shows the empty image.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultTimeAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultTimePresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultTimeView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

public class MyConsultTimeActivity extends BaseActivity<MyConsultTimeView, MyConsultTimePresenter> implements MyConsultTimeView {


    @BindView(R.id.my_consult_time_progress)
    ProgressBar myConsultTimeProgress;
    @BindView(R.id.my_consult_time_progress_tv)
    TextView myConsultTimeProgressTv;
    @BindView(R.id.my_consult_time_recycle)
    RecyclerView myConsultTimeRecycle;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    MyConsultTimeAdapter adapter;
    @BindView(R.id.progress_line)
    LinearLayout progress_line;
    /**
     * Read once in initPage, so changes to the stored values while this screen is open are not
     * picked up.
     */
    private int roomId;
    private int roal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("时间表", R.layout.activity_my_consult_time);
        ButterKnife.bind(this);

        initPage();
    }

    private void initPage() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myConsultTimeRecycle.setLayoutManager(linearLayoutManager);
        adapter = new MyConsultTimeAdapter();
        myConsultTimeRecycle.setAdapter(adapter);
        // Created during onCreate, so it is ready before the first onResume uses it.
        mPresenter = new MyConsultTimePresenter(this, getContext());
        roomId = SPManager.getRoomid();
        roal = SPManager.getRoal();
    }

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsultTimeActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume as well as on each return to the screen.
        mPresenter.getConsultTime(roomId);
    }

    //    查询时间表页面
    @Override
    public void MyConsultTime(MyConsultTimeBean myConsultTimeBean) {
        if (myConsultTimeBean != null && myConsultTimeBean.getData() != null) {
            myConsultEmptyImg.setVisibility(View.GONE);
            progress_line.setVisibility(View.VISIBLE);
//            对进度条进行赋值

            myConsultTimeProgress.setMax(myConsultTimeBean.getData().getAllTimes());
            myConsultTimeProgress.setProgress(myConsultTimeBean.getData().getHasTimes());
            myConsultTimeProgressTv.setText(myConsultTimeBean.getData().getHasTimes()+ "/" + myConsultTimeBean.getData().getAllTimes() + "次");
            // Becomes true if any entry has applicant role 2; the loop does not stop early, but
            // the result is the same.
            boolean is_you_true= false;
            if (myConsultTimeBean.getData().getList() != null && myConsultTimeBean.getData().getList().size() > 0) {
//                判断是否有申请人角色为2的记录
                List<MyConsultTimeBean.DataBean.ListBean> list1 = myConsultTimeBean.getData().getList();
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getApplicantRole()==2){
                        is_you_true = true;
                    }
                }
            }
            // When the list is null or empty, the flag passed here stays false.
            adapter.setList(myConsultTimeBean.getData().getList(), roal,myConsultTimeBean.getData().getLeaveNum(),roomId,is_you_true);
        } else {
            // The adapter is not updated here, so rows from an earlier load stay in the list.
            myConsultEmptyImg.setVisibility(View.VISIBLE);
            progress_line.setVisibility(View.GONE);
        }

    }


    @Override
    public String getPage() {
        return "time_table";
    }
}
