/*
 * Binds a growing list of replay chat messages to rows, each showing either text or a picture.
 * setList supplies the first page and addList the later ones, and each is followed by a full
 * rebind. Tapping a picture row opens a dialog whose download button saves that picture.
 */
package com.dalrivio.bbbang.ui.courselive.adapter;

import android.app.Activity;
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
import com.dalrivio.bbbang.bean.live.LiveBackChatBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.dialog.LiveBackImgDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat of a live replay, page after page: avatar, name, time and the text or the picture. A tapped
 * picture opens full screen, where it can be saved to the gallery.
 */
public class LiveBackChatAdapter extends RecyclerView.Adapter<LiveBackChatAdapter.ChatHolder> {
    private final Context context;
    private final int liveId;
    /**
     * The adapter owns this list. getList returns this same list, so changes made through it show
     * only after a notify call.
     */
    private List<LiveBackChatBean.DataBean.ContentsBean> list = new ArrayList<>();

    public LiveBackChatAdapter(Context context, int liveId) {
        this.context = context;
        this.liveId = liveId;
    }

    /** Replaces the rows (page 1). */
    public void setList(List<LiveBackChatBean.DataBean.ContentsBean> data) {
        // Copies data, so later changes to the caller's list do not reach the rows; null data
        // throws.
        list = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** Adds the next page after the rows shown. */
    public void addList(List<LiveBackChatBean.DataBean.ContentsBean> data) {
        // Appends to the current list with no duplicate check, so a page added twice shows twice.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<LiveBackChatBean.DataBean.ContentsBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ChatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatHolder(LayoutInflater.from(context).inflate(R.layout.item_live_back_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChatHolder holder, int position) {
        LiveBackChatBean.DataBean.ContentsBean bean = list.get(position);
        Glider.loadHead(context, holder.avatar, bean.getAvatar());
        holder.name.setText(bean.getNickname());
        holder.time.setText(bean.getCreateTime());
        // An empty or null imageUrl makes a text row. Both branches set every visibility and the
        // click listener because holders are reused; without clearing it, a text row could keep a
        // previous picture's listener.
        if (TextUtils.isEmpty(bean.getImageUrl())) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(bean.getContent());
            holder.image.setVisibility(View.GONE);
            holder.image.setOnClickListener(null);
        } else {
            holder.content.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Glider.loadInside(context, holder.image, bean.getImageUrl());
            holder.image.setOnClickListener(v -> showImage(bean.getImageUrl()));
        }
    }

    private void showImage(String url) {
        // The dialog needs an Activity; with any other context a tap does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        LiveBackImgDialog dialog = new LiveBackImgDialog((Activity) context);
        dialog.show();
        dialog.setDialogimg(url);
        dialog.getDownImg().setOnClickListener(v -> ImageUtils.saveBitmapWithGlide(context, url,
                "live_back_" + liveId + "_" + System.currentTimeMillis(), new ImageUtils.onDownLoadImg() {
                    @Override
                    public void onSuccess(String msg) {
                        // Both outcomes show the message ImageUtils passes back.
                        IToast.show(msg);
                    }

                    @Override
                    public void onfail(String fail) {
                        IToast.show(fail);
                    }
                }));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each holder looks up its views once, when it is created.
     */
    static class ChatHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView time;
        TextView content;
        ImageView image;

        ChatHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.live_back_chat_avatar);
            name = itemView.findViewById(R.id.live_back_chat_name);
            time = itemView.findViewById(R.id.live_back_chat_time);
            content = itemView.findViewById(R.id.live_back_chat_content);
            image = itemView.findViewById(R.id.live_back_chat_img);
        }
    }
}
