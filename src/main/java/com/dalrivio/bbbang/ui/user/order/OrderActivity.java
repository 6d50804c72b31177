/*
 * Hosts an order screen with two swipeable pages, spending orders (消费) and recharges (充值), under a
 * tab strip. onCreate sets the title and layout, binds the views, then init builds one instance of
 * each page fragment, hands them to the inner pager adapter and links the TabLayout to the
 * ViewPager. Each tab shows a custom TextView, and a selection listener switches its colour and
 * size between pink and grey. lunch starts the activity with a source extra.
 */
package com.dalrivio.bbbang.ui.user.order;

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
import com.dalrivio.bbbang.ui.user.order.fragment.OrderFragement;
import com.dalrivio.bbbang.ui.user.order.fragment.RechargeFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {


    OrderFragement orderFragement;


    private RechargeFragment rechargeFragment;

    @BindView(R.id.order_tablayout)
    TabLayout orderTablayout;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("订单", R.layout.a_order);
        // Binding must happen before init, which uses orderTablayout and orderViewpager directly
        // and would hit null fields otherwise.
        ButterKnife.bind(this);

        init();
    }

    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void init() {
        orderFragement = new OrderFragement();

        rechargeFragment = new RechargeFragment();

        // List order fixes page positions: index 0 is the order page and index 1 the recharge
        // page, matching the tab indices styled below.
        List<Fragment> pairList = new ArrayList<>();
        pairList.add(orderFragement);
        pairList.add(rechargeFragment);


        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), pairList);

        orderViewpager.setAdapter(adapter);


        orderTablayout.addTab(orderTablayout.newTab());
        orderTablayout.addTab(orderTablayout.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter, one per page, so the custom label
        // views are attached only after this call.
        orderTablayout.setupWithViewPager(orderViewpager);
        // Tab 0 starts in the selected style (pink, 17sp) and tab 1 in the unselected style (grey,
        // 14sp), because page 0 is shown first and the listener is added afterwards.
        orderTablayout.getTabAt(0).setCustomView(getTextView("消费", 0));
        orderTablayout.getTabAt(1).setCustomView(getTextView("充值", 1));


        // On a change, the newly selected tab gets pink 16sp and the tab left gets grey 14sp; the
        // null check covers a tab that has no custom view.
        orderTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
        // Keeping up to two pages beside the current one means both fragments stay alive while the
        // user switches tabs.
        orderViewpager.setOffscreenPageLimit(2);
        orderViewpager.setCurrentItem(0);
    }

    /**
     * Serves pages straight from the given list, so getCount and getItem follow its size and
     * order; the list is held as passed in.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentPair;

        public MyFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> pairList) {
            super(fragmentManager);
            mFragmentPair = pairList;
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
        return null;
    }


    public static String getpage() {
        return null;
    }

    /**
     * Builds a centered tab label. whichCheck 0 gives the selected look (pink, 17sp); any other
     * value gives the unselected look (grey, 14sp).
     */
    private TextView getTextView(String title, int whichCheck) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);


        if (whichCheck == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(17);
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey0));
            textView.setTextSize(14);
        }
        textView.setText(title);
        return textView;
    }
}
