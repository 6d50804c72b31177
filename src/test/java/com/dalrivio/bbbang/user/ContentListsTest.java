package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.BBylListActivity;
import com.dalrivio.bbbang.ui.LabelInfoActivity;
import com.dalrivio.bbbang.ui.PsychInfoActivity;
import com.dalrivio.bbbang.ui.TKXListActivity;
import com.dalrivio.bbbang.ui.TrainListActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.WelfareListActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;

import org.junit.Test;

public class ContentListsTest extends UserTest {
    @Test
    public void memberCoursesUpsellForNonMembers() throws Exception {
        login(0);
        serve("membercoursev31", "{\"code\":1,\"data\":{\"title\":\"Member picks\",\"list\":[{\"id\":12,\"title\":\"Deep sleep\",\"teacher_name\":\"Li\"}]}}");
        BBylListActivity.launch(host, 3, 5, "home");
        BBylListActivity a = open(BBylListActivity.class);
        waitFor(() -> shown(a).contains("Deep sleep"));
        assertTrue(request("membercoursev31").body.contains("\"teacher_id\":3") && request("membercoursev31").body.contains("\"label_id\":5"));
        clickText(a.getWindow().getDecorView(), "Deep sleep");
        assertEquals(12, next(a).getIntExtra("id", 0));
        clickText(a.getWindow().getDecorView(), "开通会员全部免费");
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        login(1);
        BBylListActivity.launch(host, 3, 5, "home");
        BBylListActivity m = open(BBylListActivity.class);
        waitFor(() -> shown(m).contains("Deep sleep"));
        assertTrue(!shown(m).contains("开通会员全部免费"));
    }

    @Test
    public void welfareOpensH5() throws Exception {
        login(0);
        serve("welfarelistv31", "{\"code\":1,\"data\":{\"welfareList\":[{\"title\":\"Gift\",\"type\":2,\"param\":\"https://h5.example/gift\"}]}}");
        WelfareListActivity.launch(host, "home");
        WelfareListActivity a = open(WelfareListActivity.class);
        waitFor(() -> shown(a).contains("Gift"));
        assertEquals("{\"type\":2}", request("welfarelistv31").body);
        clickText(a.getWindow().getDecorView(), "查看详情");
        Intent i = next(a);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getExtras().toString().contains("https://h5.example/gift"));
    }

    @Test
    public void helperCourseListOpensCourse() throws Exception {
        login(0);
        serve("coursepackage/catalog", "{\"code\":1,\"data\":{\"course_list\":[{\"id\":31,\"title\":\"Step 1\",\"course_package_id\":8}]}}");
        TKXListActivity.launch(host, 8, "Helpers", "home");
        TKXListActivity a = open(TKXListActivity.class);
        waitFor(() -> shown(a).contains("Step 1"));
        assertTrue(request("coursepackage/catalog").body.contains("\"course_package_id\":8"));
        clickText(a.getWindow().getDecorView(), "Step 1");
        Intent i = next(a);
        assertEquals(CourseActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(31, i.getIntExtra("id", 0));
    }

    @Test
    public void trainingCampOpensPackage() throws Exception {
        login(0);
        serve("bbyl/findSmallCoursePackageList", "{\"code\":1,\"data\":{\"list\":[{\"id\":40,\"title\":\"7-day camp\"}]}}");
        serve("coursepackage", "{\"code\":1,\"data\":{\"course_package_type\":1}}");
        TrainListActivity.launch(host, "home");
        TrainListActivity a = open(TrainListActivity.class);
        waitFor(() -> shown(a).contains("7-day camp"));
        clickText(a.getWindow().getDecorView(), "7-day camp");
        waitFor(() -> request("coursepackage") != null);
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = next(a)) != null);
        assertEquals(CoursePackageActivity.class.getName(), i[0].getComponent().getClassName());
        assertEquals(40, i[0].getIntExtra("id", 0));
    }

    @Test
    public void labelPageOpensPsychCourse() throws Exception {
        login(0);
        serve("labeinfov31", "{\"code\":1,\"data\":{\"labletitle\":\"Family\",\"psychol_list\":[{\"psychol_id\":6}]}}");
        LabelInfoActivity.launch(host, 14, "home");
        LabelInfoActivity a = open(LabelInfoActivity.class);
        waitFor(() -> shown(a).contains("Family"));
        assertEquals("{\"label_id\":14}", request("labeinfov31").body);
        click(a, R.id.iv_main_item_img);
        Intent i = next(a);
        assertEquals(PsychInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(6, i.getIntExtra("id", 0));
    }
}
