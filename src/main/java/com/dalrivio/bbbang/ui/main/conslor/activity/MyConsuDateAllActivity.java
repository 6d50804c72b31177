/*
 * Shows one paged list of consult dates for a role and type passed in the Intent, filled by
 * MyConsulDateAllPresenter. onCreate reads the extras and asks the presenter for page 0. The
 * presenter answers through getConsuDateAllTime, which hands non-empty results to the adapter.
 * Pull-to-refresh resets to page 0 and calls the adapter's setListBeans before asking again.
 * Load-more moves to the next page only when the last answer was a full page of at least 20 items.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultDateAllAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateAllBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsulDateAllPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDateAllView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyConsuDateAllActivity extends BaseActivity<MyConsultDateAllView, MyConsulDateAllPresenter>  implements MyConsultDateAllView{
    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.item_date_recyler)
    RecyclerView itemDateRecyler;
    @BindView(R.id.psy_class_sm)
    SmartRefreshLayout psyClassSm;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;

    private MyConsultDateAllAdapter myConsultDateAllAdapter;
    /**
     * Zero-based page index sent to the presenter; refresh resets it to 0.
     */
    private int page = 0;
    private int role;
    /**
     * Holds only the most recent non-empty response, not the whole list, and decides whether
     * load-more asks for another page.
     */
    private List<MyConsultDateAllBean.DataBean> data;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set when the base class's
        // onCreate runs.
        isShowPassDialog =false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_calendar_dateall);
        ButterKnife.bind(this);
        // Both role and type default to 0 when the extra is absent.
        role = getIntent().getIntExtra("role",0);
        type = getIntent().getIntExtra("type",0);

        mPresenter = new MyConsulDateAllPresenter(this,this);
        mPresenter.getConsuDateAllTime(page,role,type);
        initpage();
    }

    private void initpage() {
        itemDateRecyler.setLayoutManager(new LinearLayoutManager(this));
        myConsultDateAllAdapter = new MyConsultDateAllAdapter(this);
        itemDateRecyler.setAdapter(myConsultDateAllAdapter);
        psyClassSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, a last answer of 20 items moves page from 0 to 1 and requests it;
                // 19 items, or no answer yet, requests nothing.
                if (data != null && data.size()>=20) {
                    page++;
                    mPresenter.getConsuDateAllTime(page,role,type);
                }
                // Called at once in both branches, so the footer stops before the requested page
                // has arrived.
                psyClassSm.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                // The adapter's setListBeans runs before the request, ahead of the fresh page-0
                // answer.
                myConsultDateAllAdapter.setListBeans();
                mPresenter.getConsuDateAllTime(page,role,type);
                psyClassSm.finishRefresh();
            }
        });
    }

    public static void launch(Context context, String source,int role,int type) {
        Intent intent = new Intent(context, MyConsuDateAllActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("role", role);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.my_conslor_detail_back)
    public void onClick() {
        finish();
    }

    @Override
    public void getConsuDateAllTime(MyConsultDateAllBean bean) {
        // data is assigned inside the condition; a null or empty response leaves data and the list
        // as they were, and shows the empty image when it answers the first page.
        if (bean!=null&&bean.getData()!=null&&(data = bean.getData()).size()>0){
            myConsultEmptyImg.setVisibility(View.GONE);
            myConsultDateAllAdapter.setData(data);
        } else if (page == 0) {
            myConsultEmptyImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getPage() {
        // Returns an empty page name for this screen.
        return "";
    }
}
