/*
 * Shows the "become a psychology talent" page as one vertical RecyclerView fed by a
 * PsycholTalentPresenter. Both the banner and the index data are requested when the view starts
 * and again on each pull-to-refresh or tap on the unavailable layout. The presenter answers
 * through the two PsycholTalentView callbacks, which hide the unavailable layout and hand each
 * non-empty list to the adapter as a floor. The last index response is kept so PsychologyFragment
 * can read its share data through getShareBean().
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyCholTalentActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsychologicalTalentAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyCholShareBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholTalentBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.PsycholTalentPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.PsycholTalentView;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @desc：成为心理达人
 */
public class PsychologicalTalentFragment extends BaseFragment<PsycholTalentView, PsycholTalentPresenter> implements OnRefreshListener, PsycholTalentView {
    @BindView(R.id.recycle_main_acclass)
    RecyclerView recycleMainAcclass;
    @BindView(R.id.refresh_main_acclass)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.unavaiable_layout)
    LinearLayout llUnnet;
    private PsychologicalTalentAdapter adapter;
    private PsycholTalentBean psycholTalentBean;

    @Override
    protected void initView(View view) {
        // The presenter is created here, before either request below is sent through it.
        mPresenter = new PsycholTalentPresenter(this);
        refreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is enabled; the page has no load-more paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        mPresenter.getPsychologicalTalentBanner();
        mPresenter.getTalentIndex(getContext());
        adapter = new PsychologicalTalentAdapter();
        LinearLayoutManager homeLayoutManager = new LinearLayoutManager(getContext());
        homeLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMainAcclass.setLayoutManager(homeLayoutManager);
        recycleMainAcclass.setAdapter(adapter);
        // A floor's "more" button opens PsyCholTalentActivity with an empty title string and the
        // typeId that floor was added with.
        adapter.setOnListItemClick(new PsychologicalTalentAdapter.onListItemClick() {
            @Override
            public void onMoreCourseClick(int typeId) {
                PsyCholTalentActivity.lunch(getContext(), "", typeId);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psychol_talent;
    }

    //----------------------------------P层回调
    @Override
    public void getPsychologicalTalentBanner(CommentBannerBean commentBannerBean) {
        llUnnet.setVisibility(View.GONE);
        // The banner floor is added only when the list exists and has at least one item, so an
        // empty response adds nothing.
        if (null != commentBannerBean && null != commentBannerBean.getData() && commentBannerBean.getData().size() > 0) {
            adapter.addBannerData(commentBannerBean.getData());
        }
    }

    @Override
    public void getTalentIndex(PsycholTalentBean psycholTalentBean) {
        // The refresh spinner is stopped on every index response, including a null one, so a
        // pull-to-refresh never stays spinning after this callback.
        refreshLayout.finishRefresh();
        llUnnet.setVisibility(View.GONE);
        // The bean is stored before the null checks, so a null response also clears the share data
        // that getShareBean() returns.
        this.psycholTalentBean = psycholTalentBean;
        if (null != psycholTalentBean && null != psycholTalentBean.getData()) {
            PsycholTalentBean.DataBean data = psycholTalentBean.getData();
            // Floors are added in a fixed order (menus, excellent courses, camps, variety), and
            // each is skipped when its list is null or empty. Each course floor also gets its
            // title and typeId, which the "more" click later passes on.
            if (null != data.getMenus() && data.getMenus().size() > 0) {
                adapter.addMenuData(data.getMenus());
            }
            if (null != data.getExcCourseList() && data.getExcCourseList().size() > 0) {
                adapter.addExcCourseData(data.getExcCourseList(), data.getExcCourseTitle(), data.getExcTypeId());
            }
            if (null != data.getCampList() && data.getCampList().size() > 0) {
                adapter.addCampData(data.getCampList(), data.getCampTitle(), data.getCampTypeId());
            }
            if (null != data.getVarietyList() && data.getVarietyList().size() > 0) {
                adapter.addVarietData(data.getVarietyList(), data.getVarietyTitle(), data.getVarietyTypeId());
            }
        }
    }

    //----------------------------------V层业务
    //获取分享是数据
    public PsyCholShareBean getShareBean() {
        // Returns null if the response, its data or its share object is missing, for example
        // before the first index response arrives; the caller shows a toast in that case.
        if (null != psycholTalentBean && null != psycholTalentBean.getData() && null != psycholTalentBean.getData().getShare()) {
            return psycholTalentBean.getData().getShare();
        }
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (adapter != null) {
            // The adapter's floor list is cleared first, and both requests are then sent again so
            // their callbacks refill it with fresh floors.
            adapter.cleanFloorList();
        }
        mPresenter.getPsychologicalTalentBanner();
        mPresenter.getTalentIndex(getContext());
    }

    @OnClick(R.id.unavaiable_layout)
    public void onClick() {
        // Tapping the unavailable layout runs the same reload as a pull-to-refresh.
        onRefresh(refreshLayout);
    }
}
