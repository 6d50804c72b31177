/*
 * Shows a teacher's page as a vertical list of sections built from one BigBossBean response: a
 * header that is always first, followed by member-course, subject-package and camp-package
 * sections. upData must run before anything appears, because it records which sections to show in
 * listType. getItemViewType then reads each section type back by position. onCreateViewHolder
 * picks the holder class for that type, and onBindViewHolder uses the holder's class to choose the
 * data to bind.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.BigBossBean;
import com.dalrivio.bbbang.ui.adapter.holder.BigBossHeadHolder;
import com.dalrivio.bbbang.ui.adapter.holder.CampPackageHolder;
import com.dalrivio.bbbang.ui.adapter.holder.MemberCourseHolder;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectPackageHolder;

import java.util.ArrayList;
import java.util.List;

public class BigBossAdapter extends RecyclerView.Adapter {
    /**
     * Section view types; getItemViewType only ever returns values taken from these constants
     * through listType.
     */
    public static final int HEAD = 0;
    public static final int VIPCOURSE = 1;
    public static final int SUBJECT = 2;
    public static final int TRAIN = 3;
    private BigBossBean bean;
    /**
     * Ordered section types, one entry per row; it stays null until upData runs, so the item count
     * is 0 until then.
     */
    List<Integer> listType;
    private int teacherId;


    //更新数据
    public void upData(BigBossBean bean, int teacherId) {
        this.bean = bean;
        this.teacherId = teacherId;
        // Rebuilt on every call, so sections that become empty drop out; for example, an empty
        // member course list, two subject packages and a null camp list give [HEAD, SUBJECT],
        // which is two rows.
        listType = new ArrayList<>();
        listType.add(HEAD);
        if (isShowList(bean.getData().getMember_course())) {
            listType.add(VIPCOURSE);
        }
        if (isShowList(bean.getData().getSubject_package())) {
            listType.add(SUBJECT);
        }
        if (isShowList(bean.getData().getCamp_package())) {
            listType.add(TRAIN);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns false for a null or empty list, so a section appears only when it has at least one
     * entry.
     */
    private boolean isShowList(List list) {
        if (list == null || (list != null && list.size() == 0)) {
            return false;
        }
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case HEAD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bigboss_head, parent, false);
                return new BigBossHeadHolder(view);

            case VIPCOURSE:
                // The three content sections share one layout and differ only in the holder class,
                // which is what onBindViewHolder tests.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new MemberCourseHolder(view);

            case SUBJECT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new SubjectPackageHolder(view);

            case TRAIN:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_recycle_default, parent, false);
                return new CampPackageHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each section appears at most once in listType, so the holder's class alone decides what
        // to bind and position is not needed.
        if (bean == null || bean.getData() == null) {
            return;
        }
        if (holder instanceof BigBossHeadHolder) {    //头部信息
            BigBossHeadHolder headHolder = (BigBossHeadHolder) holder;
            headHolder.bindData(bean.getData(), teacherId);

        } else if (holder instanceof MemberCourseHolder) {    //VIP课程
            MemberCourseHolder viewHolder = (MemberCourseHolder) holder;
            viewHolder.bindData(bean.getData().getMember_course(), bean.getData().getMember_title(),
                    teacherId, 0, 4);

        } else if (holder instanceof SubjectPackageHolder) {    //专题课
            SubjectPackageHolder viewHolder = (SubjectPackageHolder) holder;
            viewHolder.bindData(bean.getData().getSubject_package(), "专题课",
                    4, teacherId);

        } else if (holder instanceof CampPackageHolder) {    //训练营
            CampPackageHolder viewHolder = (CampPackageHolder) holder;
            viewHolder.bindData(bean.getData().getCamp_package(), "训练营",
                    4, teacherId);
        }
    }

    @Override
    public int getItemCount() {
        // Guards the period before upData, when listType is still null.
        return listType == null ? 0 : listType.size();
    }

    @Override
    public int getItemViewType(int position) {
        return listType.get(position);
    }

}
