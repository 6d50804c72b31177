/*
 * Checks that a page-show event is written to the local event table and uploaded until the server
 * accepts it. Launching the splash screen with uid 12 stores one row. A rejecting answer keeps the
 * row and repeats the identical upload, and an accepting answer empties the table.
 */
package com.dalrivio.bbbang.bbanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.db.EventTrackBean;
import com.dalrivio.bbbang.bbanalytics.db.EventTrackBeanDao;
import com.dalrivio.bbbang.ui.SplashActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AnalyticsTest extends AppTest {
    private List<String> uploads() {
        // Bodies of every request to the track path, in the order sent.
        return requests().stream().filter(r -> r.path.equals("data/api/track/")).map(r -> r.body).collect(Collectors.toList());
    }

    /** Lets the upload timer tick until the condition holds. */
    private static void tickUntil(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll advances the main looper by 60 seconds, so the upload timer can fire
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void shownPageIsStoredAndUploadedUntilAccepted() throws Exception {
        SPManager.saveUid(12);
        Robolectric.buildActivity(SplashActivity.class).setup();
        EventTrackBeanDao dao = BBBApplication.getDaoInstant().getEventTrackBeanDao();
        List<EventTrackBean> rows = dao.loadAll();
        assertEquals(1, rows.size());
        assertEquals("show qidongadv 12", rows.get(0).getEvent() + " " + rows.get(0).getPage() + " " + rows.get(0).getUid());

        // A code of 0 is a rejection: the row stays, count 1, and the second upload sends the same
        // body.
        serve("data/api/track/", "{\"code\":0,\"msg\":\"busy\"}");
        tickUntil(() -> uploads().size() == 2);
        assertEquals(1, dao.count());
        String body = uploads().get(0);
        assertTrue(body, body.startsWith("[{\"uid\":\"12\"") && body.contains("\"event\":\"show\",\"etime\""));
        assertEquals(body, uploads().get(1));

        // A code of 1 is accepted, after which the stored row is deleted.
        serve("data/api/track/", "{\"code\":1}");
        tickUntil(() -> dao.count() == 0);
    }
}
