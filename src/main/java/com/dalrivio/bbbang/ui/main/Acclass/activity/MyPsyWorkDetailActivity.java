/*
 * Shows one homework task: its linked course, title, explanation, validity period, HTML detail in
 * a WebView, a status label with an action button, and a collapsible list of excellent works. The
 * task is chosen by SPManager.getTaskId(), not by the intent. Each onResume asks the presenter for
 * the task detail and the excellent-work list, and the results arrive in getMyPsyWorkDetail and
 * getMyPsyYouxuiWork. A "push" source shows a one-time dialog that can cancel the user's task
 * through PsySubscribe and then reload the list. The click handler opens the writing or viewing
 * screen by status and toggles two collapsible areas, using a WebView height measured after a
 * delay.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyYouxuiItemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLookWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyQuxiaoBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorPinyuBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouXuiWorkBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyYouxuiListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyWorkDetailPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyWorkDetailView;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.dialog.SenoirYouxuiWorkDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyPsyWorkDetailActivity extends BaseActivity<MyPsyWorkDetailView, MyPsyWorkDetailPresenter> implements MyPsyWorkDetailView {

    @BindView(R.id.work_course_img)
    ImageView workCourseImg;
    @BindView(R.id.work_course_name)
    TextView workCourseName;
    @BindView(R.id.work_course_people)
    TextView workCoursePeople;
    @BindView(R.id.about_course_realte)
    RelativeLayout aboutCourseRealte;
    @BindView(R.id.psy_work_collection)
    ImageView psyWorkCollection;
    @BindView(R.id.psy_work_dowork)
    TextView psyWorkDowork;
    @BindView(R.id.psy_clas)
    TextView psyClas;
    @BindView(R.id.psy_work_point)
    TextView psyWorkPoint;
    @BindView(R.id.psy_work_time)
    TextView psyWorkTime;
    @BindView(R.id.psy_work_jieshao)
    LinearLayout psyWorkJieshao;
    @BindView(R.id.psy_work_state)
    TextView psyWorkState;
    @BindView(R.id.img_realte)
    RelativeLayout imgRealte;
    @BindView(R.id.psy_work_img)
    WebView psyWoekWebview;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.psychol_school_view1)
    View psycholSchoolView1;
    @BindView(R.id.psy_youxuili)
    LinearLayout psyYouxuili;
    @BindView(R.id.psy_woke_rv)
    RecyclerView psyWokeRv;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.item_woke)
    RelativeLayout itemWoke;
    @BindView(R.id.item_woke1)
    RelativeLayout itemWoke1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.img_close1)
    ImageView imgClose1;
    @BindView(R.id.tv_close1)
    TextView tvClose1;
    @BindView(R.id.item_class_xian)
    RelativeLayout itemClassXian;
    @BindView(R.id.psy_senior_sh)
    LinearLayout psySeniorSh;
    /**
     * Filled from the linked course in getMyPsyWorkDetail and passed to MyPsyCourseDetailActivity;
     * both stay 0 until a course arrives.
     */
    private int coursePackageId;
    private int courseId;
    private String source;
    /**
     * Last task status received; it picks the target of the action button and is 0 until the
     * detail loads.
     */
    private int status;
    /**
     * WebView height in pixels, read 400 ms after the detail loads; it stays 0 if that measurement
     * never ran.
     */
    private int heights;
    /**
     * Expanded state of the excellent-work list; it starts collapsed.
     */
    private boolean isopen;
    /**
     * Expanded state of the task description box; it is reset to collapsed each time the height is
     * measured.
     */
    private boolean isopens;
    private MyYouxuiItemAdapter myYouxuiItemAdapter;
    /**
     * Created on first use and reused afterwards.
     */
    private SenoirYouxuiWorkDialog cousreLeaveDialog;

    /**
     * Last non-empty excellent-work list; the list toggle reads its size.
     */
    private List<MyPsyYouxuiListBean.DataBean> data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("作业", R.layout.activity_my_psy_work_detail);
        ButterKnife.bind(this);
        source = getIntent().getStringExtra("source");
        mPresenter = new MyPsyWorkDetailPresenter(this, getContext());
        // Turns off the list's own vertical scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        psyWokeRv.setLayoutManager(linearLayoutManager);
        myYouxuiItemAdapter = new MyYouxuiItemAdapter(this);
        psyWokeRv.setAdapter(myYouxuiItemAdapter);
        // Runs after the presenter and adapter exist, because the dialog's confirm path calls
        // mPresenter.
        getsenior(getIntent().getStringExtra("source"));
    }

    @Override
    public String getPage() {
        return "psy_work_dtl";
    }

    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyPsyWorkDetailActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    //非优秀作业优秀作业提示框
    public void getsenior(String source) {
        // A null source, or any value other than "push", shows no dialog.
        if (source != null) {
            if (source.equals("push")) {//如果是推送消息为push
                if (SPManager.getYouxuiNum() == 0) {//弹出一次，需要看是否弹过框  0为没弹过
                    // The flag is stored before the dialog opens, so the prompt never comes back,
                    // even if the user closes it without choosing.
                    SPManager.setYouxuiNum(1);//1为弹过框

                    if (cousreLeaveDialog == null) {
                        cousreLeaveDialog = new SenoirYouxuiWorkDialog(getContext());
                    }
                    cousreLeaveDialog.show();
                    cousreLeaveDialog.getStudent_tit().setText(SPManager.getPsyStudentText());
                    cousreLeaveDialog.getLeave_dialog_qu().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cousreLeaveDialog.cancel();
                        }
                    });
                    cousreLeaveDialog.getDialog_couser_tiao().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancels the user's task by its user-task id. On success it closes
                            // the dialog and reloads the excellent-work list for the current task.
                            // On failure it shows the server message as a toast and leaves the
                            // dialog open.
                            PsySubscribe.getCancelWork(getContext(), SPManager.getUserTaskId(), new OnSuccessAndFaultListener<MyPsyQuxiaoBean>() {
                                @Override
                                public void onSuccess(MyPsyQuxiaoBean result) {
                                    cousreLeaveDialog.cancel();
                                    mPresenter.getMyPsyYouxuiWork(SPManager.getTaskId());
                                }

                                @Override
                                public void onFault(int errorCode, String errorMsg) {
                                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, so status and list are current after returning from
        // the writing or viewing screen.
        super.onResume();
        // 作业详情
        mPresenter.getMyPsyWorkDetail(SPManager.getTaskId());
        //获取所有优秀作业列表
        mPresenter.getMyPsyYouxuiWork(SPManager.getTaskId());
    }

    @Override
    public void getMyPsyYouXuiWorkDetail(MyPsyYouXuiWorkBean bean) {

    }

    @Override
    public void getMyPsyLookWork(MyPsyLookWrokBean bean) {

    }

    @Override
    public void getMyPsySeniorPingYu(MyPsySeniorPinyuBean bean) {

    }

    @Override
    public void getMyPsyWorkDetail(MyPsyjobBean bean) {//作业详情
        if (bean != null) {
            if (bean.getData() != null) {
                MyPsyjobBean.DataBean data1 = bean.getData();
                //作业的关联课程
                if (data1.getCourse() != null) {
                    // The course block runs only when a course is present; otherwise the course
                    // row keeps its layout visibility and both ids stay 0.
                    courseId = data1.getCourse().getCourseId();
                    coursePackageId = data1.getCourse().getCoursePackageId();
                    aboutCourseRealte.setVisibility(View.VISIBLE);
                    workCoursePeople.setText(data1.getCourse().getTeacherName());
                    workCourseName.setText(data1.getCourse().getTitle());
                    Glide.with(getContext()).load(data1.getCourse().getCover()).into(workCourseImg);
                }
                //作业名标题
                textview2.setText(data1.getTask().getTitle());
                //作业描述
                psyWorkPoint.setText(data1.getTask().getExplanation());
                //作业时间
                psyWorkTime.setText(data1.getTask().getValidPeriod());
                //作业详情网页
                WebUtils.setWebData(data1.getTask().getDetail(), psyWoekWebview, getContext());
                //作业状态
                status = data1.getTask().getStatus();
                // Any status other than 0, 1, 2 or 4 leaves both texts unchanged.
                if (data1.getTask().getStatus() == 0) {
                    psyWorkState.setText("待提交");
                    psyWorkDowork.setText("写作业");
                } else if (data1.getTask().getStatus() == 1) {
                    psyWorkState.setText("迟交");
                    psyWorkDowork.setText("查看作业");
                } else if (data1.getTask().getStatus() == 2) {
                    psyWorkState.setText("已点评");
                    psyWorkDowork.setText("查看作业");
                } else if (data1.getTask().getStatus() == 4) {
                    psyWorkState.setText("待点评");
                    psyWorkDowork.setText("查看作业");
                }
                // Measurement runs only while SPManager.getNum() is 0; a click on the linked
                // course stores 1, so later detail loads skip it.
                if (SPManager.getNum() == 0) {
                    // The 400 ms delay gives the WebView time to be laid out with its content
                    // before its height is read, since getHeight is 0 before layout.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            heights = psyWoekWebview.getHeight();//获取webView的高
                            Log.e("TAG", "getMyPsyWorkDetail: " + heights);
                            // The box starts collapsed, so the flag and label are reset to match
                            // it.
                            isopens = false;
                            tvClose1.setText("展开");

                            // Caps the box at 450 px: a 900 px WebView gives a 450 px box with the
                            // description strip visible; a 300 px one gives a 300 px box with it
                            // hidden. Exactly 450 takes the else branch.
                            if (heights > 450) {  //超过450 就限高
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                                linearParams.height = 450;// 控件的高强制设成450
                                imgClose1.setImageResource(R.mipmap.dowork_open);
                                psySeniorSh.setLayoutParams(linearParams);
                                psyWorkJieshao.setVisibility(View.VISIBLE);
                            } else {  //没超过 就根据它自己高度来
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                                linearParams.height = heights;// 控件的高强制设成WebView的
                                imgClose1.setImageResource(R.mipmap.dowork_open);
                                psySeniorSh.setLayoutParams(linearParams);
                                psyWorkJieshao.setVisibility(View.GONE);
                            }
                            // The description toggle row is made visible only here, after the
                            // height is known.
                            itemWoke1.setVisibility(View.VISIBLE);
                        }
                    }, 400);
                }
            }

        }
    }

    @Override
    public void getMyPsyYouxuiWork(MyPsyYouxuiListBean bean) {
        // Updates the adapter and shows the section only for a non-empty list; a null or empty
        // result leaves both as they were.
        if (bean != null) {
            if (bean.getData() != null) {
                data = bean.getData();
                if (data.size() > 0) {
                    myYouxuiItemAdapter.setData(data);
                    psyYouxuili.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * Sends a click analytics event with the given element name, this screen's page name and the
     * task id as a "work_id" string.
     */
    private void submit(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page(getPage())
                .addParameter("work_id", "" + SPManager.getTaskId())
                .create());
    }

    /**
     * One handler serves five views, with the action chosen by view id.
     */
    @OnClick({R.id.item_class_xian, R.id.item_woke, R.id.psy_work_collection, R.id.psy_work_dowork, R.id.item_woke1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_class_xian://关联课程
                // Storing 1 stops the delayed height measurement on later detail loads.
                SPManager.saveNum(1);
                // 点击跳转到课程详情页面
                submit("psy_work_dtl_course");

                MyPsyCourseDetailActivity.lunch(getContext(), getPage(), coursePackageId, courseId);
                break;
            case R.id.item_woke://收缩优秀作业
                // When expanded, the adapter gets the full list size (for example 5 for five
                // works); when collapsed it gets 1.
                isopen = !isopen;
                if (isopen) {
                    myYouxuiItemAdapter.setType(data.size());
                    imgClose.setImageResource(R.mipmap.dowork_close);
                    tvClose.setText("收起");
                } else {
                    imgClose.setImageResource(R.mipmap.dowork_open);
                    myYouxuiItemAdapter.setType(1);
                    tvClose.setText("展开");
                }
                break;
            case R.id.psy_work_collection:
                // TODO: 收藏接口未添加

                psyWorkCollection.setImageResource(R.mipmap.psy_work_collectioned);
                break;
            case R.id.psy_work_dowork://0：待提交；1：迟交；2：已点评；4：待点评；  2个写作业和查看作业页面
                // A status outside 0, 1, 2 and 4 makes the button do nothing.
                switch (status) {
                    case 0://写作业页面 MyPsyDoWorkActivity
                        submit("psy_work_dtl_wwork");
                        MyPsyDoWorkActivity.launch(getContext(), "course");
                        break;
                    case 1:
                    case 2:
                    case 4://查看作业页面
                        submit("psy_work_dtl_check");
                        MyWorkLookActivity.launch(getContext(), "course");
                        break;
                }
                break;
            case R.id.item_woke1://收缩介绍
                // Expanding lets the box wrap its full content. Collapsing applies the same 450 px
                // rule as the measurement step, using the stored height.
                isopens = !isopens;
                if (isopens) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                    linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 控件的高随内容自适应
                    psySeniorSh.setLayoutParams(linearParams);
                    imgClose1.setImageResource(R.mipmap.dowork_close);
                    psyWorkJieshao.setVisibility(View.VISIBLE);
                    tvClose1.setText("收起");
                } else {
                    if (heights > 450) {  //超过450 就限高
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                        linearParams.height = 450;// 控件的高强制设成450
                        imgClose1.setImageResource(R.mipmap.dowork_open);
                        psySeniorSh.setLayoutParams(linearParams);
                        psyWorkJieshao.setVisibility(View.VISIBLE);
                    } else {  //没超过 就根据它自己高度来
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) psySeniorSh.getLayoutParams();
                        linearParams.height = heights;// 控件的高强制设成WebView的
                        imgClose1.setImageResource(R.mipmap.dowork_open);
                        psySeniorSh.setLayoutParams(linearParams);
                        psyWorkJieshao.setVisibility(View.GONE);
                    }
                    tvClose1.setText("展开");
                }
                break;
        }
    }
}
