/*
 * Shows one classification as a titled screen with four swipeable tabs: newest, hot discussion,
 * reward posts and followed. Each tab is backed by a fragment that receives the same type and id
 * from the launching intent. lunch packs the extras, onCreate reads them and calls init, which
 * builds the fragments, the pager adapter and the tab labels. Selecting the reward tab adds a
 * small arrow to its label, and tapping the label again opens a popup of three sort options. Each
 * option reloads rewardFragment and is remembered in the position field, so the popup highlights
 * it next time. The post button opens the posting screen for a logged-in user.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.DiscussionFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.FollowFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.NewFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.RewardFragment;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CommonPopWindow;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the four fragments as fields so the sort popup and refreshFollowFragment can still reach
 * them after init has run.
 */
public class ClassiFicationDetailsActivity extends BaseActivity {

    @BindView(R.id.class_fication_tablayout)
    TabLayout classFicationTablayout;
    @BindView(R.id.class_fication_viewpager)
    ViewPager classFicationViewpager;
    @BindView(R.id.class_fication_img_push)
    ImageView classFicationImgPush;

    NewFragment newFragment;
    DiscussionFragment discussionFragment;
    RewardFragment rewardFragment;
    FollowFragment followFragment;
    /**
     * Read from the intent with 0 as the default; every fragment gets it through setType, and the
     * popup passes it to rewardFragment as the second or third getData argument depending on type.
     */
    int id;
    /**
     * Only the value 1 is tested: type 1 sends id as the second getData argument with 0 third, and
     * any other value swaps the two.
     */
    int type;
    /**
     * Filled by showPopWindow with the popup's three option views, in order; setText indexes into
     * it, so it is null until the popup has been opened once.
     */
    private List<TextView> textViews;

