/*
 * Checks how the test list treats members and non-members, using one canned list of two tests: id
 * 4 with sellType 2, and id 6 with sellType 3 priced 9.9. A member reaches the list from the home
 * tab's test floor, and a tap opens the test's homeUrl in WebViewActivity. A non-member gets a
 * dialog instead, which offers purchase for the priced test and membership for the other.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.ConsultTestListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class TestListTest extends MainAppTest {
    /**
     * Going by the non-member dialogs below, sellType 3 is free to members and also for sale, and
     * sellType 2 is a member privilege.
     */
    private static final String TESTS = "{code:1,data:[{id:4,title:'Anxiety test',sellType:2,homeUrl:'https://t.example/4'},"
            + "{id:6,title:'Love test',sellType:3,price:9.9,homeUrl:'https://t.example/6'}]}";

    /**
     * Logs in with the given membership flag and stubs the list; both tests call it first.
     */
    private static void tests(int member) throws Exception {
        login(member);
        answer("testq/list", TESTS);
    }

    /** The home tab's test floor opens the list of tests; a member takes a member test. */
    @Test
    public void memberTakesMemberTest() throws Exception {
        tests(1);
        oneFloor("index_test", "免费测试·精准了解自己");
        MainActivity main = home();
        // The floor is found by a test title shown on it.
        tap(floor(main, "Love test"), "查看更多");
        ConsultTestListActivity list = next(main, ConsultTestListActivity.class);
        waitFor(() -> find(root(list), "Love test") != null);
        assertNotNull(find(root(list), "会员"));
        assertNotNull(find(root(list), "免费"));
        tap(root(list), "Anxiety test");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://t.example/4", next.getStringExtra("url"));
    }

    @Test
    public void nonMemberMayBuyOrJoin() throws Exception {
        tests(0);
        ConsultTestListActivity list = open(ConsultTestListActivity.class, c -> ConsultTestListActivity.launch(c, ""));
        waitFor(() -> find(root(list), "Love test") != null);
        // For a non-member the priced test shows its price 9.9 as ￥9.9.
        assertNotNull(find(root(list), "￥9.9"));
        tap(root(list), "Love test");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("该测试会员免费哦,您也可以单独购买~"));
        tap(dialog.getWindow().getDecorView(), "购买");
        // Buying opens a payment popup and starts no screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        // Lets the purchase popup's work finish before the next tap.
        idle();
        tap(root(list), "Anxiety test");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("该测试为彬彬帮会员特权哦~"));
        tap(dialog.getWindow().getDecorView(), "获取特权");
        // Asking for the privilege sends the user back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
