/*
 * Checks the wallet screens reached from the user's "mine" area: coin top-up, balance records with
 * their detail, and the coupon list. Each test logs in and serves answers for the requests its
 * screen makes, then drives the screen by text or view id. The tests check the request bodies and
 * queries, the toasts and the next screen started. Top-up and coupon sharing stop at the request
 * handed to WeChat, so nothing is ever paid.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.user.activity.BalanceActivity;
import com.dalrivio.bbbang.ui.user.activity.CouponListActivity;
import com.dalrivio.bbbang.ui.user.activity.RecordsActivity;
import com.dalrivio.bbbang.ui.user.activity.RecordsInfoActivity;

import org.junit.Test;

public class WalletTest extends UserTest {
    @Test
    public void topUpStopsAtPayRequest() throws Exception {
        // The second argument is a JSON fragment adding a mobile number to the logged-in user.
        login(0, ",\"mobile\":\"13800000000\"");
        serve("coin/products", "{\"code\":1,\"data\":{\"balance\":12,\"list\":[{\"id\":3,\"price\":\"6\",\"productDesc\":\"60 coins\"}]}}");
        serve("getcharge", "{\"code\":1,\"data\":{\"charge\":{\"appid\":\"a\",\"prepayid\":\"p\",\"out_trade_no\":\"T1\"}}}");
        BalanceActivity a = fromMine("余额", BalanceActivity.class);
        waitFor(() -> shown(a).contains("60 coins"));
        // The balance, given as 12, is shown as the decimal "12.0".
        assertTrue(shown(a).contains("12.0"));
        click(a, R.id.tv_balance_submit);
        // Submitting before any product is chosen only toasts.
        assertTrue(toasted("请选择要充值的数额"));
        tap(root(a), "60 coins");
        // Taken after the refused submit, so only the real top-up can fill it.
        java.util.List<Object> sent = weChat();
        click(a, R.id.tv_balance_submit);
        waitFor(() -> request("getcharge") != null);
        String body = request("getcharge").body;
        // The order names product 3 and the WeChat channel.
        assertTrue(body, body.contains("\"coin_product_id\":3") && body.contains("\"channel\":\"wx\""));
        waitFor(() -> !sent.isEmpty());
        // The products were fetched once, so the screen did not reload after the pay request.
        assertEquals(1, requests().stream().filter(r -> r.path.equals("coin/products")).count());
    }

    @Test
    public void balanceRecordsAndDetail() throws Exception {
        login(0);
        serve("coin/products", "{\"code\":1,\"data\":{\"balance\":12,\"list\":[]}}");
        // Two records: a top-up of 5 with status and type, and a course charge of -3 without them.
        serve("balance/records", "{\"code\":1,\"data\":{\"records\":[{\"tradeDesc\":\"Top-up\",\"price\":5,\"tradeStatus\":1,\"tradeType\":2},"
                + "{\"tradeDesc\":\"Course\",\"price\":-3}]}}");
        BalanceActivity b = fromMine("余额", BalanceActivity.class);
        // This view leads to the records list.
        click(b, R.id.tv_balance_share);
        RecordsActivity r = next(b, RecordsActivity.class);
        waitFor(() -> shown(r).contains("Course"));
        // Amounts are shown with their sign: 5 becomes "¥  +5" and -3 stays "¥  -3".
        assertTrue(shown(r).contains("¥  +5") && shown(r).contains("¥  -3"));
        tap(root(r), "Top-up");
        RecordsInfoActivity d = next(r, RecordsInfoActivity.class);
        // tradeStatus 1 is shown as 完成 (done) on the detail page.
        assertTrue(shown(d), shown(d).contains("完成") && shown(d).contains("+5"));
    }

    @Test
    public void couponUseOpensPackage() throws Exception {
        login(0);
        // contentType 2 with contentId 9 points the coupon at course package 9.
        serve("coupon/list/mine", "{\"code\":1,\"data\":{\"list\":[{\"title\":\"Pkg off\",\"status\":1,\"contentType\":2,\"contentId\":9}]}}");
        CouponListActivity a = fromMine("优惠券", CouponListActivity.class);
        waitFor(() -> shown(a).contains("Pkg off"));
        click(a, R.id.tv_couponitem_use);
        android.content.Intent i = next(a);
        assertEquals(CoursePackageActivity.class.getName(), i.getComponent().getClassName());
        // The package id goes as the int extra "id"; 0 is the default, which would show it was
        // missing.
        assertEquals(9, i.getIntExtra("id", 0));
    }

    @Test
    public void couponStatusRules() throws Exception {
        login(0);
        // "Later" has status 5 and no ids. "Gift" has status 6, content 4, user coupon 8 and a
        // floor price of "100".
        serve("coupon/list/mine", "{\"code\":1,\"data\":{\"list\":[{\"title\":\"Later\",\"status\":5},{\"title\":\"Gift\",\"status\":6,\"contentId\":4,\"userCouponId\":8,\"limitPrice\":\"100\"}]}}");
        serve("coupon/detail", "{\"code\":1,\"data\":{}}");
        CouponListActivity a = open(CouponListActivity.class, c -> CouponListActivity.launch(c, "my"));
        waitFor(() -> shown(a).contains("Gift"));
        // The first shown use button is in the "Later" row. Status 5 refuses with "not started
        // yet".
        click(a, R.id.tv_couponitem_use);
        assertTrue(toasted("未到开始时间"));
        // The floor price 100 is shown as 满100元可用.
        assertTrue(shown(a).contains("满100元可用"));
        click(a, R.id.coupon_send_friend);
        // An empty data object counts as no share data and only toasts.
        waitFor(() -> toasted("分享数据为空，请重试"));
        // The query carries Gift's ids (contentId 4 as couponId, then userCouponId 8), so the
        // first shown send button is in Gift's row.
        assertEquals("couponId=4&userCouponId=8", request("coupon/detail").query);
        java.util.List<Object> sent = weChat();
        // A second answer now carries a share image and title, so the share sheet opens.
        serve("coupon/detail", "{\"code\":1,\"data\":{\"shareImg\":\"s.png\",\"shareTitle\":\"A gift\"}}");
        click(a, R.id.coupon_send_friend);
        waitFor(() -> VipPayTest.popup() != null);
        click(VipPayTest.popup().findViewById(R.id.weixinghaoyou));
        waitFor(() -> !sent.isEmpty());
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = (com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req) sent.get(0);
        // The link is built from the same two ids as the detail query, not from the detail answer.
        assertEquals("https://h5web.example/bang/app/getCoupon?couponId=4&userCouponId=8",
                ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl);
    }
}
