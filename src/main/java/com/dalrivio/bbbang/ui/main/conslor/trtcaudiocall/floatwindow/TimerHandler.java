/*
 * A Handler that runs a callback after a delay and, when built with repeat true, reschedules
 * itself each time the callback returns true. Each instance posts only messages tagged with its
 * own what value, so start, stop and stopped act on its own pending message.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.floatwindow;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 定时任务
 *
 */
public class TimerHandler extends Handler {
    public static final int MAX_WHAT = 0x2000;
    private static int HANDLER_WHAT = 0;
    /**
     * Shared counter giving what values from 1 to 0x2001: at 0x2000 it returns 0x2001, and the
     * next call resets to 0 and returns 1.
     */
    private static int createWhat() {
        if (HANDLER_WHAT > MAX_WHAT) {
            HANDLER_WHAT = 0;
        }

        return ++HANDLER_WHAT;
    }

    private final int mWhat;
    private long mDelayMillis = 0L;
    private final CallBack mHandlerCallback;
    private final boolean mHandle;

    public TimerHandler(Looper looper, CallBack callback, boolean repeat) {
        super(looper);
        mWhat = createWhat();
        mHandlerCallback = callback;
        mHandle = repeat;
    }

    /**
     * Uses the Handler default constructor, so it is bound to the calling thread's Looper.
     */
    public TimerHandler(CallBack callback, boolean repeat) {
        mWhat = createWhat();
        mHandlerCallback = callback;
        mHandle = repeat;
    }

    @Override
    protected void finalize() throws Throwable {
        stopTimer();
        super.finalize();
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Messages with another what value, or no callback, are ignored.
        if (msg.what != mWhat || mHandlerCallback == null) {
            return;
        }

        if (mHandlerCallback.onTimerExpired() && mHandle) {
            sendEmptyMessageDelayed(mWhat, mDelayMillis);
        }
    }

    public void startTimer(long delayMillis) {
        mDelayMillis = delayMillis;

        // Any pending tick is removed first, so calling startTimer again restarts the timer
        // instead of doubling the ticks.
        stopTimer();
        sendEmptyMessageDelayed(mWhat, mDelayMillis);
    }

    public void stopTimer() {
        removeMessages(mWhat);
    }

    /**
     * True whenever no tick is queued, including while the callback itself is running.
     */
    public boolean stopped() {
        return !hasMessages(mWhat);
    }

    public interface CallBack {
        boolean onTimerExpired();
    }
}
