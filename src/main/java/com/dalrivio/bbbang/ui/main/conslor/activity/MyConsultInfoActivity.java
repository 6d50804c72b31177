/*
 * Shows a visitor's details in two tabbed pages, basic and more. onCreate binds the views,
 * initpage builds the ViewPager with its two fragments and links the TabLayout, and init creates
 * the presenter and requests data with the counselorId and userId extras that launch puts in the
 * intent. The presenter answers through MyConsultInfo with an ordered list of fields and titles
 * plus a bean of answers. Each known field picks one answer, which goes under its title into the
 * list for one fragment. Selecting a tab restyles its label and submits a click analytics event
 * with the visitor id.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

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
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoAnsowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.fragment.ConsultInfoFragment;
import com.dalrivio.bbbang.ui.main.conslor.fragment.ConsultMoreInfoFragment;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultInfoPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultInfoView;
import com.dalrivio.bbbang.utils.ILog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 来访者更多信息
 */
public class MyConsultInfoActivity extends BaseActivity<MyConsultInfoView, MyConsultInfoPresenter> implements MyConsultInfoView {


    @BindView(R.id.tablayout_consult_moreinfo)
    TabLayout tablayoutConsultMoreinfo;
    @BindView(R.id.viewpager_consult_moreinfo)
    ViewPager viewpagerConsultMoreinfo;

    /**
     * Held as fields because MyConsultInfo pushes the parsed lists into them once data arrives;
     * initpage sets them, either reused or new.
     */
    private ConsultInfoFragment consultInfoFragment;
    private ConsultMoreInfoFragment consultMoreInfoFragment;
    /**
     * Read from the intent in init and sent as the visitor_id parameter of each tab analytics
     * event.
     */
    private int userId;

    @Override
    public String getPage() {
        // Page name that submit attaches to every analytics event from this screen.
        return "sj_visitor";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("更多信息", R.layout.activity_my_consult_info);
        // Order matters: initpage needs the bound TabLayout and ViewPager, and it runs before init
        // so both fragment fields are set before the request that leads to MyConsultInfo is made.
        ButterKnife.bind(this);
        initpage();
        init();
    }

