/*
 * Shows one piece of submitted work to a reviewer and lets them open a web page to review it.
 * onCreate binds the views, sets up a three-column image grid and a non-scrolling comment list,
 * and asks the presenter for the task detail and the submitted work. onResume asks for existing
 * comments, so they are fetched again each time the screen comes back. The presenter answers
 * through the MyPsyWorkDetailView callbacks, which fill the views and store the course ids and the
 * measured description height. onViewClicked then uses those stored values to open the linked
 * course and to expand or collapse the task description.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyPinYuItemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLookWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorPinyuBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouXuiWorkBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouxuiListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyWorkDetailPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyWorkDetailView;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultWorkDetailAdapter;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.ViewStar;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyPsyWorkSeniorActivity extends BaseActivity<MyPsyWorkDetailView, MyPsyWorkDetailPresenter> implements MyPsyWorkDetailView {
    @BindView(R.id.about_course_realte)
    RelativeLayout aboutCourseRealte;
    private MyConsultWorkDetailAdapter adapter;
    /**
     * Course ids from the last task-detail response. They stay 0 when the response had no course,
     * and are passed on when the course row is tapped.
     */
    private int courseId;
    private int coursePackageId;
    /**
     * Measured height, in pixels, of the task web view. It is set 400 ms after the task detail
     * arrives and is read by the expand/collapse toggle. It is 0 until then.
     */
    private int heights;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_realte)
    RelativeLayout imgRealte;
    /**
     * True while the task description is expanded to full height. Each tap on item_woke flips it.
     */
    private boolean isopen;
    @BindView(R.id.item_class_sha)
    LinearLayout itemClassSha;
    @BindView(R.id.item_class_xian)
    RelativeLayout itemClassXian;
    @BindView(R.id.item_senoir_huifu)
    RecyclerView itemSenoirHuifu;
    @BindView(R.id.item_shili)
    TextView itemShili;
    @BindView(R.id.item_student_list)
    LinearLayout itemStudentList;
    @BindView(R.id.item_student_rv)
    RecyclerView itemStudentRv;
    @BindView(R.id.item_viewstar)
    LinearLayout itemViewstar;
    @BindView(R.id.item_woke)
    RelativeLayout itemWoke;
    private MyPinYuItemAdapter myPinYuItemAdapter;
    @BindView(R.id.psy_clas)
    TextView psyClas;
    @BindView(R.id.psy_class_name)
    TextView psyClassName;
    @BindView(R.id.psy_senior_ll)
    LinearLayout psySeniorLl;
    @BindView(R.id.psy_senior_sh)
    LinearLayout psySeniorSh;
    @BindView(R.id.psy_senoir_zuoye)
    LinearLayout psySenoirZuoye;
    @BindView(R.id.psy_work_img)
    WebView psyWoekWebview;
    @BindView(R.id.psy_work_collectimg)
    CircleImageView psyWorkCollectimg;
    @BindView(R.id.psy_work_collection)
    ImageView psyWorkCollection;
    @BindView(R.id.psy_work_dowork)
    TextView psyWorkDowork;
    @BindView(R.id.psy_work_list)
    LinearLayout psyWorkList;
    @BindView(R.id.psy_work_point)
    TextView psyWorkPoint;
    @BindView(R.id.psy_work_state)
    TextView psyWorkState;
    @BindView(R.id.psy_work_time)
    TextView psyWorkTime;
    @BindView(R.id.psychol_school_view1)
    View psycholSchoolView1;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.senoir_pinyu)
    LinearLayout senoirPinyu;
    /**
     * Status code of the last loaded task, as read from the response.
     */
    private int status;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.tv_close)
    TextView tvClose;
    /**
     * Rating widget, rebuilt on every comment response.
     */
    private ViewStar viewStar;
    @BindView(R.id.work_course_img)
    ImageView workCourseImg;
    @BindView(R.id.work_course_name)
    TextView workCourseName;
    @BindView(R.id.work_course_people)
    TextView workCoursePeople;
    @BindView(R.id.work_img_recycle)
    RecyclerView workImgRecycle;
    @BindView(R.id.work_tv)
    TextView workTv;

    /**
     * Part of the shared view interface; this screen shows nothing for this data.
     */
    @Override
    public void getMyPsyYouxuiWork(MyPsyYouxuiListBean myPsyYouxuiListBean) {
    }

    @Override
    public void getMyPsyYouXuiWorkDetail(MyPsyYouXuiWorkBean myPsyYouXuiWorkBean) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it already holds false while the base class's
        // onCreate runs.
        this.isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_psy_work_details);
        // Binding must come before the view setup below, since every step of that setup uses the
        // bound fields.
        ButterKnife.bind(this);
        this.mPresenter = new MyPsyWorkDetailPresenter(this, getContext());
        // The task detail is requested by the stored task id and senior user id. The submitted
        // work on the next line is requested by the user task id.
        this.mPresenter.getMyPsyWorkDetail(SPManager.getTaskId(), SPManager.getSeniorUserId());
        this.mPresenter.getMyPsyLookWork(SPManager.getUserTaskId());
        // Hidden here; nothing else in this class shows it again.
        this.itemStudentList.setVisibility(View.GONE);
        // The comment list sits inside a scrolling page, so it must not scroll by itself
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.itemSenoirHuifu.setLayoutManager(manager);
        this.myPinYuItemAdapter = new MyPinYuItemAdapter(getContext());
        this.itemSenoirHuifu.setAdapter(this.myPinYuItemAdapter);
        this.adapter = new MyConsultWorkDetailAdapter(getContext());
        // Images of the submitted work are laid out three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        this.workImgRecycle.setLayoutManager(gridLayoutManager);
        this.workImgRecycle.setAdapter(this.adapter);
        // Both pull gestures are turned off, so no refresh or load-more can be started from this
        // screen.
        this.refreshData.setEnableRefresh(false);
        this.refreshData.setEnableLoadMore(false);
    }

    /**
     * Starts this screen with the caller's page name under "source" and a type under "type". The
     * task is not passed in the intent; the data requests use ids from SPManager.
     */
    public static void lunch(Context context, String lunchFrom, int activityType) {
        Intent intent = new Intent(context, MyPsyWorkSeniorActivity.class);
        intent.putExtra("source", lunchFrom);
        intent.putExtra("type", activityType);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Comments are requested on every resume, including the first one after onCreate.
        // Returning from another screen, such as the review web page, therefore fetches them
        // again.
        this.mPresenter.getMyPsySeniorPingYu(SPManager.getUserTaskId());
    }

    @Override
    public String getPage() {
        return "psy_work_dtl";
    }

    /**
     * Sends a click analytics event for this page with the given element name. The current task
     * id, turned into a string, goes along as work_id.
     */
    private void submit(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(element).page(getPage()).addParameter("work_id", SPManager.getTaskId() + "").create());
    }

    @Override
    public void getMyPsyWorkDetail(MyPsyjobBean myPsyjobBean) {
        // The whole response is skipped when it or its data is null. Inside, only the course block
        // is optional; the task block is expected to be present.
        if (myPsyjobBean != null && myPsyjobBean.getData() != null) {
            MyPsyjobBean.DataBean dataBean = myPsyjobBean.getData();
            if (dataBean.getCourse() != null) {
                this.courseId = dataBean.getCourse().getCourseId();
                this.coursePackageId = dataBean.getCourse().getCoursePackageId();
                // The course row becomes visible only when a course is present. Its ids feed the
                // item_class_xian tap.
                this.aboutCourseRealte.setVisibility(View.VISIBLE);
                this.workCoursePeople.setText(dataBean.getCourse().getTeacherName());
                this.workCourseName.setText(dataBean.getCourse().getTitle());
                Glide.with(getContext()).load(dataBean.getCourse().getCover()).into(this.workCourseImg);
            }
            this.textview2.setText(dataBean.getTask().getTitle());
            this.psyWorkPoint.setText(dataBean.getTask().getExplanation());
            this.psyWorkTime.setText(dataBean.getTask().getValidPeriod());
            // The task detail is rendered into the web view, whose height is measured later.
            WebUtils.setWebData(dataBean.getTask().getDetail(), this.psyWoekWebview, getContext());
            this.status = dataBean.getTask().getStatus();
            // Status 0 shows "pending submission", 1 "late", 2 "reviewed" and 4 "awaiting review".
            // Any other code leaves the label text as it was.
            if (dataBean.getTask().getStatus() == 0) {
                this.psyWorkState.setText("待提交");
            } else if (dataBean.getTask().getStatus() == 1) {
                this.psyWorkState.setText("迟交");
            } else if (dataBean.getTask().getStatus() == 2) {
                this.psyWorkState.setText("已点评");
            } else if (dataBean.getTask().getStatus() == 4) {
                this.psyWorkState.setText("待点评");
            }
            // Measure the web content after it has had time to lay out, then collapse it if too tall
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyPsyWorkSeniorActivity myPsyWorkSeniorActivity = MyPsyWorkSeniorActivity.this;
                    // The measured height is stored so that onViewClicked can later restore the
                    // same collapsed state.
                    myPsyWorkSeniorActivity.heights = myPsyWorkSeniorActivity.psyWoekWebview.getHeight();
                    Log.e("TAG", "getMyPsyWorkDetail: " + MyPsyWorkSeniorActivity.this.heights);
                    // 450 px is the collapsed limit, and the toggle in onViewClicked uses the same
                    // number, so the two must change together. Example: a measured 800 px clamps
                    // the container to 450 and shows the expand row. A measured 300 px sets the
                    // container to exactly 300 and hides the row.
                    if (MyPsyWorkSeniorActivity.this.heights > 450) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) MyPsyWorkSeniorActivity.this.psySeniorSh.getLayoutParams();
                        params.height = 450;
                        MyPsyWorkSeniorActivity.this.imgClose.setImageResource(R.mipmap.dowork_open);
                        MyPsyWorkSeniorActivity.this.psySeniorSh.setLayoutParams(params);
                        MyPsyWorkSeniorActivity.this.psySeniorLl.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Short content gets its measured height and no expand control, since nothing
                    // is hidden.
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) MyPsyWorkSeniorActivity.this.psySeniorSh.getLayoutParams();
                    params2.height = MyPsyWorkSeniorActivity.this.heights;
                    MyPsyWorkSeniorActivity.this.imgClose.setImageResource(R.mipmap.dowork_open);
                    MyPsyWorkSeniorActivity.this.psySeniorSh.setLayoutParams(params2);
                    MyPsyWorkSeniorActivity.this.psySeniorLl.setVisibility(View.GONE);
                }
            }, 400L);
        }
    }

    @Override
    public void getMyPsySeniorPingYu(MyPsySeniorPinyuBean myPsySeniorPinyuBean) {
        // Nothing changes unless there is at least one comment. Otherwise the rating widget and
        // list from an earlier response stay as they were.
        if (myPsySeniorPinyuBean != null && myPsySeniorPinyuBean.getData() != null && myPsySeniorPinyuBean.getData().getComments().size() > 0) {
            this.senoirPinyu.setVisibility(View.VISIBLE);
            MyPsySeniorPinyuBean.DataBean dataBean = myPsySeniorPinyuBean.getData();
            List<MyPsySeniorPinyuBean.DataBean.CommentsBean> comments = dataBean.getComments();
            this.myPinYuItemAdapter.setComments(comments);
            // The credit is multiplied by ten and truncated toward zero; the division by 1.0
            // changes nothing. Example: 4.5 gives 45, and 4.56 also gives 45.
            int credit = (int) ((dataBean.getCredit() * 10.0d) / 1.0d);
            // The same icon is decoded twice and passed to ViewStar as both of its images.
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_hua_xuan);
            Bitmap bitmap1 = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_hua_xuan);
            this.viewStar = new ViewStar(getContext(), bitmap, bitmap1, credit);
            // Old children are removed first because this runs on every resume. Without that, each
            // return to the screen would add another rating row.
            this.itemViewstar.removeAllViews();
            this.itemViewstar.addView(this.viewStar);
            if (comments.size() > 0) {
                // The review button reads "review again" once comments exist.
                this.psyWorkDowork.setText("再次点评");
            } else {
                this.psyWorkDowork.setText("点评");
            }
        }
    }

    @Override
    public void getMyPsyLookWork(MyPsyLookWrokBean myPsyLookWrokBean) {
        // Shows the submitted-work section with its images, text, and the submitter's nickname and
        // avatar. A null response or null data leaves the section as the layout defines it.
        if (myPsyLookWrokBean != null && myPsyLookWrokBean.getData() != null) {
            this.psySenoirZuoye.setVisibility(View.VISIBLE);
            MyPsyLookWrokBean.DataBean dataBean = myPsyLookWrokBean.getData();
            this.adapter.setList(dataBean.getImgs());
            this.workTv.setText(dataBean.getText());
            this.psyClassName.setText(dataBean.getNickname());
            Glide.with(getContext()).load(dataBean.getAvatar()).into(this.psyWorkCollectimg);
        }
    }

    /**
     * psy_class_bake has no bound field; it is listed only so that a tap on it closes the screen.
     */
    @OnClick({R.id.item_class_xian, R.id.psy_work_collection, R.id.item_woke, R.id.psy_work_dowork, R.id.psy_class_bake})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_class_xian:
                submit("psy_work_dtl_course");
                // Uses the ids stored by getMyPsyWorkDetail, which are 0 when no course came back.
                MyPsyCourseDetailActivity.lunch(getContext(), getPage(), this.coursePackageId, this.courseId);
                return;
            case R.id.item_woke:
                // Each tap flips isopen. Expanding sets the container to WRAP_CONTENT and shows
                // the collapse label.
                this.isopen = !this.isopen;
                if (this.isopen) {
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) this.psySeniorSh.getLayoutParams();
                    // WRAP_CONTENT, so the full content is shown.
                    p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    this.psySeniorSh.setLayoutParams(p);
                    this.imgClose.setImageResource(R.mipmap.dowork_close);
                    this.tvClose.setText("收起");
                    this.psySeniorLl.setVisibility(View.VISIBLE);
                    return;
                } else if (this.heights > 450) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.psySeniorSh.getLayoutParams();
                    params.height = 450;
                    this.imgClose.setImageResource(R.mipmap.dowork_open);
                    this.psySeniorSh.setLayoutParams(params);
                    this.psySeniorLl.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) this.psySeniorSh.getLayoutParams();
                    params2.height = this.heights;
                    this.imgClose.setImageResource(R.mipmap.dowork_open);
                    this.psySeniorSh.setLayoutParams(params2);
                    this.psySeniorLl.setVisibility(View.GONE);
                }
                // Only the collapse branches reach this line, so the label goes back to "expand".
                this.tvClose.setText("展开");
                return;
            case R.id.psy_class_bake:
                finish();
                return;
            case R.id.psy_work_collection:
                // Only swaps the icon; this method sends no request.
                this.psyWorkCollection.setImageResource(R.mipmap.psy_work_collectioned);
                return;
            case R.id.psy_work_dowork:
                // Opens the review web page for the current user task id, with "review" as the
                // page title.
                String url = "https://h5.app.example/activity/app/reviewPage?userTaskId=" + SPManager.getUserTaskId();
                WebViewActivity.launch(getContext(), url, "", "点评", "psy_v2");
                return;
            default:
                return;
        }
    }
}
