/*
 * Covers the app shell outside single screens, under Robolectric: deep links and vendor pushes
 * passed from the splash to the main screen, and the privacy consent dialog. It also covers
 * clipboard share codes, an expired token, push registration, incoming consultation calls, the
 * restored mini player, the update check and WeChat's share and pay callbacks. Tests set state
 * through SPManager and canned server answers, build activities with Robolectric, and read started
 * intents, dialogs, popups and toasts from the shadows. Started intents are taken off the
 * application's queue, so each test reads them in the order the app started them.
 */
package com.dalrivio.bbbang.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.BuildConfig;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.UserInfoBean;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.event.WebUrlEvent;
import com.dalrivio.bbbang.net.api.URLConstant;
import com.dalrivio.bbbang.ui.LabelInfoActivity;
import com.dalrivio.bbbang.ui.SplashActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.TestCallBack;
import com.dalrivio.bbbang.ui.rong.MyPushMessageReceiverd;
import com.dalrivio.bbbang.ui.user.activity.AccountNumberActivity;
import com.dalrivio.bbbang.ui.user.activity.SettingActivity;
import com.dalrivio.bbbang.utils.dialog.ConsultAudioCallDialog;
import com.dalrivio.bbbang.utils.dialog.CopyPasswordDialog;
import com.dalrivio.bbbang.utils.push.JiguangReceiver;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.AppNewVersionPopupWindow;
import com.dalrivio.bbbang.wxapi.WXEntryActivity;
import com.dalrivio.bbbang.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.message.PushAgent;

