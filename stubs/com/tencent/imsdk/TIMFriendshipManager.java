// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): own profile, kept by V2TIMManager.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname((String) profile.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK));
        info.setFaceUrl((String) profile.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL));
        V2TIMManager.getInstance().setSelfInfo(info, TIMManager.callback(callback));
    }
}
