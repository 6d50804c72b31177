/*
 * Drives the consult-room screens under Robolectric, from a plain host activity through the main
 * screen, the Mine tab and the rooms list into one room's chat. Each test then checks what the
 * chat, its plugins, its dialogs or the lock screen show. Answers must be served before a screen
 * opens, because each screen requests its data as it starts. The uid saved in SPManager is shared
 * state: main() builds the IM token from it, and the tests save 7, which is the member with role 1
 * in the served member lists. Views are found by walking the decor view tree and matching visible
 * text.
 */
package com.dalrivio.bbbang.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.utils.dialog.ConsultAudioCallDialog;
import com.dalrivio.bbbang.utils.dialog.ConsultNoAudioCallDialog;
import com.dalrivio.bbbang.utils.dialog.ConsultSelelctCallDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConsultRoomTest extends AppTest {
    /**
     * Room detail template with three slots: the caller's role (%d) and the start and end of the
     * paid window (%s). For example, serveRoom(1, "2020-01-01 00:00:00", "2020-02-01 00:00:00")
     * gives a window that is already over, which the refusal tests need; an end in 2099 keeps the
     * window open.
     */
    static final String ROOM = "{\"code\":1,\"data\":{\"roomId\":5,\"imId\":\"g5\",\"roomName\":\"成长室\",\"role\":%d,\"isVoiceCalls\":true,"
            + "\"effectiveStartTime\":\"%s\",\"effectiveEndTime\":\"%s\"}}";

    /**
     * Serves the room detail and the same two-member list for both member paths: user 7 with role
     * 1, and user 8, 李老师, with role 2, who is the callee the voice-call test picks. Call it before
     * openRoom, since the chat loads these answers as it starts.
     */
    static void serveRoom(int role, String start, String end) throws Exception {
        serve("counselor/room/detail", String.format(ROOM, role, start, end));
        String members = "{\"code\":1,\"data\":[{\"userId\":7,\"userName\":\"小安\",\"role\":1,\"avatar\":\"b.png\"},"
                + "{\"userId\":8,\"userName\":\"李老师\",\"role\":2,\"avatar\":\"a.png\"}]}";
        serve("counselor/room/member", members);
        serve("counselor/room/allMember", members);
    }

    /**
     * Takes the intent that `from` started most recently, checks that it targets `type`, and
     * builds that activity through setup with the same intent so its extras arrive.
     * getNextStartedActivity removes the intent from the queue, so a second call for the same
     * start gets the next intent or null.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, intent is null and this line throws instead of failing the
        // assertion.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen as the launcher opens it for a user who agreed to the privacy terms; the fixed file host holds the share and client configuration files; the IM token names the user. */
    static MainActivity main() throws Exception {
        SPManager.saveisAgreen(true);
        // The token is built from the saved uid plus "@t", so a test has to save its uid before
        // calling main() for the token to name that user.
        serve("rong/token", "{\"code\":1,\"data\":{\"token\":\"" + SPManager.getUid() + "@t\"}}");
        serve("static-files.example/CommonShare.json", "{}");
        serve("static-files.example/ClientConfig.json", "{}");
        // MainActivity.launch needs a context to start from; a bare Activity serves, and next()
        // takes the start it records.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.launch("", host, "");
        return next(host, MainActivity.class);
    }

    /** My rooms as a logged-in user opens them: the main screen's Mine tab, then 我的咨询; its loading dialog gone. */
    static MyConsultActivity myRooms() throws Exception {
        MainActivity main = main();
        click(main.findViewById(R.id.rl_menu_mine));
        // The row is searched inside the main fragment container, which holds the Mine tab's
        // content after the tap above.
        clickRow(main.findViewById(R.id.fl_main_frag), "我的咨询");
        MyConsultActivity list = next(main, MyConsultActivity.class);
        // The list shows a loading dialog while it fetches, so returning only after the dialog
        // closes means the first answer has arrived.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return list;
    }

    /**
     * One room, id 5 with IM id g5, matching the detail template. havingServerTimes 2 and
     * serverTimes 8 make the "2/8次" that the list test checks.
     */
    static final String ROOMS = "{\"code\":1,\"data\":{\"rooms\":[{\"roomId\":5,\"imId\":\"g5\",\"roomName\":\"成长室\","
            + "\"teacherName\":\"李老师\",\"havingServerTimes\":2,\"serverTimes\":8}]}}";

    /** Room 5 (成长室) from my rooms: a tap on its card loads the room and opens its chat. */
    static MyConsultIMActivity openRoom() throws Exception {
        // Served before myRooms() because the list requests counselor/room/mine as it opens.
        serve("counselor/room/mine", ROOMS);
        MyConsultActivity list = myRooms();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("成长室"));
        clickRow(list.getWindow().getDecorView(), "成长室");
        // The tap loads the room before starting the chat, so the start is asynchronous. peek
        // leaves the intent queued for next() to take.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return next(list, MyConsultIMActivity.class);
    }

    /** B1: my rooms list shows the rooms; a tap loads the room and opens its chat. */
    @Test
    public void listsMyRoomsAndOpensOne() throws Exception {
        // Uid 7 is the member with role 1 in serveRoom's answers.
        SPManager.saveUid(7);
        serve("counselor/room/mine", ROOMS);
        serve("counselor/room/role", "{\"code\":1,\"data\":{\"role\":1}}");
        serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultActivity list = myRooms();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("成长室"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("2/8次"));
        clickRow(list.getWindow().getDecorView(), "成长室");
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Read directly rather than through next(), so the extras can be checked without building
        // the chat.
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(MyConsultIMActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(5, chat.getIntExtra("roomId", 0));
        assertEquals("g5", chat.getStringExtra("imId"));
    }

    /** B2: with no room yet but one to be created, the empty list links to the room form; B1 rule: no date entry for role 3. */
    @Test
    public void emptyListOffersRoomCreation() throws Exception {
        SPManager.saveUid(7);
        serve("counselor/room/role", "{\"code\":1,\"data\":{\"role\":3}}");
        serve("counselor/room/mine", "{\"code\":1,\"data\":{\"rooms\":[]}}");
        serve("counselor/room/toBeCreated", "{\"code\":1,\"data\":{\"status\":true}}");
        MyConsultActivity list = myRooms();
        // Waiting for the role request as well ensures the date entry's visibility reflects role 3
        // and not its initial state.
        waitFor(() -> list.findViewById(R.id.my_consult_empty_create).getVisibility() == View.VISIBLE && request("counselor/room/role") != null);
        assertEquals(View.GONE, list.findViewById(R.id.item_datetime).getVisibility());
        click(list.findViewById(R.id.my_consult_empty_create));
        Intent web = shadowOf(list).getNextStartedActivity();
        // The empty list's create link opens a web page with this url extra.
        assertEquals("https://h5web.app.example/bang/app/createRoom", web.getStringExtra("url"));
    }

    /** B3: in the chat a typed text is sent, shown in the list and reported to the server. */
    @Test
    public void sendsTextInRoom() throws Exception {
        SPManager.saveUid(7);
        serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = openRoom();
        View root = chat.getWindow().getDecorView();
        // The title and the input extension appear only after the detail answer, so both are
        // awaited before typing.
        waitFor(() -> texts(root).contains("成长室") && chat.findViewById(R.id.rc_extension) != null);
        EditText input = ((io.rong.imkit.RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText();
        input.setText("你好老师");
        // The send button shows only once the input holds text.
        waitFor(() -> texts(root).contains("发送"));
        clickText(root, "发送");
        waitFor(() -> texts(root).contains("你好老师"));
        // Besides showing in the list, a sent text is reported to room/roleMsg with the room id
        // from the detail.
        waitFor(() -> request("room/roleMsg") != null);
        assertTrue(request("room/roleMsg").body.contains("\"roomId\":5"));
    }

    /** B3 rule: outside the paid window a text is refused with a toast and not sent. */
    @Test
    public void textOutsidePaidWindowIsRefused() throws Exception {
        SPManager.saveUid(7);
        // The window ended in 2020, so the send is refused.
        serveRoom(1, "2020-01-01 00:00:00", "2020-02-01 00:00:00");
        MyConsultIMActivity chat = openRoom();
        View root = chat.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("成长室") && chat.findViewById(R.id.rc_extension) != null);
        ((io.rong.imkit.RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText().setText("下课后再聊");
        waitFor(() -> texts(root).contains("发送"));
        clickText(root, "发送");
        waitFor(() -> "当前不在咨询时间内".equals(ShadowToast.getTextOfLatestToast()));
        // The refused text never reaches the message list.
        assertFalse(texts(root).contains("下课后再聊"));
    }

    /** B6: a visitor calls the counselor from the voice-call plugin; the call dialog names the callee. */
    @Test
    public void callsCounselorFromPlugin() throws Exception {
        SPManager.saveUid(7);
        serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = openRoom();
        // The picker lists the members the room's member answer brought (the app stores them).
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("成长室") && SPManager.getMemberInfo().contains("李老师"));
        plugin(chat, "语音通话");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConsultSelelctCallDialog);
        View pick = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> texts(pick).contains("李老师"));
        clickRow(pick, "李老师");
        // Advances the main looper by 100 ms so the selection's posted updates run before the
        // confirm tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        click(pick.findViewById(R.id.consult_audioCall_select_user_sure));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConsultAudioCallDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("李老师"));
        // The calling object carries the room id from the detail, 5. hangup ends the call the test
        // started.
        assertEquals(5, chat.trtcCalling.getRoomId());
        chat.trtcCalling.hangup();
    }

    /** B6 rule: outside the paid window the voice call is refused and nobody is invited. */
    @Test
    public void voiceCallOnlyInPaidWindow() throws Exception {
        SPManager.saveUid(7);
        // A one-day window in 2020, long over.
        serveRoom(1, "2020-01-01 00:00:00", "2020-01-02 00:00:00");
        MyConsultIMActivity chat = openRoom();
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("成长室"));
        plugin(chat, "语音通话");
        // Checked right after the tap with no wait, so the refusal dialog is shown at once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConsultNoAudioCallDialog);
        // Room id still 0: no call was set up.
        assertEquals(0, chat.trtcCalling.getRoomId());
    }

    /** B3 rules: observers of a public room cannot type but may sign up or buy; an ended room has no input. */
    @Test
    public void inputHiddenForObserversAndEndedRoom() throws Exception {
        SPManager.saveUid(7);
        // A public room with role 5 and no paid window; its detail is served without the template.
        serve("counselor/room/detail", "{\"code\":1,\"data\":{\"roomId\":5,\"imId\":\"g5\",\"roomName\":\"公开室\",\"role\":5,\"isPublicRoom\":true}}");
        // Member answers that hold only user 7 in role 5.
        serveRoom0();
        MyConsultIMActivity chat = openRoom();
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("公开室") && chat.findViewById(R.id.rc_extension) != null);
        assertEquals(View.GONE, chat.findViewById(R.id.rc_extension).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.public_consult_line).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.consult_im_detail).getVisibility());
        // The second serve for this path supplies the ended room, roomStatus 3, when openRoom goes
        // through main() and the list again.
        serve("counselor/room/detail", "{\"code\":1,\"data\":{\"roomId\":5,\"imId\":\"g5\",\"roomName\":\"结束室\",\"role\":1,\"roomStatus\":3}}");
        MyConsultIMActivity ended = openRoom();
        waitFor(() -> texts(ended.getWindow().getDecorView()).contains("结束室") && ended.findViewById(R.id.rc_extension) != null);
        assertEquals(View.GONE, ended.findViewById(R.id.rc_extension).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.public_consult_line).getVisibility());
    }

    /**
     * Member answers with a single member, user 7 in role 5, and no counselor.
     */
    static void serveRoom0() throws Exception {
        serve("counselor/room/member", "{\"code\":1,\"data\":[{\"userId\":7,\"userName\":\"小安\",\"role\":5,\"avatar\":\"b.png\"}]}");
        serve("counselor/room/allMember", "{\"code\":1,\"data\":[{\"userId\":7,\"userName\":\"小安\",\"role\":5,\"avatar\":\"b.png\"}]}");
    }

    /** Opens the "+" panel of the chat's input bar and taps the plugin with this title. */
    static void plugin(MyConsultIMActivity chat, String title) {
        waitFor(() -> chat.findViewById(R.id.rc_extension) != null);
        // The "+" button is found by position: the sixth child of the extension's first child. A
        // change to the input bar's child order breaks this lookup.
        click(((android.view.ViewGroup) ((android.view.ViewGroup) chat.findViewById(R.id.rc_extension)).getChildAt(0)).getChildAt(5));
        clickRow(chat.getWindow().getDecorView(), title);
    }

    /** B4: the course plugin opens the room's welfare courses; once they expired it says so. */
    @Test
    public void coursePluginOpensWelfareCourses() throws Exception {
        SPManager.saveUid(7);
        serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = openRoom();
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("成长室"));
        plugin(chat, "课程");
        // The url carries type=welfare and cpkId=198. The served detail holds neither value.
        assertTrue(shadowOf(chat).getNextStartedActivity().getStringExtra("url").contains("courseSearch?type=welfare&cpkId=198"));
        // With isEffectiveCourse true, the course plugin shows the expiry toast and starts
        // nothing.
        serve("counselor/room/detail", "{\"code\":1,\"data\":{\"roomId\":5,\"imId\":\"g5\",\"roomName\":\"过期室\",\"role\":1,\"isEffectiveCourse\":true}}");
        MyConsultIMActivity expired = openRoom();
        waitFor(() -> texts(expired.getWindow().getDecorView()).contains("过期室"));
        plugin(expired, "课程");
        assertEquals("福利课程已到期了哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(expired).getNextStartedActivity());
    }

    /** Clicks the nearest clickable ancestor of the text view showing text. */
    static void clickRow(View root, String text) {
        // Matches the whole text exactly, not a substring.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            View v = root;
            // Climbs while the view has neither a click listener nor the clickable flag. If no
            // such ancestor exists, it stops at the top view and clicks that.
            while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            click(v);
        } else if (root instanceof android.view.ViewGroup) {
            // The search continues after a match, so every view showing this text gets its row
            // clicked, not just the first.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickRow(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /**
     * Like clickRow, but clicks the matching text view itself, for buttons whose own view takes
     * the tap; every match is clicked.
     */
    static void clickText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            click(root);
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    /** The gesture lock over a room: backing out after a wrong pattern closes the room as well. */
    @Test
    public void lockBackAfterWrongPatternClosesRoom() throws Exception {
        SPManager.saveUid(7);
        serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = openRoom();
        // Saves a lock pattern for user "7" before the lock screen reads it.
        SPManager.savePatternLock("7", "048");
        com.dalrivio.bbbang.ui.user.activity.PatternLockActivity.launch(chat, "", 3);
        com.dalrivio.bbbang.ui.user.activity.PatternLockActivity lock = next(chat, com.dalrivio.bbbang.ui.user.activity.PatternLockActivity.class);
        View view = lock.findViewById(R.id.patter_lock_view);
        // One third of the lock view per cell. (w/2, h/2) is the centre of the top-left cell, and
        // (2.5w, h/2) is the centre of the third cell in the same row.
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, w / 2, h / 2, 0));
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, w * 2.5f, h / 2, 0));
        // The up event ends the stroke, which is then checked against the saved pattern.
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("密码验证失败,请重试", ShadowToast.getTextOfLatestToast());
        click(lock.findViewById(R.id.pattern_lock_back));
        assertTrue(lock.isFinishing());
        // A back press after a failed check finishes the chat that launched the lock as well.
        assertTrue(chat.isFinishing());
    }
}
