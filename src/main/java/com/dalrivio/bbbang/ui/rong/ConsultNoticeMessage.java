/*
 * Base for consult notices that carry one string, content, and move it in three forms. encode and
 * the byte[] constructor handle JSON bytes, writeToParcel and the Parcel constructor handle
 * Parcels, and getContent returns the string to callers. Subclasses add their message tag and
 * CREATOR and pass their constructors through to this class. All three constructors are
 * package-private, so only classes in this package can extend it.
 */
package com.dalrivio.bbbang.ui.rong;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A consult room notice whose only field is the text, under the JSON key "content".
 */
public abstract class ConsultNoticeMessage extends MessageContent {

    private String content;

    ConsultNoticeMessage() {
    }

    /**
     * Reads the single value that writeToParcel writes; the two must stay in step, with one string
     * in the same order.
     */
    ConsultNoticeMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    /**
     * A missing key or unreadable data leaves the content null.
     */
    ConsultNoticeMessage(byte[] data) {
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
            // In org.json, putting a null value removes the key, so a null content encodes as {}
            // and the byte[] constructor decodes that back to null.
            object.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses UTF-8, the same charset the byte[] constructor decodes with, so non-ASCII text
        // survives the round trip.
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    public String getContent() {
        return content;
    }
}
