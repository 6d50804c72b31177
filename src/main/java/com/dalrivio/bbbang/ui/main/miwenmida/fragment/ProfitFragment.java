/*
 * Shows the user's reward records in a paged list with pull-to-refresh and load-more. initView and
 * both refresh listeners call getData with the page held in the page field. Page 1 rebuilds the
 * adapter and later pages are appended to it, and each response also sets either the empty view or
 * the footer's no-more-data mark. A failed load-more moves the page counter back, so the next
 * attempt asks for the same page again. Tapping a record opens its post details, passing on the
 * host activity's page value.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.mwmd.RewardBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.MyAnswerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProfitFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.profit_recycler_data)
    RecyclerView profitRecyclerData;
    ProfitAdapter adapter;
    MyAnswerActivity answerActivity;
    int page = 1;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.empty_line)
    LinearLayout emptyLine;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profit;
    }

    @Override
    protected void initView(View view) {
        refreshData.setEnableRefresh(true);
        refreshData.setEnableLoadMore(true);
        refreshData.setOnRefreshListener(this);
        refreshData.setOnLoadMoreListener(this);
        // The host must be a MyAnswerActivity, because any other context makes this cast throw;
        // the reference is kept for item clicks.
        answerActivity = (MyAnswerActivity) getContext();
        // page is still 1 here, so the first response builds the adapter.
        getData(page);
    }

    /**
     * The page parameter shadows the field, so each callback sees the page its own request asked
     * for, even if the field has moved on since.
     */
    private void getData(final int page) {
        MwmdSubscribe.MyReward(page, new OnSuccessAndFaultListener<RewardBean>() {
            @Override
            public void onSuccess(RewardBean response) {
                emptyLine.setVisibility(View.GONE);
                // If an empty later page arrives while items are already listed, the footer is marked as
                // the end of data instead of showing the empty view.
                if (response.getData() == null || response.getData().getReward_list() == null || response.getData().getReward_list().size() == 0) {
                    if (page == 1 || adapter == null || adapter.getItemCount() == 0) {
                        emptyLine.setVisibility(View.VISIBLE);
                    } else {
                        refreshData.getRefreshFooter().setNoMoreData(true);
                    }
                }
                // Both indicators are finished whichever gesture started the request, so neither
                // keeps spinning.
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                // Page 1 always builds a fresh adapter and layout manager, so a refresh drops
                // earlier pages instead of merging with them.
                if (page == 1) {
                    adapter = new ProfitAdapter();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    profitRecyclerData.setLayoutManager(linearLayoutManager);
                    profitRecyclerData.setAdapter(adapter);
                    // setData keeps the response's list object, and later addData calls append
                    // into that same list.
                    adapter.setData(response.getData().getReward_list());
                } else {
                    adapter.addData(response.getData().getReward_list());
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                // refreshData is null once onDestroyView has unbound the views, so a failure that
                // arrives after the view is gone is dropped without a toast.
                if (refreshData == null) {
                    return;
                }
                ToastUtil.showToast(getContext(), errMsg);
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                // The rollback happens only if no newer request has changed the field. For
                // example, load-more moves page from 2 to 3, page 3 fails, and the field goes back
                // to 2. A failed page 1 is left as it is.
                if (page > 1 && ProfitFragment.this.page == page) {
                    ProfitFragment.this.page = page - 1;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that the base class inflated; unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so callbacks that are still running see refreshData as null.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request is made; a failed request moves it back.
        page++;
        getData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears an earlier end-of-data mark so that load-more works again after a refresh.
        refreshData.getRefreshFooter().setNoMoreData(false);
        page = 1;
        getData(page);

    }

    /**
     * Rows come only from getData, which replaces the list for page 1 and appends for later pages.
     */
    public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.ProfitHolder> {
        private List<RewardBean.DataBean.RewardListBean> marklist = new ArrayList<>();

        public void setData(List<RewardBean.DataBean.RewardListBean> marklist) {
            this.marklist = marklist;
            notifyDataSetChanged();
        }

        public void addData(List<RewardBean.DataBean.RewardListBean> marklist2) {
            marklist.addAll(marklist2);
            notifyDataSetChanged();
        }

        @Override
        public ProfitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_profit_item, parent, false);
            return new ProfitHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ProfitHolder holder, final int position) {
            // The item's color_content is compiled as a regular expression. Every match found in a
            // lower-cased copy of the reward text is colored pink at the same start and end
            // offsets in the original text.
            SpannableString spannableString = new SpannableString(marklist.get(position).getReward_content());
            Pattern p = Pattern.compile(marklist.get(position).getColor_content());
            Matcher m = p.matcher(new SpannableString(marklist.get(position).getReward_content().toLowerCase()));

            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink0)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.content.setText(spannableString);
            holder.time.setText(marklist.get(position).getCreated_content());
            // position is captured when the row is bound, and the click opens the post of the item
            // at that position in the current list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InvitationDetailsActivity.launch(getContext(), marklist.get(position).getPost_id(), answerActivity.getPage());
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports 0 when setData was given a null list.
            return marklist == null ? 0 : marklist.size();
        }


        class ProfitHolder extends RecyclerView.ViewHolder {
            TextView content;
            TextView time;

            public ProfitHolder(@NonNull View itemView) {
                super(itemView);
                content = itemView.findViewById(R.id.profit_item_content);
                time = itemView.findViewById(R.id.profit_item_time);
            }
        }
    }


}
