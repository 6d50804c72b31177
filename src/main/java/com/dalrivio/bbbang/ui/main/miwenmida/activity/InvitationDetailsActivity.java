/*
 * Shows one forum post with its replies and lets the viewer reply, like, follow, hug, reward,
 * edit, delete, share and report. getData first fetches the post header into discussBean, then a
 * 20-item page of replies into invitationDetailsBean. typelist records which rows the outer
 * InvatationAdapter shows: header, reply count, a nested reply list and an ad row. The nested
 * InvatotionRecycAdapter holds the reply items across pages. The field reid carries the reply
 * target from the row click handlers through replyInput to the send button, and getData resets it
 * to 0; doFinish returns hug, follow and reply counts to the caller.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.mwmd.InvitationDetailsBean;
import com.dalrivio.bbbang.bean.mwmd.InvitationTitleBean;
import com.dalrivio.bbbang.bean.mwmd.PostingAdvBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.adapter.InvitationReplyAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.dialog.DeleteInvitateDialog;
import com.dalrivio.bbbang.utils.dialog.RewardDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.DeleteReplyWindow;
import com.dalrivio.bbbang.view.LineManage;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the detail screen and takes SmartRefreshLayout's pull-to-refresh and load-more callbacks
 * itself; both drive getData with the page counter.
 */
public class InvitationDetailsActivity extends BaseActivity implements  OnRefreshListener,OnLoadMoreListener {

    /**
     * Id of the shown post, read once from the postId extra; the detail, reply-page, reply-send
     * and reload requests all use it.
     */
    int postid;

    @BindView(R.id.tv_info_back)
    ImageView ivTltleBack;

    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;

    @BindView(R.id.invitation_recycler)
    RecyclerView invitationRecycler;
    private InvatationAdapter adapter;

    /**
     * Zero-based index of the last reply page requested. onLoadMore raises it before the request,
     * and the failure callbacks in getData lower it again.
     */
    int page = 0;

    @BindView(R.id.input_bg_view)
    View inputBgView;

    @BindView(R.id.bottom_edit)
    EditText bottomEdit;

    @BindView(R.id.tv_my_invitation)
    TextView tvMyInvitation;

    @BindView(R.id.bottom_relate_tv)
    TextView bottomRelateTv;

    @BindView(R.id.bottom_relate)
    RelativeLayout bottomRelate;

    @BindView(R.id.bottom_send_tv)
    TextView bottomSendTv;

    @BindView(R.id.invitate_delete_line)
    LinearLayout invitateDeleteLine;

    @BindView(R.id.hug_img)
    ImageView hugImg;

    @BindView(R.id.bottom_bg)
    View bottomBg;


    /**
     * Target of the next sent reply: 0 means the post itself, otherwise the id of the reply being
     * answered. Click handlers set it before calling replyInput, and getData resets it to 0 on
     * each load.
     */
    private int reid;
    private String rename;

    /**
     * Post header from the detail request. The header row, doFinish, both share paths and several
     * reply-row checks read it, so they rely on a detail load having succeeded.
     */
    InvitationTitleBean discussBean;

    /**
     * Ad for the ad row; it stays null when the user is not logged in or the ad request fails.
     */
    PostingAdvBean postingAdvBean;
    /**
     * Nested adapter for the reply items. It is created when the reply-list row first binds, set
     * back to null on each page-0 load, and load-more appends to it.
     */
    private InvatotionRecycAdapter recycAdapter;
    /**
     * List position passed back in the result intent. It comes from the position extra, which
     * launch() does not put, so it stays 0 when the screen is opened through launch().
     */
    int clickposition = 0;
    /**
     * Holds only the last loaded reply page, because each successful page load replaces it. The
     * reply-count row and the edit check read its content list.
     */
    InvitationDetailsBean invitationDetailsBean;
    /**
     * Ordered view types of the outer list's rows. getItemCount and getItemViewType read it
     * directly, so a change to it needs a matching adapter notification before the next layout.
     */
    List<Integer> typelist = new ArrayList<>();
    /**
     * View types for the outer list: header, reply count, nested reply list and ad row. They are
     * stored in typelist and returned unchanged by getItemViewType.
     */
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;
    public static final int TYPE3 = 2;
    public static final int TYPE5 = 4;


    /**
     * Set to true when the header binds and the post's author is the current user; reply rows read
     * it to decide whether to show the reward button.
     */
    private boolean isself = false;

    /**
     * Becomes true once a hug request has succeeded on this screen; doFinish reports it to the
     * caller as ishug 1 or 0.
     */
    private boolean ishugclick = false;
    /**
     * Starts the detail screen for postid and passes pagesouce under the source extra. It puts no
     * position extra.
     */
    public static void launch(Context context, int postid,String pagesouce) {
        Intent intent = new Intent(context, InvitationDetailsActivity.class);
        intent.putExtra("postId", postid);
        intent.putExtra("source",pagesouce);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_invitation);
        ButterKnife.bind(this);

