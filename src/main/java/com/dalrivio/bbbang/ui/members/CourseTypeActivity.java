/*
 * Shows a course catalogue screen with a list of categories, a course list and up to four section
 * chips above the course list. onCreate picks one of two presenter loads depending on whether a
 * "source" extra is present. The presenter answers through getLable or getTopTabs, which build the
 * category entries, attach both RecyclerViews and request the courses for lableId. getCourseList
 * fills the course adapter and then requests live courses for the same label, and both steps
 * refresh the chips through getTitleList. Scrolling the course list highlights the matching chip,
 * tapping a chip smooth-scrolls to its section, and selectIndex remembers which chip is
 * highlighted.
 */
package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.LabelInfoBean;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabBean;
import com.dalrivio.bbbang.bean.main.MainHomeTabTypeBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.members.adapter.CourseTypeItemAdapter;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeLiveBean;
import com.dalrivio.bbbang.ui.members.bean.CourseTypePositionBean;
import com.dalrivio.bbbang.ui.members.bean.VipCourseMustListBean;
import com.dalrivio.bbbang.ui.members.fragment.CourseTypeAdapter;
import com.dalrivio.bbbang.ui.members.presenter.CourseTypePresenter;
import com.dalrivio.bbbang.ui.members.view.CourseTypeView;
import com.dalrivio.bbbang.utils.Lazy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CourseTypeView so the presenter created in onCreate can push each result back through
 * getLable, getTopTabs, getCourseList and getLiveCourse.
 */
public class CourseTypeActivity extends BaseActivity<CourseTypeView, CourseTypePresenter> implements CourseTypeView {

