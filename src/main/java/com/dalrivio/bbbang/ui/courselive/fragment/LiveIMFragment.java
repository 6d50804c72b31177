/*
 * Hosts a RongIM conversation inside the live course screen and customises its clicks, input bar
 * and plugin panel. onCreate reads the room id and live id from the arguments and installs a
 * conversation click listener on the shared RongContext; onDestroy clears that listener again.
 * When the signed-in user long-presses an avatar, a guest gets an @mention inserted into the input
 * and a manager gets a dialog. The dialog asks LiveSubscribe for the user's mute state and then
 * offers to mute or unmute them. Image and link taps go to the hosting CourseLiveActivity, and
 * proclamation plugin taps go to a host callback set through setOnProclaClick.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.live.ForbiddenBean;
import com.dalrivio.bbbang.bean.live.IMTokenBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveIMAdapter;
import com.dalrivio.bbbang.ui.rong.plugin.MyExtensionModule;
import com.dalrivio.bbbang.ui.courselive.widget.ProclamationPlugin;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.InputBar;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.Iterator;
import java.util.List;

public class LiveIMFragment extends ConversationFragment {

    /**
     * Set in onCreateView from the rc_extension view inside the superclass layout. atSomeOne,
     * onPluginClicked and the getter all read it, so they need the view to exist first.
     */
    private RongExtension myExtension;
    private ImageView lianmaiimg;
    private Context context;
    /**
     * Callback supplied by the host through setOnProclaClick. It may stay null, and then a
     * proclamation plugin tap only collapses the panel.
     */
    onProclaClick onProclaClick;
    private ImageView emoigicon;
    /**
     * Read from the fragment arguments under "roomid" and "liveId". Without arguments roomId stays
     * null and liveId stays 0, and both are still sent to the server and to analytics.
     */
    private String roomId;
    private int liveId;

    /**
     * These values are compared against SPManager.getIMUsertype(), the stored type of the
     * signed-in user. Only manager, guest, VIP, confidante and normal are checked in this class.
     */
    public static final int USER_MANAGER = 1; // 管理员
    public static final int USER_GUEST = 2; // 嘉宾
    public static final int USER_VIP = 3; // VIP用户
    public static final int USER_CONFIDANTE = 4; // 知己用户
    public static final int USER_NORMAL = 5; // 其余用户
    public static final int USER_CONSLOR = 6; // 咨询师

    public static final int USER_ASSINTANT = 7; // 助理
    public static final int USER_CONSLOR_NORMAL = 8; // 普通咨询师
    public static final int USER_VIP_MONTH = 9;
    public static final int USER_VIP_MONTHS = 10;
    public static final int USER_VIP_YEAR = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getString("roomid");
            liveId = arguments.getInt("liveId");
        }
        ILog.d(RongContext.getInstance().getNewMessageState() + "----" + RongContext.getInstance().getUnreadMessageState());
        // The listener is set on the shared RongContext instance rather than on this fragment, so
        // onDestroy must clear it again.
        RongContext.getInstance().setConversationClickListener(new RongIM.ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {

                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                if (userInfo != null) {
                    if (userInfo.getExtra() != null) {
                        // Switches on the stored type of the signed-in user, not of the tapped
                        // user. Guests get an @mention, managers get the moderation dialog, and
                        // anyone else gets nothing. Every long press is reported as handled, even
                        // when userInfo or its extra is null.
                        switch (SPManager.getIMUsertype()) {
                            case USER_GUEST:
                                //点击头像监听
                                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_guest_user").addParameter("liveid", "" + liveId).create());
                                atSomeOne(userInfo);
                                break;
                            case USER_MANAGER:
                                showSelectDialog(userInfo);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // 点击图片放大
                if (message.getContent() instanceof TextMessage) {
                    return false;
                }
                if (message.getContent() instanceof ImageMessage) {
                    ImageMessage imageMessage = (ImageMessage) message.getContent();
                    // Casts the host to CourseLiveActivity, so this fragment must be attached to
                    // that activity or the cast throws.
                    CourseLiveActivity liveActivity = (CourseLiveActivity) getContext();
                    ILog.d("imageMessage.getRemoteUri()" + imageMessage.getRemoteUri());
                    ILog.d("imageMessage.getRemoteUri()----" + imageMessage.getLocalUri());
                    liveActivity.showImImageview(imageMessage.getRemoteUri());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, final Message message) {
                // 打开webview
                ((CourseLiveActivity) getContext()).showLinkWindow(s);
                return true;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                //长按监听
                return true;
            }
        });
    }

    /**
     * Appends "@" and the user's name to whatever is already typed, then moves the cursor to the
     * end. For example, text "hi" and name "Amy" gives "hi@Amy" with the cursor at 6. It needs
     * myExtension, so it only works after onCreateView.
     */
    public void atSomeOne(UserInfo userInfo) {
        EditText inputEditText = myExtension.getInputEditText();
        String s = inputEditText.getText().toString() + "@" + userInfo.getName();
        inputEditText.setText(s);
        inputEditText.setSelection(inputEditText.getText().toString().length());
    }

    /**
     * Sends the new lock status for the user in this room; the user id string must parse as an
     * integer or Integer.valueOf throws. On success, a lockStatus of 0 shows the muted message and
     * any other value shows the unmuted one. On failure, the server's error message is shown.
     */
    public void stopSomeOne(UserInfo userInfo, int lockStatus) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_user_forbid").addParameter("liveid", "" + liveId).create());
        LiveSubscribe.rongUpdate(Integer.valueOf(userInfo.getUserId()), roomId, lockStatus, new OnSuccessAndFaultListener<ForbiddenBean>() {
            @Override
            public void onSuccess(ForbiddenBean result) {
                if (lockStatus == 0) {
                    IToast.show("禁言成功");
                } else {
                    IToast.show("解除禁言");
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /*
     点击头像唤起栏目弹窗
     */
    public void showSelectDialog(UserInfo userInfo) {
        // The dialog is shown at once while the mute state loads. Until getIMStatus answers, the
        // mute option has no click listener and keeps its layout text.
        View view = View.inflate(getContext(), R.layout.dialog_courselive, null);
        final Dialog dialog = new Dialog(getContext());
        TextView tvat = view.findViewById(R.id.tv_dialog_courselive_at);
        TextView tvStop = view.findViewById(R.id.tv_dialog_courselive_stop);
        TextView tvshow = view.findViewById(R.id.tv_dialog_courselive_show);
        tvat.setOnClickListener(v -> {
            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("live_dtl_user").addParameter("liveid", "" + liveId).create());
            atSomeOne(userInfo);
            dialog.dismiss();
        });
        LiveSubscribe.getIMStatus(Integer.valueOf(userInfo.getUserId()), roomId, new OnSuccessAndFaultListener<IMTokenBean>() {
            @Override
            public void onSuccess(IMTokenBean result) {
                // A roomStatus of 1 is treated as not muted, so the option offers muting and
                // passes 0. Any other status offers unmuting and passes 1, which matches the
                // toasts in stopSomeOne.
                int roomStatus = result.getData().getRoomStatus();
                if (roomStatus == 1) {
                    tvStop.setText("对Ta禁言");
                    tvStop.setOnClickListener(v -> {
                        stopSomeOne(userInfo, 0);
                        dialog.dismiss();
                    });
                } else {
                    tvStop.setText("解除禁言");
                    tvStop.setOnClickListener(v -> {
                        stopSomeOne(userInfo, 1);
                        dialog.dismiss();
                    });
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
        tvshow.setText(getString(R.string.courselive_choose_one, userInfo.getName()));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.show();
    }

    /*
    去除默认插件
     */
    public void setMyExtensionModule() {
        // Removes the first DefaultExtensionModule from RongExtensionManager. The module is
        // unregistered after the loop, so the list is not changed while it is being iterated.
        List<IExtensionModule> extensionModules = RongExtensionManager.getInstance().getExtensionModules();

        IExtensionModule defaultModule = null;
        if (extensionModules != null) {
            for (IExtensionModule module : extensionModules) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        myExtension = (RongExtension) view.findViewById(R.id.rc_extension);

        // Both icons are looked up inside the extension view and handed to the host through the
        // getters. findViewById returns null if the layout lacks them.
        lianmaiimg = myExtension.findViewById(R.id.rc_emoticon_lianmai);
        emoigicon = myExtension.findViewById(R.id.rc_emoticon_toggle);

        // Normal, confidante and VIP users get the plain container input bar. Every other type,
        // including managers and guests, gets the container-with-extension style.
        if (SPManager.getIMUsertype() == USER_NORMAL || SPManager.getIMUsertype() == USER_CONFIDANTE || SPManager.getIMUsertype() == USER_VIP) {
            myExtension.setInputBarStyle(InputBar.Style.STYLE_CONTAINER);
        } else {
            myExtension.setInputBarStyle(InputBar.Style.STYLE_CONTAINER_EXTENSION);
        }
        ViewTreeObserver viewTreeObserver = myExtension.getInputEditText().getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Swaps the default module for MyExtensionModule, but only while a default module is still
     * registered. If setMyExtensionModule already removed it, nothing new is registered.
     */
    private void registerExtensionPlugin() {
        List<IExtensionModule> extensionModules = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (extensionModules != null) {
            for (IExtensionModule module : extensionModules) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                ILog.d("IPluginModule注册新的插件列表");
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }

    public ImageView getLianmaiimg() {
        return lianmaiimg;
    }

    public RongExtension getMyExtension() {
        return myExtension;
    }

    public ImageView getEmoigicon() {
        return emoigicon;
    }

    @Override
    public void onResume() {
        super.onResume();
        ILog.d("TRTC重新加载列表");
    }

    @Override
    public void onDestroy() {
        // Detaches the listener installed in onCreate before the fragment goes away; otherwise the
        // shared context would keep calling into this fragment.
        RongContext.getInstance().setConversationClickListener(null);
        super.onDestroy();
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // Supplies the custom LiveIMAdapter in place of the library's message list adapter.
        return new LiveIMAdapter(context);
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
        ILog.d("ProclamationPlugin被点击了22");
        // Proclamation taps are handled here rather than by the plugin itself: the panel collapses
        // and the host callback runs if one is set. All other plugins keep the default behaviour.
        if (pluginModule instanceof ProclamationPlugin) {
            myExtension.collapseExtension();
            if (onProclaClick != null) {
                onProclaClick.onproclaclick();
            }
        } else {
            super.onPluginClicked(pluginModule, position);
        }

    }

    /**
     * Single-method callback the host implements to react to a proclamation plugin tap.
     */
    public interface onProclaClick {
        void onproclaclick();
    }

    public void setOnProclaClick(onProclaClick onproclaClick) {
        onProclaClick = onproclaClick;
    }
}
