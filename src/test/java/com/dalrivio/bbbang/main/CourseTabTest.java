package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;

import org.junit.Test;

public class CourseTabTest extends MainAppTest {
    @Test
    public void loggedInSeesMyLearning() throws Exception {
        login(0);
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        click(main.findViewById(R.id.rl_menu_course));
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("purchase-record") && r.body.contains("\"type\":1")));
        for (String tab : new String[]{"课程", "训练营", "私人教练", "心理学院"}) {
            assertNotNull(tab, find(main.findViewById(R.id.fl_main_frag), tab));
        }
    }

    @Test
    public void loggedOutIsAskedToLogIn() throws Exception {
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        click(main.findViewById(R.id.rl_menu_course));
        idle();
        click(main.findViewById(R.id.tv_but));
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
