/*
 * Shows the detail screen of one course package: onCreate reads the package id and source from the
 * intent, then getCourseListInfo fetches the package and fills the header, price bar and a tab
 * pager from the response. Some type codes forward to PsyCholgCourseActivity, type 10 builds a
 * two-page pager with a CourseArrangement fragment, and the rest build three or four pages of
 * info, index, recommendation and optional comments. judgeSellType wires the buy and VIP buttons
 * to PayPopupWindow, and sends users without a bound phone through showBindPhoneDialog first, with
 * SMS countdown and an optional account merge. Coupon and VIP data (pkgCoupon, vipCoupon, vipBean)
 * arrive asynchronously into fields that the pay popups read later, and the @Subscribe handlers
 * reload the package after payment or login.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.DoCollectBean;
import com.dalrivio.bbbang.bean.ShareImageParamsBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseRecmondFragment;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyCholgCourseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MobelBindingUtil;
import com.dalrivio.bbbang.utils.dialog.BingPhoneDialog;
import com.dalrivio.bbbang.utils.dialog.CoursePkgJoinDialog;
import com.dalrivio.bbbang.utils.dialog.LivePermissionDialog;
import com.dalrivio.bbbang.utils.dialog.TrainBuyDialog;
import com.dalrivio.bbbang.utils.dialog.TrainUnBuyDialog;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.CommonPopupWindow;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 课程包详情
 * */
