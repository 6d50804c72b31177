package com.dalrivio.bbbang.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultGrowthActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultWorkDetailActivity;
import com.dalrivio.bbbang.ui.rong.MyConsultWorkMessage;
import com.dalrivio.bbbang.utils.dialog.ConslorEndDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConsultCardTest extends AppTest {

    /** A growth report answer whose eight ability scores are all 4. */
    static String growthReport(String visitRequest) {
        StringBuilder scores = new StringBuilder();
        for (String k : new String[]{"communicationSkills", "cognitiveAbility", "stressAbility", "imageManagementAbility",
                "emotionalManagementAbility", "emotionalControl", "mentalGrowth", "selfDevelopment"}) {
            scores.append(scores.length() == 0 ? "" : ",").append("\"").append(k).append("Score\":\"4\"");
        }
        return "{\"code\":1,\"data\":{\"id\":2,\"visitRequest\":\"" + visitRequest + "\",\"teacherMessage\":\"进步很大\",\"growth\":{" + scores + "}}}";
    }

    /** A card the counselor sent into room g5 before the visitor opens it. */
    static MyConsultIMActivity roomWithCard(String type, String content, String contentId) throws Exception {
        return roomWithCard(type, content, contentId, "2099-01-01 00:00:00");
    }

    static MyConsultIMActivity roomWithCard(String type, String content, String contentId, String end) throws Exception {
        SPManager.saveUid(7);
        // The IM kit and the app's card providers start once the user has agreed to the privacy terms.
        SPManager.saveisAgreen(true);
        ConsultRoomTest.serveRoom(1, "2020-01-01 00:00:00", end);
        String json = new JSONObject().put("content", content).put("msgType", type).put("contentId", contentId).toString();
        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.GROUP, "g5", null);
        // A chat of a dozen texts before the card: the room opens at its newest message, the card.
        for (int i = 12; i > 0; i--) {
            RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "g5", "8",
                    new Message.ReceivedStatus(0), TextMessage.obtain("第" + i + "条"), System.currentTimeMillis() - i * 60000L, null);
        }
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "g5", "8",
                new Message.ReceivedStatus(0), new MyConsultWorkMessage(json.getBytes("UTF-8")), System.currentTimeMillis(), null);
        MyConsultIMActivity chat = ConsultRoomTest.openRoom();
        // The room's details (title, role, paid window) are in once the title shows.
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("成长室")
                && (content.isEmpty() || texts(chat.getWindow().getDecorView()).contains(content)));
        return chat;
    }

    /** B8: a homework card shows in the chat; a tap opens that homework. */
    @Test
    public void homeworkCardOpensHomework() throws Exception {
        MyConsultIMActivity chat = roomWithCard("2", "第一周作业", "31");
        assertTrue(texts(chat.getWindow().getDecorView()).contains("作业"));
        assertShownWhole(chat.findViewById(R.id.work_leale_relate)); // the card row, heads beside the card
        click(chat.findViewById(R.id.work_msg_relate));
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(MyConsultWorkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("taskId", 0));
    }

    /** C14: the growth card opens the room's growth report, which the visitor reads. */
    @Test
    public void growthCardShowsReport() throws Exception {
        MyConsultIMActivity chat = roomWithCard("16", "成长报告已生成", "0");
        click(chat.findViewById(R.id.work_msg_relate));
        serve("counselor/room/growthReport", growthReport("更自信"));
        MyConsultGrowthActivity report = ConsultRoomTest.next(chat, MyConsultGrowthActivity.class);
        waitFor(() -> texts(report.getWindow().getDecorView()).contains("更自信"));
        assertTrue(texts(report.getWindow().getDecorView()).contains("进步很大"));
        assertTrue(request("counselor/room/growthReport").query.contains("roomId=5"));
        assertEquals(View.VISIBLE, report.findViewById(R.id.item_growth_get).getVisibility());
    }

    /** B8 rule: the visitor may accept a delay only inside the paid window. */
    @Test
    public void delayCardFollowsPaidWindow() throws Exception {
        String delay = "{\"currentRoomTimeId\":41,\"lastRoomTimeId\":40,\"text\":\"老师申请延时30分钟\"}";
        MyConsultIMActivity chat = roomWithCard("19", "", delay, "2020-01-02 00:00:00");
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("老师申请延时30分钟"));
        click(chat.findViewById(R.id.conslor_addtime_addtv));
        assertEquals("当前不在咨询时间内~", ShadowToast.getTextOfLatestToast());
        MyConsultIMActivity open = roomWithCard("19", "", delay);
        waitFor(() -> texts(open.getWindow().getDecorView()).contains("老师申请延时30分钟"));
        serve("room/delay/define", "{\"code\":1}");
        click(open.findViewById(R.id.conslor_addtime_addtv));
        waitFor(() -> !open.findViewById(R.id.conslor_addtime_addtv).isEnabled());
        assertTrue(request("room/delay/define").query.contains("currentRoomTimeId=41&lastRoomTimeId=40"));
        assertEquals(View.GONE, open.findViewById(R.id.conslor_addtime_endtv).getVisibility());
    }

    /** B8/A3: the repurchase card opens the counselor's coupon-price page; buying there orders the service and stays unpaid. */
    @Test
    public void repurchaseCardBuysCounselorUnpaid() throws Exception {
        MyConsultIMActivity chat = roomWithCard("28", "", "{\"title\":\"续费私教\",\"skuId\":3}");
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("续费私教"));
        serve("counselor/detail", String.format(CounselorTest.DETAIL, "false"));
        serve("coupon/available", "{\"code\":1,\"data\":{\"list\":[]}}");
        serve("getcharge", "{\"code\":0,\"msg\":\"下单失败\"}");
        click(chat.findViewById(R.id.work_msg_relate));
        ConslorDetailActivity page = ConsultRoomTest.next(chat, ConslorDetailActivity.class);
        assertEquals("conslor_pay", page.getIntent().getStringExtra("source"));
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("￥99.0元"));
        // Taps before the user's coupons are in open nothing.
        waitFor(() -> {
            click(page.findViewById(R.id.right_button_conslor));
            return shadowOf(page.getApplication()).getLatestPopupWindow() != null;
        });
        View sheet = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet.findViewById(R.id.tv_pay_agree));
        click(sheet.findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> ShadowToast.showedToast("下单失败"));
        String body = request("getcharge").body;
        assertTrue(body, body.contains("\"counselor_id\":3") && body.contains("\"channel\":\"wx\""));
    }

    /** B8 rule: in an ended room the repurchase card says the room is over and opens nothing. */
    @Test
    public void repurchaseCardInEndedRoomSaysSo() throws Exception {
        roomWithCard("28", "", "{\"title\":\"续费私教\",\"skuId\":3}");
        serve("counselor/room/detail", "{\"code\":1,\"data\":{\"roomId\":5,\"imId\":\"g5\",\"roomName\":\"结束室\",\"role\":1,\"roomStatus\":3}}");
        MyConsultIMActivity ended = ConsultRoomTest.openRoom();
        waitFor(() -> texts(ended.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("结束室", "续费私教")));
        click(ended.findViewById(R.id.work_msg_relate));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConslorEndDialog);
        assertNull(shadowOf(ended).getNextStartedActivity());
    }
}
