/*
 * Tests the course package screen under Robolectric. Packages are opened from the home feed's
 * package grid (fromHome) or launched directly (camp), with their detail and catalog answers
 * served first. The tests tap tabs and list rows by their shown text, then check toasts, the
 * intents the screen starts and the bodies of recorded requests. They cover the purchase gate on
 * live and camp rows, catalog paging, payment through the pay sheet and the comment picture
 * viewer. tap, tapRow, find and lesson are static so that CourseTest reuses them.
 */
package com.dalrivio.bbbang.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;

import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CoursePackageTest extends AppTest {
    /** Taps the row that shows the text, as a user does. */
    public static void tap(View root, String text) {
        // Starting from the text view, parents are climbed until one reacts to clicks, since the
        // text is often a label inside a clickable row.
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Taps the view with the id (0: the row itself) in the list row that shows the text. */
    public static void tapRow(ViewGroup list, String text, int id) {
        // Every child row that holds the text is clicked, not only the first.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                click(id == 0 ? list.getChildAt(i) : list.getChildAt(i).findViewById(id));
            }
        }
    }

    public static View find(View v, String text) {
        // Delegates to the base class's shownText, so text that is not on screen is not found.
        return shownText(v, text);
    }

    /** The package 3 with the fields given, opened from the package grid of the home feed. */
    CoursePackageActivity fromHome(String fields) throws Exception {
        // Package 3's detail; the given fields are appended after the id and title.
        serve("coursepackage", "{\"code\":1,\"data\":{\"id\":3,\"title\":\"Pkg CBT\"," + fields + "}}");
        // totalCourse 12 makes the grid card read 全12集, the text tapped below.
        serve("index/variety", "{\"code\":1,\"data\":[{\"id\":3,\"totalCourse\":12}]}");
        MainActivity main = CourseTest.main("\"floor\":[{\"distinguishCode\":\"variety\",\"index\":\"1\",\"name\":\"课程包·精选\"}]");
        View home = main.getWindow().getDecorView();
        waitFor(() -> find(home, "全12集") != null);
        tap(home, "全12集");
        // A one-element array lets the lambda keep the intent it polls for.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The started intent is built into the package screen here, since Robolectric records the
        // start but does not run it.
        CoursePackageActivity a = Robolectric.buildActivity(CoursePackageActivity.class, next[0]).setup().get();
        waitFor(() -> find(a.getWindow().getDecorView(), "Pkg CBT") != null);
        return a;
    }

    @Test
    public void openLessonFromPackage() throws Exception {
        CourseTest.login();
        serve("coursepackage/catalog", "{\"code\":1,\"data\":{\"course_list\":[{\"id\":11,\"title\":\"L1\",\"course_package_id\":3}]}}");
        // An unbought paid package (sell_type 1, has_buy 0) with one live entry of status 2.
        CoursePackageActivity a = fromHome("\"sell_type\":1,\"has_buy\":0,\"price\":99,"
                + "\"course_package_price\":{\"price\":99},\"liveInfoDetailList\":[{\"liveId\":7,\"status\":2,\"title\":\"Live L\"}]");
        View root = a.getWindow().getDecorView();
        tap(root, "目录");
        ViewGroup list = a.findViewById(R.id.recycle_coursepackage_index);
        waitFor(() -> find(list, "L1") != null);
        // Tapping the live row of an unbought package shows a toast and starts nothing.
        tapRow(list, "Live L", R.id.rl_view);
        assertEquals("购买后才可以查看直播哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Runs the posted work left from the first tap before the lesson row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // The lesson row opens the lesson with its id 11 and the package id 3.
        tapRow(list, "L1", R.id.rl_view);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("id", 0));
        assertEquals(3, next.getIntExtra("packageId", 0));
        serve("coursepackage/catalog", "{\"code\":1,\"data\":{}}"); // the catalog's end
        pullUp(list);
        // Waits for the second catalog request, the one that the pull sent.
        waitFor(() -> requests().stream().filter(r -> r.path.equals("coursepackage/catalog")).count() == 2);
        quiet();
        String more = requests().stream().filter(r -> r.path.equals("coursepackage/catalog")).reduce((x, y) -> y).get().body;
        assertTrue(more, more.contains("\"offset\":1")); // after the one lesson; the live row is no lesson
        assertTrue(find(list, "L1") != null);
        ViewGroup pull = a.findViewById(R.id.refresh_coursepackage_index);
        for (int i = 0; i < pull.getChildCount(); i++) { // the load-more spinner has ended
            assertFalse(pull.getChildAt(i) instanceof ProgressBar && pull.getChildAt(i).isShown());
        }
    }

    @Test
    public void boughtPackageOpensOnCatalog() throws Exception {
        CourseTest.login();
        serve("coursepackage/catalog", "{\"code\":1,\"data\":{\"course_list\":[{\"id\":11,\"title\":\"L1\",\"course_package_id\":3}]}}");
        // With has_buy 1 the screen opens on its catalog, so the lesson shows without tapping the
        // tab.
        CoursePackageActivity a = fromHome("\"sell_type\":1,\"has_buy\":1");
        waitFor(() -> find(a.getWindow().getDecorView(), "L1") != null);
    }

    @Test
    public void buyPackage() throws Exception {
        CourseTest.login();
        BBUserInfoBean user = SPManager.getUserInfo();
        // A bound mobile number lets the buy button open the pay sheet; without one,
        // CourseTest.buyPackageFromLesson gets a phone-binding dialog instead.
        user.setMobile("13800000000");
        SPManager.saveUserInfo(user);
        serve("getcharge", "{\"code\":1,\"data\":{\"charge\":{\"appid\":\"a\",\"prepayid\":\"p\",\"out_trade_no\":\"T1\"}}}");
        CoursePackageActivity a = fromHome("\"sell_type\":1,\"has_buy\":0,\"price\":99,\"course_package_price\":{\"price\":99}");
        // The buy label carries the price 99 from the detail.
        waitFor(() -> find(a.getWindow().getDecorView(), "购买99元") != null);
        click(a.findViewById(R.id.price_relate));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PayPopupWindow);
        // Confirms the pay sheet, which asks the server for a charge.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> request("getcharge") != null);
        String body = request("getcharge").body;
        // The charge request names package 3, the wx channel and coupon id 0.
        assertTrue(body, body.contains("\"course_package_id\":3") && body.contains("\"channel\":\"wx\"") && body.contains("\"user_coupon_id\":0"));
    }

    /** A comment's four pictures open in the viewer as those four, at the one tapped (the grid's blank cell left out). */
    @Test
    public void fourCommentPicturesOpenAtTheTappedOne() throws Exception {
        CourseTest.login();
        // The picture urls point at the test server.
        String[] img = {server.url() + "a.png", server.url() + "b.png", server.url() + "c.png", server.url() + "d.png"};
        serve("commentlist", "{\"code\":1,\"data\":{\"list\":[{\"id\":91,\"content\":\"Great pack\",\"imgs\":[\""
                + String.join("\",\"", img) + "\"]}]}}");
        CoursePackageActivity a = fromHome("\"sell_type\":2,\"has_comment\":true");
        View root = a.getWindow().getDecorView();
        tap(root, "用户评论");
        waitFor(() -> find(root, "Great pack") != null);
        ViewGroup grid = a.findViewById(R.id.subgrid_course_comment);
        click(grid.getChildAt(3).findViewById(R.id.iv_item_search_photo)); // c, after the blank that ends the first row
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Arrays.asList(img), next.getStringArrayListExtra("uris"));
        // Position 2 is c's index among the four urls, although c sits in the grid's fourth cell.
        assertEquals(2, next.getIntExtra("position", 0));
    }

    /**
     * Package 4 as a camp: course_package_type 10, paid, and bought or not according to hasBuy;
     * its catalog holds lesson 12. It is launched directly, and the helper opens the schedule tab
     * and taps that lesson.
     */
    CoursePackageActivity camp(int hasBuy) throws Exception {
        serve("coursepackage", "{\"code\":1,\"data\":{\"id\":4,\"title\":\"Camp\",\"course_package_type\":10,\"sell_type\":1,\"has_buy\":" + hasBuy
                + ",\"course_package_price\":{\"price\":99}}}");
        serve("coursepackage/catalog", "{\"code\":1,\"data\":{\"course_list\":[{\"id\":12,\"title\":\"Day 1\",\"type\":1}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CoursePackageActivity.launch(host, 4, "home_package");
        CoursePackageActivity a = Robolectric.buildActivity(CoursePackageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> find(root, "课程安排") != null);
        tap(root, "课程安排");
        waitFor(() -> find(a.findViewById(R.id.course_recycle), "Day 1") != null);
        tap(a.findViewById(R.id.course_recycle), "Day 1");
        return a;
    }

    /** The lesson screen among those the activity started (a camp also opens its class page). */
    static Intent lesson(Activity a) {
        // Each read consumes the next started intent, so the loop drains the queue up to the
        // lesson screen, and a second call sees only what is left.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(CourseActivity.class.getName())) {
                return i;
            }
        }
        // Returns null when no lesson screen was started.
        return null;
    }

    @Test
    public void campScheduleOpensLessonsOnlyWhenBought() throws Exception {
        CourseTest.login();
        CoursePackageActivity a = camp(0);
        // Unbought: tapping the day shows a toast and no lesson opens.
        assertEquals("购买后才可以查看课程哦~", ShadowToast.getTextOfLatestToast());
        assertNull(lesson(a));
        // Bought: lesson 12 opens.
        assertEquals(12, lesson(camp(1)).getIntExtra("id", 0));
    }
}
