/*
 * Shows four purchased-content pages in a ViewPager under a TabLayout whose tabs carry custom
 * TextView labels. onCreate sets the layout, binds the views and calls initTab. initTab builds the
 * fragments, attaches the pager adapter and installs a listener that swaps pink 16sp and grey 14sp
 * styling as the selection moves. Two fragments are kept in fields so that onResume can ask them
 * to reload each time the screen returns.
 */
package com.dalrivio.bbbang.ui.user.purchased;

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
import com.dalrivio.bbbang.ui.user.purchased.fragment.AcclassFragment;
import com.dalrivio.bbbang.ui.user.purchased.fragment.CounselorFragment;
import com.dalrivio.bbbang.ui.user.purchased.fragment.CurriculumFragment;
import com.dalrivio.bbbang.ui.user.purchased.fragment.TrainingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPurchasedActivity extends BaseActivity {

    @BindView(R.id.tablayout_main)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_main)
    ViewPager mViewPager;
    private CounselorFragment counselorFragment;
    private AcclassFragment acclassFragment;

    /**
     * A null context is ignored; otherwise the caller's string goes under the "source" extra
     * before the activity starts.
     */
    public static void launch(Context context, String sourc) {
        if (context == null) return;
        Intent intent = new Intent(context, MyPurchasedActivity.class);
        intent.putExtra("source", sourc);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的课程", R.layout.user_buyed_actiivty);
        // Binding must follow setContentWithTitle, because the views are found by id in the layout
        // it installs.
        ButterKnife.bind(this);
        initTab();

    }

    private void initTab() {

        // List order fixes tab order: courses, training camp, personal trainer, psychology
        // college, matching the labels set by index below.
        List<Fragment> mfragmentList = new ArrayList<>();
        counselorFragment = new CounselorFragment();
        acclassFragment = new AcclassFragment();
        mfragmentList.add(new CurriculumFragment());
        mfragmentList.add(new TrainingFragment());
        mfragmentList.add(counselorFragment);
        mfragmentList.add(acclassFragment);
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mfragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());

        // setupWithViewPager takes its tabs from the adapter, so indices 0 to 3 exist when the
        // labels are set; every tab gets a TextView, which the casts in the listener rely on.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(0).setCustomView(getTextView("课程", 0));
        mTabLayout.getTabAt(1).setCustomView(getTextView("训练营", 1));
        mTabLayout.getTabAt(2).setCustomView(getTextView("私人教练", 2));
        mTabLayout.getTabAt(3).setCustomView(getTextView("心理学院", 3));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.pink0));
                customView.setTextSize(16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = (TextView) tab.getCustomView();

                customView.setTextColor(getResources().getColor(R.color.grey0));
                customView.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With a limit of 4, every page stays in range from any position, so none of the four
        // fragments is torn down on tab switches.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first time right after onCreate, so these two pages reload
        // whenever the screen returns; the other two pages get no such call.
        if (counselorFragment != null) {
            counselorFragment.getData();
        }
        if(acclassFragment!=null){
            acclassFragment.getData();
        }
    }

    /**
     * Only index 0 starts pink at 16sp, because page 0 is shown first; the others start grey at
     * 14sp, as the listener styles unselected tabs.
     */
    private TextView getTextView(String src, int i) {
        TextView textView = new TextView(getContext());
        if (i == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(16);
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey0));
            textView.setTextSize(14);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(src);
        return textView;
    }

    @Override
    public String getPage() {
        return "my_bought";
    }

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
}
