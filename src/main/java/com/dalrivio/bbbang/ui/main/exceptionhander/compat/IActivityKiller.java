/*
 * Declares four methods, each given an android.os.Message, one per activity stage: launch, resume,
 * pause and stop.
 */
package com.dalrivio.bbbang.ui.main.exceptionhander.compat;

import android.os.Message;

public interface IActivityKiller {
    void finishLaunchActivity(Message message);

    void finishResumeActivity(Message message);

    void finishPauseActivity(Message message);

    void finishStopActivity(Message message);
}
