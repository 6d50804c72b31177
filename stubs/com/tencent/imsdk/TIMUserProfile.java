// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a user profile and the profile keys.
package com.tencent.imsdk;

public class TIMUserProfile {
    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";
}
