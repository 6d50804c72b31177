/*
 * Shows a paged list of forum posts with pull-to-refresh and load-more, plus a login prompt and an
 * empty-state row. setType, becoming visible and the refresh layout's callbacks set page and type,
 * then setParmas turns type into one getData request. getData ends the refresh animations, updates
 * the empty row, and sends posts with a positive uid to getUserRoal, which fills each post's role
 * and then replaces (page 1) or appends to the adapter's list. page is shared between the request
 * paths and their callbacks: load-more raises it first, and a failed later page lowers it back.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.fragment.TwoFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.bean.MwmdUserRoalBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Post list with pull-to-refresh and paged load-more. Posts of a page reach the adapter only after
 * getUserRoal has fetched their roles or failed to, unless no post of the page has a positive uid.
 */
public class FollowFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Bound by FollowFragment_ViewBinding; null before onCreateView binds and after onDestroyView
     * unbinds.
     */
    @BindView(R.id.follow_recycler_data)
    RecyclerView followRecyclerData;
    @BindView(R.id.refresh_data)
    public SmartRefreshLayout refreshData;
    @BindView(R.id.new_login_tv)
    TextView newLoginTv;
    @BindView(R.id.new_login_line)
    LinearLayout newLoginLine;
    @BindView(R.id.new_empty_line)
    LinearLayout newEmptyLine;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding twice
     * throws.
     */
    Unbinder unbinder;
    /**
     * The list adapter, created in initView.
     */
    FollowAdapter adapter;
    /**
     * 1-based page of the current request; load-more raises it before requesting, refresh and
     * becoming visible reset it to 1, and a failed later page lowers it back.
     */
    int page = 1;

    /**
     * Mode for setParmas; set by setType, and forced to 1 by refresh and by becoming visible, so
     * those always filter by id as categoryId.
     */
    int type = 0;

    /**
     * Category or label id read by setParmas according to type; 0 until setType is called.
     */
    int id = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initView(View view) {
        // Both gestures call back into this fragment: onRefresh reloads page 1 and onLoadMore asks
        // for the next page.
        refreshData.setEnableRefresh(true);
        refreshData.setEnableLoadMore(true);
        refreshData.setOnRefreshListener(this);
        refreshData.setOnLoadMoreListener(this);
        adapter = new FollowAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        followRecyclerData.setLayoutManager(linearLayoutManager);
        followRecyclerData.setAdapter(adapter);
    }

    private void initqingData(){
        // Only success acts: it posts HugEvent(2) on the default EventBus for any subscriber; a
        // failure is ignored.
        MwmdSubscribe.getQingInfo(new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                EventBus.getDefault().post(new HugEvent(2));
            }

            @Override
            public void onFault(int code, String errorMsg) {

            }
        });
    }

    /**
     * Always requests tab 4 with a last argument of 0. Case 0 sends no id, case 1 sends id as
     * categoryId, and case 2 sends id as labelId. Any other value sends no request.
     */
    private void setParmas(int mtext){
        switch (mtext){
            case 0:
                getData(4,0,0,0,page);
                break;
            case 1:
                getData(4,id,0,0,page);
                break;
            case 2:
                getData(4,0,id,0,page);
                break;
        }
    }

    /**
     * Stores mode and id and requests at once with the current page, which is not reset here, so
     * after a load-more the reply for that later page is appended.
     */
    public void setType(int type,int id) {
        this.type = type;
        this.id = id;
        setParmas(type);
    }

    /**
     * Becoming visible clears the list and reloads page 1 in mode 1. adapter is only assigned in
     * initView, so the list is cleared only once initView has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
        } else {
            // page and type are reset before setParmas reads them.
            page = 1;
            type = 1;
            if (adapter != null) {
                adapter.setData();
            }
            setParmas(type);
            initqingData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so coming back from the login screen opened by new_login_tv
        // updates the prompt.
        if (!SPManager.isLogin()) {
            newLoginLine.setVisibility(View.VISIBLE);
        } else {
            newLoginLine.setVisibility(View.GONE);
        }
    }

    /**
     * Arguments go straight to getForumList. Inside the listener, page means this call's page, not
     * the field, so a late reply is treated as first or later page by what was asked for.
     */
    public void getData(int tab, int categoryId, int labelId, int rewardState, int page) {
        MwmdSubscribe.getForumList(tab, categoryId, labelId, rewardState, page, new OnSuccessAndFaultListener<DiscussBean>() {
            @Override
            public void onSuccess(DiscussBean discussBean) {
                // Both are finished whichever gesture started the request.
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                // Number of posts in this reply, 0 when data or post_list is null.
                int length = discussBean.getData() != null && discussBean.getData().getPost_list() != null
                        ? discussBean.getData().getPost_list().size() : 0;
                if (length > 0) {
                    newEmptyLine.setVisibility(View.GONE);
                } else {
                    // The item count is read before this page reaches the adapter, so an empty
                    // reply shows the empty row only when nothing is listed yet.
                    if (adapter.getItemCount() == 0) {
                        newEmptyLine.setVisibility(View.VISIBLE);
                    } else {
                        newEmptyLine.setVisibility(View.GONE);
                    }
                }
                if (discussBean.getData() != null && discussBean.getData().getPost_list() != null && discussBean.getData().getPost_list().size() != 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    List<Integer> marklist = new ArrayList<>();
                    // Collects positive uids in post order; e.g. uids 12, 0, 7 give marklist [12,
                    // 7] and an id string of "12,7,".
                    for (int a = 0; a < discussBean.getData().getPost_list().size(); a++) {
                        if (discussBean.getData().getPost_list().get(a).getBangUid() > 0) {
                            marklist.add(discussBean.getData().getPost_list().get(a).getBangUid());
                        }
                    }
                    // If no post has a positive uid, getUserRoal is not called and this page is
                    // passed to the adapter directly with role 4.
                    if (marklist.size() > 0) {
                        for (int a = 0; a < marklist.size(); a++) {
                            // Every id is followed by a comma, the last one too.
                            stringBuffer.append(marklist.get(a) + ",");
                        }
                        // Tag 1 makes getUserRoal replace the list, tag 2 makes it append.
                        if (page == 1) {
                            getUserRoal(1, discussBean.getData().getPost_list(), stringBuffer.toString());
                        } else {
                            getUserRoal(2, discussBean.getData().getPost_list(), stringBuffer.toString());
                        }

                    } else {
                        for (DiscussBean.DataBean.PostListBean bean : discussBean.getData().getPost_list()) {
                            bean.setRoal(4);
                        }
                        if (page == 1) {
                            adapter.setData(discussBean.getData().getPost_list());
                        } else {
                            adapter.addData(discussBean.getData().getPost_list());
                        }
                    }
                }

                // An empty reply while items are already listed marks the footer as having no more
                // data; onRefresh clears that flag.
                if (discussBean.getData() == null || discussBean.getData().getPost_list() == null || discussBean.getData().getPost_list().size() == 0) {
                    if (adapter.getItemCount() != 0) {
                        refreshData.getRefreshFooter().setNoMoreData(true);
                    }
                }
            }

            @Override
            public void onFault(int errCode, String errorMsg) {
                // Rolls back only if no newer load-more has moved the field on: e.g. page 3 fails
                // while the field is 3, so it becomes 2 and the next load-more asks for 3 again.
                if (page > 1 && FollowFragment.this.page == page) {
                    FollowFragment.this.page = page - 1;
                }
                // refreshData is nulled on unbind, so a reply arriving after onDestroyView stops
                // here.
                if (refreshData == null) {
                    return;
                }
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
            }
        });
    }

    /**
     * 获取大咖和发帖人的身份
     */
    private void getUserRoal(int tag, List<DiscussBean.DataBean.PostListBean> dalist, String ids) {
        // Roles are written into the same post objects that are then handed to the adapter, so the
        // adapter sees them already set.
        MwmdSubscribe.getroalList(ids, new OnSuccessAndFaultListener<MwmdUserRoalBean>() {
            @Override
            public void onSuccess(MwmdUserRoalBean mwmdUserRoalBean) {
                // When as many roles come back as there are posts, they are matched by index to
                // every post, including posts whose uid is not positive.
                if (dalist.size() == mwmdUserRoalBean.getData().size()) {
                    for (int a = 0; a < dalist.size(); a++) {
                        dalist.get(a).setRoal(mwmdUserRoalBean.getData().get(a).getIdentity());
                    }
                } else {
                    // Roles are taken in order by the posts with a positive uid. Posts without one,
                    // and those left when fewer roles come back, get role 4. Extra roles are ignored.
                    int r = 0;
                    for (int a = 0; a < dalist.size(); a++) {
                        // E.g. uids 12, 0, 7 with roles A, B: 12 gets A, 0 gets 4, 7 gets B; with
                        // only A, 7 gets 4.
                        if (dalist.get(a).getBangUid() > 0 && r < mwmdUserRoalBean.getData().size()){
                            dalist.get(a).setRoal(mwmdUserRoalBean.getData().get(r++).getIdentity());
                        }else {
                            dalist.get(a).setRoal(4);
                        }
                    }
                }
                // Any tag other than 1 or 2 leaves the adapter unchanged.
                if(1 == tag) {
                    adapter.setData(dalist);
                }else if (2 == tag){
                    adapter.addData(dalist);
                }
            }

            @Override
            public void onFault(int errCode, String errorMsg) {
                // Without roles the page is still shown, every post with role 4.
                for (DiscussBean.DataBean.PostListBean bean : dalist) {
                    bean.setRoal(4);
                }
                if(1 == tag) {
                    adapter.setData(dalist);
                }else if (2 == tag){
                    adapter.addData(dalist);
                }
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super builds the view first; the bound fields are set only once ButterKnife.bind runs on
        // it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //返回一个unbinder值（进行解绑），注意这里的this不能使用getActivity()
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //视图销毁时解除绑定
        unbinder.unbind();
    }

    @OnClick({R.id.new_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_login_tv:
                LoginTypeActivity.launch(getContext(), TwoFragment.getFragmentPage());
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request while type is kept, so the next page uses the same filter.
        page++;
        setParmas(type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data flag set in getData so load-more works again after a refresh.
        refreshData.getRefreshFooter().setNoMoreData(false);
        // The list is emptied before the reply arrives, so it stays empty while page 1 loads or if
        // that request fails.
        adapter.setData();
        page = 1;
        type = 1;
        setParmas(type);
        // The banner refreshes at once, without waiting for the post list.
        refreshTwoFragment();
    }

    //刷新twofragment banner
    private void refreshTwoFragment() {
        // Only the first TwoFragment among this fragment manager's fragments is refreshed; with
        // none, nothing happens.
        List<Fragment> fragmentList = getFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment != null && fragment instanceof TwoFragment) {
                TwoFragment oneFragment = (TwoFragment) fragment;
                oneFragment.refreshBanner();
                break;
            }
        }
    }

    /**
     * Adapter over marklist: setData(list) replaces, setData() clears, addData appends, each
     * followed by a full notifyDataSetChanged.
     */
    public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowHolder> {
        private List<DiscussBean.DataBean.PostListBean> marklist = new ArrayList<>();

        public void setData(List<DiscussBean.DataBean.PostListBean> m) {
            marklist.clear();
            // The adapter keeps m itself, so later addData calls append into that same list; the
            // old list was emptied just before being dropped.
            this.marklist = m;
            this.notifyDataSetChanged();
        }

        public void setData(){
            marklist.clear();
            this.notifyDataSetChanged();
        }

        public void addData(List<DiscussBean.DataBean.PostListBean> m){
            marklist.addAll(m);
            this.notifyDataSetChanged();
        }


        @NonNull
        @Override
        public FollowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_follow_item, parent, false);
            return new FollowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FollowHolder holder, int position) {
            // Glide loads the avatar into the circular head view on every bind.
            Glide.with(getContext()).load(marklist.get(position).getAvatar()).into(holder.head);
            holder.name.setText(marklist.get(position).getName());
            holder.content.setText(marklist.get(position).getContent());

            // The reply-count row shows only for a positive count.
            if (marklist.get(position).getReply_num() > 0) {
                holder.discusstime.setVisibility(View.VISIBLE);
                holder.discusstime.setText(marklist.get(position).getReply_num() + "个回答");
            } else {
                holder.discusstime.setVisibility(View.GONE);
            }
            // The latest-reply row needs a reply whose content is non-empty.
            if ( marklist.get(position).getNewest_reply() != null && !TextUtils.isEmpty(marklist.get(position).getNewest_reply().getContent())) {
                holder.discuss.setVisibility(View.VISIBLE);
                String strdis = "最新回答:" + marklist.get(position).getNewest_reply().getContent();
                SpannableString spannableString = new SpannableString(strdis);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.pink0));
                //前缀“最新回答:”标为粉色
                spannableString.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.discuss.setText(spannableString);
            } else {
                holder.discuss.setVisibility(View.GONE);
            }

            // position is fixed at bind time; the listener reads marklist at that index when the
            // row is clicked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs a click with the post id and a fixed tabid of 3 before opening the
                    // details screen.
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("mwmd_posts")
                            .addParameter("postid",marklist.get(position).getId()+"")
                            .addParameter("tabid","3")
                            .create());
                    InvitationDetailsActivity.launch(getContext(), marklist.get(position).getId(), TwoFragment.getFragmentPage());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports 0 for a null list, which setData(m) can store.
            return marklist == null ? 0 : marklist.size();
        }

        /**
         * Holds the five item views, looked up once per inflated row.
         */
        class FollowHolder extends RecyclerView.ViewHolder {
            CircleImageView head;
            TextView name;
            TextView content;
            TextView discusstime;
            TextView discuss;

            public FollowHolder(@NonNull View itemView) {
                super(itemView);
                head = itemView.findViewById(R.id.follow_item_head);
                name = itemView.findViewById(R.id.follow_item_name);
                discusstime = itemView.findViewById(R.id.follow_item_time);
                content = itemView.findViewById(R.id.follow_item_content);
                discuss = itemView.findViewById(R.id.follow_item_discuss);
            }
        }
    }

}
