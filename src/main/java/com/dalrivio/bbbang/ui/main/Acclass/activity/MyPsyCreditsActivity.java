/*
 * Shows a student's credit screen. init sends four MyCreditsPresenter requests keyed by the
 * SPManager class id, and the credit list request also uses the student id. The presenter hands
 * results back through the MyCreditsView callbacks below, which fill text views and three
 * non-scrolling RecyclerView adapters. A two-tab MagicIndicator switches between a score-detail
 * panel and a class-ranking panel and logs a click event each time. Pull-to-refresh resends all
 * four requests from page 0, while load-more moves to the next homework page only after a full
 * batch.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyClassItemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyCreditsItemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyCreditsListItemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobKeListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobtitBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyCreditsPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyCreditsView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Acts as both the Activity and its own MyCreditsView, so every presenter result arrives through
 * the overridden callbacks in this class.
 */
public class MyPsyCreditsActivity extends BaseActivity<MyCreditsView, MyCreditsPresenter> implements MyCreditsView {


    @BindView(R.id.tv_credits_name)
    TextView tvCreditsName;
    @BindView(R.id.my_records_recycle)
    RecyclerView myRecordsRecycle;
    @BindView(R.id.psy_class_xuefen_smart)
    SmartRefreshLayout psyClassXuefenSmart;
    @BindView(R.id.item_crecli_rv)
    RecyclerView itemCrecliRv;
    @BindView(R.id.item_yin)
    TextView itemYin;
    @BindView(R.id.item_wan)
    TextView itemWan;
    @BindView(R.id.item_shi)
    TextView itemShi;
    @BindView(R.id.item_anlitit)
    TextView itemAnlitit;
    @BindView(R.id.item_jianglifen)
    TextView itemJianglifen;
    @BindView(R.id.item_jianglixuefen)
    TextView itemJianglixuefen;
    @BindView(R.id.item_paiming)
    TextView itemPaiming;
    @BindView(R.id.item_fenshu)
    TextView itemFenshu;
    @BindView(R.id.study_time_today)
    TextView studyTimeToday;
    @BindView(R.id.study_time_total)
    TextView studyTimeTotal;
    @BindView(R.id.study_time_num)
    TextView studyTimeNum;
    @BindView(R.id.iv_search_clean)
    CircleImageView ivSearchClean;
    @BindView(R.id.psy_xuefen_anli)
    LinearLayout psyXuefenAnli;
    @BindView(R.id.psy_xuefen_jiang)
    RelativeLayout psyXuefenJiang;
    @BindView(R.id.item_class_name)
    TextView itemClassName;
    @BindView(R.id.item_class_pai)
    TextView itemClassPai;
    @BindView(R.id.item_class_imgtou)
    ImageView itemClassImgtou;
    @BindView(R.id.item_class_img)
    CircleImageView itemClassImg;
    @BindView(R.id.item_paiminglists)
    RelativeLayout itemPaiminglists;
    @BindView(R.id.item_paimings)
    TextView itemPaimings;
    @BindView(R.id.item_class_fen)
    TextView itemClassFen;
    @BindView(R.id.study_time_num1)
    TextView studyTimeNum1;
    @BindView(R.id.study_time_today1)
    TextView studyTimeToday1;
    @BindView(R.id.study_time_total1)
    TextView studyTimeTotal1;
    @BindView(R.id.item_paiminglist)
    LinearLayout itemPaiminglist;
    @BindView(R.id.item_creacli_defen)
    LinearLayout itemCreacliDefen;
    @BindView(R.id.class_item_rv)
    RecyclerView classItemRv;
    @BindView(R.id.consult_detail_magic)
    MagicIndicator consultMagic;
    /**
     * Page index for getMyPsyWork: it starts at 0, onRefresh sets it back to 0, and only
     * onLoadMore increases it.
     */
    private int page = 0;
    /**
     * Adapter for classItemRv, the class ranking list that getClassList fills.
     */
    private MyClassItemAdapter adaptre;
    /**
     * Adapter for myRecordsRecycle, which shows the homework records from getMyPsyWork; onRefresh
     * calls its no-argument setData() before reloading.
     */
    private MyCreditsListItemAdapter listItemAdapter;