    /**
     * Starts this screen with the given extras; onCreate reads title, type and id, and a missing
     * int extra becomes 0.
     */
    public static void lunch(Context context, String source, String title, int type, int id) {
        Intent intent = new Intent(context, ClassiFicationDetailsActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("", R.layout.activity_classi_fication_details);
        // Binding must come before init, and type and id must be read before it, because init uses
        // the bound views and hands type and id to every fragment.
        ButterKnife.bind(this);
        // The empty title passed to setContentWithTitle is replaced here by the title extra.
        tvTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        init();
    }

    private void init() {
        // All four fragments get the same type and id before they are added to the pager, so each
        // is configured with this screen's classification values.
        discussionFragment = new DiscussionFragment();
        newFragment = new NewFragment();
        rewardFragment = new RewardFragment();
        followFragment = new FollowFragment();
        discussionFragment.setType(type, id);
        newFragment.setType(type, id);
        rewardFragment.setType(type, id);
        followFragment.setType(type, id);
        // List order fixes page order: page 0 is newest, 1 discussion, 2 reward and 3 followed;
        // the tab labels set below use the same indexes.
        List<Fragment> fragmentPager = new ArrayList<>();
        fragmentPager.add(newFragment);
        fragmentPager.add(discussionFragment);
        fragmentPager.add(rewardFragment);
        fragmentPager.add(followFragment);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentPager);
        classFicationViewpager.setAdapter(myFragmentPagerAdapter);
        classFicationTablayout.addTab(classFicationTablayout.newTab());
        classFicationTablayout.addTab(classFicationTablayout.newTab());
        //将TabLayout和ViewPager进行关联，让两者联动起来
        classFicationTablayout.setupWithViewPager(classFicationViewpager);
        // setupWithViewPager creates one tab per adapter page, so tabs 0 to 3 exist at this point;
        // the custom views replace their default text, and getTextView styles tab 0 as selected.
        classFicationTablayout.getTabAt(0).setCustomView(getTextView("最新", 0));
        classFicationTablayout.getTabAt(1).setCustomView(getTextView("热议", 1));
        classFicationTablayout.getTabAt(2).setCustomView(getTextView("悬赏贴", 2));
        classFicationTablayout.getTabAt(3).setCustomView(getTextView("已关注", 3));
        // The listener is added after the tabs are set up, so the initial selection of tab 0 does
        // not pass through it; that first look comes from getTextView.
        classFicationTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.pink0));
                    textView.setTextSize(16);
                    // Comparing against the plain label works because onTabUnselected strips the
                    // arrow again.
                    if ("悬赏贴".equals(textView.getText().toString())) {
                        String str = "悬赏贴" + "▼";
                        SpannableString spannableString = new SpannableString(str);
                        // The label becomes 悬赏贴▼; the span from index 3 to 4 covers only the arrow
                        // and draws it at 10dp.
                        spannableString.setSpan(new AbsoluteSizeSpan(10, true), 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textView.setText(spannableString);

                        // The listener stays on the label after the tab loses selection, so a
                        // later tap either selects the tab again or, if it is already selected,
                        // opens the sort popup.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (tab.isSelected()) {
                                    showPopWindow();
                                } else {
                                    tab.select();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.grey0));
                    textView.setTextSize(14);
                    // startsWith matches the label both with and without the arrow and restores
                    // the plain 悬赏贴, so the equality check in onTabSelected matches the next time
                    // the tab is selected.
                    if (textView.getText().toString().startsWith("悬赏")) {
                        textView.setText("悬赏贴");
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A limit of 4 covers every other page of the four, so no page's view is torn down while
        // swiping between them.
        classFicationViewpager.setOffscreenPageLimit(4);
        classFicationViewpager.setCurrentItem(0);

    }

    /**
     * Builds the centered label for one tab: position 0 starts pink at 17sp as the initially
     * selected tab and the others start grey at 14sp; later selection changes use 16sp and 14sp.
     */
    private TextView getTextView(String content, int position) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(17);
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey0));
            textView.setTextSize(14);
        }
        textView.setText(content);
        return textView;
    }

    /**
     * Each call starts a fresh textViews list and shows the popup under the tab strip; the
     * builder's view callback fills the list and highlights the option at position before any
     * option can be tapped.
     */
    private void showPopWindow() {
        textViews = new ArrayList<>();
        CommonPopWindow.newBuilder().setView(R.layout.view_commonpopwindow).setBackgroundDrawable(new BitmapDrawable())
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT).setBackgroundDarkEnable(false)
                .setViewOnClickListener((window, view1, layoutId) -> {
                    TextView szsp = view1.findViewById(R.id.pop_textview);
                    TextView sgdj = view1.findViewById(R.id.pop_textview1);
                    TextView jgsj = view1.findViewById(R.id.pop_textview2);
                    View bottomView = view1.findViewById(R.id.bottom_view);
                    View bottomView1 = view1.findViewById(R.id.bottom_view1);
                    bottomView1.setVisibility(View.GONE);
                    // Clearing first keeps the list at exactly three entries, indexed 0 to 2,
                    // matching the option indexes that setText and getData use.
                    textViews.clear();
                    textViews.add(szsp);
                    textViews.add(sgdj);
                    textViews.add(jgsj);
                    setText(position);
                    //点击事件
                    bottomView.setOnClickListener(v -> window.dismiss());
                    bottomView1.setOnClickListener(v -> window.dismiss());
                    // Each option follows the same steps: highlight itself, record its index in
                    // position, ask rewardFragment for data with that index as the fourth
                    // argument, pass the index to setState and close the popup. For example, with
                    // type 1 and id 7 the second option calls getData(3, 7, 0, 1, 1) and
                    // setState(1); with type 2 it calls getData(3, 0, 7, 1, 1).
                    szsp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setText(0);
                            position = 0;
                            if (type == 1) {
                                rewardFragment.getData(3, id, 0, 0, 1);
                            } else {
                                rewardFragment.getData(3, 0, id, 0, 1);
                            }
                            rewardFragment.setState(0);
                            window.dismiss();
                        }
                    });
                    sgdj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setText(1);
                            if (type == 1) {
                                rewardFragment.getData(3, id, 0, 1, 1);
                            } else {
                                rewardFragment.getData(3, 0, id, 1, 1);
                            }
                            rewardFragment.setState(1);
                            position = 1;
                            window.dismiss();
                        }
                    });
                    jgsj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setText(2);
                            if (type == 1) {
                                rewardFragment.getData(3, id, 0, 2, 1);
                            } else {
                                rewardFragment.getData(3, 0, id, 2, 1);
                            }
                            rewardFragment.setState(2);
                            position = 2;
                            window.dismiss();
                        }
                    });
                })
                .setOutsideTouchable(true)
                .build(getContext())
                .showAsDown(classFicationTablayout);
    }

    /**
     * Gives the option at ePosition the checked background and white text, and every other option
     * the unchecked background and grey text; an index outside 0 to 2 leaves all three unchecked.
     * textViews must already have been filled by showPopWindow.
     */
    final void setText(int ePosition) {
        for (int i = 0; i < textViews.size(); i++) {
            if (i == ePosition) {
                textViews.get(i).setBackgroundResource(R.drawable.counselor_mark_check);
                textViews.get(i).setTextColor(getResources().getColor(R.color.white0));
            } else {
                textViews.get(i).setBackgroundResource(R.drawable.counselor_mark_uncheck);
                textViews.get(i).setTextColor(getResources().getColor(R.color.grey0));
            }
        }
    }

    @Override
    public String getPage() {
        return "classification_details";
    }


    /**
     * Serves the fragments from the list given by init, in list order, so the pager shows exactly
     * those instances and its page count equals the list size.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentPair;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mFragmentPair = fragmentList;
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
     * Re-applies the stored type and id to followFragment; what that triggers depends on
     * FollowFragment.setType.
     */
    public void refreshFollowFragment() {
        followFragment.setType(type, id);

    }

    /**
     * Index 0 to 2 of the sort option last chosen in the popup, starting at 0; showPopWindow
     * highlights it whenever the popup opens.
     */
    int position = 0;

    /**
     * Only when SPManager.isLoginAndGoLogin returns true does this record a click event for the
     * post element and open PostingContentActivity with this page's name and 0.
     */
    @OnClick(R.id.class_fication_img_push)
    public void onViewClicked(View viewId) {
        if (viewId.getId() == R.id.class_fication_img_push) {
            if (SPManager.isLoginAndGoLogin(getContext())) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("mwmd_post").create());
                PostingContentActivity.launch(getContext(), getPage(), 0);

            }
        }
    }

}
