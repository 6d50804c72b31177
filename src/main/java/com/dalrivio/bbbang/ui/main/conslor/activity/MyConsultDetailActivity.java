/*
 * Shows one consultation room. On creation it asks the presenter for the room's members and
 * details, then fills a one-row member grid, the title and several stored values from those two
 * replies. SPManager.getRoal() splits the screen: role 1 gets a row of entries plus a
 * do-not-disturb switch tied to the group conversation's notification status in RongIM, and every
 * other role gets a four-page ViewPager driven by a MagicIndicator tab strip. Clicks open web
 * pages or other screens, some after logging an analytics click event. roomId is shared by all of
 * these: it comes from the launching Intent and is replaced once the details reply arrives.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultDetailAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConslorListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.GrowListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.fragment.MyConsultDetailMenuFragment;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultDetailPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDetailView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.SlideButton;
import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Serves as the view for MyConsultDetailPresenter. mPresenter is assigned in initData during
 * onCreate, and the callbacks MyConsultDetail and MyConsultDetails take the presenter's two
 * results.
 */
public class MyConsultDetailActivity extends BaseActivity<MyConsultDetailView, MyConsultDetailPresenter> implements MyConsultDetailView {
    /**
     * ButterKnife fills every bound view below during ButterKnife.bind in onCreate, so they are
     * null until that call has run.
     */
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.my_consultdetail_recycle)
    RecyclerView myConsultdetailRecycle;
    @BindView(R.id.my_consult_detail_welfare)
    RelativeLayout myConsultDetailWelfare;
    @BindView(R.id.my_consult_detail_jiaowu)
    RelativeLayout myConsultDetailJiaowu;
    @BindView(R.id.my_consult_detail_audio_detail)
    RelativeLayout myConsultDetailAudioDetail;
    @BindView(R.id.my_consult_detail_room_jieduan_detail)
    RelativeLayout myConsultDetailRoomJieduanDetail;
    /**
     * Switch whose checked state means do-not-disturb is on for the group conversation; only
     * initDisturb sets it up, so it is configured for role 1 only.
     */
    @BindView(R.id.my_consult_detail_notifi)
    SlideButton myConsultDetailNotifi;
    /**
     * Tab strip and pager are set up only for roles other than 1, by initFragment and then
     * initMagicIndicator.
     */
    @BindView(R.id.consult_detail_magic)
    MagicIndicator consultMagic;
    @BindView(R.id.consult_detail_pager)
    ViewPager consultViewpager;
    @BindView(R.id.consult_visit_line)
    LinearLayout visitline;
    @BindView(R.id.consult_consultant_line)
    LinearLayout consultline;
    /**
     * Created anew in each MyConsultDetail call and null before the first, which is why
     * MyConsultDetails checks it before reusing it.
     */
    private MyConsultDetailAdapter adapter;
    /**
     * Last member list received, kept so that MyConsultDetails can hand the same list to the
     * adapter again together with the updated role.
     */
    private List<MyConsultMemberlBean.DataBean> memberDatas;
    /**
     * Stays null for role 1, because only the other branch of initData calls initFragment; the tab
     * navigator's count guards against that.
     */
    private List<Fragment> listfragments;
    /**
     * Read from the Intent with a default of 0; a value of 1 hides the welfare entry for role 1.
     */
    private int isEffectiveCourse;
    private String roomName;
    private String imId;
    /**
     * roomId starts as the Intent value (0 if absent) and is overwritten by the details reply;
     * every click handler and server query reads the current value.
     */
    private int roomId, role;
    private SpannableString spannableString1, spannableString2, spannableString4;

    /**
     * Sets up the layout and binds views before initData, since initData changes the visibility of
     * bound views right away.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both extras fall back to 0 when missing; roomId 0 makes the notice entry show a toast
        // instead of opening a page.
        roomId = getIntent().getIntExtra("roomId", 0);
        isEffectiveCourse = getIntent().getIntExtra("isEffectiveCourse", 0);

        initData(roomId);
    }

    /**
     * Starts this screen with the three extras it reads or passes on; onCreate reads roomId and
     * isEffectiveCourse, while source is only stored in the Intent here.
     */
    public static void launch(Context context, String source, int roomId, int isEffectiveCourse) {
        Intent intent = new Intent(context, MyConsultDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("roomId", roomId);
        intent.putExtra("isEffectiveCourse", isEffectiveCourse);
        context.startActivity(intent);
    }

    /**
     * Issues both presenter requests back to back without waiting, so their replies may arrive in
     * either order, then chooses the layout by the stored role.
     */
    private void initData(int iconId) {
        mPresenter = new MyConsultDetailPresenter(this, getContext());
        mPresenter.getConsultDetail(iconId);
        mPresenter.getConsultDetails(iconId);

        // Role 1 shows the visit line and the notification switch; any other value shows the
        // consultant line with the tabbed pager.
        if (SPManager.getRoal() == 1) {
            visitline.setVisibility(View.VISIBLE);
            consultline.setVisibility(View.GONE);
            initDisturb();
            // The repeated role check is already true inside this branch, so here only
            // isEffectiveCourse decides whether the welfare entry is hidden.
            if (isEffectiveCourse == 1 && SPManager.getRoal() == 1) {
                myConsultDetailWelfare.setVisibility(View.GONE);
            }
        } else {
            visitline.setVisibility(View.GONE);
            consultline.setVisibility(View.VISIBLE);
            // initFragment must come first: the navigator built in initMagicIndicator reads
            // listfragments for its tab count.
            initFragment();
            initMagicIndicator();

        }



    }

    /**
     * Receives the member list and rebuilds the grid and adapter each time; the adapter gets
     * roomId and role as they stand at this moment.
     */
    @Override
    public void MyConsultDetail(MyConsultMemberlBean mConsultMemberlBean) {
        List<MyConsultMemberlBean.DataBean> datas = mConsultMemberlBean.getData();
        memberDatas = datas;
        // One span per member places every member in a single row. GridLayoutManager rejects a
        // span count below 1, so an empty list still gets one span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyConsultDetailActivity.this.getContext(), Math.max(1, datas.size()));
        myConsultdetailRecycle.setLayoutManager(gridLayoutManager);
        adapter = new MyConsultDetailAdapter();
        myConsultdetailRecycle.setAdapter(adapter);
        adapter.setList(datas, roomId, role);
    }

    /**
     * Applies the room details only when both the reply and its data are present; a null reply
     * leaves every field and the title unchanged.
     */
    @Override
    public void MyConsultDetails(MyConsultDetailsBean mMyConsultDetailsBean) {
        if (mMyConsultDetailsBean != null && mMyConsultDetailsBean.getData() != null) {
            MyConsultDetailsBean.DataBean data = mMyConsultDetailsBean.getData();
            imId = data.getImId();
            roomName = data.getRoomName();
            // Replacing roomId here changes what later clicks use, for example the notice page and
            // the plan and growth-report queries.
            roomId = data.getRoomId();
            // role stays 0 until this response arrives. MyConsultDetail passes whatever value is
            // stored at the moment it runs, so a member list already shown gets the role again here.
            role = data.getRole();
            if (adapter != null) {
                adapter.setList(memberDatas, roomId, role);
            }
            myConsultDetailTitle.setText(roomName);
            // Caches visiting name, time description, server time and service frequency in
            // SPManager for use outside this screen.
            SPManager.savename(data.getVisitingName());
            SPManager.saveTimeDesc(data.getServerTimeDesc());
            SPManager.serverTime(data.getServerTime());
            SPManager.saveserviceFrequency(data.getServiceFrequency());

        }
    }

    /**
     * Logs one click event whose element is the given key and whose page is getPage(), so each
     * event from here carries the same page key.
     */
    private void submit(String click) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(click)
                .page(getPage())
                .create());
    }

    @OnClick({R.id.my_conslor_detail_back, R.id.my_conslor_detail_know, R.id.my_consult_detail_accompany_summary,
            R.id.my_consult_detail_consultation_plan, R.id.my_consult_detail_audio_detail, R.id.my_consult_detail_room_jieduan_detail,
            R.id.my_consult_detail_room, R.id.my_consult_detail_preliminary_plan, R.id.my_consult_detail_time_table,
            R.id.my_consult_detail_work, R.id.my_consult_detail_history, R.id.my_consult_detail_growth_report,
            R.id.my_consult_detail_visitback, R.id.my_consult_detail_jiaowu, R.id.my_consult_detail_welfare})
    public void onViewClicked(View view) {
        // Entries that log an event call submit before launching the next screen; the room entry
        // only logs and opens nothing.
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_conslor_detail_know:
                // roomId is 0 before the details reply arrives or when the Intent had none, and
                // then only a toast is shown.
                if (roomId == 0) {
                    ToastUtil.showToast(getContext(), "咨询室不存在");
                } else {
                    submit("sj_dtl_zx_notice");
                    // The web page receives the current roomId as a query parameter, plus this
                    // screen's page key.
                    WebViewActivity.launch(getContext(), "https://h5web.app-host.example/bang/counselorAn?roomId=" + roomId, getPage(), "咨询须知");
                }
                break;
            case R.id.my_consult_detail_welfare:
                WebViewActivity.launch(getContext(), "https://h5web.app-host.example/activity/app/courseSearch?type=welfare&cpkId=198&", "", "课程福利", "");
                break;
            case R.id.my_consult_detail_jiaowu:
                WebViewActivity.launch(getContext(), "https://h5web.app-host.example/bang/app/academic", "", "联系教务", "jiao");
                break;
            case R.id.my_consult_detail_audio_detail:
                MyConsultPlayAudioActivity.lunch(getContext(), getPage());
                break;
            case R.id.my_consult_detail_room_jieduan_detail:
                MyConsultJieduanGrowthActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_room:
                submit("sj_dtl_consult_room");
                break;
            case R.id.my_consult_detail_preliminary_plan:
                MyConsultThreedaysActivity.launch(MyConsultDetailActivity.this.getContext(), getPage());
                break;
            case R.id.my_consult_detail_consultation_plan:
                // Asks the server first; getConslorList picks the target screen from the reply.
                getConslorList();
                break;
            case R.id.my_consult_detail_time_table:
                submit("sj_dtl_time_table");
                MyConsultTimeActivity.launch(MyConsultDetailActivity.this.getContext(), getPage());
                break;
            case R.id.my_consult_detail_accompany_summary:
                MyConsultSummarizeActivity.launch(MyConsultDetailActivity.this.getContext(), getPage());
                break;
            case R.id.my_consult_detail_work:
                submit("sj_dtl_work");
                MyConsultWorkActivity.launch(getContext(), getPage());
                break;
            case R.id.my_consult_detail_history:
                submit("sj_dtl_zx_record");
                MyConsultConsultingActivity.launch(MyConsultDetailActivity.this.getContext(), getPage());
                break;
            case R.id.my_consult_detail_growth_report:
                // Works like the plan entry, but queries growth reports through getGrowList.
                getGrowList();
                break;
            case R.id.my_consult_detail_visitback:
                submit("sj_dtl_myd");
                MyConsultSatisfactionActivity.launch(MyConsultDetailActivity.this.getContext(), getPage());
                break;
        }
    }

    /**
     * Builds four menu fragments numbered 0 to 3; these numbers match the four tab titles set in
     * initMagicIndicator.
     */
    private void initFragment() {
        listfragments = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            MyConsultDetailMenuFragment fragment = new MyConsultDetailMenuFragment(i);
            listfragments.add(fragment);
        }
        MessageViewPagerAdapter adapter = new MessageViewPagerAdapter(getSupportFragmentManager(), listfragments);
        consultViewpager.setAdapter(adapter);
        // The offscreen limit equals the page count (4), so the pager keeps every page alive
        // instead of destroying pages far from the current one.
        consultViewpager.setOffscreenPageLimit(listfragments.size());
        consultViewpager.setCurrentItem(0);
    }


    /**
     * Builds the tab strip and binds it to the pager so that swipes and tab taps stay in sync.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the available width instead of making the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when listfragments was never built, so the strip then shows no tabs.
                return listfragments == null ? 0 : listfragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View v = LayoutInflater.from(context).inflate(R.layout.fragment_consult_tab_item, null);
                final TextView tabname = v.findViewById(R.id.consult_tab_tv);
                // Indices beyond 3 would keep the layout's own text; with four fragments only 0 to
                // 3 occur.
                if (index == 0) {
                    tabname.setText("常规");
                } else if (index == 1) {
                    tabname.setText("咨询前");
                } else if (index == 2) {
                    tabname.setText("咨询中");
                } else if (index == 3) {
                    tabname.setText("咨询后");
                }
                commonPagerTitleView.setContentView(v);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A tap is sent to the indicator rather than the pager; the indicator then
                        // calls onSelected, which moves the pager.
                        consultMagic.onPageSelected(index);
                    }
                });

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    // The selected tab uses 16 sp and fake bold on a normal typeface, drawing bold
                    // text without switching fonts; onDeselected restores 14 sp and regular
                    // weight.
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tabname.setTextSize(16);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.color323232));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(true);
                        // Changes the pager page, which closes the loop begun by a tap; swipes
                        // reach this listener through ViewPagerHelper.bind.
                        consultViewpager.setCurrentItem(index);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tabname.setTextSize(14);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.color4848));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(false);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws a line of fixed width, 23 dp here, under the selected tab, 3
                // dp high with corners of radius 2 dp.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 23));

                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Accelerating the start edge and decelerating the end edge (factor 2.0) makes the
                // line stretch and then shrink while moving between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF3CC8"));
                return indicator;
            }
        });
        consultMagic.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping pages also
        // updates the selected tab.
        ViewPagerHelper.bind(consultMagic, consultViewpager);

    }

    /**
     * Builds three styled texts from the detail reply, coloring each bracketed value, brackets
     * included, in the pink0 color.
     */
    private void initKnowdata(MyConsultDetailBean myConsultDetailBean) {
        String serviceText = "1、 您将要体验的服务是【" + myConsultDetailBean.getData().getCounselorName() + "】。";
        spannableString1 = new SpannableString(serviceText);
        // The span runs from the first opening bracket through the first closing bracket, the +1
        // being needed because the end index is exclusive.
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)),
                serviceText.indexOf("【"), serviceText.indexOf("】") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String periodText = "2、您的服务期为【" + myConsultDetailBean.getData().getServerDuration() + "】，在此期间将由您的私人教练【" + myConsultDetailBean.getData().getTeacher().getUserName() +
                "】和陪护师【" + myConsultDetailBean.getData().getAccompany().getUserName() + "】为您开展【" + myConsultDetailBean.getData().getAssistant().getUserName() + "】咨询（60分钟/次）。";
        // Collects the start of every opening and every closing bracket; the four values give four
        // pairs, and pair i colors the i-th bracketed value.
        List<Integer> startIndexs = getChildIndexFromString(periodText, "【");
        List<Integer> endIndexs = getChildIndexFromString(periodText, "】");
        spannableString2 = new SpannableString(periodText);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)),
                startIndexs.get(0), endIndexs.get(0) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)),
                startIndexs.get(1), endIndexs.get(1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)),
                startIndexs.get(2), endIndexs.get(2) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)),
                startIndexs.get(3), endIndexs.get(3) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        String firstTimeText = "7、您的首次咨询时间：" + myConsultDetailBean.getData().getFirstCounselorTime() + "请安排好时间准时参加。";

        spannableString4 = new SpannableString(firstTimeText);
        // This span starts at the fixed offset 11 and covers as many characters as the first
        // consultation time string has.
        spannableString4.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)),
                11, 11 + myConsultDetailBean.getData().getFirstCounselorTime().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Converts the detail reply's people into member beans in the order user, teacher, accompany,
     * assistant, internship, skipping any that is null. Only the user gets age and emotion, and
     * only the teacher gets profession fields.
     */
    private void initAdapterData(MyConsultDetailBean myConsultDetailBean) {
        List mConsultMemberBean = new ArrayList();
        if (myConsultDetailBean.getData().getUser() != null) {
            MyConsultMemberBean memberBean = new MyConsultMemberBean();
            memberBean.avatar = myConsultDetailBean.getData().getUser().getAvatar();
            memberBean.name = myConsultDetailBean.getData().getUser().getUserName();
            memberBean.age = myConsultDetailBean.getData().getUser().getAge();
            memberBean.emotion = myConsultDetailBean.getData().getUser().getEmotion();
            memberBean.role = myConsultDetailBean.getData().getUser().getRole();
            mConsultMemberBean.add(memberBean);
        }
        if (myConsultDetailBean.getData().getTeacher() != null) {
            MyConsultMemberBean memberBean = new MyConsultMemberBean();
            memberBean.avatar = myConsultDetailBean.getData().getTeacher().getAvatar();
            memberBean.name = myConsultDetailBean.getData().getTeacher().getUserName();
            memberBean.introduction = myConsultDetailBean.getData().getTeacher().getIntroduction();
            memberBean.professionFields = myConsultDetailBean.getData().getTeacher().getProfessionFields();
            memberBean.role = myConsultDetailBean.getData().getTeacher().getRole();
            mConsultMemberBean.add(memberBean);
        }


        if (myConsultDetailBean.getData().getAccompany() != null) {
            MyConsultMemberBean memberBean = new MyConsultMemberBean();
            memberBean.avatar = myConsultDetailBean.getData().getAccompany().getAvatar();
            memberBean.name = myConsultDetailBean.getData().getAccompany().getUserName();
            memberBean.introduction = myConsultDetailBean.getData().getAccompany().getIntroduction();
            memberBean.role = myConsultDetailBean.getData().getAccompany().getRole();
            mConsultMemberBean.add(memberBean);
        }

        if (myConsultDetailBean.getData().getAssistant() != null) {
            MyConsultMemberBean memberBean = new MyConsultMemberBean();
            memberBean.avatar = myConsultDetailBean.getData().getAssistant().getAvatar();
            memberBean.name = myConsultDetailBean.getData().getAssistant().getUserName();
            memberBean.introduction = myConsultDetailBean.getData().getAssistant().getIntroduction();
            memberBean.role = myConsultDetailBean.getData().getAssistant().getRole();
            mConsultMemberBean.add(memberBean);
        }

        if (myConsultDetailBean.getData().getInternship() != null) {
            MyConsultMemberBean memberBean = new MyConsultMemberBean();
            memberBean.avatar = myConsultDetailBean.getData().getInternship().getAvatar();
            memberBean.name = myConsultDetailBean.getData().getInternship().getUserName();
            memberBean.introduction = myConsultDetailBean.getData().getInternship().getIntroduction();
            memberBean.role = myConsultDetailBean.getData().getInternship().getRole();
            mConsultMemberBean.add(memberBean);
        }

    }

    /**
     * Returns the position of each non-overlapping occurrence of child in text, in ascending
     * order. For text "a【b】c【d】" and child "【": the first search from 0 finds 1, the next from 2
     * finds 5, and the one from 6 finds none, giving [1, 5].
     */
    private List<Integer> getChildIndexFromString(String text, String child) {
        List<Integer> startIndexs = new ArrayList<>();
        int index = 0;
        while (text.indexOf(child, index) != -1) {
            int start = text.indexOf(child, index);
            startIndexs.add(start);
            // child must be non-empty, because the search index moves forward by child.length()
            // after each match.
            index = start + child.length();
        }
        ILog.e("startIndexs=" + new Gson().toJson(startIndexs));
        return startIndexs;
    }

    /**
     * Mirrors do-not-disturb as last confirmed by RongIM: true means the group is muted. It
     * decides which status the switch listener requests.
     */
    private boolean myIsCheck = false;

    /**
     * Loads the group conversation's current notification status, sets the switch to match, then
     * installs a listener that asks RongIM for the opposite status on each toggle.
     */
    private void initDisturb() {
        myConsultDetailNotifi.setSmallCircleModel(R.color.grey2, R.color.pink0, R.color.white0, R.color.white0);
        RongIM.getInstance().getConversationNotificationStatus(
                Conversation.ConversationType.GROUP,
                SPManager.getImid(),
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        ILog.d("getConversationNotificationStatus----" + conversationNotificationStatus);
                        // The switch is first set to the opposite of the status and, after 100 ms,
                        // to the matching value, so it ends in the matching state. The stored flag
                        // and myIsCheck change only in the delayed step.
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            myConsultDetailNotifi.setChecked(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myConsultDetailNotifi.setChecked(true);
                                    // The stored flag is keyed by the IM id followed by the user
                                    // id, giving one stored value per user and group.
                                    SPManager.saveDisturb(SPManager.getImid() + SPManager.getUid(), true);
                                    myIsCheck = true;
                                    ILog.d("setConversationNotificationStatus----1111111" + myConsultDetailNotifi.isChecked);
                                }
                            }, 100);
                        } else {
                            myConsultDetailNotifi.setChecked(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myConsultDetailNotifi.setChecked(false);
                                    SPManager.saveDisturb(SPManager.getImid() + SPManager.getUid(), false);
                                    myIsCheck = false;
                                    ILog.d("setConversationNotificationStatus----1111111" + myConsultDetailNotifi.isChecked);
                                }
                            }, 100);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // On failure only a log line is written; switch, stored flag and myIsCheck
                        // keep their earlier values.
                        ILog.d("getConversationNotificationStatus----" + e);
                    }
                });


        myConsultDetailNotifi.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {
            @Override
            public void onCheckedChangeListener(boolean isChecked) {
                ILog.d("setConversationNotificationStatus----" + myConsultDetailNotifi.isChecked);
                // The decision uses myIsCheck, not the isChecked argument: when muting is on it
                // requests NOTIFY, otherwise DO_NOT_DISTURB.
                if (myIsCheck) {
                    RongIM.getInstance().setConversationNotificationStatus(
                            Conversation.ConversationType.GROUP,
                            SPManager.getImid(),
                            Conversation.ConversationNotificationStatus.NOTIFY,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    // Switch, toast, stored flag and myIsCheck are updated only
                                    // after RongIM confirms, so a failed request leaves them all
                                    // unchanged.
                                    myConsultDetailNotifi.setChecked(false);
                                    IToast.show("免打扰模式已关闭");
                                    SPManager.saveDisturb(SPManager.getImid() + SPManager.getUid(), false);
                                    myIsCheck = false;
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ILog.d("setConversationNotificationStatus----" + errorCode);
                                }
                            });
                } else {
                    RongIM.getInstance().setConversationNotificationStatus(
                            Conversation.ConversationType.GROUP,
                            SPManager.getImid(),
                            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                    myConsultDetailNotifi.setChecked(true);
                                    IToast.show("免打扰模式已开启");
                                    SPManager.saveDisturb(SPManager.getImid() + SPManager.getUid(), true);
                                    myIsCheck = true;
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    ILog.d("setConversationNotificationStatus----" + errorCode);
                                }
                            });
                }
            }
        });
    }

    /**
     * Picks the plan screen from the server's plan list for roomId. With a non-empty list and
     * payNum of at most 1, for example payNum 1 with one item, it opens that first item by id;
     * with payNum 2 or more it opens the list screen with type "1". A null or empty list opens the
     * plan screen without an id.
     */
    public void getConslorList() {
        MainSubscribe.getConslorList(roomId, new OnSuccessAndFaultListener<ConslorListBean>() {

            @Override
            public void onSuccess(ConslorListBean response) {
                if (response != null && response.getData() != null && response.getData().getList() != null &&
                        response.getData().getList().size() > 0) {
                    if (response.getData().getPayNum() <= 1) {
                        MyConsultConsultingplanActivity.launch(getContext(), getPage(), response.getData().getList().get(0).getId());
                    } else {
                        MyConsultConsultingplanListActivity.launch(MyConsultDetailActivity.this.getContext(), MyConsultDetailActivity.this.getSource(), "1");
                    }
                } else {
                    MyConsultConsultingplanActivity.launch(getContext(), getPage());
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // A failed request only shows the server's message; no screen is opened.
                IToast.show(errorMsg);
            }
        });

    }

    /**
     * Same choice as getConslorList, applied to growth reports: the first report when payNum is at
     * most 1, the list screen with type "2" when it is higher, and the growth screen without an id
     * when there are no reports.
     */
    public void getGrowList() {
        MainSubscribe.getGrowList(roomId, new OnSuccessAndFaultListener<GrowListBean>() {

            @Override
            public void onSuccess(GrowListBean response) {
                if (response != null && response.getData() != null && response.getData().getGrowthReportList() != null &&
                        response.getData().getGrowthReportList().size() > 0) {
                    if (response.getData().getPayNum() <= 1) {
                        MyConsultGrowthActivity.launch(getContext(), getPage(), response.getData().getGrowthReportList().get(0).getId());
                    } else {
                        MyConsultConsultingplanListActivity.launch(MyConsultDetailActivity.this.getContext(), MyConsultDetailActivity.this.getSource(), "2");
                    }
                } else {
                    MyConsultGrowthActivity.launch(getContext(), getPage());
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });

    }

    /**
     * Fixed page key sent with every click event from this screen and passed to the screens it
     * opens.
     */
    @Override
    public String getPage() {
        return "sj_dtl";
    }

    /**
     * Pager adapter that serves fragments from the list it is given. It keeps a reference to that
     * list, so its page count is the list size, four as built by initFragment.
     */
    class MessageViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> listfragments;

        public MessageViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> listfragments) {
            super(fm);
            this.listfragments = listfragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Returns the prebuilt fragment at this position instead of creating a new one, so
            // each page keeps the fragment made in initFragment.
            return listfragments.get(position);
        }

        @Override
        public int getCount() {
            return listfragments.size();
        }

    }
}
