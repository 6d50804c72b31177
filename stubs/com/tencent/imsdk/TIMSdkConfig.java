// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): SDK options; none are read.
package com.tencent.imsdk;

public class TIMSdkConfig {
    public TIMSdkConfig(int sdkAppId) {
    }
}
