/*
 * Builds the rows of a member page from one VipLongBean. upData records, in a fixed order, one
 * section type for each non-empty list in the bean's data, and getItemViewType hands those types
 * back by position. onCreateViewHolder turns each type into its holder, and onBindViewHolder
 * passes that holder the whole section list along with a title. For example, with an empty banner,
 * two subject packages, no member courses and one camp package, the rows are SUBJECT then TRAIN.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.VipLongBean;
import com.dalrivio.bbbang.ui.adapter.holder.BannerHolder;
import com.dalrivio.bbbang.ui.adapter.holder.CampPackageHolder;
import com.dalrivio.bbbang.ui.adapter.holder.MemberCourseHolder;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectPackageHolder;

import java.util.ArrayList;
import java.util.List;

public class MainVipAdapter extends RecyclerView.Adapter {

    public static final int BANNER = 0;
    public static final int VIPCOURSE = 1;
    public static final int SUBJECT = 2;
    @Deprecated
    public static final int TRAIN = 3;

    /**
     * Ordered section types, one per row. It is null before the first upData, which getItemCount
     * treats as zero rows.
     */
    List<Integer> listType;
    private VipLongBean mainBean;

    /**
     * mainBean and its data are read here without null checks, so both must be non-null. The type
     * list is rebuilt from scratch on each call, so sections that became empty disappear.
     */
    public void upData(VipLongBean mainBean) {
        this.mainBean = mainBean;
        listType = new ArrayList<>();
        if (isShowList(mainBean.getData().getBanner())) {
            listType.add(BANNER);
        }

        // Subject packages are added before member courses, so the row order differs from the
        // numeric order of the constants.
        if (isShowList(mainBean.getData().getSubject_package())) {
            listType.add(SUBJECT);
        }
        if (isShowList(mainBean.getData().getMember_course())) {
            listType.add(VIPCOURSE);
        }
        if (isShowList(mainBean.getData().getCamp_package())) {
            listType.add(TRAIN);
        }

        notifyDataSetChanged();
    }

    private boolean isShowList(List listVal) {
        if (listVal == null || listVal.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The three list sections share one layout and differ only in the holder that fills it.
        // viewType only comes from listType, which holds just these four values.
        switch (viewType) {
            case BANNER:
                View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_banner, parent, false);
                return new BannerHolder(bannerView);

            case VIPCOURSE:
                View courseView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new MemberCourseHolder(courseView);

            case SUBJECT:
                View subjectView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new SubjectPackageHolder(subjectView);
            case TRAIN:
                View trainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new CampPackageHolder(trainView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Leaves the holder unbound if no data has been set.
        if (mainBean == null || mainBean.getData() == null) {
            return;
        }
        // Holders are matched by class rather than by position. Each one receives its full list
        // plus a final argument of 3.
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bindData(mainBean.getData().getBanner(), 3);
        } else if (holder instanceof MemberCourseHolder) {
            ((MemberCourseHolder) holder).bindData(mainBean.getData().getMember_course(), mainBean.getData().getMember_title(), 0,0,3);
        } else if (holder instanceof SubjectPackageHolder) {
            ((SubjectPackageHolder) holder).bindData(mainBean.getData().getSubject_package(), "专题课",3);
        } else if (holder instanceof CampPackageHolder) {
            ((CampPackageHolder) holder).bindData(mainBean.getData().getCamp_package(), "训练营",3);
        }

    }

    @Override
    public int getItemCount() {
        return listType == null ? 0 : listType.size();
    }


    @Override
    public int getItemViewType(int position) {
        // RecyclerView asks only for positions below getItemCount, so listType is non-null
        // whenever this runs.
        return listType.get(position);
    }

}
