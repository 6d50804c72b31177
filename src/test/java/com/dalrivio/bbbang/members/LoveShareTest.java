package com.dalrivio.bbbang.members;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.acclass.AccTest;

import org.junit.Test;

public class LoveShareTest extends AccTest {
    @Test
    public void showsProductsAndEarnings() throws Exception {
        login(1);
        put("user/vip", "{code:1,data:{isMember:1,expireTime:4102444800000,userInfo:{nickname:'Ann'}}}");
        put("coin/products", "{code:1,data:{balance:12,list:[]}}");
        put("distribution/income", "{code:1,data:{totalIncome:30.5}}");
        put("distribution/goods/member", "{code:1,data:[{member:{id:2,name:'Year card',period:365,price:198},prices:{commission:40},share:{url:'u'}}]}");
        Activity page = practicalClassPage();
        bridge(page, R.id.webview_acclass).linkToLoveShare();
        Activity share = next(page);
        shows(share, "30.5", "Year card", "12.0", "Ann", "到期", "赚40.0彬币");
        assertShownWhole((View) shownText(share.getWindow().getDecorView(), "Year card").getParent());

        // One answer for all four record tabs (the stand-in ignores the query).
        put("distribution/earningsRecord", "{code:1,data:[{member:{name:'Year card'},mustCoursesVO:{},counselor:{},psychol:{},"
                + "earningsRecord:{commission:40,price:198,customerName:'Bo',payTime:0}}]}");
        tap(share, R.id.coin_num_have);
        Activity earnings = next(share);
        shows(earnings, "用户名：Bo");
        assertTrue(requests().stream().anyMatch(r -> "tab=vip".equals(r.query)));
    }
}
