/*
 * Lists school news items with a title, a play count and a cover image, and sends a tap to one of
 * four screens. Each tap first records a click analytics event carrying the item id. It then picks
 * the destination from the item's fields in a fixed priority. setList swaps the data and rebinds
 * every row.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class PsyScholListAdapter extends RecyclerView.Adapter<PsyScholListAdapter.PsyScholListHolder> {
    private List<PsyHomeBean.DataBean.SchoolDynamicBean> list;

    public void setList(List<PsyHomeBean.DataBean.SchoolDynamicBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PsyScholListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_list_item, parent, false);
        return new PsyScholListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PsyScholListHolder holder, final int position) {
        holder.contentTitle.setText(list.get(position).getTitle());
        // The play count goes through Lazy.formatePv before the plays suffix is appended.
        holder.contentNum.setText(Lazy.formatePv(Integer.valueOf(list.get(position).getPv())) + "次播放");
        // 128 by 72 is a 16:9 ratio, applied to the cover view before the image is loaded into it.
        ScreenSizeChange.change(holder.psyImg,128,72);
        Glider.loadCrop(holder.itemView.getContext(),holder.psyImg,list.get(position).getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before navigation, so it goes out whichever destination is
                // chosen; the id is turned into a String by concatenation.
                submit(holder.itemView.getContext() ,"psy_collage_news",list.get(position).getId()+"");
                // video first, then web page, then course, otherwise the course package
                if (list.get(position).getFile() != null && !TextUtils.isEmpty(list.get(position).getFile())){
                    PsyVideoPlayActivity.lunch(holder.itemView.getContext(),  "", list.get(position).getFile(), list.get(position).getTitle(), list.get(position).getImg());

                }else if (list.get(position).getWebUrl() != null && !TextUtils.isEmpty(list.get(position).getWebUrl())){
                    WebViewActivity.launch(holder.itemView.getContext(),list.get(position).getWebUrl(),"","示例应用");

                }else if (list.get(position).getCpkId() > 0 && list.get(position).getCourseId() > 0 ){
                    CourseActivity.launch(holder.itemView.getContext(), list.get(position).getCourseId(), list.get(position).getCpkId(), "");

                }else {
                    // Reached with whatever cpkId the item has, including zero or negative values,
                    // when there is no file, no web URL and not both ids.
                    CoursePackageActivity.launch(holder.itemView.getContext(), list.get(position).getCpkId(),"");
                }
            }
        });
    }

    /**
     * Builds a click event on page "Psy", named by element and tagged with news_id, then hands it
     * to BBAnalytics.
     */
    private void submit(Context context ,String element, String newsId) {
        BBAnalytics.submitEvent(context, AnalyticsEvent
                .builder()
                .event("click")
                .element(element)
                .page("Psy")
                .addParameter("news_id", newsId)
                .create());
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, which keeps binding and clicks from touching the list before
        // setList.
        return list == null ? 0 : list.size();
    }

    class PsyScholListHolder extends RecyclerView.ViewHolder {
        TextView contentTitle, contentNum;
        RoundAngleImageView psyImg;

        public PsyScholListHolder(@NonNull View itemView) {
            super(itemView);
            contentTitle = itemView.findViewById(R.id.psy_schol_item_tv);
            contentNum = itemView.findViewById(R.id.psy_schol_item_num);
            psyImg = itemView.findViewById(R.id.psy_schol_item_img);
        }
    }
}
