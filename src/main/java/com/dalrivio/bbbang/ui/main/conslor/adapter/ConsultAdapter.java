/*
 * Lists counselors with avatar, name, optional subtitle, star rating, service count and hours, and
 * at most three grey labels. A coupon mode, set on each bind, shows the price. In coupon mode a
 * tap also passes "userCoupon" when opening the counselor detail screen. Before navigating, every
 * tap first submits an analytics click event carrying the counselor id.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CounselorListBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.dalrivio.bbbang.view.ViewStar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ConsultAdapter extends RecyclerView.Adapter<ConsultAdapter.ConsultHolder> {

    private List<CounselorListBean.DataBean.ListBean> listBeans;
    /**
     * Read both while binding and when a row is tapped, so a later bind also changes what rows
     * already on screen do when tapped.
     */
    private boolean isuseCoupon;

    /**
     * useCoupon turns on coupon mode: the price is shown and the detail screen is launched with
     * "userCoupon".
     */
    public void bind(List<CounselorListBean.DataBean.ListBean> list, boolean useCoupon) {
        this.listBeans = list;
        isuseCoupon = useCoupon;
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument bind with coupon mode off.
     */
    public void bind(List<CounselorListBean.DataBean.ListBean> list) {
        this.listBeans = list;
        this.isuseCoupon = false;
        notifyDataSetChanged();
    }

    @Override
    public ConsultHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_univer_consult0, viewGroup, false);
        return new ConsultHolder(v);
    }

    @Override
    public void onBindViewHolder(final ConsultHolder consultHolder, final int i) {
        Glider.loadCrop(consultHolder.itemView.getContext(), consultHolder.civ, listBeans.get(i).getAvatar());
        consultHolder.tvName.setText(listBeans.get(i).getName());

        // Trimming makes a whitespace-only subtitle count as empty, and GONE removes the line from
        // the layout.
        if (TextUtils.isEmpty(listBeans.get(i).getSubTitle().trim())) {
            consultHolder.tvContent.setVisibility(View.GONE);
        } else {
            consultHolder.tvContent.setVisibility(View.VISIBLE);
            consultHolder.tvContent.setText(listBeans.get(i).getSubTitle());
        }

        //添加星星
        consultHolder.viewStar.setGrayStar(R.mipmap.evaluate0, 0);
        consultHolder.viewStar.setRating(listBeans.get(i).getServerScore());

        // Appending "" picks the CharSequence overload of setText instead of the resource-id one.
        // Hours show with a trailing "+", so 120 shows as "120+".
        consultHolder.num.setText(listBeans.get(i).getServerNum() + "");
        consultHolder.hour.setText(listBeans.get(i).getServerHour() + "+");
        // The price is formatted only in coupon mode, which needs the price info to be non-null.
        if (isuseCoupon) {
            consultHolder.tvPrice.setText("￥" + listBeans.get(i).getPriceInfo().getPrice());
        } else {
            consultHolder.tvPrice.setVisibility(View.GONE);
        }

        // Caps the labels at three: 5 labels pass only the first 3, while null or 3 or fewer pass
        // unchanged.
        if (listBeans.get(i).getLabels() != null && listBeans.get(i).getLabels().size() > 3) {
            List<String> list = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                list.add(listBeans.get(i).getLabels().get(j));
            }
            Lazy.setGreyLables(list, consultHolder.tagFlows);
        } else {
            Lazy.setGreyLables(listBeans.get(i).getLabels(), consultHolder.tagFlows);
        }
        // The analytics event is sent before the screen opens, tagged with the counselor id as
        // "sjid".
        consultHolder.itemView.setOnClickListener(view -> {
            //数据埋点
            BBAnalytics.submitEvent(consultHolder.itemView.getContext(), AnalyticsEvent.builder().event("click").element("sj_list").page("sj")
                    .addParameter("sjid", listBeans.get(i).getId() + "").create());

            // The two launches differ only in the extra "userCoupon" argument; both pass "home"
            // and the counselor id.
            if (isuseCoupon) {
                ConslorDetailActivity.launch(consultHolder.itemView.getContext(), "home", listBeans.get(i).getId(), "userCoupon");
            } else {
                ConslorDetailActivity.launch(consultHolder.itemView.getContext(), "home", listBeans.get(i).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    /**
     * Caches the row's child views once per inflated row.
     */
    class ConsultHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView civ;
        TextView tvName, tvPrice, tvContent;
        TagFlowLayout tagFlows;

        TextView num;
        TextView hour;
        ViewStar viewStar;


        public ConsultHolder(View itemView) {
            super(itemView);

            civ = (RoundAngleImageView) itemView.findViewById(R.id.iv_main_univer_consult_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_main_univer_consult_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_main_univer_consult_price);
            tagFlows = (TagFlowLayout) itemView.findViewById(R.id.tag_main_univer_consult_tag);
            tvContent = (TextView) itemView.findViewById(R.id.tv_main_univer_consult_content);

            num = (TextView) itemView.findViewById(R.id.srvse_num);
            hour = (TextView) itemView.findViewById(R.id.srvse_hour);
            viewStar = (ViewStar) itemView.findViewById(R.id.view_star);
        }
    }
}
