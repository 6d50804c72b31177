/*
 * Drives the member area's course-type screen: canned JSON answers are put for each server path,
 * the main screen is opened on its VIP menu, and tapping a role label opens a list of that role's
 * courses. The tests then check the rows shown, the JSON body of the course request, the intent a
 * tapped row starts, and the two kind chips above the list. Each answer is put before the step
 * that requests it, so changing an answer mid-test only affects later requests.
 */
package com.dalrivio.bbbang.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.acclass.AccTest;
import com.dalrivio.bbbang.ui.course.CourseActivity;

import org.junit.Test;

public class CourseTypeTest extends AccTest {
    @Test
    public void browsesCoursesOfInterest() throws Exception {
        login(1);
        // A member (isMember:1) with one role label, id 3 and named 'Parents'. That id is what the
        // course request later sends as majorRolesId.
        put("user/vip", "{code:1,data:{isMember:1,expireTime:1893456000000}}");
        put("appType", "{code:1,data:{majorRoles:[{id:3,name:'Parents'}]}}");
        put("isJoinTheGang", "{code:1,data:true}");
        // One member course with has_try_link:1, so it carries the '可试看' label. It is kept in a
        // variable so the same answer can be put again after the package answer replaces it.
        String member = "{code:1,data:{member_course:{title:'x',list:[{id:12,title:'Raise kids',teacher_name:'Wu',sell_type:6,is_member:0,has_try_link:1}]}}}";
        put("roleInfov31", member);
        Activity main = main(R.id.rl_menu_vip);
        shows(main, "Parents");
        Activity type = to(main, "Parents");
        shows(type, "Raise kids", "Parents", "可试看");
        RecyclerView courses = type.findViewById(R.id.course_type_pager);
        // Scrolls the list by one full height before checking that the row holding '可试看' is shown
        // whole, not clipped.
        courses.scrollBy(0, courses.getHeight());
        assertShownWhole((View) shownText(courses, "可试看").getParent());
        // The request for label 'Parents' carries its id 3 as majorRolesId in the JSON body.
        assertTrue(request("roleInfov31").body.contains("\"majorRolesId\":3"));
        click(type.getWindow().getDecorView(), "Raise kids");
        Intent next = shadowOf(type).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        // The tapped course's id 12 reaches CourseActivity as the int extra 'id'. The 0 is only
        // the default for a missing extra, so it can't match by accident.
        assertEquals(12, next.getIntExtra("id", 0));
        put("roleInfov31", "{code:1,data:{subject_package:{title:'x',list:[{id:20,title:'Calm home',sell_type:1,"
                + "course_package_price:{price:129,vip_price:79,origin_price:129}}]}}}");
        click(type.getWindow().getDecorView(), "全部");
        // Tapping '全部' makes the screen ask again with majorRolesId 0. The test waits for that
        // request instead of checking once.
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("roleInfov31") && r.body.contains("\"majorRolesId\":0")));
        // vip_price 79 is shown as '￥79' and origin_price 129 as '原价:129'; price 129 is not the
        // one shown.
        shows(type, "Calm home", "￥79", "原价:129");
        // Back to the label: the member course takes the package row's recycled view, and shows no price.
        put("roleInfov31", member);
        click(type.getWindow().getDecorView(), "Parents");
        shows(type, "Raise kids");
        // The message lists every text in the list, so a failing run shows which price text stayed
        // behind in the recycled row.
        assertTrue(texts(courses).toString(), texts(courses).stream().noneMatch(t -> t.startsWith("￥") || t.startsWith("原价")));
    }

    /** A label with two kinds of course shows a chip for each kind above its list. */
    @Test
    public void showsChipForEachKindOfCourse() throws Exception {
        login(1);
        put("user/vip", "{code:1,data:{isMember:1,expireTime:1893456000000}}");
        put("appType", "{code:1,data:{majorRoles:[{id:3,name:'Parents'}]}}");
        put("isJoinTheGang", "{code:1,data:true}");
        put("roleInfov31", "{code:1,data:{member_course:{title:'x',list:[{id:12,title:'Raise kids',sell_type:6}]},subject_package:{title:'x',"
                + "list:[{id:20,title:'Calm home',sell_type:1,course_package_price:{price:129,vip_price:79,origin_price:129}}]}}}");
        Activity main = main(R.id.rl_menu_vip);
        shows(main, "Parents");
        Activity type = to(main, "Parents");
        shows(type, "Raise kids");
        TextView first = type.findViewById(R.id.course_type_title1);
        TextView second = type.findViewById(R.id.course_type_title2);
        // Member courses come first as '大咖课' and the subject package second as '专题课', matching the
        // two keys of the answer. The second chip is waited for until it is shown with that text.
        waitFor(() -> second.isShown() && "专题课".equals(second.getText().toString()));
        assertEquals("大咖课", first.getText().toString());
    }
}
