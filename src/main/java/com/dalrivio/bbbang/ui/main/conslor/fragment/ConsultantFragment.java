/*
 * Drives the consultant home tab: a horizontal strip of tag labels, a pull-to-refresh list of
 * counselors, and a floating promotional image. initView and onRefresh ask ConslorPresenter for
 * the labels, the counselor list for tag 0, and the floating image. The presenter answers through
 * the ConslorView callbacks getConslorTabs, getConslorList and getUfoImage. The empty-state layout
 * is shown whenever a new list is requested and hidden only when a non-empty list arrives.
 */
package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CounselorListBean;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.bean.user.ConsultantLableBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConsultationGuideActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.ConsultAdapter;
import com.dalrivio.bbbang.ui.main.conslor.adapter.ConsultMarksAdapter;
import com.dalrivio.bbbang.ui.main.conslor.presenter.ConslorPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.ConslorView;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ConsultantFragment extends BaseFragment<ConslorView, ConslorPresenter> implements ConslorView, OnRefreshListener {

    @BindView(R.id.empty_line_purchased)
    LinearLayout emptyLinePurchased;
    @BindView(R.id.recycle_marks)
    RecyclerView recycleMarks;
    @BindView(R.id.recycle_refresh_default)
    RecyclerView recycleRefreshDefault;
    @BindView(R.id.conslor_ask)
    ImageView conslorAsk;
    @BindView(R.id.conslor_ufo_img)
    ImageView conslorUfoImg;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.conslor_my_consultation)
    ImageView conslorMyConsultation;
    /**
     * True while the floating image is slid aside and disabled. It keeps the scroll handler from
     * restarting the same animation on every scroll event.
     */
    private boolean isshow = false;
    ConsultAdapter adaper;
    ConsultMarksAdapter marksAdapter;

    public static ConsultantFragment newInstance() {
        return new ConsultantFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultant;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created here, so every mPresenter call in this class relies on initView
        // having run.
        mPresenter = new ConslorPresenter(this);
        adaper = new ConsultAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleRefreshDefault.setLayoutManager(layoutManager);
        recycleRefreshDefault.setAdapter(adaper);
        marksAdapter = new ConsultMarksAdapter(getContext());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        recycleMarks.setLayoutManager(layoutManager1);
        recycleMarks.setAdapter(marksAdapter);
        // Three independent requests. The list request uses tag id 0 as its starting filter, the
        // same value onRefresh uses.
        mPresenter.getLable();
        mPresenter.getPsyList(0);
        // Stays visible until getConslorList receives a non-empty list.
        emptyLinePurchased.setVisibility(View.VISIBLE);
        refreshData.setEnableRefresh(true);
        // Load-more is turned off, so pulling down to refresh is the only gesture that requests
        // data.
        refreshData.setEnableLoadMore(false);
        refreshData.setOnRefreshListener(this);
        mPresenter.getHomeUfoImage();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    // Slides the floating image aside while scrolling down and back when scrolling up
    private void initScrrowListen() {
        // setOnScrollListener holds a single listener, so each call from getUfoImage replaces the
        // previous one instead of stacking.
        recycleRefreshDefault.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero or less takes the scroll-up branch, so only downward movement hides
                // the image. The isshow checks make each branch act once per change of direction.
                if (dy > 0) {
                    if (isshow) {
                        return;
                    }
                    gifInAnim();
                } else {
                    if (!isshow) {
                        return;
                    }
                    gitOutAnim();
                }
            }
        });
    }

    private void gitOutAnim() {
        // Moves from 45dp right back to the original spot, and fill-after keeps the image where
        // the animation ends. Re-enabling it lets the click listener from getUfoImage fire again.
        TranslateAnimation animation = new TranslateAnimation(dp2px(45), 0, 0, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        conslorUfoImg.startAnimation(animation);
        isshow = false;
        conslorUfoImg.setEnabled(true);
    }

    public float dp2px(float value) {
        // Converts density-independent pixels to pixels for the current screen; for example, 45dp
        // becomes 90px at a density of 2.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void gifInAnim() {
        // Slides the image 45dp to the right and holds it there. Disabling it stops clicks while
        // it is partly hidden, because a view animation moves only its drawing, not its touch
        // area.
        TranslateAnimation animation = new TranslateAnimation(0, dp2px(45), 0, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        conslorUfoImg.startAnimation(animation);
        isshow = true;
        conslorUfoImg.setEnabled(false);
    }

    @Override
    public void getConslorTabs(ConsultantLableBean lableBean) {
        // Both the label and list callbacks end the refresh indicator, since a refresh fires both
        // requests.
        refreshData.finishRefresh();
        // lableBean.getData() must be non-null here, unlike in getConslorList, which checks it
        // first.
        marksAdapter.bind(lableBean.getData().getLabelList(),0);
        // A fresh listener is set on every label load. A tap logs the tag id, restores the empty
        // state and requests the counselors for that tag.
        marksAdapter.setItemClick(new ConsultMarksAdapter.ItemClick() {
            @Override
            public void itemclick(int id) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("sj_tag").page("sj").addParameter("tagid", ""+id).create());
                emptyLinePurchased.setVisibility(View.VISIBLE);
                mPresenter.getPsyList(id);
            }
        });
    }

    @Override
    public void getUfoImage(UfoBean ufoBean) {
        // If there is no ufo_manage entry or its cover image is empty, nothing is wired up. The
        // image then never gets the scroll animation or a click handler.
        if (ufoBean.getData().getUfo_manage() != null) {
            if (TextUtils.isEmpty(ufoBean.getData().getUfo_manage().getCover_img())) {
                return;
            }
            initScrrowListen();
            Glider.loadCrop(getContext(), conslorUfoImg, ufoBean.getData().getUfo_manage().getCover_img(), R.color.transparent);
            // This listener replaces the one bound through @OnClick, so taps on the image are
            // handled here. Type 1 adds a user_channel parameter to the analytics event before
            // Lazy.ufoClick is called with the param and type.
            conslorUfoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ufoBean.getData().getUfo_manage().getType() == 1) {
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(" sj_float").addParameter("user_channel", "2").page("sj").create());
                    } else {
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(" sj_float").page("sj").create());
                    }
                    Lazy.ufoClick(getContext(), ufoBean.getData().getUfo_manage().getParam(), ufoBean.getData().getUfo_manage().getType(), "home");
                }
            });

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Repeats the three initial requests; any tag chosen earlier is replaced by tag 0.
        mPresenter.getLable();
        mPresenter.getPsyList(0);
        mPresenter.getHomeUfoImage();

    }

    @Override
    public void getConslorList(CounselorListBean lableBean) {
        refreshData.finishRefresh();
        // If the data, its list or the list's entries are missing, the placeholder keeps its
        // current visibility and the adapter keeps what it already held.
        if (lableBean.getData() != null && lableBean.getData().getList() != null && lableBean.getData().getList().size() > 0) {
            emptyLinePurchased.setVisibility(View.GONE);
            adaper.bind(lableBean.getData().getList());
        }
    }


    @OnClick({R.id.conslor_ask, R.id.conslor_ufo_img, R.id.conslor_my_consultation})
    public void onViewClicked(View view) {
        // conslor_ufo_img is listed in @OnClick but has no case here, so clicks routed here for it
        // do nothing.
        switch (view.getId()) {
            case R.id.conslor_ask:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("sj_guide").page("sj").create());
                // Casting getContext() to MainActivity requires this fragment to be hosted by
                // MainActivity; any other host throws ClassCastException.
                ConsultationGuideActivity.launch(getContext(), ((MainActivity) getContext()).getPage());
                break;
            case R.id.conslor_my_consultation:
                // My-consultation only opens when SPManager.isLoginAndGoLogin returns true.
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    MyConsultActivity.launch(getContext(), ((MainActivity) getContext()).getPage());
                }
                break;
        }
    }
}
