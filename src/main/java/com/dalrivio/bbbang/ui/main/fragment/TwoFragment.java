/*
 * Shows a screen with an auto-playing top banner, a strip showing how many professional posts the
 * user may still send, and a five-tab pager of post-list fragments. initView calls init, which
 * registers with EventBus, creates an MwPresenter, requests banner and quota data, and builds the
 * pager and tab views. The presenter answers through the MwView callbacks getBanner, getVipPostNum
 * and getnum, which update those views. Choosing the reward tab a second time opens a filter popup
 * that reloads rewardFragment. HugEvent messages, onResume, onHiddenChanged and the isfresh flag
 * set in onStop decide when the follow-tab badge and the follow list are fetched again.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.GlideImageLoader;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.mwmd.FollowGuanBean;
import com.dalrivio.bbbang.bean.mwmd.HomeMarkBean;
import com.dalrivio.bbbang.event.HugEvent;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.VipPostNumBean;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.ClassiFicationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.MyAnswerActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.PostingContentActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.DiscussionFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.FollowFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.MajorFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.NewFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.RewardFragment;
import com.dalrivio.bbbang.ui.main.presenter.MwPresenter;
import com.dalrivio.bbbang.ui.main.view.MwView;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.dalrivio.bbbang.utils.dialog.VipSendPostDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CommonPopWindow;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the fragment and as the MwView that its own MwPresenter calls back into.
 */
public class TwoFragment extends BaseFragment<MwView, MwPresenter> implements MwView {


    @BindView(R.id.banner_mw_top)
    Banner bannerMwTop;
    @BindView(R.id.tv_my_ansower)
    TextView tvMyAnsower;
    @BindView(R.id.two_tablayout)
    TabLayout twoTablayout;
    @BindView(R.id.two_viewpager)
    ViewPager twoViewpager;
    @BindView(R.id.hug_img)
    ImageView hugImg;
    @BindView(R.id.bottom_bg)
    View bottomBg;

    @BindView(R.id.mw_banner_watchmore)
    ImageView mwBannerWatchmore;
    @BindView(R.id.mw_top_relate)
    RelativeLayout mwTopRelate;
    @BindView(R.id.mw_top_icon)
    ImageView mwTopIcon;
    @BindView(R.id.mw_send_invate_title)
    TextView mwSendInvateTitle;
    @BindView(R.id.mw_send_invate)
    TextView mwSendInvate;


    /**
     * Holds the three option views of the popup now on screen, refilled each time the popup's view
     * is set up, so that index i is option i for setText.
     */
    private List<TextView> textViews;
    DiscussionFragment discussionFragment;
    NewFragment newFragment;
    RewardFragment rewardFragment;
    FollowFragment followFragment;
    /**
     * Cached by getVipPostNum. Both start at 0, so before quota data arrives the post button skips
     * the quota dialog because totalTimes > usedTimes is false.
     */
    private int totalTimes;
    private int usedTimes;
    /**
     * Last page index reported by the pager listener; getTextView reads it to keep tab 3
     * highlighted when a tab view is rebuilt.
     */
    private int xianshi;
    @BindView(R.id.vip_mw_kefu)
    ImageView vipMwKefu;

    @Override
    protected int getLayoutId() {
        return R.layout.two_fragment;
    }

    public static TwoFragment newInstance() {
        TwoFragment fragment = new TwoFragment();
        return fragment;
    }

    @Override
    protected void initView(View view) {
        init();
    }

    private MyFragmentPagerAdapter myPagerAdapter;

    /**
     * 获取TwoFragment对应的页面
     *
     * @return
     */
    public static String getFragmentPage() {
        return "page_mwmd";
    }

