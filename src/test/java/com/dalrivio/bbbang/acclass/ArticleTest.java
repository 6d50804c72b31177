package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.HomeArticleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class ArticleTest extends AccTest {
    @Test
    public void articlesOpenAndRefresh() throws Exception {
        put("article/list", "{code:1,data:[{title:'如何面对焦虑',desc:'三个方法',ymd:'2023-11-15',webUrl:'https://h5.example/a/1'}]}");
        Activity a = open(h -> HomeArticleActivity.lunch(h, "home"));
        shows(a, "如何面对焦虑", "三个方法", "2023-11-15");
        click(a.getWindow().getDecorView(), "如何面对焦虑");
        assertTrue(String.valueOf(shadowOf(a).getNextStartedActivity().getExtras()).contains("https://h5.example/a/1"));
        ((SmartRefreshLayout) a.findViewById(R.id.home_article_smart)).autoRefresh();
        waitFor(() -> requests().stream().filter(r -> r.path.equals("article/list")).count() == 2);
    }
}
