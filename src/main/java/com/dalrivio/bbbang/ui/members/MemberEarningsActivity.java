/*
 * Shows a titled screen with four tabs, each backed by a MemberCourseFragment built with its tab
 * index, paged by a ViewPager and headed by a MagicIndicator tab strip. onCreate sets the layout
 * and binds the annotated views. It then builds the pages before the indicator, because the
 * indicator adapter reads its page count from listfragments. A tap on a title and a swipe of the
 * pager both end in the indicator's selection callbacks, which restyle the titles and move the
 * pager, so the strip and the pages stay in step. Other screens open it through the static launch
 * methods, which put an entrance string and a channel source into the intent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.members.fragment.MemberCourseFragment;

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

public class MemberEarningsActivity  extends BaseActivity {
    /**
     * The tab strip. Its navigator and its link to the pager are set up in initMagicIndicator.
     */
    @BindView(R.id.consult_detail_magic)
    MagicIndicator consultMagic;
    @BindView(R.id.consult_detail_pager)
    ViewPager consultViewpager;
    @BindView(R.id.consult_consultant_line)
    LinearLayout consultConsultantLine;
    /**
     * The four page fragments, in tab order. The pager adapter shares this list and the indicator
     * adapter counts it, so it must be filled before initMagicIndicator runs.
     */
    private ArrayList<Fragment> listfragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("收益记录", R.layout.menber_earningactivity);
        // Binding must follow setContentWithTitle, because the bound views are looked up in the
        // layout it sets. Both init methods below use these fields.
        ButterKnife.bind(this);
        initview();
        initMagicIndicator();
    }
    /**
     * A null context makes this a no-op. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
     * activity, such as the application context, start the screen.
     */
    public static void launch(Context context, String entrance, int channelSource) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MemberEarningsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", entrance);
        intent.putExtra("channelSource", channelSource);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form with a channel source of 0.
     */
    public static void launch(Context context, String entrance) {
        launch(context, entrance, 0);
    }


    @Override
    public String getPage() {
        return null;
    }

    private void initview() {
        listfragments = new ArrayList<>();

        // Each fragment gets its index, 0 to 3, so it knows which tab it serves. The count of 4
        // must match the four titles set in getTitleView.
        for (int i = 0; i < 4; i++) {
            MemberCourseFragment memberCourseFragment =
                    new MemberCourseFragment(i);
            listfragments.add(memberCourseFragment);
        }

        consultViewpager.setAdapter(new MessageViewPagerAdapter(getSupportFragmentManager(), listfragments));
        // Keeps all four pages alive off screen, so switching tabs does not tear down and rebuild
        // their views.
        consultViewpager.setOffscreenPageLimit(listfragments.size());
        consultViewpager.setCurrentItem(0);
    }


    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if the indicator asks for its count before initview has created the
                // list.
                return listfragments == null ? 0 : listfragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final TextView tabname;

                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_consult_tab_item, null);
                tabname = view.findViewById(R.id.consult_tab_tv);

                if (index == 0) {
                    tabname.setText("会员卡");
                } else if (index == 1) {
                    tabname.setText("课程");
                } else if (index == 2) {
                    tabname.setText("私教");
                } else if (index == 3) {
                    tabname.setText("心理学院");
                }
                simplePagerTitleView.setContentView(view);
                // A tap only tells the indicator which page was chosen. The pager itself is moved
                // in onSelected below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        consultMagic.onPageSelected(index);
                    }
                });
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected style is 15sp, the darker color and fake bold. The
                        // setCurrentItem call is what makes a tapped title change the page. After
                        // a swipe, the pager is already on this index.
                        tabname.setTextSize(15);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.color323232));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(true);
                        consultViewpager.setCurrentItem(index);
                    }


                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected style is 12sp with the other color and no fake bold.
                        tabname.setTextSize(12);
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
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws the underline at the fixed 23dp width rather than the title's
                // width. The line is 3dp tall with 2dp rounded ends.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 23));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // With an accelerating start and a decelerating end, the line stretches toward the
                // next tab and then catches up.
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#FF3CC8"));
                return linePagerIndicator;
            }

        });
        consultMagic.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator, so a swipe moves the
        // underline and selects the matching title.
        ViewPagerHelper.bind(consultMagic, consultViewpager);
    }

    /**
     * Serves the fragments of the list it was given by position, and reports the list's size as
     * the page count.
     */
    class MessageViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> listfragments;


        public MessageViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> listfragments) {
            super(fm);
            this.listfragments = listfragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return listfragments.get(position);
        }

        @Override
        public int getCount() {
            return listfragments.size();
        }
    }
}
