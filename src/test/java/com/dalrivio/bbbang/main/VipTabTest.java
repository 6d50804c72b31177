/*
 * Exercises the VIP tab of MainActivity and what it reaches: the member expiry view, pull to
 * refresh, payment results that reopen a pending course, the interest-group picker dialog, and
 * follow on a forum card inside MainVipFragment. vipTab logs in with a membership flag, stubs the
 * user info and membership offer endpoints, opens MainActivity and switches to the tab. It returns
 * only after both requests have gone out. Payment results are fed back by building
 * WXPayEntryActivity and calling onResp with a response made in the test.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.fragment.MainVipFragment;
import com.dalrivio.bbbang.utils.dialog.FinalVipSelelctDialog;
import com.dalrivio.bbbang.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VipTabTest extends MainAppTest {
    /**
     * Returns once user/vip and onsalemember have both been requested. The member flag, 0 or 1, is
     * both the login flag and the isMember value in the canned answer.
     */
    private MainActivity vipTab(int member) throws Exception {
        login(member);
        answer("user/vip", "{code:1,data:{isMember:" + member + ",expireTime:1893456000000}}");
        answer("onsalemember", "{code:1,data:{list:[{id:1,price:198,name:'Year card',is_default:1}]}}");
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        click(main.findViewById(R.id.rl_menu_vip));
        waitFor(() -> request("user/vip") != null && request("onsalemember") != null);
        return main;
    }

    /**
     * Returns the latest popup of the whole application, here the membership purchase sheet;
     * callers check for null because none may have shown yet.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void memberSeesExpiry() throws Exception {
        MainActivity main = vipTab(1);
        // Waits for the expiry text to be bound before the member-only views are checked.
        waitFor(() -> ((android.widget.TextView) main.findViewById(R.id.final_vip_time)).getText().toString().endsWith("到期"));
        assertTrue(main.findViewById(R.id.final_vip_info_line).isShown());
        assertNotNull(find(root(main), "Ann"));
        // The open-membership button stays gone for a member.
        assertEquals(View.GONE, main.findViewById(R.id.final_vip_open_tv).getVisibility());
        // The tab's banner request asks for position 13.
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("banner/list") && "position=13".equals(r.query)));
        click(main.findViewById(R.id.final_vip_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A pull to refresh whose user info comes back without data ends its spinner. */
    @Test
    public void refreshWithoutUserInfoEnds() throws Exception {
        MainActivity main = vipTab(1);
        quiet();
        // A success with no data is the case under test, and it replaces the earlier answer before
        // the refresh.
        answer("user/vip", "{code:1}");
        SmartRefreshLayout pull = main.findViewById(R.id.final_vip_smart);
        pull.autoRefresh();
        waitFor(() -> requests().stream().filter(r -> r.path.equals("user/vip")).count() == 2);
        quiet();
        // Every child of the refresh layout is checked, so no shown ProgressBar may remain once
        // the empty reply is handled.
        for (int i = 0; i < pull.getChildCount(); i++) {
            assertFalse(pull.getChildAt(i) instanceof ProgressBar && pull.getChildAt(i).isShown());
        }
    }

    /** WeChat reports the payment back through the app's pay-result screen. */
    private static void weChatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = "member_id+1+0+vip+o1";
        // The pay-result screen is built and handed the response directly, with errCode the only
        // field that differs between calls.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void paidMembershipOpensPendingCourse() throws Exception {
        MainActivity main = vipTab(0);
        quiet();
        click(main.findViewById(R.id.rl_menu_main));
        // A member-only course asks for membership and is to reopen after paying. The app drops a
        // purchase request within a second of the last one (FastClickUtil): it is asked again
        // until the sheet shows.
        waitFor(() -> {
            // The event names course 12 in package 3, the ids the course intent must carry once
            // payment succeeds.
            EventBus.getDefault().post(new GoMainEvent(6, "open_vip", 12, 3, 0));
            return popup() != null && popup().isShowing();
        });
        assertTrue(main.findViewById(R.id.final_vip_open_tv).isShown());
        // A result with errCode -2 must open nothing.
        weChatPays(-2);
        idle();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // errCode 0 opens the pending course.
        weChatPays(0);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(CourseActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(12, next[0].getIntExtra("id", 0));
        assertEquals(3, next[0].getIntExtra("packageId", 0));
    }

    @Test
    public void memberPicksInterestGroups() throws Exception {
        // There are two roles, 5 and 9; only 9 gets ticked, so the save body lists just [9].
        answer("appType", "{code:1,data:{majorRoles:[{id:5,name:'Mom'},{id:9,name:'Teen'}]}}");
        // isJoinTheGang answering false brings up the picker dialog the test waits for.
        answer("isJoinTheGang", "{code:1,data:false}");
        answer("joinTheGang", "{code:1}");
        vipTab(1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FinalVipSelelctDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.final_vip_select_qr));
        // Confirming with no role ticked is refused with a toast and leaves the dialog open.
        assertEquals("未选择角色哦~", ShadowToast.getTextOfLatestToast());
        idle();
        tap(dialog.getWindow().getDecorView(), "Teen");
        idle();
        click(dialog.findViewById(R.id.final_vip_select_qr));
        waitFor(() -> request("joinTheGang") != null);
        assertEquals("{\"majorRoles\":[9]}", request("joinTheGang").body);
        // A successful save closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedInterestGroupSaveIsToldToTheUser() throws Exception {
        answer("appType", "{code:1,data:{majorRoles:[{id:5,name:'Mom'}]}}");
        answer("isJoinTheGang", "{code:1,data:false}");
        // The failed save's msg, busy, must reach the user as a toast.
        answer("joinTheGang", "{code:500,msg:'busy'}");
        vipTab(1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FinalVipSelelctDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "Mom");
        idle();
        click(dialog.findViewById(R.id.final_vip_select_qr));
        waitFor(() -> ShadowToast.showedToast("busy"));
    }

    /** A follow tapped on a post card of the VIP page's forum section is sent, then counted. */
    @Test
    public void followOnPostCardIsSent() throws Exception {
        login(1);
        answer("user/vipHome", "{code:1,data:{}}"); // no test list answers, so the forum posts are asked for
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:42,name:'Bea',content:'Hello',follow_num:3}]}}");
        answer("forum/follow", "{code:1}");
        // A bare FragmentActivity hosts MainVipFragment on its own, and commitNow attaches the
        // fragment before the wait starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainVipFragment()).commitNow();
        waitFor(() -> find(root(host), "Hello") != null);
        click(host.findViewById(R.id.line_follow));
        waitFor(() -> request("forum/follow") != null);
        assertEquals("postId=42", request("forum/follow").query);
        // The follow count of 3 plus this follow shows as 4.
        waitFor(() -> find(root(host), "4") != null);
    }
}
