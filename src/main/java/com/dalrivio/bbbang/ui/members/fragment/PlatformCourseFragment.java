/*
 * Pages through a course list for one label id, with pull-to-refresh and load-more, using the same
 * presenter callback and the same replace-or-append rule as the reading list. initView creates the
 * adapter and presenter and requests page 0. onRefresh and refreshPageList reset page and request
 * again, and onLoadMore requests the next page. getVipCourseList stops both spinners and reads the
 * current page to choose between setData and addData.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.members.adapter.PlatformCourseAdapter;
import com.dalrivio.bbbang.ui.members.bean.VipCourseMustListBean;
import com.dalrivio.bbbang.ui.members.presenter.VipCourseListPresenter;
import com.dalrivio.bbbang.ui.members.view.VipCourseListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PlatformCourseFragment extends BaseFragment<VipCourseListView, VipCourseListPresenter> implements VipCourseListView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.platform_recyc)
    RecyclerView platformRecyc;
    @BindView(R.id.platform_smart)
    SmartRefreshLayout platformSmart;
    @BindView(R.id.item_raed_empty)
    ImageView itemRaedEmpty;
    /**
     * This adapter field is public, so code outside the fragment can reach the list directly.
     */
    public PlatformCourseAdapter menberReadAdapter;
    private int page = 0;
    /**
     * The no-argument constructor leaves this at 0, and 0 is then sent in every request.
     */
    private int lableId;

    public PlatformCourseFragment() {
    }

    public PlatformCourseFragment(int lableId) {
        this.lableId=lableId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_course;
    }

    @Override
    protected void initView(View view) {

        platformRecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        menberReadAdapter = new PlatformCourseAdapter(getContext());
        platformRecyc.setAdapter(menberReadAdapter);
        // Refresh and load-more are not switched on here, so whether they are enabled depends on
        // the layout XML or the library's defaults.
        platformSmart.setOnRefreshListener(this);
        platformSmart.setOnLoadMoreListener(this);

        mPresenter = new VipCourseListPresenter(this);
        mPresenter.getVipCourseList(lableId, page);
    }


    @Override
    public void getVipCourseList(VipCourseMustListBean vipCourseMustListBean) {
        platformSmart.finishLoadMore();
        platformSmart.finishRefresh();
        if (vipCourseMustListBean != null && vipCourseMustListBean.getData() != null && vipCourseMustListBean.getData().size() > 0) {
            itemRaedEmpty.setVisibility(View.GONE);
            // Page 0 replaces the rows and later pages append; after two load-mores page is 2 and
            // the result goes through addData.
            if (page == 0) {
                menberReadAdapter.setData(vipCourseMustListBean.getData());
            } else {
                menberReadAdapter.addData(vipCourseMustListBean.getData());
            }
        } else {
            // An empty later page changes nothing, so paging just stops. An empty first page
            // clears the adapter and shows the empty image.
            if (page == 0) {
                menberReadAdapter.setData(null);
                itemRaedEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Page is incremented before the request, so the first load-more asks for page 1.
        ++page;
        mPresenter.getVipCourseList(lableId,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page=0;
        mPresenter.getVipCourseList(lableId,page);


    }
    /**
     * Does the same as onRefresh but can be called from outside. It needs initView to have run,
     * since mPresenter is created there, and it does not start the spinner itself.
     */
    public void refreshPageList(){
        page=0;
        mPresenter.getVipCourseList(lableId,page);

    }


}
