// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): connection listener type of initSDK; no events are reported.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
}
