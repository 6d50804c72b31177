/*
 * Daily check-in card: setData fills the year, day, weekday in two forms and month from the device
 * clock, and the main text from the server bean, then makes the close icon cancel the dialog. The
 * share images, the card container and its background view are exposed so the caller can attach
 * sharing actions. Views are found in initView, so setData and the getters depend on it having run
 * first. Until setData runs, this class sets no listener on the close icon.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.MainCheckInBean;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.view.NoPaddingTextView;

public class HomeCheckInDialog extends BaseDialog {
    private TextView year;
    private TextView month;
    private TextView week;
    private TextView weekeng;
    private TextView maintv;
    private NoPaddingTextView paddingTextView;
    private ImageView dowmimg;
    private ImageView circleimg;
    private ImageView wximg;
    private RelativeLayout checkinBitmaprelate;
    private ImageView dialogclose;
    private ImageView checkin_bg;

    /**
     * Passes the caller's animRes through to BaseDialog where the other dialogs pass 0.
     */
    public HomeCheckInDialog(Activity context, int animRes) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, animRes, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

        year = findViewById(R.id.checkin_year_tv);
        month = findViewById(R.id.checkin_mon_tv);
        week = findViewById(R.id.checkin_week_tv);
        weekeng = findViewById(R.id.checkin_week_english_tv);
        maintv = findViewById(R.id.checkin_tv);
        paddingTextView = findViewById(R.id.checkin_day_tv);
        dialogclose = findViewById(R.id.check_in_close);
        dowmimg = findViewById(R.id.home_checkin_down);
        circleimg = findViewById(R.id.home_checkin_circle);
        wximg = findViewById(R.id.home_checkin_wx);
        checkinBitmaprelate = findViewById(R.id.home_chekin_bitmap_relate);
        checkin_bg =findViewById(R.id.checkin_bitmap_bg);

    }

    public void setData(MainCheckInBean mainCheckInBean) {
        // times4 and times2 receive the timestamp divided by 1000, while stampToDate receives it
        // undivided; for example 1700000000123 becomes 1700000000 for the first pair.
        year.setText(TimeUtils.times4(TimeUtils.getcurrenttimestamp() / 1000));
        paddingTextView.setText(TimeUtils.times2(TimeUtils.getcurrenttimestamp() / 1000));
        // The same date string is passed with selector "1" for week and "2" for weekeng.
        week.setText(TimeUtils.getWeek("1", TimeUtils.stampToDate(TimeUtils.getcurrenttimestamp())));
        weekeng.setText(TimeUtils.getWeek("2", TimeUtils.stampToDate(TimeUtils.getcurrenttimestamp())));
        month.setText(TimeUtils.getMonth(TimeUtils.getMonth()));
        // The bean and its data must both be non-null here, or this line throws.
        maintv.setText(mainCheckInBean.getData().getCopyWriting());
        //关闭叉号
        dialogclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public ImageView getDowmimg() {
        return dowmimg;
    }

    public ImageView getCircleimg() {
        return circleimg;
    }

    public ImageView getWximg() {
        return wximg;
    }

    public RelativeLayout getCheckinBitmaprelate() {
        return checkinBitmaprelate;
    }

    public ImageView getCheckin_bg() {
        return checkin_bg;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_home_checkin;
    }

    public void initdata() {
    }
}
