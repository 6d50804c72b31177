/*
 * Shows one of four shareable lists, chosen by an integer type: 0 members, 1 courses, 2
 * counselors, 3 psychology. It follows the same load, refresh and empty-state flow as
 * MemberCourseFragment, but uses the LoveSharePresenter. Each adapter's share click goes through
 * doShare into the inherited share method. For type 1, initView also requests the home tabs.
 * getCourseTabs then builds a 4-column grid with a "全部" label first, followed by the labels whose
 * navType is 1. Tapping a label stores its id in lableId and requests the course list filtered by
 * it. Because lableId is stored, later refreshes keep that filter.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.members.adapter.MenberConslorAdapter;
import com.dalrivio.bbbang.ui.members.adapter.MenberCourseAdapter;
import com.dalrivio.bbbang.ui.members.adapter.MenberCourseListAdapter;
import com.dalrivio.bbbang.ui.members.adapter.MenberPsyAdapter;
import com.dalrivio.bbbang.ui.members.adapter.MenberVipAdapter;
import com.dalrivio.bbbang.ui.members.bean.LoveShareConslorBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareCourseBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareMemberBean;
import com.dalrivio.bbbang.ui.members.bean.LoveSharePsyBean;
import com.dalrivio.bbbang.ui.members.presenter.LoveSharePresenter;
import com.dalrivio.bbbang.ui.members.view.LoveShareView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//支持分享弹窗
public class MemberFragment extends BaseFragment<LoveShareView, LoveSharePresenter> implements LoveShareView, OnRefreshListener {

    @BindView(R.id.item_member_rv)
    RecyclerView itemMemberRv;
    /**
     * Label grid for the course list; it is set up and made visible only by getCourseTabs.
     */
    @BindView(R.id.item_course_title)
    RecyclerView itemCourseTitle;
    @BindView(R.id.love_share_smart)
    SmartRefreshLayout loveShareSmart;
    /**
     * Bound as an ImageView here; it doubles as the empty-state image and as the view that doShare
     * passes to share.
     */
    @BindView(R.id.love_share_empty)
    ImageView loveShareEmpty;

    /**
     * Only the adapter that matches type is created; the others stay null.
     */
    private MenberVipAdapter menberVipAdapter;
    private MenberCourseListAdapter menberCourseListAdapter;
    private MenberConslorAdapter menberConslorAdapter;
    private MenberPsyAdapter menberPsyAdapter;
    /**
     * Course-list filter sent with each course request. It starts at 0, the same value as the "全部"
     * label, and each label tap replaces it.
     */
    private int lableId = 0;
    List<String> datalist = new ArrayList<>();
    //根据type类型区分
    private int type;

    /**
     * Without arguments type stays 0, so this instance shows the member list.
     */
    public MemberFragment() {
    }

    public MemberFragment(int type) {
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
        mPresenter = new LoveSharePresenter(this);
        // The arguments take precedence over the field; a missing "type" key reads as 0.
        type = getArguments() != null ? getArguments().getInt("type") : type;
        loveShareSmart.setEnableRefresh(true);
        loveShareSmart.setEnableLoadMore(false);
        loveShareSmart.setOnRefreshListener(this);
        initPage();
        switch (type) {
            case 0:
                menberVipAdapter = new MenberVipAdapter(getContext());
                itemMemberRv.setLayoutManager(new LinearLayoutManager(getContext()));
                itemMemberRv.setAdapter(menberVipAdapter);
                // The lambda forwards the adapter's five values to doShare unchanged.
                menberVipAdapter.setMemberShipClick((id, url, title, desc, logo) -> doShare(id, url, title, desc, logo));
                break;
            case 1:
                menberCourseListAdapter = new MenberCourseListAdapter(getContext());
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                itemMemberRv.setLayoutManager(layoutManager1);
                itemMemberRv.setAdapter(menberCourseListAdapter);
                // Only type 1 asks for the tabs, so only the course list can get a label grid.
                mPresenter.getMainHomeTab();
                menberCourseListAdapter.setMemberShipClick((id, url, title, desc, logo) -> doShare(id, url, title, desc, logo));
                break;
            case 2:
                menberConslorAdapter = new MenberConslorAdapter(getContext());
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                itemMemberRv.setLayoutManager(layoutManager2);
                itemMemberRv.setAdapter(menberConslorAdapter);
                menberConslorAdapter.setMemberShipClick((id, url, title, desc, logo) -> doShare(id, url, title, desc, logo));
                break;
            case 3:
                menberPsyAdapter = new MenberPsyAdapter(getContext());
                LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext());
                layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                itemMemberRv.setLayoutManager(layoutManager3);
                itemMemberRv.setAdapter(menberPsyAdapter);
                menberPsyAdapter.setMemberShipClick((id, url, title, desc, logo) -> doShare(id, url, title, desc, logo));
                break;
        }
    }

    //点击share后继续调用分享
    private void doShare(int id, String url, String title, String desc, String logo) {
        // share takes these in another order: title, logo, desc, then url.
        // loveShareEmpty is passed as the view argument.
        share(loveShareEmpty, 5, id, title, logo, desc, url, "", "", 0);
    }

    private void initPage() {
        switch (type) {
            case 0:
                mPresenter.getMemberList();
                break;
            case 1:
                // lableId is sent on every call, so a pull-to-refresh repeats the last label
                // filter instead of resetting it.
                mPresenter.getCourseList(lableId);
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
    public void getMemberList(LoveShareMemberBean data) {
        // The refresh is finished first, so the spinner also stops on empty replies.
        loveShareSmart.finishRefresh();
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            loveShareEmpty.setVisibility(View.GONE);
            menberVipAdapter.setData(data.getData());
        } else {
            // Unlike getCourseList, this leaves any earlier rows in the adapter when the reply is
            // empty.
            loveShareEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 课程列表
     *
     * @param data
     */
    @Override
    public void getCourseList(LoveShareCourseBean data) {
        // This is also the reply to a label click. When the chosen label has no rows, the earlier
        // rows are cleared and the empty image shows.
        loveShareSmart.finishRefresh();
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            loveShareEmpty.setVisibility(View.GONE);
            menberCourseListAdapter.setData(data.getData());
        } else {
            menberCourseListAdapter.setData(null);
            loveShareEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 咨询列表
     *
     * @param data
     */
    @Override
    public void getCounselorList(LoveShareConslorBean data) {
        loveShareSmart.finishRefresh();
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            loveShareEmpty.setVisibility(View.GONE);
            menberConslorAdapter.setData(data.getData());
        } else {
            loveShareEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPsycholList(LoveSharePsyBean data) {
        loveShareSmart.finishRefresh();
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            loveShareEmpty.setVisibility(View.GONE);
            menberPsyAdapter.setData(data.getData());
        } else {
            loveShareEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns without changing the grid when the bean, its data, the layout content or the label
     * list is null, or when the label list is empty.
     */
    @Override
    public void getCourseTabs(MainHomeTabBean bean) {
        //获取课程分类
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getLayoutContent() != null) {
                if (bean.getData().getLayoutContent().getLabel() != null && bean.getData().getLayoutContent().getLabel().size() > 0) {
                    itemCourseTitle.setVisibility(View.VISIBLE);
                    // Four columns: for example "全部" plus 6 kept labels makes 7 cells, a full
                    // first row and 3 cells in the second.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
                    itemCourseTitle.setLayoutManager(gridLayoutManager);
                    // Each tab reply builds a new adapter and listener, replacing any grid shown
                    // before.
                    MenberCourseAdapter menberCourseAdapter = new MenberCourseAdapter(getContext());
                    itemCourseTitle.setAdapter(menberCourseAdapter);
                    List<MainHomeTabBean.DataBean.LayoutContentBean.LabelBean> labels = bean.getData().getLayoutContent().getLabel();
                    List<MainHomeTabBean.DataBean.LayoutContentBean.LabelBean> gridLabels = new ArrayList<>();
                    //加一个全部
                    MainHomeTabBean.DataBean.LayoutContentBean.LabelBean allBean = new MainHomeTabBean.DataBean.LayoutContentBean.LabelBean();
                    allBean.setName("全部");
                    // "0" matches lableId's starting value, so choosing "全部" sends the same
                    // request as the first load.
                    allBean.setNavContent("0");
                    gridLabels.add(allBean);
                    for (int i = 0; i < labels.size(); i++) {
                        // Labels with any other navType are dropped; the kept labels stay in
                        // server order after "全部".
                        if (labels.get(i).getNavType() == 1) {
                            gridLabels.add(labels.get(i));
                        }
                    }
                    menberCourseAdapter.setData(gridLabels);
                    menberCourseAdapter.setMemberShipClick(new MenberCourseAdapter.MemberShipClick() {
                        @Override
                        public void itemClick(int id) {
                            // Stored before the request so that a later pull-to-refresh repeats
                            // this label filter.
                            lableId = id;
                            mPresenter.getCourseList(lableId);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the list is requested again; the label grid is not rebuilt on refresh.
        initPage();
    }
}
