/*
 * Builds a three-page screen where a tab strip sits above a swipeable pager. Its pages are a
 * question list, an answer list and a profit list, and each tab has its own text label. Setup in
 * onCreate has a set order: set the layout, bind the views, then build the fragments, the adapter
 * and the tabs. Tab styling is kept in step with the selection in two ways. The label factory
 * makes the first tab pink and larger to match the starting page. A selection listener swaps the
 * pink 16 and grey 14 styles whenever the selection moves.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.AnswerFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.ProfitFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.fragment.QuestionFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerActivity extends BaseActivity {

    @BindView(R.id.my_answer_tablayout)
    TabLayout myAnswerTablayout;
    @BindView(R.id.my_answer_viewpager)
    ViewPager myAnswerViewpager;
    QuestionFragment questionFragment;
    AnswerFragment answerFragment;
    ProfitFragment profitFragment;

    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyAnswerActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的回答", R.layout.activity_my_answer);
        // Binding must come after the layout is set, because init reads the bound tab and pager
        // fields straight away.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        questionFragment = new QuestionFragment();
        answerFragment = new AnswerFragment();
        profitFragment = new ProfitFragment();
        // List order decides page order. Index 0 is questions, 1 is answers and 2 is profit, and
        // the tab labels below assume this order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(questionFragment);
        fragments.add(answerFragment);
        fragments.add(profitFragment);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        myAnswerViewpager.setAdapter(adapter);
        myAnswerTablayout.addTab(myAnswerTablayout.newTab());
        myAnswerTablayout.addTab(myAnswerTablayout.newTab());
        // Linking to the pager rebuilds the tabs from the adapter, one per fragment. That gives
        // three tabs, so getTabAt(0..2) below returns a tab only after this call.
        myAnswerTablayout.setupWithViewPager(myAnswerViewpager);

        myAnswerTablayout.getTabAt(0).setCustomView(getTextView("我的提问", 0));
        myAnswerTablayout.getTabAt(1).setCustomView(getTextView("我的回答", 1));
        myAnswerTablayout.getTabAt(2).setCustomView(getTextView("我的收益", 2));
        // Only selection changes run this listener. The first styling comes from getTextView, so
        // both places must use the same colours and sizes.
        myAnswerTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom TextView are skipped.
                TextView view = (TextView) tab.getCustomView();
                if (view != null) {
                    view.setTextColor(getResources().getColor(R.color.pink0));
                    view.setTextSize(16);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                if (view != null) {
                    view.setTextColor(getResources().getColor(R.color.grey0));
                    view.setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With three pages, a limit of 3 covers the greatest distance of 2 from any page. This
        // keeps all three fragments alive while the user swipes.
        myAnswerViewpager.setOffscreenPageLimit(3);
        myAnswerViewpager.setCurrentItem(0);
    }

    /**
     * Only position 0 gets the selected look, pink at 16sp. That matches setCurrentItem(0), and
     * every other position starts grey at 14sp.
     */
    private TextView getTextView(String title, int position) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(16);
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey0));
            textView.setTextSize(14);
        }
        textView.setText(title);
        return textView;
    }

    /**
     * Serves pages straight from the list given at construction. getItem(i) returns the i-th
     * fragment and getCount is the list size.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentPair;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentPair) {
            super(fm);
            mFragmentPair = fragmentPair;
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

    @Override
    public String getPage() {
        return "page_mwmd_myqa";
    }
}
