/*
 * Opens the Mine tab's offline-activity page, whose address comes from the client config answer,
 * and calls the window.jscontrol bridge object directly, as page script would. Each test waits
 * until the configured address is the last one loaded before using the bridge, since a later load
 * would replace it. The calls open app screens, return app info through a javascript: callback
 * URL, and start payment sheets whose orders fail with code 0, so each flow ends at a toast. Other
 * tests cover a linked site asking for app info and a page its server refuses.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.interfaces.JsInterFaceHelper;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.user.activity.CouponListActivity;

import org.junit.Test;

/** An H5 page the Mine tab opens, and what it can ask of the app through window.jscontrol. */
public class JsBridgeTest extends UserTest {
    @Test
    public void pageNavigatesAndPaysUpToTheRequest() throws Exception {
        login(0);
        serve("h5/sale", "{}");
        serve("coupon/available", "{\"code\":1,\"data\":{\"list\":[]}}");
        serve("balance", "{\"code\":1,\"data\":{\"balance\":0}}");
        serve("getcharge", "{\"code\":0,\"msg\":\"下单失败\"}");
        // The config answer points the page entry at this test server's h5/sale, which is served
        // as an empty object.
        answer("static-files.example/ClientConfig.json", "{personal_center_activities:'" + server.url() + "h5/sale'}");
        WebViewActivity a = fromMine("线下活动", WebViewActivity.class);
        assertTrue(shown(a).contains("活动"));
        WebView w = a.findViewById(R.id.bridge_web_view);
        // The page loads once its address is checked on another thread; a later load would replace the answer below.
        waitFor(() -> (server.url() + "h5/sale").equals(shadowOf(w).getLastLoadedUrl()));
        JsInterFaceHelper js = (JsInterFaceHelper) shadowOf(w).getJavascriptInterface("jscontrol");
        // Each bridge call starts one screen, read with next() right after it.
        js.linkToMyCoupon();
        assertEquals(CouponListActivity.class.getName(), next(a).getComponent().getClassName());
        js.appToLogin();
        assertEquals(LoginTypeActivity.class.getName(), next(a).getComponent().getClassName());
        js.getAppInfos("onInfo");
        // The info comes back as a javascript: URL that calls window.HybridFunc with the given
        // callback name; uid 7 is the logged-in user.
        waitFor(() -> String.valueOf(shadowOf(w).getLastLoadedUrl()).startsWith("javascript:window.HybridFunc.onInfo("));
        assertTrue(shadowOf(w).getLastLoadedUrl().contains("\"uid\":7"));
        // The request gives idName course_id and productId 3, which become "course_id":3 in the
        // charge request.
        js.linkToPay("{\"productName\":\"Course X\",\"idName\":\"course_id\",\"price\":9.9,\"productId\":3}");
        waitFor(() -> VipPayTest.popup() != null);
        View p = VipPayTest.popup();
        assertTrue(texts(p).contains("Course X"));
        click(p.findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> toasted("下单失败"));
        assertTrue(request("getcharge").body.contains("\"course_id\":3"));
        // The order fails, so no payment success toast may appear.
        assertFalse(toasted("支付成功"));
    }

    /** A link in the page leads to another site: that site asks for the app info and gets no answer. */
    @Test
    public void linkedSiteGetsNoAppInfo() throws Exception {
        login(0);
        serve("h5/sale", "{}");
        answer("static-files.example/ClientConfig.json", "{personal_center_activities:'" + server.url() + "h5/sale'}");
        WebView w = fromMine("线下活动", WebViewActivity.class).findViewById(R.id.bridge_web_view);
        waitFor(() -> (server.url() + "h5/sale").equals(shadowOf(w).getLastLoadedUrl()));
        // Following the link makes the other site the last loaded URL.
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "https://news.example/a");
        ((JsInterFaceHelper) shadowOf(w).getJavascriptInterface("jscontrol")).getAppInfos("onInfo");
        idle();
        // Had the app info been sent, a javascript: URL would be the last load instead.
        assertEquals("https://news.example/a", shadowOf(w).getLastLoadedUrl());
    }

    /** A page its server refuses shows the retry view, not an endless spinner. */
    @Test
    public void refusedPageShowsRetry() throws Exception {
        login(0);
        // h5/gone is never served, so the server refuses that page.
        answer("static-files.example/ClientConfig.json", "{personal_center_activities:'" + server.url() + "h5/gone'}");
        WebViewActivity a = fromMine("线下活动", WebViewActivity.class);
        waitFor(() -> a.findViewById(R.id.unavaiable_layout).isShown());
        // The spinner must be hidden once the retry view shows.
        assertFalse(a.findViewById(R.id.progressBar).isShown());
    }

    /** The page asks to buy membership, no plan preselected, while its coupons failed to load: the sheet orders the first plan. */
    @Test
    public void pageBuysMembershipWithoutCoupons() throws Exception {
        login(0);
        serve("h5/sale", "{}");
        // Two plans are offered with Year (id 10) first, and the coupon answer fails with code 0.
        answer("onsalemember", "{code:1,data:{list:[{id:10,price:98,name:'Year'},{id:53,price:20,name:'Month'}]}}");
        answer("coupon/available", "{code:0,msg:'no coupon'}");
        answer("balance", "{code:1,data:{balance:0}}");
        serve("getcharge", "{\"code\":0,\"msg\":\"下单失败\"}");
        answer("static-files.example/ClientConfig.json", "{personal_center_activities:'" + server.url() + "h5/sale'}");
        WebViewActivity a = fromMine("线下活动", WebViewActivity.class);
        WebView w = a.findViewById(R.id.bridge_web_view);
        waitFor(() -> (server.url() + "h5/sale").equals(shadowOf(w).getLastLoadedUrl()));
        // Pending work settles before the bridge is called.
        quiet();
        JsInterFaceHelper js = (JsInterFaceHelper) shadowOf(w).getJavascriptInterface("jscontrol");
        js.buyMember("{\"callback\":\"onPaid\"}");
        waitFor(() -> VipPayTest.popup() != null);
        click(VipPayTest.popup().findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> toasted("下单失败"));
        // No plan is preselected, so the order carries the first plan's id 10 rather than 53.
        assertTrue(request("getcharge").body, request("getcharge").body.contains("\"member_id\":10"));
    }
}
