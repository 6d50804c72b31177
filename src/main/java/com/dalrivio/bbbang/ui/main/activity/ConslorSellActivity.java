/*
 * Reads the counselor id from the launching intent and requests that counselor's detail through
 * MainSubscribe.getConslorDetail. On success it sets the screen title and hands the HTML detail,
 * turned into a list by Lazy.returnImageUrlsFromHtml, to CounslorSellAdapter. The same id field is
 * reused by the consult button, so the button does not depend on the request having succeeded.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.adapter.CounslorSellAdapter;
import com.dalrivio.bbbang.ui.main.conslor.ConslorDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;

/**
 * Sale page of a counselor service: the images of its detail, one per row, and a consult button
 * that opens the counselor's detail screen, where it is consulted or bought.
 */
public class ConslorSellActivity extends BaseActivity {

    @BindView(R.id.conslor_sell_recycle)
    RecyclerView conslorSellRecycle;
    private CounslorSellAdapter adapter;
    /**
     * Read once in onCreate and shared by the detail request and the consult button.
     */
    private int id;

    /**
     * Unlike MainActivity.start, no FLAG_ACTIVITY_NEW_TASK is added, so callers pass an Activity
     * as context.
     */
    public static void launch(Context context, String source, int id) {
        Intent intent = new Intent(context, ConslorSellActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title starts empty and is filled only when the detail arrives.
        setContentWithTitle("", R.layout.activity_conslor_sell);
        ButterKnife.bind(this);
        // A missing extra gives 0, and the request is still sent with that id.
        id = getIntent().getIntExtra("id", 0);
        conslorSellRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CounslorSellAdapter();
        conslorSellRecycle.setAdapter(adapter);
        MainSubscribe.getConslorDetail(getContext(), id, new OnSuccessAndFaultListener<ConslorDetailBean>() {
            @Override
            public void onSuccess(ConslorDetailBean result) {
                // A null response or null data leaves the title empty and the list unchanged.
                if (result == null || result.getData() == null) {
                    return;
                }
                setTitleText(result.getData().getTitle());
                // An empty or null detail skips the adapter, so the list stays empty.
                if (!TextUtils.isEmpty(result.getData().getDetail())) {
                    adapter.setStringList(Lazy.returnImageUrlsFromHtml(result.getData().getDetail()));
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // On failure only a toast appears, and the page keeps its empty title and list.
                IToast.show(errorMsg);
            }
        });
    }

    @OnClick(R.id.conslor_sell_consult)
    public void onViewClicked(View view) {
        // Passes "sj_sell" as the source, and the id from the intent rather than one from the
        // response.
        ConslorDetailActivity.launch(this, getPage(), id);
    }

    @Override
    public String getPage() {
        return "sj_sell";
    }
}
