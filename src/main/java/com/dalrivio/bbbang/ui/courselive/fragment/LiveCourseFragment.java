/*
 * Lists the course items linked to a live session and reloads them on pull. initView reads liveId
 * and position from the arguments, then initPage builds the presenter, list and refresh layout and
 * requests the list; the presenter answers through getLiveCourse. That callback keeps only some
 * content types, forwards pushed goods to the host CourseLiveActivity when position is 1, and
 * hands the kept items to the adapter. The VIP label opens MainActivity and posts a GoMainEvent.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.courselive.CustomMessageContent;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveCourseAdapter;
import com.dalrivio.bbbang.ui.courselive.bean.LiveCourseBean;
import com.dalrivio.bbbang.ui.courselive.presenter.LiveCoursePresenter;
import com.dalrivio.bbbang.ui.courselive.view.LiveCourseView;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveCourseFragment extends BaseFragment<LiveCourseView, LiveCoursePresenter> implements LiveCourseView, OnRefreshListener {


    @BindView(R.id.live_course_vip)
    TextView liveCourseVip;
    @BindView(R.id.live_course_recyc)
    RecyclerView liveCourseRecyc;
    @BindView(R.id.live_course_smart)
    SmartRefreshLayout liveCourseSmart;
    private LiveCourseAdapter liveCourseAdapter;
    /**
     * position decides whether pushed goods are forwarded. Both are kept in the arguments, so a
     * fragment the system recreates through the no-arg constructor gets them back.
     */
    private int liveId, position;

    public LiveCourseFragment() {
    }

    public LiveCourseFragment(int liveId, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("liveId", liveId);
        bundle.putInt("position", position);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_course;
    }

    @Override
    protected void initView(View view) {
        liveId = getArguments().getInt("liveId");
        position = getArguments().getInt("position");
        initPage();
    }

    private void initPage() {
        mPresenter = new LiveCoursePresenter(this);
        // Refresh is on and load-more is off: the whole list comes in one request, and each pull
        // repeats it.
        liveCourseSmart.setEnableRefresh(true);
        liveCourseSmart.setEnableLoadMore(false);
        liveCourseSmart.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        liveCourseRecyc.setLayoutManager(linearLayoutManager);
        liveCourseAdapter = new LiveCourseAdapter();
        liveCourseRecyc.setAdapter(liveCourseAdapter);
        mPresenter.getLiveCourseList(liveId);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Fetches the full list again; there is no paging.
        mPresenter.getLiveCourseList(liveId);
    }

    @Override
    public void getLiveCourse(LiveCourseBean liveCourseBean) {
        // The refresh animation ends before the response is checked, so it stops even when the
        // bean is null.
        liveCourseSmart.finishRefresh();
        if (liveCourseBean != null) {
            if (liveCourseBean.getData() != null && liveCourseBean.getData().size() > 0) {
                List<LiveCourseBean.DataBean> listData = liveCourseBean.getData();
                // Keeps only items whose contentType is 2, 3, 6 or 7 and whose type is not 2: of
                // items with (contentType, type) of (2, 1), (3, 2) and (4, 1), only the first is
                // kept.
                List<LiveCourseBean.DataBean> list = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getContentType() == 2 || listData.get(i).getContentType() == 3 || listData.get(i).getContentType() == 6 || listData.get(i).getContentType() == 7) {
                        if (listData.get(i).getType() != 2) {
                            list.add(listData.get(i));
                        }
                    }
                }
                // When nothing survives the filter the adapter is not updated, so a refresh with
                // no matching items leaves the previous list on screen.
                if (list.size() > 0) {
                    // Only position 1 forwards pushed goods, with one showUfoRelate call per item
                    // whose isPushGoods is set; the host activity must be a CourseLiveActivity,
                    // since it is cast for that call.
                    if (position == 1) {
                        for (int m = 0; m < list.size(); m++) {
                            if (list.get(m).isPushGoods()) {
                                CustomMessageContent.ContentJson contentJson = new CustomMessageContent.ContentJson();
                                if (list.get(m).getType() == 2) {
                                    contentJson.setCover(list.get(m).getIconUrl());
                                    contentJson.setTitle(list.get(m).getDetail());
                                } else {
                                    contentJson.setCover(list.get(m).getContentIconUrl());
                                    contentJson.setTitle(list.get(m).getContentTitle());
                                }
                                // content must hold a decimal integer; otherwise parseInt throws
                                // NumberFormatException and the later items are neither forwarded
                                // nor shown.
                                contentJson.setId(Integer.parseInt(list.get(m).getContent()));
                                contentJson.setUfoId(list.get(m).getId());
                                // contentType is sent as its decimal string.
                                contentJson.setUfoType(list.get(m).getContentType() + "");
                                ((CourseLiveActivity) getActivity()).showUfoRelate(contentJson);
                            }
                        }
                    }
                    liveCourseAdapter.setDatalist(list);
                }
            }
        }
    }


    @OnClick(R.id.live_course_vip)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_course_vip:
                // Starts MainActivity with empty strings, then posts GoMainEvent(6) on the default
                // EventBus for its subscribers.
                MainActivity.launch("", getContext(), "");
                EventBus.getDefault().post(new GoMainEvent(6));
                break;
        }
    }


}
