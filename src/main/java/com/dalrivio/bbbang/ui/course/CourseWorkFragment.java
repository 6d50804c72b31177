/*
 * Shows one course's homework: its header, a paged list of submissions with replies, a comment bar
 * and a button that opens the homework-writing screen. The presenter answers each getworklist call
 * through getCourseWorkList. That method reads the shared offset field to decide whether to
 * replace or append the list, so offset must hold the value sent with the matching request.
 * onResume, refreshData and successful send or delete callbacks reload from offset 0, and
 * load-more continues from the adapter's current size. The adapter's discuss listener stores the
 * chosen work id and opens the comment overlay; its delete listener goes through a confirmation
 * dialog.
 */
package com.dalrivio.bbbang.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CourseWorkBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.course.presenter.CourseWorkPresenter;
import com.dalrivio.bbbang.ui.course.view.CourseWorkView;
import com.dalrivio.bbbang.ui.coursepkg.TrainWriteWorkActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.DeleteWorkDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sobot.chat.utils.ToastUtil;

public class CourseWorkFragment extends BaseFragment<CourseWorkView, CourseWorkPresenter> implements CourseWorkView, OnLoadMoreListener {

    @BindView(R.id.write_work_tv)
    TextView writeWorkTv;
    @BindView(R.id.work_recycleview)
    RecyclerView workRecycleview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_train)
    ImageView emptyTrain;
    @BindView(R.id.discuss_bg)
    View discussBg;
    @BindView(R.id.send_discuss)
    TextView sendDiscuss;
    @BindView(R.id.send_edit)
    EditText sendEdit;
    @BindView(R.id.discuss_realte)
    RelativeLayout discussRealte;
    private CourseWorkAdapter adapter;
    private String title;
    private int is_camp_work;
    private int camp_work_state;
    /**
     * Assigned only by the adapter's discuss listener, and 0 until then; used as the target of a
     * sent comment, as the work id in analytics and when launching the writing screen.
     */
    private int camp_work_id;
    private int assistant_class_id;
    private int coursepackageid;
    private int courseid;
    /**
     * Count of list items already requested; 0 means the first page, which replaces the list
     * instead of appending to it.
     */
    private int offset = 0;

    public CourseWorkFragment() {

    }

    /**
     * These values are also kept in the arguments, so an instance the system recreates through the
     * empty constructor loads the same course's homework.
     */
    public CourseWorkFragment(int coursepackageid, int courseid,int is_camp_work) {
        this.coursepackageid = coursepackageid;
        this.courseid = courseid;
        this.is_camp_work = is_camp_work;
        Bundle args = new Bundle();
        args.putInt("coursepackageid", coursepackageid);
        args.putInt("courseid", courseid);
        args.putInt("is_camp_work", is_camp_work);
        setArguments(args);
    }

    /**
     * Does nothing unless the course has homework (is_camp_work == 1); otherwise it reloads the
     * first page with the empty image hidden until the response decides.
     */
    public void refreshData() {
        if (is_camp_work == 1) {
            emptyTrain.setVisibility(View.GONE);
            offset = 0;
            mPresenter.getworklist(offset, coursepackageid, courseid);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_work;
    }

    @Override
    protected void initView(View v) {
        // Arguments override the constructor fields, so an instance rebuilt through the empty
        // constructor, whose fields start at 0, still gets the right ids.
        if (getArguments() != null) {
            coursepackageid = getArguments().getInt("coursepackageid");
            courseid = getArguments().getInt("courseid");
            is_camp_work = getArguments().getInt("is_camp_work");
        }
        workRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new CourseWorkAdapter();
        workRecycleview.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        //禁用下拉刷新
        refreshLayout.setEnableRefresh(false);
        //启用上拉加载
        refreshLayout.setEnableLoadMore(true);
        // mPresenter is created here, so onResume, refreshData and load-more, which all call it,
        // depend on initView having run first.
        mPresenter = new CourseWorkPresenter(this, getContext());

        adapter.setDiscussListen(new CourseWorkAdapter.discussListen() {
            @Override
            public void discussListen(int id) {
                // Keeps the tapped work's id so a later send_discuss posts the comment to that
                // work.
                camp_work_id = id;
                discussBg.setVisibility(View.VISIBLE);
                discussRealte.setVisibility(View.VISIBLE);
                // Focus is requested before showSoftInput because the keyboard only attaches to a
                // focused view.
                sendEdit.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(sendEdit, 0);

                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("course_work_submit").addParameter("pkgid", coursepackageid + "").addParameter("courseid", courseid + "").page("course").addParameter("workid", camp_work_id+"").create());

            }
        });
        adapter.setDeleteListen(new CourseWorkAdapter.deleteListen() {
            @Override
            public void deleteListen(int id) {
                deleteWork(id);
            }
        });
    }

    /**
     * The row's id goes only to mPresenter.deleteWork on confirm; a successful delete then calls
     * the no-argument deleteWork(), which reloads from offset 0.
     */
    private void deleteWork(int id) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("course_delete_work").addParameter("pkgid", coursepackageid + "").addParameter("courseid", courseid + "").page("course").addParameter("workid",camp_work_id+"").create());

        //删除提交
        DeleteWorkDialog deleteWorkDialog = new DeleteWorkDialog(getActivity());
        deleteWorkDialog.show();

        // Logged as a result event at the moment the confirmation dialog is shown, before the user
        // chooses.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("result").element("course_delete_ts").addParameter("pkgid", coursepackageid + "").addParameter("courseid", courseid + "").addParameter("workid",camp_work_id+"").page("course").create());

        deleteWorkDialog.getDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("course_delete_ts_del").addParameter("pkgid", coursepackageid + "").addParameter("courseid", courseid + "").addParameter("workid", camp_work_id+"").page("course").create());

                // The dialog closes before the request is sent, so it is gone whether or not the
                // delete succeeds.
                deleteWorkDialog.cancel();
                mPresenter.deleteWork(id);
            }
        });
        deleteWorkDialog.getDeletecanel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("course_delete_ts_cancel").addParameter("pkgid", coursepackageid + "").addParameter("courseid", courseid + "").addParameter("workid", camp_work_id+"").page("course").create());

                deleteWorkDialog.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the first page, so changes made elsewhere, such as a submission
        // written in TrainWriteWorkActivity, appear on return; without homework only the empty
        // image is shown.
        if (is_camp_work == 1) {
            offset = 0;
            mPresenter.getworklist(offset, coursepackageid, courseid);
        } else {
            emptyTrain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCourseWorkList(CourseWorkBean bean) {
        // A response counts as empty when the bean or its campwork is null or the title is empty.
        // For example, with offset 10 and 10 listed items, a null bean keeps the list and turns
        // off further loading; with offset 0 it shows the empty image.
        if (bean == null || bean.getData().getCourse_campwork() == null || TextUtils.isEmpty(bean.getData().getCourse_campwork().getTitle())) {

            if (offset == 0) {
                emptyTrain.setVisibility(View.VISIBLE);
            }
            if (adapter.getListSize() > 0) {
                refreshLayout.setNoMoreData(true);
            }
            return;
        } else {
            emptyTrain.setVisibility(View.GONE);
        }

        adapter.setCampworkBean(bean.getData().getCourse_campwork());
        title = bean.getData().getCourse_campwork().getTitle();
        camp_work_state = bean.getData().getCourse_campwork().getCamp_work_state();
        assistant_class_id = bean.getData().getCourse_campwork().getAssistant_class_id();

        // Work states 1 and 2 hide the write button; nothing in this class shows it again.
        if (bean.getData().getCourse_campwork().getCamp_work_state() == 1 || bean.getData().getCourse_campwork().getCamp_work_state() == 2) {
            writeWorkTv.setVisibility(View.GONE);
        }

        // An empty later page keeps the listed items; an empty first page replaces them below. The
        // campwork header above is updated either way.
        if (offset != 0 && (bean.getData().getList() == null || bean.getData().getList().size() <= 0)) {

            return;
        }
        // For example, the first load at offset 0 replaces the list with 10 items; load-more then
        // sends offset 10 and the next page is appended after them.
        if (offset == 0) {
            adapter.setListBeans(bean.getData().getList(), bean.getData().getCourse_campwork());
        } else {
            adapter.addListBeans(bean.getData().getList(), bean.getData().getCourse_campwork());
        }
    }

    @Override
    public void sendDiscuss() {
        ToastUtil.showToast(getContext(), "发送评论成功");
        // Reloads from the first page so the new comment appears in its place in the list.
        offset = 0;
        mPresenter.getworklist(offset, coursepackageid, courseid);
    }

    @Override
    public void deleteWork() {
        ToastUtil.showToast(getContext(), "删除成功");
        // Reloads from the first page so the removed submission disappears.
        offset = 0;
        mPresenter.getworklist(offset, coursepackageid, courseid);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The loading indicator is finished at once, not when the response arrives. The next
        // offset is the current list size: with 10 items shown, the request asks from offset 10.
        refreshLayout.finishLoadMore();
        offset = adapter.getListSize();
        mPresenter.getworklist(offset, coursepackageid, courseid);
    }

    @OnClick({ R.id.discuss_bg, R.id.send_discuss,R.id.write_work_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.write_work_tv:
                // is_camp_work 0 means the course has no homework, and the login check comes next,
                // so both cases stop with a toast before any analytics or launch.
                if (is_camp_work == 0) {
                    ToastUtil.showToast(getContext(), "当前课程暂无作业哦~");
                    return;
                }
                if (!SPManager.isLogin()) {
                    ToastUtil.showToast(getContext(), "请登录");
                    return;
                }
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("course_go_work").addParameter("pkgid", coursepackageid + "").addParameter("courseid", courseid + "").addParameter("workid", camp_work_id +"").page("course").create());
                TrainWriteWorkActivity.launch(camp_work_id + "", courseid + "", coursepackageid + "", assistant_class_id + "", title, getContext(), "");
                break;
            case R.id.discuss_bg:
                dismissInput();
                break;
            case R.id.send_discuss:
                // Trimmed text is checked, so a reply of only spaces is rejected just like an
                // empty one.
                if (TextUtils.isEmpty(sendEdit.getText().toString().trim())) {
                    IToast.show("回复内容不能为空哦~");
                } else {
                    mPresenter.TrainPushWork(camp_work_id, sendEdit.getText().toString().trim(), courseid + "", coursepackageid + "", assistant_class_id + "", 1, 1);
                    // The overlay closes and the text is cleared right after the request is sent,
                    // without waiting for the result.
                    dismissInput();
                }
                break;
        }
    }

    /**
     * Clears the text, hides the overlay and its background, closes the keyboard and drops focus;
     * used by both the background tap and a successful send.
     */
    private void dismissInput() {
        sendEdit.setText("");
        discussRealte.setVisibility(View.GONE);
        discussBg.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(sendEdit.getWindowToken(), 0);
        sendEdit.clearFocus();
    }

}
