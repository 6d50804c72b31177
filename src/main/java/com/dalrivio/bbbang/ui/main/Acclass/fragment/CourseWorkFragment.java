/*
 * Shows the homework for one course in a package and routes the action button to submitting or
 * viewing it. initView restores the package and course ids from the arguments and calls
 * getNetDate, which asks the presenter for the task. The presenter answers through
 * getMyPsyCourseTask. That callback fills the views, sets the state label and button, caches the
 * status, saves the task id to SPManager and only then requests the user's identity.
 * getPsyidentity may then hide the button, and later clicks branch on the cached status and log an
 * analytics event.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyDoWorkActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyWorkLookActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyIdentityBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyCourseWorkPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyCourseWorkView;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

/**
 * 心理课程作业
 */
public class CourseWorkFragment extends BaseFragment<MyPsyCourseWorkView, MyPsyCourseWorkPresenter> implements MyPsyCourseWorkView {


    @BindView(R.id.work_name)
    TextView workName;
    @BindView(R.id.psy_work_webview)
    WebView psyWorkWeb;
    @BindView(R.id.psy_work_time)
    TextView psyWorkTime;
    @BindView(R.id.psy_work_state)
    TextView psyWorkState;
    @BindView(R.id.psy_work_point)
    TextView psyWorkPoint;
    @BindView(R.id.psy_work_dowork)
    TextView psyWorkDowork;
    @BindView(R.id.psy_course_work_sc)
    RelativeLayout psyCourseWorkSc;
    @BindView(R.id.psy_course_work_empty)
    LinearLayout psyCourseWorkEmpty;
    /**
     * Package and course ids are restored from the arguments in initView and sent with each task
     * request and analytics event.
     */
    private int coursePackageId;
    private int courseId;
    /**
     * Status of the last task loaded. It stays 0 until a task arrives, so a click before then
     * takes the status 0 branch.
     */
    private int status;


    public CourseWorkFragment() {
    }

    /**
     * The ids are also kept in the arguments, so a fragment recreated with the no-arg constructor
     * requests the same package and course.
     */
    public CourseWorkFragment(int packageId, int courseId) {
        this.coursePackageId = packageId;
        this.courseId = courseId;
        Bundle args = new Bundle();
        args.putInt("packageId", packageId);
        args.putInt("courseId", courseId);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psy_course_work;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new MyPsyCourseWorkPresenter(CourseWorkFragment.this, getContext());
        // Missing keys read as 0 through Bundle.getInt's default.
        if (getArguments() != null) {
            coursePackageId = getArguments().getInt("packageId");
            courseId = getArguments().getInt("courseId");
        }
        getNetDate(courseId);

    }

    /**
     * 获取作业内容
     *
     * @param myPsyCourseWrokBean
     */
    @Override
    public void getMyPsyCourseTask(MyPsyCourseWrokBean myPsyCourseWrokBean) {
        // Only a response with a non-empty title shows the content and hides the empty view. Any
        // other response changes nothing, including the visibility the layout started with.
        if (myPsyCourseWrokBean != null && myPsyCourseWrokBean.getData() != null && !TextUtils.isEmpty(myPsyCourseWrokBean.getData().getTitle())) {
            psyCourseWorkSc.setVisibility(View.VISIBLE);
            psyCourseWorkEmpty.setVisibility(View.GONE);
            workName.setText(myPsyCourseWrokBean.getData().getTitle());
            psyWorkTime.setText(myPsyCourseWrokBean.getData().getValidPeriod());
            psyWorkPoint.setText(myPsyCourseWrokBean.getData().getExplanation());
            if (myPsyCourseWrokBean.getData().getDetail() != null && !TextUtils.isEmpty(myPsyCourseWrokBean.getData().getDetail())) {
                WebUtils.setWebData(myPsyCourseWrokBean.getData().getDetail(), psyWorkWeb, getContext());
            }
            //处理整个作业页面
            switchWorkState(myPsyCourseWrokBean);
            // switchWorkState reads the status from the bean itself, so storing it here after the
            // switch does not affect the labels.
            status = myPsyCourseWrokBean.getData().getStatus();
            // The saved task id is what submit later reads for the work_id analytics parameter.
            SPManager.saveTaskId(myPsyCourseWrokBean.getData().getTaskId());
            // Requested only after a task is shown, so any hiding of the button in getPsyidentity
            // comes after switchWorkState has set it up.
            mPresenter.getPsyidentity();
        }
    }

    @Override
    public void getPsyidentity(MyPsyIdentityBean myPsyIdentityBean) {
        if (myPsyIdentityBean != null && myPsyIdentityBean.getData() != null) {
            int identity = myPsyIdentityBean.getData().getIdentity();
            //身份为0或2时隐藏作业提交按钮
            if (identity == 0 || identity == 2) {
                // The button is only ever hidden here and never made visible again. A later
                // identity of 1 does not restore it.
                if (psyWorkDowork.getVisibility() == View.VISIBLE) {
                    psyWorkDowork.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * 根据不同状态切换页面的作业状态
     *
     * @param myPsyCourseWrokBean
     */
    private void switchWorkState(MyPsyCourseWrokBean myPsyCourseWrokBean) {
        // The labels and button follow the status. For example, 2 gives the label 已点评 and the
        // button text 查看作业. Status 3 keeps the button text from the layout but gives it the
        // corner22_bg_bbb background. Any value outside 0 to 4 leaves all views unchanged.
        int workState = myPsyCourseWrokBean.getData().getStatus();
        switch (workState) {
            case 0:
                psyWorkState.setText("待提交");
                break;
            case 1:
                psyWorkState.setText("迟交");
                psyWorkDowork.setText("查看作业");
                break;
            case 2:
                psyWorkState.setText("已点评");
                psyWorkDowork.setText("查看作业");
                break;
            case 3:
                psyWorkState.setText("待提交");
                psyWorkDowork.setBackgroundResource(R.drawable.corner22_bg_bbb);
                break;
            case 4:
                psyWorkState.setText("待点评");
                psyWorkDowork.setText("查看作业");
                break;
        }
    }

    /**
     * Logs a click event on page "course". The work id comes from SPManager, and the course and
     * package ids are sent as strings.
     */
    private void submit(String element) {

        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(element)
                .page("course").addParameter("work_id", SPManager.getTaskId() + "")
                .addParameter("course_id", courseId + "")
                .addParameter("pkgid", coursePackageId + "")
                .create()
        );
    }

    /**
     * The course id comes from the parameter but the package id from the field, together with the
     * class and student ids stored in SPManager.
     */
    public void getNetDate(int courseid) {
        mPresenter.getMyPsyCourseTask(coursePackageId, courseid, SPManager.getClassId(), SPManager.getStudentId());
    }


    @OnClick(R.id.psy_work_dowork)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.psy_work_dowork://作业界面点击操作
                // Statuses 1, 2 and 4 open the view screen with the check event. Status 0 opens
                // the submit screen. Status 3 and any other value do nothing.
                switch (status) {
                    case 0://待提交
                        // 点击跳转上传页
                        submit("psy_work_dtl_wwork");
                        MyPsyDoWorkActivity.launch(getContext(), "course");
                        break;
                    case 1://迟交：点击跳转详情页
                    case 2://已评 点击跳转详情页
                        submit("psy_work_dtl_check");
                        MyWorkLookActivity.launch(getContext(), "course");
                        break;
                    case 3://待提交 点击无效果
                        break;
                    case 4://待点评
                        submit("psy_work_dtl_check");
                        MyWorkLookActivity.launch(getContext(), "course");
                        break;
                }
                break;
        }
    }
}
