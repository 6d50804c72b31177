// Stand-in for Tencent LiteAV SDK 9.1.10566 (served, but needs native code that can't run under Robolectric): player events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
