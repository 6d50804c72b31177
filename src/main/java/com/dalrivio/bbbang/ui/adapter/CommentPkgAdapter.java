/*
 * Shows course comments in a RecyclerView, one row per entry of the supplied list.
 * `onBindViewHolder` passes each comment's fields to `CourseCommentHolder` setters. Those setters
 * toggle the VIP icon, pin icon, content, picture area and divider line, and fill in text and
 * images. Pictures go either to one fitted image or to a nested three-column grid fed by
 * `SubGridAdapter`. Replies go to a nested list fed by `SubListAdapter`, whose rows are coloured
 * by `setTextColor`. Tapping a picture opens `PicturesShowActivity` with the image URLs and a
 * start index. The context and list are shared by all the inner classes.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.content.Context;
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
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.ui.comment.PicturesShowActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.GridDividerItemDecoration;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.SquareImageView;
import com.dalrivio.bbbang.view.SubListView;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentPkgAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds the caller's list by reference, and rows read from it on every bind.
     */
    private List<CourseCommentBean.DataBean.ListBean> listBean;


    public CommentPkgAdapter(List<CourseCommentBean.DataBean.ListBean> listBean, Context context, int ctype, int courseId) {
        this.listBean = listBean;
        this.context = context;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // There is only one row type, so the view type argument is not consulted.
        View view = View.inflate(context, R.layout.item_coursecomment, null);
        return new CourseCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The check guards the cast. `onCreateViewHolder` only ever returns `CourseCommentHolder`,
        // so every row passes it.
        if (viewHolder instanceof CourseCommentHolder) {
            CourseCommentHolder holder = (CourseCommentHolder) viewHolder;
            holder.tvNickname.setText(listBean.get(i).getNickname());
            holder.setContent(listBean.get(i).getContent());
            holder.setTime(listBean.get(i).getTime());
            holder.setPraise(listBean.get(i));
            holder.isUpTop(listBean.get(i).getIstop());
            holder.setIdMember(listBean.get(i).getId_number());
            holder.setRivHead(listBean.get(i).getAvatar());
            holder.setIsVip(listBean.get(i).getIs_member());
            holder.setImgs(listBean.get(i).getImgs());
            holder.setSubComment(listBean.get(i).getId(), listBean.get(i).getChild());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than failing.
        return listBean == null ? 0 : listBean.size();
    }

    //设置字体颜色
    private void setTextColor(TextView tv, String nickname, String parentNickname, String content) {
        // With nickname "A", parent "B" and content "hi", the reply form shows the names in pink
        // and the rest in grey, reading "A 回复 B: hi". The plain form shows "A: hi".
        String replyHtml = "<font  color=\"#ED1B70\">" + nickname + "</font><font  color=\"#666666\"> 回复 </font><font  color=\"#ED1B70\">" + parentNickname + ": </font></font><font  color=\"#666666\">" + content + "</font>";
        String commentHtml = "<font  color=\"#ED1B70\">" + nickname + ": </font><font  color=\"#666666\">" + content + "</font>";
        // A null or empty parent nickname selects the plain `nickname: content` form; any other
        // value selects the reply form.
        if (TextUtils.isEmpty(parentNickname)) {
            tv.setText(Html.fromHtml(commentHtml));
        } else {
            tv.setText(Html.fromHtml(replyHtml));
        }
    }

    /**
     * Rows are recycled, so each setter sets visibility explicitly in every branch to undo
     * whatever a previous comment left behind.
     */
    class CourseCommentHolder extends RecyclerView.ViewHolder {
        //相对布局
        @BindView(R.id.percent_comment)
        PercentRelativeLayout pRelative;
        //横线
        @BindView(R.id.view_course_comment_line)
        View viewLine;
        //头像
        @BindView(R.id.riv_course_comment_head)
        CircleImageView rivHead;
        //icon会员
        @BindView(R.id.iv_isvip)
        ImageView ivIsvip;
        //用户昵称
        @BindView(R.id.tv_course_comment_nickname)
        TextView tvNickname;
        //12号会员
        @BindView(R.id.tv_course_comment_membernum)
        TextView tvMembernum;
        //评论内容
        @BindView(R.id.tv_course_comment_content)
        TextView tvContent;
        //通用图
        @BindView(R.id.subgrid_course_comment)
        RecyclerView subgrid;
        //更多评论列表
        @BindView(R.id.sublist_course_comment)
        SubListView sublist;
        //时间
        @BindView(R.id.tv_course_comment_time)
        TextView tvTime;
        //评论
        @BindView(R.id.tv_course_comment_comment)
        TextView tvComment;
        //点赞
        @BindView(R.id.tv_course_comment_praise)
        TextView tvPraise;
        //icon 置顶
        @BindView(R.id.iv_course_comment_uptop)
        ImageView ivUptop;
        //单独图片
        @BindView(R.id.iv_course_comment_onepicture)
        ImageView ivOnePicture;
        //删除
        @BindView(R.id.tv_course_comment_delete)
        TextView tvDelte;

        CourseCommentHolder(View itemView) {
            super(itemView);
            // The annotated fields stay null until this bind runs, so the decoration below must
            // come after it.
            ButterKnife.bind(this, itemView);

            // Added once per holder here rather than on each bind, so reused holders do not pile
            // up decorations.
            subgrid.addItemDecoration(new GridDividerItemDecoration(16, -1));
        }

        /**
         * Null or empty content hides the text view entirely, instead of leaving a blank line.
         */
        void setContent(String content) {
            if (TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }
        }


        /**
         * The bean is not read. The praise, comment and delete actions are hidden for every row.
         */
        void setPraise(CourseCommentBean.DataBean.ListBean listBean) {
            tvPraise.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
            tvDelte.setVisibility(View.GONE);
        }

        /**
         * Any nonzero value shows the pin icon; only zero hides it.
         */
        void isUpTop(int ToTop) {
            if (ToTop == 0) {
                ivUptop.setVisibility(View.GONE);
            } else {
                ivUptop.setVisibility(View.VISIBLE);
            }
        }


        void setTime(long time) {
            String times = TimeUtils.times(time);
            tvTime.setText(times);
        }

        /**
         * Zero leaves the member number blank. Any other number is put into the
         * `course_comment_member` string resource as its format argument.
         */
        void setIdMember(int idMember) {
            if (idMember == 0) {
                tvMembernum.setText("");
            } else {
                tvMembernum.setText(context.getString(R.string.course_comment_member, idMember));
            }
        }


        void setRivHead(String url) {
            Glider.loadCrop(context, rivHead, url);
        }


        /**
         * Any nonzero flag shows the VIP icon; only zero hides it.
         */
        void setIsVip(int isVIP) {
            if (isVIP == 0) {
                ivIsvip.setVisibility(View.GONE);
            } else {
                ivIsvip.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Has three layouts: no images hides the whole picture area, one image uses the single
         * image view, and two or more use the grid.
         */
        void setImgs(List<String> imgs) {
            if (imgs == null || imgs.size() == 0) {
                pRelative.setVisibility(View.GONE);
                ivOnePicture.setVisibility(View.GONE);
                subgrid.setVisibility(View.GONE);

            } else {
                if (imgs.size() == 1) {
                    // The single picture is loaded with `fitCenter`, showing the empty drawable
                    // until the load finishes.
                    RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.empty_drawable);
                    Glide.with(context).load(imgs.get(0)).apply(options).transition(GenericTransitionOptions.with(R.anim.glide_fadein)).into(ivOnePicture);
                    ivOnePicture.setVisibility(View.VISIBLE);
                    subgrid.setVisibility(View.GONE);
                    pRelative.setVisibility(View.VISIBLE);
                    // Reassigned on every bind so the listener captures this row's list. The
                    // viewer opens at index 0, the only picture.
                    ivOnePicture.setOnClickListener((View.OnClickListener) v -> {
                        PicturesShowActivity.launch(CommentPkgAdapter.this.context, (ArrayList<String>) imgs, 0);
                    });
                } else {
                    // For four images, a blank at index 2 fills the third cell of the three-column
                    // grid. With [a,b,c,d] this gives [a,b,"",c,d]: a and b on the first row, c
                    // and d on the second. The entry is inserted into the comment's own list, so a
                    // later bind of the same row sees five entries and does not insert again.
                    if (imgs.size() == 4) {
                        imgs.add(2, "");
                    }
                    // A fresh adapter and layout manager are set on every bind, so the grid always
                    // reflects the current row's list.
                    SubGridAdapter adapter = new SubGridAdapter(imgs);
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                    subgrid.setLayoutManager(layoutManager);
                    subgrid.setAdapter(adapter);
                    pRelative.setVisibility(View.GONE);
                    ivOnePicture.setVisibility(View.GONE);
                    subgrid.setVisibility(View.VISIBLE);



                }
            }
        }

        /**
         * The divider shows only when replies exist.
         */
        void setSubComment(int pid, List<CourseCommentBean.DataBean.ListBean.ChildBean> child) {
            if (child == null || child.size() == 0) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            // The adapter is set even for a null or empty list. `getCount` then returns 0, which
            // clears any replies left from a recycled row.
            SubListAdapter subListAdapter = new SubListAdapter(child, pid);
            sublist.setAdapter(subListAdapter);
        }




    }

    /**
     * Feeds one comment's replies to the nested list, one coloured line of text per reply.
     */
    class SubListAdapter extends BaseAdapter {
        List<CourseCommentBean.DataBean.ListBean.ChildBean> childBeans;
        int commentid;

        public SubListAdapter(List<CourseCommentBean.DataBean.ListBean.ChildBean> childBeans, int commentid) {
            this.childBeans = childBeans;
            this.commentid = commentid;

        }

        @Override
        public int getCount() {
            // A null reply list counts as empty.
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
            SubCommentViewHoler holer = null;
            // Reuses the recycled row and its tagged holder when one is supplied, so
            // `findViewById` runs only for newly inflated rows.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_comment_subcomment, null);
                holer = new SubCommentViewHoler();
                holer.tv = convertView.findViewById(R.id.tv_item_subcomment);
                convertView.setTag(holer);
            } else {
                holer = (SubCommentViewHoler) convertView.getTag();
            }
            // The outer `setTextColor` chooses between the plain form and the reply form from this
            // reply's parent nickname.
            setTextColor(holer.tv, childBeans.get(position).getNickname(), childBeans.get(position).getParent_nickname(), childBeans.get(position).getContent());


            return convertView;
        }


        class SubCommentViewHoler {
            TextView tv;

        }
    }

    /**
     * Feeds the three-column picture grid. Entries may be blank strings, which are layout gaps.
     */
    class SubGridAdapter extends RecyclerView.Adapter {

        List<String> imgs;

        public SubGridAdapter(List<String> imgs) {
            this.imgs = imgs;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = View.inflate(context, R.layout.item_search_image, null);
            return new SubGridHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            SubGridHolder holder = (SubGridHolder) viewHolder;
            // Grid cells show the empty drawable until the load finishes, and are not fitted the
            // way the single picture is.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.empty_drawable);
            Glide.with(context).load(imgs.get(i)).apply(options).transition(GenericTransitionOptions.with(R.anim.glide_fadein)).into(holder.iv);
            holder.iv.setOnClickListener((View.OnClickListener) v -> {
                // The viewer gets only the real images, opened at the one for the tapped position
                // i. Empty grid entries are skipped.
                ArrayList<String> shown = new ArrayList<>();
                // For [a,b,"",c,d], tapping position 3 counts a and b, giving index 2, and opens
                // the viewer with [a,b,c,d] at c. Tapping the blank cell at 2 also gives index 2.
                int index = 0;
                for (int k = 0; k < imgs.size(); k++) {
                    if (TextUtils.isEmpty(imgs.get(k))) {
                        continue;
                    }
                    if (k < i) {
                        index++;
                    }
                    shown.add(imgs.get(k));
                }
                PicturesShowActivity.launch(CommentPkgAdapter.this.context, shown, index);
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields no cells.
            return imgs == null ? 0 : imgs.size();
        }

        class SubGridHolder extends RecyclerView.ViewHolder {
            SquareImageView iv;

            public SubGridHolder(@NonNull View itemView) {
                super(itemView);
                // Looked up directly rather than through ButterKnife, so only this one view is
                // bound.
                iv = itemView.findViewById(R.id.iv_item_search_photo);
            }
        }
    }
}
