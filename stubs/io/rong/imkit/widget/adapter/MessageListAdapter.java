// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.widget.adapter): the conversation's message list. Each
// row (built in code, tagged with a ViewHolder) has a time line, avatars, a name and a content frame that the
// provider registered for the content class fills (a built-in view when none is registered). Clicks go to the
// conversation click listener first, then to the provider. Rows can show check boxes for multi-select.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private static final int MAX_CHECKED = 100;
    private static final long TIME_GAP = 3 * 60 * 1000;
    private final Context mContext;
    private final List<UIMessage> messages = new ArrayList<>();
    private boolean showCheckbox;
    private OnMessageCheckedChanged messageCheckedChanged;
    private OnSelectedCountDidExceed selectedCountDidExceed;

    public interface OnMessageCheckedChanged {
        void onCheckedEnable(boolean enable);
    }

    public interface OnSelectedCountDidExceed {
        void onSelectedCountDidExceed();
    }

    public static class ViewHolder {
        public TextView time;
        public CheckBox checkBox;
        public AsyncImageView leftIconView;
        public AsyncImageView rightIconView;
        public TextView nameView;
        public LinearLayout layout;
        public ImageView warning;
        public ProgressBar progressBar;
        public FrameLayout contentView;
    }

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void add(UIMessage message) {
        messages.add(message);
    }

    public void remove(int position) {
        messages.remove(position);
    }

    public void clear() {
        messages.clear();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessage().getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new row through newView and ignores convertView, unlike the kit's
        // adapter, which reuses convertView when the list passes one back. Rows here are therefore
        // never recycled.
        View view = newView(mContext, position, parent);
        if (view == null) {
            view = new View(mContext);
        }
        bindView(view, position, getItem(position));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    protected View newView(Context context, int position, ViewGroup group) {
        ViewHolder h = new ViewHolder();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(dp(8), dp(6), dp(8), dp(6));
        h.time = new TextView(context);
        h.time.setTextColor(Color.GRAY);
        h.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        h.time.setGravity(Gravity.CENTER);
        row.addView(h.time, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout line = new LinearLayout(context);
        h.checkBox = new CheckBox(context);
        h.leftIconView = new AsyncImageView(context);
        h.rightIconView = new AsyncImageView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(dp(6), 0, dp(6), 0);
        h.nameView = new TextView(context);
        h.nameView.setTextColor(Color.GRAY);
        h.layout = new LinearLayout(context);
        h.layout.setGravity(Gravity.CENTER_VERTICAL);
        h.warning = new ImageView(context);
        h.warning.setImageResource(android.R.drawable.ic_dialog_alert);
        h.progressBar = new ProgressBar(context);
        h.contentView = new FrameLayout(context);
        h.layout.addView(h.warning, new LinearLayout.LayoutParams(dp(20), dp(20)));
        h.layout.addView(h.progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
        h.layout.addView(h.contentView);
        column.addView(h.nameView);
        column.addView(h.layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        line.addView(h.checkBox);
        line.addView(h.leftIconView, new LinearLayout.LayoutParams(dp(40), dp(40)));
        line.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        line.addView(h.rightIconView, new LinearLayout.LayoutParams(dp(40), dp(40)));
        row.addView(line);
        row.setTag(h);
        return row;
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, int position, final UIMessage data) {
        if (!(v.getTag() instanceof ViewHolder)) {
            return;
        }
        ViewHolder h = (ViewHolder) v.getTag();
        final Message message = data.getMessage();
        final MessageContent content = data.getContent();
        final IContainerItemProvider.MessageProvider provider = RongContext.getInstance().getMessageTemplate(content.getClass());
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean send = data.getMessageDirection() == Message.MessageDirection.SEND;
        boolean portrait = tag == null || tag.showPortrait();
        final RongIM.ConversationClickListener listener = RongContext.getInstance().getConversationClickListener();

        boolean showTime = position == 0 || message.getSentTime() - getItem(position - 1).getMessage().getSentTime() > TIME_GAP;
        h.time.setVisibility(showTime ? View.VISIBLE : View.GONE);
        h.time.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getSentTime()));

        final UserInfo user = content.getUserInfo() != null ? content.getUserInfo() : RongIM.getInstance().getUserInfo(data.getSenderUserId());
        h.leftIconView.setVisibility(portrait && !send ? View.VISIBLE : View.GONE);
        h.rightIconView.setVisibility(portrait && send ? View.VISIBLE : View.GONE);
        AsyncImageView avatar = send ? h.rightIconView : h.leftIconView;
        if (user != null && user.getPortraitUri() != null) {
            avatar.setAvatar(user.getPortraitUri());
        }
        avatar.setOnClickListener(view -> {
            if (listener != null) {
                listener.onUserPortraitClick(mContext, message.getConversationType(), user, message.getTargetId());
            }
        });
        avatar.setOnLongClickListener(view -> listener != null
                && listener.onUserPortraitLongClick(mContext, message.getConversationType(), user, message.getTargetId()));
        h.nameView.setVisibility(portrait && !send && message.getConversationType() != Conversation.ConversationType.PRIVATE ? View.VISIBLE : View.GONE);
        h.nameView.setText(user != null && user.getName() != null ? user.getName() : data.getSenderUserId());

        h.layout.setGravity(Gravity.CENTER_VERTICAL | (tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START));
        h.warning.setVisibility(message.getSentStatus() == Message.SentStatus.FAILED ? View.VISIBLE : View.GONE);
        h.progressBar.setVisibility(message.getSentStatus() == Message.SentStatus.SENDING && (tag == null || tag.showProgress()) ? View.VISIBLE : View.GONE);

        h.contentView.removeAllViews();
        View item = provider != null ? provider.newView(mContext, h.contentView) : builtInView(data);
        if (item != null) {
            h.contentView.addView(item);
            if (provider != null) {
                provider.bindView(item, position, data);
            }
        }
        h.contentView.setOnClickListener(view -> {
            if ((listener == null || !listener.onMessageClick(mContext, view, message)) && provider != null) {
                provider.onItemClick(view, position, content, data);
            }
        });
        h.contentView.setOnLongClickListener(view -> {
            if ((listener == null || !listener.onMessageLongClick(mContext, view, message)) && provider != null) {
                provider.onItemLongClick(view, position, content, data);
            }
            return true;
        });

        h.checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        h.checkBox.setOnCheckedChangeListener(null);
        h.checkBox.setChecked(data.isChecked());
        h.checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked && getCheckedMessage().size() >= MAX_CHECKED) {
                button.setChecked(false);
                if (selectedCountDidExceed != null) {
                    selectedCountDidExceed.onSelectedCountDidExceed();
                }
                return;
            }
            data.setChecked(checked);
            if (messageCheckedChanged != null) {
                messageCheckedChanged.onCheckedEnable(!getCheckedMessage().isEmpty());
            }
        });
    }

    /** The view for a content without a registered provider: the image, a playable voice line, or the summary text. */
    private View builtInView(UIMessage data) {
        MessageContent content = data.getContent();
        if (content instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) content;
            AsyncImageView view = new AsyncImageView(mContext);
            view.setAdjustViewBounds(true);
            view.setMaxWidth(dp(160));
            view.setMaxHeight(dp(160));
            Uri uri = image.getLocalUri() != null ? image.getLocalUri() : image.getRemoteUri() != null ? image.getRemoteUri() : image.getThumUri();
            view.setResource(uri);
            return view;
        }
        TextView text = new TextView(mContext);
        text.setPadding(dp(10), dp(8), dp(10), dp(8));
        text.setTextColor(Color.BLACK);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(dp(8));
        bubble.setColor(data.getMessageDirection() == Message.MessageDirection.SEND ? 0xFFB3E5FC : Color.WHITE);
        text.setBackground(bubble);
        text.setText(RongContext.getInstance().getContentSummary(mContext, content));
        if (content instanceof HQVoiceMessage) {
            text.setOnClickListener(view -> playVoice(data.getMessage()));
        }
        return text;
    }

    private void playVoice(Message message) {
        final HQVoiceMessage voice = (HQVoiceMessage) message.getContent();
        if (AudioPlayManager.getInstance().isPlaying() && voice.getLocalPath() != null
                && voice.getLocalPath().equals(AudioPlayManager.getInstance().getPlayingUri())) {
            AudioPlayManager.getInstance().stopPlay();
            return;
        }
        RongIM.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message m) {
                AudioPlayManager.getInstance().startPlay(mContext, voice.getLocalPath(), null);
            }

            @Override
            public void onProgress(Message m, int progress) {
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
            }

            @Override
            public void onCanceled(Message m) {
            }
        });
    }

    public List<Message> getCheckedMessage() {
        List<Message> checked = new ArrayList<>();
        for (UIMessage message : messages) {
            if (message.isChecked()) {
                checked.add(message.getMessage());
            }
        }
        return checked;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public void setMessageCheckedChanged(OnMessageCheckedChanged listener) {
        messageCheckedChanged = listener;
    }

    public void setSelectedCountDidExceed(OnSelectedCountDidExceed listener) {
        selectedCountDidExceed = listener;
    }
}
