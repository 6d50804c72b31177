/*
 * Checks the home tab of MainActivity against served home data: either the start folder's feed, or
 * a feed built by menu or oneFloor from MainAppTest. Tests tap views found by their text and
 * compare the next intent main started, its class and its extras, with the served links. Other
 * tests check the message strip, a pull to refresh with no network, and a video floor with its
 * full-screen mode.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.activity.ConslorSellActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.superluo.textbannerlibrary.TextBannerView;

import java.io.File;

import org.junit.Test;

/** The home feed of the start data (src/test/resources/start). */
public class HomeTest extends MainAppTest {
    @Test
    public void opensFeedItemsAndSearch() throws Exception {
        serveFolder(new File("src/test/resources/start"));
        MainActivity main = open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        View floor = floor(main, "情绪稳定度测试");
        tap(root(main), "情绪稳定度测试");
        // The test item's link from the start data must reach the next activity as its url extra.
        assertEquals("https://h5web.example/t/4", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        idle();
        // floor returns a direct child of recycle_main, so its parent is the home list, which is
        // scrolled until the article shows.
        scrollTo((RecyclerView) floor.getParent(), "走出内耗的三个方法");
        tap(root(main), "走出内耗的三个方法");
        // The article must open WebViewActivity with its link as the url extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5web.example/a/1", next.getStringExtra("url"));
        idle();
        click(main.findViewById(R.id.tv_main_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The message strip shows the messages last first; a tap opens the message it shows. */
    @Test
    public void messageTapOpensTheShownMessage() throws Exception {
        login(0);
        menu("[]");
        answer("index/msgList", "{code:1,data:[{content:'First',contentId:5,contentType:'counselor'},{content:'Second',contentId:6,contentType:'counselor'}]}");
        MainActivity main = home();
        waitFor(() -> main.findViewById(R.id.message_content) != null && ((TextBannerView) main.findViewById(R.id.message_content)).getChildCount() == 2);
        TextBannerView strip = main.findViewById(R.id.message_content);
        // The strip cycles its two messages, so the shown one is read first and the expected id
        // follows from it: "Second" gives contentId 6, anything else 5. A counselor message opens
        // ConslorSellActivity with that id.
        String shown = ((TextView) strip.getCurrentView()).getText().toString();
        click(strip);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConslorSellActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shown.equals("Second") ? 6 : 5, next.getIntExtra("id", 0));
    }

    /** A pull to refresh without a network tells so and ends its spinner. */
    @Test
    public void refreshOfflineEnds() throws Exception {
        menu("[]");
        MainActivity main = home();
        quiet();
        // The network is cleared only after the first load has settled, so only the refresh runs
        // offline.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SmartRefreshLayout pull = main.findViewById(R.id.refresh_main);
        pull.autoRefresh();
        idle();
        assertTrue(main.findViewById(R.id.home_empty_line).isShown());
        // No ProgressBar child of the refresh layout may still be shown; this is how the ended
        // spinner is checked.
        for (int i = 0; i < pull.getChildCount(); i++) {
            assertFalse(pull.getChildAt(i) instanceof ProgressBar && pull.getChildAt(i).isShown());
        }
    }

    /** A home with a video floor and no labels: a page per title, the shown floor's video plays, and back in its full screen leaves it. */
    @Test
    public void videoFloorPlaysAndBackLeavesFullScreen() throws Exception {
        // oneFloor serves an empty label list, so the top pager must have exactly one page per
        // text in home_magic.
        oneFloor("learning_psychology", "心理学院·专业成长");
        // school/index gives the floor's player its promo video v.mp4; newSubjectPackage is
        // answered with an empty list.
        answer("school/index", "{code:1,data:{schoolPromo:[{file:'v.mp4',img:''}]}}");
        answer("index/newSubjectPackage", "{code:1,data:[]}");
        MainActivity main = home();
        SampleCoverVideo video = floor(main, "专业成长").findViewById(R.id.home_psy_player);
        ViewPager pager = main.findViewById(R.id.home_top_viewpager);
        assertEquals(texts(main.findViewById(R.id.home_magic)).size(), pager.getAdapter().getCount());
        waitFor(() -> video.getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        assertTrue(video.findViewById(R.id.video_mute).isShown()); // the floor sets its action, so it shows
        // Entering full screen and then pressing back must leave full screen without finishing
        // main.
        click(video.getFullscreenButton());
        main.onBackPressed();
        assertFalse(video.getCurrentPlayer().isIfCurrentIsFullscreen());
        assertFalse(main.isFinishing());
    }
}
