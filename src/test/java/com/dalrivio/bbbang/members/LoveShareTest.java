package com.dalrivio.bbbang.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.main.MainAppTest;
import com.dalrivio.bbbang.ui.members.MemberEarningsActivity;
import com.dalrivio.bbbang.ui.members.MemberLoveShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoveShareTest extends MainAppTest {
    @Test
    public void showsProductsAndEarnings() throws Exception {
        login(1);
        answer("user/vip", "{code:1,data:{isMember:1,expireTime:4102444800000,userInfo:{nickname:'Ann'}}}");
        answer("coin/products", "{code:1,data:{balance:12,list:[]}}");
        answer("distribution/income", "{code:1,data:{totalIncome:30.5}}");
        answer("distribution/goods/member", "{code:1,data:[{member:{id:2,name:'Year card',period:365,price:198},prices:{commission:40},share:{url:'u'}}]}");
        MemberLoveShareActivity share = open(MemberLoveShareActivity.class, c -> MemberLoveShareActivity.launch(c, "vip"));
        waitFor(() -> find(root(share), "30.5") != null && find(root(share), "Year card") != null
                && find(root(share), "12.0") != null && find(root(share), "Ann") != null
                && texts(root(share)).stream().anyMatch(t -> t.endsWith("到期")));
        assertNotNull(find(root(share), "赚40.0彬币"));

        // One answer for all four record tabs (the stand-in ignores the query).
        answer("distribution/earningsRecord", "{code:1,data:[{member:{name:'Year card'},mustCoursesVO:{},counselor:{},psychol:{},"
                + "earningsRecord:{commission:40,price:198,customerName:'Bo',payTime:0}}]}");
        click(share.findViewById(R.id.coin_num_have));
        MemberEarningsActivity earnings = Robolectric.buildActivity(MemberEarningsActivity.class,
                shadowOf(share).getNextStartedActivity()).setup().get();
        waitFor(() -> find(root(earnings), "用户名：Bo") != null);
        assertTrue(requests().stream().anyMatch(r -> "tab=vip".equals(r.query)));
    }
}
