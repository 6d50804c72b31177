/*
 * Shows a list of other courses by one teacher, grouped under section headings. lunch packs a
 * teacher name, a label, a course id and a package id into the Intent. onCreate inflates the
 * layout, binds the views and runs initPage, which builds the presenter and the adapter and then
 * asks the presenter for the list by id. The presenter answers through getRecmondList or
 * getRecmondListFild, and both of these then request the label data using the label extra. Rows
 * are held as two parallel lists, one of row kinds and one of row data, and both lists are handed
 * to the adapter by reference.
 */
package com.dalrivio.bbbang.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.BigBossBean;
import com.dalrivio.bbbang.bean.CampPackageBean;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.CourseRecommendBean;
import com.dalrivio.bbbang.ui.course.presenter.CourseRecmondPresenter;
import com.dalrivio.bbbang.ui.course.view.CourseRecmondView;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeBean;

import java.util.ArrayList;
import java.util.List;

public class CourseRecmondActivity extends BaseActivity<CourseRecmondView, CourseRecmondPresenter> implements CourseRecmondView {

    @BindView(R.id.course_recmond_recyc)
    RecyclerView courseRecmondRecyc;
    @BindView(R.id.course_recmond_course)
    TextView Name;
    private CourseRecmondAdapter courseRecmondAdapter;
    private int coursePkgId;
    /**
     * Row kinds with the same values as the adapter's TITLE, SUBJECT and RECMOND constants, which
     * its getItemViewType and onCreateViewHolder switch on.
     */
    private static final int TITLE = 0;
    public static final int SUBJECT = 1;
    public static final int RECMOND = 2;
    /**
     * Parallel to itemData, so entry i of each list describes row i. The adapter's item count
     * comes from this list's size, so both lists must grow together.
     */
    List<Integer> listType = new ArrayList<>();
    List<CourseTypeBean> itemData = new ArrayList<>();
    @BindView(R.id.recmond_act_relate)
    RelativeLayout recmondActRelate;
    private String lableName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // the layout set here.
        setContentWithTitle("课程推荐", R.layout.activity_course_recmond);
        ButterKnife.bind(this);
        initPage();
    }

    private void initPage() {
        // Passes this activity as the view, so the presenter's results come back through the
        // callbacks below.
        mPresenter = new CourseRecmondPresenter(this, getContext());
        Name.setText(getIntent().getStringExtra("name") + "老师其他课程");
        lableName = getIntent().getStringExtra("lable");
        // A missing extra falls back to 0, so a launch without an id requests the list for id 0.
        int id = getIntent().getIntExtra("id", 0);
        coursePkgId = getIntent().getIntExtra("coursePkgId", 0);
        courseRecmondRecyc.setLayoutManager(new LinearLayoutManager(getContext()));
        // getPage gives the adapter the key recmomd_page, which makes it hide the more text and
        // arrow on ReTitle rows.
        courseRecmondAdapter = new CourseRecmondAdapter(getPage());
        courseRecmondRecyc.setAdapter(courseRecmondAdapter);
        // The request runs last, after the adapter is attached, so the callback has an adapter to
        // fill.
        mPresenter.getRecmondList(id);


    }

    /**
     * Starts this screen. The extra keys written here are the ones initPage reads back.
     */
    public static void lunch(Context context, String page, String name, String lable, int id, int coursePkgId) {
        Intent intent = new Intent(context, CourseRecmondActivity.class);
        intent.putExtra("source", page);
        intent.putExtra("name", name);
        intent.putExtra("lable", lable);
        intent.putExtra("id", id);
        intent.putExtra("coursePkgId", coursePkgId);
        context.startActivity(intent);

    }

    @Override
    public void getRecmondList(BigBossBean bigBossBean) {
        // When the data block is null, no rows are built and the section is hidden, but the label
        // request below still runs.
        if (bigBossBean.getData() != null) {
            List<MemberCourseBean> member_course = bigBossBean.getData().getMember_course();
            if (member_course != null && bigBossBean.getData().getMember_course().size() > 0) {
                // Each group that has entries adds one TITLE row with its heading and then one row
                // per entry, in the order member courses, subject packages, camps. For example, 2
                // member courses and 1 camp give 5 rows: title, course, course, title, camp.
                listType.add(TITLE);
                itemData.add(new CourseTypeBean(TITLE, "大咖课"));

                for (int i = 0; i < bigBossBean.getData().getMember_course().size(); i++) {
                    List<MemberCourseBean> memberCourses = bigBossBean.getData().getMember_course();
                    listType.add(SUBJECT);
                    itemData.add(new CourseTypeBean(SUBJECT,
                            memberCourses.get(i).getId(), memberCourses.get(i).getCover(),
                            memberCourses.get(i).getTitle(), memberCourses.get(i).getTeacher_name(),
                            memberCourses.get(i).getTeacher_title(),
                            memberCourses.get(i).getPv(),
                            memberCourses.get(i).getSell_type(),
                            memberCourses.get(i).getHas_buy(),
                            memberCourses.get(i).getIs_member(),
                            memberCourses.get(i).getHas_try_link(),
                            memberCourses.get(i).getLength()));

                }


            }

            if (bigBossBean.getData().getSubject_package() != null && bigBossBean.getData().getSubject_package().size() > 0) {
                listType.add(TITLE);
                itemData.add(new CourseTypeBean(TITLE, "专题课"));
                for (int i = 0; i < bigBossBean.getData().getSubject_package().size(); i++) {
                    List<SubjectPackageBean> subjectPackages = bigBossBean.getData().getSubject_package();
                    // listType marks every entry row as SUBJECT, so each one is drawn by the
                    // adapter's course item holder and never as a RECMOND header, even though the
                    // bean gets RECMOND as its first argument.
                    listType.add(SUBJECT);
                    // When getCover169 is empty, the plain cover is used as it is. Otherwise
                    // ?imageslim is appended, so a.jpg becomes a.jpg?imageslim.
                    itemData.add(new CourseTypeBean(RECMOND,
                            subjectPackages.get(i).getId(),
                            TextUtils.isEmpty(subjectPackages.get(i).getCover169()) ? subjectPackages.get(i).getCover() :
                                    subjectPackages.get(i).getCover169()+ "?imageslim",
                            subjectPackages.get(i).getTitle(),
                            subjectPackages.get(i).getTeacher_name(),
                            subjectPackages.get(i).getTeacher_title(),
                            subjectPackages.get(i).getPv(),
                            subjectPackages.get(i).getSell_type(),
                            subjectPackages.get(i).getHas_buy(),
                            subjectPackages.get(i).getIs_member(),
                            subjectPackages.get(i).getHas_free_course(),
                            subjectPackages.get(i).getCourse_package_price()));

                }
            }
            if (bigBossBean.getData().getCamp_package() != null && bigBossBean.getData().getCamp_package().size() > 0) {
                listType.add(TITLE);
                itemData.add(new CourseTypeBean(TITLE, "训练营"));

                for (int i = 0; i < bigBossBean.getData().getCamp_package().size(); i++) {
                    List<CampPackageBean> campPackages = bigBossBean.getData().getCamp_package();
                    listType.add(SUBJECT);
                    // Camp rows pass the adapter's BOOK constant as the bean's first argument but,
                    // like the rows above, get SUBJECT in listType. Their cover follows the same
                    // rule as subject packages.
                    itemData.add(new CourseTypeBean(CourseRecmondAdapter.BOOK,
                            campPackages.get(i).getId(),
                            TextUtils.isEmpty(campPackages.get(i).getCover169()) ? campPackages.get(i).getCover() :
                                    campPackages.get(i).getCover169() + "?imageslim",
                            campPackages.get(i).getTitle(),
                            campPackages.get(i).getTeacher_name(),
                            campPackages.get(i).getTeacher_title(),
                            campPackages.get(i).getPv(),
                            campPackages.get(i).getSell_type(),
                            campPackages.get(i).getHas_buy(),
                            campPackages.get(i).getIs_member(),
                            campPackages.get(i).getHas_free_course(),
                            campPackages.get(i).getCourse_package_price()));

                }
            }
            // The block is hidden when all three lists are null or empty.
            if ((member_course == null || member_course.isEmpty())
                    && (bigBossBean.getData().getSubject_package() == null || bigBossBean.getData().getSubject_package().isEmpty())
                    && (bigBossBean.getData().getCamp_package() == null || bigBossBean.getData().getCamp_package().isEmpty())) {
                // This only hides the section. setItemData still runs below, so the adapter is
                // given the lists as they stand.
                recmondActRelate.setVisibility(View.GONE);
            }

            // The adapter keeps these same list objects rather than copies, so anything appended
            // to them later shows up after its next notify.
            courseRecmondAdapter.setItemData(itemData, listType);
        } else {
            recmondActRelate.setVisibility(View.GONE);
        }
        // The label request is chained after the list on both the data path and the null-data
        // path.
        mPresenter.getRecmondLable(lableName);


    }

    @Override
    public void getRecmondListFild() {
        // On failure no rows are added, but the label request still runs, just as it does on
        // success.
        mPresenter.getRecmondLable(lableName);
    }

    @Override
    public void getRecmondLable(SearchBean bigBossBean) {

    }

    @Override
    public void getRecommendCourseData(CourseRecommendBean bigBossBean) {

    }

    @Override
    public String getPage() {
        // The adapter compares this key with recmomd_page to decide which ReTitle controls to
        // hide.
        return "recmomd_page";
    }
}
