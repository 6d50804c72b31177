package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.MainPackageActivity;

import org.junit.Test;

public class PackageGridTest extends MainAppTest {
    /** The home tab's package floor opens the grid of all packages, whose item opens its package. */
    @Test
    public void opensPackageOfGrid() throws Exception {
        oneFloor("variety", "原创·课程包");
        answer("index/variety", "{code:1,data:[{id:8,title:'Mindful',totalCourse:12}]}");
        answer("coursepackage", "{code:1,data:{course_package_type:1}}");
        MainActivity main = home();
        tap(floor(main, "原创"), "查看更多");
        MainPackageActivity grid = next(main, MainPackageActivity.class);
        waitFor(() -> find(root(grid), "全12集") != null);
        tap(root(grid), "全12集");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(grid).getNextStartedActivity()) != null);
        assertEquals(CoursePackageActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(request("coursepackage").body.contains("\"id\":8"));
    }
}
