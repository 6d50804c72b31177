/*
 * Shows the member area: a pull-to-refresh list whose FinalVipAdapter sections are filled by
 * FinalVipPresenter callbacks, plus a header with the user's avatar, name and expiry date.
 * onRefresh empties the adapter, then either requests non-member content or asks for user info,
 * whose isMember flag decides which member sections to request. The package list (vipList) and
 * coupons (coupList) arrive asynchronously and feed the purchase popup. showBuyVip records target,
 * pid and packageId so that getVipList can retry a purchase once packages arrive, and RefreshPage
 * later opens a course for a stored pid. Test, share and search clicks lead to web pages, payment
 * popups or a members-only dialog.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.login.bean.IsJoinBangBean;
import com.dalrivio.bbbang.ui.main.adapter.FinalVipAdapter;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.bean.FinalVipBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipContentBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipCourseBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipImgTvBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipRecmondBean;
import com.dalrivio.bbbang.ui.main.bean.HomeNewSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.presenter.FinalVipPresenter;
import com.dalrivio.bbbang.ui.main.view.FinalVipView;
import com.dalrivio.bbbang.utils.FastClickUtil;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.FinalVipSelelctDialog;
import com.dalrivio.bbbang.utils.dialog.VipPsyPermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 最终会员
 */
public class MainFinalVipFragment extends BaseFragment<FinalVipView, FinalVipPresenter> implements OnRefreshListener, FinalVipView {

