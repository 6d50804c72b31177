/*
 * Shows the user's homework for the current class as a vertical list with pull-to-refresh and
 * load-more. Each fetch asks MyPsyWorkPresenter for one page of the class from
 * SPManager.getClassId(), and the answer comes back through the MyPsyWorkView callbacks
 * getMyPsyWork or geterrorMsg. The page counter is shared by the refresh listener, onResume and
 * the error callback. A fresh load always resets it to 0 and clears the adapter before the request
 * goes out.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyPsyWorkAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobListBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyWorkPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyWorkView;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyPsyWorkActivity extends BaseActivity<MyPsyWorkView, MyPsyWorkPresenter> implements MyPsyWorkView {

    @BindView(R.id.psy_work_recycleview)
    RecyclerView psyWorkRecycleview;
    @BindView(R.id.psy_empty_img)
    ImageView psyEmptyImg;
    @BindView(R.id.psy_class_sm)
    SmartRefreshLayout psyClassSm;
    /**
     * Emptied by setListBeans before every fresh load and filled by setList when a non-empty page
     * arrives.
     */
    MyPsyWorkAdapter adaptre;

    /**
     * Zero-based index of the last page requested: raised before a load-more request and lowered
     * again by geterrorMsg on failure.
     */
    private int page = 0;

    /**
     * Holds only the most recent page returned, not the running total; load-more reads its size to
     * decide whether another page may exist.
     */
    private List<MyPsyjobListBean.DataBean> data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set while the base class runs
        // its own onCreate.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的作业", R.layout.activity_my_psy_work);
        // Binding must follow setContentWithTitle, because the bound views are looked up in the
        // layout that call installs.
        ButterKnife.bind(this);
        init();
    }

    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyPsyWorkActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void init() {
        // The presenter is created here, so it exists before onResume makes the first request.
        mPresenter = new MyPsyWorkPresenter(this, getContext());
        adaptre = new MyPsyWorkAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        psyWorkRecycleview.setLayoutManager(linearLayoutManager);
        psyWorkRecycleview.setAdapter(adaptre);

        psyClassSm.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only when the last page was full: with 20 items it
                // requests page 1, with 12 it sends nothing and just closes the footer.
                if (data != null) {
                    if (data.size() >= 20) {
                        page++;
                        mPresenter.getMyPsyWork(SPManager.getClassId(), page);
                    }
                }
                // Closed at once, whether or not a request went out, without waiting for the
                // reply.
                psyClassSm.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 0 and clearing the adapter first keeps old rows from mixing
                // with the new first page.
                page = 0;
                adaptre.setListBeans();
                mPresenter.getMyPsyWork(SPManager.getClassId(), page);
                psyClassSm.finishRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the refresh steps, so the first display and every return to this screen reload
        // from page 0.
        page = 0;
        adaptre.setListBeans();
        mPresenter.getMyPsyWork(SPManager.getClassId(), page);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public String getPage() {
        return "psy_work_list";
    }

    @Override
    public void getMyPsyWork(MyPsyjobListBean bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                data = bean.getData();
                if (bean.getData().size() > 0) {
                    adaptre.setList(data);
                }
                psyEmptyImg.setImageResource(R.mipmap.icon_soubg);
            }
        }
        psyClassSm.finishRefresh();
    }

    @Override
    public void geterrorMsg(String err_msg) {
        // A failed load-more gives back its page, so the next attempt asks for the same one.
        if (page > 0) {
            page--;
        }
        // A null message leaves the refresh indicator as it is.
        if (err_msg != null) {
            psyClassSm.finishRefresh();
        }
    }
}
