package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.RomUtil;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Rows for consult rooms show the people, session progress, next time and an unread IM count.
 * Unread counts also feed the launcher badge.
 */
public class MyConsultAdapter extends RecyclerView.Adapter<MyConsultAdapter.MyConsultHolder> {
    Context context;
    private List<MyConsultBean.DataBean.RoomsBean> list;
    onItemClick onItemClick;
    OnForwardClickListen onForwardClickListen;

    public void setOnForwardClickListen(OnForwardClickListen onForwardClickListen) {
        this.onForwardClickListen = onForwardClickListen;
    }

    /**
     * Keeps the caller's list itself. The context given here is the only one setBadgeNum uses, so
     * if it has not been set the badge call fails and badges turn off.
     */
    public void setList(List<MyConsultBean.DataBean.RoomsBean> list, Context context) {
        this.list = list;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public MyConsultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_consult_item, parent, false);
        return new MyConsultHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsultHolder holder, int position) {
        // Avatars are loaded with a circle crop through Glide, using the row's own context.
        Glide.with(holder.itemView.getContext()).load(list.get(position).getUserAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.headimg);
        holder.consulttitle.setText(list.get(position).getRoomName());
        holder.visitername.setText(list.get(position).getUserName());
        holder.consultname.setText(list.get(position).getTeacherName());
        // The accompany name and its label consult_tv4 are hidden or shown together.
        if (TextUtils.isEmpty(list.get(position).getAccompanyName())) {
            holder.assistantname.setVisibility(View.GONE);
            holder.consult_tv4.setVisibility(View.GONE);
        } else {
            holder.assistantname.setVisibility(View.VISIBLE);
            holder.consult_tv4.setVisibility(View.VISIBLE);
            holder.assistantname.setText(list.get(position).getAccompanyName());
        }

        holder.chaperonename.setText(list.get(position).getAssistantName());
        // Sessions are shown as done/total, so 3 of 10 shows "3/10次". The max is set before the
        // progress so the new value is not clamped to an older, smaller max.
        holder.progresstv.setText(list.get(position).getHavingServerTimes() + "/" + list.get(position).getServerTimes() + "次");
        holder.consultprgress.setMax(list.get(position).getServerTimes());
        holder.consultprgress.setProgress(list.get(position).getHavingServerTimes());
        int roomStatus = list.get(position).getRoomStatus();
        // roomStatus 3 shows the end tag and always hides the next time. Otherwise the next time
        // appears only when it is non-empty.
        if (roomStatus == 3) {
            holder.consultend.setVisibility(View.VISIBLE);
            holder.nextTimeTV.setVisibility(View.GONE);
            holder.nexttime.setVisibility(View.GONE);
        } else {
            holder.consultend.setVisibility(View.GONE);
            if (list.get(position).getNextCounselorTime() != null && !TextUtils.isEmpty(list.get(position).getNextCounselorTime())) {
                holder.nextTimeTV.setVisibility(View.VISIBLE);
                holder.nexttime.setVisibility(View.VISIBLE);
                holder.nexttime.setText(list.get(position).getNextCounselorTime());
            } else {
                holder.nexttime.setVisibility(View.GONE);
                holder.nextTimeTV.setVisibility(View.GONE);
            }
        }


        // The click uses the position captured at bind. Both events go out first, then each
        // listener is called only if one is set.
        holder.itemView.setOnClickListener(v -> {
            submit(holder.itemView.getContext(), list.get(position).getRoomId() + "");
            submit(holder.itemView.getContext(), "sj_dtl_consult_room", 0);
            if (onItemClick != null) {
                onItemClick.onItemClickListen(list.get(position).getRoomId());
            }

            if (onForwardClickListen != null) {
                onForwardClickListen.OnForwardClickListen(list.get(position).getRoomId(), list.get(position).getUserAvatar(), list.get(position).getRoomName());
            }

        });

        // The unread count is fetched again on every bind and written into this holder's view when
        // the result arrives.
        getUnreadCount(list.get(position).getImId(), list.get(position).getRoomId() + "", holder.unreadNum);

    }

    /**
     * Reads the unread count of the group conversation imId. A failure hides the count.
     */
    private void getUnreadCount(String imId, String roomid, TextView textView) {
        RongIM.getInstance().getUnreadCount(Conversation.ConversationType.GROUP, imId, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                ILog.d("getUnreadCount----integer--roomid----" + roomid + "---" + count);
                // Zero hides the count. Any positive count shows it and also adds to the stored
                // badge total.
                if (count > 0) {
                    textView.setVisibility(View.VISIBLE);
                    // Counts of 99 or more are capped, so 150 shows "99".
                    if (count >= 99) {
                        textView.setText("99");
                    } else {
                        textView.setText(count + "");
                    }

                    // The badge is updated only on EMUI and only while no earlier badge call has
                    // failed.
                    if (RomUtil.isEmui() && mIsSupportedBade) {
                        int unRead = SPManager.getMsgUnRead();
                        SPManager.saveMsgUnRead(unRead + count);
                        setBadgeNum();
                    }
                } else {
                    textView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                textView.setVisibility(View.GONE);
                ILog.d("getUnreadCount----" + e);
            }
        });
    }

    /**
     * This becomes false after the first failed badge call and stays false for this adapter
     * instance.
     */
    boolean mIsSupportedBade = true;

    /**
     * 华为app角标
     */
    public void setBadgeNum() {
        // Pushes the stored total to the Huawei launcher badge provider through
        // ContentResolver.call. Any exception turns later badge updates off.
        try {
            Bundle bunlde = new Bundle();
            bunlde.putString("package", "com.dalrivio.bbbang"); // 包名
            bunlde.putString("class", "com.dalrivio.bbbang.ui.main.MainActivity"); // 启动类
            bunlde.putInt("badgenumber", SPManager.getMsgUnRead()); //数量
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {
            e.printStackTrace();
            mIsSupportedBade = false;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClick(MyConsultAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClickListen(int roomid);
    }

    public interface OnForwardClickListen {
        void OnForwardClickListen(int roomid, String imgUrl, String roomName);
    }


    public class MyConsultHolder extends RecyclerView.ViewHolder {
        CircleImageView headimg;
        TextView consulttitle;
        TextView visitername;
        TextView consultname;
        TextView chaperonename;
        TextView assistantname;
        TextView progresstv;
        ProgressBar consultprgress;
        TextView consultend;
        TextView consult_tv4;
        TextView nexttime;
        TextView nextTimeTV;
        TextView unreadNum;

        public MyConsultHolder(View view) {
            super(view);
            headimg = view.findViewById(R.id.my_consult_item_head);
            consult_tv4 = view.findViewById(R.id.consult_tv4);
            consultend = view.findViewById(R.id.consult_end);
            consulttitle = view.findViewById(R.id.my_consult_item_name);
            nexttime = view.findViewById(R.id.consult_next_time);
            nextTimeTV = view.findViewById(R.id.consult_tv);
            visitername = view.findViewById(R.id.consult_visit);
            consultname = view.findViewById(R.id.consult_consult);
            chaperonename = view.findViewById(R.id.consult_chaperone);
            assistantname = view.findViewById(R.id.consult_assistant);
            progresstv = view.findViewById(R.id.consult_progress_tv);
            consultprgress = view.findViewById(R.id.my_consult_progress);
            unreadNum = view.findViewById(R.id.unreade_message_num);
        }
    }


    /**
     * Records the room click with the room id as consult_id.
     */
    private void submit(Context context, String consultId) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element("sj_consult_dtl")
                .page("my_sj")
                .addParameter("consult_id", consultId)
                .create());
    }

    /**
     * Only the element is sent. eventData is not added to the event.
     */
    private void submit(Context context, String element, int eventData) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page("my_sj")
                .create());
    }

}
