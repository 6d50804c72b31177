/*
 * Runs the leave-request screen for a consultation, in one of two modes chosen by the "type"
 * intent extra. With "1" the screen shows the original session time, asks the presenter for
 * teacher times, and builds three picker columns: 100 dates, 24 hours and 60 minutes. The user
 * then picks a start and an end through a wheel dialog and types a reason. With "2" or with no
 * type, the screen asks the presenter for an existing request and shows it read-only. Two flags,
 * isnewtimeselect and isnewtimeselectEnd, together with a non-empty reason, decide when the submit
 * button is enabled. The start picker's chosen indices are stored in fields and later set where
 * the end picker's date column begins.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultLeaveDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.TeacherTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultLeavePresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultLeaveView;
import com.dalrivio.bbbang.ui.main.conslor.wheel.OptionsPickerBuilder;
import com.dalrivio.bbbang.ui.main.conslor.wheel.OptionsPickerView;
import com.dalrivio.bbbang.ui.main.conslor.wheel.listen.OnOptionsSelectListener;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyConsultLeaveActivity extends BaseActivity<MyConsultLeaveView, MyConsultLeavePresenter> implements MyConsultLeaveView {
    @BindView(R.id.consult_time_tv)
    TextView consultTimeTv;
    @BindView(R.id.consult_time_tv_new)
    TextView consultTimeTvNew;
    @BindView(R.id.consult_leave_img)
    ImageView consultLeaveImg;
    @BindView(R.id.leave_edit_reason)
    EditText leaveEditReason;
    @BindView(R.id.consult_leave_submit)
    TextView consultLeaveSubmit;


    @BindView(R.id.consult_time_tv_new_end)
    TextView consultTimeTvNewEnd;
    @BindView(R.id.consult_leave_img_end)
    ImageView consultLeaveImgEnd;
    @BindView(R.id.consult_time_tv_new_end_relate)
    RelativeLayout consultTimeTvNewEndRelate;
    @BindView(R.id.leave_submit_line)
    LinearLayout leaveSubmitLine;
    @BindView(R.id.leave_cancel_img)
    ImageView leaveCancelImg;
    @BindView(R.id.leave_cancel_img_end)
    ImageView leaveCancelImgEnd;

    /**
     * The three picker columns are built only in mode "1"; they stay null in the detail mode, and
     * opening the start picker checks for that.
     */
    private ArrayList<String> yearList;
    private ArrayList<String> startTimeList;
    private ArrayList<String> endTimeList;
    /**
     * Not read or written in this class.
     */
    private int teacherTimeId;
    /**
     * Set to the presenter's teacher-time result only when that result has a non-empty list.
     */
    private TeacherTimeBean teabean;
    /**
     * Collects one server time range string per teacher-time entry returned by the presenter.
     */
    private ArrayList<String> cardItem = new ArrayList<>();
    private int roomTimeId;
    private int roomId;
    /**
     * Rebuilt every time either picker opens; the finish and cancel buttons in the dialog layout
     * refer to this field.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * True once a valid start time is shown; it is half of the gate for enabling submit.
     */
    private boolean isnewtimeselect = false;
    /**
     * True once an end time has been picked; it is cleared again when the end is rejected or is no
     * longer after the start.
     */
    private boolean isnewtimeselectEnd = false;
    /**
     * Values of the "type" extra: LEAVE files a new request, LOOKLEAVE shows an existing one.
     */
    private static final String LEAVE = "1";
    private static final String LOOKLEAVE = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("请假", R.layout.activity_my_consult_leave);
        ButterKnife.bind(this);
        // The presenter is created after the views are bound, because its callbacks write into
        // those views.
        mPresenter = new MyConsultLeavePresenter(this, getContext());
        String type = getIntent().getStringExtra("type");
        // Both ids fall back to 0 when the intent does not carry them.
        roomTimeId = getIntent().getIntExtra("roomTimeId", 0);
        roomId = getIntent().getIntExtra("roomId", 0);
        if (!TextUtils.isEmpty(type)) {
            if (type.equals(LEAVE)) {
                String lavetime = getIntent().getStringExtra("lavetime");
                initPage(lavetime);
                mPresenter.getConsultLeaveTime(roomId);//1标识第一次请假
                yearList = new ArrayList<>();
                startTimeList = new ArrayList<>();
                endTimeList = new ArrayList<>();
                List<String> peroidTimeYear = getPeroidTimeYear();
                yearList.addAll(peroidTimeYear);
                final List<String> peroidTimeHour = getPeroidTimeHour();
                startTimeList.addAll(peroidTimeHour);
                final List<String> peroidTimeMine = getPeroidTimeMine();
                endTimeList.addAll(peroidTimeMine);
            } else if (type.equals(LOOKLEAVE)) {
                int leaveId = getIntent().getIntExtra("leaveId", 0);
                mPresenter.getConsultLeaveDetail(leaveId);//点击详情直接查看我的请假时间
            }
        } else {
            // The short launch overload sets no type, so it always ends up in this read-only
            // detail branch.
            int leaveId = getIntent().getIntExtra("leaveId", 0);
            mPresenter.getConsultLeaveDetail(leaveId);//查看详情
        }

    }


    /**
     * Returns 100 consecutive "yyyy-MM-dd" strings starting today, using the Calendar's lenient
     * rollover to step past the end of the month. For example, on the 30th of a 31-day month, i=0
     * gives the 30th and i=1 the 31st. At i=2 the else branch sets day 32 of the current month,
     * which becomes the 1st of the next month.
     */
    public static List<String> getPeroidTimeYear() {
        List<String> mouthList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        int maxDate = cal.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < 100; i++) {
            String peroidTime;
            // While the target day still fits in the current month, setting the day alone is
            // enough, because the month has not yet moved.
            if (maxDate - currentDay - i >= 0) {
                cal.set(Calendar.DAY_OF_MONTH, currentDay + i);
                peroidTime = sdf.format(cal.getTime());
            } else {
                // After a rollover the calendar's month has already advanced, so year and month
                // are reset to today's before setting day currentDay+i. Without this reset the
                // offset would be counted twice; the year reset also makes a December overflow
                // roll into January of the next year.
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month - 1);
                cal.set(Calendar.DAY_OF_MONTH, currentDay + i);
                peroidTime = sdf.format(cal.getTime());
            }
            mouthList.add(peroidTime);
        }
        return mouthList;
    }

    /**
     * 24 entries, "00" through "23", zero-padded to two characters.
     */
    private static List<String> getPeroidTimeHour() {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i <= 9) {
                days.add("0" + i);
            } else {
                days.add(i + "");
            }
        }
        return days;
    }

    /**
     * Builds 60 minute entries, "00" through "59", padded to two characters in the same way as the
     * hour list.
     */
    private static List<String> getPeroidTimeMine() {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i <= 9) {
                days.add("0" + i);
            } else {
                days.add(i + "");
            }
        }
        return days;
    }

    /**
     * Opens the screen for any type. Mode "1" reads lavetime, roomId and roomTimeId, while mode
     * "2" reads leaveId.
     */
    public static void launch(Context context, String source, String type, String lavetime, int roomId, int leaveId, int roomTimeId) {
        Intent intent = new Intent(context, MyConsultLeaveActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("type", type);
        intent.putExtra("lavetime", lavetime);
        intent.putExtra("roomId", roomId);
        intent.putExtra("leaveId", leaveId);
        intent.putExtra("roomTimeId", roomTimeId);
        context.startActivity(intent);
    }

    public static void launch(Context context, String source, int leaveId) {
        Intent intent = new Intent(context, MyConsultLeaveActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("leaveId", leaveId);
        context.startActivity(intent);
    }

    /**
     * Shows the original session time and makes the reason field turn the submit button on or off
     * as the reason is typed or cleared.
     */
    private void initPage(String time) {
        consultTimeTv.setText(time);
        leaveEditReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 有字符被更改时
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {//已填写请假原因
                    // Typing a reason while either time is still unset leaves the button as it is;
                    // it turns on only when both times are already chosen.
                    if (isnewtimeselect && isnewtimeselectEnd) {
                        clickAble();
                    }
                } else {
                    unClickAble();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void unClickAble() {
        consultLeaveSubmit.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bbb));
        consultLeaveSubmit.setEnabled(false);
    }

    /**
     * Builds a new wheel dialog over the given lists. A type of 1 handles the start time and any
     * other value handles the end. The selection indices reported back are positions within the
     * lists passed here, which is why the callback reads from these same lists.
     */
    private void initCustomOptionPicker(final List<String> yearList, final List<String> startTimeList, final List<String> endTimeList, final int type, int colornumber) {

        pvCustomOptions = new OptionsPickerBuilder(this, colornumber, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 1) {
                    // The raw indices are saved so the end picker can begin its date column at the
                    // start date.
                    startoptions1 = options1;
                    startoption2 = option2;
                    startoptions3 = options3;
                    isnewtimeselect = true;
                } else {
                    isnewtimeselectEnd = true;
                }

                // The label is the date, a space, the hour, a colon, the minute and ":00"; hour
                // "09" and minute "05" give "<date> 09:05:00", the same form that
                // TimeUtils.dateToStamp is given.
                String tx = yearList.get(options1) + " " + startTimeList.get(option2) + ":" + endTimeList.get(options3) + ":00";
                if (type == 1) {
                    long stamp = TimeUtils.dateToStamp(tx);
                    // A start time earlier than now is rejected, and the flag is cleared even if
                    // an earlier start had been accepted.
                    if (stamp - TimeUtils.getcurrenttimestamp() < 0) {
                        IToast.show("不能选择过去的时间,请重新选择");
                        isnewtimeselect = false;
                    } else {
                        consultTimeTvNew.setText(tx);
                        consultLeaveImg.setVisibility(View.GONE);
                        leaveCancelImg.setVisibility(View.VISIBLE);
                        // When a new start is not before the end already chosen, the end is
                        // cleared and submit is disabled, so start < end always holds once both
                        // are set.
                        if (isnewtimeselectEnd && TimeUtils.dateToStamp(consultTimeTvNewEnd.getText().toString().trim()) - stamp <= 0) {
                            isnewtimeselectEnd = false;
                            consultLeaveImgEnd.setVisibility(View.VISIBLE);
                            leaveCancelImgEnd.setVisibility(View.GONE);
                            consultTimeTvNewEnd.setText("请选择");
                            unClickAble();
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(consultTimeTvNew.getText().toString().trim())) {
                        // Identical times are caught by comparing the labels as text, before the
                        // timestamp check.
                        if (consultTimeTvNew.getText().toString().equals(tx)) {
                            IToast.show("结束时间不能与开始时间相同,请重新选择");
                            isnewtimeselectEnd = false;
                        } else if (TimeUtils.dateToStamp(tx) - TimeUtils.dateToStamp(consultTimeTvNew.getText().toString().trim()) < 0) {
                            IToast.show("结束时间需大于开始时间,请重新选择");
                            isnewtimeselectEnd = false;
                        } else {
                            consultTimeTvNewEnd.setText(tx);
                            consultLeaveImgEnd.setVisibility(View.GONE);
                            leaveCancelImgEnd.setVisibility(View.VISIBLE);
                        }
                    } else {
                        IToast.show("请先选择请假开始时间");
                    }

                }
                // Rechecked after every pick, because a selection can complete the last missing
                // condition.
                if (leaveEditReason.getText().toString().length() > 0 && isnewtimeselectEnd && isnewtimeselect) {
                    clickAble();
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, layout -> {
                    final TextView tvSubmit = (TextView) layout.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) layout.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvCustomOptions.returnData();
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
        // Loads the three lists as the date, hour and minute columns.
        pvCustomOptions.setNPicker(yearList, startTimeList, endTimeList);
    }

    private void clickAble() {
        consultLeaveSubmit.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pink0));
        consultLeaveSubmit.setEnabled(true);
    }


    /**
     * Stores the presenter's teacher times; a null bean, null data or empty list leaves teabean
     * and cardItem unchanged.
     */
    @Override
    public void MyConsultleaveTime(TeacherTimeBean bean) {
        if (bean != null) {
            if (bean.getData() != null && bean.getData().getList().size() != 0) {
                teabean = bean;
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    cardItem.add(bean.getData().getList().get(i).getServerTimeRange());
                }
            }
        }
    }

    /**
     * Fills the screen from an existing request and hides the end-time row and the submit button,
     * since this view is read-only.
     */
    @Override
    public void MyConsultleave(MyConsultLeaveDetailBean bean) {

        consultTimeTv.setText(bean.getData().getLeaveTimeRange());
        consultTimeTvNew.setText(bean.getData().getNewTimeRange());
        leaveEditReason.setText(bean.getData().getLeaveReasons());
        consultTimeTvNewEndRelate.setVisibility(View.GONE);
        consultLeaveSubmit.setVisibility(View.GONE);
        hideEdit();
    }

    /**
     * Disabling focus in touch mode and removing the key listener are both needed to stop the
     * reason field from accepting typed input.
     */
    private void hideEdit() {
        consultTimeTvNew.setEnabled(false);
        consultLeaveImg.setVisibility(View.GONE);
        leaveEditReason.setEnabled(false);
        leaveEditReason.setFocusableInTouchMode(false);
        leaveEditReason.setKeyListener(null);
    }

    /**
     * On success the confirmation line shows and input is locked; after 1000 ms the line is hidden
     * and the screen finishes.
     */
    @Override
    public void MyConsultleaveSubmit(BaseResponse bean) {
        leaveSubmitLine.setVisibility(View.VISIBLE);
        hideEdit();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                leaveSubmitLine.setVisibility(View.GONE);
                finish();
            }
        }, 1000);
    }

    /**
     * Sends a click analytics event tagged with this screen's page name and a single parameter.
     */
    private void submit(String element, String name, String value) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .addParameter(name, value)
                .page(getPage())
                .create());
    }

    @Override
    public String getPage() {
        return "ask_leave";
    }

    /**
     * Indices into the date, hour and minute columns saved by the start picker; the end-time
     * branch below advances them.
     */
    int startoption2 = 0;
    int startoptions1 = 0;
    int startoptions3 = 0;
    /**
     * Copies of the hour and minute columns, refilled each time the start picker opens. The end
     * picker copies them in turn, so they are always filled by the time it can open.
     */
    ArrayList<String> startHourList = new ArrayList<>();
    ArrayList<String> startMineList = new ArrayList<>();

    @OnClick({R.id.consult_time_tv_new, R.id.consult_leave_submit, R.id.consult_time_tv_new_end, R.id.leave_cancel_img, R.id.leave_cancel_img_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leave_cancel_img://取消开始时间
                consultLeaveImg.setVisibility(View.VISIBLE);
                leaveCancelImg.setVisibility(View.GONE);
                isnewtimeselect = false;
                unClickAble();
                consultTimeTvNew.setText("请选择");
                break;
            case R.id.leave_cancel_img_end://取消结束时间
                consultLeaveImgEnd.setVisibility(View.VISIBLE);
                leaveCancelImgEnd.setVisibility(View.GONE);
                isnewtimeselectEnd = false;
                unClickAble();
                consultTimeTvNewEnd.setText("请选择");
                break;
            case R.id.consult_time_tv_new:
                // In detail mode the columns were never built, so the click does nothing.
                if (startTimeList == null) {
                    break;
                }
                startHourList.clear();
                startMineList.clear();
                startHourList.addAll(startTimeList);
                startMineList.addAll(endTimeList);
                initCustomOptionPicker(yearList, startHourList, startMineList, 1, 3);
                pvCustomOptions.show();
                break;
            case R.id.consult_leave_submit:
                submit("ask_leave_submit", "zixun_id", roomId + "");
                // The presenter receives the reason, then the end label, then the start label, in
                // that order.
                mPresenter.ConsultLeave(roomId, roomTimeId, leaveEditReason.getText().toString().trim(), consultTimeTvNewEnd.getText().toString(), consultTimeTvNew.getText().toString());
                break;
            case R.id.consult_time_tv_new_end:
                // The start cancel icon is visible only after a start time has been accepted, so
                // its visibility stands in as the test that a start exists.
                if (leaveCancelImg.getVisibility() == View.GONE) {
                    IToast.show("请先选择请假开始时间");
                    return;
                }
                ArrayList<String> seperiodTimeYear = new ArrayList<>();
                ArrayList<String> seperiodTimeHour = new ArrayList<>();
                ArrayList<String> seperiodTimeMine = new ArrayList<>();
                seperiodTimeYear.addAll(yearList);
                seperiodTimeHour.addAll(startHourList);
                seperiodTimeMine.addAll(startMineList);
                // Steps the saved start positions forward, either from the last minute to the next
                // hour or from the last minute of the day to the next day.
                if (startoptions3 == seperiodTimeMine.size() - 1) {//到了分钟数的最后
                    // For example, minute index 59 at hour index 23 moves on to the next date with
                    // hour 0 and minute 0; minute 59 at hour 10 moves to hour 11 with minute 0.
                    if (startoption2 == seperiodTimeHour.size() - 1) {
                        startoptions1++;//天数变化
                        startoption2 = 0;
                        startoptions3 = 0;//分钟重置
                    } else {
                        startoption2++;//小时变化
                        startoptions3 = 0;//分钟重置
                    }

                }
                // Only the date column is trimmed: it runs from the start's date index up to, but
                // not including, the last entry. A start at date index 3 of 100 therefore offers
                // dates 3 through 98, and index 0 of the end picker maps back to that start date.
                initCustomOptionPicker(seperiodTimeYear.subList(startoptions1, seperiodTimeYear.size() - 1), seperiodTimeHour, seperiodTimeMine, 2, 3);
                pvCustomOptions.show();
                break;
        }
    }

}
