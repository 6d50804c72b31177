package com.dalrivio.bbbang.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.course.CoursePackageTest;
import com.dalrivio.bbbang.course.CourseTest;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.CustomMessageContent;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.SmallAnchorLiveActivity;
import com.dalrivio.bbbang.ui.courselive.fragment.RongLiveFragement;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoomDef;
import com.dalrivio.bbbang.ui.courselive.trtc.inter.TRTCLiveRoomDelegate;
import com.dalrivio.bbbang.ui.courselive.widget.http.IMMessageMgr;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.dialog.LiveAddWxDialog;
import com.dalrivio.bbbang.utils.dialog.LiveListDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;
import com.yhao.floatwindow.FloatWindow;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class CourseLiveTest extends AppTest {
    CourseLiveActivity room(String fields) throws Exception {
        return room(1, fields);
    }

    /** Live 7 of the type, with the fields given, opened by the home tab's live icon while it is on air. */
    CourseLiveActivity room(int liveType, String fields) throws Exception {
        CourseTest.login();
        serve("live/detail", LiveTest.detail("\"liveStatus\":2,\"liveType\":" + liveType + ",\"liveUrl\":\"rtmp://cdn/7\",\"imId\":\"r70" + liveType + "\"," + fields));
        serve("live/in", "{\"code\":1}");
        serve("rong/token", "{\"code\":1,\"data\":{\"token\":\"100@t\"}}"); // the main screen signs user 100 in to the IM
        MainActivity main = CourseTest.main("\"liveBroadcast\":true,\"liveId\":7");
        click(main.findViewById(R.id.iv_main_signin));
        LiveTest.host = main;
        return LiveTest.open(CourseLiveActivity.class);
    }

    @Test
    public void watchLive() throws Exception {
        CourseLiveActivity a = room("\"proclamation\":\"Welcome all\"");
        waitFor(() -> texts(a.getWindow().getDecorView()).contains("Welcome all"));
        waitFor(() -> a.findViewById(R.id.cover_img).getVisibility() == View.GONE); // the player's first frame
        TXLivePlayer player = ReflectionHelpers.getField(a, "txLivePlayer");
        assertTrue(player.isPlaying());
        assertTrue(request("live/in").body.contains("\"liveId\":7"));
    }

    // The room asks for its UFO (product entry); a tap on the icon opens the panel with the buy
    // button in place of the icon, and closing the panel brings the icon back.
    @Test
    public void ufoPanelOpensFromRoom() throws Exception {
        serve("live/ufo", "{\"code\":1,\"data\":{\"ufo\":{\"id\":3,\"iconUrl\":\"u.png\",\"contentType\":3,\"content\":\"31\",\"priceInfo\":{\"price\":99}}}}");
        CourseLiveActivity a = room("\"paid\":0");
        TextView buy = a.findViewById(R.id.tv_courselive_vip);
        View icon = a.findViewById(R.id.iv_courselive_ufo);
        waitFor(() -> "99.0 立即购买".equals(buy.getText().toString()));
        assertEquals("liveId=7", request("live/ufo").query);
        assertFalse(buy.isShown());
        click(icon);
        waitFor(() -> icon.getVisibility() == View.GONE);
        assertTrue(buy.isShown() && buy.getHeight() > 0);
        click(a.findViewById(R.id.iv_courselive_ufoclose));
        waitFor(icon::isShown);
        assertFalse(buy.isShown());
    }

    // The voice room signs in to the co-host IM; the host then opens co-hosting by a C2C message,
    // which the IM stand-in delivers when it is addressed to this user, and mutes this co-host by another.
    @Test
    public void hostOpensCoHostInVoiceRoom() throws Exception {
        CourseLiveActivity a = room(2, "\"paid\":0");
        waitFor(() -> ShadowToast.showedToast("进入直播间成功"));
        String open = "{\"cmd\":\"linkmic\",\"data\":{\"reason\":\"开放连麦\",\"timestamp\":" + System.currentTimeMillis() + "}}";
        sendToSelf(open);
        waitFor(() -> ShadowToast.showedToast("主播开放了连麦"));
        assertNotNull(((RecyclerView) a.findViewById(R.id.lianmai_room_recy)).getAdapter());
        sendToSelf("{\"cmd\":\"linkmic\",\"data\":{\"type\":\"true\"}}"); // the host's tap on this co-host's seat
        waitFor(() -> ShadowToast.showedToast("主播静音了您的麦克风"));
    }

    // 开放连麦 sent to the room's group (here by another IM manager of this sign-in, which sends to the
    // group the live room joined) reaches the room's own manager: the IM stand-in passes a group
    // message on to its members here. Its own group: the sign-in stays in r702 once joined.
    @Test
    public void hostOpensCoHostToRoomGroup() throws Exception {
        CourseLiveActivity a = room(2, "\"paid\":0,\"imId\":\"r712\"");
        waitFor(() -> ShadowToast.showedToast("进入直播间成功"));
        sendToGroup(a, "开放连麦");
        waitFor(() -> ShadowToast.showedToast("主播开放了连麦"));
    }

    // In a video live the host opens co-hosting (its word to this viewer, which the room reports; the
    // stand-in's one-user room never sends it); the viewer taps the chat bar's 连麦 icon and confirms, and
    // the co-host screen opens sideways with its mute toggle and chat on the window.
    @Test
    public void viewerJoinsMicInVideoRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        CourseLiveActivity a = room(3, "\"paid\":0");
        waitFor(() -> ReflectionHelpers.<Boolean>getField(a, "isEnterRoom"));
        TRTCLiveRoomDef.TRTCLiveUserInfo host = new TRTCLiveRoomDef.TRTCLiveUserInfo();
        host.userId = "a1";
        ReflectionHelpers.<TRTCLiveRoomDelegate>getField(TRTCLiveRoom.sharedInstance(a), "delegate").onRecvRoomC2CMsg("连麦开放", host);
        waitFor(() -> ShadowToast.showedToast("主播开放了连麦"));
        CoursePackageTest.tap(a.getWindow().getDecorView(), "互动");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the icon's tap is set at 600 ms
        click(((RongLiveFragement) ReflectionHelpers.getField(a, "conversationFragment")).getLianmaiimg());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SmallAnchorLiveActivity s = LiveTest.sideways(SmallAnchorLiveActivity.class, shadowOf(a).getNextStartedActivity());
        assertShownWhole(s.findViewById(R.id.close_voice));
        assertShownWhole(s.findViewById(R.id.chat_framlayout));
    }

    /** Sends the custom message one-to-one to the user signed in to the IM here (whom the IM stand-in delivers it to). */
    static void sendToSelf(String json) {
        V2TIMManager.getInstance().sendC2CCustomMessage(json.getBytes(StandardCharsets.UTF_8), "" + SPManager.getUid(),
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                    }
                });
    }

    /** Sends a text to the group the sign-in joined, as another IM manager of it (the host's side here). */
    static void sendToGroup(Context context, String text) {
        new IMMessageMgr(context).sendGroupTextMessage(text, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
            }

            @Override
            public void onSuccess(Object... args) {
            }
        });
    }

    // Control messages of the room (online count, a UFO card and its closing) that the server sends to the chat room; the IM
    // stand-in delivers what is sent, custom types only once the app has registered them.
    @Test
    public void controlMessageUpdatesOnlineCount() throws Exception {
        SPManager.saveisAgreen(true);
        CourseLiveActivity a = room("\"paid\":0");
        waitFor(() -> request("live/user/identity") != null);
        View root = a.getWindow().getDecorView();
        assertFalse(a.findViewById(R.id.live_ufo_close).isShown() || a.findViewById(R.id.live_ufo_close1).isShown()); // no card, no close X
        control("{\\\"type\\\":1,\\\"incrNum\\\":\\\"42\\\"}");
        waitFor(() -> texts(root).contains("42人在线"));
        // a card (7) shows its title and 点击查看; closing it (8) takes them away with it
        control("{\\\"type\\\":7,\\\"cover\\\":\\\"c.png\\\",\\\"title\\\":\\\"Sleep tips\\\",\\\"id\\\":11,\\\"ufoType\\\":\\\"4\\\"}");
        waitFor(() -> texts(root).contains("Sleep tips"));
        control("{\\\"type\\\":8}");
        waitFor(() -> !a.findViewById(R.id.live_ufo_relate).isShown());
        assertFalse(texts(root).contains("Sleep tips") || texts(root).contains("点击查看"));
    }

    /** Sends the room's control message (its JSON escaped) to the chat room. */
    static void control(String json) {
        String content = "{\"content\":\"" + json + "\"}";
        RongIM.getInstance().sendMessage(Message.obtain("r701", Conversation.ConversationType.CHATROOM,
                new CustomMessageContent(content.getBytes(StandardCharsets.UTF_8))), null, null, null);
    }

    /**
     * User uid opens school live liveId; its anchor enters (the event TRTC reports, which the
     * stand-in's one-user room never sends) and the room plays for five seconds.
     */
    private ActivityController<CourseLiveActivity> watchSchoolLive(int uid, int liveId) throws Exception {
        BBUserInfoBean user = new BBUserInfoBean();
        user.setUserId(uid);
        SPManager.saveToken("t1");
        SPManager.saveUserInfo(user);
        serve("live/detail", LiveTest.detail("\"liveStatus\":2,\"liveType\":3,\"isSchool\":1,\"anchorUserId\":\"a1\",\"imId\":\"r" + liveId + "\",\"proclamation\":\"Class " + liveId + "\"")
                .replace("\"liveId\":7", "\"liveId\":" + liveId));
        CourseLiveActivity.launch(LiveTest.app(), "home_live", liveId);
        ActivityController<CourseLiveActivity> room = Robolectric.buildActivity(CourseLiveActivity.class,
                shadowOf(LiveTest.host).getNextStartedActivity()).setup();
        waitFor(() -> texts(room.get().getWindow().getDecorView()).contains("Class " + liveId));
        shadowOf(Looper.getMainLooper()).idle();
        Field listener = TRTCCloud.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((TRTCCloudListener) listener.get(TRTCCloud.sharedInstance(room.get()))).onRemoteUserEnterRoom("a1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return room;
    }

    @Test
    public void watchTimeIsKeptPerLiveAndUser() throws Exception {
        serve("school/caseLive/report", "{\"code\":1}");
        watchSchoolLive(100, 12).pause().stop();
        waitFor(() -> reports().size() == 1);
        assertEquals("liveId=12&onlineSecond=5", reports().get(0));
        watchSchoolLive(12, 100);
        waitFor(() -> reports().size() == 2);
        assertEquals("liveId=100&onlineSecond=5", reports().get(1));
    }

    private List<String> reports() {
        return requests().stream().filter(r -> r.path.equals("school/caseLive/report")).map(r -> r.query).collect(Collectors.toList());
    }

    @Test
    public void openProductFromRoom() throws Exception {
        serve("live/ufo/list", "{\"code\":1,\"data\":[{\"id\":5,\"contentType\":7,\"content\":\"11\",\"contentTitle\":\"CBT basics\",\"contentSellType\":2,\"hasBuy\":1}]}");
        CourseLiveActivity a = room("\"paid\":0");
        View root = a.getWindow().getDecorView();
        waitFor(() -> CoursePackageTest.find(root, "相关课程") != null);
        CoursePackageTest.tap(root, "相关课程");
        ViewGroup list = a.findViewById(R.id.live_course_recyc);
        waitFor(() -> list.getChildCount() > 0);
        click(list.getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("id", 0));
    }

    // Turned, the room's goods page still loads live 7's goods and shows the pushed one.
    @Test
    public void goodsPageKeepsItsLiveWhenTurned() throws Exception {
        serve("live/ufo/list", "{\"code\":1,\"data\":[{\"id\":5,\"contentType\":7,\"content\":\"11\",\"contentTitle\":\"CBT basics\",\"contentIconUrl\":\"c.png\",\"pushGoods\":true}]}");
        CourseLiveActivity a = room("\"paid\":0");
        waitFor(() -> a.findViewById(R.id.live_ufo_relate).getVisibility() == View.VISIBLE);
        quiet();
        int before = requests().size();
        LiveTest.screen.recreate();
        CourseLiveActivity b = (CourseLiveActivity) LiveTest.screen.get();
        waitFor(() -> b.findViewById(R.id.live_ufo_relate).getVisibility() == View.VISIBLE);
        assertTrue(requests().subList(before, requests().size()).stream().anyMatch(r -> r.path.equals("live/ufo/list") && "liveId=7".equals(r.query)));
    }

    // A co-host's join command to the room's group in a video live, whose co-host seats are never set up, leaves the room as it is.
    @Test
    public void coHostJoinsVideoLive() throws Exception {
        CourseLiveActivity a = room("\"paid\":0,\"imId\":\"r731\""); // its own group, as group membership outlasts a test
        waitFor(() -> ShadowToast.showedToast("进入直播间成功"));
        new IMMessageMgr(a).sendGroupCustomMessage("{\"cmd\":\"join\",\"userId\":\"5\",\"userName\":\"Bo\"}", new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
            }

            @Override
            public void onSuccess(Object... args) {
            }
        });
        quiet();
        assertFalse(a.isFinishing());
    }

    @Test
    public void roomRefusesWithoutPermissionOrPurchase() throws Exception {
        CourseLiveActivity a = room("\"paid\":1,\"payStatus\":0");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("本次直播需要购买才可观看", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing()); // back leaves the detail page, not an empty room

        serve("live/detail", LiveTest.detail("\"liveStatus\":2,\"liveType\":1").replace("\"viewPermission\":1", "\"viewPermission\":0"));
        CourseLiveActivity.launch(LiveTest.app(), "home_live", 7);
        CourseLiveActivity b = LiveTest.open(CourseLiveActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveListDialog);
        click(((LiveListDialog) ShadowDialog.getLatestDialog()).getDialogok());
        waitFor(b::isFinishing);
    }

    // Turned, a room whose chat is muted for everyone still keeps a viewer from sending.
    @Test
    public void mutedChatStaysMutedWhenTurned() throws Exception {
        room("\"paid\":0,\"speakStatus\":1");
        quiet();
        LiveTest.screen.recreate();
        CourseLiveActivity a = (CourseLiveActivity) LiveTest.screen.get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> CoursePackageTest.find(root, "互动") != null);
        quiet();
        CoursePackageTest.tap(root, "互动");
        RongExtension bar = a.findViewById(R.id.rc_extension);
        waitFor(() -> bar != null && bar.isShown());
        bar.getInputEditText().setText("Hello host");
        CoursePackageTest.tap(bar, "发送");
        assertTrue(ShadowToast.showedToast("直播间已开启全员禁言"));
    }

    @Test
    public void chatInRoom() throws Exception {
        CourseLiveActivity a = room("\"paid\":0");
        View root = a.getWindow().getDecorView();
        waitFor(() -> CoursePackageTest.find(root, "互动") != null);
        CoursePackageTest.tap(root, "互动");
        RongExtension bar = a.findViewById(R.id.rc_extension);
        waitFor(() -> bar != null && bar.isShown());
        bar.getInputEditText().setText("Hello host");
        CoursePackageTest.tap(bar, "发送");
        waitFor(() -> CoursePackageTest.find(root, "Hello host") != null);
        List<Message> sent = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.CHATROOM, "r701", -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        sent.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        waitFor(() -> !sent.isEmpty());
        assertTrue(((TextMessage) sent.get(0).getContent()).getExtra().contains("\"name\":\"Ann\""));
        // A reply by a user whose name holds quotes (escaped in the extra the room attaches) shows too.
        BBUserInfoBean user = SPManager.getUserInfo();
        user.setNickname("Ann \"A\"");
        SPManager.saveUserInfo(user);
        ReferenceMessage quote = ReferenceMessage.obtainMessage("100", TextMessage.obtain("Hello host")).buildSendText("Me too");
        RongIM.getInstance().sendMessage(Message.obtain("r701", Conversation.ConversationType.CHATROOM, quote), null, null, null);
        waitFor(() -> CoursePackageTest.find(root, "Me too") != null);
    }

    // A message by a user whose name holds quotes shows under that name in the chat over the video.
    @Test
    public void chatShowsNameWithQuotes() throws Exception {
        CourseLiveActivity a = room("\"paid\":0");
        View root = a.getWindow().getDecorView();
        waitFor(() -> CoursePackageTest.find(root, "互动") != null);
        BBUserInfoBean user = SPManager.getUserInfo();
        user.setNickname("Ann \"A\"");
        SPManager.saveUserInfo(user);
        RongIM.getInstance().sendMessage(Message.obtain("r701", Conversation.ConversationType.CHATROOM, TextMessage.obtain("Hi all")), null, null, null);
        waitFor(() -> CoursePackageTest.find(a.findViewById(R.id.live_course_imrecyc), "Ann \"A\": Hi all") != null);
    }

    @Test
    public void addHostWeChat() throws Exception {
        serve("crm-service.example/distribution/weChatNumber", "{\"data\":{\"weChatNumber\":\"host_wx\"}}");
        CourseLiveActivity a = room("\"isShowQrcode\":1,\"wxIcon\":\"w.png\",\"liveCode\":\"L7\",\"addWxTitle\":\"Add me\",\"addWxContent\":\"Ask the host\"");
        waitFor(() -> request("crm-service.example/distribution/weChatNumber") != null);
        assertTrue(request("crm-service.example/distribution/weChatNumber").query.contains("liveCode=L7"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(a.findViewById(R.id.iv_courselive_wx));
        LiveAddWxDialog d = (LiveAddWxDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ask the host", d.getDialogcontent().getText().toString());
        click(d.getDialogok());
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingFloatingSchoolLiveKeepsWhatItReported() throws Exception {
        serve("school/caseLive/report", "{\"code\":1}");
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<CourseLiveActivity> room = watchSchoolLive(100, 12);
        room.get().onBackPressed(); // the live goes on in the floating window
        room.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        quiet();
        int reported = reports().stream().mapToInt(r -> Integer.parseInt(r.replace("liveId=12&onlineSecond=", ""))).max().getAsInt();
        View close = ReflectionHelpers.<View>getField(FloatWindow.get("livefloat"), "frame").findViewById(R.id.live_floart_close);
        close.performClick();
        assertEquals(reported, SPManager.getonlineSecond("12_100"));
    }
}
