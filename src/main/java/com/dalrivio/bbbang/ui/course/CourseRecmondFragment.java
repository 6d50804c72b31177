/*
 * Shows a vertical list of recommended courses and books. After the view is set up, a presenter
 * request is sent with the id and type taken from the fragment arguments. The callback flattens
 * the response into two parallel lists, one of view types and one of row beans, and hands both
 * together to CourseRecmondAdapter. Both lists are fields shared by the two result callbacks.
 * Entry i of listType is the view type for entry i of itemData, so every add to one is paired with
 * an add to the other.
 */
package com.dalrivio.bbbang.ui.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.BigBossBean;
import com.dalrivio.bbbang.bean.CampPackageBean;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.base.CourseRecommendBean;
import com.dalrivio.bbbang.ui.course.presenter.CourseRecmondPresenter;
import com.dalrivio.bbbang.ui.course.view.CourseRecmondView;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeBean;

import java.util.ArrayList;
import java.util.List;

public class CourseRecmondFragment extends BaseFragment<CourseRecmondView, CourseRecmondPresenter>
        implements CourseRecmondView {

    /**
     * Codes stored in listType and in CourseTypeBean; getRecommendCourseData marks section headers
     * in listType with TITLE1, while getRecmondList marks them with TITLE.
     */
    private static final int TITLE = 0;
    public static final int SUBJECT = 1;
    public static final int RECMOND = 2;
    public static final int BOOK = 3;
    public static final int TITLE1 = 4;
    private int courseId;
    /**
     * Passed to the presenter's label request after each getRecmondList result and after its
     * failure callback.
     */
    private String lableName;
    @BindView(R.id.recmond_recycle)
    RecyclerView recmondRecycle;
    CourseRecmondAdapter courseRecmondAdapter;
    int id;
    private String type;
    /**
     * Parallel to itemData: index i holds the view type for the row bean at index i.
     */
    List<Integer> listType = new ArrayList<>();
    List<CourseTypeBean> itemData = new ArrayList<>();
    private int coursePackageId;

    /**
     * The values go into the arguments Bundle and are read back in onCreate, so id and type
     * survive re-creation of the fragment.
     */
    public static CourseRecmondFragment newInstance(int id, String type) {
        CourseRecmondFragment fragment = new CourseRecmondFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            if (args != null) {
                this.id = args.getInt("id");
                this.type = args.getString("type");
            }
        }

        /**
         * Reloads only when id is non-zero and type is non-null; otherwise the call is ignored and
         * the current rows stay. It needs mPresenter to be set, because getData uses it.
         */
        public void setDate ( int id, String type){
            if (id != 0 && type != null) {
                this.id = id;
                this.type = type;
                getData();
            }
        }

        public void getData () {
            mPresenter.getRecommendCourseData(getContext(), this.id, type);
        }

        @Override
        protected void initView (View view){

            recmondRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            courseRecmondAdapter = new CourseRecmondAdapter("recmond_fragment");
            recmondRecycle.setAdapter(courseRecmondAdapter);
            courseRecmondAdapter.setOnRecmondMoreClick(new CourseRecmondAdapter.OnRecmondMoreClick() {
                @Override
                public void onMoreClick() {
                }
            });
            // The presenter is created here, before setDate, because setDate calls getData, which
            // uses mPresenter.
            mPresenter = new CourseRecmondPresenter(this, getContext());
            setDate(id, type);
        }

    @Override
    protected int getLayoutId () {
        return R.layout.fragment_course_recmond;
    }


    @Override
    public void getRecmondList(BigBossBean bigBossBean) {
        if (bigBossBean.getData() != null) {

            BigBossBean.DataBean data = bigBossBean.getData();
            // A section is added only when its list is non-empty: first a title row, then the
            // leading items of the list.
            if (data.getMember_course() != null && data.getMember_course().size() > 0) {

                listType.add(TITLE);
                itemData.add(new CourseTypeBean(TITLE, "大咖课"));
                // Caps the rows at two: five courses give a title plus two rows, and one course
                // gives a title plus one row.
                int size = 2;
                if (bigBossBean.getData().getMember_course().size() > 2) {
                    size = 2;
                } else {
                    size = bigBossBean.getData().getMember_course().size();
                }
                for (int i = 0; i < size; i++) {
                    List<MemberCourseBean> member_course = bigBossBean.getData().getMember_course();
                    listType.add(SUBJECT);
                    itemData.add(new CourseTypeBean(SUBJECT, member_course.get(i).getId(),
                            member_course.get(i).getCover(), member_course.get(i).getTitle(),
                            member_course.get(i).getTeacher_name(), member_course.get(i).getTeacher_title(),
                            member_course.get(i).getPv(), member_course.get(i).getSell_type(),
                            member_course.get(i).getHas_buy(),member_course.get(i).getIs_member()
                    , member_course.get(i).getHas_try_link(), member_course.get(i).getLength()));
                }
            }
            if (data.getSubject_package() != null && data.getSubject_package().size() > 0) {

                listType.add(TITLE);
                itemData.add(new CourseTypeBean(TITLE, "专题课"));
                int size = 2;
                if (bigBossBean.getData().getSubject_package().size() > 2) {
                    size = 2;
                } else {
                    size = bigBossBean.getData().getSubject_package().size();
                }
                for (int i = 0; i < size; i++) {
                    List<SubjectPackageBean> subject_package = bigBossBean.getData().getSubject_package();
                    listType.add(SUBJECT);
                    // The cover is cover169 with the ?imageslim suffix; when cover169 is empty it
                    // falls back to the plain cover, without the suffix.
                    itemData.add(new CourseTypeBean(2, subject_package.get(i).getId(),
                            TextUtils.isEmpty(subject_package.get(i).getCover169()) ? subject_package.get(i).getCover() : subject_package.get(i).getCover169() + "?imageslim",
                            subject_package.get(i).getTitle(), subject_package.get(i).getTeacher_name(),
                            subject_package.get(i).getTeacher_title(), subject_package.get(i).getPv(),
                            subject_package.get(i).getSell_type(), subject_package.get(i).getHas_buy(),
                            subject_package.get(i).getIs_member(),
                            subject_package.get(i).getHas_free_course(),
                            subject_package.get(i).getCourse_package_price()
                    ));
                }
            }

            if (data.getCamp_package() != null && data.getCamp_package().size() > 0) {
                listType.add(TITLE);
                itemData.add(new CourseTypeBean(TITLE, "训练营"));
                int size = 2;
                if (bigBossBean.getData().getCamp_package().size() > 2) {
                    size = 2;
                } else {
                    size = bigBossBean.getData().getCamp_package().size();
                }
                for (int i = 0; i < size; i++) {
                    List<CampPackageBean> camp_package = bigBossBean.getData().getCamp_package();
                    listType.add(SUBJECT);
                    // The row keeps the SUBJECT view type in listType while the bean gets BOOK;
                    // the cover is chosen the same way as in the section above.
                    itemData.add(new CourseTypeBean(BOOK, camp_package.get(i).getId(),

                            TextUtils.isEmpty(camp_package.get(i).getCover169()) ? camp_package.get(i).getCover()
                            : camp_package.get(i).getCover169() + "?imageslim",

                            camp_package.get(i).getTitle(), camp_package.get(i).getTeacher_name(),
                            camp_package.get(i).getTeacher_title(), camp_package.get(i).getPv(),
                            camp_package.get(i).getSell_type(), camp_package.get(i).getHas_buy(),
                            camp_package.get(i).getIs_member(),
                            camp_package.get(i).getHas_free_course(), camp_package.get(i).getCourse_package_price()
                    ));
                }
            }
            if (data.getMember_course() == null && data.getSubject_package() == null && data.getCamp_package() == null) {
            }
            courseRecmondAdapter.setItemData(itemData, listType);

        }
        // Runs whether or not data was present, so every successful list result is followed by the
        // label request.
        mPresenter.getRecmondLable(lableName);
    }

    @Override
    public void getRecmondListFild() {
        mPresenter.getRecmondLable(lableName);
    }

    @Override
    public void getRecmondLable(SearchBean searchBean) {
    }

    @Override
    public void getRecommendCourseData(CourseRecommendBean bean) {

        // A null bean or null data leaves the current rows untouched; otherwise both lists are
        // cleared together so their indices stay aligned.
        if (bean != null && bean.getData() != null) {
            CourseRecommendBean.DataBean data = bean.getData();
            listType.clear();
            itemData.clear();
            if (data.getCpk() != null && data.getCpk().size() > 0) {

                // The header's listType entry is TITLE1 while its bean carries TITLE.
                listType.add(TITLE1);
                itemData.add(new CourseTypeBean(TITLE, "推荐课程"));
                List<CourseRecommendBean.DataBean.CpkBean> cpk = data.getCpk();
                for (int i = 0; i < cpk.size(); i++) {

                    listType.add(SUBJECT);

                    itemData.add(new CourseTypeBean(
                            RECMOND, cpk.get(i).getId(),
                            TextUtils.isEmpty(cpk.get(i).getCover169()) ? cpk.get(i).getCover()
                                    : cpk.get(i).getCover169() + "?imageslim",
                            cpk.get(i).getTitle(), cpk.get(i).getTeacher_name(),
                            cpk.get(i).getTeacher_title(), cpk.get(i).getPv(),
                            cpk.get(i).getSell_type(), cpk.get(i).getHas_buy(),
                            cpk.get(i).getIs_member(),
                            cpk.get(i).getHas_free_course(), cpk.get(i).getCourse_package_price()
                    ));
                }


            }
            if (data.getCourse() != null && data.getCourse().size() > 0) {
                // The course section shares the cpk header and adds its own only when cpk is null
                // or empty. Example: 2 cpk items and 3 courses give one header, 2 cpk rows and 3
                // course rows, 6 entries.
                if (data.getCpk() == null || data.getCpk().size() <= 0) {
                    listType.add(TITLE1);
                    itemData.add(new CourseTypeBean(TITLE, "推荐课程"));
                }
                List<CourseRecommendBean.DataBean.CourseBean> course = data.getCourse();

                for (int i = 0; i < course.size(); i++) {

                    listType.add(SUBJECT);
                    // Course rows use the plain cover with no cover169 choice, and a shorter
                    // constructor without sale or price fields.
                    itemData.add(new CourseTypeBean(SUBJECT,
                            course.get(i).getId(), course.get(i).getCover(), course.get(i).getTitle(),
                            course.get(i).getTeacher_name(), course.get(i).getPv(),
                            course.get(i).getTeacher_title()
                    ));
                }
            }

            // Books always get their own header, and their rows use the BOOK view type; one book
            // added to the example above makes 8 entries.
            if (data.getBooks() != null && data.getBooks().size() > 0) {
                List<CourseRecommendBean.DataBean.BooksBean> books = data.getBooks();
                listType.add(TITLE1);
                itemData.add(new CourseTypeBean(TITLE, "推荐书籍"));
                for (int i = 0; i < books.size(); i++) {

                    listType.add(BOOK);

                    itemData.add(new CourseTypeBean(6, books.get(i).getId(), books.get(i).getCover(), books.get(i).getTitle(),
                            books.get(i).getTeacherName(),  books.get(i).getTips(),
                            books.get(i).getPrice(), books.get(i).getH5Url()
                            ));

                }
            }

            // Called even when every section was empty, which leaves the adapter with empty lists.
            courseRecmondAdapter.setItemData(itemData, listType);


        }

    }
}
