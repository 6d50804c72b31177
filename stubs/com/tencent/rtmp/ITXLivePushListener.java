// Stand-in for Tencent LiteAV SDK 9.1.10566 (served, but needs native code that can't run under Robolectric): pusher events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
