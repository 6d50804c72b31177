/*
 * Robolectric tests that drive the hotline screen. open(share) sets up the replies that the home
 * tab and the hotline screen load, taps the hotline icon on MainActivity and returns the
 * HotLineActivity that the tap starts. The booking tests pick a healer's 可预约 row, choose the next
 * day and the evening period in the slot dialog, select 23:00 and submit. They then check either
 * the recorded request body or the room card that shows afterwards. The other tests cover the 我的预约
 * tab and the share icon, and each stub is set before the step that loads it.
 */
package com.dalrivio.bbbang.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.hotline.activity.HotLineActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HotlineTest extends AppTest {

    static HotLineActivity open() throws Exception {
        // An empty share config, so the share texts carry no fields.
        return open("{}");
    }

    /** The hotline opened from its entry among the home tab's navigation icons (link type 47). */
    static HotLineActivity open(String share) throws Exception {
        SPManager.saveUid(7);
        serve("index/common", "{\"code\":1,\"data\":{}}");
        // The layout holds a single nav entry, 疗愈热线 with jumpType 47, so the tap below can only
        // land on the hotline.
        serve("home/layout/detail", "{\"code\":1,\"data\":{\"layoutContent\":{\"navs\":[{\"navId\":3,\"name\":\"疗愈热线\",\"jumpType\":47}]}}}");
        serve("hotline/find", "{\"code\":1,\"data\":{\"id\":0}}");
        // One healer with id 4; booksHealerSlot checks that this id comes back in the dayTimeInfo
        // query.
        serve("hotline/personnelList", "{\"code\":1,\"data\":{\"reserveList\":[{\"id\":4,\"name\":\"张疗愈\",\"professionalField\":\"亲子\"}]}}");
        MainActivity main = ConsultRoomTest.main();
        // The share config is served per call, so each caller decides what the hotline's share
        // texts hold.
        serve("static-files.example/CommonShare.json", share);
        // The tap needs the icon's text on screen, and the layout arrives only after the page has
        // loaded.
        waitFor(() -> shownText(main.getWindow().getDecorView(), "疗愈热线") != null);
        tap(main.getWindow().getDecorView(), "疗愈热线");
        // Picks up the HotLineActivity started by the tap, so callers work on the hotline and not
        // on the home screen.
        return ConsultRoomTest.next(main, HotLineActivity.class);
    }

    /** E1/E2: the hotline lists its healers; booking an evening slot sends the reservation. */
    @Test
    public void booksHealerSlot() throws Exception {
        // Served before open so the slot dialog finds exactly one free slot: id 61 at 23:00 with
        // status 1.
        serve("counselor/healer/dayTimeInfo", "{\"code\":1,\"data\":[{\"id\":61,\"status\":1,\"timeStr\":\"23:00\"}]}");
        HotLineActivity page = open();
        View root = page.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("张疗愈"));
        // The healer's 可预约 row opens the booking dialog, which is then taken as the latest dialog.
        ConsultRoomTest.clickRow(root, "可预约");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The day's slots are in once the grid shows them (or "已满" for a period without any).
        waitFor(() -> texts(dialog).contains("已满") || texts(dialog).contains("23:00"));
        // The slot query carries healer id 4 from the personnelList reply.
        assertTrue(request("counselor/healer/dayTimeInfo").query.contains("id=4"));
        // Tomorrow, whose 23:00 is still to come whatever the hour now.
        click(((RecyclerView) dialog.findViewById(R.id.yuyue_recyc)).getChildAt(1));
        quiet();
        // The 23:00 slot only appears after switching to the evening period, as the wait on the
        // next line shows.
        click(dialog.findViewById(R.id.yuyue_evein));
        waitFor(() -> texts(dialog).contains("23:00"));
        ConsultRoomTest.clickRow(dialog, "23:00");
        serve("hotline/reserve", "{\"code\":1}");
        click(dialog.findViewById(R.id.yuyue_yuyue));
        waitFor(() -> ShadowToast.showedToast("预约成功"));
        // The reservation sends timeId 61, which is the id of the served slot and not its time
        // text.
        assertTrue(request("hotline/reserve").body.contains("\"timeId\":61"));
    }

    /** E2/E3: on a hotline screen rebuilt by the system (e.g. after rotation), a booking brings the new room into 我的预约. */
    @Test
    public void bookingAfterRecreateShowsInMyBookings() throws Exception {
        // The activity is built on its own here, without MainActivity, so every reply it loads is
        // stubbed directly; this includes ClientConfig.json, which open() does not serve.
        SPManager.saveUid(7);
        serve("hotline/find", "{\"code\":1,\"data\":{\"id\":0}}");
        serve("hotline/personnelList", "{\"code\":1,\"data\":{\"reserveList\":[{\"id\":4,\"name\":\"张疗愈\",\"professionalField\":\"亲子\"}]}}");
        serve("counselor/healer/dayTimeInfo", "{\"code\":1,\"data\":[{\"id\":61,\"status\":1,\"timeStr\":\"23:00\"}]}");
        serve("static-files.example/CommonShare.json", "{}");
        serve("static-files.example/ClientConfig.json", "{}");
        // setup() followed by recreate() tears the screen down and rebuilds it, so the whole
        // booking runs on the rebuilt instance.
        HotLineActivity page = Robolectric.buildActivity(HotLineActivity.class).setup().recreate().get();
        View root = page.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("张疗愈"));
        ConsultRoomTest.clickRow(root, "可预约");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> texts(dialog).contains("已满") || texts(dialog).contains("23:00"));
        click(((RecyclerView) dialog.findViewById(R.id.yuyue_recyc)).getChildAt(1));
        quiet();
        click(dialog.findViewById(R.id.yuyue_evein));
        waitFor(() -> texts(dialog).contains("23:00"));
        ConsultRoomTest.clickRow(dialog, "23:00");
        serve("hotline/reserve", "{\"code\":1}");
        // The room list is served before submitting, so the refresh that follows the booking finds
        // the new 热线室.
        serve("counselor/room/mine", "{\"code\":1,\"data\":{\"rooms\":[{\"roomId\":9,\"imId\":\"g9\",\"roomName\":\"热线室\",\"hotline\":1}]}}");
        click(dialog.findViewById(R.id.yuyue_yuyue));
        // The new room card shows on the same root, without switching to the 我的预约 tab.
        waitFor(() -> texts(root).contains("热线室"));
    }

    /** E3: my hotline booking shows as a room card that opens its chat. */
    @Test
    public void myBookingOpensChat() throws Exception {
        // Two rooms are served, but only the one with hotline 1 should be listed, as the check on
        // 成长室 confirms.
        serve("counselor/room/mine", "{\"code\":1,\"data\":{\"rooms\":[{\"roomId\":9,\"imId\":\"g9\",\"roomName\":\"热线室\",\"hotline\":1},{\"roomId\":5,\"imId\":\"g5\",\"roomName\":\"成长室\"}]}}");
        HotLineActivity page = open();
        View root = page.getWindow().getDecorView();
        ConsultRoomTest.clickRow(root, "我的预约");
        waitFor(() -> texts(root).contains("热线室"));
        assertTrue(!texts(root).contains("成长室"));
        // Clicking the card opens the chat of room 9, whose roomId travels in the intent.
        click(page.findViewById(R.id.consult_constra));
        MyConsultIMActivity chat = ConsultRoomTest.next(page, MyConsultIMActivity.class);
        assertEquals(9, chat.getIntent().getIntExtra("roomId", 0));
    }

    /** E4: the hotline's share icon opens the share sheet once the share texts are in. */
    @Test
    public void sharesHotline() throws Exception {
        // A share config with a hotlineIndex title and url, so the share texts are available.
        HotLineActivity page = open("{\"hotlineIndex\":{\"title\":\"疗愈热线\",\"url\":\"https://h5.example/hotline\"}}");
        // Taps before the share texts arrive do nothing.
        waitFor(() -> {
            // The click is repeated on every poll until a showing popup appears, since earlier
            // taps are ignored.
            click(page.findViewById(R.id.hot_line_share));
            android.widget.PopupWindow sheet = shadowOf(page.getApplication()).getLatestPopupWindow();
            return sheet != null && sheet.isShowing();
        });
    }
}
