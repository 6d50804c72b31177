/*
 * Shows the member-rights screen. onCreate installs the titled layout and binds the views, then
 * initPage attaches an empty vertical list adapter and makes one request through
 * MainSubscribe.getMineRightData. A response with at least one item goes to the adapter, and the
 * scroll view holding the fallback image is hidden. A null or empty response, or a failed request,
 * shows that scroll view and loads a fixed image into it. The buy button opens MainActivity and
 * posts a GoMainEvent on the default EventBus.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.adapter.MineRightAdapter;
import com.dalrivio.bbbang.ui.main.bean.MineRightBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心 -- 会员权限中心页面
 */

public class MineRightActivity extends BaseActivity {

    @BindView(R.id.mine_right_recyc)
    RecyclerView mineRightRecyc; // 会员权益列表
    @BindView(R.id.mine_right_empty)
    RoundAngleImageView mineRightEmpty;
    @BindView(R.id.mine_right_buy)
    TextView mineRightBuy;
    @BindView(R.id.mine_right_scrrow)
    ScrollView mineRightScrr;

    private MineRightAdapter rightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be installed before ButterKnife.bind, because binding looks up the views
        // inside it. initPage in turn needs the bound fields, so these three calls must stay in
        // this order.
        setContentWithTitle("权益中心",R.layout.activity_mine_right);

        ButterKnife.bind(this);

        initPage();
    }

    /**
     * Starts this screen from any Context, carrying the caller's tag under the "source" extra.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MineRightActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void initPage(){
        mineRightRecyc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        // The adapter starts empty and is filled only when the request below returns at least one
        // item.
        rightAdapter = new MineRightAdapter();
        mineRightRecyc.setAdapter(rightAdapter);

        getMineRightData();
    }

    private void getMineRightData(){
        MainSubscribe.getMineRightData(getContext(), new OnSuccessAndFaultListener<MineRightBean>() {
            @Override
            public void onSuccess(MineRightBean mineRightBean) {
                // A null bean, null data and an empty list all fall through to the fallback
                // branch. For example, a response whose data holds zero items shows the image, not
                // an empty list.
                if (mineRightBean != null && mineRightBean.getData() != null && mineRightBean.getData().size() > 0){
                    // With data present, the scroll view holding the fallback image is hidden so
                    // only the list shows.
                    mineRightScrr.setVisibility(View.GONE);
                    rightAdapter.setRightList(mineRightBean.getData());
                }else {
                    mineRightScrr.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load("http://cdn.example/20220519172545_3ee700261e0f07c3dc65ee1af92ecd9b257796ba.jpg").into(mineRightEmpty);
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // A failed request is handled exactly like an empty result: the fallback scroll
                // view and image are shown, and there is no retry.
                mineRightScrr.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load("http://cdn.example/20220519172545_3ee700261e0f07c3dc65ee1af92ecd9b257796ba.jpg").into(mineRightEmpty);
            }
        });
    }


    @OnClick(R.id.mine_right_buy)
    public void onClick() {
        // The main screen is opened first and the event is posted after it. The pair (6,
        // "open_vip") is handled by whatever subscribes to GoMainEvent.
        MainActivity.launch("", getContext(), "");
        EventBus.getDefault().post(new GoMainEvent(6, "open_vip"));
    }

    @Override
    public String getPage() {
        return "mine_right_activity";
    }
}
