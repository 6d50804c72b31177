/*
 * Shows the logged-in user's earnings. launch refuses to open the screen without a login, and
 * onCreate sets the layout, starts the data request and turns the title bar's share text into a
 * "如何赚钱" link. updataConfig fetches earnings for the stored user's partner id through
 * UserInfoSubscribe.fenxiao. On success it fills four summary counters, saves the help url and
 * refills the list that EarningAdapter reads. On failure it shows a no-network view whose tap
 * repeats the request. Each of the two summary rows logs a click event and opens
 * EarningListActivity with type 0 or 1.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.ObjectResponse;
import com.dalrivio.bbbang.bean.user.MyEarningBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class MyearningActivity extends BaseActivity {
    @BindView(R.id.tv_earning_teamearning)
    TextView tvTeamEarning;
    @BindView(R.id.tv_earning_xianxia)
    TextView tvEarningXianxia;
    @BindView(R.id.tv_earning_todayearn)
    TextView tvEarningTodayearn;
    @BindView(R.id.tv_earning_allearn)
    TextView tvEarningAllearn;
    @BindView(R.id.list_earning)
    ListView listEarning;
    List<MyEarningBean.ListBean> list = new ArrayList<>();
    EarningAdapter adapter;


    public static void launch(Context context, String source) {
        // Without a login the user only sees a "请登录" toast and no activity is started.
        if (!SPManager.isLogin()) {
            IToast.show("请登录");
            return;
        }
        Intent intent = new Intent(context, MyearningActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的收益", R.layout.activity_myearning);
        ButterKnife.bind(this);
        updataConfig();
        miniPlayBindScroll(listEarning);
        tvShareBar.setText("如何赚钱");
        tvShareBar.setVisibility(View.VISIBLE);
        tvShareBar.setTextColor(getResources().getColor(R.color.pink0));
        // Clears the share icon so the bar shows plain pink text.
        tvShareBar.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvShareBar.setOnClickListener(v -> {
            // The tap does nothing until a successful response has set url; while url is null or
            // empty it is ignored.
            if (!TextUtils.isEmpty(url)) {
                BBAnalytics.submitEvent(MyearningActivity.this, AnalyticsEvent.builder()
                        .element("earnings_money")
                        .event("click")
                        .create()
                );
                WebViewActivity.launch(MyearningActivity.this, url, getPage(), "如何赚钱");
            }
        });
        adapter = new EarningAdapter(this, list);
        listEarning.setAdapter(adapter);
    }

    /**
     * Help-page address from the most recent successful response; null before the first one.
     */
    String url;

    public void updataConfig() {
        //获取我的收益信息
        UserInfoSubscribe.fenxiao(SPManager.getUserInfo().getPartner_id(), new OnSuccessAndFaultListener<ObjectResponse<MyEarningBean>>() {

            @Override
            public void onSuccess(ObjectResponse<MyEarningBean> myEarningBeanObjectResponse) {
                MyEarningBean data = myEarningBeanObjectResponse.getData();
                // Hides any no-network view left over from an earlier failed attempt.
                showNoNet(false, null);
                url = data.getUrl();
                // String.valueOf turns the numeric counts into text, so setText never receives an
                // int, which TextView would read as a resource id.
                tvEarningXianxia.setText(String.valueOf(data.getActivate_count())); //线下会员
                tvTeamEarning.setText(String.valueOf(data.getTeam_count()));        //团队数量
                tvEarningAllearn.setText(String.valueOf(data.getTotal_award()));    //累计收益
                tvEarningTodayearn.setText(String.valueOf(data.getToday_award()));  //今日预期
                // This is the same list object given to EarningAdapter in onCreate, so refilling
                // it in place and notifying updates the ListView. Assigning a new list to the
                // field would leave the adapter on the old one.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                // The retry listener calls updataConfig again, which repeats the same success and
                // failure handling.
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updataConfig();
                    }
                });
            }
        });
    }

    @OnClick({R.id.ll_earning_xianxia, R.id.ll_earning_steam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_earning_xianxia:
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                        .element("earnings_offline")
                        .event("click").create()
                );
                // Type 0 is sent for the offline-member row and type 1 for the team row;
                // EarningListActivity decides what each shows.
                EarningListActivity.launch(MyearningActivity.this, 0, getPage());
                break;
            case R.id.ll_earning_steam:
                BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                        .element("earnings_team_dtl")
                        .event("click").create()
                );
                EarningListActivity.launch(MyearningActivity.this, 1, getPage());
                break;
        }
    }

    /**
     * Row adapter over the list shared with the activity; getCount treats a null list as empty.
     */
    class EarningAdapter extends BaseAdapter {
        private Context context;
        private List<MyEarningBean.ListBean> list;

        public EarningAdapter(Context context, List<MyEarningBean.ListBean> list) {
            this.context = context;
            this.list = list;

        }

        @Override
        public int getCount() {
            return null == list ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(context, R.layout.item_list_earning, null);
            TextView tv_id = (TextView) convertView.findViewById(R.id.tv_earning_id);
            TextView tv_money = (TextView) convertView.findViewById(R.id.tv_earning_money);
            TextView tv_info = (TextView) convertView.findViewById(R.id.tv_earning_info);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_earning_time);
            // setTextSize(float) takes sp, so these rows use 13 sp for the time and nickname.
            tv_time.setTextSize(13);
            tv_info.setTextSize(13);
            // Appending "" converts the numeric id and amount to strings, so the CharSequence
            // overload of setText is used rather than the int one, which would look the number up
            // as a string resource.
            tv_id.setText(list.get(position).getId() + "");
            tv_money.setText(list.get(position).getAmount() + "");
            tv_time.setText(list.get(position).getAddtime());
            tv_info.setText(list.get(position).getNickname());
            return convertView;
        }
    }


    @Override
    public String getPage() {
        return "earnings";
    }
}