    private void init() {

        // EventBus throws if the same subscriber is registered twice, and onDestroyView
        // unregisters, so the check lets init run again on a recreated view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mPresenter = new MwPresenter(this);

        ScreenSizeChange.changeBanner(bannerMwTop,100);

        bannerMwTop.setImageLoader(new GlideImageLoader());
        // Two seconds between banner slides.
        bannerMwTop.setDelayTime(2000);
        bannerMwTop.isAutoPlay(true);
        mPresenter.getBanner();
        mPresenter.getVipPostNum();

        // Kept only as a local, unlike the other four pages, so no method here can reach it later,
        // and it gets no setType call.
        MajorFragment majorFragment=new MajorFragment();

        discussionFragment = new DiscussionFragment();
        newFragment = new NewFragment();
        rewardFragment = new RewardFragment();
        followFragment = new FollowFragment();

        discussionFragment.setType(0, 0);
        newFragment.setType(0, 0);
        rewardFragment.setType(0, 0);
        followFragment.setType(0, 0);

        // List order fixes the page indices: 0 major, 1 new, 2 discussion, 3 reward, 4 follow. The
        // titles set on tabs 0 to 4 below, index 4 in getnum and onHugEvent, and index 3 in
        // getTextView all depend on this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(majorFragment);
        fragments.add(newFragment);
        fragments.add(discussionFragment);
        fragments.add(rewardFragment);
        fragments.add(followFragment);

        myPagerAdapter = new MyFragmentPagerAdapter(getFragmentManager(), fragments);

        twoViewpager.setAdapter(myPagerAdapter);
        twoTablayout.addTab(twoTablayout.newTab());
        twoTablayout.addTab(twoTablayout.newTab());
        twoTablayout.addTab(twoTablayout.newTab());
        twoTablayout.addTab(twoTablayout.newTab());
        twoTablayout.addTab(twoTablayout.newTab());
        // setupWithViewPager rebuilds the tab list from the adapter's five pages, so the custom
        // views must be attached after this call.
        twoTablayout.setupWithViewPager(twoViewpager);

        // Tab 0 is drawn highlighted by getTextView because the pager starts on item 0.
        twoTablayout.getTabAt(0).setCustomView(getTextView("专业帖", 0, 0,0));
        twoTablayout.getTabAt(1).setCustomView(getTextView("最新", 1, 0,0));
        twoTablayout.getTabAt(2).setCustomView(getTextView("热议", 2, 0,0));
        twoTablayout.getTabAt(3).setCustomView(getTextView("悬赏贴", 3, 0,0));
        twoTablayout.getTabAt(4).setCustomView(getTextView("已关注", 4, 0,0));


        twoTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //改变Tab选中的状态
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.item_tab_name);
                // The visible title picks the analytics tab id. "专业帖" matches no case, so
                // selecting tab 0 reports an empty tabid.
                String tabName = textView.getText().toString();
                String tabId = "";
                switch (tabName) {
                    case "热议":
                        tabId = "1";
                        break;
                    case "最新":
                        tabId = "4";
                        break;
                    case "悬赏贴":
                        tabId = "2";
                        break;
                    case "已关注":
                        tabId = "3";
                        break;
                }
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.pink0));
                    textView.setTextSize(14);
                    // The reward tab gets a "▼" appended. The span covers index 3 to 4, only the
                    // arrow, and shrinks it to 10dp.
                    if ("悬赏贴".equals(textView.getText().toString())) {
                        String str = "悬赏贴" + "▼";
                        SpannableString ss = new SpannableString(str);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(10, true);
                        ss.setSpan(absoluteSizeSpan, 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(ss);
                        // The custom view takes the tap itself, so it must select its tab. A tap
                        // on the reward tab when it is already selected opens the filter popup
                        // instead.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (tab.isSelected()) {
                                    showPopWindow();
                                } else {
                                    tab.select();
                                }

                            }
                        });
                    }
                }

                BBAnalytics.submitEvent(getContext(), AnalyticsEvent
                        .builder()
                        .event("click")
                        .element("mwmd_child_tab")
                        .addParameter("tabid", tabId)
                        .create());
            }

            //改变Tab未选择的状态
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.item_tab_name);
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.grey0));
                    textView.setTextSize(12);
                    // Strips the arrow when the tab is left. Without this, the title would stay
                    // "悬赏贴▼", the switch in onTabSelected would not match it, and the next
                    // selection would report an empty tabid.
                    if (textView.getText().toString().startsWith("悬赏")) {
                        textView.setText("悬赏贴");
                    }
                }
            }

            //已经选择过的按钮再次被选择时的状态
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With five pages, a limit of 5 keeps every other page alive, so switching tabs does not
        // destroy page fragments.
        twoViewpager.setOffscreenPageLimit(5);
        twoViewpager.setCurrentItem(0);
        //记录当前选中的页
        twoViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                xianshi=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void getnum(FollowGuanBean followGuanBean) {
        // The old custom view is detached from its parent before a new one is set, and this
        // happens only while it is attached. The new view carries the follow count, so a count of
        // 5 shows a "5" badge.
        ViewParent tabParent = twoTablayout.getTabAt(4).getCustomView().getParent();
        if (tabParent != null) {
            ((ViewGroup)tabParent).removeView(twoTablayout.getTabAt(4).getCustomView());
            twoTablayout.getTabAt(4).setCustomView(getTextView("已关注", 4, followGuanBean.getData().getNum(),0));
        }

    }

    @Override
    public void getBanner(CommentBannerBean bean) {
        // The banner and its watch-more entry are shown only when at least one item came back;
        // otherwise both are hidden.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            bannerMwTop.setVisibility(View.VISIBLE);
            mwBannerWatchmore.setVisibility(View.VISIBLE);
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                imgList.add(bean.getData().get(i).getImg());
            }
            bannerMwTop.setImages(imgList);
            bannerMwTop.start();
        } else {
            bannerMwTop.setVisibility(View.GONE);
            mwBannerWatchmore.setVisibility(View.GONE);
        }
        // The click listener reads bean by the banner position, and it is set on both the shown
        // and the hidden path.
        bannerMwTop.setOnBannerListener(position ->
                Lazy.onBannerOrPosterClick(getContext(), bean.getData().get(position).getType(),
                        bean.getData().get(position).getParam(), 0, "banner", bean.getData().get(position).getShare_title(),
                        bean.getData().get(position).getShare_desc(), bean.getData().get(position).getShare_img(), 0));

        /**
         * 直播页入口
         */
        mwBannerWatchmore.setOnClickListener(view -> {
            // The watch-more icon opens the live list, tagged with this page's key.
            LiveRecycleActivity.lunch(getContext(),getFragmentPage());
        });
    }

    @Override
    public void getVipPostNum(VipPostNumBean bean) {
        // Three outcomes. Without data the strip is hidden. A non-member or a member with user VIP
        // type 3 is told to contact service. Otherwise the used count is compared with the total.
        if (bean != null && bean.getData() != null) {
            mwTopRelate.setVisibility(View.VISIBLE);
            totalTimes = bean.getData().getTotalTimes();
            usedTimes = bean.getData().getUsedTimes();
            if (SPManager.getUserInfo().getIsMember() == 1) { //是会员
                if (bean.getData().getUserVipType() == 3) {
                    mwSendInvateTitle.setText("您目前没有发专业贴的机会，联系客服");
                    mwSendInvate.setVisibility(View.GONE);
                    vipMwKefu.setVisibility(View.VISIBLE);
                } else {
                    // Example: total 3, used 1 gives "您共有3次免费发专业帖的机会,已用1次" and shows the send
                    // button. Used 3 of 3 falls through to the contact-service text.
                    if (bean.getData().getUsedTimes() != bean.getData().getTotalTimes()) {
                        mwSendInvateTitle.setText("您共有" + bean.getData().getTotalTimes() + "次免费发专业帖的机会,已用" + bean.getData().getUsedTimes() + "次");
                        mwSendInvate.setVisibility(View.VISIBLE);
                    } else {
                        mwSendInvateTitle.setText("您目前没有发专业贴的机会，联系客服");
                        mwSendInvate.setVisibility(View.GONE);
                        vipMwKefu.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                mwSendInvateTitle.setText("您目前没有发专业贴的机会，联系客服");
                mwSendInvate.setVisibility(View.GONE);
                vipMwKefu.setVisibility(View.VISIBLE);
            }
        } else {
            mwTopRelate.setVisibility(View.GONE);
        }
        // The send button always opens the VIP posting dialog; whether it is visible was decided
        // above.
        mwSendInvate.setOnClickListener(view -> {
            VipSendPostDialog svideoShareDialog = new VipSendPostDialog(getActivity());
            svideoShareDialog.show();
        });
    }

    private void initGuanNum() {
        // Asks the presenter for the follow count, which comes back through getnum.
        mPresenter.getNum();
    }


    /**
     * Reward filter chosen last (0 to 2). It outlives each popup so that a reopened popup
     * highlights the same option.
     */
    int position=0;
    private void showPopWindow() {
        textViews = new ArrayList<>();
        // The popup is anchored below the tab bar. Its builder callback receives the inflated
        // view, and the option views are wired in that callback.
        CommonPopWindow commonPopWindow = CommonPopWindow.newBuilder()
                .setView(R.layout.view_commonpopwindow)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(false)
                .setViewOnClickListener((commonPopWindow1, view, layoutResId) -> {
                    TextView textView = (TextView) view.findViewById(R.id.pop_textview);
                    TextView textView1 = (TextView) view.findViewById(R.id.pop_textview1);
                    TextView textView2 = (TextView) view.findViewById(R.id.pop_textview2);
                    View view1 = view.findViewById(R.id.bottom_view);
                    View view2 = view.findViewById(R.id.bottom_view1);
                    // Cleared first so the list holds only this popup's three views, in option
                    // order.
                    textViews.clear();
                    textViews.add(textView);
                    textViews.add(textView1);
                    textViews.add(textView2);
                    // Restores the highlight of the filter chosen previously.
                    setText(position);
                    // The two bottom views only close the popup.
                    view1.setOnClickListener(view3 -> commonPopWindow1.dismiss());
                    view2.setOnClickListener(view4 -> commonPopWindow1.dismiss());
                    // Each option follows the same pattern: highlight itself, reload
                    // rewardFragment with its own index as the fourth getData argument, pass that
                    // index to setState, remember it in position, then close.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setText(0);
                            position=0;
                            rewardFragment.getData(3, 0, 0,0,1);
                            rewardFragment.setState(0);
                            commonPopWindow1.dismiss();
                        }
                    });
                    textView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setText(1);
                            rewardFragment.getData(3, 0, 0,1,1);
                            rewardFragment.setState(1);
                            position=1;
                            commonPopWindow1.dismiss();
                        }
                    });
                    textView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setText(2);
                            rewardFragment.getData(3, 0, 0,2,1);
                            rewardFragment.setState(2);
                            position=2;
                            commonPopWindow1.dismiss();
                        }
                    });
                })
                .setOutsideTouchable(true)
                .build(getContext());
        commonPopWindow.showAsDown(twoTablayout);
    }


    /**
     * Exactly the entry at mapPos gets the checked background and white text; the others get the
     * unchecked style. A mapPos outside 0 to 2 leaves all of them unchecked.
     */
    final void setText(int mapPos) {
        for (int i = 0; i < textViews.size(); i++) {
            if (i == mapPos) {
                textViews.get(i).setBackgroundResource(R.drawable.counselor_mark_check);
                textViews.get(i).setTextColor(getResources().getColor(R.color.white0));
            } else {
                textViews.get(i).setBackgroundResource(R.drawable.counselor_mark_uncheck);
                textViews.get(i).setTextColor(getResources().getColor(R.color.grey0));
            }
        }
    }

    /**
     * 生成Tab的自定义view，num大于0时显示未读数
     */
    private View getTextView(String title, int position, int num,int type) {
        // Inflated fresh on every call with no parent, so callers replace a tab's old custom view
        // rather than reuse it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.item_tab_name);
        TextView message = (TextView) view.findViewById(R.id.unreade_message_num);
        // The badge text is set for any positive count but is made visible only for position 4.
        // One digit gets the round drawable, two digits get the wider one, and three or more
        // become "99+". For example, 7, 42 and 120 take each path in turn. A count of 0 leaves the
        // badge as inflated.
        if (num > 0) {
            if (position==4){
                message.setVisibility(View.VISIBLE);
            }
            message.setText(num + "");
            if (message.getText().length() == 1) {
                message.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.live_yuandian1));
            } else if (message.getText().length() == 2) {
                message.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.live_yuandianban));
            } else {
                message.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.live_yuandianban));
                message.setText("99+");
            }
        }
        textView.setText(title);
        // A tab is drawn highlighted for three reasons. Tab 0 is the initially selected one, type
        // 6 comes from HugEvent 2, and the other is tab 3 when the pager last reported page 3.
        if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(14);
        }
        if (type==6){
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(14);
        }
        if (xianshi==3 && position==3){
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(14);
        }

        return view;
    }


    /**
     * One handler for the push button, the my-answer entry and the customer-service icon.
     */
    @OnClick({R.id.discuss_img_push, R.id.tv_my_ansower, R.id.vip_mw_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_mw_kefu:
                // Opens the customer-service chat for this section.
                SobotUtils.launchSobot(getContext(),SobotUtils.SobotLocation.MI_WEN_MI_DA);
                break;
            case R.id.discuss_img_push:
                // Posting requires login. isLoginAndGoLogin is given the context, and the post
                // branch continues only when it returns true.
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("mwmd_post")
                            .create());
                    // Free quota left (for example total 3, used 1) opens the VIP dialog.
                    // Otherwise, including before any quota data arrives, the plain posting screen
                    // opens.
                    if (totalTimes > usedTimes) {
                        VipSendPostDialog svideoShareDialog = new VipSendPostDialog(getActivity());
                        svideoShareDialog.show();
                    } else {
                        PostingContentActivity.launch(getContext(), getFragmentPage(),0);
                    }
                }
                break;
            case R.id.tv_my_ansower:
                // Without login the login screen opens; the analytics event is sent only for
                // logged-in users.
                if (!SPManager.isLogin()) {
                    LoginTypeActivity.launch(getContext(), getFragmentPage());
                } else {
                    MyAnswerActivity.lunch(getContext(), getFragmentPage());
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("mwmd_myqa")
                            .create());

                }
                break;
        }
    }

    /**
     * Serves the fixed page list in order, so page index i is list element i.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentPair;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentPair) {
            super(fm);
            this.mFragmentPair = fragmentPair;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentPair.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentPair.size();
        }


    }

    /**
     * Reloads the follow page's list; the call uses 4 as its first argument.
     */
    public void refreshFollowFragment() {  //刷新已关注界面
        followFragment.getData(4, 0, 0,0,1);
    }

    /**
     * Repeats the two requests init makes, re-fetching the banner and the post quota.
     */
    public void refreshBanner() {
        mPresenter.getBanner();
        mPresenter.getVipPostNum();
    }

    /**
     * Set by onStop and cleared by onResume, so the follow list reloads once after the fragment
     * comes back from being stopped, not on the first resume.
     */
    private boolean isfresh = false;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Handled on the main thread in posting order. isshow 1 plays the hug overlay, 2 rebuilds the
     * follow tab highlighted and without a badge (type 6, count 0), and 3 fetches the follow count
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onHugEvent(HugEvent event) {
        if (event.getIsshow() == 1) {
            Glide.with(getContext()).load(R.drawable.hug_hug).into(hugImg);
            bottomBg.setVisibility(View.VISIBLE);
            hugImg.setVisibility(View.VISIBLE);
            // A Handler created without a looper uses the current thread's looper, here the main
            // thread, and hides the overlay after 1500 ms.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    bottomBg.setVisibility(View.GONE);
                    hugImg.setVisibility(View.GONE);
                }
            }, 1500);
        }
        if (event.getIsshow() == 2) {
            ViewParent tabParent = twoTablayout.getTabAt(4).getCustomView().getParent();
            if (tabParent != null) {
                ((ViewGroup)tabParent).removeView(twoTablayout.getTabAt(4).getCustomView());
                twoTablayout.getTabAt(4).setCustomView(getTextView("已关注", 4, 0,6));
            }

        }
        if (event.getIsshow() == 3) {
            initGuanNum();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The follow count is fetched again on every resume, not only when isfresh is set.
        initGuanNum();
        if (isfresh) {
            refreshFollowFragment();
            isfresh = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isfresh = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Covers show/hide switching, where onResume does not run, so the follow count is also
        // refreshed when the fragment becomes visible.
        if (!hidden) {
            initGuanNum();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in init so a destroyed view stops receiving HugEvent.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * Displays category labels and opens a category's detail screen when a label is tapped.
     */
    public class LablesAdapter extends RecyclerView.Adapter<LablesAdapter.LableHolder> {
        private List<HomeMarkBean.DataBean.CategoryListBean> marklist = new ArrayList<>();

        /**
         * Replaces the list reference and redraws everything. A null list is allowed because
         * getItemCount then returns 0.
         */
        public void bind(List<HomeMarkBean.DataBean.CategoryListBean> marklist) {
            this.marklist = marklist;
            notifyDataSetChanged();
        }

        @Override
        public LableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_lable_item, parent, false);
            return new LableHolder(view);
        }

        @Override
        public void onBindViewHolder(LableHolder holder, int position) {
            holder.markname.setText(marklist.get(position).getName());
            Glide.with(getContext()).load(marklist.get(position).getBackground_img()).into(holder.markbg);
            // The click reads the item at the bound position, sends its id to analytics, then
            // opens the category details with its name, 1 and its id.
            holder.itemView.setOnClickListener(view ->{
                BBAnalytics.submitEvent(getContext(),AnalyticsEvent.builder()
                        .event("click")
                        .element("mwmd_label")
                        .addParameter("labelid",""+ marklist.get(position).getId())
                        .create());
                ClassiFicationDetailsActivity.lunch(getContext(),getFragmentPage(),marklist.get(position).getName(),1,marklist.get(position).getId());
            });
        }

        @Override
        public int getItemCount() {
            if (marklist == null) {
                return 0;
            }
            return marklist.size();
        }

        /**
         * Looks up the label text and background views once per holder so binding does not search
         * the item view again.
         */
        class LableHolder extends RecyclerView.ViewHolder {
            TextView markname;
            ImageView markbg;

            public LableHolder(View itemView) {
                super(itemView);
                markname = itemView.findViewById(R.id.mark_name);
                markbg = itemView.findViewById(R.id.mark_bg);
            }
        }
    }
}