    /**
     * Latest homework batch, null until getMyPsyWork first receives non-null data; onLoadMore
     * reads its size to decide whether to request another page.
     */
    private List<MyPsyjobKeListBean.DataBean> data;
    /**
     * Adapter for itemCrecliRv, which shows the case-credit items that getCreditsList delivers.
     */
    private MyCreditsItemAdapter itemadaptre;
    @BindView(R.id.psy_defen_zuotit)
    TextView psyDefenZuotit;
    @BindView(R.id.psy_defen_zuonum)
    TextView psyDefenZuonum;
    @BindView(R.id.psy_defen_zuoyin)
    TextView psyDefenZuoyin;
    @BindView(R.id.psy_xuefen_zuoye)
    LinearLayout psyXuefenZuoye;
    @BindView(R.id.psy_defen_zuoshi)
    TextView psyDefenZuoshi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so any read of this base-class flag during the base class's
        // own onCreate already sees false.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before init, because
        // init uses bound views at once.
        setContentWithTitle("我的学分", R.layout.activity_my_psy_credits);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Starts this screen and passes the caller's string along as the "source" extra.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyPsyCreditsActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void init() {
        // Only the secondary study-time views are made bold here; the primary ones are made bold
        // in getCreditsList when credit data arrives.
        textBold(studyTimeToday1);
        textBold(studyTimeNum1);
        textBold(studyTimeTotal1);
        // The presenter goes into the base-class field mPresenter; its results come back through
        // this activity's MyCreditsView methods.
        mPresenter = new MyCreditsPresenter(this, getContext());
        mPresenter.getCreditsList(SPManager.getClassId(), SPManager.getStudentId());
        mPresenter.getMyPsyWork(SPManager.getClassId(), page);
        mPresenter.getMyPsyWorkTitle(SPManager.getClassId());
        mPresenter.getClassList(SPManager.getClassId());
        adaptre = new MyClassItemAdapter(getContext());


        // Each layout manager turns off vertical scrolling, so these lists never scroll on their
        // own and leave vertical drags to the surrounding layout.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(OrientationHelper.VERTICAL);
        classItemRv.setLayoutManager(manager);
        classItemRv.setAdapter(adaptre);

        itemadaptre = new MyCreditsItemAdapter(getContext());
        listItemAdapter = new MyCreditsListItemAdapter(getContext());
        // rView1 and rView2 are only aliases for itemCrecliRv and myRecordsRecycle; llm serves the
        // case-credit list and mlm the homework records.
        RecyclerView rView1;
        rView1 = itemCrecliRv;
        RecyclerView rView2;
        rView2 = myRecordsRecycle;
        LinearLayoutManager llm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager mlm = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llm.setOrientation(OrientationHelper.VERTICAL);
        mlm.setOrientation(OrientationHelper.VERTICAL);
        rView1.setLayoutManager(llm);
        rView2.setLayoutManager(mlm);