    @BindView(R.id.final_vip_search)
    ImageView finalVipSearch;
    @BindView(R.id.final_vip_share_img)
    ImageView finalVipShareImg;
    @BindView(R.id.final_vip_avatar)
    CircleImageView finalVipAvatar;
    @BindView(R.id.final_vip_name)
    TextView finalVipName;
    @BindView(R.id.final_vip_time)
    TextView finalVipTime;
    @BindView(R.id.final_vip_renew)
    TextView finalVipRenew;
    @BindView(R.id.final_vip_open_tv)
    TextView finalVipOpenTv;
    @BindView(R.id.final_vip_info_line)
    RelativeLayout finalVipInfoLine;
    @BindView(R.id.final_vip_recyc)
    RecyclerView finalVipRecyc;
    @BindView(R.id.final_vip_smart)
    SmartRefreshLayout finalVipSmart;
    /**
     * Built once in initPage; every presenter callback adds a section to it and onRefresh empties
     * it.
     */
    private FinalVipAdapter vipAdapter;
    private CommentShareData.HomeShareBean homeShareBean;
    /**
     * Stays null until getVipList runs; the purchase paths in showBuyVip, initVipDialog and
     * onClick open the package popup only when it is set.
     */
    private VipListBean.DataBean vipList;
    /**
     * Created on first use by showSelectLableDialog and reused; the purchase paths cancel it 500
     * ms after opening the package popup.
     */
    private FinalVipSelelctDialog selelctDialog;
    private List<MaxCouponBean.DataBean.ListBean> coupList;
    /**
     * getVipList reopens the purchase flow only when this equals "open_vip"; onRefresh and
     * RefreshPage reset it to "".
     */
    private String target ;
    /**
     * Stored by showBuyVip together with packageId and consumed once by RefreshPage, which opens
     * the course and resets both to 0.
     */
    private int pid;
    private int packageId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_final_vip;
    }

    @Override
    protected void initView(View view) {
        initPage();
    }

    public MainFinalVipFragment() {

    }

    /**
     * The presenter must exist before the closing onRefresh call, since every request goes through
     * it; load-more is off, so pull-to-refresh is the only reload gesture.
     */
    private void initPage() {
        mPresenter = new FinalVipPresenter(this);
        finalVipSmart.setEnableLoadMore(false);
        finalVipSmart.setEnableRefresh(true);
        finalVipSmart.setOnRefreshListener(this);
        finalVipRecyc.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        vipAdapter = new FinalVipAdapter();
        finalVipRecyc.setAdapter(vipAdapter);
        vipAdapter.setOnConsultItemListen(new FinalVipAdapter.OnConsultItemListen() {
            @Override
            public void onTestItemClick(int type, int testId, double money, String url) {
                // Type 0 opens the url directly and type 1 opens a single-test payment popup for
                // money. Types 2 and 3 open the url for members and show the members-only dialog
                // otherwise; any other type does nothing.
                switch (type) {
                    case 0:
                        WebViewActivity.launch(getContext(), url, "", "彬彬帮测试", "jiao");
                        break;
                    case 1:
                        PayPopupWindow p1 = new PayPopupWindow(getActivity(), "", "test_id", money, testId, null, 0);
                        p1.showAtLocation(finalVipShareImg, Gravity.BOTTOM, 0, 0);
                        break;

                    case 2:
                    case 3:
                        if (SPManager.isMember()) {
                            WebViewActivity.launch(getContext(), url, "", "彬彬帮测试");
                        } else {
                            //会员专属
                            initVipDialog(type, money, testId);
                        }
                        break;
                }
            }

            @Override
            public void onBuyVipClick() {
                // Opens the member package popup with the package and coupon lists received so
                // far, placed at the bottom of the window through the share icon.
                PayPopupWindow p = new PayPopupWindow(getActivity(), "member_id", vipList, coupList,
                  ((BaseActivity)getContext()).getChannelResource());
                p.showAtLocation(finalVipShareImg, Gravity.BOTTOM, 0, 0);
            }
        });
        // Loads the first data at once instead of waiting for a pull gesture.
        onRefresh(finalVipSmart);

    }

    /**
     * Reloads the page and, if showBuyVip stored a positive pid, opens that course once. For
     * example, after showBuyVip("open_vip", 12, 3) this opens course 12 with package 3 and then
     * sets both values to 0, so a later refresh does not open it again.
     */
    public void RefreshPage() {
        // Cleared so the package response from this refresh does not reopen the purchase popup.
        target = "";
        onRefresh(finalVipSmart);
        if (pid>0){
            CourseActivity.launch(getContext(), pid, packageId,"");
            pid = 0;
            packageId = 0;
        }

    }
    /**
     * Re-requests only the test list, which arrives in getFinalTestData.
     */
    public void RefreshTest(){
        mPresenter.getConsultTest();
    }

    /**
     * When packages are loaded, this opens the popup at once, unless FastClickUtil reports a fast
     * click. Otherwise it requests coupons and packages and relies on getVipList to call back
     * here. Trace: showBuyVip("open_vip", 5, 2) with vipList null sends both requests; getVipList
     * then sets vipList, sees "open_vip" and calls this again, and now the popup opens.
     */
    public void showBuyVip(String target,int pid,int packageId){
        this.target = target;
        this.pid = pid;
        this.packageId = packageId;
        if (vipList != null) {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            PayPopupWindow p = new PayPopupWindow(getActivity(), "member_id", vipList, coupList,
              ((BaseActivity)getContext()).getChannelResource());
            p.showAtLocation(finalVipShareImg, Gravity.BOTTOM, 0, 0);
            // After 500 ms, closes the interest selection dialog if it is still showing over the
            // new popup.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (selelctDialog != null && selelctDialog.isShowing()) {
                        selelctDialog.cancel();
                    }
                }
            }, 500);
        }else {
            mPresenter.getAvailableCoupon(getContext());
            mPresenter.getVipInfo();
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears any pending "open_vip" so a package response after a refresh does not pop up a
        // purchase by itself.
        target = "";
        if (vipAdapter != null) {
            vipAdapter.cleanList();
        }
        // A logged-out user gets the open button, banner 14 and non-member content right away; for
        // a logged-in user the member check waits for the getUserInfo callback.
        if (!SPManager.isLogin()) {
            finalVipInfoLine.setVisibility(View.GONE);
            finalVipOpenTv.setVisibility(View.VISIBLE);
            mPresenter.geFinalVipBanner(14);//非会员请求
            mPresenter.getNotMemberData(getContext());//非会员数据
        } else {
            mPresenter.getUserInfo();
            mPresenter.getVipInfo();//获取会员中心套餐数据
            mPresenter.getAvailableCoupon(getContext());
            mPresenter.getShareData();
        }
    }

    @Override
    public void getUserInfo(MainUserVipBean bean) {
        // On the member path, each request fills one adapter section through its own callback, and
        // the refresh indicator is stopped later by geFinalVipBanner.
        if (bean != null && bean.getData() != null) {
            MainUserVipBean.DataBean data = bean.getData();
            // Only isMember == 1 counts as member and uses banner 13; any other value takes the
            // non-member path. A null bean or data only stops the refresh indicator.
            if (data.getIsMember() == 1) {
                finalVipInfoLine.setVisibility(View.VISIBLE);
                mPresenter.geFinalVipBanner(13);//会员请求
                finalVipOpenTv.setVisibility(View.GONE);
                mPresenter.getConsultTest();
                mPresenter.getLable();
                mPresenter.getFinalVipRecommend(getContext());
                mPresenter.getFinalVipCourse(getContext());
                mPresenter.getHomePackage(1);
                setinfoData(data);
            } else {
                finalVipOpenTv.setVisibility(View.VISIBLE);
                finalVipInfoLine.setVisibility(View.GONE);
                mPresenter.geFinalVipBanner(14);//非会员请求
                mPresenter.getNotMemberData(getContext());//非会员数据
            }
        } else {
            finalVipSmart.finishRefresh();
        }
    }

    public void setinfoData(MainUserVipBean.DataBean data) {
        // Avatar and name are read from Lazy, not from data; only the expiry time comes from the
        // response, formatted by TimeUtils.times6 with "到期" appended.
        Glide.with(getContext()).load(Lazy.getAvatar()).into(finalVipAvatar);
        finalVipName.setText(Lazy.getName());
        finalVipTime.setText(TimeUtils.times6(data.getExpireTime()) + "到期");

    }

    @Override
    public void getLable(NewUserLablesBean bean) {
        if (bean != null && bean.getData() != null) {
            // A null or empty role list adds no menu section and skips the join query, so
            // IsJoinBangBean is not called.
            if (bean.getData().getMajorRoles() != null && bean.getData().getMajorRoles().size() > 0) {
                List<NewUserLablesBean.DataBean.MajorRolesBean> majorRoles = bean.getData().getMajorRoles();
                vipAdapter.addMenuData(majorRoles);
                mPresenter.getIsJoin(majorRoles);//邦邦加入查询
            }
        }
    }

    /**
     * 弹框修改兴趣
     *
     * @param bean
     */
    @Override
    public void IsJoinBangBean(IsJoinBangBean bean, List<NewUserLablesBean.DataBean.MajorRolesBean> list) {
        // The interest dialog appears only when the response reports the user has not joined
        // (isData false) and the fragment is currently visible.
        if (bean != null && !bean.isData() && isVisible()) {
            showSelectLableDialog(list);
        }
    }

    /**
     * 推荐方案
     *
     * @param bean
     */
    @Override
    public void getFinalVipRecommend(FinalVipRecmondBean bean) {
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() > 0) {
                vipAdapter.addRecmondData(bean.getData());
            }
        }
    }

    /**
     * 彬彬课
     *
     * @param bean
     */
    @Override
    public void getFinalVipCourse(FinalVipCourseBean bean) {
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() > 0) {
                vipAdapter.addCourseData(bean.getData());
            }
        }
    }

    /**
     * 兴趣点
     *
     * @param list
     */
    private void showSelectLableDialog(List<NewUserLablesBean.DataBean.MajorRolesBean> list) {
        if (selelctDialog == null) {
            selelctDialog = new FinalVipSelelctDialog(getActivity());
        }
        // setListData runs after show, so the reused dialog gets the latest role list on each
        // call.
        selelctDialog.show();
        selelctDialog.setListData(list);
    }

    @Override
    public void geFinalVipBanner(CommentBannerBean bean) {
        // Stops the refresh indicator before checking the data, so it also stops when the banner
        // list is null or empty; both the member and non-member paths request a banner.
        finalVipSmart.finishRefresh();
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() > 0) {
                vipAdapter.addBannerData(bean.getData());
            }
        }
    }

    @Override
    public void getFinalTestData(VipTestListBean bean) {
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() > 0) {
                vipAdapter.addTestData(bean.getData());
            }
        }
    }

    @Override
    public void getNewSubjectPackage(HomeNewSubjectBean bean) {
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() > 0) {
                vipAdapter.addTrainData(bean.getData());
            }
        }
    }

    @Override
    public void getNotMemberData(FinalVipBean bean) {
        // bean.getData() is parsed with Gson into FinalVipContentBean, and every part read below
        // is used directly. The response must therefore carry rightsInterests and each of its A to
        // D entries.
        FinalVipContentBean myBean = new Gson().fromJson(bean.getData(), FinalVipContentBean.class);
        vipAdapter.addVideoData(myBean.getRole_video_url(), myBean.getRole_video_img(), myBean.getRole_title());//视频，头部轮播
        vipAdapter.addRoalData(myBean.getRole_introduce_title(), myBean.getRole_introduce_img());//认识
        // The first list holds the join-member entry followed by rights A to D; list2 holds the
        // teacher, evaluation, price and tip entries in that order.
        List<FinalVipImgTvBean> list = new ArrayList<>();
        list.add(new FinalVipImgTvBean(myBean.getAdd_member_title(), myBean.getAdd_member_img()));
        list.add(new FinalVipImgTvBean(myBean.getRightsInterests().getRightsInterestsA().getTitle(), myBean.getRightsInterests().getRightsInterestsA().getImg()));
        list.add(new FinalVipImgTvBean(myBean.getRightsInterests().getRightsInterestsB().getTitle(), myBean.getRightsInterests().getRightsInterestsB().getImg()));
        list.add(new FinalVipImgTvBean(myBean.getRightsInterests().getRightsInterestsC().getTitle(), myBean.getRightsInterests().getRightsInterestsC().getImg()));
        list.add(new FinalVipImgTvBean(myBean.getRightsInterests().getRightsInterestsD().getTitle(), myBean.getRightsInterests().getRightsInterestsD().getImg()));
        List<FinalVipImgTvBean> list2 = new ArrayList<>();
        list2.add(new FinalVipImgTvBean(myBean.getTeacher_list_title(), myBean.getTeacher_list_img()));
        list2.add(new FinalVipImgTvBean(myBean.getMember_evaluation_title(), myBean.getMember_evaluation_img()));
        list2.add(new FinalVipImgTvBean(myBean.getPrice_advantage_title(), myBean.getPrice_advantage_img()));
        list2.add(new FinalVipImgTvBean(myBean.getTip_title(), myBean.getTip_img()));
        vipAdapter.addImgTvData(list, myBean.getRightsInterests().getTitle());
        // Rights E, F and G each go to their own adapter section instead of joining the image-text
        // list above.
        vipAdapter.addFiveData(myBean.getRightsInterests().getRightsInterestsE());
        vipAdapter.addSixData(myBean.getRightsInterests().getRightsInterestsF());
        vipAdapter.addSevenData(myBean.getRightsInterests().getRightsInterestsG());//最终会员权益
        vipAdapter.addQuickCourseData(myBean.getQuickReference());//迅速上手 彬彬课
        vipAdapter.addOtherData(list2);//老师 评论 优势 提示
    }

    @Override
    public void getFinalVipShare(CommentShareData bean) {
        // A response without homeVip keeps the previous share data; the share click does nothing
        // while this stays null.
        if (bean != null && bean.getHomeVip() != null) {
            homeShareBean = bean.getHomeVip();

        }
    }

    /**
     * vip数据
     *
     * @param bean
     */
    @Override
    public void getVipList(VipListBean bean) {
        // Overwritten on every response, even with null data; the purchase retry runs only for a
        // pending "open_vip" request.
        vipList = bean.getData();
        if (vipList != null && target.equals("open_vip")){
            //刷新数据
            showBuyVip( target, pid, packageId);
        }
    }

    @Override
    public void getAvailableCoupon(MaxCouponBean bean) {
        // Each response replaces the previous coupon list that is passed to the package popup.
        coupList = bean.getData().getList();
    }

    private void initVipDialog(int type, double money, int testId) {
        VipPsyPermissionDialog dia = new VipPsyPermissionDialog(getActivity());
        dia.show();
        dia.setCanceledOnTouchOutside(false);
        // Type 2 is members-only, so the second button just closes the dialog. Type 3 relabels it
        // "购买" and offers the single test at money instead.
        if (type == 2) {
            dia.getContent().setText("该测试为彬彬帮会员特权哦~");
        } else {
            dia.getContent().setText("该测试会员免费哦,您也可以单独购买~");
        }
        dia.getGetTv().setText("获取特权");
        if (type == 2) {
            dia.getKnowTv().setOnClickListener(view -> dia.cancel());
        } else {
            dia.getKnowTv().setText("购买");
            dia.getKnowTv().setOnClickListener(view -> {
                dia.cancel();
                //调起付款弹框
                PayPopupWindow p = new PayPopupWindow(getActivity(), "", "test_id", money, testId, null, 0);
                p.showAtLocation(finalVipShareImg, Gravity.BOTTOM, 0, 0);
            });
        }
        // The "获取特权" button always closes the dialog, but opens the package popup only when
        // packages are loaded; otherwise the tap just dismisses.
        dia.getGetTv().setOnClickListener(view -> {
            dia.cancel();
            if (vipList != null) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                PayPopupWindow p = new PayPopupWindow(getActivity(), "member_id", vipList, coupList,
                  ((BaseActivity)getContext()).getChannelResource());
                p.showAtLocation(finalVipShareImg, Gravity.BOTTOM, 0, 0);
                //关闭弹框
                new Handler().postDelayed(() -> {
                    if (selelctDialog != null && selelctDialog.isShowing()) {
                        selelctDialog.cancel();
                    }
                }, 500);
            }
        });
    }

    @OnClick({R.id.final_vip_share_img, R.id.final_vip_renew, R.id.final_vip_search, R.id.final_vip_open_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.final_vip_share_img:
                // Sharing runs only when SPManager.isLoginAndGoLogin returns true and share data
                // has arrived through getFinalVipShare.
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    if (homeShareBean != null) {
                        share(finalVipShareImg, 5, 0, homeShareBean.getTitle(),
                                homeShareBean.getIcon(), homeShareBean.getDesc(),
                                homeShareBean.getUrl(), "", "", 0);
                    }
                }
                break;
            case R.id.final_vip_open_tv:
            case R.id.final_vip_renew:
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    //充值vip
                    if (vipList != null) {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        PayPopupWindow p = new PayPopupWindow(getActivity(), "member_id", vipList, coupList,
                          ((BaseActivity)getContext()).getChannelResource());
                        p.showAtLocation(finalVipShareImg, Gravity.BOTTOM, 0, 0);
                    } else {
                        IToast.show("请刷新页面重试");
                    }
                }
                break;
            case R.id.final_vip_search:
                // Search needs no login check, unlike the other buttons here.
                SearchActivity.launch(getContext(), null,"");
                break;

        }
    }
}
