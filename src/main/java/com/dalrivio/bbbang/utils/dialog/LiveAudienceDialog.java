/*
 * Bottom sheet that lists live audience users in a vertical RecyclerView, with a close icon and a
 * count label. initView creates the adapter and attaches it. setLiveDate then hands a user list to
 * that adapter, so it must be called after initView.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveManageAudienceAdapter;
import com.dalrivio.bbbang.ui.courselive.bean.LiveAudienceBean;

import java.util.List;

public class LiveAudienceDialog extends BaseDialog {
    RecyclerView liveAudience;
    ImageView onlineClose;
    TextView onlineNum;
    private LiveManageAudienceAdapter liveAudienceAdapter;

    public LiveAudienceDialog(Activity context) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0, WindowManager.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void initView() {
        liveAudience = findViewById(R.id.dialog_live_audience);
        onlineNum = findViewById(R.id.online_audience_num);
        onlineClose = findViewById(R.id.online_audience_close);
        // A new adapter is created each time initView runs, and setLiveDate uses whichever adapter
        // was created last.
        liveAudienceAdapter = new LiveManageAudienceAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        liveAudience.setLayoutManager(linearLayoutManager);
        liveAudience.setAdapter(liveAudienceAdapter);
        onlineClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }


    //在线列表
    public void setLiveDate(List<LiveAudienceBean.DataBean.UserInfoBean> data) {
        // Passes the list to the adapter's setList; before initView the adapter is null and this
        // call throws.
        liveAudienceAdapter.setList(data);
    }

    /**
     * Count label left for the caller to fill; the dialog never sets it.
     */
    public TextView getOnlineNum() {
        return onlineNum;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_live_audience;
    }

    @Override
    public void onClick(View v) {

    }

}
