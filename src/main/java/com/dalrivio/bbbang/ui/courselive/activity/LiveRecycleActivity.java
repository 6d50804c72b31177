/*
 * Shows a screen of live sessions: a header card for one featured session, booking and replay tabs
 * that share one list, and a right-side drawer that pages through the sessions of one type. init
 * builds both lists and asks the presenter for the type list. That answer arrives in
 * getLiveTypeList, which caches it, selects the booking tab and fills the header through
 * setLiveData. Later pages arrive in getLiveList, where a position of zero feeds the main list and
 * any other position feeds the drawer. The page counters livepage and drawlivepage are read when
 * each answer arrives, so whether a page replaces or appends depends on their value at that
 * moment.
 */
package com.dalrivio.bbbang.ui.courselive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.LiveContentBean;
import com.dalrivio.bbbang.bean.live.LiveNewListBean;
import com.dalrivio.bbbang.bean.live.LiveRoalBean;
import com.dalrivio.bbbang.bean.live.LiveTypeBean;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.adapter.DrawLiveAdapter;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRecycleAdapter;
import com.dalrivio.bbbang.ui.courselive.presenter.LivePresenter;
import com.dalrivio.bbbang.ui.courselive.view.LiveView;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.LiveListDialog;
import com.dalrivio.bbbang.utils.dialog.LivePermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the refresh and load-more listener for liveSmartref.
 */
