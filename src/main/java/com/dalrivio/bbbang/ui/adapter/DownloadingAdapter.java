/*
 * Shows in-progress downloads, one row per DownloadTask, with a status label, byte counts and a
 * progress bar, and lets the user pause, resume or delete a task. Binding unpacks extra1 (a
 * CourseBean, or otherwise a MyPsyCourseDetailBean) into cover, title, course id and package id.
 * The tap and long-press listeners set during binding capture those values and the task. A tap
 * starts or pauses the task depending on its current status and logs which it did. A long press
 * asks for confirmation, deletes the download by a rebuilt tag and posts a DownloadDeleteEvent.
 * The adapter never edits mdata or calls notify, so a row changes only when its owner rebinds it.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.content.DialogInterface;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.down.NumberProgressBar;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.event.DownloadDeleteEvent;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadingAdapter extends RecyclerView.Adapter<DownloadingAdapter.UploadHolder> {
    /**
     * Kept by reference, and null gives zero rows.
     */
    private List<DownloadTask> mdata;

    public DownloadingAdapter(List<DownloadTask> mdata) {
        this.mdata = mdata;
    }

    @NonNull
    @Override
    public UploadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //条目布局
        View view = View.inflate(parent.getContext(), R.layout.item_download_ing, null);
        return new UploadHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadHolder holder, int position) {
        //设置数据
        DownloadTask task = mdata.get(position);
        Progress progress = task.progress;

        String cover;
        String title;
        int courseId;
        int packageId;

        // Any extra1 that is not a CourseBean is cast to MyPsyCourseDetailBean.
        if (task.progress.extra1 instanceof CourseBean) {
            CourseBean taskBean = (CourseBean) task.progress.extra1;
            cover = taskBean.getCover();
            title = taskBean.getTitle();
            courseId = taskBean.getCourseId();
            packageId = taskBean.getPackageId();
        } else {
            MyPsyCourseDetailBean taskBean = (MyPsyCourseDetailBean) task.progress.extra1;
            cover = taskBean.getCover();
            title = taskBean.getTitle();
            courseId = taskBean.getCourseId();
            packageId = taskBean.getCoursePackageId();
        }

        // Formatter turns the raw byte counts into readable size strings for the device locale.
        String currentSize = Formatter.formatFileSize(holder.itemView.getContext(), task.progress.currentSize);
        String totalSize = Formatter.formatFileSize(holder.itemView.getContext(), task.progress.totalSize);

        // Sizes show only once totalSize is positive. Until then both labels are blanked, so a
        // recycled row does not keep another task's sizes.
        if (progress.totalSize > 0) {
            holder.tvNow.setText(currentSize);
            holder.tvTotal.setText(totalSize);
        } else {
            holder.tvNow.setText("");
            holder.tvTotal.setText("");
        }

        // Each task status gets a fixed Chinese label that is shown in the title view.
        switch (progress.status) {
            case Progress.NONE:
                //未开始的
                holder.tvTitle.setText("停止");
                break;
            case Progress.LOADING:
                holder.tvTitle.setText("正在下载");
                break;
            case Progress.PAUSE:
                holder.tvTitle.setText("暂停中");
                break;
            case Progress.WAITING:
                holder.tvTitle.setText("等待中");
                break;
            case Progress.FINISH:
                //下载完成
                holder.tvTitle.setText("下载完成");
                break;
            case Progress.ERROR:
                //下载出错
                holder.tvTitle.setText("下载出错");
                break;
        }

        // A maximum of 10000 lets the bar show hundredths of a percent. Example: a fraction of
        // 0.4567 becomes 4567, and the int cast truncates, so 0.99999 becomes 9999.
        holder.main_progress.setMax(10000);
        //virtualeCover
        Glider.loadCrop(holder.itemView.getContext(), holder.iv, cover);
        //百分比
        holder.main_progress.setProgress((int) (progress.fraction * 10000));
        //课程title
        holder.tvSubtitle.setText(title);

        // Returning true consumes the long press, so the tap listener below does not also fire.
        holder.itemView.setOnLongClickListener(view -> {
            AlertDialog builder = new AlertDialog.Builder(holder.itemView.getContext())
                    .create();
            builder.setCustomTitle(null);
            builder.setMessage("您是否删除");
            builder.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The event is logged before the delete, using the ids captured when this row
                    // was bound.
                    BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("downloading_list_del")
                            .page("download_list")
                            .addParameter("courseid", "" + courseId)
                            .addParameter("pkgid", "" + packageId).create());
                    // The tag is rebuilt from the current uid, the course id and a media flag (1
                    // when progress.tag ends in "1", otherwise 2), not copied from progress.tag.
                    OkDownloadUtils.getinstance().downloadDelete(OkDownloadUtils
                            .generateDownloadTag(progress.tag.endsWith("1") ? SPManager.getUid() : SPManager.getUid(),
                                    courseId, progress.tag.endsWith("1") ? 1 : 2));
                    dialogInterface.dismiss();
                    // Posted after dismissing, so listeners can reload the list once the task is
                    // gone.
                    EventBus.getDefault().post(new DownloadDeleteEvent());
                }
            });
            builder.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
            return true;
        });
        // Reads the status when the tap happens, not at bind time, so it acts on the task's
        // current state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int action = 0;
                // PAUSE, NONE and ERROR start the task and count as "do". WAITING and LOADING
                // pause it. FINISH changes nothing, but action stays 0, so it is still logged as
                // "stop".
                switch (task.progress.status) {
                    case Progress.PAUSE:
                        task.start();
                        action = 1;
                        break;
                    case Progress.NONE:
                        task.start();
                        action = 1;
                        break;
                    case Progress.ERROR:
                        task.start();
                        action = 1;
                        break;
                    case Progress.WAITING:
                        task.pause();
                        break;
                    case Progress.LOADING:
                        task.pause();
                        break;
                    default:
                        break;
                }
                // Sent on every tap, including taps that left the task unchanged.
                BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder()
                        .event("click")
                        .element(action == 1 ? "downloading_list_do" : "downloading_list_stop")
                        .page("download_list")
                        .addParameter("courseid", "" + courseId)
                        .addParameter("pkgid", "" + packageId).create());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mdata == null ? 0 : mdata.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the view tree again.
     */
    public class UploadHolder extends RecyclerView.ViewHolder {
        private NumberProgressBar main_progress;
        private TextView tvNow;
        private TextView tvTotal;
        private TextView tvSubtitle;
        private RelativeLayout itemLayout;
        private TextView tvTitle;
        private ImageView iv;

        public UploadHolder(@NonNull View itemView) {
            super(itemView);
            //填充数据

            main_progress = itemView.findViewById(R.id.pbProgress);
            iv = itemView.findViewById(R.id.iv_down_cover);
            itemLayout = itemView.findViewById(R.id.rl_downing_click);
            tvTotal = itemView.findViewById(R.id.tv_downing_totalinfo);
            tvNow = itemView.findViewById(R.id.tv_downing_nowinfo);
            tvTitle = itemView.findViewById(R.id.tv_downing_title);
            tvSubtitle = itemView.findViewById(R.id.tv_downing_subtitle);
        }
    }

}
