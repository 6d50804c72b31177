package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The home feed of the start data (src/test/resources/start). */
// A tall window: the home tab's list (recycle_main) needs room to lay out the floors the test reads.
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTest extends MainAppTest {
    @Test
    public void opensFeedItemsAndSearch() throws Exception {
        serveFolder(new File("src/test/resources/start"));
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        waitFor(() -> find(root(main), "走出内耗的三个方法") != null && find(root(main), "情绪稳定度测试") != null);
        tap(root(main), "走出内耗的三个方法");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5web.example/a/1", next.getStringExtra("url"));
        idle();
        tap(root(main), "情绪稳定度测试");
        assertEquals("https://h5web.example/t/4", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        idle();
        click(main.findViewById(R.id.tv_main_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
