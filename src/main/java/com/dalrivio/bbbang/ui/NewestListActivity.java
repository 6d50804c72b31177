/*
 * Sets up a vertical RecyclerView with a divider decoration and a MainNewestAdapter, then requests
 * the newest list from MainSubscribe. A success hands the returned list to the adapter through
 * upData and hides the no-network view.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.NewListBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.adapter.MainNewestAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.view.RecycleViewDivider;

/**
 * Shows the newest-content list in a single load, with no paging or refresh. A failed load is
 * retried from the no-network view.
 */
public class NewestListActivity extends BaseActivity {
    @BindView(R.id.recycle_refresh_default)
    RecyclerView recycleMainDefault;
    MainNewestAdapter listAdaper;
    @BindView(R.id.iv_message_empty)
    ImageView ivEmpty;

    /**
     * Unlike LiveListActivity.launch, this has no null check and sets no new-task flag, so a null
     * context throws here.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, NewestListActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("最新内容", R.layout.a_newestlist);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleMainDefault.setLayoutManager(layoutManager);
        listAdaper = new MainNewestAdapter();
        recycleMainDefault.setAdapter(listAdaper);
        // Adds a divider between rows, coloured from color_divider_e.
        recycleMainDefault.addItemDecoration(new RecycleViewDivider(getContext(), 1, 2, getContext().getResources().getColor(R.color.color_divider_e), 16));
        getNewestList();
    }

    public void getNewestList() {
        MainSubscribe.getNewstList(new OnSuccessAndFaultListener<NewListBean>() {
            @Override
            public void onSuccess(NewListBean result) {
                // The whole list is handed over in one call, as this screen loads only once.
                listAdaper.upData(result.getData().getList(), 1);
                showNoNet(false, null);
            }

            // On failure the message and the no-network view appear; tapping it retries.
            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
                showNoNet(true, v -> getNewestList());
            }
        });
    }

    @Override
    public String getPage() {
        return "zuixin";
    }
}
