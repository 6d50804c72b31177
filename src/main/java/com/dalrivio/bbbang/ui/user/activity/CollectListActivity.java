/*
 * Shows the logged-in user's collected courses in a list whose rows can be opened or deleted, and
 * reloads that list from the server on every resume. Both launch methods return with a toast
 * instead of starting the screen when no user is logged in. onCreate reads the FromPsy extra and
 * wires the recycler, adapter and presenter. getData then fetches the collection, keeps only items
 * whose isSchool is 1 when FromPsy is 1, and toggles the empty-state view that matches the mode.
 * It also installs the row handlers: opening a row routes to a screen chosen from the item's
 * fields, and deleting a row cancels the collect through the presenter.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CollectListBean;
import com.dalrivio.bbbang.bean.MiniAudiosBean;
import com.dalrivio.bbbang.bean.ObjectResponse;
import com.dalrivio.bbbang.bean.course.CourseVideoSizeBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.adapter.CollectListAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursedown.CustomLinearLayout;
import com.dalrivio.bbbang.ui.coursedown.DeleteRecyclerView;
import com.dalrivio.bbbang.ui.coursedown.OnItemClickListener;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCourseDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailCourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyCoursePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyCourseView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends BaseActivity<MyPsyCourseView, MyPsyCoursePresenter> implements MyPsyCourseView {

    @BindView(R.id.item_roots)
    CustomLinearLayout itemRoot;
    private CollectListAdapter adapter;
    @BindView(R.id.psy_collect_empty_line)
    LinearLayout psyCollectEmptyLine;
    DeleteRecyclerView recycler;

    private int fromPsy;
    private List<CollectListBean.ListBean> courseList = new ArrayList<>();

    /**
     * When no user is logged in this shows the "please log in" toast and starts nothing. FromPsy
     * is left unset, so onCreate reads 0 and the full, unfiltered list is shown.
     */
    public static void launch(Context context, String source) {
        if (!SPManager.isLogin()){
            IToast.show("请登录");
            return;
        }
        Intent intent = new Intent(context, CollectListActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Passing fromPsy 1 makes getData keep only items whose isSchool is 1 and show
     * psyCollectEmptyLine when nothing is left. onCreate treats any other value like the
     * one-argument launch.
     */
    public static void launch(Context context, String source,int fromPsy) {
        if (!SPManager.isLogin()){
            IToast.show("请登录");
            return;
        }
        Intent intent = new Intent(context, CollectListActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("FromPsy",fromPsy);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的收藏", R.layout.a_collect);
        ButterKnife.bind(this);
        fromPsy = getIntent().getIntExtra("FromPsy",0);
        // recycler has no @BindView, so it is looked up here after the layout has been set.
        recycler = findViewById(R.id.recycler_collect);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        miniPlayBindScroll(recycler);
        adapter = new CollectListAdapter(getContext());
        recycler.setAdapter(adapter);
        // The presenter is used only by the delete handler in getData.
        mPresenter = new MyPsyCoursePresenter(this,getContext());
    }

    @Override
    public String getPage() {
        return "my_collect";
    }

    @Override
    public void getMyPsyCourseDtail(MyPsyCourseDetailCourseBean bean) {

    }

    @Override
    public void getCreditDetail(MyPsyCreditsListBean bean) {

    }

    @Override
    public void addCourseCollect(int code) {

    }

    @Override
    public void cancelCourseCollect() {

    }

    public void getData() {
        UserInfoSubscribe.collectList(this, new OnSuccessAndFaultListener<ObjectResponse<CollectListBean>>() {
            @Override
            public void onSuccess(ObjectResponse<CollectListBean> response) {
                // getData runs on every onResume, so the filtered list is cleared first. Without
                // this, rows from the previous load would be added again.
                courseList.clear();
                showNoNet(false, null);
                // Example: items with isSchool values 1, 0, 1 leave two rows, and the item with 0
                // is dropped.
                if (fromPsy == 1){
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        CollectListBean.ListBean bean = response.getData().getList().get(i);
                        if (bean.getIsSchool() == 1){
                            courseList.add(bean);
                        }
                    }
                    adapter.setList(courseList);
                }else {
                    adapter.setList(response.getData().getList());
                }

                // In psy mode the empty state uses psyCollectEmptyLine; otherwise it uses the base
                // class's rlNull. The non-empty branch hides both.
                if (adapter.getItemCount() == 0) {
                    if (fromPsy == 1){
                        psyCollectEmptyLine.setVisibility(View.VISIBLE);
                    }else {
                        rlNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlNull.setVisibility(View.GONE);
                    psyCollectEmptyLine.setVisibility(View.GONE);

                }
                // The listener is set again after each successful load. Rows are read back through
                // adapter.getCourseList(), so a position always indexes the list the adapter holds
                // at that moment.
                recycler.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        submit(getContext(),"" + adapter.getCourseList().get(position).getCourse_id(),"" + adapter.getCourseList().get(position).getCourse_package_id());
                        CollectListBean.ListBean bean = adapter.getCourseList().get(position);
                        // isSchool 0 has three cases. A teacherId above 0 opens the consultant web
                        // page. Otherwise a course_id of 0 opens the whole package, and any other
                        // course_id opens that course in its package. Every other isSchool value
                        // opens the psy course detail.
                        if (bean.getIsSchool()==0) {
                            if (bean.getTeacherId() > 0) {
                                WebViewActivity.launch(getContext(), Lazy.getWebUrl("wxpay/consultantPage?id=" + bean.getTeacherId() + "&p=bang"), "", "", "jiao");
                            } else {
                                if (bean.getCourse_id() == 0) {
                                    CoursePackageActivity.launch(getContext(), bean.getCourse_package_id(), getPage());
                                } else {
                                    CourseActivity.launch(getContext(), bean.getCourse_id(), bean.getCourse_package_id(), getPage());
                                }
                            }
                        }else {
                            MyPsyCourseDetailActivity.lunch(getContext(), "", bean.getCourse_package_id(), bean.getCourse_id());
                        }
                    }

                    @Override
                    public void onDeleteClick(int position) {
                        // The analytics event and the cancel request both read the row before
                        // removeItem. After removeItem the same position would point at the next
                        // row.
                        submit(""+adapter.getCourseList().get(position).getCourse_id(),""+adapter.getCourseList().get(position).getCourse_package_id());
                        // The cancel request uses the item's own id, not its course id. The row is
                        // removed at once without waiting for a reply, and cancelCourseCollect is
                        // empty, so no reload follows.
                        mPresenter.cancelCollectCourse(adapter.getCourseList().get(position).getId());
                        adapter.removeItem(position);

                    }
                });

            }

            @Override
            public void onFault(int code, String msg) {
                // On failure only a toast is shown. The list and the empty views keep their
                // earlier state.
                IToast.show(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate brings the list up to date after returning from a
        // detail screen where the collect state may have changed.
        getData();
    }

    /**
     * This overload records the open-row click under element psy_my_collect_play on page
     * my_college. The two-argument overload records deletes on this activity's own page,
     * my_collect.
     */
    private void submit(Context context, String course_id,String pkgId){
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element("psy_my_collect_play")
                .page("my_college")
                .addParameter("course_id", "" + course_id)
                .addParameter("pkgid", "" + pkgId)
                .create());

    }

    private void submit(String course_id,String pkgId){
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element("psy_my_collect_delete")
                .page(getPage())
                .addParameter("course_id", "" + course_id)
                .addParameter("pkgid", "" + pkgId)
                .create());

    }

    /**
     * Like the other MyPsyCourseView callbacks in this class, this one does nothing here.
     */
    @Override
    public void getMiniData(MiniAudiosBean bean, int positon, int state) {

    }

    @Override
    public void getCourseFileSize(CourseVideoSizeBean bean) {

    }

    @Override
    public void getCourseFileSizeFiled() {

    }
}
