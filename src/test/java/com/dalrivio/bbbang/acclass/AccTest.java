package com.dalrivio.bbbang.acclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.UserInfoBean;
import com.dalrivio.bbbang.ui.interfaces.JsInterFaceHelper;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.Duration;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Class-area test base: login as the login job stores it, the program's main screen and the ways a
 * user taps from it to the class screens, and opening a screen by its caller's launch.
 */
public abstract class AccTest extends AppTest {
    /** The controller of the screen built last. */
    protected static ActivityController<Activity> screen;

    /** The fixed file host always holds the client and share configuration (tests may serve their own). */
    @Before
    public void staticFiles() throws IOException {
        put("static-files.example/ClientConfig.json", "{}");
        put("static-files.example/CommonShare.json", "{}");
    }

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

    /** Opens the program's main screen as the splash screen does, then taps the bottom tab. */
    protected Activity main(int tab) {
        Activity main = open(h -> MainActivity.launch("", h, "test"));
        tap(main, tab);
        return main;
    }

    /** Mine tab -> 咨询室: the user's psychology classes (MyPsyActivity). */
    protected Activity myPsy() {
        login();
        return to(main(R.id.rl_menu_mine), "咨询室");
    }

    /** The same with one class (5, student 9) served, then the class's button with the word. */
    protected Activity myClass(String button) throws IOException {
        put("school/class/list", "{code:1,data:[{classId:5,studentId:9,className:'三期A班',totalCourse:10}]}");
        Activity psy = myPsy();
        shows(psy, "三期A班");
        return to(psy, button);
    }

    /** The home tab with one menu entry that links (Lazy's link types) to the given type and parameter: taps it. */
    protected Activity homeMenu(String name, int linkType, String param) throws IOException {
        put("home/layout/detail", "{code:1,data:{layoutContent:{label:[],navs:[{navId:1,name:'" + name + "',jumpType:" + linkType
                + ",params:" + new JsonPrimitive(param) + "}]}}}");
        put("index/common", "{code:1,data:{floor:[]}}");
        Activity main = main(R.id.rl_menu_main);
        shows(main, name);
        quiet();
        return to(main, name);
    }

    /** The home tab with its psychology floor listing the packages (a JSON array). */
    protected Activity homePsychology(String packages) throws IOException {
        put("home/layout/detail", "{code:1,data:{layoutContent:{label:[]}}}");
        put("index/common", "{code:1,data:{floor:[{distinguishCode:'learning_psychology',index:'1',name:'心理学院·专业成长'}]}}");
        put("school/index", "{code:1,data:{schoolPromo:[{file:'',img:''}]}}");
        put("index/newSubjectPackage", "{code:1,data:" + packages + "}");
        Activity main = main(R.id.rl_menu_main);
        shows(main, "专业成长");
        quiet();
        return main;
    }

    /** Home tab -> the practical class whose page is the server's web page (Lazy link type 13). */
    protected Activity practicalClassPage() throws IOException {
        put("psychol/detail", "{code:1,data:{id:3,title:'心理顾问实战班',webView:'https://h5.example/psy/3',price:3520}}");
        Activity page = homeMenu("心理顾问实战班", 13, "{\"psychol_id\":3}");
        WebView web = page.findViewById(R.id.webview_acclass);
        waitFor(() -> "https://h5.example/psy/3".equals(shadowOf(web).getLastLoadedUrl()));
        return page;
    }

    /** What the web page of the screen can ask of the app (window.jscontrol). */
    protected static JsInterFaceHelper bridge(Activity page, int web) {
        return (JsInterFaceHelper) shadowOf((WebView) page.findViewById(web)).getJavascriptInterface("jscontrol");
    }

    /** Taps the shown text and builds the screen that the tap starts. */
    protected static Activity to(Activity from, String text) {
        click(from.getWindow().getDecorView(), text);
        return next(from);
    }

    /** Serves lenient JSON (bare names, single quotes) as strict JSON. */
    protected static void put(String path, String json) throws IOException {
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

    /** Taps the view as a user can (debounced click listeners need the looper to run between clicks). */
    protected static void tap(Activity a, int id) {
        click(a.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the nearest clickable view around the shown text. */
    protected static void click(View root, String text) {
        View v = shownText(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
        shadowOf(Looper.getMainLooper()).idle();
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
