/*
 * Binds course package entries into a RecyclerView list and routes taps to the matching course or
 * live screen. Callers pass the list and package id through setListBeans, can append more entries
 * with addListBeans, and set purchase access with setAuto; each of these calls redraws every row.
 * onBindViewHolder splits entries by type. Type 2 is a live lesson that shows a time and a status
 * label. Every other type is a regular course that shows a homework label and an on-sale title
 * colour. The click handler reads hasAuth and packageid at tap time and opens the matching
 * activity. It then submits two analytics events, unless it returned early for a course that is
 * not on sale.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.sobot.chat.utils.ToastUtil;

import java.util.List;

public class TrainCourseAdapter extends RecyclerView.Adapter<TrainCourseAdapter.CourseHolder> {
    /**
     * Held by reference, not copied, so addListBeans grows the same list the caller passed in;
     * setListBeans must supply a non-null list before addListBeans is called.
     */
    private List<CourseListIndexBean.DataBean.CourseListBean> listBeans;
    /**
     * False by default, so taps show the purchase prompt until setAuto(true) is called.
     */
    private boolean hasAuth;


    public void setListBeans(List<CourseListIndexBean.DataBean.CourseListBean> listBeans, int packageid) {
        this.listBeans = listBeans;
        this.packageid = packageid;
        notifyDataSetChanged();
    }
    /**
     * Redraws every row, although only the click handler reads hasAuth.
     */
    public void setAuto(boolean hasAuth){
        this.hasAuth = hasAuth;
        ILog.d("CourseArrangement222"+hasAuth);
        notifyDataSetChanged();
    }
    public void addListBeans(List<CourseListIndexBean.DataBean.CourseListBean> listBeans){
        this.listBeans.addAll(listBeans);
        notifyDataSetChanged();
    }

    /**
     * Gives the same count as getItemCount: 0 while no list has been set.
     */
    public int getListSize() {
        return listBeans == null ? 0 : listBeans.size();
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Live and regular entries share one row layout; binding shows and hides views instead of
        // using separate view types.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_course, parent, false);

        return new CourseHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, final int position) {
        // Recycled holders keep the previous row's settings. Each branch therefore sets the views
        // it relies on, and values that match no case below leave the earlier text, colour or
        // visibility in place.
        holder.title.setText(listBeans.get(position).getTitle());
        // Type 2 is a live lesson: the time frame and status label are shown and the homework
        // label is removed with GONE.
        if (listBeans.get(position).getType() == 2) {
            holder.icon.setImageResource(R.mipmap.cvideo_play);
            holder.title.setTextColor(Color.parseColor("#090909"));
            holder.liveTime.setVisibility(View.VISIBLE);
            holder.liveState.setVisibility(View.VISIBLE);
            holder.state_tv.setVisibility(View.GONE);
            holder.liveTime.setText(listBeans.get(position).getTimeFrame());
            // Statuses 1 and 3 share one label and 2 and 4 each have their own; for example,
            // status 2 shows 直播中 and status 4 shows 回放.
            switch (listBeans.get(position).getStatus()) {
                case 1:
                case 3:
                    holder.liveState.setText("直播");
                    break;
                case 2:
                    holder.liveState.setText("直播中");
                    break;
                case 4:
                    holder.liveState.setText("回放");
                    break;
            }

        } else {
            holder.icon.setImageResource(R.mipmap.item_train_course);
            holder.liveTime.setVisibility(View.GONE);
            holder.liveState.setVisibility(View.GONE);
            // Correct states 0, 1 and 2 run the same mapping from homework state to label. Under
            // any of the three, work state 1 shows 逾期完成 in pink, -2 shows the same pending text as
            // 0, and -3 hides the label. Any other correct state hides the label.
            if (listBeans.get(position).getCamp_work_correct_state() == 0) {
                //作业完成状态：2-已完成   1-逾期完成    0-作业待完成 -2 -作业未布置 -3-不需要作业
                if (listBeans.get(position).getCamp_work_state() == 2) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("作业已完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                } else if (listBeans.get(position).getCamp_work_state() == 1) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("逾期完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                } else if (listBeans.get(position).getCamp_work_state() == 0) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("作业待完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
                } else if (listBeans.get(position).getCamp_work_state() == -2) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("作业待完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
                }else if (listBeans.get(position).getCamp_work_state() == -3) {
                    // INVISIBLE keeps the label's space in the row, unlike the GONE used for live
                    // lessons.
                    holder.state_tv.setVisibility(View.INVISIBLE);
                }
            } else if (listBeans.get(position).getCamp_work_correct_state() == 1) {
                //作业完成状态：2-已完成   1-逾期完成    0-作业待完成 -2 -作业未布置 -3-不需要作业
                if (listBeans.get(position).getCamp_work_state() == 2) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("作业已完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                } else if (listBeans.get(position).getCamp_work_state() == 1) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("逾期完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                } else if (listBeans.get(position).getCamp_work_state() == 0) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("作业待完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
                } else if (listBeans.get(position).getCamp_work_state() == -2) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("作业待完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
                }else if (listBeans.get(position).getCamp_work_state() == -3) {
                    holder.state_tv.setVisibility(View.INVISIBLE);
                }
            } else if (listBeans.get(position).getCamp_work_correct_state() == 2) {
                //作业完成状态：2-已完成   1-逾期完成    0-作业待完成 -2 -作业未布置 -3-不需要作业
                if (listBeans.get(position).getCamp_work_state() == 2) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("作业已完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                } else if (listBeans.get(position).getCamp_work_state() == 1) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("逾期完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
                } else if (listBeans.get(position).getCamp_work_state() == 0) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("作业待完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
                } else if (listBeans.get(position).getCamp_work_state() == -2) {
                    holder.state_tv.setVisibility(View.VISIBLE);
                    holder.state_tv.setText("作业待完成");
                    holder.state_tv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
                }else if (listBeans.get(position).getCamp_work_state() == -3) {
                    holder.state_tv.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.state_tv.setVisibility(View.INVISIBLE);
            }
            //1:已上架，2:未上架
            if (listBeans.get(position).getOnsale() == 1) {
                holder.title.setTextColor(Color.parseColor("#090909"));
            } else if (listBeans.get(position).getOnsale() == 2) {
                holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
            }

        }
        // position is captured at bind time, and the listener reads the entry at that index when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With access, a live lesson's status picks the screen: 1 and 3 open
                // LiveDetailActivity, 2 opens CourseLiveActivity and 4 opens LivePlayBackActivity.
                // Other statuses open nothing. Without access, the purchase prompt is shown
                // instead.
                if (listBeans.get(position).getType()==2){
                    if (hasAuth){
                        switch (listBeans.get(position).getStatus()) {
                            case 1:
                                LiveDetailActivity.lunch(holder.itemView.getContext(), "live_list", listBeans.get(position).getId());
                                break;
                            //直播中
                            case 2:
                                CourseLiveActivity.launch(holder.itemView.getContext(), "live_list", listBeans.get(position).getId());
                                break;
                                case 3:
                                LiveDetailActivity.lunch(holder.itemView.getContext(), "live_list", listBeans.get(position).getId());
                                break;
                            //回放
                            case 4:
                                LivePlayBackActivity.lunch(holder.itemView.getContext(),"live_list", listBeans.get(position).getId());
                                break;
                        }
                    }else {
                        IToast.show("购买后才可以查看课程哦~");
                    }


                }else {
                    // This check comes before the access check and returns early, so no analytics
                    // event is sent. For example, onsale 2 with hasAuth true still shows only the
                    // 未到开课时间 toast.
                    if (listBeans.get(position).getOnsale()==2){
                        ToastUtil.showToast(holder.itemView.getContext(),"未到开课时间");
                        return;
                    }
                    if (hasAuth){
                        // Every launch passes the source tag "live_list"; only this one also
                        // passes packageid.
                        CourseActivity.launch(holder.itemView.getContext(), listBeans.get(position).getId(), packageid, "live_list");
                    }else {
                        IToast.show("购买后才可以查看课程哦~");
                    }

                }
                // Both events are sent on every tap that reaches here, whether or not a screen was
                // opened; the ids become strings by concatenation with an empty string.
                BBAnalytics.submitEvent(holder.itemView.getContext(),
                        AnalyticsEvent.builder()
                                .event("result")
                                .element("pkg_dtl_not_pur")
                                .addParameter("pkgid",""+ listBeans.get(position).getCourse_package_id())
                                .addParameter("courseid",""+ listBeans.get(position).getId())
                                .create());
                BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder()
                    .event("result")
                    .element("trainning_dtl_playlist_course")
                    .addParameter("pkgid",""+listBeans.get(position).getCourse_package_id())
                    .addParameter("courseid",""+listBeans.get(position).getId())
                    .page("pkg_dtl")
                        .create());
            }
        });
    }

    /**
     * Set only by setListBeans, and 0 until then.
     */
    private int packageid;


    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does not repeat
     * findViewById calls.
     */
    class CourseHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView state_tv;
        ImageView icon;
        TextView liveState;
        TextView liveTime;

        public CourseHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.course_title);
            state_tv = itemView.findViewById(R.id.course_tv);
            icon = itemView.findViewById(R.id.image_view);
            liveTime = itemView.findViewById(R.id.trin_live_time);
            liveState = itemView.findViewById(R.id.trin_live_state);
        }
    }
}
