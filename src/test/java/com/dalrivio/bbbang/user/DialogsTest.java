/*
 * Exercises the hotline booking dialog on a bare activity rather than inside its fragment, against
 * canned slot and booking answers. setId(5) after show() makes the dialog load slots; tapping a
 * day reloads slots, and the morning, afternoon and evening buttons filter them by period. A
 * booking needs a picked slot and sends the healer, slot and customer ids; a refused booking
 * leaves the dialog open with the server's message toasted. The tests count requests to the slot
 * endpoint to know when each day change has finished loading.
 */
package com.dalrivio.bbbang.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.dialog.YuYueDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DialogsTest extends UserTest {
    /** Hotline booking as HotLineFragment opens it: pick a later day, a period and a slot. */
    @Test
    public void hotlineBookingSlotsByPeriod() throws Exception {
        login(0);
        serve("counselor/healer/dayTimeInfo", "{\"code\":1,\"data\":[]}");
        // Code 0 makes every booking fail, so the tests check how the dialog handles a refusal.
        serve("hotline/reserve", "{\"code\":0,\"msg\":\"该时段已约满\"}");
        YuYueDialog d = new YuYueDialog(Robolectric.buildActivity(Activity.class).setup().get());
        d.show();
        d.setId(5);
        View root = d.getWindow().getDecorView();
        View slots = root.findViewById(R.id.yuyue_time_recyc);
        waitFor(() -> texts(slots).equals(java.util.Arrays.asList("已满"))); // today has no free slot
        // Slots for the later day are served before the day tap, so the second load returns 09:00,
        // 12:00 and 18:30, all with status 1.
        serve("counselor/healer/dayTimeInfo", "{\"code\":1,\"data\":[{\"id\":1,\"status\":1,\"timeStr\":\"09:00\"},"
                + "{\"id\":2,\"status\":1,\"timeStr\":\"12:00\"},{\"id\":3,\"status\":1,\"timeStr\":\"18:30\"}]}");
        // Index 3 of the day list is a different day from the one loaded first.
        tap(root, texts(root.findViewById(R.id.yuyue_recyc)).get(3));
        // Two slot requests: one from setId and one from the day tap.
        waitFor(() -> requests().stream().filter(r -> r.path.equals("counselor/healer/dayTimeInfo")).count() == 2);
        waitFor(() -> !texts(slots).contains("已满")); // the later day's slots of the preset period
        click(root.findViewById(R.id.yuyue_yuyue));
        // No slot has been picked yet, so the booking is refused without a request.
        assertTrue(toasted("请选择时间"));
        click(root.findViewById(R.id.yuyue_morning));
        waitFor(() -> texts(root).contains("09:00"));
        click(root.findViewById(R.id.yuyue_after));
        waitFor(() -> texts(root).contains("12:00"));
        click(root.findViewById(R.id.yuyue_evein));
        waitFor(() -> texts(root).contains("18:30"));
        tap(root, "18:30");
        click(root.findViewById(R.id.yuyue_yuyue));
        waitFor(() -> toasted("该时段已约满"));
        String body = request("hotline/reserve").body;
        // healerId 5 comes from setId, timeId 3 from the 18:30 row and customerId 7 from the
        // logged-in user; the body is the assertion message, so a failure prints it.
        assertTrue(body, body.contains("\"healerId\":5") && body.contains("\"timeId\":3") && body.contains("\"customerId\":7"));
        assertTrue(d.isShowing());
    }

    /** A slot picked on one day is forgotten when another day is tapped, so that day's booking asks for a slot. */
    @Test
    public void hotlineBookingDropsSlotOfEarlierDay() throws Exception {
        login(0);
        serve("counselor/healer/dayTimeInfo", "{\"code\":1,\"data\":[{\"id\":3,\"status\":1,\"timeStr\":\"18:30\"}]}");
        serve("hotline/reserve", "{\"code\":0,\"msg\":\"该时段已约满\"}");
        YuYueDialog d = new YuYueDialog(Robolectric.buildActivity(Activity.class).setup().get());
        d.show();
        d.setId(5);
        View root = d.getWindow().getDecorView();
        // Waits until the day list has more than five entries, so index 5 used below exists.
        waitFor(() -> request("counselor/healer/dayTimeInfo") != null && texts(root.findViewById(R.id.yuyue_recyc)).size() > 5);
        tap(root, texts(root.findViewById(R.id.yuyue_recyc)).get(3));
        waitFor(() -> requests().stream().filter(r -> r.path.equals("counselor/healer/dayTimeInfo")).count() == 2);
        click(root.findViewById(R.id.yuyue_evein));
        waitFor(() -> texts(root).contains("18:30"));
        tap(root, "18:30");
        // Tapping day 5 after picking 18:30 on day 3 must drop that pick.
        tap(root, texts(root.findViewById(R.id.yuyue_recyc)).get(5));
        // The third slot request shows that the new day has loaded before booking is tried.
        waitFor(() -> requests().stream().filter(r -> r.path.equals("counselor/healer/dayTimeInfo")).count() == 3);
        click(root.findViewById(R.id.yuyue_yuyue));
        assertTrue(toasted("请选择时间"));
        assertTrue(request("hotline/reserve") == null);
    }
}
