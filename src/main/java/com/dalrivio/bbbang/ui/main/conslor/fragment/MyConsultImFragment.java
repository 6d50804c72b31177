/*
 * Runs the consultation group chat screen on top of the RongCloud IM kit conversation fragment
 * that it extends. Its long-press handler passes recalls to the host activity, its send listener
 * stamps every outgoing message with push text and the room id, and it reports the sender's role
 * after text, voice or image sends. Its methods share state through SPManager: getDatafromCash
 * copies room, IM id, role and member data from cached JSON lists, and the send listener and
 * reporting calls read those values back. A pending referenceMessage, set by setText, makes the
 * next send go out as a quote instead of plain text. Clicks on the custom plugins collapse the
 * panel and are passed to an OnPluginClickListen that the host registers.
 */
package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultIMAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.rong.MyConsultForwardClickActions;
import com.dalrivio.bbbang.ui.rong.plugin.ConslorRePaylPlugin;
import com.dalrivio.bbbang.ui.rong.plugin.LocalFilelPlugin;
import com.dalrivio.bbbang.ui.rong.plugin.MyConsultAudioCallPlugin;
import com.dalrivio.bbbang.ui.rong.plugin.MyConsultCoursePlugin;
import com.dalrivio.bbbang.ui.rong.plugin.MyConsultPlatformCourselPlugin;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.InputBar;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.actions.OnMoreActionStateListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.reference.ReferenceView;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

//我的咨询IM
public class MyConsultImFragment extends ConsultExtentFragement {
    //扩展功能栏
    public RongExtension myExtension;

    /**
     * Root view returned by the parent's onCreateView; getView returns this field, so it is null
     * until onCreateView has run.
     */
    public View view;

    private int remoteHistoryCount;//拉取历史条数

    private int historyCount;

    /**
     * The message list inside rc_layout_msg_list; setText scrolls it to the end when a quote is
     * started.
     */
    private AutoRefreshListView listView;

    /**
     * Button that switches the input bar between voice and text mode; setText clicks it while it
     * is visible so the quote can be typed.
     */
    private View mVoiceInputToggle;

    /**
     * Quote waiting to be sent. While non-null, the keyboard send action and onSendToggleClick
     * send through isSendReferenceMsgConsult instead of plain text, and each of those callers sets
     * it back to null afterwards.
     */
    protected ReferenceMessage referenceMessage;

    /**
     * Set through setOnPluginClickListen; while null, clicks on the custom plugins only collapse
     * the extension panel.
     */
    MyConsultImFragment.OnPluginClickListen onPluginClickListen;
    private ReferenceView referenceView;

    private View v;

    /**
     * Told when the multi-select action layout is shown or hidden, and only when it is non-null.
     */
    private OnMoreActionStateListener moreActionStateListener;


