/*
 * Covers buying membership as a non-member, and the user stays unpaid. paySheet answers the vip
 * status, plans, coupons and balance requests, opens the main screen on the membership tab and
 * waits for the pay sheet. The first three tests then pick a plan, a coupon or coin payment on
 * that sheet, and check the order body, the member flag and that the tab still offers "open". The
 * last test skips the tab and calls the sales page's script bridge directly. The popup() helper is
 * also used by the share and wallet tests.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.main.MainAppTest;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying membership from the membership tab: the order sent, and the user stays a non-member while unpaid. */
public class VipPayTest extends MainAppTest {
    /**
     * Set only by paySheet, so only tests that call it may read it;
     * salesPageBuyWithoutCouponsStaysOpen does not.
     */
    private MainActivity main;

    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dismissed popup counts as none, so callers can wait for a sheet to appear or assert
        // that none is showing.
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    /** A non-member opens the membership tab and taps "open": the pay sheet for plans 10 (98) and 53 (20), a 20 coupon. */
    private View paySheet(String balance) throws Exception {
        login(0);
        // isMember 0 makes the user a non-member, so the tab shows the "open" button clicked
        // below.
        answer("user/vip", "{code:1,data:{isMember:0}}");
        answer("onsalemember", "{code:1,data:{list:[{id:10,price:98,name:'Year'},{id:53,price:20,name:'Month'}]}}");
        // One coupon worth 20 for content type 1. The sheet applies it to plan 10 at first, giving
        // 98 - 20 = 78.
        answer("coupon/available", "{code:1,data:{list:[{userCouponId:810,amount:20,contentType:1,title:'Save 20'}]}}");
        answer("balance", "{code:1,data:{balance:" + balance + "}}");
        main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        click(main.findViewById(R.id.rl_menu_vip));
        quiet();
        click(main.findViewById(R.id.final_vip_open_tv));
        // Waits for both the balance request and the sheet showing it as a decimal: balance "10"
        // appears as "余额：10.0悦币".
        waitFor(() -> request("balance") != null && texts(popup()).toString().contains("余额：" + balance + ".0悦币"));
        String shown = texts(popup()).toString();
        // Plan 10 is chosen first: price 98.0, coupon 20.0, to pay 78.0.
        assertTrue(shown, shown.contains("价格：98.0元") && shown.contains("20.0元") && shown.contains("78.0元"));
        return popup();
    }

    /** Plan 53 takes no coupon: the sheet shows "无" and 20.0元, and the order carries no coupon. Unpaid, the tab doesn't reload. */
    @Test
    public void memberPurchaseStopsUnpaid() throws Exception {
        // Answered before paySheet so the charge request made later finds it. The charge holds
        // only ids, and nothing here reports the payment as done.
        answer("getcharge", "{code:1,data:{charge:{appid:'a',prepayid:'p',out_trade_no:'T2'}}}");
        View sheet = paySheet("10");
        // Month is plan 53 at 20. The coupon row then reads 无 and the last price equals the plan
        // price.
        tap(sheet, "Month");
        assertEquals("无", ((TextView) sheet.findViewById(R.id.tv_pay_couponprice)).getText().toString());
        assertEquals("20.0元", ((TextView) sheet.findViewById(R.id.tv_pay_lastprice)).getText().toString());
        click(sheet.findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> request("getcharge") != null);
        String body = request("getcharge").body;
        // user_coupon_id 0 is how the order says "no coupon"; the channel is WeChat by default.
        assertTrue(body, body.contains("\"member_id\":53") && body.contains("\"channel\":\"wx\"") && body.contains("\"user_coupon_id\":0"));
        quiet();
        assertFalse(SPManager.isMember());
        // The tab fetched user/vip once when it opened; a second fetch would mean it reloaded
        // after the unpaid order.
        assertEquals(1, requests().stream().filter(r -> r.path.equals("user/vip")).count());
        assertTrue(main.findViewById(R.id.final_vip_open_tv).isShown());
    }

    /** The coupon list shows in place of the plans only after a tap on the coupon row; choosing a coupon closes it. */
    @Test
    public void couponListOpensFromCouponRow() throws Exception {
        View sheet = paySheet("10");
        // Both lists sit in the same sheet; the coupon list starts hidden.
        View coupons = sheet.findViewById(R.id.recycle_pay_coupon);
        View plans = sheet.findViewById(R.id.rv_popup_pay_prices);
        assertFalse(coupons.isShown());
        // The coupon price text serves as the coupon row: clicking it swaps the plans out for the
        // coupons.
        click(sheet.findViewById(R.id.tv_pay_couponprice));
        assertTrue(coupons.isShown());
        assertFalse(plans.isShown());
        // Choosing "Save 20" closes the coupon list and brings the plans back.
        tap(coupons, "Save 20");
        assertFalse(coupons.isShown());
        assertTrue(plans.isShown());
    }

    @Test
    public void coinPayRefusedStaysUnpaid() throws Exception {
        // Code 0 is a refusal, and its msg is expected as a toast.
        answer("balancepay", "{code:0,msg:'余额不足'}");
        // A balance of 100 covers the 78.0 price, so the refusal tested here is the server's own.
        View sheet = paySheet("100");
        // Switches the payment from WeChat to coins before confirming.
        click(sheet.findViewById(R.id.group_coin));
        click(sheet.findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> ShadowToast.showedToast("余额不足"));
        String body = request("balancepay").body;
        // The default choice goes into the body: plan 10 with coupon 810.
        assertTrue(body, body.contains("\"member_id\":10") && body.contains("\"user_coupon_id\":810"));
        // A coin order never asks for a WeChat charge.
        assertNull(request("getcharge"));
        quiet();
        assertFalse(SPManager.isMember());
        assertTrue(main.findViewById(R.id.final_vip_open_tv).isShown());
    }

    /** The sales page asks to buy while its coupons failed to load: the screen stays up, with no pay sheet. */
    @Test
    public void salesPageBuyWithoutCouponsStaysOpen() throws Exception {
        login(0);
        answer("onsalemember", "{code:1,data:{list:[{id:10,price:98,name:'Year'}]}}");
        // The coupon request fails with code 0.
        answer("coupon/available", "{code:0,msg:'busy'}");
        com.dalrivio.bbbang.ui.user.activity.VipWebViewActivity a = open(com.dalrivio.bbbang.ui.user.activity.VipWebViewActivity.class,
                c -> com.dalrivio.bbbang.ui.user.activity.VipWebViewActivity.launch(c, "test"));
        waitFor(() -> request("coupon/available") != null);
        // Lets the failed coupon answer be handled before the buy call below.
        quiet();
        // Fetches the object the page registered under "jscontrol", through Robolectric's WebView
        // shadow, and calls it as the page's script would.
        com.dalrivio.bbbang.ui.interfaces.JsInterFaceHelper js = (com.dalrivio.bbbang.ui.interfaces.JsInterFaceHelper)
                shadowOf((android.webkit.WebView) a.findViewById(R.id.bridge_web_view)).getJavascriptInterface("jscontrol");
        // Asks to buy plan 10 and names the script callback to run once paid.
        js.buyMember("{selectedMemberId:10,callback:'onPaid'}");
        quiet();
        assertNull(popup());
        // The pay sheet is not shown, yet the screen is neither closed nor closing.
        assertFalse(a.isFinishing());
    }
}
