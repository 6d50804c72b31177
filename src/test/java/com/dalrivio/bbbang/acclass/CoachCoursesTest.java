/*
 * Covers the emotional-coach course screen, reached from the home tab's psychology floor or
 * launched directly with a category id. Served categories become tabs, and each tab's courses are
 * fetched by category and page from emotionalCoach/listByCpk. listQueries gives those queries in
 * the order they were sent, so tests can check which category and page were asked for after
 * paging, switching, refreshing or leaving a tool-book category.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EmotionalCoachActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class CoachCoursesTest extends AccTest {
    /**
     * Two categories with string ids and one course; a test may replace either answer before the
     * screen asks for it.
     */
    private void serveCoach() throws Exception {
        put("emotionalCoach/cpkType", "{code:1,data:[{id:'13',title:'理论课'},{id:'14',title:'技术课'}]}");
        put("emotionalCoach/listByCpk", "{code:1,data:[{id:8,title:'情绪管理课',price:99}]}");
    }

    /** Home tab -> the psychology floor's "更多". */
    private Activity coach() throws Exception {
        serveCoach();
        Activity main = homePsychology("[{id:6,title:'情绪入门包'}]");
        shows(main, "情绪入门包");
        // The floor's "更多" may lie below the rows on screen, so the list is scrolled to it before
        // the tap.
        scrollTo(main.findViewById(R.id.recycle_main), "更多");
        return to(main, "更多");
    }

    private List<String> listQueries() {
        return requests().stream().filter(r -> r.path.equals("emotionalCoach/listByCpk")).map(r -> r.query).collect(Collectors.toList());
    }

    @Test
    public void browseCoachCoursesByCategoryAndOpenPackage() throws Exception {
        Activity a = coach();
        shows(a, "理论课", "技术课", "情绪管理课");
        assertShownWhole(((RecyclerView) a.findViewById(R.id.itemcourse_recycle)).getChildAt(0)); // a whole course row
        // The first load asks for the first category, 13, at page 0.
        assertEquals("cpkTypeId=13&cpkItemTypeId=0&page=0", listQueries().get(0));
        pullUp(a.findViewById(R.id.itemcourse_recycle));
        waitFor(() -> listQueries().size() == 2);
        assertEquals("cpkTypeId=13&cpkItemTypeId=0&page=1", listQueries().get(1));
        quiet(); // the next page has come in before the user turns to another category
        put("emotionalCoach/listByCpk", "{code:1,data:[{id:9,title:'认知技术课',price:59}]}");
        click(a.getWindow().getDecorView(), "技术课");
        waitFor(() -> listQueries().size() == 3);
        // Switching to 技术课 restarts paging: category 14 at page 0, not page 2.
        assertEquals("cpkTypeId=14&cpkItemTypeId=0&page=0", listQueries().get(2));
        shows(a, "认知技术课");
        assertFalse(all(a).contains("情绪管理课"));
        put("coursepackage", "{code:1,data:{id:9,title:'认知技术课',course_package_type:2}}");
        click(a.getWindow().getDecorView(), "认知技术课");
        waitFor(() -> "PsyCholgCourseActivity".equals(started(a)));
    }

    @Test
    public void refreshReloadsTheShownCategory() throws Exception {
        serveCoach();
        Activity a = open(h -> EmotionalCoachActivity.lunch(h, "", 13));
        shows(a, "情绪管理课");
        ((SmartRefreshLayout) a.findViewById(R.id.itemcourse_refresh)).autoRefresh();
        waitFor(() -> listQueries().size() == 2);
        // A refresh of category 13 asks for page 0 again rather than the next page.
        assertEquals("cpkTypeId=13&cpkItemTypeId=0&page=0", listQueries().get(1));
    }

    @Test
    public void refreshAfterLeavingToolsReloadsTheShownCourses() throws Exception {
        serveCoach();
        // Category 16 is marked BOOKS and its list is served from the tools file host. Since the
        // count reaches 2 right after the refresh, opening on 16 sent no listByCpk query; the
        // first one comes from tapping 理论课.
        put("emotionalCoach/cpkType", "{code:1,data:[{id:'13',title:'理论课'},{id:'16',title:'案头工具书',jumpType:'BOOKS'}]}");
        put("tools-files.example/psychologyPracticalTools", "[{title:'咨询师手册',author:'李',bookPrice:30}]");
        Activity a = open(h -> EmotionalCoachActivity.lunch(h, "", 16));
        shows(a, "咨询师手册");
        click(a.getWindow().getDecorView(), "理论课");
        shows(a, "情绪管理课");
        ((SmartRefreshLayout) a.findViewById(R.id.itemcourse_refresh)).autoRefresh();
        waitFor(() -> listQueries().size() == 2);
        quiet();
        // After the refresh has been answered, the courses of 理论课 must still be shown rather than
        // the book list of the category left earlier.
        shows(a, "情绪管理课");
    }
}
