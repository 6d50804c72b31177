/*
 * Walks a logged-in user from a home menu entry to a course page and through its share sheet, and
 * checks the message that reaches WeChat. Served answers stand in for the label page, the course
 * detail and its coupons. The label's one course row leads to the course page. Share and then the
 * friend option produce one send request, whose scene, title, link and transaction are checked.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.LabelInfoActivity;
import com.dalrivio.bbbang.ui.PsychInfoActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.List;

import org.junit.Test;

public class ShareTest extends UserTest {
    /** A course's share bar (home menu, label page, course) hands a web page to WeChat (the device's WeChat is a recorder here). */
    @Test
    public void shareSheetSendsWebPageToWeChat() throws Exception {
        // The list is taken before any screen opens, so that the share request later made is
        // caught in it.
        List<Object> sent = weChat();
        login(0);
        serve("psychol/detail", "{\"code\":1,\"data\":{\"id\":6,\"title\":\"Anxiety class\",\"detail\":\"<p>x</p>\","
                + "\"priceInfo\":{\"price\":199},\"share_title\":\"Find help\",\"share_h5_url\":\"https://h5.example/c\"}}");
        serve("coupon/available", "{\"code\":1,\"data\":{\"list\":[]}}");
        // The label lists psychol_id 6, the same id the detail answer carries, so tapping the
        // row's image leads to the "Anxiety class" page.
        serve("labeinfov31", "{\"code\":1,\"data\":{\"labletitle\":\"Family\",\"psychol_list\":[{\"psychol_id\":6}]}}");
        LabelInfoActivity l = fromMenu(37, "14", LabelInfoActivity.class);
        waitFor(() -> shown(l).contains("Family"));
        click(l, R.id.iv_main_item_img);
        PsychInfoActivity a = next(l, PsychInfoActivity.class);
        waitFor(() -> shown(a).contains("Anxiety class"));
        click(a, R.id.tv_tltle_share);
        // popup() gives the content of the latest showing popup. It is used here without a null
        // check, so the share sheet must already be up after the click.
        click(VipPayTest.popup().findViewById(R.id.weixinghaoyou));
        waitFor(() -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // Title and link come from share_title and share_h5_url, not from the course title.
        assertEquals("Find help", req.message.title);
        assertEquals("https://h5.example/c", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // Only the start of the transaction is fixed; the rest varies, so just the prefix is
        // checked.
        assertTrue(req.transaction.startsWith("2_5_0_"));
    }
}
