/*
 * Lists the user's coupons with pull-to-refresh, styling each row by its status code and routing
 * its buttons. getData is called from onCreate, from a pull-to-refresh, and from a PaySucessEvent
 * that reports success. Each load hands the whole server list to the inner adapter, then shows
 * either the list or the empty image. The view holder's use button calls clickType, which records
 * an analytics click and opens a destination chosen by contentType. Its share button calls
 * getCouponDetail, which fetches share data and hands it to share.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.user.CouponDeatilBean;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.CounselorActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponListActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.recycler_message)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_message)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_message_empty)
    ImageView ivNull;
    CouponListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("优惠券", R.layout.fragment_message_list);
        ButterKnife.bind(this);
        // Load-more is turned off because each request returns the complete list, and a
        // pull-to-refresh simply fetches it again.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CouponListAdapter();
        recyclerView.setAdapter(adapter);

        getData();
    }

    /**
     * MAIN_ORDERED delivery runs getData's follow-up view changes on the main thread. A
     * PaySucessEvent reporting failure is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent event) {
        if (event.isSuccese()) {
            getData();
        }
    }

    public void getData() {
        UserInfoSubscribe.mycouponlist(new OnSuccessAndFaultListener<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean data) {
                // freshData replaces the adapter's list outright. An empty list gives a count of
                // 0, and a null list does too, so either shows the empty image.
                adapter.freshData(data.getData().getList());
                if (adapter.getItemCount() == 0) {
                    ivNull.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ivNull.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // finishRefresh is called on success and on failure, so the refresh spinner stops
                // either way.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFault(int errorCode, String msg) {
                // A failed load leaves the rows already shown and their visibility unchanged.
                refreshLayout.finishRefresh();

            }
        });
    }

    public static void launch(Context context, String source) {
        // A null context returns without starting anything. Unlike the collect list, this screen
        // does not check login first.
        if (context == null) return;

        Intent intent = new Intent(context, CouponListActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public String getPage() {
        return "youhuiquan";
    }

    /**
     * A plain adapter over the list most recently passed to freshData. It has one view type, and
     * each row is drawn by CouponItemViewHolder.bindData.
     */
    class CouponListAdapter extends RecyclerView.Adapter<CouponItemViewHolder> {
        List<CouponListBean.DataBean.ListBean> listBeans;

        public void freshData(List<CouponListBean.DataBean.ListBean> beanList) {
            this.listBeans = beanList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public CouponItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mycoupon, parent, false);
            return new CouponItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CouponItemViewHolder holder, int position) {
            holder.bindData(listBeans.get(position));
        }

        @Override
        public int getItemCount() {
            // Before the first load listBeans is null, so the count is 0 instead of an error.
            return listBeans == null ? 0 : listBeans.size();
        }
    }

    /**
     * Holds one coupon row's views. The row's colours and visibility come from the bound coupon's
     * status, and its use and share buttons are bound to actions.
     */
    class CouponItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice, tvTitle, tvDesc, tvTime, tvUser, moneydanwei, coupeSend;
        ImageView imageView, sendFinish;
        View moneyMark;

        public CouponItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.tv_couponitem_price);
            tvTitle = itemView.findViewById(R.id.tv_couponitem_title);
            tvUser = itemView.findViewById(R.id.tv_couponitem_use);
            tvTime = itemView.findViewById(R.id.tv_couponitem_time);
            tvDesc = itemView.findViewById(R.id.tv_couponitem_desc);
            imageView = itemView.findViewById(R.id.iv_couponitem_icon);
            moneyMark = itemView.findViewById(R.id.coupon_bg);
            coupeSend = itemView.findViewById(R.id.coupon_send_friend);
            sendFinish = itemView.findViewById(R.id.coupon_send_finish_img);
            moneydanwei = itemView.findViewById(R.id.coupon_bg_money);


        }

        /**
         * The title, description, date range and amount are set first. The status switch then sets
         * visibility, colours and listeners for each known status. In statuses 6 and 8 the
         * description is then overwritten.
         */
        public void bindData(CouponListBean.DataBean.ListBean bean) {
            tvTitle.setText(bean.getTitle());
            tvDesc.setText(bean.getCouponDesc());
            // The range is rendered as start~end. For example, a start of 2024-01-01 and an end of
            // 2024-02-01 give "2024-01-01~2024-02-01".
            tvTime.setText(MessageFormat.format("{0}~{1}", bean.getStartDate(), bean.getEndDate()));

            tvPrice.setText(bean.getAmount() + "");


            // Statuses 1, 4, 5 and 7 show a pink row with the use button visible. Statuses 2 and 3
            // show a grey row with a stamp image in place of the use button, and its listener is
            // cleared. Status 6 shows an enabled share button, and status 8 shows a disabled grey
            // share button with the finished mark.
            switch (bean.getStatus()) {
                case 1:
                case 4:
                case 5:
                case 7:
                    coupeSend.setVisibility(View.GONE);
                    tvUser.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                    tvPrice.setTextColor(getResources().getColor(R.color.pink0));
                    moneydanwei.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.pink0));
                    moneyMark.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner5_bg_leftbottom_lefttop_pink));
                    tvTitle.setTextColor(getResources().getColor(R.color.grey0));
                    if(bean.getStatus() == 5){
                        //未到起用时间的优惠券。
                        tvUser.setOnClickListener((v) -> {
                            IToast.show("未到开始时间");
                        });
                    }else{
                        tvUser.setOnClickListener((v) -> {
                            clickType(bean);
                        });
                    }

                    sendFinish.setVisibility(View.GONE);

                    break;
                case 2:
                case 3:
                    coupeSend.setVisibility(View.GONE);
                    tvUser.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    // Only status 2 or 3 reaches this branch, so every status other than 2 here
                    // gets the coupon_used image.
                    if (bean.getStatus() == 2) {
                        imageView.setImageResource(R.mipmap.coupon_useless);
                    } else {
                        imageView.setImageResource(R.mipmap.coupon_used);
                    }
                    tvPrice.setTextColor(getResources().getColor(R.color.grey2));
                    moneydanwei.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey2));
                    moneyMark.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner5_bg_leftbottom_lefttop_c2c2));
                    tvTitle.setTextColor(getResources().getColor(R.color.grey2));
                    tvUser.setOnClickListener(null);
                    sendFinish.setVisibility(View.GONE);

                    break;

                case 6: //可分享
                    coupeSend.setVisibility(View.VISIBLE);
                    coupeSend.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner12_pink));
                    tvUser.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    coupeSend.setEnabled(true);
                    sendFinish.setVisibility(View.GONE);
                    moneydanwei.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.pink0));
                    tvPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.pink0));
                    moneyMark.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner5_bg_leftbottom_lefttop_pink));
                    // The description becomes the minimum-spend text. For example, a limitPrice of
                    // 100 gives 满100元可用, meaning "usable on orders of 100 yuan or more".
                    tvDesc.setText("满" + bean.getLimitPrice() + "元可用");
                    break;
                case 8: //已分享
                    coupeSend.setVisibility(View.VISIBLE);
                    coupeSend.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner12_bg_gray));
                    tvUser.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    coupeSend.setEnabled(false);
                    sendFinish.setVisibility(View.VISIBLE);
                    moneydanwei.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey2));
                    tvPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey2));
                    moneyMark.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner5_bg_leftbottom_lefttop_c2c2));
                    tvDesc.setText("满" + bean.getLimitPrice() + "元可用");
                    break;

                default:
                    break;
            }

            // The share listener is attached for every status. The share button is visible only in
            // status 6, where it is enabled, and status 8, where it is disabled.
            coupeSend.setOnClickListener(v -> {

                getCouponDetail(bean.getContentId(), bean.getUserCouponId());

            });


        }

        /**
         * Rounds the price half-up to two places and drops the decimals when they are all zero.
         * For example, 12 becomes "12.00" and shows as "12", while 12.5 shows as "12.50". A null
         * price is treated as 0 and shows "0". If the split or the parse throws, the rounded text
         * is shown as is.
         */
        public void setTextDiffSize(BigDecimal price) {
            BigDecimal retP= price;

            if(retP == null){
                retP = new BigDecimal(0);
            }


            String strLine = retP.setScale(2, BigDecimal.ROUND_HALF_UP).toString();

            String strAll;
            try {
                String[] devStr = strLine.split("\\.");
                String pea = devStr[1];
                int intPeanum = Integer.valueOf(pea);
                if (intPeanum == 0) {
                    strAll = devStr[0];
                } else {
                    strAll = strLine;
                }
            }catch(Exception e){
                strAll = strLine;
            }
            tvPrice.setText(strAll);
        }

        /**
         * The coupon's share details are fetched by content id and user coupon id. share is called
         * only when a share image is present. The link passed to share carries both ids as query
         * parameters.
         */
        public void getCouponDetail(int coupeid, int userCouponId) {

            MainSubscribe.getCouponDetail(coupeid, userCouponId, new OnSuccessAndFaultListener<CouponDeatilBean>() {
                @Override
                public void onSuccess(CouponDeatilBean data) {
                    if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getShareImg())) {
                        String url = "https://h5web.example/bang/app/getCoupon?couponId=" + coupeid + "&userCouponId=" + userCouponId;
                        share(coupeSend, 5, userCouponId, data.getData().getShareTitle(), data.getData().getShareImg(), data.getData().getShareDesc(), url, getPage(), "", 0);
                    } else {
                        // Covers a null response, null data, or an empty share image. The toast
                        // asks the user to retry.
                        IToast.show("分享数据为空，请重试");
                    }
                }

                @Override
                public void onFault(int errorCode, String msg) {
                    IToast.show(msg);
                }
            });
        }

        /**
         * The analytics click is recorded with the user coupon id before routing. contentType 0
         * closes this screen and posts GoMainEvent(0). Type 1 launches MainActivity and posts
         * GoMainEvent(6). Type 2 opens the course package named by contentId, type 3 opens the
         * counselor screen, and type 4 starts the SobotUtils chat. Any other value only records
         * the click.
         */
        public void clickType(CouponListBean.DataBean.ListBean bean) {

            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("youhuiquan_list")
                    .addParameter("id", bean.getUserCouponId()+"")
                    .create());

            switch (bean.getContentType()) {
                case 0:

                    finish();
                    EventBus.getDefault().post(new GoMainEvent(0));
                    break;
                case 1:

                    MainActivity.launch("", getContext(), getPage());
                    EventBus.getDefault().post(new GoMainEvent(6));

                    break;
                case 2: //课程包
                    CoursePackageActivity.launch(getContext(), bean.getContentId(), getPage());
                    break;
                case 3:
                    CounselorActivity.launch(getContext(), getPage(), "userCoupon");
                    break;
                case 4:
                    SobotUtils.launchSobot(getContext(), SobotUtils.SobotLocation.PSYCHOLOGICAL_PRACTICAL);
                    break;

            }
        }
    }
}
