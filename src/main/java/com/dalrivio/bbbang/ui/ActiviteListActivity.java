/*
 * Displays a list of activity entries. onCreate sets the titled layout, binds views, turns off
 * both refresh gestures and calls getData, which requests the list with argument 3. On success, a
 * FuliHAdapter wraps the response and an empty-state view appears when the list has no items. On
 * failure, an error toast and a retry view that calls getData again are shown. Each row shows
 * cover and text fields, and a click logs an event and opens the detail activity with this page's
 * name as the source.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.FuliHuodongBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.dalrivio.bbbang.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActiviteListActivity extends BaseActivity {

    @BindView(R.id.recycle_refresh_default)
    RecyclerView recycleRefreshDefault;
    @BindView(R.id.refresh_refresh_default)
    SmartRefreshLayout refreshRefreshDefault;

    /**
     * A null context does nothing. FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity
     * context, and the argument travels as the "source" extra.
     */
    public static void launch(Context context, String icoLinnk){
        if(context == null){
            return;
        }

        Intent intent = new Intent(context,ActiviteListActivity.class);
        intent.putExtra("source",icoLinnk);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("线下活动",R.layout.layout_refresh_recycle_default);
        ButterKnife.bind(this);
        miniPlayBindScroll(recycleRefreshDefault);

        // With both gestures off the refresh layout only hosts the list, so data loads once here
        // or again through the retry view.
        refreshRefreshDefault.setEnableLoadMore(false);
        refreshRefreshDefault.setEnableRefresh(false);
        recycleRefreshDefault.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recycleRefreshDefault.addItemDecoration(new SpacesItemDecoration(20));

        getData();
    }

    public void getData(){
        MainSubscribe.getFuliHuo(3, new OnSuccessAndFaultListener<FuliHuodongBean>() {
            @Override
            public void onSuccess(FuliHuodongBean fuliHuodongBean) {
                // When data or the list is null, the screen is left as it was: no adapter is set
                // and the empty and retry views are not touched.
                if(fuliHuodongBean.getData() != null && fuliHuodongBean.getData().getActivityList() != null){
                    FuliHAdapter adapter = new FuliHAdapter(fuliHuodongBean);
                    // Hides any retry view left by an earlier failure before the results appear.
                    showNoNet(false,null);
                    recycleRefreshDefault.setAdapter(adapter);
                    // rlNull comes from BaseActivity and is the empty-state view, shown only when
                    // the list has zero items.
                    if(adapter.getItemCount() == 0){
                        rlNull.setVisibility(View.VISIBLE);
                    }else{
                        rlNull.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
                // The retry view calls getData again, which repeats the same request and result
                // handling.
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }

    class FuliHAdapter extends RecyclerView.Adapter{

        FuliHuodongBean bean;

        /**
         * Keeps the response only when it and its data are non-null; otherwise bean stays null and
         * getItemCount returns 0.
         */
        public FuliHAdapter(FuliHuodongBean bean) {
            if(bean != null && bean.getData() != null){
                this.bean = bean;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row's root layout params are not resolved
            // against the RecyclerView.
            return new ActivityViewHolder(View.inflate(parent.getContext(),R.layout.item_activitylist,null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
            viewHolder.bind(bean.getData().getActivityList().get(position));
        }

        @Override
        public int getItemCount() {
            // The activity list itself is not checked here; getData builds the adapter only after
            // confirming that list is non-null.
            return bean != null && bean.getData() != null ? bean.getData().getActivityList().size() : 0;
        }
    }

    class ActivityViewHolder extends RecyclerView.ViewHolder{

        RoundAngleImageView raiv;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvTime;
        TextView tvPrice;
        TextView tvLocatin;

        public ActivityViewHolder(View itemView) {
            super(itemView);

            raiv = itemView.findViewById(R.id.iv_activitylist_cover);
            tvTitle = itemView.findViewById(R.id.tv_activitylist_title);
            tvSubTitle = itemView.findViewById(R.id.tv_activitylist_subtitle);
            tvTime = itemView.findViewById(R.id.tv_activitylist_time);
            tvPrice = itemView.findViewById(R.id.tv_activitylist_price);
            tvLocatin = itemView.findViewById(R.id.tv_activitylist_location);
        }

        public void bind(FuliHuodongBean.DataBean.ActivityListBean activityListBean){
            Glider.loadCrop(itemView.getContext(),raiv,activityListBean.getCover());
            tvTitle.setText(activityListBean.getTitle());
            tvSubTitle.setText(activityListBean.getSubtitle());
            tvLocatin.setText(activityListBean.getSponsor_district());
            tvTime.setText(activityListBean.getDay());
            tvPrice.setText(activityListBean.getPrice());

            // The listener is set again on every bind so a recycled holder opens the item it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengHelper.event15(activityListBean.getId());
                    // getPage() passes "act_list" as the source for the detail page.
                    ActivityInfoActivity.launch(ActiviteListActivity.this,activityListBean.getTitle(),activityListBean.getId(),getPage());
                }
            });
        }
    }

    @Override
    public String getPage() {
        return "act_list";
    }
}
