package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalrivio.bbbang.ui.BigBossActivity;
import com.dalrivio.bbbang.ui.CourseBannerListActivity;
import com.dalrivio.bbbang.ui.LabelInfoActivity;
import com.dalrivio.bbbang.ui.LabelListActivity;
import com.dalrivio.bbbang.ui.LiveInfoActivity;
import com.dalrivio.bbbang.ui.LiveListActivity;
import com.dalrivio.bbbang.ui.NewestListActivity;
import com.dalrivio.bbbang.ui.PurchasedSubjectActivity;
import com.dalrivio.bbbang.ui.SubjectListActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;

import org.junit.Test;

public class MoreListsTest extends UserTest {
    @Test
    public void labelHubRoutesByType() throws Exception {
        login(0);
        serve("label", "{\"code\":1,\"data\":{\"labels\":[{\"name\":\"Topics\",\"item_labels\":[{\"name\":\"Lives\",\"type\":3},{\"name\":\"Kids\",\"id\":5,\"type\":1}]}],\"skip\":[]}}");
        LabelListActivity.launch(host, "home");
        LabelListActivity a = open(LabelListActivity.class);
        waitFor(() -> shown(a).contains("Kids"));
        clickText(a.getWindow().getDecorView(), "Lives");
        assertEquals(LiveListActivity.class.getName(), next(a).getComponent().getClassName());
        clickText(a.getWindow().getDecorView(), "Kids");
        Intent i = next(a);
        assertEquals(LabelInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(5, i.getIntExtra("labelid", 0));
    }

    @Test
    public void liveReplaysOpenDetail() throws Exception {
        login(0);
        serve("liveback", "{\"code\":1,\"data\":{\"list\":[{\"id\":70,\"title\":\"Q&A night\",\"pv\":9}]}}");
        LiveListActivity.launch(host, "label");
        LiveListActivity a = open(LiveListActivity.class);
        waitFor(() -> shown(a).contains("Q&A night"));
        assertTrue(shown(a).contains("9人观看"));
        clickText(a.getWindow().getDecorView(), "Q&A night");
        Intent i = next(a);
        assertEquals(LiveInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(70, i.getIntExtra("id", 0));
        serve("liveback/detail", "{\"code\":1,\"data\":{\"title\":\"Q&A night\",\"teacher_name\":\"Ms He\",\"detail\":\"<p>x</p>\",\"cover\":\"c.jpg\"}}");
        LiveInfoActivity d = open(LiveInfoActivity.class, i);
        waitFor(() -> shown(d).contains("Ms He"));
        assertEquals("{\"live_id\":70}", request("liveback/detail").body);
    }

    @Test
    public void newestOpensCourse() throws Exception {
        login(0);
        serve("newest/list", "{\"code\":1,\"data\":{\"list\":[{\"courseTitle\":\"Fresh\",\"courseId\":2,\"coursePackageId\":1,\"isBuy\":1},{\"courseTitle\":\"New pkg\",\"coursePackageId\":4}]}}");
        NewestListActivity.launch(host, "home");
        NewestListActivity a = open(NewestListActivity.class);
        waitFor(() -> shown(a).contains("Fresh"));
        clickText(a.getWindow().getDecorView(), "Fresh");
        assertEquals(CourseActivity.class.getName(), next(a).getComponent().getClassName());
        clickText(a.getWindow().getDecorView(), "New pkg");
        assertEquals(CoursePackageActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void packageListsShowTitles() throws Exception {
        login(0);
        String pkg = "[{\"id\":3,\"title\":\"Pkg Z\",\"label\":[]}]";
        serve("subjectpackagev31", "{\"code\":1,\"data\":{\"list\":" + pkg + "}}");
        serve("purchase-record/detail", "{\"code\":1,\"data\":" + pkg + "}");
        serve("coursepackagelistv31", "{\"code\":1,\"data\":{\"package\":" + pkg + "}}");
        SubjectListActivity.launch(host, "home");
        SubjectListActivity s = open(SubjectListActivity.class);
        waitFor(() -> shown(s).contains("Pkg Z"));
        PurchasedSubjectActivity.launch(host, "my");
        PurchasedSubjectActivity p = open(PurchasedSubjectActivity.class);
        waitFor(() -> shown(p).contains("Pkg Z"));
        CourseBannerListActivity.launch(host, "Zone", "label");
        CourseBannerListActivity c = open(CourseBannerListActivity.class);
        waitFor(() -> shown(c).contains("Pkg Z"));
        assertTrue(request("coursepackagelistv31").body.contains("4,5"));
    }

    @Test
    public void expertPage() throws Exception {
        login(0);
        serve("biggav31", "{\"code\":1,\"data\":{\"name\":\"Prof Gao\",\"title\":\"Therapist\",\"intro\":\"20 years\"}}");
        BigBossActivity.launch(host, 8, "home");
        BigBossActivity a = open(BigBossActivity.class);
        waitFor(() -> shown(a).contains("Prof Gao"));
        assertEquals("{\"id\":8}", request("biggav31").body);
    }
}
