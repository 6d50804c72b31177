/*
 * Lists the subject packages the user has bought, with pull-to-refresh. ButterKnife binds the view
 * fields after setContentWithTitle has inflated the layout. getData loads the list into the
 * adapter. On failure it shows a toast and a no-network view whose retry calls getData again, and
 * a later success hides that view. SubjectHolder draws each row, given an empty click callback.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.PurchasedSubjectsBean;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;
import com.dalrivio.bbbang.utils.IToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener, so a pull gesture calls onRefresh, which reloads with getData.
 */
public class PurchasedSubjectActivity extends BaseActivity implements OnRefreshListener {


    /**
     * A null context does nothing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this
     * screen.
     */
    public static void launch(Context from,String source) {
        if(from == null) {
            return;
        }
        Intent intent = new Intent(from, PurchasedSubjectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        from.startActivity(intent);
    }

    @BindView(R.id.tv_main_item_title)
    TextView tvMainItemTitle;
    @BindView(R.id.tv_main_item_subtitle)
    TextView tvMainItemSubtitle;
    @BindView(R.id.tv_main_item_more)
    TextView tvMainItemMore;
    @BindView(R.id.ll_main_item)
    LinearLayout llMainItem;
    @BindView(R.id.recycle_main_default)
    RecyclerView recycleMainDefault;
    @BindView(R.id.refresh_refresh_default)
    SmartRefreshLayout refreshRefreshDefault;
    SubjectAdaper adaper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("专题课",R.layout.a_recycle_default);
        // Must come after setContentWithTitle, because binding looks up views in the layout it
        // inflates.
        ButterKnife.bind(this);
        // Hides the header row that is part of the shared layout.
        llMainItem.setVisibility(View.GONE);
        recycleMainDefault.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        refreshRefreshDefault.setEnableRefresh(true);
        // Load-more is off, so each load replaces the whole list.
        refreshRefreshDefault.setEnableLoadMore(false);
        refreshRefreshDefault.setOnRefreshListener(this);
        miniPlayBindScroll(recycleMainDefault);
        // Created before getData is called, so the asynchronous callbacks always find an adapter.
        adaper = new SubjectAdaper();
        recycleMainDefault.setAdapter(adaper);
        getData();
    }


    /**
     * Both outcomes call finishRefresh so the spinner stops. On failure the rows already loaded
     * stay in place under the no-network view.
     */
    public void getData(){
        UserInfoSubscribe.purchaselist(new OnSuccessAndFaultListener<PurchasedSubjectsBean>() {
            @Override
            public void onSuccess(PurchasedSubjectsBean bean) {
                adaper.initData(bean.getData());
                refreshRefreshDefault.finishRefresh();
                showNoNet(false,null);
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                refreshRefreshDefault.finishRefresh();
                IToast.show(errMsg);
                // The retry listener calls getData again, and the no-network view stays until a
                // request succeeds.
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public String getPage() {
        return "morezhuanti";
    }
    class SubjectAdaper extends RecyclerView.Adapter<SubjectHolder> {
        /**
         * Starts empty, but initData may replace it with null, which is why getItemCount checks
         * for null.
         */
        List<SubjectPackageBean>packageBeans = new ArrayList<>();

        public void initData(List<SubjectPackageBean> bind) {
            this.packageBeans = bind;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SubjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_subject, parent, false);
            return new SubjectHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SubjectHolder holder, int position) {
            // The click callback does nothing, so any action a row takes comes from SubjectHolder
            // itself.
            holder.bindData(packageBeans.get(position), new OnClickCallBack() {
                @Override
                public void click() {
                }
            });
        }

        @Override
        public int getItemCount() {
            return packageBeans == null ? 0: packageBeans.size();
        }
    }

}
