/*
 * Shows a member home screen as a vertical list with pull-to-refresh, a header bar that fades in
 * while scrolling, and click routing for test, post and toolbar items. Loading is chained through
 * the presenter: getVipData requests the main data, the success callback fills banners, courses
 * and lives and then requests the test list, and a failed test list leads to a request for page 1
 * of posts. A failed or empty main response shows an unavailable layout, and tapping that layout
 * requests the main data again. The scroll fields sum, distance and alpha are shared between
 * initView and the scroll listener it installs.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.adapter.MainVipAdapter;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.presenter.VipPresenter;
import com.dalrivio.bbbang.ui.main.view.VipView;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.dalrivio.bbbang.utils.dialog.VipMoreDialog;
import com.dalrivio.bbbang.utils.dialog.VipPsyPermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainVipFragment extends BaseFragment<VipView,VipPresenter> implements VipView, OnRefreshListener {


    @BindView(R.id.vip_main_more)
    ImageView vipMainMore;
    @BindView(R.id.vip_main_kefu)
    ImageView vipMainKefu;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.vip_main_search)
    RelativeLayout vipMainSearch;
    @BindView(R.id.vip_main_recycleview)
    RecyclerView vipMainRecycleview;
    @BindView(R.id.vip_unavaiable_layout)
    LinearLayout vipUnavaiableLayout;
    @BindView(R.id.vip_refreshview)
    SmartRefreshLayout vipRefreshview;
    @BindView(R.id.alphaRelate)
    RelativeLayout alphaRelate;

    private MainVipAdapter mainVipAdapter;

    private VipMoreDialog vipMoreDialog;

    @Override
    protected void initView(View view) {
        //设置刷新监听
        vipRefreshview.setOnRefreshListener(this);
        // Only pull-down refresh is used here; onRefresh restarts the request chain from the main
        // data.
        vipRefreshview.setEnableRefresh(true);
        vipRefreshview.setEnableLoadMore(false);
        mainVipAdapter = new MainVipAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        vipMainRecycleview.setLayoutManager(linearLayoutManager);
        vipMainRecycleview.setAdapter(mainVipAdapter);
        // The presenter is created here, so any earlier use would see null; the retry click in
        // onClick guards for that.
        mPresenter = new VipPresenter(this);
        mPresenter.getVipData();
        // Each post share uses a fixed image URL and builds its detail path by appending the id,
        // so id 42 gives a path ending in "?id=42"; the first argument is the view used for
        // placement.
        mainVipAdapter.setOnVipMwItemListen((id, title, content) -> {
            share(vipUnavaiableLayout, 5,
                    id,     //帖子id
                    title,  //分享标题
                    "http://ff.lexue.example/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20190807155032.png",  //分享图url
                    content,  //分享描述
                    "https://h5web.lexue.example/bang/mwmdForumDetail?id=" + id,  //分享路径
                    "", "", 0);
        });

        mainVipAdapter.setOnTestItemClick(new MainVipAdapter.onTestItemClick() {
            @Override
            public void onTestItemClick(int type, int testId, double price, String url) {
                setClick(type, testId, price, url);
            }
        });
        //计算距离
        distance = dp2px(100);
        vipMainRecycleview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // sum is the total vertical scroll since the listener was attached and is not
                // reset when the list refreshes.
                sum += dy;
                // Past distance the header is opaque; otherwise alpha runs from 55 to 255 with
                // integer division, e.g. distance 300 and sum 150 give 150*200/300 = 100, so alpha
                // 155.
                if (sum > distance) {
                    alpha = 255;

                } else {
                    alpha = sum * 200 / distance;
                    alpha = 55 + alpha;
                }
                // A value of exactly 55 means no progress in integer terms and is drawn fully
                // transparent, so the header is invisible at the top of the list and starts at
                // about 22% opacity once it shows.
                alphaRelate.setBackgroundColor(Color.argb(alpha == 55 ? 0 : alpha, 237, 33, 107));
            }
        });
    }

    /**
     * Scroll state read and written only by the scroll listener, apart from distance, which
     * initView sets once.
     */
    int sum = 0;  //距离的像素值
    int distance = 0; //控制变为纯色距离
    int alpha = 0;  //控制透明度

    //dp转px
    public int dp2px(int dp) {
        // Needs the fragment to be attached, since the display metrics come from getContext.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the list returned by getMailList is cleared; banners, courses, lives and tests are
        // set again only when the new response holds non-empty data for them.
        if (mainVipAdapter.getMailList().size()>0){
            mainVipAdapter.getMailList().clear();
        }
        mPresenter.getVipData();
    }
    /**
     *
     * @param type  0 web 1 支付 2/3 会员权限
     * @param testId 支付使用的测试id
     * @param price 支付价格
     * @param url  web链接
     */
    private void setClick(int type, int testId, double price, String url) {
        // Type 0 opens the web page, type 1 opens the payment popup, and types 2 and 3 open the
        // page for members or the permission dialog otherwise; any other type does nothing.
        switch (type) {

            case 0:
                WebViewActivity.launch(getContext(),url,getFragmentPage(),"乐学测试");
                break;
            case 1:
                PayPopupWindow payPopupWindow = new PayPopupWindow(getActivity(), "", "test_id", price,testId,null, 0);
                payPopupWindow.showAtLocation(vipUnavaiableLayout, Gravity.BOTTOM, 0, 0);
                break;
            case 2:
            case 3:
                // The break inside the if stops members from falling through to the dialog.
                if (SPManager.isMember()) {
                    WebViewActivity.launch(getContext(),url,getFragmentPage(),"乐学测试");
                    break;
                }
                initVipDialog(type, price,testId);
                break;
        }
    }

    /**
     * Type 2 offers only a close button and a get-privilege button; any other type turns the close
     * button into a buy button that opens the same payment popup as a direct purchase.
     */
    private void initVipDialog(int type, double price, int testId) {
        VipPsyPermissionDialog dialog = new VipPsyPermissionDialog(getActivity());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        if (type == 2) {
            dialog.getContent().setText("该测试为乐学会员特权哦~");
        } else {
            dialog.getContent().setText("该测试会员免费哦,您也可以单独购买~");
        }
        dialog.getGetTv().setText("获取特权");
        if (type == 2) {
            dialog.getKnowTv().setOnClickListener(view -> {
                dialog.cancel();
            });
        } else {
            dialog.getKnowTv().setText("购买");
            dialog.getKnowTv().setOnClickListener(view -> {
                dialog.cancel();
                PayPopupWindow payPopupWindow = new PayPopupWindow(getActivity(), "", "test_id", price, testId,null, 0);
                payPopupWindow.showAtLocation(vipUnavaiableLayout, Gravity.BOTTOM, 0, 0);
            });
        }

        dialog.getGetTv().setOnClickListener(view -> {
            dialog.cancel();
            // Both dialog types post GoMainEvent(6) to the default EventBus after closing the
            // dialog.
            EventBus.getDefault().post(new GoMainEvent(6));
        });
    }

    @Override
    public void getVipData(MainVipBean mainVipBean) {
        // The refresh spinner is stopped before the checks, so it stops on both the empty and the
        // filled path.
        vipRefreshview.finishRefresh();
        if (mainVipBean == null || mainVipBean.getData() == null) {
            vipUnavaiableLayout.setVisibility(View.VISIBLE);
            return;
        }
        vipUnavaiableLayout.setVisibility(View.GONE);
        // Each section is passed on only when it is non-empty, so an empty section leaves whatever
        // the adapter already holds.
        if (mainVipBean.getData().getBanners() != null && mainVipBean.getData().getBanners().size() > 0) {
            mainVipAdapter.setBannerList(mainVipBean.getData().getBanners(), mainVipBean.getData().getUser());
        }

        if (mainVipBean.getData().getMustCourses() != null && mainVipBean.getData().getMustCourses().size() > 0) {
            mainVipAdapter.setCourseList(mainVipBean.getData().getMustCourses());
        }

        if (mainVipBean.getData().getLives() != null && mainVipBean.getData().getLives().size() > 0) {
            mainVipAdapter.setLiveList(mainVipBean.getData().getLives());
        }
        // The test list is requested only after main data has arrived successfully.
        mPresenter.getVipTestList();
    }

    @Override
    public void getMeData(List<DiscussBean.DataBean.PostListBean> postListBeanList) {
        mainVipAdapter.setMwList(postListBeanList);
    }

    @Override
    public void getVipTestList(VipTestListBean vipTestListBean) {
        // At most two tests are shown; a list of five passes subList(0, 2), a view over its first
        // two items.
        if (vipTestListBean != null && vipTestListBean.getData() != null && vipTestListBean.getData().size() > 0) {
            if (vipTestListBean.getData().size() <= 2) {
                mainVipAdapter.setTestBeanList(vipTestListBean.getData());
            } else {
                mainVipAdapter.setTestBeanList(vipTestListBean.getData().subList(0, 2));
            }
        }
    }

    @Override
    public void getVipTestListFile() {
        // When the test list fails, page 1 of post data is requested instead.
        mPresenter.getVipMwData(1);
    }

    @Override
    public void getVipDataFiled() {
        // Main data failure stops the spinner and shows the layout that retries on tap.
        vipRefreshview.finishRefresh();
        vipUnavaiableLayout.setVisibility(View.VISIBLE);
    }

    //VIP指导打点
    private void VipSubMit(){
        // Sends a click analytics event for the customer service button on the vip page.
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder()
                        .event("click")
                        .element("member_home_vip_zhici")
                        .page("vip")
                        .create());
    }

    @OnClick({R.id.vip_main_more, R.id.vip_main_kefu, R.id.vip_main_search,R.id.vip_unavaiable_layout})
    public void onClick(View view) {
        // Routes the four views bound for clicks.
        switch (view.getId()) {
            case R.id.vip_main_more:
                // The dialog is created on first use and reused afterwards.
                if (vipMoreDialog == null) {
                    vipMoreDialog = new VipMoreDialog(getActivity());
                }
                vipMoreDialog.show();
                break;
            case R.id.vip_main_kefu:
                VipSubMit();
                SobotUtils.launchSobot(getContext(), SobotUtils.SobotLocation.PRIVATE_TEACHER);
                break;
            case R.id.vip_main_search:
                SearchActivity.launch(getContext(), null, getFragmentPage());
                break;
            case R.id.vip_unavaiable_layout:
                if (mPresenter != null) {
                    mPresenter.getVipData();
                }
                break;
        }
    }

    /**
     * This empty page name is passed to the web and search screens this fragment opens.
     */
    public String getFragmentPage() {
        return "";
    }
    @Override
    protected int getLayoutId() {
        return R.layout.f_mainthree;
    }
}
