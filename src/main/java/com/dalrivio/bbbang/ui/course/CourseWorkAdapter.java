/*
 * Feeds a RecyclerView for a course assignment. Position 0 is a header with the assignment title,
 * requirement HTML and work count, and every later position shows one submitted work from
 * listBeans, shifted by one. Callers load data with setListBeans, append pages with addListBeans,
 * and register discussListen and deleteListen, which the rows call to reply to or delete a work.
 * Liking is handled here: doDianzan logs an analytics event, sends the praise request, and on
 * success flips the stored flag and redraws.
 */
package com.dalrivio.bbbang.ui.course;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseWorkBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.sobot.chat.utils.ToastUtil;

import java.util.List;

public class CourseWorkAdapter extends RecyclerView.Adapter {

    private static final int head = 1;
    private static final int list = 2;

    /**
     * Must be set through setDiscussListen before any reply tap, since the click handlers call it
     * without a null check.
     */
    public discussListen discussListen;
    /**
     * Kept by reference; addListBeans appends into this same list.
     */
    private List<CourseWorkBean.DataBean.ListBean> listBeans;
    deleteListen deleteListen;
    private CourseWorkBean.DataBean.CourseCampworkBean campworkBean;

    public void setListBeans(List<CourseWorkBean.DataBean.ListBean> listBeans, CourseWorkBean.DataBean.CourseCampworkBean campworkBean) {
        this.listBeans = listBeans;
        this.campworkBean = campworkBean;
        notifyDataSetChanged();
    }

