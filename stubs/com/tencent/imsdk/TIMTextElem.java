// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a text element.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
