/*
 * Checks the psychology-course purchase popup and the counselor list. course serves the detail,
 * coupons and balance for a course priced at 199, and buy taps until the pay popup appears; tests
 * then assert on the getcharge request body. Agreeing to the terms gates the charge request, and a
 * coupon that covers the price switches the channel. The counselor test reaches its screen from a
 * home floor and checks label filtering and where rows and buttons lead.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.CounselorActivity;
import com.dalrivio.bbbang.ui.LabelInfoActivity;
import com.dalrivio.bbbang.ui.PsychInfoActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultActivity;

import org.junit.Test;

public class PsychCounselorTest extends UserTest {
    /** The buy button of the course (price 199) shows the pay sheet. */
    private static void buy(PsychInfoActivity a) throws Exception {
        // A price of 199 is rendered as "199.0" on the buy label.
        waitFor(() -> shown(a).contains("立即购买 ￥199.0"));
        // The click is retried on each poll until VipPayTest.popup() returns the pay popup.
        waitFor(() -> {
            click(a, R.id.tv_vipweb_buy);
            return VipPayTest.popup() != null;
        });
    }

    /** The course and the user's coupons for it. */
    private static void course(String coupons) throws Exception {
        serve("coupon/available", "{\"code\":1,\"data\":{\"list\":" + coupons + "}}");
        serve("psychol/detail", "{\"code\":1,\"data\":{\"id\":6,\"title\":\"Anxiety class\",\"detail\":\"<p>Six weeks</p>\",\"priceInfo\":{\"price\":199}}}");
        // A balance of 0 leaves no balance to pay from.
        serve("balance", "{\"code\":1,\"data\":{\"balance\":0}}");
    }

    @Test
    public void psychBuyNeedsAgreementThenStopsUnpaid() throws Exception {
        login(0);
        // getcharge answers code 0 with a message, so placing the order fails with that message as
        // a toast.
        serve("getcharge", "{\"code\":0,\"msg\":\"下单失败\"}");
        course("[]");
        // A home menu entry opens a label page, whose psychology course opens its detail.
        serve("labeinfov31", "{\"code\":1,\"data\":{\"labletitle\":\"Family\",\"psychol_list\":[{\"psychol_id\":6}]}}");
        LabelInfoActivity l = fromMenu(37, "14", LabelInfoActivity.class);
        waitFor(() -> shown(l).contains("Family"));
        // The label id 14 passed to fromMenu is sent as label_id.
        assertEquals("{\"label_id\":14}", request("labeinfov31").body);
        click(l, R.id.iv_main_item_img);
        PsychInfoActivity a = next(l, PsychInfoActivity.class);
        buy(a);
        assertEquals("{\"id\":6}", request("psychol/detail").body);
        View p = VipPayTest.popup();
        assertTrue(texts(p).contains("Anxiety class"));
        // Confirming without ticking the agreement only toasts, and no charge request is sent.
        click(p.findViewById(R.id.tv_dialog_btn_ok));
        assertTrue(toasted("请阅读并同意服务协议"));
        assertNull(request("getcharge"));
        click(p.findViewById(R.id.tv_pay_agree));
        click(p.findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> toasted("下单失败"));
        String body = request("getcharge").body;
        // With no coupons the charge uses channel wx and user_coupon_id 0.
        assertTrue(body, body.contains("\"psychol_id\":6") && body.contains("\"channel\":\"wx\"") && body.contains("\"user_coupon_id\":0"));
    }

    @Test
    public void couponCoveringPriceGoesZeroPay() throws Exception {
        login(0);
        serve("getcharge", "{\"code\":0,\"msg\":\"no\"}");
        // Both coupons reach the price of 199. The asserts below show that the one for exactly 199
        // (id 5) is picked, the price drops to 0.0 and the channel becomes coupon.
        course("[{\"amount\":300,\"userCouponId\":4},{\"amount\":199,\"userCouponId\":5}]");
        buy(open(PsychInfoActivity.class, c -> PsychInfoActivity.launch(c, 6, "")));
        View p = VipPayTest.popup();
        assertTrue(texts(p).toString(), texts(p).contains("0.0元"));
        click(p.findViewById(R.id.tv_pay_agree));
        click(p.findViewById(R.id.tv_dialog_btn_ok));
        // Here the failure message "no" is not shown; the generic retry toast appears instead.
        waitFor(() -> toasted("请求失败，请稍后重试"));
        String body = request("getcharge").body;
        assertTrue(body, body.contains("\"channel\":\"coupon\"") && body.contains("\"user_coupon_id\":5"));
    }

    @Test
    public void counselorLabelsAndEntries() throws Exception {
        login(0);
        serve("counselor/label", "{\"code\":1,\"data\":{\"labelList\":[{\"id\":0,\"title\":\"All\"},{\"id\":2,\"title\":\"Love\"}]}}");
        serve("counselor", "{\"code\":1,\"data\":{\"list\":[{\"id\":9,\"name\":\"Dr Wu\",\"serverHour\":\"100\",\"subTitle\":\"Warm\",\"labels\":[\"Kind\"]}]}}");
        serve("coupon/available", "{\"code\":1,\"data\":{\"list\":[]}}");
        oneFloor("counselor_type", "心理咨询·专业陪伴");
        answer("index/counselorList", "{code:1,data:{img:'',list:[{title:'王老师',type:'counselor',contentId:33}]}}");
        MainActivity main = home();
        tap(floor(main, "专业陪伴"), "查看更多");
        CounselorActivity a = next(main, CounselorActivity.class);
        waitFor(() -> shown(a).contains("Dr Wu") && shown(a).contains("Love"));
        // The first row shows whole at the phone window, under the label strip.
        assertShownWhole(((ViewGroup) a.findViewById(R.id.recycle_refresh_default)).getChildAt(0));
        tap(root(a), "Love");
        // Tapping the Love label asks for counselors with labelId=2.
        waitFor(() -> requests().stream().anyMatch(r -> "labelId=2".equals(r.query)));
        tap(root(a), "Dr Wu");
        Intent i = next(a);
        assertEquals(ConslorDetailActivity.class.getName(), i.getComponent().getClassName());
        click(a, R.id.conslor_my_consultation);
        assertEquals(MyConsultActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
