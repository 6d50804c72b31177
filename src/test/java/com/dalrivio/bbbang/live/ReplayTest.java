package com.dalrivio.bbbang.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.course.CourseTest;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.utils.dialog.LivePermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReplayTest extends AppTest {
    LivePlayBackActivity replay() throws Exception {
        serve("live/detail", LiveTest.detail("\"liveStatus\":4,\"replayStatus\":3,\"playbackNum\":12,\"playbackUrl\":\"" + server.url() + "v.mp4\""));
        LivePlayBackActivity.lunch(LiveTest.app(), "live_list", 7);
        LivePlayBackActivity a = LiveTest.open(LivePlayBackActivity.class);
        waitFor(() -> a.getGSYVideoPlayer() != null && a.getGSYVideoPlayer().getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        return a;
    }

    @Test
    public void watchReplay() throws Exception {
        CourseTest.login();
        LivePlayBackActivity a = replay();
        assertTrue(texts(a.getWindow().getDecorView()).contains("12"));
        assertTrue(request("live/back").body.contains("\"liveId\":7"));
    }

    @Test
    public void replayStopsAtElevenMinutesForNonMembers() throws Exception {
        CourseTest.login();
        LivePlayBackActivity a = replay();
        a.getGSYVideoPlayer().seekTo(10 * 60000 + 50000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof LivePermissionDialog);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        LivePermissionDialog d = (LivePermissionDialog) ShadowDialog.getLatestDialog();
        assertEquals("亲爱的，该直播仅星知学堂会员拥有回看完整视频权限哦～", d.getTextContent().getText().toString());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, a.getGSYVideoPlayer().getCurrentState());

        BBUserInfoBean member = SPManager.getUserInfo();
        member.setIsMember(1);
        SPManager.saveUserInfo(member);
        ShadowDialog.reset();
        LivePlayBackActivity b = replay();
        b.getGSYVideoPlayer().seekTo(20 * 60000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof LivePermissionDialog);
    }
}
