/*
 * Lists finished downloads, held as DownloadTask objects, and opens or deletes them. Each task's
 * progress.extra1 holds a CourseBean, or otherwise a MyPsyCourseDetailBean. Binding, itemclick and
 * removeItem each unpack that bean into course id, package id, cover, title and a kind flag (1 for
 * CourseBean, 2 otherwise), then pass them to a worker method. The last character of the progress
 * tag picks the media: a tag ending in "1" means audio, and any other ending means video. Deleting
 * posts a DownloadDeleteEvent afterwards, and the adapter never edits mdata itself.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.event.DownloadDeleteEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursedown.BaseViewHolder;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCourseDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.lzy.okserver.download.DownloadTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownloadedAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, and getItemCount treats null as empty.
     */
    private List<DownloadTask> mdata;
    /**
     * Must be a BaseActivity, because setclick casts it to one before opening a course.
     */
    private Context mContext;
    private LayoutInflater mInflater;

    public DownloadedAdapter(Context mContext, List<DownloadTask> mdata) {
        this.mContext = mContext;
        // The inflater is built once from the constructor context and reused for every row.
        mInflater = LayoutInflater.from(mContext);
        this.mdata = mdata;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(mInflater
                .inflate(R.layout.recyclerview_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any extra1 that is not a CourseBean is cast to MyPsyCourseDetailBean.
        if (mdata.get(position).progress.extra1 instanceof CourseBean) {
            CourseBean taskBean = (CourseBean) mdata.get(position).progress.extra1;
            setAdapterData(holder, position, taskBean.getCourseId(), taskBean.getPackageId(), taskBean.getCover(), taskBean.getTitle(), 1);
        } else {
            MyPsyCourseDetailBean taskBean = (MyPsyCourseDetailBean) mdata.get(position).progress.extra1;
            setAdapterData(holder, position, taskBean.getCourseId(), taskBean.getCoursePackageId(), taskBean.getCover(), taskBean.getTitle(), 2);
        }
    }


    private void setAdapterData(RecyclerView.ViewHolder holder, int position, int courseId, int packageId, String cover, String title, int type) {
        BaseViewHolder baseHolder = ((BaseViewHolder) holder);
        String resourceTag = mdata.get(position).progress.tag;
        // The title line gets an audio suffix when the tag ends in "1" and a video suffix
        // otherwise, while the subtitle shows the bare title.
        baseHolder.setText(R.id.tv_collect_title, title + (resourceTag.endsWith("1") ? "（音频）" : "（视频）"));
        //courseTittle
        baseHolder.setText(R.id.tv_collect_subtitle, title);
        //courseCover
        ImageView imageView = (ImageView) baseHolder.getView(R.id.iv_collect_cover);
        Glider.loadCrop(holder.itemView.getContext(), imageView, cover);

    }

    /**
     * 缓存提交
     *
     * @param context
     * @param Courseid
     * @param packageId
     * @param element
     */
    private void submit(Context context, String Courseid, String packageId, String element) {
        // Both ids arrive already turned into strings, and the page is always "my_download".
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page("my_download")
                .addParameter("course_id", Courseid + "")
                .addParameter("pkgid", packageId + "").create());
    }

    @Override
    public int getItemCount() {
        return mdata == null ? 0 : mdata.size();
    }

    /**
     * Takes an adapter position from outside, unpacks the bean as binding does, and hands the
     * values to setclick.
     */
    public void itemclick(int position) {
        if (mdata.get(position).progress.extra1 instanceof CourseBean) {
            CourseBean taskBean = (CourseBean) mdata.get(position).progress.extra1;
            setclick(position, taskBean.getCourseId(), taskBean.getPackageId(), taskBean.getCover(), taskBean.getTitle(), 1);
        } else {
            MyPsyCourseDetailBean taskBean = (MyPsyCourseDetailBean) mdata.get(position).progress.extra1;
            setclick(position, taskBean.getCourseId(), taskBean.getCoursePackageId(), taskBean.getCover(), taskBean.getTitle(), 2);
        }
    }

    /**
     * Kind 1 opens CourseActivity with the hosting activity's page name. Kind 2 first logs
     * "psy_my_download_play" and then opens MyPsyCourseDetailActivity. Both pass media 1 for a tag
     * ending in "1" and 2 otherwise, so a tag ending in "2" opens media 2.
     */
    public void setclick(int position, int courseId, int coursePackageId, String cover, String title, int type) {
        String resourceTag = mdata.get(position).progress.tag;
        if (type == 1) {
            CourseActivity.launch(mContext, courseId, coursePackageId, "", ((BaseActivity) mContext).getPage(), resourceTag.endsWith("1") ? 1 : 2);
        } else {
            submit(mContext, courseId + "", coursePackageId + "", "psy_my_download_play");
            MyPsyCourseDetailActivity.lunch(mContext, "", coursePackageId, courseId, resourceTag.endsWith("1") ? 1 : 2);
        }

    }

    /**
     * Unpacks the bean the same way as itemclick and hands the values to setdeletedata.
     */
    public void removeItem(int pos) {
        if (mdata.get(pos).progress.extra1 instanceof CourseBean) {
            CourseBean taskBean = (CourseBean) mdata.get(pos).progress.extra1;
            setdeletedata(pos, taskBean.getCourseId(), taskBean.getPackageId(), taskBean.getCover(), taskBean.getTitle(), 1);
        } else {
            MyPsyCourseDetailBean taskBean = (MyPsyCourseDetailBean) mdata.get(pos).progress.extra1;
            setdeletedata(pos, taskBean.getCourseId(), taskBean.getCoursePackageId(), taskBean.getCover(), taskBean.getTitle(), 2);
        }

    }

    public void setdeletedata(int pos, int courseId, int coursePackageId, String cover, String title, int type) {
        String resourceTag = mdata.get(pos).progress.tag;
        // Every delete, of either kind, logs both "download_list_del" here and
        // "psy_my_download_delete" through submit below.
        BBAnalytics.submitEvent(mContext, AnalyticsEvent.builder()
                .event("click")
                .element("download_list_del")
                .page("download_list")
                .addParameter("courseid", "" + courseId)
                .addParameter("pkgid", "" + coursePackageId).create());
        submit(mContext, courseId + "", coursePackageId + "", "psy_my_download_delete");
        //删除改行
        OkDownloadUtils.getinstance().downloadDelete(OkDownloadUtils.generateDownloadTag(resourceTag.endsWith("1") ? SPManager.getUid() : SPManager.getUid(), courseId, resourceTag.endsWith("1") ? 1 : 2));
        // Posted only after the delete call, so listeners that reload the list see the task
        // already removed.
        EventBus.getDefault().post(new DownloadDeleteEvent());
    }
}
