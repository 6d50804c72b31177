package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalrivio.bbbang.ui.main.conslor.bean.DateEvents;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateTimeBean;
import com.dalrivio.bbbang.utils.TimeUtils;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Month calendar for a counselor's own schedule (MyConsuDateActivity): marks the days that already
 * have time set and lets one day be picked, today at first. A pick is posted as DateEvents on
 * Rong's event bus, which is the bus MyConsuDateActivity listens on.
 */
public class MNCalendarDateVertical extends FrameLayout {

    private final MNCalendarVertical calendar;

    public MNCalendarDateVertical(Context context) {
        this(context, null);
    }

    public MNCalendarDateVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = new MNCalendarVertical(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        calendar.setSelectedDay(TimeUtils.stampToDate1(System.currentTimeMillis()));
        calendar.setOnDayClickListener(day -> {
            calendar.setSelectedDay(day);
            // Same text as the screen's own date line: "2024年05月06日    星期一".
            String date = TimeUtils.stampToDate8(TimeUtils.dateToStamp1(day)) + "    " + TimeUtils.getWeek("1", day);
            EventBus.getDefault().post(new DateEvents(date, day));
        });
    }

    /**
     * list: the days with time set, each read through getDay() ("yyyy-MM-dd").
     */
    public void setConfig(MNCalendarVerticalConfig config, List<MyConsultDateTimeBean.DataBean> list) {
        List<String> days = new ArrayList<>();
        for (MyConsultDateTimeBean.DataBean bean : list) {
            days.add(bean.getDay());
        }
        calendar.setConfig(config, days);
    }
}
