/*
 * Lists invitation records. Each row shows an avatar, a nickname and an invitation date taken from
 * ScholInvitationBean.ShareBean. setListBeans replaces the list and addListBeans appends another
 * batch to it, and each call is followed by a full redraw. Rows have no click handling.
 */
package com.dalrivio.bbbang.ui.user.scholarship.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholInvitationBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.CircleImageView;

import java.util.List;

public class ScholnvitationAdapter extends RecyclerView.Adapter<ScholnvitationAdapter.ScholnvitationHolder> {

    private List<ScholInvitationBean.ShareBean> listBeans;

    public void setListBeans(List<ScholInvitationBean.ShareBean> listBeans) {

        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Calls addAll on the stored list, so setListBeans must first have stored a non-null list that
     * supports it.
     */
    public void addListBeans(List<ScholInvitationBean.ShareBean> listBeans) {

        this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ScholnvitationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_schol_invitation_item, parent, false);


        return new ScholnvitationHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ScholnvitationHolder holder, int position) {

        // The avatar is loaded with the row's own context, so this adapter keeps no context field.
        Glider.loadHead(holder.itemView.getContext(), holder.head, listBeans.get(position).getAvatar());
        holder.name.setText(listBeans.get(position).getNickname());
        holder.time.setText(listBeans.get(position).getInvitationDate());
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row is bound before setListBeans has run.
        return listBeans == null ? 0 : listBeans.size();
    }

    class ScholnvitationHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView time;
        CircleImageView head;

        public ScholnvitationHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.share_name);
            time = itemView.findViewById(R.id.share_time);
            head = itemView.findViewById(R.id.share_head);
        }
    }
}
