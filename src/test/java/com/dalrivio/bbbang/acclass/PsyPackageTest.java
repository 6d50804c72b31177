/*
 * Exercises the course-package screen reached from the home psychology floor. serve signs in and
 * answers the package detail, its catalogue and the client config, with hasBuy switching between
 * the unbought and bought layouts. pkg opens the home floor, clicks the package title and returns
 * the started package screen. Tests needing a second screen in a new state call serve again and
 * launch the screen directly for package 8.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyCholgCourseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// A tall window: the package's lists need room to lay out the rows the test reads.
@Config(qualifiers = "w360dp-h1600dp")
public class PsyPackageTest extends AccTest {
    /** Home tab -> the package in the psychology floor. */
    private Activity pkg(int hasBuy) throws Exception {
        // Answers are registered before the home screen opens, since the click leads straight into
        // loading the package.
        serve(hasBuy);
        Activity main = homePsychology("[{id:8,cpkId:8,title:'情绪管理课'}]");
        click(main.getWindow().getDecorView(), "情绪管理课");
        // next is read only once the click has recorded a started screen.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

    private void serve(int hasBuy) throws Exception {
        login();
        // Only has_buy varies: 0 keeps the buy bar, 1 turns it into the 加群学习 entry checked in
        // boughtPackageOffersStudyGroup.
        put("coursepackage", "{code:1,data:{id:8,title:'情绪管理课',studyNum:120,fitCrowd:'新手',total_course:12,price:99,memberPrice:59,has_buy:" + hasBuy
                + ",course_package_type:2,isCollect:0,label:['情绪'],detail:'<p>全文</p>',try_detail:'<p>试读</p>',course_package_price:{origin_price:199},join_wechat:{wechat_img:'http://127.0.0.1:1/q.png'}}}");
        // The two lessons differ in auditionLength and onsale: 101 (60, 1) shows 可试看 and opens,
        // while 102 (0, 2) stays locked in both states, with a toast that depends on has_buy.
        put("cpk/content", "{code:1,data:[{title:'第一章',course:[{id:101,course_package_id:8,title:'认识情绪',auditionLength:60,onsale:1},{id:102,course_package_id:8,title:'情绪进阶',auditionLength:0,onsale:2}]}]}");
        put("static-files.example/ClientConfig.json", "{psycholQrcode:'http://127.0.0.1:1/q.png'}");
    }

    @Test
    public void packageShowsDetailsAndCatalogue() throws Exception {
        Activity a = pkg(0);
        shows(a, "情绪管理课", "120人在学", "共12节课", "认识情绪", "可试看");
        // The detail request body names package 8, and the review list is requested as well.
        assertTrue(request("coursepackage").body.contains("8"));
        assertNotNull(request("commentlist"));
        click(a.getWindow().getDecorView(), "认识情绪");
        assertEquals("CourseActivity", started(a));
    }

    @Test
    public void buyingOpensPaymentWhileNotBought() throws Exception {
        Activity a = pkg(0);
        shows(a, "情绪管理课");
        // Buy is tapped only after the coupon list has been asked for.
        waitFor(() -> request("coupon/available") != null);
        tap(a, R.id.psychol_course_buy_line);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void boughtPackageOffersStudyGroup() throws Exception {
        Activity a = pkg(1);
        shows(a, "加群学习");
        tap(a, R.id.psychol_course_buy_line);
        // Once bought, the bar opens a dialog asking to scan the QR code to join the study group.
        assertTrue(dialog(), dialog().contains("扫描二维码添加班主任企业微信进入学习群"));
    }

    @Test
    public void openVipBeforeDetailAsksToReload() throws Exception {
        login();
        // With no package answer the screen has no detail, so open-VIP can only report empty data.
        Activity a = open(h -> PsyCholgCourseActivity.lunch(h, "", 8)); // no detail served
        quiet();
        tap(a, R.id.psychol_course_open_vip);
        assertEquals("数据为空,请刷新页面重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectAndUncollectPackage() throws Exception {
        put("collect", "{code:1,data:{collect_id:55}}");
        put("collectdel", "{code:1}");
        Activity a = pkg(0);
        shows(a, "情绪管理课");
        tap(a, R.id.psychol_course_collect);
        // Collecting first waits for the success toast, so collect_id 55 is known before the
        // second tap.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(a, R.id.psychol_course_collect);
        waitFor(() -> request("collectdel") != null);
        // Uncollecting sends the id returned by collect, as the body {"id":55}.
        assertEquals("{\"id\":55}", request("collectdel").body);
    }

    @Test
    public void lockedLessonsFollowPurchase() throws Exception {
        Activity a = pkg(0);
        shows(a, "情绪进阶");
        click(a.getWindow().getDecorView(), "情绪进阶");
        assertEquals("点击立即购买，解锁课程", ShadowToast.getTextOfLatestToast());
        // A locked lesson starts nothing.
        assertEquals(null, started(a));
        // Answers are registered again with has_buy 1 before the second screen is launched.
        serve(1);
        Activity b = open(h -> PsyCholgCourseActivity.lunch(h, "", 8));
        shows(b, "情绪进阶");
        click(b.getWindow().getDecorView(), "情绪进阶");
        assertEquals("添加班主任进学习群，统一解锁", ShadowToast.getTextOfLatestToast());
        click(b.getWindow().getDecorView(), "认识情绪");
        assertEquals("CourseActivity", started(b));
    }

    @Test
    public void likeAReview() throws Exception {
        put("commentlist", "{code:1,data:{list:[{id:501,nickname:'小王',content:'很受用',has_praise:0,praise_num:3,imgs:[]}]}}");
        put("praise", "{code:1}");
        Activity a = pkg(1);
        shows(a, "小王", "很受用");
        tap(a, R.id.tv_course_comment_praise);
        waitFor(() -> request("praise") != null);
        String body = request("praise").body;
        // The like names review 501 with type 1 in its body.
        assertTrue(body, body.contains("\"id\":501") && body.contains("\"type\":1"));
    }

    @Test
    public void sharePackage() throws Exception {
        Activity a = pkg(0);
        shows(a, "情绪管理课");
        tap(a, R.id.psychol_course_share);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void openVipOfferedOnlyToNonMembers() throws Exception {
        Activity a = pkg(0);
        shows(a, "情绪管理课");
        tap(a, R.id.psychol_course_open_vip);
        // For a non-member the open-VIP tap leads to MainActivity.
        assertEquals("MainActivity", started(a));
        // Saving a user with isMember 1 makes the next launched screen hide the open-VIP button.
        SPManager.saveUserInfo(new Gson().fromJson("{userId:7,isMember:1}", BBUserInfoBean.class));
        Activity b = open(h -> PsyCholgCourseActivity.lunch(h, "", 8));
        shows(b, "情绪管理课");
        assertEquals(View.GONE, b.findViewById(R.id.psychol_course_open_vip).getVisibility());
    }
}
