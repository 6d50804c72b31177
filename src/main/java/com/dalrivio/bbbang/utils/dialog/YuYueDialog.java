/*
 * Bottom dialog for booking a time with a consultant. It builds a fifteen-day strip starting
 * today, fetches the bookable slots for the chosen day and consultant id, and filters them into a
 * three-column grid by morning, afternoon or evening. setId stores the consultant id and runs
 * initPage, so it must be called after initView has bound the views. Tapping a day fetches its
 * slots again, the period buttons refilter the last fetched list held in beanList, and tapping a
 * slot sets selectTimeId, which is reset to 0 on any day or period change. The book button sends
 * the chosen slot with the stored uid; on success it closes the dialog and tells the host activity
 * to switch fragments.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.main.conslor.hotline.activity.HotLineActivity;
import com.dalrivio.bbbang.ui.main.conslor.hotline.adapter.HotLineYuYueTimeAdapter;
import com.dalrivio.bbbang.ui.main.conslor.hotline.adapter.YuYueTimeAdapter;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.YuYueTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.YuYueTimeInfoBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class YuYueDialog extends BaseDialog {

    @BindView(R.id.yuyue_month)
    TextView yuyueMonth;
    @BindView(R.id.yuyue_recyc)
    RecyclerView yuyueRecyc;
    @BindView(R.id.yuyue_tv)
    TextView yuyueTv;
    @BindView(R.id.yuyue_morning)
    TextView yuyueMorning;
    @BindView(R.id.yuyue_after)
    TextView yuyueAfter;
    @BindView(R.id.yuyue_evein)
    TextView yuyueEvein;
    @BindView(R.id.yuyue_line)
    LinearLayout yuyueLine;
    @BindView(R.id.yuyue_yuyue)
    TextView yuyueYuyue;
    @BindView(R.id.yuyue_time_recyc)
    RecyclerView yuyueTimeRecyc;
    @BindView(R.id.yuyue_close)
    ImageView yuyueClose;
    private Activity activity;

    /**
     * The activity is kept because a successful booking casts it to HotLineActivity; passing any
     * other Activity makes that cast fail.
     */
    public YuYueDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = context;
    }

    @Override
    public void initView() {
        // Fills the annotated view fields; every later method that touches a view depends on this
        // having run.
        ButterKnife.bind(this);
    }

    /**
     * Builds the day strip, requests today's slots, wires both adapters and preselects the period
     * that contains the current time.
     */
    private void initPage() {
        yuyueMonth.setText(TimeUtils.getBigtMonth(TimeUtils.getMonth()));
        // 默认当前的时间
        currentDay = TimeUtils.getcurrenttimestamp();
        List<YuYueTimeBean> beanList = new ArrayList<>();
        // The value from TimeUtils.times13 is compared with 12 and 18 below, the same bounds
        // screenTimeList applies to the first two characters of each slot's time string.
        int curremttime = Integer.parseInt(TimeUtils.times13(currentDay));
        beanList.add(new YuYueTimeBean(TimeUtils.times12(currentDay), TimeUtils.getWeek(currentDay), currentDay));
        // Today's slots are requested at once; later days are fetched only when tapped.
        getTime(getContext(), TimeUtils.times6(currentDay), id);
        for (int i = 1; i < 15; i++) {
            // Adds i whole days in milliseconds. The product is int arithmetic, and at the largest
            // i, 14, it is 1,209,600,000, which still fits in an int before being widened to long.
            long day = currentDay + 60 * 60 * 24 * 1000 * i;
            String days = TimeUtils.times12(day);
            String week = TimeUtils.getWeek(day);
            beanList.add(new YuYueTimeBean(days, week, day));
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        yuyueRecyc.setLayoutManager(manager);
        HotLineYuYueTimeAdapter yueTimeAdapter = new HotLineYuYueTimeAdapter();
        yuyueRecyc.setAdapter(yueTimeAdapter);
        yueTimeAdapter.setList(beanList);
        yueTimeAdapter.setOnDayClick(new HotLineYuYueTimeAdapter.OnDayClick() {
            @Override
            public void onDayClick(long day) {
                // A tapped day later than currentDay stops setTimeState from marking slots by
                // hour, and the previous slot choice is dropped because it belonged to another
                // day.
                selectDay = day;
                selectTimeId = 0;
                getTime(getContext(), TimeUtils.times6(day), id);
            }
        });


        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        yuyueTimeRecyc.setLayoutManager(layoutManager);
        yuYueTimeAdapter = new YuYueTimeAdapter();
        yuyueTimeRecyc.setAdapter(yuYueTimeAdapter);
        yuYueTimeAdapter.setOnSelectTime(new YuYueTimeAdapter.OnSelectTime() {
            @Override
            public void onSelectTime(int cId, String timeStr1) {
                // Only records the choice; nothing is sent until the book button is pressed.
                selectTimeId = cId;
                selectTimeStr = timeStr1;
            }
        });

        // Example: at hour 15 the first test fails and the second passes, so the afternoon button
        // is highlighted and timeStr becomes the afternoon label used to filter the fetched list.
        if (curremttime < 12) {
            timeStr = "上午";
            yuyueMorning.setBackgroundResource(R.drawable.corner12_bg_pink);
            yuyueMorning.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (curremttime < 18) {
            timeStr = "下午";
            yuyueAfter.setBackgroundResource(R.drawable.corner12_bg_pink);
            yuyueAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            timeStr = "晚上";
            yuyueEvein.setBackgroundResource(R.drawable.corner12_bg_pink);
            yuyueEvein.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }

    }

    /**
     * currentDay is the timestamp taken when initPage ran. selectDay stays 0 until a day is
     * tapped, so until then slots are treated as belonging to today.
     */
    private long currentDay;
    private long selectDay;
    /**
     * Consultant id sent with both the slot query and the booking request.
     */
    private int id;

    public void setId(int consultId) {
        id = consultId;
        initPage();
    }


    /**
     * Period label used to filter each freshly fetched list; onClick replaces it when a period
     * button is pressed.
     */
    String timeStr = "";
    /**
     * Holds the filtered slots handed to the grid adapter. It is cleared and refilled in place, so
     * the adapter receives the same list instance each time.
     */
    List<YuYueTimeInfoBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * Keeps the slots whose hour, read from the first two characters of getTimeStr, falls in the
     * given period: below 12, from 12 to 17, or 18 and above. A time string shorter than two
     * characters or not starting with digits makes substring or parseInt throw, and an unknown
     * label keeps nothing.
     */
    private void screenTimeList(String timeStr, List<YuYueTimeInfoBean.DataBean> data) {

        dataBeanList.clear();
        for (int i = 0; i < data.size(); i++) {
            switch (timeStr) {
                case "上午":
                    if (Integer.parseInt(data.get(i).getTimeStr().substring(0, 2)) < 12) {
                        setTimeState(data, i);
                    }
                    break;
                case "下午":
                    ILog.d("YuYueDialog" + Integer.parseInt(data.get(i).getTimeStr().substring(0, 2)));
                    if (Integer.parseInt(data.get(i).getTimeStr().substring(0, 2)) >= 12 && Integer.parseInt(data.get(i).getTimeStr().substring(0, 2)) < 18) {
                        setTimeState(data, i);
                    }
                    break;
                case "晚上":
                    if (Integer.parseInt(data.get(i).getTimeStr().substring(0, 2)) >= 18) {
                        setTimeState(data, i);
                    }
                    break;
            }
        }

        // An empty result becomes one placeholder bean with status 2, so the grid shows a single
        // cell instead of nothing.
        if (dataBeanList.size() == 0) {
            YuYueTimeInfoBean.DataBean b = new YuYueTimeInfoBean.DataBean();
            b.setStatus(2);
            dataBeanList.add(b);
        }

        yuYueTimeAdapter.setList(dataBeanList);
    }

    /**
     * When the viewed day is not after currentDay, a slot whose hour is at or before the current
     * hour gets status 2. For example, at hour 14 a 14:00 slot is marked and a 15:00 slot is left
     * as the server sent it.
     */
    private void setTimeState(List<YuYueTimeInfoBean.DataBean> data, int i) {
        if (selectDay <= currentDay) {
            if (Integer.parseInt(TimeUtils.times13(currentDay)) >= Integer.parseInt(data.get(i).getTimeStr().substring(0, 2))) {
                YuYueTimeInfoBean.DataBean dataBean = data.get(i);
                // The bean is changed in place, and beanList holds the same objects, so the mark
                // survives later refiltering by period.
                dataBean.setStatus(2);
                dataBeanList.add(dataBean);
            } else {
                dataBeanList.add(data.get(i));
            }
        } else {
            dataBeanList.add(data.get(i));
        }
    }

    private List<YuYueTimeInfoBean.DataBean> beanList;

    /** A single blank cell stands for a day without bookable times. */
    private void showNoTimes() {
        // Clearing beanList makes the period buttons skip refiltering until a non-empty list
        // arrives.
        beanList = null;
        YuYueTimeInfoBean.DataBean b = new YuYueTimeInfoBean.DataBean();
        b.setStatus(2);
        dataBeanList.clear();
        dataBeanList.add(b);
        yuYueTimeAdapter.setList(dataBeanList);
    }

    /**
     * Requests the slots of one day for consultant cId; time is the day string from
     * TimeUtils.times6.
     */
    private void getTime(Context context, String time, int cId) {
        ConsultSubscribe.getTimeForYuYue(context, time, cId, new OnSuccessAndFaultListener<YuYueTimeInfoBean>() {
            @Override
            public void onSuccess(YuYueTimeInfoBean result) {
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    // Kept so the period buttons can refilter without another request.
                    beanList = result.getData();
                    screenTimeList(timeStr, result.getData());

                } else {
                    showNoTimes();
                }
            }

            // On failure the grid shows a single blank cell and the server message is shown.
            @Override
            public void onFault(int errorCode, String errorMsg) {
                showNoTimes();
                IToast.show(errorMsg);
            }
        });

    }

    /**
     * Books slot TimeId with consultant cid for user uid. On failure the dialog stays open and
     * shows the server message.
     */
    private void yuYueTime(int cid, int TimeId, int uid) {
        ConsultSubscribe.yuYueTime(getContext(), cid, TimeId, uid, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                IToast.show("预约成功");
                // Closes the dialog; the next line then casts the host activity to HotLineActivity
                // to switch its fragment.
                cancel();
                ((HotLineActivity) activity).selelctConsultFragment();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Id of the chosen slot. 0 means none, and the book button refuses to send while it is 0.
     */
    int selectTimeId;
    String selectTimeStr;

    @Override
    @OnClick({R.id.yuyue_morning, R.id.yuyue_after, R.id.yuyue_evein, R.id.yuyue_yuyue, R.id.yuyue_close})
    public void onClick(View view) {
        // Each period case highlights its own button, resets the other two, refilters the last
        // fetched list if there is one and clears the slot choice.
        switch (view.getId()) {
            case R.id.yuyue_morning:
                yuyueMorning.setBackgroundResource(R.drawable.corner12_bg_pink);
                yuyueAfter.setBackgroundResource(R.color.white);
                yuyueEvein.setBackgroundResource(R.color.white);
                yuyueMorning.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                yuyueAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.color36));
                yuyueEvein.setTextColor(ContextCompat.getColor(getContext(), R.color.color36));
                if (beanList != null && beanList.size() > 0) {
                    screenTimeList("上午", beanList);
                }
                // Set after filtering, so the next day fetch also filters by this period.
                timeStr = "上午";
                selectTimeId = 0;
                break;
            case R.id.yuyue_after:
                yuyueAfter.setBackgroundResource(R.drawable.corner12_bg_pink);
                yuyueMorning.setBackgroundResource(R.color.white);
                yuyueEvein.setBackgroundResource(R.color.white);
                yuyueAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                yuyueEvein.setTextColor(ContextCompat.getColor(getContext(), R.color.color36));
                yuyueMorning.setTextColor(ContextCompat.getColor(getContext(), R.color.color36));
                if (beanList != null && beanList.size() > 0) {
                    screenTimeList("下午", beanList);
                }
                timeStr = "下午";
                selectTimeId = 0;
                break;
            case R.id.yuyue_evein:
                yuyueEvein.setBackgroundResource(R.drawable.corner12_bg_pink);
                yuyueMorning.setBackgroundResource(R.color.white);
                yuyueAfter.setBackgroundResource(R.color.white);
                yuyueEvein.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                yuyueMorning.setTextColor(ContextCompat.getColor(getContext(), R.color.color36));
                yuyueAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.color36));
                if (beanList != null && beanList.size() > 0) {
                    screenTimeList("晚上", beanList);
                }
                timeStr = "晚上";
                selectTimeId = 0;
                break;
            case R.id.yuyue_yuyue:
                // 0 is the no-choice value set at start and after every day or period change.
                if (selectTimeId != 0) {
                    ILog.d("YuYueDialog" + selectTimeId);
                    yuYueTime(id, selectTimeId, SPManager.getUid());
                } else {
                    IToast.show("请选择时间");
                }
                break;
            case R.id.yuyue_close:
                cancel();
                break;
        }
    }

    private YuYueTimeAdapter yuYueTimeAdapter;

    /**
     * Layout inflated for this dialog; it must contain every id bound above.
     */
    @Override
    public int dialogLayoutId() {
        return R.layout.hot_line_yuyue_dialog;
    }
}
