// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.eventbus): the bundled event bus that calls public
// one-argument onEvent / onEventMainThread / onEventBackgroundThread / onEventAsync methods.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscribers.contains(subscriber)) {
            throw new IllegalStateException("Subscriber " + subscriber.getClass() + " already registered");
        }
        subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Object subscriber : targets) {
            for (final Method method : subscriber.getClass().getMethods()) {
                String name = method.getName();
                Class<?>[] params = method.getParameterTypes();
                if (!name.startsWith("onEvent") || params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                Runnable call = () -> {
                    try {
                        method.invoke(subscriber, event);
                    } catch (Exception e) {
                        // The library logs a subscriber's exception and posts a
                        // SubscriberExceptionEvent. This stub rethrows it on the dispatching
                        // thread instead.
                        throw new RuntimeException("Could not dispatch event to " + name, e);
                    }
                };
                if (name.equals("onEventMainThread") && !onMain) {
                    mainHandler.post(call);
                } else if (name.equals("onEventAsync") || (name.equals("onEventBackgroundThread") && onMain)) {
                    // This starts a new thread for each call. The library runs background calls
                    // one at a time on a single thread and runs async calls in a pool.
                    new Thread(call).start();
                } else if (name.equals("onEvent") || name.equals("onEventMainThread") || name.equals("onEventBackgroundThread")) {
                    call.run();
                }
            }
        }
    }
}