    /**
     * Installs a click listener on the shared RongContext. A handler returning true tells the kit
     * the event is handled, and false leaves the kit's default handling in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ILog.d(RongContext.getInstance().getNewMessageState() + "----" + RongContext.getInstance().getUnreadMessageState());
        RongContext.getInstance().setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return true;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Plain message taps return false, so the kit's own handling still runs.
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return true;
            }

            // Every long-press except on BIN:SJTxtMsg messages goes to the host activity's recall
            // flow. The cast requires the fragment to be hosted by MyConsultIMActivity.
            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                //长按撤回消息，BIN:SJTxtMsg 类型的消息除外
                if (!message.getObjectName().equals("BIN:SJTxtMsg"))
                {
                    ((MyConsultIMActivity) getContext()).consultRecalMessage(view, message);
                }
                return true;
            }
        });
    }

    /**
     * Hides the input extension when roal is 5 or 6 or roomstate is 3; for example roal 2 with
     * roomstate 3 hides it. No branch here shows it again. Must be called after onCreateView,
     * because myExtension is assigned there.
     */
    public void setInputeState(int roal, int roomstate) {
        ILog.d("MyConsultImFragmentroal" + roal + "roomstate--" + roomstate);
        if (roal == 5 || roal == 6 || roomstate == 3) {
            myExtension.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the stored root view instead of the one Fragment keeps.
     */
    @Override
    public View getView() {
        return view;
    }

    /**
     * Lets the parent inflate the conversation layout, then keeps references to the extension,
     * quote view, voice toggle and list, which later methods use. It also takes over the
     * keyboard's send key and registers the outgoing-message listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.view = view;


        this.myExtension = (RongExtension) view.findViewById(R.id.rc_extension);
        referenceView = (ReferenceView) view.findViewById(R.id.rc_reference);
        // Sets the input bar style that shows both the switch control and the extension button.
        myExtension.setInputBarStyle(InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION);

        mVoiceInputToggle = myExtension.findViewById(R.id.rc_audio_input_toggle);
        View messageListLayout = this.findViewById(view, R.id.rc_layout_msg_list);
        listView = this.findViewById(messageListLayout, R.id.rc_list);

        myExtension.getInputEditText().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

            }
        });


        // Turns the keyboard's send key into a send. Other actions return false, so the editor's
        // default handling applies.
        myExtension.getInputEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) { //修改回车键功能
                    // Empty or blank input returns false and nothing is sent.
                    if (TextUtils.isEmpty(myExtension.getInputEditText().getText().toString().trim())) {
                        return false;
                    } else {
                        // With a quote pending, the trimmed text is sent as a quote, and the
                        // pending quote is cleared so the next send is plain text.
                        if (isSendReferenceMsgConsult(myExtension.getInputEditText().getText().toString().trim())) {
                            referenceMessage = null;
                            return false;
                        }
                        // Calls the parent's send directly, which skips this class's
                        // onSendToggleClick override, then clears the input box.
                        MyConsultImFragment.super.onSendToggleClick(view, myExtension.getInputEditText().getText().toString().trim());
                        ILog.d("setSendMessageListenerEditorInfo.IME_ACTION_SEND");
                        myExtension.getInputEditText().setText("");
                        return true;
                    }
                }
                return false;
            }
        });
        initSendMsgListen();
        return view;
    }


    /**
     * Runs only while the adapter holds no messages. It asks the server for up to 20 messages of
     * the group whose id is the saved IM id, passing 0 as the time argument, and appends them to
     * the list.
     */
    public void loadHisToryMsg() {
        if (getMessageAdapter().getCount() == 0) {
            ILog.d("MyConsultImFragment当前无消息");
            if (Conversation.ConversationType.GROUP != null && Conversation.ConversationType.GROUP.getName() != null && !TextUtils.isEmpty(Conversation.ConversationType.GROUP.getName())) {
                String imId = SPManager.getImid();
                RongIM.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.GROUP, imId, 0, 20,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                // Each returned message is wrapped in a UIMessage and appended in
                                // the order received, and the list is refreshed once at the end. A
                                // null or empty result changes nothing.
                                if (messages != null && messages.size() > 0) {
                                    ILog.d("MyConsultImFragmentonSuccess" + messages.size());
                                    for (int i = 0; i < messages.size(); i++) {
                                        UIMessage uiMessage = new UIMessage();
                                        uiMessage.setMessage(messages.get(i));
                                        getMessageAdapter().add(uiMessage);
                                    }
                                    MyConsultImFragment.this.getMessageAdapter().notifyDataSetChanged();
                                    try {
                                        // On the first load for an IM id the saved enter count is
                                        // 0. It is then set to 1 and MyConsultIMActivity is
                                        // launched with the saved room and IM ids, so later loads
                                        // for that id skip this step. Any exception here is
                                        // printed and swallowed, so the refreshed list stays in
                                        // place.
                                        if (SPManager.getEnterNum(SPManager.getImid()) == 0) {
                                            SPManager.saveEnterNum(SPManager.getImid(), 1);
                                            MyConsultIMActivity.launch(getContext(), "", SPManager.getRoomid(), SPManager.getImid());
                                        }
                                        ILog.d("MyConsultImFragmentonSuccessnotifyDataSetChanged");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ILog.d("MyConsultImFragmentonError--" + errorCode);
                            }
                        });
            }
        }
    }

    /**
     * 设置推送数据
     */
    private void initSendMsgListen() {
        // Registers a RongIM send listener that edits each outgoing message before it is sent.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            //消息在发送前会回调此接口。需要在此编辑自己的推送信息。如果返回的 message != null ,消息就会被正常发送，
            //返回的 message 中的 内容就会作为消息的内容显示到会话界面中。如果返回 message == null, 消息就不会被正常发送,
            @Override
            public Message onSend(Message message) {
                // The push payload is the saved room id as text.
                MessagePushConfig config = new MessagePushConfig();
                config.setPushData(SPManager.getRoomid() + "");
                // Push text is "<sender name>:<content>" for text, "<sender name>:[图片]" for images
                // and "<sender name>:[语音]" for HQ voice. Other message types get no push text. The
                // name comes from getMemberInfoById; when the uid is not found the name is empty,
                // so the text "hi" gives ":hi".
                if (message.getContent() instanceof TextMessage)//过滤文本消息
                {
                    config.setPushContent(getMemberInfoById(SPManager.getUid() + "") + ":" + ((TextMessage) message.getContent()).getContent());
                }
                if (message.getContent() instanceof ImageMessage)//过滤图片消息
                {
                    config.setPushContent(getMemberInfoById(SPManager.getUid() + "") + ":[图片]");
                }
                if (message.getContent() instanceof HQVoiceMessage)//过滤语音消息
                {
                    config.setPushContent(getMemberInfoById(SPManager.getUid() + "") + ":[语音]");
                }
                message.setMessagePushConfig(config);
                // The room id is stored both as the message's extra and in a roomId expansion
                // entry, and including expansion has to be enabled for the map to be attached.
                message.setExtra(SPManager.getRoomid() + "");
                message.setCanIncludeExpansion(true);
                HashMap<String, String> map = new HashMap<>();
                map.put("roomId", SPManager.getRoomid() + "");
                message.setExpansion(map);
                ILog.d("setSendMessageListener" + new Gson().toJson(message));
                // Returning the edited message, never null, means every message is still sent.
                return message;
            }

            //消息在发送成功后会回调此接口
            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the newest message in the list belongs to a target other than the saved IM id, the
        // saved room state is reloaded for that target. For example, with saved IM id A and a last
        // item for B, getDatafromCash("B") overwrites the room id, IM id, role and member info.
        if (getMessageAdapter().getCount() > 0 && !SPManager.getImid().equals(getMessageAdapter().getItem(getMessageAdapter().getCount() - 1).getTargetId())) {
            getDatafromCash(getMessageAdapter().getItem(getMessageAdapter().getCount() - 1).getTargetId());
            getMessageAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Button send path. A pending quote is sent as a quote, the role is reported and the quote is
     * cleared. Otherwise the parent sends the text, and the role is reported afterwards.
     */
    @Override
    public void onSendToggleClick(final View v, final String text) {
        ILog.d("onSendToggleClickonSendToggleClick");
        if (isSendReferenceMsgConsult(text)) {
            upRoalMsg();
            referenceMessage = null;
            return;
        }
        super.onSendToggleClick(v, text);
        ILog.d("onSendToggleClick发送文本开始上报发送事件");
        upRoalMsg();
    }

    /**
     * Hands the touch to the parent's voice-recording handling and reports the role after each
     * touch event that is passed in.
     */
    @Override
    public void onVoiceInputToggleTouch(final View v, final MotionEvent event) {
        ILog.d("onSendToggleClickonVoiceInputToggleTouch");
        super.onVoiceInputToggleTouch(v, event);
        upRoalMsg();
    }

    /**
     * Lets the parent send the picked media, then reports the role once for the whole selection.
     */
    @Override
    public void onImageResult(final LinkedHashMap<String, Integer> selectedMedias, final boolean origin) {
        ILog.d("onSendToggleClickonImageResult" + new Gson().toJson(selectedMedias));
        super.onImageResult(selectedMedias, origin);
        upRoalMsg();
    }

    /**
     * 上报事件
     */
    private void upRoalMsg() {
        // Sends the saved room id and role to the server. Both callbacks are empty, so the result
        // and any failure have no effect on the screen.
        HashMap<String, Object> searchActionMap = new HashMap<>();
        searchActionMap.put("roomId", SPManager.getRoomid());
        searchActionMap.put("role", SPManager.getRoal());
        ConsultSubscribe.upRoalMsg(searchActionMap, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onFault(int errorCode, String msg) {

            }

            @Override
            public void onSuccess(BaseResponse result) {

            }
        });
    }

    /**
     * 校验当前是否为符合发送的时间，符合时按 type 发送：1 文本，2 图片，其他为语音
     *
     * @param vlyCoId
     * @param type
     * @param v
     * @param text
     */
    public void getConsultDetails(
            int vlyCoId, Context context, final int type,
            final View v, final String text, final MotionEvent event,
            final LinkedHashMap<String, Integer> selectedMedias, final boolean origin) {
        // Loads the consultation's details and sends only when the current time lies between the
        // effective start and end, bounds included. For example, a window of 10:00 to 11:00 allows
        // a send at 10:30 or at exactly 11:00. If the request fails, onFault does nothing, so the
        // message is dropped without a toast.
        ConsultSubscribe.getConsultDetails(vlyCoId, context, new OnSuccessAndFaultListener<MyConsultDetailsBean>() {
            @Override
            public void onFault(int errorCode, String msg) {
            }

            @Override
            public void onSuccess(MyConsultDetailsBean result) {
                // When either bound is null or empty, or the time falls outside the window, a
                // toast is shown and nothing is sent.
                if (result.getData().getEffectiveStartTime() != null && !TextUtils.isEmpty(result.getData().getEffectiveStartTime()) && result.getData().getEffectiveEndTime() != null && !TextUtils.isEmpty(result.getData().getEffectiveEndTime())) {
                    if (TimeUtils.getcurrenttimestamp() >= TimeUtils.dateToStamp(result.getData().getEffectiveStartTime()) && TimeUtils.getcurrenttimestamp() <= TimeUtils.dateToStamp(result.getData().getEffectiveEndTime())
                    ) {
                        // type 1 sends text, taking the quote path when a quote is pending. type 2
                        // sends the picked media, and any other value forwards the voice touch
                        // event. Each branch reports the role after sending.
                        if (type == 1) {
                            if (isSendReferenceMsgConsult(text)) {
                                upRoalMsg();
                                referenceMessage = null;
                                // The quote path returns here, before the saves below, so
                                // SPManager is refreshed only after a plain text, image or voice
                                // send.
                                return;
                            }
                            MyConsultImFragment.super.onSendToggleClick(v, text);
                            upRoalMsg();
                        } else if (type == 2) {
                            MyConsultImFragment.super.onImageResult(selectedMedias, origin);
                            upRoalMsg();
                        } else {
                            MyConsultImFragment.super.onVoiceInputToggleTouch(v, event);
                            upRoalMsg();
                        }
                        // Saves the fresh room details for the screens that read SPManager. The
                        // effective window is stored as parsed timestamps.
                        SPManager.saveTime(result.getData().getServerStartTime());
                        SPManager.saveRoomname(result.getData().getRoomName());
                        SPManager.saveRoal(result.getData().getRole());
                        SPManager.saveRoomState(result.getData().getRoomStatus());
                        SPManager.saveTime(result.getData().getServerStartTime());
                        SPManager.saveTimes(result.getData().getHavingServerTimes());

                        SPManager.saveEffectiveStartTime(TimeUtils.dateToStamp(result.getData().getEffectiveStartTime()));
                        SPManager.saveEffectiveEndTime(TimeUtils.dateToStamp(result.getData().getEffectiveEndTime()));
                    } else {
                        IToast.show("当前不在咨询时间内");
                    }
                } else {
                    IToast.show("当前不在咨询时间内");
                }
            }
        });
    }

    /**
     * Looks up a member's user name in the saved group-member JSON by comparing memberId with each
     * userId as a string, and the first match wins. Returns an empty string when memberId is null
     * or empty, when the JSON gives no bean or no data, or when nothing matches.
     */
    private String getMemberInfoById(String memberId) {
        String data = "";
        if (memberId != null && !TextUtils.isEmpty(memberId)) {
            String groupMenberInfo = SPManager.getGroupMemberInfo();
            MyConsultImGroupMenberInfoBean menberInfoBean = new Gson().fromJson(groupMenberInfo, MyConsultImGroupMenberInfoBean.class);
            if (menberInfoBean != null && menberInfoBean.getData() != null && menberInfoBean.getData().size() > 0) {
                for (int i = 0; i < menberInfoBean.getData().size(); i++) {
                    if (memberId.equals(String.valueOf(menberInfoBean.getData().get(i).getUserId()))) {
                        data = menberInfoBean.getData().get(i).getUserName();
                        break;
                    }
                }
            }
        }
        return data;
    }

    /**
     * Rebuilds the saved room state for targetId from two cached JSON lists, one of consult
     * details and one of group members. It does nothing when the member-list cache is empty.
     */
    private void getDatafromCash(String targetId) {
        if (!TextUtils.isEmpty(SPManager.getGroupMemberInfoList())) {
            List<MyConsultImGroupMenberInfoBean> menberInfoList = new Gson().fromJson(SPManager.getGroupMemberInfoList(), new TypeToken<List<MyConsultImGroupMenberInfoBean>>() {
            }.getType());
            List<MyConsultDetailsBean> consultDeatilsList = new Gson().fromJson(SPManager.getDetailList(), new TypeToken<List<MyConsultDetailsBean>>() {
            }.getType());
            String groupMenberInfo = "";
            // Room id of the matching details entry. It stays 0 when no entry has this IM id, and
            // then only member entries with room id 0 can match below.
            int r = 0;
            // Every details entry whose IM id equals targetId overwrites the saved room fields, so
            // the last match wins. An effective start or end time is saved only when it is
            // non-empty, and the previous stored value is kept otherwise.
            for (int i = 0; i < consultDeatilsList.size(); i++) {
                if (targetId.equals(consultDeatilsList.get(i).getData().getImId())) {
                    r = consultDeatilsList.get(i).getData().getRoomId();
                    SPManager.saveRoomid(r);
                    SPManager.saveImid(consultDeatilsList.get(i).getData().getImId());
                    SPManager.saveTime(consultDeatilsList.get(i).getData().getServerStartTime());
                    SPManager.saveRoomname(consultDeatilsList.get(i).getData().getRoomName());
                    SPManager.saveRoal(consultDeatilsList.get(i).getData().getRole());
                    SPManager.saveRoomState(consultDeatilsList.get(i).getData().getRoomStatus());
                    SPManager.saveTime(consultDeatilsList.get(i).getData().getServerStartTime());
                    SPManager.saveTimes(consultDeatilsList.get(i).getData().getHavingServerTimes());
                    if (consultDeatilsList.get(i).getData().getEffectiveStartTime() != null && !TextUtils.isEmpty(consultDeatilsList.get(i).getData().getEffectiveStartTime())) {
                        SPManager.saveEffectiveStartTime(TimeUtils.dateToStamp(consultDeatilsList.get(i).getData().getEffectiveStartTime()));
                    }
                    if (consultDeatilsList.get(i).getData().getEffectiveEndTime() != null && !TextUtils.isEmpty(consultDeatilsList.get(i).getData().getEffectiveEndTime())) {
                        SPManager.saveEffectiveEndTime(TimeUtils.dateToStamp(consultDeatilsList.get(i).getData().getEffectiveEndTime()));
                    }
                }
            }
            // The member entry for room r is saved as the single-room JSON that getMemberInfoById
            // parses. If several entries share the room id, the last one is kept.
            for (int j = 0; j < menberInfoList.size(); j++) {
                if (r == menberInfoList.get(j).getRoomId()) {
                    groupMenberInfo = new Gson().toJson(menberInfoList.get(j));
                    SPManager.saveGroupMemberInfo(groupMenberInfo);
                }
            }
        }
    }


    /**
     * Each of the five custom plugins collapses the extension panel and calls its own callback
     * when a listener is set. Any other plugin keeps the parent's handling.
     */
    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
        if (pluginModule instanceof MyConsultCoursePlugin) {
            this.myExtension.collapseExtension();
            if (this.onPluginClickListen != null) {
                ILog.d("OnPluginClickListen被点击了福利课程");
                this.onPluginClickListen.oncoursePluginClick();
            }

        } else if (pluginModule instanceof MyConsultAudioCallPlugin) {
            this.myExtension.collapseExtension();
            if (this.onPluginClickListen != null) {
                ILog.d("OnPluginClickListen被点击了语音通话");
                this.onPluginClickListen.onAudioCallClick();
            }
        } else if (pluginModule instanceof MyConsultPlatformCourselPlugin) {
            this.myExtension.collapseExtension();
            if (this.onPluginClickListen != null) {
                ILog.d("OnPluginClickListen被点击了平台课程");
                this.onPluginClickListen.onPlatformCoursePluginClick();
            }
        } else if (pluginModule instanceof ConslorRePaylPlugin) {
            this.myExtension.collapseExtension();
            if (this.onPluginClickListen != null) {
                ILog.d("OnPluginClickListen被点击了私教复购");
                this.onPluginClickListen.onConslorRePayClick();
            }
        } else if (pluginModule instanceof LocalFilelPlugin) {
            this.myExtension.collapseExtension();
            if (this.onPluginClickListen != null) {
                ILog.d("OnPluginClickListen被点击了本地文件");
                this.onPluginClickListen.onLocalFileClick();
            }
        } else {
            super.onPluginClicked(pluginModule, position);
        }
    }

    public void setOnPluginClickListen(OnPluginClickListen listen) {
        this.onPluginClickListen = listen;
    }

    /**
     * Callbacks for the five custom extension plugins, one per plugin class checked in
     * onPluginClicked.
     */
    public interface OnPluginClickListen {
        void oncoursePluginClick();

        void onAudioCallClick();

        void onPlatformCoursePluginClick();

        void onConslorRePayClick();

        void onLocalFileClick();
    }


    /**
     * 创建MessageAdapter,此方法可以用来传入自定义的adapter
     *
     * @param context 上下文
     * @return 返回adapter
     */
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // Makes the message list use MyConsultIMAdapter instead of the kit's default adapter.
        return new MyConsultIMAdapter(context);
    }

