/*
 * Covers the love-share screen opened from the practical class web page and the earnings screen
 * opened from it. The first test checks member products with their commission, the course tab with
 * its labels, an empty label and an earnings record. The second test recreates both screens and
 * checks that each tab still requests its own list. Answers are put before the screen or tap that
 * asks for them, and request queries are read back to prove which label or tab was asked for.
 */
package com.dalrivio.bbbang.members;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.acclass.AccTest;
import com.dalrivio.bbbang.ui.members.MemberEarningsActivity;
import com.dalrivio.bbbang.ui.members.MemberLoveShareActivity;

import org.junit.Test;

public class LoveShareTest extends AccTest {
    @Test
    public void showsProductsAndEarnings() throws Exception {
        login(1);
        // The nickname 'Ann' and the expiry time come from user/vip and show on the share screen's
        // header together with '到期'.
        put("user/vip", "{code:1,data:{isMember:1,expireTime:4102444800000,userInfo:{nickname:'Ann'}}}");
        put("coin/products", "{code:1,data:{balance:12,list:[]}}");
        put("distribution/income", "{code:1,data:{totalIncome:30.5}}");
        // A year card with commission 40 is shown as '赚40.0彬币', the commission printed with one
        // decimal.
        put("distribution/goods/member", "{code:1,data:[{member:{id:2,name:'Year card',period:365,price:198},prices:{commission:40},share:{url:'u'}}]}");
        Activity page = practicalClassPage();
        // Label 'Love' has navContent '4', which becomes the labelId query of the course request
        // once that label is tapped.
        put("home/layout/detail", "{code:1,data:{layoutContent:{label:[{id:1,name:'Love',navContent:'4',navType:1}]}}}");
        put("distribution/goods/course", "{code:1,data:[{mustCoursesVO:{courseId:5,title:'Talk well'},prices:{commission:7},share:{}},"
                + "{mustCoursesVO:{courseId:6,title:'Listen well'},prices:{commission:8},share:{}}]}");
        bridge(page, R.id.webview_acclass).linkToLoveShare();
        Activity share = next(page);
        // balance 12 from coin/products shows as '12.0', while totalIncome 30.5 shows as '30.5'.
        shows(share, "30.5", "Year card", "12.0", "Ann", "到期", "赚40.0彬币");
        assertShownWhole((View) shownText(share.getWindow().getDecorView(), "Year card").getParent());

        // 课程 -> a label without courses: the empty picture, and none of 全部's courses remain.
        click(share.getWindow().getDecorView(), "课程");
        shows(share, "Talk well", "Listen well", "Love");
        View course = shownText(share.getWindow().getDecorView(), "Love");
        // Climbs from the 'Love' tab text up to the ViewPager's direct child. The empty view is
        // then looked up inside this page only, not in another page of the pager.
        while (!(course.getParent() instanceof ViewPager)) {
            course = (View) course.getParent();
        }
        View empty = course.findViewById(R.id.love_share_empty);
        // From here the course answer is an empty list, so the 'Love' label has nothing to show
        // and its empty picture must appear.
        put("distribution/goods/course", "{code:1,data:[]}");
        click(share.getWindow().getDecorView(), "Love");
        waitFor(empty::isShown);
        quiet();
        // Among all requests, one must have the query exactly 'labelId=4', the navContent of
        // 'Love'.
        assertTrue(requests().stream().anyMatch(r -> "labelId=4".equals(r.query)));
        // The message is the whole screen text, so a course left over from '全部' is visible when
        // the check fails.
        assertFalse(all(share), all(share).contains("Talk well") || all(share).contains("Listen well"));

        // One answer for all four record tabs (the stand-in ignores the query).
        put("distribution/earningsRecord", "{code:1,data:[{member:{name:'Year card'},mustCoursesVO:{},counselor:{},psychol:{},"
                + "earningsRecord:{commission:40,price:198,customerName:'Bo',payTime:0}}]}");
        // Tapping the coin count opens the earnings screen, whose first tab asks with the query
        // 'tab=vip'.
        tap(share, R.id.coin_num_have);
        Activity earnings = next(share);
        shows(earnings, "用户名：Bo");
        assertTrue(requests().stream().anyMatch(r -> "tab=vip".equals(r.query)));
    }

    /** Turned, each tab of the share and earnings screens still loads its own list. */
    @Test
    public void tabsKeepTheirListsWhenTurned() throws Exception {
        login(1);
        put("distribution/goods/course", "{code:1,data:[{mustCoursesVO:{courseId:5,title:'Talk well'},prices:{commission:7},share:{}}]}");
        // Opens the share screen directly with an empty string argument, with one course in the
        // course answer.
        open(h -> MemberLoveShareActivity.launch(h, ""));
        quiet();
        // Recreating the activity is like a rotation. The new instance must still load the course
        // tab's list when '课程' is tapped.
        Activity share = screen.recreate().get();
        click(share.getWindow().getDecorView(), "课程");
        shows(share, "Talk well");
        open(h -> MemberEarningsActivity.launch(h, ""));
        quiet();
        // The request count before recreating marks where to start, so only requests made after
        // the recreate are searched for 'tab=course'.
        int before = requests().size();
        screen.recreate();
        waitFor(() -> requests().subList(before, requests().size()).stream().anyMatch(r -> "tab=course".equals(r.query)));
    }
}
