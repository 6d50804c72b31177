/*
 * A chat message content type whose payload is a UTF-8 JSON object carrying only optional "user"
 * and "mentionedInfo" entries. encode writes that JSON, and the byte-array constructor reads it
 * back through the base class's parse and JSON helpers for each entry.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessage extends MessageContent {
  public static CustomMessage obtain(){
    return new CustomMessage();
  }
  protected CustomMessage() {
  }
  /**
   * Null input, a decoding failure or malformed JSON is logged and leaves the message with no user
   * or mention info rather than throwing; if the JSON error comes after "user" was parsed, that
   * user is kept.
   */
  public CustomMessage(byte[] data) {
    if (data == null) {
      RLog.e("TAG", "data is null ");
      return;
    }
    String jsonStr = null;
    try {
      jsonStr = new String(data, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      Log.e("TAG", "UnsupportedEncodingException ",e);
    }
    if(jsonStr == null){
      Log.e("TAG", "jsonStr is null ");
      return ;
    }
    try {
      JSONObject jsonObj = new JSONObject(jsonStr);
      if(jsonObj.has("user")) {
        setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
      }

      if(jsonObj.has("mentionedInfo")) {
        setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
      }
    } catch (JSONException e) {
      RLog.e("TAG", "JSONException " + e.getMessage());
    }
  }

  @Override
  public byte[] encode() {
    JSONObject jsonObj = new JSONObject();
    try {
      // Keys are written only when present, so a message with neither yields the bytes of "{}".
      if (getJSONUserInfo() != null)
        jsonObj.putOpt("user", getJSONUserInfo());

      if (getJsonMentionInfo() != null)
        jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());

    } catch (JSONException e) {
      RLog.e("TAG", "JSONException " + e.getMessage());
    }

    try {
      return jsonObj.toString().getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      Log.e("TAG", "UnsupportedEncodingException ",e);
    }

    // Reached only if UTF-8 encoding is rejected, in which case the caller gets null.
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {

  }
}
