/*
 * Shows a two-pane screen: a left list of categories from the presenter and a right list that
 * holds either paged courses or a tools book. onCreate asks for the categories. When they arrive,
 * getEmotionalCpkType fills the left list, preselects the entry that matches intentTypeId and
 * sends the first content request. Clicks, pull-to-refresh and load-more go back through the
 * presenter, and its results come in through getListByCpk or getToolsData. Those callbacks read
 * the shared fields toolsShown, cpkTypeId and page to choose between showing tools, replacing the
 * course list and appending to it.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.EmotionalCoachBasicAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.EmotionalMoreItemTypeAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.EmotionalToolsBookAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalItemTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.ToolsBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.EmotionalMoreCoursePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.EmotionalMoreCourseView;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 情绪教练
 */
public class EmotionalCoachActivity extends BaseActivity<EmotionalMoreCourseView, EmotionalMoreCoursePresenter>
    implements EmotionalMoreCourseView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.type_recycle)
    RecyclerView typeRecycle;
    @BindView(R.id.itemtype_recycle)
    RecyclerView itemtypeRecycle;
    @BindView(R.id.itemcourse_recycle)
    RecyclerView itemcourseRecycle;
    @BindView(R.id.course_back_img)
    ImageView courseBackImg;   //返回
    @BindView(R.id.course_search_img)
    ImageView courseSearchImg;  //搜索

    /**
     * A new adapter is made for each page-0 course result, and later pages are appended to it, so
     * a page-0 result must arrive before any load-more result.
     */
    private EmotionalCoachBasicAdapter contentAdapter;

    @BindView(R.id.open_vip_tv)
    ImageView openVipTv;
    @BindView(R.id.itemcourse_refresh)
    SmartRefreshLayout itemcourseRefresh;
    private LoadingDailog progressDialog;   //loading框

    /**
     * Read from the "intentTypeId" extra, 0 when absent. It picks the preselected left item and
     * the first request. At 16, the tools list is loaded first instead of courses.
     */
    private int intentTypeId;   //跳转过来的类型

    /**
     * When true, refresh reloads the tools list and load-more only ends the spinner.
     */
    private boolean toolsShown;   //当前展示案头工具书

    /**
     * The category sent on refresh and load-more; it starts as intentTypeId and each non-tools
     * click replaces it.
     */
    private int cpkTypeId;    //拼课的分类
    /**
     * onLoadMore and onRefresh pass this as the third argument, while the first request and a type
     * click pass a literal 0; this class never assigns it, so every request sends 0.
     */
    int itemTypeId;     //拼课分类旗下的课程项
    /**
     * Zero-based page index. At 0 the next course result replaces the adapter; any other value
     * appends to it. onRefresh and a type click reset it and onLoadMore increments it.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_emotailon_coach);
        // Views must be bound before the refresh layout is set up below.
        ButterKnife.bind(this);
        mPresenter = new EmotionalMoreCoursePresenter(this);
        // Read before requesting categories, because their callback uses it to pick the selection
        // and the first request.
        intentTypeId = getIntent().getIntExtra("intentTypeId", 0);

        //设置刷新
        itemcourseRefresh.setEnableLoadMore(true);
        itemcourseRefresh.setEnableRefresh(true);//启用下拉
        itemcourseRefresh.setOnRefreshListener(this);
        itemcourseRefresh.setOnLoadMoreListener(this);

        // Every content request waits for this result; an empty or null answer leaves the screen
        // with no content request.
        mPresenter.getEmotionalCpkType(getContext());
    }


    /**
     * @param context
     * @param intentTypeId 跳转过来的拼课类型
     */
    public static void lunch(Context context, String source, int intentTypeId) {
        // An intentTypeId of 16 opens the screen on the tools list instead of courses.
        Intent intent = new Intent(context, EmotionalCoachActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("intentTypeId", intentTypeId);
        context.startActivity(intent);
    }

    /**
     * 根据展示类型 而获取相应拼课类型位置信息
     *
     * @param itemTypeId
     * @param list
     * @return
     */
    private int getTypeIdPosition(int itemTypeId, List<EmotionalTypeBean.DataBean> list) {
        // Falls back to 0 when no id matches, e.g. ids "3","16","20" with itemTypeId 16 give 1,
        // but itemTypeId 0 gives 0; a non-numeric id makes parseInt throw.
        int position = 0;
        //遍历
        for (int i = 0; i < list.size(); i++) {
            int typeId = Integer.parseInt(list.get(i).getId());
            if (itemTypeId == typeId) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public void getItemCpkType(EmotionalItemTypeBean bean) {

    }

    @Override
    public void getEmotionalCpkType(EmotionalTypeBean bean) {
        // Nothing is drawn or requested unless at least one category came back.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            EmotionalMoreItemTypeAdapter adapter = new EmotionalMoreItemTypeAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            itemtypeRecycle.setLayoutManager(manager);
            itemtypeRecycle.setAdapter(adapter);

            // Copies each category into the left adapter's item type and turns the string id into
            // an Integer.
            List<EmotionalItemTypeBean.DataBean> list = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                EmotionalItemTypeBean.DataBean dataBean = new EmotionalItemTypeBean.DataBean();
                dataBean.setTitle(bean.getData().get(i).getTitle());
                dataBean.setJumpType(bean.getData().get(i).getJumpType());
                dataBean.setId(Integer.valueOf(bean.getData().get(i).getId()));
                list.add(dataBean);
            }
            adapter.setDataBeans(list);

            //左侧类型条目点击事件

            adapter.setOnTypeItemClick(new EmotionalMoreItemTypeAdapter.OnItemTypeItemClick() {
                @Override
                public void onTypeItemItemClick(String jumpType, int cpkId) {
                    // A "BOOKS" jump type switches to the tools list, which has no paging and no
                    // loading dialog.
                    if (!TextUtils.isEmpty(jumpType) && jumpType.equals("BOOKS")) {//案头工具书
                        toolsShown = true;
                        mPresenter.getToolsData();

                    } else {
                        toolsShown = false;
                        cpkTypeId = cpkId;
                        // Page goes back to 0 so the result replaces the course list instead of
                        // being appended.
                        page = 0;
                        mPresenter.getListByCpk(getContext(), cpkTypeId, 0, page);
                        showLoadingDialog();
                    }
                }

            });

            //设置选中点击效果
            int position = getTypeIdPosition(intentTypeId, bean.getData());
            // The selection index comes from intentTypeId, e.g. 16 at index 1 highlights the
            // second row.
            adapter.setSelectPsition(position);

            // The first request uses intentTypeId, which refresh and load-more then reuse as cpkTypeId.
            toolsShown = intentTypeId == 16;
            if(intentTypeId!=16){
                showLoadingDialog();
                cpkTypeId = intentTypeId;
                mPresenter.getListByCpk(getContext(), intentTypeId, 0, page);
            }else {
                mPresenter.getToolsData();
            }

        }

    }

    @Override
    public void getToolsData(List<ToolsBean> list) {
        // Both spinners are ended, since this answers either a refresh or a first load.
        itemcourseRefresh.finishRefresh();
        itemcourseRefresh.finishLoadMore();

        // An empty or null list leaves the previous content in place.
        if (list != null && list.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            itemcourseRecycle.setLayoutManager(manager);
            EmotionalToolsBookAdapter toolsBookAdapter = new EmotionalToolsBookAdapter();
            itemcourseRecycle.setAdapter(toolsBookAdapter);
            toolsBookAdapter.setToolsBeans(list);
        }

    }

    @Override
    public void getListByCpk(EmotionalTypeCourseBean listBy) {
        itemcourseRefresh.finishRefresh();
        itemcourseRefresh.finishLoadMore();
        hideLoadingDialog();

        // Page 0 installs a fresh layout manager and adapter, which drops the old items; any other
        // page appends, e.g. page 2 adds its items after pages 0 and 1.
        if(page==0){
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            itemcourseRecycle.setLayoutManager(manager);
            contentAdapter = new EmotionalCoachBasicAdapter();
            itemcourseRecycle.setAdapter(contentAdapter);
            contentAdapter.setPachageList(listBy.getData());
        }else {
            contentAdapter.addPachageList(listBy.getData());
        }
    }

    @Override
    public void getListByCpk() {
        itemcourseRefresh.finishRefresh();
        itemcourseRefresh.finishLoadMore();
        // Undoes the step from onLoadMore so the next load-more asks for the same page again, e.g.
        // 2 goes back to 1 and the retry requests 2; page 0 stays 0.
        if (page > 0) {
            page--;
        }
        hideLoadingDialog();
    }


    @Override
    public String getPage() {
        return null;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Tools are not paged, so the spinner is ended without a request.
        if (toolsShown) {
            itemcourseRefresh.finishLoadMore();
            return;
        }
        // Page is raised before the request; the no-argument getListByCpk lowers it again.
        page++;
        mPresenter.getListByCpk(getContext(), cpkTypeId, itemTypeId, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The branch follows the type shown last.
        if (toolsShown) {//案头工具书
            mPresenter.getToolsData();
        } else {
            page = 0;
            mPresenter.getListByCpk(getContext(), cpkTypeId, itemTypeId, page);
        }
    }

    /**
     * Cancels any dialog still shown, then builds a new one and stores it in progressDialog. The
     * back key can cancel it; an outside touch cannot.
     */
    private void showLoadingDialog() {
        hideLoadingDialog();
        final LoadingDailog.Builder dialogBuilder = new LoadingDailog.Builder(getContext())
            .setMessage(getResources().getString(R.string.app_net_request_loading_tips))
            .setCancelable(true)
            .setCancelOutside(false);
        progressDialog = dialogBuilder.create();
        progressDialog.show();
    }

    private void hideLoadingDialog() {
        // The field keeps the cancelled dialog, so later calls cancel it again.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @OnClick({R.id.course_back_img, R.id.course_search_img, R.id.open_vip_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_back_img:
                finish();
                break;
            case R.id.course_search_img:
                // getPage returns null in this class, so null is passed as the page value.
                SearchActivity.launch(getContext(), null, getPage());

                break;
            case R.id.open_vip_tv:   //开通vip
                // Opens the main screen, then posts GoMainEvent(6) on the default EventBus for any
                // subscribers there.
                MainActivity.launch("", getContext(), getSource());
                EventBus.getDefault().post(new GoMainEvent(6));

                break;
        }
    }

}
