/*
 * Lists the courses of one secondary catalog, showing each course name with a learning-progress
 * label, and routes taps by sale status. setList supplies the data: it replaces the list reference
 * and redraws every row. Only when the adapter was built with index 0 and the stored guide flag is
 * 0, binding the first row copies that course into the stored class-help JSON. A tap on an on-sale
 * course saves the course id, sends a click analytics event and opens MyPsyCourseDetailActivity. A
 * course with status 2 shows a reusable dialog instead.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCourseDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySecondCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassHelpBean;
import com.dalrivio.bbbang.utils.dialog.PsyClassNoUpdateDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.util.List;

public class MyClassContentAdapter extends RecyclerView.Adapter<MyClassContentAdapter.contentHolder>{
    private Activity activity;
    private List<MyPsySecondCatalogBean.DataBean> list;
    private int courseId =0;
    /**
     * Created on first use by showUnupdataDialog and reused for later taps. Its cancel listener is
     * set again on the same instance each time.
     */
    private PsyClassNoUpdateDialog updateDialog;
    /**
     * Only the value 0 lets onBindViewHolder write the class-help data; any other value skips that
     * block.
     */
    private int index;

    /**
     * Keeps the caller's list by reference rather than copying it, so getList returns that same
     * list. Passing null makes getItemCount report 0.
     */
    public void setList(List<MyPsySecondCatalogBean.DataBean> list) {
        this.list =list ;
        notifyDataSetChanged();

    }
    public List<MyPsySecondCatalogBean.DataBean> getList(){
        return list;
    }
    public MyClassContentAdapter(Activity activity,int index) {
        this.activity = activity;
        this.index = index;
    }

    @NonNull
    @Override
    public MyClassContentAdapter.contentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.a_psy_class_content, parent, false);
        return new contentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull contentHolder holder, int position) {

        holder.contenttitle.setText(list.get(position).getCourseName());
        // Learned is a percentage. 100 or more shows the finished label in grey. 1 to 99 shows the
        // number in pink, e.g. 40 becomes the learned-40% text. 0 or below hides the label, which
        // matters because a recycled holder would otherwise keep an earlier row's text.
        if(list.get(position).getLearned()>=100){
            holder.contentprogress.setVisibility(View.VISIBLE);
            holder.contentprogress.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey2));
            holder.contentprogress.setText("已学完");
        }else if(list.get(position).getLearned()>0){
            holder.contentprogress.setVisibility(View.VISIBLE);
            holder.contentprogress.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.pink0));
            holder.contentprogress.setText("已学"+list.get(position).getLearned()+"%");
        }else {
            holder.contentprogress.setVisibility(View.GONE);
        }
        // This runs on every bind of that first row while the guide flag stays 0, so the stored
        // data follows the latest bind. The stored JSON is read, four fields are updated and it is
        // written back, so any other fields keep their values.
        if(this.index==0&&position==0&& SPManager.getPsyGuide()==0){
            PsyClassHelpBean bean=new Gson().fromJson(SPManager.getClassHelp(),PsyClassHelpBean.class);
            bean.courseName=list.get(position).getCourseName();
            bean.packageId=list.get(position).getSecondaryCatalogId();
            bean.courseId=list.get(position).getCourseId();
            // Only exactly 0 counts as not learned. Any other value, including a negative one,
            // sets isLearned to true and builds the progress label the same way as the row label
            // above.
            if(list.get(position).getLearned()==0){
                bean.isLearned=false;
            }else {
                bean.isLearned=true;
                if(list.get(position).getLearned()>=100){
                    bean.isLearned=true;
                    bean.learnProgress="已学完";
                }else {
                    bean.isLearned=true;
                    bean.learnProgress="已学"+list.get(position).getLearned()+"%";
                }
            }
            SPManager.saveClassHelp(new Gson().toJson(bean));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sale status 0 does nothing and 2 shows the not-updated dialog. Every other value
                // is treated as on sale.
                if(list.get(position).getOnsale()==0){
//下架任何处理
                }else if(list.get(position).getOnsale()==2){
//未上架
                    showUnupdataDialog();
                }else {
//在售状态
                    SPManager.saveLearnClass(list.get(position).getCourseId());
                    // The course id goes first and the secondary catalog id second; submit sends
                    // them as course_id and pkgid respectively.
                    submit(holder.itemView.getContext(), list.get(position).getCourseId() + "",
                            list.get(position).getSecondaryCatalogId()
                                    + "");
                    MyPsyCourseDetailActivity.lunch(holder.itemView.getContext(),"",list.get(position).getSecondaryCatalogId(),list.get(position).getCourseId());
                }


            }
        });
    }

    class contentHolder extends RecyclerView.ViewHolder {
        TextView contenttitle,contentprogress;


        public contentHolder(View view) {
            super(view);
            contenttitle = (TextView)view.findViewById(R.id.content_tilte);
            contentprogress = (TextView)view.findViewById(R.id.class_progress);
        }
    }
    private void showUnupdataDialog() {
        if(updateDialog==null){
            updateDialog = new PsyClassNoUpdateDialog(activity);
        }
        // The dialog is shown first, then its icon, message and cancel button are filled in. The
        // same steps repeat on every call.
        updateDialog.show();
        updateDialog.getPsyIcon().setImageResource(R.mipmap.psy_class_noupdata_icon);
        updateDialog.getPsyContent().setText("该课程尚未更新，请及时关注课程表");
        updateDialog.getPsyClassCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.cancel();
            }
        });

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Builds one click event for the course-list page. Whatever the parameter names say, the first
     * string is sent as course_id and the second as pkgid.
     */
    private void submit(Context cxt, String SECONDARYCATALOGID, String CORSEID) {
        BBAnalytics.submitEvent(cxt, AnalyticsEvent.builder()
                .event("click")
                .element("psy_course_list_course")
                .page("psy_course_list")
                .addParameter("course_id", SECONDARYCATALOGID)
                .addParameter("pkgid", CORSEID)
                .create());
    }
}
