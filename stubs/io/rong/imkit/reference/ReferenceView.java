// Stand-in for RongCloud IMKit 4.x (io.rong.imkit.reference): the bar above the input that shows the message
// being quoted, with a close button.
package io.rong.imkit.reference;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

public class ReferenceView extends LinearLayout {
    private final TextView text;

    public ReferenceView(Context context) {
        this(context, null);
    }

    public ReferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFEEEEEE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        text = new TextView(context);
        text.setSingleLine(true);
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setPadding(pad, 0, 0, 0);
        close.setOnClickListener(v -> setVisibility(GONE));
        addView(close);
    }

    /** Shows the message and returns a reply quoting it, or null for a content that cannot be quoted. */
    public ReferenceMessage setMessageContent(UIMessage message) {
        MessageContent content = message.getContent();
        if (!(content instanceof TextMessage || content instanceof ImageMessage || content instanceof FileMessage
                || content instanceof ReferenceMessage)) {
            return null;
        }
        UserInfo user = content.getUserInfo() != null ? content.getUserInfo() : RongIM.getInstance().getUserInfo(message.getSenderUserId());
        String name = user != null && user.getName() != null ? user.getName() : message.getSenderUserId();
        text.setText(name + ": " + RongContext.getInstance().getContentSummary(getContext(), content));
        return ReferenceMessage.obtainMessage(message.getSenderUserId(), content);
    }
}
