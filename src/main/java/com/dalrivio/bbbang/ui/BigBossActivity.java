/*
 * Shows details for one entry, chosen by the id passed to launch, drawn entirely by BigBossAdapter
 * in a vertical RecyclerView. onCreate reads the id, binds the list and calls getData. On success
 * the response and id go to the adapter; on failure a retry view calls getData again. Successful
 * shares arrive as ShareSuccessEvent and are reported as analytics events tagged with the same id.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.BigBossBean;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.adapter.BigBossAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BigBossActivity extends BaseActivity {

    public static void launch(Context context, int id, String source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BigBossActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @BindView(R.id.recycle_refresh_default)
    RecyclerView recycleRefreshDefault;
    int id;
    BigBossAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when launched without the extra; the same id goes to the request, to the
        // adapter and to the share analytics.
        id = getIntent().getIntExtra("id", 0);
        setView(R.layout.layout_recycle_default);
        ButterKnife.bind(this);
        miniPlayBindScroll(recycleRefreshDefault);
        adapter = new BigBossAdapter();
        // Clears any padding the shared layout gives the list.
        recycleRefreshDefault.setPadding(0, 0, 0, 0);
        recycleRefreshDefault.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycleRefreshDefault.setAdapter(adapter);
        getData();
    }

    /**
     * Delivered on the main thread in posting order. It sends two events: the first is keyed by
     * this id, and the second by the share type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void shareSuccess(ShareSuccessEvent event) {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("result").element("master_dtl_share_suc").addParameter("masterid", "" + id).create());
        // The share type is the transaction's text before its first underscore: "1_x" reports pyq,
        // while "2_x", or "x" with no underscore, reports wx.
        String transaction = event.getBaseResp().transaction;
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("result").page("share_dtl").source(getPage()).element("share_dtl_suc").addParameter("type", transaction.split("_")[0].equals("1")?"pyq":"wx").create());
    }
    public void getData() {
        MainSubscribe.getBigBossInfo(id, new OnSuccessAndFaultListener<BigBossBean>() {
            @Override
            public void onSuccess(BigBossBean bean) {
                // Each success replaces the adapter content through upData and hides the
                // no-network view.
                adapter.upData(bean, id);
                showNoNet(false, null);
            }

            @Override
            public void onFault(int code, String errorMsg) {
                IToast.show(errorMsg);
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
    public String getPage() {
        return "master_dtl";
    }
}
