// Stand-in for Tencent IM SDK 5.1.62 (served, but needs native code that can't run under Robolectric): a message element.
package com.tencent.imsdk;

public class TIMElem {
}
