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
 * Welcome notice posted when a consult room opens; the chat list shows it without avatar or name. Its only field is the text, under the JSON key "content". The tag must equal the object
 * name the server sends for it.
 */
@MessageTag(value = "BIN:SJWelcomeMsg", flag = MessageTag.ISCOUNTED)
public class MyConsultWelcomeMessage extends MessageContent {

    private String content;

    public MyConsultWelcomeMessage() {
    }

    public MyConsultWelcomeMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * A missing key or unreadable data leaves the content null.
     */
    public MyConsultWelcomeMessage(byte[] data) {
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

    public static final Parcelable.Creator<MyConsultWelcomeMessage> CREATOR = new Parcelable.Creator<MyConsultWelcomeMessage>() {
        @Override
        public MyConsultWelcomeMessage createFromParcel(Parcel in) {
            return new MyConsultWelcomeMessage(in);
        }

        @Override
        public MyConsultWelcomeMessage[] newArray(int size) {
            return new MyConsultWelcomeMessage[size];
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
