/*
 * Exercises the counselor pages. The detail page is opened either directly from a plain host
 * activity or from a card on the main screen's consult tab, and the tests check its price, buy,
 * share and back behaviour against served JSON. The helpers reuse ConsultRoomTest's main(), next()
 * and clickRow, so the same order applies: serve the answers first, then open the screens that
 * request them. SPManager state, namely the saved role and the counselor's first-view time, shapes
 * what the back press on an offer does.
 */
package com.dalrivio.bbbang.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConsultationGuideActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CounselorTest extends AppTest {
    /**
     * %s sets hasPay. "false" gives the price and buy button; "true" gives the paid layout. With
     * serverScore 9 and price 99 the page shows "4.5分" and "￥99.0元".
     */
    static final String DETAIL = "{\"code\":1,\"data\":{\"id\":3,\"name\":\"王心\",\"subTitle\":\"婚恋\",\"serverScore\":9,"
            + "\"serverNum\":12,\"serverHour\":300,\"hasPay\":%s,\"labels\":[\"倾听\"],\"detail\":\"<p>x</p>\",\"price\":99,\"priceInfo\":{\"price\":99}}}";

    /**
     * launch only records the intent on the host. The page is then built from that intent, so id 3
     * and the coupon flag reach it as extras.
     */
    static ConslorDetailActivity open(String hasPay) throws Exception {
        serve("counselor/detail", String.format(DETAIL, hasPay));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConslorDetailActivity.launch(host, "", 3, "isUserCoupon");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ConslorDetailActivity page = Robolectric.buildActivity(ConslorDetailActivity.class, intent).setup().get();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("王心"));
        return page;
    }

    /** A3 rule: the coupon-price page shows the price; buying asks a guest to log in first. */
    @Test
    public void showsCounselorAndAsksGuestToLogInBeforeBuying() throws Exception {
        ConslorDetailActivity page = open("false");
        // The counselor id from the launch is sent as the query.
        assertTrue(request("counselor/detail").query.contains("id=3"));
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("4.5分", "￥99.0元", "立即购买")));
        View price = page.findViewById(R.id.consulor_detail_priceline);
        price.requestRectangleOnScreen(new Rect(0, 0, price.getWidth(), price.getHeight()), true); // scrolled to, as a user does
        // Lets the scroll request settle before checking that the whole price line is on screen.
        idle();
        assertShownWhole(price);
        // With nobody logged in, the buy button goes to the login choice screen.
        click(page.findViewById(R.id.right_button_conslor));
        assertEquals("com.dalrivio.bbbang.ui.login.LoginTypeActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** A3: a logged-in user buying when the coupon request fails still gets the payment window. */
    @Test
    public void buyingWithoutCouponOpensPayment() throws Exception {
        login(0);
        ConslorDetailActivity page = open("false");
        waitFor(() -> request("coupon/available") != null); // nothing served: the request fails
        quiet();
        click(page.findViewById(R.id.right_button_conslor));
        // Even though the coupon request failed, the buy tap shows the payment popup.
        assertTrue(shadowOf(page.getApplication()).getLatestPopupWindow() instanceof com.dalrivio.bbbang.view.PayPopupWindow);
    }

    /** Back from the offer opened in a consult, 5 hours after the first view, tells the 19 hours left. */
    @Test
    public void backFromOfferTellsHoursLeft() throws Exception {
        SPManager.saveRoal(1);
        // The first view is stored (5*60+1) minutes ago, in milliseconds: 301 × 60 000. That is
        // just over five hours, and the dialog reads 19 hours left.
        SPManager.saveConslorTime(3, System.currentTimeMillis() - (5 * 60 + 1) * 60 * 1000L);
        serve("counselor/detail", String.format(DETAIL, "false"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The "conslor_pay" source makes back show the offer dialog.
        ConslorDetailActivity.launch(host, "conslor_pay", 3, "isUserCoupon");
        ConslorDetailActivity page = Robolectric.buildActivity(ConslorDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("王心"));
        page.onBackPressed();
        // The page stays open while the dialog asks.
        assertFalse(page.isFinishing());
        assertEquals("好礼不等人，赠送大礼包将在\n19小时后过期哦～",
                ((com.dalrivio.bbbang.utils.dialog.ConslorRePayCancelDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getContentTv().getText().toString());
    }

    /** Back from the offer before its detail has loaded closes the page. */
    @Test
    public void backFromOfferBeforeDetailCloses() throws Exception {
        // No detail is served here, so the page never has data when back is pressed.
        SPManager.saveRoal(1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConslorDetailActivity.launch(host, "conslor_pay", 3, "isUserCoupon");
        ConslorDetailActivity page = Robolectric.buildActivity(ConslorDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** The main screen's consult tab, listing its tags and counselors. */
    static MainActivity consultTab() throws Exception {
        // One tag, id 2 (婚恋), and one counselor card, id 3 (王心), for the consult tab to list.
        serve("counselor/label", "{\"code\":1,\"data\":{\"labelList\":[{\"id\":2,\"title\":\"婚恋\"}]}}");
        serve("counselor", "{\"code\":1,\"data\":{\"list\":[{\"id\":3,\"name\":\"王心\",\"subTitle\":\"情感\",\"labels\":[\"倾听\"]}]}}");
        MainActivity main = ConsultRoomTest.main();
        click(main.findViewById(R.id.rl_menu_conslor));
        View root = main.getWindow().getDecorView();
        // Both the tag and the card must be shown before the tab counts as loaded.
        waitFor(() -> texts(root).contains("王心") && texts(root).contains("婚恋"));
        return main;
    }

    /** The counselor's page opened from the card on the consult tab. */
    static ConslorDetailActivity fromCard(MainActivity main) throws Exception {
        serve("counselor/detail", String.format(DETAIL, "false"));
        // The card answer is served first because the detail page requests it as it starts.
        ConsultRoomTest.clickRow(main.getWindow().getDecorView(), "王心");
        ConslorDetailActivity page = ConsultRoomTest.next(main, ConslorDetailActivity.class);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("王心"));
        return page;
    }

    /** A1/A2: the counselor tab lists counselors; a tag filters them and a card opens the counselor's page. */
    @Test
    public void browsesCounselorsByTag() throws Exception {
        MainActivity main = consultTab();
        ConsultRoomTest.clickRow(main.getWindow().getDecorView(), "婚恋");
        // Tapping the tag asks for the counselor list again with labelId=2, the id of 婚恋.
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("counselor") && "labelId=2".equals(r.query)));
        ConslorDetailActivity page = fromCard(main);
        assertEquals("id=3", request("counselor/detail").query);
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("倾听", "一键咨询")));
        assertFalse(page.findViewById(R.id.conslor_endtime_icon).isShown()); // no gifts, no gift icon
        // The HTML detail is wrapped in a body tag before the web view loads it.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.conslor_detail_web)).getLastLoadDataWithBaseURL().data.contains("<body><p>x</p></body>"));
    }

    /** A5: the counselor's share icon opens the share sheet. */
    @Test
    public void sharesCounselor() throws Exception {
        ConslorDetailActivity page = fromCard(consultTab());
        click(page.findViewById(R.id.conslor_share));
        android.widget.PopupWindow sheet = shadowOf(page.getApplication()).getLatestPopupWindow();
        assertTrue(sheet != null && sheet.isShowing());
    }

    /** A6: the counselor tab's guide opens its H5 chapters. */
    @Test
    public void guideOpensChapters() throws Exception {
        // An empty tag list is enough for the tab to open.
        serve("counselor/label", "{\"code\":1,\"data\":{\"labelList\":[]}}");
        MainActivity main = ConsultRoomTest.main();
        click(main.findViewById(R.id.rl_menu_conslor));
        click(main.findViewById(R.id.conslor_ask));
        ConsultationGuideActivity guide = ConsultRoomTest.next(main, ConsultationGuideActivity.class);
        // The second chapter button opens a url ending in "2", titled 咨询指南.
        click(guide.findViewById(R.id.image_web_button2));
        Intent web = shadowOf(guide).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").endsWith("2"));
        assertEquals("咨询指南", web.getStringExtra("title"));
    }

    /** A4 rule: a paid service hides the price and offers only adding the teacher. */
    @Test
    public void paidServiceHidesPrice() throws Exception {
        SPManager.saveUid(7);
        ConslorDetailActivity page = open("true");
        // A paid service has no left button.
        assertEquals(View.GONE, page.findViewById(R.id.left_button_conslor).getVisibility());
        assertTrue(texts(page.getWindow().getDecorView()).contains("微信扫一扫添加老师"));
        assertFalse(texts(page.getWindow().getDecorView()).contains("￥99.0元"));
    }
}
