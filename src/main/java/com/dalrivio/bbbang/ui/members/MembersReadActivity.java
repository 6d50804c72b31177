/*
 * Shows a tabbed member reading screen whose tabs come from the home-layout request. onCreate
 * binds the views, asks MainHomePresenter for the tabs, then reads its launch extras and logs a
 * show event. The reply arrives in getTopTabs, which keeps only labels with navType 1 and passes
 * them, in order, to both the title strip and the page builder, so title i and page i share one
 * entry. A lebleid extra can preselect the page whose navContent matches it. The type and from
 * extras are passed to every page fragment.
 */
package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.main.MainCheckInBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabTypeBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.presenter.MainHomePresenter;
import com.dalrivio.bbbang.ui.main.view.MainHomeView;
import com.dalrivio.bbbang.ui.members.fragment.MemberReadFragment;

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

public class MembersReadActivity extends BaseActivity<MainHomeView, MainHomePresenter> implements MainHomeView {

    @BindView(R.id.consult_detail_magic)
    MagicIndicator consultMagic;
    @BindView(R.id.consult_detail_pager)
    ViewPager consultViewpager;
    private ArrayList<Fragment> listfragments;
    /**
     * Index of the page to open first. It stays 0 unless a tab matches the lebleid extra.
     */
    private int lableIdIndex;
    private int type;
    private String from;

    @Override
    public void getTopTabs(MainHomeTabBean bean) {
        // Example: labels with navType 1, 2, 1 give two tabs, built from the first and third
        // labels. A null or empty label list gives no tabs and an empty pager.
        List<MainHomeTabTypeBean> tztabs=new ArrayList<>();
        if(bean.getData().getLayoutContent().getLabel()!=null&&bean.getData().getLayoutContent().getLabel().size()>0){
            for (int i = 0; i < bean.getData().getLayoutContent().getLabel().size(); i++) {
                if(bean.getData().getLayoutContent().getLabel().get(i).getNavType()==1){
                    MainHomeTabTypeBean tztab=new MainHomeTabTypeBean();
                    tztab.id=bean.getData().getLayoutContent().getLabel().get(i).getId();
                    tztab.name=bean.getData().getLayoutContent().getLabel().get(i).getName();
                    tztab.navContent=bean.getData().getLayoutContent().getLabel().get(i).getNavContent();
                    tztabs.add(tztab);
                }
            }
        }
        // The strip and the fragments are built from the same filtered list, so their positions
        // line up.
        initMagicIndicator(tztabs);
        initFragment(tztabs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("会员必看", R.layout.menber_activity_raed);
        ButterKnife.bind(this);
        mPresenter = new MainHomePresenter(this, this);
        // The tab request is made before initview runs. initFragment later reads the type and from
        // values that initview fills in.
        mPresenter.getMainHomeTab();
        initview();
    }
    /**
     * 跳转  带来源
     */
    public static void launch(Context context, String source, int type, String from) {
        Intent intent = new Intent(context, MembersReadActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * This overload also passes lebleid, which initFragment compares with each tab's navContent to
     * choose the starting page.
     */
    public static void launch(Context context, String source, int lebleid, int type, String from) {
        Intent intent = new Intent(context, MembersReadActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("lebleid", lebleid);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    private void initview() {
        // A missing type extra reads as 0.
        type = getIntent().getIntExtra("type", 0);
        from = getIntent().getStringExtra("from");
        // The show event is sent once per onCreate, before any tab data arrives.
        courseSubMit();
        if (from.equals("psy")) {
            tvTitle.setText("付费课程");
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(List<MainHomeTabTypeBean> titlelist) {
        listfragments = new ArrayList<>();
        for (int i = 0; i < titlelist.size(); i++) {
            // navContent must hold a decimal integer, since Integer.parseInt throws
            // NumberFormatException on anything else. The parsed value is the page's id, passed
            // along with its position, from and type.
            MemberReadFragment hhTabFragment = new MemberReadFragment(i, Integer.parseInt(titlelist.get(i).navContent), from,type);
            listfragments.add(hhTabFragment);
            // Example: lebleid 7 with navContent values "3", "7", "9" sets lableIdIndex to 1, so
            // the pager opens on the second page. A lebleid of 0, the default when the extra is
            // absent, matches nothing. If several tabs match, the last one wins.
            if (getIntent().getIntExtra("lebleid", 0) != 0 &&
                    getIntent().getIntExtra("lebleid", 0) == Integer.parseInt(titlelist.get(i).navContent)) {
                lableIdIndex = i;
            }
        }
        MessageViewPagerAdapter messageViewPagerAdapter = new MessageViewPagerAdapter(getSupportFragmentManager(), listfragments);
        consultViewpager.setAdapter(messageViewPagerAdapter);
        // Keeping as many offscreen pages as there are tabs retains every page once it is created.
        consultViewpager.setOffscreenPageLimit(listfragments.size());
        // A match at index 0 and no match both lead to page 0, so the two branches agree in that
        // case.
        if (lableIdIndex != 0) {
            consultViewpager.setCurrentItem(lableIdIndex);
        } else {
            consultViewpager.setCurrentItem(0);
        }
    }

    /**
     * 初始化Magic Indicator
     */
    private void initMagicIndicator(final List<MainHomeTabTypeBean> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Without adjust mode the titles keep their own widths and the strip can scroll. The pivot
        // sets where the selected title lands across the width.
        commonNavigator.setScrollPivotX(0.65f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                View tabLayout = LayoutInflater.from(context).inflate(R.layout.fragment_consult_tab_item, null);
                final TextView tabname = tabLayout.findViewById(R.id.consult_tab_tv);

                tabname.setText(titles.get(index).name);
                titleView.setContentView(tabLayout);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Selecting through the indicator triggers onSelected below, which moves
                        // the pager.
                        consultMagic.onPageSelected(index);
                    }
                });
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tabname.setTextSize(17);
                        // The selected title grows to 17 sp, and its text is set again from titles
                        // using the callback's index. It is made bold by fake bold on a normal
                        // typeface, and its page is then shown.
                        tabname.setText(titles.get(index).name);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.color323232));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(true);
                        consultViewpager.setCurrentItem(index);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected titles return to 14 sp in the grey0 colour, without bold.
                        tabname.setTextSize(14);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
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
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // The underline is a fixed bar 23 dp wide and 3 dp high with 2 dp rounded ends.
                // dip2px converts each size to pixels.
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
        consultMagic.setNavigator(commonNavigator);
        // After this call, pager swipes are forwarded to the indicator, which completes the
        // two-way link with onSelected.
        ViewPagerHelper.bind(consultMagic, consultViewpager);
    }

    /**
     * Serves the fragments from the list it is given, which it holds by reference. The list's size
     * is the page count.
     */
    class MessageViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> listfragments;

        public MessageViewPagerAdapter(FragmentManager fm, List<Fragment> listfragments) {
            super(fm);
            this.listfragments = listfragments;
        }

        @Override
        public Fragment getItem(int i) {
            return listfragments.get(i);
        }

        @Override
        public int getCount() {
            return listfragments.size();
        }
    }

    /**
     * 埋点
     */
    private void courseSubMit() {
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder()
                        .event("show")
                        .element("member_must_see_show")
                        .page("vip")
                        .create());
    }

    @Override
    public String getPage() {
        return "member_must_see";
    }

    @Override
    public void userSigninFluat(String message) {

    }

    @Override
    public void userSigninSuccess(MainCheckInBean bean) {

    }
}
