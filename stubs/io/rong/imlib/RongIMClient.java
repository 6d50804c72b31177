// Stand-in for RongCloud IMLib 2.x-4.x (io.rong.imlib): an in-process IM client. connect() signs in the
// user named by the token (each start, a new process, begins signed out); messages are sent only for the
// signed-in user, as its sender, and a send before sign-in fails. Sent messages are kept in memory (a local store that clearMessages empties and
// a "server" copy that remote-history calls read) and are delivered to the registered receive listeners; as
// in the kit, a custom message type (one outside io.rong.message) arrives only once registered.
// All work and every callback runs on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallCommandMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class RongIMClient {

    public enum ErrorCode {
        PARAMETER_ERROR, RC_MESSAGE_CANT_EXPAND, RC_NET_UNAVAILABLE
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class SendImageMessageCallback implements IRongCallback.ISendMediaMessageCallback {
        @Override
        public void onCanceled(Message message) {
        }
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    private interface Filter {
        boolean accept(Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static OnReceiveMessageWrapperListener receiveListener;
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private static final Set<Class<?>> registeredTypes = new CopyOnWriteArraySet<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, List<Message>> local = new HashMap<>();
    private final Map<String, List<Message>> remote = new HashMap<>();
    private final Map<String, Conversation.ConversationNotificationStatus> notificationStatus = new HashMap<>();
    private Context context;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
        // The appKey is ignored here, whereas the real client uses it to identify the app to
        // RongCloud's servers.
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.disconnect();
    }

    /** Signs in the user the token names: the text before its first '@', or the whole token. */
    public static void connect(final String token, final ConnectCallback callback) {
        INSTANCE.main.post(() -> {
            if (TextUtils.isEmpty(token)) {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
                return;
            }
            // Unlike the real client, which has RongCloud's servers check the token and can fail
            // on an expired or unknown one, this stub takes the user id from the token text and
            // accepts any non-empty token.
            INSTANCE.currentUserId = token.contains("@") ? token.substring(0, token.indexOf('@')) : token;
            INSTANCE.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(INSTANCE.currentUserId);
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        registeredTypes.add(type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        currentUserId = null;
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        // pushContent and pushData are ignored here; the real client uses them for the push
        // notification shown to recipients who are offline.
        main.post(() -> send(message, callback));
    }

    private void send(Message message, IRongCallback.ISendMessageCallback callback) {
        if (currentUserId == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        stamp(message, Message.MessageDirection.SEND, System.currentTimeMillis());
        message.setSenderUserId(currentUserId);
        message.setSentStatus(Message.SentStatus.SENDING);
        if (callback != null) {
            callback.onAttached(message);
        }
        if (message.getContent() instanceof MediaMessageContent) {
            // In process the local file is the uploaded copy.
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            if (media.getMediaUrl() == null) {
                media.setMediaUrl(media.getLocalPath());
            }
            // Nothing is uploaded and progress is reported once, at 100; the real client uploads
            // the file to RongCloud's storage and reports progress as the upload goes.
            if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
            }
        }
        message.setSentStatus(Message.SentStatus.SENT);
        store(local, message);
        store(remote, message);
        if (callback != null) {
            callback.onSuccess(message);
        }
        // The real client does not pass a message it sent itself to this client's receive
        // listeners, while this stub does.
        deliver(message);
    }

    private void stamp(Message message, Message.MessageDirection direction, long sentTime) {
        message.setMessageId(nextMessageId++);
        message.setUId(UUID.randomUUID().toString());
        message.setMessageDirection(direction);
        message.setSentTime(sentTime);
    }

    private void deliver(Message message) {
        Class<?> type = message.getContent().getClass();
        if (!type.getName().startsWith("io.rong.message.") && !registeredTypes.contains(type)) {
            return;
        }
        if (receiveListener != null) {
            receiveListener.onReceived(message, 0, false, false);
        }
        for (OnReceiveMessageWrapperListener listener : receiveListeners) {
            listener.onReceived(message, 0, false, false);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private static void store(Map<String, List<Message>> store, Message message) {
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = store.get(key);
        if (list == null) {
            list = new ArrayList<>();
            store.put(key, list);
        }
        if (!list.contains(message)) {
            list.add(message);
        }
    }

    /** The conversation's messages, oldest first. */
    private static List<Message> sorted(Map<String, List<Message>> store, Conversation.ConversationType type, String targetId) {
        List<Message> list = store.get(key(type, targetId));
        List<Message> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        Collections.sort(copy, (a, b) -> a.getSentTime() != b.getSentTime()
                ? Long.compare(a.getSentTime(), b.getSentTime()) : Integer.compare(a.getMessageId(), b.getMessageId()));
        return copy;
    }

    /** Up to count messages that pass the filter, newest first, taken from sorted[0, end) and sent before beforeTime (0 = no limit). */
    private static List<Message> newestFirst(List<Message> sorted, int end, long beforeTime, int count, Filter filter) {
        List<Message> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < count; i--) {
            Message m = sorted.get(i);
            if ((beforeTime <= 0 || m.getSentTime() < beforeTime) && (filter == null || filter.accept(m))) {
                result.add(m);
            }
        }
        return result;
    }

    private Message findByUId(String uid) {
        for (Map<String, List<Message>> store : Arrays.asList(local, remote)) {
            for (List<Message> list : store.values()) {
                for (Message m : list) {
                    if (m.getUId() != null && m.getUId().equals(uid)) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    /** Local history before the message with oldestMessageId (-1 = from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        main.post(() -> {
            List<Message> list = sorted(local, type, targetId);
            int end = list.size();
            for (int i = 0; i < list.size() && oldestMessageId != -1; i++) {
                if (list.get(i).getMessageId() == oldestMessageId) {
                    end = i;
                }
            }
            callback.onSuccess(newestFirst(list, end, 0, count, null));
        });
    }

    /** The "server" copy sent before dateTime (0 = from the newest), newest first; fetched messages are kept locally again. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        main.post(() -> {
            List<Message> list = sorted(remote, type, targetId);
            List<Message> result = newestFirst(list, list.size(), dateTime, count, null);
            for (Message m : result) {
                store(local, m);
            }
            callback.onSuccess(result);
        });
    }

    /** Local text messages containing keyword, sent before beginTime (0 = from the newest), newest first. */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count, long beginTime,
                               ResultCallback<List<Message>> callback) {
        main.post(() -> {
            List<Message> list = sorted(local, type, targetId);
            callback.onSuccess(newestFirst(list, list.size(), beginTime, count, m -> m.getContent() instanceof TextMessage
                    && ((TextMessage) m.getContent()).getContent() != null && ((TextMessage) m.getContent()).getContent().contains(keyword)));
        });
    }

    /** Local messages sent by userId before beginTime (0 = from the newest), newest first. */
    public void searchMessagesByUser(Conversation.ConversationType type, String targetId, String userId, int count, long beginTime,
                                     ResultCallback<List<Message>> callback) {
        main.post(() -> {
            List<Message> list = sorted(local, type, targetId);
            callback.onSuccess(newestFirst(list, list.size(), beginTime, count, m -> userId != null && userId.equals(m.getSenderUserId())));
        });
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        main.post(() -> {
            local.remove(key(type, targetId));
            if (callback != null) {
                callback.onSuccess(true);
            }
        });
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        main.post(() -> {
            Message message = Message.obtain(targetId, type, content);
            stamp(message, Message.MessageDirection.RECEIVE, sentTime);
            message.setSenderUserId(senderUserId);
            message.setReceivedStatus(receivedStatus);
            store(local, message);
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        main.post(() -> {
            Message message = Message.obtain(targetId, type, content);
            stamp(message, Message.MessageDirection.SEND, sentTime);
            message.setSenderUserId(currentUserId);
            message.setSentStatus(sentStatus);
            store(local, message);
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    /** Incoming local messages not yet marked read. */
    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        main.post(() -> {
            int count = 0;
            for (Message m : sorted(local, type, targetId)) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && !m.getReceivedStatus().isRead()) {
                    count++;
                }
            }
            callback.onSuccess(count);
        });
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        main.post(() -> {
            Conversation.ConversationNotificationStatus value = notificationStatus.get(key(type, targetId));
            callback.onSuccess(value == null ? Conversation.ConversationNotificationStatus.NOTIFY : value);
        });
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus value,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        main.post(() -> {
            notificationStatus.put(key(type, targetId), value);
            if (callback != null) {
                callback.onSuccess(value);
            }
        });
    }

    /**
     * The join succeeds at once without any server call, and roomId and defMessageCount are
     * ignored; the real client joins the room on the server, can fail, and pulls up to
     * defMessageCount recent room messages.
     */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        main.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        // Quitting also succeeds at once here, with no server call, unlike the real client.
        main.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** Deletes the messages (matched by UId) from the local store and the "server" copy. */
    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages, OperationCallback callback) {
        main.post(() -> {
            for (Message message : messages) {
                for (Map<String, List<Message>> store : Arrays.asList(local, remote)) {
                    List<Message> list = store.get(key(type, targetId));
                    for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(list.get(i).getUId(), message.getUId())) {
                            list.remove(i);
                        }
                    }
                }
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** Replaces the message's content with a recall command and delivers it again, so open lists update it. */
    public void recallMessage(Message message) {
        main.post(() -> {
            Message stored = findByUId(message.getUId());
            RecallCommandMessage recall = new RecallCommandMessage(message.getUId());
            message.setContent(recall);
            if (stored != null) {
                stored.setContent(recall);
                deliver(stored);
            }
        });
    }

    /** Merges values into the expansion of the message with this UId. */
    public void updateMessageExpansion(Map<String, String> values, String messageUId, OperationCallback callback) {
        main.post(() -> {
            Message stored = findByUId(messageUId);
            if (stored == null || !stored.isCanIncludeExpansion()) {
                callback.onError(stored == null ? ErrorCode.PARAMETER_ERROR : ErrorCode.RC_MESSAGE_CANT_EXPAND);
                return;
            }
            Map<String, String> merged = stored.getExpansion() == null ? new HashMap<>() : stored.getExpansion();
            merged.putAll(values);
            stored.setExpansion(merged);
            callback.onSuccess();
        });
    }

    /** Makes the media file local: a file URL is used as is, an http(s) URL is downloaded to the cache. */
    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        MediaMessageContent media = (MediaMessageContent) message.getContent();
        Uri url = media.getMediaUrl();
        if (media.getLocalPath() != null && !TextUtils.isEmpty(media.getLocalPath().toString())) {
            main.post(() -> callback.onSuccess(message));
        } else if (url == null || context == null) {
            main.post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
        } else if ("file".equals(url.getScheme())) {
            media.setLocalPath(url);
            main.post(() -> callback.onSuccess(message));
        } else {
            new Thread(() -> {
                File dir = new File(context.getCacheDir(), "rong_media");
                File file = new File(dir, message.getUId() + "_" + url.getLastPathSegment());
                try (InputStream in = new URL(url.toString()).openStream()) {
                    dir.mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    main.post(() -> {
                        media.setLocalPath(Uri.fromFile(file));
                        callback.onProgress(message, 100);
                        callback.onSuccess(message);
                    });
                } catch (IOException e) {
                    main.post(() -> callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE));
                }
            }).start();
        }
    }
}
