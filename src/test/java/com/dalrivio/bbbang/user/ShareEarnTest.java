/*
 * Checks the partner screens reached from Mine. On the invitation poster, saving sends a share
 * report and sharing needs an app that is not installed here. The earnings page sends the partner
 * id, links to a help page and opens the team list. Both tests log in with partner_id 5 and serve
 * a configure reply that turns on the andriod_fenxiao_onsale flag.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.user.activity.EarningListActivity;
import com.dalrivio.bbbang.ui.user.activity.MyearningActivity;
import com.dalrivio.bbbang.ui.user.activity.ShareQRCodeActivity;

import org.junit.Test;

public class ShareEarnTest extends UserTest {
    @Test
    public void invitationPosterSaveAndShare() throws Exception {
        // The extra login field gives the user partner_id 5.
        login(0, ",\"partner_id\":5");
        serve("configure", "{\"code\":1,\"data\":{\"andriod_fenxiao_onsale\":true}}");
        serve("invitationinfo", "{\"code\":1,\"data\":{\"qrcode_link\":\"https://h5.example/i/7\",\"btntext\":\"Invite now\",\"tip\":\"Scan me\"}}");
        serve("sharereport", "{\"code\":1}");
        ShareQRCodeActivity a = fromMine("邀请好友", ShareQRCodeActivity.class);
        waitFor(() -> shown(a).contains("Scan me"));
        assertTrue(shown(a).contains("Invite now"));
        click(a, R.id.tv_qrshare_save);
        waitFor(() -> request("sharereport") != null);
        assertTrue(toasted("保存成功"));
        // Saving the poster sends a share report with subtype 3.
        assertTrue(request("sharereport").body.contains("\"subtype\":3"));
        click(a, R.id.tv_qrshare_wxpeople);
        // The share-to-contacts button only toasts here, because the messaging app is not
        // installed in the test environment.
        assertTrue(toasted("没有安装微信"));
    }

    @Test
    public void earningsAndTeamList() throws Exception {
        login(0, ",\"partner_id\":5");
        serve("configure", "{\"code\":1,\"data\":{\"andriod_fenxiao_onsale\":true}}");
        serve("appfenxiaoaward", "{\"code\":1,\"data\":{\"url\":\"https://h5.example/earn\",\"activate_count\":2,\"team_count\":4,"
                + "\"total_award\":12.5,\"today_award\":1,\"list\":[{\"id\":1,\"amount\":3,\"nickname\":\"Bob\"}]}}");
        serve("appfenxiaoaward/team", "{\"code\":1,\"data\":{\"list\":[{\"nickname\":\"Cat\",\"type\":\"VIP\",\"addtime\":\"May\"}]}}");
        MyearningActivity a = fromMine("我的赚钱", MyearningActivity.class);
        waitFor(() -> shown(a).contains("Bob"));
        // total_award 12.5 is shown unchanged.
        assertTrue(shown(a).contains("12.5"));
        // The earnings request body holds only the logged-in partner_id.
        assertEquals("{\"partner_id\":5}", request("appfenxiaoaward").body);
        tap(root(a), "如何赚钱");
        Intent w = next(a);
        assertEquals(WebViewActivity.class.getName(), w.getComponent().getClassName());
        // The team entry opens EarningListActivity, which fills from the appfenxiaoaward/team
        // reply.
        click(a, R.id.ll_earning_steam);
        EarningListActivity t = next(a, EarningListActivity.class);
        waitFor(() -> shown(t).contains("Cat"));
        assertTrue(shown(t).contains("团队明细") && shown(t).contains("VIP"));
    }
}