    /**
     * Starts quoting a message. The quote view builds the reference, and a null result means
     * nothing else happens.
     */
    public void setText(UIMessage message) {
        referenceMessage = this.referenceView.setMessageContent(message);
        if (referenceMessage != null) {
            if (myExtension != null) {
                myExtension.collapseExtension();
            }

            // In voice mode the toggle is clicked so the text box is shown for the quote.
            if (mVoiceInputToggle.getVisibility() == View.VISIBLE) {
                mVoiceInputToggle.performClick();
            }

            if (listView != null) {
                // Selecting the count scrolls the list to its last item.
                listView.setSelection(listView.getCount());
            }
            //延迟弹出软键盘并显示引用视图
            referenceView.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (myExtension != null) {
                        myExtension.showSoftInput();
                    }
                    referenceView.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }


    /**
     * Sends the pending quote with text as its reply and attaches any @-mention info collected by
     * RongMentionManager. It goes to the current target and conversation type with no callbacks,
     * then hides the quote view and collapses the panel. It returns true when it has sent and
     * false when no quote is pending, so the caller sends plain text. It does not clear
     * referenceMessage; each caller does that.
     */
    private boolean isSendReferenceMsgConsult(String text) {
        if (referenceMessage != null) {
            final ReferenceMessage referenceMessage1 = referenceMessage.buildSendText(text);

            MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
            if (mentionedInfo != null) {
                referenceMessage1.setMentionedInfo(mentionedInfo);
            }

            Message message = Message.obtain(getTargetId(), getConversationType(), referenceMessage1);
            RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
            hideReferenceView();
            myExtension.collapseExtension();

            return true;
        }
        return false;
    }

    /**
     * Forwarding starts the inherited multi-select mode for the given message.
     */
    public void setForward(UIMessage message) {
        setMoreActionState(message);
    }

    /**
     * Shown when the adapter reports that the selection has passed its limit.
     */
    protected void setmessageSelectedCountDidExceed() {
        Toast.makeText(this.getActivity(), R.string.rc_exceeded_max_limit_100, Toast.LENGTH_SHORT).show();
    }

    /**
     * Enters multi-select mode. It first unchecks every item, then ties the extension's action
     * buttons to whether anything is checked and adds the limit warning. It shows the action
     * layout and the checkboxes, pre-checks the given message and refreshes the list before
     * notifying the state listener.
     */
    public void setsetMoreActionState(UIMessage message) {
        for (int i = 0; i < getMessageAdapter().getCount(); i++) {
            getMessageAdapter().getItem(i).setChecked(false);
        }
        getMessageAdapter().setMessageCheckedChanged(new MessageListAdapter.OnMessageCheckedChanged() {
            @Override
            public void onCheckedEnable(boolean enable) {
                if (myExtension != null) {
                    myExtension.setMoreActionEnable(enable);
                }
            }
        });
        getMessageAdapter().setSelectedCountDidExceed(new MessageListAdapter.OnSelectedCountDidExceed() {
            @Override
            public void onSelectedCountDidExceed() {
                setmessageSelectedCountDidExceed();
            }
        });
        myExtension.showMoreActionLayout(setgetMoreClickActions());
        getMessageAdapter().setShowCheckbox(true);
        message.setChecked(true);
        getMessageAdapter().notifyDataSetChanged();
        if (moreActionStateListener != null) {
            moreActionStateListener.onShownMoreActionLayout();
        }
    }

    /**
     * The action bar holds a single forward action that works on this fragment's adapter.
     */
    public List<IClickActions> setgetMoreClickActions() {
        List<IClickActions> iClickActions = new ArrayList();
        iClickActions.add(new MyConsultForwardClickActions(getMessageAdapter(), this));
        return iClickActions;
    }

    /**
     * Leaves multi-select mode by hiding the action layout and the checkboxes. Items keep their
     * checked flags until setsetMoreActionState clears them the next time it runs.
     */
    public void setresetMoreActionState() {
        myExtension.hideMoreActionLayout();
        getMessageAdapter().setShowCheckbox(false);
        getMessageAdapter().notifyDataSetChanged();
        if (moreActionStateListener != null) {
            moreActionStateListener.onHiddenMoreActionLayout();
        }
    }
}
