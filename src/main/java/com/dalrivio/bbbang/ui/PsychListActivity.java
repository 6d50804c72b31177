/*
 * Shows a list of courses with pull-to-refresh. onCreate sets up the adapter and refresh layout,
 * then loads the list; each refresh loads it again and replaces the whole list. Tapping a row
 * opens PsychInfoActivity with that row's id and this page's name as the source.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.UniverPsyBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Acts as its own refresh listener, so a pull gesture calls onRefresh, which repeats the same
 * request used at startup.
 */
public class PsychListActivity extends BaseActivity implements OnRefreshListener {
    private RecyclerView recyclerView;
    SmartRefreshLayout refreshUniverPsy;
    /**
     * A null context does nothing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this
     * screen.
     */
    public static void launch(Context from, String source) {
        if (from == null) {
            return;
        }
        Intent intent = new Intent(from, PsychListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("心理实战班", R.layout.layout_refresh_recycle_default);
        recyclerView = findViewById(R.id.recycle_refresh_default);
        refreshUniverPsy = findViewById(R.id.refresh_refresh_default);
        adaper = new UniverPsychAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adaper);
        miniPlayBindScroll(recyclerView);
        // Load-more is off, so the list never pages; every load replaces the whole list.
        refreshUniverPsy.setEnableLoadMore(false);
        refreshUniverPsy.setEnableRefresh(true);
        refreshUniverPsy.setOnRefreshListener(this);
        getPsyList();
    }

    /**
     * Assigned in onCreate before getPsyList runs, so the callbacks always find an adapter.
     */
    UniverPsychAdapter adaper;

    /**
     * finishRefresh is called on both success and failure so the refresh spinner always stops. A
     * failure keeps the rows already shown.
     */
    private void getPsyList() {
        MainSubscribe.getPsyList(new OnSuccessAndFaultListener<UniverPsyBean>() {
            @Override
            public void onSuccess(UniverPsyBean bean) {
                adaper.bind(bean.getData().getData());
                refreshUniverPsy.finishRefresh();
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                refreshUniverPsy.finishRefresh();

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getPsyList();
    }

    @Override
    public String getPage() {
        return "psy_list";
    }

    public class UniverPsychAdapter extends RecyclerView.Adapter<UniverPsychAdapter.SubjectUniverHolder> {
        private List<UniverPsyBean.DataBean> beanList;

        @NonNull
        @Override
        public SubjectUniverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_univer_psych, parent, false);
            return new SubjectUniverHolder(view);
        }

        /**
         * Stores the given list reference as it is and redraws every row.
         */
        public void bind(List<UniverPsyBean.DataBean> bindBeans) {
            this.beanList = bindBeans;
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            // Before the first successful load the list is null, so the RecyclerView shows zero
            // rows.
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SubjectUniverHolder holder, int position) {
            Glider.loadInside(holder.itemView.getContext(), holder.raiv, beanList.get(position).getCover(),R.mipmap.imgload3);
            holder.tvTitle.setText(beanList.get(position).getTitle());
            holder.itemView.setOnClickListener((v) -> {
                // The source passed on is this page's name, "psy_list".
                PsychInfoActivity.launch(holder.itemView.getContext(), Integer.valueOf(beanList.get(position).getId()).intValue(),getPage());
            });

        }

        /**
         * Holds the cover image and title views, looked up once per inflated row.
         */
        class SubjectUniverHolder extends RecyclerView.ViewHolder {

            RoundAngleImageView raiv;
            TextView tvTitle;

            public SubjectUniverHolder(@NonNull View itemView) {
                super(itemView);
                raiv = itemView.findViewById(R.id.iv_univer_psy_cover);
                tvTitle = itemView.findViewById(R.id.tv_univer_psy_title);
            }
        }

    }

}
