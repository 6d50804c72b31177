/*
 * Feeds a RecyclerView list of live-stream courses from two index-aligned lists: liveList holds
 * the wrapped beans and orderList holds each row's view type. setDataBean, setBookList and
 * setBackList replace both lists, and setList, addList and addBackList append to them.
 * Single-course rows (LIVING, BOKKING, OTHER) are drawn by LiveRecycleHolder, whose look depends
 * on the course's live status, pay flags and subscription state. TYPE rows are drawn by
 * LiveTypeHolder as a group card showing up to three courses. Taps go through jumpPage or
 * jumpActivity, which either open a detail or playback screen or pass the event to the registered
 * onLiveItemClickListen.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.live.LiveContentBean;
import com.dalrivio.bbbang.bean.live.LiveTotalBean;
import com.dalrivio.bbbang.bean.live.LiveTypeBean;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.utils.FastClickUtil;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Every mutator adds to liveList and orderList together, so entry i of orderList is always the
 * view type of entry i of liveList. Any new mutator must keep the two lists the same length.
 */
public class LiveRecycleAdapter extends RecyclerView.Adapter {
    /**
     * View-type values stored in orderList. LIVING, BOKKING and OTHER inflate the same layout, but
     * RecyclerView pools holders by view type, so rows of these three types are recycled
     * separately.
     */
    private static final int LIVING = 1;
    private static final int BOKKING = 2;
    private static final int TYPE = 3;
    private static final int OTHER = 4;
    /**
     * Supplied at construction. Used to inflate rows, load covers, run the login check and launch
     * the detail and playback screens.
     */
    Context context;
    /**
     * Null until setBookList, setBackList or setDataBean first creates it. getItemCount treats a
     * null orderList as zero rows.
     */
    List<LiveTotalBean> liveList;
    LiveTypeBean.DataBean dataBean;
    /**
     * May be null; every call site checks it before use.
     */
    onLiveItemClickListen liveItemClickListen;
    List<Integer> orderList;

