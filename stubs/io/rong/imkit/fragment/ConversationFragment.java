// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.fragment): one conversation screen, built in code: the
// message list (ids rc_layout_msg_list / rc_list), the quote bar (rc_reference) and the input bar (rc_extension),
// using the app's ids of those names where it defines them. The conversation comes from setUri or the host
// activity's intent data (…/conversation/<type>?targetId=…). It shows the local history and every message
// that arrives for the conversation, and sends text, voice, images and plugin results.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.reference.ReferenceView;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ConversationFragment extends Fragment implements IExtensionClickListener {
    private static final List<ConversationFragment> OPEN = new ArrayList<>();
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private MessageListAdapter mListAdapter;
    private AutoRefreshListView mList;
    private RongExtension mRongExtension;
    private ReferenceView mReferenceView;
    private MediaRecorder recorder;
    private File voiceFile;
    private long voiceStart;

    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (mListAdapter != null && message.getConversationType() == mConversationType && TextUtils.equals(message.getTargetId(), mTargetId)) {
                showMessage(message);
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RongIMClient.addOnReceiveMessageListener(receiver);
        OPEN.add(this);
    }

    @Override
    public void onDestroy() {
        RongIMClient.removeOnReceiveMessageListener(receiver);
        OPEN.remove(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout listLayout = new FrameLayout(context);
        setAppId(listLayout, "rc_layout_msg_list");
        AutoRefreshListView list = mList = new AutoRefreshListView(context);
        setAppId(list, "rc_list");
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mListAdapter = onResolveAdapter(context);
        list.setAdapter(mListAdapter);
        listLayout.addView(list);
        root.addView(listLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mReferenceView = new ReferenceView(context);
        setAppId(mReferenceView, "rc_reference");
        mReferenceView.setVisibility(View.GONE);
        root.addView(mReferenceView);
        mRongExtension = new RongExtension(context);
        setAppId(mRongExtension, "rc_extension");
        mRongExtension.setFragment(this);
        root.addView(mRongExtension);
        Uri data = getActivity() == null ? null : getActivity().getIntent().getData();
        if (mTargetId == null && data != null && data.getQueryParameter("targetId") != null) {
            setUri(data);
        } else if (mTargetId != null) {
            loadConversation();
        }
        return root;
    }

    private void setAppId(View view, String name) {
        int id = view.getResources().getIdentifier(name, "id", view.getContext().getPackageName());
        if (id != 0) {
            view.setId(id);
        }
    }

    /** Opens the conversation the uri names: its last path segment is the type, its targetId parameter the target. */
    public void setUri(Uri uri) {
        String type = uri.getLastPathSegment();
        for (Conversation.ConversationType value : Conversation.ConversationType.values()) {
            if (value.getName().equalsIgnoreCase(type)) {
                mConversationType = value;
            }
        }
        mTargetId = uri.getQueryParameter("targetId");
        if (mListAdapter != null) {
            loadConversation();
        }
    }

    private void loadConversation() {
        mRongExtension.setConversation(mConversationType, mTargetId);
        // Unlike the kit's fragment, which fetches history in pages, this loads all local history
        // in one call and never loads more.
        RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        mListAdapter.clear();
                        for (int i = messages.size() - 1; i >= 0; i--) {
                            mListAdapter.add(UIMessage.obtain(messages.get(i)));
                        }
                        // The kit opens a conversation at its newest message; selected before the
                        // adapter's observers hear of the history, so that one of them can still move it.
                        mList.setSelection(mListAdapter.getCount() - 1);
                        mListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    /** Adds the message, or refreshes the row already showing it. */
    private void showMessage(Message message) {
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            if (mListAdapter.getItem(i).getMessage().getMessageId() == message.getMessageId()) {
                mListAdapter.getItem(i).setMessage(message);
                mListAdapter.notifyDataSetChanged();
                return;
            }
        }
        mListAdapter.add(UIMessage.obtain(message));
        mListAdapter.notifyDataSetChanged();
    }

    /** Used by RongIM after deleting messages: removes their rows (matched by UId) from every open conversation. */
    public static void removeFromOpenConversations(Message[] messages) {
        for (ConversationFragment fragment : OPEN) {
            MessageListAdapter adapter = fragment.mListAdapter;
            if (adapter == null) {
                continue;
            }
            for (Message message : messages) {
                for (int i = adapter.getCount() - 1; i >= 0; i--) {
                    if (TextUtils.equals(adapter.getItem(i).getUId(), message.getUId())) {
                        adapter.remove(i);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RongContext.getInstance().clearUnreadMessageState();
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public MessageListAdapter getMessageAdapter() {
        return mListAdapter;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    protected <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }

    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        MentionedInfo mentionedInfo = RongMentionManager.getInstance().onSendButtonClick();
        if (mentionedInfo != null) {
            content.setMentionedInfo(mentionedInfo);
        }
        RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mConversationType, content), null, null, null);
    }

    /** Hold to record: recording starts on press and is sent as a voice message on release (at least one second). */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            voiceFile = new File(v.getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
            recorder = new MediaRecorder();
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setOutputFile(voiceFile.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                voiceStart = System.currentTimeMillis();
            } catch (Exception e) {
                RLog.e("ConversationFragment", "voice recording failed", e);
                recorder.release();
                recorder = null;
            }
        } else if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) && recorder != null) {
            boolean recorded = event.getActionMasked() == MotionEvent.ACTION_UP;
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                recorded = false;
            }
            recorder.release();
            recorder = null;
            int seconds = (int) ((System.currentTimeMillis() - voiceStart) / 1000);
            if (recorded && seconds >= 1) {
                HQVoiceMessage content = HQVoiceMessage.obtain(Uri.fromFile(voiceFile), seconds);
                RongIM.getInstance().sendMediaMessage(Message.obtain(mTargetId, mConversationType, content), null, null, null);
            } else {
                voiceFile.delete();
            }
        }
    }

    /** Sends each selected image (keys are image uris). */
    public void onImageResult(LinkedHashMap<String, Integer> selectedMedias, boolean origin) {
        for (String key : selectedMedias.keySet()) {
            Uri uri = Uri.parse(key);
            Message message = Message.obtain(mTargetId, mConversationType, ImageMessage.obtain(uri, uri));
            RongIM.getInstance().sendImageMessage(message, null, null, null);
        }
    }

    public void onPluginClicked(IPluginModule pluginModule, int position) {
        pluginModule.onClick(this, mRongExtension);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
    }

    public void hideReferenceView() {
        mReferenceView.setVisibility(View.GONE);
    }

    /** Enters multi-select with this message checked. */
    public void setMoreActionState(UIMessage message) {
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            mListAdapter.getItem(i).setChecked(false);
        }
        message.setChecked(true);
        mListAdapter.setMessageCheckedChanged(enable -> mRongExtension.setMoreActionEnable(enable));
        mListAdapter.setShowCheckbox(true);
        mRongExtension.showMoreActionLayout(getMoreClickActions());
        mListAdapter.notifyDataSetChanged();
    }

    /** Actions of the multi-select bar; the stand-in has none of its own. */
    protected List<IClickActions> getMoreClickActions() {
        return new ArrayList<>();
    }

    /** Leaves multi-select. */
    public void resetMoreActionState() {
        mRongExtension.hideMoreActionLayout();
        mListAdapter.setShowCheckbox(false);
        mListAdapter.notifyDataSetChanged();
    }
}
