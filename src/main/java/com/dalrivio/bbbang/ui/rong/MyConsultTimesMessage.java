package com.dalrivio.bbbang.ui.rong;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notice of the room's used and remaining consult sessions, drawn by MyConsultTimeProvider. Its only field is the text, under the JSON key "content". The tag must equal the object
 * name the server sends for it.
 */
@MessageTag(value = "BIN:SJTimesMsg", flag = MessageTag.ISCOUNTED)
public class MyConsultTimesMessage extends MessageContent {

    private String content;

    public MyConsultTimesMessage() {
    }

    public MyConsultTimesMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * A missing key or unreadable data leaves the content null.
     */
    public MyConsultTimesMessage(byte[] data) {
        try {
            content = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("content", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            object.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<MyConsultTimesMessage> CREATOR = new Parcelable.Creator<MyConsultTimesMessage>() {
        @Override
        public MyConsultTimesMessage createFromParcel(Parcel in) {
            return new MyConsultTimesMessage(in);
        }

        @Override
        public MyConsultTimesMessage[] newArray(int size) {
            return new MyConsultTimesMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