        refreshData.setEnableRefresh(true);//启用刷新
        refreshData.setEnableLoadMore(true);//启用加载
        refreshData.setOnRefreshListener(this);//刷新监听
        refreshData.setOnLoadMoreListener(this);//加载监听
        // A missing postId extra yields 0, which is then sent to the detail requests unchanged.
        postid = getIntent().getIntExtra("postId", 0);
        clickposition = getIntent().getIntExtra("position",0);
        // Loads page 0, since page still holds its initial 0 here.
        initData(postid, page);
        initEdit();
    }

    /**
     * Makes a fresh outer adapter and layout manager and attaches them. getData calls this on each
     * page-0 load, so the header, count and reply-list rows are rebuilt from the current beans.
     */
    private void initAdapter() {
        adapter = new InvatationAdapter();
        invitationRecycler.setLayoutManager(new LineManage(getContext(), LinearLayoutManager.VERTICAL, false));
        invitationRecycler.setAdapter(adapter);
    }

    private void initEdit() {
        // Shows the input overlay when the bottom input gains focus; tapping the overlay in
        // onViewClicked hides it and the keyboard again.
        bottomEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputBgView.setVisibility(View.VISIBLE);
                }
            }
        });
        bottomEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns with a toast on every change while the text is over 500 characters; the
                // watcher itself neither trims nor blocks the input.
                if (s.length() > 500) {
                    ToastUtil.showToast(InvitationDetailsActivity.this, "最多输入500个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData(int postid, int page) {
        getData(postid, page);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests the ad for the post's category and label, for logged-in users only. The result is
     * stored without notifying any adapter, so the ad row shows it only if it arrived before that
     * row binds; on failure the previous value stays.
     */
    private void getAdv(int category_id, int label_id, int forum) {
        if (!SPManager.isLogin()){
            return;
        }
        MwmdSubscribe.getInvitationAdv(category_id, label_id, forum, new OnSuccessAndFaultListener<PostingAdvBean>() {
            @Override
            public void onSuccess(PostingAdvBean t) {
                postingAdvBean = t;
            }

            @Override
            public void onFault(int errorNum, String errorMsg) {

            }
        });
    }

    /**
     * Loads the post header and then one reply page, chaining the second request inside the
     * first's success callback so the header is in place before rows are built. Page 0 rebuilds
     * typelist and both adapters, and a later page appends replies to the nested adapter. The
     * parameter page shadows the field, so the callbacks reach the field through
     * InvitationDetailsActivity.this. Example: a first page of 20 replies that is not the last
     * gives typelist [TYPE1, TYPE2, TYPE3].
     */
    final void getData(int postid, int page) {
        // Every load, including a load-more, makes the next sent reply target the post again.
        reid = 0;
        // Passed on with the page request; it is true only for page 0.
        boolean isFresh = page == 0;
        MwmdSubscribe.Detail(postid, new OnSuccessAndFaultListener<InvitationTitleBean>() {

            @Override
            public void onSuccess(InvitationTitleBean t) {
                discussBean = t;
                // A deleted post shows the deleted notice and hides the share button, the list and
                // the reply bar, but the loading below still continues.
                if (t.getData().getIs_delete() == 1) {
                    invitateDeleteLine.setVisibility(View.VISIBLE);
                    tvMyInvitation.setVisibility(View.GONE);
                    invitationRecycler.setVisibility(View.GONE);
                    bottomRelate.setVisibility(View.GONE);
                }
                // On page 0 the list restarts with only the header row, and the shown adapter is
                // told so. The other row types are added once the reply page arrives.
                if (page == 0) {
                    typelist.clear();
                    typelist.add(TYPE1);
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
                // The ad request runs alongside the reply request; the 1 is passed as the forum
                // argument.
                getAdv(t.getData().getCategory_id(), t.getData().getLabel_id(), 1);
                // Requests the replies 20 per page for the same post.
                MwmdSubscribe.DetailList(postid, page, 20, getContext(),isFresh, new OnSuccessAndFaultListener<InvitationDetailsBean>() {
                    @Override
                    public void onSuccess(InvitationDetailsBean t) {
                        // Both are closed whichever gesture started the load, so the spinner stops
                        // for refresh and load-more alike.
                        refreshData.finishLoadMore();
                        refreshData.finishRefresh();
                        invitationDetailsBean = t;
                        // Non-empty page: page 0 adds the count row and the nested list row after
                        // the header, and a page marked last adds the ad row at the end.
                        if (t.getData().getContent() != null && t.getData().getContent().size() > 0) {
                            if (page == 0) {
                                typelist.add(TYPE2);
                                typelist.add(TYPE3);
                            }
                            if (t.getData().isLast()) {
                                typelist.add(TYPE5);
                                // On page 0 the whole outer adapter is replaced below, so only
                                // later pages need this single insertion notice at the new last
                                // index.
                                if (page != 0 && adapter != null) adapter.notifyItemInserted(typelist.size() - 1);
                            }
                            // Page 0 drops the old nested adapter, so the reply-list row creates a
                            // new one from this page when it binds, and then attaches a new outer
                            // adapter.
                            if (page == 0) {
                                recycAdapter = null;
                                initAdapter();
                            } else {
                                // A later page is appended when the nested adapter already has
                                // items, or set as its list when the adapter exists but is empty;
                                // if the adapter does not exist yet, nothing is added.
                                if (recycAdapter != null && recycAdapter.getItemCount() > 0) {
                                    recycAdapter.addContentBeanList(t.getData().getContent());
                                } else if (recycAdapter != null) {
                                    recycAdapter.setContentBeanList(t.getData().getContent());
                                }
                            }
                        } else {
                            // Empty page: on a first load with no replies the list becomes just
                            // the header and the ad row. The footer is then marked as having no
                            // more data, which stops load-more.
                            ILog.d("111111------");
                            if (recycAdapter == null || recycAdapter.getItemCount() == 0) {
                                ILog.d("111111======");
                                if (page == 0) {
                                    initAdapter();
                                }
                                // Keeps a second ad row from being added when an earlier load
                                // already added one.
                                if (!typelist.contains(TYPE5)) {
                                    typelist.add(TYPE5);
                                }

                            }

                            // This mark stays set until onRefresh clears it.
                            refreshData.getRefreshFooter().setNoMoreData(true);
                        }

                    }

                    @Override
                    public void onFault(int errorNum, String errorMsg) {
                        refreshData.finishLoadMore();
                        refreshData.finishRefresh();
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again. For example, a failed load of page 2 sets the field
                        // back to 1, while page 0 is left as it is.
                        if (page > 0) InvitationDetailsActivity.this.page = page - 1;
                        ToastUtil.showToast(InvitationDetailsActivity.this, errorMsg);
                    }
                });

            }

            @Override
            public void onFault(int errorNum, String errorMsg) {
                refreshData.finishLoadMore();
                refreshData.finishRefresh();
                // Same recovery when the header request fails; in that case the reply page is
                // never requested.
                if (page > 0) InvitationDetailsActivity.this.page = page - 1;
                ToastUtil.showToast(InvitationDetailsActivity.this, errorMsg);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data mark left by an earlier empty page, so load-more works again
        // after a refresh.
        refreshData.getRefreshFooter().setNoMoreData(false);
        page = 0;
        getData(postid, 0);


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves before the request, and the failure callbacks in getData move it back.
        page++;
        getData(postid, page);
    }


    /**
     * Sends the follow toggle for the post. follow_state is the state from before the click,
     * because the click handler passes it before flipping the bean; the toast and the rollback
     * both rely on that.
     */
    private void follow(int postid, int follow_state) {
        MwmdSubscribe.Follow(postid, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                if (follow_state == 0) {
                    ToastUtil.showToast(getContext(), "关注成功");
                } else {
                    ToastUtil.showToast(getContext(), "取消关注成功");
                }

            }

            @Override
            public void onFault(int errorNum, String errorMsg) {
                // Restores the pre-click state and undoes the optimistic count change. A follow
                // from state 0 added 1, so 1 is taken off, and an unfollow is given 1 back.
                // Example: 0 with 5 followers becomes 1 with 6 on click, and returns to 0 with 5
                // here.
                discussBean.getData().setFollow_state(follow_state);
                discussBean.getData().setFollow_num(discussBean.getData().getFollow_num() + (follow_state == 0 ? -1 : 1));
                if (adapter != null) adapter.notifyDataSetChanged();
                ToastUtil.showToast(getContext(), errorMsg);
            }
        });
    }

    /**
     * Sends a like for the given id, which the like button passes as a reply's id. The caller
     * already shows the like, so only a failure changes local state here.
     */
    private void Dozan(int postid) {
        MwmdSubscribe.Zan(postid, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                ToastUtil.showToast(getContext(), "点赞成功");
            }

            @Override
            public void onFault(int errorNum, String errorMsg) {
                // Rolls back the optimistic like on the loaded reply with this id, but only if it
                // is still marked liked, and then redraws the reply items.
                if (recycAdapter != null && recycAdapter.contentBeanList != null) {
                    for (InvitationDetailsBean.DataBean.ContentBean bean : recycAdapter.contentBeanList) {
                        if (bean.getId() == postid && bean.isLiked()) {
                            bean.setLiked(false);
                            bean.setLikeSize(bean.getLikeSize() - 1);
                        }
                    }
                    recycAdapter.notifyDataSetChanged();
                }
                ToastUtil.showToast(getContext(), errorMsg);
            }
        });

    }

    /**
     * Sends the reward for the given id, which the reward dialog passes as a reply's id.
     */
    private void DoReward(int postid) {
        MwmdSubscribe.Reward(postid, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("mwmd_detail_rewardsuc")
                        .create());
                ToastUtil.showToast(getContext(), "悬赏成功");
                // Reloads from page 0, so the header and the reply rows are redrawn from fresh
                // data.
                onRefresh(refreshData);
            }

            @Override
            public void onFault(int errorNum, String errorMsg) {
                ToastUtil.showToast(getContext(), errorMsg);
            }
        });

    }

    /**
     * Closes the screen with RESULT_OK and an intent the caller can use to update its row at
     * clickposition: the hug flag, follow state and count, and reply count. The post fields are
     * added only when the header has loaded.
     */
    private void doFinish() {
        Intent intent = new Intent();
        // 1 if a hug succeeded on this screen, 0 otherwise.
        intent.putExtra("ishug", ishugclick?1:0);
        if (discussBean!=null){
            intent.putExtra("ishugs", discussBean.getData().getFollow_state());
            intent.putExtra("ishugnum", discussBean.getData().getFollow_num());
            intent.putExtra("reply_num", discussBean.getData().getReply_num());
        }
        intent.putExtra("position", clickposition);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Applies the edited text from the edit screen locally and redraws the list, without reloading
     * from the server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one the edit button uses to start the edit screen. discussBean
        // and adapter are set by then, because the edit button sits in the header row, which binds
        // only after a detail load.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                discussBean.getData().setContent(data.getStringExtra("content"));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adapter for the reply items inside the reply-list row. It keeps the reply list it is given,
     * and each row starts replies, likes, rewards, chat and deletes for its own reply.
     */
    public class InvatotionRecycAdapter extends RecyclerView.Adapter<InvatotionRecycAdapter.InvivationDiscussHolder> {
        List<InvitationDetailsBean.DataBean.ContentBean> contentBeanList;
        private DeleteInvitateDialog deleteReplyDialog;
        private DeleteInvitateDialog deleteWorkDialog;

        /**
         * Appends a later page into the list held here, which is the same list object passed to
         * setContentBeanList, and then redraws all items.
         */
        public void addContentBeanList(List<InvitationDetailsBean.DataBean.ContentBean> contentBeanList) {
            this.contentBeanList.addAll(contentBeanList);
            notifyDataSetChanged();
        }

        /**
         * Stores the caller's list object itself, not a copy, and redraws.
         */
        public void setContentBeanList(List<InvitationDetailsBean.DataBean.ContentBean> contentBeanList) {
            this.contentBeanList = contentBeanList;
            notifyDataSetChanged();
        }

        @Override
        public InvivationDiscussHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.invivation_item_discuss, viewGroup, false);
            return new InvivationDiscussHolder(view);
        }

        /**
         * Converts dp to pixels for the current screen; at density 2.0, 35dp gives 70px.
         */
        public float dp2px(float dpValue) {

            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());

        }


        /**
         * Sends an analytics event on this page with the post and reply ids; any event other than
         * show is sent as click.
         */
        private void setReport(String event, String element, String postId,String reply_id) {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event(event.equals("show")?"show":"click")
                    .element(element)
                    .addParameter("postid", postId)
                    .addParameter("reply_id", reply_id)
                    .page("mwmd_detail")
                    .create());
        }

        /**
         * Binds one reply: author, text, like state and count, reward and chat buttons, nested
         * child replies and the delete icon. The click listeners capture position i and read the
         * list when clicked.
         */
        @Override
        public void onBindViewHolder(InvivationDiscussHolder invivationDiscussHolder, int i) {
            ILog.d("suoyin" + i);
            Glide.with(getContext()).load(contentBeanList.get(i).getAvatar()).into(invivationDiscussHolder.head);
            invivationDiscussHolder.name.setText(contentBeanList.get(i).getName());
            invivationDiscussHolder.content.setText(contentBeanList.get(i).getContent());
            if (contentBeanList.get(i).isLiked()) {
                invivationDiscussHolder.zanimg.setBackgroundResource(R.mipmap.invitation_zaned);
            } else {
                invivationDiscussHolder.zanimg.setBackgroundResource(R.mipmap.invitation_zan);
            }
            String likenum = "";

            // Counts over 99 show as 99+. For example, 100 shows 99+ and 99 shows 99.
            if (contentBeanList.get(i).getLikeSize() > 99) {
                likenum = "99+";
            } else {
                likenum = contentBeanList.get(i).getLikeSize() + "";
            }
            invivationDiscussHolder.zannum.setText(likenum);
            // The reward button shows only to the post's author while a positive bounty is still
            // open (reward_state 0); isself comes from the header bind.
            if (isself && discussBean.getData().getPrice() > 0 && discussBean.getData().getReward_state() == 0) {
                invivationDiscussHolder.rewardline.setVisibility(View.VISIBLE);
            } else {
                invivationDiscussHolder.rewardline.setVisibility(View.GONE);
            }

            // The chat button appears only when the reply's chat flag equals 1.
            if (contentBeanList.get(i).getIsHaveAChat() == 1) {
                invivationDiscussHolder.discuss_item_liao.setVisibility(View.VISIBLE);
            } else {
                invivationDiscussHolder.discuss_item_liao.setVisibility(View.GONE);
            }
            // Child replies get their own layout manager and adapter on each bind; replies without
            // children hide the nested list.
            if (contentBeanList.get(i).getChild().size() > 0) {
                invivationDiscussHolder.replyline.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                invivationDiscussHolder.replyline.setLayoutManager(linearLayoutManager);
                InvitationReplyAdapter adap = new InvitationReplyAdapter(contentBeanList.get(i).getChild(), InvitationDetailsActivity.this);

                invivationDiscussHolder.replyline.setAdapter(adap);
                // Tapping a child reply makes it the reply target, using the id the child adapter
                // reports.
                adap.setContentclick((pos, contentname) -> {
                    rename = contentname;
                    reid = pos;
                    replyInput(rename); //回复评论
                });

                // A long press on a child reply offers delete. The lambda's reid parameter shadows
                // the field, so the delete below uses the pressed child's id and leaves the field
                // untouched.
                adap.setSetContentLongcick((replyUserId, reid, contentname, height) -> {
                    // Only the current user's own child replies can be deleted; a long press on
                    // anyone else's reply does nothing.
                    if (replyUserId != SPManager.getMwUserId()) {
                        return;
                    }
                    DeleteReplyWindow window = new DeleteReplyWindow(getContext());
                    // The horizontal offset is a third of the width difference between popup and
                    // anchor; for example, a popup of 300px and an anchor of 120px give 60px.
                    int xoff = Math.abs(window.getContentView().getMeasuredWidth() - contentname.getWidth())/3;
                    ILog.d("height111"+height+"--"+window.getContentView().getMeasuredHeight());
                    // Moves the popup up from the anchor's bottom edge by the reported height plus
                    // 35dp.
                    window.showAsDropDown(contentname, xoff, -(height + (int) dp2px(35)),Gravity.START);
                    window.getDeletetv().setOnClickListener(myclick->{
                        window.dismiss();
                        setReport("show", "mwmd_detail_reply_del", discussBean.getData().getId()+"",reid+"");//删除评论
                        // One dialog is made on first use and reused. Its click listeners are set
                        // again on every show, replacing the previous ones, so confirm acts on the
                        // reply pressed last.
                        if (deleteWorkDialog == null) {
                            deleteWorkDialog = new DeleteInvitateDialog(getContext());
                        }
                        deleteWorkDialog.show();
                        setReport("show", "mwmd_detail_reply_del_ts", discussBean.getData().getId()+"",reid+"");//删除评论
                        deleteWorkDialog.getContent().setText("评论删除后不可恢复，请确认");
                        deleteWorkDialog.getDeletecanel().setText("取消");
                        deleteWorkDialog.getDelete().setText("确认删除");
                        deleteWorkDialog.getDelete().setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                        deleteWorkDialog.getDeletecanel().setOnClickListener(mydeclick -> {
                            setReport("click", "mwmd_detail_reply_del_ts_cancel", discussBean.getData().getId()+"",reid+"");//删除评论
                            deleteWorkDialog.cancel();
                        });
                        deleteWorkDialog.getDelete().setOnClickListener(mydeck -> {
                            setReport("click", "mwmd_detail_reply_del_ts_ok", discussBean.getData().getId()+"",reid+"");//删除评论
                            deleteWorkDialog.cancel();
                            // Deletes by the pressed child's id, taken from the lambda parameter,
                            // and reloads page 0 on success.
                            MwmdSubscribe.deleteReply(getContext(), reid, new OnSuccessAndFaultListener<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse t) {
                                    IToast.show("删除成功");
                                    getData(postid, 0);
                                }

                                @Override
                                public void onFault(int errorNum, String errorMsg) {
                                    IToast.show(errorMsg);

                                }
                            });
                        });
                    });

                });
            } else {
                invivationDiscussHolder.replyline.setVisibility(View.GONE);
            }
            // Tapping a reply's text makes that reply the target of the next sent reply.
            invivationDiscussHolder.content.setOnClickListener(v -> {
                rename = contentBeanList.get(i).getName();
                reid = contentBeanList.get(i).getId();
                replyInput(contentBeanList.get(i).getName()); //回复评论
            });

            // The delete icon appears only on the user's own replies. It is hidden when a best
            // reply with content exists and this reply is that best reply.
            if (contentBeanList.get(i).getUserId() == SPManager.getMwUserId()) {
                if (discussBean.getData().getBest_reply() != null && !TextUtils.isEmpty(discussBean.getData().getBest_reply().getContent())) {
                    if (discussBean.getData().getBest_reply().getId()==contentBeanList.get(i).getId()){
                        invivationDiscussHolder.deleteimg.setVisibility(View.GONE);
                    }else {
                        invivationDiscussHolder.deleteimg.setVisibility(View.VISIBLE);
                    }
                } else {
                    invivationDiscussHolder.deleteimg.setVisibility(View.VISIBLE);
                }

            } else {
                invivationDiscussHolder.deleteimg.setVisibility(View.GONE);
            }

            invivationDiscussHolder.replying.setOnClickListener(v -> {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("mwmd_detail_comment")
                        .create());
                rename = contentBeanList.get(i).getName();
                reid = contentBeanList.get(i).getId();
                replyInput(contentBeanList.get(i).getName()); //回复评论
            });
            // Liking works one way only: an already liked reply just shows a toast.
            invivationDiscussHolder.zanline.setOnClickListener(v -> {
                if (contentBeanList.get(i).isLiked()) {
                    ToastUtil.showToast(InvitationDetailsActivity.this, "已经点过赞了哦");
                } else {
                    // The request goes out first, and then the row is marked liked and its count
                    // raised at once; Dozan's failure callback undoes both.
                    Dozan(contentBeanList.get(i).getId());
                    contentBeanList.get(i).setLiked(true);
                    contentBeanList.get(i).setLikeSize(contentBeanList.get(i).getLikeSize() + 1);
                    notifyDataSetChanged();
                }
            });

            invivationDiscussHolder.discuss_item_liao.setOnClickListener(v -> {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("mwmd_talk")
                        .page("mwmd")
                        .create());
                SobotUtils.launchSobot(getContext(), SobotUtils.SobotLocation.MY_ASSISTANT);
            });
            // Reward goes through a confirmation dialog, and a reply written by the current user
            // is refused before the dialog opens.
            invivationDiscussHolder.rewardline.setOnClickListener(v -> {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element("mwmd_detail_reward")
                        .create());
                if (contentBeanList.get(i).getUserId() == SPManager.getMwUserId()) {
                    ToastUtil.showToast(getContext(), "不能悬赏给自己哦");
                    return;
                }
                RewardDialog dialog = new RewardDialog(InvitationDetailsActivity.this);
                dialog.showDialog();
                dialog.setDesc("确认悬赏给“" + contentBeanList.get(i).getName() + "”");
                dialog.getTvBuy().setOnClickListener(mydeclick -> {
                    dialog.cancel();
                    // Confirming closes the dialog and sends the reward for this reply's id.
                    DoReward(contentBeanList.get(i).getId());
                });
            });
            // Each reply bind sets the share button's visibility: it shows when the post allows
            // sharing or the viewer is its author.
            if (discussBean.getData().getAllow_share() == 1 || discussBean.getData().getUid() == SPManager.getMwUserId()) {
                tvMyInvitation.setVisibility(View.VISIBLE);
            } else {
                tvMyInvitation.setVisibility(View.GONE);
            }
            invivationDiscussHolder.deleteimg.setOnClickListener(v -> {
                // A separate dialog, made on first use, serves the per-reply delete icon; like the
                // child-reply dialog, its listeners are reset on each show.
                if (deleteReplyDialog == null) {
                    deleteReplyDialog = new DeleteInvitateDialog(getContext());
                }
                deleteReplyDialog.show();
                deleteReplyDialog.getContent().setText("评论删除后不可恢复，请确认");
                deleteReplyDialog.getDeletecanel().setText("取消");
                deleteReplyDialog.getDelete().setText("确认删除");
                deleteReplyDialog.getDelete().setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                deleteReplyDialog.getDeletecanel().setOnClickListener(view -> deleteReplyDialog.cancel());
                deleteReplyDialog.getDelete().setOnClickListener(view -> {
                    deleteReplyDialog.cancel();
                    // Deletes this reply; the callback reloads page 0 on success.
                    MwmdSubscribe.deleteReply(getContext(), contentBeanList.get(i).getId(), new ReplyDeleteButtonCallback(InvitationDetailsActivity.this));
                });
            });
        }

        @Override
        public int getItemCount() {
            // A list that has not been set yet counts as no items.
            return contentBeanList == null ? 0 : contentBeanList.size();
        }

        /**
         * Caches the views of one reply item.
         */
        class InvivationDiscussHolder extends RecyclerView.ViewHolder {
            CircleImageView head;
            TextView name;
            TextView content;
            TextView zannum;
            ImageView replying;
            ImageView zanimg;
            LinearLayout rewardline;
            RecyclerView replyline;
            LinearLayout zanline;
            TextView discuss_item_liao;
            ImageView deleteimg;

            public InvivationDiscussHolder(View itemView) {
                super(itemView);
                head = itemView.findViewById(R.id.discuss_item_head);
                discuss_item_liao = itemView.findViewById(R.id.discuss_item_liao);

                name = itemView.findViewById(R.id.discuss_item_name);
                content = itemView.findViewById(R.id.discuss_item_content);
                zannum = itemView.findViewById(R.id.discuss_tv_zan);
                replying = itemView.findViewById(R.id.discuss_reply_img);
                zanimg = itemView.findViewById(R.id.discuss_img_zan);
                rewardline = itemView.findViewById(R.id.reward_line);
                replyline = itemView.findViewById(R.id.reply_line);
                zanline = itemView.findViewById(R.id.zan_line);
                deleteimg = itemView.findViewById(R.id.delete_respon_img);
            }
        }
    }


    /**
     * Outer list adapter with one row per typelist entry; the header, count and ad rows read
     * discussBean, invitationDetailsBean and postingAdvBean directly.
     */
    public class InvatationAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder viewHolder = null;
            View view = null;
            // The view type here is a TYPE constant taken from typelist.
            switch (i) {
                case TYPE1:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.invivation_item_title, viewGroup, false);
                    viewHolder = new InvivationHolder(view);
                    break;

                case TYPE2:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.invivation_item_type3, viewGroup, false);
                    viewHolder = new InvivationTypeHolder(view);
                    break;

                case TYPE3:
                    // Inflated without a parent, so the layout root's own layout parameters are
                    // not applied.
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_type_recycleview, null, false);
                    viewHolder = new InvitationRecycHolder(view);
                    break;

                case TYPE5:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.invivation_item_type4, viewGroup, false);
                    viewHolder = new InvivationImgHolder(view);
                    break;
                // Not reached, because typelist only ever receives the four constants handled
                // above.
                default:
                    break;
            }
            return viewHolder;
        }


        /**
         * Analytics event on this page with the post id; any event other than show is sent as
         * click.
         */
        private void setReport(String event, String element, String postId) {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event(event.equals("show")?"show":"click")
                    .element(element)
                    .addParameter("postid", postId)
                    .page("mwmd_detail")
                    .create());
        }

        /**
         * Confirmation dialog for deleting the post, made on first use and reused.
         */
        private DeleteInvitateDialog deleteWorkDialog;

        /**
         * Binds by holder class. The header branch fills in the post, sets the reward display from
         * price and reward_state, shows the owner actions, and wires the hug, follow, edit,
         * delete, report, label and share clicks. The other branches show the reply count, attach
         * the nested reply adapter, or show the ad.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof InvivationHolder) {
                Glide.with(getContext()).load(discussBean.getData().getAvatar()).into(((InvivationHolder) viewHolder).head);
                ((InvivationHolder) viewHolder).name.setText(discussBean.getData().getName());
                ((InvivationHolder) viewHolder).mark.setText("#" + discussBean.getData().getLabel_name() + "#");
                ((InvivationHolder) viewHolder).mark.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG); //添加下划
                ((InvivationHolder) viewHolder).mark.getPaint().setAntiAlias(true);//抗锯齿
                ((InvivationHolder) viewHolder).content.setText(discussBean.getData().getContent());
                ((InvivationHolder) viewHolder).dispopnum.setText(" " + discussBean.getData().getReply_uv_content());
                ((InvivationHolder) viewHolder).time.setText("发布于" + TimeUtils.stampToDate(discussBean.getData().getCreated()));
                // Hug and follow counts over 99 show as 99+.
                String hungnum = "";
                if (discussBean.getData().getHug_num() > 99) {
                    hungnum = "99+";
                } else {
                    hungnum = discussBean.getData().getHug_num() + "";
                }
                String follownum = "";
                if (discussBean.getData().getFollow_num() > 99) {
                    follownum = "99+";
                } else {
                    follownum = discussBean.getData().getFollow_num() + "";
                }
                ((InvivationHolder) viewHolder).hungnum.setText(hungnum);

                ((InvivationHolder) viewHolder).follownum.setText(follownum);

                // Binding the header also resets the reply bar label and rename to the post's
                // author.
                bottomRelateTv.setText("回复" + discussBean.getData().getName() + "(提问者)");
                rename = discussBean.getData().getName();
                // Follow icon for states 0 and 1; any other value leaves the icon as it was.
                switch (discussBean.getData().getFollow_state()) {
                    case 0:
                        ((InvivationHolder) viewHolder).followimg.setBackgroundResource(R.mipmap.follow_img);
                        break;
                    case 1:
                        ((InvivationHolder) viewHolder).followimg.setBackgroundResource(R.mipmap.followed_img);
                        break;
                    default:
                        break;
                }
                // No bounty: the bounty box and the best-reply box are both hidden, and the reward
                // text becomes an underlined guide link.
                if (discussBean.getData().getPrice() == 0) {
                    ((InvivationHolder) viewHolder).relativeLayout.setVisibility(View.GONE);
                    ((InvivationHolder) viewHolder).linearLayout.setVisibility(View.GONE);
                    ((InvivationHolder) viewHolder).rewardtv.setBackgroundResource(R.color.white0);
                    ((InvivationHolder) viewHolder).rewardtv.setText("悬赏攻略");
                    ((InvivationHolder) viewHolder).rewardimg.setBackgroundResource(R.mipmap.wenhao_img);
                    ((InvivationHolder) viewHolder).rewardtv.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
                    ((InvivationHolder) viewHolder).rewardtv.getPaint().setAntiAlias(true);
                    ((InvivationHolder) viewHolder).rewardtv.setTextColor(getResources().getColor(R.color.grey2));
                    ((InvivationHolder) viewHolder).rewardimg.setVisibility(View.VISIBLE);
                    ((InvivationHolder) viewHolder).rewardtv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the reward guide only when the login check passes.
                            if (SPManager.isLoginAndGoLogin(getContext())){
                                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                        .event("click")
                                        .element("mwmd_detail_strategy")
                                        .create());
                                RewardinfoActivity.launch(getContext(), getPage());
                            }
                        }
                    });
                } else {
                    // Nonzero price: the display follows reward_state, where 0 is shown as open
                    // and 1 to 3 are shown as ended.
                    ILog.e("帖子到期时间" + TimeUtils.stampToDate(discussBean.getData().getExpired()));
                    switch (discussBean.getData().getReward_state()) {
                        case 0:
                            // An open bounty with a positive price gets the yellow box with the
                            // amount, and no best-reply box yet.
                            if (discussBean.getData().getPrice()>0){
                                ((InvivationHolder) viewHolder).relativeLayout.setVisibility(View.GONE);
                                ((InvivationHolder) viewHolder).linearLayout.setVisibility(View.VISIBLE);
                                ((InvivationHolder) viewHolder).linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_yeow));
                                ((InvivationHolder) viewHolder).moneytype.setBackgroundResource(R.mipmap.money_yeow);
                                ((InvivationHolder) viewHolder).moneytv.setText("我出赏金");
                                ((InvivationHolder) viewHolder).moneynum.setText(discussBean.getData().getPrice() + "");
                                ((InvivationHolder) viewHolder).moneytvnum.setText("泡币");

                                // Hour count between now and the expiry time, as TimeUtils
                                // computes it.
                                long hours = TimeUtils.getBetweenNowHours(TimeUtils.getcurrenttimestamp(), discussBean.getData().getExpired());
                                // The guide link shows when the hour count is over 24 or negative,
                                // or the minute count is negative; otherwise a countdown takes its
                                // place.
                                if (hours > 24||hours<0||TimeUtils.getBetweenNowMins(hours, TimeUtils.getcurrenttimestamp(), discussBean.getData().getExpired()) < 0) {
                                    ((InvivationHolder) viewHolder).rewardtv.setBackgroundResource(R.color.white0);
                                    ((InvivationHolder) viewHolder).rewardtv.setText("悬赏攻略");
                                    ((InvivationHolder) viewHolder).rewardimg.setBackgroundResource(R.mipmap.wenhao_img);
                                    ((InvivationHolder) viewHolder).rewardtv.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
                                    ((InvivationHolder) viewHolder).rewardtv.getPaint().setAntiAlias(true);
                                    ((InvivationHolder) viewHolder).rewardtv.setTextColor(getResources().getColor(R.color.grey2));
                                    ((InvivationHolder) viewHolder).rewardimg.setVisibility(View.VISIBLE);
                                    ((InvivationHolder) viewHolder).rewardtv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (SPManager.isLoginAndGoLogin(getContext())) {
                                            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                                    .event("click")
                                                    .element("mwmd_detail_strategy")
                                                    .create());
                                            RewardinfoActivity.launch(getContext(), getPage());
                                            }
                                        }
                                    });
                                } else {
                                    ((InvivationHolder) viewHolder).rewardimg.setVisibility(View.VISIBLE);
                                    ((InvivationHolder) viewHolder).rewardtv.setBackgroundResource(R.color.white0);
                                    ((InvivationHolder) viewHolder).rewardimg.setBackgroundResource(R.mipmap.invitation_time);
                                    ((InvivationHolder) viewHolder).rewardtv.setTextColor(getResources().getColor(R.color.grey2));
                                    // The countdown text is built from the hour and minute counts;
                                    // for example, 3 and 15 give 3小时15分后发赏金.
                                    long hours1 = TimeUtils.getBetweenNowHours(TimeUtils.getcurrenttimestamp(), discussBean.getData().getExpired());
                                    long minus = TimeUtils.getBetweenNowMins(hours1, TimeUtils.getcurrenttimestamp(), discussBean.getData().getExpired());

                                    ((InvivationHolder) viewHolder).rewardtv.setText(hours1 + "小时" + minus + "分后发赏金");
                                }

                            }else{
                                ((InvivationHolder) viewHolder).linearLayout.setVisibility(View.GONE);
                            }

                            break;
                        // Ended states: a gray ended box without the amount when the price is
                        // positive, the best reply if it has content, and the guide link.
                        case 1:
                        case 2:
                        case 3:
                            if (discussBean.getData().getPrice()>0) {
                                ((InvivationHolder) viewHolder).linearLayout.setVisibility(View.VISIBLE);
                                ((InvivationHolder) viewHolder).linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_gray));
                                ((InvivationHolder) viewHolder).moneytype.setBackgroundResource(R.mipmap.money_gray);
                                ((InvivationHolder) viewHolder).moneytv.setText("悬赏结束");
                                ((InvivationHolder) viewHolder).moneynum.setVisibility(View.GONE);
                                ((InvivationHolder) viewHolder).moneytvnum.setVisibility(View.GONE);
                            }
                            else
                            {
                                ((InvivationHolder) viewHolder).linearLayout.setVisibility(View.GONE);
                            }
                            // The best-reply box needs a non-null best reply with non-empty
                            // content, and its price label shows only for a positive price.
                            if (discussBean.getData().getBest_reply() != null && !TextUtils.isEmpty(discussBean.getData().getBest_reply().getContent())) {
                                ((InvivationHolder) viewHolder).relativeLayout.setVisibility(View.VISIBLE);
                                ((InvivationHolder) viewHolder).replyname.setText(discussBean.getData().getBest_reply().getName());
                                ((InvivationHolder) viewHolder).replycontent.setText(discussBean.getData().getBest_reply().getContent());
                                Glide.with(getContext()).load(discussBean.getData().getBest_reply().getAvatar()).into(((InvivationHolder) viewHolder).replyhead);
                                if (discussBean.getData().getPrice()>0 ){
                                    ((InvivationHolder) viewHolder).replyprice.setVisibility(View.VISIBLE);
                                     ((InvivationHolder) viewHolder).replyprice.setText("赏金\n" + discussBean.getData().getPrice() + "泡币");
                                }else{
                                    ((InvivationHolder) viewHolder).replyprice.setVisibility(View.GONE);
                                }

                            } else {
                                ((InvivationHolder) viewHolder).relativeLayout.setVisibility(View.GONE);
                            }
                            ((InvivationHolder) viewHolder).rewardtv.setBackgroundResource(R.color.white0);
                            ((InvivationHolder) viewHolder).rewardtv.setText("悬赏攻略");
                            ((InvivationHolder) viewHolder).rewardimg.setBackgroundResource(R.mipmap.wenhao_img);
                            ((InvivationHolder) viewHolder).rewardtv.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
                            ((InvivationHolder) viewHolder).rewardtv.getPaint().setAntiAlias(true);
                            ((InvivationHolder) viewHolder).rewardtv.setTextColor(getResources().getColor(R.color.grey2));
                            ((InvivationHolder) viewHolder).rewardimg.setVisibility(View.VISIBLE);
                            ((InvivationHolder) viewHolder).rewardtv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (SPManager.isLoginAndGoLogin(getContext())) {
                                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                                .event("click")
                                                .element("mwmd_detail_strategy")
                                                .create());
                                        RewardinfoActivity.launch(getContext(), getPage());
                                    }
                                }
                            });
                            break;
                        default:
                            break;
                    }

                }
                ILog.d("post"+discussBean.getData().getUid()+"-------"+SPManager.getMwUserId()+"---");

                // Author check: shows edit and delete to the post's own author and sets isself for
                // the reply rows.
                if (discussBean.getData().getUid() == SPManager.getMwUserId()) {
                    isself = true;
                    ((InvivationHolder) viewHolder).editpost.setVisibility(View.VISIBLE);
                    ((InvivationHolder) viewHolder).deletepost.setVisibility(View.VISIBLE);
                } else {
                    ((InvivationHolder) viewHolder).editpost.setVisibility(View.GONE);
                    ((InvivationHolder) viewHolder).deletepost.setVisibility(View.GONE);
                }

                long hours = TimeUtils.getBetweenNowHours(discussBean.getData().getCreated(), TimeUtils.getcurrenttimestamp());

                ILog.d("hours"+hours+"--");
                ((InvivationHolder) viewHolder).editpost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edits are refused once the post has any followers, or when the loaded
                        // reply page has replies.
                        if (discussBean.getData().getFollow_num() > 0) {
                            ToastUtil.showToast(getContext(), "被关注的帖子暂不支持修改");
                            return;
                        }
                        if (invitationDetailsBean != null && invitationDetailsBean.getData().getContent() != null && invitationDetailsBean.getData().getContent().size() > 0) {
                            ToastUtil.showToast(getContext(), "有回复的帖子暂不支持修改");
                            return;
                        }
                        if (SPManager.isLoginAndGoLogin(getContext())) {
                            Intent intent = new Intent(InvitationDetailsActivity.this, EditPostActivity.class);
                            intent.putExtra("content", discussBean.getData().getContent());
                            intent.putExtra("id", discussBean.getData().getId());
                            // Request code 100 is matched in onActivityResult, which writes the
                            // returned text into the header.
                            startActivityForResult(intent, 100);
                        }
                    }
                });
                ((InvivationHolder) viewHolder).deletepost.setOnClickListener(v -> {
                    // Deleting the post asks for confirmation, and each step is reported to
                    // analytics. Confirm sends the delete with DeletePostCallback, which closes
                    // this screen on success.
                    setReport("click", "mwmd_detail_del", discussBean.getData().getId()+"");//删除帖子
                    if (deleteWorkDialog == null) {
                        deleteWorkDialog = new DeleteInvitateDialog(getContext());
                    }
                    deleteWorkDialog.show();
                    setReport("show", "mwmd_detail_del_ts", discussBean.getData().getId()+"");//删除帖子
                    deleteWorkDialog.getContent().setText("帖子删除后不可恢复，请确认");
                    deleteWorkDialog.getDeletecanel().setText("取消");
                    deleteWorkDialog.getDelete().setText("确认删除");
                    deleteWorkDialog.getDelete().setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                    deleteWorkDialog.getDeletecanel().setOnClickListener(view -> {
                        setReport("click", "mwmd_detail_del_ts_cancel", discussBean.getData().getId()+"");//删除帖子
                        deleteWorkDialog.cancel();
                    });
                    deleteWorkDialog.getDelete().setOnClickListener(mydeck -> {
                        setReport("click", "mwmd_detail_del_ts_ok", discussBean.getData().getId()+"");//删除帖子
                        deleteWorkDialog.cancel();
                        MwmdSubscribe.deleteImvitate(getContext(), discussBean.getData().getId(), new DeletePostCallback(InvitationDetailsActivity.this));
                    });
                });


                ((InvivationHolder) viewHolder).content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets the label and input for replying to the author. reid is reset to 0
                        // here.
                        reid = 0;
                        // replyInput sets a plain label first and the next line overwrites it with
                        // the asker suffix, so this order matters.
                        replyInput(discussBean.getData().getName());
                        bottomRelateTv.setText("回复" + discussBean.getData().getName() + "(提问者)");
                    }
                });
                ((InvivationHolder) viewHolder).reportline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the report screen for the post after the login check.
                        if (SPManager.isLoginAndGoLogin(getContext())) {
                            if (SPManager.isLoginAndGoLogin(getContext())) {
                                TipOffsActivity.launch(getContext(), discussBean.getData().getId(), getPage());
                            }
                        }//举报
                    }
                });
                ((InvivationHolder) viewHolder).hungline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SPManager.isLoginAndGoLogin(getContext())) {
                        // A hug can be sent only while hug_state is 0. The local state and count
                        // change only after the server accepts it, unlike follow.
                        if (discussBean.getData().getHug_state() == 0) {
                            MwmdSubscribe.Hug(discussBean.getData().getId(), new OnSuccessAndFaultListener<BaseResponse>() {
                                @Override
                                public void onSuccess(BaseResponse t) {
                                    // Kept for the result that doFinish returns.
                                    ishugclick = true;
                                    discussBean.getData().setHug_state(1);
                                    discussBean.getData().setHug_num(discussBean.getData().getHug_num() + 1);

                                    Glide.with(getContext()).load(R.drawable.hug_hug).into(hugImg);
                                    bottomBg.setVisibility(View.VISIBLE);
                                    hugImg.setVisibility(View.VISIBLE);
                                    // The hug animation and its backdrop are hidden again 1500 ms
                                    // later.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            bottomBg.setVisibility(View.GONE);
                                            hugImg.setVisibility(View.GONE);
                                        }
                                    }, 1500);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFault(int errorNum, String errorMsg) {

                                }
                            });
                        } else {
                            // Already hugged: only a toast is shown.
                            ToastUtil.showToast(getContext(), "隔着屏幕都可以感受到你的温暖,只可以抱1次啦");
                        }
                        // Reported for logged-in users whether or not a hug request was sent.
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("mwmd_detail_hug")
                                .addParameter("postid",discussBean.getData().getId()+"")
                                .create());
                        }
                    }
                });
                ((InvivationHolder) viewHolder).followline.setOnClickListener(v -> {
                        if (SPManager.isLoginAndGoLogin(getContext())){
                            // follow() is called with the state from before the flip below, and
                            // its callbacks use that state for the toast and the rollback. The
                            // flip and count change show at once; for example, state 0 with 5
                            // followers becomes 1 with 6.
                            follow(discussBean.getData().getId(), discussBean.getData().getFollow_state());
                        if (discussBean.getData().getFollow_state() == 0) {
                            discussBean.getData().setFollow_state(1);
                            discussBean.getData().setFollow_num(discussBean.getData().getFollow_num() + 1);
                        } else {
                            discussBean.getData().setFollow_state(0);
                            discussBean.getData().setFollow_num(discussBean.getData().getFollow_num() - 1);
                        }
                        notifyDataSetChanged();
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("mwmd_detail_follow")
                                .addParameter("postid",discussBean.getData().getId()+"")
                                .create());
                        } });

                ((InvivationHolder) viewHolder).mark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("mwmd_detail_label")
                                .addParameter("lableid",discussBean.getData().getLabel_id()+"")
                                .create());
                        // Opens the label's list, passing the label name wrapped in # and the
                        // label id.
                        ClassiFicationDetailsActivity.lunch(getContext(), getPage(),  "#" + discussBean.getData().getLabel_name() + "#",2,discussBean.getData().getLabel_id());
                    }
                });
                ((InvivationHolder) viewHolder).line_shape.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("mwmd_share_post")
                                .addParameter("postid",discussBean.getData().getId()+"")
                                .page("mwmd")
                                .create());
                        // The share text is the prefixed content, cut to its first 20 characters
                        // plus ... when longer than 20. For example, 25 characters keep 20, while
                        // exactly 20 keep all of them with no dots.
                        String cotent = discussBean.getData().getContent().length() > 20 ? "[秘问蜜答]" + discussBean.getData().getContent().substring(0, 20) + "..." : "[秘问蜜答]" + discussBean.getData().getContent();
                        // Hands the post id, the text, an image address, an invite title and the
                        // post's web page address to share() with type 5.
                        share(view, 5,
                                discussBean.getData().getId(),
                                cotent,
                                "http://ff.app.example/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20190807155032.png",
                                discussBean.getData().getName() + "邀请你一起帮助Ta",
                                "https://h5web.app.example/bang/mwmdForumDetail?id=" + discussBean.getData().getId(), "", "",
                                0
                        );
                    }
                });

            } else if (viewHolder instanceof InvivationTypeHolder) {
                ((InvivationTypeHolder) viewHolder).textView.setText("回答（" + invitationDetailsBean.getData().getContent().size() + "）");
            } else if (viewHolder instanceof InvitationRecycHolder) {
                ILog.d("position" + i + "--");
                // Each bind sets a new layout manager on the row's list before attaching the
                // shared nested adapter.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                ((InvitationRecycHolder) viewHolder).recyclerView.setLayoutManager(linearLayoutManager);
                ILog.d("数据长度" + invitationDetailsBean.getData().getContent().size());
                // The replies adapter is made on the first bind after a page-0 load and reused on
                // later binds, and load-more appends to it.
                if (recycAdapter == null) {
                    recycAdapter = new InvatotionRecycAdapter();
                    recycAdapter.setContentBeanList(invitationDetailsBean.getData().getContent());
                }
                ((InvitationRecycHolder) viewHolder).recyclerView.setAdapter(recycAdapter);
            } else if (viewHolder instanceof InvivationImgHolder) {
                // The ad row hides its image when there is no ad, no ad data or no image address.
                if (postingAdvBean == null || postingAdvBean.getData() == null || TextUtils.isEmpty(postingAdvBean.getData().getImg())) {
                    ((InvivationImgHolder) viewHolder).img.setVisibility(View.GONE);

                } else {
                    Glide.with(getContext()).load(postingAdvBean.getData().getImg()).into(((InvivationImgHolder) viewHolder).img);
                    ((InvivationImgHolder) viewHolder).img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                    .event("click")
                                    .element("mwmd_detail_adv")
                                    .addParameter("lableid",discussBean.getData().getLabel_id()+"")
                                    .addParameter("adid",postingAdvBean.getData().getId()+"")
                                    .create());
                            // The banner click passes on the ad's parameter type and parameter
                            // together with its share title, description and image.
                            Lazy.onBannerOrPosterClick(getContext(), postingAdvBean.getData().getParamType(), postingAdvBean.getData().getParam(), 0, getContext().getPage(),
                                    postingAdvBean.getData().getShareTitle(),
                                    postingAdvBean.getData().getShareDesc(),
                                    postingAdvBean.getData().getShareImg()
                            );
                        }
                    });
                }
            }

        }

        @Override
        public int getItemCount() {
            // The row count is the length of typelist.
            return typelist == null ? 0 : typelist.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the stored TYPE constant, which onCreateViewHolder switches on.
            return typelist.get(position);
        }

        /**
         * Holder for the ad row's image.
         */
        class InvivationImgHolder extends RecyclerView.ViewHolder {
            ImageView img;

            //图片
            public InvivationImgHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.invitation_item_img);

            }
        }

        class InvivationTypeHolder1 extends RecyclerView.ViewHolder {

            TextView textView;

            public InvivationTypeHolder1(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.invitation_item_tv);

            }
        }

        class InvivationTypeHolder extends RecyclerView.ViewHolder {

            TextView textView;

            public InvivationTypeHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.invitation_item_tv);

            }
        }

        /**
         * Holder for the row that hosts the nested reply list.
         */
        class InvitationRecycHolder extends RecyclerView.ViewHolder {
            RecyclerView recyclerView;

            public InvitationRecycHolder(View inflate) {
                super(inflate);
                recyclerView = inflate.findViewById(R.id.detail_recycleview);
            }
        }

        /**
         * Caches every header-row view: the post fields, the bounty and best-reply boxes, and the
         * action areas.
         */
        class InvivationHolder extends RecyclerView.ViewHolder {
            CircleImageView head;
            TextView name;
            TextView content;
            TextView time;
            TextView mark;
            TextView editpost;
            TextView deletepost;
            TextView follownum;
            ImageView followimg;
            LinearLayout line_shape;
            LinearLayout reportline;
            TextView dispopnum;
            TextView moneynum;
            TextView moneytv;
            TextView moneytvnum;
            TextView replyname;
            TextView replycontent;
            TextView replyprice;
            ImageView replyhead;
            ImageView moneytype;
            LinearLayout followline;
            LinearLayout hungline;
            TextView hungnum;
            TextView rewardtv;
            ImageView rewardimg;
            LinearLayout linearLayout;
            RelativeLayout relativeLayout;

            public InvivationHolder(View itemView) {
                super(itemView);

                line_shape = itemView.findViewById(R.id.line_shape);
                head = itemView.findViewById(R.id.discuss_item_head);
                name = itemView.findViewById(R.id.discuss_item_name);
                mark = itemView.findViewById(R.id.discuss_item_mark);
                moneynum = itemView.findViewById(R.id.money_num);
                moneytv = itemView.findViewById(R.id.mpney_text);
                moneytvnum = itemView.findViewById(R.id.money_tv_money);
                content = itemView.findViewById(R.id.discuss_item_content);
                dispopnum = itemView.findViewById(R.id.discuss_item_num);
                hungnum = itemView.findViewById(R.id.discuss_hung_num);

                moneytype = itemView.findViewById(R.id.moey_state);
                followimg = itemView.findViewById(R.id.discuss_img_follow);
                linearLayout = itemView.findViewById(R.id.money_line);
                follownum = itemView.findViewById(R.id.discuss_tv_follownum);
                rewardtv = itemView.findViewById(R.id.discuss_item_reward_tv);
                rewardimg = itemView.findViewById(R.id.discuss_item_reward_img);

                reportline = itemView.findViewById(R.id.discuss_report_img);
                followline = itemView.findViewById(R.id.follow_line);
                hungline = itemView.findViewById(R.id.hug_line);
                time = itemView.findViewById(R.id.discuss_item_time);
                editpost = itemView.findViewById(R.id.edit_post);
                deletepost = itemView.findViewById(R.id.delete_post);
                replyname = itemView.findViewById(R.id.discuss_name);
                replycontent = itemView.findViewById(R.id.discuss_item_discuss);
                replyprice = itemView.findViewById(R.id.money_reward_num);
                replyhead = itemView.findViewById(R.id.discuss_head);

                relativeLayout = itemView.findViewById(R.id.discuss_relate);

            }
        }
    }

    /**
     * Focuses the bottom input, opens the keyboard and labels the input as a reply to the given
     * name. The name only sets the label; the target sent is whatever reid holds, so callers set
     * reid first.
     */
    private void replyInput(String name) {
        bottomEdit.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(bottomEdit, 0);
        bottomRelateTv.setText("回复" + name);
        inputBgView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the overlay, send, back and share buttons bound through ButterKnife.
     */
    @OnClick({R.id.input_bg_view, R.id.bottom_send_tv, R.id.tv_info_back, R.id.tv_my_invitation})

    public void onViewClicked(View v) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.input_bg_view:
                // Tapping the overlay dismisses the input: the overlay, the keyboard and the
                // focus.
                inputBgView.setVisibility(View.GONE);
                inputManager.hideSoftInputFromWindow(bottomEdit.getWindowToken(), 0);
                bottomEdit.clearFocus();
                break;
            case R.id.bottom_send_tv:
                if (SPManager.isLoginAndGoLogin(getContext())) {
                    // Empty text is refused before any request is sent.
                    if (TextUtils.isEmpty(bottomEdit.getText().toString())) {
                        ToastUtil.showToast(this, "回复不能为空");
                        return;
                    }
                    // Sends the trimmed text as a reply to the post, or to reply reid when it is
                    // nonzero.
                    MwmdSubscribe.DetailReply(postid, reid, bottomEdit.getText().toString().trim(), new OnSuccessAndFaultListener<BaseResponse>() {

                        @Override
                        public void onSuccess(BaseResponse t) {
                            // A successful reply reloads from page 0, which also resets reid to 0.
                            onRefresh(refreshData);
                        }

                        @Override
                        public void onFault(int errorNum, String errorMsg) {
                            IToast.show(errorMsg);
                        }
                    });
                    // The input is cleared and closed right away, before the server answers; on
                    // failure only a toast shows.
                    bottomEdit.setText("");
                    inputBgView.setVisibility(View.GONE);
                    inputManager.hideSoftInputFromWindow(bottomEdit.getWindowToken(), 0);
                    bottomEdit.clearFocus();

                }
                break;
            case R.id.tv_my_invitation:
                if (SPManager.isLoginAndGoLogin(getContext())){
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("mwmd_detail_share")
                            .addParameter("postid", discussBean.getData().getId() + "")
                            .create());
                    //分享帖子
                    String cotent = discussBean.getData().getContent().length() > 20 ? "[秘问蜜答]" + discussBean.getData().getContent().substring(0, 20) + "..." : "[秘问蜜答]" + discussBean.getData().getContent();
                    // Shares the post as a web page, using the same 20-character text cut as the
                    // header's share button.
                    WxShareComponent.getInstance(getContext())
                            .share2WxWebPage(5, discussBean.getData().getId(),
                                    cotent,
                                    discussBean.getData().getName() + "邀请你一起帮助Ta",
                                    "http://ff.app.example/%E5%BE%AE%E4%BF%A1%E5%9B%BE%E7%89%87_20190807155032.png",
                                    "https://h5web.app.example/bang/mwmdForumDetail?id=" + discussBean.getData().getId(),
                                    2,
                                    "",
                                    "",
                                    0);
                }

                break;
            case R.id.tv_info_back://关闭页面

                // The back button returns the result through doFinish.
                doFinish();
                break;
            default:
                break;
        }
    }

    /**
     * System back also goes through doFinish, so the caller gets the result intent.
     */
    @Override
    public void onBackPressed() {
        doFinish();
    }
    /**
     * Page name used in analytics events and passed to the screens opened from here.
     */
    @Override
    public String getPage() {
        return "mwmd_detail";
    }
}