    private void init() {


        mPresenter = new MyConsultInfoPresenter(this, getContext());
        // A missing extra reads as 0 for either id.
        int counselorId = getIntent().getIntExtra("counselorId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        mPresenter.getConsultInfoQ(counselorId, userId);


    }

    /**
     * 跳转到当前页面
     */
    public static void launch(Context context, String source, int counselorId, int userId) {
        Intent intent = new Intent(context, MyConsultInfoActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("counselorId", counselorId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }


    @Override
    public void MyConsultInfo(MyConsultInfoBean basebean, MyConsultInfoAnsowBean anasowbean) {
        // Does nothing unless both beans carry data and the sort list has at least one entry, so a
        // null or empty answer leaves the fragments untouched.
        if (basebean != null && basebean.getData() != null && basebean.getData().getSortData().size() > 0
                && anasowbean != null && anasowbean.getData() != null) {

            // Each item is a one-entry map of title to answer, so the lists keep the sort list's
            // order and allow repeated titles. A field matching none of the names below adds
            // nothing. For example, sort entries realName titled Name then buyWay titled Channel
            // give fristMap [{Name=realName answer}] and MoreFristMap [{Channel=buyWay answer}].
            List<HashMap<String, String>> fristMap = new ArrayList<>();
            List<HashMap<String, String>> MoreFristMap = new ArrayList<>();


            //按字段解析基本信息和更多信息
            for (int i = 0; i < basebean.getData().getSortData().size(); i++) {
                MyConsultInfoBean.DataBean.SortDataBean consultInfo = basebean.getData().getSortData().get(i);
                ILog.d("sortDataBean--" + consultInfo.getField());


                // The eight fields realName through address feed the basic-information list.
                if (consultInfo.getField().equals("realName")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getRealName());
                    fristMap.add(map);
                }

                if (consultInfo.getField().equals("ageScope")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getAgeScope());
                    fristMap.add(map);

                }

                if (consultInfo.getField().equals("emotion")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getEmotion());
                    fristMap.add(map);

                }

                if (consultInfo.getField().equals("edu")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getEdu());
                    fristMap.add(map);

                }

                if (consultInfo.getField().equals("incom")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getIncom());
                    fristMap.add(map);

                }

                if (consultInfo.getField().equals("emergencyUser")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getEmergencyUser());
                    fristMap.add(map);


                }
                if (consultInfo.getField().equals("emergencyMobile")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getEmergencyMobile());
                    fristMap.add(map);


                }
                if (consultInfo.getField().equals("address")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getAddress());
                    fristMap.add(map);


                }

                // The eight fields buyWay through counselorTime feed the more-information list.
                if (consultInfo.getField().equals("buyWay")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getBuyWay());
                    MoreFristMap.add(map);
                }

                if (consultInfo.getField().equals("loveExperience")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getLoveExperience());
                    MoreFristMap.add(map);
                }

                if (consultInfo.getField().equals("marriageExperience")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getMarriageExperience());
                    MoreFristMap.add(map);

                }

                if (consultInfo.getField().equals("familySituation")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getFamilySituation());
                    MoreFristMap.add(map);


                }
                if (consultInfo.getField().equals("emotionAffect")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getEmotionAffect());
                    MoreFristMap.add(map);
                }

                if (consultInfo.getField().equals("diagnosticExperience")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getDiagnosticExperience());
                    MoreFristMap.add(map);
                }

                if (consultInfo.getField().equals("coreObject")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getCoreObject());
                    MoreFristMap.add(map);
                }
                if (consultInfo.getField().equals("counselorTime")) {

                    HashMap<String, String> map = new HashMap<>();
                    map.put(consultInfo.getTitle(), anasowbean.getData().getCounselorTime());
                    MoreFristMap.add(map);
                }

            }

            // Tab 0 shows fristMap and tab 1 shows MoreFristMap, matching the fragment order built
            // in initpage.
            consultInfoFragment.setAdapterData(fristMap);
            consultMoreInfoFragment.setAdapterData(MoreFristMap);


        }

    }

    /*初始化viewpager*/
    private void initpage() {

        List<Fragment> mFragmentPair = new ArrayList<>();
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<item id>, and the
        // item id defaults to the position. After the activity is recreated, the FragmentManager
        // already holds these fragments and the adapter reuses them instead of calling getItem.
        // Looking them up keeps the fields pointing at the fragments on screen; otherwise new ones
        // are made.
        Fragment restoredInfo = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewpagerConsultMoreinfo.getId() + ":0");
        Fragment restoredMore = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewpagerConsultMoreinfo.getId() + ":1");
        consultInfoFragment = restoredInfo instanceof ConsultInfoFragment ? (ConsultInfoFragment) restoredInfo : new ConsultInfoFragment();
        consultMoreInfoFragment = restoredMore instanceof ConsultMoreInfoFragment ? (ConsultMoreInfoFragment) restoredMore : new ConsultMoreInfoFragment();
        mFragmentPair.add(consultInfoFragment);
        mFragmentPair.add(consultMoreInfoFragment);
        MyFragmentPagerAdapter mFragmentadapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentPair);
        viewpagerConsultMoreinfo.setAdapter(mFragmentadapter);

        // 添加两个标签
        tablayoutConsultMoreinfo.addTab(tablayoutConsultMoreinfo.newTab());
        tablayoutConsultMoreinfo.addTab(tablayoutConsultMoreinfo.newTab());
        // 关联tabLayout viewpager
        tablayoutConsultMoreinfo.setupWithViewPager(viewpagerConsultMoreinfo);
        // 设置自定义view
        tablayoutConsultMoreinfo.getTabAt(0).setCustomView(getTextView("基本信息", 0));
        tablayoutConsultMoreinfo.getTabAt(1).setCustomView(getTextView("更多信息", 1));

        tablayoutConsultMoreinfo.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast holds because every tab's custom view comes from getTextView. The
                // selected style is pink at 17sp and the unselected style grey at 14sp, the same
                // pair getTextView uses.
                TextView customView = (TextView) tab.getCustomView();
                customView.setTextColor(getResources().getColor(R.color.pink0));
                customView.setTextSize(17);
                if (tab.getPosition() == 0) {
                    // Position 0 is the basic tab and any other position the more tab; the visitor
                    // id is sent as text.
                    submit("more_news_basic_data", "visitor_id", userId + "");
                } else {
                    submit("more_news", "visitor_id", userId + "");
                }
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


        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not tear
        // down the other fragment.
        viewpagerConsultMoreinfo.setOffscreenPageLimit(2);
        viewpagerConsultMoreinfo.setCurrentItem(0);
    }

    /**
     * Builds a click event for this page carrying one key/value parameter and hands it to
     * BBAnalytics.
     */
    private void submit(String element, String key, String value) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .addParameter(key, value)
                .page(getPage()).create());
    }

    /**
     * Builds a centered tab label; position 0 gets the selected style and any other position the
     * unselected one, mirroring the tab listener.
     */
    private TextView getTextView(String title, int position) {
        TextView textView = new TextView(getContext());
        if (position == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(17);
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey0));
            textView.setTextSize(14);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        return textView;
    }

    /**
     * Serves pages straight from the given list: page n is the nth fragment, and the count is the
     * list size.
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
}
