package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PayResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PracticalClassTest extends AccTest {
    private Activity detail(int status) throws Exception {
        put("psychol/detail", "{code:1,data:{id:3,title:'心理顾问实战班',detail:'<p>课程介绍</p>',price:3520,psycholStatus:" + status + "}}");
        put("coupon/available", "{code:1,data:{list:[{amount:520,title:'立减'}]}}");
        return open(h -> AccDetailActivity.lunch(h, "banner", 3));
    }

    @Test
    public void practicalClassShowsPriceAfterCoupon() throws Exception {
        Activity a = detail(0);
        shows(a, "心理顾问实战班", "劵后￥3000.0", "咨询课程顾问", "￥3520.0");
        assertEquals("{\"id\":3}", request("psychol/detail").body);
        assertEquals("contentType=4&contentId=3", request("coupon/available").query);
    }

    @Test
    public void buyingNeedsLoginThenOpensPayment() throws Exception {
        Activity a = detail(0);
        shows(a, "劵后￥3000.0");
        tap(a, R.id.left_button_acclass);
        assertEquals("LoginTypeActivity", started(a));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        login();
        tap(a, R.id.left_button_acclass);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void rightButtonFollowsEnrolmentStatus() throws Exception {
        Activity consult = detail(0);
        shows(consult, "咨询课程顾问");
        tap(consult, R.id.right_button_acclass);
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        Activity form = detail(1);
        shows(form, "填写入学信息");
        tap(form, R.id.right_button_acclass);
        Intent web = shadowOf(form).getNextStartedActivity();
        assertTrue(String.valueOf(web.getExtras()).contains("formData?type=psychol&id=3"));
        Activity bought = detail(2);
        shows(bought, "已购买,请耐心等待开课");
        assertFalse(bought.findViewById(R.id.left_button_acclass).isEnabled());
    }

    @Test
    public void afterPaymentNoticeLeadsToAdmissionForm() throws Exception {
        Activity a = open(h -> PayResultActivity.lunch(h, "psy_dtl", 3, "2"));
        shows(a, "您可在【我的】-【已购】-【心理学院】中查看并添加教务老师开启服务");
        tap(a, R.id.tv_addinfo_submit);
        assertTrue(String.valueOf(shadowOf(a).getNextStartedActivity().getExtras()).contains("formData?type=psychol&id=3"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharePracticalClass() throws Exception {
        Activity a = detail(0);
        shows(a, "劵后￥3000.0");
        tap(a, R.id.tv_tltle_share);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void serverPageModeLoadsTheWebPage() throws Exception {
        put("psychol/detail", "{code:1,data:{id:3,title:'心理顾问实战班',webView:'https://h5.example/psy/3',price:3520}}");
        Activity a = open(h -> AccDetailActivity.lunch(h, "banner", 3));
        WebView web = a.findViewById(R.id.webview_acclass);
        waitFor(() -> "https://h5.example/psy/3".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(android.view.View.GONE, a.findViewById(R.id.bottom_price_line).getVisibility());
    }
}
