package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.ActiviteListActivity;
import com.dalrivio.bbbang.ui.ActivityInfoActivity;
import com.dalrivio.bbbang.ui.ActivitySignSuccessActivity;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;

import org.junit.Test;

public class SearchActivityTest extends UserTest {
    @Test
    public void searchOpensCourse() throws Exception {
        login(0);
        serve("coursesearch", "{\"code\":1,\"data\":{\"memberCourse\":[{\"id\":3,\"title\":\"Calm\",\"coursePackageId\":9}]}}");
        SearchActivity.launch(host, "", "home");
        SearchActivity a = open(SearchActivity.class);
        ((EditText) a.findViewById(R.id.et_search_tags)).setText("calm");
        click(a, R.id.tv_search_search);
        waitFor(() -> shown(a).contains("Calm"));
        assertEquals("{\"keyword\":\"calm\"}", request("coursesearch").body);
        clickText(a.getWindow().getDecorView(), "Calm");
        Intent i = next(a);
        assertEquals(CourseActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(9, i.getIntExtra("packageId", 0));
    }

    @Test
    public void searchEmptyAndFeedback() throws Exception {
        login(0);
        serve("coursesearch", "{\"code\":1,\"data\":{}}");
        serve("feedback", "{\"code\":1}");
        SearchActivity.launch(host, "", "home");
        SearchActivity a = open(SearchActivity.class);
        click(a, R.id.tv_search_search);
        assertTrue(toasted("搜索内容不能为空"));
        ((EditText) a.findViewById(R.id.et_search_tags)).setText("zzz");
        click(a, R.id.tv_search_search);
        waitFor(() -> a.findViewById(R.id.ll_search_empty).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.et_search_fankui)).setText("want zzz");
        click(a, R.id.tv_search_fankui);
        waitFor(() -> toasted("感谢您的反馈"));
        assertTrue(request("feedback").body.contains("want zzz"));
        click(a, R.id.iv_search_clean);
        assertTrue(shown(a).contains("zzz"));
    }

    @Test
    public void activitySignUp() throws Exception {
        login(0);
        serve("welfarelistv31", "{\"code\":1,\"data\":{\"activityList\":[{\"id\":4,\"title\":\"Walk\",\"day\":\"Sat\"}]}}");
        serve("activityinfo", "{\"code\":1,\"data\":{\"title\":\"Walk\",\"address\":\"Park\",\"people\":\"20\",\"has_signup\":0}}");
        serve("activitysignup", "{\"code\":1}");
        ActiviteListActivity.launch(host, "push");
        ActiviteListActivity l = open(ActiviteListActivity.class);
        waitFor(() -> shown(l).contains("Walk"));
        assertEquals("{\"type\":3}", request("welfarelistv31").body);
        clickText(l.getWindow().getDecorView(), "Walk");
        ActivityInfoActivity a = open(ActivityInfoActivity.class, next(l));
        waitFor(() -> shown(a).contains("Park"));
        assertTrue(shown(a).contains("20人"));
        click(a, R.id.tv_activityinfo_go);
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
        assertEquals("{\"id\":4}", request("activitysignup").body);
        assertEquals(ActivitySignSuccessActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
