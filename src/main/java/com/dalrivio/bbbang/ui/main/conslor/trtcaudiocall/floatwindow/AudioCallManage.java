/*
 * Singleton that connects audio-call events to an on-screen call dialog and to the shared call
 * state held in CallAudioManger. The constructor registers an ICallBackView on TestCallBack, gets
 * the TRTCCallingImpl instance, adds TestCallBack as its delegate and logs in, so every call event
 * reaches the handlers defined here. For an incoming invitation, control runs through
 * getConsultDetails, then getRoomMember, then showAudioCallDialog, which caches the room id, the
 * IM id, the stream id and the member list that accept and getBaseUserInfo read later. Each event
 * handler updates the dialog, stops the ringtone through SoundPoolUtil and starts or stops the
 * one-second timeRunnable. A boolean flag per event suppresses repeats of that event, and
 * cleanCallState clears every flag about one second later.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.ICallBackView;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.SoundPoolUtil;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.TRTCCalling;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.TestCallBack;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.TRTCCallingImpl;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.GenerateTestUserSig;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.ConsultAudioCallDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;

import java.util.List;
import java.util.Map;

public class AudioCallManage {

    /**
     * Request code passed with the RECORD_AUDIO request, so the top activity receives the result
     * under code 2.
     */
    private static final int PERMISSIONS_REQUEST_CODE1 = 2;
    /**
     * Created lazily in getInstance; because the constructor logs in, the first getInstance call
     * also starts the call login.
     */
    private static AudioCallManage audioCallManage;
    private TRTCCalling trtcCalling;
    /**
     * Members of the current consult, filled by getRoomMember on success and searched by
     * getBaseUserInfo; stays null until the first successful fetch.
     */
    private List<MyConsultMemberlBean.DataBean> consultGroupMemberList;
    /**
     * Sponsor of the latest invitation, kept so onUserEnter can look up the inviter's id, name and
     * avatar in the member list.
     */
    private String homeownersUser;
    /**
     * 当前语音聊天的房间id
     */
    private int currAudioCallRoomId;
    /**
     * 当前语音聊天的imid
     */
    private String currAudioCallImId;
    /**
     * Room id as text, set from consult details; accept builds its room name by prefixing it with
     * COUNSELOR_ROOM_ID_.
     */
    private String currAudioCallStreamId;

    /**
     * Becomes true only in the login success callback; a failed login leaves it false and is only
     * logged.
     */
    private boolean isAudioCallLogin = false;
    /**
     * Bound to the main looper, so timeRunnable always runs on the UI thread where it updates the
     * dialog's TextView, and removeCallbacks targets the same queue that post used.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check stops two threads from each building one.
     */
    public static AudioCallManage getInstance() {
        if (audioCallManage == null) {
            synchronized (AudioCallManage.class) {
                if (audioCallManage == null) {
                    audioCallManage = new AudioCallManage();
                }
            }

        }
        return audioCallManage;
    }

    public TRTCCalling getTrtcCalling() {
        return trtcCalling;
    }

    public ConsultAudioCallDialog getAudioCallDialog() {
        return audioCallDialog;
    }

    public boolean isAudioCallLogin() {
        return isAudioCallLogin;
    }

    public void setAudioCallLogin(boolean audioCallLogin) {
        isAudioCallLogin = audioCallLogin;
    }

    /**
     * Because trtcCalling is null in any newly built object, the guarded block runs on every
     * construction, registering the delegate and logging in again each time.
     */
    public AudioCallManage() {
        if (trtcCalling == null) {
            TestCallBack.getInstance().setDelegate(new ICallBackView() {

                @Override
                public void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType) {
                    // Pattern shared by every handler: the flag is set on the first call and
                    // ignores repeats; each call, repeated or not, schedules cleanCallState after
                    // 1000 ms. Example: a first call at t=0 ms sets the flag, a repeat at t=500 ms
                    // is ignored, and the cleanup posted at t=0 clears the flag at t=1000 ms, so
                    // another call at t=1100 ms is handled again.
                    if (!onInvited) {
                        onInvited = true;
                        homeownersUser = sponsor;
                        // trtcCalling.getRoomId() is reused as the consult id for the details and
                        // member requests.
                        ILog.d("BaseActivity---收到一个语音通话请求--邀请者为--" + sponsor + "trtcCalling.getRoomId()" + trtcCalling.getRoomId());
                        CallAudioManger.getInstance().setUserId(sponsor);
                        // Starts the asynchronous chain that ends in the receive dialog; the
                        // dialog appears only after the member request returns.
                        getConsultDetails(trtcCalling.getRoomId(), BBBApplication.getConText(), sponsor);
                        //开启录制权限
                        getPermission1();
                        // The no-argument Handler uses the calling thread's Looper, so these
                        // callbacks must arrive on a thread that has one; the ring starts 150 ms
                        // after the invitation.
                        new Handler().postDelayed(() ->
                                SoundPoolUtil.getInstance().startVideoAndVibrator(), 150);

                        new Handler().postDelayed(() ->
                                onInvited = false, 1500);
                    }

                    // Cleanup is scheduled even for an ignored repeat, which clears the flags of
                    // all events, not only this one.
                    new Handler().postDelayed(() ->
                            cleanCallState(), 1000);

                }

                @Override
                public void onUserEnter(String userId) {
                    // Runs once the other party joins: it enables the mute and speaker controls,
                    // shows the minimize icon and starts timing.
                    if (!onUserEnter) {
                        onUserEnter = true;
                        if (audioCallDialog != null) {
                            audioCallDialog.getGiveMute().setEnabled(true);
                            audioCallDialog.getGiveLoad().setEnabled(true);
                            audioCallDialog.getSmallImg().setVisibility(View.VISIBLE);
                            audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_false);
                            audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_true);
                        }


                        // Speaker mode is marked on, matching the load_true icon set above.
                        CallAudioManger.getInstance().isAudioCallLoad = true;
                        // The side that placed the call posts a start notice to the group; the
                        // answering side records the inviter's details, each of which
                        // getBaseUserInfo returns as an empty string when the member is not found.
                        if (CallAudioManger.getInstance().isHomeowners()) {
                            sendGroupMessage("发起语音通话");
                        } else {
                            CallAudioManger.getInstance().setHomeownersUserinfo(getBaseUserInfo(homeownersUser,
                                    "userId"),
                                    getBaseUserInfo(homeownersUser,
                                            "userName"),
                                    getBaseUserInfo(homeownersUser,
                                            "userAvatar"));
                        }

                        // Consult values are copied only once loaded; a room id of 0 means the
                        // details never arrived, so the previous value is kept.
                        if (!TextUtils.isEmpty(currAudioCallImId)) {
                            CallAudioManger.getInstance().setImId(currAudioCallImId);
                        }
                        if (currAudioCallRoomId != 0)
                            CallAudioManger.getInstance().setRoomId(currAudioCallRoomId);

                        // Stores the connect time, not a length: timeRunnable and onCallEnd
                        // subtract it from the current time, and 0 elsewhere means the call never
                        // connected.
                        CallAudioManger.getInstance().setDuration(TimeUtils.getcurrenttimestamp());
                        ILog.d("BaseActivity---有用户加入语音通话--" + userId);
                        // Stops the ringtone now that the call is live.
                        SoundPoolUtil.getInstance().release();
                        CallAudioManger.getInstance().setAudioCallConnectting(true);
                        // Starts the per-second elapsed-time display in the dialog.
                        timeHandler.post(timeRunnable);

                        new Handler().postDelayed(() ->
                                onUserEnter = false, 1500);
                    }

                    new Handler().postDelayed(() ->
                            cleanCallState(), 1000);

                }

                @Override
                public void onUserLeave(String userId) {
                    // Ends the local session display when the other party leaves: it closes the
                    // dialog, stops the timer and removes the float window.
                    if (!onUserLeave) {
                        onUserLeave = true;
                        if (audioCallDialog != null && audioCallDialog.isShowing()) {
                            audioCallDialog.cancel();
                        }
                        timeHandler.removeCallbacks(timeRunnable);


                        CallAudioManger.getInstance().setAudioCallConnectting(false);
                        // The float window is torn down only when it is showing.
                        if (CallAudioManger.getInstance().isConfFloatWinShow()) {
                            CallAudioManger.getInstance().unInitWinAndNofity();
                        }
                        ILog.d("BaseActivity---有用户离开语音通话--语音通话结束" + userId);

                        new Handler().postDelayed(() ->
                                onUserLeave = false, 1500);
                    }

                    new Handler().postDelayed(() ->
                            cleanCallState(), 1000);

                }

                @Override
                public void onReject(String userId) {
                    // Handles a declined call: it shows a toast, closes the dialog and resets the
                    // caller state.
                    if (!onReject) {
                        onReject = true;
                        IToast.show(BBBApplication.mActivityManager.getTopActivity(),
                                BBBApplication.getConText(), "对方拒绝语音通话");
                        audioCallDialog.cancel();

                        // sendGroupMessage posts only when this side is the caller, so only the
                        // caller's group chat gets the reject notice.
                        sendGroupMessage("对方已拒绝语音通话");

                        ILog.d("BaseActivity---有用户拒绝语音通话--" + userId);
                        SoundPoolUtil.getInstance().release();
                        // Clearing the caller role and the start time stops a later hangup or call
                        // end from posting a cancel notice or a duration.
                        CallAudioManger.getInstance().setHomeowners(false);
                        CallAudioManger.getInstance().setDuration(0);
                        CallAudioManger.getInstance().setAudioCallConnectting(false);

                        new Handler().postDelayed(() ->
                                onReject = false, 1500);
                    }

                    new Handler().postDelayed(() ->
                            cleanCallState(), 1000);

                }

                @Override
                public void onNoResp(String userId) {
                    // Handled like a rejection, but with a no-response notice in the group.
                    if (!onNoResp) {
                        onNoResp = true;
                        IToast.show(BBBApplication.mActivityManager.getTopActivity(),
                                BBBApplication.getConText(),
                                "对方无应答");
                        audioCallDialog.cancel();

                        sendGroupMessage("对方无响应");
                        SoundPoolUtil.getInstance().release();
                        CallAudioManger.getInstance().setHomeowners(false);
                        CallAudioManger.getInstance().setDuration(0);
                        ILog.d("BaseActivity---无人应答--" + userId);
                        CallAudioManger.getInstance().setAudioCallConnectting(false);

                        new Handler().postDelayed(() ->
                                onNoResp = false, 1500);
                    }

                    new Handler().postDelayed(() ->
                            cleanCallState(), 1000);

                }

                @Override
                public void onLineBusy(String userId) {
                    // Unlike reject and no-response, busy leaves the caller role and the start
                    // time untouched and only closes the dialog and stops the ring.
                    if (!onLineBusy) {
                        onLineBusy = true;
                        ILog.d("BaseActivity---对方忙线中--" + userId);
                        IToast.show(BBBApplication.mActivityManager.getTopActivity(),
                                BBBApplication.getConText(), "对方忙线中,请稍后再试");
                        if (audioCallDialog != null) {
                            audioCallDialog.cancel();
                        }
                        SoundPoolUtil.getInstance().release();
                        CallAudioManger.getInstance().setAudioCallConnectting(false);

                        new Handler().postDelayed(() ->
                                onLineBusy = false, 1500);
                    }

                    new Handler().postDelayed(() ->
                            cleanCallState(), 1000);

                }

                @Override
                public void onCallingCancel() {
                    // Cancellation by the other side only shows a toast, closes the dialog and
                    // stops the ring; the connecting flag is left as it was.
                    if (!onCallingCancel) {
                        onCallingCancel = true;
                        ILog.d("BaseActivity---对方取消了通话--");
                        IToast.show(BBBApplication.mActivityManager.getTopActivity(),
                                BBBApplication.getConText(), "对方取消了通话");
                        if (audioCallDialog != null) {
                            audioCallDialog.cancel();
                        }
                        SoundPoolUtil.getInstance().release();

                        new Handler().postDelayed(() ->
                                onCallingCancel = false, 1500);
                    }

                    new Handler().postDelayed(() ->
                            cleanCallState(), 1000);

                }

                @Override
                public void onCallingTimeout() {
                    // Timeout resets the caller role and the start time but not the connecting
                    // flag.
                    if (!onCallingTimeout) {
                        onCallingTimeout = true;
                        ILog.d("BaseActivity---超时无人应答--");
                        IToast.show(BBBApplication.mActivityManager.getTopActivity(),
                                BBBApplication.getConText(),
                                "超时无人应答");
                        if (audioCallDialog != null) {
                            audioCallDialog.cancel();
                        }

                        SoundPoolUtil.getInstance().release();
                        CallAudioManger.getInstance().setHomeowners(false);
                        CallAudioManger.getInstance().setDuration(0);

                        new Handler().postDelayed(() ->
                                onCallingTimeout = false, 1500);
                    }

                    new Handler().postDelayed(() ->
                            cleanCallState(), 1000);

                }

                @Override
                public void onCallEnd() {
                    // Handles the end of a connected call: it stops the timer, removes the float
                    // window and reports the call length to the consult.
                    if (!onCallEnd) {
                        onCallEnd = true;
                        timeHandler.removeCallbacks(timeRunnable);

                        SoundPoolUtil.getInstance().release();
                        CallAudioManger.getInstance().setAudioCallConnectting(false);
                        if (CallAudioManger.getInstance().isConfFloatWinShow()) {
                            CallAudioManger.getInstance().unInitWinAndNofity();
                        }
                        CallAudioManger.getInstance().setHomeowners(false);

                        ILog.d("BaseActivity---onCallEndgetDuration()" + CallAudioManger.getInstance().getDuration());
                        // A duration is sent only when a connect time was stored. Example:
                        // connected at 1,000,000 ms and ended at 1,125,000 ms gives 125,000 ms,
                        // which formatTime turns into 00:02:05.
                        if (CallAudioManger.getInstance().getDuration() > 0) {
                            // The message goes to CallAudioManger's room id under the caller's
                            // user id, so getHomeownersUserinfo must be set by this point.
                            consultSendMsg(CallAudioManger.getInstance().getRoomId(),
                                    CallAudioManger.getInstance().getHomeownersUserinfo().getUserId(),
                                    "语音通话时长" + formatTime(TimeUtils.getcurrenttimestamp() -
                                            CallAudioManger.getInstance().getDuration()));
                        }
                        // Reset after the length is computed, so a repeated end event sends
                        // nothing.
                        CallAudioManger.getInstance().setDuration(0);
                        ILog.d("BaseActivity---本次语音通话结束了--");
                        IToast.show(BBBApplication.mActivityManager.getTopActivity(),
                                BBBApplication.getConText(), "本次语音通话结束了");

                        new Handler().postDelayed(() ->
                                onCallEnd = false, 1500);
                    }

                    new Handler().postDelayed(() ->
                            cleanCallState(), 1000);

                }

                @Override
                public void onError(int errCode, String errMsg) {

                }

                @Override
                public void onUserAudioAvailable(String userId, boolean isVideoAvailable) {

                }

                @Override
                public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {

                }

                @Override
                public void onUserVoiceVolume(Map<String, Integer> volumeMap) {

                }

                @Override
                public void onGroupCallInviteeListUpdate(List<String> userIdList) {

                }
            });

            // TestCallBack is added as the delegate, so call events are forwarded to the
            // ICallBackView set above.
            trtcCalling = TRTCCallingImpl.sharedInstance(BBBApplication.getConText());
            trtcCalling.addDelegate(TestCallBack.getInstance());
            // The user id and the signature input are both SPManager.getUid() turned into a
            // String; the numeric first argument is passed through unchanged.
            trtcCalling.login(1400408311, SPManager.getUid() + "",
                    GenerateTestUserSig.genTestUserSig(SPManager.getUid() + ""),
                    new TRTCCalling.ActionCallBack() {

                        @Override
                        public void onError(int errCode, String errMsg) {
                            ILog.d("AudioCallManage---登录语音通话失败--code--" + errCode + "msg--" + errMsg);

                        }

                        @Override
                        public void onSuccess() {
                            // Only this success path sets the login flag; onError above only logs,
                            // with no retry.
                            isAudioCallLogin = true;
                            ILog.d("AudioCallManage---登录语音通话成功--onSuccess");
                        }
                    });

            CallAudioManger.getInstance().setShowAudioListener(new CallAudioManger.OnShowAudioListener() {
                @Override
                public void onShow() {
                }
            });
        }

    }

    /**
     * One guard per event type, written by the handlers and by delayed Handler lambdas; all nine
     * are cleared together by cleanCallState.
     */
    boolean onInvited, onUserEnter, onUserLeave, onCallEnd, onReject, onNoResp, onLineBusy, onCallingCancel,
            onCallingTimeout;

    /**
     * Clears every guard at once, so cleanup scheduled by one event also reopens the handlers of
     * the other events.
     */
    private void cleanCallState() {
        onInvited = false;
        onUserEnter = false;
        onUserLeave = false;
        onCallEnd = false;
        onReject = false;
        onNoResp = false;
        onLineBusy = false;
        onCallingCancel = false;
        onCallingTimeout = false;
    }

    /**
     * Checks RECORD_AUDIO against the current top activity and asks for it only when it is
     * missing; the grant result goes to that activity.
     */
    private void getPermission1() {
        AndroidPermissions permission = new AndroidPermissions(BBBApplication.mActivityManager.getTopActivity(),
                Manifest.permission.RECORD_AUDIO);
        if (!permission.checkPermissions()) {
            permission.requestPermissions(PERMISSIONS_REQUEST_CODE1);
        }
    }

    /**
     * Linear search that compares each member's user id, as text, with userId and returns the
     * field named by userInfo. Example: userId "42" with key "userName" returns the name of the
     * member whose id reads "42". It returns an empty string when the list is null or empty, when
     * no member matches, or when the key is not userId, userName or userAvatar.
     */
    public String getBaseUserInfo(String userId, String userInfo) {

        if (consultGroupMemberList != null && consultGroupMemberList.size() > 0) {

            for (int i = 0; i < consultGroupMemberList.size(); i++) {
                if ((consultGroupMemberList.get(i).getUserId() + "").equals(userId)) {
                    if (userInfo.equals("userId")) {
                        return consultGroupMemberList.get(i).getUserId() + "";
                    } else if (userInfo.equals("userName")) {
                        return consultGroupMemberList.get(i).getUserName() + "";
                    } else if (userInfo.equals("userAvatar")) {
                        return consultGroupMemberList.get(i).getAvatar() + "";
                    }
                }
            }

        } else {
            return "";
        }

        return "";
    }

    /**
     * On success, caches the member list, stores the caller's name, avatar and id (in that
     * argument order) and opens the receive dialog. On failure, the raw userId stands in for both
     * name and id with no avatar, so a dialog still appears.
     */
    public void getRoomMember(int id, Context mContext, String userId) {
        ConsultSubscribe.getMyConslorMember(id, mContext,
                new OnSuccessAndFaultListener<MyConsultMemberlBean>() {
                    @Override
                    public void onSuccess(MyConsultMemberlBean result) {
                        consultGroupMemberList = result.getData();

                        CallAudioManger.getInstance().setAudioCallUserinfo(getBaseUserInfo(userId,
                                "userName"), getBaseUserInfo(userId,
                                "userAvatar"), getBaseUserInfo(userId,
                                "userId"));

                        showAudioCallDialog("receiveCalling", CallAudioManger.getInstance().getAudioCallUserinfo().name,
                                CallAudioManger.getInstance().getAudioCallUserinfo().avatar);
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        ILog.d("AudioCallManage---获取成员列表失败--code--" + errCode + "msg--" + errMsg);
                        CallAudioManger.getInstance().setAudioCallUserinfo(userId, "", userId);
                        showAudioCallDialog("receiveCalling", userId, "");
                    }
                });
    }

    /**
     * On success, caches the room id, the IM id and the stream id when data is present, then
     * fetches members, which leads to the dialog. On failure, it only shows a toast, so no receive
     * dialog appears for that invitation.
     */
    public void getConsultDetails(int Id, Context mContext, String userId) {
        ConsultSubscribe.getConsultDetails(Id, mContext,
                new OnSuccessAndFaultListener<MyConsultDetailsBean>() {
                    @Override
                    public void onSuccess(MyConsultDetailsBean result) {
                        if (result != null && result.getData() != null) {
                            currAudioCallRoomId = result.getData().getRoomId();
                            currAudioCallImId = result.getData().getImId();
                            currAudioCallStreamId = result.getData().getRoomId() + "";

                        }

                        getRoomMember(Id, mContext, userId);
                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        IToast.show(errMsg);
                    }
                });
    }

    /**
     * The dialog most recently created by showAudioCallDialog; each call replaces the reference
     * with a new dialog, and handlers and the timer act on that latest one.
     */
    ConsultAudioCallDialog audioCallDialog;

    /**
     * Builds a new dialog on the top activity, fills in the name and avatar when present and picks
     * a layout by state: receiveCalling, calling or connection. Any other state leaves the
     * layout's defaults. Click listeners are attached on every call because each dialog is new.
     */
    public void showAudioCallDialog(String audioCallState, String callName, String callAvatar) {
        Activity mActivity = BBBApplication.mActivityManager.getTopActivity();
        ILog.d("showAudioCallDialog----" + audioCallState + "----" + callName
                + "---" + callAvatar);
        audioCallDialog = new ConsultAudioCallDialog(mActivity);
        audioCallDialog.show();
        ILog.d("showAudioCallDialog----11111");
        // An empty avatar or name skips the update, so the layout's default image or text stays.
        if (!TextUtils.isEmpty(callAvatar)) {
            Glide.with(mActivity).load(callAvatar).into(audioCallDialog.getAvatarImg());
            ILog.d("showAudioCallDialog----2222");
        }

        if (!TextUtils.isEmpty(callName)) {
            audioCallDialog.getNameTv().setText(callName);
            ILog.d("showAudioCallDialog----3333");
        }

        switch (audioCallState) {
            case "receiveCalling":
                audioCallDialog.getReceiveLine().setVisibility(View.VISIBLE);
                audioCallDialog.getGiveLine().setVisibility(View.GONE);
                audioCallDialog.getTimeTv().setText("邀请您进行语音通话...");
                audioCallDialog.getSmallImg().setVisibility(View.GONE);
                ILog.d("showAudioCallDialog----444");
                break;
            case "calling":
                audioCallDialog.getReceiveLine().setVisibility(View.GONE);
                audioCallDialog.getGiveLine().setVisibility(View.VISIBLE);
                // The caller starts in hands-free mode, which matches the load_true icon set just
                // below.
                trtcCalling.setHandsFree(true);
                //呼叫
                audioCallDialog.getTimeTv().setText("正在呼叫中...");
                audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_true);
                audioCallDialog.getSmallImg().setVisibility(View.GONE);
                break;

            case "connection":
                audioCallDialog.getReceiveLine().setVisibility(View.GONE);
                audioCallDialog.getGiveLine().setVisibility(View.VISIBLE);

                audioCallDialog.getSmallImg().setVisibility(View.VISIBLE);

                // The connection state rebuilds the icons from CallAudioManger's shared mute and
                // speaker flags, so a reopened dialog shows the current settings.
                if (CallAudioManger.getInstance().isAudioCallMute) {
                    audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_true);
                } else {
                    audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_false);

                }

                if (CallAudioManger.getInstance().isAudioCallLoad) {
                    audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_true);
                } else {
                    audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_false);
                }
                // Restarts the elapsed-time display against the connect time already stored in
                // CallAudioManger.
                timeHandler.post(timeRunnable);

                break;
        }

        audioCallDialog.getGiveMuteImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the shared mute flag first and then applies the new value to both the
                // microphone and the icon, so the flag and the icon stay in step.
                CallAudioManger.getInstance().isAudioCallMute = !CallAudioManger.getInstance().isAudioCallMute;
                if (CallAudioManger.getInstance().isAudioCallMute) {
                    trtcCalling.setMicMute(true);
                    audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_true);
                } else {
                    trtcCalling.setMicMute(false);
                    audioCallDialog.getGiveMuteImg().setImageResource(R.mipmap.consult_audiocall_mute_false);

                }
            }
        });

        audioCallDialog.getGiveLoadImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle pattern for hands-free, keeping CallAudioManger's speaker flag, the
                // audio route and the icon in agreement.
                CallAudioManger.getInstance().isAudioCallLoad = !CallAudioManger.getInstance().isAudioCallLoad;
                if (CallAudioManger.getInstance().isAudioCallLoad) {
                    trtcCalling.setHandsFree(true);
                    audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_true);
                } else {
                    trtcCalling.setHandsFree(false);
                    audioCallDialog.getGiveLoadImg().setImageResource(R.mipmap.consult_audiocall_load_false);

                }
            }
        });


        audioCallDialog.getGiveHugu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel notice goes out only when this side placed the call and it never
                // connected (start time 0 or less); after that, the role and start time are reset
                // before hanging up.
                if (CallAudioManger.getInstance().isHomeowners() && CallAudioManger.getInstance().getDuration()
                        <= 0) {
                    sendGroupMessage("已取消语音通话");
                }
                CallAudioManger.getInstance().setHomeowners(false);
                CallAudioManger.getInstance().setDuration(0);
                audioCallDialog.cancel();
                trtcCalling.hangup();
                timeHandler.removeCallbacks(timeRunnable);
                SoundPoolUtil.getInstance().release();
                CallAudioManger.getInstance().setAudioCallConnectting(false);
            }
        });

        audioCallDialog.getReceiveHugu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declines the invitation, closes the dialog and stops the ringtone.
                trtcCalling.reject();
                audioCallDialog.cancel();
                SoundPoolUtil.getInstance().release();
                CallAudioManger.getInstance().setAudioCallConnectting(false);

            }
        });

        audioCallDialog.getReceiveAccept().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the room named from the cached stream id and switches the dialog to the
                // in-call controls; the timer starts later, when onUserEnter fires.
                trtcCalling.accept("COUNSELOR_ROOM_ID_" + currAudioCallStreamId);
                SoundPoolUtil.getInstance().release();
                audioCallDialog.getReceiveLine().setVisibility(View.GONE);
                audioCallDialog.getGiveLine().setVisibility(View.VISIBLE);
            }
        });

        audioCallDialog.getSmallImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches from the dialog to the float window.
                initFloatWindow();
            }
        });

        //屏蔽后退键按钮事件
        audioCallDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so the dialog cannot be dismissed with
                // back; other keys return false and are handled normally.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * On API 23 and above without overlay permission, it shows a toast and, after 500 ms, opens
     * the overlay settings screen with request code 10 while the dialog stays open. Otherwise it
     * closes the dialog, stops the timer and shows the float window.
     */
    private void initFloatWindow() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//6.0才用动态权限
            if (!Settings.canDrawOverlays(BBBApplication.getConText())) {
                IToast.show(BBBApplication.mActivityManager.getTopActivity(),
                        BBBApplication.getConText(), "请手动赋予示例应用悬浮窗权限");

                new Handler().postDelayed(() -> {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + BBBApplication.getConText().getPackageName()));
                    BBBApplication.mActivityManager.getTopActivity().startActivityForResult(intent, 10);
                }, 500);

            } else {
                if (audioCallDialog != null) {
                    audioCallDialog.cancel();
                }
                timeHandler.removeCallbacks(timeRunnable);
                initView();
            }
        } else {
            if (audioCallDialog != null) {
                audioCallDialog.cancel();
            }
            timeHandler.removeCallbacks(timeRunnable);
            initView();
        }


    }

    /**
     * Sends the message to the consult; success is ignored and failure shows the server's message
     * as a toast.
     */
    public void consultSendMsg(int id, String useId, String msg) {
        ConsultSubscribe.consultSendMsg(id, useId, msg,
                new OnSuccessAndFaultListener<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {

                    }

                    @Override
                    public void onFault(int errCode, String errMsg) {
                        IToast.show(errMsg);
                    }
                });
    }

    /**
     * 定时
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {

            // Reposts itself first, so the tick repeats every 1000 ms until removeCallbacks is
            // called; elapsed time is the current time minus the stored connect time.
            timeHandler.postDelayed(this, 1000);

            ILog.d("BaseActivity---CallAudioManger.getInstance().getDuration()" + CallAudioManger.getInstance().getDuration());
            long duration = TimeUtils.getcurrenttimestamp() -
                    CallAudioManger.getInstance().getDuration();

            // The label is updated only while a dialog exists; the tick keeps rescheduling even
            // when there is none.
            if (audioCallDialog != null) {
                audioCallDialog.getTimeTv().setText(formatTime(duration));
            }
        }
    };

    /**
     * Turns milliseconds into HH:MM:SS, padding each part below 10 with a leading zero; hours of
     * 100 or more simply print more digits.
     */
    private String formatTime(long time) {

        String hh, mm, ss;

        // Example: 3,725,000 ms gives hour 1, then 125,000 ms leaves minute 2, then 5,000 ms
        // leaves second 5, so the result is 01:02:05.
        long hour = time / (60 * 60 * 1000);
        long minute = (time - hour * (60 * 60 * 1000)) / (60 * 1000);
        long second = (time - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;

        if (hour >= 10) {
            hh = hour + "";
        } else {
            hh = "0" + hour;
        }
        if (minute >= 10) {
            mm = minute + "";
        } else {
            mm = "0" + minute;
        }
        if (second >= 10) {
            ss = second + "";
        } else {
            ss = "0" + second;
        }

        return hh + ":" + mm + ":" + ss;
    }


    /**
     * Only the caller side sends. The text goes to the group conversation with CallAudioManger's
     * IM id, with the caller as sender, no mentions, the content as push text and no send
     * callback.
     */
    protected void sendGroupMessage(String content) {
        if (CallAudioManger.getInstance().isHomeowners()) {

            io.rong.message.TextMessage myMessage = io.rong.message.TextMessage.obtain(content);
            myMessage.setUserInfo(CallAudioManger.getInstance().getHomeownersUserinfo());
            myMessage.setMentionedInfo(null);
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(CallAudioManger.getInstance().getImId(), io.rong.imlib.model.Conversation.ConversationType.GROUP, myMessage);

            RongIM.getInstance().sendMessage(message, content, null,
                    (IRongCallback.ISendMessageCallback) null);
        }

    }


    /**
     * The float window is obtained through CallAudioManger.getWin(); this class holds no reference
     * to it.
     */
    private void initView() {
        CallAudioManger.getInstance().getWin();
    }


}
