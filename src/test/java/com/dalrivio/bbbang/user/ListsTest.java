/*
 * Exercises the favourites, play-history, rights and study-report lists of the Mine section
 * against canned server replies, checking which screen each row opens and which requests go out.
 * Each test logs in, serves JSON for the paths it needs, opens the screen from the Mine tab or by
 * its launch method, and waits for the text to show before touching anything, because lists fill
 * asynchronously. touchRow and swipeDelete send raw MotionEvent sequences through a list's
 * laid-out children, so the target row must already be on screen; the row argument is a child
 * index, not an adapter position.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.user.activity.CollectListActivity;
import com.dalrivio.bbbang.ui.user.activity.HistoryListActivity;
import com.dalrivio.bbbang.ui.user.activity.MineRightActivity;
import com.dalrivio.bbbang.ui.user.activity.MineStudyReportActivity;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class ListsTest extends UserTest {
    /**
     * Taps through the list itself, so the list's own touch handling decides which row was hit:
     * ACTION_DOWN then ACTION_UP at the same point, 5 px in from the row's left edge and at its
     * vertical middle.
     */
    private static void touchRow(View list, int row) {
        View v = ((android.view.ViewGroup) list).getChildAt(row);
        float x = v.getLeft() + 5, y = v.getTop() + v.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags the row left past half its delete button, then taps the button. */
    private static void swipeDelete(View list, int row) {
        View v = ((android.view.ViewGroup) list).getChildAt(row);
        // The drag starts 10 px inside the row's right edge, leaving the whole row width for the
        // finger to travel left.
        float y = v.getTop() + v.getHeight() / 2f, x = v.getRight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 20 px each carry the finger from x to x − 200 by event time 10, and the UP
        // below lifts it at that same point.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, x - 20 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, x - 200, y, 0));
        // A positive scrollX on the row shows the swipe opened it; the main looper is then
        // advanced 300 ms so any settling movement ends before the second tap.
        waitFor(() -> v.getScrollX() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The second tap goes back to the starting point near the right edge, which is where the
        // delete button sits once the row has scrolled open.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void favouriteOpensCourse() throws Exception {
        login(0);
        // The row carries both course_id 4 and course_package_id 2; the checks below show that the
        // course id is the one passed as "id".
        serve("collectlist", "{\"code\":1,\"data\":{\"list\":[{\"title\":\"Fav\",\"course_id\":4,\"course_package_id\":2}]}}");
        CollectListActivity a = fromMine("我的收藏", CollectListActivity.class);
        waitFor(() -> shown(a).contains("Fav"));
        touchRow(a.findViewById(R.id.recycler_collect), 0);
        Intent i = next(a);
        assertEquals(CourseActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(4, i.getIntExtra("id", 0));
    }

    @Test
    public void favouriteRoutesAndPsyFilter() throws Exception {
        login(0);
        // Rows choose their route by the field they carry: the teacherId row opens a web page and
        // the course_package_id row opens the package screen. The isSchool row is the one that the
        // filtered launch further down still lists.
        serve("collectlist", "{\"code\":1,\"data\":{\"list\":[{\"title\":\"Teacher\",\"teacherId\":3},"
                + "{\"title\":\"Pkg\",\"course_package_id\":2,\"id\":77},{\"title\":\"Psy\",\"isSchool\":1}]}}");
        CollectListActivity a = open(CollectListActivity.class, c -> CollectListActivity.launch(c, "my"));
        waitFor(() -> shown(a).contains("Pkg"));
        View list = a.findViewById(R.id.recycler_collect);
        touchRow(list, 0);
        assertEquals(WebViewActivity.class.getName(), next(a).getComponent().getClassName());
        touchRow(list, 1);
        assertEquals(CoursePackageActivity.class.getName(), next(a).getComponent().getClassName());
        // The delete reply has to be served before the swipe, because the swipe is what sends the
        // request.
        serve("collectdel", "{\"code\":1}");
        swipeDelete(list, 1);
        waitFor(() -> request("collectdel") != null);
        // The delete body carries the row's id 77, not its course_package_id 2.
        assertEquals("{\"id\":77}", request("collectdel").body);
        waitFor(() -> !shown(a).contains("Pkg"));
        // Launching with the extra argument 1 lists the isSchool row and leaves out the package
        // row.
        CollectListActivity p = open(CollectListActivity.class, c -> CollectListActivity.launch(c, "my", 1));
        waitFor(() -> shown(p).contains("Psy"));
        assertTrue(!shown(p).contains("Pkg"));
    }

    @Test
    public void historyOpensCourse() throws Exception {
        login(0);
        // The reply groups lessons under day headers, so both the day label and the lesson title
        // have to show.
        serve("usercoursepv", "{\"code\":1,\"data\":{\"list\":[{\"day\":\"Monday\",\"nodes\":[{\"title\":\"Lesson 1\",\"course_id\":6,\"cpkId\":1}]}]}}");
        HistoryListActivity a = fromMine("播放记录", HistoryListActivity.class);
        waitFor(() -> shown(a).contains("Lesson 1"));
        assertTrue(shown(a).contains("Monday"));
        tap(root(a), "Lesson 1");
        Intent i = next(a);
        assertEquals(CourseActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(6, i.getIntExtra("id", 0));
    }

    /** A failed load shows the no-network view; tapping it loads again. */
    @Test
    public void historyFailureThenRetry() throws Exception {
        login(0);
        // No usercoursepv reply is served yet, so the first load fails with the toast and the
        // no-network frame.
        HistoryListActivity a = open(HistoryListActivity.class, c -> HistoryListActivity.launch(c, "my"));
        waitFor(() -> toasted("请求的地址不存在"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.frame_base_nonet).getVisibility());
        // The reply is served before the retry tap, so the second load succeeds and the frame is
        // hidden again.
        serve("usercoursepv", "{\"code\":1,\"data\":{\"list\":[{\"day\":\"Monday\",\"nodes\":[{\"title\":\"Lesson 1\"}]}]}}");
        click(a, R.id.tv_base_nonet);
        waitFor(() -> shown(a).contains("Lesson 1"));
        assertEquals(View.GONE, a.findViewById(R.id.frame_base_nonet).getVisibility());
    }

    @Test
    public void rightsListOrEmptyWithBuy() throws Exception {
        login(0);
        serve("home/interests", "{\"code\":1,\"data\":[{\"title\":\"Free lessons\"}]}");
        MineRightActivity a = fromMine("我的权益", MineRightActivity.class);
        waitFor(() -> shown(a).contains("Free lessons"));
        // With an empty list the screen shows the mine_right_scrrow view instead, and its buy
        // button leads to MainActivity.
        serve("home/interests", "{\"code\":1,\"data\":[]}");
        MineRightActivity e = open(MineRightActivity.class, c -> MineRightActivity.launch(c, "my"));
        waitFor(() -> e.findViewById(R.id.mine_right_scrrow).getVisibility() == View.VISIBLE);
        click(e, R.id.mine_right_buy);
        assertEquals(MainActivity.class.getName(), next(e).getComponent().getClassName());
    }

    @Test
    public void studyReport() throws Exception {
        login(0);
        // The progress line is built from playNum 2 and totalPeriod 5: "2/5", then 5 − 2 = 3
        // lessons still to hear, which is the asserted string.
        serve("studyReport/psychology", "{\"code\":1,\"data\":[{\"title\":\"Pkg A\",\"playNum\":2,\"totalPeriod\":5,\"id\":11,"
                + "\"recommendList\":[{\"title\":\"Next\",\"pv\":3,\"id\":12}]}]}");
        MineStudyReportActivity a = fromMine("月度学情报告", MineStudyReportActivity.class);
        waitFor(() -> shown(a).contains("Next"));
        assertTrue(shown(a).contains("学习进度：2/5您还有3节课没有听哦"));
        tap(root(a), "Next");
        // Tapping a recommendation asks coursepackage for that item's own id 12, not the parent
        // entry's id 11.
        waitFor(() -> request("coursepackage") != null);
        assertEquals("{\"id\":12}", request("coursepackage").body);
    }

    /** After scrolling a long history, the closing blank row lists no other day's lessons. */
    @Test
    public void historyScrolledBlankRowListsNothing() throws Exception {
        login(0);
        StringBuilder days = new StringBuilder();
        // Twenty days, Day 1 to Day 20, each with one lesson, so the list is long enough to
        // scroll.
        for (int i = 1; i <= 20; i++) {
            days.append(i > 1 ? "," : "").append("{\"day\":\"Day ").append(i).append("\",\"nodes\":[{\"title\":\"Lesson ").append(i).append("\"}]}");
        }
        serve("usercoursepv", "{\"code\":1,\"data\":{\"list\":[" + days + "]}}");
        HistoryListActivity a = fromMine("播放记录", HistoryListActivity.class);
        waitFor(() -> shown(a).contains("Lesson 1"));
        androidx.recyclerview.widget.RecyclerView list = a.findViewById(R.id.recycle_refresh_default);
        scrollTo(list, "Lesson 20");
        // After reaching Lesson 20, one more full screen of scrolling brings the row after the
        // twenty day rows (adapter position 20) into view and binds it.
        list.scrollBy(0, list.getHeight());
        View blank = list.findViewHolderForAdapterPosition(20).itemView;
        // The blank closing row's nested recycle_history container must hold no child views, so no
        // lessons from another day appear there.
        assertEquals(0, ((android.view.ViewGroup) blank.findViewById(R.id.recycle_history)).getChildCount());
    }
}
