/*
 * Shows article rows with a cover, title, description and date; tapping a row opens the article in
 * WebViewActivity. setArticleData replaces the list for a fresh load, and addArticleData appends
 * for further pages. Both redraw the whole list. Only the row at position 0 shows the extra icon.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeArticleBean;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeArticleAdapter extends RecyclerView.Adapter<HomeArticleAdapter.HomeArticleHolder> {


    /**
     * Starts as an empty list of its own. After setArticleData runs, it refers to the caller's
     * list object itself.
     */
    List<HomeArticleBean.DataBean> articleData = new ArrayList<>();

    public void setArticleData(List<HomeArticleBean.DataBean> beans) {
        this.articleData = beans;
        notifyDataSetChanged();
    }

    /**
     * Appends into whichever list setArticleData last stored, so the caller's list grows too, and
     * addAll throws if that list cannot be modified. Before any set call, it appends to the
     * initial empty list.
     */
    public void addArticleData(List<HomeArticleBean.DataBean> beans){
        this.articleData.addAll(beans);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public HomeArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.home_article_item, parent, false);
        HomeArticleHolder holder = new HomeArticleHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeArticleHolder holder, int position) {
        HomeArticleBean.DataBean dataBean = articleData.get(position);

        holder.articleDesc.setText(dataBean.getDesc());
        holder.articleTitle.setText(dataBean.getTitle());
        holder.articleTime.setText(dataBean.getYmd());
        Glide.with(holder.itemView.getContext()).load(dataBean.getCover()).into(holder.articleCover);
        // Position 0 shows the icon and every other row sets it GONE. Both cases are set because
        // holders are recycled, and after an append the icon stays on the first row only.
        holder.articleIcon.setVisibility(position==0?View.VISIBLE:View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL, title, description and cover go to the web screen. The title fills two
                // of the arguments, and the last argument tags the source as
                // "emotional_coach_fragment".
                WebViewActivity.launch(holder.itemView.getContext(),dataBean.getWebUrl(),"",dataBean.getTitle(),dataBean.getDesc(),dataBean.getCover(),dataBean.getTitle(),0,"emotional_coach_fragment");
            }
        });
    }

    @Override
    public int getItemCount() {
        return articleData.size();
    }

    class HomeArticleHolder extends RecyclerView.ViewHolder {

        RoundAngleImageView articleCover;
        TextView articleTitle;
        TextView articleDesc;
        TextView articleTime;
        ImageView articleIcon;

        public HomeArticleHolder(@NonNull View itemView) {
            super(itemView);
            articleCover = itemView.findViewById(R.id.home_article_cover);
            articleTitle = itemView.findViewById(R.id.home_article_title);
            articleDesc = itemView.findViewById(R.id.home_article_desc);
            articleTime = itemView.findViewById(R.id.home_article_time);
            articleIcon = itemView.findViewById(R.id.home_article_icon);
            // The cover is sized once per holder in the constructor instead of on every bind.
            ScreenSizeChange.change(articleCover,50,50);
        }
    }
}
