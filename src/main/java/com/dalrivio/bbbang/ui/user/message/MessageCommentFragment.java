/*
 * Shows the current user's comment messages in a pull-to-refresh list. getData runs once when the
 * views are set up and again on every pull-down. It calls UserInfoSubscribe.commentMsg, and a
 * successful reply with at least one item gets a new CommentMessageAdapter; any other reply shows
 * the empty image. Every reply that reaches onSuccess also zeroes the stored comment unread count
 * and reports code 4 to MessageActivity.updateRead. Each row shows the commenter, both comment
 * texts and an unread dot, and a tap logs a click event and opens CourseActivity for that course.
 */
package com.dalrivio.bbbang.ui.user.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.ObjectResponse;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.MessageCommentBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Must be hosted by a MessageActivity, since initView casts its context to one. It registers
 * itself as the refresh layout's listener, so pull-downs arrive in onRefresh.
 */
public class MessageCommentFragment extends BaseFragment implements OnRefreshListener {
    /**
     * These three fields are filled by MessageCommentFragment_ViewBinding from IDs in
     * fragment_message_list, the layout the other message fragments share.
     */
    @BindView(R.id.refresh_message)
    SmartRefreshLayout refreshMessageZan;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessageComment;
    @BindView(R.id.iv_message_empty)
    ImageView ivEmpty;

    /**
     * Host activity, cast from the context in initView and told through updateRead after each
     * successful load.
     */
    MessageActivity activity;

    @Override
    protected void initView(View view) {
        recyclerMessageComment.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only pull-down refresh is enabled: the whole list arrives in one request with no paging,
        // so load-more stays off.
        refreshMessageZan.setEnableLoadMore(false);
        refreshMessageZan.setEnableRefresh(true);
        refreshMessageZan.setOnRefreshListener(this);
        ((BaseActivity) getContext()).miniPlayBindScroll(recyclerMessageComment);
        // This cast throws ClassCastException if the fragment is placed in any activity other than
        // MessageActivity.
        activity = (MessageActivity) getContext();
        // The first load starts as soon as the views are ready; later loads come only from
        // onRefresh.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    /**
     * Fetches the comment messages and rebuilds the list. Success and failure both end the refresh
     * spinner, but only success clears the unread count.
     */
    void getData() {
        UserInfoSubscribe.commentMsg(getContext(), new OnSuccessAndFaultListener<ObjectResponse<MessageCommentBean>>() {
            @Override
            public void onSuccess(ObjectResponse<MessageCommentBean> objectResponse) {
                MessageCommentBean messageCommentBean = objectResponse.getData();
                // Rows are shown only when the reply reports success and its list is non-null and
                // non-empty. An unsuccessful flag, a null list or an empty list all go to the
                // empty image. Example: a successful reply with 3 items installs a 3-row adapter
                // and hides the image.
                if (objectResponse.isSuccess() && messageCommentBean.getList() != null && messageCommentBean.getList().size() > 0) {
                    // A new adapter is built on each load instead of updating the old one, so a
                    // refresh replaces every row.
                    CommentMessageAdapter commentMessageAdapter = new CommentMessageAdapter(messageCommentBean.getList(), getContext());
                    recyclerMessageComment.setAdapter(commentMessageAdapter);
                    ivEmpty.setVisibility(View.GONE);
                } else {
                    ivEmpty.setVisibility(View.VISIBLE);
                }
                // Runs whether or not rows were shown, because opening this tab counts as reading
                // the comment messages. The stored unread count is zeroed and saved before the
                // activity is told.
                BBUserInfoBean bbUserInfoBean = SPManager.getUserInfo();
                bbUserInfoBean.setCommentUnread(0);
                SPManager.saveUserInfo(bbUserInfoBean);
                // This fragment passes 4 to updateRead; the like and feedback fragments pass 1 and
                // 2.
                activity.updateRead(4);
                refreshMessageZan.finishRefresh();
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
                refreshMessageZan.finishRefresh();
                ivEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Binds the list of comment messages it is given. The list reference is stored as passed and
     * never changed here.
     */
    class CommentMessageAdapter extends RecyclerView.Adapter {
        List<MessageCommentBean.ListBean> beans;
        Context context;

        public CommentMessageAdapter(List<MessageCommentBean.ListBean> beans, Context context) {
            this.beans = beans;
            this.context = context;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates with no parent, so the layout params on the row layout's root are not
            // applied against the RecyclerView.
            View view = View.inflate(viewGroup.getContext(), R.layout.item_message_comment, null);
            return new CommentMessageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            CommentMessageHolder holder = (CommentMessageHolder) viewHolder;
            holder.tvTime.setText(beans.get(i).getTimetip());
            // The comment and the parent comment are each inserted into their own string resource
            // format, message_comment_name and message_mycomment_name.
            holder.tvContent.setText(getString(R.string.message_comment_name, beans.get(i).getComment()));
            holder.tvComment.setText(getString(R.string.message_mycomment_name, beans.get(i).getParent_comment()));
            holder.tvName.setText(beans.get(i).getName());
            Glider.loadHead(context, holder.riv, beans.get(i).getAvatar());
            // A new listener is set on every bind, so a tap always uses the course ids of the item
            // at this binding's position i.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logs the tap before opening the course. The ids become strings by
                    // concatenation with "".
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("msgdtl_comment_record")
                            .addParameter("courseid", beans.get(i).getCourse_id() + "")
                            .addParameter("pkgid", beans.get(i).getCourse_package_id() + "")
                            .create());
                    CourseActivity.launch(getContext(), beans.get(i).getCourse_id(), beans.get(i).getCourse_package_id(), "消息评论页");
                }
            });
            // Both branches set the visibility because holders are reused. Setting only one would
            // leave a dot from an earlier row.
            if (beans.get(i).isRead()) {
                holder.viewPoint.setVisibility(View.GONE);
            }else{
                holder.viewPoint.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list; getData itself only builds adapters for non-empty lists.
            return beans == null ? 0 : beans.size();
        }

        /**
         * Looks up each child view once, when the row is created, so binding does not repeat
         * findViewById.
         */
        class CommentMessageHolder extends RecyclerView.ViewHolder {
            View view;
            View viewPoint;
            CircleImageView riv;
            TextView tvTime, tvName, tvContent, tvComment;

            public CommentMessageHolder(@NonNull View itemView) {
                super(itemView);
                view = itemView;
                viewPoint = itemView.findViewById(R.id.view_message_comment_item);
                riv = itemView.findViewById(R.id.riv_message_comment_haed);
                tvName = itemView.findViewById(R.id.tv_message_comment_name);
                tvContent = itemView.findViewById(R.id.tv_message_comment_content);
                tvComment = itemView.findViewById(R.id.tv_message_comment_comment);
                tvTime = itemView.findViewById(R.id.tv_message_comment_time);
            }
        }
    }
}
