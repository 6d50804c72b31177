/*
 * Shows one psychology assignment with its course, description and status, plus a paged list of
 * submitted student work. onCreate binds the views, hides three sections and sets up a
 * non-scrolling student list with load-more paging. Each onResume resets to page 0 and asks the
 * presenter for the task detail and the first page of submissions, using the task and class ids
 * held by SPManager. The presenter answers through getMyPsyWorkDetail and
 * getMyPsyYouXuiWorkDetail. The detail callback measures the WebView after a delay to decide
 * whether the description is clamped to 450 px behind an expand toggle, which onViewClicked flips.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyStndentItemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLookWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorPinyuBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouXuiWorkBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouxuiListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyWorkDetailPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyWorkDetailView;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class MyPsyWorkSeniorSearchActivity extends BaseActivity<MyPsyWorkDetailView, MyPsyWorkDetailPresenter> implements MyPsyWorkDetailView, OnLoadMoreListener {
    /**
     * True while the description container is expanded to full height. It is reset to false
     * whenever detail data is measured, and flipped by the item_woke click.
     */
    private boolean isopen;
    @BindView(R.id.about_course_realte)
    RelativeLayout aboutCourseRealte;
    @BindView(R.id.work_course_img)
    ImageView workCourseImg;
    @BindView(R.id.work_course_name)
    TextView workCourseName;
    @BindView(R.id.work_course_people)
    TextView workCoursePeople;
    @BindView(R.id.psy_work_collection)
    ImageView psyWorkCollection;
    @BindView(R.id.psy_work_img)
    WebView psyWoekWebview;

    @BindView(R.id.psy_work_time)
    TextView psyWorkTime;
    @BindView(R.id.psy_work_state)
    TextView psyWorkState;
    @BindView(R.id.psy_work_point)
    TextView psyWorkPoint;
    @BindView(R.id.psy_work_dowork)
    TextView psyWorkDowork;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.img_realte)
    RelativeLayout imgRealte;

    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.item_class_xian)
    RelativeLayout itemClassXian;
    @BindView(R.id.psychol_school_view1)
    View psycholSchoolView1;
    @BindView(R.id.psy_clas)
    TextView psyClas;
    @BindView(R.id.psy_senior_sh)
    LinearLayout psySeniorSh;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.item_woke)
    RelativeLayout itemWoke;
    @BindView(R.id.item_class_sha)
    LinearLayout itemClassSha;
    @BindView(R.id.psy_senior_ll)
    LinearLayout psySeniorLl;

    /**
     * Zero-based page number for submissions. onResume resets it to 0 and onLoadMore increments it
     * before each request.
     */
    private int page = 0;
    /**
     * WebView height in pixels, recorded by the delayed measurement and reused when collapsing. It
     * stays 0 until that measurement runs.
     */
    private int heights;
    /**
     * Course ids taken from the detail response and passed to the course detail screen. They stay
     * 0 if no response carried a course.
     */
    private int courseId;
    private int coursePackageId;
    private int status;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_psy_work_details);
        ButterKnife.bind(this);
        // The review, assignment and do-work sections are hidden here, and no code in this class
        // makes them visible again.
        psySenoirZuoye.setVisibility(View.GONE);
        senoirPinyu.setVisibility(View.GONE);
        psyWorkDowork.setVisibility(View.GONE);
        mPresenter = new MyPsyWorkDetailPresenter(this, getContext());
        // Vertical scrolling is disabled, so the list does not scroll by itself; further rows come
        // only through the refresh layout's load-more.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemStudentRv.setLayoutManager(linearLayoutManager);
        myStndentItemAdapter = new MyStndentItemAdapter(getContext());
        itemStudentRv.setAdapter(myStndentItemAdapter);
        // Only pull-up loading is enabled, and this activity receives that callback through
        // onLoadMore.
        refreshData.setEnableRefresh(false);
        refreshData.setEnableLoadMore(true);
        refreshData.setOnLoadMoreListener(this);
    }

    @Override
    public String getPage() {
        return "psy_work_dtl";
    }

    /**
     * Starts this screen and passes the caller's source string as the "source" extra.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyPsyWorkSeniorSearchActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page to 0 before the two requests makes each return to the screen fetch the
        // first page of submissions again.
        page = 0;
        myStndentItemAdapter.setData();
        mPresenter.getMyPsyWorkDetail(SPManager.getTaskId());
        mPresenter.getMyPsyYouXuiWorkDetail(SPManager.getClassId(), SPManager.getTaskId(), page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, so the first load-more after a resume asks
        // for page 1.
        page++;
        mPresenter.getMyPsyYouXuiWorkDetail(SPManager.getClassId(), SPManager.getTaskId(), page);
        // The loading indicator is finished as soon as the request is issued, not when the page
        // arrives.
        refreshData.finishLoadMore();
    }

    /**
     * Sends a "click" analytics event carrying the given element name, this screen's page name and
     * the current task id as work_id.
     */
    private void submit(String clickWord) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(clickWord)
                .page(getPage())
                .addParameter("work_id", SPManager.getTaskId() + "")
                .create());
    }

    @Override
    public void getMyPsyWorkDetail(MyPsyjobBean dataBeans) {
        // Each level is null-checked down to data. The course block is optional: without it the
        // course row's visibility and the stored ids are left as they were.
        if (dataBeans != null) {
            if (dataBeans.getData() != null) {
                if (dataBeans.getData().getCourse() != null) {
                    courseId = dataBeans.getData().getCourse().getCourseId();
                    coursePackageId = dataBeans.getData().getCourse().getCoursePackageId();
                    aboutCourseRealte.setVisibility(View.VISIBLE);
                    workCoursePeople.setText(dataBeans.getData().getCourse().getTeacherName());
                    workCourseName.setText(dataBeans.getData().getCourse().getTitle());
                    Glide.with(getContext()).load(dataBeans.getData().getCourse().getCover())
                            .into(workCourseImg);
                }
                textview2.setText(dataBeans.getData().getTask().getTitle());
                psyWorkPoint.setText(dataBeans.getData().getTask().getExplanation());
                psyWorkTime.setText(dataBeans.getData().getTask().getValidPeriod());
                // The task detail is loaded into the WebView, whose rendered height the delayed
                // measurement below reads.
                WebUtils.setWebData(dataBeans.getData().getTask().getDetail(), psyWoekWebview, getContext());
                status = dataBeans.getData().getTask().getStatus();
                // Status codes map to labels: 0 is pending submission, 1 is late, 2 is reviewed
                // and 4 is awaiting review. Any other value leaves the previous label text
                // unchanged.
                if (dataBeans.getData().getTask().getStatus() == 0) {
                    //待提交
                    psyWorkState.setText("待提交");
                } else if (dataBeans.getData().getTask().getStatus() == 1) {
                    psyWorkState.setText("迟交");
                } else if (dataBeans.getData().getTask().getStatus() == 2) {
                    psyWorkState.setText("已点评");
                } else if (dataBeans.getData().getTask().getStatus() == 4) {
                    psyWorkState.setText("待点评");
                }
                // Measure the web view once it has laid out; long content is collapsed to 450px
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 400 ms after the data arrives, and every detail response schedules
                        // a new measurement.
                        heights = psyWoekWebview.getHeight();
                        Log.e("TAG", "getMyPsyWorkDetail: " + heights);
                        // Each new measurement returns the toggle to the collapsed state with the
                        // "expand" label.
                        isopen = false;
                        tvClose.setText("展开");
                        // For a measured 900 px, the container is clamped to 450 and the expand
                        // row shown. For 300 px, the container is set to exactly 300 and the row
                        // hidden, since nothing is cut off.
                        if (heights > 450) {
                            LinearLayout. LayoutParams layoutParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                            layoutParams.height = 450;
                            imgClose.setImageResource(R.mipmap.dowork_open);
                            psySeniorSh.setLayoutParams(layoutParams);
                            psySeniorLl.setVisibility(View.VISIBLE);
                        } else {
                            LinearLayout. LayoutParams layoutParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                            layoutParams.height = heights;
                            imgClose.setImageResource(R.mipmap.dowork_open);
                            psySeniorSh.setLayoutParams(layoutParams);
                            psySeniorLl.setVisibility(View.GONE);
                        }
                    }
                }, 400);
            }
        }
    }

    @Override
    public void getMyPsyLookWork(MyPsyLookWrokBean bean) {

    }


    @Override
    public void getMyPsyYouXuiWorkDetail(MyPsyYouXuiWorkBean youxuiWorkBean) {
        if (youxuiWorkBean != null) {
            if (youxuiWorkBean.getData() != null) {
                int size = youxuiWorkBean.getData().getList().size();
                // An empty page leaves the student section and the count label untouched, so a
                // load-more past the last page changes nothing on screen.
                if (size > 0) {
                    itemStudentList.setVisibility(View.VISIBLE);
                    myStndentItemAdapter.setDataBeans(youxuiWorkBean.getData().getList());
                    // The label uses the response total, not the page size. For example, a page of
                    // 10 rows with total 37 reports 37 people submitted.
                    itemYouxuinum.setText("已有" + youxuiWorkBean.getData().getTotal() + "人提交");
                }
            }
        }
    }

    @Override
    public void getMyPsySeniorPingYu(MyPsySeniorPinyuBean seniorPinyuBean) {

    }

    @Override
    public void getMyPsyYouxuiWork(MyPsyYouxuiListBean youxuiListBean) {

    }


    /**
     * One handler serves all five clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.item_class_xian, R.id.psy_class_bake, R.id.psy_work_collection, R.id.psy_work_dowork, R.id.item_woke})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.psy_class_bake:
                finish();
                break;
            case R.id.item_class_xian:
                this.submit("psy_work_dtl_course");
                // Opens course detail with the ids saved from the latest detail response; both are
                // 0 if no response had a course.
                MyPsyCourseDetailActivity.lunch(getContext(), getPage(), coursePackageId, courseId);
                break;
            case R.id.item_woke:
                // ^= flips isopen and the if tests the new value. From collapsed (false), a click
                // makes it true and expands; the next click makes it false and collapses.
                if (isopen ^= true) {
                    LinearLayout. LayoutParams layoutParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                    // WRAP_CONTENT lets the container grow to the WebView's full height.
                    layoutParams.height = LinearLayout. LayoutParams.WRAP_CONTENT;
                    psySeniorSh.setLayoutParams(layoutParams);
                    tvClose.setText("收起");
                    psySeniorLl.setVisibility(View.VISIBLE);
                    imgClose.setImageResource(R.mipmap.dowork_close);
                } else {
                    // Collapsing repeats the rule from the delayed measurement, using the height
                    // it stored. If that measurement has not run yet, heights is 0, so the
                    // container is set to 0 px and the expand row hidden.
                    if (heights > 450) {
                        LinearLayout. LayoutParams layoutParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                        layoutParams.height = 450;
                        imgClose.setImageResource(R.mipmap.dowork_open);
                        psySeniorSh.setLayoutParams(layoutParams);
                        psySeniorLl.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout. LayoutParams layoutParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                        layoutParams.height = heights;
                        imgClose.setImageResource(R.mipmap.dowork_open);
                        psySeniorSh.setLayoutParams(layoutParams);
                        psySeniorLl.setVisibility(View.GONE);
                    }
                    tvClose.setText("展开");
                }
                break;
        }
    }

    @BindView(R.id.psy_sousuo_item)
    LinearLayout psySousuoItem;
    @BindView(R.id.senoir_pinyu)
    LinearLayout senoirPinyu;
    @BindView(R.id.psy_senoir_zuoye)
    LinearLayout psySenoirZuoye;
    @BindView(R.id.item_student_list)
    LinearLayout itemStudentList;
    @BindView(R.id.psy_work_list)
    LinearLayout psyWorkList;
    @BindView(R.id.psy_class_name)
    TextView psyClassName;
    @BindView(R.id.psy_work_collectimg)
    CircleImageView psyWorkCollectimg;
    @BindView(R.id.item_student_rv)
    RecyclerView itemStudentRv;
    /**
     * Displays the submission total written by getMyPsyYouXuiWorkDetail.
     */
    @BindView(R.id.item_youxuinum)
    TextView itemYouxuinum;
    @BindView(R.id.item_shili)
    TextView itemShili;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;


    /**
     * Created in onCreate and used by onResume and the submissions callback. Android's lifecycle
     * order means onCreate runs before any onResume, so it exists by then.
     */
    private MyStndentItemAdapter myStndentItemAdapter;
}
