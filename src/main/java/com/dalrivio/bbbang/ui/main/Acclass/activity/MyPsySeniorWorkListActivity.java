/*
 * Shows the class's homework list with paging. init asks the presenter for page 0 of the class id
 * from SPManager, and SmartRefreshLayout drives later requests. Load-more advances page and asks
 * again, while pull-to-refresh resets page to 0 and resets the adapter first. Results come back
 * through getMyPsyWork, which hands non-empty data to the adapter, and failures come back through
 * geterrorMsg. The page field is the state shared between the listener and these callbacks.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyClassWorkItemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobListBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyWorkPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyWorkView;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyPsySeniorWorkListActivity extends BaseActivity<MyPsyWorkView, MyPsyWorkPresenter> implements MyPsyWorkView {
    @BindView(R.id.psy_empty_img)
    ImageView psyEmptyImg;


    @BindView(R.id.psy_worklist_senior)
    RecyclerView psyWorklistSenior;

    @BindView(R.id.psy_class_sm)
    SmartRefreshLayout psyClassSm;

    private MyClassWorkItemAdapter adaptre;
    /**
     * Zero-based index of the last requested page: it goes up on load-more, back to 0 on refresh,
     * and down by one on error.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("作业列表", R.layout.activity_my_psy_worklist);
        ButterKnife.bind(this);
        init();
    }

    public static void lunch(Context context, String from) {
        Intent intent = new Intent(context, MyPsySeniorWorkListActivity.class);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return "";
    }


    private void init() {


        mPresenter = new MyPsyWorkPresenter(this, getContext());
        // The first request, for page 0, is sent before the list is set up; its answer arrives
        // through getMyPsyWork.
        mPresenter.getMyPsyWork(SPManager.getClassId(), page);
        adaptre = new MyClassWorkItemAdapter(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        psyWorklistSenior.setLayoutManager(layoutManager);
        psyWorklistSenior.setAdapter(adaptre);

        psyClassSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after the first load page is 0, so the first load-more asks for
                // page 1.
                page++;
                mPresenter.getMyPsyWork(SPManager.getClassId(), page);
                // The load-more indicator is finished right away, without waiting for the
                // response.
                psyClassSm.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                // The adapter is reset through setListBeans before page 0 is asked for again.
                adaptre.setListBeans();
                mPresenter.getMyPsyWork(SPManager.getClassId(), page);
                psyClassSm.finishRefresh();
            }
        });

    }

    @Override
    public void getMyPsyWork(MyPsyjobListBean listBeans) {
        // Null or empty data changes nothing here, so the empty image keeps its state and page is
        // not stepped back.
        if (listBeans != null && listBeans.getData() != null && listBeans.getData().size() > 0) {
            adaptre.setData(listBeans.getData());
            psyEmptyImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void geterrorMsg(String msg) {
        // An error stops the refresh indicator and steps back a page index that load-more
        // advanced; the list is left as it was.
        if (page > 0) {
            page--;
        }
        psyClassSm.finishRefresh();
    }
}
