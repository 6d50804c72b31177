/*
 * Lists the members of a consultation room with avatar, name and an online marker, and opens a
 * role-specific screen when a member is tapped. setList stores the room id and the viewer's role
 * alongside the members, and both are later passed to the launched screens. The online marker
 * depends on the member's online flag. For role 2 it also depends on whether the current timestamp
 * falls inside the effective window kept in SPManager.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConslorActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleHealingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleVisitingActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyConsultDetailAdapter extends RecyclerView.Adapter<MyConsultDetailAdapter.MyConsultDetailHolder> {
    List<MyConsultMemberlBean.DataBean> data=new ArrayList<>();
    private int roomId;
    private int roal;
    private int userId;
    private int counselorId;

    /**
     * Keeps the caller's list; getItemCount reports zero rows if that list is null.
     */
    public void setList(List<MyConsultMemberlBean.DataBean> list,int room,int role){
        this.roomId = room;
        this.data=list;
        this.roal=role;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyConsultDetailAdapter.MyConsultDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_consult_detail_item,parent,false);
        return new MyConsultDetailAdapter.MyConsultDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyConsultDetailAdapter.MyConsultDetailHolder holder, int position) {
        MyConsultMemberlBean.DataBean bean = data.get(position);
        Log.e("TAG", "onBindViewHolder: "+bean.getAvatar());
        // Glide loads the avatar into this row's circular image view asynchronously.
        Glide.with(holder.itemView.getContext()).load(bean.getAvatar()).into(holder.headimg);
        holder.consultname.setText(bean.getUserName());

        // An online member shows the marker unless they have role 2 and the current timestamp lies
        // outside the inclusive start-to-end window. For example, with a window of 1000 to 2000, a
        // reading of 2000 shows the marker and 2001 hides it. Offline members never show it.
        if(bean.isOnlineStatus()){
            if(data.get(position).getRole()==2){
                if(TimeUtils.getcurrenttimestamp()>=SPManager.getEffectiveStartTime()&&TimeUtils.getcurrenttimestamp()<=SPManager.getEffectiveeEndTime()){
                    holder.online.setVisibility(View.VISIBLE);
                }else{
                    holder.online.setVisibility(View.GONE);
                }
            }else{
                holder.online.setVisibility(View.VISIBLE);
            }
        }else {
            holder.online.setVisibility(View.GONE);
        }
        //点击事件
        holder.itemView.setOnClickListener(v ->{
            switch (bean.getRole()){
                case 1:
                    //游客
                    MyConsultPeopleVisitingActivity.launch(holder.itemView.getContext(),((MyConsultDetailActivity)holder.itemView.getContext()).getPage()
                            , roomId, data.get(position).getUserId(), data.get(position).getAvatar(), data.get(position).getRole()
                            , data.get(position).getUserName());
                    break;
                case 2:
                    //咨询师
                    MyConsultConslorActivity.lunch(holder.itemView.getContext(),((MyConsultDetailActivity)holder.itemView.getContext()).getPage()
                            ,data.get(position).getUserId());
                    break;
                case 3:
                    //老师
                    MyConsultPeopleActivity.launch(holder.itemView.getContext(),((MyConsultDetailActivity)holder.itemView.getContext()).getPage()
                            , data.get(position), roomId,roal);
                    break;
                // Role 4 has no break and falls through, so roles 4 and 5 both open the same
                // screen with just the user id.
                case 4:
                    //患者
                case 5:
                    //预约用户
                    MyConsultPeopleHealingActivity.launch(holder.itemView.getContext(),((MyConsultDetailActivity)holder.itemView.getContext()).getPage(),
                            data.get(position).getUserId());
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class MyConsultDetailHolder extends RecyclerView.ViewHolder {
        CircleImageView headimg;
        TextView consultname;
        ImageView online;
        public  MyConsultDetailHolder(View view){
            super(view);
            headimg = (CircleImageView) view.findViewById(R.id.iv_item_consult_cover);
            consultname = (TextView) view.findViewById(R.id.iv_item_consult_name);
            online = (ImageView) view.findViewById(R.id.iv_item_consult_online);
        }

    }
}
