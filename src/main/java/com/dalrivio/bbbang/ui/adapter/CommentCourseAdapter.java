/*
 * Shows a course's comments in a RecyclerView: a header row that opens the comment editor, then
 * one row per top-level comment, or a single empty-state row when there are none. setData supplies
 * the comment list, the course and package ids used for analytics and launches, and the callback
 * that passes praise, reply and delete actions to the caller. Each comment row shows the avatar,
 * badges, text, time, praise count, and images as either one picture or a three-column grid. Below
 * that is a list of replies built by SubListAdapter, whose lines are formatted as colored HTML by
 * setTextColor. Praise taps change the comment bean in place and redraw the row, while
 * changeCommentItem refills one comment's replies and refreshes the list.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.ui.comment.CommentActivity;
import com.dalrivio.bbbang.ui.comment.PicturesShowActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.GridDividerItemDecoration;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.SubListView;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CommentCourseAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int HEAD = 0;
    private static final int EMPTY = 1;
    private static final int COMMENT = 2;

    private Context context;
    private CourseCommentCallBack callBack;
    /**
     * Top-level comments, stored by reference from setData. Adapter position p shows element p -
     * 1, because position 0 is always the header.
     */
    private List<CourseCommentBean.DataBean.ListBean> listBean;
    /**
     * Course id and package id, sent as analytics parameters and passed on when the comment editor
     * is launched.
     */
    private int id;
    private int packageId;

    public CommentCourseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the values and does not call notifyDataSetChanged, so rows already on screen
     * change only after a later refresh.
     */
    public void setData(List<CourseCommentBean.DataBean.ListBean> listBean, int id, int packageId, CourseCommentCallBack callBack) {
        this.listBean = listBean;
        this.id = id;
        this.packageId = packageId;
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (i) {
            case HEAD:
                view = View.inflate(context, R.layout.item_coursecomment_head, null);
                holder = new HeadCommentHolder(view);
                break;
            case EMPTY:
                view = View.inflate(context, R.layout.footer_empty, null);
                holder = new FootCommentHolder(view);
                break;
            case COMMENT:
                view = View.inflate(context, R.layout.item_coursecomment, null);
                holder = new CourseCommentHolder(view);
                break;
            // Any unexpected type code falls back to an ordinary comment row.
            default:
                view = View.inflate(context, R.layout.item_coursecomment, null);
                holder = new CourseCommentHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: with 3 comments, position 0 is HEAD and positions 1 to 3 are COMMENT. With a
        // null or empty list, position 1 is EMPTY.
        if (position == 0) {
            return HEAD;
        } else if (listBean != null && listBean.size() != 0) {
            return COMMENT;
        } else {
            return EMPTY;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only comment rows need binding: the header sets its click in its constructor and the
        // empty row has nothing to fill. Each lookup uses i - 1 to skip the header.
        if (viewHolder instanceof CourseCommentHolder) {
            CourseCommentHolder holder = (CourseCommentHolder) viewHolder;
            //设置昵称和内容
            holder.tvNickname.setText(listBean.get(i - 1).getNickname());
            holder.setContent(listBean.get(i - 1).getContent());
            //设置时间显示问题
            holder.setTime(listBean.get(i - 1).getTime());
            //点赞
            holder.setPraise(listBean.get(i - 1));
            //置顶标签的显示
            holder.isUpTop(listBean.get(i - 1).getIstop());
            //会员编号
            holder.setIdMember(listBean.get(i - 1).getId_number());
            //设置头像
            holder.setRivHead(listBean.get(i - 1).getAvatar());
            //设置是否vip
            holder.setIsVip(listBean.get(i - 1).getIs_member());
            //设置评论的图片
            holder.setImgs(listBean.get(i - 1).getImgs());
            //子评论的显示
            holder.setSubComment(listBean.get(i - 1).getId(), listBean.get(i - 1).getChild());
            //删除按钮的显示
            holder.setDeleteButton(listBean.get(i - 1));
            //评论的点击
            holder.setCommentClickListner(listBean.get(i - 1));
        }
    }

    /**
     * Finds the first comment with a matching id and refills its reply list in place, then redraws
     * everything. A comment whose reply list is null is left as it is, and when nothing matches
     * nothing happens. It calls size() on listBean, so setData must have supplied a non-null list
     * first.
     */
    public void changeCommentItem(int commentId, List<CourseCommentBean.DataBean.ListBean.ChildBean> listChild) {
        for (int i = 0; i < listBean.size(); i++) {
            if (listBean.get(i).getId() == commentId) {
                if (listBean.get(i).getChild() != null) {
                    listBean.get(i).getChild().clear();
                    listBean.get(i).getChild().addAll(listChild);
                    notifyDataSetChanged();
                }
                // Ids are treated as unique, so the search stops at the first match whether or not
                // it was updated.
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header plus either the single empty row (2 in total) or one row per comment, so 3
        // comments give 4.
        return listBean == null || listBean.size() == 0 ? 2 : listBean.size() + 1;
    }


    /**
     * Row for one top-level comment, with fields bound in the constructor. Most setters set both
     * the visible and the hidden state, so a recycled holder does not keep the previous comment's
     * visibility.
     */
    class CourseCommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_course_comment_line)
        View viewLine;
        @BindView(R.id.riv_course_comment_head)
        CircleImageView rivHead;
        @BindView(R.id.iv_isvip)
        ImageView ivIsvip;
        @BindView(R.id.tv_course_comment_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_course_comment_membernum)
        TextView tvMembernum;
        @BindView(R.id.tv_course_comment_content)
        TextView tvContent;
        @BindView(R.id.subgrid_course_comment)
        RecyclerView subgrid;


        @BindView(R.id.tv_course_comment_delete)
        TextView tvDelte;
        @BindView(R.id.tv_course_comment_time)
        TextView tvTime;
        @BindView(R.id.tv_course_comment_comment)
        TextView tvComment;
        @BindView(R.id.tv_course_comment_praise)
        TextView tvPraise;
        @BindView(R.id.iv_course_comment_uptop)
        ImageView ivUptop;
        @BindView(R.id.iv_course_comment_onepicture)
        ImageView ivOnePicture;
        @BindView(R.id.sublist_course_comment)
        SubListView sublist;

        CourseCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The decoration is added once per holder in the constructor rather than on each bind,
            // so recycling a holder does not stack more decorations.
            subgrid.addItemDecoration(new GridDividerItemDecoration(16, Color.WHITE));
        }

        /**
         * Null or empty text hides the content view entirely, so the row closes up instead of
         * showing a blank line.
         */
        void setContent(String content) {
            if (TextUtils.isEmpty(content)) {
                //如果内容为空
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }
        }


        /**
         * Shows the count (blank when it is zero), the matching icon, and a click listener that
         * toggles the praise. Example: has_praise 1 and praise_num 5 give praisestate 1, so the
         * callback gets 0, praise_num becomes 4 and has_praise becomes 0. The recursive setPraise
         * call then redraws the row and replaces this listener with one that sees the new state.
         */
        void setPraise(CourseCommentBean.DataBean.ListBean listBean) {
            if (listBean.getPraise_num() == 0) {
                tvPraise.setText("");
            } else {
                tvPraise.setText(String.valueOf(listBean.getPraise_num()));
            }
            setPraiseButton(listBean.getHas_praise() == 1);
            tvPraise.setOnClickListener(v -> {
                // When not logged in, only a toast is shown and the bean is left unchanged.
                if (!SPManager.isLogin()) {
                    IToast.show("请先登录");
                } else {
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().element("course_praise").event("click")
                            .addParameter("courseid", id + "")
                            .addParameter("pkgid", packageId + "").create());
                    int praisestate = (listBean.getHas_praise() == 1 ? 1 : 0);
                    // XOR with 1 turns 0 into 1 and 1 into 0, giving the new state sent to the
                    // caller. The local count is changed straight away, without waiting for the
                    // caller's result.
                    callBack.praiseComment(listBean.getId(), (praisestate ^ 1));
                    if (praisestate != 0) {
                        listBean.setPraise_num(listBean.getPraise_num() - 1);
                    } else {
                        listBean.setPraise_num(listBean.getPraise_num() + 1);
                    }
                    listBean.setHas_praise(praisestate ^ 1);
                    setPraise(listBean);
                }
            });
        }

        void setPraiseButton(boolean ispraise) {
            Drawable drawable;
            if (ispraise) {
                drawable = context.getResources().getDrawable(R.mipmap.coursecomment_praised);
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.coursecomment_praise);
            }
            // The praise icon is drawn to the left of the count text, at its own size.
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        void isUpTop(int isupTop) {
            if (isupTop == 0) {
                ivUptop.setVisibility(View.GONE);
            } else {
                ivUptop.setVisibility(View.VISIBLE);
            }
        }

        void setTime(long time) {
            tvTime.setText(TimeUtils.times(time));
        }

        /**
         * A member number of 0 is shown as blank. Any other number is formatted into the
         * course_comment_member string.
         */
        void setIdMember(int idNumber) {
            if (idNumber == 0) {
                tvMembernum.setText("");
            } else {
                tvMembernum.setText(context.getString(R.string.course_comment_member, idNumber));
            }
        }

        void setRivHead(String avatar) {
            Glider.loadCrop(context, rivHead, avatar);
        }

        void setIsVip(int ismember) {
            if (ismember == 0) {
                ivIsvip.setVisibility(View.GONE);
            } else {
                ivIsvip.setVisibility(View.VISIBLE);
            }
        }


        void setDeleteButton(CourseCommentBean.DataBean.ListBean listBean) {
            // The delete view is visible only when the signed-in user's uid equals the comment
            // author's uid. The listener is set in both cases, but it can only be tapped while the
            // view is visible.
            if (SPManager.getUid() == listBean.getUidX()) {
                //如果是本人的消息
                tvDelte.setVisibility(View.VISIBLE);
            } else {
                tvDelte.setVisibility(View.GONE);
            }
            tvDelte.setOnClickListener(v -> {
                BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().element("course_comment_del").event("click")
                        .addParameter("courseid", id + "")
                        .addParameter("pkgid", packageId + "").create());
                callBack.deleteComment(listBean.getId());
            });
        }

        /**
         * Exactly one image goes to a single fit-centered ImageView that opens the picture viewer
         * at index 0. Any other count, including none or a null list, goes to the three-column
         * grid with a new SubGridAdapter.
         */
        void setImgs(List<String> images) {
            if (images != null && images.size() == 1) {
                //单张图片的特殊处理
                RequestOptions options = new RequestOptions().fitCenter()
                        .placeholder(R.drawable.empty_drawable);
                Glide.with(context).load(images.get(0)).apply(options)
                        .transition(GenericTransitionOptions.with(R.anim.glide_fadein)).into(ivOnePicture);
                ivOnePicture.setVisibility(View.VISIBLE);
                subgrid.setVisibility(View.GONE);
                ivOnePicture.setOnClickListener(v -> {
                    // The viewer takes an ArrayList, so the images list must be an ArrayList at
                    // runtime for this cast to succeed.
                    PicturesShowActivity.launch(context, (ArrayList<String>) images, 0);
                });
            } else {
                //处理四张的问题
                if (images != null && images.size() == 4) {
                    images.add(2, "");
                }
                SubGridAdapter subGridAdapter = new SubGridAdapter(images);
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                subgrid.setLayoutManager(manager);
                subgrid.setAdapter(subGridAdapter);
                ivOnePicture.setVisibility(View.GONE);
                subgrid.setVisibility(View.VISIBLE);
            }
        }

        /**
         * The divider line shows only when the comment has replies. A new SubListAdapter is set on
         * every bind, even with no replies, so a recycled row never keeps the previous comment's
         * replies.
         */
        void setSubComment(int commentId, List<CourseCommentBean.DataBean.ListBean.ChildBean> childBeans) {
            if (childBeans == null || childBeans.size() == 0) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            SubListAdapter subListAdapter = new SubListAdapter(childBeans, commentId);
            sublist.setAdapter(subListAdapter);
        }

        /**
         * 给评论添加点击
         */
        void setCommentClickListner(CourseCommentBean.DataBean.ListBean listBean) {
            // Asks the caller to open the reply box for this comment with reply id 0 and a null
            // name. Taps on replies in SubListAdapter instead pass that reply's id and nickname.
            tvComment.setOnClickListener(v -> {
                UmengHelper.event28(id);
                callBack.showCommentEditText(listBean.getId(), 0, null);
            });

        }
    }

    /**
     * Header row. Its single click handler records an analytics event and, if the user is logged
     * in, opens the comment editor for this course.
     */
    class HeadCommentHolder extends RecyclerView.ViewHolder {

        TextView tvMessage;

        HeadCommentHolder(@NonNull View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tv_course_comment_message);
            tvMessage.setOnClickListener(v -> {
                BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().element("course_comment").event("click")
                        .addParameter("courseid", id + "")
                        .addParameter("pkgid", packageId + "").create());
                if (SPManager.isLogin()) {
                    // The adapter's context must be a CourseActivity for this cast to work. It
                    // supplies the course name and page passed to CommentActivity.
                    CourseActivity activity = (CourseActivity) CommentCourseAdapter.this.context;
                    SpHelper.putBoolean("is_pause_video", false);
                    CommentActivity.launch(CommentCourseAdapter.this.context, id, packageId, activity != null ? activity.getName() : null, ((CourseActivity) CommentCourseAdapter.this.context).getPage());
                } else {
                    IToast.show("登录后可评论");
                }
            });
        }
    }

    class FootCommentHolder extends RecyclerView.ViewHolder {
        FootCommentHolder(View itemView) {
            super(itemView);
        }
    }

    public interface CourseCommentCallBack {
        // 点赞
        void praiseComment(int comment_id, int state);

        //回复评论
        void showCommentEditText(int comment_id, int reply_id, String name);

        //删除评论
        void deleteComment(int comment_id);
    }

    /**
     * Shows each reply of one comment as a single formatted line. commentId is the parent comment,
     * passed along when the user replies to a reply.
     */
    class SubListAdapter extends BaseAdapter {

        List<CourseCommentBean.DataBean.ListBean.ChildBean> childBeans;
        int commentId;

        public SubListAdapter(List<CourseCommentBean.DataBean.ListBean.ChildBean> childBeans, int commentId) {
            this.childBeans = childBeans;
            this.commentId = commentId;
        }

        @Override
        public int getCount() {
            // A null reply list counts as no rows.
            return childBeans == null ? 0 : childBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SubCommentViewHoler holer;
            // Reuses convertView when it is given. The TextView is cached in the view's tag, so
            // recycled rows skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_comment_subcomment, null);
                holer = new SubCommentViewHoler();
                holer.tv = (TextView) convertView.findViewById(R.id.tv_item_subcomment);
                convertView.setTag(holer);
            } else {
                holer = (SubCommentViewHoler) convertView.getTag();
            }
            setTextColor(holer.tv, childBeans.get(position).getNickname(), childBeans.get(position).getParent_nickname(), childBeans.get(position).getContent());
            // Tapping someone else's reply starts a reply to that person within this comment.
            // Tapping one's own reply, judged by uid, asks the caller to delete it.
            convertView.setOnClickListener(v -> {
                if (childBeans.get(position).getUid() != SPManager.getUid()) {
                    callBack.showCommentEditText(commentId, childBeans.get(position).getId(), childBeans.get(position).getNickname());
                } else {
                    callBack.deleteComment(childBeans.get(position).getId());
                }
            });
            return convertView;
        }

        class SubCommentViewHoler {
            TextView tv;
        }
    }

    // 用户输入的文本在拼进HTML前转义
    private static String escape(String s) {
        // Null input is returned unchanged.
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * Builds one reply line as HTML: the author's nickname in pink, then the text in grey. When
     * there is a parent nickname, the grey word " 回复 " and that nickname in pink come before the
     * text. Each user-supplied piece is HTML-escaped first, so characters such as < or & show as
     * text instead of being read as markup.
     */
    private void setTextColor(TextView txt, String nickname, String parentnickname, String content) {
        String first = "<font  color=\"#ED1B70\">" + escape(nickname) + "</font>" + "<font  color=\"#666666\">" + " 回复 " + "</font>" + "<font  color=\"#ED1B70\">" + escape(parentnickname) + ": </font>" + "</font>" + "<font  color=\"#666666\">" + escape(content) + "</font>";
        String second = "<font  color=\"#ED1B70\">" + escape(nickname) + ": </font>" + "<font  color=\"#666666\">" + escape(content) + "</font>";
        // Both strings are built, but only one is shown: a null or empty parent nickname picks the
        // plain "nickname: content" form.
        if (TextUtils.isEmpty(parentnickname)) {
            txt.setText(Html.fromHtml(second));
        } else {
            txt.setText(Html.fromHtml(first));
        }
    }


}
