/*
 * Binds a ViewPager to a caller-owned fragment list, using an adapter that resumes only the
 * visible page. The offscreen limit equals the list size, so distant pages are not destroyed.
 */
package com.dalrivio.bbbang.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** Shows a fixed list of fragments in a ViewPager, keeping them all alive. */
public class ViewPageUtils {

    public static void setViewPager(ViewPager viewPager, final List<Fragment> fragments, FragmentManager manager) {
        viewPager.setAdapter(new FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // ViewPager does not take a limit below 1, so an empty list still gets 1.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
    }
}
