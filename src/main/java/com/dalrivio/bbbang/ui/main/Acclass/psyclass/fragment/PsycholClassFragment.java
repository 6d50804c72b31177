/*
 * Shows a PsyClassBean in a vertical RecyclerView and reports scrolling back to the host activity.
 * The host passes data in through setPsyClassBean, which builds the layout manager and
 * PsycholClassAdapter, binds the data and wires two callbacks. The adapter's long-click callback
 * calls showWxCodeDialog on the host, and each scroll sends the first visible item position to the
 * host's showFirst. The host can also drive the list with scrollToPosition, which smooth-scrolls
 * until the target item lands at the top.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassBean;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity.PsycholTrainClassActivity;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter.PsycholClassAdapter;

public class PsycholClassFragment extends BaseFragment {
    @BindView(R.id.psy_class_recycle)
    RecyclerView psyClassRecycle;
    PsyClassBean psyClassBean;
    /**
     * Host context. The callbacks below cast it to PsycholTrainClassActivity, so the fragment must
     * be built with the one-argument constructor and that activity.
     */
    Context context;

    public PsycholClassFragment() {
    }

    public PsycholClassFragment(Context context) {
        this.context = context;
    }

    /**
     * Must be called after the view is bound, because it touches psyClassRecycle. Each call builds
     * a fresh layout manager and adapter.
     */
    public void setPsyClassBean(PsyClassBean psyClassBean) {
        this.psyClassBean = psyClassBean;
        initTrainFragment();
    }

    private LinearLayoutManager psyClassLayout;

    private void initTrainFragment() {
        psyClassLayout = new LinearLayoutManager(getContext());
        psyClassLayout.setOrientation(RecyclerView.VERTICAL);
        psyClassRecycle.setLayoutManager(psyClassLayout);
        PsycholClassAdapter classAdapter = new PsycholClassAdapter();
        psyClassRecycle.setAdapter(classAdapter);
        classAdapter.setData(psyClassBean);
        classAdapter.setOnWxCodeLongClickListen(new PsycholClassAdapter.OnWxCodeLongClickListen() {
            @Override
            public void onWxCodeLongClickListen() {
                ((PsycholTrainClassActivity) context).showWxCodeDialog();
            }
        });
        // Fires on every scroll step, so the host hears the first visible position continuously
        // while the list moves, not only when it settles.
        psyClassRecycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ((PsycholTrainClassActivity) context).showFirst(psyClassLayout.findFirstVisibleItemPosition());
            }
        });
    }

    /**
     * Needs setPsyClassBean to have run first, because the scroll goes through psyClassLayout.
     */
    public void scrollToPosition(int position) {
        startScroll(position);
    }


    @Override
    protected void initView(View view) {

    }

    private void startScroll(int position) {
        TopSmoothScroller smoothScroller = new TopSmoothScroller(getContext());
        smoothScroller.setTargetPosition(position);
        psyClassLayout.startSmoothScroll(smoothScroller);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psychol_class;
    }

    /**
     * Overrides the snap preference so the target item's start aligns with the list's start. The
     * default LinearSmoothScroller stops as soon as the item is merely visible.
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
