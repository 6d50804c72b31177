package com.dalrivio.bbbang.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrivio.bbbang.main.MainAppTest;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.members.CourseTypeActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h2000dp")
public class CourseTypeTest extends MainAppTest {
    @Test
    public void browsesCoursesOfInterest() throws Exception {
        login(0);
        answer("appType", "{code:1,data:{majorRoles:[{id:3,name:'Parents'}]}}");
        answer("roleInfov31", "{code:1,data:{member_course:{title:'x',list:[{id:12,title:'Raise kids',teacher_name:'Wu',sell_type:6,is_member:0,has_try_link:1}]}}}");
        CourseTypeActivity type = open(CourseTypeActivity.class, c -> CourseTypeActivity.lunch(c, "vip", 3));
        waitFor(() -> find(root(type), "Raise kids") != null);
        assertTrue(request("roleInfov31").body.contains("\"majorRolesId\":3"));
        assertNotNull(find(root(type), "Parents"));
        assertNotNull(find(root(type), "可试看"));
        tap(root(type), "Raise kids");
        Intent next = shadowOf(type).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("id", 0));
        tap(root(type), "全部");
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("roleInfov31") && r.body.contains("\"majorRolesId\":0")));
    }
}
