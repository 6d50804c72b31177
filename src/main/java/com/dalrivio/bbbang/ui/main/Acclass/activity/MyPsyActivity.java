/*
 * Shows the "my psychology" home screen: a list of the user's classes, an optional live-session
 * card, shortcut tiles and a chain of help dialogs. On creation, and again on each
 * pull-to-refresh, it asks MyPsyPresenter for the class list and the live info; the presenter
 * reports back through the MyPsyView callbacks here. Once the list arrives, the guide text is
 * requested. When exactly one class exists, its ids are saved and "new content" flags are
 * requested. The helpTipsMsg and isHaveLive fields, filled by those callbacks, later decide
 * whether the help dialog can open and where the class guide sits.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.coursedown.DownLoadActivity;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyPsyAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyGuideBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHaveNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyliveInfoBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyView;
import com.dalrivio.bbbang.ui.user.activity.CollectListActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.PsyHelpDialog;
import com.dalrivio.bbbang.utils.dialog.PsyHelpGuideDialog;
import com.dalrivio.bbbang.utils.dialog.PsyShowGuideDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

//我的心理
public class MyPsyActivity
        extends BaseActivity<MyPsyView, MyPsyPresenter>
        implements MyPsyView, OnRefreshListener {
    @BindView(R.id.psy_main_help)
    ImageView psyMainHelp;
    @BindView(R.id.psy_empty_img)
    LinearLayout psyEmptyImg;
    @BindView(R.id.psy_recycleview)
    RecyclerView psyRecycleview;
    @BindView(R.id.psy_option_class_relate)
    RelativeLayout psyOptionClassRelate;
    @BindView(R.id.psy_option_work_relate)
    RelativeLayout psyOptionWorkRelate;
    @BindView(R.id.psy_option_point_relate)
    RelativeLayout psyOptionPointRelate;
    @BindView(R.id.psy_option_shoucang_relate)
    RelativeLayout psyOptionShoucangRelate;
    @BindView(R.id.psy_option_down_relate)
    RelativeLayout psyOptionDownRelate;
    @BindView(R.id.psy_option_class_new)
    ImageView psyOptionClassNew;
    @BindView(R.id.psy_option_work_new)
    ImageView psyOptionWorkNew;
    @BindView(R.id.psy_main_back)
    ImageView psyMainBack;
    @BindView(R.id.psy_live_cover)
    ImageView psyLiveCover;
    @BindView(R.id.psy_live_state_tv)
    TextView psyLiveStateTv;
    @BindView(R.id.psy_live_play_icon)
    ImageView psyLivePlayIcon;
    @BindView(R.id.psy_live_play_tv)
    TextView psyLivePlayTv;
    @BindView(R.id.my_psy_live_relate)
    RelativeLayout mypsyLiveRealte;
    @BindView(R.id.psy_live_bg)
    View psyLiveBg;
    @BindView(R.id.mypsy_home_list)
    SmartRefreshLayout mypsyHomeList;
    @BindView(R.id.detail_option_line)
    LinearLayout detailOptionLine;

    /**
     * Receives the class list in getMyPsy; getPsyGuide reads its item count to decide whether the
     * guide dialog appears.
     */
    MyPsyAdapter adaptre;
    /**
     * Stays null until getPsyGuide gets both messages non-empty; until then, showHelpDialog only
     * shows a toast.
     */
    private String helpTipsMsg;
    /**
     * Set to true once a live with a positive id is shown and never reset here;
     * showHelpGuideDialog uses it to move the class guide below the live card.
     */
    private boolean isHaveLive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that the base class sees false while it runs its own
        // onCreate.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_psy);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Only pull-to-refresh is enabled; the list is loaded in one request, so load-more stays
        // off.
        mypsyHomeList.setEnableRefresh(true);
        mypsyHomeList.setEnableLoadMore(false);
        mypsyHomeList.setOnRefreshListener(this);

        // The presenter must exist before the two requests below; their answers arrive through the
        // MyPsyView methods of this activity.
        mPresenter = new MyPsyPresenter(this, getContext());
        mPresenter.getMyPsy();
        mPresenter.getMyPsyLiveInfo(); //判断是否有直播
        // The empty placeholder starts visible and is hidden only by a non-empty list or by a
        // valid live.
        psyEmptyImg.setVisibility(View.VISIBLE);

        adaptre = new MyPsyAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        psyRecycleview.setLayoutManager(linearLayoutManager);
        psyRecycleview.setAdapter(adaptre);
    }

    /**
     * Starts this screen, with the caller's source string stored under the "source" extra.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyPsyActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void getMyPsy(MyPsyListBean bean) {
        // Ends the refresh spinner first, so it stops even when the list comes back empty.
        mypsyHomeList.finishRefresh();
        if (bean.getData() != null) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                psyEmptyImg.setVisibility(View.GONE);
                adaptre.setList(bean.getData());
                // With exactly one class, its class and student ids are saved and its new-content
                // flags are requested; with two or more classes, the list is shown but nothing is
                // saved and the option line stays as the layout set it.
                if (bean.getData().size() == 1) {
                    detailOptionLine.setVisibility(View.VISIBLE);
                    //只有一个班级时保存其班级和学员信息
                    SPManager.saveClassId(bean.getData().get(0).getClassId());
                    SPManager.saveStudentId(bean.getData().get(0).getStudentId());
                    mPresenter.getPsyHaveNew(bean.getData().get(0).getClassId()); //判断是否有新内容
                }
            }
        }
        // Requested whatever the list held, and after setList, so getPsyGuide can count the
        // adapter items (for example 1 after a single-class response).
        mPresenter.getPsyGuide(); //获取引导文案信息
    }

    @Override
    public void getMyPsyLiveInfo(MyPsyliveInfoBean bean) {
        // A live counts only when its id is positive; a null bean, null data or an id of 0 hides
        // the card and leaves isHaveLive unchanged.
        if (bean != null && bean.getData() != null && bean.getData().getLiveId() > 0) {
            mypsyLiveRealte.setVisibility(View.VISIBLE);
            // Hidden even when the class list is empty, because the live card fills the screen
            // instead.
            psyEmptyImg.setVisibility(View.GONE);
            isHaveLive = true;
            initLiveInfoData(bean);
        } else {
            mypsyLiveRealte.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHaveNew(MyPsyHaveNewBean bean) {
        if (bean != null && bean.getData() != null) {
            // A flag value of 1 shows the badge; any other value leaves the badge as it already
            // is, so a badge shown once stays visible until the activity is recreated.
            if (bean.getData().getCourseRenew() == 1) {
                psyOptionClassNew.setVisibility(View.VISIBLE);
            }
            if (bean.getData().getTaskRenew() == 1) {
                psyOptionWorkNew.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getPsyGuide(MyPsyGuideBean bean) {
        // Both messages must be non-empty; if either is missing, helpTipsMsg keeps its old value
        // and no guide appears.
        if (bean != null && bean.getData() != null
                && !TextUtils.isEmpty(bean.getData().getHelpTipsMsg())
                && !TextUtils.isEmpty(bean.getData().getWelcomeMsg())) {
            // Stored even when the guide is not shown, so the help icon can open its dialog later.
            helpTipsMsg = bean.getData().getHelpTipsMsg();
            //未看过引导且只有一个班级时显示引导
            if (SPManager.getPsyGuide() == 0 && adaptre.getItemCount() == 1) {
                showGuideDialog(bean.getData().getWelcomeMsg());
            }
        }
    }

    /**
     * Styles the live card by status and binds its click targets; it is called only from
     * getMyPsyLiveInfo, once data and a positive live id are known.
     */
    private void initLiveInfoData(MyPsyliveInfoBean liveDetail) {
        //1-预告 2-直播中 3-直播结束 4-回放
        switch (liveDetail.getData().getLiveStatus()) {
            case 1:
                psyLivePlayIcon.setImageResource(R.mipmap.psy_live_state1_playicon);
                // The start time string is turned into a timestamp and then formatted again for
                // display by TimeUtils.
                psyLivePlayTv.setText("直播时间:" + TimeUtils.stampToDate6(
                        TimeUtils.dateToStamp(liveDetail.getData().getStartTime())));
                psyLiveStateTv.setText("直播预告");
                psyLivePlayTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                psyLiveStateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                psyLiveStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.mipmap.psy_live_state1_stateicon, 0);
                psyLiveStateTv.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.corner11_bg_3f90ff));
                psyLivePlayTv.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.corner4dp_bg_pink));
                psyLiveBg.setVisibility(View.VISIBLE);
                break;
            case 2: //正在直播
                psyLivePlayIcon.setImageResource(R.mipmap.psy_live_state1_playicon);
                psyLivePlayTv.setText("播放");
                psyLiveStateTv.setText("直播中");
                psyLivePlayTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                psyLiveStateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                psyLiveStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.mipmap.psy_live_state2_stateicon, 0);
                psyLiveStateTv.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.corner11_bg_ff800));
                psyLivePlayTv.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.psy_playtv_jianbian));
                psyLiveBg.setVisibility(View.VISIBLE);
                break;
            case 3: //直播结束
                psyLivePlayIcon.setImageResource(R.mipmap.psy_live_state3_playicon);
                psyLivePlayTv.setText("直播已结束");
                psyLiveStateTv.setText("已结束");
                psyLivePlayTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                psyLiveStateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                psyLiveStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.mipmap.psy_live_state3_stateicon, 0);
                psyLiveStateTv.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.corner11_bg_aeaeae));
                // An ended live has no play button look, so the label background is cleared with a
                // transparent color instead of a drawable.
                psyLivePlayTv.setBackgroundColor(ContextCompat.getColor(getContext(),
                        R.color.transparent));
                psyLiveBg.setVisibility(View.VISIBLE);
                break;
            case 4: //回放
                psyLivePlayIcon.setImageResource(R.mipmap.psy_live_state1_playicon);
                psyLivePlayTv.setText("看回放");
                psyLiveStateTv.setText("看回放");
                psyLivePlayTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                psyLiveStateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                psyLiveStateTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0, 0, R.mipmap.psy_live_state4_stateicon, 0);
                psyLiveStateTv.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.corner11_bg_aeaeae));
                psyLivePlayTv.setBackground(ContextCompat.getDrawable(getContext(),
                        R.drawable.psy_playtv_jianbian));
                psyLiveBg.setVisibility(View.VISIBLE);
                break;
        }
        // A null or empty cover URL falls back to the default image; otherwise Glider loads the
        // URL, with that image as placeholder.
        if (liveDetail.getData().getCover() != null
                && !TextUtils.isEmpty(liveDetail.getData().getCover())) {
            Glider.loadInside(getContext(), psyLiveCover, liveDetail.getData().getCover(),
                    R.mipmap.psy_live_bg_noicon);
        } else {
            psyLiveCover.setImageResource(R.mipmap.psy_live_bg_noicon);
        }

        // Each handler reads the status from the bean captured here, and each new live response
        // replaces the handlers with ones bound to the newest bean.
        psyLivePlayTv.setOnClickListener(v -> {
            switch (liveDetail.getData().getLiveStatus()) {
                // An announced live (1) and an ended live (3) both open the detail page; 2 opens
                // the live room and 4 opens playback, and any other status does nothing.
                case 3:
                case 1:
                    LiveDetailActivity.lunch(getContext(), getPage(), liveDetail.getData().getLiveId());
                    break;
                case 2:
                    CourseLiveActivity.launch(getContext(), getPage(), liveDetail.getData().getLiveId());
                    break;
                case 4:
                    LivePlayBackActivity.lunch(getContext(), getPage(), liveDetail.getData().getLiveId());
                    break;
            }
        });
        // The play icon repeats the label's routing, so tapping either view leads to the same
        // page.
        psyLivePlayIcon.setOnClickListener(v -> {
            switch (liveDetail.getData().getLiveStatus()) {
                case 3:
                case 1:
                    LiveDetailActivity.lunch(getContext(), getPage(), liveDetail.getData().getLiveId());
                    break;
                case 2:
                    CourseLiveActivity.launch(getContext(), getPage(), liveDetail.getData().getLiveId());
                    break;
                case 4:
                    LivePlayBackActivity.lunch(getContext(), getPage(), liveDetail.getData().getLiveId());
                    break;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both requests are sent again; only the list callback or the failure callback ends the
        // spinner, and the live callback never touches it.
        mPresenter.getMyPsyLiveInfo();
        mPresenter.getMyPsy();
    }

    //获取失败时结束刷新
    @Override
    public void getMyPsyFiled() {
        // Without this call, a failed list request would leave the pull-to-refresh spinner
        // running.
        mypsyHomeList.finishRefresh();
    }

    @OnClick({R.id.psy_option_class_relate, R.id.psy_option_work_relate,
            R.id.psy_option_point_relate, R.id.psy_option_shoucang_relate,
            R.id.psy_option_down_relate, R.id.psy_main_back, R.id.psy_main_help})
    public void onClick(View view) {
        // The homework, credits and collection tiles check the network first and show a toast
        // instead of opening when it is down; the class and download tiles open without a check.
        switch (view.getId()) {
            case R.id.psy_option_class_relate:
                MyPsyClassActivity.lunch(getContext(), getPage());
                break;
            case R.id.psy_option_work_relate:
                if (!isHaveNetConnection()) {
                    IToast.show("网络异常，请检查重试");
                    break;
                }
                MyPsyWorkActivity.lunch(getContext(), getPage());
                break;
            case R.id.psy_option_point_relate:
                if (!isHaveNetConnection()) {
                    IToast.show("网络异常，请检查重试");
                    break;
                }
                MyPsyCreditsActivity.lunch(getContext(), getPage());
                break;
            case R.id.psy_option_shoucang_relate:
                if (!isHaveNetConnection()) {
                    IToast.show("网络异常，请检查重试");
                    break;
                }
                // The collection and download screens both receive 1 as their third argument.
                CollectListActivity.launch(getContext(), getPage(), 1);
                break;
            case R.id.psy_option_down_relate:
                DownLoadActivity.launch(getContext(), getPage(), 1);
                break;
            case R.id.psy_main_back:
                finish();
                break;
            case R.id.psy_main_help:
                // Type 2 marks a direct tap on the help icon, so the dialog closes without opening
                // the next guide step.
                showHelpDialog(2);
                break;
        }
    }

    private boolean isHaveNetConnection() {
        return MobleInfo.isNetworkConnected();
    }

    /**
     * Type 1 comes from the guide chain: closing the dialog then opens the class-guide step. Type
     * 2 relabels the button "OK" and simply closes. Without help text, only a toast is shown.
     */
    private void showHelpDialog(int type) {
        if (!TextUtils.isEmpty(helpTipsMsg)) {
            PsyHelpDialog psyHelpDialog = new PsyHelpDialog(getContext());
            // The text and button are set after show, on the views the dialog returns.
            psyHelpDialog.show();
            if (type == 2) {
                psyHelpDialog.getNext().setText("OK");
            }
            psyHelpDialog.getTextContent().setText(helpTipsMsg);
            psyHelpDialog.getNext().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    psyHelpDialog.cancel();
                    if (type == 1) {
                        showHelpGuideDialog(2);
                    }
                }
            });
        } else {
            IToast.show("内容为空，请重试");
        }
    }

    /**
     * First step of the onboarding chain, shown by getPsyGuide: welcome text, then the help-guide
     * step in type 1.
     */
    private void showGuideDialog(String msg) {
        PsyShowGuideDialog psyShowGuideDialog = new PsyShowGuideDialog(getContext());
        psyShowGuideDialog.show();
        psyShowGuideDialog.getTextContent().setText(msg);
        psyShowGuideDialog.getNext().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                psyShowGuideDialog.cancel();
                showHelpGuideDialog(1);
            }
        });
    }

    /**
     * Converts dp to pixels with the screen density; at density 3.0, 400 dp gives 1200 px.
     */
    public float dp2px(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , value, getResources().getDisplayMetrics());
    }

    /**
     * Type 1 keeps the layout as inflated, and tapping the help guide opens showHelpDialog(1).
     * Type 2 hides the help guide and shows the class guide, which opens the class screen. The
     * whole chain therefore runs welcome, help guide, help text, class guide, class screen.
     */
    private void showHelpGuideDialog(int type) {
        PsyHelpGuideDialog psyHelpGuideDialog = new PsyHelpGuideDialog(getContext());
        psyHelpGuideDialog.show();
        // Taps outside do not close it, so the user must tap one of the guide views to go on.
        psyHelpGuideDialog.setCanceledOnTouchOutside(false);
        if (type == 2) {
            psyHelpGuideDialog.getHelpGuide().setVisibility(View.GONE);
            psyHelpGuideDialog.getClassGuide().setVisibility(View.VISIBLE);
            if (isHaveLive) { //有直播
                // The new MATCH_PARENT params replace the class guide's own params, and the 400 dp
                // top margin moves it below the live card when that card is visible.
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                lp.topMargin = (int) dp2px(400);
                psyHelpGuideDialog.getClassGuide().setLayoutParams(lp);
            }
        }
        psyHelpGuideDialog.getHelpGuide().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                psyHelpGuideDialog.cancel();
                showHelpDialog(1);
            }
        });
        psyHelpGuideDialog.getClassGuide().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                psyHelpGuideDialog.cancel();
                MyPsyClassActivity.lunch(getContext(), getPage());
            }
        });
    }

    /**
     * Passed as the page name to every screen started from here.
     */
    @Override
    public String getPage() {
        return "psy_my_college";
    }
}
