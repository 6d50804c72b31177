/*
 * Shows one consultation homework task: the question text with an optional image grid and, when
 * the status is not 0, the answer text with its own image grid. launch passes taskId and roal as
 * extras. init reads them, sets the first visibility of the do-work button and asks the presenter
 * to load the task. The result comes back through MyConsulWorktDetail, which fills the views and
 * can change the button. Tapping the button logs an analytics click, opens MyConsultDoWorkActivity
 * and closes this screen.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultWorkDetailAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultWorkDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultWorkDetailPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultWorkDetailView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class MyConsultWorkDetailActivity extends BaseActivity<MyConsultWorkDetailView, MyConsultWorkDetailPresenter> implements MyConsultWorkDetailView {

    MyConsultWorkDetailAdapter adapter;
    MyConsultWorkDetailAdapter ansowadapter;
    private int taskId;
    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_content)
    TextView questionContent;
    @BindView(R.id.question_recycleview)
    RecyclerView questionRecycleview;
    @BindView(R.id.dowork_tv)
    TextView doworkTv;
    @BindView(R.id.answer_content)
    TextView answerContent;
    @BindView(R.id.answer_recycleview)
    RecyclerView answerRecycleview;
    @BindView(R.id.answer_line)
    LinearLayout answerLine;
    private int roal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("作业详情", R.layout.activity_my_consult_work_detail);
        // Binding needs the layout from setContentWithTitle, and init uses doworkTv straight
        // after, so this order must hold.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        // A missing extra defaults to 0, and a taskId of 0 is still sent to the presenter.
        taskId = getIntent().getIntExtra("taskId", 0);
        roal = getIntent().getIntExtra("roal", 0);
        // A roal of 1 shows the button before any data arrives. Any other value hides it until the
        // response is handled.
        if (roal == 1) {
            doworkTv.setVisibility(View.VISIBLE);
        } else {
            doworkTv.setVisibility(View.GONE);

        }
        mPresenter = new MyConsultWorkDetailPresenter(this, getContext());
        mPresenter.getConsultWorkDetail(taskId);
    }

    /**
     * Pass roal 1 to show the do-work button at once, for example when the caller is the one who
     * answers.
     */
    public static void launch(Context context, String source, int taskId, int roal) {
        Intent intent = new Intent(context, MyConsultWorkDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("taskId", taskId);
        intent.putExtra("roal", roal);
        context.startActivity(intent);

    }

    @Override
    public void MyConsulWorktDetail(MyConsultWorkDetailBean detailBean) {
        // A null bean or null data returns early and leaves the views and taskId as init set them.
        if (detailBean == null) {
            return;
        }
        if (detailBean.getData() == null) {
            return;
        }

        // From here on the click handler and the analytics event use this id from the response in
        // place of the intent extra.
        taskId = detailBean.getData().getTaskId();
        questionTitle.setText(detailBean.getData().getQuestion());
        questionContent.setText(detailBean.getData().getQuestionText());
        // The grid is built only when there is at least one image. With three columns, five images
        // fill two rows, 3 then 2. With no images the RecyclerView gets no adapter.
        if (detailBean.getData().getQuestionImg() != null && detailBean.getData().getQuestionImg().size() > 0) {
            adapter = new MyConsultWorkDetailAdapter(getContext());
            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            questionRecycleview.setLayoutManager(manager);
            questionRecycleview.setAdapter(adapter);
            adapter.setList(detailBean.getData().getQuestionImg());
        }


        // Status 0 hides the answer block and shows the button when answerUserId equals the stored
        // uid. Nothing in this branch hides the button, so a button shown for roal 1 stays shown.
        // Any other status shows the answer and always hides the button, whatever roal was.
        if (detailBean.getData().getStatus() == 0) {
            answerLine.setVisibility(View.GONE);
            if (detailBean.getData().getAnswerUserId() == SPManager.getUid()) {
                doworkTv.setVisibility(View.VISIBLE);
            }

        } else {
            answerLine.setVisibility(View.VISIBLE);
            doworkTv.setVisibility(View.GONE);
            answerContent.setText(detailBean.getData().getAnswerText());
            if (detailBean.getData().getAnswerImg() != null && detailBean.getData().getAnswerImg().size() > 0) {
                ansowadapter = new MyConsultWorkDetailAdapter(getContext());
                GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                answerRecycleview.setLayoutManager(manager);
                answerRecycleview.setAdapter(ansowadapter);
                ansowadapter.setList(detailBean.getData().getAnswerImg());
            }
        }
    }

    @OnClick(R.id.dowork_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dowork_tv:
                // The event is sent before launch and finish, so it carries the taskId current at
                // the time of the tap.
                submit("do_work");
                MyConsultDoWorkActivity.launch(getContext(), getPage(), taskId);
                // Closing this screen means going back from the do-work screen does not return to
                // this detail.
                finish();
                break;
        }
    }

    @Override
    public String getPage() {
        return "work_dtl";
    }


    private void submit(String element) {

        // work_id is sent as a string. Before the detail arrives it is the taskId extra.
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder().event("click").element(element).page(getPage()).addParameter("work_id", "" + taskId).create());
    }

}
