/*
 * Shows a list of personality summaries, one row per entry, each with a member name, a note text
 * and a summary date. Tapping a row opens MyConsultPersonalityActivity for that entry's id.
 * setList swaps in the data and refreshes every row. On each bind, the group member JSON stored by
 * SPManager is parsed with Gson into groupMenberInfoBean, and getMemberInfoById searches it to
 * turn the entry's user id into a display name.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPersonalityActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultPerdonlistBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyConsultPersontlistAdapter extends RecyclerView.Adapter<MyConsultPersontlistAdapter.MyConsultHolder> {
    /**
     * Starts empty so getItemCount works before setList runs; setList replaces this reference with
     * the caller's list rather than filling it.
     */
    List<MyConsultPerdonlistBean.DataBean.OtherBean> list = new ArrayList<>();
    Context context;
    /**
     * Rebuilt from SPManager on every bind, so each row sees the latest stored value; if parsing
     * yields null, every name comes out empty.
     */
    private MyConsultImGroupMenberInfoBean groupMenberInfoBean;

    public MyConsultPersontlistAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyConsultPerdonlistBean.DataBean.OtherBean> myConsultPersontlistBean) {
        this.list = myConsultPersontlistBean;
        notifyDataSetChanged();
    }

    @Override
    public MyConsultPersontlistAdapter.MyConsultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_item_summary, parent, false);
        return new MyConsultPersontlistAdapter.MyConsultHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsultPersontlistAdapter.MyConsultHolder holder, final int position) {
        String groupMemberInfo = SPManager.getGroupMemberInfo();
        groupMenberInfoBean = new Gson().fromJson(groupMemberInfo, MyConsultImGroupMenberInfoBean.class);
        // The id is made a String with + "" because getMemberInfoById compares string forms; type
        // 1 asks for the nickname, and an unknown member leaves only the suffix.
        holder.name.setText(getMemberInfoById(list.get(position).getUserId() + "", 1) + "的人格侧写");
        holder.desc.setText(list.get(position).getPointsToNoteWhenForecasting());
        // Keeps the first 10 characters, e.g. the date part of a "yyyy-MM-dd HH:mm:ss" value; a
        // shorter string throws StringIndexOutOfBoundsException.
        holder.date.setText("总结时间：" + list.get(position).getDate().substring(0, 10));
        // The click uses the position captured at bind time and passes an empty string, the
        // entry's id and 1 to the launcher.
        holder.itemView.setOnClickListener(view ->
                MyConsultPersonalityActivity.
                        launch(holder.itemView.getContext(), "",
                                list.get(position).getId(), 1));
    }

    //按用户ID查找群成员信息：1 昵称，2 头像，3 角色
    private String getMemberInfoById(String userId, int type) {
        ILog.d("getMemberInfoById--" + userId);
        // Linear search comparing ids as strings, so a numeric id from the bean matches its text
        // form, and the first match wins. Returns an empty string when the data is null or empty,
        // no member matches, or type is not 1, 2 or 3; the role is turned into text with + "".
        if (groupMenberInfoBean != null && groupMenberInfoBean.getData() != null &&
                groupMenberInfoBean.getData().size() > 0) {
            for (int i = 0; i < groupMenberInfoBean.getData().size(); i++) {
                ILog.d("getMemberInfoById--" + userId + "---" +
                        groupMenberInfoBean.getData().get(i).getUserId());
                if (userId.equals(String.valueOf(groupMenberInfoBean.getData().get(i).getUserId()))) {
                    if (type == 1) {
                        ILog.d("getMemberInfoById--" + userId + "---" + groupMenberInfoBean.getData().get(i).getUserName());
                        return groupMenberInfoBean.getData().get(i).getUserName();
                    } else if (type == 2) {
                        return groupMenberInfoBean.getData().get(i).getAvatar();
                    } else if (type == 3) {
                        return groupMenberInfoBean.getData().get(i).getRole() + "";
                    }
                }
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // Both branches give list.size(), so this is just the list length, and list must be
        // non-null.
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * Caches the three text views of my_item_summary, so binding does no repeated lookups.
     */
    public class MyConsultHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView desc;
        TextView date;

        public MyConsultHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.my_consult_name);
            desc = itemView.findViewById(R.id.my_conslor_desc);
            date = itemView.findViewById(R.id.my_conslor_date);
        }
    }
}
