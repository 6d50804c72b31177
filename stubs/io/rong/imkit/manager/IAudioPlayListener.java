// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.manager): told when AudioPlayManager starts, stops or finishes.
package io.rong.imkit.manager;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
