/*
 * Builds a pull-to-refresh list of banner, menu and course floors from two presenter requests, and
 * sends taps on its items to other screens. initPage creates the presenter and adapter and then
 * fires the banner and index requests. The presenter answers through getEmotionalCoachBanner and
 * getEmotionalCoachIndex, which hide the unavailable layout and add floors to the adapter.
 * onRefresh clears the adapter's floors before it sends both requests again. The last index
 * response is kept for getShareBean. It can also show a promotion dialog, and the time of the last
 * showing is stored per user through SPManager.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccClassListActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EmotionalCoachActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.EmotionalCoachAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalCoachIndexBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyCholShareBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.EmotionalCoachPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity.PsycholTrainClassActivity;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.activity.IntroductionClassActivity;
import com.dalrivio.bbbang.ui.main.Acclass.view.EmotionalCoachView;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.CousreIdentityDialog;
import com.dalrivio.bbbang.utils.dialog.EmotionalCoachDialog;
import com.dalrivio.bbbang.utils.dialog.PsyConsultingDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EmotionalCoachFragment extends BaseFragment<EmotionalCoachView, EmotionalCoachPresenter> implements OnRefreshListener, EmotionalCoachView {
    /**
     * Both success callbacks hide this layout, and a tap on it runs onRefresh through onClick.
     */
    @BindView(R.id.unavaiable_layout)
    LinearLayout llUnnet;
    @BindView(R.id.recycle_main_acclass)
    RecyclerView recycleMainAcclass;
    @BindView(R.id.refresh_main_acclass)
    SmartRefreshLayout refreshLayout;
    private EmotionalCoachAdapter adapter;
    /**
     * Holds the latest index response, which each delivery replaces, null included. getShareBean
     * reads its share data.
     */
    private EmotionalCoachIndexBean emotionalCoachIndexBean;
    /**
     * Created on the first consult tap and reused for later taps.
     */
    private PsyConsultingDialog psyConsultingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psychol_coach;
    }

    @Override
    protected void initView(View view) {
        initPage();
    }

    /**
     * The adapter is created and attached before the two requests at the end, because both
     * callbacks write into it. Only pull-down refresh is enabled.
     */
    private void initPage() {
        mPresenter = new EmotionalCoachPresenter(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        adapter = new EmotionalCoachAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMainAcclass.setLayoutManager(linearLayoutManager);
        recycleMainAcclass.setAdapter(adapter);
        mPresenter.getEmotionalCoachBanner();
        mPresenter.getEmotionalCoachIndex(getContext());
        // The student entry asks the presenter for the user's identity, and the answer comes back
        // in getPsyidentity. The other entries open screens or the consult dialog.
        adapter.setOnListItemClick(new EmotionalCoachAdapter.onListItemClick() {
            @Override
            public void onStudentCLick() {
                mPresenter.isIdentity(getContext());
            }

            @Override
            public void onMoreCourseClick(int typeId) {
                EmotionalCoachActivity.lunch(getContext(), "", typeId);
            }

            @Override
            public void onSignUp(String wxNum) {
                showConsultDialog(wxNum);
            }

            @Override
            public void onConsultTrain() {
                PsycholTrainClassActivity.lunch(getContext(), "");
            }

            @Override
            public void onConsultClass() {
                IntroductionClassActivity.lunch(getContext(), "");
            }
        });
    }

    /**
     * Shown when getPsyidentity receives 2. Each button closes the dialog before it opens its
     * screen, and both pass PsychologyFragment.getSource().
     */
    public void showIdentityDialog() {
        CousreIdentityDialog dialog = new CousreIdentityDialog(getActivity());
        dialog.show();
        dialog.getDialog_couser_tiao().setOnClickListener(v -> {
            dialog.cancel();
            AccClassListActivity.lunch(getContext(), PsychologyFragment.getSource());
        });
        dialog.getLeave_dialog_qu().setOnClickListener(v -> {
            dialog.cancel();
            MyPsyActivity.lunch(getContext(), PsychologyFragment.getSource());
        });

    }

    @Override
    public void getEmotionalCoachBanner(CommentBannerBean bannerData) {
        // The layout is hidden before the emptiness check, so an empty banner response still
        // counts as a successful load.
        llUnnet.setVisibility(View.GONE);
        if (bannerData == null || bannerData.getData() == null || bannerData.getData().size() <= 0)
            return;
        adapter.addBannerData(bannerData.getData());
    }

    /**
     * A null or empty number shows a toast and stops. Otherwise the consult button closes the
     * dialog, passes the number to Lazy.copyText and then calls Lazy.openWx.
     */
    private void showConsultDialog(String wxNum) {
        if (TextUtils.isEmpty(wxNum)) {
            IToast.show("微信号为空");
            return;
        }
        if (psyConsultingDialog == null)
            psyConsultingDialog = new PsyConsultingDialog(getActivity());
        psyConsultingDialog.show();
        // The listener is set again on every showing and replaces the previous one, so the button
        // always uses the latest number.
        psyConsultingDialog.getConsultBt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                psyConsultingDialog.cancel();
                Lazy.copyText(getContext(), wxNum);
                Lazy.openWx(getContext());
            }
        });
    }

    @Override
    public void getEmotionalCoachIndex(EmotionalCoachIndexBean data) {
        // The refresh is finished first, so a pull-down ends even when the data is null.
        refreshLayout.finishRefresh();
        llUnnet.setVisibility(View.GONE);
        emotionalCoachIndexBean = data;
        // Floors are added in a fixed order: menus, news, books, theory, technology, utilities,
        // students. Each list floor is skipped when its list is null or empty.
        if (data != null && data.getData() != null) {
            EmotionalCoachIndexBean.DataBean dataBean = data.getData();
            if (dataBean.getMenus() != null && dataBean.getMenus().size() > 0)
                adapter.addMenuData(dataBean.getMenus());
            if (dataBean.getSchoolDynamicList() != null && dataBean.getSchoolDynamicList().size() > 0)
                adapter.addNewData(dataBean.getSchoolDynamicList(), dataBean.getDynamicTitle());
            // The book floor is added on every response with non-null data, using a fixed title
            // and the number 16.
            adapter.addBookListData("图书周边", 16);
            // Unlike the other list floors, the theory floor is added without a check, so a null
            // or empty theory list reaches the adapter as is.
            adapter.addBasicData(dataBean.getTheoryTitle(), dataBean.getTheoryTypeId(), dataBean.getTheoryList());
            if (dataBean.getTechnologyList() != null && dataBean.getTechnologyList().size() > 0)
                adapter.addTechnologyData(dataBean.getTechnologyList(), dataBean.getTechnologyTitle(), dataBean.getTechnologyTypeId());
            if (dataBean.getUtilitiesList() != null && dataBean.getUtilitiesList().size() > 0)
                adapter.addUtilitiesData(dataBean.getUtilitiesList(), dataBean.getUtilitiesTitle(), dataBean.getUtilitiesTypeId());
            if (dataBean.getFineStudentList() != null && dataBean.getFineStudentList().size() > 0)
                adapter.addStudentData(dataBean.getFineStudentList(), dataBean.getStudentTitle());
            // The promotion needs a non-empty poster. A stored time of 0 shows the dialog.
            // Otherwise the dialog shows only when getBetweenNowDays, from the stored time to now,
            // exceeds 1: a gap of 1 shows nothing, and a gap of 2 shows it.
            if (dataBean.getPromotion() != null && dataBean.getPromotion().getPoster() != null && !TextUtils.isEmpty(dataBean.getPromotion().getPoster())) {
                if (SPManager.getEmotionalTime(SPManager.getUid() + "") == 0)
                    showEmotionalDialog(dataBean.getPromotion());
                else if (TimeUtils.getBetweenNowDays(SPManager.getEmotionalTime(SPManager.getUid() + ""), TimeUtils.getcurrenttimestamp()) > 1)
                    showEmotionalDialog(dataBean.getPromotion());
            }
        }
    }

    /**
     * Stores the current time for this user before showing, so the check in getEmotionalCoachIndex
     * counts from this showing. Tapping the poster opens a course package, a course or a web page,
     * chosen by type, and then closes the dialog. Any other type leaves the dialog open.
     */
    public void showEmotionalDialog(EmotionalCoachIndexBean.DataBean.PromotionBean promotionBean) {
        SPManager.saveEmotionalTime(SPManager.getUid() + "", TimeUtils.getcurrenttimestamp());
        EmotionalCoachDialog dialog = new EmotionalCoachDialog(getActivity());
        dialog.show();
        Glide.with(getContext()).load(promotionBean.getPoster()).into(dialog.getPostImg());
        dialog.getCloseImg().setOnClickListener(v -> {
            dialog.cancel();
        });
        dialog.getPostImg().setOnClickListener(v -> {
            switch (promotionBean.getType()) {
                //秘籍
                case "CPK":
                    CoursePackageActivity.launch(getContext(), promotionBean.getCpkId(), "");
                    dialog.cancel();
                    break;
                //课程
                case "CPK_COURSE":
                    CourseActivity.launch(getContext(), promotionBean.getCourseId(), promotionBean.getCpkId(), "");
                    dialog.cancel();
                    break;
                case "H5":
                    WebViewActivity.launch(getContext(), promotionBean.getWebUrl(), "", "");
                    dialog.cancel();
                    break;
            }

        });
    }

    /**
     * Value 2 opens the identity dialog. Values 0, 1 and 3 open MyPsyActivity with an empty
     * source. Any other value does nothing.
     */
    @Override
    public void getPsyidentity(int identity) {
        switch (identity) {
            case 2:
                showIdentityDialog();
                return;
            case 0:
            case 1:
            case 3:
                MyPsyActivity.lunch(getContext(), "");
                return;
        }
    }

    /**
     * Returns null until an index response that carries share data has arrived.
     */
    public PsyCholShareBean getShareBean() {
        if (emotionalCoachIndexBean != null && emotionalCoachIndexBean.getData() != null && emotionalCoachIndexBean.getData().getShare() != null)
            return emotionalCoachIndexBean.getData().getShare();
        return null;

    }

    /**
     * Floors are cleared first because both callbacks only add to the adapter. Without this step,
     * each refresh would repeat every floor.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (adapter != null)
            adapter.cleanFloorList();
        mPresenter.getEmotionalCoachBanner();
        mPresenter.getEmotionalCoachIndex(getContext());
    }

    /**
     * The unavailable layout works as a retry button and runs the same path as a pull-down.
     */
    @OnClick({R.id.unavaiable_layout})
    public void onClick() {
        onRefresh(refreshLayout);
    }
}
