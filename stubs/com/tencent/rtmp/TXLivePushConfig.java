// Stand-in for Tencent LiteAV SDK 9.1.10566 (served, but needs native code that can't run under Robolectric): pusher settings, accepted and ignored.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    public void setHomeOrientation(int orientation) {
    }

    public void setFrontCamera(boolean front) {
    }

    public void enablePureAudioPush(boolean enable) {
    }

    public void setPauseImg(Bitmap image) {
    }

    public void setWatermark(Bitmap image, float x, float y, float width) {
    }
}
