// Stand-in for Tencent LiteAV SDK 9.1.10566 (served, but needs native code that can't run under Robolectric): SDK version.
package com.tencent.rtmp;

public class TXLiveBase {
    public static String getSDKVersionStr() {
        return "9.1.10566";
    }
}
