package com.dalrivio.bbbang.ui.courselive.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.courselive.widget.LiveAudiencePlugin;
import com.dalrivio.bbbang.ui.courselive.widget.LiveSettingPlugin;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.reference.ReferenceView;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Message;
import io.rong.message.ReferenceMessage;

/**
 * Chat tab of the live room (CourseLiveActivity). On top of LiveIMFragment it opens the room's
 * conversation from a uri, quotes a message (the next text is sent as a reply to it), routes the
 * settings and audience plugins to the host, and keeps ordinary viewers from sending while the
 * room is muted (speakStatus).
 */
public class RongLiveFragement extends LiveIMFragment {
    /** The room's speak status from the live detail: SPEAK_MUTED stops viewers from sending. */
    public static final int SPEAK_MUTED = 1;

    public int speakStatus;
    private onSetClick onSetClick;
    private OnAudienceClick onAudienceClick;
    private ReferenceView referenceView;
    private ReferenceMessage referenceMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        referenceView = view.findViewById(R.id.rc_reference);
        return view;
    }

    /** Opens the conversation named by the rong:// uri. */
    public void initFragment(Uri uri) {
        setUri(uri);
    }

    /** Quotes the message: it shows above the input and the next text is sent as a reply to it. */
    public void setText(UIMessage message) {
        referenceMessage = referenceView.setMessageContent(message);
        if (referenceMessage != null) {
            referenceView.setVisibility(View.VISIBLE);
            getMyExtension().showSoftInput();
        }
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        if (speakStatus == SPEAK_MUTED && SPManager.getIMUsertype() != USER_MANAGER && SPManager.getIMUsertype() != USER_GUEST) {
            IToast.show("直播间已开启全员禁言");
            return;
        }
        if (referenceMessage != null && referenceView.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(text.trim())) {
            Message message = Message.obtain(getTargetId(), getConversationType(), referenceMessage.buildSendText(text));
            RongIM.getInstance().sendMessage(message, null, null, (IRongCallback.ISendMessageCallback) null);
            referenceMessage = null;
            hideReferenceView();
            return;
        }
        super.onSendToggleClick(v, text);
    }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) {
        if (pluginModule instanceof LiveSettingPlugin) {
            getMyExtension().collapseExtension();
            if (onSetClick != null) {
                onSetClick.onSetClick();
            }
        } else if (pluginModule instanceof LiveAudiencePlugin) {
            getMyExtension().collapseExtension();
            if (onAudienceClick != null) {
                onAudienceClick.onAudienceClick();
            }
        } else {
            super.onPluginClicked(pluginModule, position);
        }
    }

    /** Tap on the settings plugin. */
    public interface onSetClick {
        void onSetClick();
    }

    /** Tap on the online-audience plugin. */
    public interface OnAudienceClick {
        void onAudienceClick();
    }

    public void setOnSetClick(onSetClick onSetClick) {
        this.onSetClick = onSetClick;
    }

    public void setOnAudienceClick(OnAudienceClick onAudienceClick) {
        this.onAudienceClick = onAudienceClick;
    }
}
