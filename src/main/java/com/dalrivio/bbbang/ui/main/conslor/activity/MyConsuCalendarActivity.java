/*
 * Shows the current room's consultation schedule in two switchable views: a list of scheduled
 * sessions and a vertical calendar. onCreate reads the room id, creates the presenter and asks it
 * for both the schedule and the list of dates, then builds the list adapter and finds the
 * calendar. The presenter answers through MyConsultdate, which fills the list, and
 * MyConsultdatetime, which sets up the calendar. Two header tabs swap which of the two is visible,
 * restyle both tabs and log a click event.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsulConsultingAdapter;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsulPictrueAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultScheduleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyDateTimeListBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsulDatesPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDateView;
import com.dalrivio.bbbang.ui.members.MNCalendarVertical;
import com.dalrivio.bbbang.ui.members.MNCalendarVerticalConfig;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.text.SimpleDateFormat;
import java.util.List;

    public class MyConsuCalendarActivity extends BaseActivity<MyConsultDateView, MyConsulDatesPresenter> implements MyConsultDateView {

        @BindView(R.id.my_conslor_detail_back)
        ImageView my_conslor_detail_back;
        @BindView(R.id.my_records_data)
        TextView my_records_data;
        @BindView(R.id.my_records_consulting)
        TextView my_records_consulting;
        @BindView(R.id.my_records_recycle)
        RecyclerView my_consusatisfaction_recycle;
        private MyConsulPictrueAdapter myConsulPictrueAdapter;
        private MyConsulConsultingAdapter myConsulConsultingAdapter;
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        /**
         * Last date list received from the presenter, stored as given, so it may be null or empty.
         */
        private List<String> data;
        private MNCalendarVertical mnCalendarVertical;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Assigned before super.onCreate so the value is already false while the base class's
            // onCreate runs.
            isShowPassDialog = false;
            super.onCreate(savedInstanceState);
            setView(R.layout.activity_my_calendar);
            ButterKnife.bind(this);
            int roomid = SPManager.getRoomid();
            // Both requests go out before initpage builds the adapter and finds the calendar, so
            // their results must arrive after onCreate returns for the callbacks to find those
            // objects set.
            mPresenter = new MyConsulDatesPresenter(MyConsuCalendarActivity.this,this);
            mPresenter.MyConsultdate(roomid);
            mPresenter.MyConsultdatetime(roomid);
            initpage();
        }

        @Override
        public String getPage() {
            return "date_list";
        }

        public static void launch(Context mContext, String source) {
            Intent intent = new Intent(mContext, MyConsuCalendarActivity.class);
            intent.putExtra("source", source);
            mContext.startActivity(intent);
        }

        @Override
        public void MyConsultdate(MyConsultScheduleBean myConsultScheduleBean) {
            // The list is passed to the adapter as given, with no null or empty check.
            List<MyConsultScheduleBean.DataBean> data = myConsultScheduleBean.getData();
            myConsulConsultingAdapter.setDatalist(data);
        }

        @Override
        public void MyConsultdatetime(MyDateTimeListBean myDateTimeListBean) {
            data = myDateTimeListBean.getData();
            // With a null or empty list the calendar is left unconfigured and keeps whatever it
            // showed before; for a non-empty list it is set up with lunar dates turned off.
            if (data != null && data.size() >0){
                MNCalendarVerticalConfig build = new MNCalendarVerticalConfig.Builder()     //创建Builder
                        .setMnCalendar_showLunar(false)                               //是否显示农历
                        .build();
                mnCalendarVertical.setConfig(build, data);
            }
        }

        private void initpage() {
            // The schedule-list tab starts with the dark highlight background; which pane is
            // visible at start is decided by the layout.
            Drawable background = getBaseContext().getResources().getDrawable(R.drawable.corner0_bg_black1);
            my_records_consulting.setBackgroundDrawable(background);
            mnCalendarVertical = findViewById(R.id.mnCalendarVertical);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            my_consusatisfaction_recycle.setLayoutManager(linearLayoutManager);
            myConsulConsultingAdapter = new MyConsulConsultingAdapter(this);
            my_consusatisfaction_recycle.setAdapter(myConsulConsultingAdapter);
        }

        /**
         * Every tab click is logged as a "click" event on page "zx_list" with the given element
         * name, independent of the "date_list" that getPage returns.
         */
        private void submit(String ele) {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element(ele)
                    .page("zx_list")
                    .create());
        }

        @OnClick({R.id.my_conslor_detail_back, R.id.my_records_data, R.id.my_records_consulting})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.my_conslor_detail_back:
                    finish();
                    break;
                // The date tab shows the calendar and hides the list, turns its own text white on
                // the highlight, and gives the list tab a white0 background with primary-colour
                // text.
                case R.id.my_records_data:
                    submit("zx_list_date_list");
                    Drawable background = getBaseContext().getResources().getDrawable(R.drawable.corner0_bg_black1);
                    my_records_data.setBackgroundDrawable(background);
                    my_consusatisfaction_recycle.setVisibility(View.GONE);
                    mnCalendarVertical.setVisibility(View.VISIBLE);
                    my_records_consulting.setBackgroundResource(R.color.white0);
                    my_records_consulting.setTextColor(getResources().getColor(R.color.colorChatRoomPrimary));
                    my_records_data.setTextColor(getResources().getColor(R.color.white));
                    break;
                // Mirrors the date tab: the list is shown, the calendar hidden and the two tabs'
                // styling swapped, so after either tab click the tabs show opposite states.
                case R.id.my_records_consulting:
                    submit("zx_list_time_table");
                    Drawable background1 = getBaseContext().getResources().getDrawable(R.drawable.corner0_bg_black1);
                    my_records_consulting.setBackgroundDrawable(background1);
                    my_records_consulting.setTextColor(getResources().getColor(R.color.white));
                    my_records_data.setTextColor(getResources().getColor(R.color.colorChatRoomPrimary));
                    mnCalendarVertical.setVisibility(View.GONE);
                    my_consusatisfaction_recycle.setVisibility(View.VISIBLE);
                    my_records_data.setBackgroundResource(R.color.white0);
                    break;
                default:
                    break;
            }
        }
    }
