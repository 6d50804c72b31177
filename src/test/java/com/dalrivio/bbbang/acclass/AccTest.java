package com.dalrivio.bbbang.acclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.bean.user.UserInfoBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.function.Consumer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Class-area test base: login as the login job stores it, and opening a screen by its caller's launch. */
public abstract class AccTest extends AppTest {
    /** The controller of the screen built last. */
    protected static ActivityController<Activity> screen;

    /** Lets answers still on the way land in this test, not in the next one. */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    protected void login() {
        SPManager.saveUserInfo(new Gson().fromJson("{token:'tk',uid:7,nickname:'n'}", UserInfoBean.class));
    }

    /** Serves lenient JSON (bare names, single quotes) as strict JSON. */
    protected static void put(String path, String json) throws java.io.IOException {
        serve(path, JsonParser.parseString(json).toString());
    }

    /** Runs the screen's own launch from a plain activity and builds the screen it starts. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Consumer<Activity> launch) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        launch.accept(host);
        return (T) next(host);
    }

    /** Builds the activity that the given one started last. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
    }

    /** Waits until the screen shows every text; a timeout reports what it shows and what was sent. */
    protected void shows(Activity a, String... want) {
        try {
            waitFor(() -> {
                String t = all(a);
                for (String w : want) {
                    if (!t.contains(w)) {
                        return false;
                    }
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(all(a) + " / " + requests());
        }
    }

    /** Fails unless a user could tap the view: laid out, shown, and wider and higher than 0. */
    public static View tappable(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("can't tap " + v + ": " + v.getWidth() + "x" + v.getHeight() + (v.isShown() ? "" : ", not shown"));
        }
        return v;
    }

    /** Clicks a view (debounced click listeners need the looper to run between clicks). */
    protected static void tap(Activity a, int id) {
        tappable(a.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the nearest clickable view around the shown text. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tappable(v).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog shown last. */
    protected static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? "" : String.join("|", texts(d.getWindow().getDecorView()));
    }

    protected static String all(Activity a) {
        return String.join("|", texts(a.getWindow().getDecorView()));
    }
}
