/*
 * Tests the member course screens that the practical class web page opens through its JavaScript
 * bridge, and the same screens opened directly: the psychology list, the must-see list with its
 * label tabs, the read and unread tabs, and the platform course list. Each test puts canned
 * answers, opens a screen and checks the rows shown, the request queries and the intent a tap
 * starts. On the psychology list a user logged in with login(1) goes straight to the course. A
 * user logged in with login(0) gets a dialog that leads to membership instead.
 */
package com.dalrivio.bbbang.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.acclass.AccTest;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.members.MembersReadActivity;
import com.dalrivio.bbbang.ui.members.PlatformCourseActivity;
import com.dalrivio.bbbang.ui.members.VipPsyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Member course lists that the practical class's web page links to. */
public class MembersTest extends AccTest {
    /**
     * One psychology course, id 31, with the list-level qrcode 'qr9'. Both values reach
     * CourseActivity as extras when its row is tapped.
     */
    private static final String PSY = "{code:1,data:{qrcode:'qr9',list:[{id:31,title:'Calm mind',teacher_name:'Li',teacher_title:'Dr'}]}}";

    @Test
    public void memberOpensPsychologyCourse() throws Exception {
        login(1);
        put("user/psychol/experience", PSY);
        Activity page = practicalClassPage();
        // linkToPsyList is the bridge method the web page calls. '{}' passes it an empty JSON
        // object, and the next started activity is the psychology list.
        bridge(page, R.id.webview_acclass).linkToPsyList("{}");
        Activity psy = next(page);
        shows(psy, "Calm mind");
        click(psy.getWindow().getDecorView(), "Calm mind");
        Intent next = shadowOf(psy).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("id", 0));
        // The qrcode comes from the list, not from the course item, yet it is passed on with the
        // course.
        assertEquals("qr9", next.getStringExtra("qrcode"));
    }

    @Test
    public void nonMemberIsSentToMembership() throws Exception {
        login(0);
        put("user/psychol/experience", PSY);
        Activity psy = open(h -> VipPsyActivity.lunch(h, ""));
        shows(psy, "Calm mind");
        click(psy.getWindow().getDecorView(), "Calm mind");
        // The dialog text is also the message, so a wrong text shows on failure.
        assertTrue(dialog(), dialog().contains("亲爱的，本课程仅会员可看哦～"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员");
        // '开通会员' starts MainActivity. The psychology screen then finishes, which the test waits
        // for rather than checking at once.
        assertEquals(MainActivity.class.getName(), shadowOf(psy).getNextStartedActivity().getComponent().getClassName());
        waitFor(psy::isFinishing);
    }

    @Test
    public void mustSeeListOpensCourse() throws Exception {
        login(0);
        Activity page = practicalClassPage();
        // Two labels: 'Love' with navType 1 and 'Web' with navType 2. Only 'Love' may appear on
        // this screen, and its navContent '4' becomes labelId=4. The platform screen below gets a
        // navType 2 label.
        put("home/layout/detail", "{code:1,data:{layoutContent:{label:[{id:1,name:'Love',navContent:'4',navType:1},{id:2,name:'Web',navContent:'5',navType:2}]}}}");
        put("user/must/list", "{code:1,data:[{courseId:12,coursePackageId:0,title:'Talk well',teacher_name:'Wu',teacher_title:'T',pv:3,sell_type:6}]}");
        bridge(page, R.id.webview_acclass).linkToPayCourse("{}");
        Activity read = next(page);
        // sell_type 6 shows as '会员免费' even though this test logs in with login(0).
        shows(read, "Talk well", "Love", "会员免费");
        assertFalse(all(read).contains("Web"));
        // The first must-list request already asks for the first shown label, 'Love', through
        // labelId=4.
        assertTrue(request("user/must/list").query.contains("labelId=4"));
        click(read.getWindow().getDecorView(), "Talk well");
        Intent next = shadowOf(read).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("id", 0));
    }

    /**
     * Queries of every must-list request in the order they were made, so tests can count them and
     * read a given one by index.
     */
    private List<String> mustQueries() {
        return requests().stream().filter(r -> r.path.equals("user/must/list")).map(r -> r.query).collect(Collectors.toList());
    }

    @Test
    public void unreadTabRefreshesUnreadCourses() throws Exception {
        login(1);
        put("home/layout/detail", "{code:1,data:{layoutContent:{label:[{id:1,name:'Love',navContent:'4',navType:1}]}}}");
        put("user/must/list", "{code:1,data:[{courseId:12,title:'Talk well',teacher_name:'Wu',teacher_title:'T'}]}");
        Activity read = open(h -> MembersReadActivity.launch(h, "vip", 1, "study"));
        shows(read, "Talk well");
        tap(read, R.id.item_members_weixue);
        // Opening the screen made the first must-list request. Tapping the unread tab makes the
        // second.
        waitFor(() -> mustQueries().size() == 2);
        ((SmartRefreshLayout) read.findViewById(R.id.item_raed_fresh)).autoRefresh();
        // A pull-to-refresh on the unread tab makes a third request, which must still ask for
        // unread courses with isRead=false.
        waitFor(() -> mustQueries().size() == 3);
        assertTrue(mustQueries().get(2), mustQueries().get(2).contains("isRead=false"));
    }

    @Test
    public void platformCoursesPullToRefresh() throws Exception {
        login(1);
        put("home/layout/detail", "{code:1,data:{layoutContent:{label:[{id:1,name:'Web',navContent:'5',navType:2}]}}}");
        put("user/must/list", "{code:1,data:[{courseId:12,title:'Talk well'}]}");
        Activity platform = open(h -> PlatformCourseActivity.launch(h, ""));
        shows(platform, "Talk well");
        // The answer changes before refreshing, so 'Stay calm' can only show if the
        // pull-to-refresh fetched the list again.
        put("user/must/list", "{code:1,data:[{courseId:13,title:'Stay calm'}]}");
        ((SmartRefreshLayout) platform.findViewById(R.id.platform_smart)).autoRefresh();
        shows(platform, "Stay calm");
    }
}
