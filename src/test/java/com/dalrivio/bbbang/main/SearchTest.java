package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends MainAppTest {
    @Test
    public void searchesAndOpensCourse() throws Exception {
        answer("coursesearch", "{code:1,data:{memberCourse:[{id:12,title:'Calm down',coursePackageId:4}]}}");
        SearchActivity search = open(SearchActivity.class, c -> SearchActivity.launch(c, null, "home"));
        click(search.findViewById(R.id.tv_search_search));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(request("coursesearch"));
        ((EditText) search.findViewById(R.id.et_search_tags)).setText("calm");
        idle();
        click(search.findViewById(R.id.tv_search_search));
        waitFor(() -> find(root(search), "Calm down") != null);
        assertTrue(request("coursesearch").body.contains("\"keyword\":\"calm\""));
        tap(root(search), "Calm down");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("id", 0));
        assertEquals(4, next.getIntExtra("packageId", 0));
    }
}
