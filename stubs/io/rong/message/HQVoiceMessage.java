// Stand-in for RongCloud IMLib 2.x-4.x (io.rong.message): a high-quality voice message (audio file and length in seconds).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

import org.json.JSONObject;

/**
 * Voice content whose byte constructor reads absent JSON fields as null, or 0 for duration; its
 * parcel is the shared media fields, then the duration int.
 */
@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends MediaMessageContent {
    private int duration;

    private HQVoiceMessage() {
    }

    /** Reads the content JSON: remoteUrl, localPath, name, duration, extra, user, mentionedInfo. */
    public HQVoiceMessage(byte[] data) {
        JSONObject json = ContentCodec.decode(this, data);
        setMediaUrl(ContentCodec.uri(json, "remoteUrl"));
        setLocalPath(ContentCodec.uri(json, "localPath"));
        setName(json.optString("name", null));
        duration = json.optInt("duration");
        setExtra(json.optString("extra", null));
    }

    public static HQVoiceMessage obtain(Uri localPath, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.setLocalPath(localPath);
        message.duration = duration;
        return message;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        return ContentCodec.encode(this, ContentCodec.json("remoteUrl", getMediaUrl(), "localPath", getLocalPath(),
                "name", getName(), "duration", duration, "extra", getExtra()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMedia(dest);
        dest.writeInt(duration);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel in) {
            HQVoiceMessage message = new HQVoiceMessage();
            message.readMedia(in);
            message.duration = in.readInt();
            return message;
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
