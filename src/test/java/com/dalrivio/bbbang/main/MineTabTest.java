package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.user.order.OrderActivity;
import com.dalrivio.bbbang.utils.dialog.SigniMemberDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MineTabTest extends MainAppTest {
    private MainActivity mineTab() throws Exception {
        login(1);
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        main.findViewById(R.id.rl_menu_mine).performClick();
        return main;
    }

    @Test
    public void showsProfileAndMembership() throws Exception {
        MainActivity main = mineTab();
        TextView tip = main.findViewById(R.id.tv_mine_loginvip_userinfo);
        waitFor(() -> tip.getText().toString().endsWith("到期"));
        assertNotNull(find(root(main), "Ann"));
        assertNotNull(find(root(main), "ID: 7"));
    }

    @Test
    public void accountHubRows() throws Exception {
        answer("static-files.example/ClientConfig.json", "{mineOnlineService:'https://img.example/qr.png'}");
        MainActivity main = mineTab();
        quiet();
        main.findViewById(R.id.tv_mine_table_order).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle();
        main.findViewById(R.id.tv_mine_table_kefu).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("添加老师随时解决你的问题"));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Inviting friends needs a distribution partner account.
        main.findViewById(R.id.tv_mine_table_rqcode).performClick();
        assertEquals(main.getString(R.string.mine_no_permission), ShadowToast.getTextOfLatestToast());
        idle();
        main.findViewById(R.id.tv_mine_table_vip).performClick();
        waitFor(() -> main.findViewById(R.id.final_vip_smart) != null && main.findViewById(R.id.final_vip_smart).isShown());
    }

    @Test
    public void sevenDaySignInGivesMembership() throws Exception {
        answer("signin", "{code:1,data:{receivingMember:true}}");
        answer("signin/findSignDate", "{code:1,data:{continuousSignInDay:7,date:['12-09','12-10'],signInDate:['12-09','12-10']}}");
        answer("user/data", "{code:1,data:{todayHasSignin:1}}");
        MainActivity main = mineTab();
        waitFor(() -> find(root(main), "ID: 7") != null);
        main.findViewById(R.id.click_to_signin).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SigniMemberDialog);
        assertEquals("POST", request("signin").method);
        assertEquals("连续签到7天，领取体验会员", ((TextView) main.findViewById(R.id.signintips)).getText().toString());
        waitFor(() -> "已签到".equals(((TextView) main.findViewById(R.id.click_to_signin)).getText().toString()));
        assertFalse(main.findViewById(R.id.click_to_signin).isEnabled());
    }
}
