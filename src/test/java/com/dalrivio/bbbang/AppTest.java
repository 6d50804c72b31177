package com.dalrivio.bbbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.player.miniplayer.AudioService;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Base of the app's tests: the API server stand-in (one for the JVM, on a data folder that each
 * test fills), fresh preferences, and waiting for answers that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;
    protected static File dataDir;
    private int firstRequest;

    /** Before the application is made, whose upload host is the server. */
    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            dataDir = Files.createTempDirectory("bbbang-data").toFile();
            server = new ApiServer(dataDir);
            System.setProperty("bbbang.server", server.url());
        }
    }

    @Before
    public void clearData() {
        clear(dataDir);
        firstRequest = server.requests().size();
        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initPreferencesManager(app);
        // The device's service host: a bound AudioService hands out its real binder.
        Intent audio = new Intent(app, AudioService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(audio.getComponent(),
                Robolectric.buildService(AudioService.class, audio).create().get().onBind(audio));
    }

    /**
     * Runs what the test left queued on the main looper: EventBus (MAIN_ORDERED) and ButterKnife's
     * click debouncing each keep a static "pending" flag that stays set, blocking later tests, if
     * the looper reset drops their message. Then drops the static default EventBus, on which this
     * test's screens stay registered and would react to the next test's events. First it waits
     * until the server has had no new request for a short while, running the answers that arrive,
     * so that none still in flight is delivered into the next test. A late answer that fails in
     * the app after the test has ended doesn't fail the test.
     */
    @After
    public void drainMainLooper() throws ReflectiveOperationException, InterruptedException {
        long start = System.currentTimeMillis();
        long last = start;
        int seen = server.requests().size();
        while (System.currentTimeMillis() - last < 300 && System.currentTimeMillis() - start < 10000) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                System.err.println("after the test: " + e);
            }
            if (server.requests().size() != seen) {
                seen = server.requests().size();
                last = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
        for (int i = 0; i < 100; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                break;
            } catch (RuntimeException e) {
                System.err.println("after the test: " + e);
            }
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Serves json for the request path (without the leading '/'). */
    protected static void serve(String path, String json) throws IOException {
        File file = new File(dataDir, path.endsWith(".json") ? path : path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The server's url of a media file whose length, in ms, the players read; the file itself is never fetched. */
    protected static String media(String file, String millis) {
        String url = server.url() + file;
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        return url;
    }

    /** Serves every file of a data folder. */
    protected static void serveFolder(File folder) throws IOException {
        copy(folder, dataDir);
    }

    private static void copy(File from, File to) throws IOException {
        to.mkdirs();
        for (File f : from.listFiles()) {
            if (f.isDirectory()) {
                copy(f, new File(to, f.getName()));
            } else {
                Files.copy(f.toPath(), new File(to, f.getName()).toPath());
            }
        }
    }

    /** The requests of this test. */
    protected List<ApiServer.Request> requests() {
        List<ApiServer.Request> all = server.requests();
        return all.subList(firstRequest, all.size());
    }

    protected ApiServer.Request request(String path) {
        for (ApiServer.Request r : requests()) {
            if (r.path.equals(path)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds (answers
     * come from a background thread).
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the app has sent no request for a second (all answers handled). */
    protected static void quiet() {
        long[] last = {System.currentTimeMillis(), server.requests().size()};
        waitFor(() -> {
            if (server.requests().size() != last[1]) {
                last[1] = server.requests().size();
                last[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - last[0] > 1000;
        });
    }

    /**
     * Taps the view as a user can: after layout, only when it is shown (itself and every parent
     * visible, in a window) and enabled, has a width and a height, and lies in the window, once a
     * scrolling screen it sits in has been scrolled to it, as a user does.
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail("can't tap " + view + (view.isShown() ? ": " + view.getWidth() + "x" + view.getHeight() : ": not shown"));
        }
        if (!view.isEnabled()) {
            fail("can't tap " + view + ": disabled");
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            settle(view);
        }
        if (!view.getGlobalVisibleRect(new Rect()) && scrolls(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!view.getGlobalVisibleRect(new Rect())) {
            fail("can't tap " + view + ": outside the window");
        }
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) { // a list's cell: the list takes its tap
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /**
     * Moves the scroll animations around the view (a pager turning to a page) on to where the
     * frames that Robolectric doesn't draw take them, as a user waits for them to end.
     */
    protected static void settle(View view) {
        for (int frame = 0, moving = 1; moving > 0 && frame < 100; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            moving = 0;
            for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
                View v = (View) p;
                int x = v.getScrollX();
                int y = v.getScrollY();
                v.computeScroll();
                if (v instanceof ViewPager) { // its turn ends on the current page
                    ViewPager pager = (ViewPager) v;
                    pager.scrollTo(pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin()), 0);
                }
                moving += x != v.getScrollX() || y != v.getScrollY() ? 1 : 0;
            }
        }
    }

    /**
     * Once the scrolls around it have ended, drags the list to its end where it isn't there yet, then
     * pulls it up past the end once, a finger on the window over the list's shown part (where the
     * first drag has left it, when it scrolled the page around the list as well).
     */
    protected static void pullUp(View list) {
        settle(list);
        View root = list.getRootView();
        for (int drag = list.canScrollVertically(1) ? 0 : 1; drag < 2; drag++) {
            Rect shown = new Rect();
            list.getGlobalVisibleRect(shown);
            float x = shown.centerX(), y = shown.bottom - 10;
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x, y - 400, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Asserts that the view shows whole in the window, not cut by its list or the screen. */
    protected static void assertShownWhole(View view) {
        Rect box = new Rect();
        assertTrue(view.getGlobalVisibleRect(box));
        assertEquals(view.getHeight(), box.height());
    }

    /** Whether the view sits in a scrolling view (ScrollView, NestedScrollView) that a user can move. */
    private static boolean scrolls(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the nearest clickable view around the shown text, as a tap on the text does. */
    protected static void tap(View root, String text) {
        View view = shownText(root, text);
        if (view == null) {
            fail("no " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners()) {
            if (!(view.getParent() instanceof View)) {
                fail("nothing to tap at " + text);
            }
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Swipes the list on, half a screen at a time as a user does, until the text shows in the window. */
    protected static TextView scrollTo(RecyclerView list, String text) {
        for (int swipe = 0; ; swipe++) {
            idle();
            TextView found = shownText(list, text);
            if (found != null && found.getGlobalVisibleRect(new Rect())) {
                return found;
            }
            if (!list.canScrollVertically(1) || swipe > 50) {
                fail("no " + text + " in " + texts(list));
            }
            list.scrollBy(0, list.getHeight() / 2);
        }
    }

    /** The shown text view that holds exactly the text, or null. */
    protected static TextView shownText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE || root.getParent() instanceof ViewPager && !current((ViewPager) root.getParent(), root)) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the page is the pager's current one, the one a user sees. */
    protected static boolean current(ViewPager pager, View page) {
        return page.getLeft() - pager.getPaddingLeft() == pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
    }

    /** Runs what is queued on the main looper (ButterKnife takes one click per frame). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the user as the login job does; member is the server's isMember. */
    protected static void login(int member) {
        login(member, "");
    }

    /** The same, with more fields of the server's user JSON (extra starts with a comma). */
    protected static void login(int member, String extra) {
        SPManager.saveToken("tk");
        SPManager.saveUserInfo(new Gson().fromJson("{\"userId\":7,\"nickname\":\"Ann\",\"isMember\":" + member + extra + "}",
                BBUserInfoBean.class));
    }

    /** The texts of the shown text views under a view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void clear(File dir) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                clear(f);
            }
            f.delete();
        }
    }
}
