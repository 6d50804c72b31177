package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;

import java.io.File;

import org.junit.Test;

/** The home feed of the start data (src/test/resources/start). */
public class HomeTest extends MainAppTest {
    @Test
    public void opensFeedItemsAndSearch() throws Exception {
        serveFolder(new File("src/test/resources/start"));
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        View floor = floor(main, "情绪稳定度测试");
        tap(root(main), "情绪稳定度测试");
        assertEquals("https://h5web.example/t/4", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        idle();
        scrollTo((RecyclerView) floor.getParent(), "走出内耗的三个方法");
        tap(root(main), "走出内耗的三个方法");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5web.example/a/1", next.getStringExtra("url"));
        idle();
        click(main.findViewById(R.id.tv_main_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
