/*
 * Lists the members of a consultation, each row showing a role label, the user name and an avatar
 * loaded through Glider. setList swaps in the data and refreshes the whole list. On bind, each row
 * gets a click listener that first records a click analytics event on page zx_mem_list and then
 * opens MyMemberItemActivity for that member.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyMemberItemActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类介绍：成员列表，点击进入成员详情页面
 */
public class MyConsulMemberAdapter extends RecyclerView.Adapter<MyConsulMemberAdapter.MyConsultHolder> {
    //数据源
    List<MyConsultMemberlBean.DataBean> data = new ArrayList<>();
    //上下文
    Context context;

    public MyConsulMemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * 数据填充
     *
     * @param data
     */
    public void setList(List<MyConsultMemberlBean.DataBean> data) {
        // Keeps the caller's list itself rather than a copy, so changes the caller makes to it
        // appear only after setList or another notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyConsultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_item_member, parent, false);
        return new MyConsultHolder(view);
    }

    /**
     * Binds one member row: maps the role code to a title, sets the name and avatar, and installs
     * the click listener.
     */
    @Override
    public void onBindViewHolder(MyConsultHolder holder, int position) {
        //data
        MyConsultMemberlBean.DataBean dataBean = data.get(position);
        //title
        int role = dataBean.getRole();
        //1 来访 2 私人教练 3 陪护师 4 助教
        if (role == 1) {
            holder.my_item_title.setText("来访");
        } else if (role == 2) {
            holder.my_item_title.setText("私人教练");
        } else if (role == 3) {
            holder.my_item_title.setText("陪护师");
        } else if (role == 4) {
            holder.my_item_title.setText("助教");
        } else if (role == 5) {
            // Role 5 clears the title. A code other than 1 to 5 sets no text, so the row keeps
            // whatever its recycled view last showed.
            holder.my_item_title.setText("");
        }//5没有标题

        //name
        holder.item_name.setText(dataBean.getUserName());
        //img
        Glider.loadCrop(context, holder.item_img, dataBean.getAvatar());
        //点击事件
        holder.item_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values come from the dataBean captured at bind time, so each listener opens the
                // member of its own row. consultName is always passed empty.
                int userId = dataBean.getUserId();
                String userName = dataBean.getUserName();
                String avatar = dataBean.getAvatar();
                String consultName = "";

                // Analytics is sent before navigation. The member id and SPManager.getRoomid() go
                // as strings, so user 42 is sent as "42".
                submit("zx_mem_list_member", dataBean.getUserId() + "", SPManager.getRoomid() + "");

                MyMemberItemActivity.launch(context, consultName, userId + "", userName,avatar);
            }
        });
    }
    /**
     * Sends a click event on page zx_mem_list with the given element, the member id as member_id
     * and the room id as consult_id.
     */
    private void submit(String element, String eventValue, String eventParam) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page("zx_mem_list")
                .addParameter("member_id",eventValue)
                .addParameter("consult_id",eventParam)
                .create());
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyConsultHolder extends RecyclerView.ViewHolder {
        //标题
        TextView my_item_title;
        //姓名
        TextView item_name;
        //头像
        RoundAngleImageView item_img;
        //整项
        LinearLayout item_member;

        public MyConsultHolder(View view) {
            super(view);
            my_item_title = view.findViewById(R.id.my_item_title);
            item_name = view.findViewById(R.id.item_name);
            item_img = view.findViewById(R.id.item_img);
            item_member = view.findViewById(R.id.item_member);
        }
    }


}
