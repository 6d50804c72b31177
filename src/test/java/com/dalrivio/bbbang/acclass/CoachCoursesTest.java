package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EmotionalCoachActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class CoachCoursesTest extends AccTest {
    private void serveCoach() throws Exception {
        put("emotionalCoach/cpkType", "{code:1,data:[{id:'13',title:'理论课'},{id:'14',title:'技术课'}]}");
        put("emotionalCoach/listByCpk", "{code:1,data:[{id:8,title:'情绪管理课',price:99}]}");
    }

    /** Home tab -> the psychology floor's "更多". */
    private Activity coach() throws Exception {
        serveCoach();
        Activity main = homePsychology("[{id:6,title:'情绪入门包'}]");
        shows(main, "情绪入门包");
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
        RecyclerView courses = a.findViewById(R.id.itemcourse_recycle);
        assertTrue(courses.getChildAt(0).getHeight() <= courses.getHeight()); // a whole course row shows
        assertEquals("cpkTypeId=13&cpkItemTypeId=0&page=0", listQueries().get(0));
        pullUp(a.findViewById(R.id.itemcourse_refresh));
        waitFor(() -> listQueries().size() == 2);
        assertEquals("cpkTypeId=13&cpkItemTypeId=0&page=1", listQueries().get(1));
        quiet(); // the next page has come in before the user turns to another category
        put("emotionalCoach/listByCpk", "{code:1,data:[{id:9,title:'认知技术课',price:59}]}");
        click(a.getWindow().getDecorView(), "技术课");
        waitFor(() -> listQueries().size() == 3);
        assertEquals("cpkTypeId=14&cpkItemTypeId=0&page=0", listQueries().get(2));
        shows(a, "认知技术课");
        assertFalse(all(a).contains("情绪管理课"));
        put("coursepackage", "{code:1,data:{id:9,title:'认知技术课',course_package_type:2}}");
        click(a.getWindow().getDecorView(), "认知技术课");
        waitFor(() -> "PsyCholgCourseActivity".equals(started(a)));
    }

    /**
     * Drags the list up to its end where it isn't there yet, then pulls it up past the end once, as a user
     * asks for the next page (at its end a first drag would ask for it, and the second for the page after).
     */
    private static void pullUp(View list) {
        float x = list.getWidth() / 2f, y = list.getHeight() - 10;
        for (int drag = ((ViewGroup) list).getChildAt(0).canScrollVertically(1) ? 0 : 1; drag < 2; drag++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x, y - 40 * i, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x, y - 400, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void refreshReloadsTheShownCategory() throws Exception {
        serveCoach();
        Activity a = open(h -> EmotionalCoachActivity.lunch(h, "", 13));
        shows(a, "情绪管理课");
        ((SmartRefreshLayout) a.findViewById(R.id.itemcourse_refresh)).autoRefresh();
        waitFor(() -> listQueries().size() == 2);
        assertEquals("cpkTypeId=13&cpkItemTypeId=0&page=0", listQueries().get(1));
    }
}
