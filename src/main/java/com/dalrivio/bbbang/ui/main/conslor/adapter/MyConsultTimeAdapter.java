/*
 * Renders a consult room's timetable slots. Each row's background, text colour, status badge and
 * leave button are chosen from the slot's status and the viewer's role code. Taps on the leave
 * button go either to the leave approval screen or to the leave form, sometimes after logging an
 * analytics click or showing a toast. setList must deliver the role, remaining leave count, room
 * id and pending-leave flag together with the list, because both binding and click handling read
 * them. Click handling casts the row's context to MyConsultTimeActivity to get its page value, so
 * rows must be hosted in that activity.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultLeaveActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultLeaveApprovalActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultTimeActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTimeBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

/*辅导室 时间表*/
public class MyConsultTimeAdapter extends RecyclerView.Adapter<MyConsultTimeAdapter.MyConsultTimeHolder> {

    private List<MyConsultTimeBean.DataBean.ListBean> list;
    /**
     * The viewer's role code. Binding and clicks compare it against 1, 2 and 4, and any other
     * value hides the leave button in every status.
     */
    private int roal;
    /**
     * Remaining leave count. It is checked to be greater than zero only for requests by roles
     * other than 2.
     */
    private int leaveNum;
    /**
     * Passed unchanged to the leave form. The analytics event reads the room id from SPManager
     * instead.
     */
    private int roomId;
    private boolean isConslorAplied;//是否有审批中或者审批驳回，


    /**
     * All five values are replaced at once before the rebind, so every row is drawn with one
     * consistent role and flag set.
     */
    public void setList(List<MyConsultTimeBean.DataBean.ListBean> list, int roal, int leaveNum, int roomId, boolean isConslorAplied){
        this.list = list;
        this.roal = roal;
        this.leaveNum = leaveNum;
        this.roomId = roomId;
        this.isConslorAplied =isConslorAplied;
        notifyDataSetChanged();
    }
    public class MyConsultTimeHolder extends RecyclerView.ViewHolder{
        RelativeLayout timeitem;
        TextView time;
        TextView qingjia;
        TextView state;


        public MyConsultTimeHolder(View itemView) {
            super(itemView);
            timeitem = itemView.findViewById(R.id.consult_time_item);
            time = itemView.findViewById(R.id.consult_time_time);
            qingjia = itemView.findViewById(R.id.consult_time_tv);
            state = itemView.findViewById(R.id.consult_time_state);

        }
    }

