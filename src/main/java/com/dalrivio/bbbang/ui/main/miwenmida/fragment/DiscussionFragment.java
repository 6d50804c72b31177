/*
 * Shows a paged, pull-to-refresh list of forum posts loaded through MwmdSubscribe.getForumList,
 * with follow, hug, share and open-detail actions on each post. setType, becoming visible, refresh
 * and load-more all go through setParmas, which turns the stored `type` and `id` into a getData
 * call for the current `page`. getData's callback replaces the adapter list for page 1, appends it
 * for later pages, and switches the empty image on or off. The adapter's marklist is the shared
 * state. Follow toggles it before the server answers and rolls it back on failure, hug changes it
 * only after success, and results from the detail screen (request code 1000) write counts into the
 * entry at the returned position.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.event.HugEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.fragment.TwoFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.ClassiFicationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.bean.MwmdUserRoalBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as both the refresh and the load-more listener of refreshData, so the two gestures
 * reach onRefresh and onLoadMore.
 */
public class DiscussionFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.recycler_data)
    RecyclerView recyclerData;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Number of the last requested page, starting at 1. Refresh and becoming visible reset it to
     * 1, load-more increments it, and a failed request for a later page decrements it again.
     */
    int page = 1;
    DiscussionFragment.DiscussAdapter adapter;
    /**
     * The filter used by setParmas: 0 lists everything, 1 filters by category and 2 by label. `id`
     * holds the category or label id. Both are stored so that refresh, load-more and visibility
     * changes repeat the same filter.
     */
    int type = 0;
    int id = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discussion;
    }

    @Override
    protected void initView(View view) {
        // Both gestures are enabled. Load-more can later be stopped through the footer's
        // no-more-data flag, which onRefresh clears again.
        refreshData.setEnableRefresh(true);
        refreshData.setEnableLoadMore(true);
        refreshData.setOnRefreshListener(this);
        refreshData.setOnLoadMoreListener(this);
        // Shown until a non-empty page arrives. An empty first page leaves it visible, or shows it
        // again after a refresh.
        emptyImg.setVisibility(View.VISIBLE);
        // The adapter starts with an empty list, so the RecyclerView shows no rows until the first
        // page arrives.
        adapter = new DiscussionFragment.DiscussAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerData.setLayoutManager(linearLayoutManager);
        recyclerData.setAdapter(adapter);
    }

    /**
     * Maps the list type to the request. Type 0 sends 0 for both categoryId and labelId, type 1
     * sends `id` as categoryId, and type 2 sends `id` as labelId. Any other type sends no request.
     * The first argument (tab) is always 1.
     */
    private void setParmas(int type) {
        switch (type) {
            case 0:
                getData(1, 0, 0, 0, page);
                break;
            case 1:
                getData(1, id, 0, 0, page);
                break;
            case 2:
                getData(1, 0, id, 0, page);
                break;
        }
    }


    /**
     * Stores the filter before requesting, so later paging uses it too. The request goes out at
     * once with the current value of `page`.
     */
    public void setType(int type, int id) {
        this.type = type;
        this.id = id;
        setParmas(type);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the fragment becomes visible to the user, paging restarts at 1. The answer
        // then replaces the list instead of adding to it.
        if (isVisibleToUser) {
            page = 1;
            setParmas(type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The `page` parameter hides the field. Inside the callback, `page` is the page this request
     * asked for, while DiscussionFragment.this.page is the live counter, which may have changed
     * before the answer arrives.
     */
    public void getData(int tab, int categoryId, int labelId, int rewardState, int page) {
        MwmdSubscribe.getForumList(tab, categoryId, labelId, rewardState, page, new OnSuccessAndFaultListener<DiscussBean>() {
            @Override
            public void onSuccess(DiscussBean discussBean) {
                // Both indicators are finished, so whichever gesture started this request stops
                // animating.
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                if (discussBean.getData() == null ||
                        discussBean.getData().getPost_list() == null ||
                        discussBean.getData().getPost_list().size() == 0) {
                    // An empty page after items are already shown means the end was reached, so
                    // the footer stops offering load-more. An empty first page sets no flag and
                    // clears the list.
                    if (page == 1) {
                        adapter.setData(new ArrayList<>());
                        emptyImg.setVisibility(View.VISIBLE);
                    } else if (adapter.getItemCount() != 0) {
                        refreshData.getRefreshFooter().setNoMoreData(true);
                    }
                }
                // This is the opposite of the empty check above, so exactly one branch runs. For
                // example, page 1 with 10 posts replaces the list; a following page 2 with 10
                // posts appends to it, giving 20 rows.
                if (discussBean.getData() != null &&
                        discussBean.getData().getPost_list() != null &&
                        discussBean.getData().getPost_list().size() != 0) {
                    emptyImg.setVisibility(View.GONE);
                    if (page == 1) {
                        adapter.setData(discussBean.getData().getPost_list());
                    } else {
                        adapter.addData(discussBean.getData().getPost_list());
                    }
                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // On failure the server message is shown and both indicators stop. The counter is
                // rolled back only if it still equals this request's page. Example: load-more
                // moves page from 1 to 2, and that request fails, so the counter goes back to 1
                // and the next load-more asks for page 2 again. If a refresh reset the counter to
                // 1 in the meantime, it no longer equals 2 and is left alone. A failed page 1
                // request never changes the counter.
                ToastUtil.showToast(getContext(), errorMsg);
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                if (page > 1 && DiscussionFragment.this.page == page) {
                    DiscussionFragment.this.page--;
                }
            }
        });
    }

    private void getUserRoal(int type, List<DiscussBean.DataBean.PostListBean> dalist, String ids) {
        MwmdSubscribe.getroalList(ids, new OnSuccessAndFaultListener<MwmdUserRoalBean>() {
            @Override
            public void onSuccess(MwmdUserRoalBean discussBean) {
                if (dalist.size() == discussBean.getData().size()) {
                    for (int i = 0; i < dalist.size(); i++) {
                        dalist.get(i).setRoal(discussBean.getData().get(i).getIdentity());
                    }
                } else {
                    for (int i = 0; i < dalist.size(); i++) {
                        if (i < discussBean.getData().size()) {
                            dalist.get(i).setRoal(discussBean.getData().get(i).getIdentity());
                        } else {
                            dalist.get(i).setRoal(4);
                        }
                    }
                }
                if (1 == type) {
                    adapter.setData(dalist);
                } else if (2 == type) {
                    adapter.addData(dalist);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view that the base class returns. unbind in
        // onDestroyView releases them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request. onFault in getData lowers it again if this
        // page fails.
        page++;
        setParmas(type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag that an empty later page set, so load-more works again
        // after a refresh.
        refreshData.getRefreshFooter().setNoMoreData(false);
        page = 1;
        setParmas(type);
        // A pull-to-refresh also reloads the banner of a TwoFragment in the same fragment manager.
        refreshTwoFragment();
    }

    private void refreshTwoFragment() {
        // Searches the fragments of the manager this fragment belongs to and calls only the first
        // TwoFragment found. If there is none, nothing happens.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof TwoFragment) {
                ((TwoFragment) fragment).refreshBanner();
                break;
            }
        }
    }

    private void refreshFollowFragment() {
        // The same search as refreshTwoFragment, but it refreshes the follow list. follow uses it
        // when the host activity is not ClassiFicationDetailsActivity.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof TwoFragment) {
                ((TwoFragment) fragment).refreshFollowFragment();
                break;
            }
        }
    }

    /**
     * followstate is the post's follow state before the tap (0 not followed, 1 followed, matching
     * the adapter's icon choice). The request carries only postid. followstate only chooses the
     * toast and how the rollback undoes the count.
     */
    private void follow(int postid, int followstate) {
        MwmdSubscribe.Follow(postid, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // After success, the follow list is refreshed: through
                // ClassiFicationDetailsActivity when that is the host, otherwise through the
                // sibling TwoFragment.
                if (getActivity() instanceof ClassiFicationDetailsActivity) {
                    ((ClassiFicationDetailsActivity) getActivity()).refreshFollowFragment();
                } else {
                    refreshFollowFragment();
                }
                // A pre-tap state of 0 means this tap followed the post, so the follow message is
                // shown. Any other state gets the unfollow message.
                if (followstate == 0) {
                    ToastUtil.showToast(getContext(), "关注成功");
                } else {
                    ToastUtil.showToast(getContext(), "取消关注成功");
                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ToastUtil.showToast(getContext(), errorMsg);
                // Rollback finds the post by id whose state no longer matches the pre-tap state,
                // meaning the tap toggled it. It restores the state and undoes the count change.
                // Example: not followed with 5 followers, the tap sets state 1 and count 6, and
                // failure restores state 0 and count 5. Only the first match is changed.
                for (DiscussBean.DataBean.PostListBean bean : adapter.marklist) {
                    if (bean.getId() == postid && bean.getFollow_state() != followstate) {
                        bean.setFollow_state(followstate);
                        bean.setFollow_num(bean.getFollow_num() + (followstate == 0 ? -1 : 1));
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the detail screen opened by an item click with request code 1000. The "position"
        // extra is the adapter position that click put into the intent, and it defaults to 0 when
        // missing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            // The detail screen reported a hug, so the count rises by one. hug_state is not
            // changed here.
            if (data.getIntExtra("ishug", 0) == 1) {
                DiscussBean.DataBean.PostListBean bean = adapter.marklist.get(data.getIntExtra("position", 0));
                bean.setHug_num(bean.getHug_num() + 1);
                adapter.notifyDataSetChanged();
            }
            // Follow state, follow count and reply count are always overwritten from the extras,
            // whether or not a hug was reported. A missing extra writes 0.
            DiscussBean.DataBean.PostListBean bean = adapter.marklist.get(data.getIntExtra("position", 0));
            int ishug = data.getIntExtra("ishugs", 0);
            int ishugnum = data.getIntExtra("ishugnum", 0);
            int replynum = data.getIntExtra("reply_num", 0);
            bean.setFollow_state(ishug);
            bean.setFollow_num(ishugnum);
            bean.setReply_num(replynum);
            adapter.notifyDataSetChanged();
        }
    }

    public class DiscussAdapter extends RecyclerView.Adapter<DiscussionFragment.DiscussAdapter.DiscussHolder> {

        /**
         * Backing list for the rows. The fragment reads it directly in follow's rollback and in
         * onActivityResult, which look up posts by id and by position.
         */
        private List<DiscussBean.DataBean.PostListBean> marklist = new ArrayList<>();

        /**
         * Keeps the passed list object itself, so later addData calls append into that same list.
         */
        public void setData(List<DiscussBean.DataBean.PostListBean> dataBeans) {
            marklist = dataBeans;
            notifyDataSetChanged();
        }

        /**
         * Appends a later page to the current list and redraws every row.
         */
        public void addData(List<DiscussBean.DataBean.PostListBean> dataBeans) {
            marklist.addAll(dataBeans);
            notifyDataSetChanged();
        }

        @Override
        public DiscussHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_discuss_item, parent, false);
            return new DiscussHolder(view);
        }

        @Override
        public void onBindViewHolder(DiscussionFragment.DiscussAdapter.DiscussHolder holder, int position) {
            // Every bind sets all text fields and visibilities it handles, so a recycled row shows
            // nothing left over from its previous post.
            Glide.with(getContext()).load(marklist.get(position).getAvatar()).into(holder.head);
            holder.name.setText(marklist.get(position).getName());
            holder.content.setText(marklist.get(position).getContent());
            holder.dispopnum.setText(" " + marklist.get(position).getReply_uv_content());
            // Counts above 99 are capped in the text: 99 shows as "99" and 100 as "99+". The reply
            // count is always shown in full.
            String hugstr = marklist.get(position).getHug_num() > 99 ? "99+" : marklist.get(position).getHug_num() + "";
            String followstr = marklist.get(position).getFollow_num() > 99 ? "99+" : marklist.get(position).getFollow_num() + "";
            holder.hungnum.setText(hugstr);
            holder.follownum.setText(followstr);
            holder.discuss_tv_huifunum.setText(marklist.get(position).getReply_num() + "");
            // Only states 0 and 1 set the icon. Any other value keeps the icon the recycled row
            // already had.
            if (marklist.get(position).getFollow_state() == 0) {
                holder.followimg.setBackgroundResource(R.mipmap.follow_img);
            } else if (marklist.get(position).getFollow_state() == 1) {
                holder.followimg.setBackgroundResource(R.mipmap.followed_img);
            }
            // The reward block appears only when the price is above 0. Reward state 0 shows an
            // open reward with its amount. States 1 and 2 show an ended reward, plus the
            // best-reply panel when a best reply exists. State 3 shows an ended reward without the
            // panel.
            if (marklist.get(position).getPrice() > 0) {
                holder.linearLayout.setVisibility(View.VISIBLE);
                switch (marklist.get(position).getReward_state()) {
                    case 0:
                        holder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_yeow));
                        holder.moneytype.setBackgroundResource(R.mipmap.money_yeow);
                        holder.moneytv.setText("我出赏金");
                        holder.moneynum.setVisibility(View.VISIBLE);
                        holder.moneytvnum.setVisibility(View.VISIBLE);
                        holder.moneynum.setText(marklist.get(position).getPrice() + "");
                        holder.moneytvnum.setText("彬币");
                        holder.relativeLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 2:
                        holder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_gray));
                        holder.moneytype.setBackgroundResource(R.mipmap.money_gray);
                        holder.moneytv.setText("悬赏结束");
                        holder.moneynum.setVisibility(View.GONE);
                        holder.moneytvnum.setVisibility(View.GONE);
                        if (marklist.get(position).getBest_reply() != null) {
                            holder.relativeLayout.setVisibility(View.VISIBLE);
                            holder.discuss.setText(marklist.get(position).getBest_reply().getContent());
                            holder.discussname.setText(marklist.get(position).getBest_reply().getName());
                            Glide.with(getContext()).load(marklist.get(position).getBest_reply().getAvatar()).into(holder.disscusshead);
                            // A two-line label: the fixed text, a line break, then the price
                            // followed by the currency text.
                            holder.moneyrewardnum.setText("赏金\n" + marklist.get(position).getPrice() + "彬币");
                        } else {
                            holder.relativeLayout.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        holder.relativeLayout.setVisibility(View.GONE);
                        holder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_gray));
                        holder.moneytype.setBackgroundResource(R.mipmap.money_gray);
                        holder.moneytv.setText("悬赏结束");
                        holder.moneynum.setVisibility(View.GONE);
                        holder.moneytvnum.setVisibility(View.GONE);
                        break;
                }
            } else {
                // With a price of 0 or below, both the reward bar and the best-reply panel are
                // hidden.
                holder.relativeLayout.setVisibility(View.GONE);
                holder.linearLayout.setVisibility(View.GONE);
            }
            // The listeners are created again on every bind and capture this bind's `position`.
            // They always act on the entry at that index of marklist.
            holder.linefollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Proceeds only when SPManager.isLoginAndGoLogin returns true.
                    if (SPManager.isLoginAndGoLogin(getContext())) {
                        // The request gets the pre-toggle state. The local state and count then
                        // change right away, before the server answers, and are rolled back if the
                        // request fails.
                        follow(DiscussAdapter.this.marklist.get(position).getId(), DiscussAdapter.this.marklist.get(position).getFollow_state());
                        if (DiscussAdapter.this.marklist.get(position).getFollow_state() == 0) {
                            DiscussAdapter.this.marklist.get(position).setFollow_state(1);
                            DiscussAdapter.this.marklist.get(position).setFollow_num(DiscussAdapter.this.marklist.get(position).getFollow_num() + 1);
                        } else {
                            // The unfollow event is sent only on this path. The general follow
                            // event below is sent for both directions.
                            BBAnalytics.submitEvent(getContext(),
                                    AnalyticsEvent.builder()
                                            .event("click")
                                            .element("mwmd_unfollow")
                                            .addParameter("postid", "" + DiscussAdapter.this.marklist.get(position).getId())
                                            .create());
                            DiscussAdapter.this.marklist.get(position).setFollow_state(0);
                            DiscussAdapter.this.marklist.get(position).setFollow_num(DiscussAdapter.this.marklist.get(position).getFollow_num() - 1);
                        }

                        // Redraws after the local toggle so the icon and count change before the
                        // server answers.
                        notifyDataSetChanged();
                        BBAnalytics.submitEvent(getContext(),
                                AnalyticsEvent.builder()
                                        .event("click")
                                        .element("mwmd_follow")
                                        .addParameter("postid", "" + DiscussAdapter.this.marklist.get(position).getId())
                                        .create());

                    }
                }
            });

            holder.linehug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hug is allowed once per post. With hug_state 0 a request is sent; any other
                    // state only shows a message.
                    if (SPManager.isLoginAndGoLogin(getContext())) {
                        BBAnalytics.submitEvent(getContext(),
                                AnalyticsEvent.builder()
                                        .event("click")
                                        .element("mwmd_hug")
                                        .addParameter("postid", "" + DiscussAdapter.this.marklist.get(position).getId())
                                        .create());
                        if (DiscussAdapter.this.marklist.get(position).getHug_state() == 0) {
                            // The callback keeps this object rather than the index, so it updates
                            // the same post even if the list has been replaced meanwhile.
                            DiscussBean.DataBean.PostListBean item = DiscussAdapter.this.marklist.get(position);
                            MwmdSubscribe.Hug(item.getId(), new OnSuccessAndFaultListener<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    // State and count change only after success, and HugEvent(1)
                                    // goes out on the default EventBus. onFault does nothing, so a
                                    // failed hug leaves state 0 and can be tried again.
                                    item.setHug_state(1);
                                    item.setHug_num(item.getHug_num() + 1);
                                    EventBus.getDefault().post(new HugEvent(1));
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFault(int errorCode, String errorMsg) {

                                }
                            });
                        } else {
                            ToastUtil.showToast(getContext(), "隔着屏幕都可以感受到你的温暖,只可以抱1次啦");
                        }
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BBAnalytics.submitEvent(getContext(),
                            AnalyticsEvent.builder()
                                    .event("click")
                                    .element("mwmd_posts")
                                    .addParameter("postid", "" + DiscussAdapter.this.marklist.get(position).getId())
                                    .addParameter("tabid", "1")
                                    .create());
                    // The detail screen is opened for a result with code 1000. The position extra
                    // lets onActivityResult find the same entry when it returns.
                    Intent intent = new Intent(getContext(), InvitationDetailsActivity.class);
                    intent.putExtra("postId", DiscussAdapter.this.marklist.get(position).getId());
                    intent.putExtra("position", position);
                    // Tells the detail screen which TwoFragment page it was opened from.
                    intent.putExtra("source", TwoFragment.getFragmentPage());
                    startActivityForResult(intent, 1000);
                }
            });

            holder.line_shape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BBAnalytics.submitEvent(getContext(),
                            AnalyticsEvent.builder()
                                    .event("click")
                                    .element("mwmd_share_post")
                                    .addParameter("postid", "" + marklist.get(position).getId())
                                    .page("mwmd")
                                    .create());
                    String sharecontent;
                    // The share text is a fixed prefix plus the content, cut to its first 20 chars
                    // with "..." added when longer. A 25-char post becomes its first 20 chars and
                    // "...", while a 20-char post is kept whole. The cut counts Java chars (UTF-16
                    // units).
                    if (marklist.get(position).getContent().length() > 20) {
                        sharecontent = "[秘问蜜答]" + marklist.get(position).getContent().substring(0, 20) + "...";
                    } else {
                        sharecontent = "[秘问蜜答]" + marklist.get(position).getContent();
                    }
                    // Passes the post id, the share text, an image address, a title made from the
                    // poster's name, and a detail page address that ends with the post id.
                    share(view, 5, marklist.get(position).getId(), sharecontent, "http://img.example/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20190807155032.png", marklist.get(position).getName() + "邀请你一起帮助Ta", "https://h5.example/forum/mwmdForumDetail?id=" + marklist.get(position).getId(), "", "", 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, giving 0 rows.
            return marklist == null ? 0 : marklist.size();
        }

        /**
         * Looks up each row's views once when the row is inflated, so binding does not search the
         * view tree again.
         */
        class DiscussHolder extends RecyclerView.ViewHolder {
            LinearLayout line_shape;
            CircleImageView head;
            TextView discuss_tv_huifunum;
            TextView name;
            TextView moneynum;
            TextView moneytv;
            TextView moneytvnum;
            TextView moneyrewardnum;
            TextView content;
            TextView discuss;
            TextView dispopnum;
            TextView hungnum;
            TextView discussname;
            TextView follownum;
            ImageView hugimg;
            ImageView moneytype;
            ImageView followimg;
            LinearLayout linearLayout;
            LinearLayout linehug;
            LinearLayout linefollow;
            CircleImageView disscusshead;
            RelativeLayout relativeLayout;

            public DiscussHolder(View itemView) {
                super(itemView);
                line_shape = itemView.findViewById(R.id.line_shape);
                head = itemView.findViewById(R.id.discuss_item_head);
                discuss_tv_huifunum = itemView.findViewById(R.id.discuss_tv_huifunum);
                name = itemView.findViewById(R.id.discuss_item_name);
                moneynum = itemView.findViewById(R.id.money_num);
                moneytv = itemView.findViewById(R.id.mpney_text);
                moneytvnum = itemView.findViewById(R.id.money_tv_money);
                moneyrewardnum = itemView.findViewById(R.id.money_reward_num);
                content = itemView.findViewById(R.id.discuss_item_content);
                discuss = itemView.findViewById(R.id.discuss_item_discuss);
                dispopnum = itemView.findViewById(R.id.discuss_item_num);
                hungnum = itemView.findViewById(R.id.discuss_hung_num);
                hugimg = itemView.findViewById(R.id.discuss_hug_img);
                moneytype = itemView.findViewById(R.id.moey_state);
                followimg = itemView.findViewById(R.id.discuss_img_follow);
                linearLayout = itemView.findViewById(R.id.money_line);
                linehug = itemView.findViewById(R.id.line_hug);
                linefollow = itemView.findViewById(R.id.line_follow);
                discussname = itemView.findViewById(R.id.discuss_name);
                disscusshead = itemView.findViewById(R.id.discuss_head);
                relativeLayout = itemView.findViewById(R.id.discuss_relate);
                follownum = itemView.findViewById(R.id.discuss_tv_follownum);
            }
        }
    }
}
