/*
 * Covers the course search screen from two entries, the home tab's search box and a direct launch.
 * A keyword is posted as a JSON body, and a matching course opens CourseActivity with its id and
 * package id. An empty keyword is refused before any request. A search with no results shows the
 * empty view, whose feedback text is sent, and the searched word stays on screen as history once
 * the box is cleared.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends MainAppTest {
    /** The home tab's search box opens the search; a keyword finds a course that opens. */
    @Test
    public void searchesAndOpensCourse() throws Exception {
        // The memberCourse entry's id 12 and coursePackageId 4 must reach the course intent as the
        // id and packageId extras.
        answer("coursesearch", "{code:1,data:{memberCourse:[{id:12,title:'Calm down',coursePackageId:4}]}}");
        menu("[]");
        MainActivity main = home();
        click(main.findViewById(R.id.tv_main_search));
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_tags)).setText("calm");
        click(search.findViewById(R.id.tv_search_search));
        waitFor(() -> find(root(search), "Calm down") != null);
        // The keyword travels as a JSON body, not in the query.
        assertEquals("{\"keyword\":\"calm\"}", request("coursesearch").body);
        tap(root(search), "Calm down");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("id", 0));
        assertEquals(4, next.getIntExtra("packageId", 0));
    }

    /** No keyword sends nothing; no result shows the empty view, whose feedback is sent; history keeps the word. */
    @Test
    public void emptySearchAndFeedback() throws Exception {
        login(0);
        // An empty data object is a successful search with no results, which brings up the empty
        // view.
        answer("coursesearch", "{code:1,data:{}}");
        answer("feedback", "{code:1}");
        SearchActivity a = open(SearchActivity.class, c -> SearchActivity.launch(c, null, "home"));
        click(a.findViewById(R.id.tv_search_search));
        // With the box empty the screen answers with a toast, and the request log shows no search.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, request("coursesearch"));
        ((EditText) a.findViewById(R.id.et_search_tags)).setText("zzz");
        // Lets the text change settle before the search click.
        idle();
        click(a.findViewById(R.id.tv_search_search));
        waitFor(() -> a.findViewById(R.id.ll_search_empty).getVisibility() == View.VISIBLE);
        // The feedback counter starts at 0 of its 2000-character limit.
        assertEquals("0/2000", ((TextView) a.findViewById(R.id.tv_search_textnum)).getText().toString());
        ((EditText) a.findViewById(R.id.et_search_fankui)).setText("want zzz");
        click(a.findViewById(R.id.tv_search_fankui));
        waitFor(() -> ShadowToast.showedToast("感谢您的反馈"));
        assertTrue(request("feedback").body.contains("want zzz"));
        // After the box is cleared, zzz is still on screen as a history entry.
        click(a.findViewById(R.id.iv_search_clean));
        assertTrue(find(root(a), "zzz") != null);
    }
}
