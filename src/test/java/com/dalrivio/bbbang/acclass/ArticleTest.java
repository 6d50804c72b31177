/*
 * Checks the home tab's article floor. The served daily article shows on the home screen, and
 * "查看更多" opens the article list. A tapped article starts a screen whose extras carry that
 * article's web address, and a pull to refresh asks the server for the list again.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dalrivio.bbbang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class ArticleTest extends AccTest {
    @Test
    public void articlesOpenAndRefresh() throws Exception {
        put("article/list", "{code:1,data:[{title:'如何面对焦虑',desc:'三个方法',ymd:'2023-11-15',webUrl:'https://h5.example/a/1'}]}");
        put("home/layout/detail", "{code:1,data:{layoutContent:{label:[]}}}");
        put("index/common", "{code:1,data:{floor:[{distinguishCode:'article',index:'1',name:'心理文章·每日一读'}]}}");
        put("article/IndexShow", "{code:1,data:[{title:'走出内耗',desc:'从觉察开始',webUrl:'https://h5.example/a/2',ymd:'2024-05-01'}]}");
        Activity main = main(R.id.rl_menu_main);
        shows(main, "每日一读", "走出内耗");
        quiet();
        Activity a = to(main, "查看更多");
        shows(a, "如何面对焦虑", "三个方法", "2023-11-15");
        click(a.getWindow().getDecorView(), "如何面对焦虑");
        assertTrue(String.valueOf(shadowOf(a).getNextStartedActivity().getExtras()).contains("https://h5.example/a/1"));
        ((SmartRefreshLayout) a.findViewById(R.id.home_article_smart)).autoRefresh();
        // The first article/list request came when the list opened, so a count of two shows that
        // the refresh sent a second one.
        waitFor(() -> requests().stream().filter(r -> r.path.equals("article/list")).count() == 2);
    }
}
