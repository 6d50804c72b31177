// Stand-in for RongCloud IMLib 2.x-4.x (io.rong.message): replaces the content of a recalled message.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Carries only the recalled message's UId, in JSON as messageUId and alone in the parcel, with no
 * sender.
 */
@MessageTag(value = "RC:RcCmd")
public class RecallCommandMessage extends MessageContent {
    private final String messageUId;

    public RecallCommandMessage(String messageUId) {
        this.messageUId = messageUId;
    }

    @Override
    public byte[] encode() {
        return ContentCodec.encode(this, ContentCodec.json("messageUId", messageUId));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageUId);
    }

    public static final Creator<RecallCommandMessage> CREATOR = new Creator<RecallCommandMessage>() {
        @Override
        public RecallCommandMessage createFromParcel(Parcel in) {
            return new RecallCommandMessage(in.readString());
        }

        @Override
        public RecallCommandMessage[] newArray(int size) {
            return new RecallCommandMessage[size];
        }
    };
}
