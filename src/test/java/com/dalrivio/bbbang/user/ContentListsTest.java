/*
 * Opens list screens reachable from the home tab's menu and its course floor, each against canned
 * answers, and checks the request each list sends and the screen a tap on a row opens. fromMenu is
 * given a menu type number and a parameter; here 11, 42, 3 and 10 lead to the welfare, training
 * camp, live replay and activity lists. Tests wait on shown text because loading finishes later,
 * then read the next started intent. The helper floor tests set up the floor and its answers
 * before home() builds the main screen.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.ActiviteListActivity;
import com.dalrivio.bbbang.ui.ActivityInfoActivity;
import com.dalrivio.bbbang.ui.ActivitySignSuccessActivity;
import com.dalrivio.bbbang.ui.LiveInfoActivity;
import com.dalrivio.bbbang.ui.TKXListActivity;
import com.dalrivio.bbbang.ui.TrainListActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.WelfareListActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;

import org.junit.Test;

/** Lists that the home tab opens: its menu entries (links by type) and its course floor. */
public class ContentListsTest extends UserTest {
    @Test
    public void welfareOpensH5() throws Exception {
        login(0);
        serve("welfarelistv31", "{\"code\":1,\"data\":{\"welfareList\":[{\"title\":\"Gift\",\"type\":2,\"param\":\"https://h5.example/gift\"}]}}");
        WelfareListActivity a = fromMenu(11, "", WelfareListActivity.class);
        waitFor(() -> shown(a).contains("Gift"));
        // The welfare list posts type 2, while the activity list below posts type 3 to the same
        // endpoint.
        assertEquals("{\"type\":2}", request("welfarelistv31").body);
        tap(root(a), "查看详情");
        Intent i = next(a);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        // Only the bundle text is checked, so the test passes whatever key holds the H5 address
        // taken from param.
        assertTrue(i.getExtras().toString().contains("https://h5.example/gift"));
    }

    @Test
    public void helperCourseListOpensCourse() throws Exception {
        login(0);
        oneFloor("course_grow", "成长·课程");
        // The floor's coursePackageId 8 is what the catalog request must carry, and the floor row
        // shows course 30.
        answer("helpCoursePage", "{code:1,data:{coursePackageId:8,courseList:[{id:30,title:'Step 0'}]}}");
        serve("coursepackage/catalog", "{\"code\":1,\"data\":{\"course_list\":[{\"id\":31,\"title\":\"Step 1\",\"course_package_id\":8}]}}");
        MainActivity main = home();
        // The floor is found by its course title "Step 0", then its 查看更多 link is tapped.
        tap(floor(main, "Step 0"), "查看更多");
        TKXListActivity a = next(main, TKXListActivity.class);
        waitFor(() -> shown(a).contains("Step 1"));
        // Package id 8 from the floor answer is sent as course_package_id, not the course's own
        // id.
        assertTrue(request("coursepackage/catalog").body.contains("\"course_package_id\":8"));
        tap(root(a), "Step 1");
        Intent i = next(a);
        assertEquals(CourseActivity.class.getName(), i.getComponent().getClassName());
        // The catalog row's id 31, not the floor's 30, is passed to the course screen.
        assertEquals(31, i.getIntExtra("id", 0));
    }

    /** Without the course answer the helper floor still shows its 查看更多; a tap on it opens nothing. */
    @Test
    public void helperFloorWithoutCoursesOpensNothing() throws Exception {
        login(0);
        oneFloor("course_grow", "成长·课程");
        // Only a package list is answered and helpCoursePage is not, so the floor has no course
        // package to open.
        answer("index/newSubjectPackage", "{code:1,data:[{id:40,title:'Pkg A'}]}");
        MainActivity main = home();
        // The floor has no course rows to match, so it is found by part of its title.
        tap(floor(main, "成长"), "查看更多");
        assertNull(next(main));
    }

    @Test
    public void trainingCampOpensPackage() throws Exception {
        login(0);
        serve("bbyl/findSmallCoursePackageList", "{\"code\":1,\"data\":{\"list\":[{\"id\":40,\"title\":\"7-day camp\"}]}}");
        serve("coursepackage", "{\"code\":1,\"data\":{\"course_package_type\":1}}");
        TrainListActivity a = fromMenu(42, "", TrainListActivity.class);
        waitFor(() -> shown(a).contains("7-day camp"));
        tap(root(a), "7-day camp");
        // The tap first requests the package detail and only then navigates, so the test waits for
        // that request and then polls for the intent.
        waitFor(() -> request("coursepackage") != null);
        // A one-element array lets the lambda keep the intent it polls for, since a lambda cannot
        // assign a local variable.
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = next(a)) != null);
        assertEquals(CoursePackageActivity.class.getName(), i[0].getComponent().getClassName());
        assertEquals(40, i[0].getIntExtra("id", 0));
    }

    @Test
    public void liveReplayDetail() throws Exception {
        login(0);
        serve("liveback/detail", "{\"code\":1,\"data\":{\"title\":\"Q&A night\",\"teacher_name\":\"Ms He\",\"detail\":\"<p>x</p>\",\"cover\":\"c.jpg\"}}");
        // Type 3 takes the parameter "70", which the request sends as live_id 70.
        LiveInfoActivity d = fromMenu(3, "70", LiveInfoActivity.class);
        waitFor(() -> shown(d).contains("Ms He"));
        assertEquals("{\"live_id\":70}", request("liveback/detail").body);
    }

    @Test
    public void activitySignUp() throws Exception {
        login(0);
        serve("welfarelistv31", "{\"code\":1,\"data\":{\"activityList\":[{\"id\":4,\"title\":\"Walk\",\"day\":\"Sat\"}]}}");
        serve("activityinfo", "{\"code\":1,\"data\":{\"title\":\"Walk\",\"address\":\"Park\",\"people\":\"20\",\"has_signup\":0}}");
        serve("activitysignup", "{\"code\":1}");
        ActiviteListActivity l = fromMenu(10, "", ActiviteListActivity.class);
        waitFor(() -> shown(l).contains("Walk"));
        assertEquals("{\"type\":3}", request("welfarelistv31").body);
        tap(root(l), "Walk");
        ActivityInfoActivity a = next(l, ActivityInfoActivity.class);
        waitFor(() -> shown(a).contains("Park"));
        // The people field "20" is shown with the 人 suffix.
        assertTrue(shown(a).contains("20人"));
        click(a, R.id.tv_activityinfo_go);
        // Sign-up opens a popup, and the form below is filled through that popup's views.
        View p = VipPayTest.popup();
        click(p.findViewById(R.id.tv_popup_activityinfo_go));
        assertTrue(toasted("请填写全信息后报名"));
        ((EditText) p.findViewById(R.id.et_actinfo_signup_name)).setText("Ann");
        ((EditText) p.findViewById(R.id.et_actinfo_signup_phone)).setText("1380000000");
        click(p.findViewById(R.id.tv_popup_activityinfo_go));
        assertTrue(toasted("请填写正确的手机号"));
        ((EditText) p.findViewById(R.id.et_actinfo_signup_phone)).setText("13800000001");
        click(p.findViewById(R.id.tv_popup_activityinfo_go));
        waitFor(() -> toasted("报名成功"));
        // The phone goes in source and the name in invite, with id 4 from the list row.
        assertEquals("{\"id\":4,\"source\":\"13800000001\",\"invite\":\"Ann\"}", request("activitysignup").body);
        assertEquals(ActivitySignSuccessActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
