/*
 * Shows at most three discussion posts, each with an avatar, name, text, reply, hug and follow
 * counts, and an optional best reply. setData replaces the list and addData appends to the current
 * one, and both redraw all rows. The follow and hug buttons first require login through SPManager,
 * then call MwmdSubscribe, and on success update the bound bean in place before redrawing; a
 * successful hug also posts a HugEvent on the default EventBus. Tapping a row opens that post's
 * detail screen.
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

import java.util.ArrayList;
import java.util.List;

public class HomeMwAdapter extends RecyclerView.Adapter<HomeMwAdapter.VipMwHolder> {
    /**
     * Starts empty so that getItemCount works before setData. setData swaps in the caller's list
     * object, and addData then appends into that same list.
     */
    private List<DiscussBean.DataBean.PostListBean> marklist=new ArrayList<>();
    public void setData(List<DiscussBean.DataBean.PostListBean> marklist){
        this.marklist=marklist;
        notifyDataSetChanged();
    }
    public void addData(List<DiscussBean.DataBean.PostListBean> marklist){
        this.marklist.addAll(marklist);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public VipMwHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.home_mw_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new VipMwHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipMwHolder holder, int position) {
        DiscussBean.DataBean.PostListBean bean = marklist.get(position);
        // An empty avatar URL shows the bundled logo instead; the name falls back to a fixed
        // default label in the same way.
        if (TextUtils.isEmpty(bean.getAvatar())) {
            holder.head.setImageResource(R.mipmap.logo);
        } else {
            Glide.with(holder.itemView.getContext()).load(bean.getAvatar()).into(holder.head);
        }
        if (TextUtils.isEmpty(bean.getName())){
            holder.name.setText("一只小青蛙");
        }else
        holder.name.setText(bean.getName());
        holder.content.setText(bean.getContent());
        holder.dispopnum.setText(" "+bean.getReply_uv_content());
        // Counts above 99 are capped only in the text: 120 shows "99+" while 99 shows "99", and
        // the number stored on the bean stays exact.
        String hugnum = bean.getHug_num() > 99 ? "99+" : bean.getHug_num() + "";
        String follownum = bean.getFollow_num() > 99 ? "99+" : bean.getFollow_num() + "";
        holder.hungnum.setText(hugnum);
        holder.follownum.setText(follownum);
        holder.discusstime.setText(bean.getCreated_content());
        holder.discuss_tv_huifunum.setText(bean.getReply_num()+"");
        // States 0 and 1 pick the follow icon; any other value leaves the background unchanged.
        switch (bean.getFollow_state()) {
            case 0:
                holder.followimg.setBackgroundResource(R.mipmap.follow_img);
                break;
            case 1:

                holder.followimg.setBackgroundResource(R.mipmap.followed_img);
                break;
            default:
                break;
        }
        // The best-reply block shows only when reward_state is 1 or 2 and a best reply exists;
        // every other case hides it.
        int reward_state=bean.getReward_state();
        if (reward_state==1||reward_state==2){
            if (bean.getBest_reply()!=null){
                holder.relativeLayout.setVisibility(View.VISIBLE);
                holder.discuss.setText(bean.getBest_reply().getContent());
                holder.discussname.setText(bean.getBest_reply().getName());
                Glide.with(holder.itemView.getContext()).load(bean.getBest_reply().getAvatar()).into(holder.disscusshead);
            }else {
                holder.relativeLayout.setVisibility(View.GONE);
            }
        }else {
            holder.relativeLayout.setVisibility(View.GONE);
        }


        // Runs only when isLoginAndGoLogin returns true. It sends the follow or unfollow and,
        // once the server call succeeds, flips the follow state and count on the bean itself,
        // then redraws all rows.
        holder.linefollow.setOnClickListener(v->{
            if (SPManager.isLoginAndGoLogin(holder.itemView.getContext())){
                MwmdSubscribe.Follow(bean.getId(), new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // For example, state 0 with 4 follows becomes state 1 with 5, and state 1
                        // with 5 goes back to state 0 with 4. The same Follow call is sent in both
                        // directions, and a failed call changes nothing.
                        if (bean.getFollow_state()==0){
                            bean.setFollow_state(1);
                            bean.setFollow_num(bean.getFollow_num()+1);
                        }else {
                            bean.setFollow_state(0);
                            bean.setFollow_num(bean.getFollow_num()-1);
                        }
                        notifyDataSetChanged();
                    }
                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                    }
                });

            }
        });
        holder.linehug.setOnClickListener(v->{
            if (SPManager.isLoginAndGoLogin(holder.itemView.getContext())){
                // A hug can only be added: state 0 sends the request, and any other state shows a
                // toast without sending anything.
                if (bean.getHug_state()==0){
                    MwmdSubscribe.Hug(bean.getId(), new OnSuccessAndFaultListener<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse result) {
                            // State and count change only after the server reports success; the
                            // event carries 1, and redrawing all rows refreshes the capped hug
                            // text.
                            bean.setHug_state(1);
                            bean.setHug_num(bean.getHug_num()+1);
                            EventBus.getDefault().post(new HugEvent(1));
                            notifyDataSetChanged();
                        }
                        @Override
                        public void onFault(int errorCode, String errorMsg) {

                        }
                    });

                }else {
                    ToastUtil.showToast(holder.itemView.getContext(),"隔着屏幕都可以感受到你的温暖,只可以抱1次啦");
                }
            }
        });
        // Passes the post id, the position at bind time and an empty source string as extras to
        // the detail screen.
        holder.itemView.setOnClickListener(v1 -> {

            Intent intent = new Intent(holder.itemView.getContext(), InvitationDetailsActivity.class);
            intent.putExtra("postId", bean.getId());
            intent.putExtra("position", position);
            intent.putExtra("source", "");
            holder.itemView.getContext().startActivity(intent);
        });
    }

    /**
     * addData can grow the list past three, but rows after the third are never bound; for example,
     * five loaded posts still show three rows.
     */
    @Override
    public int getItemCount() {
        // 最多显示3条
        return Math.min(marklist.size(), 3);
    }

    class VipMwHolder extends RecyclerView.ViewHolder {
        CircleImageView head;
        TextView name;
        TextView content;
        TextView dispopnum;
        TextView discusstime;
        TextView hungnum;
        TextView follownum;
        ImageView followimg;
        LinearLayout linehug;
        LinearLayout linefollow;
        TextView discuss_tv_huifunum;
        TextView discuss;
        TextView discussname;
        CircleImageView disscusshead;
        RelativeLayout relativeLayout;

        public VipMwHolder(@NonNull View itemView) {
            super(itemView);

            head = itemView.findViewById(R.id.discuss_item_head);
            discuss_tv_huifunum = itemView.findViewById(R.id.discuss_tv_huifunum);
            name = itemView.findViewById(R.id.discuss_item_name);
            content = itemView.findViewById(R.id.discuss_item_content);
            discuss = itemView.findViewById(R.id.discuss_item_discuss);
            dispopnum = itemView.findViewById(R.id.discuss_item_num);
            discusstime = itemView.findViewById(R.id.discuss_item_time);
            hungnum = itemView.findViewById(R.id.discuss_hung_num);
            followimg = itemView.findViewById(R.id.discuss_img_follow);
            linehug = itemView.findViewById(R.id.line_hug);
            linefollow = itemView.findViewById(R.id.line_follow);
            discussname = itemView.findViewById(R.id.discuss_name);
            disscusshead = itemView.findViewById(R.id.discuss_head);
            relativeLayout = itemView.findViewById(R.id.discuss_relate);
            follownum = itemView.findViewById(R.id.discuss_tv_follownum);
            // The time view is made visible once per holder, and nothing in onBindViewHolder hides
            // it.
            discusstime.setVisibility(View.VISIBLE);
        }
    }
}
