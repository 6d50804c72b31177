// Stand-in for RongCloud IMLib 4.x (io.rong.message): a reply that quotes another message's content.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ReferenceMsg", flag = MessageTag.ISCOUNTED)
public class ReferenceMessage extends MessageContent {
    private String referMsgUserId;
    private MessageContent referMsg;
    private String content;
    private String extra;

    public static ReferenceMessage obtainMessage(String referMsgUserId, MessageContent referMsg) {
        ReferenceMessage message = new ReferenceMessage();
        message.referMsgUserId = referMsgUserId;
        message.referMsg = referMsg;
        return message;
    }

    /** A new reply quoting the same message, with text as the typed part. */
    public ReferenceMessage buildSendText(String text) {
        ReferenceMessage message = obtainMessage(referMsgUserId, referMsg);
        message.content = text;
        return message;
    }

    public String getReferMsgUserId() {
        return referMsgUserId;
    }

    public MessageContent getReferMsg() {
        return referMsg;
    }

    public String getEditSendText() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public byte[] encode() {
        MessageTag tag = referMsg == null ? null : referMsg.getClass().getAnnotation(MessageTag.class);
        String objName = tag == null ? null : tag.value();
        // Only the quoted message's type name goes in here; RongCloud's ReferenceMessage also
        // encodes the quoted content itself under referMsg.
        return ContentCodec.encode(this, ContentCodec.json("content", content, "referMsgUserId", referMsgUserId,
                "objName", objName, "extra", extra));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referMsgUserId);
        dest.writeParcelable(referMsg, flags);
        dest.writeString(content);
        dest.writeString(extra);
        ContentCodec.writeUser(dest, this);
    }

    public static final Creator<ReferenceMessage> CREATOR = new Creator<ReferenceMessage>() {
        @Override
        public ReferenceMessage createFromParcel(Parcel in) {
            ReferenceMessage message = obtainMessage(in.readString(), in.readParcelable(ReferenceMessage.class.getClassLoader()));
            message.content = in.readString();
            message.extra = in.readString();
            ContentCodec.readUser(in, message);
            return message;
        }

        @Override
        public ReferenceMessage[] newArray(int size) {
            return new ReferenceMessage[size];
        }
    };
}
