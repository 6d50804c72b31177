/*
 * Lists VIP courses with pull-to-refresh and paged load-more, and picks one of three request modes
 * from the from string given to the constructor. "study" shows the 已学/未学 tab bar and calls the
 * three-argument getVipCourseList with a boolean that follows type (1 gives true, 2 gives false).
 * "psy" calls getVipCourseList1 with true, and any other value, null included, calls the
 * two-argument getVipCourseList. Every request path shares the page field: refresh and the tab
 * methods reset it to 0, load-more increments it, and the callback reads it to decide between
 * replacing and appending rows.
 */
package com.dalrivio.bbbang.ui.members.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.members.adapter.MenberReadAdapter;
import com.dalrivio.bbbang.ui.members.bean.VipCourseMustListBean;
import com.dalrivio.bbbang.ui.members.presenter.VipCourseListPresenter;
import com.dalrivio.bbbang.ui.members.view.VipCourseListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MemberReadFragment extends BaseFragment<VipCourseListView, VipCourseListPresenter> implements VipCourseListView, OnRefreshListener, OnLoadMoreListener {
    /**
     * The callback reads this value when a response arrives, not when the request was sent, so it
     * acts on whatever page is current at that moment.
     */
    private int page = 0;
    @BindView(R.id.item_members_yixue)
    TextView itemMembersYixue;
    @BindView(R.id.item_members_weixue)
    TextView itemMembersWeixue;
    @BindView(R.id.item_raed_rv)
    RecyclerView itemRaedRv;
    @BindView(R.id.item_members_readtit)
    LinearLayout itemMembersReadtit;
    @BindView(R.id.item_raed_fresh)
    SmartRefreshLayout itemRaedFresh;
    @BindView(R.id.item_raed_empty)
    ImageView itemRaedEmpty;
    private MenberReadAdapter menberReadAdapter;
    /**
     * In study mode 1 selects 已学 and 2 selects 未学. With any other value, initView, refresh and
     * load-more send no request.
     */
    private int type;
    private String from;
    private int lableId;
    private int index;


    /**
     * from chooses the request mode and lableId goes into every request; type is read only when
     * from is "study".
     */
    public MemberReadFragment(int index,int lableId,String from,int type) {
        this.index=index;
        this.lableId=lableId;
        this.from=from;
        this.type=type;
    }

    public MemberReadFragment() {
    }

    @Override
    public void getVipCourseList(VipCourseMustListBean vipCourseMustListBean) {
        // Both finish calls run whichever gesture started the request, so the active spinner stops
        // either way.
        itemRaedFresh.finishLoadMore();
        itemRaedFresh.finishRefresh();
        if (vipCourseMustListBean != null && vipCourseMustListBean.getData() != null && vipCourseMustListBean.getData().size() > 0) {
            itemRaedEmpty.setVisibility(View.GONE);
            // Page 0 replaces the rows and any later page appends them. For example, a refresh
            // sets page to 0 and uses setData; two load-mores then bring page to 2 and use
            // addData.
            if (page == 0) {
                menberReadAdapter.setData(vipCourseMustListBean.getData());
            } else {
                menberReadAdapter.addData(vipCourseMustListBean.getData());
            }
        } else {
            // An empty page after the first leaves the list and the empty image as they are, so
            // load-more simply ends. An empty first page clears the adapter with null and shows
            // the empty image.
            if (page == 0) {
                menberReadAdapter.setData(null);
                itemRaedEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_membercourse;
    }

    @Override
    protected void initView(View view) {
        // 已学 starts out bold before any tab is chosen; Study and NoStudy restyle it later.
        itemMembersYixue.getPaint().setFakeBoldText(true);
        itemRaedFresh.setEnableRefresh(true);// 是否启用下拉刷新功能
        itemRaedFresh.setEnableLoadMore(true); // 是否启用上拉加载功能
        itemRaedFresh.setOnRefreshListener(this);// 监听下拉刷新
        itemRaedFresh.setOnLoadMoreListener(this);
        itemRaedRv.setLayoutManager(new LinearLayoutManager(getContext()));
        menberReadAdapter = new MenberReadAdapter(getContext(),from);
        itemRaedRv.setAdapter(menberReadAdapter);
        mPresenter = new VipCourseListPresenter(this);
        // In study mode the first request is sent from Study or NoStudy, which also style the
        // tabs. In every branch page is still 0 here, so the response replaces the list.
        if(from!=null&&from.equals("study")){
            itemMembersReadtit.setVisibility(View.VISIBLE);
            if(type==1){
                Study();
            }else if(type==2){
                NoStudy();
            }
        }else if(from!=null&&from.equals("psy")){
            mPresenter.getVipCourseList1(lableId,page,true);
            itemMembersReadtit.setVisibility(View.GONE);
        }else {
            mPresenter.getVipCourseList(lableId, page);
            itemMembersReadtit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page is reset before the request so that the response goes through setData rather than
        // addData.
        page = 0;
        if(from!=null&&from.equals("study")){
            if(type==1){
                mPresenter.getVipCourseList(lableId,page,true);
            }else if(type==2){
                mPresenter.getVipCourseList(lableId,page,false);
            }
        }else if(from!=null&&from.equals("psy")){
            mPresenter.getVipCourseList1(lableId,page,true);
            itemMembersReadtit.setVisibility(View.GONE);
        }else {
            mPresenter.getVipCourseList(lableId, page);

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Page is incremented before the request, so the first load-more asks for page 1.
        ++page;
        // In study mode the boolean follows type, which starts from the constructor and is
        // updated when a tab is clicked.
        if(from!=null&&from.equals("study")){
            if(type==1){
                mPresenter.getVipCourseList(lableId,page,true);
            }else if(type==2){
                mPresenter.getVipCourseList(lableId,page,false);
            }
        }else if(from!=null&&from.equals("psy")) {
            mPresenter.getVipCourseList1(lableId,page,true);
            itemMembersReadtit.setVisibility(View.GONE);
        }else {
            mPresenter.getVipCourseList(lableId, page);

        }
    }

    @OnClick({R.id.item_members_yixue, R.id.item_members_weixue})
    public void onClick(View view) {
        // Clicking the tab that is already selected still resets page and requests page 0 again.
        switch (view.getId()) {
            case R.id.item_members_yixue://已学
                Study();
                break;
            case R.id.item_members_weixue://未学
                NoStudy();
                break;
        }
    }

    /**
     * Highlights the 未学 tab, selects type 2 and requests the first page with false.
     */
    private void NoStudy() {
        type = 2;
        // Resetting page makes the response replace the other tab's rows instead of appending to
        // them.
        page = 0;
        itemMembersYixue.setTextColor(ContextCompat.getColor(getContext(), R.color.color323232));
        itemMembersWeixue.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
        itemMembersYixue.setTextSize(14);
        itemMembersWeixue.setTextSize(18);
        mPresenter.getVipCourseList(lableId,page,false);
        setSize(itemMembersWeixue, itemMembersYixue, true);
    }

    /**
     * Highlights the 已学 tab, selects type 1 and requests the first page with true.
     */
    private void Study() {
        type = 1;
        // Page goes back to 0 for the same reason as in NoStudy: the new tab's first page must
        // replace the current list.
        page = 0;
        itemMembersYixue.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
        itemMembersWeixue.setTextColor(ContextCompat.getColor(getContext(), R.color.color323232));
        itemMembersYixue.setTextSize(18);
        itemMembersWeixue.setTextSize(14);
        mPresenter.getVipCourseList(lableId,page,true);
        setSize(itemMembersYixue, itemMembersWeixue, true);
    }

    /**
     * trueFont is made bold only when isBold is true, but falseFont always loses bold; both
     * callers pass true.
     */
    public void setSize(TextView trueFont, TextView falseFont, boolean isBold) {
        if (isBold) {
            trueFont.getPaint().setFakeBoldText(true);
        }
        falseFont.getPaint().setFakeBoldText(false);

    }

}
