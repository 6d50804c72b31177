/*
 * Opens one consult room's group chat and adjusts its top bar to the user's role. launch packs the
 * room id, Rong group id and an optional jump time into the intent; onCreate saves the ids to
 * SPManager and fires three presenter requests whose replies return through the view callbacks in
 * any order. The chat fragment is created once, either at once from a cached group-member list for
 * this room or when that list arrives. A fragment lifecycle callback then wires the message list
 * observer and the input bar, while MyConsultDetails and applyDetails meet whichever arrives
 * second. Plugin, coupon, long-press and voice-call handlers read the saved room values back from
 * SPManager.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.EventConst;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.CounselorActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.bean.SignupBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultVoiceTokenBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultNoticeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.VisiteronLineState;
import com.dalrivio.bbbang.ui.main.conslor.fragment.MyConsultImFragment;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultChatPresenter;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow.CallAudioManger;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultChatView;
import com.dalrivio.bbbang.ui.members.PlatformCourseActivity;
import com.dalrivio.bbbang.ui.rong.MyConsultIMMessageItemProvider;
import com.dalrivio.bbbang.ui.rong.MyConsultTXMessageItemProvider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.ConslorEndDialog;
import com.dalrivio.bbbang.utils.dialog.ConsultCoupDialog;
import com.dalrivio.bbbang.utils.dialog.ConsultNoAudioCallDialog;
import com.dalrivio.bbbang.utils.dialog.ConsultRecallDialog;
import com.dalrivio.bbbang.utils.dialog.ConsultSelelctCallDialog;
import com.dalrivio.bbbang.utils.dialog.ConsultSuginDialog;
import com.dalrivio.bbbang.utils.dialog.FirstTimeDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 咨询室聊天: hosts the group conversation of one consult room (MyConsultImFragment) and its top
 * bar. On entry it stores the room in SPManager and loads the room's details, member list and
 * group member info; the values only this room knows (members, welfare flag, course state, the
 * visitor's user id, the first-session notice) are saved for the chat cards and profile pages.
 * Roles: 1 visitor, 2 counselor, 3 assistant, 4 healer, 5 and 6 observers.
 */
