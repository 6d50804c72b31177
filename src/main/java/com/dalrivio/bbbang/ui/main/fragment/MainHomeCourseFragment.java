/*
 * Shows a four-page tabbed course area when the user is logged in, and a login prompt when not.
 * Each onResume checks SPManager.isLogin and toggles which views are visible. For a logged-in user
 * it also rebuilds the pager adapter and tab strip through initTab. Tab labels are custom
 * TextViews, pink at 16sp when selected and grey at 14sp otherwise, and a listener switches the
 * style as the selection moves. When the fragment is shown again after being hidden, the two
 * retained pages are told to reload their data after a short delay.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.user.purchased.fragment.AcclassFragment;
import com.dalrivio.bbbang.ui.user.purchased.fragment.CounselorFragment;
import com.dalrivio.bbbang.ui.user.purchased.fragment.CurriculumFragment;
import com.dalrivio.bbbang.ui.user.purchased.fragment.TrainingFragment;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainHomeCourseFragment extends BaseFragment {


    @BindView(R.id.tablayout_main)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_main)
    ViewPager mViewPager;
    @BindView(R.id.tv_but)
    TextView course_login_tv;
    @BindView(R.id.ll_morentu)
    LinearLayout course_longin_line;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home_course;
    }

    @Override
    protected void initView(View view) {


    }


    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume. A user who logs in elsewhere and comes back sees the
        // tabs built at that return.
        if (SPManager.isLogin()) {
            course_longin_line.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            initTab();
        } else {
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            course_longin_line.setVisibility(View.VISIBLE);
        }

    }

    /**
     * These two pages are kept in fields, unlike the first two, so onHiddenChanged can reach them.
     * Both stay null until initTab first runs.
     */
    private CounselorFragment counselorFragment;
    private AcclassFragment acclassFragment;

    private void initTab() {
        List<Fragment> mFragmentList = new ArrayList<>();
        // Made once: the pager's manager keeps the first pages and reuses them on later resumes.
        if (counselorFragment == null) {
            counselorFragment = new CounselorFragment();
            acclassFragment = new AcclassFragment();
        }

        mFragmentList.add(new CurriculumFragment());
        mFragmentList.add(new TrainingFragment());
        mFragmentList.add(counselorFragment);
        mFragmentList.add(acclassFragment);

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(myFragmentPagerAdapter);

        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());

        // Removes the styling listener added on an earlier resume, so repeated initTab calls do
        // not stack listeners.
        mTabLayout.clearOnTabSelectedListeners();
        // setupWithViewPager rebuilds the tabs from the adapter's four pages, so the custom views
        // below must be set after this call. The calls to getTabAt(0) through getTabAt(3) rely on
        // that count being four.
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.getTabAt(0).setCustomView(getTextView("课程", 0));
        mTabLayout.getTabAt(1).setCustomView(getTextView("训练营", 1));
        mTabLayout.getTabAt(2).setCustomView(getTextView("私人教练", 2));
        mTabLayout.getTabAt(3).setCustomView(getTextView("心理学院", 3));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast expects every custom view to be a TextView, as getTextView supplies. A
                // tab without a custom view is skipped.
                TextView tv = (TextView) tab.getCustomView();
                if (tv != null) {
                    tv.setTextColor(getResources().getColor(R.color.pink0));
                    tv.setTextSize(16);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                if (tv != null) {
                    tv.setTextColor(getResources().getColor(R.color.grey0));
                    tv.setTextSize(14);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With four pages, a limit of 4 keeps all three pages that are not shown alive, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(4);
        // Matches getTextView, which gives index 0 the selected style from the start.
        mViewPager.setCurrentItem(0);
    }

    /**
     * Serves pages straight from the given list by position. The count is the list size, four
     * here.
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
     * index 0 gets the selected style (pink, 16sp) and every other index the unselected one (grey,
     * 14sp), mirroring the listener in initTab.
     */
    private TextView getTextView(String st, int index) {
        TextView textView = new TextView(getContext());
        if (index == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(16);
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey0));
            textView.setTextSize(14);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(st);
        return textView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            // new Handler() uses the calling thread's looper, so the refresh runs on that thread
            // 300 ms later. Login is checked again at that point, and the null checks cover the
            // case where initTab never ran.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SPManager.isLogin()){
                        if (counselorFragment != null)
                        {
                            counselorFragment.getData();

                        }
                        if (acclassFragment != null)
                        {
                            acclassFragment.getData();

                        }
                    }

                }
            }, 300);


        }
    }


    /**
     * Shown only while logged out; opens the login screen with an empty string argument.
     */
    @OnClick(R.id.tv_but)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_but:
                LoginTypeActivity.launch(getContext(), "");
                break;
        }
    }
}
