/*
 * Shows a paged list of chat messages for one live session, with pull-to-refresh. initView reads
 * liveId from the arguments, builds the presenter and asks it for page 1. The presenter answers
 * through getLiveBackList, which replaces the adapter's list on page 1 and adds to it on later
 * pages. Each pull raises pagenum by one and requests that page, so repeated pulls walk further
 * through the pages. Analytics click events are sent on page live_dtl with the live id attached.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.live.LiveBackChatBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveBackChatAdapter;
import com.dalrivio.bbbang.ui.courselive.presenter.LiveBackPresenter;
import com.dalrivio.bbbang.ui.courselive.view.LiveBackView;
import com.dalrivio.bbbang.utils.IToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LiveBackChatFragment extends BaseFragment<LiveBackView, LiveBackPresenter> implements LiveBackView, OnRefreshListener {


    @BindView(R.id.live_back_recycle)
    RecyclerView liveBackRecycle;
    @BindView(R.id.refrsh_layout)
    SmartRefreshLayout refrshLayout;
    @BindView(R.id.empty_img)
    LinearLayout emptyImg;
    LiveBackChatAdapter adapter;
    /**
     * Page to request next; 1 means the adapter's list is replaced rather than added to.
     */
    int pagenum = 1;
    int liveId;

    /**
     * Used when the system recreates the fragment; liveId comes back from the arguments.
     */
    public LiveBackChatFragment() {
    }

    /**
     * Stores liveId in the arguments bundle so initView can read it back, also after the system
     * recreates the fragment through the no-arg constructor.
     */
    public LiveBackChatFragment(int liveId) {
        Bundle bundle = new Bundle();
        bundle.putInt("liveId", liveId);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_back_chat;
    }

    @Override
    protected void initView(View view) {
        liveId = getArguments().getInt("liveId");
        mPresenter = new LiveBackPresenter(this);
        mPresenter.getLiveBackList(liveId, pagenum);
        adapter = new LiveBackChatAdapter(getContext(), liveId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        liveBackRecycle.setLayoutManager(linearLayoutManager);
        liveBackRecycle.setAdapter(adapter);
        // Load-more is off, so further pages come only from the refresh gesture handled in
        // onRefresh.
        refrshLayout.setEnableLoadMore(false);
        refrshLayout.setEnableRefresh(true);
        refrshLayout.setOnRefreshListener(this);
        // The empty placeholder stays visible until a response with at least one item arrives.
        emptyImg.setVisibility(View.VISIBLE);
        submitEvent("live_dtl_hf_tab_comment");
    }

    /**
     * Resets to page 1 and fetches for id. The id is not stored, so later pulls in onRefresh still
     * use liveId.
     */
    public void getLiveData(int id) {
        pagenum = 1;
        mPresenter.getLiveBackList(id, pagenum);
    }

    @Override
    public void getLiveBackList(LiveBackChatBean liveBackChatBean) {
        // Ends the refresh animation first, whatever the response holds.
        refrshLayout.finishRefresh();
        if (liveBackChatBean.getData().getContents() != null && liveBackChatBean.getData().getContents().size() > 0) {
            emptyImg.setVisibility(View.GONE);
            if (pagenum == 1) {
                adapter.setList(liveBackChatBean.getData().getContents());
            } else {
                adapter.addList(liveBackChatBean.getData().getContents());
                // Scrolls to the item just before the newly added block: with 30 items in the list
                // after 10 were added, it scrolls to 30 - 10 - 1 = 19.
                liveBackRecycle.scrollToPosition(adapter.getList().size() - liveBackChatBean.getData().getContents().size() - 1);
            }
        } else {
            // An empty page 1 changes nothing on screen; an empty later page shows a toast saying
            // there is no more data.
            if (pagenum > 1) {
                IToast.show("没有更多数据了");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        submitEvent("hive_dtl_hf_news");
        // pagenum is raised before the request, so getLiveBackList sees the page number that was
        // requested when the response arrives.
        pagenum = pagenum + 1;
        mPresenter.getLiveBackList(liveId, pagenum);
    }

    /**
     * Sends a click event for element with liveId converted to a string; liveId must already be
     * read from the arguments, which initView does before its first call.
     */
    private void submitEvent(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .element(element)
                .event("click")
                .page("live_dtl")
                .addParameter("liveid", liveId + "")
                .create()
        );
    }
}
