/*
 * Shows one course package's detail screen: the package id comes from the launching intent, and
 * the presenter is asked for the package detail and its coupons. The detail callback fills the
 * header views and then asks the presenter for the index, recommendations and comments. Each of
 * those results is handed to the single PsycholCourseFragment inside the ViewPager. A QR image
 * URL, kept in psycholQrcode and taken either from the detail or from the config callback, backs a
 * dialog opened by the buy button, the consult button and a 30-second repeating timer that runs
 * only while has_buy is not 1. A payment-success event reloads the detail.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.DoCollectBean;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.ShareImageParamsBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyCholgCourseTitleAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholCourseIndexBean;
import com.dalrivio.bbbang.ui.main.Acclass.fragment.PsycholCourseFragment;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.activity.IntroductionWebViewActivity;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.presenter.PsycholCoursePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.view.PsycholCourseView;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ViewPageUtils;
import com.dalrivio.bbbang.utils.dialog.PysSuginDialog;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.MyNestedScrollView;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter results come back through the PsycholCourseView methods below. The detail, index,
 * comment, config and coupon callbacks check for null data before they touch any view.
 */
public class PsyCholgCourseActivity extends BaseActivity<PsycholCourseView, PsycholCoursePresenter> implements PsycholCourseView {


    @BindView(R.id.psychol_course_back_img)
    ImageView psycholCourseBackImg;
    @BindView(R.id.psychol_course_magic)
    RecyclerView psycholCourseMagic;
    @BindView(R.id.psychol_course_viewpager)
    ViewPager psycholCourseViewpager;
    /**
     * The only page in the ViewPager. Every data callback forwards to it, and tab clicks scroll
     * it.
     */
    private PsycholCourseFragment psycholClassFragment;
    @BindView(R.id.psychol_main_title)
    TextView psycholCourseTitle;
    @BindView(R.id.psychol_course_share)
    ImageView psycholCourseShare;
    @BindView(R.id.psychol_course_collect)
    ImageView psycholCourseCollect;
    @BindView(R.id.psychol_course_headfigure)
    ImageView psycholCourseHeadfigure;
    @BindView(R.id.psychol_course_people_num)
    TextView psycholCoursePeopleNum;
    @BindView(R.id.psychol_course_fit_people)
    TextView psycholCourseFitPeople;
    @BindView(R.id.psychol_course_vip_price)
    TextView psycholCourseVipPrice;
    @BindView(R.id.psychol_course_free_tv)
    TextView psycholCourseFreeTv;
    @BindView(R.id.psychol_course_nestedview)
    MyNestedScrollView psycholCourseNestedview;
    @BindView(R.id.bottom_price_relate)
    RelativeLayout bottomPriceRelate;
    @BindView(R.id.psychol_course_buy)
    TextView psycholCourseBuy;
    @BindView(R.id.psychol_course_kefu)
    LinearLayout psycholCourseKefu;
    @BindView(R.id.psychol_course_buy_price)
    TextView psycholCourseBuyPrice;
    @BindView(R.id.psychol_course_price_grey)
    TextView psycholCoursePriceGrey;
    @BindView(R.id.psychol_course_cu)
    ImageView psycholCourseCu;
    @BindView(R.id.psychol_course_buy_line)
    LinearLayout psycholCourseBuyLine;
    @BindView(R.id.psychol_course_open_vip)
    TextView psycholCourseOpenVip;
    @BindView(R.id.psychol_course_total_course_num)
    TextView psycholCourseTotalCourseNum;
    @BindView(R.id.psychol_course_total_course_start)
    TextView psycholCourseTotalCourseStart;
    /**
     * Stays null unless the detail or the config callback supplies a non-empty URL, and
     * showWxCodeDialog does nothing while it is empty.
     */
    private String psycholQrcode;
    /**
     * Sent with the detail, coupon, index and comment requests.
     */
    private int coursePackageId;
    /**
     * 0 means not collected. The collect click collects when this is 0 and otherwise cancels using
     * this id.
     */
    private int collect_id;
    /**
     * Created once and reused, so repeated timer ticks and clicks share one dialog instead of
     * stacking new ones.
     */
    private PysSuginDialog pysSuginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the @BindView fields would have no
        // views to bind to.
        setView(R.layout.activity_psy_cholg_course);
        ButterKnife.bind(this);
        initPage();
    }

    /**
     * The fragment is created and placed in the pager before any request starts, so the presenter
     * callbacks can always forward to psycholClassFragment. The detail and coupon requests do not
     * depend on each other.
     */
    private void initPage() {
        List<Fragment> fragments = new ArrayList<>();
        psycholClassFragment = new PsycholCourseFragment(getContext());
        fragments.add(psycholClassFragment);
        ViewPageUtils.setViewPager(psycholCourseViewpager, fragments, getSupportFragmentManager());
        mPresenter = new PsycholCoursePresenter(this);
        // A missing extra gives 0, and that 0 is still sent to the presenter.
        coursePackageId = getIntent().getIntExtra("coursePackageId", 0);
        mPresenter.getPackageDetail(getContext(), coursePackageId);
        mPresenter.getPkgCoupon(getContext(), coursePackageId);
    }

    /**
     * Only assigned in setTitleData after the first detail arrives, so scrrowPage called earlier
     * would hit a null adapter.
     */
    private PsyCholgCourseTitleAdapter markAdapter;

    /**
     * Moves the tab highlight to position, for example to keep it in step with the fragment's
     * scroll.
     */
    public void scrrowPage(int position) {
        markAdapter.setSecectPosition(position);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes any pending timer run so the QR dialog is not posted while the screen is
        // stopped. Here the timer is only started again by a new detail load.
        if (courseHandler != null) {
            courseHandler.removeCallbacks(courseRunable);
        }

    }

    /**
     * Opens the given URL in IntroductionWebViewActivity and leaves its other two arguments empty.
     */
    public void showConsultVideoDialog(String consultVideo) {
        IntroductionWebViewActivity.launch(getContext(), consultVideo, "", "");
    }

    /**
     * Static entry point. The "source" extra is written here but is not read anywhere in this
     * class.
     */
    public static void lunch(Context context, String source, int coursePackageId) {
        Intent intent = new Intent(context, PsyCholgCourseActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("coursePackageId", coursePackageId);
        context.startActivity(intent);
    }

    /**
     * Builds four tabs in a grid whose span equals the tab count, so all four share one row. It
     * runs on every detail load, which replaces the adapter each time. A tab click scrolls the
     * fragment to the same index.
     */
    private void setTitleData(int hasbuy) {
        List<String> titles = new ArrayList<>();
        titles.add("详情");
        titles.add("目录");
        titles.add("推荐");
        titles.add("评价");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), titles.size());
        psycholCourseMagic.setLayoutManager(gridLayoutManager);
        markAdapter = new PsyCholgCourseTitleAdapter();
        psycholCourseMagic.setAdapter(markAdapter);
        markAdapter.setList(titles, hasbuy);
        markAdapter.setOnMarkItemClickListen(new PsyCholgCourseTitleAdapter.OnMarkItemClickListen() {
            @Override
            public void onMarkItemClick(int pos) {
                psycholClassFragment.scrollToPosition(pos);
            }
        });
    }

    /**
     * Null until the first detail callback, which is why every click branch checks it first.
     */
    private CourseListInfoBean.DataBean infoBeanData;
    /**
     * Stays null when the coupon list is empty, and PayPopupWindow receives it as it is.
     */
    private List<MaxCouponBean.DataBean.ListBean> coupbeans;

    @Override
    public void getPackageDetail(CourseListInfoBean bean) {
        // A null response or null data leaves the whole screen unfilled and builds no tabs.
        if (bean != null && bean.getData() != null) {
            infoBeanData = bean.getData();
            // isCollect is used directly as the collect id, so any positive value counts as
            // collected.
            collect_id = infoBeanData.getIsCollect();
            psycholCourseTitle.setText(infoBeanData.getTitle());
            Glide.with(getContext()).load(infoBeanData.getCover()).into(psycholCourseHeadfigure);
            psycholCoursePeopleNum.setText(infoBeanData.getStudyNum() + "人在学");
            psycholCourseFitPeople.setText(infoBeanData.getFitCrowd());
            psycholCourseTotalCourseNum.setText("共" + infoBeanData.getTotal_course() + "节课");
            psycholCourseTotalCourseStart.setText(TextUtils.isEmpty(infoBeanData.getStartTime()) ? "" : infoBeanData.getStartTime() + "");
            psycholCourseVipPrice.setText("￥" + infoBeanData.getMemberPrice());
            // The saving is origin_price minus memberPrice. For example, 199 and 99 show 100; a
            // member price above the origin price would show a negative number.
            psycholCourseFreeTv.setText(" | 本课最高可省" + (infoBeanData.getCourse_package_price().getOrigin_price() - infoBeanData.getMemberPrice()) + "元");
            // The full bean goes to the fragment first. The index, recommendation and comment
            // requests follow, and their results arrive in the matching callbacks below. The
            // recommendation request uses the first label, or "" when there are no labels.
            psycholClassFragment.setPackageData(bean);
            //索引
            mPresenter.getPackageIndex(getContext(), coursePackageId, infoBeanData.getHas_buy());
            //推荐
            mPresenter.getRecmondData(infoBeanData.getId(), infoBeanData.getLabel().size() > 0 ? infoBeanData.getLabel().get(0) : "");
            //评论
            mPresenter.getCommentList(coursePackageId);
            //二维码
            if (infoBeanData.getCourse_package_type() == 2 || infoBeanData.getCourse_package_type() == 10) {
                // For package types 2 and 10, the QR image comes from join_wechat when has_buy is
                // 1 and from join_wechat_group otherwise. If the chosen image is missing or empty,
                // and for every other type, getVipDialogData is requested and its result arrives
                // in getConfigData.
                if (infoBeanData.getHas_buy() == 1) {
                    if (infoBeanData.getJoin_wechat() != null && infoBeanData.getJoin_wechat().getWechat_img() != null && !TextUtils.isEmpty(infoBeanData.getJoin_wechat().getWechat_img())) {
                        psycholQrcode = infoBeanData.getJoin_wechat().getWechat_img();
                    } else {
                        mPresenter.getVipDialogData();
                    }
                } else {
                    if (infoBeanData.getJoin_wechat_group() != null && infoBeanData.getJoin_wechat_group().getWechat_img() != null && !TextUtils.isEmpty(infoBeanData.getJoin_wechat_group().getWechat_img())) {
                        psycholQrcode = infoBeanData.getJoin_wechat_group().getWechat_img();
                    } else {
                        mPresenter.getVipDialogData();
                    }
                }
            } else {
                mPresenter.getVipDialogData();
            }
            // With has_buy equal to 1, the price bar and buy price are hidden, and the button
            // label depends on the package type.
            if (infoBeanData.getHas_buy() == 1) {
                bottomPriceRelate.setVisibility(View.GONE);
                psycholCourseBuyPrice.setVisibility(View.GONE);
                if (infoBeanData.getCourse_package_type() == 2 || infoBeanData.getCourse_package_type() == 10) {
                    psycholCourseBuy.setText("加群学习");
                } else {
                    psycholCourseBuy.setText("咨询顾问");
                }
            } else {
                // A price lower than the member price hides the member price bar.
                if (infoBeanData.getPrice() < infoBeanData.getMemberPrice()) {
                    bottomPriceRelate.setVisibility(View.GONE);
                }
                if (SPManager.isMember()) {
                    psycholCourseOpenVip.setVisibility(View.GONE);
                }
                // 30 * 1000 ms is 30 seconds. The runnable posts itself again on each run, so the
                // QR dialog keeps being offered until onStop removes it.
                courseHandler.postDelayed(courseRunable, 30 * 1000);
                Lazy.setPrice(infoBeanData.getHas_buy(), infoBeanData.getSell_type(),
                        infoBeanData.getId(),
                        infoBeanData.getCourse_package_price(),
                        psycholCourseBuyPrice,
                        psycholCoursePriceGrey,
                        psycholCourseCu,
                        0);
            }
            // Only switches to the collected icon. With a zero id the layout's default icon stays.
            if (collect_id > 0) {
                psycholCourseCollect.setImageResource(R.mipmap.package_collected);
            }
            // The tabs are built last, once has_buy is known, because the adapter receives it
            // along with the titles.
            setTitleData(infoBeanData.getHas_buy());
        }
    }

    @Override
    public void getRecmondData(int packageId, SearchBean bean) {
        psycholClassFragment.setRecmondData(packageId, bean);
    }

    @Override
    public void getPackageIndex(PsycholCourseIndexBean bean, int hasBuy) {
        // An empty or missing index list is ignored, and the fragment keeps whatever it already
        // had.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {


            psycholClassFragment.setIndexData(bean.getData(), hasBuy);
        }
    }

    @Override
    public void getCommentList(CourseCommentBean bean) {
        if (bean != null && bean.getData() != null) {
            CourseCommentBean.DataBean data = bean.getData();
            // Comments are forwarded only when the list is non-empty.
            if (data.getList() != null && data.getList().size() > 0) {
                psycholClassFragment.setCommentData(data.getList());
            }
        }
    }

    @Override
    public void getConfigData(VipDialogData configData) {
        // Overwrites psycholQrcode only with a non-empty value, so an empty config keeps any
        // earlier URL.
        if (configData != null && configData.getPsycholQrcode() != null && !TextUtils.isEmpty(configData.getPsycholQrcode())) {
            psycholQrcode = configData.getPsycholQrcode();
        }
    }

    @Override
    public void getPkgCoupon(MaxCouponBean bean) {
        // Coupons are kept only when the list is non-empty; otherwise coupbeans keeps its previous
        // value.
        if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            coupbeans = bean.getData().getList();
        }
    }

    @Override
    public String getPage() {
        // This key is also sent as the page argument of the share call.
        return "pkg_dtl";
    }

    /***
     * 二维码展示
     *
     *
     * @param psycholQrcode
     */
    public void showWxCodeDialog(String psycholQrcode, String content, String tip) {
        // Nothing is shown without a URL or while the activity is finishing. A dialog that is
        // already showing is left untouched, so timer ticks do not reload it.
        if (!TextUtils.isEmpty(psycholQrcode) && !isFinishing()) {
            if (pysSuginDialog == null) {
                pysSuginDialog = new PysSuginDialog(getContext());
            }
            if (!pysSuginDialog.isShowing()) {
                pysSuginDialog.show();
                // The text, image, tip and button are filled after show(), on the same dialog
                // instance.
                pysSuginDialog.getPsyContent().setText(content);
                Glide.with(getContext()).load(psycholQrcode).into(pysSuginDialog.getCodeImg());
                pysSuginDialog.getPsyTip().setVisibility(View.VISIBLE);
                pysSuginDialog.getScanTv().setText(tip);
                // Tapping the scan text closes the dialog and saves the QR image under a name
                // ending in the current milliseconds, so each save gets a distinct name. A
                // successful save opens the WeChat scanner through Lazy.toWeChatScaner; a failure
                // shows a retry toast.
                pysSuginDialog.getScanTv().setOnClickListener(v -> {
                    pysSuginDialog.cancel();
                    ImageUtils.saveBitmapWithGlide(getContext(), psycholQrcode, "psychol_course_code" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                        @Override
                        public void onSaveSuccess(String filePath) {
                            Lazy.toWeChatScaner(getContext());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            IToast.show("图片保存失败，请重试");
                        }
                    });
                });
            }
        }
    }

    /**
     * Bound to the main looper, so the runnable that opens the dialog runs on the UI thread.
     */
    private final Handler courseHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows the QR dialog and then schedules itself again 30 seconds later.
     */
    private final Runnable courseRunable = new Runnable() {
        @Override
        public void run() {
            showWxCodeDialog(psycholQrcode, "扫码详细了解\n快速掌握系统学习心理学方法", "扫码了解成为她的学妹");
            courseHandler.postDelayed(courseRunable, 30 * 1000);
        }
    };

    /**
     * Runs on the main thread. A successful payment reloads the detail by infoBeanData's id, and
     * that reload refreshes the price views, buy label and tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySuccess(PaySucessEvent successEvent) {
        if (successEvent.isSuccese()) {
            IToast.show(getContext(), getContext(), "购买成功");
            mPresenter.getPackageDetail(getContext(), infoBeanData.getId());
        }
    }

    @Override
    public void collectPackage(DoCollectBean response) {
        // Stores the server's collect id, so the next tap cancels by that id.
        collect_id = response.getData().getCollect_id();
        psycholCourseCollect.setImageResource(R.mipmap.package_collected);
        IToast.show(getString(R.string.add_collect));
    }

    @Override
    public void cancelCollectPackage(BaseResponse response) {
        // Resetting the id to 0 makes the next tap collect again.
        collect_id = 0;
        psycholCourseCollect.setImageResource(R.mipmap.package_collect);
        IToast.show(getString(R.string.cancel_collect));
    }

    /**
     * ButterKnife routes clicks from these six views to one switch.
     */
    @OnClick({R.id.psychol_course_back_img, R.id.psychol_course_buy_line, R.id.psychol_course_open_vip, R.id.psychol_course_kefu, R.id.psychol_course_collect, R.id.psychol_course_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.psychol_course_back_img:
                finish();
                break;
            // With has_buy equal to 1, the QR dialog opens, and its wording depends on whether the
            // type is 2 or 10.
            case R.id.psychol_course_buy_line://购买
                if (infoBeanData != null) {
                    if (infoBeanData.getHas_buy() == 1) {
                        if (infoBeanData.getCourse_package_type() == 2 || infoBeanData.getCourse_package_type() == 10) {
                            showWxCodeDialog(psycholQrcode, "扫描二维码添加班主任企业微信进入学习群", "微信扫一扫添加老师");
                        } else {
                            showWxCodeDialog(psycholQrcode, "扫码详细了解\n快速掌握系统学习心理学方法", "扫码了解成为她的学妹");
                        }
                    } else {
                        // Not yet bought: the pay popup is anchored to the bottom of the window
                        // and receives the price, the package id and any stored coupons.
                        new PayPopupWindow(this, infoBeanData.getTitle(), "course_package_id", infoBeanData.getPrice(), infoBeanData.getId(), coupbeans, getChannelResource(), 0).showAtLocation(psycholCourseBackImg, Gravity.BOTTOM, 0, 0);
                    }
                } else {
                    IToast.show("数据为空,请刷新页面重试");
                }
                break;
            case R.id.psychol_course_open_vip://开通vip
                if (infoBeanData != null) {
                    // Opens MainActivity and posts a GoMainEvent carrying this package id for
                    // subscribers to handle.
                    MainActivity.launch("", getContext(), getSource());
                    EventBus.getDefault().post(new GoMainEvent(6, 0, infoBeanData.getId()));
                } else {
                    IToast.show("数据为空,请刷新页面重试");
                }
                break;
            case R.id.psychol_course_kefu:
                if (infoBeanData != null) {
                    // The consult button uses the study-group wording only for bought packages of
                    // type 2 or 10; every other case uses the general wording.
                    if (infoBeanData.getHas_buy() == 1 && (infoBeanData.getCourse_package_type() == 2 || infoBeanData.getCourse_package_type() == 10)) {
                        showWxCodeDialog(psycholQrcode, "扫描二维码添加班主任企业微信进入学习群", "微信扫一扫添加老师");
                    } else {
                        showWxCodeDialog(psycholQrcode, "扫码详细了解\n快速掌握系统学习心理学方法", "扫码了解成为她的学妹");
                    }
                } else {
                    IToast.show("数据为空,请刷新页面重试");
                }

                break;
            case R.id.psychol_course_collect://收藏
                if (infoBeanData != null) {
                    // Toggles on collect_id, and the result arrives in collectPackage or
                    // cancelCollectPackage.
                    if (collect_id == 0) {
                        mPresenter.collectPackage(infoBeanData.getId());
                    } else {
                        mPresenter.cancelCollectPackage(collect_id);
                    }
                }
                break;
            case R.id.psychol_course_share://分享
                // Shares the detail's share fields plus a Gson JSON of cover, title, teacher and
                // link, which the share call receives as its last argument.
                if (infoBeanData != null)
                    share(psycholCourseBackImg, 4, infoBeanData.getId(), infoBeanData.getShare_title(), infoBeanData.getShare_logo(), infoBeanData.getShare_desc(), infoBeanData.getApp_share_link(), getPage(), "" + infoBeanData.getSell_type(), 2, "", infoBeanData.getId() + "", new Gson().toJson(new ShareImageParamsBean(infoBeanData.getCover(), infoBeanData.getTitle(), infoBeanData.getTeacher_avatar(), infoBeanData.getTeacher_name(), infoBeanData.getTeacher_title(), infoBeanData.getIntroduceText(), infoBeanData.getApp_share_link())));
                break;
        }
    }
}
