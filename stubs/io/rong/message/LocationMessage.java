// Stand-in for RongCloud IMLib 2.x-4.x (io.rong.message): a location message; the app only tests for this type.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {

    @Override
    public byte[] encode() {
        // Encodes an empty object here, while RongCloud's LocationMessage carries latitude,
        // longitude and a place name.
        return ContentCodec.encode(this, new JSONObject());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ContentCodec.writeUser(dest, this);
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel in) {
            LocationMessage message = new LocationMessage();
            ContentCodec.readUser(in, message);
            return message;
        }

        @Override
        public LocationMessage[] newArray(int size) {
            return new LocationMessage[size];
        }
    };
}
