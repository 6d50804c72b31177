/*
 * Lets a consultant view and edit the days and time ranges they are available, as one screen plus
 * a batch-entry dialog. onCreate asks the presenter for the date list, and its reply in
 * getConsuDateRiliTime builds the page, the start-hour list and the vertical calendar; a
 * DateEvents posted on the event bus for a picked day then loads that day's ranges into the list.
 * For role 2, a second request decides, possibly through a choice dialog, whether whenToHotline is
 * set. That flag then picks the hour list, the default times, the range format and the mode 2 or 1
 * sent with requests. The batch dialog collects a date span from a 90-day list and time ranges in
 * listtimr, checks them through two wheel pickers, and submits through setDateTime, whose reply
 * closes the dialog and fetches the dates again.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.bean.ConsultServicePeriodBean;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultAddDateTimeAdapter;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultDateTimeAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.DateEvents;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateDeleteTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateRiliBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultHealingBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsulDateRiliPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDateRiliView;
import com.dalrivio.bbbang.ui.main.conslor.wheel.OptionsPickerBuilder;
import com.dalrivio.bbbang.ui.main.conslor.wheel.OptionsPickerView;
import com.dalrivio.bbbang.ui.main.conslor.wheel.listen.OnOptionsSelectListener;
import com.dalrivio.bbbang.ui.members.MNCalendarDateVertical;
import com.dalrivio.bbbang.ui.members.MNCalendarVerticalConfig;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.AssistantSelectTypeDialog;
import com.dalrivio.bbbang.utils.dialog.CousresDateXuanDialog;
import com.dalrivio.bbbang.utils.dialog.DateDeleteDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import io.rong.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view: server replies come back through createConsueHaling,
 * getConsuDateRiliTime, myConsultdate, setDateTime and getConsuDateDelete.
 */
public class MyConsuDateActivity extends BaseActivity<MyConsultDateRiliView, MyConsulDateRiliPresenter> implements MyConsultDateRiliView {

    @BindView(R.id.item_date_edit)
    TextView itemDateEdit;
    @BindView(R.id.item_date_time)
    TextView itemDateTime;
    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;

