/*
 * Lists subject packages in a RecyclerView, with an optional banner row in front. updata replaces
 * the package list and sets the banner flag from the banner list, and addFooter appends later
 * pages. isBanner is 0 or 1. It is both the number of extra rows and the offset between adapter
 * positions and package indexes, so getItemCount, getItemViewType and onBindViewHolder all rely on
 * it matching the data.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.bean.course.CoursePackageListBean;
import com.dalrivio.bbbang.ui.adapter.holder.BannerHolder;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseBannerListAdapter extends RecyclerView.Adapter {
    private CoursePackageListBean.DataBean dataBean;
    private List<SubjectPackageBean> packageBeans = new ArrayList<>();
    public static final int BANNER = 0;
    public static final int CONTENT = 2;
    /**
     * This is 1 when the last updata received a non-empty banner list, otherwise 0.
     */
    public int isBanner = 0;
    String type;

    /**
     * Counts packages only, never the banner row.
     */
    public int getNowList() {
        return packageBeans.size();
    }

    /**
     * A null dataBean still resets isBanner but keeps the old data; the list is redrawn either
     * way. A null package list keeps the previous packages.
     */
    public void updata(CoursePackageListBean.DataBean dataBean, String type) {
        this.type = type;
        // Example: with two banners isBanner becomes 1, and with an empty or missing banner list
        // it becomes 0.
        if (dataBean != null && dataBean.getBanner() != null && dataBean.getBanner().size() != 0) {
            isBanner = 1;
        } else {
            isBanner = 0;
        }
        if (dataBean != null) {
            this.dataBean = dataBean;
            if (dataBean.getPackageX() != null) {
                packageBeans.clear();
                packageBeans.addAll(dataBean.getPackageX());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current packages and leaves the banner flag alone, and a null list does
     * nothing. Example: 10 packages plus a banner give 11 rows, and adding 5 more gives 16.
     */
    public void addFooter(List<SubjectPackageBean> beans) {
        if (beans != null) {
            packageBeans.addAll(beans);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only yields BANNER or CONTENT, so these two cases cover every type this
        // adapter produces.
        switch (viewType) {
            case BANNER:
                return new BannerHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_banner_halfmargin, parent, false));
            case CONTENT:
                return new SubjectHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_main_home_subject, parent, false));

            default:
                break;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = CONTENT;
        // Only position 0 can be the banner, and only while isBanner is 1.
        if (position == 0 && isBanner == 1) {
            viewType = BANNER;
        }
        return viewType;
    }


    @Override
    public int getItemCount() {
        // Example: a banner plus 4 packages gives 5 rows.
        return isBanner + packageBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The package index is the position minus isBanner. With a banner, position 3 shows
        // package 2, and without one it shows package 3. The banner holder receives the whole
        // banner list and the fixed value 7.
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bindData(dataBean.getBanner(), 7);
        } else if (holder instanceof SubjectHolder) {
            ((SubjectHolder) holder).bindData(packageBeans.get(position - isBanner), null);
        }
    }
}
