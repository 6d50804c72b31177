/*
 * Lists course comments, each showing an avatar, nickname, member number, formatted time, praise
 * count, content and an optional image grid. Tapping praise flips the bean's has_praise flag at
 * once, redraws the list and sends the new state through CourseDetailSubscribe.praise. If the
 * request fails, the flag of the comment with the same id is flipped back and the list is redrawn.
 * A successful reply changes nothing further, and the count text stays as received.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CommentPraiseBean;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.adapter.SubGridAdapter;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评价
 */
public class PsycholCourseEvaluateAdapter extends RecyclerView.Adapter<PsycholCourseEvaluateAdapter.PsycholCourseEvaluateHolder> {
    /**
     * Starts empty, so the count is 0 before any data arrives. setCommentData replaces this
     * reference with the caller's list.
     */
    List<CourseCommentBean.DataBean.ListBean> commentData = new ArrayList<>();

    public void setCommentData(List<CourseCommentBean.DataBean.ListBean> commentData) {
        this.commentData = commentData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsycholCourseEvaluateHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_course_evaluate_item, parent, false);
        return new PsycholCourseEvaluateHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsycholCourseEvaluateHolder holder, int position) {
        CourseCommentBean.DataBean.ListBean bean = commentData.get(position);
        Glide.with(holder.itemView.getContext()).load(bean.getAvatar()).into(holder.avatar);
        holder.nikeName.setText(bean.getNickname());
        holder.idNum.setText("会员编号：" + bean.getId_number());
        holder.time.setText(TimeUtils.times(bean.getTime()));
        // Concatenating with an empty string turns the int into text. Passing the int straight to
        // setText would make Android treat it as a string resource id.
        holder.prise.setText("" + bean.getPraise_num());
        holder.content.setText(bean.getContent());
        // Only the value 1 shows the praised icon. Any other value shows the plain icon.
        if (bean.getHas_praise() == 1) {
            holder.prise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.coursecomment_praised), null, null, null);
        } else {
            holder.prise.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.getContext(), R.mipmap.coursecomment_praise), null, null, null);
        }

        // Images show in a three-column grid. The grid's adapter is cleared when the comment has
        // no images.
        if (bean.getImgs() != null && bean.getImgs().size() > 0) {
            SubGridAdapter subGridAdapter = new SubGridAdapter(bean.getImgs());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 3);
            holder.imgRecyc.setLayoutManager(gridLayoutManager);
            holder.imgRecyc.setAdapter(subGridAdapter);
        } else {
            holder.imgRecyc.setAdapter(null);
        }



        holder.prise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes 0 to 1 and any other value to 0. The model is updated before the
                // request, so the icon changes without waiting for the server.
                bean.setHas_praise(bean.getHas_praise() == 0 ? 1 : 0);
                setPrise(bean.getHas_praise(), bean.getId());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return commentData.size();
    }

    /**
     * 点赞
     */
    private void setPrise(int type, int id) {
        // type carries the flag's new value. The failure handler uses it to restore the opposite
        // value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("id", id);
        CourseDetailSubscribe.praise(params, new OnSuccessAndFaultListener<CommentPraiseBean>() {
            @Override
            public void onSuccess(CommentPraiseBean result) {

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // Finds the comment by id rather than by position, because rows can be rebound
                // before the reply arrives. Example: a failed request sent with type 1 sets
                // has_praise back to 0.
                for (CourseCommentBean.DataBean.ListBean item : commentData) {
                    if (item.getId() == id) {
                        item.setHas_praise(type == 1 ? 0 : 1);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    class PsycholCourseEvaluateHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView nikeName, idNum, time, prise, content;
        RecyclerView imgRecyc;

        public PsycholCourseEvaluateHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.riv_course_comment_head);
            content = itemView.findViewById(R.id.tv_course_comment_content);
            nikeName = itemView.findViewById(R.id.tv_course_comment_nickname);
            idNum = itemView.findViewById(R.id.tv_course_comment_membernum);
            time = itemView.findViewById(R.id.tv_course_comment_time);
            prise = itemView.findViewById(R.id.tv_course_comment_praise);
            imgRecyc = itemView.findViewById(R.id.tv_course_comment_recyc);
        }
    }


}
