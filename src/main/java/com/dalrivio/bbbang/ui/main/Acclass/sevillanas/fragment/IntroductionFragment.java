/*
 * Shows a course package's introduction and course list in a RecyclerView and reports scrolling to
 * the hosting IntroductionClassActivity. setBeanData stores the beans and builds the layout
 * manager and SevillanasAdapter, so it must run after the view is bound, since it uses
 * psyClassRecycle. scrollToPosition then smooth-scrolls a section to the top and does nothing
 * before setBeanData.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.activity.IntroductionClassActivity;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.adapter.SevillanasAdapter;

public class IntroductionFragment extends BaseFragment {
    @BindView(R.id.psy_class_recycle)
    RecyclerView psyClassRecycle;
    CourseListIndexBean listIndexBean;
    CourseListInfoBean  listInfoBean;

    private LinearLayoutManager psyClassLayout;
    private SevillanasAdapter psycholClassAdapter;
    int coursePackageId;
    Context context;

    /**
     * context must be an IntroductionClassActivity, because the scroll listener casts it to that
     * type.
     */
    public void setBeanData(Context context, CourseListIndexBean listIndexBean, CourseListInfoBean listInfoBean, int coursePackageId) {
        this.context = context;
        this.listIndexBean = listIndexBean;
        this.listInfoBean = listInfoBean;
        this.coursePackageId = coursePackageId;
        initIntroductionFragment(listIndexBean,listInfoBean,coursePackageId);
    }

    /**
     * Each call creates a new layout manager and adapter, replacing any earlier ones.
     */
    private void initIntroductionFragment(CourseListIndexBean listIndexBean, CourseListInfoBean listInfoBean, int coursePackageId) {
        psyClassLayout = new LinearLayoutManager(getContext());
        psyClassLayout.setOrientation(LinearLayoutManager.VERTICAL);
        psyClassRecycle.setLayoutManager(psyClassLayout);
        psycholClassAdapter = new SevillanasAdapter();
        psyClassRecycle.setAdapter(psycholClassAdapter);
        psycholClassAdapter.setListIndexBean(listIndexBean,listInfoBean,coursePackageId);
        // Every scroll event sends the index of the last visible row to setPageScrrow, e.g. 1 once
        // the course list comes into view below the introduction.
        psyClassRecycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((IntroductionClassActivity)context).setPageScrrow(psyClassLayout.findLastVisibleItemPosition());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psychol_class;
    }

    @Override
    protected void initView(View view) {

    }
    /**
     * Requests at or past the item count are dropped, e.g. position 1 when only the introduction
     * section exists.
     */
    public void scrollToPosition(int position) {
        if (psycholClassAdapter!=null && position < psycholClassAdapter.getItemCount()) {
            startScroll(position);
        }
    }

    /**
     * Uses the layout manager built in initIntroductionFragment, and the target must be set before
     * the scroll starts.
     */
    private void startScroll(int position) {
        TopSmoothScroller smoothScroller = new TopSmoothScroller(getContext());
            smoothScroller.setTargetPosition(position);
            psyClassLayout.startSmoothScroll(smoothScroller);
    }

    /**
     * SNAP_TO_START lines up the target row's leading edge with the list's start instead of
     * scrolling the shortest distance.
     */
    private class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {super(context);}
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
