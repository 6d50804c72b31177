/*
 * Shows a package's schedule as one list: live sessions passed in as JSON, followed by course rows
 * fetched page by page through TrainCoursePresenter. onActivityCreated reads the fragment
 * arguments, parses the live list, pushes the auto flag into the adapter and asks for the first
 * page at offset 0. The presenter answers through getTrainList, which merges new rows into the
 * adapter or shows the empty image. Scrolling to the end calls onLoadMore, which derives the next
 * offset from the adapter's row count. The adapter created in initView must exist before
 * onActivityCreated or freshData touch it.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.coursepkg.presenter.TrainCoursePresenter;
import com.dalrivio.bbbang.ui.coursepkg.view.TrainCourseView;
import com.dalrivio.bbbang.utils.ILog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CourseArrangement extends BaseFragment<TrainCourseView, TrainCoursePresenter> implements TrainCourseView, OnLoadMoreListener {

    @BindView(R.id.course_recycle)
    RecyclerView courseRecycle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_train)
    ImageView emptyTrain;

    private TrainCourseAdapter adapter;
    private int packageId;
    /**
     * Auto flag forwarded to the adapter; it comes first from the arguments and later from
     * freshData.
     */
    private boolean hasauto;
    /**
     * Live sessions parsed from the livedata argument; null when that argument is absent, a case
     * getTrainList and onLoadMore both allow for.
     */
    private List<CourseListInfoBean.DataBean.liveInfoDetailListBean> liveInfoDetailListBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_arrangement;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The Bundle is used without a null check, so arguments must be set; a missing key yields
        // 0, false or null respectively.
        Bundle arg = getArguments();
        packageId = arg.getInt("packageId");
        hasauto = arg.getBoolean("hasauto");
        String livedata = arg.getString("livedata");
        Gson gson = new Gson();
        // Gson returns null for a null string, so the live list ends up null rather than empty.
        liveInfoDetailListBeans = gson.fromJson(livedata, new TypeToken<List<CourseListInfoBean.DataBean.liveInfoDetailListBean>>() {
        }.getType());
        // The presenter is built here, so no page can be requested before this point.
        mPresenter = new TrainCoursePresenter(this, getContext());
        ILog.d("CourseArrangementgetTrainList");
        adapter.setAuto(hasauto);
        // First page request; the offset is 0 because nothing is loaded yet.
        mPresenter.getTrainList(0, packageId);
        ILog.d("test111222");
        ILog.d("test111" + hasauto);
    }

    @Override
    protected void initView(View view) {
        courseRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new TrainCourseAdapter();
        courseRecycle.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        adapter = new TrainCourseAdapter();
        courseRecycle.setAdapter(adapter);
        ILog.d("test11155555");
    }

    /**
     * Only updates the flag and the adapter's copy of it; no data is reloaded.
     */
    public void freshData(boolean hasauto) {
        this.hasauto = hasauto;
        adapter.setAuto(hasauto);
        ILog.d("CourseArrangement1111" + hasauto);
    }

    @Override
    public void getTrainList(CourseListIndexBean bean) {
        // Ends the load-more indicator first, so it stops even when the response adds nothing.
        refreshLayout.finishLoadMore();
        List<CourseListIndexBean.DataBean.CourseListBean> data = new ArrayList<>();
        // Live rows are built only while the adapter is still empty, so they appear once at the
        // top and later pages do not repeat them.
        if (adapter.getListSize() == 0 && liveInfoDetailListBeans != null && liveInfoDetailListBeans.size() > 0) {
            for (int i = 0; i < liveInfoDetailListBeans.size(); i++) {
                CourseListIndexBean.DataBean.CourseListBean liveDetailBean = new CourseListIndexBean.DataBean.CourseListBean();
                liveDetailBean.setId(liveInfoDetailListBeans.get(i).getLiveId());
                liveDetailBean.setStatus(liveInfoDetailListBeans.get(i).getStatus());
                liveDetailBean.setTimeFrame(liveInfoDetailListBeans.get(i).getTimeFrame());
                liveDetailBean.setTitle(liveInfoDetailListBeans.get(i).getTitle());
                // Type 2 marks a live row; the course rows below use type 1.
                liveDetailBean.setType(2);
                data.add(liveDetailBean);
            }
        }
        // Each course is copied into a fresh bean carrying only the work states, id, package id,
        // sale flag and title; a missing data block or list adds nothing.
        if (bean.getData() != null && bean.getData().getCourse_list() != null && bean.getData().getCourse_list().size() > 0) {
            List<CourseListIndexBean.DataBean.CourseListBean> courseList = bean.getData().getCourse_list();
            for (int i = 0; i < courseList.size(); i++) {
                CourseListIndexBean.DataBean.CourseListBean listBean = new CourseListIndexBean.DataBean.CourseListBean();
                listBean.setCamp_work_correct_state(courseList.get(i).getCamp_work_correct_state());
                listBean.setCamp_work_state(courseList.get(i).getCamp_work_state());
                listBean.setId(courseList.get(i).getId());
                listBean.setCourse_package_id(courseList.get(i).getCourse_package_id());
                listBean.setOnsale(courseList.get(i).getOnsale());
                listBean.setTitle(courseList.get(i).getTitle());
                listBean.setType(1);
                data.add(listBean);
            }
        }
        // Example: a first response with 3 live sessions and 10 courses gives 13 rows handed to
        // setListBeans with packageId, and a following page of 10 courses is appended by
        // addListBeans. The empty image appears only when the very first load yields no rows at
        // all, and nothing here hides it again.
        if (data.size() > 0) {
            if (adapter.getListSize() == 0) {
                adapter.setListBeans(data, packageId);
            } else {
                adapter.addListBeans(data);
            }
        } else if (adapter.getListSize() == 0) {
            emptyTrain.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The offset is the number of course rows: the adapter's row count minus the live rows.
        // Example: 3 live rows plus 10 courses gives offset 10 for the next page.
        int liveCount = (liveInfoDetailListBeans == null || adapter.getListSize() == 0) ? 0 : liveInfoDetailListBeans.size();
        mPresenter.getTrainList(adapter.getListSize() - liveCount, packageId);
    }
}
