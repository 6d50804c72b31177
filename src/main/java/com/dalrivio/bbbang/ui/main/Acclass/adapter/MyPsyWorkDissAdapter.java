/*
 * Lists reviews, each with the reviewer's avatar, name, comment text and time, plus a row of star
 * images sized by the review's credit. setDataBeanList replaces the rows and redraws.
 * onBindViewHolder builds a fresh ViewStar on every bind and swaps it into the holder's
 * LinearLayout.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorHuiListBean;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.ViewStar;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyPsyWorkDissAdapter extends RecyclerView.Adapter<MyPsyWorkDissAdapter.workDiscussViewHolder> {
    /**
     * The adapter's own list, never null and filled only by copying in setDataBeanList.
     */
    List<MyPsySeniorHuiListBean.DataBean> dataBeanList = new ArrayList<>();
    Context context;
    public MyPsyWorkDissAdapter(Context context) {
        this.context = context;
    }
    public void setDataBeanList(List<MyPsySeniorHuiListBean.DataBean> dataBeanList){
        // Clearing and then calling addAll keeps the adapter's list separate from the caller's. A
        // null argument makes addAll throw.
        this.dataBeanList.clear();
        this.dataBeanList.addAll(dataBeanList);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public workDiscussViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_psy_work_discuss_item, parent, false);
        return new workDiscussViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull workDiscussViewHolder holder, int position) {
        if (dataBeanList.size()>0){
            MyPsySeniorHuiListBean.DataBean dataBean = dataBeanList.get(position);
            MyPsySeniorHuiListBean.DataBean.CommentsBean commentsBean = dataBean.getComments();
            // Scales the credit by ten and casts to int, dropping anything past the tenths, so a
            // credit of 3 gives 30. This number is what ViewStar receives.
            int CommentScore = (int) (((commentsBean.getCredit())*10.0)/1);

            // Both bitmaps are decoded from resources on each bind and handed to ViewStar together
            // with the score.
            Bitmap starLight = BitmapFactory.decodeResource(holder.itemView.getContext().getResources(), R.mipmap.icon_hua_xuan1);
            Bitmap starDark = BitmapFactory.decodeResource(holder.itemView.getContext().getResources(), R.mipmap.icon_hua_xuan1);
            ViewStar viewStar = new ViewStar(holder.itemView.getContext(), starLight, starDark, CommentScore);

            // An avatar that is null or empty falls back to a fixed default image address, so the
            // holder never keeps the previous row's picture.
            if (dataBean.getSister().getAvatar()!=null && !TextUtils.isEmpty(dataBean.getSister().getAvatar())){
                Glide.with(context).load(dataBean.getSister().getAvatar()).into(holder.headimg);
            }else {
                String url = "http://img.example/eac57b65-d381-40d5-baed-d4fb53924f71.png";
                Glide.with(context).load(url).into(holder.headimg);
            }
            // Removes the stars added by an earlier bind of this reused holder. Without it, each
            // rebind would stack another row of stars.
            holder.viewStar.removeAllViews();
            holder.viewStar.addView(viewStar);
            holder.name.setText(dataBean.getSister().getNickname());
            holder.content.setText(commentsBean.getComment());
            holder.time.setText(commentsBean.getTime());
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }



    class workDiscussViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headimg;
        TextView name, content, time;
        LinearLayout viewStar;

        public workDiscussViewHolder(@NonNull View itemView) {
            super(itemView);
            headimg = itemView.findViewById(R.id.discuss_head);
            name = itemView.findViewById(R.id.discuss_name);
            content = itemView.findViewById(R.id.discuss_content);
            time = itemView.findViewById(R.id.discuss_time);
            viewStar = itemView.findViewById(R.id.item_viewstar);
        }
    }
}
