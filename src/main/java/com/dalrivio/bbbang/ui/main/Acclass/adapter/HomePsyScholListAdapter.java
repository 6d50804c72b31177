/*
 * Shows at most three school news items, each with a title, a play count and a cover image.
 * Tapping an item first records a click analytics event with its id, then chooses where to go in a
 * fixed order. A video player opens when the item has a file, otherwise a web page when it has a
 * web URL. Otherwise a course screen opens when both the course package id and the course id are
 * positive, and in every other case the course package screen. setList swaps the whole list by
 * reference and rebinds all rows.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyVideoPlayActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

/**
 * 心理学校题目列表类
 */
public class HomePsyScholListAdapter extends RecyclerView.Adapter<HomePsyScholListAdapter.PsyScholListHolder> {

    private List<PsyHomeBean.DataBean.SchoolDynamicBean> list;

    public void setList(List<PsyHomeBean.DataBean.SchoolDynamicBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public PsyScholListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_list_item, parent, false);
        return new PsyScholListHolder(view);
    }

    @Override
    public void onBindViewHolder(PsyScholListHolder holder, int position) {

        holder.contentTitle.setText(list.get(position).getTitle());
        // The play count is passed through Integer.valueOf, formatted by Lazy.formatePv, and then
        // followed by the "次播放" suffix.
        holder.contentNum.setText(Lazy.formatePv(Integer.valueOf(list.get(position).getPv()))+"次播放");

        // Unlike the holder's text views, the cover is resized on every bind, always to 128 by 72.
        ScreenSizeChange.change(holder.psyImg, 128, 72);
        Glider.loadCrop(holder.itemView.getContext(), holder.psyImg, list.get(position).getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is sent before any navigation. The id is turned into a
                // string by concatenating it with an empty string.
                submit(holder.itemView.getContext(),"psy_collage_news", list.get(position).getId() + "");
                // The file is checked first, so an item that has both a file and a web URL opens
                // the video player.
                if (list.get(position).getFile() != null && !TextUtils.isEmpty(list.get(position).getFile())) {
                    PsyVideoPlayActivity.lunch(holder.itemView.getContext(),"",list.get(position).getFile(), list.get(position).getTitle(), list.get(position).getImg());
                } else if (list.get(position).getWebUrl() != null && !TextUtils.isEmpty(list.get(position).getWebUrl())) {
                    WebViewActivity.launch(holder.itemView.getContext(), list.get(position).getWebUrl(), "", "彬彬帮");
                } else if ( list.get(position).getCpkId()>0 &&list.get(position).getCourseId()>0) {
                    CourseActivity.launch(holder.itemView.getContext(), list.get(position).getCourseId(),list.get(position).getCpkId(),"");
                }else {
                    // This fallback is also reached when cpkId is zero or negative, and that value
                    // is passed on unchanged.
                    CoursePackageActivity.launch(holder.itemView.getContext(),list.get(position).getCpkId(), "");
                }
            }
        });
    }


    /**
     * Sends a click event for the Psy page, with the given value under the news_id parameter.
     */
    private void submit(Context context,String element,String value) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("click").element(element).
                page("Psy").addParameter("news_id", value).
                create());
    }
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // Caps the row count at three even when more data is supplied: five items show three rows,
        // and two items show two.
        return list.size() > 3 ? 3 : list.size();
    }

    /**
     * Only looks up the row's views. All sizing and content are applied in onBindViewHolder.
     */
    class PsyScholListHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;
        TextView contentNum;
        RoundAngleImageView psyImg;

        public PsyScholListHolder(View view) {
            super(view);
            contentTitle = view.findViewById(R.id.psy_schol_item_tv);
            contentNum = view.findViewById(R.id.psy_schol_item_num);
            psyImg = view.findViewById(R.id.psy_schol_item_img);
        }
    }
}
