/*
 * Lists posts fetched page by page through MwmdSubscribe.Reply in a pull-to-refresh RecyclerView,
 * and shows an empty view when nothing comes back. initView loads page 1. onRefresh resets to page
 * 1, and onLoadMore advances the shared page counter before calling getData. The getData callback
 * either rebuilds the adapter (page 1) or appends rows to it. A failed load-more steps the counter
 * back, so the same page is requested again; the inner adapter shows each post's summary, time,
 * latest reply and reward badge, and opens InvitationDetailsActivity on tap.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.mwmd.ReplyBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.MyAnswerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AnswerFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.answer_recycler_data)
    RecyclerView answerRecyclerData;
    Unbinder unbinder;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.empty_line)
    LinearLayout emptyLine;
    /**
     * A fresh instance replaces this on every page-1 response, so it is null until the first
     * successful load.
     */
    AnswerAdapter adapter;
    /**
     * One-based number of the page last requested; onLoadMore increments it before the request,
     * and onFault undoes that on failure.
     */
    int page = 1;
    MyAnswerActivity answerActivity;

    @Override
    protected void initView(View view) {
        refreshData.setEnableRefresh(true);
        refreshData.setEnableLoadMore(true);
        refreshData.setOnRefreshListener(this);
        refreshData.setOnLoadMoreListener(this);
        // The host must be a MyAnswerActivity or this cast throws ClassCastException; rows ask it
        // for getPage() when they are opened.
        answerActivity = (MyAnswerActivity) getContext();
        getData(page);
    }

    /**
     * The page argument is the one sent with this request, while AnswerFragment.this.page is the
     * shared counter, which may have moved on by the time the callback runs.
     */
    public void getData(int page) {
        MwmdSubscribe.Reply(page, new OnSuccessAndFaultListener<ReplyBean>() {
            @Override
            public void onSuccess(ReplyBean replyBean) {
                // Hidden up front so that a later non-empty result clears an empty view left over
                // from an earlier response.
                emptyLine.setVisibility(View.GONE);
                if (replyBean.getData() == null || replyBean.getData().getPost_list() == null || replyBean.getData().getPost_list().size() == 0) {
                    // An empty first page, or an empty page when no rows are listed yet, shows the
                    // empty view; otherwise it marks the footer as having no more data.
                    if (page == 1 || adapter == null || adapter.getItemCount() == 0) {
                        emptyLine.setVisibility(View.VISIBLE);
                    } else {
                        refreshData.getRefreshFooter().setNoMoreData(true);
                    }

                }

                // Both are finished because the callback does not know whether a refresh or a
                // load-more started the request.
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                // On page 1 a new adapter and layout manager replace the old ones, which drops any
                // rows appended by earlier pages.
                if (page == 1) {
                    adapter = new AnswerAdapter();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    answerRecyclerData.setLayoutManager(layoutManager);
                    answerRecyclerData.setAdapter(adapter);
                    adapter.setData(replyBean.getData().getPost_list());
                } else {
                    adapter.addData(replyBean.getData().getPost_list());
                }

            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // unbind in onDestroyView sets the bound fields to null, so a response that
                // arrives after the view is gone stops here.
                if (refreshData == null) {
                    return;
                }
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                // Steps the counter back only for a failed load-more that is still the latest
                // request. For example, if page 2 fails while page is 2, page becomes 1 and the
                // next load-more asks for page 2 again. If a refresh has already reset page to 1,
                // the counter is left alone.
                if (page > 1 && AnswerFragment.this.page == page) {
                    AnswerFragment.this.page--;
                }
                Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields through AnswerFragment_ViewBinding; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: page is advanced before the request, and onFault rolls it back if the
        // request fails.
        getData(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state set when an earlier load-more came back empty, so loading
        // more works again after a refresh.
        refreshData.getRefreshFooter().setNoMoreData(false);
        page = 1;

        getData(1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerHolder> {

        private List<ReplyBean.DataBean.PostListBean> marklist = new ArrayList<>();

        public void setData(List<ReplyBean.DataBean.PostListBean> bottomBeans) {
            // Keeps the given list itself rather than a copy, so addData later appends into the
            // list that came with the page-1 response.
            marklist = bottomBeans;
            notifyDataSetChanged();
        }

        public void addData(List<ReplyBean.DataBean.PostListBean> bottomBeans) {
            marklist.addAll(bottomBeans);
            notifyDataSetChanged();
        }

        @Override
        public AnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_answer_item, parent, false);
            return new AnswerHolder(view);
        }

        @Override
        public void onBindViewHolder(AnswerHolder holder, int position) {
            holder.content.setText(marklist.get(position).getSummary());
            holder.time.setText(marklist.get(position).getCreated_content());
            // The label "最新回答:" is exactly five characters, so the span below covers indexes 0 to
            // 5 and colors only the label.
            String text = "最新回答:" + marklist.get(position).getMy_reply_content();
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.answer.setText(spannableString);
            // Posts with a price above zero show a badge: reward_state 0 gives the yellow style
            // with the amount and unit, and any other state gives the gray style with them hidden.
            // A price of 0 or less hides the badge. Each branch sets visibility explicitly because
            // recycled holders keep the previous row's state.
            if (marklist.get(position).getPrice() > 0) {
                if (marklist.get(position).getReward_state() == 0) {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_yeow));
                    holder.moneytype.setBackgroundResource(R.mipmap.money_yeow);
                    holder.moneytv.setText("悬赏中");
                    holder.moneynum.setVisibility(View.VISIBLE);
                    holder.moneytvnum.setVisibility(View.VISIBLE);
                    holder.moneynum.setText(marklist.get(position).getPrice() + "");
                    holder.moneytvnum.setText("彬币");
                } else {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_gray));
                    holder.moneytype.setBackgroundResource(R.mipmap.money_gray);
                    holder.moneytv.setText("悬赏结束");
                    holder.moneynum.setVisibility(View.GONE);
                    holder.moneytvnum.setVisibility(View.GONE);
                }
            } else {
                holder.linearLayout.setVisibility(View.GONE);
            }
            // Captures the position at bind time; a tap sends the post's id together with the host
            // activity's getPage() value.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    InvitationDetailsActivity.launch(getContext(), marklist.get(position).getId(), answerActivity.getPage());
                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 when setData was given null.
            return marklist == null ? 0 : marklist.size();
        }

        /**
         * Looks up the row's views once per inflated item, so binding does not search the view
         * tree again.
         */
        class AnswerHolder extends RecyclerView.ViewHolder {
            TextView moneynum;
            TextView moneytv;
            TextView moneytvnum;
            TextView content;
            TextView answer;
            ImageView moneytype;
            LinearLayout linearLayout;
            TextView time;
            public AnswerHolder(View itemView) {
                super(itemView);
                moneynum = itemView.findViewById(R.id.money_num);
                moneytv = itemView.findViewById(R.id.mpney_text);
                moneytvnum = itemView.findViewById(R.id.money_tv_money);
                content = itemView.findViewById(R.id.answer_item_content);
                answer = itemView.findViewById(R.id.answer_item_answer);
                moneytype = itemView.findViewById(R.id.moey_state);
                linearLayout = itemView.findViewById(R.id.money_line);
                time = itemView.findViewById(R.id.answer_item_time);
            }
        }
    }
}
