/*
 * Builds a month calendar from plain views in code: a fixed weekday header above a RecyclerView
 * whose items are months. Every binding shares the months list, markedDays and selectedDay.
 * setConfig refills the marks and the month range, setSelectedDay moves the highlight, and each
 * change redraws the visible months. Tapping a day only reports its "yyyy-MM-dd" key to the
 * listener; the highlight moves only when the listener calls setSelectedDay. Days are compared as
 * formatted strings, so marks, selection and cells all go through the same dayFormat.
 */
package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Vertically scrolling month calendar: a weekday header over one block per month. setConfig marks
 * days ("yyyy-MM-dd") and shows every month from the earliest to the latest of the marked days and
 * the current month. Marked days are pink; a selected day (see MNCalendarDateVertical) is filled.
 */
public class MNCalendarVertical extends LinearLayout {

    private static final int PINK = Color.parseColor("#FE2473");
    private static final int TEXT = Color.parseColor("#333333");
    /**
     * Sunday comes first, matching the column offset that MonthHolder.bind computes from
     * Calendar.SUNDAY.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Receives the tapped day as "yyyy-MM-dd".
     */
    interface OnDayClickListener {
        void onDayClick(String day);
    }

    /**
     * Used both to parse incoming days and to format cell keys. A day written with a one-digit
     * month, or with a trailing time, is stored in the same zero-padded form as the cell keys and
     * so matches its cell.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final RecyclerView recyclerView;
    private final MonthAdapter adapter = new MonthAdapter();
    /**
     * Each entry is the first day of a month at midnight, produced by monthOf; the list holds one
     * item per month.
     */
    private final List<Calendar> months = new ArrayList<>();
    /**
     * Keys in dayFormat's form. A set lets each cell check its day directly, and duplicate input
     * days collapse into one entry.
     */
    private final Set<String> markedDays = new HashSet<>();
    /**
     * Compared against cell keys as a string, so it must be in dayFormat's form to highlight
     * anything; null highlights nothing.
     */
    private String selectedDay;
    private OnDayClickListener onDayClickListener;

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String week : WEEKS) {
            TextView tv = cell(context);
            tv.setText(week);
            // Equal weights with zero width split the header into seven equal columns, lined up
            // with the day rows, which are built the same way.
            header.addView(tv, new LayoutParams(0, dp(36), 1));
        }
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Height 0 with weight 1 gives the list all the height left under the header.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Until setConfig runs, only the current month is listed.
        setMonths(new Date(), new Date());
    }

    /**
     * dates: the days to mark, as "yyyy-MM-dd"; unreadable entries are skipped. The config only
     * carries the lunar switch, see MNCalendarVerticalConfig.
     */
    public void setConfig(MNCalendarVerticalConfig config, List<String> dates) {
        // The selection is kept; only the marks and the month range are replaced.
        markedDays.clear();
        // Both ends start at now, so the current month is always in range. With now in May and
        // marked days in March and July, March to July are listed and the view scrolls to May at
        // index 2.
        Date first = new Date();
        Date last = first;
        for (String day : dates) {
            if (day == null) {
                continue;
            }
            try {
                Date date = dayFormat.parse(day);
                // Stores the reformatted value rather than the raw string, so it matches the cell
                // keys.
                markedDays.add(dayFormat.format(date));
                first = date.before(first) ? date : first;
                last = date.after(last) ? date : last;
            } catch (ParseException e) {
                // not a day
            }
        }
        setMonths(first, last);
    }

    void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    void setSelectedDay(String day) {
        selectedDay = day;
        adapter.notifyDataSetChanged();
    }

    /**
     * Lists every month from first's month to last's month inclusive, then scrolls to the current
     * month, or to the top if the current month is not in range.
     */
    private void setMonths(Date first, Date last) {
        months.clear();
        Calendar month = monthOf(first);
        Calendar end = monthOf(last);
        Calendar now = monthOf(new Date());
        int currentIndex = 0;
        while (!month.after(end)) {
            // Works because monthOf truncates both to the same instant, and both come from
            // Calendar.getInstance with the same settings.
            if (month.equals(now)) {
                currentIndex = months.size();
            }
            // Adds a copy, since month itself is advanced on the next line.
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(currentIndex);
    }

    /**
     * Truncating to the first of the month at midnight lets months be compared with equals and
     * after.
     */
    private static Calendar monthOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private TextView cell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(TEXT);
        tv.setTextSize(14);
        return tv;
    }

    private int dp(int value) {
        // Adds 0.5 to round to the nearest pixel; for example, 36 dp at density 2.75 gives 99 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {

        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MonthHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, int position) {
            holder.bind(months.get(position));
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }

    /**
     * One month: its title and six rows of seven day cells; unused rows are hidden.
     */
    private class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        /**
         * Six rows of seven cells cover every month: at most six blank lead cells plus 31 days
         * makes 37 cells, under 42.
         */
        final LinearLayout[] rows = new LinearLayout[6];
        final TextView[] days = new TextView[42];

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = cell(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            for (int r = 0; r < rows.length; r++) {
                rows[r] = new LinearLayout(context);
                for (int c = 0; c < 7; c++) {
                    TextView day = cell(context);
                    days[r * 7 + c] = day;
                    rows[r].addView(day, new LayoutParams(0, dp(40), 1));
                }
                root.addView(rows[r], new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        void bind(Calendar month) {
            title.setText(String.format(Locale.CHINA, "%d年%02d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so offset is the number of blank
            // cells before day 1, from 0 to 6.
            int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            Calendar day = (Calendar) month.clone();
            for (int i = 0; i < days.length; i++) {
                TextView tv = days[i];
                // Maps cell index to day number: with offset 3, cell 3 is day 1 and cells 0 to 2
                // are blank.
                int number = i - offset + 1;
                // Every cell is reset first because holders are recycled across months.
                tv.setOnClickListener(null);
                tv.setBackground(null);
                tv.setTypeface(Typeface.DEFAULT);
                if (number < 1 || number > count) {
                    tv.setText("");
                    continue;
                }
                // Changes the copy, never the Calendar held in months.
                day.set(Calendar.DAY_OF_MONTH, number);
                String key = dayFormat.format(day.getTime());
                tv.setText(String.valueOf(number));
                boolean marked = markedDays.contains(key);
                // The selected day takes precedence over a mark and gets white text on a pink
                // circle; a marked day that is not selected gets pink bold text.
                tv.setTextColor(key.equals(selectedDay) ? Color.WHITE : marked ? PINK : TEXT);
                if (marked) {
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                }
                if (key.equals(selectedDay)) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(PINK);
                    tv.setBackground(circle);
                }
                // key belongs to this cell, so each tap reports its own day. The listener is read
                // at tap time, so one set later still receives taps.
                tv.setOnClickListener(v -> {
                    if (onDayClickListener != null) {
                        onDayClickListener.onDayClick(key);
                    }
                });
            }
            // Rounds the cells in use up to whole rows. A month starting on Wednesday (offset 3)
            // with 31 days needs (3 + 31 + 6) / 7 = 5 rows; a 28-day month starting on Sunday
            // needs 4.
            int usedRows = (offset + count + 6) / 7;
            for (int r = 0; r < rows.length; r++) {
                rows[r].setVisibility(r < usedRows ? VISIBLE : GONE);
            }
        }
    }
}
