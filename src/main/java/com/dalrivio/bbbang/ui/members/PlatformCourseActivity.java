/*
 * Lets the user browse platform courses by tab, search them, pick courses and course packages, and
 * forward the picks to the current room. onCreate asks MainHomePresenter for the home tabs. The
 * getTopTabs callback turns the labels into tab entries, builds the indicator and then creates one
 * PlatformCourseFragment per tab. Search results and the send button both act on the fragment at
 * the pager's current position through its menberReadAdapter, so both depend on listfragments
 * having been built first. A send posts the selected package and course ids and closes the screen
 * on success.
 */
package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.SearchContentBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.main.MainCheckInBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabTypeBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.presenter.MainHomePresenter;
import com.dalrivio.bbbang.ui.main.view.MainHomeView;
import com.dalrivio.bbbang.ui.members.bean.VipCourseMustListBean;
import com.dalrivio.bbbang.ui.members.fragment.PlatformCourseFragment;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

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

public class PlatformCourseActivity extends BaseActivity<MainHomeView, MainHomePresenter> implements MainHomeView {
    @BindView(R.id.platform_course_back)
    ImageView platformCourseBack;

    @BindView(R.id.forward_course_edit)
    EditText forwardCourseEdit;

    @BindView(R.id.platform_course_send)
    TextView platformCourseSend;

    @BindView(R.id.platform_magic)
    MagicIndicator platformMagic;

    @BindView(R.id.platform_pager)
    ViewPager platformPager;

