/*
 * Shows one expert entry as a cover with a remark, title and name. On tap it logs a home_master
 * click and opens the expert page for that id.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.BiggaPackageBean;
import com.dalrivio.bbbang.ui.BigBossActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class BossHolder extends RecyclerView.ViewHolder {
    RoundAngleImageView raiv;
    TextView tvTitle;
    TextView tvNum;
    TextView tvTeacher;

    public BossHolder(View itemView) {
        super(itemView);
        raiv =  itemView.findViewById(R.id.iv_item_main_boss_big);
        tvTeacher =  itemView.findViewById(R.id.tv_item_main_boss_teacher);
        // tvNum is bound to the remark and tvTitle to the title, whatever their view ids suggest.
        tvNum =  itemView.findViewById(R.id.iv_item_main_boss_title);
        tvTitle = itemView.findViewById(R.id.tv_item_main_boss_mark);
        ScreenSizeChange.change(raiv, 131, 89);
    }

    public void bindData(BiggaPackageBean data, int position) {
        tvNum.setText(data.getRemark());
        tvTitle.setText(data.getTitle());
        tvTeacher.setText(data.getName());
        // Loads the cover with R.mipmap.imgload1 passed as the loader's fourth argument.
        Glider.loadCrop(itemView.getContext(), raiv, data.getCover(),R.mipmap.imgload1);
        // position is fixed at bind time and sent with the click, so it is the row's position from
        // its last binding. The host context must be a BaseActivity to supply the page value.
        itemView.setOnClickListener(v ->{
            //事件埋点： 首页-大咖集合
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("home_master")
                    .addParameter("masterid", data.getId() + "")
                    .addParameter("position", position + "")
                    .create());
            BigBossActivity.launch(itemView.getContext(), data.getId(),((BaseActivity) itemView.getContext()).getPage());
        });
    }
}
