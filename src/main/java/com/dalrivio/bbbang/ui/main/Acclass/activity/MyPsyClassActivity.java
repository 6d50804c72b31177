/*
 * Shows the course catalog for the class id held in SPManager as a tab strip over a pager of
 * MyPsyCLassFragment pages, plus a bar for resuming the last-studied course. At creation it asks
 * MyPsyClassPresenter for the catalog and for a newly updated course, and on every resume it asks
 * for the last-studied course. The matching MyPsyClassView overrides handle those results. They
 * build the tabs and pages, show a guide dialog while the saved guide flag is 0, show a new-course
 * dialog limited by a stored timestamp, and fill the resume bar. The ids stored from that bar feed
 * the continue click, which logs an analytics event and then opens MyPsyCourseDetailActivity.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassHasUpBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLastStudyBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassHelpBean;
import com.dalrivio.bbbang.ui.main.Acclass.fragment.MyPsyCLassFragment;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyClassPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyClassView;
import com.dalrivio.bbbang.utils.MagicIndicatorUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.PsyClassHelpDialog;
import com.dalrivio.bbbang.utils.dialog.PsyClassNoUpdateDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPsyClassActivity extends BaseActivity<MyPsyClassView, MyPsyClassPresenter> implements MyPsyClassView {

    @BindView(R.id.psy_class_magic)
    MagicIndicator psyClassMagic;
    @BindView(R.id.psy_class_viewpager)
    ViewPager psyClassViewpager;

    @BindView(R.id.psy_courseclass_empty_line)
    LinearLayout psyClassEmpty;

    @BindView(R.id.psy_class_search)
    RelativeLayout psyClassSearch;

    @BindView(R.id.class_title)
    TextView lastStudytitle;
    @BindView(R.id.class_name)
    TextView lastStudyname;
    @BindView(R.id.class_goon_relate)
    RelativeLayout goonplay;
    @BindView(R.id.psy_class_top_last)
    ConstraintLayout psyClassTopLast;
    ConstraintLayout headView;

    /**
     * One page per catalog entry, built in initMagicIndicator; it is null until the catalog
     * arrives, which onResume checks before iterating.
     */
    private List<Fragment> fragments;


    /**
     * Ids of the last-studied course, filled by getLastStudyCourse and used by the continue click;
     * both stay 0 until a result with a course name arrives.
     */
    private int lastStudyCoursePackageId;
    private int lastCourseId;
    /**
     * Created on first use and reused for every later new-course dialog.
     */
    private PsyClassNoUpdateDialog updateDialog;
    /**
     * Set by onStop and never cleared here, so after the first stop every later resume also
     * resumes the pages.
     */
    private boolean isStop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the inherited flag is already false while the base
        // class's onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("课程", R.layout.activity_my_class);
        // Binding must follow setContentWithTitle, since the @BindView ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        headView = findViewById(R.id.psy_class_heardview);
        init();
    }


    /**
     * Starts this screen from any Context and passes the caller's source tag as the "source"
     * extra.
     */
    public static void lunch(Context context,String source) {
        Intent intent = new Intent(context, MyPsyClassActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }


    private void init() {
        // The resume bar stays hidden until getLastStudyCourse receives a course name.
        psyClassTopLast.setVisibility(View.GONE);
        mPresenter = new MyPsyClassPresenter(this, getContext());
        mPresenter.getClassCatalog(SPManager.getClassId());
        mPresenter.getNewCourse(SPManager.getClassId());

    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    protected void onResume() {
        // Requested on every resume, before super.onResume, so the bar follows the latest study
        // progress; mPresenter is already set because init runs in onCreate.
        mPresenter.getLastStudyCourse(SPManager.getClassId());
        super.onResume();
        if (isStop) {
            // The cast holds because initMagicIndicator fills the list only with
            // MyPsyCLassFragment instances.
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    ((MyPsyCLassFragment) fragments.get(i)).onResume();
                }
            }
        }

        // After 500 ms, shows the inherited mini player if the inherited control holds a mini
        // audio item.
        new Handler().postDelayed(() -> {
            if (control != null && control.getMiniAudioBean() != null) {
                miniPlayer.isShow(true);
            }
        }, 500);
    }

    /**
     * Builds titles and pages in step, so title i matches page i; a catalog of three entries gives
     * three titles and three fragments with indexes 0, 1 and 2.
     */
    private void initMagicIndicator(MyPsyCatalogBean bean) {
        List<String> list = new ArrayList<>();
        fragments = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            list.add(bean.getData().get(i).getCatalogName());
            fragments.add(new MyPsyCLassFragment(bean.getData().get(i).getItemCatalogList(), i));
        }

        psyClassMagic.setVisibility(View.VISIBLE);
        psyClassEmpty.setVisibility(View.GONE);
        psyClassViewpager.setVisibility(View.VISIBLE);

        // Attaches the titles to the indicator and links it to the pager.
        MagicIndicatorUtils.setMagicIndicator(getContext(), list, psyClassMagic, psyClassViewpager, 23, 18, getPage());
    }

    /**
     * Must run after initMagicIndicator, which creates the fragment list used here.
     */
    private void initFragment() {
        psyClassViewpager.setAdapter(new PsyViewPagerAdapter(getSupportFragmentManager(), fragments));
        // An offscreen limit equal to the page count keeps every page alive while the user
        // switches tabs; with four pages the limit is 4.
        psyClassViewpager.setOffscreenPageLimit(fragments.size());
        psyClassViewpager.setCurrentItem(0);

    }


    /**
     * Serves fragments from the given list by position; it holds the list passed in, not a copy.
     */
    class PsyViewPagerAdapter extends FragmentPagerAdapter {


        List<Fragment> fragments;

        public PsyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }



    /**
     * Converts density-independent pixels to pixels using the screen density; for example, 100 dp
     * at density 3.0 gives 300 px.
     */
    public float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    public void getClassCatalog(MyPsyCatalogBean bean) {
        // A missing or empty catalog leaves the views as they are and builds no pages.
        if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {

        } else {
            //标签 + 页面
            initMagicIndicator(bean);
            initFragment();
            // While the saved guide flag is 0, shows the help dialog 300 ms later, after the pages
            // have been set up.
            if (SPManager.getPsyGuide() == 0) {
                new Handler().postDelayed(() -> {
                    // The saved help JSON is parsed into a PsyClassHelpBean, and the dialog
                    // appears only if that yields a bean whose courseId is above 0.
                    PsyClassHelpBean helpBean = new Gson().fromJson(SPManager.getClassHelp(), PsyClassHelpBean.class);
                    if (helpBean != null && helpBean.courseId > 0){
                        PsyClassHelpDialog dialog = new PsyClassHelpDialog(getContext());
                        dialog.show();
                        // When the resume bar is hidden, the dialog's clickable area gets
                        // full-size params with a 100 dp top margin.
                        if (psyClassTopLast.getVisibility() == View.GONE) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            params.topMargin = (int) dp2px(100f);
                            dialog.getClassHelpRelate().setLayoutParams(params);
                        }
                        dialog.setData(helpBean);
                        // Touches outside do not close the dialog; tapping its container cancels
                        // it and opens the guided course.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getClassHelpRelate().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                MyPsyCourseDetailActivity.lunch(getContext(), getPage(), helpBean.packageId, helpBean.courseId);
                            }
                        });
                    }
                }, 300);
            }


        }
    }

    @Override
    public void getNewCourse(MyPsyClassHasUpBean bean) {
        // Ignored unless the result carries a course id above 0.
        if (bean == null || bean.getData() == null || bean.getData().getCourseId() <= 0) {

        } else {
            // A saved time of 0 means there is no earlier record, so the dialog shows at once and
            // the current time is stored.
            if (SPManager.getUpdataTime() == 0) {
                showUpdataDialog(bean);
                SPManager.saveUpdataTime(TimeUtils.getcurrenttimestamp());
            } else {
                // Otherwise the dialog shows only when getBetweenNowDays reports a positive gap
                // since the saved time. The time is refreshed either way, so each check measures
                // from the previous report, not from the last time the dialog was shown.
                if (TimeUtils.getBetweenNowDays(SPManager.getUpdataTime(), TimeUtils.getcurrenttimestamp()) > 0) {
                    showUpdataDialog(bean);
                }
                SPManager.saveUpdataTime(TimeUtils.getcurrenttimestamp());
            }
        }
    }

    private void showUpdataDialog(MyPsyClassHasUpBean bean) {
        if (updateDialog == null) {
            updateDialog = new PsyClassNoUpdateDialog(getContext());
        }
        // The icon, text and button listener are set on every call, so the reused dialog always
        // points at the latest bean.
        updateDialog.show();
        updateDialog.getPsyIcon().setImageResource(R.mipmap.psy_class_updata_icon);
        updateDialog.getPsyContent().setText("有新的课程更新，记得去学习哦~");
        updateDialog.getPsyClassCancel().setOnClickListener(view -> {
            updateDialog.cancel();
            MyPsyCourseDetailActivity.lunch(getContext(), getPage(), bean.getData().getCoursePackageId(), bean.getData().getCourseId());
        });
    }

    @Override
    public void getLastStudyCourse(MyPsyLastStudyBean bean) {
        // A missing course name leaves the bar and the stored ids unchanged.
        if (bean == null || bean.getData() == null || TextUtils.isEmpty(bean.getData().getCourseName())) {

        } else {
            psyClassTopLast.setVisibility(View.VISIBLE);
            lastStudytitle.setText(bean.getData().getCatalogName());
            lastStudyname.setText(bean.getData().getCourseName());
            // Stored for the continue click.
            lastStudyCoursePackageId = bean.getData().getCoursePackageId();
            lastCourseId = bean.getData().getCourseId();
        }
    }

    /**
     * Logs a click event for the continue button with both ids as strings, tagged with this page's
     * name.
     */
    private void submit(String lastCourseId, String coursePackageId) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element("psy_course_list_jxlearn")
                .page(getPage())
                .addParameter("course_id", lastCourseId)
                .addParameter("pkgid", coursePackageId)
                .create());
    }


    @OnClick({R.id.psy_class_search, R.id.class_goon_relate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.class_goon_relate:
                // Logs the event first, then opens the detail screen with the stored ids.
                submit("" + lastCourseId, "" + lastStudyCoursePackageId);
                MyPsyCourseDetailActivity.lunch(getContext(), getPage(), lastStudyCoursePackageId, lastCourseId);
                break;
            case R.id.psy_class_search:
                MyPsySearchActivity.lunch(getContext(), getPage());
                break;
        }
    }

    /**
     * Fixed page name sent with analytics and passed to every screen launched from here.
     */
    @Override
    public String getPage() {
        return "psy_course_list";
    }
}
