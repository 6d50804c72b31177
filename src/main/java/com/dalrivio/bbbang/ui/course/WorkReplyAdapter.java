/*
 * Lists the replies under one homework submission, one text row each. A row shows the replier's
 * name, or a fallback when it is missing, followed by a colon and the reply, with the name and
 * colon colored pink0. Tapping a row passes that reply's id and stored name to the ContentClick
 * callback given to setContentclick. The list passed to the constructor is kept as the same
 * reference, and getItemCount reads its size directly.
 */
package com.dalrivio.bbbang.ui.course;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseWorkBean;

import java.util.List;

public class WorkReplyAdapter extends RecyclerView.Adapter<WorkReplyAdapter.WorkReplyHolder> {

    private List<CourseWorkBean.DataBean.ListBean.childListBean> childlist;
    private Context context;
    ContentClick contentclick;

    public WorkReplyAdapter(List<CourseWorkBean.DataBean.ListBean.childListBean> childlist) {
        this.childlist = childlist;
    }

    @Override
    public WorkReplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invitation_reply_item, parent, false);

        return new WorkReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkReplyHolder holder, int position) {

        String content = childlist.get(position).getContent();
        // The fallback name is used when the stored name is null or empty.
        String name = "匿名用户";
        if (childlist.get(position).getName() != null && !TextUtils.isEmpty(childlist.get(position).getName())) {
            name = childlist.get(position).getName();
        }
        String nameContent = name +":"+ content ;
        SpannableString spannableString = new SpannableString(nameContent);
        // The span runs from 0 to name.length()+1, so it covers the name and its colon. For
        // example, with "Ann:hi" the colored part is characters 0 to 3, "Ann:".
        spannableString.setSpan(new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.pink0)), 0,name.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.content.setText(spannableString);
        // The stored name is passed as is, so it may be null or empty even though the row shows
        // the fallback name.
        holder.itemView.setOnClickListener(view -> contentclick.click(childlist.get(position).getId(),childlist.get(position).getName()));

    }

    @Override
    public int getItemCount() {
        return childlist.size();
    }

    class WorkReplyHolder extends RecyclerView.ViewHolder{
        TextView content ;

        public WorkReplyHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.invitation_reply_item_content);
        }
    }

    public void setContentclick(ContentClick contentclick) {
        this.contentclick = contentclick;
    }

    public interface ContentClick{
        void click(int id,String name);
    }

}
