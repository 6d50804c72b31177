/*
 * Checks the Mine tab of MainActivity, reached after login(1) by tapping rl_menu_mine. The tests
 * read the profile and membership texts, and tap each entry by its word to compare the next
 * started activity's class name. They also press the sign-in button against served signin answers
 * and check the dialog, the tip text, the button's state, the visible days and the course count.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.dialog.SigniMemberDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTabTest extends MainAppTest {
    private MainActivity mineTab() throws Exception {
        login(1);
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        click(main.findViewById(R.id.rl_menu_mine));
        return main;
    }

    @Test
    public void showsProfileAndMembership() throws Exception {
        MainActivity main = mineTab();
        TextView tip = main.findViewById(R.id.tv_mine_loginvip_userinfo);
        // The membership tip must end with 到期; the test waits for that before looking for the name
        // Ann and the ID 7.
        waitFor(() -> tip.getText().toString().endsWith("到期"));
        assertNotNull(find(root(main), "Ann"));
        assertNotNull(find(root(main), "ID: 7"));
    }

    @Test
    public void entriesShowTheirWordsAndOpenTheirScreens() throws Exception {
        answer("static-files.example/ClientConfig.json", "{mineOnlineService:'https://img.example/qr.png',"
                + "personal_center_activities:'https://web.example/act'}");
        MainActivity main = mineTab();
        quiet();
        View tab = main.findViewById(R.id.fl_main_frag);
        // Each entry is the word shown on the tab, then the screen name expected between the last
        // dot and "Activity" in the started class. Several words lead to the same screen.
        String[] entries = {"个人资料 UserInfo", "播放记录 HistoryList", "消息 Message", "订单 Order", "余额 Balance",
                "优惠券 CouponList", "我的课程 MyPurchased", "账号设置 AccountNumber", "意见反馈 Feedback", "设置 Setting",
                "我的收藏 CollectList", "我的下载 DownLoad", "知行大学 WebView", "线下活动 WebView", "奖学金 GuiMiBang",
                "兑换码 VipExchange", "月度学情报告 MineStudyReport", "我的权益 MineRight", "咨询 MyConsult", "我的咨询 MyConsult",
                "咨询室 MyPsy", "成长档案 MyPsy", "成长个案 MyPurchased", "个案 MyPurchased"};
        for (String entry : entries) {
            // Splitting on the space gives the tapped word at [0] and the expected screen name at
            // [1].
            String[] wordAndScreen = entry.split(" ");
            tap(tab, wordAndScreen[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            // The entry string is the failure message, so a missing or wrong intent names the
            // entry that caused it.
            assertTrue(entry, next != null && next.getComponent().getClassName().endsWith("." + wordAndScreen[1] + "Activity"));
        }
        tap(tab, "客服");
        // 客服 opens a dialog rather than a screen; it is dismissed before the next taps.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("添加老师随时解决你的问题"));
        ShadowDialog.getLatestDialog().dismiss();
        // Inviting friends and earnings need a distribution partner account.
        tap(tab, "邀请好友");
        // Without a distribution partner account, 邀请好友 must only raise the mine_no_permission
        // toast.
        assertEquals(main.getString(R.string.mine_no_permission), ShadowToast.getTextOfLatestToast());
        tap(tab, "开通会员");
        // 开通会员 stays within main and must show final_vip_smart.
        waitFor(() -> main.findViewById(R.id.final_vip_smart) != null && main.findViewById(R.id.final_vip_smart).isShown());
    }

    /** The seven-day sign-in refreshes the page once, so each course is counted once. */
    @Test
    public void sevenDaySignInCountsCoursesOnce() throws Exception {
        answer("signin", "{code:1,data:{receivingMember:true}}");
        // continuousSignInDay 7 together with receivingMember true raises SigniMemberDialog.
        answer("signin/findSignDate", "{code:1,data:{continuousSignInDay:7,date:['12-10'],signInDate:['12-10']}}");
        answer("user/vip", "{code:1,data:{isMember:1,expireTime:1893456000000,userInfo:{userId:7,nickname:'Ann',isMember:1}}}");
        // One item in each of the four lists gives 1+1+1+1 = 4 courses; a second counting on a
        // repeated refresh would give more than 4.
        answer("purchase-record", "{code:1,data:{subject_package:[{id:1}],camp_package:[{id:2}],counselor_list:[{counselorId:3}],psychol_list:[{id:4}]}}");
        MainActivity main = mineTab();
        quiet();
        click(main.findViewById(R.id.click_to_signin));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SigniMemberDialog);
        // Waiting after the dialog lets the refresh it set off finish before the count is read.
        quiet();
        assertEquals("4", ((TextView) main.findViewById(R.id.mine_course_num)).getText().toString());
    }

    @Test
    public void sevenDaySignInGivesMembership() throws Exception {
        answer("signin", "{code:1,data:{receivingMember:true}}");
        answer("signin/findSignDate", "{code:1,data:{continuousSignInDay:7,date:['12-09','12-10'],signInDate:['12-09','12-10']}}");
        answer("user/data", "{code:1,data:{todayHasSignin:1}}");
        MainActivity main = mineTab();
        waitFor(() -> find(root(main), "ID: 7") != null);
        click(main.findViewById(R.id.click_to_signin));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SigniMemberDialog);
        // The sign-in must be sent as a POST.
        assertEquals("POST", request("signin").method);
        assertEquals("连续签到7天，领取体验会员", ((TextView) main.findViewById(R.id.signintips)).getText().toString());
        // Once signed in, the button must read 已签到 and be disabled.
        waitFor(() -> "已签到".equals(((TextView) main.findViewById(R.id.click_to_signin)).getText().toString()));
        assertFalse(main.findViewById(R.id.click_to_signin).isEnabled());
        TextView day2 = find(root(main), "12-10");
        // getGlobalVisibleRect is true only while part of the view is on screen, so day 12-10 must
        // be in view next to 12-09.
        assertTrue(day2 != null && day2.getGlobalVisibleRect(new android.graphics.Rect())); // both days in the window
    }
}
