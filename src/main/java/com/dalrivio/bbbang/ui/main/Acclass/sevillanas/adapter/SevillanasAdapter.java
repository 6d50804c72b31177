/*
 * Builds a vertical list of course-package sections, an HTML introduction in a web view and a
 * nested list of courses, from two response beans. setListIndexBean stores the beans and the
 * package id and appends a section code to floorlist for each bean that has data. Each row's
 * floorlist entry is its view type, which picks the holder and layout; onBindViewHolder then feeds
 * each holder from the matching bean. The package id is handed down to the nested course list
 * adapter.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.view.CustomWebView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程介绍
 */

public class SevillanasAdapter extends RecyclerView.Adapter {
    CourseListIndexBean listIndexBean;
    int coursePackageId;
    CourseListInfoBean listInfoBean;
    /**
     * Section codes in display order, one per row: 0 is the introduction and 1 is the course list;
     * its size is the item count.
     */
    private List<Integer> floorlist = new ArrayList<>();

    /**
     * Order matters: code 0 is added before code 1, so with both beans filled floorlist is [0, 1]
     * and the introduction is row 0. The list section needs a non-empty course list, while the
     * introduction only needs non-null data.
     */
    public void setListIndexBean(CourseListIndexBean listIndexBean, CourseListInfoBean listInfoBean, int coursePackageId) {
        this.listIndexBean = listIndexBean;
        this.listInfoBean = listInfoBean;
        this.coursePackageId = coursePackageId;
        if (listInfoBean != null && listInfoBean.getData() != null)
            floorlist.add(0);
        if (listIndexBean != null && listIndexBean.getData() != null && listIndexBean.getData().getCourse_list()!=null && listIndexBean.getData().getCourse_list().size()>0)
            floorlist.add(1);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a floorlist entry, so only codes 0 and 1 inflate a section layout.
        switch (viewType) {
            case 0:
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.sevillanas_detail_litm, parent, false);
                return new CoursePackageImgHolder(view0);
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.sevillanas_list, parent, false);
                return new CoursePackageListHolder(view1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The introduction shows the full detail HTML when has_buy is 1 and the trial detail
        // otherwise; these reads depend on the same non-null checks that added the section to
        // floorlist.
        if (holder instanceof CoursePackageImgHolder) {
            ((CoursePackageImgHolder) holder).bindData(listInfoBean.getData().getHas_buy() == 1 ?
                    listInfoBean.getData().getDetail() : listInfoBean.getData().getTry_detail());
        } else if (holder instanceof CoursePackageListHolder) {
            ((CoursePackageListHolder) holder).bindData(listIndexBean.getData().getCourse_list());
        }
    }

    @Override
    public int getItemCount() {
        return floorlist.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the section code stored at this row, e.g. position 1 of [0, 1] gives 1, the
        // course list.
        return floorlist.get(position);
    }


    class CoursePackageImgHolder extends RecyclerView.ViewHolder {

        CustomWebView webView;
        TextView optionTv;
        public CoursePackageImgHolder(View itemView) {
            super(itemView);
            webView = (CustomWebView) itemView.findViewById(R.id.sevillanas_webview);
            optionTv = (TextView) itemView.findViewById(R.id.sevillanas_option_tv);
        }

        /**
         * Loads the HTML through WebUtils, then each tap on the label toggles the web view: when
         * the label reads the first string the height drops to 300 dp and the label becomes the
         * second string, and any other text expands it to WRAP_CONTENT. Each bind replaces the
         * previous listener.
         */
        public void bindData(String  courseInfo) {
            WebUtils.setWebData(courseInfo,webView,itemView.getContext());
            optionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionTv.getText().toString().equals("收起介绍")){
                        // The layout params are changed in place and set back so the web view lays
                        // itself out again at the new height.
                        ViewGroup.LayoutParams lp = webView.getLayoutParams();
                        lp.height = DensityUtil.dp2px(300);
                        webView.setLayoutParams(lp);
                        optionTv.setText("展开介绍");
                    }else{
                        ViewGroup.LayoutParams lp = webView.getLayoutParams();
                        lp.height =  ViewGroup.LayoutParams.WRAP_CONTENT;
                        webView.setLayoutParams(lp);
                        optionTv.setText("收起介绍");
                    }
                }
            });
        }
    }

    class CoursePackageListHolder extends RecyclerView.ViewHolder {
        RecyclerView psyClassRecycle;
        SevillanasListAdapter psycholClassAdapter;
        public CoursePackageListHolder(View itemView) {
            super(itemView);
            psyClassRecycle = (RecyclerView) itemView.findViewById(R.id.psy_sevillanas_list);
            // Vertical scrolling is turned off for the nested list so scroll gestures go to the
            // outer list.
            LinearLayoutManager psyClassLayout = new LinearLayoutManager(itemView.getContext()){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            psyClassLayout.setOrientation(LinearLayoutManager.VERTICAL);
            psyClassRecycle.setLayoutManager(psyClassLayout);
            psycholClassAdapter = new SevillanasListAdapter();
            psyClassRecycle.setAdapter(psycholClassAdapter);
        }

        /**
         * Passes along the package id stored by setListIndexBean together with the courses.
         */
        public void bindData(List<CourseListIndexBean.DataBean.CourseListBean> courseList) {
            psycholClassAdapter.setStringList(courseList,coursePackageId);
        }
    }

}
