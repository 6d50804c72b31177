/*
 * Drives the main screen's course tab (the rl_menu_course bottom entry) opened through
 * MainActivity.launch, and judges it by the purchase-record requests it sends and the texts it
 * shows. With a login, the tab must request type 1 records and show its four section titles. After
 * the activity is paused, stopped and brought back, it must request type 1 again, and leaving the
 * tab and returning must request type 3 again. Without a login, the tab's tv_but button must start
 * LoginTypeActivity.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CourseTabTest extends MainAppTest {
    @Test
    public void loggedInSeesMyLearning() throws Exception {
        login(0);
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        click(main.findViewById(R.id.rl_menu_course));
        // The type 1 purchase-record request shows the tab's page has begun loading, so the
        // section titles are looked up only after it has been sent.
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("purchase-record") && r.body.contains("\"type\":1")));
        for (String tab : new String[]{"课程", "训练营", "私人教练", "心理学院"}) {
            assertNotNull(tab, find(main.findViewById(R.id.fl_main_frag), tab));
        }
    }

    /** Back in the app, the courses reload, and the private coach page still does when the tab shows again. */
    @Test
    public void pagesReloadAfterReturning() throws Exception {
        login(0);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class,
                launched(c -> MainActivity.launch("", c, "test"))).setup();
        MainActivity main = app.get();
        click(main.findViewById(R.id.rl_menu_course));
        quiet();
        // Each get() reads the request log afresh, so a count taken before a step can be compared
        // with one taken after it; type 1 is the course list.
        Supplier<Long> courses = () -> requests().stream().filter(r -> r.path.equals("purchase-record") && r.body.contains("\"type\":1")).count();
        // Type 3 is the private coach page, counted in the same way.
        Supplier<Long> coach = () -> requests().stream().filter(r -> r.path.equals("purchase-record") && r.body.contains("\"type\":3")).count();
        long before = courses.get();
        // Runs the lifecycle of leaving the app and returning to it on the same controller; the
        // test then needs at least one more type 1 request than it counted before.
        app.pause().stop().restart().start().resume();
        waitFor(() -> courses.get() > before);
        quiet();
        long shown = coach.get();
        // Switching to the home tab and back shows the course tab again, which must raise the type
        // 3 count above the one taken once the reload settled.
        click(main.findViewById(R.id.rl_menu_main));
        click(main.findViewById(R.id.rl_menu_course));
        waitFor(() -> coach.get() > shown);
    }

    @Test
    public void loggedOutIsAskedToLogIn() throws Exception {
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        click(main.findViewById(R.id.rl_menu_course));
        idle();
        // No login was made, so the tab offers tv_but; the next intent Robolectric recorded for
        // main must target LoginTypeActivity.
        click(main.findViewById(R.id.tv_but));
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
