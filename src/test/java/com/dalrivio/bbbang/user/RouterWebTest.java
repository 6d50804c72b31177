/*
 * Checks the link router used by welfare entries. Each entry's type and param choose the screen:
 * numeric params become an int "id" extra, a non-numeric param leads nowhere, and the type-36
 * entry opens its screen only while logged in, sending logged-out users to login.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WelfareListActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;
import com.dalrivio.bbbang.ui.user.scholarship.activity.GuiMiBangActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;

public class RouterWebTest extends UserTest {
    /** Banner, poster and welfare links all go through one router (link type → screen). */
    @Test
    public void linkRouterByType() throws Exception {
        login(0);
        serve("welfarelistv31", "{\"code\":1,\"data\":{\"welfareList\":[{\"title\":\"A\",\"type\":1,\"param\":\"5\"},"
                + "{\"title\":\"B\",\"type\":7,\"param\":\"9\"},{\"title\":\"C\",\"type\":13,\"param\":\"{\\\"psychol_id\\\":6}\"}]}}");
        WelfareListActivity a = open(WelfareListActivity.class, c -> WelfareListActivity.launch(c, ""));
        waitFor(() -> shown(a).contains("C"));
        String[][] cases = {{"A", CourseActivity.class.getName(), "5"}, {"B", CoursePackageActivity.class.getName(), "9"},
                {"C", AccDetailActivity.class.getName(), null}};
        for (String[] c : cases) {
            clickIn(a.getWindow().getDecorView(), c[0], R.id.tv_welfare_get);
            Intent i = next(a);
            // next(a) may be null, so the class name is compared null-safely, with the entry title
            // as the failure message.
            assertEquals(c[0], c[1], i == null ? null : i.getComponent().getClassName());
            if (c[2] != null) {
                // Types 1 and 7 pass their param parsed as the int "id" extra: 5 and 9.
                assertEquals(Integer.parseInt(c[2]), i.getIntExtra("id", 0));
            }
        }
        // The second list has one entry of type 36 with no param, and one of type 1 whose param
        // "x" is not a number.
        serve("welfarelistv31", "{\"code\":1,\"data\":{\"welfareList\":[{\"title\":\"D\",\"type\":36},{\"title\":\"E\",\"type\":1,\"param\":\"x\"}]}}");
        WelfareListActivity b = open(WelfareListActivity.class, c -> WelfareListActivity.launch(c, ""));
        waitFor(() -> shown(b).contains("E"));
        clickIn(b.getWindow().getDecorView(), "D", R.id.tv_welfare_get);
        assertEquals(GuiMiBangActivity.class.getName(), next(b).getComponent().getClassName());
        clickIn(b.getWindow().getDecorView(), "E", R.id.tv_welfare_get);
        // A non-numeric id opens no screen.
        assertNull(next(b));
        // With the user info cleared, the same type-36 entry toasts and opens the login screen
        // instead.
        SPManager.clearUserInfo(b);
        clickIn(b.getWindow().getDecorView(), "D", R.id.tv_welfare_get);
        assertTrue(toasted("请先登录"));
        assertEquals(LoginTypeActivity.class.getName(), next(b).getComponent().getClassName());
    }
}
