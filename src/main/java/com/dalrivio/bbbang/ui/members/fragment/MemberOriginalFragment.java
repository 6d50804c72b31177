/*
 * Shows a pull-to-refresh list of content for one type id, with no paging. initView sets up the
 * refresh layout and adapter, creates the presenter and requests the list, and each pull repeats
 * that same request. The presenter answers through getContentList, which stops the spinner and
 * then either replaces the adapter rows or shows the empty image.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.members.adapter.MenberOriginalAdapter;
import com.dalrivio.bbbang.ui.members.bean.ContentListBean;
import com.dalrivio.bbbang.ui.members.bean.ContentTabBean;
import com.dalrivio.bbbang.ui.members.presenter.VipContentPresenter;
import com.dalrivio.bbbang.ui.members.view.VipContentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MemberOriginalFragment extends BaseFragment<VipContentView, VipContentPresenter> implements VipContentView, OnRefreshListener {
    /**
     * Only the one-argument constructor sets this; the no-argument constructor leaves it at 0, and
     * 0 is then what gets requested.
     */
    private int typeId;
    @BindView(R.id.item_member_rv)
    RecyclerView itemMemberRv;
    @BindView(R.id.love_share_smart)
    SmartRefreshLayout loveShareSmart;
    @BindView(R.id.love_share_empty)
    ImageView loveShareEmpty;
    private MenberOriginalAdapter menberOriginalAdapter;


    public MemberOriginalFragment(int typeId) {
        this.typeId = typeId;
    }

    public MemberOriginalFragment() {

    }

    @Override
    public void getContentList(ContentListBean contentListBean) {
        // The spinner is stopped before the data check so that it stops for empty results as well
        // as for full ones.
        loveShareSmart.finishRefresh();
        if (contentListBean != null && contentListBean.getData() != null && contentListBean.getData().size() > 0) {
            loveShareEmpty.setVisibility(View.GONE);
            menberOriginalAdapter.setData(contentListBean.getData());
        } else {
            loveShareEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getContentTab(ContentTabBean contentTabBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initView(View view) {
        loveShareSmart.setEnableRefresh(true);// 是否启用下拉刷新功能
        loveShareSmart.setEnableLoadMore(false); // 是否启用上拉加载功能
        loveShareSmart.setOnRefreshListener(this);// 监听下拉刷新
        // The presenter must exist before the request two steps below and before any pull, because
        // onRefresh uses this same field.
        mPresenter = new VipContentPresenter(this);
        menberOriginalAdapter = new MenberOriginalAdapter(getContext());
        itemMemberRv.setLayoutManager(new LinearLayoutManager(getContext()));
        itemMemberRv.setAdapter(menberOriginalAdapter);
        mPresenter.getContentList(typeId);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getContentList(typeId);

    }
}
