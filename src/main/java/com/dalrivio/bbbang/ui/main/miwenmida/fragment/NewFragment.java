/*
 * Shows a paged, pull-to-refresh list of forum posts filtered by a tab type and an id, and lets
 * the user follow, hug, share or open each post. setType, becoming visible, pull-down, pull-up and
 * a RefreshMwListEvent with position -1 all go through setParmas, which picks request arguments
 * and calls getData. getData's callback replaces or appends to the inner NewAdapter depending on
 * the page the request was for. The fields page, type and id are shared by all these paths: page
 * is reset to 1 before a full reload, incremented for load-more, and stepped back if that later
 * page fails. Follow taps change the row before the server answers and are rolled back on failure,
 * and results from the detail screen patch the tapped row in onActivityResult.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.annotation.SuppressLint;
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
import com.dalrivio.bbbang.event.RefreshMwListEvent;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both SmartRefreshLayout listeners itself, so initView can pass this for pull-down and
 * pull-up alike.
 */
public class NewFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Bound by ButterKnife in onCreateView and released by unbinder.unbind() in onDestroyView, so
     * network callbacks that arrive after the view is gone can find these fields null.
     */
    @BindView(R.id.new_recycler_data)
    RecyclerView recyclerData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    /**
     * Layout resource for this fragment; the view returned by super.onCreateView is the one
     * ButterKnife binds.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new;
    }

    /**
     * 1-based page of the current request. It is reset to 1 by setUserVisibleHint, onRefresh and
     * the refresh event, raised by onLoadMore, and lowered again by getData's onFault when a later
     * page fails.
     */
    int page = 1;
    /**
     * Created in initView; the fragment also reads its marklist directly for follow rollback and
     * for onActivityResult.
     */
    NewAdapter adapter;
    /**
     * Selects the filter in setParmas: 0, 1 or 2. Any other value makes every reload path send
     * nothing.
     */
    int type = 0;
    /**
     * Category id when type is 1, label id when type is 2; ignored when type is 0.
     */
    int id = 0;
    @BindView(R.id.empty_img)
    ImageView emptyImg;

    @Override
    protected void initView(View view) {
        refreshData.setEnableRefresh(true);
        refreshData.setEnableLoadMore(true);
        refreshData.setOnRefreshListener(this);
        refreshData.setOnLoadMoreListener(this);
        // The empty image starts out visible and is hidden only once getData receives a non-empty
        // post list.
        emptyImg.setVisibility(View.VISIBLE);
        adapter = new NewAdapter();
        LinearLayoutManager m = new LinearLayoutManager(getContext());
        m.setOrientation(RecyclerView.VERTICAL);
        recyclerData.setLayoutManager(m);
        recyclerData.setAdapter(adapter);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing. onDestroyView unregisters, which ties the subscription to the
        // view's lifetime.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    /**
     * Maps the tab type to request arguments. 0 sends no filter, 1 sends id as category_id, 2 sends
     * id as label_id. Any other type sends no request at all. The first argument (tab) is always 2
     * and reward_state is always 0.
     */
    private void setParmas(int type) {
        // Example: after setType(1, 7) with page 1, this calls getData(2, 7, 0, 0, 1); with type 2
        // the 7 moves to the label_id slot instead.
        switch (type) {
            case 0:
                //全部
                getData(2, 0, 0, 0, page);
                break;
            case 1:
                //分类
                getData(2, id, 0, 0, page);
                break;
            case 2:
                //关注
                getData(2, 0, id, 0, page);
                break;

        }

    }

    /**
     * Stores the filter and requests at once with the page field as it stands; it does not reset
     * page to 1 itself.
     */
    public void setType(int t, int id) {
        type = t;
        this.id = id;
        setParmas(type);
    }


    /**
     * MAIN_ORDERED delivers on the main thread and queues the call even when the event is posted
     * from the main thread. Only position -1 reloads from page 1; any other position is ignored
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUserInfoUpdateEvent(RefreshMwListEvent params) {
        //刷新整个列表
        if (params.getItemPosition() == -1) {
            page = 1;
            setParmas(type);
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the host marks this fragment visible, the list reloads from page 1 with the
        // current type and id.
        if (isVisibleToUser) {
            page = 1;
            setParmas(type);
        }
    }

    @Override
    public void onResume() {
        // Only delegates; no reload happens here, since reloads come from visibility, refresh and
        // events.
        super.onResume();
    }

    /**
     * The page parameter shadows the field, so onSuccess compares against the page this
     * request was made for, not whatever the field holds when the reply arrives.
     */
    public void getData(int tab, int category_id,
                        int label_id, int reward_state, int page) {
        // Sends the query and handles the reply on the callback. The tab and reward_state values
        // come straight from setParmas.
        MwmdSubscribe.getForumList(tab, category_id, label_id, reward_state, page, new OnSuccessAndFaultListener<DiscussBean>() {
            @Override
            public void onSuccess(DiscussBean discussBean) {
                // Both finish calls run whichever gesture started the request, so the active
                // spinner always stops, even on an empty reply.
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                //加载更多的时候没有加载出来数据就不加载了
                if (discussBean.getData() == null || discussBean.getData().getPost_list() == null || discussBean.getData().getPost_list().size() == 0) {
                    if (adapter.getItemCount() != 0) {
                        refreshData.getRefreshFooter().setNoMoreData(true);
                    }
                    if (page == 1) {
                        adapter.setData(new ArrayList<>());
                        emptyImg.setVisibility(View.VISIBLE);
                    }
                }
                // An empty or null first page clears the adapter and shows the empty image.
                if (discussBean.getData() != null && discussBean.getData().getPost_list() != null && discussBean.getData().getPost_list().size() != 0) {
                    emptyImg.setVisibility(View.GONE);
                    if (page == 1) {
                        adapter.setData(discussBean.getData().getPost_list());
                    } else {
                        adapter.addData(discussBean.getData().getPost_list());
                    }
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // Steps the page field back only for a failed later page, and only if nothing has
                // moved the field since. Example: load-more raises page from 2 to 3 and request 3
                // fails, so the field returns to 2 and the next pull-up asks for 3 again. If a
                // refresh set the field to 1 in the meantime, the check fails and the field stays
                // 1.
                if (page > 1 && NewFragment.this.page == page) {
                    NewFragment.this.page--;
                }
                // After onDestroyView has unbound the views, refreshData is null, so the spinners
                // are left alone.
                if (refreshData == null) {
                    return;
                }
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
            }
        });
    }


    /**
     * 获取用户角色身份
     */
    private void getUserRoal(int type, List<DiscussBean.DataBean.PostListBean> dalist, String ids) {
        // Asks for user identities matching ids and assigns them to the posts by list index. Rows
        // past the end of the reply get identity 4. Example: 5 posts and 3 identities give posts 3
        // and 4 the value 4. A failure does nothing, so the posts are then never shown.
        MwmdSubscribe.getroalList(ids, new OnSuccessAndFaultListener<MwmdUserRoalBean>() {

            @Override
            public void onSuccess(MwmdUserRoalBean bean) {
                if (dalist.size() == bean.getData().size()) {
                    for (int i = 0; i < dalist.size(); i++) {
                        dalist.get(i).setRoal(bean.getData().get(i).getIdentity());
                    }
                } else {
                    for (int i = 0; i < dalist.size(); i++) {
                        if (i < bean.getData().size()) {
                            dalist.get(i).setRoal(bean.getData().get(i).getIdentity());
                        } else {
                            dalist.get(i).setRoal(4);
                        }
                    }
                }
                // Type 1 replaces the adapter contents and type 2 appends; any other type leaves
                // the adapter unchanged.
                switch (type) {
                    case 1:
                        adapter.setData(dalist);
                        break;
                    case 2:
                        adapter.addData(dalist);
                        break;
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bindings made on this view.
        unbinder = ButterKnife.bind(this, views);
        return views;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register call in initView, so events stop before the
        // bound views are released.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    Unbinder unbinder;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page rises before the request; getData's onFault lowers it again if this page fails.
        page++;
        setParmas(type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag that an empty later page set, so pull-up works again after
        // the reload. It also asks a TwoFragment in the same FragmentManager to refresh its
        // banner.
        refreshData.getRefreshFooter().setNoMoreData(false);
        page = 1;
        setParmas(type);
        refreshTwoFragment();
    }

    private void refreshFollowFragment() {
        // Looks through the fragments of the FragmentManager this fragment belongs to and tells
        // the first TwoFragment found to refresh its follow list. If there is none, nothing
        // happens.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null && f instanceof TwoFragment) {
                ((TwoFragment) f).refreshFollowFragment();
                break;
            }
        }

    }

    private void refreshTwoFragment() {
        // Same search as refreshFollowFragment, but it refreshes the first TwoFragment's banner
        // instead.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f != null && f instanceof TwoFragment) {
                ((TwoFragment) f).refreshBanner();
                break;
            }
        }

    }

    /**
     * 关注
     */
    private void follow(int id, int follow_state) {
        // follow_state is the row's state before the tap, because the click handler calls this
        // before flipping the row. The same endpoint serves both following and unfollowing.
        MwmdSubscribe.Follow(id, new OnSuccessAndFaultListener<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // When hosted by ClassiFicationDetailsActivity, that activity refreshes its follow
                // list; otherwise the sibling TwoFragment does. Failures roll the local state back.
                if (getActivity() instanceof ClassiFicationDetailsActivity) {
                    ((ClassiFicationDetailsActivity) getActivity()).refreshFollowFragment();
                } else {
                    refreshFollowFragment();
                }
                if (follow_state == 0) {
                    ToastUtil.showToast(getContext(), "关注成功");
                } else {
                    ToastUtil.showToast(getContext(), "取消关注成功");
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // Undoes the local flip. It finds the first row with this id whose state no longer
                // equals the pre-tap state, restores that state, and reverses the count change.
                // Example: state 0 with count 5 became 1/6 on tap, and failure returns the row to
                // 0/5.
                for (DiscussBean.DataBean.PostListBean item : adapter.marklist) {
                    if (item.getId() == id && item.getFollow_state() != follow_state) {
                        item.setFollow_state(follow_state);
                        item.setFollow_num(item.getFollow_num() + (follow_state == 0 ? -1 : 1));
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Adapter for the post rows; it reads the enclosing fragment for context, resources, follow
     * and share.
     */
    public class NewAdapter extends RecyclerView.Adapter<NewAdapter.NewHolder> {
        /**
         * Starts empty so getItemCount and addData work before the first reply arrives.
         */
        private List<DiscussBean.DataBean.PostListBean> marklist = new ArrayList<>();


        public void setData(List<DiscussBean.DataBean.PostListBean> dataBeanList) {
            // Keeps the given list object itself, so a later addData appends into the list the
            // caller passed.
            this.marklist = dataBeanList;
            notifyDataSetChanged();
        }

        public void addData(List<DiscussBean.DataBean.PostListBean> dataBeanList) {
            marklist.addAll(dataBeanList);
            notifyDataSetChanged();
        }

        @Override
        public NewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            NewHolder newHolder = new NewHolder(LayoutInflater.from(viewGroup.getContext()).
                    inflate(R.layout.fragment_discuss_item, viewGroup, false));
            return newHolder;
        }

        @Override
        public void onBindViewHolder(NewHolder newHolder, @SuppressLint("RecyclerView") final int position) {
            Glide.with(getContext()).load(marklist.get(position).getAvatar()).into(newHolder.head);
            newHolder.name.setText(marklist.get(position).getName());
            newHolder.content.setText(marklist.get(position).getContent());
            newHolder.dispopnum.setText(" " + marklist.get(position).getReply_uv_content());
            // Counts above 99 are shown as "99+". Example: 100 shows "99+" and 99 shows "99". The
            // follow count on the next line works the same way.
            String hug = marklist.get(position).getHug_num() > 99 ? "99+" : marklist.get(position).getHug_num() + "";
            String follow = marklist.get(position).getFollow_num() > 99 ? "99+" : marklist.get(position).getFollow_num() + "";
            newHolder.hungnum.setText(hug);
            newHolder.follownum.setText(follow);
            newHolder.discusstime.setText(marklist.get(position).getCreated_content());
            newHolder.discuss_tv_huifunum.setText(marklist.get(position).getReply_num() + "");
            // A follow state other than 0 or 1 leaves whatever icon the recycled holder last
            // showed.
            switch (marklist.get(position).getFollow_state()) {
                //关注状态 0未关注 1已关注
                case 0:
                    newHolder.followimg.setBackgroundResource(R.mipmap.follow_img);
                    break;
                case 1:
                    newHolder.followimg.setBackgroundResource(R.mipmap.followed_img);
                    break;
            }
            // Holders are recycled, so each reward state sets the visibility of the money strip,
            // the best-reply block and the reward label. State 0 shows a yellow strip with the
            // price only when the price is above 0. States 1 and 2 show a gray strip, plus the
            // best reply when there is one. State 3 always shows the gray strip and hides the
            // rest.
            switch (marklist.get(position).getReward_state()) {
                //悬赏状态 0未悬赏 1悬赏中 2已被采纳悬赏 3过期悬赏
                case 0:
                    newHolder.relativeLayout.setVisibility(View.GONE);
                    newHolder.moneyrewardnum.setVisibility(View.GONE);
                    if (marklist.get(position).getPrice() > 0) {
                        newHolder.linearLayout.setVisibility(View.VISIBLE);
                        newHolder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_yeow));
                        newHolder.moneytype.setBackgroundResource(R.mipmap.money_yeow);
                        newHolder.moneytv.setText("我出赏金");
                        newHolder.moneynum.setVisibility(View.VISIBLE);
                        newHolder.moneytvnum.setVisibility(View.VISIBLE);
                        newHolder.moneynum.setText(marklist.get(position).getPrice() + "");
                        newHolder.moneytvnum.setText("彬币");
                    } else {
                        newHolder.linearLayout.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                case 2:
                    //显示采纳用户金额,采纳用户回答的信息
                    if (marklist.get(position).getPrice() > 0) {
                        newHolder.linearLayout.setVisibility(View.VISIBLE);
                        newHolder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_gray));
                        newHolder.moneytype.setBackgroundResource(R.mipmap.money_gray);
                        newHolder.moneytv.setText("悬赏结束");
                        newHolder.moneynum.setVisibility(View.GONE);
                        newHolder.moneytvnum.setVisibility(View.GONE);
                    } else {
                        newHolder.linearLayout.setVisibility(View.GONE);
                    }
                    if (marklist.get(position).getBest_reply() != null) {
                        newHolder.relativeLayout.setVisibility(View.VISIBLE);
                        newHolder.discuss.setText(marklist.get(position).getBest_reply().getContent());
                        newHolder.discussname.setText(marklist.get(position).getBest_reply().getName());
                        Glide.with(getContext()).load(marklist.get(position).getBest_reply().getAvatar()).into(newHolder.disscusshead);
                    } else {
                        newHolder.relativeLayout.setVisibility(View.GONE);
                    }
                    // Example: a price of 50 gives a two-line label with the prefix text on the
                    // first line and 50 plus the unit text on the second.
                    if (marklist.get(position).getPrice() > 0) {
                        newHolder.moneyrewardnum.setVisibility(View.VISIBLE);
                        newHolder.moneyrewardnum.setText("赏金\n" + marklist.get(position).getPrice() + "彬币");
                    } else {
                        newHolder.moneyrewardnum.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    newHolder.relativeLayout.setVisibility(View.GONE);
                    newHolder.moneyrewardnum.setVisibility(View.GONE);
                    newHolder.linearLayout.setVisibility(View.VISIBLE);
                    newHolder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_gray));
                    newHolder.moneytype.setBackgroundResource(R.mipmap.money_gray);
                    newHolder.moneytv.setText("悬赏结束");
                    newHolder.moneynum.setVisibility(View.GONE);
                    newHolder.moneytvnum.setVisibility(View.GONE);
                    break;
            }
            // Listeners are attached again on each bind and use the position captured at bind
            // time.
            newHolder.linefollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a logged-in user can follow. The request is sent with the state before
                    // the tap, then the row flips and its count moves by one at once, without
                    // waiting for the reply; follow's onFault reverses this.
                    if (SPManager.isLoginAndGoLogin(getContext())) {
                        follow(marklist.get(position).getId(), marklist.get(position).getFollow_state());
                        if (marklist.get(position).getFollow_state() == 0) {
                            marklist.get(position).setFollow_state(1);
                            marklist.get(position).setFollow_num(marklist.get(position).getFollow_num() + 1);
                        } else {
                            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("mwmd_unfollow").create());
                            marklist.get(position).setFollow_state(0);
                            marklist.get(position).setFollow_num(marklist.get(position).getFollow_num() - 1);
                        }
                        notifyDataSetChanged();
                        // The analytics parameter type is "2" for posts with a price above 0 and
                        // "1" otherwise.
                        String rewardType = "1";
                        if (marklist.get(position).getPrice() > 0) {
                            rewardType = "2";
                        }
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent
                                .builder().event("click").element("mwmd_follow")
                                .addParameter("lableid", marklist.get(position).getLabel_id() + "")
                                .addParameter("type", rewardType)
                                .create());
                    }
                }
            });

            //抱抱
            newHolder.linehug.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SPManager.isLoginAndGoLogin(getContext())) {
                        marklist.get(position).getPrice();
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("mwmd_hug").addParameter("postid", marklist.get(position).getId() + "").create());
                        //抱抱状态 0未抱 1已抱
                        if (marklist.get(position).getHug_state() == 0) {
                            // The post object is captured here, so the success callback updates
                            // this same object even if the list is replaced before the reply
                            // arrives.
                            DiscussBean.DataBean.PostListBean item = marklist.get(position);
                            MwmdSubscribe.Hug(item.getId(), new OnSuccessAndFaultListener<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    item.setHug_state(1);
                                    item.setHug_num(item.getHug_num() + 1);
                                    EventBus.getDefault().post(new HugEvent(1));
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFault(int errCode, String errMsg) {

                                }
                            });
                        } else {
                            ToastUtil.showToast(getContext(), "隔着屏幕都可以感受到你的温暖,只可以抱1次啦");
                        }
                    }
                }
            });
            newHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BBAnalytics.submitEvent(getContext(),
                            AnalyticsEvent.builder().event("click").element("mwmd_posts").addParameter("postid", marklist.get(position).getId() + "")
                                    .addParameter("tabid", "4").create());
                    // Opens the detail screen with request code 1000, which onActivityResult
                    // checks. The position extra is sent back in the result and used to find the
                    // row to patch.
                    Intent intent = new Intent(getContext(), InvitationDetailsActivity.class);
                    intent.putExtra("postId", marklist.get(position).getId());
                    intent.putExtra("position", position);
                    intent.putExtra("source", TwoFragment.getFragmentPage());
                    startActivityForResult(intent, 1000);
                }
            });
            newHolder.line_shape.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("mwmd_share_post").addParameter("postid", marklist.get(position).getId() + "").page("mwmd").create());
                    String title = "";
                    // Content longer than 20 characters is cut to its first 20 followed by "...";
                    // otherwise the full content is used, and either way the same prefix comes
                    // first. Example: 25 characters give the prefix, 20 characters and "...".
                    title = marklist.get(position).getContent().length() > 20 ? "[秘问蜜答]" + marklist.get(position).getContent().substring(0, 20) + "..." : "[秘问蜜答]" + marklist.get(position).getContent();
                    // Share type 5 with the post id, the title built above, a fixed image, a
                    // description made from the poster's name and a detail link that carries the
                    // post id.
                    share(view, 5,
                            marklist.get(position).getId(),
                            title,
                            "http://images.example/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20190807155032.png",
                            marklist.get(position).getName() + "邀请你一起帮助Ta",
                            "https://h5.example/mwmdForumDetail?id=" + marklist.get(position).getId(),
                            "", "",0);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when setData was given null, since setData stores whatever list it
            // receives.
            return marklist == null ? 0 : marklist.size();
        }

        class NewHolder extends RecyclerView.ViewHolder {
            CircleImageView head;
            LinearLayout linearLayout, line_shape;
            RelativeLayout relativeLayout;
            TextView name, moneynum, moneytv, moneytvnum, moneyrewardnum, content, discuss, dispopnum, discusstime, hungnum, discuss_tv_huifunum,
                    discussname, follownum;
            ImageView disscusshead, moneytype, followimg;
            LinearLayout linehug, linefollow;

            /**
             * Looks up every child view once when the row is inflated, so binding only sets
             * values.
             */
            public NewHolder(View view) {
                super(view);
                line_shape = view.findViewById(R.id.line_shape);
                discuss_tv_huifunum = view.findViewById(R.id.discuss_tv_huifunum);
                head = view.findViewById(R.id.discuss_item_head);
                name = view.findViewById(R.id.discuss_item_name);
                moneynum = view.findViewById(R.id.money_num);
                moneytv = view.findViewById(R.id.mpney_text);
                moneytvnum = view.findViewById(R.id.money_tv_money);
                moneyrewardnum = view.findViewById(R.id.money_reward_num);
                content = view.findViewById(R.id.discuss_item_content);
                discuss = view.findViewById(R.id.discuss_item_discuss);
                dispopnum = view.findViewById(R.id.discuss_item_num);
                discusstime = view.findViewById(R.id.discuss_item_time);
                hungnum = view.findViewById(R.id.discuss_hung_num);
                moneytype = view.findViewById(R.id.moey_state);
                followimg = view.findViewById(R.id.discuss_img_follow);
                linearLayout = view.findViewById(R.id.money_line);
                discussname = view.findViewById(R.id.discuss_name);
                disscusshead = view.findViewById(R.id.discuss_head);
                relativeLayout = view.findViewById(R.id.discuss_relate);
                follownum = view.findViewById(R.id.discuss_tv_follownum);
                linehug = view.findViewById(R.id.line_hug);
                linefollow = view.findViewById(R.id.line_follow);
                // The time label is forced visible for every row this list inflates.
                discusstime.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the detail screen opened with code 1000 that ended with
        // RESULT_OK.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {  // 如果从详情回来的
            if (data != null) {
                // When ishug is 1, the hug count of the returned row rises by one. A missing
                // position extra defaults to row 0.
                if (data.getIntExtra("ishug", 0) == 1) {
                    DiscussBean.DataBean.PostListBean postListBean = adapter.marklist.get(data.getIntExtra("position", 0));
                    postListBean.setHug_num(postListBean.getHug_num() + 1);
                    adapter.notifyDataSetChanged();
                }
                // Follow state, follow count and reply count are overwritten from the ishugs,
                // ishugnum and reply_num extras. Any extra that is missing sets that value to 0.
                DiscussBean.DataBean.PostListBean postListBean = adapter.marklist.get(data.getIntExtra("position", 0));
                int ishugs = data.getIntExtra("ishugs", 0);
                int ishugnum = data.getIntExtra("ishugnum", 0);
                int replyNum = data.getIntExtra("reply_num", 0);
                postListBean.setFollow_state(ishugs);
                postListBean.setFollow_num(ishugnum);
                postListBean.setReply_num(replyNum);
                adapter.notifyDataSetChanged();
            }

        }
    }
}
