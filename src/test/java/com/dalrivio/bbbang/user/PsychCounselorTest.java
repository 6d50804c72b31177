package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.CounselorActivity;
import com.dalrivio.bbbang.ui.PsychInfoActivity;
import com.dalrivio.bbbang.ui.PsychListActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h1600dp")
public class PsychCounselorTest extends UserTest {
    private PsychInfoActivity buyPsych(String coupons) throws Exception {
        serve("psychol", "{\"code\":1,\"data\":{\"data\":[{\"id\":6,\"title\":\"Anxiety class\"}]}}");
        serve("psychol/detail", "{\"code\":1,\"data\":{\"id\":6,\"title\":\"Anxiety class\",\"detail\":\"<p>Six weeks</p>\",\"priceInfo\":{\"price\":199}}}");
        serve("coupon/available", "{\"code\":1,\"data\":{\"list\":" + coupons + "}}");
        serve("balance", "{\"code\":1,\"data\":{\"balance\":0}}");
        PsychListActivity.launch(host, "label");
        PsychListActivity l = open(PsychListActivity.class);
        waitFor(() -> shown(l).contains("Anxiety class"));
        clickText(l.getWindow().getDecorView(), "Anxiety class");
        PsychInfoActivity a = open(PsychInfoActivity.class, next(l));
        waitFor(() -> shown(a).contains("立即购买 ￥199.0"));
        assertEquals("{\"id\":6}", request("psychol/detail").body);
        waitFor(() -> {
            click(a, R.id.tv_vipweb_buy);
            return VipPayTest.popup() != null;
        });
        return a;
    }

    @Test
    public void psychBuyNeedsAgreementThenStopsUnpaid() throws Exception {
        login(0);
        serve("getcharge", "{\"code\":0,\"msg\":\"下单失败\"}");
        buyPsych("[]");
        View p = VipPayTest.popup();
        assertTrue(texts(p).contains("Anxiety class"));
        click(p.findViewById(R.id.tv_dialog_btn_ok));
        assertTrue(toasted("请阅读并同意服务协议"));
        assertNull(request("getcharge"));
        click(p.findViewById(R.id.tv_pay_agree));
        click(p.findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> toasted("下单失败"));
        String body = request("getcharge").body;
        assertTrue(body, body.contains("\"psychol_id\":6") && body.contains("\"channel\":\"wx\"") && body.contains("\"user_coupon_id\":0"));
    }

    @Test
    public void couponCoveringPriceGoesZeroPay() throws Exception {
        login(0);
        serve("getcharge", "{\"code\":0,\"msg\":\"no\"}");
        buyPsych("[{\"amount\":300,\"userCouponId\":4},{\"amount\":199,\"userCouponId\":5}]");
        View p = VipPayTest.popup();
        assertTrue(texts(p).toString(), texts(p).contains("0.0元"));
        click(p.findViewById(R.id.tv_pay_agree));
        click(p.findViewById(R.id.tv_dialog_btn_ok));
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
        CounselorActivity.launch(host, "home");
        CounselorActivity a = open(CounselorActivity.class);
        waitFor(() -> shown(a).contains("Dr Wu") && shown(a).contains("Love"));
        clickText(a.getWindow().getDecorView(), "Love");
        waitFor(() -> requests().stream().anyMatch(r -> "labelId=2".equals(r.query)));
        clickText(a.getWindow().getDecorView(), "Dr Wu");
        Intent i = next(a);
        assertEquals(ConslorDetailActivity.class.getName(), i.getComponent().getClassName());
        click(a, R.id.conslor_my_consultation);
        assertEquals(MyConsultActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
