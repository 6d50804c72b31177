/*
 * Builds a course detail page as a vertical list of up to four floors: a description with a video
 * strip, a table of contents, recommendations and comments. Each setter stores its data in fields,
 * registers its floor key in floorlist and redraws. floorlist supplies both the item count and the
 * view types. onCreateViewHolder maps each type to a holder, and onBindViewHolder hands that
 * holder the current fields. Each floor holder builds a fresh nested adapter on every bind, with a
 * layout manager that reports it cannot scroll vertically. Video taps and the recommendations'
 * more action go to the one listener set through setOnRecmondMoreClick.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.ui.course.CourseRecmondAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsycholCourseIndexBean;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeBean;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.view.CustomWebView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 心理科普课 详情 -- 加载 WebView Adapter
 */
public class PsycholCourseAdapter extends RecyclerView.Adapter {
    /**
     * A floor key serves as the view type and as the sort key at the same time. Sorting ascending
     * puts detail first, then contents, then recommendations, then comments. Example: if comments
     * arrive first and detail second, floorlist goes from [3] to [3,0] and is then sorted to
     * [0,3].
     */
    private static final int DETAIL = 0;
    private static final int INDEX = 1;
    private static final int RECMOND = 2;
    private static final int EVALUATE = 3;

    /**
     * Holds one key per floor that has data. Its size is the item count, and the entry at each position is
     * that position's view type.
     */
    private List<Integer> floorlist =new ArrayList<>();
    /**
     * Recommendation items, passed unchanged to CourseRecmondAdapter together with listType.
     */
    List<CourseTypeBean> itemData;
    List<Integer> listType ;
    /**
     * Contents sections. Each DataBean carries its own lesson list and its own open flag.
     */
    List<PsycholCourseIndexBean.DataBean> list;
    /**
     * Comments for the evaluate floor, handed as is to PsycholCourseEvaluateAdapter. If the list
     * is null, that adapter's getItemCount throws.
     */
    List<CourseCommentBean.DataBean.ListBean> commentData;
    /**
     * Passed to WebUtils.setWebData whenever the detail floor binds.
     */
    private String descStr = "";
    private List<CourseListInfoBean.DataBean.FragmentsBean> videos;
    /**
     * Purchase flag stored by setIndexData. IndexHolder reads this outer field directly instead of
     * taking it as a bindData argument.
     */
    private int has_buy;

