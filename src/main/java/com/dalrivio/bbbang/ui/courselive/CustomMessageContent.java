/*
 * Chat message type whose raw payload keeps only the text under the "content" key, either parsed
 * from JSON bytes or restored from a Parcel. The @MessageTag value identifies this type to the
 * Rong IM library, which builds instances through the byte-array constructor or CREATOR. Callers
 * then use getContent, which parses the stored text with Gson into a ContentJson on every call.
 * The nested ContentJson is a plain field holder whose field names must match the JSON keys inside
 * that text.
 */
package com.dalrivio.bbbang.ui.courselive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalrivio.bbbang.utils.ILog;
import com.google.gson.Gson;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = CustomMessageContent.VALUE)
public class CustomMessageContent extends MessageContent {
    public static final String VALUE = "BIN:TxtMsg";
    /**
     * Kept as unparsed JSON text so that parsing is deferred to getContent; it stays null when the
     * payload has no "content" key.
     */
    private String content;

    /**
     * Each call parses again and returns a new object, so edits to the result never reach this
     * message; a null content gives null from Gson.
     */
    public ContentJson getContent() {
        return new Gson().fromJson(content, ContentJson.class);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    /**
     * Decodes the bytes as UTF-8 and copies the "content" value as a string, for example
     * {"content":"{\"type\":2,\"roomId\":\"r1\"}"} stores the inner text, which getContent later
     * turns into type 2 and roomId "r1".
     */
    public CustomMessageContent(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {

        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The has check leaves content null when the key is absent rather than storing
            // optString's empty fallback.
            if (jsonObject.has("content")) {
                content = jsonObject.optString("content");
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, so the message is still built, with null content.
            ILog.e(e.getMessage());
        }
    }

    /**
     * Must read the same single field that writeToParcel writes, in the same order.
     */
    public CustomMessageContent(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }


    /**
     * Required by Parcelable so Android can rebuild messages from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CustomMessageContent> CREATOR = new Parcelable.Creator<CustomMessageContent>() {

        @Override
        public CustomMessageContent createFromParcel(Parcel parcel) {
            return new CustomMessageContent(parcel);
        }

        @Override
        public CustomMessageContent[] newArray(int i) {
            return new CustomMessageContent[i];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Gson fills these fields by matching JSON keys to field names, so renaming a field silently
     * stops it being filled; keys not present leave strings null and ints 0.
     */
    public static class ContentJson {
        private String incrNum;

        private int type;
        private String content;
        private String contentId;

        private String roomId;
        private String uid;
        private String cover;
        private String title;
        private int id;
        private int ufoId;
        private String ufoType;
        private String wxTitle;
        private String wxContent;

        public int getUfoId() {
            return ufoId;
        }

        public void setUfoId(int ufoId) {
            this.ufoId = ufoId;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getIncrNum() {
            return incrNum;
        }

        public void setIncrNum(String incrNum) {
            this.incrNum = incrNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUfoType() {
            return ufoType;
        }

        public void setUfoType(String ufoType) {
            this.ufoType = ufoType;
        }

        public String getWxTitle() {
            return wxTitle;
        }

        public void setWxTitle(String wxTitle) {
            this.wxTitle = wxTitle;
        }

        public String getWxContent() {
            return wxContent;
        }

        public void setWxContent(String wxContent) {
            this.wxContent = wxContent;
        }

        @Override
        public String toString() {
            return "ContentJson{" +
                    "incrNum='" + incrNum + '\'' +
                    ", type=" + type +
                    ", content='" + content + '\'' +
                    ", contentId='" + contentId + '\'' +
                    ", roomId='" + roomId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", cover='" + cover + '\'' +
                    ", title='" + title + '\'' +
                    ", id=" + id +
                    ", ufoType='" + ufoType + '\'' +
                    ", wxTitle='" + wxTitle + '\'' +
                    ", wxContent='" + wxContent + '\'' +
                    '}';
        }
    }


}
