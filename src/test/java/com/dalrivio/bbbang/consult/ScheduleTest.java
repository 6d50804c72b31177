/*
 * Drives the consultation schedule screens under Robolectric. Each test serves canned JSON for the
 * endpoints the screens call, opens the screen, and works its views with clicks and wheel choices.
 * It then checks toasts, shown texts and the queries the recorded requests carried. schedule()
 * reaches the counselor's calendar the way a user does, through the rooms screen. The D4 and D5
 * tests launch it directly with a role number (1 or 2) and serve that role's month-range path.
 * choose and pick turn the pickers that the add dialog opens, and clickFirst finds a day cell by
 * its text; both walk the view tree depth first and stop at the first match.
 */
package com.dalrivio.bbbang.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsuDateActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsuDateAllActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultDeleteDateActivity;
import com.dalrivio.bbbang.utils.dialog.CousresDateXuanDialog;
import com.dalrivio.bbbang.utils.dialog.VipPsyPermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScheduleTest extends AppTest {

    /** A counselor's schedule opened from my rooms' date entry. */
    static MyConsuDateActivity schedule() throws Exception {
        // Uid 8 is stored before any screen is built, so it is already in storage when the screens
        // start.
        SPManager.saveUid(8);
        // The rooms list is empty and the role answer is 1; both are served before the rooms
        // screen opens, since its requests may go out while it starts.
        serve("counselor/room/mine", "{\"code\":1,\"data\":{\"rooms\":[]}}");
        serve("counselor/room/role", "{\"code\":1,\"data\":{\"role\":1}}");
        // An empty month range leaves the calendar with no marked days.
        serve("counselor/teacher/monthRange/reducible/time", "{\"code\":1,\"data\":[]}");
        MyConsultActivity rooms = ConsultRoomTest.myRooms();
        // The date entry is clicked only after it becomes visible; the wait retries the check
        // until then.
        waitFor(() -> rooms.findViewById(R.id.item_datetime).getVisibility() == View.VISIBLE);
        click(rooms.findViewById(R.id.item_datetime));
        return ConsultRoomTest.next(rooms, MyConsuDateActivity.class);
    }

    /** D1: a counselor opens the schedule from my rooms, picks a day and sees its slots and clients. */
    @Test
    public void counselorSeesDaySlots() throws Exception {
        // Two slots: the first has status 2 and a client name, the second has status 1 and no
        // client; the asserts below expect the name on the first and the delete control
        // item_date_delete1 on the second.
        serve("counselor/teachertime/dayTimeInfo", "{\"code\":1,\"data\":[{\"id\":1,\"status\":2,\"timeStr\":\"19:00-20:00\",\"customerName\":\"小安\"},"
                + "{\"id\":2,\"status\":1,\"timeStr\":\"20:00-21:00\"}]}");
        MyConsuDateActivity page = schedule();
        // The calendar page is set up once the month's marked days are in; a day is picked then.
        waitFor(() -> ((TextView) page.findViewById(R.id.item_date_time)).length() > 0);
        // At the phone window the month list shares the height with the slot list: scrolled to the day.
        scrollTo((RecyclerView) MemberTest.find(page.findViewById(R.id.mnCalendarVertical), "28").getParent().getParent().getParent(), "28");
        // clickFirst returns false until a clickable "28" cell exists, so the wait keeps retrying
        // the tap.
        waitFor(() -> clickFirst(page.findViewById(R.id.mnCalendarVertical), "28"));
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("小安"));
        assertShownWhole((View) MemberTest.find(page.findViewById(R.id.item_date_recyler), "19:00-20:00").getParent());
        assertShownWhole(((View) MemberTest.find(page.findViewById(R.id.item_date_recyler), "20:00-21:00").getParent()).findViewById(R.id.item_date_delete1));
        assertTrue(texts(page.getWindow().getDecorView()).contains("19:00-20:00"));
        // Only the day is fixed; the year and month in the query follow the month the calendar
        // opened on, so they are matched as any digits.
        assertTrue(request("counselor/teachertime/dayTimeInfo").query.matches("day=\\d{4}-\\d{2}-28"));
    }

    /** D2: from the schedule the counselor sees all booked slots with their clients. */
    @Test
    public void counselorSeesBookedSlots() throws Exception {
        // One booked slot with its client, the name the next screen must show after its prefix.
        serve("counselor/teachertime/booked", "{\"code\":1,\"data\":[{\"timeStr\":\"12-20 19:00\",\"customerName\":\"小安\"}]}");
        MyConsuDateActivity page = schedule();
        click(page.findViewById(R.id.item_date_chakan));
        MyConsuDateAllActivity all = ConsultRoomTest.next(page, MyConsuDateAllActivity.class);
        waitFor(() -> texts(all.getWindow().getDecorView()).contains("来访：小安"));
        // The booked list is asked for page by page, its query opening with an offset.
        assertTrue(request("counselor/teachertime/booked").query.startsWith("offset="));
    }

    /** D3: the counselor ticks an open slot and deletes it after confirming. */
    @Test
    public void counselorDeletesOpenSlots() throws Exception {
        // Open slots come grouped by month, each group with its times; 71 is the id the delete
        // must send.
        serve("counselor/teachertime/noBooked", "{\"code\":1,\"data\":[{\"moon\":\"12月\",\"times\":[{\"id\":71,\"serverTimeRange\":\"12-20 19:00-20:00\"}]}]}");
        serve("counselor/teachertime/batchDisable", "{\"code\":1}");
        MyConsuDateActivity page = schedule();
        click(page.findViewById(R.id.item_date_edit));
        MyConsultDeleteDateActivity edit = ConsultRoomTest.next(page, MyConsultDeleteDateActivity.class);
        waitFor(() -> texts(edit.getWindow().getDecorView()).contains("12-20 19:00-20:00"));
        // Delete with nothing ticked is refused with a toast.
        click(edit.findViewById(R.id.delete_date_delete));
        assertEquals("暂未选择时间段", ShadowToast.getTextOfLatestToast());
        View row = (View) MemberTest.find(edit.getWindow().getDecorView(), "12-20 19:00-20:00").getParent();
        click(row.findViewById(R.id.delete_item_img));
        // Runs the work the tick posted so the selection is in place before delete is tapped
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        click(edit.findViewById(R.id.delete_date_delete));
        // Served before the confirm so the reload after the delete gets an empty list, which the
        // last assert checks.
        serve("counselor/teachertime/noBooked", "{\"code\":1,\"data\":[]}");
        // Confirms in the dialog that delete opened.
        click(((VipPsyPermissionDialog) ShadowDialog.getLatestDialog()).getGetTv());
        waitFor(() -> ShadowToast.showedToast("删除成功"));
        // The ticked slot's id goes out as timeIds.
        assertEquals("timeIds=71", request("counselor/teachertime/batchDisable").query);
        // Lets the reload finish before the list is read.
        quiet();
        assertFalse(texts(edit.getWindow().getDecorView()).contains("12-20 19:00-20:00"));
    }

    /** D4: a counselor's start past 22:00 is refused; the end it suggests reads 23:00. */
    @Test
    public void counselorStartPast22IsRefused() throws Exception {
        SPManager.saveUid(8);
        serve("counselor/teacher/monthRange/reducible/time", "{\"code\":1,\"data\":[]}");
        // A bare host activity launches the schedule directly, with an empty string and role 1 as
        // the launch arguments.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyConsuDateActivity.launch(host, "", 1);
        MyConsuDateActivity page = ConsultRoomTest.next(host, MyConsuDateActivity.class);
        waitFor(() -> ((TextView) page.findViewById(R.id.item_date_time)).length() > 0);
        // Opens the add dialog; its start field then opens a time picker, which becomes the latest
        // dialog.
        click(page.findViewById(R.id.item_date_piliang));
        CousresDateXuanDialog add = (CousresDateXuanDialog) ShadowDialog.getLatestDialog();
        click(add.getItem_date_shijian1());
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(pick(picker, "23"));
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("开始时间最大可以选择22：00", ShadowToast.getTextOfLatestToast());
        assertEquals("23:00", add.getItem_date_end1().getText().toString());
    }

    /** D5: a healer's save goes out once the date order is fixed; after it a start past 20:00 is refused. */
    @Test
    public void healerSavesAndStartPast20IsRefused() throws Exception {
        SPManager.saveUid(8);
        serve("counselor/assistant/getByUid", "{\"code\":1,\"data\":{\"whenToHotline\":0}}");
        serve("counselor/healer/monthRange/reducible/time", "{\"code\":1,\"data\":[]}");
        serve("counselor/healer/simpleBatchSave", "{\"code\":1}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Role 2 opens the healer variant, which asks the healer month-range path and the
        // assistant lookup served above.
        MyConsuDateActivity.launch(host, "", 2);
        MyConsuDateActivity page = ConsultRoomTest.next(host, MyConsuDateActivity.class);
        quiet();
        click(page.findViewById(R.id.item_date_piliang));
        CousresDateXuanDialog add = (CousresDateXuanDialog) ShadowDialog.getLatestDialog();
        // The selectable dates, earliest first; index 89 is used below, so the list must hold at
        // least 90 entries.
        List<?> days = MyConsuDateActivity.getPeroidTimeYear();
        // Setting the end to the first date and the start to the second makes the end earlier than
        // the start, which done refuses.
        choose(add.getItem_date_end(), (String) days.get(0));
        choose(add.getItem_date_shijian(), (String) days.get(1));
        click(add.getItem_wancheng());
        assertEquals("选择的日期必须大于或等与开始日期,请重新选择", ShadowToast.getTextOfLatestToast());
        // Moving the end to date 89 puts it after the start, so done sends the batch save.
        choose(add.getItem_date_end(), (String) days.get(89));
        click(add.getItem_wancheng());
        waitFor(() -> request("counselor/healer/simpleBatchSave") != null);
        quiet();
        // The add dialog is opened a second time for the start-time check.
        click(page.findViewById(R.id.item_date_piliang));
        CousresDateXuanDialog again = (CousresDateXuanDialog) ShadowDialog.getLatestDialog();
        choose(again.getItem_date_shijian1(), "21");
        assertEquals("开始时间最大可以选择20：00", ShadowToast.getTextOfLatestToast());
        // The refused start leaves the field at its earlier value.
        assertEquals("08:00", again.getItem_date_shijian1().getText().toString());
    }

    /** Opens the field's picker, turns it to the value and taps done. */
    static void choose(View field, String value) {
        click(field);
        // The picker is the latest dialog; its decor view holds the wheel and the done button.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Fails the test when no wheel offers the value.
        assertTrue(pick(picker, value));
        click(picker.findViewById(R.id.tv_finish));
    }

    /** Turns the wheel that offers the value to it. */
    static boolean pick(View view, String value) {
        if (view instanceof NumberPicker) {
            // The value's position among the wheel's displayed labels; setValue below is given
            // that position.
            int i = Arrays.asList(((NumberPicker) view).getDisplayedValues()).indexOf(value);
            if (i >= 0) {
                ((NumberPicker) view).setValue(i);
            }
            // A wheel without the value returns false, so the caller goes on to its siblings.
            return i >= 0;
        }
        // Searches children in order, depth first, and stops at the first wheel that takes the
        // value.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pick(((ViewGroup) view).getChildAt(i), value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clicks the first view, depth first, that is a TextView whose text equals the given text and
     * that has a click listener, and returns whether one was clicked; views with the same text but
     * no listener are passed over.
     */
    static boolean clickFirst(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirst(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
