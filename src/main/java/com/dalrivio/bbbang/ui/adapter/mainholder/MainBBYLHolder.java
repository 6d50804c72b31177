/*
 * Binds a home section that shows up to four packages in a two-column grid, with a two-part title
 * and a "more" link that opens MainPackageActivity. A null bean returns at once, leaving the views
 * and the "more" click unchanged.
 */
package com.dalrivio.bbbang.ui.adapter.mainholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.activity.MainPackageActivity;
import com.dalrivio.bbbang.ui.main.adapter.MainPackageAdapter;
import com.dalrivio.bbbang.ui.main.bean.HomeVarietyBean;

import java.util.List;

public class MainBBYLHolder extends RecyclerView.ViewHolder {

    TextView title,title1,more;
    RecyclerView packageRecyc;


    public MainBBYLHolder(View itemView) {
        super(itemView);

        packageRecyc = itemView.findViewById(R.id.package_recyc);

        title = itemView.findViewById(R.id.home_package_title);
        title1 = itemView.findViewById(R.id.home_package_title1);
        more = itemView.findViewById(R.id.home_package_more);


    }

    public void bindBean(String typeStr,HomeVarietyBean homeVarietyBean){
        if(homeVarietyBean == null){
            return;
        }

        if(!TextUtils.isEmpty(typeStr)) {
            // The type string is split on the middle dot; the first part goes to title and the
            // second to title1.
            String[] strs = typeStr.split("·");
            title.setText(strs[0]);
            title1.setText(strs[1]);
        }

        if(homeVarietyBean.getData()!=null && homeVarietyBean.getData().size()>0){

            // A new adapter and grid manager are created on every bind that has data, replacing
            // any set by an earlier bind of this holder.
            MainPackageAdapter mainPackageAdapter = new MainPackageAdapter();

            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext() ,2);

            packageRecyc.setLayoutManager(gridLayoutManager);
            packageRecyc.setAdapter(mainPackageAdapter);
            int length = homeVarietyBean.getData().size();

            int maxP = 4;

            List<HomeVarietyBean.DataBean> dataBeanList = homeVarietyBean.getData();
            // With more than four items, subList keeps the first four; for example, 7 items show
            // indexes 0 to 3. The result is a view backed by the bean's own list.
            mainPackageAdapter.setDataBeans(length>maxP?dataBeanList.subList(0,maxP):dataBeanList);
        }

        more.setOnClickListener(v->{
            MainPackageActivity.launch(itemView.getContext(),"");
        });
    }
}
