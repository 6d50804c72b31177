/*
 * Shows a live room's six seat slots and keeps the members who occupy them. Members are appended
 * to a list in join order, and list index i fills slot i. Any slot past the end of the list, or
 * whose member has no name, shows a placeholder with its 1-based number. The lookup methods scan
 * the list by userId to remove a member, set the mute flag, store a stream URL or test presence.
 * Changes to mute or membership rebind the whole grid. Tapping an occupied slot sends its userId
 * and mute flag to the listener set through setItemClickListen.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.content.Context;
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
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomAdapter extends RecyclerView.Adapter<LiveRoomAdapter.LiveRoomHolder> {
    /**
     * Used to inflate the item layout in onCreateViewHolder.
     */
    Context context;

    /**
     * Members in join order, with index i drawn in slot i+1; since getItemCount is fixed at six,
     * entries beyond index 5 get no slot.
     */
    List<LiveRoomBean> list = new ArrayList<>();

    public LiveRoomAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appending fills the first free slot, e.g. with three members the new one lands at index 3
     * and shows as slot 4.
     */
    public void addMenber(LiveRoomBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Matching is by userId; after a removal every later member moves up one index, so each of
     * them is drawn one slot earlier.
     */
    public void deleteItam(String userid) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).userId.equals(userid)) {

                list.remove(i);
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Only the stored URL changes, with no rebind, because the URL is not drawn in the row.
     */
    public void updataItem(String userid, String accelerateURL) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).userId.equals(userid)) {

                list.get(i).accelerateURL = accelerateURL;
            }
        }


    }

    /**
     * Returns the URL of the first member with this userId, or null when none matches or no URL
     * was stored.
     */
    public String getAccurl(String userid) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).userId.equals(userid)) {

                return list.get(i).accelerateURL;
            }
        }

        return null;
    }

    /**
     * Rebinds after setting the flag so the mute icon in that slot follows it.
     */
    public void setMute(String userId, boolean isjingyin) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).userId.equals(userId)) {
                list.get(i).isjingyin = isjingyin;
                notifyDataSetChanged();
            }
        }


    }

    /**
     * The refresh sits inside the loop, so an empty list changes nothing and triggers no rebind.
     */
    public void setAllMute(boolean isjingyin) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isjingyin = isjingyin;
            notifyDataSetChanged();
        }

    }

    public List<LiveRoomBean> getList() {
        return list;
    }

    /**
     * True as soon as one member has this userId; an empty list gives false.
     */
    public boolean checkExit(String userid) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).userId.equals(userid)) {

                return true;
            }
        }

        return false;
    }


    @NonNull
    @Override
    public LiveRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attach false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.live_room_item, parent, false);
        return new LiveRoomHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveRoomHolder holder, final int position) {


        // A slot counts as occupied only when its index is inside the list and the member's name
        // is non-empty; a member with an empty name is drawn as an empty slot.
        if (position < list.size() && !TextUtils.isEmpty(list.get(position).name)) {

            holder.maiweinum.setText(list.get(position).name);
            holder.maiwieimg.setVisibility(View.VISIBLE);
            holder.maiweitv.setVisibility(View.GONE);
            Glider.loadHead(holder.itemView.getContext(),holder.maiwieimg,list.get(position).headurl);

            if (list.get(position).isjingyin) {
                holder.jingyinimg.setVisibility(View.VISIBLE);
            } else {

                holder.jingyinimg.setVisibility(View.GONE);
            }

            // The listener reads the list at click time through the bound position, so it reports
            // whichever member holds that index when tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListen != null) {
                        itemClickListen.onItemClick(list.get(position).userId, list.get(position).isjingyin);
                    }
                }
            });

        } else {
            // Empty slot: the avatar and mute icon are hidden and the click listener is cleared,
            // so a recycled row does not keep the previous member's listener; position 2 gets the
            // labels "3号麦位" and "3".
            holder.maiwieimg.setVisibility(View.GONE);
            holder.maiweitv.setVisibility(View.VISIBLE);
            holder.jingyinimg.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            holder.maiweinum.setText(position + 1 + "号麦位");

            holder.maiweitv.setText(position + 1 + "");

        }


    }

    @Override
    public int getItemCount() {


        // The grid always has six slots, however many members the list holds.
        return 6;
    }

    /**
     * Caches the seat label, the number text, the avatar and the mute icon of one slot.
     */
    class LiveRoomHolder extends RecyclerView.ViewHolder {
        TextView maiweinum;
        TextView maiweitv;
        CircleImageView maiwieimg;
        ImageView jingyinimg;

        public LiveRoomHolder(@NonNull View itemView) {
            super(itemView);
            maiweinum = itemView.findViewById(R.id.maiwei_num);
            maiweitv = itemView.findViewById(R.id.maiwei_tv);
            maiwieimg = itemView.findViewById(R.id.maiwei_img);
            jingyinimg = itemView.findViewById(R.id.jingyin_img);
        }
    }


    /**
     * Receives the tapped member's userId and current mute flag.
     */
    public interface ItemClickListen {
        void onItemClick(String userid, boolean isMute);
    }

    public void setItemClickListen(ItemClickListen itemClickListen) {
        this.itemClickListen = itemClickListen;
    }

    /**
     * Null until set; taps on occupied slots are then ignored.
     */
    ItemClickListen itemClickListen;
}
