/*
 * Shows the user's feedback messages and the replies to them in a pull-to-refresh list. getData
 * runs on view setup and on every pull-down and calls UserInfoSubscribe.feedbackMsg. A successful
 * non-empty reply gets a new FeedBackMessageAdapter, and anything else shows the empty image.
 * Every onSuccess also zeroes the stored feedback unread count and reports code 2 to
 * MessageActivity.updateRead. Rows show the time, the user's content, the reply and a read-state
 * label, and have no tap handling.
 */
package com.dalrivio.bbbang.ui.user.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.ObjectResponse;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.MessageFeedBackBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Must be hosted by a MessageActivity, since initView casts its context to one; pull-downs reach
 * onRefresh.
 */
public class MessageFeedBackFragment extends BaseFragment implements OnRefreshListener {
    @BindView(R.id.refresh_message)
    SmartRefreshLayout refreshMessageFeedback;
    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessageFeedback;
    @BindView(R.id.iv_message_empty)
    ImageView ivEmpty;

    /**
     * Host activity, set in initView and told through updateRead after each successful load.
     */
    MessageActivity activity;

    @Override
    protected void initView(View view) {
        recyclerMessageFeedback.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only pull-down refresh is enabled, because the whole list comes in one request.
        refreshMessageFeedback.setEnableLoadMore(false);
        refreshMessageFeedback.setEnableRefresh(true);
        refreshMessageFeedback.setOnRefreshListener(this);
        ((BaseActivity) getContext()).miniPlayBindScroll(recyclerMessageFeedback);
        activity = (MessageActivity) getContext();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    void getData() {
        UserInfoSubscribe.feedbackMsg(getContext(), new OnSuccessAndFaultListener<ObjectResponse<MessageFeedBackBean>>() {
            @Override
            public void onSuccess(ObjectResponse<MessageFeedBackBean> objectResponse) {
                MessageFeedBackBean messageFeedBackBean = objectResponse.getData();
                // Needs a success flag plus a non-null, non-empty list. For example, a successful
                // reply with 0 items shows the empty image rather than an empty list.
                if (objectResponse.isSuccess() && messageFeedBackBean.getList()!=null&&messageFeedBackBean.getList().size()>0) {
                    // Each load builds a fresh adapter, so a refresh replaces every row.
                    FeedBackMessageAdapter commentMessageAdapter = new FeedBackMessageAdapter(messageFeedBackBean.getList(), getContext());
                    recyclerMessageFeedback.setAdapter(commentMessageAdapter);
                    ivEmpty.setVisibility(View.GONE);
                }else{
                    ivEmpty.setVisibility(View.VISIBLE);
                }
                // Zeroes the stored feedback unread count on any reply reaching onSuccess, even an
                // empty or unsuccessful one, then tells the activity.
                BBUserInfoBean bbUserInfoBean= SPManager.getUserInfo();
                bbUserInfoBean.setFeedbackUnread(0);
                SPManager.saveUserInfo(bbUserInfoBean);
                activity.updateRead(2);
                refreshMessageFeedback.finishRefresh();
            }
            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
                refreshMessageFeedback.finishRefresh();
                ivEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Binds the given feedback list as passed, without copying or changing it.
     */
    class FeedBackMessageAdapter extends RecyclerView.Adapter {
        List<MessageFeedBackBean.ListBean> beans;
        Context context;

        public FeedBackMessageAdapter(List<MessageFeedBackBean.ListBean> beans, Context context) {
            this.beans = beans;
            this.context = context;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(viewGroup.getContext(), R.layout.item_message_feedback, null);
            return new FeedBackMessageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            FeedBackMessageHolder holder = (FeedBackMessageHolder) viewHolder;
            holder.tvTime.setText(beans.get(i).getTimetip());
            holder.tvContent.setText(beans.get(i).getContent());
            holder.tvBackContent.setText(beans.get(i).getReply_content());
            // Text and colour are both set in each branch so a reused holder never keeps the
            // previous row's state. Read rows get an opaque grey ARGB literal, and unread rows get
            // the pink colour resource.
            if(beans.get(i).isRead()){
                holder.tvState.setText("已读");
                holder.tvState.setTextColor(0xff9b9b9b);
            }else{
                holder.tvState.setText("未读");
                holder.tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
            }
        }

        @Override
        public int getItemCount() {
            return beans == null ? 0 : beans.size();
        }

        /**
         * Unlike the comment and like rows, this holder keeps no root view or avatar, because
         * these rows are not clickable.
         */
        class FeedBackMessageHolder extends RecyclerView.ViewHolder {
            TextView tvTime, tvState, tvContent, tvBackContent;

            public FeedBackMessageHolder(@NonNull View itemView) {
                super(itemView);
                tvState = itemView.findViewById(R.id.tv_message_feedback_state);
                tvContent = itemView.findViewById(R.id.tv_message_feedback_content);
                tvBackContent = itemView.findViewById(R.id.tv_message_feedback_backcontent);
                tvTime = itemView.findViewById(R.id.tv_message_feedback_time);
            }
        }
    }
}