import cn.jpush.android.api.JPushInterface;
import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShellTest extends AppTest {

    /**
     * The Robolectric application. Its shadow keeps the queue of started activities that nextName
     * and the tests take from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void login() {
        // Saves a user with token 'tk' and uid 9. This logged-in state is what the clipboard, call
        // and refusal tests need.
        SPManager.saveUserInfo(new Gson().fromJson("{\"token\":\"tk\",\"uid\":9}", UserInfoBean.class));
    }

    private String nextName() {
        // Takes the next started intent off the queue, so each call consumes one. null means
        // nothing more was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private AccountNumberActivity withClipboard(String text) {
        // The agreement is stored first, since without it this screen opens the consent dialog, as
        // privacyConsentRefused shows.
        SPManager.saveisAgreen(true);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
        // The clip is placed before the screen is set up, which is when the tests expect the
        // clipboard to be read.
        return Robolectric.buildActivity(AccountNumberActivity.class).setup().get();
    }

    private CopyPasswordDialog waitForCopyDialog() {
        // The copy dialog only comes after the decrypt and detail answers arrive, so the test
        // waits for it instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CopyPasswordDialog);
        return (CopyPasswordDialog) ShadowDialog.getLatestDialog();
    }

    // A1: a deep link while the main screen runs is handed to it and opens the linked page.
    @Test
    public void deepLinkOpensInRunningMain() {
        Intent mainIntent = new Intent(app, MainActivity.class);
        Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        // A running task whose base activity is MainActivity is what marks the main screen as
        // already up for the splash.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Drops the MainActivity start from setup, so the next intent read is the one the deep
        // link causes.
        shadowOf(app).clearNextStartedActivities();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bbbang://open?type=37&key1=12"))).setup().get();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The splash finishes itself instead of starting a second MainActivity.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LabelInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    // A1: a deep link while the main screen runs and the day's start ad is still to come opens the linked page once.
    @Test
    public void deepLinkInRunningMainOpensOnce() {
        // The guide flag is off, which puts the splash on the path where the day's start ad can
        // still come.
        SPManager.saveShowGuid(false);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        shadowOf(app).clearNextStartedActivities();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bbbang://open?type=37&key1=12"))).create();
        splash.destroy(); // finished in onCreate, the system destroys it before the ad's answer comes
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The linked page opens once right away, before any ad answer.
        assertEquals(LabelInfoActivity.class.getName(), nextName());
        quiet();
        // Runs the main looper 3 seconds further, past a late ad answer, to catch a second start
        // of the linked page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextName());
        // No sticky WebUrlEvent may be left behind, or a later main screen could open the link
        // again.
        assertNull(EventBus.getDefault().getStickyEvent(WebUrlEvent.class));
    }

    // A1: a deep link that starts the app is handed on to the main screen, which opens the linked page.
    @Test
    public void deepLinkOpensAtColdStart() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("bbbang://open?type=37&key1=12"))).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // With no running main task, the splash starts MainActivity and passes the link along in
        // its intent.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The started intent is built into a real MainActivity, which then opens LabelInfoActivity
        // itself.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LabelInfoActivity.class.getName(), nextName());
    }

    // A1: a vendor push for a consultation room opens its chat after the splash.
    @Test
    public void pushOpensConsultChat() {
        SPManager.saveGroupMemberInfoList("[{}]");
        // The stored room details map imId 'im7' to room 31 named '小屋'. The push's targetId 'im7'
        // is matched against them.
        SPManager.saveDetailList("[{\"data\":{\"imId\":\"im7\",\"roomId\":31,\"roomName\":\"小屋\"}}]");
        // The 'rc' extra carries the vendor push payload with targetId 'im7'.
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("rc", "{\"targetId\":\"im7\"}")).setup();
        List<String> started = new ArrayList<>();
        // Collects every started activity until the chat appears, because MainActivity is started
        // first and must be recorded too.
        waitFor(() -> {
            String name = nextName();
            if (name != null) {
                started.add(name);
            }
            return started.contains(MyConsultIMActivity.class.getName());
        });
        assertEquals(MainActivity.class.getName(), started.get(0));
        // Opening the chat stores room 31 as the current room.
        assertEquals(31, SPManager.getRoomid());
    }

    // A1: a vendor push at the day's first start opens its chat once the start ad has been shown.
    @Test
    public void pushOpensConsultChatAfterStartAd() throws Exception {
        SPManager.saveShowGuid(false);
        // A start ad served with an image from the local server and second 2. The chat must still
        // open once the ad has run.
        serve("startadv", "{\"code\":1,\"data\":{\"id\":1,\"img\":\"" + server.url() + "ad.png\",\"second\":2}}");
        SPManager.saveGroupMemberInfoList("[{}]");
        SPManager.saveDetailList("[{\"data\":{\"imId\":\"im7\",\"roomId\":31,\"roomName\":\"小屋\"}}]");
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("rc", "{\"targetId\":\"im7\"}")).setup();
        waitFor(() -> MyConsultIMActivity.class.getName().equals(nextName()));
        assertEquals(31, SPManager.getRoomid());
    }

    // A3: the consent dialog on first use; agreeing stores it and checks for an update.
    @Test
    public void privacyConsentAgreed() {
        // Clears the push register callback, so the later wait only passes once push has started
        // after the agreement.
        PushAgent.getInstance(app).setRegisterCallback(null);
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString().contains("《隐私协议》"));
        // Tapping ok stores the agreement and closes the dialog, as the next two checks confirm.
        click(dialog.findViewById(R.id.tv_dialog_ok));
        assertTrue(SPManager.isAgreePricacy());
        assertFalse(dialog.isShowing());
        // Agreeing leads to a request to the version path, the update check.
        waitFor(() -> request("version") != null);
        // Push starts after the agreement, on Umeng's common library, which shows the user a warning
        // toast when the push library's version doesn't go with it.
        waitFor(() -> PushAgent.getInstance(app).getRegisterCallback() != null);
        // Gives the looper half a second for a toast to appear before checking that this warning
        // did not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
    }

    // A3 rule: the two titles in the consent text open their terms pages.
    @Test
    public void privacyConsentLinks() {
        Robolectric.buildActivity(AccountNumberActivity.class).setup();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        // The test expects the service terms link first and the privacy link second, matching the
        // order in expected.
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        String[][] expected = {{"《服务使用协议》", URLConstant.SERVICE_PROTOCOL_URL}, {"《隐私协议》", URLConstant.PRIVACY_PROTOCOL_URL}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Clicking a span opens WebViewActivity with that title's terms URL as the 'url'
            // extra.
            links[i].onClick(content);
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(expected[i][1], next.getStringExtra("url"));
        }
    }

    // A3: refusing closes the app's screens.
    @Test
    public void privacyConsentRefused() {
        AccountNumberActivity account = Robolectric.buildActivity(AccountNumberActivity.class).setup().get();
        // Cancelling finishes the screen and leaves the agreement unstored.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancle));
        assertTrue(account.isFinishing());
        assertFalse(SPManager.isAgreePricacy());
    }

    // A4: a share code on the clipboard → dialog "【课程】title" → copy opens the course.
    @Test
    public void clipboardCodeOpensCourse() throws Exception {
        login();
        // The decrypted answer names a course with id 7 and package 3. Its title '情绪课' comes from
        // the separate course-detail answer.
        serve("decryptPassword", "{\"code\":1,\"data\":{\"name\":\"course\",\"id\":7,\"coursePackageId\":3}}");
        serve("course-detail", "{\"code\":1,\"data\":{\"title\":\"情绪课\"}}");
        withClipboard("¥K9x¥");
        CopyPasswordDialog dialog = waitForCopyDialog();
        // The clipboard text is sent to decryptPassword in a query that starts with
        // encryptContent=.
        assertTrue(request("decryptPassword").query.startsWith("encryptContent="));
        // The dialog prefixes the title with the kind, so a course shows as '【课程】情绪课'.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("【课程】情绪课"));
        click(dialog.getCopytv());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        // Copy opens CourseActivity with the decrypted id 7 as the 'id' extra.
        assertEquals(7, next.getIntExtra("id", 0));
    }

    // A4 rules: a live code needs a login first; a live without view permission only says so.
    @Test
    public void clipboardLiveCodeRules() throws Exception {
        serve("decryptPassword", "{\"code\":1,\"data\":{\"name\":\"live\",\"id\":4}}");
        // A live with viewPermission 0, titled '夜谈'.
        serve("live/detail", "{\"code\":1,\"data\":{\"title\":\"夜谈\",\"liveStatus\":4,\"liveId\":4,\"viewPermission\":0}}");
        withClipboard("¥L4¥");
        CopyPasswordDialog dialog = waitForCopyDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("【直播】夜谈"));
        click(dialog.getCopytv());
        // Without a saved user, copy first leads to the login choice.
        assertEquals(LoginTypeActivity.class.getName(), nextName());
        login();
        // The same code is put on the clipboard again after logging in. The new copy dialog is
        // told apart from the first by identity.
        withClipboard("¥L4¥");
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        click(waitForCopyDialog().getCopytv());
        // With viewPermission 0, copy only shows the toast '没有观看权限' and starts nothing.
        assertEquals("没有观看权限", ShadowToast.getTextOfLatestToast());
    }

    // A4 rule: a clip without text (a link) holds no code, so nothing is sent to be decrypted.
    @Test
    public void clipWithoutTextSendsNothing() throws Exception {
        SPManager.saveisAgreen(true);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://media/1")));
        Robolectric.buildActivity(AccountNumberActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        quiet();
        // After a second of looper time and quiet(), no decrypt request may have been made.
        assertNull(request("decryptPassword"));
    }

    // A5: a server answer -1997 (token expired) opens the login choice.
    @Test
    public void expiredTokenOpensLogin() throws Exception {
        login();
        // Any served answer with code -1997 sends the user to log in again; decryptPassword is
        // simply the first request this screen makes.
        serve("decryptPassword", "{\"code\":-1997,\"msg\":\"请重新登录\"}");
        withClipboard("¥K9x¥");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginTypeActivity.class.getName(), next.getComponent().getClassName());
        // The login screen opened this way gets 'token' as its 'source' extra.
        assertEquals("token", next.getStringExtra("source"));
    }

    // A6: the push registration id is kept; tapping a notification opens its page.
    @Test
    public void pushRegistrationAndOpen() {
        JiguangReceiver receiver = new JiguangReceiver();
        // A registration broadcast carries the id 'reg1', which the receiver stores.
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg1"));
        // The registration id is kept under the key 'ipush_id'.
        assertEquals("reg1", SPManager.getString("ipush_id", ""));
        receiver.onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":1,\"param\":\"615\"}"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(615, next.getIntExtra("id", 0));
    }

    // A6: tapping a Rong push that names no consultation room leaves it to the push SDK's own action.
    @Test
    public void plainRongPushLeftToSdk() {
        PushNotificationMessage message = new Gson().fromJson("{\"targetId\":\"u5\",\"objectName\":\"RC:TxtMsg\",\"pushData\":\"\"}", PushNotificationMessage.class);
        // An empty pushData names no consultation room. The receiver then returns false and does
        // not handle the click itself.
        assertFalse(new MyPushMessageReceiverd().onNotificationMessageClicked(app, PushType.HUAWEI, message));
    }

    // A7: an incoming consultation call shows the caller; accept, then hang up.
    @Test
    public void incomingConsultCall() throws Exception {
        login();
        serve("counselor/room/detail", "{\"code\":1,\"data\":{\"roomId\":31,\"imId\":\"im7\"}}");
        // Room 31's member list maps caller userId 5 to '李老师', the name the call dialog shows.
        serve("counselor/room/member", "{\"code\":1,\"data\":[{\"userId\":5,\"userName\":\"李老师\"}]}");
        AccountNumberActivity account = Robolectric.buildActivity(AccountNumberActivity.class).setup().get();
        // onInvited with caller '5' opens the call dialog after the room and member lookups
        // answer.
        account.onInvited("5", new ArrayList<>(), true, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConsultAudioCallDialog);
        ConsultAudioCallDialog call = (ConsultAudioCallDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(call.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("李老师", "邀请您进行语音通话...")));
        click(call.getReceiveAccept());
        // After accepting, getGiveLine's view becomes visible. Hanging up with getGiveHugu then
        // closes the dialog.
        assertEquals(android.view.View.VISIBLE, call.getGiveLine().getVisibility());
        click(call.getGiveHugu());
        assertFalse(call.isShowing());
    }

    // A7: when the room's members fail to load, the incoming call still shows its dialog.
    @Test
    public void incomingCallWithoutMemberList() throws Exception {
        login();
        serve("counselor/room/detail", "{\"code\":1,\"data\":{\"roomId\":31,\"imId\":\"im7\"}}");
        AccountNumberActivity account = Robolectric.buildActivity(AccountNumberActivity.class).setup().get();
        // No counselor/room/member answer is served, so that lookup fails, and the dialog must
        // still show with its invite text.
        account.onInvited("5", new ArrayList<>(), true, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConsultAudioCallDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("邀请您进行语音通话..."));
    }

    // A7 rule: a refusal that reaches a screen which never showed the call dialog only says so.
    @Test
    public void refusalOnScreenWithoutCallDialog() {
        login();
        Robolectric.buildActivity(AccountNumberActivity.class).setup();
        // The refusal for caller '5' arrives through the shared TestCallBack instance while no
        // call dialog is shown, and only a toast follows.
        TestCallBack.getInstance().onReject("5");
        assertEquals("对方拒绝语音通话", ShadowToast.getTextOfLatestToast());
    }

    // A8: a course left playing is restored as the mini player bar on the next screen.
    @Test
    public void miniPlayerBarRestored() {
        com.dalrivio.bbbang.db.MiniAudioBean bean = new com.dalrivio.bbbang.db.MiniAudioBean();
        bean.setMiniAudioId(1L);
        bean.setCourseId(7);
        bean.setTitle("晚安冥想");
        // A stored mini audio row for course 7 is what the next screen reads to restore the bar
        // with its title.
        com.dalrivio.bbbang.db.MiniAudioDao.insertMiniAudioData(bean);
        AccountNumberActivity account = Robolectric.buildActivity(AccountNumberActivity.class).setup().get();
        android.view.View bar = account.findViewById(R.id.layout_mini_player);
        // The bar becomes visible some time after setup, so the test waits for it.
        waitFor(() -> bar.getVisibility() == android.view.View.VISIBLE);
        assertTrue(texts(bar).contains("晚安冥想"));
    }

    // A10: settings → check for an update → the popup shows the new version and its notes; a
    // forced update offers no "later".
    @Test
    public void updateCheck() throws Exception {
        SPManager.saveisAgreen(true);
        // Agreement and storage permission are given up front, so the settings screen's update
        // check runs without stopping for either.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // force_update 1 marks the update as forced, under which the popup's left button is
        // hidden.
        serve("version", "{\"code\":1,\"data\":{\"version\":\"9.9.9\",\"remark\":\"修复问题\",\"force_update\":1}}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_setting_update));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() instanceof AppNewVersionPopupWindow
                && shadowOf(app).getLatestPopupWindow().isShowing());
        AppNewVersionPopupWindow popup = (AppNewVersionPopupWindow) shadowOf(app).getLatestPopupWindow();
        // The popup title joins the served version with '版本上线'. The remark '修复问题' shows as the
        // notes.
        waitFor(() -> texts(popup.getContentView()).contains("9.9.9版本上线"));
        assertTrue(texts(popup.getContentView()).contains("修复问题"));
        assertEquals(android.view.View.GONE, popup.tvLeft.getVisibility());
    }

    // A10: settings → check for an update while the installed version is the newest only says so.
    @Test
    public void updateCheckAtLatestVersion() throws Exception {
        SPManager.saveisAgreen(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Serving the installed BuildConfig.VERSION_NAME leaves nothing newer. The check then only
        // shows the toast '已经是最新版本'.
        serve("version", "{\"code\":1,\"data\":{\"version\":\"" + BuildConfig.VERSION_NAME + "\"}}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_setting_update));
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Records share and pay events in arrival order. The WeChat test registers it only for its own
     * run, so index 0 is the share and index 1 the payment.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void onShare(ShareSuccessEvent event) {
            got.add(event);
        }

        @Subscribe
        public void onPay(PaySucessEvent event) {
            got.add(event);
        }
    }

    // A12: WeChat's share and pay answers reach the app as events.
    @Test
    public void weChatShareAndPayAnswers() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendMessageToWX.Resp share = new SendMessageToWX.Resp();
            // A share response with transaction '1_abc' posts ShareSuccessEvent and finishes the
            // WeChat entry screen.
            share.transaction = "1_abc";
            wx.onResp(share);
            assertTrue(wx.isFinishing());
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp payResp = new PayResp();
            // The pay type 'vip' comes from the first '+'-separated part of extData, and the order
            // id 'O123' from the last.
            payResp.extData = "vip+a+b+course+O123";
            pay.onResp(payResp);
            assertTrue(pay.isFinishing());
            assertTrue(events.got.get(0) instanceof ShareSuccessEvent);
            PaySucessEvent paid = (PaySucessEvent) events.got.get(1);
            assertEquals("vip", paid.getPayType());
            assertEquals("O123", paid.getOrder_id());
            // With errCode left at its default 0, the payment counts as successful.
            assertTrue(paid.isSuccese());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    // A push broadcast without extras is only logged; the event posted later does not crash the app.
    @Test
    public void pushWithoutExtrasDoesNotCrash() {
        new JiguangReceiver().onReceive(app, new Intent(JPushInterface.ACTION_CONNECTION_CHANGE));
        // Four seconds of looper time let the later event run. The test passes as long as nothing
        // throws.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
