/*
 * Label page that shows a title and a vertical list for one label id taken from the launch intent.
 * onCreate binds views, sets up the adapter with zero padding and starts getData. A successful
 * response sets the title from the data and hands the whole bean, plus the label id, to the
 * adapter. A failure shows a toast and an error page whose retry calls getData again, and the back
 * image finishes the activity.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.LabelInfoBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.adapter.LabelInfoAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;

/**
 *    栏目页面
 */
public class LabelInfoActivity extends BaseActivity {

    @BindView(R.id.tv_lable_detail_name)
    TextView lableTitle;
    @BindView(R.id.recycle_refresh_default)
    RecyclerView recycleRefreshDefault;
    @BindView(R.id.lable_info_back)
    ImageView lableInfoBack;
    LabelInfoAdapter adapter;
    int labelId;
    int source;

    public static void launch(Context context, int labelid, String source) {
        // A null context returns without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LabelInfoActivity.class);
        // NEW_TASK lets a non-activity context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("labelid", labelid);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, which is still sent to getLabelInfo.
        labelId=getIntent().getIntExtra("labelid", 0);
        setView(R.layout.a_labelinfo);
        ButterKnife.bind(this);
        adapter = new LabelInfoAdapter();
        recycleRefreshDefault.setPadding(0, 0, 0, 0);
        recycleRefreshDefault.setLayoutManager(new LinearLayoutManager(LabelInfoActivity.this,RecyclerView.VERTICAL,false));
        recycleRefreshDefault.setAdapter(adapter);
        miniPlayBindScroll(recycleRefreshDefault);
        getData();
    }

    public void getData() {
        MainSubscribe.getLabelInfo(labelId, new OnSuccessAndFaultListener<LabelInfoBean>() {
            @Override
            public void onSuccess(LabelInfoBean data) {
                // Appending "" turns a null title into the text "null" instead of passing null to
                // setText.
                lableTitle.setText(data.getData().getLabletitle() + "");
                adapter.upData(data, labelId);
                showNoNet(false, null);
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                IToast.show(errMsg);
                showNoNet(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getData();
                    }
                });
            }
        });
    }

    @OnClick(R.id.lable_info_back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.lable_info_back:
                finish();
                break;
        }
    }

    @Override
    public String getPage() {
        return "fenlei";
    }
}
