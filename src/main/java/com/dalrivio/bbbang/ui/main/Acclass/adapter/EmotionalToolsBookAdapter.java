/*
 * Shows a list of books in a RecyclerView. setToolsBeans stores the list and rebinds every row,
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills in the cover,
 * title, price, author and subtitle. Tapping a row opens that book's web address in
 * WebViewActivity. Until setToolsBeans is called the list is null, so getItemCount reports zero
 * rows.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.ToolsBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

/**
 * @describe 心里工具箱书籍适配器
 */
public class EmotionalToolsBookAdapter extends RecyclerView.Adapter<EmotionalToolsBookAdapter.CoachBookHolder> {
    //心里工具箱书籍数据
    private List<ToolsBean> toolsBeans;

    /**
     * @describe 绑定数据 更新适配器
     */
    public void setToolsBeans(List<ToolsBean> toolsBeans) {
        // The caller's list is kept by reference, not copied. notifyDataSetChanged rebinds every
        // visible row because no per-item change information is tracked.
        this.toolsBeans = toolsBeans;
        notifyDataSetChanged();
    }

    @Override
    public CoachBookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emotional_book, parent, false);
        return new CoachBookHolder(view);
    }

    @Override
    public void onBindViewHolder(CoachBookHolder holder, int position) {
        // The bean is read once here so the click listener below captures this item rather than
        // looking the position up again later.
        ToolsBean bean = toolsBeans.get(position);
        Glider.loadCrop(holder.itemView.getContext(), holder.iv, bean.getCover());//封面
        holder.tvTitle.setText(toolsBeans.get(position).getTitle());//标题
        // The formatted price from Lazy.getStringPrice gets the yuan sign as a prefix.
        holder.tvNum.setText("￥" + Lazy.getStringPrice(toolsBeans.get(position).getBookPrice()));//价格
        holder.tvAuthor.setText("作者：" + bean.getAuthor());//作者
        holder.tvMark.setText(toolsBeans.get(position).getSubTitle());//书籍介绍
        // Each bind installs a new listener that replaces the one from the holder's previous item,
        // so a recycled row opens the URL of the book it now shows.
        holder.itemView.setOnClickListener(view -> {
            WebViewActivity.launch(holder.itemView.getContext(), bean.getWebUrl(), "", "", "emotional_coach_fragment");
        });
    }

    /**
     * @describe：返回的是数据的数量
     */
    @Override
    public int getItemCount() {
        // Null-safe, so the RecyclerView can be laid out before any data arrives.
        return toolsBeans == null ? 0 : toolsBeans.size();
    }

    /**
     * @describe RecyclerView 缓存机制
     */
    class CoachBookHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvNum;
        private TextView tvAuthor;
        private TextView tvMark;

        public CoachBookHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv_item_subject_cover);//封面
            tvTitle = view.findViewById(R.id.tv_item_subject_title);//标题
            tvNum = view.findViewById(R.id.tv_item_subject_bottom);//价格
            tvAuthor = view.findViewById(R.id.tv_item_subject_author);//作者
            tvMark = view.findViewById(R.id.tv_item_subject_mark);//描述
            // The cover is resized once per holder at creation rather than on every bind, since
            // every row uses the same 105 by 105 size.
            ScreenSizeChange.change(iv, 105, 105);
        }
    }


}
