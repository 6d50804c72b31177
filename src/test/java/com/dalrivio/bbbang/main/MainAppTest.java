package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.util.function.Consumer;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Logging in as the login job stores it, launching screens through their callers' launch(), finding views by text. */
public abstract class MainAppTest extends AppTest {
    /** The fixed file host always holds the app's share and client configuration files. */
    @Before
    public void staticFiles() throws java.io.IOException {
        answer("static-files.example/CommonShare.json", "{homeVip:{title:'Join'}}");
        answer("static-files.example/ClientConfig.json", "{}");
    }

    /** Serves short JSON written with bare keys and single quotes (the app's parser wants strict JSON). */
    protected static void answer(String path, String json) throws java.io.IOException {
        serve(path, json.replace('\'', '"').replaceAll("([{,])(\\w+):", "$1\"$2\":"));
    }

    /** Stores the user as the login / "mine" answers do; member is the server's isMember. */
    protected static void login(int member) {
        SPManager.saveToken("t");
        SPManager.saveUserInfo(new Gson().fromJson("{userId:7,nickname:'Ann',isMember:" + member + "}", BBUserInfoBean.class));
    }

    /** The intent a screen's own launch(...) builds when called from a running activity. */
    protected static Intent launched(Consumer<Activity> launch) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        launch.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> type, Consumer<Activity> launch) {
        return Robolectric.buildActivity(type, launched(launch)).setup().get();
    }

    protected static TextView find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view holding the text, as a tap on it does. */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Lets posted work run (ButterKnife takes one click per frame). */
    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits until the app has sent no request for a second (all answers handled). */
    protected void quiet() {
        long[] last = {System.currentTimeMillis(), requests().size()};
        waitFor(() -> {
            if (requests().size() != last[1]) {
                last[1] = requests().size();
                last[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - last[0] > 1000;
        });
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
