package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EmotionalCoachActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class CoachCoursesTest extends AccTest {
    private Activity coach() throws Exception {
        put("emotionalCoach/cpkType", "{code:1,data:[{id:'13',title:'理论课'},{id:'14',title:'技术课'}]}");
        put("emotionalCoach/listByCpk", "{code:1,data:[{id:8,title:'情绪管理课',price:99}]}");
        return open(h -> EmotionalCoachActivity.lunch(h, "home", 13));
    }

    private List<String> listQueries() {
        return requests().stream().filter(r -> r.path.equals("emotionalCoach/listByCpk")).map(r -> r.query).collect(Collectors.toList());
    }

    @Test
    public void browseCoachCoursesByCategoryAndOpenPackage() throws Exception {
        Activity a = coach();
        shows(a, "理论课", "技术课", "情绪管理课");
        assertEquals("cpkTypeId=13&cpkItemTypeId=0&page=0", listQueries().get(0));
        click(a.getWindow().getDecorView(), "技术课");
        waitFor(() -> listQueries().size() == 2);
        assertEquals("cpkTypeId=14&cpkItemTypeId=0&page=0", listQueries().get(1));
        put("coursepackage", "{code:1,data:{id:8,title:'情绪管理课',course_package_type:2}}");
        click(a.getWindow().getDecorView(), "情绪管理课");
        waitFor(() -> "PsyCholgCourseActivity".equals(started(a)));
    }

    @Test
    public void refreshReloadsTheShownCategory() throws Exception {
        Activity a = coach();
        shows(a, "情绪管理课");
        ((SmartRefreshLayout) a.findViewById(R.id.itemcourse_refresh)).autoRefresh();
        waitFor(() -> listQueries().size() == 2);
        assertEquals("cpkTypeId=13&cpkItemTypeId=0&page=0", listQueries().get(1));
    }
}
