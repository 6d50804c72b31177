/*
 * Covers two course package screens. One is the grid reached from the home tab's package floor,
 * whose item opens CoursePackageActivity. The other is the course zone list, whose banner row goes
 * away when a refresh comes back without data. Each test stubs its endpoints first, opens the
 * screen, and waits on visible text or the request log before asserting.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.CourseBannerListActivity;

import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.MainPackageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class PackageGridTest extends MainAppTest {
    /** The home tab's package floor opens the grid of all packages, whose item opens its package. */
    @Test
    public void opensPackageOfGrid() throws Exception {
        oneFloor("variety", "原创·课程包");
        // totalCourse 12 appears on the grid item as 全12集, the text the test waits for and then
        // taps.
        answer("index/variety", "{code:1,data:[{id:8,title:'Mindful',totalCourse:12}]}");
        answer("coursepackage", "{code:1,data:{course_package_type:1}}");
        MainActivity main = home();
        tap(floor(main, "原创"), "查看更多");
        MainPackageActivity grid = next(main, MainPackageActivity.class);
        waitFor(() -> find(root(grid), "全12集") != null);
        tap(root(grid), "全12集");
        // The one-slot array lets the lambda keep the started intent, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(grid).getNextStartedActivity()) != null);
        assertEquals(CoursePackageActivity.class.getName(), next[0].getComponent().getClassName());
        // Package id 8 from the grid answer must reach the body of the package request.
        assertTrue(request("coursepackage").body.contains("\"id\":8"));
    }

    /** A refresh of the course zone answered without data drops its banner row from the screen. */
    @Test
    public void zoneRefreshWithoutDataDropsBanner() throws Exception {
        answer("coursepackagelistv31", "{code:1,data:{banner:[{id:1,img:''}],package:[{id:8,title:'Mindful'}]}}");
        CourseBannerListActivity zone = open(CourseBannerListActivity.class, c -> CourseBannerListActivity.launch(c, "Zone", "test"));
        RecyclerView list = zone.findViewById(R.id.recycle_refresh_default);
        waitFor(() -> find(list, "Mindful") != null);
        // Two children: the banner row plus the single package row.
        assertEquals(2, list.getChildCount());
        // A success code with no data field is the case under test.
        answer("coursepackagelistv31", "{code:1}");
        ((SmartRefreshLayout) zone.findViewById(R.id.refresh_refresh_default)).autoRefresh();
        // Two requests to the zone path mean the refresh has gone out, and quiet() then lets its
        // reply be applied before the rows are counted.
        waitFor(() -> requests().stream().filter(r -> r.path.equals("coursepackagelistv31")).count() == 2);
        quiet();
        // Only the package row is left: the banner row is dropped while the earlier package stays
        // on screen.
        assertEquals(1, list.getChildCount());
        assertTrue(find(list, "Mindful") != null);
    }
}
