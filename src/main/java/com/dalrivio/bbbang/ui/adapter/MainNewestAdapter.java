/*
 * Shows a list of the newest courses, each row giving a title, a subtitle and a cover image.
 * Tapping a row opens the course screen when the item is marked as bought and the course package
 * screen otherwise, both with the hosting BaseActivity's page value.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.NewestBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ScreenSizeChange;

import java.util.List;

public class MainNewestAdapter extends RecyclerView.Adapter {
    int from;
    List<NewestBean> newestBean;

    /**
     * Replaces both stored values and rebinds every row. The list is kept by reference.
     */
    public void upData(List<NewestBean> newestBean, int from) {
        this.from = from;
        this.newestBean = newestBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_newest, parent, false);
        return new MainNewestHolder(inflate);
    }

    /**
     * Only MainNewestHolder is ever created, so the cast always matches.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MainNewestHolder) holder).bindData(newestBean.get(position));
    }

    @Override
    public int getItemCount() {
        return newestBean == null ? 0 : newestBean.size();
    }


    public class MainNewestHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvSubtitle;
        private ImageView iv;

        public MainNewestHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_newest_title);
            tvSubtitle = itemView.findViewById(R.id.tv_item_newest_subtitle);
            iv = itemView.findViewById(R.id.iv_item_newest_icon);
            ScreenSizeChange.change(iv, 134, 75);
        }

        public void bindData(NewestBean data) {
            tvTitle.setText(data.getCourseTitle());
            tvSubtitle.setText(data.getCourseSubTitle());
            // The suffix is appended to whatever cover URL the bean returns before Glider loads
            // it.
            Glider.loadCrop(itemView.getContext(), iv, data.getCover169() + "?imageslim");
            itemView.setOnClickListener(view -> {
                // Only an isBuy value of exactly 1 opens the course itself with both ids. 0 or any
                // other value opens the package page by package id alone.
                if (data.getIsBuy() == 1) {
                    CourseActivity.launch(itemView.getContext(), data.getCourseId(), data.getCoursePackageId(), ((BaseActivity) itemView.getContext()).getPage());
                } else {
                    CoursePackageActivity.launch(itemView.getContext(), data.getCoursePackageId(), ((BaseActivity) itemView.getContext()).getPage());
                }
            });
        }
    }
}
