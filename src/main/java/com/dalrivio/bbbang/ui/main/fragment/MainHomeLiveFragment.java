/*
 * Shows the live tab as a pull-to-refresh vertical list. initView runs init, which sends the
 * refresh layout's events to onRefresh and onLoadMore, creates the LivePresenter and attaches a
 * LiveRecycleAdapter. The empty-state image starts out visible. The page counter goes back to 1 on
 * refresh and goes up by one on load-more, in both cases only once the presenter exists. Helper
 * methods swap the chat extension module registered with RongExtensionManager, and others create
 * the live-list and permission dialogs.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.LiveNewListBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveTypeBean;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRecycleAdapter;
import com.dalrivio.bbbang.ui.courselive.presenter.LivePresenter;
import com.dalrivio.bbbang.ui.courselive.view.LiveView;
import com.dalrivio.bbbang.ui.courselive.widget.MyDefaluExtensionModule;
import com.dalrivio.bbbang.ui.rong.plugin.MyExtensionModule;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.dialog.LiveListDialog;
import com.dalrivio.bbbang.utils.dialog.LivePermissionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.util.List;

public class MainHomeLiveFragment extends BaseFragment<LiveView, LivePresenter> implements LiveView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.live_recycle)
    RecyclerView liveRecycle;
    private LiveRecycleAdapter adapter;
    /**
     * 1-based page number. onRefresh sets it back to 1 and onLoadMore adds one.
     */
    int livepage = 1;
    private boolean ishaveMoreData = true;
    @BindView(R.id.empry_img)
    ImageView empryImg;
    /**
     * Created by createDialog on first use and reused after that.
     */
    private LiveListDialog dialog;
    @BindView(R.id.home_live_refre)
    SmartRefreshLayout homeLiveRefre;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_live;
    }

    @Override
    protected void initView(View view) {
        init();
    }



    /**
     * Listeners are registered before the presenter is assigned. onRefresh and onLoadMore check
     * mPresenter, so an early callback leaves livepage unchanged.
     */
    private void init(){

        empryImg.setVisibility(View.VISIBLE);
        homeLiveRefre.setEnableRefresh(true);
        homeLiveRefre.setEnableLoadMore(true);
        homeLiveRefre.setOnRefreshListener(this);
        homeLiveRefre.setOnLoadMoreListener(this);
        mPresenter = new LivePresenter(this, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        liveRecycle.setLayoutManager(linearLayoutManager);
        adapter = new LiveRecycleAdapter(getContext());
        liveRecycle.setAdapter(adapter);
    }


    /**
     * Builds and shows a new permission dialog on every call.
     */
    private void vipPermisionDialog() {
        LivePermissionDialog livePermissionDialog = new LivePermissionDialog(getActivity());
        livePermissionDialog.show();
    }

    /**
     * 耗时注册逻辑可以放在子线程处理
     */
    private void registerExtensionPlugin() {
        // Takes the first registered module that is a DefaultExtensionModule (instanceof also
        // matches subclasses), unregisters it and registers MyExtensionModule. If the list is null
        // or has no such module, nothing changes.
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                ILog.d("IPluginModule注册新的插件列表");
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                /**
                 * 插件模块请依据应用场景自行选择添加
                 */
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    /**
     * Same search and swap as registerExtensionPlugin, but it installs MyDefaluExtensionModule
     * instead.
     */
    private void registerDefaultExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                ILog.d("IPluginModule注册新的插件列表");
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                /**
                 * 插件模块请依据应用场景自行选择添加
                 */
                RongExtensionManager.getInstance().registerExtensionModule(new MyDefaluExtensionModule());
            }
        }
    }

    @Override
    public void getLiveList(LiveNewListBean bean, int page) {

    }




    /**
     * 获取直播分类成功
     *
     * @param liveTypeBean
     */
    @Override
    public void getLiveTypeList(LiveTypeBean liveTypeBean) {

    }


    @Override
    public void getConfigData(VipDialogData vipDailogData, String type) {

    }

    /**
     * 创建一个dialog 实例
     */
    private void createDialog() {

        // Reuses the existing dialog. It is shown only while the host activity is not finishing,
        // and the OK listener, which dismisses it, is set again each time it is shown.
        if (null == dialog){
            dialog = new LiveListDialog(getActivity());
        }

        if (!getActivity().isFinishing()){
            dialog.show();
            dialog.getDialogok().setOnClickListener(v -> dialog.dismiss());
        }
    }


    @Override
    public void getLiveRoal(LiveRoalBean liveRoalBean, int position) {

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (null != mPresenter) {
            }
        }

    }

    @Override
    public void getLiveList() {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh starts again from page 1.
        if (mPresenter != null) {
            livepage = 1;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more moves the counter on to the next page.
        if (mPresenter != null) {
            livepage += 1;
        }
    }


}
