package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertTrue;

import android.widget.CheckedTextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.RewardinfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RewardPushTest extends MainAppTest {
    @Test
    public void savesSwitchesOnLeaving() throws Exception {
        login(0);
        answer("forum/user/push/getSetting", "{code:1,data:{startRewardPush:1,endRewardPush:0}}");
        answer("forum/user/push/setSetting", "{code:1}");
        ActivityController<RewardinfoActivity> screen = Robolectric.buildActivity(RewardinfoActivity.class,
                launched(c -> RewardinfoActivity.launch(c, "mwmd_detail"))).setup();
        CheckedTextView start = screen.get().findViewById(R.id.check_push_start);
        waitFor(start::isChecked);
        click(screen.get().findViewById(R.id.check_push_end));
        screen.pause().stop();
        waitFor(() -> request("forum/user/push/setSetting") != null);
        String body = request("forum/user/push/setSetting").body;
        assertTrue(body, body.contains("\"startRewardPushState\":1") && body.contains("\"endRewardPushState\":1"));
    }
}
