/*
 * Lists auto-reply texts with a check image for each reply whose selected flag is 1, and lets the
 * user edit, pick or delete a reply. Editing opens MyConsultAssistantEditActivity directly.
 * Picking and deleting go to the autoReplyListen callback with the reply's ids, text and a room
 * id. For common replies (isCommon 1) the room id comes from SPManager.getRoomid(); for other
 * replies it comes from the reply itself. setSelect writes the selected flags into the shared
 * beans. Binding also asks the listener to pick the first reply when none is selected.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultAssistantEditActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyListBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

public class MyConsultAssisSetAdapter extends RecyclerView.Adapter<MyConsultAssisSetAdapter.MyConsultAssisHolder> {
    /**
     * Null until setList, while getItemCount reports 0. The reference is kept rather than copied,
     * so setSelect changes the caller's beans.
     */
    private List<MyConsultAssisReplyListBean.DataBean>  list;

    private Context context;
    private int selectPosition=0;
    public MyConsultAssisSetAdapter(Context context) {
        this.context=context;
    }

    public void setList(List<MyConsultAssisReplyListBean.DataBean>  list){
       this.list=list;
       notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyConsultAssisHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_consult_assistantset_item, parent, false);
        return new MyConsultAssisHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyConsultAssisHolder holder, final int position) {
        holder.assisitemContent.setText(list.get(position).getText());

        // Common replies hide the assisLine view; all other replies show it.
        if (list.get(position).getIsCommon() == 1) {
            holder.assisLine.setVisibility(View.GONE);

        } else {
            holder.assisLine.setVisibility(View.VISIBLE);

        }
        holder.assisitemChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen gets an empty first argument, followed by the reply's text, id,
                // selected flag, user id and room id.
                MyConsultAssistantEditActivity.lunch(holder.itemView.getContext(),
                        "", list.get(position).getText(),list.get(position).getId(),list.get(position).getSelected(),list.get(position).getUserId(),list.get(position).getRoomId());

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoReplyListen != null) {
                    // Both branches send selected 1 and differ only in where the room id comes
                    // from: the stored room id for common replies, the reply's own room id
                    // otherwise.
                    if (list.get(position).getIsCommon() == 1) {

                        autoReplyListen.editeautoReply(position,list.get(position).getId(),list.get(position).getUserId(),1, list.get(position).getText(), SPManager.getRoomid());
                    } else {
                        autoReplyListen.editeautoReply(position,list.get(position).getId(),list.get(position).getUserId(),1, list.get(position).getText(), list.get(position).getRoomId());
                    }
                }
            }
        });
        holder.assisitemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoReplyListen!=null) {
                    autoReplyListen.deleteautoReply(list.get(position).getId());
                }
            }
        });
        // The check image follows the bean's flag, so it changes only after the flags change and
        // the rows are refreshed, as setSelect does.
        if ( list.get(position).getSelected() == 1) {

            holder.assisitemCheck.setImageResource(R.mipmap.agree_check);
        } else {
            holder.assisitemCheck.setImageResource(R.mipmap.agree_uncheck);
        }
        // when no reply is selected, select the first one
        if (list!=null){
            if (list.size()>0){
                // The scan covers the whole list, not just this row, so every row bound in the
                // same list state reaches the same result.
                boolean isBoolean=false;
                for (int i = 0; i <list.size() ; i++) {
                    if ( list.get(i).getSelected()==1){
                        isBoolean=true;
                    }
                }
                if (!isBoolean){
                    if (autoReplyListen!=null){
                        // Targets index 0 and chooses the room id by the same isCommon rule as a
                        // row tap.
                        autoReplyListen.editeautoReply(0,list.get(0).getId(),list.get(0).getUserId(),1, list.get(0).getText(), list.get(0).getIsCommon() == 1 ? SPManager.getRoomid() : list.get(0).getRoomId());
                    }
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Sets the flag to 1 on the bean at selectPosition and to 0 on all others. With three replies
     * and selectPosition 1, the flags become 0,1,0. An index outside the list leaves every flag at
     * 0. A null or empty list skips the loop but still refreshes.
     */
    public void setSelect(int selectPosition) {
        if (list!=null){
            if (list.size()>0){
                for (int i = 0; i <list.size() ; i++) {
                    if (i == selectPosition) {
                        (list.get(i)).setSelected(1);
                    } else {
                        (list.get(i)).setSelected(0);

                    }
                }

            }
        }

        notifyDataSetChanged();
    }

    /**
     * Optional; each call site checks it for null, so taps and the first-reply pick do nothing
     * while it is unset.
     */
    autoReplyListen autoReplyListen;

    public void setAutoReplyListen(MyConsultAssisSetAdapter.autoReplyListen autoReplyListen) {
        this.autoReplyListen = autoReplyListen;
    }

    public interface autoReplyListen {
        /**
         * Receives the row position, reply id, user id, the selected value (always 1 from this
         * adapter), the text and the resolved room id.
         */
        void editeautoReply(int position,int id, int userId, int selected, String text, int roomId);
        void deleteautoReply(int id);
    }



    class MyConsultAssisHolder extends RecyclerView.ViewHolder {
        ImageView assisitemCheck;
        TextView assisitemContent;
        TextView assisitemChange;
        TextView assisitemDelete;
        ImageView assisitemDeleteIcon;
        LinearLayout assisLine;
        public MyConsultAssisHolder(View itemView) {
            super(itemView);
            assisitemCheck = itemView.findViewById(R.id.assistant_check);
            assisitemContent = itemView.findViewById(R.id.assistant_content);
            assisitemChange = itemView.findViewById(R.id.assistant_change);
            assisitemDelete = itemView.findViewById(R.id.assistant_delete);
            assisitemDeleteIcon = itemView.findViewById(R.id.assistant_delete_icon);
            assisLine = itemView.findViewById(R.id.assistant_line);
        }
    }


}
