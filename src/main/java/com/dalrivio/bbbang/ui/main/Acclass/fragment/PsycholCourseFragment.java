/*
 * Shows a course package's detail in a vertical list and reports scrolling to
 * PsyCholgCourseActivity through scrrowPage. The host must call setPackageData first, because it
 * creates the layout manager and adapter that setIndexData, setCommentData, setRecmondData and
 * scrollToPosition use. initView does nothing. scrollToPosition works in the other direction: it
 * smoothly scrolls a given position to the top of the list.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.SearchContentBean;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.course.CourseRecmondActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyCholgCourseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsycholCourseAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholCourseIndexBean;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Course-detail list. activity comes from the constructor; the no-arg constructor leaves it null.
 * The video dialog is shown through the host activity.
 */
public class PsycholCourseFragment extends BaseFragment {
    Activity activity;
    @BindView(R.id.psy_class_recycle)
    RecyclerView psyClassRecycle;
    private PsycholCourseAdapter psycholClassAdapter;
    /**
     * Holds the last first-visible position sent to the host. It starts at 0, so nothing is sent
     * until the top item changes.
     */
    int currentPosition;
    private LinearLayoutManager psyClassLayout;

    public PsycholCourseFragment() {
    }

    public PsycholCourseFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psychol_class;
    }

    @Override
    protected void initView(View view) {

    }

    /**
     * The layout, adapter and scroll listener are set up before the null check, so the later
     * setters find an adapter even when bean or its data is null.
     */
    public void setPackageData(CourseListInfoBean bean) {
        psyClassLayout = new LinearLayoutManager(getContext());
        psyClassLayout.setOrientation(LinearLayoutManager.VERTICAL);
        psyClassRecycle.setLayoutManager(psyClassLayout);
        psycholClassAdapter = new PsycholCourseAdapter();
        psyClassRecycle.setAdapter(psycholClassAdapter);
        psyClassRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a change of the first visible item is reported. For example, scrolling from
                // item 0 to item 3 reports 3 once, and further scrolling inside item 3 reports
                // nothing.
                if (psyClassLayout.findFirstVisibleItemPosition() != currentPosition) {
                    currentPosition = psyClassLayout.findFirstVisibleItemPosition();
                    ((PsyCholgCourseActivity) getContext()).scrrowPage(psyClassLayout.findFirstVisibleItemPosition());
                }

            }
        });
        if (bean == null || bean.getData() == null)
            return;
        CourseListInfoBean.DataBean packageBean = bean.getData();
        // A has_buy value of 1 shows the full detail, and any other value shows the trial detail.
        // Both cases pass the same fragments.
        if (packageBean.getHas_buy() == 1)
            psycholClassAdapter.setDetailData(packageBean.getDetail(), packageBean.getFragments());
        else
            psycholClassAdapter.setDetailData(packageBean.getTry_detail(), packageBean.getFragments());
        psycholClassAdapter.setOnRecmondMoreClick(new PsycholCourseAdapter.onRecmondMoreClick() {
            @Override
            public void onMoreClick() {
                // Passes the first label when the label list is non-empty, and an empty string
                // otherwise.
                CourseRecmondActivity.lunch(getContext(), "", packageBean.getTeacher_name(), packageBean.getLabel().size() > 0 ? packageBean.getLabel().get(0) : "", packageBean.getTeacher_id(), packageBean.getId());
            }

            @Override
            public void onVideoClick(String url) {
                ((PsyCholgCourseActivity) getActivity()).showConsultVideoDialog(url);
            }
        });
    }

    public void setIndexData(List< PsycholCourseIndexBean.DataBean> list,int currentPosition){
        psycholClassAdapter.setIndexData(list,currentPosition);
    }

    public void setCommentData(List<CourseCommentBean.DataBean.ListBean> listBeans) {
        psycholClassAdapter.setEvaluateData(listBeans);
    }


    /**
     * Builds two parallel lists with one type code per row: a header row with code 2, then one row
     * with code 1 for each item. A positive size uses the package results, taking cover169 when it
     * is non-empty and cover otherwise. A size of zero or less uses the course results. Example:
     * size 3 with two packages gives types [2, 1, 1] and three CourseTypeBean rows.
     */
    public void setRecmondData(int size, SearchBean data) {

        List<Integer> typeList = new ArrayList<>();
        List<CourseTypeBean> list = new ArrayList<>();
        // When data is null, the method returns before the adapter is called, so any earlier
        // recommendations stay.
        if (data == null || data.getData() == null)
            return;
        if (size > 0) {
            if (data.getData().getPackageX() != null && data.getData().getPackageX().size() > 0) {
                typeList.add(2);
                list.add(new CourseTypeBean(0, "为你推荐"));//表头
                for (int i = 0, j = data.getData().getPackageX().size(); i < j; i++) {
                    SearchContentBean bean = data.getData().getPackageX().get(i);
                    typeList.add(1);
                    list.add(new CourseTypeBean(4, bean.getId(), TextUtils.isEmpty(bean.getCover169()) ? bean.getCover() : bean.getCover169(), bean.getTitle()
                            , "", "", 0, 0, 0, 0, 0, null));
                }
            }

        } else {
            if (data.getData().getCourse() != null && data.getData().getCourse().size() > 0)
            {
                typeList.add(2);
                list.add(new CourseTypeBean(0, "为你推荐"));//表头
                for (int i = 0, j = data.getData().getCourse().size(); i < j; i++) {
                    SearchContentBean bean = data.getData().getCourse().get(i);
                    typeList.add(1);
                    list.add(new CourseTypeBean(4, bean.getId(), bean.getCover(), bean.getTitle()
                            , bean.getTeacher_name(), "", 0, bean.getSellType(), 0, 0, 0, 0));
                }

            }

        }
        // Called even when no section was added, and in that case both lists are empty.
        psycholClassAdapter.setRecmondData(list, typeList);
    }

    /**
     * Indexes at or beyond the item count are ignored. The scroll uses the layout manager created
     * in setPackageData.
     */
    public void scrollToPosition(int index) {
        if (psycholClassAdapter != null && index < psycholClassAdapter.getItemCount()) {
            startScroll(index);
        }
    }

    private void startScroll(int index) {
        TopSmoothScroller topSmoothScroller = new TopSmoothScroller(getContext());
        topSmoothScroller.setTargetPosition(index);
        psyClassLayout.startSmoothScroll(topSmoothScroller);
    }


    /**
     * Snapping to the start on both axes makes the target item stop at the top edge, not just
     * scroll until it is visible.
     */
    private class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }
}