    @BindView(R.id.course_back_img)
    ImageView courseBackImg;
    @BindView(R.id.course_search_img)
    ImageView courseSearchImg;
    @BindView(R.id.course_type_title1)
    TextView courseTypeTitle1;
    @BindView(R.id.course_type_title2)
    TextView courseTypeTitle2;
    @BindView(R.id.course_type_title3)
    TextView courseTypeTitle3;
    @BindView(R.id.course_type_title4)
    TextView courseTypeTitle4;
    @BindView(R.id.course_type_empty)
    TextView courseTypeEmpty;
    @BindView(R.id.course_type_magic)
    RecyclerView courseTypeMagic;
    @BindView(R.id.course_type_pager)
    RecyclerView courseTypePager;
    @BindView(R.id.open_vip_tv)
    ImageView openVipTv;
    /**
     * Stays null until category data arrives, which is why onClick and scrrowLastIndex check it;
     * the scroll listener is installed only after it is assigned.
     */
    private CourseTypeItemAdapter courseTypeItemAdapter;
    /**
     * Layout manager of the course list, used both to read the last visible position and to run
     * smooth scrolls; null before the categories load, so startScrrow checks it.
     */
    private LinearLayoutManager courseTypeListManager;
    /**
     * Falls back to 0 when the extra is missing; with no category matching 0, selectPosition keeps
     * its default and the first, synthetic entry stays selected.
     */
    private int lableId;
    /**
     * Index 0 to 3 of the highlighted chip; only the clickTitle methods write it and
     * scrrowLastIndex reads it.
     */
    private int selectIndex;
    private String sourcePage;
    /**
     * Position in the category list to pre-select, counting the synthetic first entry; it is never
     * reset, so a later response without a match keeps the earlier value.
     */
    private int selectPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_course_type);
        ButterKnife.bind(this);
        lableId = getIntent().getIntExtra("lableId", 0);
        sourcePage = getIntent().getStringExtra("source");
        mPresenter = new CourseTypePresenter(this);
        // A non-empty source selects the label path and hides chips 3 and 4 up front; getTitleList
        // can show them again if the adapter later reports three or four titles.
        if (!TextUtils.isEmpty(sourcePage)) {
            mPresenter.getLable();
            courseTypeTitle4.setVisibility(View.GONE);
            courseTypeTitle3.setVisibility(View.GONE);
        } else {
            mPresenter.getMainHomeTab();
        }
    }

    /**
     * The page argument is stored as "source", so passing null or an empty string sends the screen
     * down the home-tab path instead of the label path.
     */
    public static void lunch(Context context, String page, int lableId) {
        Intent intent = new Intent(context, CourseTypeActivity.class);
        intent.putExtra("source", page);
        intent.putExtra("lableId", lableId);
        context.startActivity(intent);
    }

    @Override
    public void getLable(NewUserLablesBean newUserLables) {
        // Any null level or an empty role list ends the call silently, leaving both lists without
        // adapters and the page blank.
        if (newUserLables == null || newUserLables.getData() == null || newUserLables.getData().getMajorRoles() == null || newUserLables.getData().getMajorRoles().size() <= 0) {
            return;
        }
        List<NewUserLablesBean.DataBean.MajorRolesBean> majorRoles = newUserLables.getData().getMajorRoles();
        // Entry 0 is always the synthetic "全部" item with id 0, so role i lands at position i + 1.
        // Example: role ids [5, 8, 12] with lableId 8 give [全部, 5, 8, 12] and selectPosition 2.
        List<MainHomeTabTypeBean> beanList = new ArrayList<>();
        // 先创建全部
        MainHomeTabTypeBean mainHomeTabTypeBean1 = new MainHomeTabTypeBean();
        mainHomeTabTypeBean1.id = 0;
        mainHomeTabTypeBean1.name = "全部";
        mainHomeTabTypeBean1.navContent = "0";
        beanList.add(mainHomeTabTypeBean1);
        for (int i = 0; i < majorRoles.size(); i++) {
            MainHomeTabTypeBean mainHomeTabTypeBean = new MainHomeTabTypeBean();
            mainHomeTabTypeBean.id = majorRoles.get(i).getId();
            mainHomeTabTypeBean.name = majorRoles.get(i).getName();
            mainHomeTabTypeBean.navContent = majorRoles.get(i).getId() + "";
            beanList.add(mainHomeTabTypeBean);
            // If several roles share lableId, the last one wins.
            if (majorRoles.get(i).getId() == lableId) {
                selectPosition = i + 1;
            }
        }

        if (beanList.size() > 0) {
            courseTypeMagic.setLayoutManager(new LinearLayoutManager(getContext()));
            CourseTypeAdapter courseTypeAdapter = new CourseTypeAdapter();
            courseTypeMagic.setAdapter(courseTypeAdapter);
            courseTypeAdapter.setBeanList(beanList, selectPosition, sourcePage);
            // Both adapters and the scroll listener are attached before the presenter request, so
            // the callback always finds courseTypeItemAdapter and courseTypeListManager set.
            courseTypeListManager = new LinearLayoutManager(getContext());
            courseTypePager.setLayoutManager(courseTypeListManager);
            courseTypeItemAdapter = new CourseTypeItemAdapter(getContext());
            courseTypePager.setAdapter(courseTypeItemAdapter);
            initScrrowListen();
            // The first load uses lableId directly; later loads use the id of the entry the user
            // taps, each with a loading dialog shown first.
            mPresenter.getVipCourseMajorList(getContext(), lableId);
            courseTypeAdapter.setOnCourseTypeClickListen(new CourseTypeAdapter.OnCourseTypeClickListen() {
                @Override
                public void onCourseTypeClickListen(int typeId) {
                    Lazy.showLoadingDialog(getContext());
                    // 切换
                    mPresenter.getVipCourseMajorList(getContext(), typeId);
                }
            });
        }
    }

    @Override
    public void getTopTabs(MainHomeTabBean bean) {
        // Same null-and-empty guard as getLable, applied to the label list inside the layout
        // content.
        if (bean == null || bean.getData() == null || bean.getData().getLayoutContent() == null || bean.getData().getLayoutContent().getLabel() == null || bean.getData().getLayoutContent().getLabel().size() <= 0) {
            return;
        }
        List<MainHomeTabTypeBean> beanList = new ArrayList<>();
        // 先创建推荐
        MainHomeTabTypeBean mainHomeTabTypeBean1 = new MainHomeTabTypeBean();
        mainHomeTabTypeBean1.id = 0;
        mainHomeTabTypeBean1.name = "推荐";
        mainHomeTabTypeBean1.navContent = "0";
        beanList.add(mainHomeTabTypeBean1);
        // Only labels with navType 1 become entries, so positions in beanList can differ from
        // positions in the source list.
        for (int i = 0; i < bean.getData().getLayoutContent().getLabel().size(); i++) {
            if (bean.getData().getLayoutContent().getLabel().get(i).getNavType() == 1) {
                MainHomeTabTypeBean mainHomeTabTypeBean = new MainHomeTabTypeBean();
                mainHomeTabTypeBean.id = bean.getData().getLayoutContent().getLabel().get(i).getId();
                mainHomeTabTypeBean.name = bean.getData().getLayoutContent().getLabel().get(i).getName();
                mainHomeTabTypeBean.navContent = bean.getData().getLayoutContent().getLabel().get(i).getNavContent();
                beanList.add(mainHomeTabTypeBean);
                // navContent must parse as an integer, or Integer.parseInt throws
                // NumberFormatException. Example: labels [navType 2, navType 1 "7", navType 1 "9"]
                // with lableId 9 give [推荐, 7, 9] and selectPosition 2, not 3.
                if (Integer.parseInt(bean.getData().getLayoutContent().getLabel().get(i).getNavContent()) == lableId) {
                    // 位置按实际加入的标签计算
                    selectPosition = beanList.size() - 1;
                }
            }
        }

        if (beanList.size() > 0) {
            courseTypeMagic.setLayoutManager(new LinearLayoutManager(getContext()));
            CourseTypeAdapter courseTypeAdapter = new CourseTypeAdapter();
            courseTypeMagic.setAdapter(courseTypeAdapter);
            courseTypeAdapter.setBeanList(beanList, selectPosition, sourcePage);
            courseTypeListManager = new LinearLayoutManager(getContext());
            courseTypePager.setLayoutManager(courseTypeListManager);
            courseTypeItemAdapter = new CourseTypeItemAdapter(getContext());
            courseTypePager.setAdapter(courseTypeItemAdapter);
            initScrrowListen();
            // This path loads through getVipCourseList, while the label path uses
            // getVipCourseMajorList.
            mPresenter.getVipCourseList(getContext(), lableId);
            courseTypeAdapter.setOnCourseTypeClickListen(new CourseTypeAdapter.OnCourseTypeClickListen() {
                @Override
                public void onCourseTypeClickListen(int typeId) {
                    Lazy.showLoadingDialog(getContext());
                    // 切换
                    mPresenter.getVipCourseList(getContext(), typeId);
                }
            });
        }
    }

    @Override
    public void getCourseList(LabelInfoBean labelInfoBean, int labelId) {
        // A null bean or null data swaps the list for the empty view; the chips keep whatever they
        // showed before.
        if (labelInfoBean == null || labelInfoBean.getData() == null) {
            courseTypePager.setVisibility(View.GONE);
            courseTypeEmpty.setVisibility(View.VISIBLE);
        } else {
            courseTypePager.setVisibility(View.VISIBLE);
            courseTypeEmpty.setVisibility(View.GONE);

            // The adapter's title list may change with the new data, so the chips are rebuilt
            // right after it.
            courseTypeItemAdapter.upData(labelInfoBean);
            getTitleList();
            // 直播
            mPresenter.getLiveCourse(getContext(), labelId);
        }
    }

    @Override
    public void getLiveCourse(CourseTypeLiveBean liveCourse) {
        // A null or empty live result is ignored; otherwise the live items are added and the chips
        // are rebuilt, because the added items can change the adapter's titles.
        if (liveCourse != null && liveCourse.getData() != null && liveCourse.getData().size() != 0) {
            courseTypeItemAdapter.addLiveData(liveCourse.getData());
            getTitleList();
        }
    }

    /**
     * Scrolls back to the start of the section whose chip is highlighted. Index 0 has no case, and
     * each case checks the title count, so a selectIndex beyond the current sections does nothing.
     */
    public void scrrowLastIndex() {
        switch (selectIndex) {
            case 1:
                if (courseTypeItemAdapter != null && courseTypeItemAdapter.getTitleList().size() >= 2) {
                    startScrrow(courseTypeItemAdapter.getTitleList().get(1).index);
                }
                break;
            case 2:
                if (courseTypeItemAdapter != null && courseTypeItemAdapter.getTitleList().size() >= 3) {
                    startScrrow(courseTypeItemAdapter.getTitleList().get(2).index);
                }
                break;
            case 3:
                if (courseTypeItemAdapter != null && courseTypeItemAdapter.getTitleList().size() >= 4) {
                    startScrrow(courseTypeItemAdapter.getTitleList().get(3).index);
                }
                break;
        }
    }


    private void getTitleList() {
        // Maps the adapter's title count to chip visibility and text. Example: three titles show
        // chips 1 to 3 with those titles and hide chip 4. Counts of 0, 1 or more than 4 leave the
        // chips unchanged.
        switch (courseTypeItemAdapter.getTitleList().size()) {
            case 2:
                courseTypeTitle1.setVisibility(View.VISIBLE);
                courseTypeTitle2.setVisibility(View.VISIBLE);
                courseTypeTitle3.setVisibility(View.GONE);
                courseTypeTitle4.setVisibility(View.GONE);
                courseTypeTitle1.setText(courseTypeItemAdapter.getTitleList().get(0).title);
                courseTypeTitle2.setText(courseTypeItemAdapter.getTitleList().get(1).title);
                break;
            case 3:
                courseTypeTitle1.setVisibility(View.VISIBLE);
                courseTypeTitle2.setVisibility(View.VISIBLE);
                courseTypeTitle3.setVisibility(View.VISIBLE);
                courseTypeTitle4.setVisibility(View.GONE);
                courseTypeTitle1.setText(courseTypeItemAdapter.getTitleList().get(0).title);
                courseTypeTitle2.setText(courseTypeItemAdapter.getTitleList().get(1).title);
                courseTypeTitle3.setText(courseTypeItemAdapter.getTitleList().get(2).title);
                break;
            case 4:
                courseTypeTitle1.setVisibility(View.VISIBLE);
                courseTypeTitle2.setVisibility(View.VISIBLE);
                courseTypeTitle3.setVisibility(View.VISIBLE);
                courseTypeTitle4.setVisibility(View.VISIBLE);
                courseTypeTitle1.setText(courseTypeItemAdapter.getTitleList().get(0).title);
                courseTypeTitle2.setText(courseTypeItemAdapter.getTitleList().get(1).title);
                courseTypeTitle3.setText(courseTypeItemAdapter.getTitleList().get(2).title);
                courseTypeTitle4.setText(courseTypeItemAdapter.getTitleList().get(3).title);
                break;
        }
    }

    /**
     * 列表滚动时按可见位置切换选中的标题
     */
    private void initScrrowListen() {
        courseTypePager.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Highlights the highest section whose start index is at or below the last visible
                // position. Example: section starts [0, 6, 15] with last visible 10 fail 15 but
                // pass 6, so chip 2 is picked. Using the last visible item selects a section as
                // soon as its header appears at the bottom.
                switch (courseTypeItemAdapter.getTitleList().size()) {
                    // This runs on every scroll step, including scrolls started by a chip tap, so
                    // the highlight can end on a lower chip when the list cannot scroll the tapped
                    // section to the top.
                    case 1:
                        clickTitle1();
                        break;
                    case 2:
                        //第一第二之间
                        if (courseTypeListManager.findLastVisibleItemPosition() >= courseTypeItemAdapter.getTitleList().get(1).index) {
                            clickTitle2();
                        } else {
                            clickTitle1();
                        }
                        break;
                    case 3:
                        if (courseTypeListManager.findLastVisibleItemPosition() >= courseTypeItemAdapter.getTitleList().get(2).index) {
                            clickTitle3();
                        } else if (courseTypeListManager.findLastVisibleItemPosition() >= courseTypeItemAdapter.getTitleList().get(1).index) {
                            clickTitle2();
                        } else {
                            clickTitle1();
                        }
                        break;
                    case 4:
                        if (courseTypeListManager.findLastVisibleItemPosition() >= courseTypeItemAdapter.getTitleList().get(3).index) {
                            clickTitle4();
                        } else if (courseTypeListManager.findLastVisibleItemPosition() >= courseTypeItemAdapter.getTitleList().get(2).index) {
                            clickTitle3();
                        } else if (courseTypeListManager.findLastVisibleItemPosition() >= courseTypeItemAdapter.getTitleList().get(1).index) {
                            clickTitle2();
                        } else {
                            clickTitle1();
                        }
                        break;
                    // Zero titles or more than four fall back to chip 1.
                    default:
                        clickTitle1();
                        break;
                }
            }
        });
    }

    private void startScrrow(int index) {
        // A fresh scroller is built for each request, with the target position set before it is
        // handed to the layout manager.
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(getContext());
        topSmoothScroller.setTargetPosition(index);
        // Before the categories load there is no layout manager, and the scroll is skipped.
        if (courseTypeListManager != null) {
            courseTypeListManager.startSmoothScroll(topSmoothScroller);
        }
    }

    /**
     * 设置展示数据
     *
     * @param mTempList 原始数据
     * @param list      展示数据
     */
    private void setList(List<VipCourseMustListBean.DataBean> mTempList, List<VipCourseMustListBean.DataBean> list) {
        // Splits by coursePackageId: 0 goes to the first group and any other value to the second,
        // each keeping its input order. Example: [A pkg 0, B pkg 3, C pkg 0] append [大咖课 header,
        // A, C, 专题课 header, B].
        List<VipCourseMustListBean.DataBean> courseList = new ArrayList<>();
        List<VipCourseMustListBean.DataBean> majorList = new ArrayList<>();

        for (int i = 0; i < mTempList.size(); i++) {
            if (mTempList.get(i).getCoursePackageId() == 0) {
                courseList.add(mTempList.get(i));
            } else {
                majorList.add(mTempList.get(i));
            }
        }
        VipCourseMustListBean.DataBean courseTitleTempBean = new VipCourseMustListBean.DataBean();
        // Type 1 marks the synthetic header rows; both headers are added even when their group is
        // empty.
        courseTitleTempBean.setType(1);
        courseTitleTempBean.setTitle("大咖课");
        // The output list is appended to, not cleared, so the caller must pass an empty list to
        // avoid duplicates.
        list.add(courseTitleTempBean);
        list.addAll(courseList);
        VipCourseMustListBean.DataBean majorTitleTempBean = new VipCourseMustListBean.DataBean();
        majorTitleTempBean.setType(1);
        majorTitleTempBean.setTitle("专题课");
        list.add(majorTitleTempBean);
        list.addAll(majorList);
    }

    /**
     * Each clickTitle method draws its own chip with the pink stroke and text and resets the other
     * three to gray. It only restyles and records selectIndex; the caller decides whether to
     * scroll.
     */
    private void clickTitle1() {
        courseTypeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_stroke_pink));
        courseTypeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
        courseTypeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        courseTypeTitle3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle3.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        courseTypeTitle4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle4.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        // Chip 1 maps to selectIndex 0, which scrrowLastIndex treats as nothing to restore.
        selectIndex = 0;
    }

    private void clickTitle2() {
        courseTypeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_stroke_pink));
        courseTypeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
        courseTypeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        courseTypeTitle3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle3.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        courseTypeTitle4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle4.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        selectIndex = 1;
    }

    private void clickTitle3() {
        courseTypeTitle3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_stroke_pink));
        courseTypeTitle3.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
        courseTypeTitle4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle4.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        courseTypeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        courseTypeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        selectIndex = 2;
    }

    private void clickTitle4() {
        courseTypeTitle4.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_stroke_pink));
        courseTypeTitle4.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
        courseTypeTitle3.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle3.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        courseTypeTitle2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        courseTypeTitle1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner15_bg_gray));
        courseTypeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        selectIndex = 3;
    }

    /**
     * SNAP_TO_START puts the target item's start edge at the list's start edge, so a section
     * header lands at the top. The default scrolls only until the item is visible.
     */
    private class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * The back button closes the screen, the four chips highlight and scroll, the VIP image opens
     * the main screen and the search icon opens search.
     */
    @OnClick({R.id.course_back_img, R.id.course_search_img, R.id.open_vip_tv, R.id.course_type_title1, R.id.course_type_title2, R.id.course_type_title3, R.id.course_type_title4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.course_back_img:
                finish();
                break;
            case R.id.course_type_title1:
                // Chip 1 scrolls to position 0 rather than to the first title's index.
                clickTitle1();
                startScrrow(0);
                break;
            case R.id.course_type_title2:
                // The highlight changes even when the guard below fails because there are fewer
                // sections than the chip number.
                clickTitle2();
                if (courseTypeItemAdapter != null && courseTypeItemAdapter.getTitleList().size() >= 2) {
                    startScrrow(courseTypeItemAdapter.getTitleList().get(1).index);
                }
                break;
            case R.id.course_type_title3:
                clickTitle3();
                if (courseTypeItemAdapter != null && courseTypeItemAdapter.getTitleList().size() >= 3) {
                    startScrrow(courseTypeItemAdapter.getTitleList().get(2).index);
                }
                break;
            case R.id.course_type_title4:
                clickTitle4();
                if (courseTypeItemAdapter != null && courseTypeItemAdapter.getTitleList().size() >= 4) {
                    startScrrow(courseTypeItemAdapter.getTitleList().get(3).index);
                }
                break;
            case R.id.open_vip_tv:
                // Opens the main screen with this page key, then posts a GoMainEvent carrying 6 on
                // the default EventBus for its subscribers.
                MainActivity.launch("", getContext(), getPage());
                EventBus.getDefault().post(new GoMainEvent(6));
                break;
            case R.id.course_search_img:
                SearchActivity.launch(getContext(), null, getPage());
                break;
        }
    }

    @Override
    public String getPage() {
        return "course_type_activity";
    }
}
