/*
 * Lists satisfaction follow-up forms. Each row shows whether it is a stage or end form, when it
 * was sent, when it was answered and whether it is still awaiting evaluation. setDataList copies
 * the forms in. On bind, the times are parsed and reformatted through TimeUtils. A click logs an
 * analytics event and then either opens the matching survey page in WebViewActivity or shows a
 * toast, depending on the form's status, its visitType and the stored SPManager.getRoal() value.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MySatisfactionBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

public class MyConsulsatisfactionAdapter extends RecyclerView.Adapter<MyConsulsatisfactionAdapter.MyConsultHolder> {
    List<MySatisfactionBean.DataBean.ListBean> list = new ArrayList<>();
    Context context;

    public MyConsulsatisfactionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is copied rather than kept.
     */
    public void setDataList(List<MySatisfactionBean.DataBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyConsultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_stisfca_item, parent, false);
        return new MyConsultHolder(view);
    }

    @Override
    public void onBindViewHolder(MyConsultHolder holder, int position) {
        MySatisfactionBean.DataBean.ListBean listBean = list.get(position);
        String evaluateTime = listBean.getEvaluateTime();
        String invitationTime = listBean.getInvitationTime();
        // The invitation time string is turned into a timestamp by dateToStamp and then formatted
        // by times9 for the sent-time label.
        long l = TimeUtils.dateToStamp(invitationTime);
        String times9 = TimeUtils.times9(l);
        holder.stisfca_item_fabu.setText(times9);
        // The answered-time block is shown only when evaluateTime is non-empty. The else branch
        // hides it again because the holder may be recycled from an answered row.
        if (!TextUtils.isEmpty(evaluateTime)) {
            long l1 = TimeUtils.dateToStamp(evaluateTime);
            String times = TimeUtils.times9(l1);
            holder.stisfca_item_huida.setText(times);
            holder.stisfca_item.setVisibility(View.VISIBLE);
        } else {
            holder.stisfca_item.setVisibility(View.GONE);
        }
        int status = listBean.getStatus();
        int visitType = listBean.getVisitType();
        // visitType 1 names the stage form; every other value, not just 2, names the end form.
        if (visitType == 1) {
            holder.stisfca_item_name.setText("阶段满意度评价表");
        } else {
            holder.stisfca_item_name.setText("结束满意度评价表");
        }
        // Status 1 shows the awaiting-evaluation label on the grey3 background. Any other status
        // is shown as evaluated on the grey2 background.
        if (status == 1) {
            holder.stisfca_item_pjia.setText("待评价");
            holder.stisfca_item_pjia.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner0_bg_grey3));
        } else {
            holder.stisfca_item_pjia.setText("已评价");
            holder.stisfca_item_pjia.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.corner8_bg_topright_grey2));
        }
        holder.itemView.setOnClickListener(v -> {
            // The event is logged before any navigation, with the form's evaluateTime as
            // evaluation_id, which may be empty for forms not yet answered.
            submit(holder.itemView.getContext(), "myd_list_evaluation", listBean.getEvaluateTime());
            if (status == 1) {
                // An awaiting form opens only when getRoal() is 1, choosing the stage or end
                // survey by visitType with the form id as visitId. Any other role gets a toast
                // saying the visitor has not filled it in yet.
                if (SPManager.getRoal() == 1) {
                    if (visitType == 1) {
                        String url = "https://h5web.surveyhost.example/activity/stageSurvey?visitId=" + listBean.getId();
                        WebViewActivity.launch(holder.itemView.getContext(), url, "", "满意度回访");
                    } else {
                        String url = "https://h5web.surveyhost.example/activity/endSurvey?visitId=" + listBean.getId();
                        WebViewActivity.launch(holder.itemView.getContext(), url, "", "满意度回访");
                    }
                } else {
                    IToast.show("来访者还未填写");
                }
            } else {
                // An evaluated form opens the view-survey page with both visitId and visitType, so
                // form 7 of type 2 adds visitId=7&visitType=2.
                String url = "https://h5web.surveyhost.example/activity/viewSurvey?visitId=" + listBean.getId() + "&visitType=" + visitType;
                WebViewActivity.launch(holder.itemView.getContext(), url, "", "满意度回访");
            }
        });
    }

    private void submit(Context context, String element,String eventvalue) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page("myd_list")
                .addParameter("evaluation_id",eventvalue)
                .create());
    }

    @Override
    public int getItemCount() {
        // Returns zero rather than throwing if the list is null.
        return list == null ? 0 : list.size();
    }

    public class MyConsultHolder extends RecyclerView.ViewHolder {
        //阶段/结束
        TextView stisfca_item_name;
        //发布时间
        TextView stisfca_item_fabu;
        //havereplied
        LinearLayout stisfca_item;
        //回答时间
        TextView stisfca_item_huida;
        //待评价  已评价
        TextView stisfca_item_pjia;

        public MyConsultHolder(View view) {
            super(view);
            //havereplied
            stisfca_item = view.findViewById(R.id.stisfca_item);
            stisfca_item_name = view.findViewById(R.id.stisfca_item_name);
            stisfca_item_pjia = view.findViewById(R.id.stisfca_item_pjia);
            stisfca_item_fabu = view.findViewById(R.id.stisfca_item_fabu);
            stisfca_item_huida = view.findViewById(R.id.stisfca_item_huida);
        }
    }
}
