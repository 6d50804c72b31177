/*
 * Shows one row per BiggaPackageBean, all using the same layout and BossHolder. initData replaces
 * the whole list and redraws every row, and each holder receives its item together with that
 * item's position.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.BiggaPackageBean;
import com.dalrivio.bbbang.ui.adapter.holder.BossHolder;

import java.util.List;

public class BossAdaper extends RecyclerView.Adapter<BossHolder> {

    //接口数据容器
    List<BiggaPackageBean> response;

    /**
     * Stores the caller's list reference, not a copy, and refreshes every row; passing null
     * empties the view.
     */
    public void initData(List<BiggaPackageBean> response){
        this.response = response;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BossHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_bigboss, parent, false);
        return new BossHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BossHolder holder, int position) {
        if(response == null){
            return;
        }
       // The position is passed on along with the item, so the holder can vary its display by row
       // index.
       holder.bindData(response.get(position),position);
    }

    @Override
    public int getItemCount() {
        return response == null ? 0 : response.size();
    }
}
