/*
 * Background service that repeatedly fetches a float list through MwmdSubscribe and posts one
 * FloatMWEvent per entry on EventBus, one every INTERVAL milliseconds. When a timer runs out,
 * onFinish fetches again, so the cycle repeats until the service is destroyed. After a failed
 * fetch it waits one INTERVAL and retries. The destroyed flag stops callbacks that arrive after
 * onDestroy from starting new timers, and onDestroy cancels the current timer.
 */
package com.dalrivio.bbbang.ui.main.miwenmida;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.dalrivio.bbbang.bean.mwmd.FloatMwBean;
import com.dalrivio.bbbang.event.FloatMWEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.utils.ILog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FloatMwmdService extends Service {
    /**
     * Milliseconds between posted entries, and also the delay before a retry after a failure.
     */
    static final int INTERVAL = 5000;
    List<FloatMwBean.DataBean.ListBean> beanList;
    CountDownTimer timer;
    /**
     * Set in onDestroy and checked in both fetch callbacks, since a request may finish after the
     * service is gone.
     */
    boolean destroyed;

    @Override
    public void onCreate() {
        super.onCreate();
        beanList = new ArrayList<>();
        getList();
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients can only start the service, not bind to it.
        return null;
    }

    void getList() {
        MwmdSubscribe.getFloatList(new OnSuccessAndFaultListener<FloatMwBean>() {
            @Override
            public void onSuccess(FloatMwBean result) {
                if (destroyed) {
                    return;
                }
                // Replaces the previous cycle's entries, so each round posts only the latest list.
                beanList.clear();
                beanList.addAll(result.getData().getList());
                // The timer lasts one INTERVAL per entry; for example, 3 entries give 15000 ms
                // with ticks every 5000 ms.
                timer = new CountDownTimer(beanList.size() * INTERVAL, INTERVAL) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            // The index is round(remaining / INTERVAL) - 1. With 3 entries, ticks
                            // at about 15000, 10000 and 5000 ms give indexes 2, 1 and 0, so
                            // entries are posted from last to first. A tick that falls outside the
                            // list is caught and logged.
                            EventBus.getDefault().post(new FloatMWEvent(beanList.get(Math.round(millisUntilFinished * 1.0f / (INTERVAL * 1.0f)) - 1)));
                        } catch (Exception e) {
                            ILog.e(millisUntilFinished + "   -   " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Starts the next fetch, which keeps the cycle going.
                        getList();
                    }

                }.start();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                if (destroyed) {
                    return;
                }
                // Single-interval timer used purely as a retry delay; its tick does nothing.
                timer = new CountDownTimer(INTERVAL, INTERVAL) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        getList();
                    }
                }.start();
            }
        });
    }
}
