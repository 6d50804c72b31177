/*
 * Audience member whose name and avatar can be refilled from the JSON text in userInfo.
 */
package com.dalrivio.bbbang.ui.courselive.widget.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类简述：观众信息类
 */
public class AudienceInfo {
    public String userID;
    public String userName;
    public String userAvatar;
    public String userInfo;

    /**
     * On malformed JSON the stack trace is printed and both fields keep their old values; a
     * missing key yields an empty string.
     */
    public void transferUserInfo() {
        try {
            JSONObject customInfoObject = new JSONObject(userInfo);
            userName   = customInfoObject.optString("userName");
            userAvatar= customInfoObject.optString("userAvatar");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
