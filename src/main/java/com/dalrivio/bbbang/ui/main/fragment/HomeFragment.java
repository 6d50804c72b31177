/*
 * Builds the home screen as a vertical RecyclerView of "floors" and runs a chain of promotional
 * popups. getData asks the presenter for the recommend response and, one second later, starts the
 * popup chain. The recommend response resets the adapter, registers the banner, message and menu
 * floors and then each known floor from the server list in index order, requesting each floor's
 * content right after registering it. Each content callback either fills its floor or removes it.
 * The popup callbacks either show a dialog or fall through to the next request, with shown counts
 * and dates kept in SPManager to limit repeats. The consult floor also joins an IM group and shows
 * its recent messages.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MainItemBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.main.MainCheckInBean;
import com.dalrivio.bbbang.bean.main.MainDialogBean;
import com.dalrivio.bbbang.bean.main.MemberBean;
import com.dalrivio.bbbang.bean.main.MemberPriceBean;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.adapter.MainHomeAdapter;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.bean.ConsultPsyBean;
import com.dalrivio.bbbang.ui.main.bean.HomeArticleBean;
import com.dalrivio.bbbang.ui.main.bean.HomeBannerBean;
import com.dalrivio.bbbang.ui.main.bean.HomeCommendBean;
import com.dalrivio.bbbang.ui.main.bean.HomeConsultBean;
import com.dalrivio.bbbang.ui.main.bean.HomeHelpData;
import com.dalrivio.bbbang.ui.main.bean.HomeMenuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeMessageBean;
import com.dalrivio.bbbang.ui.main.bean.HomeNewSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomeSkuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVarietyBean;
import com.dalrivio.bbbang.ui.main.bean.IsHavaCouponBean;
import com.dalrivio.bbbang.ui.main.bean.IsHaveUnCreateRoomBean;
import com.dalrivio.bbbang.ui.main.bean.SaveWelfeData;
import com.dalrivio.bbbang.ui.main.bean.ScholWelfeBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.bean.WelfareBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.presenter.HomePresenter;
import com.dalrivio.bbbang.ui.main.view.HomeView;
import com.dalrivio.bbbang.ui.user.message.MessageActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.ConsultNoCreateRoomDialog;
import com.dalrivio.bbbang.utils.dialog.HomePageDialog;
import com.dalrivio.bbbang.utils.dialog.LintedWefareDialog;
import com.dalrivio.bbbang.utils.dialog.PysSuginDialog;
import com.dalrivio.bbbang.utils.dialog.RenewiLinglDialog;
import com.dalrivio.bbbang.utils.dialog.RenewpreferentialDialog;
import com.dalrivio.bbbang.utils.dialog.VipPsyPermissionDialog;
import com.dalrivio.bbbang.utils.dialog.WelfareShareDialog;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Is both the fragment and the HomeView that HomePresenter calls back into. Most view callbacks
 * come in pairs: one with a payload and one without. The no-payload overload usually removes the
 * floor or moves the popup chain on.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements OnRefreshListener, HomeView {
    @BindView(R.id.recycle_main)
    RecyclerView recycleMain;
    @BindView(R.id.refresh_main)
    SmartRefreshLayout refreshMain;
    @BindView(R.id.frame_base_nonet)
    RelativeLayout rlNonet;
    @BindView(R.id.tv_base_nonet)
    TextView tvNonet;

    @BindView(R.id.home_empty_line)
    LinearLayout homeEmptyLine;
    @BindView(R.id.home_search_Content)
    TextView homeSearchContent;
    @BindView(R.id.main_ufo_img)
    ImageView mainUfoImg;

    /**
     * Read by scrrowtoPosition to turn a content id into an adapter position; while null or empty,
     * scrolling to a content id does nothing.
     */
    private List<MainItemBean> homelayouts;
    MainHomeAdapter adapter;

    private boolean isRefresh;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list object that was reversed and handed to the adapter by setConsultMessage.
     */
    private List<Message> messageList;

    /**
     * Created and shown only while null, so the room dialog appears at most once per fragment
     * instance.
     */
    private ConsultNoCreateRoomDialog noCreateRoomDialog;
    /**
     * Reused across calls to CreateDialog; its click listeners are bound again on each call so
     * they capture the latest bean.
     */
    private HomePageDialog homePageDialog;

    /**
     * Assigned only in getmemberdialog; getenvelopeData cancels it after a successful claim.
     */
    private RenewpreferentialDialog renewpreferentialDialog;

    private WelfareShareDialog welfareShareDialog;

    @BindView(R.id.iv_main_signin)
    ImageView ivMainSignin;

    /**
     * True while the floating image is slid aside by gifInAnim. It keeps each scroll direction to
     * one animation and matches the image's disabled state.
     */
    private Boolean isshow = false;

    /**
     * Each floor code is matched against getDistinguishCode in getHomeCommendData to choose the
     * adapter floor to register; MWMD_CODE is matched but registers nothing.
     */
    private static final String SKU_CODE = "counselor_type";// 会员

    private static final String TEST_CODE = "index_test";

    private static final String PSYCHOL_CODE = "learning_psychology";// 心理百科

    private static final String COURSE_CODE = "course_grow";// 课程

    private static final String CONSULT_CODE = "common_counselor";// 咨询

    private static final String VARIRTY_CODE = "variety";// 课程包

    private static final String ARTICLE_CODE = "article";// 文章

    private static final String MWMD_CODE = "q_a";// 问答

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_main;
    }

    @Override
    protected void initView(View view) {
        // The presenter has to exist before getData below, which calls into it.
        mPresenter = new HomePresenter(this);
        adapter = new MainHomeAdapter(getContext(), getActivity());
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMain.setLayoutManager(linearLayoutManager);
        recycleMain.setAdapter(adapter);
        refreshMain.setOnRefreshListener(this);
        refreshMain.setEnableRefresh(true);
        refreshMain.setEnableLoadMore(false);
        ((MainActivity) getActivity()).miniPlayBindScroll(recycleMain);
        // Starts loading during view setup; later reloads come from pull-to-refresh or a tap on
        // the empty view.
        getData();
        initClickListen();
    }

    private void initClickListen() {
        // Each callback records an analytics event before it navigates.
        adapter.setHomeClickListen(new MainHomeAdapter.HomeClickListen() {
            @Override
            public void joinConsult(String imId, int type) {
                //点击返回到咨询页面
                UmengHelper.eventHomeConsultClick();
                homeSubMit("home_gy_counselor_find_click");
                MyConsultIMActivity.launch(getContext(), "HomeFragment", type, imId);
            }

            @Override
            public void singUpPsyChol() {
                // Acts only when a psychology QR code has been stored for the current uid, which
                // getHomeCommendData saves from getPeQrCode; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(SPManager.getPsyCode("" + SPManager.getUid()))) {
                    UmengHelper.eventHomePsyClick();
                    homeSubMit("home_psychology_sign_click");
                    showDialog(SPManager.getPsyCode("" + SPManager.getUid()));
                }
            }

            @Override
            public void showConsultVideo(String url) {
                //点击公益咨询是什么
                UmengHelper.eventHomeConsultWhat();
                homeSubMit("home_gy_counselor_explain_click");
                WebViewActivity.launch(getContext(), "https://h5web.example/activity/app/advisoryNotes", getFragmentPage(), "公益咨询");
            }

            @Override
            public void onTestItemClick(int type, int testid, double price, String url) {
                setClick(type, testid, price, url);
            }
        });
    }

    /**
     * Type 0 opens the test page directly, type 1 opens the pay popup, and types 2 and 3 require
     * membership; any other type is ignored.
     */
    private void setClick(int type, int testId, double price, String url) {
        switch (type) {
            case 0:
                WebViewActivity.launch(getContext(), url, "", "彬彬帮测试", "jiao");
                break;
            case 1:
                // The popup is anchored to the window bottom through ivMainSignin, which serves
                // only as the window token.
                PayPopupWindow payPopupWindow = new PayPopupWindow(getActivity(), "", "test_id", price, testId, null, 0);
                payPopupWindow.showAtLocation(ivMainSignin, Gravity.BOTTOM, 0, 0);
                break;
            case 2:
            case 3:
                //需要判断用户是否为vip
                if (SPManager.isMember()) {
                    WebViewActivity.launch(getContext(), url, "", "彬彬帮测试");
                } else {
                    initVipDialog(type, price, testId);
                }
                break;
        }
    }

    /**
     * Type 2 tests are for members only, so the secondary button just dismisses. Type 3 can also
     * be bought one at a time, so the same button is relabelled and opens the same pay popup as
     * case 1 of setClick.
     */
    private void initVipDialog(int type, double price, int testId) {
        VipPsyPermissionDialog dialog = new VipPsyPermissionDialog(getActivity());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        if (type == 2) {
            dialog.getContent().setText("该测试为彬彬帮会员特权哦~");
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
                PayPopupWindow payPopupWindow = new PayPopupWindow(getActivity(), "", "test_id", price, testId, null, 0);
                payPopupWindow.showAtLocation(ivMainSignin, Gravity.BOTTOM, 0, 0);
            });
        }

        // When the host is not MainActivity, MainActivity is launched first and then
        // GoMainEvent(6) is posted for it.
        dialog.getGetTv().setOnClickListener(view -> {
            dialog.cancel();
            Activity activitys = getActivity();
            if (activitys instanceof MainActivity) {
                EventBus.getDefault().post(new GoMainEvent(6));
            } else {
                MainActivity.launch(null, getContext(), "");
                EventBus.getDefault().post(new GoMainEvent(6));
            }
        });
    }

    /**
     * @param bean 首页推荐数据Bean
     */
    @Override
    public void getHomeCommendData(HomeCommendBean bean) {
        // Floors are registered only when the response carries data. A null bean or null data
        // shows the empty view instead, and the refresh spinner is stopped in either case.
        if (bean != null && bean.getData() != null) {
            if (!TextUtils.isEmpty(bean.getData().getSearchHotWork())) {
                homeSearchContent.setText(bean.getData().getSearchHotWork());
            }
            if (bean.getData().isImIconStatus()) {
                mPresenter.getHomeUfoImage();
            }
            // The listener set here replaces the one bound to iv_main_signin through @OnClick.
            // While a live broadcast is flagged, the icon opens the live course instead of the
            // sign-in branch of onViewClicked.
            if (bean.getData().isLiveBroadcast()) {
                Glide.with(getContext()).load(R.mipmap.home_live_gif).into(ivMainSignin);
                ivMainSignin.setOnClickListener(view -> {
                    CourseLiveActivity.launch(getContext(), "home_live", bean.getData().getLiveId());
                });
            }
            // The QR codes and member card id are stored per uid. They must be stored before any
            // floor is shown, because the click callbacks read them back with the same uid key.
            SPManager.saveSkuId("" + SPManager.getUid(), bean.getData().getExperienceId());// 保存会员卡的id
            if (bean.getData().getPeQrCode() != null && !TextUtils.isEmpty(bean.getData().getPeQrCode())) {
                SPManager.savePsyCode("" + SPManager.getUid(), bean.getData().getPeQrCode());// 保存心里专场二维码;
            }
            if (bean.getData().getCeQrCode() != null && !TextUtils.isEmpty(bean.getData().getCeQrCode())) {
                SPManager.saveSkuCode("" + SPManager.getUid(), bean.getData().getCeQrCode());// 保存会员卡二维码;
            }
            adapter.setCommentData(bean);
            // setNewList clears the adapter's floors before they are registered again; otherwise a
            // refresh would duplicate them.
            adapter.setNewList();
            //顶部banner信息
            adapter.addFloorIndex(MainHomeAdapter.BANNER);
            mPresenter.getBannerData(getContext());
            //滚动消息
            adapter.addFloorIndex(MainHomeAdapter.MESSAGE);
            mPresenter.getHomeMessage(getContext());
            //menu
            adapter.addFloorIndex(MainHomeAdapter.MENU);
            mPresenter.getHomeMenuData(getContext());
            if (bean.getData().getFloor() != null && bean.getData().getFloor().size() > 0) {
                // Sorting decides the order in which floors are registered. For example, server
                // floors [article index 2, course_grow index 1] register COURSE before ARTICLE.
                List<HomeCommendBean.DataBean.FloorBean> list = doNewList(bean.getData().getFloor());
                for (int i = 0; i < list.size(); i++) {
                    switch (list.get(i).getDistinguishCode()) {
                        case SKU_CODE:
                            //会员卡
                            adapter.addFloorIndex(MainHomeAdapter.CONSULT_SKU);
                            adapter.setSkutName(list.get(i).getName());
                            mPresenter.getHomeSkuData(getContext());
                            break;
                        case TEST_CODE:
                            //免费精准测
                            adapter.addFloorIndex(MainHomeAdapter.TEST);
                            adapter.setTestName(list.get(i).getName());
                            getTestData();
                            break;
                        case MWMD_CODE:
                            break;
                        case COURSE_CODE:
                            //课程
                            adapter.addFloorIndex(MainHomeAdapter.COURSE);
                            adapter.setCourseName(list.get(i).getName());
                            adapter.setHelpText(bean.getData().getHelpText());
                            mPresenter.getHomeCourseData(getContext(), 0);
                            break;
                        case PSYCHOL_CODE:
                            //心理百科
                            adapter.addFloorIndex(MainHomeAdapter.PSYCHOL);
                            adapter.setPsyName(list.get(i).getName());
                            mPresenter.getPsyHomeData(getContext());
                            break;
                        case CONSULT_CODE:
                            //公益咨询
                            adapter.addFloorIndex(MainHomeAdapter.CONSULT);
                            adapter.setConsultName(list.get(i).getName());
                            getHomeConsultMessage();
                            break;
                        case VARIRTY_CODE:
                            //课程包
                            adapter.addFloorIndex(MainHomeAdapter.PACKAGE);
                            adapter.setPackageName(list.get(i).getName());
                            mPresenter.getHomeVariety(getContext());
                            break;
                        case ARTICLE_CODE:
                            //文章
                            adapter.addFloorIndex(MainHomeAdapter.ARTICLE);
                            adapter.setArticleName(list.get(i).getName());
                            mPresenter.getArticleData(getContext());
                            break;
                        // Codes not listed above, and q_a, add no floor.
                        default:
                            break;
                    }
                }
            }
            // The empty view is hidden only after the floors have been registered.
            homeEmptyLine.setVisibility(View.GONE);
        } else {
            homeEmptyLine.setVisibility(View.VISIBLE);
        }
        refreshMain.finishRefresh();
    }

    //测试
    public void getTestData() {
        mPresenter.getConsultTest();
    }

    //排序
    public List<HomeCommendBean.DataBean.FloorBean> doNewList(List<HomeCommendBean.DataBean.FloorBean> list) {
        Collections.sort(list, new Comparator<HomeCommendBean.DataBean.FloorBean>() {
            @Override
            public int compare(HomeCommendBean.DataBean.FloorBean floorBean, HomeCommendBean.DataBean.FloorBean t1) {
                return Integer.valueOf(floorBean.getIndex()).compareTo(Integer.valueOf(t1.getIndex()));
            }
        });
        return list;
    }

    public void getHomeConsultMessage() {
        mPresenter.getHomeConsult(getContext());
    }

    @Override
    public void getHomeCommendData() {
        refreshMain.finishRefresh();
        homeEmptyLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void getHomeBannerData(HomeBannerBean bean) {
        // The floor is removed when any part of the chain is null; an empty banner list is still
        // passed to the adapter.
        if (bean != null && bean.getData() != null && bean.getData().getLayoutContent() != null && bean.getData().getLayoutContent().getBanners() != null) {
            adapter.setBannerData(bean.getData().getLayoutContent().getBanners());
        } else {
            adapter.removeFloor(MainHomeAdapter.BANNER);
        }
    }

    @Override
    public void getIsHaveUnCreateRoom(IsHaveUnCreateRoomBean bean) {
        // A pending room stops the popup chain at the room dialog. In every other case the chain
        // goes on to the home page dialog.
        if (bean != null && bean.getData() != null && bean.getData().isStatus()) {
            if (noCreateRoomDialog == null) {
                noCreateRoomDialog = new ConsultNoCreateRoomDialog(getActivity());
                noCreateRoomDialog.show();
                noCreateRoomDialog.setCanceledOnTouchOutside(false);
            }
        } else {
            mPresenter.getHomePageDialog();// 获取首页弹框
        }
    }

    @Override
    public void getIsHaveUnCreateRoom() {
        mPresenter.getHomePageDialog();   //获取首页弹框
    }

    @Override
    public void getHomePageDialog(MainDialogBean bean) {
        // Only the first list entry is used, and it is shown only while the stored shown count is
        // below its openNum. For example, with openNum 3 and a count of 2 the dialog shows; with a
        // count of 3 the chain skips to getMemberData.
        if (bean.getData() != null && bean.getData().getList().size() > 0 && !TextUtils.isEmpty(bean.getData().getList().get(0).getImg())) {
            if (SPManager.getdialogshownNum() < bean.getData().getList().get(0).getOpenNum()) {
                CreateDialog(bean);
            } else {
                MobclickAgent.onProfileSignIn("" + SPManager.getUid());
                // This calls this class's no-argument getMemberData, which requests the school
                // welfare data rather than the member data.
                getMemberData();//获取会员信息
            }
        } else {
            MobclickAgent.onProfileSignIn("" + SPManager.getUid());
            getMemberData();//获取会员信息
        }

    }

    @Override
    public void getHomePageDialog() {
        MobclickAgent.onProfileSignIn("" + SPManager.getUid());
        getMemberData();//获取会员信息
    }

    @Override
    public void getWelfareData(WelfareBean bean) {
        // Requires positive course and package ids; otherwise the chain moves on to the member
        // data request.
        if (bean.getData() != null && bean.getData().getCourseId() > 0 && bean.getData().getCoursePackageId() > 0) {
            // The saved record holds how many times the dialog opened and when. A missing record
            // or a count of 0 starts a new count at 1.
            if (SPManager.getWelfeData() == null || SPManager.getWelfeData().welfeOpenNum == 0) {

                SPManager.saveWelfeData(new SaveWelfeData(1, TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp())));
                showWelfeDialog(bean.getData().getCourseId(), bean.getData().getCoursePackageId());
            } else {
                long day = TimeUtils.getBetweenNowDays(TimeUtils.dateToStamp1(SPManager.getWelfeData().welfeOpenTime), TimeUtils.dateToStamp1(TimeUtils.currentDateTimeNormal1()));// 上次弹框日期到当前日期差
                // On the same day the dialog opens while the stored count is at most 3, and each
                // opening saves count + 1, so it opens up to four times a day. A day difference
                // other than 0 resets the count to 1 and opens it again.
                if (day == 0) {
                    // 一天内
                    if (SPManager.getWelfeData().welfeOpenNum <= 3) {
                        // 弹出公益弹框
                        SPManager.saveWelfeData(new SaveWelfeData(SPManager.getWelfeData().welfeOpenNum + 1, TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp())));
                        showWelfeDialog(bean.getData().getCourseId(), bean.getData().getCoursePackageId());
                    } else {
                        mPresenter.getMemberData();
                    }
                } else {
                    SPManager.saveWelfeData(new SaveWelfeData(1, TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp())));
                    showWelfeDialog(bean.getData().getCourseId(), bean.getData().getCoursePackageId());
                }
            }
        } else {
            mPresenter.getMemberData();
        }
    }

    @Override
    public void getWelfareData() {
        mPresenter.getMemberData();
    }

    @Override
    public void getMemberData(IsHavaCouponBean bean) {
        // A coupon that has not been received leads to the coupon request; a received one skips to
        // the school welfare data. Null data ends the chain here.
        if (bean.getData() != null) {
            if (!bean.getData().isReceive()) {
                //领取会员优惠
                mPresenter.getCouponData();
            } else {
                mPresenter.getSchopWelfeData();
            }
        }
    }

    @Override
    public void getMemberData() {
        mPresenter.getSchopWelfeData();
    }

    @Override
    public void getCouponData(MemberBean bean) {
        if (bean != null) {
            // The red packet flow runs only when the coupon's 48-hour expiry flag is set;
            // otherwise the chain goes on to the school welfare data.
            if (bean.getData().isExpire48Hour()) {
                createMemberDialog();
            } else {
                mPresenter.getSchopWelfeData();
            }
        }
    }

    @Override
    public void getCouponData() {
        mPresenter.getSchopWelfeData();
    }

    @Override
    public void getSchopWelfeData(ScholWelfeBean bean) {
        // Last step of the popup chain: with status 1 the share dialog opens at most once per day.
        // The first time, or when at least one day has passed since the stored time, it stores the
        // current time and opens; otherwise nothing more happens.
        if (bean.getData() != null && bean.getData().getStatus() == 1) {
            if (TextUtils.isEmpty(SPManager.getWelferTime())) {
                SPManager.saveWelferTime(TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp()));
                initScholWelfeDialog(bean);
            } else {
                long day = TimeUtils.getBetweenNowDays(TimeUtils.dateToStamp1(SPManager.getWelferTime()), TimeUtils.dateToStamp1(TimeUtils.currentDateTimeNormal1()));// 上次弹框日期到当前日期差
                if (day >= 1.0) {
                    SPManager.saveWelferTime(TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp()));
                    initScholWelfeDialog(bean);
                }
            }
        }
    }

    @Override
    public void getenvelopeData(MemberPriceBean bean) {
        // Code 1 is treated as a successful claim. The red packet dialog that made the request is
        // replaced by a result dialog that shows the claimed price.
        if (bean != null && bean.getCode() == 1) {
            double price = bean.getData().getPrice();//红包金额
            renewpreferentialDialog.cancel();//隐藏会员红包弹框
            RenewiLinglDialog dialog = new RenewiLinglDialog(getActivity());
            dialog.show();
            courseSubMit("msg_red_pkg_suc", "result");
            dialog.getMember_price().setText("" + price);
            dialog.getMember_title().setText("恭喜您获得" + price + "元会员立减红包");
            dialog.getCheck_in_close().setOnClickListener(view -> dialog.cancel());//关闭当前弹框
            dialog.getDialog_reneywp_lingqu().setOnClickListener(view -> {
                dialog.cancel();
                courseSubMit("usemsg_red_pkg_suc_use", "click");
                EventBus.getDefault().post(new GoMainEvent(6));
            });
        }
    }

    @Override
    public void getHomeUfoImage(UfoBean bean) {
        // The image, scroll listener and click handler are set only when a cover image URL exists;
        // otherwise the floating image keeps its earlier state.
        if (bean.getData().getUfo_manage() != null && !TextUtils.isEmpty(bean.getData().getUfo_manage().getCover_img())) {
            Glider.loadCrop(getContext(), mainUfoImg, bean.getData().getUfo_manage().getCover_img(), R.color.transparent);
            initScrrowListen();
            mainUfoImg.setOnClickListener(view -> {
                Lazy.ufoClick(getContext(), bean.getData().getUfo_manage().getParam(), bean.getData().getUfo_manage().getType(), getFragmentPage());
            });
        }
    }

    @Override
    public void getHomePsyidentity(ConsultPsyBean bean) {
        if (bean != null) {
            // The floor is removed only when both names are empty; a single non-empty name is
            // enough to show it.
            if (TextUtils.isEmpty(bean.consultName) && TextUtils.isEmpty(bean.psyName)) {
                adapter.removeFloor(MainHomeAdapter.CONSULT_ACCLASS);
            } else {
                adapter.setServiceData(bean);
            }
        }
    }

    @Override
    public void getHomePsyidentity() {
        adapter.removeFloor(MainHomeAdapter.CONSULT_ACCLASS);
    }

    @Override
    public void getPsyHomeDataSuc(PsyHomeBean psybean, HomeNewSubjectBean subjectBy) {
        // The floor is removed only when both parts are null; one null part is still handed to the
        // adapter.
        if (psybean == null && subjectBy == null) {
            adapter.removeFloor(MainHomeAdapter.PSYCHOL);
        } else {
            adapter.setPsycholData(psybean, subjectBy);
        }
    }

    @Override
    public void getPsyHomeDataSuc() {
        adapter.removeFloor(MainHomeAdapter.PSYCHOL);
    }

    /**
     * @param bean        课程列表模块
     * @param newSubjectbean
     */
    @Override
    public void getHomeCourseData(HomeHelpData bean, HomeNewSubjectBean newSubjectbean) {
        // As in the psychology floor, the floor stays when only one of the two parts is present.
        if (bean == null && newSubjectbean == null) {
            adapter.removeFloor(MainHomeAdapter.COURSE);
        } else {
            adapter.setCourseData(bean, newSubjectbean);
        }
    }

    @Override
    public void getHomeCourseData() {
        adapter.removeFloor(MainHomeAdapter.COURSE);
    }

    /**
     * @param bean 首页会员卡
     */
    @Override
    public void getHomeSkuData(HomeSkuBean bean) {
        if (bean != null) {
            adapter.setSkuData(bean);
        } else {
            adapter.removeFloor(MainHomeAdapter.CONSULT_SKU);
        }
    }

    @Override
    public void getHomeSkuData() {
        adapter.removeFloor(MainHomeAdapter.CONSULT_SKU);
    }

    /**
     * @param bean 首页问答
     */
    @Override
    public void getHomeMwData(DiscussBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().getPost_list() != null && bean.getData().getPost_list().size() > 0) {
            adapter.setMiwdData(bean);
        } else {
            adapter.removeFloor(MainHomeAdapter.MWMD);
        }
    }

    @Override
    public void getHomeMwData() {
        adapter.removeFloor(MainHomeAdapter.MWMD);
    }

    /**
     * 获取公益咨询模块数据
     */
    @Override
    public void getHomeConsult(HomeConsultBean bean) {
        // A non-empty IM id is needed to join the group. After the join, homeJoinGrop(String)
        // loads the group's recent messages. The id is also stored per uid.
        if (bean != null && bean.getData() != null && bean.getData().getImId() != null && !TextUtils.isEmpty(bean.getData().getImId())) {
            adapter.setConsultData(bean);
            mPresenter.homeJoinGrop(bean.getData().getImId(), SPManager.getUid(), bean.getData().getRoomId(), getContext());
            SPManager.saveHomeImId("" + SPManager.getUid(), bean.getData().getImId());
        } else {
            adapter.removeFloor(MainHomeAdapter.CONSULT);
        }
    }

    @Override
    public void getHomeConsult() {
        adapter.removeFloor(MainHomeAdapter.CONSULT);
    }

    @Override
    public void getHomeVariety(HomeVarietyBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            adapter.setPackageData(bean);
        } else {
            adapter.removeFloor(MainHomeAdapter.PACKAGE);
        }
    }

    @Override
    public void getHomeVariety() {
        adapter.removeFloor(MainHomeAdapter.PACKAGE);
    }

    @Override
    public void homeJoinGrop(String imId) {
        // The joined IM id is used as the group target id for the history queries.
        getLocalhistroyMessage(imId);
    }

    @Override
    public void homeJoinGrop() {
        // A failed join removes the whole consult floor, not just its messages.
        adapter.removeFloor(MainHomeAdapter.CONSULT);
    }

    @Override
    public void getHomeMessage(HomeMessageBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            adapter.setMessageData(bean);
        } else {
            adapter.removeFloor(MainHomeAdapter.MESSAGE);
        }
    }

    @Override
    public void getHomeMessage() {
        adapter.removeFloor(MainHomeAdapter.MESSAGE);
    }

    /**
     * @param bean  首页menu
     */
    @Override
    public void getHomeMenuData(HomeMenuBean bean) {
        // Unlike the other floor callbacks, the bean is passed on without checks and the menu
        // floor is never removed.
        adapter.setMuneData(bean);
    }

    @Override
    public void getConsultTest(VipTestListBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            adapter.addTestData(bean.getData());
        } else {
            adapter.removeFloor(MainHomeAdapter.TEST);
        }
    }

    @Override
    public void getConsultTest() {
        adapter.removeFloor(MainHomeAdapter.TEST);
    }

    /**
     * @param bean 获取文章
     */
    @Override
    public void getArticleData(HomeArticleBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            adapter.setArticleData(bean.getData());
        } else {
            adapter.removeFloor(MainHomeAdapter.ARTICLE);
        }
    }

    @Override
    public void getArticleData() {
        adapter.removeFloor(MainHomeAdapter.ARTICLE);
    }

    /**
     * Scanning first saves the QR image under a timestamped name through Glide. The scanner opens
     * only once the save succeeds; a failed save shows a retry toast.
     */
    private void showDialog(String url) {
        PysSuginDialog dialog = new PysSuginDialog(getActivity());
        dialog.show();
        Glide.with(getContext()).load(url).into(dialog.getCodeImg());
        dialog.getScanTv().setOnClickListener(view -> {
            dialog.cancel();
            ImageUtils.saveBitmapWithGlide(getContext(), url, "coursepkg_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                @Override
                public void onSaveSuccess(String path) {
                    Lazy.toWeChatScaner(getContext());
                }

                @Override
                public void onFailure(int code, String msg) {
                    IToast.show("图片保存失败，请重试");
                }
            });
        });
    }

    private void initScrrowListen() {
        // setOnScrollListener replaces any earlier listener, so repeated UFO responses do not
        // stack listeners.
        recycleMain.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy slides the image aside and a zero or negative dy brings it back.
                // isshow makes each direction change run a single animation.
                if (dy > 0) {
                    //如果向下滑动动画是隐藏中，点击事件就失效
                    if (isshow) {
                        return;
                    } else {
                        gifInAnim();
                    }

                } else {
                    if (isshow) {
                        gitOutAnim();
                    } else {
                        return;
                    }
                }
            }
        });
    }

    private void gitOutAnim() {
        // The image moves from 45dp right of its place back to 0. setFillAfter keeps it at the end
        // position after the 400ms run.
        TranslateAnimation gifuiAnim = new TranslateAnimation(dp2px(45), 0, 0, 0);
        gifuiAnim.setDuration(400);
        gifuiAnim.setFillAfter(true);
        mainUfoImg.startAnimation(gifuiAnim);
        isshow = false;
        // A view animation moves only the drawing, not the touch area, so clicks are enabled only
        // when the image is back in place.
        mainUfoImg.setEnabled(true);
    }

    /**
     * dp to px
     */
    public float dp2px(float value) {
        // Converts dp to pixels with the screen density; for example 45dp at density 2.0 gives
        // 90px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void gifInAnim() {
        // Mirrors gitOutAnim: the image slides 45dp to the right and clicks are turned off while
        // it is offset.
        TranslateAnimation gifuiAnim = new TranslateAnimation(0, dp2px(45), 0, 0);
        gifuiAnim.setDuration(400);
        gifuiAnim.setFillAfter(true);
        mainUfoImg.startAnimation(gifuiAnim);
        isshow = true;
        mainUfoImg.setEnabled(false);
    }

    /**
     * Returns the view's on-screen x for type 0, its y for type 1, and 0 for any other type.
     */
    private int getPX(int type, ImageView view) {
        Rect bounds = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        bounds.left = location[0];
        bounds.top = location[1];
        int left = bounds.left;
        int top = bounds.top;
        switch (type) {
            case 0:
                return left;
            case 1:
                return top;
            default:
                return 0;
        }
    }

    public void getData() {
        // Without a connection no request is sent; the empty view shows and the refresh spinner
        // stops so the pull gesture does not hang.
        if (MobleInfo.isNetworkConnected()) {
            mPresenter.getHomeCommendData();
            // new Handler() posts on the calling thread's Looper, so the popup chain starts one
            // second later, independent of when the recommend response arrives. Each refresh
            // starts the chain again.
            new Handler().postDelayed(() -> {
                mPresenter.getIsHaveUnCreateRoom();
            }, 1000);
        } else {
            IToast.show("请检查网络连接");
            homeEmptyLine.setVisibility(View.VISIBLE);
            refreshMain.finishRefresh();
        }
        ILog.d("getHomeUfoImagerefresh");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ILog.d("onRefreshonRefresh1111");
        // Marks the load as coming from a pull gesture, then reloads along the same path as the
        // first load.
        isRefresh = true;
        getData();
    }

    /**
     * Reverses the given list in place and returns the same list.
     */
    private List<Message> reverseList(List<Message> list) {
        Collections.reverse(list);
        return list;
    }

    private void setConsultMessage(List<Message> messages) {
        messageList = reverseList(messages);
        adapter.setMessageList(messageList);
    }

    /**
     * Removes in place every message whose object name is not one of the five listed types and
     * returns the same list. Calling it again on a filtered list removes nothing more.
     */
    private List<Message> filterList(List<Message> list) {
        Iterator<Message> iterator = list.iterator();
        while (iterator.hasNext()) {
            Message str = iterator.next();
            if (!str.getObjectName().equals("RC:TxtMsg") && !str.getObjectName().equals("RC:ImgMsg") && !str.getObjectName().equals("RC:HQVCMsg") && !str.getObjectName().equals("RC:ReferenceMsg") && !str.getObjectName().equals("BIN:SJTxtMsg")) {//需要过滤的内容
                iterator.remove();
            }
        }
        return list;
    }

    private void getGroupHistroyMessage(String roomId) {
        // Fetches up to 10 group messages from the server and is used as the fallback for
        // getLocalhistroyMessage. An empty result, an all-filtered result or an error hides the
        // consult messages.
        RongIM.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.GROUP, roomId, 0, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                ILog.d("getRemoteHistoryMessages--" + new Gson().toJson(messages));
                if (messages != null && messages.size() > 0) {
                    if (filterList(messages).size() > 0) {
                        setConsultMessage(filterList(messages));
                    } else {
                        //隐藏消息
                        adapter.setNoConsultMessage();
                    }
                } else {
                    adapter.setNoConsultMessage();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ILog.d("getRemoteHistoryMessages--" + errorCode);
                adapter.setNoConsultMessage();
            }
        });
    }

    private void getLocalhistroyMessage(String roomId) {
        // Reads up to 10 group messages from the local store first. An empty result, an
        // all-filtered result or an error falls back to the server query, so the remote call
        // happens only when the local query yields nothing to show.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.GROUP, roomId, -1, 10, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                ILog.d("getHistoryMessages--" + new Gson().toJson(messages));
                if (messages != null && messages.size() > 0) {
                    if (filterList(messages).size() > 0) {
                        setConsultMessage(filterList(messages));
                    } else {
                        getGroupHistroyMessage(roomId);
                    }
                } else {
                    getGroupHistroyMessage(roomId);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ILog.d("getHistoryMessages--" + errorCode);
                getGroupHistroyMessage(roomId);
            }
        });
    }

    /**
     * Pushes a single incoming message into the consult floor through the adapter, without going
     * through the history queries.
     */
    public void addNewMessage(Message message) {
        adapter.addnewMessage(message);
    }

    /**
     * 福利分享弹框
     */
    private void initScholWelfeDialog(ScholWelfeBean welfareBean) {
        // The dialog is reused. Its listeners are bound again on each show so that the share
        // button uses the current bean's title, logo, description and URL.
        if (welfareShareDialog == null) {
            welfareShareDialog = new WelfareShareDialog(getActivity());
        }
        welfareShareDialog.show();
        welfareShareDialog.setCanceledOnTouchOutside(false);
        welfareShareDialog.getWelfareShareimg().setOnClickListener(view -> welfareShareDialog.dismiss());
        welfareShareDialog.getWelfareSharebg().setOnClickListener(view -> welfareShareDialog.cancel());
        welfareShareDialog.getWelfareSharebt().setOnClickListener(view -> {
            courseSubMit("msg_vip_welfare_share", "click");
            share(welfareShareDialog.getWelfareSharebg(), 1, 0, welfareBean.getData().getShareTitle(), welfareBean.getData().getShareLogo(), welfareBean.getData().getShareDesc(), welfareBean.getData().getShareUrl(), "", "", 2, "");
        });
        courseSubMit("msg_vip_welfare", "show");
    }

    public void scrrowtoPosition(String contentid) {
        //先去找到当前contentid对应的值
        if (this.homelayouts != null && homelayouts.size() > 0) {
            for (int i = 0; i < homelayouts.size(); i++) {
                // Integer.valueOf throws NumberFormatException for a non-numeric contentid. Each
                // match starts a new smooth scroll, which stops the one before it, so the last
                // matching position wins.
                if (homelayouts.get(i).getContentId() == Integer.valueOf(contentid)) {
                    ILog.d("ItemScrrow111" + homelayouts.get(i).getContentId() + "---" + i);
                    startScrrow(i);
                }
            }
        }
    }

    private void startScrrow(int postion) {
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(getActivity());
        topSmoothScroller.setTargetPosition(postion);
        linearLayoutManager.startSmoothScroll(topSmoothScroller);
    }

    /**
     * SNAP_TO_START puts the target item's top at the top of the list instead of scrolling only
     * until it becomes visible.
     */
    private class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * 领取公益弹框
     */
    private void showWelfeDialog(int couseId, int packageId) {
        LintedWefareDialog dialog = new LintedWefareDialog(getActivity());
        dialog.show();
        ILog.d("HomeFragment---WelfareBean44");
        courseSubMit("msg_sp_welfare", "show");
        dialog.setCanceledOnTouchOutside(false);
        // Closing records 0 through saveIswelfe and carries the popup chain on to the school
        // welfare data. The receive button records 1 and opens the course without closing the
        // dialog.
        dialog.getWefare_close().setOnClickListener(view -> {
            dialog.cancel();
            SPManager.saveIswelfe(0);
            getMemberData();
        });
        dialog.getWefare_limted().setOnClickListener(view -> {
            SPManager.saveIswelfe(1);
            courseSubMit("msg_sp_welfare_receive", "click");
            CourseActivity.launch(getContext(), couseId, packageId, getFragmentPage());
        });
    }

    private void courseSubMit(String element, String event) {
        // Sends an event with the given element and event under page "course"; homeSubMit below
        // always sends a click under page "home".
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element(element).event(event).page("course").create());
    }

    private void homeSubMit(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element(element).event("click").page("home").create());

    }

    // 主页弹框
    public void CreateDialog(MainDialogBean bean) {
        // The dialog is created before the finishing check, so a finishing activity can still get
        // an instance that is never shown.
        if (homePageDialog == null) {
            homePageDialog = new HomePageDialog(getActivity());
        }
        if (getActivity().isFinishing()) {// 页面是否存在
            return;
        }
        homePageDialog.show();
        Glide.with(getContext()).load(bean.getData().getList().get(0).getImg()).into(homePageDialog.getMainImg());
        // A tap on the image routes to the first entry's target and increments the shown count,
        // but does not go on with the popup chain. The close button increments the count and does
        // go on to the school welfare data.
        homePageDialog.getMainImg().setOnClickListener(view -> {
            Lazy.onBannerOrPosterClick(getContext(), bean.getData().getList().get(0).getParamType(), bean.getData().getList().get(0).getParam(), 0, getFragmentPage(), bean.getData().getList().get(0).getShareTitle(), bean.getData().getList().get(0).getShareDesc(), bean.getData().getList().get(0).getShareImg());
            homePageDialog.cancel();
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("tankuang").addParameter("id", "" + bean.getData().getList().get(0).getId())
                    .addParameter("type", "" + bean.getData().getList().get(0).getParamType()).create());
            // The count goes up only on a tap on the image or the close button, not when the
            // dialog is shown; getHomePageDialog compares this count with openNum.
            SPManager.savedialogshownNum(SPManager.getdialogshownNum() + 1);// 主页展示总次数
            MobclickAgent.onProfileSignIn("" + SPManager.getUid());// 友盟
        });
        homePageDialog.getClose_img().setOnClickListener(view -> {// 点击关闭弹框
            homePageDialog.cancel();
            MobclickAgent.onProfileSignIn("" + SPManager.getUid());
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("tankuang_close").addParameter("id", "" + bean.getData().getList().get(0).getId())
                    .addParameter("type", "" + bean.getData().getList().get(0).getParamType()).create());
            SPManager.savedialogshownNum(SPManager.getdialogshownNum() + 1);
            // 获取会员信息
            getMemberData();
        });
    }

    // 主页弹框消失
    public void hideHomeDialog() {
        // Lets the host close the home dialog; it skips the call when the activity is finishing or
        // the dialog was never created or is not showing.
        if (!getActivity().isFinishing()) {
            if (homePageDialog != null) {
                if (homePageDialog.isShowing()) {
                    homePageDialog.cancel();
                }
            }
        }
    }

    public void createMemberDialog() {
        Log.e("TAG", "createMemberDialog: " + SPManager.getinttimer());
        // A value of 0 from getinttimer is treated as the first time. The red packet opens right
        // away, and the value + 1 is written through setintrenewpre along with the current time
        // through saverenewpre.
        if (SPManager.getinttimer() == 0) {
            //如果第一次打开时
            getmemberdialog();
            long timestamp = TimeUtils.getcurrenttimestamp();
            int inttimes =SPManager.getinttimer();
            inttimes ++;
            SPManager.setintrenewpre(inttimes);
            SPManager.saverenewpre(timestamp);
        } else {
            long urstTimes = TimeUtils.getcurrenttimestamp();
            long timestamp = SPManager.getrenewpre();
            int inttimes =SPManager.getinttimer();
            long mins = TimeUtils.getBetweenNowMins(timestamp,urstTimes);//与当前时间差（分）
            long day = TimeUtils.getBetweenNowDays(urstTimes,timestamp);//当天时间差
            Log.e("TAG", "createMemberDialog: "+mins);
            Log.e("TAG", "createMemberDialog: "+day);
            // Another opening needs a day difference below 1, more than 30 minutes since the
            // stored time, and a count below 3. For example, a count of 1 read 45 minutes after a
            // stored time on the same day opens the dialog and writes 2.
            if (day < 1 && mins > 30 && inttimes <3){//当天时间差小于1，时间差大于30分钟，次数小于3次
                getmemberdialog();//打开红包弹框
                inttimes ++;
                SPManager.setintrenewpre(inttimes);
                SPManager.saverenewpre(urstTimes);//保存时间到本地
            } else {
                mPresenter.getSchopWelfeData();
                // When the conditions fail, the chain moves on to school welfare. If the count
                // read was 2 or more, the count and time are written back as 0; for example, a
                // count of 2 read only 10 minutes after the stored time resets both.
                if (inttimes >= 2){
                    SPManager.setintrenewpre(0);
                    SPManager.saverenewpre(0);
                }
            }
        }
    }

    //获取会员红包
    public void getmemberdialog() {
        // The dialog is reused. Closing it goes on to school welfare. Claiming sends the envelope
        // request, and getenvelopeData cancels this dialog when the claim succeeds.
        if (renewpreferentialDialog == null) {
            renewpreferentialDialog = new RenewpreferentialDialog(getActivity());
        }
        renewpreferentialDialog.show();
        // bbAnalytys
        courseSubMit("msg_red_pkg", "show");
        renewpreferentialDialog.getCheck_in_close().setOnClickListener(view -> {
            renewpreferentialDialog.cancel();
            mPresenter.getSchopWelfeData();
        });
        renewpreferentialDialog.getDialog_reneywp_lingqu().setOnClickListener(view -> {
            // bbAnalytys
            courseSubMit("msg_red_pkg_receive", "click");// 领取会员红包
            mPresenter.getenvelopeData();
        });
    }

    public void userSignin() {
        // Success records a result event under page "msg". Failure records a click event and shows
        // the server's error message as a toast.
        UserInfoSubscribe.signin(new OnSuccessAndFaultListener<MainCheckInBean>() {
            @Override
            public void onSuccess(MainCheckInBean bean) {
                eventSubmit("msg_tag_suc", "result");
                if (bean != null && bean.getData() != null) {
                    bean.getData();
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                eventSubmit("home_sign_fail");
                IToast.show(errMsg);
            }
        });
    }

    /**
     * The two-argument form tags the event with page "msg"; the one-argument form below always
     * sends a click with no page.
     */
    private void eventSubmit(String element, String event) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event(event).element(element).page("msg").create());
    }

    private void eventSubmit(String element) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(element).create());

    }

    @OnClick({R.id.tv_main_search, R.id.iv_main_signin, R.id.home_empty_line, R.id.iv_main_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_main_search://搜索
                eventSubmit("home_search");
                SearchActivity.launch(getContext(), null, getFragmentPage());
                break;
            case R.id.iv_main_message://主页消息
                MessageActivity.launch(getContext(), 0, getFragmentPage());
                break;
            case R.id.iv_main_signin://签到
                // Only logged-in users reach the live list; others get a login toast. While a live
                // broadcast is flagged, this branch is replaced by the listener set in
                // getHomeCommendData.
                if (SPManager.isLogin()) {
                    LiveRecycleActivity.lunch(getContext(),getFragmentPage());
                } else {
                    IToast.show("未登录请先登录");
                }
                break;
            case R.id.home_empty_line:
                // Tapping the empty view retries the full load, but only when a network is
                // connected.
                if (MobleInfo.isNetworkConnected()) {
                    getData();
                } else {
                    IToast.show("请检查网络连接");
                }
                break;
        }
    }

    public String getFragmentPage() {
        // Page tag passed as the source page to the activities and Lazy routes launched from this
        // screen.
        return "home";
    }

    @OnClick
    public void onClick() {
    }
}