    /**
     * Each setter appends its floor key if absent, re-sorts, and then redraws the whole list. Floors
     * therefore keep their fixed order no matter which data arrives first. Calling the same setter
     * again keeps a single key for its floor.
     */
    public void setDetailData(String descStr, List<CourseListInfoBean.DataBean.FragmentsBean> videos) {
        this.descStr = descStr;
        this.videos = videos;
        if (!floorlist.contains(DETAIL)) floorlist.add(DETAIL);
        doNewList();
        // A full redraw rebinds every floor, not just this one, so every holder rebuilds its
        // nested adapter whenever any setter runs. notifyDataSetChanged comes last in every
        // setter, so the fields are already set by the time binding happens.
        notifyDataSetChanged();
    }
    public void setRecmondData(List<CourseTypeBean> itemData, List<Integer> listType) {
        this.itemData = itemData;
        this.listType = listType;
        if (!floorlist.contains(RECMOND)) floorlist.add(RECMOND);
        doNewList();
        notifyDataSetChanged();
    }
    public void setIndexData(List<PsycholCourseIndexBean.DataBean> list,int has_buy) {
        if (!floorlist.contains(INDEX)) floorlist.add(INDEX);
        this.list = list;
        this.has_buy=has_buy;
        doNewList();
        notifyDataSetChanged();
    }
    public void setEvaluateData(List<CourseCommentBean.DataBean.ListBean> commentData) {
        this.commentData = commentData;
        if (!floorlist.contains(EVALUATE)) floorlist.add(EVALUATE);
        doNewList();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter position of a floor by linear search. Example: with floorlist [0,2,3],
     * key 2 returns 1. A key that is not present also returns 0, the same value as the first
     * position.
     */
    public int getPositionIndex(int floorKey){
        for (int i = 0; i < floorlist.size(); i++) {
            // The stored Integer is unboxed against the int parameter, so the keys are compared by
            // value.
            if(floorlist.get(i)==floorKey){
                return i;
            }
        }
        return 0;
    }

    /**
     * Sorts in place by natural Integer order. Because each key is also its view type, this sort
     * fixes the order of the floors on screen.
     */
    public void doNewList(){
        Collections.sort(floorlist,(Integer i1,Integer i2)->{
            return i1.compareTo(i2);
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Contents, recommendations and comments all inflate the same titled-list layout. Their
        // holders differ only in the title they set and the nested adapter they attach.
        if (viewType == DETAIL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_course_item_detail, parent, false);
            return new DetailHolder(view);
        } else if (viewType == INDEX) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_course_recmond, parent, false);
            return new IndexHolder(view);
        } else if (viewType == RECMOND) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_course_recmond, parent, false);
            return new RecmondHolder(view);
        } else if (viewType == EVALUATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_course_recmond, parent, false);
            return new EvaluateHolder(view);
        }
        // Any view type other than the four keys yields null. Only the setters add entries, and
        // they add only those four keys.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses the bind by the holder's class. Every holder reads the adapter's current fields
        // rather than data it captured when it was created.
        if(holder instanceof DetailHolder){
            ((DetailHolder) holder).bindData( descStr,videos);
        }else if(holder instanceof RecmondHolder){
            ((RecmondHolder) holder).bindData(itemData,listType);
        }else if(holder instanceof IndexHolder){
            ((IndexHolder) holder).bindData(list);
        }else if(holder instanceof EvaluateHolder){
            ((EvaluateHolder) holder).bindData(commentData);
        }
    }

    @Override
    public int getItemCount() {
        return floorlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The key at this position is returned as the view type, which onCreateViewHolder then
        // maps back to a holder class.
        return floorlist.get(position);
    }

    class DetailHolder extends RecyclerView.ViewHolder {
        CustomWebView webView;
        TextView optionTv;
        RecyclerView videoRecyc;

        public DetailHolder(@NonNull View itemView) {
            super(itemView);
            webView = itemView.findViewById(R.id.psychol_course_item_webview);
            optionTv = itemView.findViewById(R.id.psychol_course_option_tv);
            videoRecyc = itemView.findViewById(R.id.psychol_course_video_recycle);
        }

        /**
         * Every bind reloads the description, sets the web view to 300 dp and resets the label to
         * the expand text. A recycled holder therefore always starts collapsed.
         */
        public void bindData(String descStr, List<CourseListInfoBean.DataBean.FragmentsBean> videos) {
            WebUtils.setWebData(descStr, webView, itemView.getContext());
            // 设置 view 的高度
            ViewGroup.LayoutParams linearParams = webView.getLayoutParams();
            // Converts 300 dp to pixels for the current screen density.
            linearParams.height = DensityUtil.dp2px(300);
            webView.setLayoutParams(linearParams);
            optionTv.setText("展开介绍");
            // A null or empty video list leaves the strip untouched during this bind.
            if (videos != null && videos.size()>0) {
                videoRecyc.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                PsycholCourseVideoAdapter videoAdapter = new PsycholCourseVideoAdapter();
                videoRecyc.setAdapter(videoAdapter);
                videoAdapter.setVideoList(videos);
                // The outer listener is read when the tap happens, so a listener set after binding
                // still receives video taps.
                videoAdapter.setOnVideoClickListen(new PsycholCourseVideoAdapter.OnVideoClickListen() {
                    @Override
                    public void onVideoClickListen(String playUrl) {
                        if(onRecmondMoreClick!=null){
                            onRecmondMoreClick.onVideoClick(playUrl);
                        }
                    }
                });
            }

            // The label text holds the state. The collapse text means the view is expanded, so a
            // tap shrinks it back to 300 dp. Any other text expands it to WRAP_CONTENT. Each
            // branch must also switch the label, or the next tap would repeat the same action.
            optionTv.setOnClickListener(v -> {
                if (optionTv.getText().toString().equals("收起介绍")) {
                    // 设置 view 的高度
                    ViewGroup.LayoutParams webParams = webView.getLayoutParams();
                    webParams.height = DensityUtil.dp2px(300);
                    webView.setLayoutParams(webParams);
                    optionTv.setText("展开介绍");
                } else {
                    // 设置 view 的高度
                    ViewGroup.LayoutParams webParams = webView.getLayoutParams();
                    webParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    webView.setLayoutParams(webParams);

                    optionTv.setText("收起介绍");
                }
            });

        }
    }


    class IndexHolder extends RecyclerView.ViewHolder {
        RecyclerView recmondRecyc;
        TextView recmondTitle;
        public IndexHolder(@NonNull View itemView) {
            super(itemView);
            recmondRecyc = itemView.findViewById(R.id.psychol_course_recmond_recyc);
            recmondTitle = itemView.findViewById(R.id.psychol_course_recmond_title);
        }

        /**
         * Sets the contents title and builds a new section adapter. has_buy comes from the outer
         * field set by setIndexData.
         */
        public void bindData(List<PsycholCourseIndexBean.DataBean> list) {
            recmondTitle.setText("目录");
            recmondRecyc.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            PsycholCourseIndexAdapter adapter = new PsycholCourseIndexAdapter();
            recmondRecyc.setAdapter(adapter);

            adapter.setList(list,has_buy);
        }
    }



    class RecmondHolder extends RecyclerView.ViewHolder {
        RecyclerView recmondRecyc;
        TextView recmondTitle;
        public RecmondHolder(@NonNull View itemView) {
            super(itemView);
            recmondRecyc = itemView.findViewById(R.id.psychol_course_recmond_recyc);
            recmondTitle = itemView.findViewById(R.id.psychol_course_recmond_title);
        }

        public void bindData(List<CourseTypeBean> itemData, List<Integer> listType) {
            recmondTitle.setText("推荐");
            recmondRecyc.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            CourseRecmondAdapter adapter = new CourseRecmondAdapter("psychol_page");
            recmondRecyc.setAdapter(adapter);

            adapter.setItemData(itemData,listType);

            // Forwards the nested adapter's more callback to onMoreClick. The null check runs at
            // click time, not at bind time.
            adapter.setOnRecmondMoreClick(() -> {
                if(onRecmondMoreClick!=null){
                    onRecmondMoreClick.onMoreClick();
                }
            });
        }
    }



    class EvaluateHolder extends RecyclerView.ViewHolder {
        RecyclerView recmondRecyc;
        TextView recmondTitle;
        public EvaluateHolder(@NonNull View itemView) {
            super(itemView);
            recmondTitle = itemView.findViewById(R.id.psychol_course_recmond_title);
            recmondRecyc = itemView.findViewById(R.id.psychol_course_recmond_recyc);
        }

        /**
         * Gives the comments to a fresh PsycholCourseEvaluateAdapter. Praise toggles are handled
         * inside that nested adapter.
         */
        public void bindData(List<CourseCommentBean.DataBean.ListBean> commentData) {
            recmondTitle.setText("评价");

            recmondRecyc.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            PsycholCourseEvaluateAdapter adapter = new PsycholCourseEvaluateAdapter();
            recmondRecyc.setAdapter(adapter);
            adapter.setCommentData(commentData);
        }
    }



    /**
     * One listener shared by the video strip and the recommendation floor. While it is null, both
     * kinds of tap are ignored.
     */
    onRecmondMoreClick onRecmondMoreClick ;
    public void setOnRecmondMoreClick(onRecmondMoreClick onRecmondMoreClick){
        this.onRecmondMoreClick =onRecmondMoreClick;
    }
    /**
     * onMoreClick comes from the recommendation floor, and onVideoClick receives the play URL of
     * the tapped video.
     */
    public interface onRecmondMoreClick{
        void onMoreClick();
        void onVideoClick(String playUrl);
    }
}