    /**
     * Fragments in tab order, index-aligned with the pager pages and the indicator titles; null
     * until getTopTabs has run.
     */
    private ArrayList<Fragment> listfragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.platform_course_activity);
        ButterKnife.bind(this);

        mPresenter = new MainHomePresenter(this, this);

        // The response arrives through getTopTabs, which builds both the indicator and the pages.
        mPresenter.getMainHomeTab();

        initEdit();
    }

    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, PlatformCourseActivity.class);
        intent.putExtra("source", from);      //上个页面来源
        context.startActivity(intent);
    }

    private void initEdit() {
        forwardCourseEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning true consumes it, while
                // other actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String forwardCourseEditInput = forwardCourseEdit.getText().toString();
                    // Whitespace-only input counts as empty and shows a toast instead of
                    // searching; otherwise the trimmed text is the keyword, e.g. "  math "
                    // searches for "math".
                    if (!TextUtils.isEmpty(forwardCourseEditInput.trim())) {
                        searchCourse(forwardCourseEditInput.trim());
                    } else {
                        IToast.show("搜索内容不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
        forwardCourseEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void searchCourse(String keyStr) {
        UserInfoSubscribe.coursesearch(keyStr, new OnSuccessAndFaultListener<SearchBean>() {
            @Override
            public void onSuccess(SearchBean result) {
                // A null response or missing data is ignored without notice, and the current list
                // stays as it is.
                if (result != null && result.getData() != null) {
                    getSearchlist(result.getData());
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // A failure only shows the server's message and leaves the list unchanged.
                IToast.show(errorMsg);
            }
        });
    }

    private void getSearchlist(SearchBean.DataBean dataBean) {
        List<VipCourseMustListBean.DataBean> list = new ArrayList<>();

        // Results go only into the tab that is showing. This cast relies on every page being a
        // PlatformCourseFragment, which is how initFragment creates them.
        PlatformCourseFragment currentTabFragment = (PlatformCourseFragment) listfragments.get(platformPager.getCurrentItem());

        // Course results set courseId and package results set coursePackageId, so each item
        // carries only one of the two ids. Courses come first, e.g. 2 courses and 1 package give
        // three items with the package last.
        if (dataBean.getCourse() != null && dataBean.getCourse().size() > 0) {
            List<SearchContentBean> courseList = dataBean.getCourse();
            for (int i = 0; i < courseList.size(); i++) {
                VipCourseMustListBean.DataBean bean = new VipCourseMustListBean.DataBean();
                bean.setCourseId(courseList.get(i).getId());
                bean.setCover(courseList.get(i).getCover());
                bean.setTitle(courseList.get(i).getTitle());
                list.add(bean);
            }
        }

        if (dataBean.getPackageX() != null && dataBean.getPackageX().size() > 0) {
            List<SearchContentBean> packageXList = dataBean.getPackageX();
            for (int i = 0; i < packageXList.size(); i++) {
                VipCourseMustListBean.DataBean bean = new VipCourseMustListBean.DataBean();
                bean.setCoursePackageId(packageXList.get(i).getId());
                bean.setCover(packageXList.get(i).getCover());
                bean.setTitle(packageXList.get(i).getTitle());
                list.add(bean);
            }
        }


        // Called even when both result lists are empty; in that case an empty list is passed to
        // the current tab.
        currentTabFragment.menberReadAdapter.setData(list);
    }

    private void initFragment(List<MainHomeTabTypeBean> tabsbean) {
        listfragments = new ArrayList<>();

        for (int i = 0; i < tabsbean.size(); i++) {
            // navContent must parse as an integer, and a non-numeric value throws
            // NumberFormatException here. The All tab passes 0.
            PlatformCourseFragment tabFragment = new PlatformCourseFragment(Integer.parseInt(tabsbean.get(i).navContent));
            listfragments.add(tabFragment);
        }

        MessageViewPagerAdapter viewPagerAdapter = new MessageViewPagerAdapter(getSupportFragmentManager(), listfragments);
        platformPager.setAdapter(viewPagerAdapter);
        // The limit equals the tab count, so the pager keeps every page alive instead of
        // destroying distant ones.
        platformPager.setOffscreenPageLimit(listfragments.size());
        platformPager.setCurrentItem(0); // 默认展示第一页
    }

    /*
   * 顶部tab
   * */
    private void initMagicIndicator(List<MainHomeTabTypeBean> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        // Scrolls the selected title toward 65% of the bar's width when the title strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // A fresh tab layout is inflated for each title, so each title view owns its own
                // TextView.
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_consult_tab_item, null);

                final TextView tabname = view.findViewById(R.id.consult_tab_tv);

                tabname.setText(titles.get(index).name);

                commonPagerTitleView.setContentView(view);

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title only notifies the indicator; the indicator then calls
                        // onSelected, which moves the pager.
                        platformMagic.onPageSelected(index);
                    }
                });

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected look is 17sp, dark colour and fake bold. Setting the pager item
                        // here keeps the pager in step when the selection starts from the
                        // indicator.
                        tabname.setTextSize(17);
                        tabname.setText(titles.get(index).name);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.color323232));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//普通字体
                        tabname.getPaint().setFakeBoldText(true); //加粗
                        platformPager.setCurrentItem(index);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Reverts to the unselected look: 14sp, grey and not bold.
                        tabname.setTextSize(14);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//普通字体
                        tabname.getPaint().setFakeBoldText(false); //取消加粗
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

        platformMagic.setNavigator(commonNavigator);

        // Forwards pager scrolls and page changes to the indicator, so swiping the pager also
        // moves the highlight.
        ViewPagerHelper.bind(platformMagic, platformPager);
    }

    @Override
    public void getTopTabs(MainHomeTabBean mainHomeTabBean) {

        List<MainHomeTabTypeBean> tabsbean = new ArrayList<>();

        // With no labels, tabsbean stays empty and no tabs or pages are created, not even All.
        if (mainHomeTabBean.getData().getLayoutContent().getLabel() != null && mainHomeTabBean.getData().getLayoutContent().getLabel().size() > 0) {
            // When labels exist, an All tab with navContent "0" is placed first.
            MainHomeTabTypeBean followbean = new MainHomeTabTypeBean();

            followbean.id = 0;
            followbean.name = "全部";
            followbean.navContent = "0";
            tabsbean.add(followbean);

            for (int i = 0; i < mainHomeTabBean.getData().getLayoutContent().getLabel().size(); i++) {
                // Only labels with navType 1 become tabs; e.g. labels with navType 1, 2 and 1 give
                // All plus two tabs.
                if (mainHomeTabBean.getData().getLayoutContent().getLabel().get(i).getNavType() == 1) {
                    MainHomeTabTypeBean bean = new MainHomeTabTypeBean();
                    bean.id = mainHomeTabBean.getData().getLayoutContent().getLabel().get(i).getId();
                    bean.name = mainHomeTabBean.getData().getLayoutContent().getLabel().get(i).getName();
                    bean.navContent = mainHomeTabBean.getData().getLayoutContent().getLabel().get(i).getNavContent();
                    tabsbean.add(bean);
                }
            }
        }

        // Both the indicator and the pages read the same list, so title index i matches fragment
        // index i.
        initMagicIndicator(tabsbean);

        initFragment(tabsbean);
    }

    /**
     * Serves the activity's fragment list by position, using the same list instance that was
     * passed in.
     */
    class MessageViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> listfragments;

        public MessageViewPagerAdapter(FragmentManager m, List<Fragment> listfragments) {
            super(m);
            this.listfragments = listfragments;
        }

        @Override
        public Fragment getItem(int position) {
            return listfragments.get(position);
        }

        @Override
        public int getCount() {
            return listfragments.size();
        }
    }

    @Override
    public void userSigninSuccess(MainCheckInBean result) {
    }

    @Override
    public void userSigninFluat(String errorMsg) {
    }

    /**
     * 转发课程
     *
     * @param cpk 课程包
     * @param c   课程
     */
    private void forwardCourse(List<Integer> cpkIds, List<Integer> courseIds) {
        // The room id comes from SPManager; package ids are passed second and course ids third.
        ConsultSubscribe.forwardCourse(SPManager.getRoomid(), cpkIds, courseIds, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // The screen closes only on success; on failure it stays open with the server's
                // message, so the user can try again.
                IToast.show("课程转发成功");
                finish();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    @Override
    public String getPage() {
        return "member_must_see";
    }

    @OnClick({R.id.platform_course_back, R.id.platform_course_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.platform_course_back:
                finish();
                break;
            case R.id.platform_course_send://发送
                // Stops a send before the tabs have loaded, or when the tab list came back empty.
                if (listfragments == null || listfragments.isEmpty()) {
                    IToast.show(getContext(), getContext(), "暂未选择课程");
                    return;
                }
                // Only selections in the currently shown tab are sent, and picks made in other
                // tabs are ignored.
                PlatformCourseFragment currentTabFragment = (PlatformCourseFragment) listfragments.get(platformPager.getCurrentItem());

                List<Integer> selelctCourse = currentTabFragment.menberReadAdapter.getSelelctCourse();

                List<Integer> selelctCpk = currentTabFragment.menberReadAdapter.getSelelctCpk();

                ILog.d("PlatformCourseActivitycourse" + new Gson().toJson(selelctCourse));
                ILog.d("PlatformCourseActivitycpkg" + new Gson().toJson(selelctCpk));

                // The send goes ahead if either list has an entry, e.g. one package and no
                // courses.
                if (selelctCpk.size() == 0 && selelctCourse.size() == 0) {
                    IToast.show(getContext(), getContext(), "暂未选择课程");
                    return;
                }

                // Packages are passed first and courses second, matching forwardCourse(cpkIds, courseIds).
                forwardCourse(selelctCpk, selelctCourse);
                break;
        }
    }
}
