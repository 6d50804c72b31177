/*
 * Shows one consultation leave request to the counselor and lets them agree or disagree with it.
 * On creation it reads the leave id from the intent and asks the presenter for the details, which
 * come back through MyConsultLeaveDetail. Each button sends an analytics click event and then asks
 * the presenter to confirm with 1 for agree or 2 for disagree; the presenter answers through
 * MyConsultApproval. The choice is kept in the correct field between the click and that callback,
 * which uses it to pick the message it shows.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultLeaveDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultApprovalPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultApprovalView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class MyConsultLeaveApprovalActivity extends BaseActivity<MyConsultApprovalView, MyConsultApprovalPresenter> implements MyConsultApprovalView {
    @BindView(R.id.leave_submit_toast_tv)
    TextView leaveSubmitToastTv;
    @BindView(R.id.leave_submit_toast_tv1)
    TextView leaveSubmitToastTv1;
    @BindView(R.id.leave_submit_line)
    LinearLayout leaveSubmitLine;
    @BindView(R.id.approval_reason_time)
    TextView approvalReasonTime;
    @BindView(R.id.approval_reason_newtime)
    TextView approvalReasonNewtime;
    @BindView(R.id.approval_reason)
    TextView approvalReason;
    @BindView(R.id.leave_approval_submit)
    TextView leaveApprovalSubmit;
    @BindView(R.id.leave_approval_cancel)
    TextView leaveApprovalCancel;
    @BindView(R.id.approval_reason_user)
    TextView approvalReasonUser;
    /**
     * Defaults to 0 when the intent carries no "leaveId" extra; launch always sets it.
     */
    private int leaveId;
    /**
     * Stays 0 until a button is clicked; it is set to 1 or 2 before the request is sent, so
     * MyConsultApproval can read it.
     */
    int correct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class already sees this value while its own
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("请假", R.layout.activity_my_consult_leave_approval);
        ButterKnife.bind(this);
        leaveId = getIntent().getIntExtra("leaveId", 0);
        init();
    }

    private void init() {
        // The presenter is created here and must exist before the detail request on the next line.
        mPresenter = new MyConsultApprovalPresenter(this, getContext());
        mPresenter.getConsultLeaveDetail(leaveId);
    }

    private void approval(int correct) {
        // The third argument is always sent as an empty string.
        mPresenter.ConsultLeaveSure(leaveId, correct, "");
    }

    /**
     * Builds the intent with the leave id that init later passes to the presenter.
     */
    public static void launch(Context context, String source, int leaveId) {
        Intent intent = new Intent(context, MyConsultLeaveApprovalActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("leaveId", leaveId);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return "ask_leave_confirm";
    }

    @Override
    public void MyConsultApproval(BaseResponse baseResponse) {
        // Hides both buttons so no second confirmation can be sent, and shows the result panel.
        leaveApprovalSubmit.setVisibility(View.GONE);
        leaveApprovalCancel.setVisibility(View.GONE);
        leaveSubmitLine.setVisibility(View.VISIBLE);
        // With correct at 1 the panel says the consultation time was adjusted, and with 2 that the
        // time stays unchanged. Any other value leaves the panel's texts as they were.
        if (correct == 1) {
            leaveSubmitToastTv.setText("已同意");
            leaveSubmitToastTv1.setText("你的咨询时间已调整\n" +
                    "您可在时间表中查看咨询安排");
        } else if (correct == 2) {
            leaveSubmitToastTv.setText("已回复");
            leaveSubmitToastTv1.setText("您的咨询时间将不做调整");
        }
        // A Handler built with no arguments is bound to the calling thread's looper, so this
        // callback must arrive on a looper thread. After 1000 ms the panel is hidden and the
        // activity closes.
        new Handler().postDelayed(() -> {
            leaveSubmitLine.setVisibility(View.GONE);
            finish();
        }, 1000);
    }

    @Override
    public void MyConsultLeaveDetail(MyConsultLeaveDetailBean myConsultLeaveDetailBean) {
        approvalReasonUser.setText("您的来访【" + myConsultLeaveDetailBean.getData().getUserName() + "】发起请假的咨询是");
        approvalReasonTime.setText(myConsultLeaveDetailBean.getData().getLeaveTimeRange());
        approvalReasonNewtime.setText(myConsultLeaveDetailBean.getData().getNewTimeRange());
        approvalReason.setText(myConsultLeaveDetailBean.getData().getLeaveReasons());
        // Any status other than 0 counts as already decided: both buttons are hidden and a toast
        // says the leave was already approved. Only status 0 leaves the choice open.
        if (myConsultLeaveDetailBean.getData().getStatus() != 0){
            leaveApprovalCancel.setVisibility(View.GONE);
            leaveApprovalSubmit.setVisibility(View.GONE);
            IToast.show(this,getContext(), "请假已经审批过了哦~");
        }
    }

    /**
     * Sends one click event tagged with this screen's page name and a single key-value parameter.
     */
    private void submit(String button_id,String key,String value) {
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder().event("click").
                        element(button_id)
                        .addParameter(key, value)
                        .page(getPage())
                        .create());
    }

    @OnClick({R.id.leave_approval_submit, R.id.leave_approval_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leave_approval_cancel:
                // The analytics event goes out before the approval request, with the room id read
                // from SPManager as its parameter.
                submit("ask_leave_confirm_disagree", "zixun_id", "" + SPManager.getRoomid());
                correct = 2;
                approval(2);
                break;
            case R.id.leave_approval_submit:
                submit("ask_leave_confirm_agree", "zixun_id", "" + SPManager.getRoomid());
                correct = 1;
                approval(1);
                break;
            default:
                break;
        }
    }
}
