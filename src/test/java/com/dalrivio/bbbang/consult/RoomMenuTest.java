/*
 * Exercises the room menu of room 5 and the record screens reached from it. menu(role) stores a
 * user id, sets up the room, opens the chat and taps its detail icon. page(...) turns the menu's
 * pager to a tab, and timetable(...) opens the session list from either menu layout. Flow tests go
 * from menu to list to editor to submit, then check the toast and the request sent. The IsSentOnce
 * tests build each editor directly, fill it with fill(...) and count its POSTs with sent(...).
 */
package com.dalrivio.bbbang.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsulToriginalMaterialsActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultAssistantEditActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultAssistantSetActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingplanActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingplanListActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingBianActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingZongActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultationRecordActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultConsultingCeadeActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultGrowthActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultJieduanGrowthActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPersonalCaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPersonalistActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPersonalityActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultPlayAudioActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultProgramActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultLeaveActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultLeaveApprovalActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultSummCeadeActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultSummarizeActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultThreedaysActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultTimeActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RoomMenuTest extends AppTest {

    /** Room menu of room 5 opened from the chat by the given role. */
    static MyConsultDetailActivity menu(int role) throws Exception {
        // The visitor (role 1) is stored as uid 7 and any other role as uid 8;
        // counselorReadsVisitorMaterials relies on this split.
        SPManager.saveUid(role == 1 ? 7 : 8);
        ConsultRoomTest.serveRoom(role, "2020-01-01 00:00:00", "2099-01-01 00:00:00");
        MyConsultIMActivity chat = ConsultRoomTest.openRoom();
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("成长室"));
        click(chat.findViewById(R.id.consult_im_detail));
        MyConsultDetailActivity menu = ConsultRoomTest.next(chat, MyConsultDetailActivity.class);
        // Roles other than the visitor get their menu tabs in a pager.
        waitFor(() -> role == 1 || menu.findViewById(R.id.my_consult_detail_assis) != null);
        return menu;
    }

    /** The menu page under the tab title (常规, 咨询前, 咨询中, 咨询后), as a user turns to it. */
    static View page(MyConsultDetailActivity menu, String tab) {
        // After the tab tap the page is looked up as the pager child that current accepts,
        // searched from index 0; the loop has no upper bound, so some child must be current by
        // then.
        tap(menu.findViewById(R.id.consult_detail_magic), tab);
        ViewPager pager = menu.findViewById(R.id.consult_detail_pager);
        for (int i = 0; ; i++) {
            if (current(pager, pager.getChildAt(i))) {
                return pager.getChildAt(i);
            }
        }
    }

    /** B17: the healer opens the auto-reply assistant, turns it on and adds a reply. */
    @Test
    public void healerSetsAutoReply() throws Exception {
        MyConsultDetailActivity menu = menu(4);
        // The list offers one reply and the status reply reports the feature off, so the screen
        // first shows the turn-on label.
        serve("counselor/room/autoReply/list", "{\"code\":1,\"data\":[{\"id\":3,\"text\":\"稍后回复您\",\"selected\":1}]}");
        serve("counselor/room/autoReply/status", "{\"code\":1,\"data\":false}");
        click(menu.findViewById(R.id.my_consult_detail_assis));
        MyConsultAssistantSetActivity set = ConsultRoomTest.next(menu, MyConsultAssistantSetActivity.class);
        waitFor(() -> texts(set.getWindow().getDecorView()).containsAll(Arrays.asList("稍后回复您", "开启自动回复")));
        // Switching the status reply to status 1 before the switch tap is what lets the screen
        // relabel to the turn-off action.
        serve("counselor/room/autoReply/status", "{\"code\":1,\"data\":{\"status\":1}}");
        click(set.findViewById(R.id.assistant_set_switch));
        waitFor(() -> texts(set.getWindow().getDecorView()).contains("关闭自动回复"));
        click(set.findViewById(R.id.assistant_set_new));
        MyConsultAssistantEditActivity edit = ConsultRoomTest.next(set, MyConsultAssistantEditActivity.class);
        ((EditText) edit.findViewById(R.id.assistant_edit_edit)).setText("正在咨询中");
        // The editor's switch button acts as its save; the new reply's text must then appear in
        // the POST body.
        serve("counselor/room/autoReply", "{\"code\":1,\"data\":{}}");
        click(edit.findViewById(R.id.assistant_edit_switch));
        waitFor(() -> ShadowToast.showedToast("新增成功"));
        assertTrue(request("counselor/room/autoReply").body.contains("正在咨询中"));
    }

    /**
     * B10 rule: each tab shows its own entries; only the healer's 常规 offers the assistant and ending the case,
     * 个案记录 is on 咨询后 and not for role 3; the others' menu holds no visitor entries.
     */
    @Test
    public void menuTabsShowTheirOwnEntries() throws Exception {
        String[] tabs = {"常规", "咨询前", "咨询中", "咨询后"};
        MyConsultDetailActivity menu = menu(2);
        // The counselor's menu must not carry the satisfaction-visit entry, which the visitor's
        // button list reaches.
        assertFalse(texts(menu.getWindow().getDecorView()).contains("满意度回访"));
        for (String tab : tabs) {
            List<String> shown = texts(page(menu, tab));
            assertFalse(tab, shown.contains("结束咨询") || shown.contains("自动回复"));
            // assertEquals with the tab check tests both ways: 个案记录 must be present on 咨询后 and
            // absent on the other three tabs.
            assertEquals(tab, tab.equals("咨询后"), shown.contains("个案记录"));
        }
        // The menu is reopened as role 3, so page works on a fresh activity.
        menu = menu(3);
        for (String tab : tabs) {
            assertFalse(tab, texts(page(menu, tab)).contains("个案记录"));
        }
        assertTrue(texts(page(menu(4), "常规")).containsAll(Arrays.asList("自动回复", "结束咨询")));
    }

    /** B10 rule: turned, the menu's tabs still show their own entries. */
    @Test
    public void menuTabsKeepTheirEntriesWhenTurned() throws Exception {
        // A second menu is built from the first menu's intent, so it opens the same room without
        // going through the chat again.
        ActivityController<MyConsultDetailActivity> menu = Robolectric.buildActivity(MyConsultDetailActivity.class, menu(2).getIntent()).setup();
        waitFor(() -> menu.get().findViewById(R.id.my_consult_detail_assis) != null);
        // recreate runs the destroy-and-create cycle of a configuration change; the wait repeats
        // because the tabs are built anew.
        menu.recreate();
        waitFor(() -> menu.get().findViewById(R.id.my_consult_detail_assis) != null);
        assertTrue(texts(page(menu.get(), "咨询后")).contains("个案记录"));
    }

    /** C12 rule: the visitor's list of consulting plans offers no add button. */
    @Test
    public void visitorCannotAddConsultingPlan() throws Exception {
        MyConsultDetailActivity menu = menu(1);
        // payNum 2 with two plans leads to the plan list rather than a single plan, and the list
        // is the screen whose add button is checked.
        serve("counselor/room/consultingPlan/list", "{\"code\":1,\"data\":{\"payNum\":2,\"list\":[{\"id\":21},{\"id\":22}]}}");
        click(menu.findViewById(R.id.my_consult_detail_consultation_plan));
        // The menu loads the list before starting the next screen, so the started intent is
        // awaited first.
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        MyConsultConsultingplanListActivity list = ConsultRoomTest.next(menu, MyConsultConsultingplanListActivity.class);
        assertFalse(list.findViewById(R.id.plan_list_add).isShown());
    }

    /** C11: the counselor fills the initial plan from the room menu and submits it. */
    @Test
    public void counselorSubmitsInitialPlan() throws Exception {
        MyConsultDetailActivity menu = menu(2);
        serve("counselor/room/initialPlan", "{\"code\":1}");
        // The initial-plan reply is set before the tap because the plan screen requests that path
        // as it opens.
        click(page(menu, "咨询前").findViewById(R.id.my_consult_detail_plan));
        MyConsultThreedaysActivity plan = ConsultRoomTest.next(menu, MyConsultThreedaysActivity.class);
        // Waiting for that opening request keeps it apart from the later submit.
        waitFor(() -> request("counselor/room/initialPlan") != null);
        // With every field empty, the submit stops at validation and shows the empty
        // basic-statement toast.
        click(plan.findViewById(R.id.item_thre_ti));
        assertEquals("基本阐述不能为空", ShadowToast.getTextOfLatestToast());
        // Each field gets a distinct text: item_jiben, for example, becomes 内容 followed by its id,
        // so the body check can tell the fields apart.
        int[] fields = {R.id.item_jiben, R.id.item_suqui, R.id.item_mubiao, R.id.item_zongjie, R.id.item_zongjies};
        for (int id : fields) {
            ((EditText) plan.findViewById(id)).setText("内容" + id);
        }
        // ButterKnife takes the next click once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        click(plan.findViewById(R.id.item_thre_ti));
        waitFor(() -> ShadowToast.showedToast("前三天咨询初步方案提交成功"));
        // All requests are searched and only a POST counts, because the same path was also
        // requested when the screen opened.
        assertTrue(requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("counselor/room/initialPlan")
                && r.body.contains("\"roomId\":5") && r.body.contains("内容" + R.id.item_jiben)));
    }

    /** C6: the healer lists the escort summaries from the room menu and writes a new one. */
    @Test
    public void healerWritesEscortSummary() throws Exception {
        MyConsultDetailActivity menu = menu(4);
        // The one listed summary's title is awaited, so the list has loaded before create is
        // tapped.
        serve("counselor/room/escortSummary/list", "{\"code\":1,\"data\":[{\"id\":6,\"title\":\"第一周\",\"summary\":\"稳定\",\"updateTime\":\"2026-12-01\"}]}");
        click(page(menu, "咨询后").findViewById(R.id.my_consult_detail_escort_summary));
        MyConsultSummarizeActivity list = ConsultRoomTest.next(menu, MyConsultSummarizeActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("第一周"));
        click(list.findViewById(R.id.my_conslor_create));
        MyConsultSummCeadeActivity create = ConsultRoomTest.next(list, MyConsultSummCeadeActivity.class);
        ((EditText) create.findViewById(R.id.item_summary_ed)).setText("第二周");
        ((EditText) create.findViewById(R.id.item_summary_ed1)).setText("睡眠好转");
        // The POST reply is set only now, just before submit, so the submit gets success and shows
        // its toast.
        serve("counselor/room/escortSummary", "{\"code\":1}");
        click(create.findViewById(R.id.item_profile_ti));
        waitFor(() -> ShadowToast.showedToast("陪护总结提交成功"));
        // The body must carry the second field's text and room 5, the room the menu was opened
        // for.
        String body = request("counselor/room/escortSummary").body;
        assertTrue(body.contains("睡眠好转") && body.contains("\"roomId\":5"));
    }

    /** B16: the counselor reads the visitor's original materials, asked for the room's visitor. */
    @Test
    public void counselorReadsVisitorMaterials() throws Exception {
        MyConsultDetailActivity menu = menu(2);
        serve("counselor/originalData", "{\"code\":1,\"data\":{\"summarAppeals\":\"想改善亲子关系\"}}");
        click(page(menu, "咨询后").findViewById(R.id.my_consult_detail_arrangement_original_data));
        MyConsulToriginalMaterialsActivity page = ConsultRoomTest.next(menu, MyConsulToriginalMaterialsActivity.class);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("想改善亲子关系"));
        // 7 is the visitor's uid taken from the room, not the logged-in counselor's 8 that menu(2)
        // stored.
        assertEquals("visitingUid=7", request("counselor/originalData").query);
    }

    /** C12: the consulting plan opens directly for one paid period and as a list for several. */
    @Test
    public void consultingPlanOpensSingleOrList() throws Exception {
        MyConsultDetailActivity menu = menu(2);
        // payNum 1 with one plan: the menu opens that plan directly and passes its id 21 as
        // planId.
        serve("counselor/room/consultingPlan/list", "{\"code\":1,\"data\":{\"payNum\":1,\"list\":[{\"id\":21}]}}");
        click(page(menu, "咨询中").findViewById(R.id.my_consult_detail_room_plan));
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so the later peek waits for a new one.
        Intent plan = shadowOf(menu).getNextStartedActivity();
        assertEquals(MyConsultConsultingplanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(21, plan.getIntExtra("planId", 0));
        // With payNum 2 and two plans, the same entry must open the list instead.
        serve("counselor/room/consultingPlan/list", "{\"code\":1,\"data\":{\"payNum\":2,\"list\":[{\"id\":21},{\"id\":22}]}}");
        // Idling the main looper lets pending work from the first open finish before the second
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        click(page(menu, "咨询中").findViewById(R.id.my_consult_detail_room_plan));
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(MyConsultConsultingplanListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /** B15: the visitor opens the room's call recordings with their lengths. */
    @Test
    public void visitorListsCallRecordings() throws Exception {
        MyConsultDetailActivity menu = menu(1);
        serve("counselor/room/voiceLog", "{\"code\":1,\"data\":[{\"id\":1,\"name\":\"第3次咨询\",\"duration\":3725,\"endTime\":\"2026-12-01 20:00\",\"url\":\"x.mp3\"}]}");
        click(menu.findViewById(R.id.my_consult_detail_audio_detail));
        MyConsultPlayAudioActivity page = ConsultRoomTest.next(menu, MyConsultPlayAudioActivity.class);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("第3次咨询"));
        // duration 3725 seconds is 3600 + 120 + 5, that is 1 hour, 2 minutes and 5 seconds, shown
        // as 01:02:05.
        assertTrue(texts(page.getWindow().getDecorView()).contains("01:02:05"));
        // The recordings are asked for by room only, here room 5.
        assertEquals("roomId=5", request("counselor/room/voiceLog").query);
    }

    /** C10: the counselor reads the escort plan from the room menu; only the assistant may edit it. */
    @Test
    public void counselorReadsEscortPlan() throws Exception {
        MyConsultDetailActivity menu = menu(2);
        serve("counselor/room/findEscortPlan", "{\"code\":1,\"data\":{\"aims\":\"规律作息\",\"stage\":\"第一阶段\"}}");
        click(page(menu, "咨询后").findViewById(R.id.my_consult_detail_personality_escort_plan));
        MyConsultProgramActivity plan = ConsultRoomTest.next(menu, MyConsultProgramActivity.class);
        waitFor(() -> texts(plan.getWindow().getDecorView()).contains("规律作息"));
        assertTrue(texts(plan.getWindow().getDecorView()).containsAll(Arrays.asList("查看陪护计划", "第一阶段")));
        // For role 2 the plan opens read-only: submit is gone and the goal field is disabled.
        assertEquals(View.GONE, plan.findViewById(R.id.item_profile_ti).getVisibility());
        assertFalse(plan.findViewById(R.id.item_mubiao).isEnabled());
    }

    /** C7: the healer lists the consultation summaries and writes a new one. */
    @Test
    public void healerWritesConsultationSummary() throws Exception {
        MyConsultDetailActivity menu = menu(4);
        serve("counselor/room/consultationSummary/list", "{\"code\":1,\"data\":[{\"id\":9,\"title\":\"第一次总结\",\"content\":\"好\",\"createTime\":\"2026-12-01\"}]}");
        click(page(menu, "咨询后").findViewById(R.id.my_consult_detail_consultation_summary));
        MyConsultConsultingZongActivity list = ConsultRoomTest.next(menu, MyConsultConsultingZongActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("第一次总结"));
        click(list.findViewById(R.id.my_conslor_create));
        MyConsultConsultingBianActivity edit = ConsultRoomTest.next(list, MyConsultConsultingBianActivity.class);
        assertTrue(texts(edit.getWindow().getDecorView()).contains("新建咨询总结"));
        // Each of the five fields gets 写 followed by its id; the body check looks for the last
        // one, item_gongju's.
        for (int id : new int[]{R.id.item_jianshu, R.id.item_miaoshu, R.id.item_mubiao, R.id.item_jieduan, R.id.item_gongju}) {
            ((EditText) edit.findViewById(id)).setText("写" + id);
        }
        serve("counselor/room/consultationSummary", "{\"code\":1}");
        click(edit.findViewById(R.id.item_bianji_ti));
        waitFor(() -> ShadowToast.showedToast("咨询总结提交成功"));
        assertTrue(request("counselor/room/consultationSummary").body.contains("写" + R.id.item_gongju));
    }

    /** C8: the counselor lists the consultation records and opens one. */
    @Test
    public void counselorOpensConsultationRecord() throws Exception {
        MyConsultDetailActivity menu = menu(2);
        serve("counselor/room/consultationRecord/list", "{\"code\":1,\"data\":[{\"id\":4,\"title\":\"第2次记录\",\"remark\":\"备注\",\"updateTime\":\"2026-12-02 10:00:00\"}]}");
        // Both the list and detail replies are set before the tap; the list shows only the date
        // part of updateTime after its summary-time label.
        serve("counselor/room/consultationRecord", "{\"code\":1,\"data\":{\"title\":\"第2次记录\",\"selfFunction\":\"自我功能良好\"}}");
        click(page(menu, "咨询中").findViewById(R.id.my_consult_detail_room_record));
        MyConsultConsultationRecordActivity list = ConsultRoomTest.next(menu, MyConsultConsultationRecordActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("总结时间：2026-12-02"));
        ConsultRoomTest.clickRow(list.getWindow().getDecorView(), "第2次记录");
        MyConsultConsultingCeadeActivity record = ConsultRoomTest.next(list, MyConsultConsultingCeadeActivity.class);
        waitFor(() -> texts(record.getWindow().getDecorView()).contains("自我功能良好"));
        // The opened record is fetched by the list entry's id 4.
        assertEquals("id=4", request("counselor/room/consultationRecord").query);
    }

    /** A new consultation record is sent once: submit works again after a failure, and stays off after success until the screen closes. */
    @Test
    public void newConsultationRecordIsSentOnce() throws Exception {
        // The role is stored before the screen is built, since this editor is created directly
        // rather than through the menu.
        SPManager.saveRoal(3);
        MyConsultConsultingCeadeActivity create = Robolectric.buildActivity(MyConsultConsultingCeadeActivity.class).setup().get();
        fill(create.getWindow().getDecorView());
        // Expected 2 means one failed POST and one accepted; a third would mean the quick second
        // tap went through.
        assertEquals(2, sent(create.findViewById(R.id.item_records_ti), "counselor/room/consultationRecord"));
        // After the accepted submit the button stays disabled for as long as this screen lives.
        assertFalse(create.findViewById(R.id.item_records_ti).isEnabled());
    }

    /** Fills every field and rating of the screen, as its writer does before submitting. */
    static void fill(View view) {
        // Walks the view tree depth-first: an EditText with id N gets 写N, each RatingBar gets 4
        // stars, and groups recurse into every child; other views are left alone.
        if (view instanceof EditText) {
            ((EditText) view).setText("写" + view.getId());
        } else if (view instanceof RatingBar) {
            ((RatingBar) view).setRating(4);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * The records that a new record's submit sends to the path: once while the server fails, then, after that
     * failure, twice quickly (the second tap only where the screen still takes it) while it accepts.
     */
    long sent(View submit, String path) throws Exception {
        // The first reply fails with code 0, so the submit must work again for the next tap.
        serve(path, "{\"code\":0,\"msg\":\"稍后再试\"}");
        click(submit);
        // quiet is awaited before the reply is swapped, so the failed request is answered by the
        // failing reply.
        quiet();
        serve(path, "{\"code\":1}");
        click(submit);
        // The second tap is made only while submit is still enabled; either way the screen must
        // send just one more POST.
        if (submit.isEnabled()) {
            click(submit);
        }
        quiet();
        // Only POSTs to the path are counted, so the loads that the initial and consulting plan
        // screens make on opening are left out; a failure plus one success gives 2.
        return requests().stream().filter(r -> r.path.equals(path) && r.method.equals("POST")).count();
    }

    /** A new consultation summary is sent once, after a failed try. */
    @Test
    public void newConsultationSummaryIsSentOnce() throws Exception {
        SPManager.saveRoal(4);
        MyConsultConsultingBianActivity edit = Robolectric.buildActivity(MyConsultConsultingBianActivity.class).setup().get();
        fill(edit.getWindow().getDecorView());
        assertEquals(2, sent(edit.findViewById(R.id.item_bianji_ti), "counselor/room/consultationSummary"));
    }

    /** A new personality profile is sent once, after a failed try. */
    @Test
    public void newPersonalityProfileIsSentOnce() throws Exception {
        MyConsultPersonalityActivity edit = Robolectric.buildActivity(MyConsultPersonalityActivity.class).setup().get();
        fill(edit.getWindow().getDecorView());
        assertEquals(2, sent(edit.findViewById(R.id.item_profile_ti), "counselor/room/personalityProfile"));
    }

    /** A new growth report is sent once, after a failed try. */
    @Test
    public void newGrowthReportIsSentOnce() throws Exception {
        SPManager.saveRoal(2);
        MyConsultGrowthActivity edit = Robolectric.buildActivity(MyConsultGrowthActivity.class).setup().get();
        fill(edit.getWindow().getDecorView());
        assertEquals(2, sent(edit.findViewById(R.id.item_growth_ti), "counselor/room/growthReport"));
    }

    /** A new stage growth report is sent once, after a failed try. */
    @Test
    public void newStageGrowthReportIsSentOnce() throws Exception {
        SPManager.saveRoal(2);
        MyConsultJieduanGrowthActivity edit = Robolectric.buildActivity(MyConsultJieduanGrowthActivity.class).setup().get();
        fill(edit.getWindow().getDecorView());
        // The stage report posts to the same growth-report path as the full report.
        assertEquals(2, sent(edit.findViewById(R.id.item_plan_ti), "counselor/room/growthReport"));
    }

    /** A new case conceptualization is sent once, after a failed try. */
    @Test
    public void newCaseConceptualizationIsSentOnce() throws Exception {
        SPManager.saveRoal(4);
        MyConsultPersonalCaseActivity edit = Robolectric.buildActivity(MyConsultPersonalCaseActivity.class).setup().get();
        fill(edit.getWindow().getDecorView());
        assertEquals(2, sent(edit.findViewById(R.id.consult_personal_submit), "counselor/room/caseConceptualization"));
    }

    /** A new escort summary is sent once, after a failed try. */
    @Test
    public void newEscortSummaryIsSentOnce() throws Exception {
        SPManager.saveRoal(4);
        MyConsultSummCeadeActivity edit = Robolectric.buildActivity(MyConsultSummCeadeActivity.class).setup().get();
        fill(edit.getWindow().getDecorView());
        assertEquals(2, sent(edit.findViewById(R.id.item_profile_ti), "counselor/room/escortSummary"));
    }

    /** A room's first initial plan is sent once, after a failed try. */
    @Test
    public void newInitialPlanIsSentOnce() throws Exception {
        SPManager.saveRoal(2);
        // This screen requests its path when it opens, so a reply is set first and that request is
        // awaited before filling.
        serve("counselor/room/initialPlan", "{\"code\":1}");
        MyConsultThreedaysActivity edit = Robolectric.buildActivity(MyConsultThreedaysActivity.class).setup().get();
        waitFor(() -> request("counselor/room/initialPlan") != null);
        fill(edit.getWindow().getDecorView());
        assertEquals(2, sent(edit.findViewById(R.id.item_thre_ti), "counselor/room/initialPlan"));
    }

    /** A new consulting plan is sent once, after a failed try. */
    @Test
    public void newConsultingPlanIsSentOnce() throws Exception {
        SPManager.saveRoal(2);
        // As with the initial plan, the consulting plan screen loads its path on open, and that
        // load must finish before filling.
        serve("counselor/room/consultingPlan", "{\"code\":1}");
        MyConsultConsultingplanActivity edit = Robolectric.buildActivity(MyConsultConsultingplanActivity.class).setup().get();
        waitFor(() -> request("counselor/room/consultingPlan") != null);
        fill(edit.getWindow().getDecorView());
        assertEquals(2, sent(edit.findViewById(R.id.item_plan_ti), "counselor/room/consultingPlan"));
    }

    /** C9: the counselor opens a colleague's personality profile, which is read-only. */
    @Test
    public void counselorReadsOthersPersonalityProfile() throws Exception {
        MyConsultDetailActivity menu = menu(2);
        // The list holds the user's own entry (id 0) and one colleague's entry (id 3); the
        // colleague's row is the one opened.
        serve("counselor/room/personalityProfile/list", "{\"code\":1,\"data\":{\"me\":{\"id\":0,\"date\":\"2026-12-01 10:00\"},"
                + "\"other\":[{\"id\":3,\"userId\":7,\"date\":\"2026-12-02 10:00\",\"pointsToNoteWhenForecasting\":\"注意情绪\"}]}}");
        serve("counselor/room/personalityProfile", "{\"code\":1,\"data\":{\"personalityTraits\":\"内向敏感\"}}");
        click(page(menu, "咨询后").findViewById(R.id.my_consult_detail_personality_profile));
        MyConsultPersonalistActivity list = ConsultRoomTest.next(menu, MyConsultPersonalistActivity.class);
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("小安的人格侧写"));
        ConsultRoomTest.clickRow(list.getWindow().getDecorView(), "小安的人格侧写");
        MyConsultPersonalityActivity profile = ConsultRoomTest.next(list, MyConsultPersonalityActivity.class);
        waitFor(() -> texts(profile.getWindow().getDecorView()).contains("内向敏感"));
        // The profile is fetched by the colleague's id 3, and its submit is hidden.
        assertEquals("id=3", request("counselor/room/personalityProfile").query);
        assertEquals(View.GONE, profile.findViewById(R.id.item_profile_ti).getVisibility());
    }

    /** C15: the visitor reads the stage growth report from the room menu. */
    @Test
    public void visitorReadsStageGrowthReport() throws Exception {
        MyConsultDetailActivity menu = menu(1);
        serve("counselor/room/growthReport", ConsultCardTest.growthReport("阶段目标达成"));
        click(menu.findViewById(R.id.my_consult_detail_room_jieduan_detail));
        MyConsultJieduanGrowthActivity report = ConsultRoomTest.next(menu, MyConsultJieduanGrowthActivity.class);
        waitFor(() -> texts(report.getWindow().getDecorView()).contains("阶段目标达成"));
        // The stage entry asks for the report with type=2 in its query.
        assertTrue(request("counselor/room/growthReport").query.contains("type=2"));
    }

    /** C13: the counselor opens the room's case conceptualization (one paid period). */
    @Test
    public void counselorOpensCaseConceptualization() throws Exception {
        MyConsultDetailActivity menu = menu(2);
        // One paid period and one entry, so the case screen opens directly for id 31.
        serve("counselor/room/caseConceptualization/list", "{\"code\":1,\"data\":{\"payNum\":1,\"list\":[{\"id\":31}]}}");
        serve("counselor/room/caseConceptualization", "{\"code\":1,\"data\":{\"id\":31,\"visitingName\":\"小安\",\"weChatName\":\"anan\"}}");
        click(page(menu, "咨询后").findViewById(R.id.my_consult_detail_personal));
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        MyConsultPersonalCaseActivity page = ConsultRoomTest.next(menu, MyConsultPersonalCaseActivity.class);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("anan"));
        // The query carries the room id and the entry id taken from the list.
        assertEquals("roomId=5&id=31", request("counselor/room/caseConceptualization").query);
    }

    /** Timetable of room 5 with leaveNum leaves left, opened from the room menu of the given role. */
    static MyConsultTimeActivity timetable(int role, int leaveNum) throws Exception {
        // allTimes 8 and hasTimes 3 with one open session (roomTimeId 41, status 0); leaveNum is
        // the caller's quota.
        serve("counselor/roomtime/list", "{\"code\":1,\"data\":{\"allTimes\":8,\"hasTimes\":3,\"leaveNum\":" + leaveNum
                + ",\"list\":[{\"roomTimeId\":41,\"status\":0,\"serverTimeRange\":\"12-20 19:00-20:00\"}]}}");
        MyConsultTimeActivity page = timetable(menu(role));
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("12-20 19:00-20:00"));
        return page;
    }

    /** The timetable entry of the room menu: a button for the visitor, a tab entry for the others. */
    static MyConsultTimeActivity timetable(MyConsultDetailActivity menu) {
        // SPManager.getRoal() must be 1 exactly when the menu is the visitor's, since the two
        // layouts hold the timetable entry in different places.
        click(SPManager.getRoal() == 1 ? menu.findViewById(R.id.my_consult_detail_time_table)
                : page(menu, "咨询前").findViewById(R.id.my_consult_detail_time));
        return ConsultRoomTest.next(menu, MyConsultTimeActivity.class);
    }

    /** B10/C1: the chat's detail icon opens the room menu with its members; its timetable shows the sessions and asks leave for one. */
    @Test
    public void roomMenuShowsMembersAndTimetableAsksLeave() throws Exception {
        // The timetable reply is set before the menu is opened, so it is in place when the
        // timetable loads from this menu.
        serve("counselor/roomtime/list", "{\"code\":1,\"data\":{\"allTimes\":8,\"hasTimes\":3,\"leaveNum\":1,"
                + "\"list\":[{\"roomTimeId\":41,\"status\":0,\"serverTimeRange\":\"12-20 19:00-20:00\"}]}}");
        MyConsultDetailActivity menu = menu(1);
        waitFor(() -> texts(menu.getWindow().getDecorView()).containsAll(Arrays.asList("李老师", "小安")));
        MyConsultTimeActivity page = timetable(menu);
        // The counter shows hasTimes over allTimes, here 3/8次.
        waitFor(() -> texts(page.getWindow().getDecorView()).containsAll(Arrays.asList("12-20 19:00-20:00", "3/8次")));
        // The status 0 row offers leave, and its roomTimeId 41 is passed on to the leave screen.
        ConsultRoomTest.clickRow(page.getWindow().getDecorView(), "请假");
        Intent leave = shadowOf(page).getNextStartedActivity();
        assertEquals(MyConsultLeaveActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals(41, leave.getIntExtra("roomTimeId", 0));
    }

    /** C2: the counselor opens a visitor's pending leave from the timetable and agrees to it. */
    @Test
    public void counselorApprovesLeave() throws Exception {
        // status 1 with applicantRole 1 and leaveId 15 is a visitor's pending leave, which the row
        // offers to view.
        serve("counselor/roomtime/list", "{\"code\":1,\"data\":{\"allTimes\":8,\"hasTimes\":3,\"list\":[{\"roomTimeId\":41,\"status\":1,"
                + "\"applicantRole\":1,\"leaveId\":15,\"serverTimeRange\":\"12-20 19:00-20:00\"}]}}");
        serve("counselor/leave", "{\"code\":1,\"data\":{\"userName\":\"小安\",\"leaveReasons\":\"出差\",\"status\":0}}");
        serve("counselor/leave/correct", "{\"code\":1}");
        MyConsultTimeActivity page = timetable(menu(2));
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("查看请假申请"));
        ConsultRoomTest.clickRow(page.getWindow().getDecorView(), "查看请假申请");
        MyConsultLeaveApprovalActivity approval = ConsultRoomTest.next(page, MyConsultLeaveApprovalActivity.class);
        waitFor(() -> texts(approval.getWindow().getDecorView()).contains("出差"));
        // Agreeing posts leaveId 15 with correct 1, and the screen then shows the agreed state.
        click(approval.findViewById(R.id.leave_approval_submit));
        waitFor(() -> texts(approval.getWindow().getDecorView()).contains("已同意"));
        String body = request("counselor/leave/correct").body;
        assertTrue(body.contains("\"leaveId\":15") && body.contains("\"correct\":1"));
    }

    /** C1 rules: with no leave left the visitor is refused; the counselor is not counted. */
    @Test
    public void leaveQuotaRules() throws Exception {
        // With leaveNum 0 the visitor gets the out-of-leave toast and no screen starts.
        MyConsultTimeActivity page = timetable(1, 0);
        ConsultRoomTest.clickRow(page.getWindow().getDecorView(), "请假");
        assertEquals("请假次数用完了哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        // The same zero quota for role 2 still opens the leave screen, so the quota binds only the
        // visitor.
        page = timetable(2, 0);
        ConsultRoomTest.clickRow(page.getWindow().getDecorView(), "请假");
        assertEquals(MyConsultLeaveActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
