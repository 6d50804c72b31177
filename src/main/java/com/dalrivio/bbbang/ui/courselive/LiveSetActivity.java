/*
 * Screen that loads one live item's course list by id and shows part of it in a vertical list with
 * pull-to-refresh. Another screen starts it through lunch, which puts the id into the Intent.
 * onCreate binds the views and initPage reads the id, creates the presenter and issues the first
 * fetch. Each fetch, from startup or a pull, ends in getLiveCourse, which filters the entries by
 * content type before handing them to the adapter.
 */
package com.dalrivio.bbbang.ui.courselive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveSetAdapter;
import com.dalrivio.bbbang.ui.courselive.bean.LiveCourseBean;
import com.dalrivio.bbbang.ui.courselive.presenter.LiveCoursePresenter;
import com.dalrivio.bbbang.ui.courselive.view.LiveCourseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveSetActivity extends BaseActivity<LiveCourseView, LiveCoursePresenter> implements LiveCourseView, OnRefreshListener {


    @BindView(R.id.live_course_recyc)
    RecyclerView liveCourseRecyc;
    @BindView(R.id.live_course_smart)
    SmartRefreshLayout liveCourseSmart;
    private LiveSetAdapter liveSetAdapter;
    /**
     * Read once from the Intent and reused by every refresh so that all requests target the same
     * list.
     */
    private int liveId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("直播设置", R.layout.activity_live_set);
        // Binding must come after the layout is set, otherwise the required views cannot be found.
        ButterKnife.bind(this);
        initPage();
    }

    public static void lunch(Context context, String source, int id) {
        Intent intent = new Intent(context, LiveSetActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    private void initPage() {
        // Defaults to 0 when the extra is missing, and that value is still sent to the presenter.
        liveId = getIntent().getIntExtra("id", 0);
        // The presenter has to exist before the fetch at the end of this method and before any
        // refresh callback.
        mPresenter = new LiveCoursePresenter(this);
        liveCourseSmart.setEnableRefresh(true);
        // Load-more is off because each fetch returns the whole list, so only refresh applies.
        liveCourseSmart.setEnableLoadMore(false);
        liveCourseSmart.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        liveCourseRecyc.setLayoutManager(linearLayoutManager);
        liveSetAdapter = new LiveSetAdapter();
        liveCourseRecyc.setAdapter(liveSetAdapter);
        mPresenter.getLiveCourseList(liveId);

    }

    @Override
    public String getPage() {
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getLiveCourseList(liveId);
    }

    @Override
    public void getLiveCourse(LiveCourseBean bean) {
        // Stops the refresh indicator first so it ends even when the response is null or empty.
        liveCourseSmart.finishRefresh();
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            List<LiveCourseBean.DataBean> datalist = bean.getData();
            List<LiveCourseBean.DataBean> filteredDatalist = new ArrayList<>();
            for (int i = 0; i < datalist.size(); i++) {
                // Keeps only entries whose content type is 0, 2, 3, 6 or 7; for types [0, 1, 2, 5]
                // the result holds the first and third entries.
                if (datalist.get(i).getContentType() == 0 ||
                        datalist.get(i).getContentType() == 2 ||
                        datalist.get(i).getContentType() == 3 ||
                        datalist.get(i).getContentType() == 6 ||
                        datalist.get(i).getContentType() == 7
                ) {
                    filteredDatalist.add(datalist.get(i));
                }

            }
            // When nothing passes the filter the adapter is left alone, so rows from an earlier
            // load stay on screen.
            if (filteredDatalist.size()>0){
                liveSetAdapter.setDatalist(filteredDatalist);
            }

        }
    }
}
