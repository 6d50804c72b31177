/*
 * Shows a paged list of posts loaded through VipPresenter, with pull-to-refresh, load-more and a
 * share action on each item. initView creates the presenter and requests page 1; refresh and
 * load-more set page and request again. getMeData, the only VipView callback that does anything,
 * replaces or appends to the adapter's list by page and refreshes the TwoFragment banner. page is
 * the state shared between the request methods and getMeData.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.adapter.MajorAdapter;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.fragment.TwoFragment;
import com.dalrivio.bbbang.ui.main.presenter.VipPresenter;
import com.dalrivio.bbbang.ui.main.view.VipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MajorFragment extends BaseFragment<VipView, VipPresenter> implements VipView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recycler_data)
    RecyclerView recyclerData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    Unbinder unbinder;
    MajorAdapter vipMwAdapter;
    @BindView(R.id.empty_img)
    ImageView emptyImg;

    /**
     * Page of the latest request; getMeData compares it with 1 to choose between replacing and
     * appending.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_major;
    }

    @Override
    protected void initView(View view) {
        refreshData.setEnableRefresh(true);
        refreshData.setEnableLoadMore(true);
        refreshData.setOnRefreshListener(this);
        refreshData.setOnLoadMoreListener(this);
        // Stays visible until the first getMeData; nothing here shows it again.
        emptyImg.setVisibility(View.VISIBLE);
        // The presenter is created here and page 1 is requested straight away.
        mPresenter = new VipPresenter(this);
        mPresenter.getVipMwData(page);
        vipMwAdapter = new MajorAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerData.setLayoutManager(linearLayoutManager);
        recyclerData.setAdapter(vipMwAdapter);
        // Each item's share passes its id, title and content to share with type 5, a fixed image
        // and a detail page address that ends in the item id.
        vipMwAdapter.setOnVipMwItemListen((id, title,content) -> share(refreshData,5,id,title,"http://ff.cdn.example/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20190807155032.png",content,"https://h5web.app.example/forum/mwmdForumDetail?id="+id,"","",0));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //返回一个unbinder值（进行解绑），注意这里的this不能使用getActivity()
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图销毁时解除绑定
        unbinder.unbind();
    }

    //刷新twofragment banner
    private void refreshTwoFragment(){
        // Stops at the first TwoFragment found; if there is none, no banner is refreshed.
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment instanceof TwoFragment) {
                TwoFragment oneFragment = (TwoFragment) fragment;
                oneFragment.refreshBanner();
                break;
            }
        }
    }

    @Override
    public void getMeData(List<DiscussBean.DataBean.PostListBean> mes) {
        emptyImg.setVisibility(View.GONE);
        refreshData.finishRefresh();
        refreshData.finishLoadMore();
        // page is read when the reply arrives, so it reflects the latest request.
        if (page == 1) {
            vipMwAdapter.setData(mes);
        } else {
            vipMwAdapter.addData(mes);
        }
        // The banner refreshes after every page, load-more pages included.
        refreshTwoFragment();
    }

    /**
     * The remaining VipView callbacks do nothing on this screen, so their results and failures are
     * ignored here.
     */
    @Override
    public void getVipDataFiled() {

    }

    @Override
    public void getVipData(MainVipBean vipBean) {

    }

    @Override
    public void getVipTestList(VipTestListBean vipTestListBean) {

    }

    @Override
    public void getVipTestListFile() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request, so getMeData appends the reply since page is above 1.
        page = page+1;
        mPresenter.getVipMwData(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 makes the reply replace the list; the banner refreshes now and again when the
        // reply arrives.
        page = 1;
        mPresenter.getVipMwData(page);
        refreshTwoFragment();
    }
}
