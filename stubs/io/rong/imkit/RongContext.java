// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit): the kit's registry of message providers and the
// conversation click listener, and a count of messages that arrived while no conversation was open.
package io.rong.imkit;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallCommandMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

public class RongContext {
    private static final RongContext INSTANCE = new RongContext();
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private RongIM.ConversationClickListener conversationClickListener;
    private int unreadMessages;

    private RongContext() {
        registerMessageTemplate(new TextMessageItemProvider());
    }

    public static RongContext getInstance() {
        return INSTANCE;
    }

    /** Back to the kit's own providers, as in a new process (RongIM.init). */
    void resetMessageTemplates() {
        templates.clear();
        registerMessageTemplate(new TextMessageItemProvider());
    }

    /** Replaces the provider for the content class named by the provider's @ProviderTag. */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        if (provider != null) {
            templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
        }
    }

    /** The provider for this content class, or null when none is registered. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    /** One line describing the content: the registered provider's summary, else a built-in one. */
    @SuppressWarnings("unchecked")
    public Spannable getContentSummary(Context context, MessageContent content) {
        IContainerItemProvider.MessageProvider provider = templates.get(content.getClass());
        Spannable summary = provider == null ? null : provider.getContentSummary(context, content);
        if (summary != null) {
            return summary;
        }
        String text;
        if (content instanceof TextMessage) {
            text = ((TextMessage) content).getContent();
        } else if (content instanceof ReferenceMessage) {
            text = ((ReferenceMessage) content).getEditSendText();
        } else if (content instanceof ImageMessage) {
            text = "[图片]";
        } else if (content instanceof HQVoiceMessage) {
            text = "[语音] " + ((HQVoiceMessage) content).getDuration() + "\"";
        } else if (content instanceof FileMessage) {
            text = "[文件] " + ((FileMessage) content).getName();
        } else if (content instanceof LocationMessage) {
            text = "[位置]";
        } else if (content instanceof RecallCommandMessage) {
            text = "[已撤回]";
        } else {
            text = "[消息]";
        }
        return new SpannableString(text == null ? "" : text);
    }

    public RongIM.ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setConversationClickListener(RongIM.ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    /** Whether a message arrived since a conversation was last opened. */
    public boolean getNewMessageState() {
        return unreadMessages > 0;
    }

    /** How many messages arrived since a conversation was last opened. */
    public int getUnreadMessageState() {
        return unreadMessages;
    }

    void onMessageArrived() {
        unreadMessages++;
    }

    /** Called when a conversation is shown. */
    public void clearUnreadMessageState() {
        unreadMessages = 0;
    }
}
