/*
 * Tests the intro class screen behind the home menu entry with link type 46. intro serves the
 * class for package 12, its package with has_buy set by the argument, and a catalog holding one
 * lesson whose media address is on the test server. The tests cover a trial lesson that plays,
 * buying versus enrolling, the adviser QR dialog and sharing.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dalrivio.bbbang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class IntroClassTest extends AccTest {
    private Activity intro(int hasBuy) throws Exception {
        // The share field is itself a string that holds JSON inside the answer.
        put("psyIntroductoryClass", "{code:1,data:{cpkId:12,weComQrcode:'http://127.0.0.1:1/w.png',appleQrcode:'http://127.0.0.1:1/a.png',share:\"{title:'入门课',url:'https://h5.example/i'}\"}}");
        put("coursepackage", "{code:1,data:{id:12,title:'心理入门课',price:9.9,has_buy:" + hasBuy + ",try_detail:'<p>试读</p>',detail:'<p>全文</p>'}}");
        put("coursepackage/catalog", "{code:1,data:{course_list:[{id:201,title:'什么是心理学',auditionLength:90,m3u8:'" + server.url() + "media/v1'}]}}");
        return homeMenu("心理入门课", 46, "");
    }

    @Test
    public void introClassListsTrialLessonsThatPlay() throws Exception {
        Activity a = intro(0);
        // auditionLength 90 shows as minutes and seconds: 90 gives "试看 01:30".
        shows(a, "什么是心理学", "试看 01:30");
        // The catalog request's body must carry the package id 12.
        assertTrue(request("coursepackage/catalog").body.contains("12"));
        click(a.getWindow().getDecorView(), "什么是心理学");
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(server.url() + "media/v1", play.getStringExtra("url"));
        // The media address is served just before the web screen built from the play intent loads
        // it.
        put("media/v1", "{}");
        Activity web = org.robolectric.Robolectric.buildActivity(
                com.dalrivio.bbbang.ui.main.Acclass.sevillanas.activity.IntroductionWebViewActivity.class, play).setup().get();
        WebView view = web.findViewById(R.id.bridge_web_view);
        waitFor(() -> (server.url() + "media/v1").equals(shadowOf(view).getLastLoadedUrl()));
    }

    @Test
    public void buyingOpensPaymentAndBoughtEnrolsByQrCode() throws Exception {
        Activity a = intro(0);
        shows(a, "什么是心理学");
        tap(a, R.id.psy_introducr_buy_line);
        waitFor(() -> request("coupon/available") != null);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The coupon query names the package: contentId 12 with contentType 2.
        assertEquals("contentType=2&contentId=12", request("coupon/available").query);
        // With has_buy 1, the buy bar reads "办理入学" and its tap shows the enrolment QR dialog
        // instead of payment.
        Activity b = intro(1);
        shows(b, "办理入学");
        tap(b, R.id.psy_introducr_buy_line);
        assertTrue(dialog(), dialog().contains("扫码添加老师企业微信为您办理入学"));
    }

    @Test
    public void adviserQrCodeAnswersQuestions() throws Exception {
        Activity a = intro(0);
        shows(a, "什么是心理学");
        tap(a, R.id.psy_introducr_kefu_line);
        assertTrue(dialog(), dialog().contains("扫码添加老师企业微信为您答疑解惑"));
    }

    @Test
    public void shareIntroClass() throws Exception {
        Activity a = intro(0);
        shows(a, "什么是心理学");
        tap(a, R.id.psy_introtduc_share);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
