/*
 * Drives the practical-class detail screen through canned server answers and checks what it shows
 * and where its buttons lead. The detail helper answers a class priced 3520 with a caller-chosen
 * enrolment status and a 520 coupon, then opens the screen from the home menu. Each test then
 * reads texts, taps buttons and inspects started activities, popups and toasts. Tests that reopen
 * the screen in a new state answer psychol/detail again first, so the new screen reads the new
 * status.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PracticalClassTest extends AccTest {
    /**
     * The status goes straight into psycholStatus: 0, 1 and 2 lead to the consult, admission-form
     * and bought layouts checked in rightButtonFollowsEnrolmentStatus.
     */
    private Activity detail(int status) throws Exception {
        put("psychol/detail", "{code:1,data:{id:3,title:'心理顾问实战班',detail:'<p>课程介绍</p>',price:3520,psycholStatus:" + status + "}}");
        put("coupon/available", "{code:1,data:{list:[{amount:520,title:'立减'}]}}");
        // The trailing JSON is the menu entry's parameter naming class 3, which is why the detail
        // request later carries id 3.
        return homeMenu("心理顾问实战班", 13, "{\"psychol_id\":3}");
    }

    @Test
    public void practicalClassShowsPriceAfterCoupon() throws Exception {
        Activity a = detail(0);
        // The coupon price is the list price less the coupon: 3520 - 520 = 3000, shown as
        // 劵后￥3000.0, while ￥3520.0 stays shown as the price before the coupon.
        shows(a, "心理顾问实战班", "劵后￥3000.0", "咨询课程顾问", "￥3520.0");
        // The detail is asked for with a JSON body, the coupons with a query that pairs
        // contentType=4 with the class id.
        assertEquals("{\"id\":3}", request("psychol/detail").body);
        assertEquals("contentType=4&contentId=3", request("coupon/available").query);
    }

    @Test
    public void buyingNeedsLoginThenOpensPayment() throws Exception {
        Activity a = detail(0);
        shows(a, "劵后￥3000.0");
        // Signed out, the buy button only starts the login screen, so no payment popup exists yet.
        tap(a, R.id.left_button_acclass);
        assertEquals("LoginTypeActivity", started(a));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // After login the same tap on the same screen opens the payment popup, with no reopening
        // needed.
        login();
        tap(a, R.id.left_button_acclass);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void buyingWithoutCouponOpensPayment() throws Exception {
        login();
        put("psychol/detail", "{code:1,data:{id:3,title:'心理顾问实战班',price:3520,psycholStatus:0}}");
        // Opened directly by id 3, with no coupon answer registered for this test.
        Activity a = open(h -> AccDetailActivity.lunch(h, "", 3));
        shows(a, "心理顾问实战班");
        waitFor(() -> request("coupon/available") != null); // nothing served: the request fails
        quiet();
        // The buy tap still opens the payment popup after the coupon request has failed.
        tap(a, R.id.left_button_acclass);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void rightButtonFollowsEnrolmentStatus() throws Exception {
        Activity consult = detail(0);
        shows(consult, "咨询课程顾问");
        tap(consult, R.id.right_button_acclass);
        // With status 0 the right button goes to online support, which answers with the
        // unavailable toast.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());
        put("psychol/detail", "{code:1,data:{id:3,title:'心理顾问实战班',price:3520,psycholStatus:1}}");
        Activity form = open(h -> AccDetailActivity.lunch(h, "", 3));
        shows(form, "填写入学信息");
        tap(form, R.id.right_button_acclass);
        Intent web = shadowOf(form).getNextStartedActivity();
        // With status 1 the right button opens a page whose extras carry the admission form
        // address for class 3.
        assertTrue(String.valueOf(web.getExtras()).contains("formData?type=psychol&id=3"));
        put("psychol/detail", "{code:1,data:{id:3,title:'心理顾问实战班',price:3520,psycholStatus:2}}");
        Activity bought = open(h -> AccDetailActivity.lunch(h, "", 3));
        shows(bought, "已购买,请耐心等待开课");
        // With status 2 the buy button is disabled.
        assertFalse(bought.findViewById(R.id.left_button_acclass).isEnabled());
        quiet(); // the coupon's answer too: a bought class shows no struck price
        assertNull(shownText(bought.getWindow().getDecorView(), "￥3520.0"));
    }

    @Test
    public void afterPaymentNoticeLeadsToAdmissionForm() throws Exception {
        login();
        Activity a = detail(0);
        shows(a, "劵后￥3000.0");
        // The payment service reports the payment done (the stand-in itself never does).
        PaySucessEvent paid = new PaySucessEvent();
        // A payment event marked successful is posted on the default bus, which the open detail
        // screen reacts to.
        paid.setSuccese(true);
        EventBus.getDefault().post(paid);
        // The detail screen closes itself in response, so the next started activity is read only
        // once it is finishing.
        waitFor(a::isFinishing);
        Activity notice = next(a);
        shows(notice, "您可在【我的】-【已购】-【心理学院】中查看并添加教务老师开启服务");
        tap(notice, R.id.tv_addinfo_submit);
        // The notice's submit opens the same admission form address for class 3 and closes the
        // notice.
        assertTrue(String.valueOf(shadowOf(notice).getNextStartedActivity().getExtras()).contains("formData?type=psychol&id=3"));
        assertTrue(notice.isFinishing());
    }

    /** A buyer without a phone gives it after paying; the form then closes and the pay notice opens. */
    @Test
    public void contactFormClosesAfterBinding() throws Exception {
        login();
        put("bindmobile", "{code:1,data:{}}");
        // The form is opened for class 3 with no detail screen behind it; only the bindmobile
        // answer is registered.
        Activity form = open(h -> CounselorAddInfoActivity.launch(h, "", "2", 3));
        ((EditText) form.findViewById(R.id.et_addinfo_moblenum)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_addinfo_vcode)).setText("1234");
        tap(form, R.id.tv_addinfo_submit);
        // PayResultActivity starts only after the bind answer arrives, so the test waits for a
        // recorded start before reading it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("PayResultActivity", started(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void sharePracticalClass() throws Exception {
        Activity a = detail(0);
        shows(a, "劵后￥3000.0");
        // The share button in the title bar opens a share popup.
        tap(a, R.id.tv_tltle_share);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void serverPageModeLoadsTheWebPage() throws Exception {
        Activity a = practicalClassPage();
        // In server-page mode the screen shows the web page and hides the bottom price bar.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.bottom_price_line).getVisibility());
    }
}
