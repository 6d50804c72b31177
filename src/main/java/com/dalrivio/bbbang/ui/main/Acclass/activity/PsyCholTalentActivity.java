/*
 * Shows a screen with a vertical list of course types and a paged, pull-to-refresh list of courses
 * for the selected type. onCreate asks the presenter for the types only. When they arrive,
 * getItemCpkType adds a leading id-0 entry, selects the row matching the launch typeId and
 * requests that type's courses. Results come back through getListByCpk, which replaces the course
 * list on page 0 and appends on later pages; the no-argument overload handles a callback with no
 * result. The page and intentTypeId fields are shared by the type click handler, refresh,
 * load-more and both callbacks.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.dalrivio.bbbang.ui.main.Acclass.adapter.EmotionalMoreItemTypeAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyCholMoreCourseAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalItemTypeBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalTypeCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.TalentMoreCoursePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.TalentMoreCourseView;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PsyCholTalentActivity extends BaseActivity<TalentMoreCourseView, TalentMoreCoursePresenter> implements TalentMoreCourseView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.talent_itemtype_recycle)
    RecyclerView talentItemtypeRecycle;
    @BindView(R.id.talent_itemcourse_recycle)
    RecyclerView talentItemcourseRecycle;
    @BindView(R.id.talent_itemcourse_refresh)
    SmartRefreshLayout talentItemcourseRefresh;
    @BindView(R.id.course_back_img)
    ImageView courseBackImg;
    @BindView(R.id.course_search_img)
    ImageView courseSearchImg;
    @BindView(R.id.open_vip_tv)
    ImageView openVipTv;
    /**
     * Holds the most recent dialog from showLoadingDialog; it stays set after being cancelled.
     */
    private LoadingDailog progressDialog;
    /**
     * Zero-based page of the course list; load-more raises it before the request and the no-result
     * overload of getListByCpk lowers it again.
     */
    int page = 0;
    /**
     * Type whose courses are shown; it starts as the launch extra, or 0 when absent, and changes
     * on each type click.
     */
    private int intentTypeId;
    /**
     * Replaced by a new adapter on every non-empty page-0 result, and appended to on later pages.
     */
    private PsyCholMoreCourseAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_psy_chol_talent);
        // Binding must follow setView, since it looks the views up in the layout just set.
        ButterKnife.bind(this);
        mPresenter = new TalentMoreCoursePresenter(this);
        // The default 0 matches the id of the leading entry added to the type list.
        intentTypeId = getIntent().getIntExtra("typeId", 0);
        talentItemcourseRefresh.setEnableLoadMore(true);//开启加载更多
        talentItemcourseRefresh.setEnableRefresh(true);//开启刷新
        talentItemcourseRefresh.setOnRefreshListener(this);
        talentItemcourseRefresh.setOnLoadMoreListener(this);
        // The first course request waits until the types arrive in getItemCpkType.
        mPresenter.getItemCpkType(getContext());
    }

    /**
     * Starts this screen for typeId; the source extra is stored but not read in this class.
     */
    public static void lunch(Context context, String source, int typeId) {
        Intent intent = new Intent(context, PsyCholTalentActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        // Search is launched with this null value as its page argument.
        return null;
    }

    /**
     * Maps a type id to its row in the displayed list, which is shifted by one for the leading
     * entry. Example: ids [5, 7] and intentTypeId 7 give 2; an unmatched id, including 0, gives 0,
     * the leading entry.
     */
    private int getTypeIdPosition(int intentTypeId, List<EmotionalItemTypeBean.DataBean> list) {

        for (int i = 0; i < list.size(); i++) {
            if (intentTypeId == list.get(i).getId()) {
                return i + 1;
            }
        }

        return 0;
    }

    @Override
    public void getItemCpkType(EmotionalItemTypeBean dataBeans) {
        // A null bean, null data or an empty list leaves the type list unset and sends no course
        // request.
        if (dataBeans != null) {
            if (dataBeans.getData() != null) {
                if (dataBeans.getData().size() > 0) {
                    EmotionalMoreItemTypeAdapter typeAdapter = new EmotionalMoreItemTypeAdapter();
                    LinearLayoutManager typeManager = new LinearLayoutManager(getContext());
                    typeManager.setOrientation(RecyclerView.VERTICAL);
                    talentItemtypeRecycle.setLayoutManager(typeManager);
                    talentItemtypeRecycle.setAdapter(typeAdapter);
                    List<EmotionalItemTypeBean.DataBean> resultList = new ArrayList<>();
                    // The leading entry with id 0 goes before the fetched types, so each fetched
                    // type sits one row lower than in the data.
                    EmotionalItemTypeBean.DataBean dataBean = new EmotionalItemTypeBean.DataBean();
                    dataBean.setId(0);
                    dataBean.setTitle("全部内容");
                    resultList.add(dataBean);
                    resultList.addAll(dataBeans.getData());
                    typeAdapter.setDataBeans(resultList);
                    // Uses the current page, 0 on first load, with the launch type id.
                    mPresenter.getListByCpk(getContext(), intentTypeId, page);
                    showLoadingDialog();
                    // The position is looked up in the fetched list, not resultList;
                    // getTypeIdPosition adds the one-row shift itself.
                    typeAdapter.setSelectPsition(getTypeIdPosition(intentTypeId, dataBeans.getData()));
                    typeAdapter.setOnTypeItemClick(new EmotionalMoreItemTypeAdapter.OnItemTypeItemClick() {
                        @Override
                        public void onTypeItemItemClick(String jumpType, int typeId) {
                            // A new type restarts at page 0, so its result replaces the list
                            // instead of being appended to the previous type's courses.
                            page = 0;
                            intentTypeId = typeId;
                            mPresenter.getListByCpk(getContext(), intentTypeId, page);
                            showLoadingDialog();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void getListByCpk(EmotionalTypeCourseBean pachageList) {
        // Both spinners are stopped whichever action started the request.
        talentItemcourseRefresh.finishRefresh();//刷新
        talentItemcourseRefresh.finishLoadMore();//加载更多
        hideLoadingDialog();
        if (pachageList != null) {
            if (pachageList.getData() != null) {
                // An empty later page changes neither the list nor the no-more-data state; an empty
                // first page clears the list.
                if (pachageList.getData().size() > 0) {
                    if (page == 0) {
                        // A fresh adapter and layout manager on page 0 drop any items from an
                        // earlier type or load.
                        LinearLayoutManager contentManager = new LinearLayoutManager(getContext());
                        contentManager.setOrientation(RecyclerView.VERTICAL);
                        talentItemcourseRecycle.setLayoutManager(contentManager);
                        contentAdapter = new PsyCholMoreCourseAdapter();
                        talentItemcourseRecycle.setAdapter(contentAdapter);
                        contentAdapter.setPachageList(pachageList.getData());
                    } else {
                        contentAdapter.addPachageList(pachageList.getData());
                    }
                    // For type id 3, load-more is turned off after each non-empty page; any other
                    // type turns it back on.
                    if (intentTypeId == 3) {
                        talentItemcourseRefresh.setNoMoreData(true);
                    } else {
                        talentItemcourseRefresh.setNoMoreData(false);
                    }
                } else if (page == 0 && contentAdapter != null) {
                    contentAdapter.setPachageList(pachageList.getData());
                }
            }
        }
    }

    /**
     * This overload carries no result: it stops both spinners, gives back a page that load-more
     * raised and dismisses the loading dialog.
     */
    @Override
    public void getListByCpk() {
        talentItemcourseRefresh.finishRefresh();
        talentItemcourseRefresh.finishLoadMore();
        // Example: load-more moved page from 1 to 2; this returns it to 1, so the next load-more
        // asks for page 2 again. Page 0 stays at 0.
        if (page > 0) {
            page--;
        }
        hideLoadingDialog();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request so the result callback sees a page above 0 and
        // appends.
        page++;
        mPresenter.getListByCpk(getContext(), intentTypeId, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes the result rebuild the list; no dialog is shown here, since the
        // refresh header already indicates loading.
        page = 0;
        mPresenter.getListByCpk(getContext(), intentTypeId, page);
    }

    /**
     * Each call cancels any dialog still shown, then creates a new one and keeps it in
     * progressDialog, the one hideLoadingDialog cancels. The back key can dismiss it; touching
     * outside cannot.
     */
    private void showLoadingDialog() {
        hideLoadingDialog();
        progressDialog =
                new LoadingDailog.Builder(getContext())
                        .setMessage(getResources().getString(R.string.app_net_request_loading_tips))
                        .setCancelable(true)
                        .setCancelOutside(false)
                        .create();
        progressDialog.show();
    }

    private void hideLoadingDialog() {
        // Cancels without clearing the field, so later calls cancel the same dialog again.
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
                // getPage returns null here, so both arguments after the context are null.
                SearchActivity.launch(getContext(), null, getPage());
                break;
            case R.id.open_vip_tv:
                // Opens MainActivity, then posts a GoMainEvent with 6 on the default EventBus for
                // its subscribers.
                MainActivity.launch("", getContext(), getSource());
                EventBus.getDefault().post(new GoMainEvent(6));
                break;
        }
    }
}
