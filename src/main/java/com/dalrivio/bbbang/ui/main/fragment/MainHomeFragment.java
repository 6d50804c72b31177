/*
 * Builds the home screen's top tab bar and the pager under it. initView creates the presenter and
 * asks it for tab data, and the presenter answers through getTopTabs. That method puts two fixed
 * tabs in front of the labels whose nav type is 1, then passes one list to both initMagicIndicator
 * and initFragment, so title i and page i line up. Choosing a title moves the pager, and for a
 * label tab it also tells that page's HomeFragment to scroll to the label's navContent. The
 * check-in dialog path turns the dialog's view into a bitmap, saves it to the gallery once storage
 * permission is granted, and gives the saved path to the share helper.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.main.MainCheckInBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabTypeBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.interfaces.SaveImageCallBack;
import com.dalrivio.bbbang.ui.main.adapter.MainHomeFragmentAdapter;
import com.dalrivio.bbbang.ui.main.presenter.MainHomePresenter;
import com.dalrivio.bbbang.ui.main.view.MainHomeView;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.dialog.HomeCheckInDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MainHomeFragment extends BaseFragment<MainHomeView, MainHomePresenter> implements MainHomeView {

    @BindView(R.id.home_top_viewpager)
    NoScrollViewPager homeTopViewpager;
    @BindView(R.id.home_magic)
    MagicIndicator homeMagic;
    /**
     * Pages in tab order. onSelected indexes this list directly and casts entries at index 2 and
     * above to HomeFragment, so it must keep the same order as the title list.
     */
    List<Fragment> listfragments;
    private MainHomeFragmentAdapter adapter;
    /**
     * Created the first time the dialog is shown, then reused for later check-ins.
     */
    private HomeCheckInDialog checkInDialog;
    /**
     * Passed to requestPermissions when storage access is missing.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    private AndroidPermissions mPermissions;
    private Bitmap shareBitmap;
    /**
     * Stays empty until the gallery save callback in doChecking stores the path. doShare checks it
     * to decide whether a save must run first.
     */
    private String savepath = ""; // 保存的绝对路径
    private int currentPosion ;

    public static MainHomeFragment newInstance() {
        return new MainHomeFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initView(View view) {


        // The presenter must exist before getMainHomeTab is called. Its result comes back
        // asynchronously through getTopTabs, which builds the tabs and pages.
        mPresenter = new MainHomePresenter(this, getContext());
        mPresenter.getMainHomeTab();



    }
    int  thisposition;
    List<Float> locationPosition ;


    /**
     * Page 0 is kept in homeFragment so that getHomePageDialog and getData can reach it. Page 1 is
     * the live list. The remaining pages match the label titles.
     */
    private void initFragment(List<MainHomeTabTypeBean> list ) {
        listfragments = new ArrayList<>();
        homeFragment = new HomeFragment();
        if (!homeFragment.isAdded()) {
            listfragments.add(homeFragment);

        }
        listfragments.add(new MainHomeLiveFragment());
        // Adds one HomeFragment for each label after the two fixed tabs, so page i is title i's.
        if (null != list && list.size() > 0) {
            for (int i = 2; i < list.size(); i++) {
                HomeFragment hf = new HomeFragment();
                listfragments.add(hf);
            }
        }

        // Uses the child fragment manager because these pages are nested inside this fragment.
        homeTopViewpager.setAdapter(new MessageViewPagerAdapter(getChildFragmentManager(), listfragments));

        // list.size() equals the page count, so every page stays loaded once created. For example,
        // 2 fixed tabs plus 3 labels give 5 pages and a limit of 5.
        homeTopViewpager.setOffscreenPageLimit(list.size());
        homeTopViewpager.setCurrentItem(0);

    }


    /**
     * Serves fragments by position from the list it is given. That list is the same object as
     * listfragments, so an index in onSelected matches the pager page.
     */
    class MessageViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public MessageViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Builds one title view per entry of typeBeanList and binds the indicator to the pager.
     * Swiping the pager and tapping a title then both go through the indicator's selection
     * callbacks.
     */
    private void initMagicIndicator(List<MainHomeTabTypeBean> typeBeanList ) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Sets where across the bar's width the selected title is scrolled to when the titles
        // overflow the bar.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return typeBeanList == null ? 0 : typeBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_mainhome_tab_item, null);
                TextView tabname = inflate.findViewById(R.id.main_tab_tv);
                ImageView tabimg = inflate.findViewById(R.id.main_tab_img);

                // Tab items show text only. The image view in the item layout stays hidden.
                tabimg.setVisibility(View.GONE);
                tabname.setVisibility(View.VISIBLE);

                tabname.setText(typeBeanList.get(index).name);

                tabname.setTextSize(16);
                tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.color4848));

                commonPagerTitleView.setContentView(inflate);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tabs 0 and 1 use the int overload, which reports position "home" or
                        // "vip". Label tabs report position "label" with the label's navContent as
                        // labelid.
                        if (index <= 1) {
                            eventSubmit("home_top_button", index);
                        } else {
                            eventSubmit("home_top_button", "label",typeBeanList.get(index).navContent+"");
                        }
                        // The click does not move the pager directly. It selects the index on the
                        // indicator, which calls onSelected below, and that sets the pager item.
                        homeMagic.onPageSelected(index);

                    }

                });
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title becomes 23sp, pink and fake-bold. onDeselected
                        // returns it to 16sp, gray and regular. Fake bold is used because the
                        // typeface is kept NORMAL.
                        tabname.setTextSize(23);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(true);
                        // For index 2 and above, the cast works because initFragment put a
                        // HomeFragment at each of those indexes. It then scrolls that page to the
                        // label's navContent.
                        if (index <= 1){
                            homeTopViewpager.setCurrentItem(index);

                        } else {
                            homeTopViewpager.setCurrentItem(index);
                            ((HomeFragment) listfragments.get(index)).scrrowtoPosition(typeBeanList.get(index).navContent);

                        }

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                        tabname.setTextSize(16);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.color4848));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(false);

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                return commonPagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 23dp by 3dp line with 2dp corners. Its start accelerates and its end
                // decelerates, so the line stretches and then catches up while moving between
                // titles.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 23));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF3CC8"));
                return indicator;

            }
        });
        homeMagic.setNavigator(commonNavigator);
        // Links pager scroll and page-change events to the indicator, so swiping the pager also
        // runs onSelected and onDeselected on the titles.
        ViewPagerHelper.bind(homeMagic, homeTopViewpager);


    }


    /**
     * Only works for a logged-in user. It delegates to the first-page HomeFragment and does
     * nothing until initFragment has created that page.
     */
    public void getHomePageDialog() {

        if (null != homeFragment && SPManager.isLogin()) {
            homeFragment.getIsHaveUnCreateRoom();
        }

    }

    /**
     * Forwards a reload to the first-page HomeFragment, if the tabs have already been built.
     */
    public void getData() {
        if (null != homeFragment) {
            homeFragment.getData();
        }

    }

    /**
     * Set in initFragment and null before the tab data arrives.
     */
    private HomeFragment homeFragment ;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void getTopTabs(MainHomeTabBean mainHomeTabBean) {
        List<MainHomeTabTypeBean> list = new ArrayList<>();
        for (int i = 0; i < 2; i++ ){
            MainHomeTabTypeBean mainHomeTabTypeBean = new MainHomeTabTypeBean();
            if (i == 0){
                mainHomeTabTypeBean.id = 0;
                mainHomeTabTypeBean.name = "首页";
                mainHomeTabTypeBean.type = 1;
            } else {
                mainHomeTabTypeBean.id = 0;
                mainHomeTabTypeBean.name = "直播";
                mainHomeTabTypeBean.type = 1;
            }
            list.add(mainHomeTabTypeBean);
        }

        if (mainHomeTabBean.getData().getLayoutContent().getLabel() != null && mainHomeTabBean.getData().getLayoutContent().getLabel().size() > 0 ){
            for (int i = 0; i < mainHomeTabBean.getData().getLayoutContent().getLabel().size(); i++){
                if (mainHomeTabBean.getData().getLayoutContent().getLabel().get(i).getNavType() ==1){
                    MainHomeTabTypeBean mainHomeTabTypeBean = new MainHomeTabTypeBean();
                    mainHomeTabTypeBean.type = 1;
                    mainHomeTabTypeBean.id = mainHomeTabBean.getData().getLayoutContent().getLabel().get(i).getId();
                    mainHomeTabTypeBean.name = mainHomeTabBean.getData().getLayoutContent().getLabel().get(i).getName();
                    mainHomeTabTypeBean.navContent = mainHomeTabBean.getData().getLayoutContent().getLabel().get(i).getNavContent();
                    list.add(mainHomeTabTypeBean);
                }

            }
        }

        initMagicIndicator(list);
        initFragment(list);


    }

    /**
     * Maps tab index to the reported position: 0 gives "home", 1 gives "vip", and any other index
     * gives "live".
     */
    private void eventSubmit(String element, int i) {
        String position;
        if (i == 0) {
            position = "home";
        } else if (i == 1) {
            position = "vip";
        } else {
            position = "live";
        }
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder().event("click")
                        .element(element)
                        .addParameter("position", position)
                        .create());
    }

    /**
     * Used for label tabs. position and labelId are sent as separate parameters of the same click
     * event.
     */
    private void eventSubmit(String element, String position,String labelId) {
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder().event("click")
                        .element(element)
                        .addParameter("position", position)
                        .addParameter("labelid", labelId)
                        .create());
    }

    /**
     * Share-button clicks reported on page "msg". The callers pass type "1" for save, "3" for the
     * WeChat button and "2" for the moments button.
     */
    private void eventSubmit1(String element, String type) {
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder().event("click")
                        .element(element)
                        .page("msg")
                        .addParameter("type", type)
                        .create());
    }

    @Override
    public void userSigninSuccess(MainCheckInBean bean) {


    }

    @Override
    public void userSigninFluat(String s) {

    }

    // 弹窗
    private void showCheckinDialog(MainCheckInBean bean) {
        // The dialog is shown and filled first. The bitmap is taken 500 ms later, and the three
        // button listeners are attached only at that point, all using that one captured bitmap.
        if (checkInDialog == null) {
            checkInDialog = new HomeCheckInDialog(getActivity(), R.style.home_checkin_anim);
        }
        checkInDialog.show();

        checkInDialog.setData(bean);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap shareBitmap = ImageUtils.getViewBitmap(checkInDialog.getCheckinBitmaprelate());
                checkInDialog.getDowmimg().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventSubmit1("msg_tag_suc_share", "1");
                        getPermission(false, shareBitmap);
                    }
                });

                checkInDialog.getWximg().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventSubmit1("msg_tag_suc_share", "3");

                        doShare(shareBitmap, true);
                    }
                });

                checkInDialog.getCircleimg().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventSubmit1("msg_tag_suc_share", "2");
                        doShare(shareBitmap, false);
                    }
                });
            }
        }, 500);

    }

    /**
     * weixin is true from the WeChat button and false from the moments button. With no saved path
     * yet, it first runs the permission and save step, then shares using savepath as it is at that
     * moment. savepath changes only when the save callback fires.
     */
    private void doShare(Bitmap shareBitmap, boolean weixin) {
        if (TextUtils.isEmpty(savepath)) {
            getPermission(false, shareBitmap);
            LiveShareUtil.shareImageToWx(getContext(), shareBitmap, weixin, savepath);
        } else {
            LiveShareUtil.shareImageToWx(getContext(), shareBitmap, weixin, savepath);
        }
    }

    /**
     * Creates a new helper for read and write external-storage permission on every call, then runs
     * the check.
     */
    private void getPermission(boolean isfullscreen, Bitmap bitmap) {
        mPermissions = new AndroidPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        doChecking(isfullscreen, bitmap);
    }

    //执行判断。
    private void doChecking(boolean isfullscreen, Bitmap shareBitmap) {
        // Without permission it only requests it, and no image is saved in this call. With
        // permission it saves the bitmap, and the callback records the resulting path in savepath.
        if (!mPermissions.checkPermissions()) {
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        } else {
            ImageUtils.saveImageToGallery(getContext(), shareBitmap, new SaveImageCallBack() {
                @Override
                public void saveimg(String path) {
                    savepath = path;
                    ILog.d("MainHomeFragment--" + path);
                }
            });
        }
    }

    public String getFragmentPage() {
        return "home";
    }





}