    /**
     * Appends one OTHER row per bean without clearing anything, which makes it behave exactly like
     * addList. The lists must already exist, created by setBookList, setBackList or setDataBean.
     */
    public void setList(List<LiveContentBean> list) {
        for (int i = 0; i < list.size(); i++) {
            liveList.add(new LiveTotalBean(list.get(i)));
            orderList.add(OTHER);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one OTHER row per bean to the current lists and then redraws the whole list.
     */
    public void addList(List<LiveContentBean> list) {
        for (int i = 0; i < list.size(); i++) {
            liveList.add(new LiveTotalBean(list.get(i)));
            orderList.add(OTHER);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces both lists with new ones, adding one OTHER row per bean; three beans give a count
     * of three.
     */
    public void setBookList(List<LiveContentBean> list) {
        orderList = new ArrayList();
        liveList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            liveList.add(new LiveTotalBean(list.get(i)));
            orderList.add(OTHER);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces both lists with one TYPE row per group whose inner list is non-null and non-empty.
     * For example, groups with sizes 2, 0, null and 4 give two rows. This filter is what lets
     * LiveTypeHolder.bindData read index 0 without a check.
     */
    public void setBackList(List<LiveTypeBean.DataBean.TypeListBean> list) {
        orderList = new ArrayList<>();
        liveList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getList() != null && list.get(i).getList().size() > 0) {
                liveList.add(new LiveTotalBean(list.get(i)));
                orderList.add(TYPE);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends TYPE rows using the same non-empty filter as setBackList.
     */
    public void addBackList(List<LiveTypeBean.DataBean.TypeListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getList() != null && list.get(i).getList().size() > 0) {
                liveList.add(new LiveTotalBean(list.get(i)));
                orderList.add(TYPE);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the list in a fixed order: the current live first, then the bookings, then the
     * non-empty groups. For example, a newLive with id 12, two bookings and three groups of which
     * one is empty give LIVING, BOKKING, BOKKING, TYPE, TYPE. A newLive whose liveId is 0 or below
     * is left out.
     */
    public void setDataBean(LiveTypeBean.DataBean bean) {
        dataBean = bean;
        orderList = new ArrayList<>();
        liveList = new ArrayList<>();
        if (bean.getNewLive() != null && bean.getNewLive().getLiveId() > 0) {
            liveList.add(new LiveTotalBean(bean.getNewLive()));
            orderList.add(LIVING);
        }
        if (bean.getBooking() != null && bean.getBooking().size() > 0) {
            for (int i = 0; i < bean.getBooking().size(); i++) {
                liveList.add(new LiveTotalBean(bean.getBooking().get(i)));
                orderList.add(BOKKING);
            }
        }
        if (bean.getTypeList() != null && bean.getTypeList().size() > 0) {
            List<LiveTypeBean.DataBean.TypeListBean> typeListBeans = bean.getTypeList();
            for (int i = 0; i < typeListBeans.size(); i++) {
                if (typeListBeans.get(i).getList() != null && typeListBeans.get(i).getList().size() > 0) {
                    liveList.add(new LiveTotalBean(typeListBeans.get(i)));
                    orderList.add(TYPE);
                }
            }
        }

    }


    /**
     * Creates neither list here, so the adapter reports zero rows until a reset method runs.
     */
    public LiveRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * The three single-course types share a_live_recycle_item, and TYPE uses live_type_item. The
     * view type comes from orderList through getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LIVING || viewType == BOKKING || viewType==OTHER) {
            View view = LayoutInflater.from(context).inflate(R.layout.a_live_recycle_item, parent, false);
            return new LiveRecycleHolder(view);
        } else if (viewType == TYPE) {
            View v = LayoutInflater.from(context).inflate(R.layout.live_type_item, parent, false);
            return new LiveTypeHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders are reused across statuses, so each status branch below sets the visibility of
        // nearly every view rather than relying on the inflated defaults.
        if (holder instanceof LiveRecycleHolder) {
            LiveTotalBean bean = liveList.get(position);
            Glider.loadCrop(context, ((LiveRecycleHolder) holder).main, bean.getLiveContentBean().getMiniCover());
            ((LiveRecycleHolder) holder).title.setText(liveList.get(position).getLiveContentBean().getTitle());
//                直播（1 未开始 2 直播中 3 直播预告 4回看）  用户是否已经预约 0 未预约，1 已预约

            ((LiveRecycleHolder) holder).title.setLayoutParams(((LiveRecycleHolder) holder).titleParams);
            // Status values are 1 not started, 2 live, 3 preview and 4 playback. Any other value
            // matches no case, so the views keep whatever the holder's previous binding left.
            switch (liveList.get(position).getLiveContentBean().getLiveStatus()) {
                case 1:
                    ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).yuyueFree.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).yuyueTv.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).yuyueRelate.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).playIcon.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).liveingView.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).liveingLine.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).bottomView.setVisibility(View.VISIBLE);

                    // Not-started, preview and playback rows use a 65 by 65 cover; live rows use
                    // 102 by 102.
                    ScreenSizeChange.change(((LiveRecycleHolder) holder).main, 65, 65);

                    ((LiveRecycleHolder) holder).state.setVisibility(View.GONE);

                    ((LiveRecycleHolder) holder).num.setVisibility(View.VISIBLE);
                    ((LiveRecycleHolder) holder).num.setText(liveList.get(position).getLiveContentBean().getTotalNum() + "人想看");
                    // Without user info the subscribe button stays hidden, because it was set to
                    // GONE a few lines above.
                    if (bean.getLiveContentBean().getUserInfo()!=null){
                        ((LiveRecycleHolder) holder).yuyueTv.setVisibility(View.VISIBLE);
                        // An already-subscribed user sees a disabled grey button.
                        if (liveList.get(position).getLiveContentBean().getUserInfo().getIsYue() == 1) {
                            ((LiveRecycleHolder) holder).yuyueTv.setText("已预约");
                            ((LiveRecycleHolder) holder).yuyueTv.setEnabled(false);
                            ((LiveRecycleHolder) holder).yuyueTv.setTextColor(Color.parseColor("#CBCBCB"));
                            ((LiveRecycleHolder) holder).yuyueTv.setBackground(ContextCompat.getDrawable(((LiveRecycleHolder) holder).itemView.getContext(),R.drawable.corner2dp_stroke_cb));
                        } else {
                            ((LiveRecycleHolder) holder).yuyueTv.setText("预约");
                            ((LiveRecycleHolder) holder).yuyueTv.setEnabled(true);
                            ((LiveRecycleHolder) holder).yuyueTv.setTextColor(ContextCompat.getColor(((LiveRecycleHolder) holder).itemView.getContext(), R.color.pink));
                            ((LiveRecycleHolder) holder).yuyueTv.setBackground(ContextCompat.getDrawable(((LiveRecycleHolder) holder).itemView.getContext(),R.drawable.corner12_bg_f6));
                            ((LiveRecycleHolder) holder).yuyueTv.setOnClickListener(view->{
                                // Marks the bean as subscribed before the callback runs. A later
                                // rebind, for example after scrolling, therefore reads isYue 1 and
                                // shows the subscribed state without new data. The listener then
                                // receives the live id.
                                bean.getLiveContentBean().getUserInfo().setIsYue(1);
                                ((LiveRecycleHolder) holder).yuyueTv.setText("已预约");
                                ((LiveRecycleHolder) holder).yuyueTv.setEnabled(false);
                                ((LiveRecycleHolder) holder).yuyueTv.setTextColor(Color.parseColor("#CBCBCB"));
                                ((LiveRecycleHolder) holder).yuyueTv.setBackground(ContextCompat.getDrawable(((LiveRecycleHolder) holder).itemView.getContext(),R.drawable.corner2dp_stroke_cb));
                                if (liveItemClickListen != null) {
                                    // position is the one captured when this row was bound.
                                    liveItemClickListen.onSubscribeClick(liveList.get(position).getLiveContentBean().getLiveId());
                                }
                            });
                        }
                    }
                    break;
                // Live now: the count moves to the overlay strip and the animated GIF plays. The
                // button reads enter-live, but its listener is cleared and then it is made
                // non-clickable. The order matters because setOnClickListener marks a view
                // clickable, and only with clickable false does the tap fall through to the row
                // listener, which routes it through jumpPage.
                case 2:
                    ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).yuyueFree.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).yuyueTv.setVisibility(View.VISIBLE);
                    ((LiveRecycleHolder) holder).yuyueRelate.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).state.setVisibility(View.VISIBLE);
                    ((LiveRecycleHolder) holder).playIcon.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).bottomView.setVisibility(View.GONE);

                    ((LiveRecycleHolder) holder).num.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).liveingView.setVisibility(View.VISIBLE);
                    ((LiveRecycleHolder) holder).liveingLine.setVisibility(View.VISIBLE);

                    ((LiveRecycleHolder) holder).state.setImageResource(R.mipmap.live_ing);
                    //显示直播gif
                    Glide.with(((LiveRecycleHolder) holder).itemView.getContext()).asGif()
                            .load(R.drawable.live_living)
                            .into(((LiveRecycleHolder) holder).livingImg);

                    ((LiveRecycleHolder) holder).yuyueTv.setBackground(ContextCompat.getDrawable(((LiveRecycleHolder) holder).itemView.getContext(), R.drawable.corner2_bg_pink));
                    ((LiveRecycleHolder) holder).yuyueTv.setTextColor(ContextCompat.getColor(((LiveRecycleHolder) holder).itemView.getContext(), R.color.white));
                    ((LiveRecycleHolder) holder).yuyueTv.setText("进入直播");
                    ((LiveRecycleHolder) holder).yuyueTv.setEnabled(true);
                    ((LiveRecycleHolder) holder).yuyueTv.setOnClickListener(null);
                    ((LiveRecycleHolder) holder).yuyueTv.setClickable(false);

                    // Replaces the title params with fresh margins to make room for the larger
                    // cover; the reset earlier in this method reverses this on the next bind.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // dp2px converts using the current screen density: at density 3.0, 50 dp
                    // becomes 150 px and 125 dp becomes 375 px.
                    params.topMargin = dp2px(((LiveRecycleHolder) holder).itemView.getContext(), 50);
                    params.leftMargin = dp2px(((LiveRecycleHolder) holder).itemView.getContext(), 125);
                    ((LiveRecycleHolder) holder).title.setLayoutParams(params);
                    ((LiveRecycleHolder) holder).liveingTvNum.setText(liveList.get(position).getLiveContentBean().getTotalNum() + "人在看");

                    ((LiveRecycleHolder) holder).liveingView.setBackground(ContextCompat.getDrawable(((LiveRecycleHolder) holder).itemView.getContext(), R.drawable.corner5_bg_bottomleft_bottomright_ff6f));
                    ScreenSizeChange.change(((LiveRecycleHolder) holder).main, 102, 102);

                    break;
                // Preview rows use the not-started layout but with no subscribe button, and the
                // count reads as views.
                case 3:
                    ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).yuyueFree.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).yuyueTv.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).yuyueRelate.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).playIcon.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).liveingView.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).liveingLine.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).bottomView.setVisibility(View.VISIBLE);

                    ScreenSizeChange.change(((LiveRecycleHolder) holder).main, 65, 65);

                    ((LiveRecycleHolder) holder).state.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).num.setVisibility(View.VISIBLE);
                    ((LiveRecycleHolder) holder).num.setText(liveList.get(position).getLiveContentBean().getTotalNum() + "人已看");
                    break;
                // Playback rows show the replay label as a disabled button. The state icon is set
                // back to the drawable captured from the layout, replacing the live icon that
                // status 2 may have set on this holder.
                case 4:
                    ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).yuyueFree.setVisibility(View.VISIBLE);
                    ((LiveRecycleHolder) holder).yuyueFree.setText(liveList.get(position).getLiveContentBean().getTotalNum() + "人已看");
                    ((LiveRecycleHolder) holder).yuyueFree.setBackground(ContextCompat.getDrawable(((LiveRecycleHolder) holder).itemView.getContext(), R.drawable.corner2_bg_white));
                    ((LiveRecycleHolder) holder).yuyueFree.setTextColor(ContextCompat.getColor(((LiveRecycleHolder) holder).itemView.getContext(), R.color.grey2));
                    ((LiveRecycleHolder) holder).yuyueFree.setTextSize(12);

                    ((LiveRecycleHolder) holder).yuyueTv.setVisibility(View.VISIBLE);
                    ((LiveRecycleHolder) holder).yuyueTv.setText("回看");
                    ((LiveRecycleHolder) holder).yuyueTv.setEnabled(false);
                    ((LiveRecycleHolder) holder).yuyueTv.setTextColor(ContextCompat.getColor(((LiveRecycleHolder) holder).itemView.getContext(), R.color.pink));
                    ((LiveRecycleHolder) holder).yuyueTv.setBackground(ContextCompat.getDrawable(((LiveRecycleHolder) holder).itemView.getContext(), R.drawable.corner12_bg_f6));

                    ((LiveRecycleHolder) holder).yuyueRelate.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).playIcon.setVisibility(View.GONE);

                    ((LiveRecycleHolder) holder).liveingView.setVisibility(View.GONE);
                    ((LiveRecycleHolder) holder).bottomView.setVisibility(View.VISIBLE);
                    ((LiveRecycleHolder) holder).liveingLine.setVisibility(View.GONE);

                    ((LiveRecycleHolder) holder).num.setVisibility(View.VISIBLE);
                    ((LiveRecycleHolder) holder).num.setText(liveList.get(position).getLiveContentBean().getTotalNum() + "人已看");

                    ScreenSizeChange.change(((LiveRecycleHolder) holder).main, 65, 65);

                    ((LiveRecycleHolder) holder).state.setImageDrawable(((LiveRecycleHolder) holder).stateDrawable);
                    ((LiveRecycleHolder) holder).state.setVisibility(View.VISIBLE);

                    break;
            }

            // Pay and VIP badges apply only to not-started and live rows. For a free course, a
            // showExclusive value other than 0 or 1 leaves the badge hidden, as every status case
            // above already hid it. Status 3 and 4 rows end with both the badge and the yuyueFree
            // label hidden.
            if (liveList.get(position).getLiveContentBean().getLiveStatus() == 1 || bean.getLiveContentBean().getLiveStatus() == 2) {
                //付费直播
                if (liveList.get(position).getLiveContentBean().getPaid() == 1) {
                    ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.VISIBLE);
                    // payStatus 1 shows the purchased badge; any other value shows the to-pay
                    // badge.
                    if (liveList.get(position).getLiveContentBean().getPayStatus() == 1) {
                        ((LiveRecycleHolder) holder).yuyueFree.setVisibility(View.GONE);
                        //已购
                        ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.VISIBLE);
                        ((LiveRecycleHolder) holder).viplive_Img.setImageResource(R.mipmap.live_pay_payed);
                    } else {
                        //未购
                        ((LiveRecycleHolder) holder).yuyueFree.setVisibility(View.GONE);
                        ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.VISIBLE);
                        ((LiveRecycleHolder) holder).viplive_Img.setImageResource(R.mipmap.live_type_pay);

                    }
                } else {
                    switch (liveList.get(position).getLiveContentBean().getShowExclusive()) {
                        case 0:
                            ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.GONE);
                            ((LiveRecycleHolder) holder).yuyueFree.setVisibility(View.GONE);
                            break;
                        case 1:
                            ((LiveRecycleHolder) holder).yuyueFree.setVisibility(View.GONE);
                            //vip 显示
                            ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.VISIBLE);
                            ((LiveRecycleHolder) holder).viplive_Img.setImageResource(R.mipmap.vip_live_img);
                            break;
                    }
                }
            } else {
                ((LiveRecycleHolder) holder).yuyueFree.setVisibility(View.GONE);
                ((LiveRecycleHolder) holder).viplive_Img.setVisibility(View.GONE);
            }

            // The tap acts only when SPManager.isLoginAndGoLogin returns true.
            holder.itemView.setOnClickListener(view -> {
                if (SPManager.isLoginAndGoLogin(context)) {
                    // The analytics event is sent before the fast-click check, so a tap that is
                    // then suppressed is still logged.
                    BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                            .event("click")
                            .element("live_list_livedtl")
                            .addParameter("liveid", "" + bean.getLiveContentBean().getLiveId())
                            .create());
                    // Returns early, skipping navigation, when FastClickUtil reports the tap as
                    // too close to the previous one.
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }
                    jumpPage(position, bean);

                }
            });

        } else if (holder instanceof LiveTypeHolder) {
            ((LiveTypeHolder) holder).bindData(liveList.get(position).getTypeListBean());
        }
    }

    /**
     * Routes a single-course row tap. An isSchool value of 3 hands the wxVideoQrcode value to the
     * listener. Otherwise status 1 and 3 open the detail screen and status 4 opens playback.
     * Status 2 opens the detail screen only for a paid course with payStatus 0, and in every other
     * case passes the live id to the listener. For example, status 2 with paid 1 and payStatus 1
     * goes to the listener.
     */
    private void jumpPage(int position, LiveTotalBean bean) {
        if (bean.getLiveContentBean().getIsSchool()==3){
            if (liveItemClickListen!=null){
                liveItemClickListen.onWxVideoLiveClick(bean.getLiveContentBean().getWxVideoQrcode());
            }
        }else{
            switch (liveList.get(position).getLiveContentBean().getLiveStatus()) {
                case 1:
                    LiveDetailActivity.lunch(context, "live_list", bean.getLiveContentBean().getLiveId());
                    break;
                case 2:
                    if (liveList.get(position).getLiveContentBean().getPaid() == 1) {
                        // This break exits the switch, so an unpaid paid course never reaches the
                        // listener call below.
                        if (bean.getLiveContentBean().getPayStatus() ==0 ) {
                            LiveDetailActivity.lunch(context, "live_list", bean.getLiveContentBean().getLiveId());
                            break;
                        }
                    }
                    if (liveItemClickListen!=null){
                        liveItemClickListen.onliveItemClickListen(liveList.get(position).getLiveContentBean().getLiveId());
                    }
                    break;
                case 3:
                    LiveDetailActivity.lunch(context, "live_list", bean.getLiveContentBean().getLiveId());
                    break;
                case 4:
                    LivePlayBackActivity.lunch(context, "live_list", bean.getLiveContentBean().getLiveId());
                    break;
            }
        }
    }

    /**
     * Counts orderList, which always has the same length as liveList.
     */
    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();

    }

    /**
     * RecyclerView asks only for positions below getItemCount, so orderList is non-null whenever
     * this runs.
     */
    @Override
    public int getItemViewType(int position) {

        return orderList.get(position);
    }

    /**
     * Caches the views of a_live_recycle_item, together with two layout defaults that
     * onBindViewHolder restores on each bind.
     */
    class LiveRecycleHolder extends RecyclerView.ViewHolder {

        ImageView state;
        ImageView main;
        TextView num;
        TextView title;
        ImageView livingImg;
        /**
         * Taken from the freshly inflated title, before any binding replaces it.
         */
        ViewGroup.LayoutParams titleParams;
        /**
         * The state image as inflated. Playback rows restore it after live rows have replaced it.
         */
        Drawable stateDrawable;

        RelativeLayout yuyueRelate;
        TextView yuyueNum;
        TextView stattime;

        ImageView viplive_Img;

        TextView yuyueFree;
        TextView yuyueTv;//预约按钮
        ImageView playIcon;

        View liveingView;
        LinearLayout liveingLine;
        TextView liveingTvNum;

        View bottomView;

        /**
         * Captures stateDrawable and titleParams here, while they still hold the layout's values.
         */
        public LiveRecycleHolder(View itemView) {
            super(itemView);
            state = itemView.findViewById(R.id.state_img);
            stateDrawable = state.getDrawable();
            main = itemView.findViewById(R.id.main_img);
            num = itemView.findViewById(R.id.munber_tv);
            title = itemView.findViewById(R.id.title_tv);
            titleParams = title.getLayoutParams();

            yuyueRelate = itemView.findViewById(R.id.yuyue_realte);
            yuyueNum = itemView.findViewById(R.id.live_yuyue_num);
            stattime = itemView.findViewById(R.id.live_yuyue_time);

            viplive_Img = itemView.findViewById(R.id.vip_live_img);

            yuyueFree = itemView.findViewById(R.id.live_yuyue_free);
            yuyueTv = itemView.findViewById(R.id.live_yuyue_tv);


            playIcon = itemView.findViewById(R.id.live_play_icon);
            liveingView = itemView.findViewById(R.id.liveing_view);

            liveingLine = itemView.findViewById(R.id.living_line);
            liveingTvNum = itemView.findViewById(R.id.liveing_num);

            bottomView = itemView.findViewById(R.id.bottom_view);
            livingImg = itemView.findViewById(R.id.live_living_img);
        }
    }

    /**
     * Caches the views of the group card: a main slot with cover, title and state badge, two
     * secondary rows, and a see-all control.
     */
    class LiveTypeHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView cover;
        TextView title;
        TextView title1;
        TextView title2;
        TextView num;
        TextView time1;
        TextView time2;
        TextView all;
        ImageView state;

        RelativeLayout live;
        RelativeLayout live1;
        RelativeLayout live2;

        public LiveTypeHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.live_type_cover);
            title = itemView.findViewById(R.id.live_type_title);
            title1 = itemView.findViewById(R.id.live_type_title1);
            title2 = itemView.findViewById(R.id.live_type_title2);
            num = itemView.findViewById(R.id.live_type_num);
            time1 = itemView.findViewById(R.id.live_type_time1);
            time2 = itemView.findViewById(R.id.live_type_time2);
            all = itemView.findViewById(R.id.live_type_all);
            state = itemView.findViewById(R.id.live_type_state);
            live = itemView.findViewById(R.id.live_type_relate);
            live1 = itemView.findViewById(R.id.live_type_relate1);
            live2 = itemView.findViewById(R.id.live_type_relate2);
        }

        /**
         * Fills the card from the group's inner list, which the adapter's filters guarantee holds
         * at least one course.
         */
        public void bindData(LiveTypeBean.DataBean.TypeListBean bean) {

            // Size 1 hides both secondary rows. Size 2 shows only the first secondary row. Any
            // larger size shows both, using items 1 and 2 only, so items beyond index 2 are not
            // shown here.
            if (bean.getList().size() == 1) {
                live1.setVisibility(View.GONE);
                live2.setVisibility(View.GONE);
            } else if (bean.getList().size() == 2) {
                live1.setVisibility(View.VISIBLE);
                live2.setVisibility(View.GONE);
                LiveContentBean listBean = bean.getList().get(1);
                title1.setText(listBean.getTitle());
                // A null or empty start time skips the date label. The first five characters have
                // the dash swapped, so a value starting "03-15" shows as "03月15日".
                if (listBean.getStartTime() != null && !TextUtils.isEmpty(listBean.getStartTime())) {
                    String time = listBean.getStartTime().substring(0, 5);
                    time1.setText(time.replace("-", "月") + "日");
                }

                // Group items are not entries of liveList, so the click passes the course's fields
                // to jumpActivity instead of calling jumpPage.
                live1.setOnClickListener(view -> {
                    jumpActivity(listBean.getIsSchool(),listBean.getWxVideoQrcode(),listBean.getLiveStatus(),listBean.getLiveId(),listBean.getPayStatus(),listBean.getPaid());

                });

            } else {
                live1.setVisibility(View.VISIBLE);
                live2.setVisibility(View.VISIBLE);
                LiveContentBean listBean = bean.getList().get(1);
                title1.setText(listBean.getTitle());
                // Uses the same date formatting as the two-item case; a start time shorter than
                // five characters would make substring throw.
                if (listBean.getStartTime() != null && !TextUtils.isEmpty(listBean.getStartTime())) {
                    String time = listBean.getStartTime().substring(0, 5);
                    time1.setText(time.replace("-", "月") + "日");
                }
                LiveContentBean bean2 = bean.getList().get(2);
                title2.setText(bean2.getTitle());
                if (bean2.getStartTime() != null && !TextUtils.isEmpty(bean2.getStartTime())) {
                    String time = bean2.getStartTime().substring(0, 5);
                    time2.setText(time.replace("-", "月") + "日");
                }

                live1.setOnClickListener(view -> {
                    jumpActivity(listBean.getIsSchool(),listBean.getWxVideoQrcode(),listBean.getLiveStatus(),listBean.getLiveId(),listBean.getPayStatus(),listBean.getPaid());
                });
                live2.setOnClickListener(view -> {
                    jumpActivity(bean2.getIsSchool(),bean2.getWxVideoQrcode(),bean2.getLiveStatus(),bean2.getLiveId(),bean2.getPayStatus(),bean2.getPaid());
                });
            }
            // Item 0 always fills the main slot.
            LiveContentBean bean1 = bean.getList().get(0);
            Glide.with(itemView.getContext()).load(bean1.getMiniCover()).into(cover);
            title.setText(bean1.getTitle());

            //课程状态 1 未开始 2 直播中 3 直播预告 4回看
            if (bean1.getLiveStatus() == 4) {
                // The state badge is shown only when the first course is in playback.
                state.setVisibility(View.VISIBLE);
            } else {
                state.setVisibility(View.GONE);
            }

            live.setOnClickListener(view -> {
                jumpActivity(bean1.getIsSchool(),bean1.getWxVideoQrcode(),bean1.getLiveStatus(),bean1.getLiveId(),bean1.getPayStatus(),bean1.getPaid());

            });


            // Passes the group's typeId and name to the listener.
            all.setOnClickListener(view -> {
                if (liveItemClickListen != null) {
                    liveItemClickListen.onLiveMoreClick(bean.getTypeId(), bean.getName());
                }
            });
        }
    }

    /**
     * Applies the same routing as jumpPage to explicit values: isPay is the paid flag and jumpUrl
     * receives the wxVideoQrcode value.
     */
    public void jumpActivity(int isSchool, String jumpUrl,int status,int liveid,int payStatus,int isPay) {
        if (isSchool==3){
            if (liveItemClickListen!=null){
                liveItemClickListen.onWxVideoLiveClick(jumpUrl);
            }
        }else{
            switch (status) {
                case 1:
                    LiveDetailActivity.lunch(context, "live_list", liveid);
                    break;
                case 2:
                    // Paid and not yet bought goes to the detail screen; the break leaves the
                    // switch before the listener call.
                    if (isPay == 1) {
                        if (payStatus == 0) {
                            LiveDetailActivity.lunch(context, "live_list", liveid);
                            break;
                        }
                    }
                    if (liveItemClickListen!=null){
                        liveItemClickListen.onliveItemClickListen(liveid);
                    }
                    break;
                case 3:
                    LiveDetailActivity.lunch(context, "live_list", liveid);
                    break;
                case 4:
                    LivePlayBackActivity.lunch(context, "live_list", liveid);
                    break;

            }
        }
    }

    /**
     * Callbacks: onliveItemClickListen for entering a live course, onLiveMoreClick for a group's
     * see-all, onSubscribeClick for the subscribe button and onWxVideoLiveClick when isSchool is
     * 3.
     */
    public interface onLiveItemClickListen {
        void onliveItemClickListen(int livId);

        void onLiveMoreClick(int typeid, String title);

        void onSubscribeClick(int livId);

        void onWxVideoLiveClick(String url);

    }

    /**
     * Click handlers read the field when the tap happens, so a listener set after rows are bound
     * still receives their clicks.
     */
    public void setLiveItemClickListen(onLiveItemClickListen liveItemClickListen) {
        this.liveItemClickListen = liveItemClickListen;
    }

    /**
     * Multiplies dp by the display density and truncates toward zero: at density 2.75, 125 dp
     * gives 343.75 and returns 343.
     */
    public int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
