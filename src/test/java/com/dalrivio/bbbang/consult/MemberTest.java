/*
 * Robolectric tests for a consulting room's members and message tools. They cover profiles opened
 * from avatars or the room menu, history search, appointments, member pages, pictures, recall,
 * quoting, forwarding, and name masking for observers. roomWithText seeds the RongIM group g5 with
 * one incoming text and opens the room through ConsultRoomTest. find, avatar and longPress walk
 * the view tree from a shown text to the view that has to be acted on. Most tests save a uid and
 * serve the room before opening it, and they set further stubs right before the click that loads
 * them.
 */
package com.dalrivio.bbbang.consult;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsuCalendarActivity;
import com.dalrivio.bbbang.ui.comment.ConsultShowPhotoActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsuMemberActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsuPictrueActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyMemberItemActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConslorActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleHealingActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPeopleVisitingActivity;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.rong.imkit.RongExtension;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MemberTest extends AppTest {

    /** Room g5 holding one text the given sender wrote. */
    static MyConsultIMActivity roomWithText(String sender, String text) throws Exception {
        SPManager.saveisAgreen(true);
        // Clearing g5 first keeps messages from earlier tests out of the room; forwardsMessage
        // relies on this when it counts copies of the text.
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.GROUP, "g5", null);
        // Inserted as an incoming message stamped with the current time, so it shows as a received
        // bubble from the given sender.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "g5", sender,
                new Message.ReceivedStatus(0), TextMessage.obtain(text), System.currentTimeMillis(), null);
        MyConsultIMActivity chat = ConsultRoomTest.openRoom();
        // Returns only once the text is on screen, so callers can look the bubble up right away.
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains(text));
        return chat;
    }

    /** B7: the counselor's name shows on the message; the avatar opens the counselor's profile. */
    @Test
    public void avatarOpensCounselorProfile() throws Exception {
        SPManager.saveUid(7);
        ConsultRoomTest.serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = roomWithText("8", "今晚八点见");
        // The message itself carries no name, so 李老师 beside it has to come from the room's member
        // data for sender 8.
        assertTrue(texts(chat.getWindow().getDecorView()).contains("李老师"));
        // With grade 1, workingYears 6 and serverTotalTime "900", the header reads 彬彬帮金牌咨询师 |
        // 6年从业经验 | 900服务时长(小时); grade 2 below yields 银牌 instead.
        serve("counselor/teacher/getByUid", "{\"code\":1,\"data\":{\"name\":\"李老师\",\"grade\":1,\"workingYears\":6,\"serverTotalTime\":\"900\",\"professionalField\":\"婚恋,亲子\"}}");
        click(chat.findViewById(R.id.textmsg_userhead_receive));
        MyConsultConslorActivity profile = ConsultRoomTest.next(chat, MyConsultConslorActivity.class);
        waitFor(() -> texts(profile.getWindow().getDecorView()).contains("彬彬帮金牌咨询师 | 6年从业经验 | 900服务时长(小时)"));
        // The profile is fetched for the sender's uid 8.
        assertTrue(request("counselor/teacher/getByUid").query.contains("8"));
        // A profile without a professional field still fills the sections after the tags.
        serve("counselor/teacher/getByUid", "{\"code\":1,\"data\":{\"name\":\"李老师\",\"grade\":2,\"workingYears\":6,\"serverTotalTime\":\"900\",\"platformMsg\":\"认真负责\"}}");
        click(chat.findViewById(R.id.textmsg_userhead_receive));
        // The second tap starts a fresh profile page, and this one is built from the re-served
        // reply.
        MyConsultConslorActivity plain = ConsultRoomTest.next(chat, MyConsultConslorActivity.class);
        waitFor(() -> texts(plain.getWindow().getDecorView()).contains("彬彬帮银牌咨询师 | 6年从业经验 | 900服务时长(小时)"));
        assertTrue(texts(plain.getWindow().getDecorView()).contains("认真负责"));
    }

    /** B7: in the counselor's room the avatars on the visitor's, the assistant's and the healer's pictures open their profiles. */
    @Test
    public void avatarsOpenVisitorAssistantAndHealerProfiles() throws Exception {
        // User 8 is the counselor (role 2) in the member list below, so all three pictures come
        // from other members.
        SPManager.saveUid(8);
        SPManager.saveisAgreen(true);
        serve("counselor/room/detail", String.format(ConsultRoomTest.ROOM, 2, "2020-01-01 00:00:00", "2099-01-01 00:00:00"));
        // Visitor 7 has role 1, counselor 8 role 2, healer 10 role 4 and assistant 11 role 3; each
        // of the three other roles opens a different profile activity below.
        String members = "{\"code\":1,\"data\":[{\"userId\":7,\"userName\":\"小安\",\"role\":1,\"avatar\":\"b.png\"},"
                + "{\"userId\":8,\"userName\":\"李老师\",\"role\":2,\"avatar\":\"a.png\"},{\"userId\":10,\"userName\":\"王疗愈\",\"role\":4,\"avatar\":\"c.png\"},"
                + "{\"userId\":11,\"userName\":\"周助理\",\"role\":3,\"avatar\":\"d.png\"}]}";
        serve("counselor/room/member", members);
        serve("counselor/room/allMember", members);
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.GROUP, "g5", null);
        // One picture each from 7, 10 and 11; none comes from the user, so each shows with the
        // received-side head that avatar() looks for.
        for (String sender : new String[]{"7", "10", "11"}) {
            io.rong.message.ImageMessage image = io.rong.message.ImageMessage.obtain(android.net.Uri.parse("file:///t.jpg"), android.net.Uri.parse("file:///p.jpg"));
            RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "g5", sender,
                    new Message.ReceivedStatus(0), image, System.currentTimeMillis(), null);
        }
        MyConsultIMActivity chat = ConsultRoomTest.openRoom();
        View root = chat.getWindow().getDecorView();
        waitFor(() -> texts(root).containsAll(java.util.Arrays.asList("小安", "王疗愈", "周助理")));
        // The picture sits beside its sender's head.
        View head = avatar(root, "小安");
        // The grandparent of the head is the message row, so this finds the picture of the same
        // message.
        View picture = ((View) head.getParent().getParent()).findViewById(R.id.imgmsg_item_content);
        int[] h = new int[2], p = new int[2];
        head.getLocationOnScreen(h);
        picture.getLocationOnScreen(p);
        // The picture starts at or right of the head's right edge and its top lies above the
        // head's bottom, so it sits beside the head and not below it.
        assertTrue(p[0] >= h[0] + head.getWidth() && p[1] < h[1] + head.getHeight());
        // An empty sortData, served before the visitor page opens, since that page loads this
        // form.
        serve("oss-files.example/counselorEntryFormV3.json", "{\"data\":{\"sortData\":[]}}");
        serve("counselor/room/visitor/info", "{\"code\":1,\"data\":{\"userId\":7,\"wxNickname\":\"安安安\",\"sex\":\"女\",\"city\":\"杭州\"}}");
        click(avatar(root, "小安"));
        MyConsultPeopleVisitingActivity visitor = ConsultRoomTest.next(chat, MyConsultPeopleVisitingActivity.class);
        // The nickname 安安安 shows as 安**, keeping only its first character.
        waitFor(() -> texts(visitor.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("小安", "安**", "杭州")));
        // The query pairs room 5, from the served room, with the tapped visitor's id 7.
        assertEquals("roomId=5&userId=7", request("counselor/room/visitor/info").query);
        click(avatar(root, "周助理"));
        // The assistant page opens without a stub and shows the name from the member list.
        MyConsultPeopleActivity assistant = ConsultRoomTest.next(chat, MyConsultPeopleActivity.class);
        assertTrue(texts(assistant.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("咨询助理主页", "周助理")));
        serve("counselor/assistant/getByUid", "{\"code\":1,\"data\":{\"name\":\"王疗愈\",\"escortStyle\":\"温和耐心\",\"professionalField\":\"失眠\"}}");
        click(avatar(root, "王疗愈"));
        MyConsultPeopleHealingActivity healer = ConsultRoomTest.next(chat, MyConsultPeopleHealingActivity.class);
        waitFor(() -> texts(healer.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("疗愈师-王疗愈", "温和耐心", "失眠")));
        // The healer's profile is fetched from the assistant endpoint with the healer's uid 10,
        // and its title is prefixed with 疗愈师-.
        assertEquals("id=10", request("counselor/assistant/getByUid").query);
    }

    /** B7: a visitor without a WeChat nickname still gets a profile from the room menu. */
    @Test
    public void visitorWithoutNicknameShowsProfile() throws Exception {
        MyConsultDetailActivity menu = RoomMenuTest.menu(1);
        waitFor(() -> texts(menu.getWindow().getDecorView()).contains("小安"));
        serve("oss-files.example/counselorEntryFormV3.json", "{\"data\":{\"sortData\":[]}}");
        // An empty wxNickname; the page must still load, as shown by the city appearing.
        serve("counselor/room/visitor/info", "{\"code\":1,\"data\":{\"userId\":7,\"wxNickname\":\"\",\"city\":\"杭州\"}}");
        ConsultRoomTest.clickRow(menu.getWindow().getDecorView(), "小安");
        MyConsultPeopleVisitingActivity visitor = ConsultRoomTest.next(menu, MyConsultPeopleVisitingActivity.class);
        waitFor(() -> texts(visitor.getWindow().getDecorView()).contains("杭州"));
    }

    /** The avatar in the picture message row that shows the sender's name. */
    static View avatar(View root, String name) {
        // The name must be on screen; the walk climbs from its text view until an ancestor
        // contains the received-side head.
        View row = find(root, name);
        while (row.findViewById(R.id.imgmsg_userhead_receive) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.imgmsg_userhead_receive);
    }

    /** B11: from the room menu the visitor searches the chat; a hit reopens the chat at that message. */
    @Test
    public void searchesRoomHistory() throws Exception {
        SPManager.saveUid(7);
        ConsultRoomTest.serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = roomWithText("8", "今晚八点见");
        click(chat.findViewById(R.id.consult_im_detail));
        MyConsultDetailActivity menu = ConsultRoomTest.next(chat, MyConsultDetailActivity.class);
        click(menu.findViewById(R.id.my_consult_detail_history));
        MyConsultConsultingActivity search = ConsultRoomTest.next(menu, MyConsultConsultingActivity.class);
        ((EditText) search.findViewById(R.id.et_search_tags)).setText("明早");
        waitFor(() -> shownText(search.getWindow().getDecorView(), "没有找到相关内容") != null); // no message holds the word
        ((EditText) search.findViewById(R.id.et_search_tags)).setText("八点");
        waitFor(() -> texts(search.getWindow().getDecorView()).contains("李老师"));
        assertTrue(java.util.Collections.disjoint(texts(search.getWindow().getDecorView()), java.util.Arrays.asList("日期", "同步消息", "成员", "图片", "录音"))); // the categories leave with the search entry
        ConsultRoomTest.clickRow(search.getWindow().getDecorView(), "李老师");
        // The hit's intent is read from the shadow instead of being launched, and it carries the
        // message time and the room's imId.
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(MyConsultIMActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getLongExtra("msgTime", 0) > 0);
        assertEquals("g5", back.getStringExtra("imId"));
    }

    /** B13: from the history screen the appointment list opens the chat at a session's start. */
    @Test
    public void appointmentOpensChatAtSession() throws Exception {
        SPManager.saveUid(7);
        ConsultRoomTest.serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        // One session in month 12, listed by its month and day; its startTime later becomes the
        // msgTime stamp.
        serve("counselor/roomtime/arrangement", "{\"code\":1,\"data\":[{\"month\":\"12\",\"timeList\":[{\"startTime\":\"2026-12-20 19:00:00\",\"timeFormat\":\"19:00-20:00\"}]}]}");
        MyConsultIMActivity chat = roomWithText("8", "今晚八点见");
        click(chat.findViewById(R.id.consult_im_detail));
        MyConsultDetailActivity menu = ConsultRoomTest.next(chat, MyConsultDetailActivity.class);
        click(menu.findViewById(R.id.my_consult_detail_history));
        MyConsultConsultingActivity history = ConsultRoomTest.next(menu, MyConsultConsultingActivity.class);
        click(history.findViewById(R.id.my_conslor_date));
        MyConsuCalendarActivity dates = ConsultRoomTest.next(history, MyConsuCalendarActivity.class);
        waitFor(() -> texts(dates.getWindow().getDecorView()).contains("12月20日"));
        ConsultRoomTest.clickRow(dates.getWindow().getDecorView(), "12月20日");
        Intent back = shadowOf(dates).getNextStartedActivity();
        // msgTime equals the session's startTime converted by TimeUtils.dateToStamp, which is the
        // start of the session.
        assertEquals(TimeUtils.dateToStamp("2026-12-20 19:00:00"), back.getLongExtra("msgTime", 0));
        // roomId 5 is the id of the served room.
        assertEquals(5, back.getIntExtra("roomId", 0));
    }

    /** Long-presses the message bubble showing this text. */
    static void longPress(View root, String text) {
        // The bubble's long-press handler sits on an ancestor of the text, so the walk climbs to
        // the first long-clickable view.
        View v = find(root, text);
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose whole text equals
     * the given text, or null if none does.
     */
    static View find(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View hit = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** B3: a long press on one's own message recalls it; 引用 on another's keeps the text field and 发送, and sends the reply (as the signed-in user), shown with the quote. */
    @Test
    public void recallsOwnMessage() throws Exception {
        SPManager.saveUid(7);
        ConsultRoomTest.serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = roomWithText("8", "今晚八点见");
        View root = chat.getWindow().getDecorView();
        ((RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText().setText("发错了");
        ConsultRoomTest.clickText(root, "发送");
        waitFor(() -> texts(root).contains("发错了"));
        longPress(root, "发错了");
        // Recalling the user's own message removes it, while the other sender's message stays.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.consult_message_recall));
        waitFor(() -> !texts(root).contains("发错了"));
        assertTrue(texts(root).contains("今晚八点见"));
        longPress(root, "今晚八点见");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.consult_message_refren));
        EditText input = ((RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText();
        click(input);
        input.setText("好的");
        ConsultRoomTest.clickText(root, "发送");
        waitFor(() -> texts(root).contains("好的"));
        ListView list = chat.findViewById(R.id.rc_list);
        // The last adapter item is the reply just sent, and its content is a ReferenceMessage
        // wrapping the quoted text.
        UIMessage sent = (UIMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("今晚八点见", ((TextMessage) ((ReferenceMessage) sent.getContent()).getReferMsg()).getContent());
        assertEquals("7", sent.getSenderUserId()); // the user the served IM token signed in
        // The reply shows the quoted message's line above it: the sender named from the member list, a text's own words.
        assertTrue(texts(list).contains("李老师: 今晚八点见"));
        longPress(root, "好的"); // quoted in turn, the user's own reply names them
        click(ShadowDialog.getLatestDialog().findViewById(R.id.consult_message_refren));
        input.setText("收到");
        ConsultRoomTest.clickText(root, "发送");
        // The quote of the user's own reply names them by their member name, 小安.
        waitFor(() -> texts(list).contains("小安: 好的"));
    }

    /** B3: after a quoted reply, the next text goes out as a plain message, not as another reply to the quote. */
    @Test
    public void textAfterQuotedReplyIsPlain() throws Exception {
        SPManager.saveUid(7);
        ConsultRoomTest.serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = roomWithText("8", "今晚八点见");
        View root = chat.getWindow().getDecorView();
        longPress(root, "今晚八点见");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.consult_message_refren));
        EditText input = ((RongExtension) chat.findViewById(R.id.rc_extension)).getInputEditText();
        input.setText("好的");
        ConsultRoomTest.clickText(root, "发送");
        waitFor(() -> texts(root).contains("好的"));
        input.setText("明天见");
        ConsultRoomTest.clickText(root, "发送");
        waitFor(() -> texts(root).contains("明天见"));
        ListView list = chat.findViewById(R.id.rc_list);
        UIMessage sent = (UIMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        // The last message is a plain TextMessage, so the quote is dropped once the reply has been
        // sent.
        assertTrue(sent.getContent() instanceof TextMessage);
    }

    /** B9: a long-pressed message is forwarded after multi-select and sent again into the room. */
    @Test
    public void forwardsMessage() throws Exception {
        SPManager.saveUid(7);
        ConsultRoomTest.serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = roomWithText("8", "今晚八点见");
        View root = chat.getWindow().getDecorView();
        longPress(root, "今晚八点见");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.consult_message_forward));
        // The fourth child of the extension is the bar shown in multi-select; its first child,
        // confirmed by the dialog's positive button, sends the selected message again.
        ViewGroup bar = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.rc_extension)).getChildAt(3);
        click(bar.getChildAt(0));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Exactly two copies are expected, the original and the forwarded one, which works because
        // g5 starts empty.
        waitFor(() -> texts(root).stream().filter("今晚八点见"::equals).count() == 2);
    }

    /** B12: from the history screen a member's page lists that member's messages. */
    @Test
    public void memberPageListsTheirMessages() throws Exception {
        SPManager.saveUid(7);
        ConsultRoomTest.serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = roomWithText("8", "今晚八点见");
        click(chat.findViewById(R.id.consult_im_detail));
        MyConsultDetailActivity menu = ConsultRoomTest.next(chat, MyConsultDetailActivity.class);
        click(menu.findViewById(R.id.my_consult_detail_history));
        MyConsultConsultingActivity history = ConsultRoomTest.next(menu, MyConsultConsultingActivity.class);
        click(history.findViewById(R.id.my_conslor_members));
        MyConsuMemberActivity members = ConsultRoomTest.next(history, MyConsuMemberActivity.class);
        waitFor(() -> texts(members.getWindow().getDecorView()).contains("私人教练"));
        // The walk climbs from the counselor's name to the row holding the item_member view, which
        // opens that member's page.
        View row = find(members.getWindow().getDecorView(), "李老师");
        while (row.findViewById(R.id.item_member) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.item_member));
        MyMemberItemActivity mine = ConsultRoomTest.next(members, MyMemberItemActivity.class);
        // The member page lists the message that sender 8 wrote.
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("今晚八点见"));
    }

    /** B14: from the history screen the room's pictures show grouped by date and open in the viewer. */
    @Test
    public void picturesOpenInViewer() throws Exception {
        SPManager.saveUid(7);
        ConsultRoomTest.serveRoom(1, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = roomWithText("8", "今晚八点见");
        io.rong.message.ImageMessage image = io.rong.message.ImageMessage.obtain(android.net.Uri.parse("file:///t.jpg"), android.net.Uri.parse("file:///p.jpg"));
        // A remote URI is set on the picture so the viewer has a picture to save.
        image.setRemoteUri(android.net.Uri.parse("https://img.example/p.jpg"));
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "g5", "8",
                new Message.ReceivedStatus(0), image, System.currentTimeMillis(), null);
        click(chat.findViewById(R.id.consult_im_detail));
        MyConsultDetailActivity menu = ConsultRoomTest.next(chat, MyConsultDetailActivity.class);
        click(menu.findViewById(R.id.my_consult_detail_history));
        MyConsultConsultingActivity history = ConsultRoomTest.next(menu, MyConsultConsultingActivity.class);
        click(history.findViewById(R.id.my_conslor_picture));
        MyConsuPictrueActivity pictures = ConsultRoomTest.next(history, MyConsuPictrueActivity.class);
        // The picture is stamped with the current time, so it falls under the 本周 heading.
        waitFor(() -> texts(pictures.getWindow().getDecorView()).contains("本周"));
        View thumb = pictures.findViewById(R.id.my_item_img);
        // The thumbnail's click handler sits on an ancestor, so the walk climbs until it finds a
        // view with listeners.
        while (!thumb.hasOnClickListeners()) {
            thumb = (View) thumb.getParent();
        }
        click(thumb);
        Intent viewer = shadowOf(pictures).getNextStartedActivity();
        assertEquals(ConsultShowPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // Robolectric does not start the viewer on its own, so it is built from the captured
        // intent.
        ConsultShowPhotoActivity photo = Robolectric.buildActivity(ConsultShowPhotoActivity.class, viewer).setup().get();
        click(photo.findViewById(R.id.consult_picture_down)); // saves the shown picture
        // Either toast passes, so the test only checks that the save ran to a result.
        waitFor(() -> ShadowToast.showedToast("保存成功") || ShadowToast.showedToast("保存失败,请重试"));
    }

    /** F2 rule: an observer of a public room sees the visitor's name masked, on their rows and on a reply's quote line. */
    @Test
    public void observerSeesVisitorNameMasked() throws Exception {
        // User 9 is the observer (role 5) in a room whose isPublicRoom is true.
        SPManager.saveUid(9);
        serve("counselor/room/detail", "{\"code\":1,\"data\":{\"roomId\":5,\"imId\":\"g5\",\"roomName\":\"公开室\",\"role\":5,\"isPublicRoom\":true}}");
        String members = "{\"code\":1,\"data\":[{\"userId\":7,\"userName\":\"张三丰\",\"role\":1,\"avatar\":\"b.png\"},{\"userId\":9,\"userName\":\"旁听\",\"role\":5}]}";
        serve("counselor/room/member", members);
        serve("counselor/room/allMember", members);
        MyConsultIMActivity chat = roomWithText("7", "我最近睡不好");
        // The visitor 张三丰 shows as 张**, keeping only the first character.
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("张**"));
        assertFalse(texts(chat.getWindow().getDecorView()).contains("张三丰"));
        // A reply from user 7 that quotes that user's own earlier text, so the quote line also has
        // to mask the sender.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "g5", "7", new Message.ReceivedStatus(0),
                ReferenceMessage.obtainMessage("7", TextMessage.obtain("我最近睡不好")).buildSendText("还是睡不着"), System.currentTimeMillis(), null);
        // The room is opened again so that the newly inserted reply is loaded.
        View again = ConsultRoomTest.openRoom().getWindow().getDecorView();
        waitFor(() -> texts(again).contains("还是睡不着"));
        assertTrue(texts(again).contains("张**: 我最近睡不好"));
        assertFalse(String.join("|", texts(again)).contains("张三丰")); // nor as the reply's sender
    }
}