    @Override
    public MyConsultTimeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_consult_time_item, viewGroup, false);
        return new MyConsultTimeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyConsultTimeHolder holder, int i) {
        // Each status branch below sets the visibility of the views it uses. A status value other
        // than 0, 1, 2, 3 or 5 leaves the row's background, colour, badge and button as they were
        // from the view's previous bind.
        holder.time.setText(list.get(i).getServerTimeRange());
        switch (list.get(i).getStatus()){
            case 0://未开始
                holder.timeitem.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner3_bg_f4));
                holder.time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.grey0));
                holder.state.setVisibility(View.GONE);
                // For status 0 the badge is hidden. Roles 1 and 4 always get the "请假" button. Role
                // 2 gets it only when isConslorAplied is false.
                if (roal==1||roal==4 || roal==2){
                    if (isConslorAplied&&roal==2){
                        //已有审批中或被驳回的请假时，不显示请假按钮
                        holder.qingjia.setVisibility(View.GONE);
                    }else {
                        holder.qingjia.setVisibility(View.VISIBLE);
                        holder.qingjia.setText("请假");
                    }

                }else {
                    //其他角色
                    holder.qingjia.setVisibility(View.GONE);
                }

                break;
            case 1://进行中
                holder.timeitem.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner3_bg_f4));
                holder.time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.grey0));
                // For status 1 the row splits on who applied. If the applicant role is 2, role 4
                // sees a yellow "审批中" badge and role 1 gets a "查看请假申请" button. Otherwise roles 1
                // and 4 see the badge and role 2 gets the button. So the viewer on the opposite
                // side from the applicant is offered the review.
                if (list.get(i).getApplicantRole()==2){

                    if (roal==4){
                        holder.state.setVisibility(View.VISIBLE);
                        holder.state.setText("审批中");
                        //审批中不显示请假按钮
                        holder.qingjia.setVisibility(View.GONE);
                        holder.state.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner3_bg_topright_yellow));
                    }else if (roal==1){
                        holder.qingjia.setVisibility(View.VISIBLE);
                        holder.qingjia.setText("查看请假申请");
                        holder.state.setVisibility(View.GONE);
                    }else{
                        holder.qingjia.setVisibility(View.GONE);
                        holder.state.setVisibility(View.GONE);
                    }

                }else {
                    if (roal == 1 || roal == 4 ){

                        holder.state.setVisibility(View.VISIBLE);
                        holder.state.setText("审批中");
                        holder.qingjia.setVisibility(View.GONE);
                        holder.state.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner3_bg_topright_yellow));
                    }else if (roal == 2){
                        //咨老师审批
                        holder.qingjia.setVisibility(View.VISIBLE);
                        holder.qingjia.setText("查看请假申请");
                        holder.state.setVisibility(View.GONE);
                    }else{
                        holder.qingjia.setVisibility(View.GONE);
                        holder.state.setVisibility(View.GONE);
                    }

                }
                break;
            case 2://未通过
                holder.timeitem.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner3_bg_f4));
                holder.time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.grey0));
                // For status 2 only role 1 sees the pink "未通过" badge plus a "请假" button to apply
                // again; every other role sees neither.
                if (roal==1){
                    holder.qingjia.setVisibility(View.VISIBLE);
                    holder.qingjia.setText("请假");
                    holder.state.setVisibility(View.VISIBLE);
                    holder.state.setText("未通过");
                    holder.state.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner3_bg_topright_pink));
                }else{
                    holder.qingjia.setVisibility(View.GONE);
                    holder.state.setVisibility(View.GONE);
                }

                break;
            case 3://已结束
                // For status 3 the row switches to a grey outline and grey text with a "已结束"
                // badge, and the leave button is hidden for all roles.
                holder.timeitem.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner0_stroke3_grey2));
                holder.time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.grey2));
                holder.qingjia.setVisibility(View.GONE);
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setText("已结束");
                holder.state.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner3_bg_topright_grey2));
                break;

            case 5://咨询中
                // For status 5 the button is hidden for all roles and a pink "咨询中" badge is shown.
                holder.timeitem.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner3_bg_f4));
                holder.time.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.grey0));

                holder.qingjia.setVisibility(View.GONE);
                holder.state.setVisibility(View.VISIBLE);

                holder.state.setText("咨询中");
                holder.state.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(),R.drawable.corner3_bg_topright_pink));
                break;
        }

        // This handler only runs when the button is visible. It reads the current entry, role and
        // leaveNum at click time, not at bind time.
        holder.qingjia.setOnClickListener(view -> {
            //状态为1时类型为"2"，否则为"1"
            String consultType = list.get(i).getStatus()==1? "2":"1";
            if (list.get(i).getStatus()==1){
                // Java binds && tighter than ||, so this reads as (role 2 and applicant not role
                // 2) or (role 1 and applicant role 2). These are exactly the status-1 rows that
                // binding labels "查看请假申请", and they open the approval screen with the slot's
                // leaveId.
                if (roal==2 && list.get(i).getApplicantRole() != 2 || roal == 1 && list.get(i).getApplicantRole()==2){
                    //查看审批表
                    submit(holder.itemView.getContext(),"time_table_check_leave");
                    MyConsultLeaveApprovalActivity.launch(holder.itemView.getContext(),((MyConsultTimeActivity)holder.itemView.getContext()).getPage()
                            ,list.get(i).getLeaveId());
                }else {
                    // Any other status-1 click logs "time_table_check" and opens the leave form
                    // with type "2", together with the slot's time range, room, leave id and
                    // room-time id.
                    submit(holder.itemView.getContext(),"time_table_check");   // 表示 请假详情
                    MyConsultLeaveActivity.launch(holder.itemView.getContext(),((MyConsultTimeActivity)holder.itemView.getContext()).getPage()
                            ,consultType,list.get(i).getServerTimeRange(),roomId,list.get(i).getLeaveId(),list.get(i).getRoomTimeId());
                }


            }else{

                // For any status other than 1, role 2 goes straight to the leave form with type
                // "1". It does not check leaveNum and logs no event.
                if (roal==2){//发起请假
                    MyConsultLeaveActivity.launch(holder.itemView.getContext(),((MyConsultTimeActivity)holder.itemView.getContext()).getPage()
                            ,consultType,list.get(i).getServerTimeRange(),roomId,list.get(i).getLeaveId(),list.get(i).getRoomTimeId());
                }else {
                    // For other roles, for example role 1 on a status-0 slot: with leaveNum 0 a
                    // toast reports that no leave remains; with leaveNum 3 the
                    // "time_table_ask_leave" event is logged and the form opens with type "1". A
                    // status-5 slot shows its own toast instead of the form.
                    if (leaveNum>0){
                        if (list.get(i).getStatus()==5){
                            IToast.show("咨询中不可以请假哦~");
                        }else{
                            submit(holder.itemView.getContext(),"time_table_ask_leave"); // 表示 请假
                            //发起请假
                            MyConsultLeaveActivity.launch(holder.itemView.getContext(),((MyConsultTimeActivity)holder.itemView.getContext()).getPage()
                                    ,consultType,list.get(i).getServerTimeRange(),roomId,list.get(i).getLeaveId(),list.get(i).getRoomTimeId());
                        }
                    }else {
                        IToast.show("请假次数用完了哦~");
                    }
                }
            }



        });

    }

    /**
     * Sends a "click" event on page "time_table" with the given element name. The zixun_id
     * parameter comes from SPManager.getRoomid(), not from this adapter's roomId field.
     */
    private void submit(Context context,String value) {
        BBAnalytics.submitEvent(context, AnalyticsEvent.builder()
                .event("click")
                .element(value)
                .addParameter("zixun_id", ""+ SPManager.getRoomid())
                .page("time_table")
                .create());
    }


    @Override
    public int getItemCount() {
        // A null list, before setList runs, gives 0 rows.
        return list==null?0:list.size();
    }


}
