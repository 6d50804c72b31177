/*
 * Drives the scholarship screens under the Mine tab against canned server answers. The hub loads
 * an index, and from it the tests open the label course list, the invitation list and the
 * scholarship record list, checking what each shows and what each tap opens. Each test serves its
 * answers before opening the hub, then waits for text to appear because loads finish later. The
 * second and third tests serve new answers and refresh the lists, checking that rows from the
 * earlier load do not survive.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.user.scholarship.activity.GuiMiBangActivity;
import com.dalrivio.bbbang.ui.user.scholarship.activity.InvitationActivity;
import com.dalrivio.bbbang.ui.user.scholarship.activity.ScholLableActivity;
import com.dalrivio.bbbang.ui.user.scholarship.activity.ScholarShipActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BestieTest extends UserTest {
    @Test
    public void labelCoursesAndScholarshipRedeem() throws Exception {
        login(0);
        // The index answer carries the invite count 3, shown as "3位闺蜜". It also carries the
        // account name copied to the clipboard later, and one label whose subtitle is the tap
        // target below.
        serve("bestie/index", "{\"code\":1,\"data\":{\"inviteBestieNum\":3,\"scholarship\":8.5,\"weChatAccount\":\"wx_bb\","
                + "\"bestieLabelList\":[{\"id\":21,\"title\":\"Sleep\",\"subtitle\":\"Rest well\"}]}}");
        serve("bestie/course", "{\"code\":1,\"data\":{\"courseList\":[{\"title\":\"Lesson\",\"courseId\":5,\"hasBuy\":1,\"price\":9}]}}");
        serve("bestie/scholarship", "{\"code\":1,\"data\":{\"totalScholarship\":8.5,\"usedScholarship\":2,"
                + "\"scholarshipList\":[{\"nickname\":\"Dee\",\"optionType\":2,\"scholarship\":2}]}}");
        GuiMiBangActivity a = fromMine("奖学金", GuiMiBangActivity.class);
        waitFor(() -> shown(a).contains("Sleep"));
        assertTrue(shown(a).contains("3位闺蜜"));
        tap(root(a), "Rest well");
        ScholLableActivity l = next(a, ScholLableActivity.class);
        waitFor(() -> shown(l).contains("Lesson"));
        // The label id 21 from the index answer must lead the course query, which shows that the
        // list screen was opened for the tapped label.
        assertTrue(request("bestie/course").query.startsWith("labelId=21&"));
        // hasBuy 1 in the course answer is what makes the bought marker appear on the row.
        assertTrue(shown(l).contains("已购"));
        tap(root(l), "Lesson");
        Intent c = next(l);
        assertEquals(CourseActivity.class.getName(), c.getComponent().getClassName());
        // courseId 5 from the course answer is passed on as the "id" extra.
        assertEquals(5, c.getIntExtra("id", 0));

        serve("bestie/shareData", "{\"code\":1,\"data\":[{\"nickname\":\"Eve\",\"invitationDate\":\"05-01\"}]}");
        click(a, R.id.guimi_yaoqing_relate);
        InvitationActivity v = next(a, InvitationActivity.class);
        waitFor(() -> shown(v).contains("Eve"));
        assertTrue(shown(v).contains("05-01"));
        // This click goes to the hub, not the invitation screen; no share content has been served,
        // so the hub toasts that the content is empty.
        click(a, R.id.guimi_wechat_invitation);
        assertTrue(toasted("分享内容为空"));

        click(a, R.id.guimi_money_relate);
        ScholarShipActivity s = next(a, ScholarShipActivity.class);
        waitFor(() -> shown(s).contains("Dee"));
        assertTrue(shown(s).contains("兑换"));
        click(s, R.id.schol_duihuan_tv);
        // The redeem button opens a dialog; its open button copies the account from the index
        // answer and starts another app.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_schol_openwx));
        assertEquals("wx_bb", ((ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("com.tencent.mm", next(s).getComponent().getPackageName());
    }

    @Test
    public void refreshWithNoRecordsLeavesNoOldRecords() throws Exception {
        login(0);
        // This label has no subtitle, so the hub is waited on by the title alone.
        serve("bestie/index", "{\"code\":1,\"data\":{\"inviteBestieNum\":1,\"scholarship\":2,\"bestieLabelList\":[{\"id\":21,\"title\":\"Sleep\"}]}}");
        serve("bestie/shareData", "{\"code\":1,\"data\":[{\"nickname\":\"Eve\",\"invitationDate\":\"05-01\"}]}");
        serve("bestie/scholarship", "{\"code\":1,\"data\":{\"totalScholarship\":2,\"scholarshipList\":[{\"nickname\":\"Dee\",\"optionType\":2}]}}");
        GuiMiBangActivity a = fromMine("奖学金", GuiMiBangActivity.class);
        waitFor(() -> shown(a).contains("Sleep"));
        click(a, R.id.guimi_yaoqing_relate);
        InvitationActivity v = next(a, InvitationActivity.class);
        click(a, R.id.guimi_money_relate);
        ScholarShipActivity s = next(a, ScholarShipActivity.class);
        // Both child screens must have loaded their rows once, so the refresh below has real rows
        // to replace rather than an empty list.
        waitFor(() -> shown(v).contains("Eve") && shown(s).contains("Dee"));
        serve("bestie/shareData", "{\"code\":1,\"data\":[]}");
        // Both refreshes return empty lists, so the old "Eve" and "Dee" rows must be cleared
        // rather than kept.
        serve("bestie/scholarship", "{\"code\":1,\"data\":{\"totalScholarship\":2,\"scholarshipList\":[]}}");
        ((SmartRefreshLayout) v.findViewById(R.id.refresh_layout)).autoRefresh();
        ((SmartRefreshLayout) s.findViewById(R.id.schol_refresh)).autoRefresh();
        // There is no new text to wait for, so the test lets pending work settle before checking
        // that the old text is absent.
        quiet();
        assertFalse(shown(v).contains("Eve"));
        assertFalse(shown(s).contains("Dee"));
    }

    @Test
    public void refreshedCourseShowsNoOldPrices() throws Exception {
        login(0);
        serve("bestie/index", "{\"code\":1,\"data\":{\"inviteBestieNum\":1,\"bestieLabelList\":[{\"id\":21,\"title\":\"Sleep\",\"subtitle\":\"Rest well\"}]}}");
        // With courseSellType 8 and promotionPrice 5 the row shows ￥5.0, while 9 is the base
        // price.
        serve("bestie/course", "{\"code\":1,\"data\":{\"courseList\":[{\"title\":\"Lesson\",\"courseId\":5,\"courseSellType\":8,\"price\":9,\"promotionPrice\":5}]}}");
        GuiMiBangActivity a = fromMine("奖学金", GuiMiBangActivity.class);
        waitFor(() -> shown(a).contains("Sleep"));
        tap(root(a), "Rest well");
        ScholLableActivity l = next(a, ScholLableActivity.class);
        waitFor(() -> shown(l).contains("￥5.0"));
        // The refreshed course has sell type 3 and price 7, and neither old price text may remain
        // on the reused row.
        serve("bestie/course", "{\"code\":1,\"data\":{\"courseList\":[{\"title\":\"Talk\",\"courseId\":6,\"courseSellType\":3,\"price\":7}]}}");
        ((SmartRefreshLayout) l.findViewById(R.id.lablelist_fresh)).autoRefresh();
        waitFor(() -> shown(l).contains("Talk"));
        assertFalse(shown(l).contains("￥5.0") || shown(l).contains("￥9.0"));
    }
}
