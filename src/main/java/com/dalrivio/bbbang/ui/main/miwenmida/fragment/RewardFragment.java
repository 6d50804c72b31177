/*
 * Fetches reward posts page by page and shows them in a RecyclerView inside a pull-to-refresh
 * layout. A host's call to setType stores the filter and runs setParmas, which turns type and id
 * into the category and label arguments of getData. getData calls MwmdSubscribe.getForumList, and
 * its callback fills the adapter and settles the refresh layout. Pull-to-refresh resets page to 1
 * and load-more increments it, and both go back through setParmas, so the stored type, id and
 * state shape every request. The fields page, type, id and state are the state these paths share.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.fragment.TwoFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of reward posts (forum tab 3). The hosts pick the filter: setType gives all posts (0),
 * one category (1) or one label (2); setState the reward state chosen in the host's popup (0, 1 or
 * 2), which later pages and refreshes keep.
 */
public class RewardFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Passed as the tab argument of every getForumList call made through setParmas.
     */
    private static final int TAB_REWARD = 3;

    @BindView(R.id.reward_recycler_data)
    RecyclerView rewardRecyclerData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    /**
     * Page of the most recent request. onLoadMore moves it forward before asking, onRefresh sets
     * it back to 1, and onFault rolls back a failed later page.
     */
    int page = 1;
    /**
     * Filter kind read by setParmas. 0 sends no category or label, 1 sends id as the category, and
     * 2 sends id as the label; any other value makes setParmas request nothing.
     */
    int type = 0;
    /**
     * Category or label id, depending on type; unused when type is 0.
     */
    int id = 0;
    /**
     * Reward state sent with each request. setState only stores it, so it takes effect on the next
     * setType, refresh or load-more.
     */
    int state = 0;
    /**
     * Created with the fragment rather than in initView, so a response that arrives before the
     * views exist still lands here and is shown once initView attaches it.
     */
    private final RewardAdapter adapter = new RewardAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward;
    }

    @Override
    protected void initView(View view) {
        refreshData.setEnableRefresh(true);
        refreshData.setEnableLoadMore(true);
        refreshData.setOnRefreshListener(this);
        refreshData.setOnLoadMoreListener(this);
        // Reflects items already loaded before the views existed; an adapter that is still empty
        // shows the placeholder image.
        emptyImg.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        rewardRecyclerData.setLayoutManager(new LinearLayoutManager(getContext()));
        rewardRecyclerData.setAdapter(adapter);
    }

    public void setType(int type, int id) {
        this.type = type;
        this.id = id;
        // Requests at once with the current page, which is 1 unless earlier loads have moved it.
        setParmas();
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Chooses categoryId and labelId from type. For example, type 2 with id 7 sends category 0 and
     * label 7, along with the stored state and page.
     */
    private void setParmas() {
        switch (type) {
            case 0:
                getData(TAB_REWARD, 0, 0, state, page);
                break;
            case 1:
                getData(TAB_REWARD, id, 0, state, page);
                break;
            case 2:
                getData(TAB_REWARD, 0, id, state, page);
                break;
        }
    }

    /**
     * Page 1 replaces the list, later pages append to it.
     */
    public void getData(int tab, int categoryId, int labelId, int rewardState, int page) {
        // Recorded before the call so onFault can tell whether a newer request has replaced this
        // one.
        this.page = page;
        MwmdSubscribe.getForumList(tab, categoryId, labelId, rewardState, page, new OnSuccessAndFaultListener<DiscussBean>() {
            @Override
            public void onSuccess(DiscussBean discussBean) {
                // A missing data object or post list is treated the same as an empty page.
                List<DiscussBean.DataBean.PostListBean> list = discussBean.getData() == null ? null : discussBean.getData().getPost_list();
                boolean empty = list == null || list.isEmpty();
                // This is the page parameter captured by the callback, not the field, so each
                // response is applied according to the page it asked for.
                if (page == 1) {
                    adapter.setData(empty ? new ArrayList<>() : list);
                } else if (!empty) {
                    adapter.addData(list);
                }
                // The views may not exist yet (the hosts call setType right after construction)
                // or no longer (page scrolled out of the pager).
                if (refreshData == null) {
                    return;
                }
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                // "No more data" is set only after a later page comes back empty. An empty first
                // page shows the placeholder image instead and keeps load-more active.
                refreshData.setNoMoreData(empty && page > 1);
                emptyImg.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.showToast(getContext(), errorMsg);
                // Rolls the field back only while this failed request is still the latest one. If
                // loading page 3 fails, page returns to 2 and the next load-more asks for 3 again;
                // a failed page 1 leaves page at 1.
                if (page > 1 && RewardFragment.this.page == page) {
                    RewardFragment.this.page = page - 1;
                }
                // Same guard as in onSuccess, since the layout may be unbound when the response
                // arrives.
                if (refreshData != null) {
                    refreshData.finishRefresh();
                    refreshData.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onFault undoes it if that page fails.
        page++;
        setParmas();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starting again from page 1 makes onSuccess replace the whole list.
        page = 1;
        setParmas();
    }

    /**
     * Holds the posts on screen. setData swaps in a new list and addData appends to the current
     * one, and both redraw every row.
     */
    class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardHolder> {

        /**
         * Starts as an empty list so getItemCount and addData work before the first response.
         */
        private List<DiscussBean.DataBean.PostListBean> marklist = new ArrayList<>();

        void setData(List<DiscussBean.DataBean.PostListBean> list) {
            // Keeps the given list object itself, so later addData calls append to that same list.
            marklist = list;
            notifyDataSetChanged();
        }

        void addData(List<DiscussBean.DataBean.PostListBean> list) {
            marklist.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RewardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RewardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_discuss_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RewardHolder holder, int position) {
            DiscussBean.DataBean.PostListBean bean = marklist.get(position);
            Glide.with(holder.itemView.getContext()).load(bean.getAvatar()).into(holder.head);
            holder.name.setText(bean.getName());
            holder.content.setText(bean.getContent());
            holder.dispopnum.setText(" " + bean.getReply_uv_content());
            // Counts above 99 are capped: 150 shows "99+", while 99 shows "99".
            holder.hungnum.setText(bean.getHug_num() > 99 ? "99+" : bean.getHug_num() + "");
            holder.follownum.setText(bean.getFollow_num() > 99 ? "99+" : bean.getFollow_num() + "");
            holder.replynum.setText(bean.getReply_num() + "");
            // reward_state 0: the reward is open and shows its amount; 1 and 2: ended, with the
            // best reply if there is one; 3: ended without a reply section.
            holder.moneyLine.setVisibility(bean.getPrice() > 0 ? View.VISIBLE : View.GONE);
            // Reset on every bind because holders are recycled, so a best reply shown in one row
            // does not appear in a later row.
            holder.bestReply.setVisibility(View.GONE);
            if (bean.getPrice() > 0) {
                boolean open = bean.getReward_state() == 0;
                holder.moneyLine.setBackgroundResource(open ? R.drawable.discuss_money_yeow : R.drawable.discuss_money_gray);
                holder.moneyType.setBackgroundResource(open ? R.mipmap.money_yeow : R.mipmap.money_gray);
                holder.moneyText.setText(open ? "我出赏金" : "悬赏结束");
                // The amount and unit show only while the reward is open; the amount text is still
                // set when hidden.
                holder.moneyNum.setVisibility(open ? View.VISIBLE : View.GONE);
                holder.moneyUnit.setVisibility(open ? View.VISIBLE : View.GONE);
                holder.moneyNum.setText(bean.getPrice() + "");
                holder.moneyUnit.setText("彬币");
                // Needs both an ended state of 1 or 2 and a best reply. State 3, or a missing
                // reply, leaves the section hidden.
                if ((bean.getReward_state() == 1 || bean.getReward_state() == 2) && bean.getBest_reply() != null) {
                    holder.bestReply.setVisibility(View.VISIBLE);
                    holder.discuss.setText(bean.getBest_reply().getContent());
                    holder.discussName.setText(bean.getBest_reply().getName());
                    Glide.with(holder.itemView.getContext()).load(bean.getBest_reply().getAvatar()).into(holder.discussHead);
                    holder.moneyReward.setText("赏金\n" + bean.getPrice() + "彬币");
                }
            }
            // Captures this row's bean, so the details screen receives the id of the post shown at
            // bind time, plus the page value reported by TwoFragment.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), InvitationDetailsActivity.class);
                intent.putExtra("postId", bean.getId());
                intent.putExtra("source", TwoFragment.getFragmentPage());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // Guards against a null list; onSuccess only passes non-null lists to setData.
            return marklist == null ? 0 : marklist.size();
        }

        /**
         * Looks up each row view once per holder, so binding does not repeat findViewById.
         */
        class RewardHolder extends RecyclerView.ViewHolder {
            ImageView head;
            TextView name;
            TextView content;
            TextView dispopnum;
            TextView hungnum;
            TextView follownum;
            TextView replynum;
            LinearLayout moneyLine;
            ImageView moneyType;
            TextView moneyText;
            TextView moneyNum;
            TextView moneyUnit;
            TextView moneyReward;
            RelativeLayout bestReply;
            TextView discuss;
            TextView discussName;
            ImageView discussHead;

            RewardHolder(@NonNull View itemView) {
                super(itemView);
                head = itemView.findViewById(R.id.discuss_item_head);
                name = itemView.findViewById(R.id.discuss_item_name);
                content = itemView.findViewById(R.id.discuss_item_content);
                dispopnum = itemView.findViewById(R.id.discuss_item_num);
                hungnum = itemView.findViewById(R.id.discuss_hung_num);
                follownum = itemView.findViewById(R.id.discuss_tv_follownum);
                replynum = itemView.findViewById(R.id.discuss_tv_huifunum);
                moneyLine = itemView.findViewById(R.id.money_line);
                moneyType = itemView.findViewById(R.id.moey_state);
                moneyText = itemView.findViewById(R.id.mpney_text);
                moneyNum = itemView.findViewById(R.id.money_num);
                moneyUnit = itemView.findViewById(R.id.money_tv_money);
                moneyReward = itemView.findViewById(R.id.money_reward_num);
                bestReply = itemView.findViewById(R.id.discuss_relate);
                discuss = itemView.findViewById(R.id.discuss_item_discuss);
                discussName = itemView.findViewById(R.id.discuss_name);
                discussHead = itemView.findViewById(R.id.discuss_head);
            }
        }
    }
}
