/*
 * Defines a custom IM message type that carries five string fields: content, message type, content
 * id, room id and user id. The SDK moves it in two forms. encode and the byte-array constructor
 * turn it into UTF-8 JSON and back for sending. writeToParcel, the Parcel constructor and CREATOR
 * carry it between Android components. The tag string on the class is the object name that
 * MyPushMessageReceiverd compares against when a notification is tapped.
 */
package com.dalrivio.bbbang.ui.rong;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ISCOUNTED flag makes the SDK store these messages and count them as unread.
 */
@MessageTag(value = "BIN:SJTxtMsg", flag = MessageTag.ISCOUNTED)
public class MyConsultWorkMessage extends MessageContent {

    private String content;
    private String msgType;
    private String contentId;
    private String roomId;
    private String uid;

    @Override
    public byte[] encode() {
        // JSONObject.put drops a null value, so a null field leaves its key out of the JSON, and
        // the byte-array constructor then leaves that field null on the receiving side.
        JSONObject object = new JSONObject();
        try {
            // 将类转换成json
            object.put("content", content);
            object.put("msgType", msgType);
            object.put("contentId", contentId);
            object.put("roomId", roomId);
            object.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // 字符编码
            return object.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding throws; the caller then gets null instead of bytes.
        return null;
    }

    /**
     * Reads the five strings in the exact order writeToParcel writes them; changing the order on
     * either side would put values into the wrong fields.
     */
    public MyConsultWorkMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
        setContent(content);
        msgType = ParcelUtils.readFromParcel(in);
        setType(msgType);
        contentId = ParcelUtils.readFromParcel(in);
        setContentId(contentId);
        roomId = ParcelUtils.readFromParcel(in);
        setRoomId(roomId);
        uid = ParcelUtils.readFromParcel(in);
        setUid(uid);

    }

    public MyConsultWorkMessage() {
    }

    /**
     * Lets Android rebuild the message from a Parcel through the Parcel constructor; newArray only
     * allocates an empty array.
     */
    public static final Parcelable.Creator<MyConsultWorkMessage> CREATOR = new Parcelable.Creator<MyConsultWorkMessage>() {
        @Override
        public MyConsultWorkMessage createFromParcel(Parcel in) {
            return new MyConsultWorkMessage(in);
        }

        @Override
        public MyConsultWorkMessage[] newArray(int size) {
            return new MyConsultWorkMessage[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getType());
        ParcelUtils.writeToParcel(dest, getContentId());
        ParcelUtils.writeToParcel(dest, getRoomId());
        ParcelUtils.writeToParcel(dest, getUid());
    }

    /**
     * Rebuilds a message from the output of encode. Each key is applied only if present, so a
     * missing key leaves its field null. A parse failure is logged and keeps whatever fields were
     * set before it.
     */
    public MyConsultWorkMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("msgType")) {
                setType(jsonObject.optString("msgType"));
            }
            if (jsonObject.has("contentId")) {
                setContentId(jsonObject.optString("contentId"));
            }
            if (jsonObject.has("roomId")) {
                setRoomId(jsonObject.optString("roomId"));
            }
            if (jsonObject.has("uid")) {
                setUid(jsonObject.optString("uid"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The msgType field is exposed under the names getType and setType.
     */
    public String getType() {
        return msgType;
    }

    public void setType(String msgType) {
        this.msgType = msgType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUid() {
        return uid;
    }
}