public class CoursePackageActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Shared with the pager adapter, which keeps this same list and not a copy, so appending here
     * changes the pages. inittab puts info and index at positions 0 and 1, and createAdapter
     * appends recommendation and then comments.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.course_package_back_img)
    ImageView coursePackageBackImg;
    @BindView(R.id.course_package_share)
    ImageView coursePackageShare;
    @BindView(R.id.course_package_main_title)
    TextView coursePackageMainTitle;
    @BindView(R.id.package_collect)
    ImageView packageCollect;
    /**
     * Package id from the "id" extra, 0 when the extra is absent; it goes into every request and
     * analytics event on this screen.
     */
    int courselistId;
    String courseTitle;

    @BindView(R.id.iv_courselist_cover)
    ImageView ivCourselistCover;
    @BindView(R.id.tfl_courselist)
    TagFlowLayout tflCourselist;
    @BindView(R.id.civ_courselist_teacher_avatar)
    CircleImageView civCourselistTeacherAvatar;
    @BindView(R.id.tv_courselist_teacher_name)
    TextView tvCourselistTeacherName;
    @BindView(R.id.tv_teacher_desc)
    TextView tvTeacherDesc;
    @BindView(R.id.video_duoshaoren)
    TextView tvPv; //多少次播放
    @BindView(R.id.video_duoshaoqi)
    TextView tvDuoQi; //多少期
    @BindView(R.id.video_courselist_title)
    TextView videoCourselistTitle;
    @BindView(R.id.tv_courselist_joingroup) // 加入微信群
    TextView tvJoinGroup;
    @BindView(R.id.price_yuanjia)
    TextView priceYuanjia;
    @BindView(R.id.tv_courselist_buyone)
    TextView tvBuyOne;
    @BindView(R.id.tv_courselist_buy)
    TextView tvCourselistBuy;
    @BindView(R.id.binbi_tv) // 币币免费享受
    TextView binbiTv;
    @BindView(R.id.tv_courselist_free)
    TextView tvFree;
    @BindView(R.id.yuyue_course_tv)
    TextView yuyueCourseTv;
    @BindView(R.id.tv_train_joingroup) // 加入交流群 下面那个
    TextView joinGroupTv;

    /**
     * Set in judgeSellType from course_package_type (6 gives 1, 10 gives 2) and only reported as
     * the pay_type parameter of the bind-phone analytics events.
     */
    private int pay_type; //1课程包 2会员
    private MaxCouponBean.DataBean vipCoupon; // 会员券
    /**
     * Null until a coupon request returns, so a pay popup opened earlier gets a null coupon list
     * instead of pkgCoupon.getList().
     */
    private MaxCouponBean.DataBean pkgCoupon; // 课程包券
    /**
     * Filled by getVipInfo; the VIP buttons of sell types 6 and 8 do nothing while it is still
     * null.
     */
    private VipListBean.DataBean vipBean;
    private BingPhoneDialog bingPhoneDialog;

    /**
     * Collect id from the server, where 0 means not collected; the collect button picks collect or
     * cancel on it, and cancel sends it back as the id to delete.
     */
    private int collect_id;
    private int maxCoupon = 0;
    /**
     * Saved on every load so PaySuccess can show the account popup after a purchase.
     */
    private CourseListInfoBean.DataBean.JoinWechat joinWechat;
    private CourseListInfoBean courseListInfoBean;
    /**
     * Phone number kept when binding answers needMerge, so showNotice can display it and merge can
     * submit it after the dialog is gone.
     */
    private String tempMobile;
    /**
     * Holds at most one running timer: startCount cancels the old one before making a new one, and
     * onDestroy cancels the last.
     */
    CountDownTimer countDownTimer;
    /**
     * The most recent pay popup; the sell type 8 handlers dismiss it before building a new one so
     * two never show together.
     */
    PayPopupWindow popupWindow;
    /**
     * True only between onResume and onPause; PaySuccess shows the group popup only while it is
     * true.
     */
    boolean isShow;
    private String source;
    /**
     * Passed to the package pay popup only when source equals "live_ufo"; every other source sends
     * 0.
     */
    private int channelSource;

    /**
     * Created once in inittab and reused across reloads, so their isAdded state decides whether
     * createAdapter appends them again.
     */
    CoursePkgIndexFragment indexFragment;
    CoursePkgInfoFragment infoFragment;
    CoursePkgCommentFragment commentFragment;
    private CourseRecmondFragment courseRecmondFragment;

    @BindView(R.id.train_full_line)
    LinearLayout trainFullLine;
    @BindView(R.id.iv_courselist_talk)
    ImageView ivTalk;
    @BindView(R.id.coordinator_coursepkg)
    CoordinatorLayout coordLayout;

    @BindView(R.id.price_relate)
    RelativeLayout priceRelate;

    /**
     * Null until the first type 10 load builds it; later loads call freshData(true) on it instead
     * of rebuilding the pager.
     */
    CourseArrangement courseArrangement;

    /**
     * Reports UmengHelper.event18 with the source and id, then starts the screen.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void launch(Context context, int id, String source, int channelSource) {
        UmengHelper.event18(source, id);
        Intent intent = new Intent(context, CoursePackageActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        intent.putExtra("channelSource", channelSource);
        context.startActivity(intent);
    }

    /**
     * Same as the other launch but without the channelSource extra, so onCreate reads 0 for it.
     */
    public static void launch(Context context, int id, String source) {
        UmengHelper.event18(source, id);
        Intent intent = new Intent(context, CoursePackageActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_coursepkg);
        courselistId = getIntent().getIntExtra("id", 0);
        channelSource = getIntent().getIntExtra("channelSource", 0);
        source = getIntent().getStringExtra("source");
        // Binding runs after setView because it looks views up in the inflated layout; every bound
        // field is null before this line.
        ButterKnife.bind(this);
        // The fragments must exist before getCourseListInfo returns, because its callback hands
        // the data to them.
        inittab();
        getCourseListInfo();
        getHomeUfoImage();
        // Logs the page view once per creation; reloads after payment or login do not repeat it.
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder()
                        .event("show")
                        .element("course_package_pageview")
                        .addParameter("pkg_id", courselistId + "")
                        .page("course_package")
                        .create());
    }

    /**
     * Makes four fragments but lists only info and index; recommendation and comments are appended
     * by createAdapter, and the type 10 path builds its own list.
     */
    private void inittab() {
        infoFragment = new CoursePkgInfoFragment();
        indexFragment = new CoursePkgIndexFragment();
        commentFragment = new CoursePkgCommentFragment();
        courseRecmondFragment = new CourseRecmondFragment();
        fragments.add(infoFragment);
        fragments.add(indexFragment);
    }

    /**
     * Only delegates to findFreeCourse; the pager itself is set up by createAdapter or
     * initTrainPager later in the same callback.
     */
    private void initViewPager(CourseListInfoBean infobean) {
        findFreeCourse(infobean.getData());
    }


    /**
     * Builds the two-page pager for package type 10. The local list shadows the field, so the
     * field list and the index fragment in it stay out of this pager.
     */
    private void initTrainPager(CourseListInfoBean infobean) {
        List<Fragment> fragments = new ArrayList<>();
        courseArrangement = new CourseArrangement();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasauto", infobean.getData().haveAuth());
        bundle.putInt("packageId", courselistId);
        // Reads the live list from the field, which the caller has just set to the same response
        // as infobean.
        String livedata = new Gson().toJson(courseListInfoBean.getData().getLiveInfoDetailList());
        bundle.putString("livedata", livedata);

        courseArrangement.setArguments(bundle);
        ILog.d("CourseArrangementinit" + infobean.getData().haveAuth());
        fragments.add(infoFragment);
        fragments.add(courseArrangement);
        ILog.d("CourseArrangement22222");
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's two pages, so the custom label
        // views are set after it, at indices 0 and 1.
        if (mTabLayout.getTabCount() == 0) {
            mTabLayout.addTab(mTabLayout.newTab());
            mTabLayout.addTab(mTabLayout.newTab());
        }
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setCustomView(getTextView("内容介绍", 0));
        mTabLayout.getTabAt(1).setCustomView(getTextView("课程安排", 1));
        // Restyles tabs on selection to match getTextView: selected is pink at 16sp, unselected
        // grey at 14sp.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextColor(getResources().getColor(R.color.pink0));
                    customView.setTextSize(16);
                }
                // The analytics element is chosen by matching the tab's label text, so changing
                // the labels above would stop these events from firing.
                if (customView != null && !TextUtils.isEmpty(customView.getText().toString()) && customView.getText().toString().equals("内容介绍")) {
                    BBAnalytics.submitEvent(getContext(),
                            AnalyticsEvent.builder()
                                    .event("click")
                                    .element("trainning_dtl_tab_intro")
                                    .addParameter("pkgid", courselistId + "")
                                    .addParameter("courseid", "")
                                    .page("pkg_dtl")
                                    .create());
                } else if (customView != null && !TextUtils.isEmpty(customView.getText().toString()) && customView.getText().toString().equals("课程安排")) {
                    BBAnalytics.submitEvent(getContext(),
                            AnalyticsEvent.builder()
                                    .event("click")
                                    .element("trainning_dtl_tab_playlist")
                                    .addParameter("pkgid", courselistId + "")
                                    .addParameter("courseid", "")
                                    .page("pkg_dtl")
                                    .create());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextColor(getResources().getColor(R.color.grey0));
                    customView.setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A limit of 2 with two pages keeps both fragments alive while the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
    }


    /**
     * 处理加入交流群的单击事件
     */
    private void initJionGroup(CourseListInfoBean infobean) {
        // Each click logs two events, then picks a dialog on has_buy: 1 shows the purchased dialog
        // with the copy-and-open action, and any other value shows the not-purchased dialog.
        joinGroupTv.setOnClickListener(v -> {
            BBAnalytics.submitEvent(getContext(),
                    AnalyticsEvent.builder()
                            .event("click")
                            .element("pkg_dtl_jq")
                            .addParameter("pkgid", courselistId + "")
                            .addParameter("courseid", "")
                            .create());
            BBAnalytics.submitEvent(getContext(),
                    AnalyticsEvent.builder()
                            .event("click")
                            .element("pkg_dtl_jq_ts")
                            .addParameter("pkgid", courselistId + "")
                            .addParameter("courseid", "")
                            .create());

            if (infobean.getData().getHas_buy() == 1) {
                TrainBuyDialog dialog = new TrainBuyDialog(getContext());
                dialog.show();
                // Title and button listeners are set after show(), on the views the dialog exposes
                // through its getters.
                dialog.setTvTitle("您已成功购买\n" + infobean.getData().getTitle());
                dialog.getOpenwx().setOnClickListener(v1 -> {
                    BBAnalytics.submitEvent(getContext(),
                            AnalyticsEvent.builder()
                                    .event("click")
                                    .element("pkg_dtl_jq_copy")
                                    .addParameter("type", "2")
                                    .addParameter("pkgid", courselistId + "")
                                    .addParameter("courseid", "")
                                    .create());
                    // Passes the join_wechat account to Lazy.copyText, then calls Lazy.openWx.
                    Lazy.copyText(getContext(), infobean.getData().getJoin_wechat().getWechat_account());
                    Lazy.openWx(getContext());
                });
                dialog.getCancleimg().setOnClickListener(v2 -> {
                    BBAnalytics.submitEvent(getContext(),
                            AnalyticsEvent.builder()
                                    .event("click")
                                    .element("pkg_dtl_jq_cancel")
                                    .addParameter("type", "2")
                                    .addParameter("pkgid", courselistId + "")
                                    .addParameter("courseid", "")
                                    .create());
                    dialog.cancel();
                });
            } else {
                // Logs a result event before showing the dialog; the dialog's only action logs a
                // click and dismisses it.
                BBAnalytics.submitEvent(getContext(),
                        AnalyticsEvent.builder()
                                .event("result")
                                .element("pkg_dtl_not_pur")
                                .addParameter("type", "2")
                                .addParameter("pkgid", courselistId + "")
                                .addParameter("courseid", "")
                                .create());
                TrainUnBuyDialog dialog = new TrainUnBuyDialog(getContext());
                dialog.show();
                dialog.getOpenwx().setOnClickListener(v3 -> {
                    BBAnalytics.submitEvent(getContext(),
                            AnalyticsEvent.builder()
                                    .event("click")
                                    .element("pkg_dtl_jq_ok")
                                    .addParameter("type", "2")
                                    .addParameter("pkgid", courselistId + "")
                                    .addParameter("courseid", "")
                                    .create());
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * Appends the recommendation page if it is not attached yet. The comment page is appended only
     * when the list then holds exactly three entries, so it always lands at index 3 under the
     * "用户评论" tab. On a first load with comments the list grows from 2 to 3 to 4. On a reload the
     * attached fragments are not appended again.
     */
    private void createAdapter(boolean hasComment) {
        if (!courseRecmondFragment.isAdded()) {
            fragments.add(courseRecmondFragment);
        }
        if (hasComment && fragments.size() == 3 && !commentFragment.isAdded()) {
            fragments.add(commentFragment);
        }
        // A new adapter is made on every load but wraps the same field list.
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        if (hasComment) {
            mTabLayout.addTab(mTabLayout.newTab());
        }
        // Repopulates the tabs from the adapter's page count, so the custom views below go on
        // indices 0 to 2, plus 3 when comments exist.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setCustomView(getTextView("内容介绍", 0));
        mTabLayout.getTabAt(1).setCustomView(getTextView("目录", 1));
        mTabLayout.getTabAt(2).setCustomView(getTextView("相关推荐", 2));
        if (hasComment) {
            mTabLayout.getTabAt(3).setCustomView(getTextView("用户评论", 3));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextColor(getResources().getColor(R.color.pink0));
                    customView.setTextSize(16);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                if (customView != null) {
                    customView.setTextColor(getResources().getColor(R.color.grey0));
                    customView.setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The offscreen limit matches the page count (4 or 3), so every page stays alive.
        if (hasComment) {
            mViewPager.setOffscreenPageLimit(4);
        } else {
            mViewPager.setOffscreenPageLimit(3);
        }

        CourseListInfoBean.DataBean data = courseListInfoBean.getData();
        // Opens on the index page (1) only when the camp is not stopped, the user has auth and
        // sell_type is not 2. For example campStopped 0, auth true and sell_type 1 gives page 1,
        // and sell_type 2 gives page 0. The tab listener above restyles whichever tab this
        // selects.
        mViewPager.setCurrentItem(data.getCampStopped() != 1 && data.haveAuth() && data.getSell_type() != 2 ? 1 : 0);
    }

    /**
     * Feeds the detail to info and the id, title, auth and live list to index. The comment
     * fragment loads page 0 only when the package has comments, and recommendation gets the
     * package id with "package".
     */
    private void setFragemntData(CourseListInfoBean infobean) {
        infoFragment.setWebDetail(infobean.getData().getShowDetail());
        indexFragment.initData(courselistId, courseTitle, infobean.getData().haveAuth(), infobean.getData().getLiveInfoDetailList(),
                source);
        if (infobean.getData().isHas_comment()) {
            commentFragment.freshData(0, courselistId);
        }
        courseRecmondFragment.setDate(courseListInfoBean.getData().getId(), "package");


    }

    /**
     * On the type 10 path only the info fragment is fed here; CourseArrangement got its data
     * through arguments in initTrainPager.
     */
    private void setFragmentTrain(CourseListInfoBean infobean) {
        infoFragment.setWebDetail(infobean.getData().getShowDetail());
        ILog.d("CourseArrangement33333");
    }


    /**
     * Position 0 starts highlighted because both pager builders open on page 0 unless they select
     * page 1, and that selection fires the tab listener that restyles it.
     */
    private TextView getTextView(String name, int position) {
        TextView textView = new TextView(this);
        if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(16);
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey0));
            textView.setTextSize(14);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(name);
        return textView;
    }

    /**
     * Requests with argument 5. Only a non-null ufo_manage with a non-empty cover shows the image
     * and makes it clickable. On failure nothing happens, and ivTalk keeps whatever visibility the
     * layout and getCourseListInfo gave it.
     */
    private void getHomeUfoImage() {
        MainSubscribe.getHomeUfoImage(5, new OnSuccessAndFaultListener<UfoBean>() {
            @Override
            public void onSuccess(UfoBean data) {
                if (data.getData().getUfo_manage() != null && !TextUtils.isEmpty(data.getData().getUfo_manage().getCover_img())) {
                    Glider.loadCrop(getContext(), ivTalk, data.getData().getUfo_manage().getCover_img(), R.color.transparent);
                    ivTalk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 1 adds user_channel "2" to the event. Both branches then call
                            // Lazy.ufoClick with the param, the type and this page name.
                            if (data.getData().getUfo_manage().getType() == 1) {
                                BBAnalytics.submitEvent(getContext(),
                                        AnalyticsEvent.builder()
                                                .event("click")
                                                .element("pkg_zixun")
                                                .addParameter("user_channel", "2")
                                                .create());
                            } else {
                                BBAnalytics.submitEvent(getContext(),
                                        AnalyticsEvent.builder()
                                                .event("click")
                                                .element("pkg_zixun")
                                                .create());
                            }
                            Lazy.ufoClick(getContext(),
                                    data.getData().getUfo_manage().getParam(),
                                    data.getData().getUfo_manage().getType(),
                                    getPage());
                        }
                    });
                }

            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    //获取课程包详情
    public void getCourseListInfo() {
        // Runs on create, on retry, after payment and after login, so every step below must
        // tolerate being repeated on views and fragments that are already set up.
        CourseDetailSubscribe.getCourseListInfo(this, courselistId, new OnSuccessAndFaultListener<CourseListInfoBean>() {
            @Override
            public void onSuccess(CourseListInfoBean infobean) {
                // Null data returns early and leaves the screen as it was, including any
                // no-network view.
                if (infobean.getData() == null) {
                    return;
                }
                // Hides the no-network view that an earlier failure may have shown.
                showNoNet(false, null);
                courseListInfoBean = infobean;
                collect_id = infobean.getData().getIsCollect();
                courseTitle = infobean.getData().getTitle();
                // For these type codes the package is shown by PsyCholgCourseActivity instead.
                // finish() does not return, so the rest of this callback still runs on the
                // finishing activity.
                if (courseListInfoBean.getData().getCourse_package_type() == 13
                        || courseListInfoBean.getData().getCourse_package_type() == 14
                        || courseListInfoBean.getData().getCourse_package_type() == 15||
                        courseListInfoBean.getData().getCourse_package_type() == 2
                        || courseListInfoBean.getData().getCourse_package_type() == 10) {
                    PsyCholgCourseActivity.lunch(getContext(), getPage(), courseListInfoBean.getData().getId());
                    finish();
                }
                coursePackageMainTitle.setText(courseTitle);
                Glider.loadInside(CoursePackageActivity.this, ivCourselistCover, infobean.getData().getCover(), R.mipmap.imageload4);
                Glider.loadHead(CoursePackageActivity.this, civCourselistTeacherAvatar, infobean.getData().getTeacher_avatar());
                // Type 2 shows the talk image and the study tip; every other type shows the play
                // count, such as "%s次播放" filled with Lazy.formatePv of the pv value.
                if (infobean.getData().getCourse_package_type() == 2) {
                    ivTalk.setVisibility(View.VISIBLE);
                    tvPv.setText(infobean.getData().getStudy_tip());
                } else {
                    tvPv.setText(String.format("%s次播放", Lazy.formatePv(infobean.getData().getPv())));
                }
                //当世数字相等的时候说明课程包是更新完毕的状态
                if (infobean.getData().getTotal_period() > infobean.getData().getTotal_course()) {
                    tvDuoQi.setText("已更新" + infobean.getData().getTotal_course() + "期 | 共" + infobean.getData().getTotal_period() + "期");
                } else {
                    tvDuoQi.setText("更新完毕 | 共" + infobean.getData().getTotal_period() + "期");
                }
                videoCourselistTitle.setText(infobean.getData().getTitle());
                tvTeacherDesc.setText(infobean.getData().getTeacher_title());
                tvCourselistTeacherName.setText(infobean.getData().getTeacher_name());

                Lazy.setLables(infobean.getData().getLabel(), tflCourselist);
                // A stopped camp shows the full banner and turns the buy button into a "查看其他课程"
                // button that closes the screen. judgeSellType and findFreeCourse are skipped, so
                // the price bar and free button keep their previous state.
                if (infobean.getData().getCampStopped() == 1) {
                    trainFullLine.setVisibility(View.VISIBLE);
                    tvCourselistBuy.setVisibility(View.VISIBLE);
                    tvCourselistBuy.setText("查看其他课程");
                    tvCourselistBuy.setOnClickListener(v -> {
                        BBAnalytics.submitEvent(getContext(),
                                AnalyticsEvent.builder()
                                        .event("click")
                                        .element("pkg_dtl_check_other")
                                        .addParameter("pkgid", courselistId + "")
                                        .addParameter("courseid", "")
                                        .create());
                        finish();
                    });
                } else {
                    trainFullLine.setVisibility(View.GONE);
                    tvCourselistBuy.setVisibility(View.GONE);
                    judgeSellType(infobean.getData());
                    initViewPager(infobean);
                }
                ILog.d("notshare1111111");
                // Type 10 builds the arrangement pager on first load only; later loads ask the
                // existing fragment to refresh.
                if (infobean.getData().getCourse_package_type() == 10) {
                    ILog.d("CoursePackage" + infobean.getData().haveAuth());
                    if (courseArrangement == null) {
                        initTrainPager(infobean);
                        setFragmentTrain(infobean);
                    } else {
                        courseArrangement.freshData(true);
                    }
                    ILog.d("CourseArrangement111111");
                } else {
                    // Both branches build the pages with createAdapter and then push data with
                    // setFragemntData; only the comment flag differs.
                    if (infobean.getData().isHas_comment()) {
                        createAdapter(true);
                        setFragemntData(infobean);
                    } else {
                        createAdapter(false);
                        setFragemntData(infobean);
                    }
                    // setFragemntData already called setDate, so the recommendation fragment
                    // receives the same id twice per load.
                    if (courseRecmondFragment != null) {
                        courseRecmondFragment.setDate(courseListInfoBean.getData().getId(), "package");

                    }

                }
                joinWechat = infobean.getData().getJoin_wechat();
                // For types other than 10 the join-group button appears only when a group image
                // exists. Buyers see the QR dialog, and everyone else is sent to the package pay
                // popup through doPay(1).
                if (infobean.getData().getCourse_package_type() != 10) {
                    if (infobean.getData().getJoin_wechat_group() != null && !TextUtils.isEmpty(infobean.getData().getJoin_wechat_group().getWechat_img())) {
                        tvJoinGroup.setVisibility(View.VISIBLE);
                        tvJoinGroup.setOnClickListener(v -> {
                            if (infobean.getData().getHas_buy() == 1) {
                                showDialog(infobean.getData().getJoin_wechat_group().getWechat_img(), infobean.getData().getTitle());
                            } else {
                                doPay(1);
                            }
                        });
                    } else {
                        tvJoinGroup.setVisibility(View.GONE);
                    }
                }
                // Only switches the icon to the collected state; a zero value leaves the current
                // icon unchanged.
                if (collect_id > 0) {
                    packageCollect.setImageResource(R.mipmap.package_collected);
                }
            }
            // Shows the error and a no-network view whose retry re-runs this request with the same
            // id.
            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCourseListInfo();
                    }
                });

            }
        });
    }


    /**
     * The dialog ignores outside touches. "前往学习" cancels it and relaunches this activity for livId
     * with the current source. cancel() dismisses, so the dismiss listener then finishes this
     * instance, as it does for any other dismissal.
     */
    public void vipPermisionDialog(int livId) {
        LivePermissionDialog dialog = new LivePermissionDialog(getContext());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getKnowTv().setVisibility(View.GONE);
        dialog.getGetTv().setText("前往学习");
        dialog.getTextContent().setText("亲爱的，您已购买相同类型的训练营，\n建议您不要重复购买哦~");
        dialog.getGetTv().setOnClickListener(v -> {
            dialog.cancel();
            launch(getContext(),livId,getSource());
        });
        dialog.setOnDismissListener(dialog1 -> {
            finish();
        });

    }

    /**
     * Loads the QR image into the dialog with Glide. The go button closes the dialog and saves the
     * image under a name ending in the current millisecond count, so each save gets a new file
     * name. Lazy.toWeChatScaner runs only after the save succeeds, and a failed save shows a retry
     * toast.
     */
    private void showDialog(String url, String title) {
        CoursePkgJoinDialog dialog = new CoursePkgJoinDialog(getContext());
        dialog.show();
        Glide.with(getContext()).load(url).into(dialog.getCodeImg());
        dialog.getCourseTitle().setText(title);
        dialog.getDialogGo().setOnClickListener(v -> {
            dialog.cancel();
            ImageUtils.saveBitmapWithGlide(getContext(), url, "coursepkg_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                @Override
                public void onSaveSuccess(String path) {
                    Lazy.toWeChatScaner(getContext());
                }

                @Override
                public void onFailure(int errorCode, String errorInfo) {
                    IToast.show("图片保存失败，请重试");
                }
            });
        });
    }

    //展示弹窗
    public void showPopup(String order, String content, String title) {
        PopupWindow popupWindow = new PopupWindow(getContext());
        View inflate = View.inflate(getContext(), R.layout.popup_paysuc, null);
        inflate.findViewById(R.id.dialog_btn_cancel).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        inflate.findViewById(R.id.tv_vippopup_openwx).setOnClickListener(v -> {
            // The copy button passes the order argument, which PaySuccess fills with the join
            // account, to Lazy.copyText and then calls Lazy.openWx.
            Lazy.copyText(getContext(), order);
            Lazy.openWx(getContext());
        });
        TextView textView = inflate.findViewById(R.id.tv_vippopup_title);
        TextView viewById = (TextView) inflate.findViewById(R.id.tv_vippopup_content);
        textView.setText(title);
        viewById.setText(content);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with a transparent background drawable, so the popup takes focus and the dim
        // comes from the activity window, not from the popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(getContext(), 1f);
        });
        popupWindow.showAtLocation(tvBuyOne, Gravity.CENTER, 0, 0);
        backgroundAlpha(getContext(), 0.5f);
    }

    /**
     * Writes the alpha into the activity window's layout attributes and adds FLAG_DIM_BEHIND.
     * Re-applying them with setAttributes is what makes the change take effect.
     */
    private void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Keeps a reference to the caller's list, so getCount follows later additions. getItem falls
     * back to the first fragment for any position past the end.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentPair;//fragment包装类

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragmentPair = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            if (position < mFragmentPair.size()) {
                return mFragmentPair.get(position);
            }
            return mFragmentPair.get(0);
        }

        @Override
        public int getCount() {
            return mFragmentPair.size();
        }
    }

    /**
     * With auth the free button hides and the pager jumps to page 1 unless sell_type is 2; without
     * auth the button shows. has_free_course other than 1 then hides it either way, so no auth
     * with has_free_course 0 ends hidden. On a first load the pager has no adapter yet when this
     * runs, and createAdapter chooses the page itself afterwards.
     */
    private void findFreeCourse(CourseListInfoBean.DataBean bean) {
        if (bean.haveAuth()) {
            tvFree.setVisibility(View.GONE);
            if(bean.getSell_type() != 2){
                mViewPager.setCurrentItem(1);//定位到第二个投行
            }
        } else {
            tvFree.setVisibility(View.VISIBLE);
        }
        if (bean.getHas_free_course() == 1) {
            tvFree.setOnClickListener(v -> {
                BBAnalytics.submitEvent(this,
                        AnalyticsEvent.builder()
                                .event("click")
                                .element("pkg_dtl_free")
                                .addParameter("pkgid", courselistId + "")
                                .create());
                // Moves to the index page first so scrollToFreePlay acts on the visible list.
                mViewPager.setCurrentItem(1);
                scrollToFreePlay();
            });
        } else {
            tvFree.setVisibility(View.GONE);
        }
    }
    /**
     * The recyclerView field is checked for null, so the call is skipped while the index fragment
     * has not created its view.
     */
    private void scrollToFreePlay(){
        if(indexFragment!=null && indexFragment.recyclerView!=null){
            indexFragment.recyclerView.smoothScrollToPosition(0);
        }
    }

    //获取会员列表数据 是支付弹框需要的数据
    public void getVipInfo() {
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean vipListBean) {
                vipBean = vipListBean.getData();
            }

            @Override
            public void onFault(int errCode, String errMsg) {
            }
        });
    }


    //获取会员优惠券
    public void getVipCoupon() {
        if (!SPManager.isLogin()) {
            return;
        }
        CommonSubscribe.couponBuy(getContext(), 1, 0, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean maxCouponBean) {
                vipCoupon = maxCouponBean.getData();
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    //获取课程包优惠券
    public void getPkgCoupon(TextView tvBuyNow, double price) {
        CommonSubscribe.couponBuy(getContext(), 2, courselistId, new OnSuccessAndFaultListener<MaxCouponBean>() {
            @Override
            public void onSuccess(MaxCouponBean maxCouponBean) {
                pkgCoupon = maxCouponBean.getData();
                if (pkgCoupon.getList() != null && pkgCoupon.getList().size() > 0) {
                    int coupon = (int) (price - pkgCoupon.getList().get(0).getAmount());
                    tvBuyNow.setText("券后价 ¥" + coupon);
                } else {
                    tvBuyNow.setText("购买" + price + "元");
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Disables the button, counts down BC.VCODE_TIME seconds in one-second ticks, then restores
     * the label and re-enables it. Seconds use integer division, so 45,300 ms left shows "45s后重发".
     */
    public void startCount(TextView getCodeTV) {
        getCodeTV.setClickable(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(BC.VCODE_TIME * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeTV.setText(millisUntilFinished / 1000 + "s后重发");
            }

            public void onFinish() {
                getCodeTV.setText("获取验证码");
                getCodeTV.setClickable(true);
            }
        }.start();
    }

    /**
     * Shows the stored number from character index 7 on, so an 11-digit number shows its last four
     * digits. The merge button closes this popup and opens showMerge with the same type.
     */
    public void showNotice(int type) {
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext());
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("账号合并");
        popupWindow.tvTitle.setText("识别到您尾号 " + tempMobile.substring(7) + " 的手机号已申请另一个彬彬帮账号，暂无法绑定");
        popupWindow.tvSubTitle.setVisibility(View.GONE);
        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showMerge(type);
            }
        });
        popupWindow.showAtLocation(tvBuyOne, Gravity.CENTER, 0, 0);
    }

    /**
     * Confirm calls merge before dismissing, so the merge request and its later payment do not
     * depend on this popup staying open.
     */
    public void showMerge(int type) {
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext());
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("确认合并");
        popupWindow.tvTitle.setText("① 合并后，我们会将两个账号的会员有效期累加\n② 账号信息（头像、昵称等），以微信注册的行号为主");
        popupWindow.tvSubTitle.setVisibility(View.GONE);
        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                merge(type);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(tvBuyOne, Gravity.CENTER, 0, 0);
    }

    /**
     * On success the stored user info gets the merged number, JPushUtil.reportPoi runs, and the
     * payment that started the binding resumes through doPay(type). On failure only the error is
     * shown and no popup opens.
     */
    public void merge(int type) {
        UserInfoSubscribe.mergeMobile(tempMobile, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                IToast.show("绑定成功");
                BBUserInfoBean userInfo = SPManager.getUserInfo();
                userInfo.setMobile(tempMobile);
                SPManager.saveUserInfo(userInfo);
                JPushUtil.reportPoi();
                doPay(type);

            }

            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
            }
        });
    }

    /**
     * Type 1 opens the package popup on tvBuyOne with the package price and the coupon list, or
     * null when none loaded. Type 2 opens the VIP popup on tvCourselistBuy from vipBean and
     * vipCoupon. Any other value does nothing.
     */
    private void doPay(int payType) {
        switch (payType) {
            case 1:
                popupWindow = new PayPopupWindow(
                        getContext(),
                        courseListInfoBean.getData().getTitle(),
                        "course_package_id",
                        courseListInfoBean.getData().getPrice(),
                        courselistId,
                        pkgCoupon == null ? null : pkgCoupon.getList(),
                        getChannelResource(),
                        source.equals("live_ufo") ? channelSource : 0);
                ILog.d("aaaa2222");
                popupWindow.showAtLocation(tvBuyOne, Gravity.BOTTOM, 0, 0);
                break;
            case 2:
                popupWindow = new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(), getChannelResource());
                popupWindow.showAtLocation(tvCourselistBuy, Gravity.BOTTOM, 0, 0);
                break;
            default:
        }
    }


    /**
     * The dialog is created once and reused, but its listeners are set again on every call so they
     * capture the latest bean and type. Events report pay_type as the pay_type field for type 1
     * and "3" otherwise, and send the package id only for type 1.
     */
    private void showBindPhoneDialog(CourseListInfoBean.DataBean bean, int type) {
        if (bingPhoneDialog == null) {
            bingPhoneDialog = new BingPhoneDialog(getContext());
        }
        bingPhoneDialog.show();

        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder()
                        .event("show")
                        .element("pay_bangphone_view")
                        .addParameter("pay_type", type == 1 ? pay_type + "" : "3")
                        .addParameter("position", "1")
                        .addParameter("id", type == 1 ? courselistId + "" : "")
                        .page("global")
                        .create());

        bingPhoneDialog.getClosedialog().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bingPhoneDialog.cancel();
                BBAnalytics.submitEvent(getContext(),
                        AnalyticsEvent.builder()
                                .event("click")
                                .element("pay_bingphone_cancel")
                                .addParameter("pay_type", type == 1 ? pay_type + "" : "3")
                                .addParameter("position", "1")
                                .addParameter("id", type == 1 ? courselistId + "" : "")
                                .page("global")
                                .create());
            }
        });
        // The phone must be non-empty. The countdown starts only after the SMS request succeeds,
        // so a failed request leaves the button clickable.
        bingPhoneDialog.getGetcode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                    IToast.show("请输入手机号");
                    return;
                }
                LoginSubscribe.getSms(LoginSubscribe.SMS_TYPE_BINDING, bingPhoneDialog.getPhoneedit().getText().toString().trim(), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        startCount(bingPhoneDialog.getGetcode());
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        IToast.show(errMsg);
                    }
                }, getContext());

            }
        });
        // Phone and code must both be non-empty before the event is logged and the binding request
        // sent.
        bingPhoneDialog.getDialogok().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bingPhoneDialog.getPhoneedit().getText().toString().trim())) {
                    IToast.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(bingPhoneDialog.getCodeedit().getText().toString().trim())) {
                    IToast.show("请输入验证码");
                    return;
                }

                BBAnalytics.submitEvent(getContext(),
                        AnalyticsEvent.builder()
                                .event("click")
                                .element("pay_bingphone_ok")
                                .addParameter("pay_type", type == 1 ? pay_type + "" : "3")
                                .addParameter("position", "1")
                                .addParameter("id", type == 1 ? courselistId + "" : "")
                                .page("global")
                                .create());
                LoginSubscribe.mobileBinding(bingPhoneDialog.getPhoneedit().getText().toString().trim(), bingPhoneDialog.getCodeedit().getText().toString().trim(), new OnSuccessAndFaultListener<WxBindBean>() {
                    @Override
                    public void onSuccess(WxBindBean wxBindBean) {
                        // needMerge keeps the number in tempMobile for the merge popups. Otherwise
                        // the number is saved into the stored user info and the pay popup opens as
                        // in doPay, but with this bean's title and price.
                        if (wxBindBean.getData() != null && wxBindBean.getData().isNeedMerge()) {
                            tempMobile = bingPhoneDialog.getPhoneedit().getText().toString().trim();
                            bingPhoneDialog.cancel();
                            showNotice(type);
                        } else {
                            IToast.show("提交成功");
                            BBUserInfoBean userInfo = SPManager.getUserInfo();
                            userInfo.setMobile(bingPhoneDialog.getPhoneedit().getText().toString().trim());
                            SPManager.saveUserInfo(userInfo);
                            bingPhoneDialog.cancel();
                            switch (type) {
                                case 1:
                                    popupWindow = new PayPopupWindow(
                                            getContext(),
                                            bean.getTitle(),
                                            "course_package_id",
                                            bean.getPrice(),
                                            courselistId,
                                            pkgCoupon == null ? null : pkgCoupon.getList(),
                                            getChannelResource(),
                                            source.equals("live_ufo") ? channelSource : 0);
                                    ILog.d("aaaa2222");
                                    popupWindow.showAtLocation(tvBuyOne, Gravity.BOTTOM, 0, 0);
                                    break;
                                case 2:
                                    popupWindow = new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(),getChannelResource());
                                    popupWindow.showAtLocation(tvCourselistBuy, Gravity.BOTTOM, 0, 0);
                                    break;
                                default:
                            }

                        }

                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        IToast.show(errMsg);
                    }
                }, getContext());
            }
        });
        // Skipping closes the dialog and goes straight to the pay popup for the same type without
        // binding a phone.
        bingPhoneDialog.getSkiptv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bingPhoneDialog.cancel();

                BBAnalytics.submitEvent(getContext(),
                        AnalyticsEvent.builder()
                                .event("click")
                                .element("pay_bingphone_jump")
                                .addParameter("pay_type", type == 1 ? pay_type + "" : "3")
                                .addParameter("position", "1")
                                .addParameter("id", type == 1 ? courselistId + "" : "")
                                .page("global")
                                .create());
                switch (type) {
                    case 1:
                        popupWindow = new PayPopupWindow(
                                getContext(),
                                bean.getTitle(),
                                "course_package_id",
                                bean.getPrice(),
                                courselistId,
                                pkgCoupon == null ? null : pkgCoupon.getList(),
                                getChannelResource(),
                                source.equals("live_ufo") ? channelSource : 0);
                        ILog.d("aaaa2222");
                        popupWindow.showAtLocation(tvBuyOne, Gravity.BOTTOM, 0, 0);
                        break;
                    case 2:
                        popupWindow = new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(),getChannelResource());
                        popupWindow.showAtLocation(tvCourselistBuy, Gravity.BOTTOM, 0, 0);
                        break;
                    default:
                }
            }
        });
    }


    //判断购买状态
    public void judgeSellType(CourseListInfoBean.DataBean bean) {
        if (bean.haveAuth()) {
            tvCourselistBuy.setVisibility(View.GONE);
            tvBuyOne.setVisibility(View.GONE);
            priceRelate.setVisibility(View.GONE);
        } else {
            switch (bean.getCourse_package_type()) {
                case 6:
                    pay_type = 1;
                    break;
                case 10:
                    pay_type = 2;
                    break;
                default:
            }
            switch (bean.getSell_type()) {
                /* 1需要单独支付才能购买
                 * 2会员免费
                 * 8两种都可以购买
                 * 6训练营会员免费
                 */
                case 2:
                    // Leaves the price bar's visibility unchanged, since only the two buttons are
                    // hidden here.
                    tvCourselistBuy.setVisibility(View.GONE);
                    tvBuyOne.setVisibility(View.GONE);
                    break;
                case 1:
                    priceRelate.setVisibility(View.VISIBLE);
                    tvBuyOne.setVisibility(View.VISIBLE);
                    tvCourselistBuy.setVisibility(View.GONE);
                    // The VIP price wins over the promotion price, and either one shows the
                    // struck-through original price; when both are 0 the plain price is shown.
                    if (bean.getCourse_package_price().getVip_price() > 0 || bean.getCourse_package_price().getPromotion_price() > 0) {
                        if (bean.getCourse_package_price().getVip_price() > 0) {
                            tvBuyOne.setText("会员价:" + Lazy.getStringPrice(bean.getCourse_package_price().getVip_price()) + "元");
                        } else {
                            tvBuyOne.setText("促销价:" + Lazy.getStringPrice(bean.getCourse_package_price().getPromotion_price()) + "元");
                        }
                        priceYuanjia.setVisibility(View.VISIBLE);
                        priceYuanjia.setText("原价:" + Lazy.getStringPrice(bean.getCourse_package_price().getOrigin_price()) + "元");
                        priceYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tvBuyOne.setText("购买" + Lazy.getStringPrice(bean.getCourse_package_price().getPrice()) + "元");
                    }

                    // The coupon reply replaces the label with the truncated price after the first
                    // coupon, so 199 with a 50 coupon shows "券后价:149". It also stores pkgCoupon
                    // for the pay popup.
                    CommonSubscribe.couponBuy(getContext(), 2, courselistId, new OnSuccessAndFaultListener<MaxCouponBean>() {
                        @Override
                        public void onSuccess(MaxCouponBean maxCouponBean) {
                            pkgCoupon = maxCouponBean.getData();
                            if (pkgCoupon.getList() != null && pkgCoupon.getList().size() > 0) {
                                int coupon = (int) (bean.getCourse_package_price().getPrice() - pkgCoupon.getList().get(0).getAmount());
                                tvBuyOne.setText("券后价:" + coupon);
                                priceYuanjia.setVisibility(View.VISIBLE);
                                priceYuanjia.setText("原价" + Lazy.getStringPrice(bean.getCourse_package_price().getOrigin_price()) + "元");
                                priceYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                        }

                        @Override
                        public void onFault(int errCode, String errMsg) {

                        }
                    });
                    priceRelate.setOnClickListener(v -> {
                        BBAnalytics.submitEvent(this,
                                AnalyticsEvent.builder()
                                        .event("click")
                                        .element("pkg_pay")
                                        .addParameter("pkgid", courselistId + "")
                                        .create());
                        ILog.d("aaaa111111");
                        // isLoginAndGoLogin gates the popup on login. Type 2 packages or users
                        // with a bound phone go straight to the popup, and others go through
                        // showBindPhoneDialog with type 1.
                        if (SPManager.isLoginAndGoLogin(this)) {
                            if (bean.getCourse_package_type() == 2 || SPManager.isMobileBinding()) {
                                popupWindow = new PayPopupWindow(
                                        this,
                                        bean.getTitle(),
                                        "course_package_id",
                                        bean.getPrice(),
                                        courselistId,
                                        pkgCoupon == null ? null : pkgCoupon.getList(),
                                        getChannelResource(),
                                        source != null && source.equals("live_ufo") ? channelSource : 0);
                                ILog.d("aaaa2222");
                                popupWindow.showAtLocation(tvBuyOne, Gravity.BOTTOM, 0, 0);
                            } else {
                                showBindPhoneDialog(bean, 1);
                            }
                        }
                    });
                    break;
                // The VIP-only case starts both VIP requests. A click before both have returned,
                // or while logged out, does nothing.
                case 6:
                    tvBuyOne.setVisibility(View.GONE);
                    tvCourselistBuy.setVisibility(View.VISIBLE);
                    tvCourselistBuy.setText("开通会员");
                    tvCourselistBuy.setOnClickListener(v -> {
                        BBAnalytics.submitEvent(this,
                                AnalyticsEvent.builder()
                                        .event("click")
                                        .element("pkg_dtl_pay_vip")
                                        .addParameter("pkgid", courselistId + "")
                                        .create());
                        // All three conditions must hold before the phone check runs.
                        if (SPManager.isLoginAndGoLogin(this) && vipBean != null && vipCoupon != null) {
                            if (bean.getCourse_package_type() == 2 || SPManager.isMobileBinding()) {
                                popupWindow = new PayPopupWindow(this, "member_id", vipBean, vipCoupon.getList(),getChannelResource());
                                popupWindow.showAtLocation(tvCourselistBuy, Gravity.BOTTOM, 0, 0);
                            } else {
                                showBindPhoneDialog(bean, 2);
                            }
                        }
                    });
                    getVipInfo();
                    getVipCoupon();
                    break;
                // Shows both the package buy bar and the VIP button. Each click first dismisses
                // any open pay popup, so switching between the two never stacks popups.
                case 8:
                    getVipInfo();
                    getVipCoupon();
                    priceRelate.setVisibility(View.VISIBLE);
                    tvBuyOne.setVisibility(View.VISIBLE);
                    if (bean.getCourse_package_price().getVip_price() > 0 || bean.getCourse_package_price().getPromotion_price() > 0) {
                        if (bean.getCourse_package_price().getVip_price() > 0) {
                            tvBuyOne.setText("会员价:" + Lazy.getStringPrice(bean.getCourse_package_price().getVip_price()) + "元");
                        } else {
                            tvBuyOne.setText("促销价:" + Lazy.getStringPrice(bean.getCourse_package_price().getPromotion_price()) + "元");
                        }
                        priceYuanjia.setVisibility(View.VISIBLE);
                        priceYuanjia.setText("原价:" + Lazy.getStringPrice(bean.getCourse_package_price().getOrigin_price()) + "元");
                        priceYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    } else {
                        tvBuyOne.setText("购买" + Lazy.getStringPrice(bean.getCourse_package_price().getPrice()) + "元");
                    }

                    CommonSubscribe.couponBuy(getContext(), 2, courselistId, new OnSuccessAndFaultListener<MaxCouponBean>() {
                        @Override
                        public void onSuccess(MaxCouponBean maxCouponBean) {
                            pkgCoupon = maxCouponBean.getData();
                            if (pkgCoupon.getList() != null && pkgCoupon.getList().size() > 0) {
                                int coupon = (int) (bean.getCourse_package_price().getPrice() - pkgCoupon.getList().get(0).getAmount());
                                tvBuyOne.setText("券后价:" + coupon);
                                priceYuanjia.setVisibility(View.VISIBLE);
                                priceYuanjia.setText("原价" + Lazy.getStringPrice(bean.getCourse_package_price().getOrigin_price()) + "元");
                                priceYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                        }

                        @Override
                        public void onFault(int errCode, String errMsg) {

                        }
                    });

                    tvCourselistBuy.setVisibility(View.VISIBLE);
                    tvCourselistBuy.setText("开通会员");
                    tvCourselistBuy.setOnClickListener(v -> {
                        BBAnalytics.submitEvent(this,
                                AnalyticsEvent.builder()
                                        .event("click")
                                        .element("pkg_dtl_pay_vip")
                                        .addParameter("pkgid", courselistId + "")
                                        .create());
                        if (SPManager.isLoginAndGoLogin(this)) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }

                            if (vipBean != null && vipCoupon != null) {
                                if (bean.getCourse_package_type() == 2 || SPManager.isMobileBinding()) {
                                    popupWindow = new PayPopupWindow(this, "member_id", vipBean, vipCoupon.getList(),getChannelResource());
                                    popupWindow.showAtLocation(tvCourselistBuy, Gravity.BOTTOM, 0, 0);
                                } else {
                                    showBindPhoneDialog(bean, 2);
                                }
                            }
                        }
                    });

                    priceRelate.setOnClickListener(v -> {
                        BBAnalytics.submitEvent(this,
                                AnalyticsEvent.builder()
                                        .event("click")
                                        .element("pkg_pay")
                                        .addParameter("pkgid", courselistId + "")
                                        .create());
                        if (SPManager.isLoginAndGoLogin(this)) {
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            if (bean.getCourse_package_type() == 2 || SPManager.isMobileBinding()) {
                                popupWindow = new PayPopupWindow(
                                        this,
                                        bean.getTitle(),
                                        "course_package_id",
                                        bean.getPrice(),
                                        courselistId,
                                        pkgCoupon == null ? null : pkgCoupon.getList(),
                                        getChannelResource(),
                                        source.equals("live_ufo") ? channelSource : 0);
                                ILog.d("aaaa2222");
                                popupWindow.showAtLocation(tvBuyOne, Gravity.BOTTOM, 0, 0);
                            } else {
                                showBindPhoneDialog(bean, 1);
                            }
                        }
                    });
                    break;
                default:
            }
        }
    }

    /**
     * Result and failure are both ignored; the call only reports the order to the server.
     */
    private void addCourseForVIP(Context context, String orderNo, int course_id, int course_package_id) {
        MainSubscribe.addCourseForVIP(context, orderNo, course_id, course_package_id, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }

    /**
     * On success, users without a bound phone are sent to CounselorAddInfoActivity and the package
     * is reloaded. The account popup uses joinWechat from the previous load, because the reload is
     * asynchronous. With an account present but the screen paused nothing shows; with no account a
     * toast shows instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySuccess(PaySucessEvent event) {
        if (event.isSuccese()) {
            if (!SPManager.isMobileBinding()) {
                CounselorAddInfoActivity.launch(getContext(), getPage());
            }
            getCourseListInfo(); // 要刷新数据
            if (joinWechat != null && !TextUtils.isEmpty(joinWechat.getWechat_account())) {
                if (isShow) {
                    showPopup(joinWechat.getWechat_account(), joinWechat.getContent(), courseTitle);
                }

            } else {
                IToast.show("购买成功");
            }
            //如果参数里面表示是购买的会员
            if (event.getPayType().equals("member_id")) {
                addCourseForVIP(getContext(), event.getOrder_id(), 0, courselistId);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    /**
     * Cancels the SMS countdown so it stops updating the dialog's view after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Reloads because login can change auth and purchase state, then passes the login event type
     * to MobelBindingUtil.showBuindDialog.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginEvent loginEvent) {
        getCourseListInfo();
        MobelBindingUtil.showBuindDialog(loginEvent.getType(), getContext(), getContext(), getSource());
    }

    /**
     * 收藏课程包
     */
    private void collectPackage(int course_package_id) {
        CourseDetailSubscribe.doCollectCourse(0, course_package_id, 0, new OnSuccessAndFaultListener<DoCollectBean>() {
            @Override
            public void onSuccess(DoCollectBean doCollectBean) {
                collect_id = doCollectBean.getData().getCollect_id();
                packageCollect.setImageResource(R.mipmap.package_collected);
                IToast.show(getString(R.string.add_collect));
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg + "");
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollectPackage(int collectId) {
        CourseDetailSubscribe.delCollectCourse(collectId, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                collect_id = 0;
                packageCollect.setImageResource(R.mipmap.package_collect);
                IToast.show(getString(R.string.cancel_collect));
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg + "");
            }
        });
    }

    /**
     * Share and collect are ignored until a package has loaded, because both read
     * courseListInfoBean. Share sends the package fields plus a Gson JSON of ShareImageParamsBean
     * built from the cover, title, teacher fields, introduction and link. Collect chooses add or
     * remove from collect_id.
     */
    @OnClick({R.id.course_package_back_img, R.id.course_package_share, R.id.package_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_package_back_img:
                finish();
                break;
            case R.id.course_package_share:
                BBAnalytics.submitEvent(this,
                        AnalyticsEvent.builder()
                                .event("click")
                                .element("pkg_dtl_share")
                                .addParameter("pkgid", courselistId + "")
                                .create());
                if (courseListInfoBean != null) {
                    share(tvPv, 4, courselistId, courseListInfoBean.getData().getShare_title(),
                            courseListInfoBean.getData().getShare_logo(),
                            courseListInfoBean.getData().getShare_desc(),
                            courseListInfoBean.getData().getApp_share_link(),
                            getPage(),
                            courseListInfoBean.getData().getSell_type() + "",
                            2,
                            "",
                            courseListInfoBean.getData().getId() + "",
                            new Gson().toJson(new ShareImageParamsBean(courseListInfoBean.getData().getCover(),
                                    courseListInfoBean.getData().getTitle(),
                                    courseListInfoBean.getData().getTeacher_avatar(),
                                    courseListInfoBean.getData().getTeacher_name(),
                                    courseListInfoBean.getData().getTeacher_title(),
                                    courseListInfoBean.getData().getIntroduceText(),
                                    courseListInfoBean.getData().getApp_share_link()))
                    );
                }
                break;
            case R.id.package_collect:
                if (courseListInfoBean == null) {
                    break;
                }
                if (collect_id == 0) {
                    collectPackage(courseListInfoBean.getData().getId());
                } else {
                    cancelCollectPackage(collect_id);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getPage() {
        return "pkg_dtl";
    }
}
