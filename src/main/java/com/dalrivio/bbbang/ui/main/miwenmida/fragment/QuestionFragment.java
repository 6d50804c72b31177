/*
 * Lists the user's own posted questions in a paged list with pull-to-refresh and load-more, and
 * lets the user delete a post. initView, refresh, load-more and a successful delete all call
 * getData with a page number. Its response rebuilds the adapter for page 1 or appends a later
 * page. The page field is shared by these paths and moves back when a later page fails. Each row
 * shows a reward badge based on price and reward state, opens the post details on tap, and asks
 * for confirmation before deleting, sending an analytics event at each step of that dialog.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.mwmd.QuestionBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.MyAnswerActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.DeleteInvitateDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.question_recycler_data)
    RecyclerView questionRecyclerData;
    QuestionAdapter adapter;
    int page = 1;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    MyAnswerActivity answerActivity;
    @BindView(R.id.empty_line)
    LinearLayout emptyLine;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initView(View view) {
        refreshData.setEnableRefresh(true);
        refreshData.setEnableLoadMore(true);
        refreshData.setOnRefreshListener(this);
        refreshData.setOnLoadMoreListener(this);
        // The host must be a MyAnswerActivity, or this cast throws; its page value is passed on
        // when a row is tapped.
        answerActivity = (MyAnswerActivity) getContext();
        getData(page);

    }

    /**
     * The page parameter shadows the field, so each callback judges the request it belongs to
     * rather than the current counter.
     */
    public void getData(final int page) {
        MwmdSubscribe.Question(page, new OnSuccessAndFaultListener<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean response) {
                emptyLine.setVisibility(View.GONE);
                // If an empty later page arrives while posts are already listed, the footer is marked as
                // the end of data instead of showing the empty view.
                if (response.getData() == null || response.getData().getPost_list() == null || response.getData().getPost_list().size() == 0) {
                    if (page == 1 || adapter == null || adapter.getItemCount() == 0) {
                        emptyLine.setVisibility(View.VISIBLE);
                    } else {
                        refreshData.getRefreshFooter().setNoMoreData(true);
                    }
                }
                // Both indicators are finished whichever gesture started the request.
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                // Page 1 replaces the adapter and layout manager, so a refresh or a reload after
                // deleting discards all earlier pages.
                if (page == 1) {
                    adapter = new QuestionAdapter();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    questionRecyclerData.setLayoutManager(linearLayoutManager);
                    questionRecyclerData.setAdapter(adapter);
                    adapter.setData(response.getData().getPost_list());
                } else {
                    adapter.addData(response.getData().getPost_list());
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                ToastUtil.showToast(getContext(), errMsg);
                refreshData.finishRefresh();
                refreshData.finishLoadMore();
                // The page moves back only if no newer request has changed the field. For example,
                // load-more goes from 3 to 4, page 4 fails, and page returns to 3. A failed page 1
                // is left alone.
                if (page > 1 && QuestionFragment.this.page == page) {
                    QuestionFragment.this.page = page - 1;
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated and keeps the unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves forward before the request, and onFault moves it back if that request
        // fails.
        page++;
        getData(page);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears an earlier end-of-data mark so that load-more works again after refreshing.
        refreshData.getRefreshFooter().setNoMoreData(false);
        page = 1;
        getData(page);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; any request still running will find them null when it returns.
        unbinder.unbind();
    }

    /**
     * Holds the posts; its list is replaced or appended only by getData.
     */
    public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {
        private List<QuestionBean.DataBean.PostListBean> marklist = new ArrayList<>();
        /**
         * One dialog is created on first use and shared by every row. Its texts and button
         * listeners are set again on each delete tap so that they refer to the row being deleted.
         */
        private DeleteInvitateDialog deleteWorkDialog;

        public void setData(List<QuestionBean.DataBean.PostListBean> marklist) {
            this.marklist = marklist;
            notifyDataSetChanged();
        }

        public void addData(List<QuestionBean.DataBean.PostListBean> marklist2) {
            marklist.addAll(marklist2);
            notifyDataSetChanged();
        }

        /**
         * Submits an analytics event for the my Q&A page.
         *
         * @param action "show" for a show event, anything else is reported as a click
         */
        private void setReport(String action, String element, String postid) {
            // Each event carries the fixed page mwmd_myqa and the post id under the parameter
            // postid.
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .event(action.equals("show")?"show":"click")
                    .element(element)
                    .addParameter("postid", postid)
                    .page("mwmd_myqa")
                    .create());
        }

        @Override
        public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_question_item, parent, false);
            return new QuestionHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull QuestionHolder holder, final int position) {
            holder.content.setText(marklist.get(position).getSummary());
            holder.dispopnum.setText(marklist.get(position).getReply_uv_content());
            holder.time.setText(marklist.get(position).getCreated_content());
            // Badge rules: a price of 0 or less hides the badge. A positive price with
            // reward_state 0 shows the yellow badge with the amount, so a price of 50 shows 50.
            // Any other state shows the gray badge with the amount views hidden.
            if (marklist.get(position).getPrice() > 0) {
                if (marklist.get(position).getReward_state() == 0) {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_yeow));
                    holder.moneytype.setBackgroundResource(R.mipmap.money_yeow);
                    holder.moneytv.setText("悬赏中");
                    holder.moneynum.setText(marklist.get(position).getPrice() + "");
                    holder.moneytvnum.setText("彬币");
                    // These are made visible again because a recycled holder may have hidden them
                    // in the gray branch.
                    holder.moneynum.setVisibility(View.VISIBLE);
                    holder.moneytvnum.setVisibility(View.VISIBLE);
                } else {
                    holder.linearLayout.setVisibility(View.VISIBLE);
                    holder.linearLayout.setBackground(getResources().getDrawable(R.drawable.discuss_money_gray));
                    holder.moneytype.setBackgroundResource(R.mipmap.money_gray);
                    holder.moneytv.setText("悬赏结束");
                    holder.moneynum.setVisibility(View.GONE);
                    holder.moneytvnum.setVisibility(View.GONE);
                }
            } else {
                // Hiding the whole container means the badge's inner views need no reset for posts
                // without a reward.
                holder.linearLayout.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the post whose id belongs to the item at the position captured when
                    // this row was bound.
                    InvitationDetailsActivity.launch(getContext(), marklist.get(position).getId(), answerActivity.getPage());
                }
            });
            holder.deleteimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click on the delete icon is reported before the confirmation is shown,
                    // and the show event is reported after it.
                    setReport("click", "mwmd_myqa_del", marklist.get(position).getId() + "");
                    if (deleteWorkDialog == null) {
                        deleteWorkDialog = new DeleteInvitateDialog(getActivity());
                    }
                    // The dialog is shown first, and then its texts and listeners are set, on
                    // every tap, because the same dialog serves all rows.
                    deleteWorkDialog.show();
                    setReport("show", "mwmd_myqa_del_ts", marklist.get(position).getId() + "");
                    deleteWorkDialog.getContent().setText("帖子删除后不可恢复，请确认");
                    deleteWorkDialog.getDeletecanel().setText("取消");
                    deleteWorkDialog.getDelete().setText("确认删除");
                    deleteWorkDialog.getDelete().setTextColor(ContextCompat.getColor(getContext(), R.color.pink0));
                    deleteWorkDialog.getDeletecanel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling only closes the dialog and reports the choice; the list
                            // is not touched.
                            deleteWorkDialog.cancel();
                            setReport("click", "mwmd_myqa_del_ts_cancel", marklist.get(position).getId() + "");
                        }
                    });
                    deleteWorkDialog.getDelete().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setReport("click", "mwmd_myqa_del_ts_ok", marklist.get(position).getId() + "");
                            // The dialog stays open while the delete request runs. It closes only
                            // on success, and a failure just shows the error message.
                            MwmdSubscribe.deleteImvitate(getContext(), marklist.get(position).getId(),
                                    new OnSuccessAndFaultListener<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            deleteWorkDialog.cancel();
                                            IToast.show("删除成功");
                                            // After deleting, the list reloads from page 1 instead
                                            // of removing the row in place, so positions captured
                                            // by other rows are rebuilt with fresh data.
                                            page = 1;
                                            getData(page);
                                        }

                                        @Override
                                        public void onFault(int errCode, String errMsg) {
                                            IToast.show(errMsg);
                                        }
                                    });
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reports 0 when setData was given a null list.
            return marklist == null ? 0 : marklist.size();
        }


        /**
         * Views are looked up once per holder and reused when RecyclerView recycles the row.
         */
        class QuestionHolder extends RecyclerView.ViewHolder {
            TextView content;
            TextView dispopnum;
            TextView time;
            TextView moneynum;
            TextView moneytv;
            TextView moneytvnum;
            ImageView moneytype;
            LinearLayout linearLayout;
            ImageView deleteimg;

            public QuestionHolder(@NonNull View itemView) {
                super(itemView);
                moneynum = itemView.findViewById(R.id.money_num);
                moneytv = itemView.findViewById(R.id.mpney_text);
                moneytvnum = itemView.findViewById(R.id.money_tv_money);
                content = itemView.findViewById(R.id.question_item_content);
                dispopnum = itemView.findViewById(R.id.question_item_num);
                moneytype = itemView.findViewById(R.id.moey_state);
                linearLayout = itemView.findViewById(R.id.money_line);
                time = itemView.findViewById(R.id.question_item_time);
                deleteimg = itemView.findViewById(R.id.delete_img);
            }
        }
    }
}
