package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Opening the main screen and its tabs, launching screens through their callers' launch(), finding views by text. */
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

    /** The main screen as SplashActivity opens it. */
    protected static MainActivity main() {
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        idle();
        return main;
    }

    /**
     * The main screen on its home tab, once the tab's page is shown (it needs the home tabs of
     * home/layout/detail, which the test serves, with the floors of index/common).
     */
    protected static MainActivity home() {
        MainActivity main = main();
        waitFor(() -> main.findViewById(R.id.tv_main_search) != null);
        return main;
    }

    /**
     * The floor (row of the home list) that shows the text, once it does. The home tab's label
     * pages are home lists too, and a floor shows its "more" before its data is bound.
     */
    protected static View floor(MainActivity main, String text) {
        waitFor(() -> find(frag(main), text) != null);
        quiet(); // a later answer rebinds the home list
        View row = find(frag(main), text);
        while (((View) row.getParent()).getId() != R.id.recycle_main) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Serves a home feed with no label pages and this one floor (its distinguishCode and name). */
    protected static void oneFloor(String code, String name) throws java.io.IOException {
        answer("home/layout/detail", "{code:1,data:{layoutContent:{label:[]}}}");
        answer("index/common", "{code:1,data:{floor:[{distinguishCode:'" + code + "',index:'1',name:'" + name + "'}]}}");
    }

    /** Serves a home feed whose menu floor holds these entries: [{name:..,jumpType:..,params:..}]. */
    protected static void menu(String navs) throws java.io.IOException {
        answer("home/layout/detail", "{code:1,data:{layoutContent:{label:[],navs:" + navs + "}}}");
        answer("index/common", "{code:1,data:{floor:[]}}");
    }

    /** Opens the home tab with one menu entry (its link: jumpType and params), taps it and builds the screen it opens. */
    protected static <T extends Activity> T fromMenu(int jumpType, String params, Class<T> type) throws java.io.IOException {
        menu("[{navId:1,name:'Go',jumpType:" + jumpType + ",params:'" + params + "'}]");
        MainActivity main = home();
        waitFor(() -> find(frag(main), "Go") != null);
        quiet(); // a later answer rebinds the home list
        tap(frag(main), "Go");
        return next(main, type);
    }

    /** The main screen with the bottom tab of this id (R.id.rl_menu_*) shown, its first answers handled. */
    protected static MainActivity tab(int id) {
        MainActivity main = main();
        click(main.findViewById(id));
        quiet();
        return main;
    }

    /** Opens the Mine tab, taps the entry that shows the word and builds the screen it opens. */
    protected static <T extends Activity> T fromMine(String entry, Class<T> type) {
        MainActivity main = tab(R.id.rl_menu_mine);
        tap(frag(main), entry);
        return next(main, type);
    }

    /** The fragment host of the main screen's tabs. */
    protected static View frag(MainActivity main) {
        return main.findViewById(R.id.fl_main_frag);
    }

    private IWXAPI realWeChat;

    /** Stands the device's WeChat in with a recorder of the requests the app sends to it. */
    protected List<Object> weChat() {
        List<Object> sent = new ArrayList<>();
        realWeChat = BBBApplication.mAPI;
        BBBApplication.mAPI = (IWXAPI) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) {
                sent.add(args[0]);
            }
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
        });
        return sent;
    }

    @After
    public void restoreWeChat() {
        if (realWeChat != null) {
            BBBApplication.mAPI = realWeChat;
        }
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

    /** Waits until the screen has started another, checks that it is of the type and builds it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    protected static TextView find(View root, String text) {
        return shownText(root, text);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
