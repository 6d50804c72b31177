package com.dalrivio.bbbang.ui.rong;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

/**
 * Renders a ReferenceMessage (a reply quoting another message) in a bubble built in code: the quoted
 * message as a grey "name: summary" line, with the reply text below it. When the quoted content is
 * missing, only the reply is shown.
 */
@ProviderTag(messageContent = ReferenceMessage.class, showProgress = false)
public class MyConsultReferenceMessageItemProvider extends IContainerItemProvider.MessageProvider<ReferenceMessage> {

    private static class ReferenceHolder {
        TextView quote, reply;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        ReferenceHolder holder = new ReferenceHolder();
        holder.quote = new TextView(context);
        holder.quote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        holder.quote.setTextColor(0xFF666666);
        holder.quote.setBackgroundColor(0xFFEEEEEE);
        holder.quote.setPadding(pad, pad / 2, pad, pad / 2);
        holder.quote.setMaxLines(2);
        holder.quote.setEllipsize(TextUtils.TruncateAt.END);
        holder.reply = new TextView(context);
        holder.reply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        holder.reply.setTextColor(Color.BLACK);
        holder.reply.setPadding(0, pad / 2, 0, 0);
        layout.addView(holder.quote);
        layout.addView(holder.reply);
        layout.setTag(holder);
        return layout;
    }

    @Override
    public void bindView(View v, int position, ReferenceMessage content, UIMessage message) {
        ReferenceHolder holder = (ReferenceHolder) v.getTag();
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(v.getPaddingLeft());
        bubble.setColor(message.getMessageDirection() == Message.MessageDirection.SEND ? 0xFFB3E5FC : Color.WHITE);
        v.setBackground(bubble);
        MessageContent refer = content.getReferMsg();
        if (refer == null) {
            holder.quote.setVisibility(View.GONE);
        } else {
            // The quoted sender is named as the room's rows name senders: from the quoted content,
            // then in a consult room (a group) from its member list, in a live room from the user
            // info provider; it falls back to the user id, masked in a consult room as its rows mask
            // it. A quoted text shows its own words.
            boolean consult = message.getMessage().getConversationType() == Conversation.ConversationType.GROUP;
            UserInfo user = refer.getUserInfo() != null ? refer.getUserInfo() : consult ? null : RongIM.getInstance().getUserInfo(content.getReferMsgUserId());
            MyConsultTXMessageItemProvider rows = consult ? new MyConsultTXMessageItemProvider(v.getContext()) : null;
            String member = consult ? rows.getMemberInfoById(content.getReferMsgUserId(), 1) : "";
            String name = user != null && user.getName() != null ? user.getName() : !TextUtils.isEmpty(member) ? member : content.getReferMsgUserId();
            if (consult && SPManager.getConsultWelfare(SPManager.getUid() + "", SPManager.getImid()) && SPManager.getRoal() == 5
                    && rows.getMemberInfoById(content.getReferMsgUserId(), 3).equals("1") && name.length() > 1) {
                name = name.substring(0, 1) + "**"; // as the rows mask a student's name for an observer
            }
            holder.quote.setText(name + ": " + (refer instanceof TextMessage ? ((TextMessage) refer).getContent() : RongContext.getInstance().getContentSummary(v.getContext(), refer)));
            holder.quote.setVisibility(View.VISIBLE);
        }
        holder.reply.setText(content.getEditSendText() == null ? "" : content.getEditSendText());
    }

    @Override
    public Spannable getContentSummary(ReferenceMessage data) {
        return new SpannableString(data.getEditSendText() == null ? "" : data.getEditSendText());
    }

    @Override
    public void onItemClick(View view, int position, ReferenceMessage content, UIMessage message) {
    }
}
