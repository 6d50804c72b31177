/*
 * A screen that fills one multi-section list from several presenter requests, which
 * getConsultPageData fires both when the view is built and on each pull-to-refresh. Each presenter
 * callback checks its payload for null and emptiness and only then hands its section to the shared
 * ConsultAdapter. getConsultData also ends the refresh spinner and stores the QR code string that
 * the booking dialog and the list screens use. Item clicks are routed by test type to a web page,
 * a pay popup or a membership dialog. Hiding or showing the fragment pauses or resumes the shared
 * video player only while that player carries this screen's play tag.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.activity.ConsultListActivity;
import com.dalrivio.bbbang.ui.main.adapter.ConsultAdapter;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.bean.ConsultIndexBean;
import com.dalrivio.bbbang.ui.main.bean.HomePackageBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.activity.HotLineActivity;
import com.dalrivio.bbbang.ui.main.presenter.ConsultPresenter;
import com.dalrivio.bbbang.ui.main.view.ConsultView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.dialog.VipPsyPermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;

public class ConsultFragment extends BaseFragment<ConsultView, ConsultPresenter> implements OnRefreshListener, ConsultView {
    @BindView(R.id.consult_main_share)
    ImageView consultMainShare;

    @BindView(R.id.consult_main_recycle) RecyclerView consultMainRecycle;
    @BindView(R.id.consult_main_refresh) SmartRefreshLayout consultMainRefresh;

    private ConsultAdapter consultAdapter;
    /**
     * Null until getShareData receives a non-empty URL; while null, the share click does nothing.
     */
    private CommentShareData.CounselorIndexBean counselorIndex;
    /**
     * Replaced on every getConsultData reply that has data, even by null, so it always reflects
     * the latest reply.
     */
    private String serveWxCode;

    public static ConsultFragment newInstance() {

        return new ConsultFragment();
    }

    @Override protected int getLayoutId() {

        return R.layout.fragment_consult;
    }

    @Override protected void initView(View rootView) {

        // The presenter must exist before getConsultPageData at the end of this method issues its
        // requests.
        mPresenter = new ConsultPresenter(this);
        consultMainRefresh.setEnableRefresh(true);
        // Load-more is off, so the list is only ever reloaded whole through onRefresh.
        consultMainRefresh.setEnableLoadMore(false);
        consultMainRefresh.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        consultMainRecycle.setLayoutManager(layoutManager);

        consultAdapter = new ConsultAdapter();
        consultMainRecycle.setAdapter(consultAdapter);
        consultAdapter.setOnConsultItemListen(new ConsultAdapter.OnConsultItemListen() {
            @Override public void onTestItemClick(int type, int id, double price, String link_url) {
                setClick(type, id, price, link_url);
            }

            @Override public void onMenuClick(int tag_id, String tag_name) {
                // A positive tag id opens the list screen filtered by that id. Any other id falls
                // back to tag_name, which picks a section. counselor, test, course, live and forum
                // hand 4 to 8 to getPosition, and its result becomes the scroll target.
                // freeCounselor opens the hotline screen, and any other name does nothing.
                if (tag_id > 0) {
                    ConsultListActivity.launch(getContext(), "", tag_id, serveWxCode);
                } else {

                    if (tag_name.equals("counselor")) {
                        consultMainRecycle.scrollToPosition(consultAdapter.getPosition(4));
                    } else if (tag_name.equals("test")) {
                        consultMainRecycle.scrollToPosition(consultAdapter.getPosition(5));
                    } else if (tag_name.equals("course")) {
                        consultMainRecycle.scrollToPosition(consultAdapter.getPosition(6));
                    } else if (tag_name.equals("live")) {
                        consultMainRecycle.scrollToPosition(consultAdapter.getPosition(7));
                    } else if (tag_name.equals("forum")) {
                        consultMainRecycle.scrollToPosition(consultAdapter.getPosition(8));
                    } else if (tag_name.equals("freeCounselor")) {
                        HotLineActivity.lunch(getContext(),"");
                    }
                }
            }

            @Override public void onYuYueCLick() {
                showWxCodeDialog();
            }

            @Override public void onCoachMoreClick() {

                // Passes 0 as the tag id, a value the menu path above never forwards, because that
                // path launches only for ids above 0.
                ConsultListActivity.launch(getContext(), "", 0, serveWxCode);
            }
        });

        getConsultPageData();
    }

    /**
     * Issues five independent requests. Their replies arrive through separate callbacks in no
     * order fixed here, and each reply adds only its own section.
     */
    private void getConsultPageData() {
        mPresenter.getShareData();
        getTestData();
        mPresenter.geConsultBanner();
        mPresenter.getCoursePackageList(getContext(), 0, 198);
        mPresenter.getConsultData(getContext());
    }

    public void getTestData() {
        mPresenter.getConsultTest();
    }

    /**
     * Type 0 opens the link directly. Type 1 always shows the pay popup. Types 2 and 3 open the
     * link for members and show the permission dialog otherwise. Any other type does nothing. For
     * example, a non-member tapping a type 3 test with price 9.9 reaches initVipDialog(3, 9.9,
     * id), which offers a purchase button.
     */
    private void setClick(int type, int id, double price, String link_url) {

        switch (type) {
            case 0:
                WebViewActivity.launch(getContext(), link_url, "", "彬彬帮测试", "jiao");
                break;
            case 1:

                PayPopupWindow payPopupWindow = new PayPopupWindow(getActivity(), "",
                        "test_id", price, id, null, 0);
                // The share icon only supplies the window for PopupWindow.showAtLocation.
                // Gravity.BOTTOM with 0,0 offsets places the popup at the bottom edge.
                payPopupWindow.showAtLocation(consultMainShare, Gravity.BOTTOM, 0, 0);
                break;

            case 2:
            case 3:
                if (SPManager.isMember()) {
                    WebViewActivity.launch(getContext(), link_url, "", "彬彬帮测试");
                } else {
                    initVipDialog(type, price, id);
                }
                break;
        }
    }

    /**
     * A vip_tag of 2 gets a member-only message and a button that only closes the dialog. Any
     * other value gets a purchase message and a button relabelled to buy, which closes the dialog
     * and opens the same pay popup as type 1 with the given price and id.
     */
    private void initVipDialog(int vip_tag, double price, int id) {
        VipPsyPermissionDialog permissionDialog = new VipPsyPermissionDialog(getActivity());

        permissionDialog.show();
        // The dialog can only be closed through one of its two buttons.
        permissionDialog.setCanceledOnTouchOutside(false);
        if (vip_tag == 2) {
            permissionDialog.getContent().setText("该测试为彬彬帮会员特权哦~");
        } else {
            permissionDialog.getContent().setText("该测试会员免费哦,您也可以单独购买~");
        }
        permissionDialog.getGetTv().setText("获取特权");
        if (vip_tag == 2) {
            permissionDialog.getKnowTv().setOnClickListener(v -> {
                permissionDialog.cancel();
            });
        } else {
            permissionDialog.getKnowTv().setText("购买");
            permissionDialog.getKnowTv().setOnClickListener(v -> {
                permissionDialog.cancel();

                PayPopupWindow payPopupWindow = new PayPopupWindow(getActivity(), "",
                        "test_id", price, id, null, 0);
                payPopupWindow.showAtLocation(consultMainShare, Gravity.BOTTOM, 0, 0);
            });
        }

        // In both variants the privilege button closes the dialog and posts GoMainEvent(6) on the
        // default EventBus.
        permissionDialog.getGetTv().setOnClickListener(v -> {
            permissionDialog.cancel();
            //获取特权
            EventBus.getDefault().post(new GoMainEvent(6));
        });
    }

    /**
     * The QR dialog needs a code stored by an earlier getConsultData reply. Before that reply, or
     * when the reply carried an empty code, a toast is shown instead.
     */
    private void showWxCodeDialog() {
        if (serveWxCode != null && !TextUtils.isEmpty(serveWxCode)) {
            Lazy.showWxCodeDialog(getActivity(), serveWxCode, "扫描二维码添加顾问老师预约咨询");
        } else {
            IToast.show("二维码为空");
        }
    }

    @Override public void onRefresh(RefreshLayout refreshLayout) {
        if (consultAdapter != null) {
            // Empties the adapter's floor list first, so the reload starts from an empty list
            // rather than adding to the sections already shown.
            consultAdapter.getFloorist().clear();
        }
        getConsultPageData();
    }

    @Override public void getConsultBanner(CommentBannerBean commentBannerBean) {
        if (commentBannerBean != null && commentBannerBean.getData() != null && commentBannerBean.getData().size() > 0) {
            consultAdapter.addBannerData(commentBannerBean.getData());
        }
    }

    @Override public void getConsultData(ConsultIndexBean consultIndexBean) {
        // Runs before the null checks, so the spinner stops even for an empty reply. No other
        // callback in this class stops it.
        consultMainRefresh.finishRefresh();
        if (consultIndexBean != null && consultIndexBean.getData() != null) {
            ConsultIndexBean.DataBean dataBean = consultIndexBean.getData();
            if (dataBean.getMenus() != null && dataBean.getMenus().size() > 0) {
                consultAdapter.addMenuData(dataBean.getMenus());
            }
            if (dataBean.getGoldConsultant() != null && dataBean.getGoldConsultant().size() > 0) {
                consultAdapter.addCoachData(dataBean.getGoldConsultant());
            }
            // The video section needs a non-empty play URL. The live section needs a non-zero live
            // id. The other sections need a non-empty list.
            if (dataBean.getIntrVideo() != null && !TextUtils.isEmpty(dataBean.getIntrVideo().getPlayUrl())) {
                consultAdapter.addVideoData(dataBean.getIntrVideo().getPlayUrl(), dataBean.getIntrVideo().getCover());
            }
            if (dataBean.getServes() != null && dataBean.getServes().size() > 0) {
                consultAdapter.addConsultingData(dataBean.getServes());
            }
            if (dataBean.getLive() != null && dataBean.getLive().getLiveId() != 0) {
                consultAdapter.addLiveData(dataBean.getLive());
            }
            serveWxCode = dataBean.getServeQrcode();
        }
    }

    @Override public void getConsultCourse(HomePackageBean homePackageBean) {
        if (homePackageBean != null && homePackageBean.getData() != null && homePackageBean.getData().getList() != null) {
            int size = homePackageBean.getData().getList().size();
        }
    }

    @Override public void getCoursePackageList(CourseListIndexBean packageListBean) {

        // The course list must be non-empty before the adapter receives it.
        if (packageListBean != null && packageListBean.getData() != null && packageListBean.getData().getCourse_list() != null && packageListBean.getData().getCourse_list().size()>0 ) {
            consultAdapter.addCourseData(packageListBean.getData().getCourse_list());
        }
    }

    @Override public void getConsultTest(VipTestListBean vipTestListBean) {
        if (vipTestListBean != null && vipTestListBean.getData() != null && vipTestListBean.getData().size() > 0) {
            consultAdapter.addTestData(vipTestListBean.getData());
        }
    }

    @Override public void getConsultMwmd(DiscussBean discussBean) {
        if (discussBean != null && discussBean.getData() != null && discussBean.getData().getPost_list() != null && discussBean.getData().getPost_list().size() > 0) {
            // Unlike the other sections, the adapter receives the whole bean here, not just its
            // post list.
            consultAdapter.addMwmdData(discussBean);
        }
    }

    @Override public void getShareData(CommentShareData commentShareData) {
        // A reply without a URL leaves the previously stored share data in place.
        if (commentShareData != null && commentShareData.getCounselorIndex() != null && !TextUtils.isEmpty(commentShareData.getCounselorIndex().getUrl())) {
            counselorIndex = commentShareData.getCounselorIndex();
        }
    }

    @OnClick({ R.id.consult_main_share })
    public void onClick() {
        if (counselorIndex != null && !TextUtils.isEmpty(counselorIndex.getUrl())) {
            share(consultMainShare, 5, 0, counselorIndex.getTitle(), counselorIndex.getIcon(), counselorIndex.getDesc(), counselorIndex.getUrl(), "", "", 0);
        }
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Only a video whose play tag is this screen's tag is paused or resumed. Playback
            // belonging to another screen is left alone.
            if ("consult_main_fragment".equals(GSYVideoManager.instance().getPlayTag())) {
                GSYVideoManager.onPause();
            }
        } else if ("consult_main_fragment".equals(GSYVideoManager.instance().getPlayTag())) {
            GSYVideoManager.onResume();
        }
    }
}
