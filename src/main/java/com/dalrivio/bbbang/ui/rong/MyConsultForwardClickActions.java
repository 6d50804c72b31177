/*
 * Forward action for a multi-select message list. A click checks that messages are selected and
 * asks for confirmation in a dialog. It then resends each checked message from the
 * MessageListAdapter as a new GROUP message addressed to the id from SPManager.getImid(), with
 * startForwardMessageByStep choosing the send call by content type. Either dialog button ends by
 * calling setresetMoreActionState on the owning MyConsultImFragment.
 */
package com.dalrivio.bbbang.ui.rong;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.fragment.MyConsultImFragment;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.widget.ForwardClickActions;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReferenceMessage;

//自定义转发，调整不可多聊天室转发
public class MyConsultForwardClickActions implements IClickActions {

    /**
     * Reuses the SDK ForwardClickActions class name, so log lines from this class carry that tag.
     */
    private static final String TAG = ForwardClickActions.class.getSimpleName();
    /**
     * Source of the checked messages. It is read again when the forward actually runs, not when
     * the dialog opens.
     */
    private MessageListAdapter madapter;
    private MyConsultImFragment consultImFragment;


    public MyConsultForwardClickActions(MessageListAdapter madapter, MyConsultImFragment consultImFragment) {
      this. madapter = madapter;
        this.  consultImFragment = consultImFragment;

    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_selector_multi_forward);

    }

    @Override
    public void onClick(final Fragment currentFragment) {
        final Activity activity = currentFragment.getActivity();
        // A null or finishing activity cannot host the dialog, so the click is dropped after
        // logging.
        if (activity == null || activity.isFinishing()) {
            RLog.e(TAG, "onClick activity is null or finishing.");
            return;
        }

        // A null or empty selection gets a toast instead of the dialog.
        if (madapter.getCheckedMessage() != null && madapter.getCheckedMessage().size() > 0) {
            showNormalDialog(activity);
        }else {
            IToast.show(activity,activity,"暂未选择需要分享的消息");
        }
    }

    private void showNormalDialog(Activity activity) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(activity);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("您确定转发消息吗?");
        normalDialog.setPositiveButton("确定",
                (dialog, which) -> {
                    dialog.dismiss();

                    // The handler is created on the thread running the click listener. The forward
                    // loop starts 150 ms after the dialog is dismissed.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {

                        // Each checked message is forwarded, its content's user info is cleared
                        // and the list is refreshed. With three checked messages that means three
                        // sends and three notifyDataSetChanged calls.
                        for (int i = 0; i < madapter.getCheckedMessage().size(); i++) {
                            startForwardMessageByStep(madapter.getCheckedMessage().get(i));
                            madapter.getCheckedMessage().get(i).getContent().setUserInfo(null);
                            madapter.notifyDataSetChanged();
                        }
                        // Runs after the loop, so the fragment resets only once every send has
                        // been started.
                        consultImFragment.setresetMoreActionState();

                    }
                            , 150);
                });
        normalDialog.setNegativeButton("取消",
                (dialog, which) -> {
                    dialog.dismiss();
                    // Cancelling also resets the fragment's more-action state, without sending
                    // anything.
                    consultImFragment.setresetMoreActionState();
                });

        // 显示
        normalDialog.create().show();
    }

    // 按消息类型把选中的消息转发到当前用户的群组会话
    private void startForwardMessageByStep(Message targetMessage) {
        // User and mention info are cleared on the content before it is wrapped in the new
        // message.
        MessageContent msgContnet = targetMessage.getContent();
        msgContnet.setUserInfo(null);
        msgContnet.setMentionedInfo(null);
        // Built as a GROUP message whatever the conversation type of the source message.
        Message newMessage = Message.obtain(SPManager.getImid(), Conversation.ConversationType.GROUP, msgContnet);
        if (msgContnet instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) msgContnet;
            // An image whose remote URI is set and does not begin with file is resent by
            // sendMessage. A missing URI, or one starting with file, goes through
            // sendImageMessage.
            if (imageMessage.getRemoteUri() != null && !imageMessage.getRemoteUri().toString().startsWith("file")) {
                // Every send here passes null push content, null push data and a null callback, so
                // results are not observed.
                RongIM.getInstance().sendMessage(newMessage, (String) null, (String) null, (IRongCallback.ISendMessageCallback) null);
            } else {
                RongIM.getInstance().sendImageMessage(newMessage, (String) null, (String) null, (RongIMClient.SendImageMessageCallback) null);
            }
        } else if (msgContnet instanceof LocationMessage) {
            RongIM.getInstance().sendLocationMessage(newMessage, (String) null, (String) null, (IRongCallback.ISendMessageCallback) null);
        } else if (msgContnet instanceof ReferenceMessage) {
            RongIM.getInstance().sendMessage(newMessage, (String) null, (String) null, (IRongCallback.ISendMessageCallback) null);
        } else if (msgContnet instanceof MediaMessageContent) {
            // Media content that already has a media URL goes through sendMessage; without one,
            // sendMediaMessage is used.
            if (((MediaMessageContent) msgContnet).getMediaUrl() != null) {
                RongIM.getInstance().sendMessage(newMessage, (String) null, (String) null, (IRongCallback.ISendMessageCallback) null);
            } else {
                RongIM.getInstance().sendMediaMessage(newMessage, (String) null, (String) null, (IRongCallback.ISendMediaMessageCallback) null);
            }
        } else {
            RongIM.getInstance().sendMessage(newMessage, (String) null, (String) null, (IRongCallback.ISendMessageCallback) null);
        }

    }
}