    @BindView(R.id.item_date_recyler)
    RecyclerView itemDateRecyler;
    private MNCalendarDateVertical mnCalendarVertical;
    private MNCalendarVerticalConfig mnCalendarVerticalConfig3;
    @BindView(R.id.item_tianjiatime)
    LinearLayout itemTianjiatime;
    private MyConsultDateTimeAdapter myConsultDateTimeAdapter;
    private CousresDateXuanDialog cousresDateXuanDialog;
    private MyConsultAddDateTimeAdapter myConsultAddDateTimeAdapter;
    /**
     * Views inside the batch dialog, assigned in showDialog; they stay null until that dialog has
     * been opened once.
     */
    private TextView item_date_shijian, item_date_end, item_date_end1, item_date_shijian1, item_date_zongshi;
    /**
     * Rebuilt each time a picker opens; the submit handlers reach the picker through this field,
     * so they act on the one opened last.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Holds the 90 date strings for the date picker; for the time pickers it is cleared and left
     * empty, so their first wheel column has no items.
     */
    private ArrayList<String> yearList;
    /**
     * Two-digit start-hour strings for the time pickers; for role 1 they are refilled on each date
     * fetch, and for role 2 they are added in createConsueHaling.
     */
    private ArrayList<String> startTimeList = new ArrayList<String>();
    /**
     * Minute column, "00" and "30"; recreated in initpage so repeated fetches do not duplicate it.
     */
    private ArrayList<String> endTimeList;
    /**
     * Today's date in stampToDate1 form; used as the day for the first range request after the
     * hotline choice.
     */
    private String dangqiantime;
    private LinearLayoutManager linearLayoutManager;
    private List<MyConsultDateTimeBean.DataBean> data;
    /**
     * Day from the last DateEvents; handed to the day-list adapter with each myConsultdate reply.
     */
    private String dateTime;
    /**
     * Read from the intent with default 0; the code branches on 1 and 2 only.
     */
    private int role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate, so it is already false while the base class's onCreate
        // runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_my_calendar_date);
        // Binding must come before any use of the @BindView fields; the event bus registration
        // here is paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        role = getIntent().getIntExtra("role", 0);
        // The activity is passed both as the context and as the view that receives the replies.
        mPresenter = new MyConsulDateRiliPresenter(this, this);
        // Only role 2 asks for the hotline setting; every other role keeps whenToHotline false.
        if (role == 2) {
            mPresenter.createConsueHaling(SPManager.getUid());
        }
        //获取日期信息
        mPresenter.getConsuDateRiliTime("", role);
    }

    /**
     * Starts this screen; the role extra is read back in onCreate and decides hour limits,
     * defaults and request modes.
     */
    public static void launch(Context context, String from, int role) {
        Intent intent = new Intent(context, MyConsuDateActivity.class);
        intent.putExtra("source", from);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the day-range list and its adapter, the header and the picker lists. It runs on
     * every getConsuDateRiliTime reply, including the refetch after a save, so each run replaces
     * the adapter and minute list rather than adding to them.
     */
    private void initpage() {
        itemDateRecyler.setLayoutManager(new LinearLayoutManager(this));
        myConsultDateTimeAdapter = new MyConsultDateTimeAdapter(this);
        itemDateRecyler.setAdapter(myConsultDateTimeAdapter);

        // The header shows today in stampToDate8 form followed by the weekday, which is worked out
        // from the stampToDate1 form.
        String today = TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp());
        String s = TimeUtils.stampToDate8(TimeUtils.getcurrenttimestamp());
        dangqiantime = TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp());
        String week = TimeUtils.getWeek("1", today);
        itemDateTime.setText(s + "    " + week);

        mnCalendarVertical = findViewById(R.id.mnCalendarVertical);

        yearList = new ArrayList<String>();
        endTimeList = new ArrayList<String>();


        endTimeList.addAll(getPeroidTimeMine());

        // Confirming the delete dialog sends the request by id and removes the row at that
        // position at once; the reply is ignored in getConsuDateDelete, so the list is not fetched
        // again.
        myConsultDateTimeAdapter.setOncleliDelete(new MyConsultDateTimeAdapter.OncleliDelete() {
            @Override
            public void click(int postion, int id) {
                DateDeleteDialog dateDeleteDialog = new DateDeleteDialog(MyConsuDateActivity.this);
                dateDeleteDialog.show();
                dateDeleteDialog.getTvBuy().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getConsuDateDelete(id, role);
                        myConsultDateTimeAdapter.setDelete(postion);
                        dateDeleteDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread when a day is picked. It stores getDateTime for the adapter, shows
     * getDate in the header and asks for that day's ranges in mode 2 when hotline is on, otherwise
     * mode 1; the reply arrives in myConsultdate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DateEvents dateEvents) {
        String date = dateEvents.getDate();
        dateTime = dateEvents.getDateTime();
        itemDateTime.setText(date);
        mPresenter.myConsultdate(dateEvents.getDateTime(), role, whenToHotline ? 2 : 1);
    }


    @Override
    public void createConsueHaling(MyConsultHealingBean bean) {
        // Only a reply with whenToHotline == 1 opens the choice dialog. Otherwise whenToHotline
        // stays false and the non-hotline start hours are added directly.
        if(bean!= null && bean.getData() != null && bean.getData().getWhenToHotline() == 1){
            // The dialog has two choices, and each one closes it, adds start hours and requests
            // today's ranges.
            AssistantSelectTypeDialog assistantSelectTypeDialog = new AssistantSelectTypeDialog(getContext());
            assistantSelectTypeDialog.show();
            assistantSelectTypeDialog.getEditHotlineTime().setOnClickListener(v -> {
                assistantSelectTypeDialog.cancel();

                // Must be set before getPeroidTimeHour below, which reads it to return hours "01"
                // to "24" instead of "08" to "23"; once true, nothing in this class sets it back.
                whenToHotline = true;

                List peroidTimeHour = getPeroidTimeHour();
                startTimeList.addAll(peroidTimeHour);
                mPresenter.myConsultdate(dangqiantime, role, 2);
            });
            // whenToHotline stays false here, so the hours are "08" to "23" and the request uses
            // mode 1.
            assistantSelectTypeDialog.getEditRoomTime().setOnClickListener(v -> {
                assistantSelectTypeDialog.cancel();
                List peroidTimeHour = getPeroidTimeHour();
                startTimeList.addAll(peroidTimeHour);
                mPresenter.myConsultdate(dangqiantime, role, 1);
            });
        } else {
            // No day request is sent on this path; the range list waits for a DateEvents.
            startTimeList.addAll(getPeroidTimeHour());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Uses the layout manager of the batch dialog's list, so it only works after showDialog has
     * run; the scroller aligns the target with the top.
     */
    private void startScrrow(int linearLayoutManagereq) {
        TopSmoothScroller scroller = new TopSmoothScroller(MyConsuDateActivity.this);
        scroller.setTargetPosition(linearLayoutManagereq);
        linearLayoutManager.startSmoothScroll(scroller);

    }

    private boolean whenToHotline = false;
    /**
     * Builds a fresh batch dialog on every call, wiring the start and end date pickers, the start
     * and end time pickers and the add, clear and finish buttons. Back does not close it; only
     * item_back or a successful save does.
     */
    public void showDialog() {
        cousresDateXuanDialog = new CousresDateXuanDialog(getContext());
        cousresDateXuanDialog.show();
        cousresDateXuanDialog.setCancelable(false);
        RelativeLayout item_xuanzeshijian = cousresDateXuanDialog.getItem_xuanzeshijian();
        RecyclerView item_date_recyler = cousresDateXuanDialog.getItem_date_recyler();
        // Kept in a field so startScrrow can scroll this list after each added range.
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        item_date_recyler.setLayoutManager(linearLayoutManager);
        // The adapter receives role and whenToHotline when it is created, so it sees the flag as
        // it was when the dialog opened.
        myConsultAddDateTimeAdapter = new MyConsultAddDateTimeAdapter(this, role, whenToHotline);
        item_date_recyler.setAdapter(myConsultAddDateTimeAdapter);
        item_date_zongshi = cousresDateXuanDialog.getItem_date_zongshi();

        cousresDateXuanDialog.getItem_back().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cousresDateXuanDialog.dismiss();
            }
        });

        item_date_shijian = cousresDateXuanDialog.getItem_date_shijian();
        // The start date defaults to today.
        item_date_shijian.setText(TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp()));
        cousresDateXuanDialog.getItem_date_shijian().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap rebuilds the 90-day list and opens the single-column picker as type 1,
                // the start date.
                yearList.clear();
                List peroidTimeYear = getPeroidTimeYear();
                yearList.addAll(peroidTimeYear);
                initCustomOptionPicker(yearList, 1);
                pvCustomOptions.show();
            }
        });
        // The end date defaults to the last of the 90 days, today plus 89; opened on January 1 of
        // a non-leap year this gives March 31.
        List peroidTimeYear = getPeroidTimeYear();
        String s = (String) peroidTimeYear.get(peroidTimeYear.size() - 1);
        item_date_end = cousresDateXuanDialog.getItem_date_end();
        item_date_end.setText(s);
        cousresDateXuanDialog.getItem_date_end().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yearList.clear();
                List peroidTimeYear = getPeroidTimeYear();
                yearList.addAll(peroidTimeYear);
                // Type 2 checks the chosen end date against the start date on submit.
                initCustomOptionPicker(yearList, 2);
                pvCustomOptions.show();
            }
        });

        //添加按钮
        cousresDateXuanDialog.getItem_date_tianjia().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A range is built only when a start time is present. Role 2 without hotline
                // appends the spinner item as a third part, for example "08:00-11:00-" plus the
                // item, and other cases give "08:00-09:00". An exact duplicate shows a toast and
                // returns, leaving the fields as they are.
                if (!item_date_shijian1.getText().toString().trim().isEmpty()) {
                    String range = null;
                    if (role == 2) {
                        if (whenToHotline) {
                            range = item_date_shijian1.getText().toString().trim() + "-" + item_date_end1.getText().toString().trim();
                        } else {
                            range = item_date_shijian1.getText().toString().trim() + "-" + item_date_end1.getText().toString().trim() + "-" + cousresDateXuanDialog.getSpinner().getSelectedItem();
                        }
                    } else {
                        range = item_date_shijian1.getText().toString().trim() + "-" + item_date_end1.getText().toString().trim();
                    }
                    for (int i = 0; i < listtimr.size(); i++) {
                        if (range.equals(listtimr.get(i))) {
                            IToast.show("已经选过此时间段");
                            return;
                        }
                    }

                    // The adapter receives the whole list each time, then the list scrolls to
                    // position listtimr.size().
                    listtimr.add(range);
                    item_xuanzeshijian.setVisibility(View.GONE);
                    myConsultAddDateTimeAdapter.setdate(listtimr);
                    startScrrow(listtimr.size());
                }
                // The fields are cleared and the row shown whether or not a range was added, ready
                // for the next one.
                item_date_shijian1.setText("");
                item_date_end1.setText("");
                item_xuanzeshijian.setVisibility(View.VISIBLE);
            }
        });
        // Clears and hides the input row, so a following finish has no pending range to add.
        cousresDateXuanDialog.getItem_date_timeshan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item_date_shijian1.setText("");
                item_date_end1.setText("");
                item_xuanzeshijian.setVisibility(View.GONE);

            }
        });
        item_date_shijian1 = cousresDateXuanDialog.getItem_date_shijian1();
        cousresDateXuanDialog.getItem_date_shijian1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // yearList is emptied so the first wheel column is blank; hours and minutes are
                // copied into startHourList and startMineList, and type 3 marks the start-time
                // picker.
                yearList.clear();
                startHourList.clear();
                startMineList.clear();
                startHourList.addAll(startTimeList);
                startMineList.addAll(endTimeList);
                initCustomOptionPicker(yearList, startHourList, startMineList, 3, 0);
                pvCustomOptions.show();
            }
        });
        item_date_end1 = cousresDateXuanDialog.getItem_date_end1();
        cousresDateXuanDialog.getItem_date_end1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end time needs a start time, because type 4 measures the gap from it.
                if (item_date_shijian1.getText().toString().isEmpty()) {
                    IToast.show("请先选择开始时间");
                    return;
                }
                yearList.clear();
                startHourList.clear();
                startMineList.clear();
                startHourList.addAll(startTimeList);
                startMineList.addAll(endTimeList);

                initCustomOptionPicker(yearList, startHourList, startMineList, 4, 0);
                pvCustomOptions.show();
            }
        });

        //时间默认时长
        if (whenToHotline) {
            // Hotline ranges default to 00:00 to 24:00, role 1 to 08:00 to 22:00, and role 2
            // without hotline to 08:00 to 20:00; these defaults skip the picker checks.
            item_date_shijian1.setText("00:00");
        } else {
            item_date_shijian1.setText("08:00");
        }

        if (role == 1) {
            item_date_end1.setText("22:00");
        } else {
            if(whenToHotline){
                item_date_end1.setText("24:00");
            }else{
                item_date_end1.setText("20:00");
            }
        }
        // The row is shown with the defaults filled in, so finishing without any tap submits that
        // one range.
        item_xuanzeshijian.setVisibility(View.VISIBLE);

        cousresDateXuanDialog.getItem_wancheng().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both date fields must be non-empty. Any pending range is then added just as the
                // add button does it, and a duplicate there stops the whole submit.
                if (item_date_shijian.getText().toString().isEmpty()) {
                    IToast.show("开始日期不能为空哦～");
                    return;
                }
                if (item_date_end.getText().toString().isEmpty()) {
                    IToast.show("结束日期不能为空哦～");
                    return;
                }

                if (!item_date_shijian1.getText().toString().trim().isEmpty()) {
                    String range = null;
                    if(role==2){
                        if (whenToHotline) {
                            range = item_date_shijian1.getText().toString().trim() + "-" + item_date_end1.getText().toString().trim();
                        } else {
                            range = item_date_shijian1.getText().toString().trim() + "-" + item_date_end1.getText().toString().trim() + "-" + cousresDateXuanDialog.getSpinner().getSelectedItem();
                        }
                    }else{
                        range = item_date_shijian1.getText().toString().trim() + "-" + item_date_end1.getText().toString().trim();
                    }
                    for (int i = 0; i < listtimr.size(); i++) {
                        if (range.equals(listtimr.get(i))) {
                            IToast.show("已经选过此时间段");
                            return;
                        }
                    }

                    listtimr.add(range);
                    item_xuanzeshijian.setVisibility(View.GONE);
                    myConsultAddDateTimeAdapter.setdate(listtimr);
                    startScrrow(listtimr.size());
                    item_date_shijian1.setText("");
                    item_date_end1.setText("");
                }


                // An empty list is rejected; the end date must not be before the start date,
                // compared with dateToStamp1 on the trimmed texts.
                if (listtimr.size() == 0) {
                    IToast.show("请添加时间，不能为空哦～");
                    return;
                }
                String startDate = item_date_shijian.getText().toString().trim();
                String endDate = item_date_end.getText().toString().trim();
                long s = TimeUtils.dateToStamp1(endDate) - TimeUtils.dateToStamp1(startDate);
                if (s < 0) {
                    IToast.show("选择的日期必须大于或等与开始日期,请重新选择");
                    return;
                }
                // Repeated quick taps only get a toast, so a double tap does not send the request
                // twice.
                if (TimeUtils.isFastClick()) {
                    ArrayList<ConsultServicePeriodBean> consultServicePeriodBeans = new ArrayList<>();
                    // For role 2, each range is split on "-": the first two parts form the time
                    // "HH:mm-HH:mm", and the type is "1" with hotline, otherwise the third part.
                    // For example "08:00-11:00-X" becomes ("08:00-11:00", "X"). For role 1 this
                    // list stays empty and the ranges go only in listtimr.
                    if(role==2){
                        for (int i = 0; i < listtimr.size(); i++) {
                            String[] split = listtimr.get(i).split("-");

                            if (whenToHotline) {
                                consultServicePeriodBeans.add(new ConsultServicePeriodBean(split[0] + "-" + split[1], "1"));
                            } else {
                                consultServicePeriodBeans.add(new ConsultServicePeriodBean(split[0] + "-" + split[1], split[2]));
                            }
                        }
                    }
                    ILog.d("ConsultServicePeriodBean" + new Gson().toJson(consultServicePeriodBeans));
                    // Sends both dates, the raw range strings, the role, the mode and the period
                    // beans; the reply comes back in setDateTime.
                    mPresenter.setDateTime(item_date_shijian.getText().toString().trim(),
                            item_date_end.getText().toString().trim(),
                            listtimr, role, whenToHotline ? 2 : 1, consultServicePeriodBeans);
                } else {
                    IToast.show("不可连续点击");
                }
            }
        });
        // Removing an entry in the dialog is done entirely through the adapter's setDelete.
        myConsultAddDateTimeAdapter.setOncleliDelete(new MyConsultAddDateTimeAdapter.OncleliDelete() {
            @Override
            public void click(int postion) {
                myConsultAddDateTimeAdapter.setDelete(postion);
            }
        });

        // The type spinner is shown only for role 2 without hotline, matching the third range
        // part; for role 1 the layout's own visibility is kept.
        if(role == 2){
            if(!whenToHotline){
                cousresDateXuanDialog.getSpinnerTitle().setVisibility(View.VISIBLE);
                cousresDateXuanDialog.getSpinnerView().setVisibility(View.VISIBLE);
                cousresDateXuanDialog.getSpinner().setVisibility(View.VISIBLE);
            }else{
                cousresDateXuanDialog.getSpinnerTitle().setVisibility(View.GONE);
                cousresDateXuanDialog.getSpinnerView().setVisibility(View.GONE);
                cousresDateXuanDialog.getSpinner().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns 90 dates in "yyyy-MM-dd" form starting today. It does not read any instance state,
     * which lets it be static.
     */
    public static List getPeroidTimeYear() {
        List<String> time = new ArrayList<String>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar cd = Calendar.getInstance();
        int year1 = cd.get(cd.YEAR);
        int month1 = cd.get(cd.MONTH) + 1;
        int date1 = cd.get(cd.DATE);

        int daysOfMonth = cd.getActualMaximum(cd.DAY_OF_MONTH);

        for (int i = 0; i < 90; i++) {
            String day = null;
            // Within the current month only the day is set. Past the month end, year and month are
            // reset to today's before setting day date1+i, because formatting has already moved
            // the calendar into the next month and setting the day there would count the offset
            // twice. Example: on day 30 of a 31-day month, i=1 gives the 31st and i=2 sets day 32
            // of this month, which rolls over to the 1st of the next.
            if ((daysOfMonth - date1 - i) >= 0) {
                cd.set(cd.DATE, date1 + i);
                day = sdf.format(cd.getTime());
            } else {
                cd.set(cd.YEAR, year1);
                cd.set(cd.MONTH, month1 - 1);
                cd.set(cd.DATE, date1 + i);
                day = sdf.format(cd.getTime());
            }
            time.add(day);
        }
        return time;
    }


    //获取时间维度--小时
    private List getPeroidTimeHour() {
        ArrayList<String> strings = new ArrayList<>();
        int start = 7;
        int end = 23;
        if(whenToHotline){
            start = 0;
            end = 24;
        }
        // Keeps each i from start up to end-1 and adds i+1, zero-padded below 10. The default 7
        // and 23 give "08" to "23"; with hotline, 0 and 24 give "01" to "24".
        for (int i = 0; i < end; i++) {
            if (start <= i && i <= end) {
                if (i < 9) {
                    strings.add("0" + (i + 1));
                } else {
                    strings.add("" + (i + 1));
                }
            }
        }
        return strings;
    }

    //获取时间维度--分钟
    private List getPeroidTimeMine() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("00");
        strings.add("30");
        return strings;
    }

    /**
     * Indices last reported by either picker's select listener; the submit handlers read them
     * after calling returnData.
     */
    private int startoptions1 = 0;
    private int startoption2 = 0;
    private int startoptions3 = 0;

    /**
     * Three-column time picker; the first column gets the empty yearList, so only the hour and
     * minute columns are used. Type 3 picks the start and type 4 the end.
     */
    private void initCustomOptionPicker(List<String> yearList, List<String> startTimeList, List<String> endTimeList, int type, int startOrend) {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerBuilder(this, startOrend, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                startoptions1 = options1;
                startoption2 = option2;
                startoptions3 = options3;
                if (type == 3) {
                    // The submit handler below reads startHour again for its upper-bound check.
                    startHour = Integer.valueOf(startTimeList.get(option2));
                    // For role 2 without hotline the latest start is 20:00; an hour above 20, or
                    // exactly 20:30, returns before any text is written, and the submit handler
                    // shows the toast.
                    if (role == 2 && !whenToHotline && (startHour > 20 || (startTimeList.get(option2) + ":" + endTimeList.get(options3)).equals("20:30"))) {
                        return;
                    }
                    item_date_shijian1.setText(startTimeList.get(option2) + ":" + endTimeList.get(options3));
                    // Proposes an end time. Role 2 with hotline adds one hour, padded to two
                    // digits, so "08:30" gives "09:30", and anything past 24 gives "23:mm". Role 2
                    // without hotline adds three hours capped at 23, so 19:30 gives 22:30 and
                    // 20:00 gives 23:00. Role 1 adds one hour, padding starts up to 8, so 08:00
                    // gives "09:00" and 23:30 gives "23:30".
                    if (role == 2) {
                        if (whenToHotline) {
                            if (startHour + 1 > 24) {
                                item_date_end1.setText("23:" + endTimeList.get(options3));
                            } else {
                                String endHour = null;
                                if(startHour+1>9){
                                     endHour = (startHour + 1)+"";
                                }else{
                                     endHour = "0"+(startHour + 1);
                                }
                                item_date_end1.setText(endHour + ":" + endTimeList.get(options3));
                            }
                        } else {
                            if (startHour + 3 > 23) {
                                item_date_end1.setText("23:" + endTimeList.get(options3));
                            } else {
                                item_date_end1.setText((startHour + 3) + ":" + endTimeList.get(options3));
                            }
                        }


                    } else if (role == 1) {
                        if (startHour + 1 > 23) {
                            item_date_end1.setText("23:" + endTimeList.get(options3));
                        } else {
                            if (startHour > 8) {
                                item_date_end1.setText((startHour + 1) + ":" + endTimeList.get(options3));
                            } else {
                                item_date_end1.setText("0" + (startHour + 1) + ":" + endTimeList.get(options3));
                            }
                        }
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
                // The custom layout's finish button runs returnData and then the checks below;
                // cancel only dismisses. Taps outside do not close the picker.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        // Upper bounds for the start: 20:00 for role 2 without hotline, and 22:00
                        // for role 1, which rejects hour 23 or 22:30. Role 2 with hotline has
                        // none. A rejected choice leaves the picker open.
                        if (type == 3) {
                            if (role == 2 && !whenToHotline) {
                                if (startHour > 20 || (startTimeList.get(startoption2) + ":" + endTimeList.get(startoptions3)).equals("20:30")) {
                                    IToast.show("开始时间最大可以选择20：00");
                                    return;
                                }
                            } else {
                                if (role == 1) {
                                    if (startHour == 23 || (startTimeList.get(startoption2) + ":" + endTimeList.get(startoptions3)).equals("22:30")) {
                                        IToast.show("开始时间最大可以选择22：00");
                                        return;
                                    }
                                }
                            }
                        } else if (type == 4) {
                            // The end is built from the picked indices and compared with the start
                            // text through dateToStamp2. 23:30 is refused, as is any end not later
                            // than the start. The gap from getBetweenNowHours(end, start) is
                            // accepted only at -1 or below for role 1 and for hotline, and at -3
                            // or below for role 2 without hotline.
                            long endTime = TimeUtils.dateToStamp2(startTimeList.get(startoption2) + ":" + endTimeList.get(startoptions3));
                            String startTime = item_date_shijian1.getText().toString();
                            long s = endTime - TimeUtils.dateToStamp2(startTime);
                            long hours = TimeUtils.getBetweenNowHours(endTime, TimeUtils.dateToStamp2(startTime));
                            if ((startTimeList.get(startoption2) + ":" + endTimeList.get(startoptions3)).equals("23:30")) {
                                IToast.show("结束时间最大可以选择23：00");
                                return;
                            }
                            if (s <= 0) {
                                IToast.show("选择的时间必须大于开始时间,请重新选择");
                                return;
                            }else{
                                if(role==2){
                                    if(whenToHotline){
                                        if(hours>-1){
                                            IToast.show("选择的时间必须大于开始时间一小时,请重新选择");
                                            return;
                                        }
                                    }else{
                                        if(hours>-3){
                                            IToast.show("选择的时间必须大于开始时间三小时,请重新选择");
                                            return;
                                        }
                                    }
                                }else if(role==1){
                                    if(hours>-1){
                                        IToast.show("选择的时间必须大于开始时间一小时,请重新选择");
                                        return;
                                    }
                                }
                            }
                            item_date_end1.setText(startTimeList.get(startoption2) + ":" + endTimeList.get(startoptions3));
                        }
                        pvCustomOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
        })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        // Fills the three columns: the empty first list, the hours and the minutes.
        pvCustomOptions.setNPicker(yearList, startTimeList, endTimeList);
    }

    /**
     * Hour of the last start picked, set by the type 3 listener and read again by its submit
     * check.
     */
    private int startHour;
    /**
     * Copies handed to the time picker, cleared and refilled each time it opens.
     */
    ArrayList<String> startHourList = new ArrayList<>();
    ArrayList<String> startMineList = new ArrayList<>();

    /**
     * Single-column picker over the 90 dates; type 1 sets the start date and type 2 the end date.
     */
    private void initCustomOptionPicker(List<String> yearList, int type) {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, 1, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                startoptions1 = options1;
                startoption2 = option2;
                startoptions3 = options3;
                if (type == 1) {
                    // The start date is written as soon as it is selected, with a trailing space;
                    // the finish handler trims it before parsing.
                    item_date_shijian.setText(yearList.get(options1) + " ");
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                // An end date before the start date is refused. Otherwise it is
                                // written, and the day count shows s + 1 so that, with s as the
                                // day difference, both the start and the end day are counted.
                                if (type == 2) {
                                    long endDate = TimeUtils.dateToStamp1(yearList.get(startoptions1));
                                    String startDate = item_date_shijian.getText().toString();
                                    long s = TimeUtils.getBetweenNowDays(TimeUtils.dateToStamp1(startDate), endDate);
                                    if (TimeUtils.dateToStamp1(yearList.get(startoptions1)) - TimeUtils.dateToStamp1(startDate) < 0) {
                                        IToast.show("选择的日期必须大于或等与开始日期,请重新选择");
                                        return;
                                    }
                                    item_date_end.setText(yearList.get(startoptions1) + " ");
                                    item_date_zongshi.setText("共" + (s + 1) + "天");
                                }
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        // One column holding the date strings.
        pvCustomOptions.setPicker(yearList);
    }

    /**
     * Snaps the target item to the start edge on both axes, so a newly added range scrolls to the
     * top of the dialog list.
     */
    private class TopSmoothScroller extends LinearSmoothScroller {
        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    @Override
    public String getPage() {
        // Page tag passed as the source extra to the screens launched from onClick.
        return "date_list";
    }

    /**
     * Reply with a day's ranges. A non-empty list is shown together with the stored dateTime, an
     * empty one hides the list, and a null reply or null data leaves the view unchanged.
     */
    @Override
    public void myConsultdate(MyConsultDateRiliBean myConsultDateRiliBean) {
        if (myConsultDateRiliBean != null) {
            if (myConsultDateRiliBean.getData() != null) {
                List<MyConsultDateRiliBean.DataBean> data1 = myConsultDateRiliBean.getData();
                if (data1.size() > 0) {
                    itemDateRecyler.setVisibility(View.VISIBLE);
                    myConsultDateTimeAdapter.setData(data1, dateTime);
                } else {
                    itemDateRecyler.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void getConsuDateRiliTime(MyConsultDateTimeBean myConsultDateTimeBean) {
        // initpage creates the minute list and the adapter, so it runs before anything here
        // uses them. The start hour list is kept; the role 1 hours below are cleared before
        // refilling so a refetch does not pile them up.
        initpage();
        if (role == 1) {
            startTimeList.clear();
            List peroidTimeHour = getPeroidTimeHour();
            startTimeList.addAll(peroidTimeHour);
        }
        // The calendar gets a new config only when the reply has entries; a null or empty reply
        // keeps whatever calendar was shown before. Lunar dates are switched off.
        if (myConsultDateTimeBean != null) {
            if (myConsultDateTimeBean.getData() != null) {
                data = myConsultDateTimeBean.getData();
                if (data.size() > 0) {
                    mnCalendarVerticalConfig3 = new MNCalendarVerticalConfig.Builder().setMnCalendar_showLunar(false).build();
                    mnCalendarVertical.setConfig(mnCalendarVerticalConfig3, data);
                }
            }
        }
    }

    @Override
    public void getConsuDateDelete(MyConsultDateDeleteTimeBean myConsultDateDeleteTimeBean) {

    }

    @Override
    public void setDateTime(BaseResponse baseResponse) {
        cousresDateXuanDialog.dismiss();
        mPresenter.getConsuDateRiliTime("", role);

    }

    /**
     * Range strings collected in the batch dialog, "HH:mm-HH:mm" with an optional third part for
     * role 2 without hotline; cleared each time the dialog is opened from item_date_piliang.
     */
    private ArrayList<String> listtimr = new ArrayList<String>();

    /**
     * Back closes the screen, edit opens the delete screen with the role, and chakan opens the
     * full list with the current mode. Piliang empties listtimr before building the dialog, so
     * each batch starts empty.
     */
    @OnClick({R.id.item_date_edit, R.id.item_date_piliang, R.id.item_date_time, R.id.item_date_chakan, R.id.my_conslor_detail_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.item_date_edit:
                MyConsultDeleteDateActivity.launch(getContext(), getPage(), role);
                break;
            case R.id.item_date_chakan:
                MyConsuDateAllActivity.launch(getContext(), getPage(), role, whenToHotline ? 2 : 1);
                break;
            case R.id.item_date_piliang:
                listtimr.clear();
                showDialog();

                break;
        }
    }
}
