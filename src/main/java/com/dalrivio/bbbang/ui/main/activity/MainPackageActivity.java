/*
 * Loads home variety items with MainSubscribe.HomeVariety right after binding and shows them in a
 * two-column grid. The empty image stays visible until a response with at least one item arrives.
 * A null or empty response leaves the image shown and the grid without an adapter, and a failure
 * shows the reason as a toast. launch passes the caller's source as an extra.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.adapter.MainPackageAdapter;
import com.dalrivio.bbbang.ui.main.bean.HomeVarietyBean;
import com.dalrivio.bbbang.utils.IToast;

public class MainPackageActivity extends BaseActivity {
    @BindView(R.id.main_package_recyc)
    RecyclerView mainPackageRecyc;
    @BindView(R.id.main_package_empty)
    ImageView mainPackageEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("原创视频", R.layout.main_package_layout);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because the callback uses the bound grid and the empty
        // image.
        getHomeVariety(getContext());
    }

    public static void launch(Context context,String source){
        Intent intent = new Intent(context,MainPackageActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }

    public void getHomeVariety(Context mContext){
        MainSubscribe.HomeVariety(mContext, new OnSuccessAndFaultListener<HomeVarietyBean>() {
            @Override
            public void onSuccess(HomeVarietyBean result) {
                // Only a non-null, non-empty list hides the empty image; the adapter and the
                // two-column GridLayoutManager are rebuilt on each success, so new data replaces
                // the old.
                if (result!=null&&result.getData()!=null&&result.getData().size()>0){
                    mainPackageEmpty.setVisibility(View.GONE);
                    MainPackageAdapter mainPackageAdapter = new MainPackageAdapter();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
                    mainPackageRecyc.setLayoutManager(gridLayoutManager);
                    mainPackageRecyc.setAdapter(mainPackageAdapter);
                    mainPackageAdapter.setDataBeans(result.getData());
                }
            }

            @Override
            public void onFault(int code, String reason) {
                // The server's reason text is shown unchanged, and the empty image stays visible.
                IToast.show(reason);
            }
        });
    }


    @Override
    public String getPage() {
        return null;
    }
}
