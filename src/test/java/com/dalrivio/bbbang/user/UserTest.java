package com.dalrivio.bbbang.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The user's area: consent given, logged in the way the login job stores it. */
public abstract class UserTest extends AppTest {
    /** The screen the user comes from (the context the callers pass to launch). */
    protected Activity host;

    @Before
    public void agree() {
        SPManager.saveisAgreen(true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private com.tencent.mm.opensdk.openapi.IWXAPI realWeChat;

    /** Stands the device's WeChat in with a recorder of the requests the app sends to it. */
    java.util.List<Object> weChat() {
        java.util.List<Object> sent = new java.util.ArrayList<>();
        realWeChat = com.dalrivio.bbbang.app.BBBApplication.mAPI;
        com.dalrivio.bbbang.app.BBBApplication.mAPI = (com.tencent.mm.opensdk.openapi.IWXAPI) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{com.tencent.mm.opensdk.openapi.IWXAPI.class}, (p, m, args) -> {
                    if (m.getName().equals("sendReq")) {
                        sent.add(args[0]);
                    }
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
                });
        return sent;
    }

    @org.junit.After
    public void restoreWeChat() {
        if (realWeChat != null) {
            com.dalrivio.bbbang.app.BBBApplication.mAPI = realWeChat;
        }
    }

    static void login(int member) {
        login(member, "");
    }

    /** Stores the user as the server's user info JSON gives it (extra: more fields). */
    static void login(int member, String extra) {
        SPManager.saveToken("tk");
        SPManager.saveUserInfo(new com.google.gson.Gson().fromJson("{\"userId\":7,\"nickname\":\"Ann\",\"mobile\":\"13800000000\",\"isMember\":"
                + member + extra + "}", BBUserInfoBean.class));
    }

    /** The screen that the app asked to start last (from the application or from an activity). */
    Intent next() {
        return next(host);
    }

    static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the screen that the given launch started. */
    <T extends Activity> T open(Class<T> type) {
        return open(type, next());
    }

    static <T extends Activity> T open(Class<T> type, Intent i) {
        if (i == null || !i.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("not started: " + type + " but " + i);
        }
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** Clicks the shown text (or the nearest clickable view around it). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Clicks the view with this id in the list row that shows the text. */
    static void clickIn(View root, String text, int id) {
        View v = find(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        click(v.findViewById(id));
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with this id (the first one in a list). */
    static void click(Activity a, int id) {
        click(shown(a.getWindow().getDecorView(), id));
    }

    static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = shown(g.getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
