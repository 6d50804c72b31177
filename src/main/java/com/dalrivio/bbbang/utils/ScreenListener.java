/*
 * Turns system screen broadcasts into calls on one ScreenStateListener. begin() stores the
 * listener, registers a receiver for screen on, screen off and user present, and then reports the
 * present power state at once. unregisterListener() undoes the registration, using the listener
 * field as the sign that a receiver is registered.
 */
package com.dalrivio.bbbang.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/** Reports screen on/off and unlock; begin() also reports the current screen state at once. */
public class ScreenListener {

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context context;
    private ScreenStateListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    };

    public ScreenListener(Context context) {
        // Holds only the application context, so a registration does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public void begin(ScreenStateListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered at runtime because screen on and off broadcasts reach only receivers
        // registered in code.
        context.registerReceiver(receiver, filter);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager is taken as the screen being on.
        if (pm == null || pm.isInteractive()) {
            listener.onScreenOn();
        } else {
            listener.onScreenOff();
        }
    }

    public void unregisterListener() {
        // Unregisters only after begin(), since unregisterReceiver throws for a receiver that is
        // not registered. Clearing the listener makes a second call do nothing.
        if (listener != null) {
            context.unregisterReceiver(receiver);
            listener = null;
        }
    }
}
