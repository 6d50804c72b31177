/*
 * Shows a list of welfare items that loads once, with no pull-to-refresh, from
 * MainSubscribe.getFuliHuo(2, ...) in onCreate. On success a new FuliHAdapter wraps the response,
 * and each WelfareViewHolder binds an entry's cover and title. Its "查看详情" button passes the item's
 * type, param and share fields to Lazy.onBannerOrPosterClick. On failure a toast shows the error
 * and a retry handler calls getData again.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：福利列表页
 */
public class WelfareListActivity extends BaseActivity {



    @BindView(R.id.recycle_refresh_default)
    RecyclerView recycleRefreshDefault;
    @BindView(R.id.refresh_refresh_default)
    SmartRefreshLayout refreshRefreshDefault;


    /**
     * A null context starts nothing; NEW_TASK allows a non-Activity context.
     */
    public static void launch(Context context, String source) {

        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, WelfareListActivity.class);
        intent.putExtra("source",source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithTitle("福利列表页",R.layout.layout_refresh_recycle_default);
        // Must come after setContentWithTitle, because the binding looks up both fields in the
        // window's decor view and needs them to exist.
        ButterKnife.bind(WelfareListActivity.this);
         miniPlayBindScroll(recycleRefreshDefault);
        // With refresh and load-more both off, getData runs only at creation and from the retry
        // handler.
        refreshRefreshDefault.setEnableLoadMore(false);
        refreshRefreshDefault.setEnableRefresh(false);

        recycleRefreshDefault.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        getData();
    }

    @Override
    public String getPage() {
        return "act_list";
    }

    public void getData() {
        MainSubscribe.getFuliHuo(2, new OnSuccessAndFaultListener<FuliHuodongBean>() {
            @Override
            public void onSuccess(FuliHuodongBean fuliHuodongBean) {
                // A response with null data or a null list leaves the adapter and the empty view
                // unchanged.
                if (fuliHuodongBean.getData() != null && fuliHuodongBean.getData().getWelfareList() != null) {
                    FuliHAdapter fuliHAdapter = new FuliHAdapter(fuliHuodongBean);
                    showNoNet(false, null);
                    recycleRefreshDefault.setAdapter(fuliHAdapter);
                    // An empty list shows rlNull instead of leaving a blank screen.
                    if (fuliHAdapter.getItemCount() == 0) {
                        rlNull.setVisibility(View.VISIBLE);
                    } else {
                        rlNull.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry runs the same request again and replaces the adapter if it
                        // succeeds.
                        getData();
                    }
                });

            }
        });
    }

    /**
     * bean stays null when the response or its data is null; getItemCount then returns 0, so
     * onBindViewHolder never reads a null bean.
     */
    class FuliHAdapter extends RecyclerView.Adapter {
        FuliHuodongBean bean;

        public FuliHAdapter(FuliHuodongBean fuliHuodongBean) {
            if (fuliHuodongBean != null && fuliHuodongBean.getData() != null) {
                bean = fuliHuodongBean;
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new WelfareViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_welfare, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            WelfareViewHolder mWelfareViewHolder = (WelfareViewHolder) holder;
            mWelfareViewHolder.bind(bean.getData().getWelfareList().get(position));
        }

        @Override
        public int getItemCount() {
            if (bean != null && bean.getData() != null && bean.getData().getWelfareList() != null) {
                return bean.getData().getWelfareList().size();
            }
            return 0;
        }
    }


    class WelfareViewHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView raiv;
        TextView tvTitle;
        TextView tvSubTitle;
        TextView tvGet;
        public WelfareViewHolder(View itemView) {
            super(itemView);
            raiv = itemView.findViewById(R.id.iv_welfare_cover);
            tvTitle = itemView.findViewById(R.id.tv_welfare_title);
            tvSubTitle = itemView.findViewById(R.id.tv_welfare_subtitle);
            tvGet = itemView.findViewById(R.id.tv_welfare_get);
            // Resizes the cover once, when the holder is created, not on each bind.
            ScreenSizeChange.change(raiv, 131, 89);
        }

        public void bind(FuliHuodongBean.DataBean.WelfareListBean welfareListBean) {
            tvGet.setText("查看详情");
            Glider.loadCrop(itemView.getContext(), raiv, welfareListBean.getCover());
            tvTitle.setText(welfareListBean.getTitle());
            tvGet.setOnClickListener(v -> {
                // Passes 0 and this activity's "act_list" page along with the item's share title,
                // description and image.
                Lazy.onBannerOrPosterClick(itemView.getContext(), welfareListBean.getType(), welfareListBean.getParam(), 0,getPage(), welfareListBean.getShare_title(), welfareListBean.getShare_desc(), welfareListBean.getShare_img());
            });
        }
    }

}