public class LiveRecycleActivity extends BaseActivity<LiveView, LivePresenter> implements LiveView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.live_recycle)
    RecyclerView liveRecycle;
    @BindView(R.id.live_smartref)
    SmartRefreshLayout liveSmartref;

    /**
     * Built once in createDialog and reused on later calls.
     */
    private LiveListDialog dialog;

    /*抽屉布局的组控件*/
    @BindView(R.id.draw_live_name)
    TextView drawLiveName;
    @BindView(R.id.draw_live_recyc)
    RecyclerView drawLiveRecyc;
    @BindView(R.id.draw_live_draw)
    DrawerLayout drawLiveDraw;

    /**
     * The drawer list's adapter; it also records the page number passed with each batch, and the
     * scroll listener compares against that.
     */
    private DrawLiveAdapter drawLiveAdapter;

    /**
     * The main list's adapter, shared by the booking and replay tabs.
     */
    private LiveRecycleAdapter adapter;
    /**
     * The data part of the last type-list answer. It stays null until the first answer, so before
     * then a tab click only restyles the tabs.
     */
    private LiveTypeBean.DataBean dataBean;
    /**
     * The session shown in the header card. It is only reassigned when one of the choices in
     * getLiveTypeList matches, so an answer with none of them leaves the previous session in
     * place.
     */
    private LiveContentBean liveContentBean;

    @BindView(R.id.live_title_new)
    TextView liveTitleNew;
    @BindView(R.id.live_cover_new)
    RoundAngleImageView liveCoverNew;
    @BindView(R.id.live_book_new)
    TextView liveBookNew;
    @BindView(R.id.live_booknum_new)
    TextView liveBooknumNew;
    @BindView(R.id.live_name_new)
    TextView liveNameNew;
    @BindView(R.id.live_book_title_tv)
    TextView liveBookTitleTv;
    @BindView(R.id.live_book_view)
    View liveBookView;
    @BindView(R.id.live_back_title_tv)
    TextView liveBackTitleTv;
    @BindView(R.id.live_back_view)
    View liveBackView;
    @BindView(R.id.live_cover_background)
    View liveCoverBackground;


    /**
     * Page of the main list: 1 at start and after a refresh, increased by each load-more.
     * getLiveList replaces the list when it is 1 and appends otherwise.
     */
    int livepage = 1;
    /**
     * Page of the drawer list: reset to 1 when a series is opened and raised by the scroll
     * listener.
     */
    int drawlivepage = 1;

    private int drawItemCount;//直播列表的条目；
    private boolean ishaveMoreData = true;
    /**
     * Kept so that scroll paging asks for the same type the user opened.
     */
    private int drawTypeId;//直播列表id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("直播", R.layout.activity_live_recycle);
        // Must run after the layout is set, because the binding looks up each required view by id
        // and throws if one is missing.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The presenter has to exist before the first request and before any listener below can
        // fire.
        mPresenter = new LivePresenter(this, getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        liveRecycle.setLayoutManager(manager);

        // Load-more starts enabled, but getLiveTypeList turns it off for the booking tab, and only
        // the replay tab turns it back on.
        liveSmartref.setEnableLoadMore(true);
        liveSmartref.setEnableRefresh(true);
        liveSmartref.setOnRefreshListener(this);
        liveSmartref.setOnLoadMoreListener(this);
        adapter = new LiveRecycleAdapter(getContext());
        liveRecycle.setAdapter(adapter);
        // The answer comes back through getLiveTypeList.
        mPresenter.getLiveTypeList();


        /*抽屉的列表*/
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        drawLiveRecyc.setLayoutManager(manager1);
        drawLiveAdapter = new DrawLiveAdapter();
        drawLiveRecyc.setAdapter(drawLiveAdapter);

        //滚动到底部时加载下一页
        drawLiveRecyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A request is sent only while scrolling down, with the last item visible, and
                // when the adapter already holds the page the counter points at. For example, once
                // page 1 is shown and the bottom is reached, the counter becomes 2 and page 2 is
                // requested. Further scroll events then fail the check (2 ≠ 1) until page 2
                // reaches the adapter, so duplicate requests are not sent. If a later page comes
                // back empty, the adapter's page stays behind the counter and scrolling stops
                // requesting.
                if (dy > 0) {
                    if (manager1.findLastVisibleItemPosition() == drawLiveAdapter.getItemCount() - 1 && drawlivepage == drawLiveAdapter.getLivePage()) {
                        drawlivepage++;
                        mPresenter.getLiveNewList(getContext(), drawlivepage, drawTypeId);
                    }
                }
            }
        });

        // One listener instance serves both adapters, so a click in the drawer does the same thing
        // as a click in the main list.
        LiveRecycleAdapter.onLiveItemClickListen listen = new LiveRecycleAdapter.onLiveItemClickListen() {
            @Override
            public void onliveItemClickListen(int liveid) {
                CourseLiveActivity.launch(getContext(), getPage(), liveid);

            }

            @Override
            public void onLiveMoreClick(int livetyoeId, String liveTypeTitle) {
                //直播系列抽屉
                Lazy.showLoadingDialog(getContext());
                // Resetting to page 1 makes the answer replace the drawer's contents instead of
                // appending to the previous series.
                drawlivepage = 1;
                drawTypeId = livetyoeId;
                mPresenter.getLiveNewList(getContext(), drawlivepage, livetyoeId);
                drawLiveName.setText(liveTypeTitle + "系列直播");
            }

            @Override
            public void onSubscribeClick(int liveId) {
                mPresenter.liveSubscribe(liveId);
            }

            @Override
            public void onWxVideoLiveClick(String wxGroupQrCode) {
                // The dialog data is fetched first. The presenter answers through getConfigData,
                // which shows the code dialog only when that data is non-null.
                mPresenter.getVipDialogData(wxGroupQrCode);// 添加微信获取弹窗数据
            }

        };
        adapter.setLiveItemClickListen(listen);
        drawLiveAdapter.setLiveItemClickListen(listen);
    }

    @Override
    public void getConfigData(VipDialogData vipDialogData, String wxGroupQrCode) {
        if (vipDialogData != null) {
            Lazy.showWxCodeDialog(getContext(), wxGroupQrCode, vipDialogData.getLive_qrcode_title(), vipDialogData.getLive_qrcode_but());
        }
    }


    /**
     * Starts the screen only when SPManager.isLoginAndGoLogin returns true, and passes the
     * caller's page tag under the "source" extra.
     */
    public static void lunch(Context context, String page) {
        if(SPManager.isLoginAndGoLogin(context)){
            Intent intent = new Intent(context, LiveRecycleActivity.class);
            intent.putExtra("source", page);
            context.startActivity(intent);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the next page with type 0. Because livepage is now above 1, getLiveList appends
        // the result.
        livepage++;
        mPresenter.getLiveNewList(getContext(), livepage, 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging and reloads everything. The answer puts the screen back on the booking
        // tab.
        livepage = 1;
        mPresenter.getLiveTypeList();
    }

    /*返回第一个非空分类的第一条*/
    private LiveContentBean getLiveContentBean(List<LiveTypeBean.DataBean.TypeListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getList() != null && list.get(i).getList().size() > 0) {
                return list.get(i).getList().get(0);
            }
        }
        return null;
    }

    @Override
    public void getLiveTypeList(LiveTypeBean dataBean) {

        // This answer can follow the first load or a pull-to-refresh, so both indicators are
        // finished.
        liveSmartref.finishRefresh();
        liveSmartref.finishLoadMore();


        if (dataBean != null && dataBean.getData() != null) {
            // Cached so that the tab clicks can rebuild either tab without a new request.
            this.dataBean = dataBean.getData();


            // 预告
            adapter.setBookList(this.dataBean.getBooking());
            // The booking tab does not page, so load-more stays off until the replay tab is
            // chosen.
            liveSmartref.setEnableLoadMore(false);

            // 顶部展示数据：优先最新直播，其次第一条预告，再次回放列表的第一条；都没有则不显示
            if (this.dataBean.getNewLive() != null && this.dataBean.getNewLive().getLiveId() > 0) {
                liveContentBean = this.dataBean.getNewLive();
            } else if (this.dataBean.getBooking() != null && this.dataBean.getBooking().size() > 0) {
                liveContentBean = this.dataBean.getBooking().get(0);
            } else if (this.dataBean.getTypeList() != null && this.dataBean.getTypeList().size() > 0) {
                liveContentBean = getLiveContentBean(dataBean.getData().getTypeList());
            }

            liveBackTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey1));
            liveBookTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
            liveBackView.setVisibility(View.INVISIBLE);
            liveBookView.setVisibility(View.VISIBLE);

            // A null booking list counts as zero; for example, three bookings make the label end
            // in "（3）".
            int bookingCount = this.dataBean.getBooking() != null ? this.dataBean.getBooking().size() : 0;
            liveBookTitleTv.setText("直播预告（" + bookingCount + "）");
            liveBackTitleTv.setText("直播回放（" + this.dataBean.getSize() + "）");


            if (liveContentBean != null) {
                // 数据回来显示
                setLiveData(liveContentBean);
            }
        }
    }

    /**
     * Fills the header card from the session's liveStatus. Status 1 shows the booking count, a
     * dated title and a booking button. Statuses 2 and 4 show fixed labels and disable the button.
     * Any other status hides the button.
     */
    private void setLiveData(LiveContentBean liveContentBean) {
        ScreenSizeChange.change(liveCoverNew, 345, 194);
        Glide.with(getContext()).load(liveContentBean.getCoverUrl()).into(liveCoverNew);
        liveNameNew.setText(liveContentBean.getTitle());
        // The button's text, visibility and enabled state are reset first because the same view is
        // reused on every refresh. Without this, a disabled state left by the previous session
        // would remain.
        liveBookNew.setVisibility(View.VISIBLE);
        liveBookNew.setText("预约");
        liveBookNew.setEnabled(true);
        if (liveContentBean.getLiveStatus() == 1) {
            liveBooknumNew.setVisibility(View.VISIBLE);
            liveBooknumNew.setText(liveContentBean.getTotalNum() + "人已预约");

            // The start time has its "T" separator replaced with a space before dateToStamp5
            // parses it.
            long startTime = TimeUtils.dateToStamp5(liveContentBean.getStartTime().replace("T", " "));
            int liveTimeDay = Integer.parseInt(TimeUtils.times14(startTime));
            // Compares the number that times14 gives for the start time with TimeUtils.getDay(). A
            // difference of 0 picks the first label and 1 picks the second. Any other difference,
            // such as -30 when the start is on the 1st and today is the 31st, shows the number
            // followed by a day suffix.
            int dayDiff = liveTimeDay - TimeUtils.getDay();
            if (dayDiff == 0) { // 表示今日
                liveTitleNew.setText("最新直播·今日" + TimeUtils.stampToDate3(startTime));
            } else if (dayDiff == 1) { // 表示明日
                liveTitleNew.setText("最新直播·明日" + TimeUtils.stampToDate3(startTime));
            } else {
                liveTitleNew.setText("最新直播·" + liveTimeDay + "日" + TimeUtils.stampToDate3(startTime));
            }


            // 1表示已预约
            if (liveContentBean.getUserInfo().getIsYue() == 1) {
                liveBookNew.setText("已约");
                liveBookNew.setEnabled(false);
            }
        } else {
            liveBooknumNew.setVisibility(View.GONE);
            if (liveContentBean.getLiveStatus() == 2) {
                liveTitleNew.setText("正在直播");
                liveBookNew.setText("直播中");
                liveBookNew.setEnabled(false);
            } else if (liveContentBean.getLiveStatus() == 4) { // 直播已结束，支持回放，
                liveTitleNew.setText("最新回看");
                liveBookNew.setText("回看");
                liveBookNew.setEnabled(false);
            } else {
                liveBookNew.setVisibility(View.GONE);
            }
        }
        //预约按钮
        liveBookNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveBookNew.setText("已约");
                liveBookNew.setEnabled(false);
                // Uses the method's parameter, not the field, so it books the session that was
                // shown when this listener was set.
                mPresenter.liveSubscribe(liveContentBean.getLiveId());
            }
        });

        // 直播间图片点击
        liveCoverNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据不同的条件跳转不同的页面
                adapter.jumpActivity(liveContentBean.getIsSchool(), liveContentBean.getWxVideoQrcode(), liveContentBean.getLiveStatus(), liveContentBean.getLiveId(), liveContentBean.getPayStatus(), liveContentBean.getPaid());
            }
        });
    }

    @Override
    public void getLiveList() {
        // This overload carries no data and only ends the loading state.
        Lazy.dismissLoadingDialog();
    }

    @Override
    public void getLiveList(LiveNewListBean liveNewListBean, int currentPosition) {

        Lazy.dismissLoadingDialog();


        liveSmartref.finishRefresh();
        liveSmartref.finishLoadMore();
        // A position of zero means the main list; any other position means the drawer.
        if (currentPosition == 0) {
            if (liveNewListBean != null && liveNewListBean.getData() != null && liveNewListBean.getData() != null && liveNewListBean.getData().size() > 0) {
                // Page 1 replaces the list and later pages append. A null or empty answer only
                // sets ishaveMoreData to false and leaves the list as it is.
                if (livepage == 1) {
                    adapter.setList(liveNewListBean.getData());
                } else {
                    adapter.addList(liveNewListBean.getData());
                }
            } else {
                ishaveMoreData = false;
            }
        } else {
            if (liveNewListBean != null && liveNewListBean.getData() != null && liveNewListBean.getData() != null && liveNewListBean.getData().size() > 0) {
                if (drawlivepage == 1) {
                    // The page number goes along with the data so that the scroll listener can
                    // later check that this page has arrived.
                    drawLiveAdapter.setLiveContentBeans(liveNewListBean.getData(), drawlivepage);
                } else {
                    drawLiveAdapter.addLiveContentBeans(liveNewListBean.getData(), drawlivepage);
                }
                drawItemCount = drawLiveAdapter.getItemCount();
            } else if (drawlivepage == 1) {
                // An empty first page clears the drawer so the previous series does not stay on
                // screen.
                drawLiveAdapter.setLiveContentBeans(new ArrayList<>(), drawlivepage);
                drawItemCount = drawLiveAdapter.getItemCount();
            }
            // The drawer opens even when the page came back empty.
            if (!drawLiveDraw.isDrawerOpen(Gravity.RIGHT)) {
                drawLiveDraw.openDrawer(Gravity.RIGHT);
            }

        }
    }

    private void vipPermisionDialog() {
        new LivePermissionDialog(getContext()).show();
    }

    private void createDialog() {
        // The dialog is created once and reused. The isFinishing check keeps it from showing on an
        // activity that is closing.
        if (dialog == null) {
            dialog = new LiveListDialog(getContext());
        }
        if (isFinishing()) {
            return;
        }
        dialog.show();
        dialog.getDialogok().setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    @OnClick({R.id.live_book_title_tv, R.id.live_back_title_tv, R.id.live_book_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_book_title_tv:
                // Restores the booking list from the cached data and turns load-more off again,
                // matching the state set by getLiveTypeList.
                if (dataBean != null) {
                    adapter.setBookList(dataBean.getBooking());
                    liveSmartref.setEnableLoadMore(false);
                }
                liveBackTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey1));
                liveBookTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
                liveBackView.setVisibility(View.INVISIBLE);
                liveBookView.setVisibility(View.VISIBLE);
                break;
            case R.id.live_back_title_tv:
                if (dataBean != null) {
                    if (dataBean.getTypeList() != null && dataBean.getTypeList().size() > 0) {
                        // Load-more is only re-enabled when at least one type exists.
                        adapter.setBackList(dataBean.getTypeList());
                        liveSmartref.setEnableLoadMore(true);
                        liveSmartref.setOnLoadMoreListener(this);

                    }
                    // Requests page livepage of type 0; the result is handled by getLiveList with
                    // position zero.
                    mPresenter.getLiveNewList(getContext(), livepage, 0);
                }
                liveBookTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey1));
                liveBackTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
                liveBookView.setVisibility(View.INVISIBLE);
                liveBackView.setVisibility(View.VISIBLE);
                break;
            // Does nothing here, and after setLiveData runs this case is never reached because
            // that method replaces the listener.
            case R.id.live_book_new:

                break;
        }
    }

    @Override
    public void getLiveRoal(LiveRoalBean liveRoalBean, int currentChick) {

    }
    @Override
    public String getPage() {
        return "live_list";
    }
}
