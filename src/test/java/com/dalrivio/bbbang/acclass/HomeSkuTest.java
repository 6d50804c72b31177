package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrivio.bbbang.ui.SplashActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.ConslorSellActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the program from its splash screen and checks the home tab's consultant floor. A
 * counselor row opens ConslorSellActivity with the row's contentId as its "id" extra, and a praise
 * row opens CounselorPraiseActivity.
 */
public class HomeSkuTest extends AccTest {
    @Test
    public void homeConsultantRowsOpenTheirScreens() throws Exception {
        put("home/layout/detail", "{code:1,data:{layoutContent:{label:[]}}}");
        put("index/common", "{code:1,data:{floor:[{distinguishCode:'counselor_type',index:'1',name:'心理咨询·专业陪伴'}]}}");
        put("index/counselorList", "{code:1,data:{img:'',list:[{title:'王老师',text:'情感咨询',type:'counselor',contentId:33},{title:'好评',text:'用户评价',type:'praise'}]}}");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The splash screen may start the main screen later, so the started intent is polled and
        // kept in a one-slot array that the lambda can write.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        shows(main, "专业陪伴", "王老师", "情感咨询");
        quiet();
        click(main.getWindow().getDecorView(), "王老师");
        Intent sell = shadowOf(main).getNextStartedActivity();
        assertEquals(ConslorSellActivity.class.getName(), sell.getComponent().getClassName());
        // 33 is the contentId of the served 王老师 row.
        assertEquals(33, sell.getIntExtra("id", 0));
        click(main.getWindow().getDecorView(), "好评");
        assertEquals("CounselorPraiseActivity", started(main));
    }
}
