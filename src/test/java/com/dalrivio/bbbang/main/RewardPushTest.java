/*
 * Checks when the reward guide screen saves the user's reward notice switches. It loads them from
 * the getSetting endpoint, and stopping the screen sends the current state to setSetting only if
 * they were loaded. The screen is driven through an ActivityController so the tests can call pause
 * and stop directly to leave it.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckedTextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.RewardinfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RewardPushTest extends MainAppTest {
    @Test
    public void savesSwitchesOnLeaving() throws Exception {
        login(0);
        // Start notices load as on (1) and end notices as off (0); the test waits for the start
        // box to show the loaded state before flipping end.
        answer("forum/user/push/getSetting", "{code:1,data:{startRewardPush:1,endRewardPush:0}}");
        answer("forum/user/push/setSetting", "{code:1}");
        // A post without a reward offers its guide, which holds the reward notice settings.
        InvitationDetailsActivity post = ForumTest.post("{code:1,data:{id:5,content:'Why so sad?',name:'Bo',price:0}}", "{code:1,data:{last:true,content:[]}}");
        ForumTest.swipe(post, "悬赏攻略");
        tap(root(post), "悬赏攻略");
        // The guide is reached through the intent the details screen recorded, and is then built
        // by hand from that intent.
        Intent guide = shadowOf(post).getNextStartedActivity();
        assertEquals(RewardinfoActivity.class.getName(), guide.getComponent().getClassName());
        ActivityController<RewardinfoActivity> screen = Robolectric.buildActivity(RewardinfoActivity.class, guide).setup();
        CheckedTextView start = screen.get().findViewById(R.id.check_push_start);
        waitFor(start::isChecked);
        click(screen.get().findViewById(R.id.check_push_end));
        // Pausing then stopping is the leave that triggers the save.
        screen.pause().stop();
        waitFor(() -> request("forum/user/push/setSetting") != null);
        String body = request("forum/user/push/setSetting").body;
        // Worked case: start stays 1 from the loaded setting and end goes from 0 to 1 through the
        // click, so both state fields read 1.
        assertTrue(body, body.contains("\"startRewardPushState\":1") && body.contains("\"endRewardPushState\":1"));
    }

    /** Leaving the guide before its settings arrive leaves the user's notices as they were. */
    @Test
    public void keepsSwitchesItNeverLoaded() throws Exception {
        login(0);
        answer("forum/user/push/setSetting", "{code:1}");
        // No getSetting reply is set up in this test, so the switches are never loaded before the
        // screen is left.
        ActivityController<RewardinfoActivity> screen = Robolectric.buildActivity(RewardinfoActivity.class, launched(h -> RewardinfoActivity.launch(h, ""))).setup();
        quiet();
        screen.pause().stop();
        quiet();
        // With nothing loaded, stopping sends no save.
        assertNull(request("forum/user/push/setSetting"));
    }
}
