/*
 * Shows a ranking list of students; each row has an avatar, a rank number, a credit score and a
 * name. The first three positions get distinct badge images. setData clears the adapter's own
 * list, copies the given entries into it and redraws all rows. textBold draws the rank and the
 * name in fake bold.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassListBean;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyClassItemAdapter extends RecyclerView.Adapter<MyClassItemAdapter.Holder> {
    Context context;
    /**
     * The adapter owns this list. setData copies entries into it rather than keeping the caller's
     * list, so later changes to that list show only after another setData call.
     */
    List<MyPsyClassListBean.DataBean.ListBean> ListBeans=new ArrayList<>();
    public MyClassItemAdapter(Context context) {
        this.context = context;
    }
    /**
     * Clearing first means each call replaces the rows rather than appending to them.
     */
    public void setData(List<MyPsyClassListBean.DataBean.ListBean> list){
        ListBeans.clear();
        ListBeans.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.activity_my_psy_item_rank, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        // getItemCount is the list size, so this guard only matters if a bind is requested while
        // the list is empty.
        if(ListBeans.size()>0){
            MyPsyClassListBean.DataBean.ListBean listBean=ListBeans.get(i);
            // The avatar is loaded with the context passed to the constructor.
            Glide.with(context).load(listBean.getStudentAvatar()).into(holder.img);
            // The rank gets a prefix, e.g. ranking 7 is shown as NO.7.
            holder.pai.setText("NO."+listBean.getRanking());
            holder.fen.setText(listBean.getCredit()+"分");
            holder.name.setText(listBean.getStudentName());

            textBold(holder.pai);
            textBold(holder.name);
            // Badges follow the row position, not the ranking value. Positions 0, 1 and 2 get the
            // three medal icons, and every later row hides the badge. INVISIBLE keeps the badge's
            // space so rows stay aligned. The reset is needed because a recycled holder may still
            // show a badge.
            if (i==0) {
                holder.imgtou.setImageResource(R.mipmap.icon_psy_jin);
                holder.imgtou.setVisibility(View.VISIBLE);
            }else if (i==1) {
                holder.imgtou.setImageResource(R.mipmap.icon_psy_yin);
                holder.imgtou.setVisibility(View.VISIBLE);
            }else if (i==2) {
                holder.imgtou.setImageResource(R.mipmap.icon_psy_ton);
                holder.imgtou.setVisibility(View.VISIBLE);

            }else {
                holder.imgtou.setVisibility(View.INVISIBLE);
            }
        }

    }
    /**
     * Sets the normal typeface and then turns on fake bold on the view's own paint. The text then
     * looks bold even when the font has no bold face.
     */
    public void textBold(TextView tv) {
        TextPaint tp = tv.getPaint();
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tp.setFakeBoldText(true);
    }
    @Override
    public int getItemCount() {
        return ListBeans.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        CircleImageView img;
        ImageView imgtou;
        TextView pai,fen,name;
        public Holder(View view) {
            super(view);
            pai = (TextView)view.findViewById(R.id.item_class_pai);
            fen = (TextView)view.findViewById(R.id.item_class_fen);
            name = (TextView)view.findViewById(R.id.item_class_name);
            img = (CircleImageView)view.findViewById(R.id.item_class_img);
            imgtou = (ImageView)view.findViewById(R.id.item_class_imgtou);

        }
    }
}
