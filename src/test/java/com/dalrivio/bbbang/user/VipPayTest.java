package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.user.activity.MyVipActivity;
import com.dalrivio.bbbang.ui.user.activity.VipWebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h1600dp")
public class VipPayTest extends UserTest {
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    private VipWebViewActivity openVip(String balance) throws Exception {
        serve("onsalemember", "{\"code\":1,\"data\":{\"list\":[{\"id\":2,\"price\":98,\"name\":\"Year\",\"is_default\":1}]}}");
        serve("coupon/available", "{\"code\":1,\"data\":{\"list\":[]}}");
        serve("balance", "{\"code\":1,\"data\":{\"balance\":" + balance + "}}");
        VipWebViewActivity.launch(host, "home");
        VipWebViewActivity a = open(VipWebViewActivity.class);
        // The buy button does nothing until the plans and coupons have arrived.
        waitFor(() -> {
            click(a, R.id.tv_vipweb_buy);
            return popup() != null;
        });
        waitFor(() -> request("balance") != null);
        return a;
    }

    @Test
    public void memberPurchaseStopsUnpaid() throws Exception {
        login(0);
        serve("getcharge", "{\"code\":1,\"data\":{\"charge\":{\"appid\":\"a\",\"prepayid\":\"p\",\"out_trade_no\":\"T2\"}}}");
        VipWebViewActivity a = openVip("10");
        String shown = texts(popup()).toString();
        assertTrue(shown, shown.contains("Year") && shown.contains("98.0元") && shown.contains("余额不足"));
        click(popup().findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> request("getcharge") != null);
        String body = request("getcharge").body;
        assertTrue(body, body.contains("\"member_id\":2") && body.contains("\"channel\":\"wx\""));
        waitFor(() -> true);
        assertFalse(toasted("支付成功"));
    }

    @Test
    public void coinPayRefusedStaysUnpaid() throws Exception {
        login(0);
        serve("balancepay", "{\"code\":0,\"msg\":\"余额不足\"}");
        openVip("100");
        waitFor(() -> texts(popup()).toString().contains("悦币支付（余额：100.0悦币）"));
        click(popup().findViewById(R.id.group_coin));
        click(popup().findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> toasted("余额不足"));
        assertTrue(request("balancepay").body.contains("\"member_id\":2"));
        assertNull(request("getcharge"));
        assertFalse(toasted("支付成功"));
    }

    /** The member page: members get the native sections, others the sales page. */
    @Test
    public void myVipByMembership() throws Exception {
        login(1);
        MyVipActivity.launch(host, "my");
        MyVipActivity m = open(MyVipActivity.class);
        waitFor(() -> request("user/vip") != null);
        assertEquals(View.GONE, m.findViewById(R.id.rl_viplong).getVisibility());
        login(0);
        MyVipActivity.launch(host, "my");
        MyVipActivity s = open(MyVipActivity.class);
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_viplong).getVisibility());
        android.webkit.WebView w = s.findViewById(R.id.bridge_web_view);
        assertTrue(String.valueOf(shadowOf(w).getLastLoadedUrl()).contains("memberPay"));
    }
}
