/*
 * Backs a RecyclerView of the people in a live room who ask to join the host's link, keeping one
 * mutable list of LiveRoomBean entries that the host screen edits by user id. Methods such as
 * addLiveRoomBeans, getLianmai, setMute and deletePeople change flags on matching entries and then
 * call notifyDataSetChanged, so each change reaches the screen through onBindViewHolder. Binding
 * shows either a request row with an accept button, or a linked row with a mute button and an
 * elapsed-time label that a per-holder Handler on the main looper updates every second. Taps go to
 * the ItemClickListen given to setItemClickListen, which must be set before any row is tapped.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.courselive.LiveRoomBean;
import com.dalrivio.bbbang.ui.courselive.activity.StartLiveActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LivePeopleAdapter extends RecyclerView.Adapter<LivePeopleAdapter.LivePeopleHolder> {

    /**
     * Single source of rows. getLiveRoomBeans returns this same list, so a caller that changes it
     * must call notifyDataSetChanged itself.
     */
    List<LiveRoomBean> liveRoomBeans = new ArrayList<>();
    ItemClickListen itemClickListen;
    Context context;

    public LivePeopleAdapter(Context mcontext) {
        this.context = mcontext;
    }

    public void addLiveRoomBeans(LiveRoomBean itemdate) {
        liveRoomBeans.add(itemdate);
        notifyDataSetChanged();
    }

    public List<LiveRoomBean> getLiveRoomBeans() {
        return liveRoomBeans;
    }


    /**
     * Counts entries whose islianmai flag is set. Entries that share a user id are counted
     * separately, and an empty list gives 0.
     */
    public int getLianMaiSize() {
        int number = 0;
        if (liveRoomBeans != null && liveRoomBeans.size() > 0) {
            for (int i = 0; i < liveRoomBeans.size(); i++) {
                if (liveRoomBeans.get(i).islianmai) {
                    number++;
                }
            }
        }
        return number;

    }

    public int getListSize() {
        if (liveRoomBeans.size() == 0) {
            return 0;
        }
        return liveRoomBeans.size();
    }

    /**
     * Removes every entry with this user id, not just the first. Stepping i back after remove
     * stops the loop from skipping the element that shifted into slot i. For [A, B, B] and id B,
     * the B at 1 is removed, i goes back to 0, and then the second B, now at 1, is removed too.
     * Each entry needs a non-null userId, since equals is called on it.
     */
    public void deletePeople(String userid) {
        for (int i = 0; i < liveRoomBeans.size(); i++) {
            if (liveRoomBeans.get(i).userId.equals(userid)) {
                liveRoomBeans.get(i).islianmai = false;
                notifyDataSetChanged();
                liveRoomBeans.remove(i);
                i--;
                notifyDataSetChanged();
            }
        }
    }

    public void cleanAll() {
        liveRoomBeans.clear();
        notifyDataSetChanged();
    }

    //改变该设备的连麦时间
    public void getLianmai(String userid) {
        // Marks each matching entry as linked and stamps currenttime. The bound row's timer
        // measures elapsed link time from this stamp, so calling this again for a user who is
        // already linked restarts the count.
        for (int i = 0; i < liveRoomBeans.size(); i++) {
            if (liveRoomBeans.get(i).userId.equals(userid)) {
                ILog.e("mLivePusher--更改连麦状态");
                liveRoomBeans.get(i).islianmai = true;
                liveRoomBeans.get(i).currenttime = TimeUtils.getcurrenttimestamp();
                notifyDataSetChanged();
            }
        }
    }

    //判断是不是所有人都不连麦了
    public boolean getLianmaiState() {
        // Returns true as soon as any entry is linked, and false for an empty list or when none
        // is. A false result therefore means nobody is on the link.
        for (int i = 0; i < liveRoomBeans.size(); i++) {
            if (liveRoomBeans.get(i).islianmai) {
                return true;
            }
        }
        return false;
    }

    //检查连麦的人是否还在直播间
    public boolean checkExit(String userid) {
        // Tests only whether the user id is present, whatever its link state.
        for (int i = 0; i < liveRoomBeans.size(); i++) {
            if (liveRoomBeans.get(i).userId.equals(userid)) {
                return true;
            }
        }
        return false;
    }

    //通过id查找连麦的人
    public boolean checkState(String userid) {
        // Answers from the first entry with this id. It returns false both when the user is absent
        // and when the user is present but not linked.
        for (int i = 0; i < liveRoomBeans.size(); i++) {
            if (liveRoomBeans.get(i).userId.equals(userid)) {
                return liveRoomBeans.get(i).islianmai;
            }
        }
        return false;
    }

    //静音
    public void setMute(String UserId, boolean ismute) {
        // Sets the mute flag on each entry with this id. onBindViewHolder reads the flag to choose
        // the muted or unmuted icon.
        for (int i = 0; i < liveRoomBeans.size(); i++) {
            if (liveRoomBeans.get(i).userId.equals(UserId)) {
                liveRoomBeans.get(i).isjingyin = ismute;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Applies the mute flag to every linked entry at once and leaves pending requests untouched.
     */
    public void setMute(boolean ismute) {
        for (int i = 0; i < liveRoomBeans.size(); i++) {
            if (liveRoomBeans.get(i).islianmai) {
                liveRoomBeans.get(i).isjingyin = ismute;
                notifyDataSetChanged();
            }
        }
    }


    @NonNull
    @Override
    public LivePeopleHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_people_item, viewGroup, false);
        return new LivePeopleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LivePeopleHolder livePeopleHolder, int i) {
        if (TextUtils.isEmpty(liveRoomBeans.get(i).headurl)) {
            livePeopleHolder.headimg.setImageResource(R.mipmap.default_avatar);
        } else {
            Glider.loadHead(livePeopleHolder.itemView.getContext(), livePeopleHolder.headimg, liveRoomBeans.get(i).headurl);
        }
        ILog.d("TRTC用户的头像地址" + liveRoomBeans.get(i).headurl);
        livePeopleHolder.peoplename.setText(liveRoomBeans.get(i).name);

        // Video rows hide the green dot and the mute button, whatever their link state.
        if (!TextUtils.isEmpty(liveRoomBeans.get(i).type) && "video".equals(liveRoomBeans.get(i).type)) {
            livePeopleHolder.getlianmai.setImageResource(R.mipmap.video_live_getlianmai);
            livePeopleHolder.greenpoint.setVisibility(View.GONE);
            livePeopleHolder.closevoice.setVisibility(View.INVISIBLE);
        } else {
            livePeopleHolder.getlianmai.setImageResource(R.mipmap.get_people_lianmai);
            livePeopleHolder.greenpoint.setVisibility(View.VISIBLE);
        }

        // A recycled holder may still carry a timer from the row it showed before. Cancelling it
        // first stops two runnables from writing to the same connecttime label. The handler is
        // null on a holder's first bind.
        if (livePeopleHolder.handler != null) {
            livePeopleHolder.handler.removeCallbacks(livePeopleHolder.runnable);
        }
        //连麦状态
        if (liveRoomBeans.get(i).islianmai && i < liveRoomBeans.size()) {
            ILog.d("mLivePusher--当前是连麦状态");
            if (!TextUtils.isEmpty(liveRoomBeans.get(i).type) && "video".equals(liveRoomBeans.get(i).type)) {
                livePeopleHolder.closevoice.setVisibility(View.INVISIBLE);
            } else {
                livePeopleHolder.closevoice.setVisibility(View.VISIBLE);
            }
            livePeopleHolder.getlianmai.setVisibility(View.GONE);
            livePeopleHolder.connecttime.setVisibility(View.VISIBLE);
            //静音
            if (liveRoomBeans.get(i).isjingyin) {
                livePeopleHolder.closevoice.setImageResource(R.mipmap.live_people_voiced);
            } else {
                livePeopleHolder.closevoice.setImageResource(R.mipmap.live_people_voice);
            }
            //连麦时间
            livePeopleHolder.handler = new Handler(Looper.getMainLooper());
            // Ticks once per second on the main thread. The stamp difference divided by 1000 gives
            // whole seconds for TimeUtils.times1; for example, a difference of 65000 gives 65. It
            // reads the list at position i each time it runs, so it stops once the list has fewer
            // than i + 1 entries.
            livePeopleHolder.runnable = new Runnable() {
                @Override
                public void run() {
                    if (liveRoomBeans.size() > 0 && i < liveRoomBeans.size()) {
                        String realtimes = TimeUtils.times1((TimeUtils.getcurrenttimestamp() - liveRoomBeans.get(i).currenttime) / 1000);
                        // The runnable reposts itself every 1000 ms. It stops once position i is
                        // no longer inside the list or the activity is finishing.
                        if (!((StartLiveActivity) context).isFinishing()) {
                            livePeopleHolder.handler.postDelayed(livePeopleHolder.runnable, 1000);
                        }
                        livePeopleHolder.connecttime.setText(realtimes);
                    }
                }
            };
            // context must be a StartLiveActivity, because it is cast here and in the runnable. No
            // timer is started once that activity is finishing.
            if (((StartLiveActivity) context).isFinishing()) {
                livePeopleHolder.handler.removeCallbacks(livePeopleHolder.runnable);
            } else {
                livePeopleHolder.handler.post(livePeopleHolder.runnable);
            }
        } else {
            ILog.d("mLivePusher--当前是请求连麦状态");
            livePeopleHolder.getlianmai.setVisibility(View.VISIBLE);
            livePeopleHolder.closevoice.setVisibility(View.INVISIBLE);
            livePeopleHolder.connecttime.setVisibility(View.GONE);
        }


        //禁言  关闭对方的麦克风
        livePeopleHolder.closevoice.setOnClickListener(v -> {
            // Each click handler reads the entry at the bind-time position i when tapped. It
            // therefore reports that entry's current flags, for example the mute state before it
            // is toggled.
            itemClickListen.onCloseVoiceClick(liveRoomBeans.get(i).isjingyin, liveRoomBeans.get(i).userId);
        });
        //关闭连麦
        livePeopleHolder.canclelianmai.setOnClickListener(v -> {
            itemClickListen.canClelianmaiClick(liveRoomBeans.get(i).islianmai, liveRoomBeans.get(i).userId, liveRoomBeans.get(i).name, liveRoomBeans.get(i).headurl);
        });
        // 同意连麦
        livePeopleHolder.getlianmai.setOnClickListener(v -> {
            itemClickListen.onGetlianmaiClick(liveRoomBeans.get(i).userId, liveRoomBeans.get(i).name, liveRoomBeans.get(i).headurl);
        });

    }

    @Override
    public int getItemCount() {
        return liveRoomBeans == null ? 0 : liveRoomBeans.size();
    }

    class LivePeopleHolder extends RecyclerView.ViewHolder {
        CircleImageView headimg;
        TextView peoplename;
        ImageView canclelianmai, getlianmai, closevoice;
        View greenpoint;
        TextView connecttime;
        /**
         * Per-holder timer state. It is cancelled at the start of every bind and replaced on each
         * bind of a linked row.
         */
        Handler handler;
        Runnable runnable;

        public LivePeopleHolder(@NonNull View itemView) {
            super(itemView);
            greenpoint = itemView.findViewById(R.id.view1);
            headimg = itemView.findViewById(R.id.people_head);
            peoplename = itemView.findViewById(R.id.people_name);
            closevoice = itemView.findViewById(R.id.close_people_voice);
            canclelianmai = itemView.findViewById(R.id.close_people_lianmai);
            getlianmai = itemView.findViewById(R.id.get_people_lianmai);
            connecttime = itemView.findViewById(R.id.connect_time);

        }
    }


    public void setItemClickListen(ItemClickListen listen) {
        this.itemClickListen = listen;
    }

    public interface ItemClickListen {
        void onCloseVoiceClick(boolean v, String id);

        void canClelianmaiClick(boolean islianmai, String id, String name, String headurl);

        void onGetlianmaiClick(String id, String name, String headurl);
    }


}