    public void setCampworkBean(CourseWorkBean.DataBean.CourseCampworkBean campworkBean) {
        this.campworkBean = campworkBean;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given earlier to setListBeans, so that call must come first with a
     * non-null, modifiable list; the header bean is replaced as well.
     */
    public void addListBeans(List<CourseWorkBean.DataBean.ListBean> listBeans, CourseWorkBean.DataBean.CourseCampworkBean campworkBean) {
       this.listBeans.addAll(listBeans);
       this.campworkBean = campworkBean;
       notifyDataSetChanged();
    }

    /**
     * Counts works only, without the header row; returns 0 before any data.
     */
    public int getListSize() {
        return listBeans == null ? 0 : listBeans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == head) {
            View head = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_course_work_head, viewGroup, false);
            return new CourseWorkHeadHolder(head);
        } else if (viewType == list) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_course_work, viewGroup, false);
            return new CourseWorkHolder(view);
        }
        // Not reached, since getItemViewType returns only head or list.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof CourseWorkHolder) {
            // Adapter position pos maps to listBeans index pos - 1 because row 0 is the header, so
            // position 3 shows listBeans[2].
            Glider.loadCrop(holder.itemView.getContext(), ((CourseWorkHolder) holder).headimg, listBeans.get(pos - 1).getAvatar());
            ((CourseWorkHolder) holder).nametv.setText(listBeans.get(pos - 1).getName());
            ((CourseWorkHolder) holder).contenttv.setText(listBeans.get(pos - 1).getContent());
            ((CourseWorkHolder) holder).timetv.setText(listBeans.get(pos - 1).getAddtime());
            // A praise of 1 shows the liked icon and adds one to the stored count, so a stored "5"
            // displays 6. The count must be a numeric string here, because Integer.parseInt throws
            // otherwise.
            if (listBeans.get(pos - 1).getPraise() == 1) {
                //点赞过
                ((CourseWorkHolder) holder).dainzai.setImageResource(R.mipmap.coursecomment_praised);
                ((CourseWorkHolder) holder).dianzainum.setText("" + (Integer.parseInt(listBeans.get(pos - 1).getPraiseNum()) + 1));
                ((CourseWorkHolder) holder).dianzainum.setTextColor(Color.parseColor("#FF3CC8"));
            } else {
                //没点赞
                ((CourseWorkHolder) holder).dainzai.setImageResource(R.mipmap.coursecomment_praise);
                ((CourseWorkHolder) holder).dianzainum.setText(listBeans.get(pos - 1).getPraiseNum());
                ((CourseWorkHolder) holder).dianzainum.setTextColor(Color.parseColor("#D2D2D2"));
            }
            ((CourseWorkHolder) holder).dainzai.setOnClickListener(v -> {
                // 点赞 取消点赞
                doDianzan(holder.itemView.getContext(), listBeans.get(pos - 1).getId(), listBeans.get(pos - 1).getCourseId(), listBeans.get(pos - 1).getCoursePackageId(), listBeans.get(pos - 1).getPraise(), pos - 1);
            });
            ((CourseWorkHolder) holder).pinglun.setOnClickListener(v -> {
                //回复 点击 回复评论
                if (listBeans.get(pos - 1).getUserId() == SPManager.getUid()) {
                    // Reached when the work's author is the signed-in uid from SPManager: a user
                    // cannot reply to their own work.
                    ToastUtil.showToast(holder.itemView.getContext(), "不可以回复自己哦~");
                    return;
                }
                // Replies are capped, so a work with ten or more child replies refuses new ones.
                if (listBeans.get(pos - 1).getChildlist() != null && listBeans.get(pos - 1).getChildlist().size() >= 10) {
                    ToastUtil.showToast(holder.itemView.getContext(), "回复已达上限~");
                    return;
                }
                // Passes the work id, not the list index, so the listener can post the reply under
                // that work.
                discussListen.discussListen(listBeans.get(pos - 1).getId());
            });
            // Delete is shown only on the user's own works. The visibility is set in both branches
            // because holders are reused between rows.
            if (listBeans.get(pos - 1).getUserId() == SPManager.getUid()) {
                ((CourseWorkHolder) holder).deletv.setVisibility(View.VISIBLE);
            } else {
                ((CourseWorkHolder) holder).deletv.setVisibility(View.GONE);
            }
            ((CourseWorkHolder) holder).deletv.setOnClickListener((v -> {
                //删除 删除自己的评论
                deleteListen.deleteListen(listBeans.get(pos - 1).getId());
            }));
            // A new nested adapter is built on every bind, and tapping any reply starts a reply to
            // the parent work, not to the tapped child.
            if (listBeans.get(pos - 1).getChildlist() != null && listBeans.get(pos - 1).getChildlist().size() > 0) {
                ((CourseWorkHolder) holder).discusrecyc.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                ((CourseWorkHolder) holder).discusrecyc.setLayoutManager(layoutManager);
                WorkReplyAdapter com_childListBeanReply = new WorkReplyAdapter(listBeans.get(pos - 1).getChildlist());
                ((CourseWorkHolder) holder).discusrecyc.setAdapter(com_childListBeanReply);
                com_childListBeanReply.setContentclick(new WorkReplyAdapter.ContentClick() {
                    @Override
                    public void click(int index, String s) {
                        discussListen.discussListen(listBeans.get(pos - 1).getId());
                    }
                });

            } else {
                ((CourseWorkHolder) holder).discusrecyc.setVisibility(View.GONE);
            }
        } else if (holder instanceof CourseWorkHeadHolder && campworkBean != null){
            // The header is filled only when campworkBean is set.
            ILog.d("testwork444444" + campworkBean.getTitle());
            // The WebView is loaded only when the requirement text is non-empty.
            if (!TextUtils.isEmpty(campworkBean.getWorkRequire())) {
                WebUtils.setWebView(((CourseWorkHeadHolder) holder).workContent, campworkBean.getWorkRequire());
            }
            ((CourseWorkHeadHolder) holder).workTitle.setText(campworkBean.getTitle());
            ((CourseWorkHeadHolder) holder).workNum.setText("课程作业(" + campworkBean.getCamp_work_num() + ")");

        }
    }

    /**
     * pos here is a list index, already shifted by one. The analytics event is sent before the
     * request, so it is logged even when the request fails.
     */
    private void doDianzan(Context context, int work_id, int course_id, int course_package_id, int praise, int pos) {
        // 点赞 取消点赞
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder()
                        .event("click")
                        .element("course_work_like")
                        .addParameter("pkgid", "" + course_package_id)
                        .addParameter("courseid", "" + course_id)
                        .page("course")
                        .addParameter("workid", "" + work_id)
                        .create());
        CourseDetailSubscribe.TrainWorkPraise(work_id, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                // Flips the flag from 1 to 0, or from any other value to 1, using the praise value
                // captured at click time, then rebinds every row so the icon and count follow.
                listBeans.get(pos).setPraise(praise == 1 ? 0 : 1);
                notifyDataSetChanged();
            }

            // Failures are ignored, so the row stays as it was.
            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // With a campwork bean, the count is one header plus the works, so three works give 4
        // items. Without the bean the header row is still counted when works exist, but left
        // unfilled.
        if (campworkBean != null) {
            ILog.d("testwork22222");
            return listBeans != null ? listBeans.size() + 1 : 1;
        } else {
            ILog.d("testwork111111");
            return listBeans == null || listBeans.isEmpty() ? 0 : listBeans.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the header layout; every other position is a work row.
        if (position == 0) {
            return head;
        } else {
            return list;
        }
    }

    public void setDiscussListen(CourseWorkAdapter.discussListen discussListen) {
        this.discussListen = discussListen;
    }

    public void setDeleteListen(deleteListen deleteListen) {
        this.deleteListen = deleteListen;
    }

    /**
     * Both listener interfaces receive the id of the work, taken from its bean.
     */
    public interface discussListen {
        void discussListen(int pid);
    }

    public interface deleteListen {
        void deleteListen(int pid);
    }

    /**
     * Header views are looked up once per holder, in the constructor.
     */
    class CourseWorkHeadHolder extends RecyclerView.ViewHolder {
        TextView workTitle;
        WebView workContent;
        TextView workNum;
        public CourseWorkHeadHolder(View itemView) {
            super(itemView);
            workTitle = itemView.findViewById(R.id.work_title);
            workContent = itemView.findViewById(R.id.work_content);
            workNum = itemView.findViewById(R.id.work_num);
        }
    }

    class CourseWorkHolder extends RecyclerView.ViewHolder {
        CircleImageView headimg;
        TextView nametv;
        TextView contenttv;
        TextView timetv;
        TextView deletv;
        ImageView dainzai;
        ImageView pinglun;
        RecyclerView discusrecyc;

        TextView dianzainum;

        public CourseWorkHolder(View itemView) {
            super(itemView);
            headimg = itemView.findViewById(R.id.head_img);
            nametv = itemView.findViewById(R.id.name_tv);
            contenttv = itemView.findViewById(R.id.content_tv);
            timetv = itemView.findViewById(R.id.time_tv);
            deletv = itemView.findViewById(R.id.delete_tv);
            dainzai = itemView.findViewById(R.id.dianzan_img);
            pinglun = itemView.findViewById(R.id.pinglun_img);
            discusrecyc = itemView.findViewById(R.id.discuss_recycle);
            dianzainum = itemView.findViewById(R.id.dianzai_num);
        }
    }
}