        itemCrecliRv.setAdapter(itemadaptre);
        myRecordsRecycle.setAdapter(listItemAdapter);
        initMagicIndicator();
        psyClassXuefenSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A batch of 20 or more items is taken to mean more may exist. For example, 20
                // items on page 0 moves page to 1 and requests it, while 7 items or a null batch
                // leaves page unchanged.
                if (data != null && data.size() >= 20) {
                    page++;
                    mPresenter.getMyPsyWork(SPManager.getClassId(), page);
                }
                // The load-more indicator is closed at once, whether or not a request was sent,
                // because this handler does not wait for data.
                psyClassXuefenSmart.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page and the record adapter are reset before the four requests go out, so the
                // next homework result starts again from page 0.
                page = 0;
                listItemAdapter.setData();
                mPresenter.getCreditsList(SPManager.getClassId(), SPManager.getStudentId());
                mPresenter.getClassList(SPManager.getClassId());
                mPresenter.getMyPsyWork(SPManager.getClassId(), page);
                mPresenter.getMyPsyWorkTitle(SPManager.getClassId());
                // The refresh indicator closes at once here, and getMyPsyWork calls finishRefresh
                // again when its data arrives.
                psyClassXuefenSmart.finishRefresh();
            }
        });
        //跨天后清空今日学习时长
        if (TimeUtils.getBetweenNowDays(SPManager.getPlayTime(), TimeUtils.getcurrenttimestamp()) > 0) {
            // Runs when the stored play time and now are more than zero days apart, so the local
            // "today" figure starts from 0 before initStudyTime reads it.
            SPManager.saveStudyTimeToday(0);
        }
    }

    //本地有学习记录时显示本地数据，否则显示接口数据
    private void initStudyTime(MyPsyCreditsListBean studyTimeBean) {
        // A positive local day count chooses the local figures. A count of zero or less falls back
        // to the server's student fields, and studyTimeBean is read only in that branch.
        if (SPManager.getStudyTimeNum() > 0) {
            ILog.d("MyPsyCreditsActivity读取本地");
            // With US symbols, "#.0" gives one decimal place with a dot, and parsing back to Float
            // drops the padding. For example, 95/60 = 1.583 formats as "1.6" and shows 1.6, and
            // 30/60 formats as ".5" and shows 0.5.
            DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            // Today's value is rounded to a whole number, so 12.6 shows as 13 and 12.4 shows as
            // 12.
            studyTimeToday.setText("" + Math.round(SPManager.getStudyTimeToday()) + "");
            studyTimeNum.setText("" + SPManager.getStudyTimeNum());
            ILog.d("MyPsyCreditsActivitySPManager.getStudyTime()" + SPManager.getStudyTime() + "SPManager.getStudyTime() / 60" + SPManager.getStudyTime() / 60f + "Float.valueOf(df.format(SPManager.getStudyTime() / 60))" + Float.valueOf(df.format(SPManager.getStudyTime() / 60f)));
            studyTimeTotal.setText("" + Float.valueOf(df.format(SPManager.getStudyTime() / 60f)));
        } else {
            ILog.d("MyPsyCreditsActivity读取接口");
            DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            studyTimeToday.setText("" + Math.round(studyTimeBean.getData().getStudent().getTotalTimeD()) + "");
            studyTimeNum.setText("" + studyTimeBean.getData().getStudent().getTotalDateC());
            // The server total is divided by 60.0 and formatted the same way but parsed as a
            // Double. For example, 150 gives "2.5" and shows 2.5.
            studyTimeTotal.setText("" + Double.valueOf(df.format(studyTimeBean.getData().getStudent().getTotalTimeS() / 60.0)));
        }
    }


    /**
     * Builds a fixed two-tab navigator with no ViewPager attached here, so only the title click
     * handler moves the selection, by calling onPageSelected and setselecd.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode makes the two titles share the indicator's width evenly.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must match the index cases in getTitleView: index 0 is the score-detail tab and
                // index 1 is the class-ranking tab.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);


                // Each tab inflates its own copy of the tab layout with no parent; the listeners
                // below capture tabname and restyle it.
                View contentView = LayoutInflater.from(context).inflate(R.layout.fragment_consult_tab_item, null);
                TextView tabname = contentView.findViewById(R.id.consult_tab_tv);
                if (index == 0) {
                    tabname.setText("得分明细");
                } else if (index == 1) {
                    tabname.setText("班级排名");
                }

                commonPagerTitleView.setContentView(contentView);

                // A click first moves the indicator line and title styles through onPageSelected,
                // then swaps the visible panel and sends the analytics event through setselecd.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        consultMagic.onPageSelected(index);
                        setselecd(index);
                    }

                });

                // Selected titles are 18sp, pink and fake-bold; deselected titles are 15sp, grey
                // and regular. Both states keep the NORMAL typeface and change only the paint
                // flag.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tabname.setTextSize(18);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(true);

                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tabname.setTextSize(15);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(false);


                    }

                    // The drag-progress callbacks are empty, so titles change style only on select
                    // and deselect, never gradually.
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
                // MODE_EXACTLY draws a 40dp line no matter how wide the title is, 3dp tall with
                // 2dp corners. The accelerating start and decelerating end make the line's two
                // ends move at different speeds during a switch.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF3CC8"));
                return indicator;
            }

        });
        consultMagic.setNavigator(commonNavigator);
    }

    /**
     * Makes text bold by setting the paint's fake-bold flag on the normal typeface, so the heavier
     * weight is drawn synthetically in whatever font the view uses.
     */
    public void textBold(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * Index 0 shows the score-detail panel and hides the ranking panel, and any other index does
     * the reverse; each call also sends a click event named after the chosen tab.
     */
    public void setselecd(int pos) {
        if (pos == 0) {
            submit("psy_credit_score");
            itemCreacliDefen.setVisibility(View.VISIBLE);
            itemPaiminglist.setVisibility(View.GONE);
        } else {
            submit("psy_credit_rank_list");
            itemCreacliDefen.setVisibility(View.GONE);
            itemPaiminglist.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a "click" event with the given element name and this screen's page name, plus the
     * class id, turned into a string, as team_id.
     */
    private void submit(String event) {
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder()
                        .event("click")
                        .element(event)
                        .page(getPage())
                        .addParameter("team_id", "" + SPManager.getClassId())
                        .create()
        );
    }

    @Override
    public String getPage() {
        // Page name attached to every analytics event sent from this screen.
        return "psy_credit";
    }


    /**
     * Fills the header, the case-credit and reward-credit panels, and the study time, and does
     * nothing when the response or its data is null. Once data is present it reads getStudent,
     * getCaseCredit and getRewardCredit directly, so those are expected to be present.
     */
    @Override
    public void getCreditsList(MyPsyCreditsListBean dalilybean) {
        if (null != dalilybean && null != dalilybean.getData()) {
            textBold(psyDefenZuotit);
            textBold(itemAnlitit);
            textBold(tvCreditsName);
            textBold(itemJianglixuefen);
            textBold(studyTimeToday);
            textBold(studyTimeNum);
            textBold(studyTimeTotal);
            MyPsyCreditsListBean.DataBean databean = dalilybean.getData();


            tvCreditsName.setText(databean.getStudent().getStudentName());
            itemPaiming.setText("班级排名" + " NO." + databean.getStudent().getRanking());
            itemFenshu.setText("" + "学分：" + databean.getStudent().getCredit());
            Glide.with(getContext())
                    .load(databean.getStudent().getStudentAvatar())
                    .into(ivSearchClean);
            MyPsyCreditsListBean.DataBean.CaseCreditBean caseCredit = dalilybean.getData().getCaseCredit();
            MyPsyCreditsListBean.DataBean.RewardCreditBean rewardCredit = dalilybean.getData().getRewardCredit();
            List<MyPsyCreditsListBean.DataBean.CaseCreditBean.ItemBean> item = caseCredit.getItem();
            // These panels are only ever made visible here, so once a title has shown, the panel
            // stays visible for this screen's lifetime.
            if (!TextUtils.isEmpty(caseCredit.getTitle())) {
                psyXuefenAnli.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(rewardCredit.getTitle())) {
                psyXuefenJiang.setVisibility(View.VISIBLE);
            }

            // The case-credit items go to itemadaptre for itemCrecliRv; the summary numbers below
            // come from the same caseCredit object.
            itemadaptre.setData(item);

            itemAnlitit.setText(caseCredit.getTitle());
            // Each number is joined to an empty string to become its text, so a null value would
            // show as "null".
            itemWan.setText("" + caseCredit.getReportNum());
            itemYin.setText("" + caseCredit.getDeservedCredit());
            itemShi.setText("" + caseCredit.getActualCredits());


            itemJianglixuefen.setText(rewardCredit.getTitle());
            // Reward credits get a "分" suffix, so a total of 12 shows as "12分".
            itemJianglifen.setText(rewardCredit.getTotalCredits() + "分");


            // Study time is filled last, and initStudyTime may ignore this response completely
            // when local counters exist.
            initStudyTime(dalilybean);
            itemJianglifen.setText(rewardCredit.getTotalCredits() + "分");

        }


    }


    @Override
    public void getClassList(MyPsyClassListBean myPsyClassListBean) {
        // Does nothing when the response or its data is null; otherwise both the user's own row
        // and the full list are handled from the same data object.
        if (null != myPsyClassListBean && null != myPsyClassListBean.getData()) {
            textBold(itemClassPai);
            textBold(itemClassName);
            MyPsyClassListBean.DataBean dataBean = myPsyClassListBean.getData();
            List<MyPsyClassListBean.DataBean.ListBean> list = dataBean.getList();
            MyPsyClassListBean.DataBean.MeBean me = dataBean.getMe();
            // The user's own row appears only when a student name is present. Ranks 1–3 get a
            // gold, silver or bronze icon; any other rank hides the icon view.
            if (!TextUtils.isEmpty(me.getStudentName())) {
                itemClassPai.setText("NO." + me.getRanking());
                itemClassName.setText(me.getStudentName());
                itemClassFen.setText(me.getCredit() + "分");

                Glide.with(getContext())
                        .load(me.getStudentAvatar())
                        .into(itemClassImg);
                itemPaiminglists.setVisibility(View.VISIBLE);
                if (me.getRanking() == 1) {
                    itemClassImgtou.setImageResource(R.mipmap.icon_psy_jin);
                    itemClassImgtou.setVisibility(View.VISIBLE);
                } else if (me.getRanking() == 2) {
                    itemClassImgtou.setImageResource(R.mipmap.icon_psy_yin);
                    itemClassImgtou.setVisibility(View.VISIBLE);

                } else if (me.getRanking() == 3) {
                    itemClassImgtou.setImageResource(R.mipmap.icon_psy_ton);
                    itemClassImgtou.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the name and score in
                    // the row stay where they are.
                    itemClassImgtou.setVisibility(View.INVISIBLE);
                }

            }
            // The list goes to the adapter whether or not the user's own row was shown above.
            adaptre.setData(list);
        }

    }

    @Override
    public void getMyPsyWork(MyPsyjobKeListBean myPsyjobKeListBean) {
        // Does nothing when the response or its data is null, but the finishRefresh call below
        // still runs and closes the refresh indicator.
        if (null != myPsyjobKeListBean && null != myPsyjobKeListBean.getData()) {

            // data keeps only the latest batch, so the load-more check looks at the size of the
            // most recent page, not at a running total.
            data = myPsyjobKeListBean.getData();
            listItemAdapter.setData(data);
            // The homework panel is made visible only when records arrive and is never hidden
            // again here.
            psyXuefenZuoye.setVisibility(View.VISIBLE);

        }
        psyClassXuefenSmart.finishRefresh();
    }

    @Override
    public void getMyPsyWorkTitle(MyPsyjobtitBean myPsyjobtitBean) {
        // Fills the homework summary header and does nothing when the response or its data is
        // null.
        if (null != myPsyjobtitBean && null != myPsyjobtitBean.getData()) {
            MyPsyjobtitBean.DataBean dataBean = myPsyjobtitBean.getData();
            psyDefenZuonum.setText("" + dataBean.getSubmitNum());
            psyDefenZuoyin.setText("" + dataBean.getDeservedCredit());

            psyDefenZuoshi.setText("" + dataBean.getCredit());

            // Builds one sentence from the release count and total credit; for example, releaseNum
            // 5 and totalCredit 20 give "累计发布作业5次，总计20学分".
            psyDefenZuotit.setText("累计发布作业" + dataBean.getReleaseNum() + "次，总计" + dataBean.getTotalCredit() + "学分");


        }
    }
}
