// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a custom (bytes) element.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
