/*
 * Shows counselor cards in a single-choice list: each row has an avatar, name, star rating,
 * service count and hours, price, an optional subtitle and at most three grey labels. Tapping a
 * row makes it the only selected counselor by id and redraws every row, which turns the chosen
 * card's border pink. The host reads the choice back with getSelect. The selection lives in each
 * bean's isSelect flag, so it is shared with whoever owns the list given to bind.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.CounselorListBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.dalrivio.bbbang.view.ViewStar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ConslorRePayAdapter extends RecyclerView.Adapter<ConslorRePayAdapter.ConsultHolder> {

    /**
     * Held by reference, so selection flags written by setSelect land in the caller's beans.
     */
    private List<CounselorListBean.DataBean.ListBean> listBeans;

    /**
     * Replaces the whole list and redraws every row; a null list gives zero rows.
     */
    public void bind(List<CounselorListBean.DataBean.ListBean> list) {
        this.listBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public ConsultHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_conslor_repay, viewGroup, false);
        return new ConsultHolder(v);
    }

    @Override
    public void onBindViewHolder(final ConsultHolder consultHolder, int i) {
        Glider.loadCrop(consultHolder.itemView.getContext(), consultHolder.civ, listBeans.get(i).getAvatar());

        consultHolder.tvName.setText(listBeans.get(i).getName());
        //添加星星
        consultHolder.viewStar.setGrayStar(R.mipmap.evaluate0, 0);
        // The rating is drawn from the server score on top of the gray star image set just above.
        consultHolder.viewStar.setRating(listBeans.get(i).getServerScore());

        // Appending "" turns the int into a string, so the CharSequence overload of setText is
        // used rather than the int one, which would look up a string resource. Hours get a
        // trailing "+", so 120 shows as "120+".
        consultHolder.num.setText(listBeans.get(i).getServerNum() + "");
        consultHolder.hour.setText(listBeans.get(i).getServerHour() + "+");


        // The price is shown after a currency sign and needs a non-null price info on every bean.
        consultHolder.tvPrice.setText("￥" + listBeans.get(i).getPriceInfo().getPrice());

        // Trimming makes a whitespace-only subtitle count as empty. GONE removes the line from the
        // layout instead of leaving a blank gap.
        if (TextUtils.isEmpty(listBeans.get(i).getSubTitle().trim())) {
            consultHolder.tvContent.setVisibility(View.GONE);
        } else {
            consultHolder.tvContent.setVisibility(View.VISIBLE);
            consultHolder.tvContent.setText(listBeans.get(i).getSubTitle());
        }

        // Caps the labels at three: a bean with 5 labels passes only its first 3, while a null
        // list or one with 3 or fewer is passed unchanged.
        if (listBeans.get(i).getLabels() != null && listBeans.get(i).getLabels().size() > 3) {
            List<String> list = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                list.add(listBeans.get(i).getLabels().get(j));
            }
            Lazy.setGreyLables(list, consultHolder.tagFlows);
        } else {
            Lazy.setGreyLables(listBeans.get(i).getLabels(), consultHolder.tagFlows);
        }
        // The click goes by the bean's id, not its position, so the selection stays with the
        // counselor.
        final int finalI = i;
        consultHolder.itemView.setOnClickListener(v -> {
            setSelect(listBeans.get(finalI).getId());
        });

        // Both branches set the background because holders are recycled; a reused card would
        // otherwise keep another row's pink border.
        if (listBeans.get(i).isSelect()) {
            consultHolder.constraintLayout.setBackgroundResource(R.drawable.corner5_stroke1_pink);
        } else {
            consultHolder.constraintLayout.setBackgroundResource(R.drawable.corner5_stroke1_d1d1d1);
        }

    }

    /**
     * Single choice: the flag is set true on each bean whose id matches and false on all others,
     * then every row is redrawn. If two beans share an id, both end up selected and getSelect
     * reports the first.
     */
    private void setSelect(int id) {
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).getId() == id){
                listBeans.get(i).setSelect(true);
            } else {
                listBeans.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Type 1 returns the first selected bean's id as text, and any other type returns its title.
     * For a selected bean with id 42, getSelect(1) gives "42". A null list, an empty list or no
     * selection all give "".
     */
    public String getSelect(int type) {
        if (listBeans != null && listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).isSelect()){
                    if (type == 1) {
                        return listBeans.get(i).getId()+"";
                    } else {
                        return listBeans.get(i).getTitle()+"";
                    }
                }
            }
            return "";
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    /**
     * Looks up the row's child views once per inflated row so binding does not search the view
     * tree again.
     */
    class ConsultHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView civ;
        TextView tvName, tvPrice, tvContent,num,hour;
        TagFlowLayout tagFlows;

        ConstraintLayout constraintLayout;
        ViewStar viewStar;

        public ConsultHolder(View itemView) {
            super(itemView);
            civ = (RoundAngleImageView) itemView.findViewById(R.id.iv_main_univer_consult_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_main_univer_consult_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_main_univer_consult_price);
            tagFlows = (TagFlowLayout) itemView.findViewById(R.id.tag_main_univer_consult_tag);
            tvContent = (TextView) itemView.findViewById(R.id.tv_main_univer_consult_content);
            constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.conslor_repay_constr);

            num = (TextView) itemView.findViewById(R.id.srvse_num);
            hour = (TextView) itemView.findViewById(R.id.srvse_hour);
            viewStar = (ViewStar) itemView.findViewById(R.id.view_star);
        }
    }
}
