/*
 * Shows one of four groups of consulting menu entries, chosen by an int "type" kept in the
 * fragment arguments, and opens a detail screen for each tapped entry. Group 0 also holds a
 * do-not-disturb slide button tied to the RongIM notification status of the GROUP conversation
 * whose id is SPManager.getImid(). The fragment field myIsCheck and an SPManager flag keyed by
 * imid plus uid mirror that status. Three entries first fetch a list for SPManager.getRoomid(),
 * then open either one item, a list screen tagged "1", "2" or "3", or an empty screen. The end
 * entry asks the server to confirm the case end and shows a toast on success.
 */
package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsulToriginalMaterialsActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultAssistantSetActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultationRecordActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingZongActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingplanActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingplanListActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultGrowthActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultJieduanGrowthActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPersonalCaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPersonalistActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPlayAudioActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultProgramActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultSatisfactionActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultSummarizeActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultThreedaysActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultTimeActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultWorkActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.CaseListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConslorListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.GrowListBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.SlideButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class MyConsultDetailMenuFragment extends BaseFragment {

    @BindView(R.id.myconsult_detail_consult_line)
    LinearLayout myconsultDetailConsultLine;
    @BindView(R.id.my_consult_detail_record)
    RelativeLayout myConsultDetailRecord;
    @BindView(R.id.my_consult_detail_time)
    RelativeLayout myConsultDetailTime;
    @BindView(R.id.my_consult_detail_plan)
    RelativeLayout myConsultDetailPlan;
    @BindView(R.id.myconsult_detail_consult_line1)
    LinearLayout myconsultDetailConsultLine1;
    @BindView(R.id.my_consult_detail_room_record)
    RelativeLayout myConsultDetailRoomRecord;
    @BindView(R.id.my_consult_detail_room_jieduan)
    RelativeLayout myConsultDetailRoomJieduan;
    @BindView(R.id.my_consult_detail_room_plan)
    RelativeLayout myConsultDetailRoomPlan;
    @BindView(R.id.myconsult_detail_consult_line2)
    LinearLayout myconsultDetailConsultLine2;
    @BindView(R.id.my_consult_detail_consultation_summary)
    RelativeLayout myConsultDetailConsultationSummary;
    @BindView(R.id.my_consult_detail_escort_summary)
    RelativeLayout myConsultDetailEscortSummary;
    @BindView(R.id.my_consult_detail_personal)
    RelativeLayout myConsultDetailPersonal;
    @BindView(R.id.my_consult_detail_work)
    RelativeLayout myConsultDetailWork;
    @BindView(R.id.my_consult_detail_personality_profile)
    RelativeLayout myConsultDetailPersonalityProfile;
    @BindView(R.id.my_consult_detail_grow_report)
    RelativeLayout myConsultDetailGrowReport;
    @BindView(R.id.my_consult_detail_personality_escort_plan)
    RelativeLayout myConsultDetailPersonalityEscortPlan;
    @BindView(R.id.my_consult_detail_course_welfare)
    RelativeLayout myConsultDetailCourseWelfare;
    @BindView(R.id.my_consult_detail_audio)
    RelativeLayout myConsultDetailAudio;
    @BindView(R.id.my_consult_detail_table)
    RelativeLayout myConsultDetailTable;
    @BindView(R.id.my_consult_detail_arrangement_original_data)
    RelativeLayout myConsultDetailArrangementOriginalData;
    @BindView(R.id.myconsult_detail_consult_line3)
    LinearLayout myconsultDetailConsultLine3;
    @BindView(R.id.my_consult_detail_jiaowu)
    RelativeLayout myConsultDetailJiaowu;
    @BindView(R.id.my_consult_detail_assis)
    RelativeLayout myConsultDetailAssis;
    @BindView(R.id.disturb_slidebutton)
    SlideButton disturbSlidebutton;
    @BindView(R.id.my_consult_detail_end)
    RelativeLayout myConsultDetailEnd;
    /**
     * Kept in the fragment arguments as well, so one re-created by the framework shows its own
     * group. An instance built with the no-arg constructor and no arguments shows group 0.
     */
    private int type = 0;

    /**
     * Android re-creates fragments through a public no-arg constructor, so this one must stay.
     * Such an instance takes its group from whatever arguments are restored with it.
     */
    public MyConsultDetailMenuFragment() {
    }

    /**
     * Writes the group both to the field and to a new arguments Bundle under "type", so the value
     * survives re-creation. For example, new MyConsultDetailMenuFragment(2) stores {"type": 2},
     * and initView later shows the group 2 container.
     */
    public MyConsultDetailMenuFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // Arguments take priority over the field. If a Bundle exists but has no "type" key,
        // Bundle.getInt returns 0, which selects group 0 whatever the field held.
        type = getArguments() != null ? getArguments().getInt("type") : type;
        // Each case makes exactly one container visible. A type outside 0..3 matches no case, so
        // none of the four containers is made visible here.
        switch (type) {
            case 0:
                myconsultDetailConsultLine.setVisibility(View.VISIBLE);
                // The slide button is only wired up for group 0. In the other groups initDisturb
                // never runs, so no status query or listener is set up.
                initDisturb();
                // Only role 4 keeps the assistant and end-case entries. For example, getRoal()
                // returning 3 or 5 hides both.
                if (SPManager.getRoal() != 4) {
                    myConsultDetailAssis.setVisibility(View.GONE);
                    myConsultDetailEnd.setVisibility(View.GONE);
                }
                break;
            case 1:
                myconsultDetailConsultLine1.setVisibility(View.VISIBLE);
                break;
            case 2:
                myconsultDetailConsultLine2.setVisibility(View.VISIBLE);
                break;
            case 3:
                myconsultDetailConsultLine3.setVisibility(View.VISIBLE);
                // In group 3, role 3 hides the personal entry, so getCaseList cannot be reached
                // from this group for that role.
                if (SPManager.getRoal() == 3) {
                    myConsultDetailPersonal.setVisibility(View.GONE);
                }
                break;

        }

    }

    /**
     * Last known do-not-disturb state: true means on. The checked listener reads this field, not
     * the isChecked argument, to decide which status to request. It changes only after a query or
     * a set call succeeds.
     */
    private boolean myIsCheck = false;

    private void initDisturb() {
        // Colours are applied before the status query below, which sets the checked state later.
        disturbSlidebutton.setSmallCircleModel(R.color.grey2, R.color.pink0, R.color.white0, R.color.white0);

        // The query is asynchronous, so the listener registered further down may already be in
        // place when the result arrives. Until then the button shows its initial state and
        // myIsCheck is false.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP,
                SPManager.getImid(),
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        ILog.d("getConversationNotificationStatus----" + status);
                        // For do-not-disturb, the button is first set unchecked and, 100 ms later,
                        // checked. The stored flag and myIsCheck are set only inside the delayed
                        // runnable. Any other status takes the mirrored path and ends unchecked
                        // with false stored.
                        if (status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                            if (disturbSlidebutton != null) {
                                disturbSlidebutton.setChecked(false);
                            }
                            // A Handler built with no arguments posts to the Looper of the thread
                            // running this callback. The runnable fires about 100 ms after
                            // onSuccess.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (disturbSlidebutton != null) {
                                        disturbSlidebutton.setChecked(true);
                                        ILog.d("setConversationNotificationStatus----1111111" + disturbSlidebutton.isChecked);
                                    }
                                    // The preference key is the IM id with the uid appended. For
                                    // example, id "g1" and uid "u9" give key "g1u9".
                                    SPManager.saveDisturb(SPManager.getImid()+
                                            SPManager.getUid(), true);
                                    // This is set after the delay. A tap within those 100 ms still
                                    // reads the previous value, which is false on first load.
                                    myIsCheck = true;
                                }
                            }, 100);
                        } else {
                            // Both branches, and the server callbacks below, check the bound view
                            // for null before use, because they can run after the view is gone.
                            if (disturbSlidebutton != null) {
                                disturbSlidebutton.setChecked(true);
                            }
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (disturbSlidebutton != null) {
                                        disturbSlidebutton.setChecked(false);
                                        ILog.d("setConversationNotificationStatus----1111111" + disturbSlidebutton.isChecked);
                                    }
                                    SPManager.saveDisturb(SPManager.getImid()
                                            + SPManager.getUid(), false);
                                    myIsCheck = false;
                                }
                            }, 100);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // On failure nothing is updated: the button keeps its initial state,
                        // myIsCheck stays false, and no flag is saved.
                        ILog.d("getConversationNotificationStatus----" + e);

                    }
                });

        // The listener ignores isChecked and inverts myIsCheck. If the field is true it requests
        // NOTIFY; otherwise it requests DO_NOT_DISTURB. Example: myIsCheck true, tap, server
        // succeeds, the button is unchecked, false is saved, and myIsCheck becomes false.
        disturbSlidebutton.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {

            public void onCheckedChangeListener(boolean isChecked) {
                // Logs the button's public isChecked field, not the listener argument.
                ILog.d("setConversationNotificationStatus----" + disturbSlidebutton.isChecked);
                if (myIsCheck) {
                    // Turning notifications back on sets the button state, toast, stored flag and
                    // myIsCheck only in onSuccess, after the server confirms.
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                            SPManager.getImid(),
                            Conversation.ConversationNotificationStatus.NOTIFY,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus status) {
                                    // Null check because the response can arrive after the bound
                                    // view is released.
                                    if (disturbSlidebutton != null) {
                                        disturbSlidebutton.setChecked(false);
                                    }
                                    IToast.show("免打扰模式已关闭");
                                    SPManager.saveDisturb(SPManager.getImid()
                                            + SPManager.getUid(), false);
                                    myIsCheck = false;
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    // On failure only a log line is written. myIsCheck keeps its
                                    // value, so the next tap asks for the same status again.
                                    ILog.d("setConversationNotificationStatus----" + e);
                                }
                            });
                } else {
                    // Turning do-not-disturb on mirrors the branch above: the same fields are
                    // updated in onSuccess, with true in place of false.
                    RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                            SPManager.getImid(),
                            Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                            new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                @Override
                                public void onSuccess(Conversation.ConversationNotificationStatus status) {
                                    if (disturbSlidebutton != null) {
                                        disturbSlidebutton.setChecked(true);
                                    }
                                    IToast.show("免打扰模式已开启");
                                    SPManager.saveDisturb(SPManager.getImid() + SPManager.getUid(),
                                            true);
                                    // With myIsCheck true, the next tap takes the NOTIFY branch.
                                    myIsCheck = true;

                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    ILog.d("setConversationNotificationStatus----" + e);
                                }
                            });
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound with @BindView and @OnClick in this class.
        return R.layout.fragment_myconsult_detailmenu;
    }

    /**
     * Every id in this list needs a matching case in the switch below. An id listed here but
     * missing there would be bound yet do nothing when tapped.
     */
    @OnClick({R.id.my_consult_detail_record, R.id.my_consult_detail_time, R.id.my_consult_detail_plan, R.id.my_consult_detail_personal,
            R.id.my_consult_detail_room_record, R.id.my_consult_detail_room_jieduan, R.id.my_consult_detail_room_plan,
            R.id.my_consult_detail_consultation_summary, R.id.my_consult_detail_table,
            R.id.my_consult_detail_escort_summary, R.id.my_consult_detail_work, R.id.my_consult_detail_personality_profile,
            R.id.my_consult_detail_grow_report, R.id.my_consult_detail_personality_escort_plan,
            R.id.my_consult_detail_course_welfare, R.id.my_consult_detail_arrangement_original_data, R.id.my_consult_detail_audio,
            R.id.my_consult_detail_assis, R.id.my_consult_detail_jiaowu, R.id.my_consult_detail_end})
    public void onClick(View view) {
        // Most entries open a screen directly with an empty string argument. Three entries call
        // the server first, two open WebViewActivity, and the end entry runs caseEndSure.
        switch (view.getId()) {
            case R.id.my_consult_detail_record:
                MyConsultConsultingActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_time:
                MyConsultTimeActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_plan:
                MyConsultThreedaysActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_room_record:
                MyConsultConsultationRecordActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_room_jieduan:
                MyConsultJieduanGrowthActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_room_plan:
                // The screen to open is chosen only after the server responds, in getConslorList.
                getConslorList();
                break;
            case R.id.my_consult_detail_consultation_summary:
                MyConsultConsultingZongActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_escort_summary:
                MyConsultSummarizeActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_table:
                MyConsultSatisfactionActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_personal:
                getCaseList();
                break;
            case R.id.my_consult_detail_work:
                MyConsultWorkActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_personality_profile:
                MyConsultPersonalistActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_grow_report:
                getGrowList();
                break;
            case R.id.my_consult_detail_personality_escort_plan:
                MyConsultProgramActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_course_welfare:
                // WebViewActivity receives a page address, an empty string, a title and the tag
                // "welfare"; the "jiaowu" entry below passes "jiao" instead.
                WebViewActivity.launch(getContext(), "https://h5.app.example/activity/app/courseSearch?type=welfare&cpkId=198&", "",
                        "课程福利", "welfare");
                break;
            case R.id.my_consult_detail_arrangement_original_data:
                MyConsulToriginalMaterialsActivity.launch(getContext(), "");
                break;
            case R.id.my_consult_detail_audio:
                // This activity and the assistant one expose lunch rather than launch, so they are
                // called by that name.
                MyConsultPlayAudioActivity.lunch(getContext(), "");
                break;
            case R.id.my_consult_detail_assis:
                MyConsultAssistantSetActivity.lunch(getContext(), "");
                break;
            case R.id.my_consult_detail_jiaowu:
                WebViewActivity.launch(getContext(), "https://h5.app.example/bang/app/academic", "",
                        "联系教务", "jiao");
                break;
            case R.id.my_consult_detail_end:
                caseEndSure();
                break;
        }
    }

    /**
     * Fetches the plan list for the current room id. A non-empty list with payNum of 1 or less
     * opens the first item by id; payNum above 1 opens the list screen tagged "1". A null or empty
     * result opens the plan screen with no id. Example: two items with payNum 3 open the list
     * screen; one item with payNum 0 opens that item.
     */
    public void getConslorList() {
        MainSubscribe.getConslorList(SPManager.getRoomid(),
                new OnSuccessAndFaultListener<ConslorListBean>() {

                    @Override
                    public void onSuccess(ConslorListBean result) {
                        // Each level is checked for null before the size test, so a partial
                        // response falls through to the plan screen with no id instead of
                        // throwing.
                        if (null != result && null != result.getData() && null != result.getData().getList() && result.getData().getList().size() > 0) {
                            // payNum, not the list size, decides between the single and list
                            // screens. A list of five items with payNum 1 still opens only the
                            // first item.
                            if (result.getData().getPayNum() <= 1) {
                                MyConsultConsultingplanActivity.launch(getContext(), "", result.getData().getList().get(0).getId());
                            } else {
                                MyConsultConsultingplanListActivity.launch(getContext(), "", "1");
                            }
                        } else {
                            // The overload without an id is used when there is nothing to show.
                            MyConsultConsultingplanActivity.launch(getContext(), "");
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        // Failures only show the server's message; no screen is opened.
                        IToast.show(errorMsg);
                    }
                });
    }

    /**
     * Same decision as getConslorList, applied to the growth report list. Above 1 opens the shared
     * list screen with tag "2"; otherwise it opens the first report or an empty growth screen.
     */
    public void getGrowList() {
        MainSubscribe.getGrowList(SPManager.getRoomid(),
                new OnSuccessAndFaultListener<GrowListBean>() {

                    @Override
                    public void onSuccess(GrowListBean result) {
                        // A null or empty growth report list leads to the growth screen with no
                        // id.
                        if (null != result && null != result.getData() && null != result.getData().getGrowthReportList() && result.getData().getGrowthReportList().size() > 0) {
                            if (result.getData().getPayNum() <= 1) {
                                MyConsultGrowthActivity.launch(getContext(), "", result.getData().getGrowthReportList().get(0).getId());
                            } else {
                                // The plan list activity is reused for growth reports; the "2" tag
                                // selects the list kind.
                                MyConsultConsultingplanListActivity.launch(getContext(), "", "2");
                            }
                        } else {
                            MyConsultGrowthActivity.launch(getContext(), "");
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        IToast.show(errorMsg);
                    }
                });
    }

    /**
     * Same pattern for cases: payNum above 1 opens the shared list screen with tag "3". Otherwise
     * it opens the first case by id, or the personal case screen with no id when the list is null
     * or empty.
     */
    public void getCaseList() {
        MainSubscribe.getCaseList(SPManager.getRoomid(),
                new OnSuccessAndFaultListener<CaseListBean>() {

                    @Override
                    public void onSuccess(CaseListBean result) {
                        if (null != result && null != result.getData() && null != result.getData().getList() && result.getData().getList().size() > 0) {
                            if (result.getData().getPayNum() <= 1) {
                                MyConsultPersonalCaseActivity.launch(getContext(), "", result.getData().getList().get(0).getId());
                            } else {
                                // Tag "3" is the case kind of the shared list screen.
                                MyConsultConsultingplanListActivity.launch(getContext(), "", "3");
                            }
                        } else {
                            MyConsultPersonalCaseActivity.launch(getContext(), "");
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                        IToast.show(errorMsg);
                    }
                });
    }
    /**
     * 结束个案
     */
    private void caseEndSure() {

        // Unlike the list fetches, this call also passes the context, along with the current room
        // id.
        MainSubscribe.caseEndSure(getContext(), SPManager.getRoomid(),
                new OnSuccessAndFaultListener<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse result) {
                        // Success only shows a toast. No entry is hidden and no screen is closed
                        // afterwards.
                        IToast.show("个案已确认结束");
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {
                    }
                });
    }
}
