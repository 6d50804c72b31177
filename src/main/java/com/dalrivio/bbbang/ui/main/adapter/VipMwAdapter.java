/*
 * Binds a list of post items to a RecyclerView and shows at most the first three. Each bind fills
 * in the avatar, name, content, time and reply text, shows hug and follow counts capped at 99+,
 * and shows a best-reply block only for reward states 1 and 2. Follow and hug taps first pass the
 * login check, then call MwmdSubscribe; on success they change the item in marklist in place and
 * redraw the whole list. A row tap opens InvitationDetailsActivity, and a share tap builds a short
 * description and title and hands them to the listener set through setOnVipMwItemListen.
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

import java.util.ArrayList;
import java.util.List;

public class VipMwAdapter extends RecyclerView.Adapter<VipMwAdapter.VipMwHolder> {

    /**
     * Backing list shared by binding and by the click callbacks, which change its items in place;
     * it starts empty, so the adapter shows no rows before setData.
     */
    List<DiscussBean.DataBean.PostListBean> marklist=new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later addData calls append into that
     * same list; then every row is redrawn.
     */
    public void setData(List<DiscussBean.DataBean.PostListBean> marklist) {
        this.marklist = marklist;
        notifyDataSetChanged();
    }
    //添加数据
    public void addData(List<DiscussBean.DataBean.PostListBean> marklist) {
        // Appends after the current items; since getItemCount stops at three, items added past the
        // third are stored but never shown.
        this.marklist.addAll(marklist);
        notifyDataSetChanged();
    }

    @Override
    public VipMwHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row to its parent itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_mw_item,parent,false);
        return new VipMwHolder(view);
    }

    @Override
    public void onBindViewHolder(VipMwHolder holder, int position) {
        // Clearing Glide first cancels any load still pending on this recycled holder, so an old
        // avatar cannot land over the logo that is set just below.
        if (TextUtils.isEmpty(marklist.get(position).getAvatar())) {
            Glide.with(holder.itemView.getContext()).clear(holder.head);
            holder.head.setImageResource(R.mipmap.logo);
        }else {
            Glide.with(holder.itemView.getContext()).load(marklist.get(position).getAvatar()).into(holder.head);//头像
        }
        if (TextUtils.isEmpty(marklist.get(position).getName())) {
            holder.name.setText("一只小青蛙");
        }else {
            holder.name.setText(marklist.get(position).getName());//昵称
        }

        holder.content.setText(marklist.get(position).getContent());//内容
        holder.dispopnum.setText(" "+marklist.get(position).getReply_uv_content());

        String hung="";
        // Counts above 99 show as 99+: 100 gives 99+, while 99 gives 99 and 0 gives 0.
        if (marklist.get(position).getHug_num() > 99) {
            hung="99+";
        }else{
            hung=marklist.get(position).getHug_num()+"";
        }

        String followstr="";
        if (marklist.get(position).getFollow_num()>99){
            followstr="99+";
        }else {
            followstr=marklist.get(position).getFollow_num()+"";
        }
        holder.hungnum.setText(hung);//拥抱数
        holder.follownum.setText(followstr);

        holder.discusstime.setText(marklist.get(position).getCreated_content());//显示时间

        holder.discuss_tv_huifunum.setText(marklist.get(position).getReply_num()+"");//回复数量
        // Only states 0 and 1 set an icon; any other value leaves whatever background this reused
        // holder last had.
        switch (marklist.get(position).getFollow_state()){
            case 0:
                holder.followimg.setBackgroundResource(R.mipmap.follow_img);
                break;
            case 1:
                holder.followimg.setBackgroundResource(R.mipmap.followed_img);
                break;
        }

        // States 1 and 2 share one branch, and the block appears only when a best reply is
        // present; every other path sets it to GONE, so a reused holder never keeps a previous
        // row's reply.
        switch (marklist.get(position).getReward_state()){
            case 1:
            case 2:
                if (marklist.get(position).getBest_reply()!=null) {
                    holder.relativeLayout.setVisibility(View.VISIBLE);
                    holder.discuss.setText(marklist.get(position).getBest_reply().getContent());//最佳回复内容
                    holder.discussname.setText(marklist.get(position).getBest_reply().getName());//最佳回复者名字
                    Glide.with(holder.itemView.getContext()).load(marklist.get(position).getBest_reply().getAvatar()).into(holder.disscusshead);//头像
                }else {
                    holder.relativeLayout.setVisibility(View.GONE);
                }

                break;
            default:
                holder.relativeLayout.setVisibility(View.GONE);
                break;
        }

        holder.linefollow.setOnClickListener((view)->{
            // When isLoginAndGoLogin returns false the tap stops here, so no request is sent.
            if (!SPManager.isLoginAndGoLogin(holder.itemView.getContext())) {
                return;
            }
            // The follow or unfollow is sent first. State and count flip only after the server
            // reports success, then the full redraw updates the icon and the number.
            DiscussBean.DataBean.PostListBean item = marklist.get(position);
            MwmdSubscribe.Follow(item.getId(), new OnSuccessAndFaultListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse result) {
                    // The branch reads the state at success time: 0 becomes 1 with the count plus
                    // one, any other value becomes 0 with the count minus one; for example, state
                    // 0 with count 5 ends as state 1 with count 6.
                    if (item.getFollow_state() == 0) {
                        //关注
                        item.setFollow_state(1);
                        item.setFollow_num(item.getFollow_num()+1);
                    }else {
                        //取消关注
                        item.setFollow_state(0);
                        item.setFollow_num(item.getFollow_num()-1);
                    }
                    notifyDataSetChanged();
                }

                // A failed request changes nothing and shows no message, so the icon and the count
                // stay as they were.
                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        });
        holder.linehug.setOnClickListener((view)->{//拥抱
            if (!SPManager.isLoginAndGoLogin(holder.itemView.getContext())) {
                return;
            }
            // Only a state of 0 sends a hug; nothing here sets it back to 0 after the change to 1,
            // so later taps only show the toast.
            if (marklist.get(position).getHug_state()==0) {
                DiscussBean.DataBean.PostListBean item = marklist.get(position);
                MwmdSubscribe.Hug(item.getId(), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        item.setHug_state(1);
                        //处理拥抱
                        item.setHug_num(item.getHug_num()+1);
                        // Other EventBus subscribers hear of the hug before the redraw; the event
                        // is built with 1.
                        EventBus.getDefault().post(new HugEvent(1));
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {

                    }
                });
            }else {
                ToastUtil.showToast(holder.itemView.getContext(), "隔着屏幕都可以感受到你的温暖,只可以抱1次啦");
            }
        });
        // A row tap passes the post id, the position captured at bind time (not re-read when
        // tapped) and an empty source to the details screen.
        holder.itemView.setOnClickListener((view)->{//item点击事件
            Intent intent=new Intent(holder.itemView.getContext(), InvitationDetailsActivity.class);
            intent.putExtra("postId", marklist.get(position).getId());
            intent.putExtra("position", position);
            intent.putExtra("source","");
            holder.itemView.getContext().startActivity(intent);
        });
        holder.line_shape.setOnClickListener((view)->{//分享按钮点击事件
            String desc = "";
            String title = "";
            // Content longer than 20 chars is cut: 25 chars give the first 20 plus ..., while
            // exactly 20 are kept whole; both get the [秘问蜜答] prefix.
            if (marklist.get(position).getContent().length() > 20) {
                desc = "[秘问蜜答]" + marklist.get(position).getContent().substring(0, 20) + "...";
            } else {
                desc = "[秘问蜜答]" + marklist.get(position).getContent();
            }
            // The title uses the same fallback name as the row when the name is empty.
            title = (TextUtils.isEmpty(marklist.get(position).getName()) ? "一只小青蛙" : marklist.get(position).getName()) + "邀请你一起帮助Ta";
            // Without a listener the share tap builds both texts and then does nothing.
            if (onVipMwItemListen != null) {
                onVipMwItemListen.onShareClickListen(marklist.get(position).getId(), desc, title);
            }
        });

    }
    /**
     * Receives share taps; it stays null until setOnVipMwItemListen is called.
     */
    OnVipMwItemListen onVipMwItemListen;
    public void setOnVipMwItemListen(OnVipMwItemListen onVipMwItemListen) {
        this.onVipMwItemListen = onVipMwItemListen;
    }
    /**
     * Called with the post id, description and title built in the share click handler.
     */
    public interface OnVipMwItemListen {
        public void onShareClickListen( int postId, String desc, String title);
    }
    /**
     * min keeps the count at three or fewer: 5 items give 3, 2 give 2, and an empty list gives 0,
     * so no bind runs.
     */
    @Override
    public int getItemCount() {
        // 最多显示3条
        return Math.min(marklist.size(), 3);
    }

    /**
     * Looks up every row view once when the holder is created, so each bind reuses the cached
     * references.
     */
    class  VipMwHolder extends RecyclerView.ViewHolder{
        CircleImageView head,disscusshead;
        TextView discuss_tv_huifunum;
        TextView name,discussname;
        TextView content;
        TextView dispopnum;
        TextView discusstime;
        TextView follownum;
        TextView hungnum;
        ImageView followimg;
        LinearLayout linehug;
        LinearLayout linefollow;
        TextView discuss;

        RelativeLayout relativeLayout;
        LinearLayout line_shape;
        public VipMwHolder(View itemView) {
            super(itemView);
            line_shape=itemView.findViewById(R.id.line_shape);
            head=itemView.findViewById(R.id.discuss_item_head);
            discuss_tv_huifunum=itemView.findViewById(R.id.discuss_tv_huifunum);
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

            // Makes the time view visible once per holder; no bind path hides it again.
            discusstime.setVisibility(View.VISIBLE);
        }
    }
}
