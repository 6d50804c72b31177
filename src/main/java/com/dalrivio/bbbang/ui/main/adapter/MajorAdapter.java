/*
 * Binds a list of discussion posts into rows that show the author, the text, the follow and hug
 * counts, the follow icon and an optional best-reply panel. setData stores the list and addData
 * appends to that same list, so setData must come first. Tapping follow or hug first checks login,
 * then calls MwmdSubscribe and, on success, edits the post bean in place and rebinds every row.
 * Tapping the row opens InvitationDetailsActivity. Tapping share builds a text and a title and
 * passes them to the registered OnVipMwItemListen.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.event.HugEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.sobot.chat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.VipMwHolder> {
    /**
     * Stored by reference, not copied, so addData also grows the caller's list. It is null until
     * setData runs, and getItemCount returns 0 in that case.
     */
    List<DiscussBean.DataBean.PostListBean> marklist;
    public void setData(List<DiscussBean.DataBean.PostListBean> marklist) {
        this.marklist =marklist;
        notifyDataSetChanged();
    }
    public void addData(List<DiscussBean.DataBean.PostListBean> list){
        marklist.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipMwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_mw_item,parent,false);
        return new VipMwHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull VipMwHolder holder, int position) {
        // An empty or null avatar clears any Glide load still pending on this recycled holder, so
        // an older image cannot land on top of the logo.
        if(TextUtils.isEmpty(marklist.get(position).getAvatar())) {
            Glide.with(holder.itemView.getContext()).clear(holder.head);
            holder.head.setImageResource(R.mipmap.logo);
        }else{
            Glide.with(holder.itemView.getContext()).load(marklist.get(position).getAvatar()).into(holder.head);
        }
        // An empty name shows a fixed default name. The share title at the end of this method uses
        // the same default.
        if(TextUtils.isEmpty(marklist.get(position).getName())) {
            holder.name.setText("一只小青蛙");
        }else{
            holder.name.setText(marklist.get(position).getName());
        }
        holder.content.setText(marklist.get(position).getContent());
        holder.dispopnum.setText(" "+marklist.get(position).getReply_uv_content());
        // Counts above 99 show "99+". For example, 150 becomes "99+", while 99 stays "99".
        String hugnum = marklist.get(position).getHug_num() > 99 ? "99+" : marklist.get(position).getHug_num() + "";
        String follownum = marklist.get(position).getFollow_num() > 99 ? "99+" : marklist.get(position).getFollow_num() + "";
        holder.hungnum.setText(hugnum);
        holder.follownum.setText(follownum);
        holder.discusstime.setText(marklist.get(position).getCreated_content());
        holder.discuss_tv_huifunum.setText(marklist.get(position).getReply_num()+"");
        //关注的状态
        switch (marklist.get(position).getFollow_state()){
            // Only states 0 and 1 set the follow background. Any other value leaves whatever a
            // recycled holder showed before.
            case 0:
                //未关注
                holder.followimg.setBackgroundResource(R.mipmap.follow_img);
                break;
            case 1:
                //已关注
                holder.followimg.setBackgroundResource(R.mipmap.followed_img);
                break;
        }
        //霸王回复是否显示
        switch (marklist.get(position).getReward_state()){
            // Reward states 1 and 2 show the best-reply panel, but only if a best reply exists.
            // Every other path sets it to GONE, because a recycled holder may still have it
            // visible.
            case 1:
            case 2:
                if(marklist.get(position).getBest_reply()!=null){
                    holder.relativeLayout.setVisibility(View.VISIBLE);
                    holder.discuss.setText(marklist.get(position).getBest_reply().getContent());
                    holder.discussname.setText(marklist.get(position).getBest_reply().getName());
                    Glide.with(holder.itemView.getContext()).load(marklist.get(position).getBest_reply().getAvatar()).into(holder.disscusshead);
                }else{
                    holder.relativeLayout.setVisibility(View.GONE);
                }
                break;
            default:
                holder.relativeLayout.setVisibility(View.GONE);
        }
        // Acts only when logged in. Sends the follow or unfollow, and flips follow state and count
        // only after the server call succeeds. Example: state 0, count 5 becomes state 1, count 6.
        holder.linefollow.setOnClickListener(v -> {
            // Nothing happens unless SPManager.isLoginAndGoLogin returns true.
            if(SPManager.isLoginAndGoLogin(holder.itemView.getContext())){
                // The callback edits this captured bean. notifyDataSetChanged then rebinds all
                // rows, so the new icon and count appear.
                DiscussBean.DataBean.PostListBean item = marklist.get(position);
                MwmdSubscribe.Follow(item.getId(), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if(item.getFollow_state()==0){
                            item.setFollow_state(1);
                            item.setFollow_num(item.getFollow_num()+1);
                        }else{
                            item.setFollow_state(0);
                            item.setFollow_num(item.getFollow_num()-1);
                        }
                        notifyDataSetChanged();
                    }

                    // On failure the state and count stay as they were.
                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                    }
                });
            }

        });
        holder.linehug.setOnClickListener(v -> {
            if(SPManager.isLoginAndGoLogin(holder.itemView.getContext())){
                // Only a post with hug state 0 sends a request. Any other state shows a toast
                // instead and makes no server call.
                if(marklist.get(position).getHug_state()==0){
                    DiscussBean.DataBean.PostListBean item = marklist.get(position);
                    MwmdSubscribe.Hug(item.getId(), new OnSuccessAndFaultListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse result) {
                            // A successful hug marks the post hugged, adds one to the count and
                            // posts HugEvent(1) on the default EventBus for subscribers outside
                            // this adapter. For example, a count of 99 becomes 100, which displays
                            // as "99+".
                            item.setHug_state(1);
                            item.setHug_num(item.getHug_num()+1);
                            EventBus.getDefault().post(new HugEvent(1));
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFault(int errorCode, String errorMsg) {

                        }
                    });
                }else{
                    ToastUtil.showToast(holder.itemView.getContext(),"隔着屏幕都可以感受到你的温暖,只可以抱1次啦");
                }

            }
        });
        // The details screen gets the post id, this adapter position and an empty "source" extra.
        holder.itemView.setOnClickListener(v -> {
            Intent intent=new Intent(holder.itemView.getContext(), InvitationDetailsActivity.class);
            intent.putExtra("postId",marklist.get(position).getId());
            intent.putExtra("position",position);
            intent.putExtra("source","");
            holder.itemView.getContext().startActivity(intent);
        });
        holder.line_shape.setOnClickListener(v -> {

            // Content longer than 20 characters keeps its first 20 plus "..." after the fixed
            // prefix. A 25-character post gives prefix + 20 characters + "...". Content of 20
            // characters or fewer is kept whole.
            String content=marklist.get(position).getContent().length()>20?"[秘问蜜答]"+marklist.get(position).getContent().substring(0,20)+"...":"[秘问蜜答]"+marklist.get(position).getContent();
            String title=(TextUtils.isEmpty(marklist.get(position).getName())?"一只小青蛙":marklist.get(position).getName())+"邀请你一起帮助Ta";
            // With no listener registered, tapping share does nothing.
            if(onVipMwItemListen!=null){
                onVipMwItemListen.onShareClickListen(marklist.get(position).getId(),content,title);
            }
        });


    }
    //点击事件监听
    public void setOnVipMwItemListen(OnVipMwItemListen onVipMwItemListen) {
        this.onVipMwItemListen = onVipMwItemListen;
    }
    //点击事件接口
    public interface OnVipMwItemListen{
        /**
         * Receives the post id, the share content and the title built in onBindViewHolder.
         */
        void onShareClickListen(int id,String content,String title);
    }
    /**
     * Null until setOnVipMwItemListen is called.
     */
    OnVipMwItemListen onVipMwItemListen;
    @Override
    public int getItemCount() {
        return marklist==null?0: marklist.size();
    }

    /**
     * Looks up every row view once per holder. The time label is made visible at creation, and
     * binding only sets its text.
     */
    class VipMwHolder extends RecyclerView.ViewHolder {
        CircleImageView head;
        TextView name,content,discuss,dispopnum,discusstime,hungnum,follownum;
        ImageView followimg;
        LinearLayout linehug,linefollow,line_shape;
        TextView discussname;
        CircleImageView disscusshead;
        RelativeLayout relativeLayout;
        TextView discuss_tv_huifunum;
        public VipMwHolder(@NonNull View itemView) {
            super(itemView);
            line_shape=itemView.findViewById(R.id.line_shape);
            head=itemView.findViewById(R.id.discuss_item_head);
            discuss_tv_huifunum = itemView.findViewById(R.id.discuss_tv_huifunum);
            name=itemView.findViewById(R.id.discuss_item_name);
            content=itemView.findViewById(R.id.discuss_item_content);
            discuss=itemView.findViewById(R.id.discuss_item_discuss);
            dispopnum=itemView.findViewById(R.id.discuss_item_num);
            discusstime=itemView.findViewById(R.id.discuss_item_time);
            hungnum=itemView.findViewById(R.id.discuss_hung_num);
            followimg=itemView.findViewById(R.id.discuss_img_follow);
            linehug=itemView.findViewById(R.id.line_hug);
            linefollow=itemView.findViewById(R.id.line_follow);
            discussname=itemView.findViewById(R.id.discuss_name);
            disscusshead=itemView.findViewById(R.id.discuss_head);
            relativeLayout=itemView.findViewById(R.id.discuss_relate);
            follownum=itemView.findViewById(R.id.discuss_tv_follownum);
            discusstime.setVisibility(View.VISIBLE);
        }
    }
}
