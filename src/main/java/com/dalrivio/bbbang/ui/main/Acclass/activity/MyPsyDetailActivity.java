/*
 * Class hub screen that hides two update badges, asks the presenter whether the stored class has
 * new courses or tasks, and shows each badge when its flag is 1. Five rows open the course, work,
 * credit, download and favourites screens. Each logs a click event with the row's element name,
 * page "psy_class" and the class id before it navigates. The work, credit and favourites rows
 * check the network first and show a toast instead when it is down; the course and download rows
 * do not check.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.coursedown.DownLoadActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHaveNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyDetailPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyDetailView;
import com.dalrivio.bbbang.ui.user.activity.CollectListActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class MyPsyDetailActivity extends BaseActivity<MyPsyDetailView, MyPsyDetailPresenter> implements MyPsyDetailView {


    /**
     * Badge on the course row, shown when the presenter reports new courses.
     */
    @BindView(R.id.psy_class_new)
    ImageView psyClassNew;
    @BindView(R.id.psy_work_new)
    ImageView psyWorkNew;

    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyPsyDetailActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的班级", R.layout.activity_my_psy_detail);
        ButterKnife.bind(this);
        initPage();
    }

    private void initPage() {
        // The presenter is built with this activity as its view, so its result returns through
        // getHaveNew.
        mPresenter = new MyPsyDetailPresenter(this, getContext());
        mPresenter.getPsyHaveNew(SPManager.getClassId());
        // Both badges start hidden; getHaveNew can only turn them on.
        psyClassNew.setVisibility(View.GONE);
        psyWorkNew.setVisibility(View.GONE);
    }

    @Override
    public void getHaveNew(MyPsyHaveNewBean data) {
        // A null response or data leaves both badges hidden.
        if (data != null && data.getData() != null) {
            // Any value other than 1 leaves the badge as it was.
            if (data.getData().getCourseRenew() == 1) {
                psyClassNew.setVisibility(View.VISIBLE);
            }
            if (data.getData().getTaskRenew() == 1) {
                psyWorkNew.setVisibility(View.VISIBLE);
            }
        }
    }

    //检查网络连接
    private boolean isHaveNetConnection() {
        return MobleInfo.isNetworkConnected();

    }


    /**
     * Sends one click event; the class id is joined to an empty string so the team_id parameter is
     * a string, for example id 12 becomes "12".
     */
    private void submit(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page(getPage())
                .addParameter("team_id", "" + SPManager.getClassId())
                .create());
    }

    @OnClick({R.id.psy_class_relate, R.id.psy_work_relate, R.id.psy_point_relate, R.id.psy_down_relate, R.id.psy_shoucang_relate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //我的课程
            case R.id.psy_class_relate:
                //埋点
                submit("psy_class_attend_class");
                // getPage is passed on as the source of the next screen.
                MyPsyClassActivity.lunch(getContext(), getPage());
                break;
            //我的作业
            case R.id.psy_work_relate:
                //检查网络并埋点
                if (isHaveNetConnection()) {
                    submit("psy_class_work");
                    MyPsyWorkActivity.lunch(getContext(), getPage());
                } else {
                    // 网络异常提示
                    IToast.show("网络异常，请检查重试");
                }
                break;
            //我的学分
            case R.id.psy_point_relate:
                //检查网络并埋点
                if (isHaveNetConnection()) {
                    submit("psy_class_credit");
                    MyPsyCreditsActivity.lunch(getContext(), getPage());
                } else {
                    // 网络异常提示
                    IToast.show("网络异常，请检查重试");
                }
                break;
            //本地课程
            case R.id.psy_down_relate:
                submit("psy_class_download");
                // The download screen opens without a network check, so it is reachable offline.
                DownLoadActivity.launch(getContext(), getPage(), 1);
                break;
            //我的收藏
            case R.id.psy_shoucang_relate:
                //检查网络并埋点
                if (isHaveNetConnection()) {
                    submit("psy_class_collect");
                    CollectListActivity.launch(getContext(), getPage(), 1);
                } else {
                    // 网络异常提示
                    IToast.show("网络异常，请检查重试");
                }
                break;
        }
    }

    @Override
    public String getPage() {
        // Used both as the page of analytics events and as the source passed to the screens opened
        // from here.
        return "psy_class";
    }
}
