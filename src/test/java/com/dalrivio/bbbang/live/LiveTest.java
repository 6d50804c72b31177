/*
 * Robolectric tests of the live feature: the live list, the live detail page, the anchor's push
 * page and co-hosting. Each test logs in, serves JSON answers for the endpoints it uses, and opens
 * screens from the intents the app itself starts. It then checks the views, toasts and requests
 * that result. The static host holds the activity whose last started intent open reads, and screen
 * holds the last built controller so a test can tear that page down. The helpers build on each
 * other: liveList taps into the list, detailFromList taps into a detail from it, and anchorStart
 * taps into the push page from that detail. Because of this, host must be set before each open.
 */
package com.dalrivio.bbbang.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.course.CoursePackageTest;
import com.dalrivio.bbbang.course.CourseTest;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.ui.courselive.activity.StartLiveActivity;
import com.dalrivio.bbbang.ui.courselive.widget.bean.KillLianmai;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.dialog.LiveCanelDialog;
import com.google.gson.Gson;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import io.rong.imkit.RongExtension;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LiveTest extends AppTest {
    /**
     * The activity whose next started intent open reads; app, liveList and detailFromList set it
     * before each open.
     */
    static Activity host;

    /**
     * Builds a bare, set-up Activity only to launch from and records it as host. A static launch
     * helper such as LiveDetailActivity.lunch can then start from it, and open picks up the
     * result.
     */
    static Activity app() {
        return host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Takes the intent host started last, asserts it targets cls, and builds that activity with
     * the very intent so its extras arrive as in the app. setup runs the lifecycle up to a
     * resumed, visible page. The controller is kept in screen so a test can later pause, stop and
     * destroy it. This fails with a NullPointerException if host started nothing.
     */
    static <T extends Activity> T open(Class<T> cls) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> built = Robolectric.buildActivity(cls, next).setup();
        screen = built;
        return built.get();
    }

    /** The live list, opened by the live icon of the home tab. */
    static LiveRecycleActivity liveList() throws Exception {
        // host is set to main only after the tap, because open reads the intent that main started.
        MainActivity main = CourseTest.main("");
        click(main.findViewById(R.id.iv_main_signin));
        host = main;
        return open(LiveRecycleActivity.class);
    }

    /** The detail of live 7 (starting later) with the fields given, opened from the list's featured card. */
    static LiveDetailActivity detailFromList(String fields) throws Exception {
        // The list answer holds one booking, live 7 with liveStatus 1 and a later start. This
        // fills the featured card live_cover_new that is tapped below.
        serve("live/newList", "{\"code\":1,\"data\":{\"size\":\"0\",\"booking\":[{\"liveId\":7,\"title\":\"Talk B\",\"liveStatus\":1,"
                + "\"startTime\":\"2030-01-02T10:00:00\",\"userInfo\":{\"isYue\":0}}]}}");
        // The caller's fields follow liveStatus 1 inside the data object of the detail answer.
        serve("live/detail", detail("\"liveStatus\":1," + fields));
        LiveRecycleActivity list = liveList();
        // The card is tapped only once the list answer has been shown, so it is bound to live 7.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("Talk B"));
        click(list.findViewById(R.id.live_cover_new));
        host = list;
        LiveDetailActivity a = open(LiveDetailActivity.class);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("Talk B")); // the detail's answer is handled
        return a;
    }

    /**
     * Builds the detail answer for live 7: title Talk B, viewPermission 1, startTime 1900000000000
     * ms (a time later than now), and an HTML detail, with the caller's fields spliced last. Tests
     * change viewPermission and startTime by replacing these literal substrings, so their text
     * must stay exactly as written.
     */
    static String detail(String fields) {
        return "{\"code\":1,\"data\":{\"liveId\":7,\"title\":\"Talk B\",\"viewPermission\":1,\"startTime\":1900000000000,"
                + "\"detail\":\"<p>x</p>\",\"userInfo\":{\"isYue\":0}," + fields + "}}";
    }

    @Test
    public void paidLiveDetailAsksToBuy() throws Exception {
        CourseTest.login();
        // The charge answer is served before the page opens, so the charge request sent after the
        // purchase is confirmed has an answer.
        serve("getcharge", "{\"code\":1,\"data\":{\"charge\":{\"appid\":\"a\",\"prepayid\":\"p\",\"out_trade_no\":\"T1\"}}}");
        LiveDetailActivity a = detailFromList("\"paid\":1,\"payStatus\":0,\"paidPrice\":9.9");
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("9.9元"));
        String shown = texts(a.getWindow().getDecorView()).toString();
        // The whole screen text is the failure message, so a failing run shows what was displayed.
        assertFalse(shown, shown.contains("开始直播") || shown.contains("结束直播"));
        click(a.findViewById(R.id.yuyue_tv));
        assertEquals("本场直播为付费直播，购买后才可以预约哦～", ShadowToast.getTextOfLatestToast());
        // Runs the work posted by the booking tap before the buy button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(R.id.member_live_bt));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Advances the main looper one second so the popup's pending work has run before its OK
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> request("getcharge") != null);
        String body = request("getcharge").body;
        assertTrue(body, body.contains("\"live_id\":7") && body.contains("\"channel\":\"wx\"") && body.contains("\"user_coupon_id\":0"));
        // Confirming the purchase must send no booking request.
        assertNull(request("live/subscribe"));
    }

    @Test
    public void liveNowOpensRoomOnlyWhenBought() throws Exception {
        CourseTest.login();
        // liveStatus 2 is a live in progress; this first answer is paid and not yet bought.
        serve("live/detail", detail("\"liveStatus\":2,\"paid\":1,\"payStatus\":0,\"paidPrice\":9.9"));
        LiveDetailActivity.lunch(app(), "live_list", 7);
        LiveDetailActivity a = open(LiveDetailActivity.class);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("9.9元"));
        // Unbought, the page stays open and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        // The second answer is the same live, now bought.
        serve("live/detail", detail("\"liveStatus\":2,\"paid\":1,\"payStatus\":1"));
        // A fresh host from app() makes open read this second launch and not the first.
        LiveDetailActivity.lunch(app(), "live_list", 7);
        LiveDetailActivity b = open(LiveDetailActivity.class);
        // Bought, the page finishes itself and hands over to the room with the live's id.
        waitFor(() -> b.isFinishing());
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(CourseLiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("id", 0));
    }

    @Test
    public void liveNowWithoutViewPermissionOpensNoRoom() throws Exception {
        CourseTest.login();
        // The replace works only because detail writes "viewPermission":1 literally.
        serve("live/detail", detail("\"liveStatus\":2").replace("\"viewPermission\":1", "\"viewPermission\":0"));
        LiveDetailActivity.lunch(app(), "live_list", 7);
        LiveDetailActivity a = open(LiveDetailActivity.class);
        waitFor(() -> a.isFinishing());
        assertEquals("没有观看权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anchorStartsVoiceLive() throws Exception {
        CourseTest.login();
        serve("rong/token", "{\"code\":1,\"data\":{\"token\":\"100@t\"}}"); // the main screen signs user 100 in to the IM
        StartLiveActivity s = anchorStart("\"isAnchor\":1,\"liveType\":2,\"pushUrl\":\"rtmp://push/7\",\"imId\":\"r720\"");
        View camera = s.findViewById(R.id.tx_live_vodeo_pervie); // the camera preview shows in the video box
        // The preview view's parent is the preview_line box.
        assertSame(s.findViewById(R.id.preview_line), camera.getParent());
        // A non-zero size shows the preview was laid out, not just added.
        assertTrue(camera.getWidth() > 0 && camera.getHeight() > 0);
        click(s.findViewById(R.id.start_live));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the count-down before the push
        assertEquals(View.GONE, s.findViewById(R.id.start_live).getVisibility());
        // mLivePusher is private, so it is read by reflection to ask whether the push really
        // started.
        TXLivePusher pusher = ReflectionHelpers.getField(s, "mLivePusher");
        assertTrue(pusher.isPushing());
        // The chat input targets the room's IM id r720 from the detail answer.
        assertEquals("r720", ((RongExtension) s.findViewById(R.id.rc_extension)).getTargetId());
        // Once pushing, the host is in the room's IM group (its own id: membership outlasts a test), opens co-hosting in the
        // 连麦 panel (it slides in over the screen) and hears a co-host request there.
        waitFor(() -> ShadowToast.showedToast("直播间创建成功"));
        click(s.findViewById(R.id.open_lianmai));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(s.findViewById(R.id.switch_button));
        // The group message makes the host toast the sender's name followed by the text, and add a
        // row to the co-host request list.
        CourseLiveTest.sendToGroup(s, "请求连麦");
        waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("请求连麦"));
        assertEquals("Ann请求连麦", ShadowToast.getTextOfLatestToast()); // the sender's name from its IM profile
        RecyclerView people = s.findViewById(R.id.lianmai_people_recy);
        // Lets the request list bind its row before the row's accept button is tapped.
        idle();
        click(people.getChildAt(0).findViewById(R.id.get_people_lianmai)); // the report lists the host and the co-host (100 here too)
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("live/lianMai/report") && r.body.contains("[100,100]")));
        // Back on the screen the host mutes everyone; the co-host's row in the panel then shows muted.
        click(s.findViewById(R.id.lianmai_relate_close));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The host taps the co-host's seat: it mutes, then unmutes, the co-host by a one-to-one command. The co-host is this
        // user, so the stand-in brings the command back here: the host's IM manager hands it to the test as a co-host's would.
        IMMessageMgr im = ReflectionHelpers.getField(s, "imMessageMgr");
        // The screen's own listener is kept so it can be restored once the one-to-one commands
        // have been checked.
        IMMessageMgr.IMMessageListener screenEar = ReflectionHelpers.getField(im, "listener");
        List<String> heard = new ArrayList<>();
        // The proxy records the third argument of each onC2CCustomMessage, the command text, and
        // ignores every other callback.
        im.setIMMessageListener((IMMessageMgr.IMMessageListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMMessageMgr.IMMessageListener.class}, (proxy, m, args) -> {
                    if (m.getName().equals("onC2CCustomMessage")) {
                        heard.add((String) args[2]);
                    }
                    return null;
                }));
        RecyclerView seats = s.findViewById(R.id.lianmai_room_recy);
        // The first tap on the co-host's seat mutes; the second, below, unmutes.
        click(seats.getChildAt(0));
        waitFor(() -> heard.size() == 1);
        assertEquals(View.VISIBLE, seats.getChildAt(0).findViewById(R.id.jingyin_img).getVisibility());
        assertEquals("已静音该用户\n再次点击即可解除静音", ShadowToast.getTextOfLatestToast());
        // The recorded command parses as KillLianmai with type "true" for a mute and "false" for
        // an unmute.
        assertEquals("true", new Gson().fromJson(heard.get(0), KillLianmai.class).type);
        click(seats.getChildAt(0));
        waitFor(() -> heard.size() == 2);
        assertEquals(View.GONE, seats.getChildAt(0).findViewById(R.id.jingyin_img).getVisibility());
        assertEquals("已解除该用户静音", ShadowToast.getTextOfLatestToast());
        assertEquals("false", new Gson().fromJson(heard.get(1), KillLianmai.class).type);
        // With its listener back, the screen again handles the messages that follow.
        im.setIMMessageListener(screenEar);
        click(s.findViewById(R.id.jingyin_all_img));
        click(s.findViewById(R.id.open_lianmai));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView voice = people.getChildAt(0).findViewById(R.id.close_people_voice);
        // Polls until the co-host row's voice icon has been created from the live_people_voiced
        // resource, which getCreatedFromResId reports by id.
        waitFor(() -> shadowOf(voice.getDrawable()).getCreatedFromResId() == R.mipmap.live_people_voiced);
        // The host ends the co-hosting and the live (结束直播); a later one-to-one message without a reason reaches no ended screen.
        click(people.getChildAt(0).findViewById(R.id.close_people_lianmai));
        click(s.findViewById(R.id.lianmai_relate_close));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The end button opens a LiveCanelDialog; its sure button ends the live.
        click(s.findViewById(R.id.live_push_img));
        click(((LiveCanelDialog) ShadowDialog.getLatestDialog()).getSure());
        assertTrue(s.isFinishing());
        // The page is destroyed before the message is sent, so nothing on screen is left to handle
        // it.
        screen.pause().stop().destroy();
        // A linkmic command with the current time and no reason field.
        CourseLiveTest.sendToSelf("{\"cmd\":\"linkmic\",\"data\":{\"timestamp\":" + System.currentTimeMillis() + "}}");
        quiet();
        // The ending's toast is still the latest, so the message added none.
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
    }

    /** The push page, in the landscape window its manifest entry asks for (Robolectric doesn't turn the window itself). */
    static StartLiveActivity startLive(Intent next) throws Exception {
        return sideways(StartLiveActivity.class, next);
    }

    /** The anchor's start page, opened by the start button of the detail page of a live with these fields, camera and microphone allowed. */
    static StartLiveActivity anchorStart(String fields) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE");
        LiveDetailActivity a = detailFromList(fields);
        click(a.findViewById(R.id.start_live_bt));
        // Builds the page from the intent the start button started, in landscape.
        return startLive(shadowOf(a).getNextStartedActivity());
    }

    /** The controller of the screen open or sideways built last. */
    static ActivityController<? extends Activity> screen;

    /** The screen the intent opens, in the landscape window its manifest entry asks for. */
    static <T extends Activity> T sideways(Class<T> cls, Intent next) throws Exception {
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).screenOrientation);
        RuntimeEnvironment.setQualifiers("+land");
        ActivityController<T> built = Robolectric.buildActivity(cls, next).setup();
        screen = built;
        return built.get();
    }

    // Back during the count-down before the push closes the page without starting the push.
    @Test
    public void backDuringCountDownStartsNoPush() throws Exception {
        CourseTest.login();
        StartLiveActivity s = anchorStart("\"isAnchor\":1,\"liveType\":2,\"pushUrl\":\"rtmp://push/7\",\"imId\":\"r720\"");
        click(s.findViewById(R.id.start_live));
        s.onBackPressed();
        assertTrue(s.isFinishing());
        // Destroying first means the count-down's pending steps can only run on a destroyed page.
        screen.pause().stop().destroy();
        // Four seconds covers the count-down that, in the other tests, ends in a push.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TXLivePusher pusher = ReflectionHelpers.getField(s, "mLivePusher");
        assertFalse(pusher.isPushing());
    }

    @Test
    public void anchorVideoLiveShowsCoHostOnWindow() throws Exception {
        CourseTest.login();
        // liveType 3 with a streamId is the video kind, unlike the voice live's pushUrl.
        StartLiveActivity s = anchorStart("\"isAnchor\":1,\"liveType\":3,\"streamId\":\"s7\",\"imId\":\"r720\"");
        click(s.findViewById(R.id.start_live));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the count-down before the push
        // The end button becomes visible once the live is under way.
        waitFor(() -> s.findViewById(R.id.live_push_img).getVisibility() == View.VISIBLE);
        View window = s.getWindow().getDecorView();
        View preview = s.findViewById(R.id.preview_line); // the host's own video fills the sideways window
        Rect shown = new Rect();
        assertTrue(preview.getGlobalVisibleRect(shown));
        // The host's preview covers the decor view exactly, from (0,0) to its full width and
        // height.
        assertEquals(new Rect(0, 0, window.getWidth(), window.getHeight()), shown);
        // TRTCCloud keeps its listener in a private field; calling it directly on the shared
        // instance plays a co-host with id 200 entering the room.
        Field listener = TRTCCloud.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((TRTCCloudListener) listener.get(TRTCCloud.sharedInstance(s))).onRemoteUserEnterRoom("200"); // a co-host joins
        idle();
        View coHost = s.findViewById(R.id.tx_live_vodeo_small_pervie); // beside the host's own view, the window's height
        Rect box = new Rect();
        assertTrue(coHost.isShown() && coHost.getGlobalVisibleRect(box));
        // The co-host's box sits flush with the right edge at its own width and spans the full
        // height; for a window 800 wide and a view 200 wide, that is Rect(600, 0, 800, 480) in a
        // 480-high window.
        assertEquals(new Rect(window.getWidth() - coHost.getWidth(), 0, window.getWidth(), window.getHeight()), box);
    }

    @Test
    public void anchorEndsLive() throws Exception {
        CourseTest.login();
        serve("live/close", "{\"code\":1}");
        LiveDetailActivity a = detailFromList("\"isAnchor\":1");
        // The stop button asks for confirmation in a LiveCanelDialog before anything is sent.
        click(a.findViewById(R.id.stop_live_bt));
        LiveCanelDialog d = (LiveCanelDialog) ShadowDialog.getLatestDialog();
        click(d.getSure());
        waitFor(() -> a.isFinishing());
        // The close request carries the live's id as the query liveId=7.
        assertEquals("liveId=7", request("live/close").query);
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
    }

    // The rank list tapped before any ranking has come shows the dialog with the invite line only.
    @Test
    public void rankListBeforeRankingShowsInviteLine() throws Exception {
        CourseTest.login();
        LiveDetailActivity a = detailFromList("\"isRanking\":1"); // the server holds no ranking for it
        click(a.findViewById(R.id.show_rank_list));
        // Only the invite line shows; the rank row main_info_index stays gone.
        View line = ShadowDialog.getLatestDialog().findViewById(R.id.main_info_sharetv3);
        assertTrue(line.isShown());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.main_info_index).getVisibility());
    }

    /**
     * Counts every recorded request to live/detail so far, first load and reloads alike.
     */
    long detailLoads() {
        return requests().stream().filter(r -> r.path.equals("live/detail")).count();
    }

    // A live whose start time has passed while the anchor has not begun yet is loaded once, not again and again.
    @Test
    public void pastStartTimeNotStartedLoadsOnce() throws Exception {
        CourseTest.login();
        // 1000000000000 ms is in the past, so the start time has passed while liveStatus 1 says
        // the anchor has not begun.
        serve("live/detail", detail("\"liveStatus\":1").replace("1900000000000", "1000000000000"));
        LiveDetailActivity.lunch(app(), "live_list", 7);
        LiveDetailActivity a = open(LiveDetailActivity.class);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("Talk B"));
        // Polls until a real second has passed, giving any repeated reload time to show up in the
        // count.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1, detailLoads());
    }

    // Reloaded after a payment during the count-down, then closed, the page loads nothing more when the start time comes.
    @Test
    public void reloadedDetailLeavesNoCountDownBehind() throws Exception {
        CourseTest.login();
        // The start time is 20 seconds from now, so the page counts down towards it.
        serve("live/detail", detail("\"liveStatus\":1").replace("1900000000000", System.currentTimeMillis() + 20000 + ""));
        LiveDetailActivity.lunch(app(), "live_list", 7);
        LiveDetailActivity a = open(LiveDetailActivity.class);
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("Talk B"));
        PaySucessEvent paid = new PaySucessEvent();
        paid.setSuccese(true);
        // A successful PaySucessEvent makes the page load its detail again, the second load
        // awaited below.
        EventBus.getDefault().post(paid);
        waitFor(() -> detailLoads() == 2);
        quiet();
        // The page is closed before the clock passes the start time.
        screen.pause().stop().destroy();
        // Thirty seconds of looper time passes the 20-second start, so a count-down left running
        // would load a third time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        quiet();
        assertEquals(2, detailLoads());
    }

    @Test
    public void browseAndBookLive() throws Exception {
        CourseTest.login();
        // The size field gives the replay count 直播回放（2）, and the one booking gives 直播预告（1）.
        // totalNum 3 is shown as 3人已预约.
        serve("live/newList", "{\"code\":1,\"data\":{\"size\":\"2\",\"booking\":[{\"liveId\":5,\"title\":\"Talk A\","
                + "\"liveStatus\":1,\"totalNum\":\"3\",\"startTime\":\"2030-01-02T10:00:00\",\"userInfo\":{\"isYue\":0}}]}}");
        LiveRecycleActivity a = liveList();
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("3人已预约"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("直播预告（1）"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("直播回放（2）"));
        click(a.findViewById(R.id.live_book_new));
        waitFor(() -> request("live/subscribe") != null);
        // The booking request names the card's live, 5.
        assertTrue(request("live/subscribe").body.contains("\"liveId\":5"));
    }

    /** Taps the drawer's row of the title, once the drawer has slid open. */
    static void tapDrawerRow(ViewGroup list, String title) {
        // The slide moves only in computeScroll, which drawing calls and Robolectric doesn't draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((DrawerLayout) list.getRootView().findViewById(R.id.draw_live_draw)).computeScroll();
        // Taps every row whose title equals the given one, in list order; if no row matches,
        // nothing is tapped and nothing fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.draw_title_tv)).getText())) {
                click(row);
            }
        }
    }

    @Test
    public void replayTabAndSeriesDrawer() throws Exception {
        CourseTest.login();
        // The list holds no booking and one series, Series A (typeId 2), with one replay. The
        // series' own list, served as live/typeList, has a paid unbought live in progress and a
        // free one.
        serve("live/newList", "{\"code\":1,\"data\":{\"size\":\"1\",\"booking\":[],\"typeList\":[{\"typeId\":2,\"name\":\"Series A\","
                + "\"list\":[{\"liveId\":9,\"title\":\"Old talk\",\"liveStatus\":4}]}]}}");
        serve("live/typeList", "{\"code\":1,\"data\":[{\"liveId\":8,\"title\":\"Paid now\",\"liveStatus\":2,\"paid\":1,\"payStatus\":0},"
                + "{\"liveId\":6,\"title\":\"Free now\",\"liveStatus\":2}]}");
        LiveRecycleActivity a = liveList();
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("直播回放（1）"));
        // Switches to the replay tab, where the series' replays are listed.
        click(a.findViewById(R.id.live_back_title_tv));
        ViewGroup list = a.findViewById(R.id.live_recycle);
        waitFor(() -> CoursePackageTest.find(list, "Old talk") != null);
        // The row's live_type_all button opens the drawer with the series' lives, loaded from
        // live/typeList.
        CoursePackageTest.tapRow(list, "Old talk", R.id.live_type_all);
        ViewGroup drawer = a.findViewById(R.id.draw_live_recyc);
        waitFor(() -> drawer.getChildCount() == 2);
        assertEquals("Series A系列直播", ((TextView) a.findViewById(R.id.draw_live_name)).getText().toString());
        // The series' first page is asked for by its typeId.
        assertTrue(requests().stream().anyMatch(r -> "page=1&typeId=2".equals(r.query)));
        // The paid, unbought live opens its detail page so it can be bought.
        tapDrawerRow(drawer, "Paid now");
        assertEquals(LiveDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The free live in progress opens the room directly.
        tapDrawerRow(drawer, "Free now");
        assertEquals(CourseLiveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    // A series of two replays, the second without a start time, lists both on the replay tab.
    @Test
    public void replaySeriesWithoutStartTime() throws Exception {
        CourseTest.login();
        serve("live/newList", "{\"code\":1,\"data\":{\"size\":\"2\",\"booking\":[],\"typeList\":[{\"typeId\":2,\"name\":\"Series A\","
                + "\"list\":[{\"liveId\":9,\"title\":\"Old talk\",\"liveStatus\":4},{\"liveId\":10,\"title\":\"New talk\",\"liveStatus\":4}]}]}}");
        LiveRecycleActivity a = liveList();
        // The replay count again comes from size, here 2.
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("直播回放（2）"));
        click(a.findViewById(R.id.live_back_title_tv));
        ViewGroup list = a.findViewById(R.id.live_recycle);
        // The second replay, which has no startTime, is still listed.
        waitFor(() -> CoursePackageTest.find(list, "New talk") != null);
    }
}
