package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.activity.MainPackageActivity;

import org.junit.Test;

public class PackageGridTest extends MainAppTest {
    @Test
    public void opensPackageOfGrid() throws Exception {
        answer("index/variety", "{code:1,data:[{id:8,title:'Mindful',totalCourse:12}]}");
        answer("coursepackage", "{code:1,data:{course_package_type:1}}");
        MainPackageActivity grid = open(MainPackageActivity.class, c -> MainPackageActivity.launch(c, "home"));
        waitFor(() -> find(root(grid), "全12集") != null);
        tap(root(grid), "全12集");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(grid).getNextStartedActivity()) != null);
        assertEquals(CoursePackageActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(request("coursepackage").body.contains("\"id\":8"));
    }
}
