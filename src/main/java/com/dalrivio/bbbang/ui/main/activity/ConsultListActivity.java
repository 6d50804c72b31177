/*
 * Reads a tag id and a QR code string from the intent, then fills ConsultListAdapter with the
 * counselors returned by MainSubscribe.getCounselor for that tag. Pull-to-refresh repeats the same
 * request and replaces the whole list. Each row's booking callback shows the QR code received at
 * launch, so every row shares one code.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.adapter.ConsultListAdapter;
import com.dalrivio.bbbang.ui.main.bean.ConsultListBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Consultants of one label (tagId 0 lists all of them). A row opens the consultant's page; its
 * booking button shows the service QR code passed in as serveWxCode.
 */
public class ConsultListActivity extends BaseActivity {

    @BindView(R.id.consult_list_refresh)
    SmartRefreshLayout consultListRefresh;
    @BindView(R.id.consult_list_recycle)
    RecyclerView consultListRecycle;
    private ConsultListAdapter adapter;
    private int tagId;
    /**
     * May be null when the caller passed none; it is checked only when booking is tapped.
     */
    private String serveWxCode;

    public static void launch(Context context, String source, int tagId, String serveWxCode) {
        Intent intent = new Intent(context, ConsultListActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("tagId", tagId);
        intent.putExtra("serveWxCode", serveWxCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fixed title, not taken from the response.
        setContentWithTitle("咨询师", R.layout.activity_consult_list);
        ButterKnife.bind(this);
        // A missing extra gives 0, which the request sends unchanged.
        tagId = getIntent().getIntExtra("tagId", 0);
        serveWxCode = getIntent().getStringExtra("serveWxCode");
        consultListRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConsultListAdapter();
        // The code is checked at tap time: a null or "" value shows a toast instead of the dialog.
        adapter.setOnYuYueClickListen(() -> {
            if (!TextUtils.isEmpty(serveWxCode)) {
                Lazy.showWxCodeDialog(this, serveWxCode, "扫描二维码添加顾问老师预约咨询");
            } else {
                IToast.show("二维码为空");
            }
        });
        consultListRecycle.setAdapter(adapter);
        // The whole list comes from one request, so paging is turned off and only refresh reloads.
        consultListRefresh.setEnableLoadMore(false);
        consultListRefresh.setOnRefreshListener(refreshLayout -> getData());
        // The first load runs without the refresh gesture, but finishRefresh is still called when
        // it ends.
        getData();
    }

    private void getData() {
        // No second filter is sent; only tagId narrows the list.
        MainSubscribe.getCounselor(tagId, null, new OnSuccessAndFaultListener<ConsultListBean>() {
            @Override
            public void onSuccess(ConsultListBean result) {
                // Called in both outcomes so a pulled refresh always stops spinning.
                consultListRefresh.finishRefresh();
                // Replaces the adapter's list with the response data. The result itself is not
                // null-checked here.
                adapter.setListBeans(result.getData());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // The list keeps its previous rows when a refresh fails.
                consultListRefresh.finishRefresh();
                IToast.show(errorMsg);
            }
        });
    }

    @Override
    public String getPage() {
        return "sj_list";
    }
}
