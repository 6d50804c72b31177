/*
 * Drives the satisfaction-survey list of room 5 through the room menu: surveys(role) sets the list
 * reply, opens the menu as that role, taps that role's survey entry and waits for the list page.
 * Both tests then act on that page. One follows the counselor's stage-survey invitation through to
 * its POST; the other checks who may open a survey that still awaits answers.
 */
package com.dalrivio.bbbang.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultSatisfactionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RecordsTest extends AppTest {

    /** Survey list of room 5 opened from the room menu by the given role. */
    static MyConsultSatisfactionActivity surveys(int role) throws Exception {
        // The single listed survey has id 12 and status 1; the visitor test expects that id back
        // as visitId in the page it opens.
        serve("counselor/visit/list", "{\"code\":1,\"data\":{\"list\":[{\"id\":12,\"status\":1,\"visitType\":1,\"invitationTime\":\"2026-12-01 10:00:00\"}]}}");
        MyConsultDetailActivity menu = RoomMenuTest.menu(role);
        // The visitor's menu is a button list, the others' a tab of entries.
        click(role == 1 ? menu.findViewById(R.id.my_consult_detail_visitback)
                : RoomMenuTest.page(menu, "咨询后").findViewById(R.id.my_consult_detail_table));
        MyConsultSatisfactionActivity page = ConsultRoomTest.next(menu, MyConsultSatisfactionActivity.class);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("阶段满意度评价表"));
        return page;
    }

    /** C5: the counselor sees the surveys and invites the visitor to a stage survey. */
    @Test
    public void counselorInvitesStageSurvey() throws Exception {
        MyConsultSatisfactionActivity page = surveys(2);
        assertTrue(texts(page.getWindow().getDecorView()).contains("待评价"));
        click(page.findViewById(R.id.my_conslor_satisfaction_know));
        serve("counselor/visit/counselorVisit", "{\"code\":1}");
        // The dialog's stage option sends the invitation; its body must name room 5 and visitType
        // 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_jieduan));
        waitFor(() -> ShadowToast.showedToast("创建成功"));
        String body = request("counselor/visit/counselorVisit").body;
        assertTrue(body.contains("\"roomId\":5") && body.contains("\"visitType\":1"));
    }

    /** C5 rule: a survey awaiting answers opens only for the visitor. */
    @Test
    public void pendingSurveyOpensOnlyForVisitor() throws Exception {
        MyConsultSatisfactionActivity page = surveys(2);
        ConsultRoomTest.clickRow(page.getWindow().getDecorView(), "阶段满意度评价表");
        assertEquals("来访者还未填写", ShadowToast.getTextOfLatestToast());
        // The counselor's tap must stop at the toast, with no activity queued.
        assertNull(shadowOf(page).getNextStartedActivity());
        // surveys serves the same list again, so the visitor's row is the same pending survey with
        // id 12.
        page = surveys(1);
        ConsultRoomTest.clickRow(page.getWindow().getDecorView(), "阶段满意度评价表");
        assertEquals("https://h5web.surveyhost.example/activity/stageSurvey?visitId=12",
                shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }
}
