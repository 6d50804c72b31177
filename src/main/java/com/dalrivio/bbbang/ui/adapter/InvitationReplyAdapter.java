/*
 * Lists the replies under a post as single text rows, each starting with the author's name and,
 * when the reply targets someone, "回复" plus that person's name, followed by the content; the name
 * parts are coloured with spans. A tap on a row passes the reply's id and author name to the
 * ContentClick set through setContentclick, and a long press passes the user id, reply id, the
 * TextView and its current height to the long-click listener. Both listeners need to be set
 * through their setters before the user touches a row.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.mwmd.InvitationDetailsBean;
import com.dalrivio.bbbang.utils.ILog;

import java.util.List;

public class InvitationReplyAdapter extends RecyclerView.Adapter<InvitationReplyAdapter.InvitationReplyHolder> {
    private Context context;
    private List<InvitationDetailsBean.DataBean.ContentBean.ChildBean> childlist;

    ContentClick contentclick;
    setContentLongcick setContentLongcick;
    /**
     * Last measured height of a content view, written after layout by the runnable posted in
     * onBindViewHolder.
     */
    int height;
    public InvitationReplyAdapter(List<InvitationDetailsBean.DataBean.ContentBean.ChildBean> childlist, Context context) {
        this.childlist = childlist;
        this.context = context;
    }

    @Override
    public InvitationReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invitation_reply_item, parent, false);
        return new InvitationReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(InvitationReplyHolder holder, int position) {
        String mString=childlist.get(position).getContent();
        String nameString=childlist.get(position).getName();
        String replyTo=childlist.get(position).getReplyTo();

        SpannableString ss;
        // Reply-to case. Example: name "Ann", replyTo "Bo", content "hi" gives "Ann 回复 Bo:hi"; "
        // 回复 " is four characters, so the grey span covers 0 to 3 ("Ann") and the pink span runs
        // from 3+4=7 to 3+2+5=10, covering "Bo:".
        if (childlist.get(position).getReplyTo() != null && !TextUtils.isEmpty(childlist.get(position).getReplyTo())) {
            mString=nameString + " 回复 " + replyTo + ":" + mString;
            //设置第一端颜色
            ss =new SpannableString(mString);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.grey0)),0,nameString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置第二段颜色
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pink0)),nameString.length()+4,nameString.length()+replyTo.length()+5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            // Plain reply: "Ann:hi", with the pink span from 0 to name length plus one so it takes
            // in the colon.
            mString=nameString+":"+mString;
            ss = new SpannableString(mString);
            ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pink0)), 0, nameString.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        holder.content.setText(ss);

        // The lambda captures the bind-time position and reads childlist again only when the row
        // is tapped.
        holder.itemView.setOnClickListener(v ->
                contentclick.click(childlist.get(position).getId(),childlist.get(position).getName())

        );
         // getHeight is 0 until the view has been laid out, so the read is posted to run after the
         // next layout pass.
         holder.content.post(new Runnable() {
             @Override
             public void run() {

                 height = holder.content.getHeight();
                 ILog.d("height"+height);

             }
         });
        holder.itemView.setOnLongClickListener(view -> {
            setContentLongcick.onContentLongClick(childlist.get(position).getUserId(),childlist.get(position).getId(),holder.content,holder.content.getHeight());

            // Returning true consumes the long press so the tap listener does not also fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // childlist has to be non-null here; its size is read directly.
        return childlist.size();
    }

    class InvitationReplyHolder extends RecyclerView.ViewHolder {
        TextView content;

        public InvitationReplyHolder(View view) {
            super(view);
            content = view.findViewById(R.id.invitation_reply_item_content);
        }
    }

    public void setContentclick(ContentClick contentclick) {
        this.contentclick = contentclick;
    }
    public void setSetContentLongcick(setContentLongcick setContentLongcick) {
        this.setContentLongcick = setContentLongcick;
    }


    public interface ContentClick {
        void click(int position,String name);
    }
    public interface setContentLongcick {
        void onContentLongClick(int user_id,int pid,TextView textView,int height);
    }

}
