/*
 * Robolectric tests of the live replay screen, driven against a local test server. serveReplay
 * stubs the live detail endpoint with a replay whose video comes from that server, and replay
 * launches the playback screen the way the live list does, then blocks until the player reports it
 * is playing. The tests cover reaching the replay from the list, the screen's pages keeping live 7
 * after recreation, and the playback cutoff for non-members. Each test logs in first and stubs the
 * endpoint before launching, because the screen requests the live detail as soon as it opens.
 */
package com.dalrivio.bbbang.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.course.CoursePackageTest;
import com.dalrivio.bbbang.course.CourseTest;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.utils.dialog.LivePermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReplayTest extends AppTest {
    static void serveReplay() throws Exception {
        // The playback URL is built from server.url(), so the player fetches v.mp4 from the test
        // server; playbackNum 12 is the value watchReplay later looks for on screen.
        serve("live/detail", LiveTest.detail("\"liveStatus\":4,\"replayStatus\":3,\"playbackNum\":12,\"playbackUrl\":\"" + server.url() + "v.mp4\""));
    }

    LivePlayBackActivity playing(LivePlayBackActivity a) {
        // Checks for a null player first, because the player may not exist yet when the screen is
        // first set up; only the PLAYING state ends the wait.
        waitFor(() -> a.getGSYVideoPlayer() != null && a.getGSYVideoPlayer().getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        return a;
    }

    /** Live 7's replay, opened by the app's own launch (as the live list does). */
    LivePlayBackActivity replay() throws Exception {
        serveReplay();
        // Live id 7 is the id that the later request assertions look for, such as liveId=7 in the
        // queries.
        LivePlayBackActivity.lunch(LiveTest.app(), "live_list", 7);
        return playing(LiveTest.open(LivePlayBackActivity.class));
    }

    @Test
    public void watchReplay() throws Exception {
        CourseTest.login();
        serveReplay();
        serve("live/newList", "{\"code\":1,\"data\":{\"size\":\"1\",\"booking\":[],\"typeList\":[{\"typeId\":2,\"name\":\"Series A\","
                + "\"list\":[{\"liveId\":7,\"title\":\"Old talk\",\"liveStatus\":4}]}]}}");
        LiveRecycleActivity list = LiveTest.liveList();
        // The header count "（1）" comes from the size "1" in the stubbed list response.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("直播回放（1）"));
        click(list.findViewById(R.id.live_back_title_tv));
        ViewGroup rows = list.findViewById(R.id.live_recycle);
        waitFor(() -> CoursePackageTest.find(rows, "Old talk") != null);
        scrollTo(list.findViewById(R.id.live_recycle), "进入直播");
        CoursePackageTest.tapRow(rows, "Old talk", R.id.live_type_relate);
        LiveTest.host = list;
        LivePlayBackActivity a = playing(LiveTest.open(LivePlayBackActivity.class));
        // "12" is the playbackNum served by serveReplay.
        assertTrue(texts(a.getWindow().getDecorView()).contains("12"));
        assertTrue(request("live/back").body.contains("\"liveId\":7"));
    }

    // Turned, the replay's pages come back and its goods and chat pages still load live 7's.
    @Test
    public void pagesKeepTheirLiveWhenTurned() throws Exception {
        CourseTest.login();
        replay();
        quiet();
        // Requests are counted before recreation so that only the requests made after the screen
        // is rebuilt are checked.
        int before = requests().size();
        LiveTest.screen.recreate();
        quiet();
        // Each request is reduced to "path?query", so the check below matches whole query strings
        // such as liveId=7&pageNo=1.
        List<String> asked = requests().subList(before, requests().size()).stream().map(r -> r.path + "?" + r.query).collect(Collectors.toList());
        assertTrue(asked.toString(), asked.contains("live/ufo/list?liveId=7") && asked.contains("live/msg/page?liveId=7&pageNo=1"));
    }

    @Test
    public void replayStopsAtElevenMinutesForNonMembers() throws Exception {
        CourseTest.login();
        LivePlayBackActivity a = replay();
        // Seeks to 650000 ms (10:50). If the position moves with the looper clock, 2 s reaches
        // 652000 ms, still under 660000 ms (11:00), so no dialog appears. A further 10 s reaches
        // 662000 ms, past the limit, so the dialog should show and the player pause.
        a.getGSYVideoPlayer().seekTo(10 * 60000 + 50000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof LivePermissionDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        LivePermissionDialog d = (LivePermissionDialog) ShadowDialog.getLatestDialog();
        assertEquals("亲爱的，该直播仅星知学堂会员拥有回看完整视频权限哦～", d.getTextContent().getText().toString());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, a.getGSYVideoPlayer().getCurrentState());

        // The member flag is written back to the stored user before the second replay is opened,
        // so the new screen reads the member state.
        BBUserInfoBean member = SPManager.getUserInfo();
        member.setIsMember(1);
        SPManager.saveUserInfo(member);
        // Clears the first run's dialog; otherwise getLatestDialog would still return it and the
        // final check would fail.
        ShadowDialog.reset();
        LivePlayBackActivity b = replay();
        // Seeks to 20 minutes, well past the non-member cutoff, so a member sees no dialog there.
        b.getGSYVideoPlayer().seekTo(20 * 60000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof LivePermissionDialog);
    }
}
