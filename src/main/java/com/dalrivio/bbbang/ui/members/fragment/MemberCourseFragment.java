/*
 * Shows one of four record lists, chosen by an integer type: 0 members, 1 courses, 2 counselors, 3
 * psychology. The constructor stores the type in the arguments. initView reads it back, enables
 * pull-to-refresh without load-more, asks the EarningsRecordPresenter for that list, then installs
 * the matching adapter. The presenter answers through the view callback for that list. Each
 * callback ends the refresh, then either hands the rows to its adapter or shows the empty layout.
 * A pull-to-refresh sends the same request again through initPage.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.members.adapter.RecordConslorAdapter;
import com.dalrivio.bbbang.ui.members.adapter.RecordCourseAdapter;
import com.dalrivio.bbbang.ui.members.adapter.RecordPsyAdapter;
import com.dalrivio.bbbang.ui.members.adapter.RecordVipAdapter;
import com.dalrivio.bbbang.ui.members.bean.RecordConslorBean;
import com.dalrivio.bbbang.ui.members.bean.RecordCourseBean;
import com.dalrivio.bbbang.ui.members.bean.RecordPsyBean;
import com.dalrivio.bbbang.ui.members.bean.RecordVipBean;
import com.dalrivio.bbbang.ui.members.presenter.EarningsRecordPresenter;
import com.dalrivio.bbbang.ui.members.view.EarningsRecordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MemberCourseFragment extends BaseFragment<EarningsRecordView, EarningsRecordPresenter> implements EarningsRecordView, OnRefreshListener {

    /**
     * Hosts whichever record adapter the type selects.
     */
    @BindView(R.id.item_member_rv)
    RecyclerView itemMemberRv;
    @BindView(R.id.item_course_title)
    RecyclerView itemCourseTitle;
    @BindView(R.id.love_share_smart)
    SmartRefreshLayout loveShareSmart;
    /**
     * Empty-state layout, shown in place of rows when a reply has none.
     */
    @BindView(R.id.love_share_empty_line)
    LinearLayout loveShareEmpty;

    /**
     * Only the adapter that matches type is created; the other three stay null for the fragment's
     * life.
     */
    private RecordVipAdapter menberVipAdapter;
    private RecordCourseAdapter menberCourseListAdapter;
    private RecordConslorAdapter menberConslorAdapter;
    private RecordPsyAdapter menberPsyAdapter;

    List<String> datalist = new ArrayList<>();
    //根据type类型区分
    private int type;

    /**
     * Without arguments type stays 0, so an instance made this way shows the member list.
     */
    public MemberCourseFragment() {
    }

    /**
     * The type also goes into the arguments Bundle, because the platform re-creates fragments
     * through the no-argument constructor and only the Bundle is carried over.
     */
    public MemberCourseFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new EarningsRecordPresenter(this);
        // The arguments take precedence over the field; a Bundle without the "type" key reads as
        // 0.
        type = getArguments() != null ? getArguments().getInt("type") : type;
        loveShareSmart.setEnableRefresh(true);
        // Load-more is off, so each request asks for the whole list.
        loveShareSmart.setEnableLoadMore(false);
        loveShareSmart.setOnRefreshListener(this);
        initPage();
        // A type outside 0–3 installs no adapter, and initPage sends no request for it either.
        switch (type) {
            case 0:
                menberVipAdapter = new RecordVipAdapter(getContext());
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                itemMemberRv.setLayoutManager(layoutManager);
                itemMemberRv.setAdapter(menberVipAdapter);
                break;
            case 1:
                menberCourseListAdapter = new RecordCourseAdapter(getContext());
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                itemMemberRv.setLayoutManager(layoutManager1);
                itemMemberRv.setAdapter(menberCourseListAdapter);
                break;
            case 2:
                menberConslorAdapter = new RecordConslorAdapter(getContext());
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                itemMemberRv.setLayoutManager(layoutManager2);
                itemMemberRv.setAdapter(menberConslorAdapter);
                break;
            case 3:
                menberPsyAdapter = new RecordPsyAdapter(getContext());
                LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
                layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                itemMemberRv.setLayoutManager(layoutManager3);
                itemMemberRv.setAdapter(menberPsyAdapter);
                break;
        }
    }


    /**
     * The same switch as in initView; it is the single place that picks the request for both the
     * first load and each refresh.
     */
    private void initPage() {
        switch (type) {
            case 0:
                mPresenter.getMemberList();
                break;
            case 1:
                mPresenter.getCourseList();
                break;
            case 2:
                mPresenter.getCounselorList();
                break;
            case 3:
                mPresenter.getPsycholList();
                break;
        }
    }

    /**
     * 会员列表
     *
     * @param data
     */
    @Override
    public void getMemberList(RecordVipBean data) {
        // The refresh is finished before the data check, so the spinner also stops on empty
        // replies.
        loveShareSmart.finishRefresh();
        // A null bean, a null list and a zero-row list all lead to the empty layout. In those
        // cases setData is not called, so any rows shown before stay in the adapter.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            loveShareEmpty.setVisibility(View.GONE);
            menberVipAdapter.setData(data.getData());
        } else {
            loveShareEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 课程列表
     *
     * @param data
     */
    @Override
    public void getCourseList(RecordCourseBean data) {
        loveShareSmart.finishRefresh();
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            loveShareEmpty.setVisibility(View.GONE);
            menberCourseListAdapter.setData(data.getData());
        } else {
            loveShareEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 咨询列表
     *
     * @param data
     */
    @Override
    public void getCounselorList(RecordConslorBean data) {
        loveShareSmart.finishRefresh();
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            loveShareEmpty.setVisibility(View.GONE);
            menberConslorAdapter.setData(data.getData());
        } else {
            loveShareEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPsycholList(RecordPsyBean data) {
        loveShareSmart.finishRefresh();
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            loveShareEmpty.setVisibility(View.GONE);
            menberPsyAdapter.setData(data.getData());
        } else {
            loveShareEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the list for the current type is requested again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initPage();
    }
}