public class MyConsultIMActivity extends BaseActivity<MyConsultChatView, MyConsultChatPresenter>
        implements MyConsultChatView, MyConsultImFragment.OnPluginClickListen {
    /**
     * Opened by oncoursePluginClick only while the saved course state for this room is false.
     */
    private static final String WELFARE_COURSE_URL = "https://h5web.app-host.example/activity/app/courseSearch?type=welfare&cpkId=198&";

    @BindView(R.id.consult_im_back)
    ImageView consultImBack;
    @BindView(R.id.consult_im_title)
    TextView consultImTitle;
    @BindView(R.id.consult_im_callphone)
    ImageView consultImCallPhone;
    @BindView(R.id.consult_suginup)
    TextView consultSuginup;
    @BindView(R.id.consult_buy)
    TextView consultBuy;
    @BindView(R.id.public_consult_line)
    LinearLayout publicConsultLine;
    @BindView(R.id.consult_im_detail)
    ImageView consultImDetail;

    /**
     * Taken from the intent with 0 as default; every presenter request and room-keyed preference
     * uses it.
     */
    private int roomId;
    /**
     * Target id of the Rong group conversation; it goes into the fragment URI, the welfare flag
     * key, message deletion and the call manager.
     */
    private String imId;
    // Jump target of the history list (a message time in ms), 0 for none.
    private long msgTime;
    /**
     * Null until showChat builds it; showChat treats a non-null value as "already shown" and
     * returns.
     */
    private MyConsultImFragment imFragment;
    /**
     * Null until a details reply with data arrives, so the click handlers that need the counselor
     * id check it first.
     */
    private MyConsultDetailsBean.DataBean details;
    /**
     * Starts empty rather than null, so member lookups and the call picker work, with no entries,
     * before the member reply arrives.
     */
    private List<MyConsultMemberlBean.DataBean> memberList = new ArrayList<>();
    /**
     * Makes the history observer call loadHisToryMsg only on the first change of the list.
     */
    private boolean historyLoaded;

    public static void launch(Context context, String source, int roomId, String imId) {
        // A msgTime of 0 turns the jump off in historyObserver.
        launch(context, source, 0, roomId, imId);
    }

    /**
     * The last argument (always "" at the callers) changes nothing.
     */
    public static void launch(Context context, String source, int roomId, String imId, String type) {
        launch(context, source, 0, roomId, imId);
    }

    /**
     * Opens the room with its history scrolled to the first message sent at or after msgTime.
     */
    public static void launch(Context context, String source, long msgTime, int roomId, String imId) {
        Intent intent = new Intent(context, MyConsultIMActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("msgTime", msgTime);
        intent.putExtra("roomId", roomId);
        intent.putExtra("imId", imId);
        // Push receivers and adapters may pass a context that is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees false while it sets itself up.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_im);
        ButterKnife.bind(this);
        roomId = getIntent().getIntExtra("roomId", 0);
        imId = getIntent().getStringExtra("imId");
        // Missing extras give roomId 0 and msgTime 0; 0 means no jump to a message.
        msgTime = getIntent().getLongExtra("msgTime", 0);
        // The chat fragment, its cards and the profile pages all read the current room from here.
        SPManager.saveRoomid(roomId);
        SPManager.saveImid(imId);
        // Both stay hidden until MyConsultDetails knows the role and whether the room is public.
        consultImCallPhone.setVisibility(View.GONE);
        publicConsultLine.setVisibility(View.GONE);
        useConsultLayouts();
        // The callback runs for each fragment of this manager (not nested ones, since the last
        // argument is false), but acts only on imFragment, whose list adapter and input bar exist
        // only once its view is made.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f == imFragment) {
                    // Covers the case where the details reply came before the fragment view;
                    // MyConsultDetails covers the reverse order.
                    applyDetails();
                    // Registered each time the fragment's view is created, so a recreated view
                    // adds the observer again.
                    imFragment.getMessageAdapter().registerDataSetObserver(historyObserver);
                    // Sends from the input bar go through the room's paid-window check.
                    ((RongExtension) v.findViewById(R.id.rc_extension)).setExtensionClickListener(new IExtensionClickListener() {
                        @Override
                        public void onSendToggleClick(View view, String text) {
                            // The int picks the send kind: 1 carries the view and text, 2 the
                            // picked media and original-size flag, 3 the view and touch event.
                            imFragment.getConsultDetails(roomId, getContext(), 1, view, text, null, null, false);
                        }

                        @Override
                        public void onImageResult(LinkedHashMap<String, Integer> selectedMedias, boolean origin) {
                            imFragment.getConsultDetails(roomId, getContext(), 2, null, null, null, selectedMedias, origin);
                        }

                        @Override
                        public void onVoiceInputToggleTouch(View view, MotionEvent event) {
                            imFragment.getConsultDetails(roomId, getContext(), 3, view, null, event, null, false);
                        }
                    });
                }
            }
        }, false);
        // The presenter must exist before the requests; their replies come back through the
        // MyConsultChatView methods below.
        mPresenter = new MyConsultChatPresenter(this);
        mPresenter.getConsultDetails(roomId, this);
        mPresenter.getRoomMember(roomId, this);
        mPresenter.getGroupMemberInfo(roomId, this);
        // The list adapter reads the group members once, so the chat opens at once only when they
        // are already cached for this room; otherwise it opens when they arrive.
        MyConsultImGroupMenberInfoBean cached = new Gson().fromJson(SPManager.getGroupMemberInfo(), MyConsultImGroupMenberInfoBean.class);
        // getGroupMemberInfo stamps the room id before saving, so a cache from room 12 does not
        // open room 15 early.
        if (cached != null && cached.getRoomId() == roomId) {
            showChat();
        }
    }

    /**
     * The live room switches the shared text and image providers to its own layout; this room
     * uses the chat layout.
     */
    private void useConsultLayouts() {
        // Only a provider of the consult class is switched; any other registered provider is left
        // as it is.
        IContainerItemProvider.MessageProvider textProvider = RongContext.getInstance().getMessageTemplate(TextMessage.class);
        if (textProvider instanceof MyConsultTXMessageItemProvider) {
            ((MyConsultTXMessageItemProvider) textProvider).setType(0);
        }
        IContainerItemProvider.MessageProvider imageProvider = RongContext.getInstance().getMessageTemplate(ImageMessage.class);
        if (imageProvider instanceof MyConsultIMMessageItemProvider) {
            ((MyConsultIMMessageItemProvider) imageProvider).setType(0);
        }
    }

    private void showChat() {
        // Called both from onCreate and from getGroupMemberInfo, so the second call returns here;
        // a finishing activity gets no fragment.
        if (imFragment != null || isFinishing()) {
            return;
        }
        imFragment = new MyConsultImFragment();
        imFragment.setUri(Uri.parse("rong://" + getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName()).appendQueryParameter("targetId", imId).build());
        imFragment.setOnPluginClickListen(this);
        // Allows the commit after state is saved, since a late network reply can call showChat
        // then; such a commit is not kept in saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.consult_im_fragment, imFragment).commitAllowingStateLoss();
    }

    /**
     * The first change of the list is the local history: the server history is fetched when it is
     * empty. Every change then retries the jump to msgTime until a message at or after it is shown.
     */
    private final DataSetObserver historyObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (!historyLoaded) {
                historyLoaded = true;
                imFragment.loadHisToryMsg();
            }
            // The view check keeps the jump from running while the fragment has no view.
            if (msgTime > 0 && imFragment.getView() != null) {
                for (int i = 0; i < imFragment.getMessageAdapter().getCount(); i++) {
                    // With msgTime 1000 and messages sent at 900, 1000, 1100, index 1 is selected
                    // and msgTime reset, so later changes leave the list alone; if none qualifies,
                    // the next change tries again.
                    if (imFragment.getMessageAdapter().getItem(i).getMessage().getSentTime() >= msgTime) {
                        ((ListView) imFragment.getView().findViewById(R.id.rc_list)).setSelection(i);
                        msgTime = 0;
                        break;
                    }
                }
            }
        }
    };

    /**
     * Hides the input for observers and ended rooms once both the details and the chat view exist.
     */
    private void applyDetails() {
        if (details != null && imFragment != null && imFragment.getView() != null) {
            // Role and room status come from the details; the fragment decides from them whether
            // input stays shown.
            imFragment.setInputeState(details.getRole(), details.getRoomStatus());
        }
    }

    @Override
    public void MyConsultDetails(MyConsultDetailsBean bean) {
        // A failed or empty reply leaves details null and the call, detail and public-room views
        // as set in onCreate.
        if (bean == null || bean.getData() == null) {
            return;
        }
        details = bean.getData();
        int role = details.getRole();
        consultImTitle.setText(details.getRoomName());
        // These saved values serve the chat fragment, its cards and the paid-window checks in this
        // class.
        SPManager.saveRoomname(details.getRoomName());
        SPManager.saveRoal(role);
        SPManager.saveRoomState(details.getRoomStatus());
        SPManager.saveTime(details.getServerStartTime());
        SPManager.saveTimes(details.getHavingServerTimes());
        // An empty time skips the save, so the value saved before is kept.
        if (!TextUtils.isEmpty(details.getEffectiveStartTime())) {
            SPManager.saveEffectiveStartTime(TimeUtils.dateToStamp(details.getEffectiveStartTime()));
        }
        if (!TextUtils.isEmpty(details.getEffectiveEndTime())) {
            SPManager.saveEffectiveEndTime(TimeUtils.dateToStamp(details.getEffectiveEndTime()));
        }
        // A public (welfare) room masks the visitor's name for observers.
        SPManager.saveConsultWelfare(SPManager.getUid() + "", imId, details.isPublicRoom());
        // true: the room's welfare course is over, so its course cards no longer open.
        SPManager.saveCourseState(roomId + "", details.isEffectiveCourse());
        // Observers of a public room may sign up for a consultation or buy one.
        publicConsultLine.setVisibility(details.isPublicRoom() && (role == 5 || role == 6) ? View.VISIBLE : View.GONE);
        // Only role 2 sees the call button; roles 5 and 6 lose the detail icon.
        consultImCallPhone.setVisibility(role == 2 ? View.VISIBLE : View.GONE);
        consultImDetail.setVisibility(role == 5 || role == 6 ? View.GONE : View.VISIBLE);
        applyDetails();
        // A time of 0 means no first session is set, so no dialog.
        if (role == 1 && details.getFirstConsultationTime() > 0) {
            showFirstTime("您的首次咨询时间：" + TimeUtils.stampToDate4(details.getFirstConsultationTime()) + "，请安排好时间准时参加。");
        }
        // Only a counselor who has not yet confirmed triggers this request.
        if (role == 2 && !details.isCounselorDetermine()) {
            mPresenter.getFitstTimeData(this);
        }
    }

    /**
     * Shown once per room; the text stays saved for the first-session card.
     */
    private void showFirstTime(String text) {
        // Checked before saving: saving first would make every call count as already shown.
        boolean shown = !TextUtils.isEmpty(SPManager.getFirstTImeDialog(roomId));
        SPManager.saveFirstTImeDialog(roomId, text);
        if (!shown) {
            FirstTimeDialog dialog = new FirstTimeDialog(this);
            dialog.show();
            dialog.setContent(text);
            dialog.getSureTv().setOnClickListener(v -> dialog.cancel());
        }
    }

    @Override
    public void MyConsulMember(MyConsultMemberlBean bean) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        // The whole reply is saved as JSON for other pages, and memberList is replaced, not
        // merged.
        memberList = bean.getData();
        SPManager.saveMemberInfo(new Gson().toJson(bean));
        for (MyConsultMemberlBean.DataBean member : memberList) {
            // With more than one role-1 member, the last one's id stays saved.
            if (member.getRole() == 1) {
                // The visitor's id, used by the info-form cards and the visitor's material pages.
                SPManager.saveUserId(member.getUserId());
            }
        }
    }

    @Override
    public void getGroupMemberInfo(MyConsultImGroupMenberInfoBean bean, int id) {
        if (bean != null) {
            // Stamping the id lets the next onCreate tell whether the cache fits its room.
            bean.setRoomId(id);
            SPManager.saveGroupMemberInfo(new Gson().toJson(bean));
        }
        // Runs even for a null reply, so a failed request still opens the chat, with the old cache
        // untouched.
        showChat();
    }

    @Override
    public void MyConsulVoiceToken(ConsultVoiceTokenBean consultVoiceTokenBean) {
    }

    @Override
    public void MyConsultAdvisory(MyConsultNoticeBean noticeBean) {
    }

    @Override
    public void sendConsultCumMsg() {
    }

    @Override
    public void VisiteronLineState(VisiteronLineState lineState) {
        // Any missing part of the reply counts as offline; then the presenter notifies the visitor
        // and notifVisiter reports it.
        if (lineState != null && lineState.getData() != null && lineState.getData().isOnlineStatus()) {
            IToast.show("访客已在线");
        } else {
            mPresenter.notifVisiter(this);
        }
    }

    @Override
    public void notifVisiter() {
        IToast.show("已通知访客上线");
    }

    @Override
    public void HomeConsultSingUp(SignupBean bean) {
        ConsultSuginDialog dialog = new ConsultSuginDialog(this);
        dialog.show();
        // Without a message the dialog keeps its own text.
        if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
            dialog.getTextContent().setText(bean.getMsg());
        }
        dialog.getKnowTv().setOnClickListener(v -> dialog.cancel());
        // Sign-up results arrive as notifications, so the second button opens their settings.
        dialog.getGetTv().setOnClickListener(v -> {
            dialog.cancel();
            // Opens the system notification settings of this app, found by package name.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        });
    }

    /**
     * 领取优惠券 (card 26): lists the user's consult coupons; a coupon opens where it can be used.
     */
    public void getConsultCoupe() {
        // The reply arrives in getCOnsultCoupe.
        mPresenter.getCOnsultCoupe(this);
    }

    @Override
    public void getCOnsultCoupe(CouponListBean bean) {
        // A null reply, missing data or an empty list all end in the no-coupon toast.
        if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            ConsultCoupDialog dialog = new ConsultCoupDialog(this);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDateList(bean.getData().getList());
            // Only typeGo and courseId are used; the other three arguments are ignored.
            dialog.setOnItemClickListen((type, typeGo, couponId, userCouponId, courseId) -> {
                dialog.cancel();
                useCoupon(typeGo, courseId);
            });
        } else {
            IToast.show("暂无优惠券哦~");
        }
    }

    /**
     * 0 home, 1 home (member tab), 2 course package, 3 counselor booking, 4 service chat.
     */
    private void useCoupon(int typeGo, int courseId) {
        // A typeGo outside 0 to 4 closes the dialog and opens nothing.
        switch (typeGo) {
            case 0:
                MainActivity.launch("", getContext(), getSource());
                // Posted after launching MainActivity, with the tab number the home screen acts
                // on.
                EventBus.getDefault().post(new GoMainEvent(0));
                break;
            case 1:
                MainActivity.launch("", getContext(), getSource());
                EventBus.getDefault().post(new GoMainEvent(6));
                break;
            case 2:
                CoursePackageActivity.launch(getContext(), courseId, getPage());
                break;
            case 3:
                CounselorActivity.launch(getContext(), getPage(), "userCoupon");
                break;
            case 4:
                SobotUtils.launchSobot(getContext(), SobotUtils.SobotLocation.PSYCHOLOGICAL_PRACTICAL);
                break;
        }
    }

    public void showRoomEndDialog() {
        new ConslorEndDialog(this).show();
    }

    /**
     * Long-press menu of a message: copy (text), quote (text, image, quote), forward, delete, and
     * recall for one's own messages.
     */
    public void consultRecalMessage(View view, Message message) {
        // The forward and quote actions need the fragment, so no menu is shown without it.
        if (isFinishing() || imFragment == null) {
            return;
        }
        ConsultRecallDialog dialog = new ConsultRecallDialog(this, message);
        dialog.show();
        String type = message.getObjectName();
        // Rong object names decide the entries: "RC:TxtMsg" is text, "RC:ImgMsg" image,
        // "RC:ReferenceMsg" a quote.
        boolean text = "RC:TxtMsg".equals(type);
        boolean quotable = text || "RC:ImgMsg".equals(type) || "RC:ReferenceMsg".equals(type);
        boolean own = message.getMessageDirection() == Message.MessageDirection.SEND;
        dialog.getConsultMessageCopy().setVisibility(text ? View.VISIBLE : View.GONE);
        dialog.getView().setVisibility(text ? View.VISIBLE : View.GONE);
        dialog.getConsultMessageRefren().setVisibility(quotable ? View.VISIBLE : View.GONE);
        dialog.getRefrenView().setVisibility(quotable ? View.VISIBLE : View.GONE);
        dialog.getConsultMessageRecall().setVisibility(own ? View.VISIBLE : View.GONE);
        dialog.getViewreclall().setVisibility(own ? View.VISIBLE : View.GONE);
        // Turn and save entries stay hidden for every message type.
        dialog.getConsultMessageTurn().setVisibility(View.GONE);
        dialog.getTurnView().setVisibility(View.GONE);
        dialog.getConsultMessageSave().setVisibility(View.GONE);
        dialog.getConsultMessageCopy().setOnClickListener(v -> {
            dialog.cancel();
            // The cast holds because the copy entry is visible only for text messages.
            Lazy.copyText(getContext(), ((TextMessage) message.getContent()).getContent());
            IToast.show("复制到粘贴板");
        });
        dialog.getConsultMessageRefren().setOnClickListener(v -> {
            dialog.cancel();
            imFragment.setText(UIMessage.obtain(message));
        });
        dialog.getConsultMessageForward().setOnClickListener(v -> {
            dialog.cancel();
            // The adapter item with the same message id enters the fragment's multi-select state;
            // if it is not in the list, nothing happens.
            for (int i = 0; i < imFragment.getMessageAdapter().getCount(); i++) {
                UIMessage item = imFragment.getMessageAdapter().getItem(i);
                if (item.getMessage().getMessageId() == message.getMessageId()) {
                    imFragment.setsetMoreActionState(item);
                    break;
                }
            }
        });
        dialog.getConsultMessageDelete().setOnClickListener(v -> {
            dialog.cancel();
            // Deletes only this message from the group on the server; success shows nothing,
            // failure a toast.
            RongIM.getInstance().deleteRemoteMessages(Conversation.ConversationType.GROUP, imId, new Message[]{message},
                    new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                            IToast.show("删除失败,请重试");

                        }
                    });
        });
    }

    @OnClick({R.id.consult_im_back, R.id.consult_im_title, R.id.consult_im_callphone, R.id.consult_suginup, R.id.consult_buy, R.id.consult_im_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.consult_im_back:
                finish();
                break;
            case R.id.consult_im_title:
            case R.id.consult_im_detail:
                // Passes 1 when the details say the course is effective, else 0, also before the
                // details load.
                MyConsultDetailActivity.launch(getContext(), getPage(), roomId, details != null && details.isEffectiveCourse() ? 1 : 0);
                break;
            case R.id.consult_im_callphone:
                // The visitor's online state is checked first; VisiteronLineState continues the
                // flow.
                mPresenter.getVisiterOnLineState(this);
                break;
            case R.id.consult_suginup:
                mPresenter.HomeConsultSingUp(this);
                break;
            case R.id.consult_buy:
                // Before details load, the buy button does nothing.
                if (details != null) {
                    ConslorDetailActivity.launch(getContext(), getPage(), details.getCounselorId());
                }
                break;
        }
    }

    @Override
    public void oncoursePluginClick() {
        // true shows the expired toast instead of opening the welfare course page.
        if (SPManager.getCourseState(roomId + "")) {
            IToast.show("福利课程已到期了哦~");
        } else {
            WebViewActivity.launch(getContext(), WELFARE_COURSE_URL, getPage(), "课程福利", "");
        }
    }

    @Override
    public void onPlatformCoursePluginClick() {
        PlatformCourseActivity.launch(getContext(), getPage());
    }

    @Override
    public void onConslorRePayClick() {
        // A saved room state of 3 shows the room-end dialog instead of the counselor page.
        if (SPManager.getRoomState() == 3) {
            showRoomEndDialog();
        } else if (details != null) {
            ConslorDetailActivity.launch(getContext(), "conslor_pay", details.getCounselorId(), "isUserCoupon");
        }
    }

    @Override
    public void onLocalFileClick() {
        LocalFileActivity.launch(getContext(), getPage());
    }

    /**
     * Voice calls are possible only inside the paid consult time; the caller picks one member.
     */
    @Override
    public void onAudioCallClick() {
        long now = TimeUtils.getcurrenttimestamp();
        // Both bounds count as inside: with start 1000 and end 2000, now 2000 may call and now
        // 2500 gets the no-call dialog.
        if (now < SPManager.getEffectiveStartTime() || now > SPManager.getEffectiveeEndTime()) {
            new ConsultNoAudioCallDialog(this).show();
            return;
        }
        // trtcCalling comes from the base class; without it no call can start.
        if (trtcCalling == null) {
            IToast.show("语音通话暂不可用");
            return;
        }
        List<MyConsultMemberlBean.DataBean> others = new ArrayList<>();
        for (MyConsultMemberlBean.DataBean member : memberList) {
            // The caller's own entry is left out of the pick list.
            if (member.getUserId() != SPManager.getUid()) {
                others.add(member);
            }
        }
        ConsultSelelctCallDialog dialog = new ConsultSelelctCallDialog(this);
        dialog.show();
        dialog.setDate(others);
        dialog.getDialogok().setOnClickListener(v -> {
            String userId = dialog.getSelectUser();
            // With no member picked, the toast shows and the dialog stays open.
            if (TextUtils.isEmpty(userId)) {
                IToast.show("请选择通话对象");
                return;
            }
            dialog.cancel();
            startAudioCall(userId);
        });
    }

    /**
     * This side hosts the call: the call manager records the room and the host for the group
     * notices and the call-length report that BaseActivity sends.
     */
    private void startAudioCall(String userId) {
        // Members missing from memberList come back null, and their name and avatar fall back to
        // "".
        MyConsultMemberlBean.DataBean callee = member(userId);
        MyConsultMemberlBean.DataBean self = member(SPManager.getUid() + "");
        CallAudioManger manager = CallAudioManger.getInstance();
        manager.setHomeowners(true);
        // The manager parses the avatar as a Uri, so a member without one passes "".
        manager.setHomeownersUserinfo(SPManager.getUid() + "", self == null ? "" : self.getUserName(), self == null || self.getAvatar() == null ? "" : self.getAvatar());
        manager.setImId(imId);
        manager.setRoomId(roomId);
        manager.setUserId(userId);
        manager.setAudioCallUserinfo(callee == null ? "" : callee.getUserName(), callee == null ? "" : callee.getAvatar(), userId);
        // Marked as connecting before the call starts, so the manager's state is ready when call
        // events arrive.
        manager.setAudioCallConnectting(true);
        trtcCalling.call(userId, roomId);
        // Name and avatar are read back from the manager so the dialog shows what it stored.
        showAudioCallDialog("calling", manager.getAudioCallUserinfo().name, manager.getAudioCallUserinfo().avatar);
    }

    private MyConsultMemberlBean.DataBean member(String userId) {
        for (MyConsultMemberlBean.DataBean member : memberList) {
            // Ids are compared as strings; the first match wins, and no match or an empty list
            // gives null.
            if (userId.equals(member.getUserId() + "")) {
                return member;
            }
        }
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With onPause, tells the call manager whether this chat screen is in front.
        CallAudioManger.getInstance().setInChatAc(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CallAudioManger.getInstance().setInChatAc(false);
    }

    @Override
    public String getPage() {
        // Used as the source page in every launch this screen makes.
        return EventConst.SJ_DTL_CONSULT_ROOM;
    }
}
