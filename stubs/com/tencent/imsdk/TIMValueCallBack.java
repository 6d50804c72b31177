// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): result of an IM call with a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
