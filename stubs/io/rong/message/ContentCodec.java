// Stand-in for RongCloud IMLib 2.x-4.x (io.rong.message): shared JSON and parcel helpers of the built-in contents.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

final class ContentCodec {

    /** Adds the sender and mention info to the content's own JSON and returns it as UTF-8 bytes. */
    static byte[] encode(MessageContent content, JSONObject json) {
        try {
            json.putOpt("user", content.getJSONUserInfo());
            json.putOpt("mentionedInfo", content.getJsonMentionInfo());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Parses content JSON bytes, sets the sender and mention info they carry and returns the JSON (empty if unreadable). */
    static JSONObject decode(MessageContent content, byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (json.optJSONObject("user") != null) {
                content.setUserInfo(content.parseJsonToUserInfo(json.getJSONObject("user")));
            }
            if (json.optJSONObject("mentionedInfo") != null) {
                content.setMentionedInfo(content.parseJsonToMentionInfo(json.getJSONObject("mentionedInfo")));
            }
            return json;
        } catch (JSONException e) {
            RLog.e("MessageContent", "unreadable content JSON", e);
            return new JSONObject();
        }
    }

    static Uri uri(JSONObject json, String key) {
        String value = json.optString(key);
        return value.isEmpty() ? null : Uri.parse(value);
    }

    static JSONObject json(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                Object value = keyValues[i + 1];
                json.putOpt((String) keyValues[i], value instanceof Uri ? value.toString() : value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    static void writeUser(Parcel dest, MessageContent content) {
        dest.writeParcelable(content.getUserInfo(), 0);
    }

    static void readUser(Parcel in, MessageContent content) {
        content.setUserInfo(in.readParcelable(UserInfo.class.getClassLoader()));
    }

    private ContentCodec() {
    }
}
