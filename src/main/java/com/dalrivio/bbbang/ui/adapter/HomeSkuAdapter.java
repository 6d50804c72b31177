/*
 * Shows a list of SKU entries in a RecyclerView: each row is inflated from home_sku_item and
 * wrapped in a holder that looks up its name, description, count, cover image and tag flow views
 * once per holder. The row count follows the list given to the constructor, which is kept by
 * reference.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.bean.HomeSkuBean;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class HomeSkuAdapter extends RecyclerView.Adapter<HomeSkuAdapter.HomeSkuAHolder> {
    private List<HomeSkuBean.DataBean> skuList;
    private Context context;

    public HomeSkuAdapter(Context context, List<HomeSkuBean.DataBean> skuList) {
        this.skuList = skuList;
        this.context = context;
    }

    @Override
    public HomeSkuAHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.home_sku_item, parent, false);
        return new HomeSkuAHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeSkuAHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return skuList == null ? 0 : skuList.size();
    }

    class HomeSkuAHolder extends RecyclerView.ViewHolder {
        TextView skuName;
        TextView skuDesc;
        TextView skuNum;
        RoundAngleImageView skuCover;
        TagFlowLayout lableFlow;

        public HomeSkuAHolder(View view) {
            super(view);
            skuName = view.findViewById(R.id.sku_item_name);
            skuDesc = view.findViewById(R.id.sku_item_desc);
            skuNum = view.findViewById(R.id.sku_item_num);
            skuCover = view.findViewById(R.id.sku_item_img);
            lableFlow = view.findViewById(R.id.sku_item_tagflow);
        }
    }
}
