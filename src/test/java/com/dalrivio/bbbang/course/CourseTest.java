/*
 * Exercises the lesson screen under Robolectric. It covers playback speed, the switch to the audio
 * mini player and its skip, trial limits, resuming, download gates, collecting, comments and
 * likes, catalog paging, payment through the WeChat result screen, camp homework and the quit
 * prompt. login stores a signed-in user, and serveLesson serves lesson 11's detail. lesson opens
 * that lesson from the home feed through main, while direct launches it from a bare host. Both
 * then go through open, which reads the next intent started by the shared static host, and shown,
 * which waits for the detail. Any answer a screen asks for must be served before that screen
 * opens, and host must point at the starter before open is called.
 */
package com.dalrivio.bbbang.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.down.DownloadService;
import com.dalrivio.bbbang.down.OkDownloadUtils;
import com.dalrivio.bbbang.player.gsyvideo.AudioPlayerManager;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.dalrivio.bbbang.ui.CounselorAddInfoActivity;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.comment.CommentActivity;
import com.dalrivio.bbbang.ui.comment.PicturesShowActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursedown.DownLoadActivity;
import com.dalrivio.bbbang.ui.coursepkg.TrainPermissionActivity;
import com.dalrivio.bbbang.ui.coursepkg.TrainWriteWorkActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.dialog.BingPhoneDialog;
import com.dalrivio.bbbang.utils.dialog.CousreMidwayDialog;
import com.dalrivio.bbbang.utils.dialog.DeleteWorkDialog;
import com.dalrivio.bbbang.utils.dialog.LivePermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.dalrivio.bbbang.wxapi.WXPayEntryActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CourseTest extends AppTest {
    /**
     * The activity whose started intents open reads; main, direct, turnedHomeworkLesson and
     * downloadLesson set it, and main leaves it at the main screen so that a lesson tapped on home
     * is found there.
     */
    static Activity host;

    /**
     * Signs in by storing a token and a user with id 100, the id that the download tag and the
     * own-work test rely on.
     */
    public static void login() {
        BBUserInfoBean user = new BBUserInfoBean();
        user.setUserId(100);
        user.setNickname("Ann");
        SPManager.saveToken("t1");
        SPManager.saveUserInfo(user);
    }

    @After
    public void dropDownload() {
        // Removes the download tagged for user 100 and lesson 11 after each test, so that the file
        // finished in downloadLesson is not present in later tests.
        OkDownloadUtils.getinstance().downloadDelete(OkDownloadUtils.generateDownloadTag(100, 11, 2));
    }

    static <T extends Activity> T open(Class<T> cls) {
        // Reads host's next started intent, checks that it targets the class, and builds the
        // screen from it.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * The app's main screen as the start opens it, its home feed answering with the fields given;
     * returns once each home page has handled the feed's answer (each then asks for the scrolling
     * messages) and the server has had no new request for half a second.
     */
    public static MainActivity main(String home) throws Exception {
        serve("static-files.example/ClientConfig.json", "{}"); // the fixed file host's client configuration
        // An empty layout leaves the home page to the index feed.
        serve("home/layout/detail", "{\"code\":1,\"data\":{\"layoutContent\":{}}}");
        // The given fields form the feed's data object.
        serve("index/common", "{\"code\":1,\"data\":{" + home + "}}");
        // Requests sent before this point are left out of the counts below.
        int sent = server.requests().size();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.launch("", host, "test");
        MainActivity main = open(MainActivity.class);
        // last[0] is the time the request count last changed and last[1] is that count.
        long[] last = {System.currentTimeMillis(), 0};
        waitFor(() -> {
            List<ApiServer.Request> all = server.requests();
            if (all.size() != last[1]) {
                last[1] = all.size();
                last[0] = System.currentTimeMillis();
            }
            // Each home page that handles a feed answer sends one msgList request, so equal counts
            // mean every feed answer was handled; for example one index/common and one
            // index/msgList, followed by 500 ms with no new request, ends the wait.
            long feeds = all.stream().skip(sent).filter(r -> r.path.equals("index/common")).count();
            long handled = all.stream().skip(sent).filter(r -> r.path.equals("index/msgList")).count();
            return feeds > 0 && handled == feeds && System.currentTimeMillis() - last[0] > 500;
        });
        // host becomes the main screen, so open finds what it starts next.
        return (MainActivity) (host = main);
    }

    static void serveLesson(String fields) throws Exception {
        // Lesson 11 of package 3, video type 2, with its mp4 on the test server, the label CBT and
        // a package price of 9; the given fields are appended last.
        serve("course-detail", "{\"code\":1,\"data\":{\"courseId\":11,\"course_package_id\":3,\"title\":\"Lesson One\",\"type\":2,"
                + "\"mp4\":\"" + server.url() + "v.mp4\",\"teacher_name\":\"Dr Li\",\"label\":[\"CBT\"],\"course_package_title\":\"Pkg\",\"course_package_price\":{\"price\":9}," + fields + "}}");
    }

    /** The lesson, opened from the course floor of the home feed. */
    CourseActivity lesson(String fields) throws Exception {
        serveLesson(fields);
        // The daily-lesson floor lists lesson 11 under the title tapped below.
        serve("helpCoursePage", "{\"code\":1,\"data\":{\"coursePackageId\":3,\"courseList\":[{\"courseId\":11,\"title\":\"Today's lesson\"}]}}");
        View root = main("\"floor\":[{\"distinguishCode\":\"course_grow\",\"index\":\"1\",\"name\":\"成长·每日一课\"}]").getWindow().getDecorView();
        waitFor(() -> CoursePackageTest.find(root, "Today's lesson") != null);
        CoursePackageTest.tap(root, "Today's lesson");
        // open reads the intent from host, which main set to the main screen.
        return shown(open(CourseActivity.class));
    }

    /** The lesson, opened by the app's own launch (as the package index and the lists do). */
    CourseActivity direct(String fields) throws Exception {
        serveLesson(fields);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Launches lesson 11 of package 3 with the source "home".
        CourseActivity.launch(host, 11, 3, "home");
        return shown(open(CourseActivity.class));
    }

    CourseActivity shown(CourseActivity a) {
        // Waits both for the detail request and for the title on screen.
        waitFor(() -> request("course-detail") != null && texts(a.getWindow().getDecorView()).contains("Lesson One"));
        return a;
    }

    /** Signs in and serves the lesson's audio, of the given length in ms, as its mini player's file; returns its url. */
    String audioLesson(String file, String millis) throws Exception {
        // media serves a file of that length and returns its url.
        String mp3 = media(file, millis);
        // The mini player answer carries the same file, so the switch to audio plays it.
        serve("mini-play-course", "{\"code\":1,\"data\":{\"course_id\":11,\"course_package_id\":3,\"mp3\":\"" + mp3 + "\"}}");
        login();
        return mp3;
    }

    /** Plays the lesson, then switches to 听音频: its controls skip 15s and pause, keeping the place where the next play reads it. */
    @Test
    public void playLesson() throws Exception {
        String mp3 = audioLesson("a.mp3", "600000");
        CourseActivity a = lesson("\"sell_type\":2,\"has_buy\":1,\"mp3\":\"" + mp3 + "\"");
        CustomGSYVideoPlayer p = playing(a);
        assertTrue(texts(a.getWindow().getDecorView()).contains("Dr Li"));
        assertTrue(request("course-detail").body.contains("\"course_id\":11"));
        click(p.tvSpeed); // the five speeds show in one row: 2.0x is tapped where it shows, no swipe
        idle();
        assertTrue(texts(p.gridView).toString(), texts(p.gridView).contains("2.0x"));
        View fastest = (View) shownText(p.gridView, "2.0x").getParent();
        assertShownWhole(fastest);
        click(fastest);
        assertEquals("2.0倍速", p.tvSpeed.getText().toString());
        // tvChange switches the lesson to audio, which AudioPlayerManager then plays.
        click(p.tvChange);
        AudioPlayerManager audio = AudioPlayerManager.getInstance();
        waitFor(() -> audio.getCurrentState() == AudioPlayerManager.CURRENT_STATE_PLAYING);
        // tvMiniGo is the 15-second skip, and playing continues after it.
        click(p.tvMiniGo);
        waitFor(() -> audio.getCurrentState() == AudioPlayerManager.CURRENT_STATE_PLAYING);
        click(p.ivMiniPlay);
        assertEquals(AudioPlayerManager.CURRENT_STATE_PAUSE, audio.getCurrentState());
        // The saved place is stored under the uid joined to lesson id 11; 15 is one 15-second skip
        // from the start.
        assertEquals(15, SPManager.getAudioCourse(SPManager.getUid() + "" + 11));
    }

    /** With under 15s of audio left, the skip does nothing and leaves the audio controls working. */
    @Test
    public void skipNearTheEndKeepsAudioPlaying() throws Exception {
        // 14000 ms of audio, under the 15 s that a skip needs.
        String mp3 = audioLesson("b.mp3", "14000");
        CustomGSYVideoPlayer p = playing(lesson("\"sell_type\":2,\"has_buy\":1,\"mp3\":\"" + mp3 + "\""));
        click(p.tvChange);
        AudioPlayerManager audio = AudioPlayerManager.getInstance();
        waitFor(() -> audio.getCurrentState() == AudioPlayerManager.CURRENT_STATE_PLAYING);
        click(p.tvMiniGo);
        // Still playing right after the skip, so the skip neither stopped nor ended the audio.
        assertEquals(AudioPlayerManager.CURRENT_STATE_PLAYING, audio.getCurrentState());
        click(p.ivMiniPlay);
        assertEquals(AudioPlayerManager.CURRENT_STATE_PAUSE, audio.getCurrentState());
    }

    @Test
    public void labelOpensSearch() throws Exception {
        login();
        CourseActivity a = lesson("\"sell_type\":2,\"has_buy\":1");
        CoursePackageTest.tap(a.getWindow().getDecorView(), "CBT");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("CBT"));
    }

    @Test
    public void openRecommendedCourse() throws Exception {
        login();
        serve("newCourseRecommend", "{\"code\":1,\"data\":{\"course\":[{\"id\":31,\"title\":\"Sleep well\"}]}}");
        CourseActivity a = lesson("\"sell_type\":2,\"has_buy\":1");
        View root = a.getWindow().getDecorView();
        CoursePackageTest.tap(root, "相关推荐");
        waitFor(() -> CoursePackageTest.find(root, "Sleep well") != null);
        CoursePackageTest.tap(root, "Sleep well");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("id", 0));
    }

    @Test
    public void collectLesson() throws Exception {
        login();
        serve("collect", "{\"code\":1,\"data\":{\"collect_id\":55}}");
        serve("collectdel", "{\"code\":1}");
        CourseActivity a = lesson("\"sell_type\":2,\"has_buy\":1");
        click(a.findViewById(R.id.iv_course_collect));
        waitFor(() -> a.getString(R.string.add_collect).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request("collect").body.contains("\"id\":11"));
        click(a.findViewById(R.id.iv_course_collect));
        waitFor(() -> a.getString(R.string.cancel_collect).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request("collectdel").body.contains("\"id\":55"));
    }

    /** Fullscreen shows the player's share button in place of the media switch; leaving it hides share. */
    @Test
    public void fullscreenShowsShare() throws Exception {
        login();
        // An mp3 is given so that the switch to audio is offered.
        CourseActivity a = lesson("\"sell_type\":2,\"has_buy\":1,\"mp3\":\"" + server.url() + "a.mp3\"");
        CustomGSYVideoPlayer small = playing(a);
        assertTrue(small.tvChange.isShown());
        assertFalse(small.ivShare.isShown()); // the small player has no share icon, only fullscreen shows it
        assertTrue(small.getBackButton().getDrawable() != null && small.getFullscreenButton().getDrawable() != null);
        Rect box = new Rect(); // a tap on the playing video, beside its start button, hides the bars, time, seek bar and title with them
        small.getGlobalVisibleRect(box);
        View root = a.getWindow().getDecorView();
        // Down at time 0 and up at time 1, a quarter of the width in from the left and at mid
        // height.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.left + box.width() / 4f, box.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, box.left + box.width() / 4f, box.centerY(), 0));
        assertFalse(small.findViewById(R.id.progress).isShown() || small.findViewById(R.id.current).isShown() || small.getTitleTextView().isShown());
        click(small.getFullscreenButton());
        // Fullscreen puts a different player instance behind getGSYVideoPlayer; the wait ends once
        // that instance is in place with its media switch hidden.
        waitFor(() -> a.getGSYVideoPlayer() != small && !a.getGSYVideoPlayer().tvChange.isShown());
        assertTrue(a.getGSYVideoPlayer().ivShare.isShown());
        assertTrue(a.getGSYVideoPlayer().getBackButton().getDrawable() != null && a.getGSYVideoPlayer().getFullscreenButton().getDrawable() != null);
        click(a.getGSYVideoPlayer().getFullscreenButton());
        // Leaving fullscreen brings back the small player instance.
        waitFor(() -> a.getGSYVideoPlayer() == small && !small.ivShare.isShown());
        assertTrue(small.tvChange.isShown());
    }

    static CustomGSYVideoPlayer playing(CourseActivity a) {
        // Waits until the current player reports playing, then returns it; after fullscreen this
        // may be a different instance.
        waitFor(() -> a.getGSYVideoPlayer().getCurrentState() == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING);
        return a.getGSYVideoPlayer();
    }

    /** Signed in, an unbought lesson with these fields is started and plays its free part. */
    private CustomGSYVideoPlayer trial(String fields) throws Exception {
        login();
        // The fields go between has_buy and free_video_length, so a caller's fields must end with
        // a comma; 300 is the free length in seconds, matched by the 295 s seek below.
        CourseActivity a = direct("\"sell_type\":1,\"has_buy\":0," + fields + "\"free_video_length\":300");
        click(a.getGSYVideoPlayer().getStartButton());
        // If starting shows an alert, its positive button is taken so that playback can begin.
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        }
        return playing(a);
    }

    @Test
    public void trialStopsAtFreeLength() throws Exception {
        CustomGSYVideoPlayer p = trial("");
        // Five seconds before the free length ends.
        p.seekTo(295000);
        // At about 297 s, still inside the free part, no purchase dialog has shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog() instanceof LivePermissionDialog);
        // Six more seconds pass 300 s, so the dialog shows and the player is paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        LivePermissionDialog d = (LivePermissionDialog) ShadowDialog.getLatestDialog();
        assertEquals("亲爱的，试看已结束，购买课程后可观看完整课程哦~", d.getTextContent().getText().toString());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, p.getCurrentState());
    }

    /** An unbought lesson unlocked by sharing that has no next lesson, as the last one, still plays its free part. */
    @Test
    public void lastShareUnlockLessonPlaysTrial() throws Exception {
        // trial's own wait for the playing state is the check here.
        trial("\"share_status\":1,");
    }

    /** An unbought lesson's free audio runs to its end: the player's 购买课程 opens the pay sheet. */
    @Test
    public void trialAudioEndOffersPurchaseInPlayer() throws Exception {
        String mp3 = audioLesson("trial.mp3", "60000");
        // An unbought audio lesson (type 1) whose trial audio lasts 60000 ms.
        CustomGSYVideoPlayer p = lesson("\"type\":1,\"sell_type\":1,\"has_buy\":0,\"help_free_state\":1,\"mp3\":\"" + mp3 + "\"").getGSYVideoPlayer();
        quiet();
        click(p.ivMiniPlay);
        waitFor(() -> AudioPlayerManager.getInstance().getCurrentState() == AudioPlayerManager.CURRENT_STATE_PLAYING);
        // 61 s of main-looper time runs the 60 s audio past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tap(p, "购买课程");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PayPopupWindow);
    }

    @Test
    public void resumesWherePlayStopped() throws Exception {
        // A ten-minute video.
        String mp4 = media("resume.mp4", "600000");
        login();
        String fields = "\"sell_type\":2,\"has_buy\":1,\"mp4\":\"" + mp4 + "\"";
        CourseActivity a = direct(fields);
        playing(a).seekTo(120000);
        // Lets a second of playback pass at the new place before leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.onBackPressed();
        CourseActivity b = direct(fields);
        // The reopened lesson starts at or after the 120000 ms place.
        assertTrue(playing(b).getCurrentPositionWhenPlaying() >= 120000);
    }

    @Test
    public void downloadLesson() throws Exception {
        login();
        // The sizes that the download sheet shows for video and audio.
        serve("course-detail/resource", "{\"code\":1,\"data\":{\"mp4_size\":\"12M\",\"mp3_size\":\"3M\"}}");
        // Grants storage writing so the download does not stop for a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        CourseActivity a = lesson("\"sell_type\":1,\"has_buy\":1,\"allow_download\":1,\"mp3\":\"a.mp3\"");
        click(a.findViewById(R.id.iv_course_down));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor(() -> texts(pop.getContentView()).contains("视频12M"));
        assertTrue(texts(pop.getContentView()).contains("音频3M"));
        // Serves the file at the mp4 path that serveLesson sets.
        serve("v.mp4", "video-bytes");
        click(pop.getContentView().findViewById(R.id.ll_downpopup_video));
        // Started services are drained until the DownloadService intent, which is then built and
        // started by hand because Robolectric only records service starts.
        Intent service = shadowOf(a).getNextStartedService();
        while (!service.getComponent().getClassName().equals(DownloadService.class.getName())) {
            service = shadowOf(a).getNextStartedService();
        }
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // Finished tasks are looked up for user 100.
        waitFor(() -> !OkDownloadUtils.getinstance().getAllFinishTask(100).isEmpty());
        click(pop.getContentView().findViewById(R.id.ll_downpopup_video)); // a downloaded lesson opens the list
        // open now reads from the lesson screen.
        host = a;
        DownLoadActivity d = open(DownLoadActivity.class);
        waitFor(() -> texts(d.getWindow().getDecorView()).contains("Lesson One"));
    }

    @Test
    public void downloadNeedsPurchaseOrAnnualVip() throws Exception {
        login();
        // Each case pairs detail fields with the toast the download button must show: unbought;
        // sell_type 6 and bought; bought with allow_download 0.
        String[][] cases = {{"\"sell_type\":1,\"has_buy\":0", "购买课程后就可以下载啦"},
                {"\"sell_type\":6,\"has_buy\":1", "只有乐学堂年度会员可以下载课程"},
                {"\"sell_type\":1,\"has_buy\":1,\"allow_download\":0", "购买后才能下载哦"}};
        for (String[] c : cases) {
            CourseActivity a = direct(c[0]);
            click(a.findViewById(R.id.iv_course_down));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // No download sheet opens in any of the cases.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        }
    }

    @Test
    public void collectWhileLoggedOutSendsNothing() throws Exception {
        // There is no login here, so the screen has no signed-in user.
        CourseActivity a = direct("\"sell_type\":2,\"has_buy\":1");
        click(a.findViewById(R.id.iv_course_collect));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Gives a collect request a second to go out before checking that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(request("collect"));
    }

    CourseActivity commentsTab() throws Exception {
        login();
        // Comment 91 with 4 likes and one picture; "4" is the text that the like tap finds.
        serve("commentlist", "{\"code\":1,\"data\":{\"list\":[{\"id\":91,\"nickname\":\"Bo\",\"content\":\"Great talk\",\"praise_num\":4,"
                + "\"imgs\":[\"" + server.url() + "p1.png\"]}]}}");
        CourseActivity a = lesson("\"sell_type\":2,\"has_buy\":1");
        View root = a.getWindow().getDecorView();
        CoursePackageTest.tap(root, "用户评价");
        waitFor(() -> CoursePackageTest.find(root, "Great talk") != null);
        return a;
    }

    @Test
    public void likeComment() throws Exception {
        serve("praise", "{\"code\":1}");
        View root = commentsTab().getWindow().getDecorView();
        // The count 4 is tapped, and 5 shows at once, before the server answers.
        CoursePackageTest.tap(root, "4");
        assertTrue(CoursePackageTest.find(root, "5") != null);
        waitFor(() -> request("praise") != null);
        // The like sends type 1 and the comment's id.
        assertTrue(request("praise").body.contains("\"type\":1") && request("praise").body.contains("\"id\":91"));
    }

    /** A like the server doesn't take is undone on screen. */
    @Test
    public void failedLikeIsUndone() throws Exception {
        // praise is not served here, unlike likeComment, and the shown count goes back to 4.
        View root = commentsTab().getWindow().getDecorView();
        CoursePackageTest.tap(root, "4");
        waitFor(() -> request("praise") != null);
        waitFor(() -> CoursePackageTest.find(root, "4") != null);
    }

    @Test
    public void viewCommentPicture() throws Exception {
        CourseActivity a = commentsTab();
        // The single picture opens the viewer, whose counter reads 1/1.
        click(a.findViewById(R.id.iv_course_comment_onepicture));
        Intent next = shadowOf(a).getNextStartedActivity();
        PicturesShowActivity p = Robolectric.buildActivity(PicturesShowActivity.class, next).setup().get();
        assertTrue(texts(p.getWindow().getDecorView()).contains("1/1"));
    }

    @Test
    public void writeComment() throws Exception {
        serve("comment", "{\"code\":1}");
        CourseActivity a = commentsTab();
        click(a.findViewById(R.id.tv_course_comment_message));
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Submitting with no text is refused with a toast.
        click(c.findViewById(R.id.dialog_btn_ok));
        assertEquals("留言内容不能为空", ShadowToast.getTextOfLatestToast());
        // Runs posted work before the text is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) c.findViewById(R.id.et_comment_text)).setText("Nice one");
        click(c.findViewById(R.id.dialog_btn_ok));
        // A successful submit finishes the comment screen.
        waitFor(c::isFinishing);
        assertEquals("提交成功√", ShadowToast.getTextOfLatestToast());
        assertTrue(request("comment").body.contains("\"content\":\"Nice one\""));
    }

    /** A camera that writes the photo to the file it was given and returns an empty answer still adds the photo. */
    @Test
    public void commentPhotoFromCamera() throws Exception {
        CourseActivity a = commentsTab();
        click(a.findViewById(R.id.tv_course_comment_message));
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        RecyclerView images = c.findViewById(R.id.recycler_comment_images);
        click(images.getChildAt(0).findViewById(R.id.iv_item_search_photo)); // the add tile
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.camera) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        // The camera result is OK with an empty intent.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        idle();
        // The photo plus the add tile make two items.
        assertEquals(2, images.getAdapter().getItemCount());
    }

    @Test
    public void switchLessonFromListAndPullUpForTheNextPage() throws Exception {
        login();
        // Two lessons and two page ranges, the first range selected.
        serve("course/list", "{\"code\":1,\"data\":{\"list\":[{\"id\":11,\"title\":\"Lesson One\"},{\"id\":12,\"title\":\"Lesson Two\"}],"
                + "\"pages\":[{\"min\":1,\"max\":30,\"selected\":1},{\"min\":31,\"max\":60}]}}");
        CourseActivity a = lesson("\"sell_type\":2,\"has_buy\":1");
        RecyclerView list = catalog(a);
        CoursePackageTest.tap(a.getWindow().getDecorView(), "31-60"); // the page strip above the list
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("course/list") && r.body.contains("\"min_page\":31")));
        quiet();
        // The detail for lesson 12, served before its row is tapped.
        serve("course-detail", "{\"code\":1,\"data\":{\"courseId\":12,\"course_package_id\":3,\"title\":\"Lesson Two\",\"type\":2,\"course_package_title\":\"Pkg\",\"sell_type\":2,\"has_buy\":1}}");
        // An id of 0 taps the whole row.
        CoursePackageTest.tapRow(list, "Lesson Two", 0);
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("course-detail") && r.body.contains("\"course_id\":12")));
        waitFor(() -> "Lesson Two".equals(((TextView) a.findViewById(R.id.video_course_title)).getText().toString())); // the intro tab follows
        // The next page holds lesson 13.
        serve("course/list", "{\"code\":1,\"data\":{\"list\":[{\"id\":13,\"title\":\"Lesson Three\"}]}}");
        // Pulling up the list asks for page 2.
        pullUp(list);
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("course/list") && r.body.contains("\"page\":2")));
        quiet();
        // Scrolls until lesson 13 is listed, so that its absence later shows the range replaced
        // it.
        scrollTo(list, "Lesson Three");
        // The answer for the range tap below.
        serve("course/list", "{\"code\":1,\"data\":{\"list\":[{\"id\":11,\"title\":\"Lesson One\"}]}}");
        CoursePackageTest.tap(a.getWindow().getDecorView(), "1-30"); // a range replaces the rows loaded so far
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("course/list") && r.body.contains("\"min_page\":1")));
        quiet();
        // The last list request; a range tap asks again from page 1.
        String range = requests().stream().filter(r -> r.path.equals("course/list")).reduce((x, y) -> y).get().body;
        assertTrue(range, range.contains("\"page\":1"));
        assertNull(shownText(list, "Lesson Three"));
    }

    /** A lesson played to its end moves on to the next one, even when its rating state can't be read. */
    @Test
    public void endedLessonMovesOnWhenRatingStateFails() throws Exception {
        login();
        // The mini player answer names lesson 12 as the next lesson.
        serve("mini-play-course", "{\"code\":1,\"data\":{\"course_id\":11,\"course_package_id\":3,\"next_course_id\":12}}");
        // isCourseLove is not served, so the rating state cannot be read; the video lasts 60000
        // ms.
        CourseActivity a = direct("\"sell_type\":2,\"has_buy\":1,\"mp4\":\"" + media("end.mp4", "60000") + "\"");
        quiet();
        // One second before the end.
        playing(a).seekTo(59000);
        // The rating state is asked for first, and lesson 12's detail follows.
        waitFor(() -> request("isCourseLove") != null);
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("course-detail") && r.body.contains("\"course_id\":12")));
    }

    /** Opens the lesson's 目录 tab and waits for its first rows. */
    private static RecyclerView catalog(CourseActivity a) {
        CoursePackageTest.tap(a.getWindow().getDecorView(), "目录");
        RecyclerView list = a.findViewById(R.id.recycler_activities);
        // Waits until the list has rows.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** An unbought lesson's catalog, between the player and both buy bars, shows a whole (locked) row and pulls up for page 2. */
    @Test
    public void unboughtLessonCatalogShowsWholeRowAndPullsUpForTheNextPage() throws Exception {
        login();
        serve("course/list", "{\"code\":1,\"data\":{\"list\":[{\"id\":12,\"title\":\"Lesson Two\",\"sell_type\":1,\"has_buy\":0},{\"id\":13,\"title\":\"Lesson Three\"}],"
                + "\"pages\":[{\"min\":1,\"max\":30,\"selected\":1},{\"min\":31,\"max\":60}]}}");
        // Unbought with a price of 3, so both buy bars show.
        CourseActivity a = direct("\"sell_type\":1,\"has_buy\":0,\"coursePrice\":{\"price\":3}");
        assertTrue(a.findViewById(R.id.price_relate).isShown() && a.findViewById(R.id.buy_course_relate).isShown());
        RecyclerView list = catalog(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's turn ends
        settle(list);
        // The first row shows the lock.
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_course_list_noplay).isShown());
        assertTrue(list.getChildAt(0).<ImageView>findViewById(R.id.iv_course_list_noplay).getDrawable() != null); // the lock shows its image
        assertShownWhole(list.getChildAt(0));
        // Pulling up asks for page 2.
        pullUp(list);
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("course/list") && r.body.contains("\"page\":2")));
    }

    @Test
    public void buyPackageFromLesson() throws Exception {
        login();
        CourseActivity a = lesson("\"sell_type\":1,\"has_buy\":0");
        // The single-lesson price reads ￥9, from the package price of 9 that serveLesson sets.
        TextView price = a.findViewById(R.id.tv_video_buyone);
        assertEquals("￥9", price.getText().toString());
        assertEquals(a.findViewById(R.id.price_relate), price.getParent()); // in the buy bar beside 立即购买
        assertShownWhole(price);
        click(a.findViewById(R.id.price_relate));
        // With no mobile bound, buying opens the phone-binding dialog instead of the pay sheet.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BingPhoneDialog);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Binding a mobile in the stored user info makes the next tap open the pay sheet.
        BBUserInfoBean user = SPManager.getUserInfo();
        user.setMobile("13800000000");
        SPManager.saveUserInfo(user);
        click(a.findViewById(R.id.price_relate));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PayPopupWindow);
    }

    /** WeChat's answer to the order, through the app's pay-result screen (the stand-in itself never pays). */
    static void weChatAnswers(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        // onResp is called on a freshly built pay-result screen, in the way the SDK calls it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
    }

    // A lesson of a psychology package (type 2) is sold without a bound phone; once paid, the buyer
    // is asked for contact details.
    @Test
    public void buyerWithoutPhoneGivesContactDetailsAfterPaying() throws Exception {
        login();
        serve("getcharge", "{\"code\":1,\"data\":{\"charge\":{\"appid\":\"a\",\"prepayid\":\"p\",\"out_trade_no\":\"T2\"}}}");
        // course_package_type 2 lets buying reach the pay sheet without a bound phone.
        CourseActivity a = lesson("\"sell_type\":1,\"has_buy\":0,\"course_package_type\":2");
        click(a.findViewById(R.id.price_relate));
        // Confirms the pay sheet, which sends getcharge.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_btn_ok));
        waitFor(() -> request("getcharge") != null);
        // -2, the WeChat SDK's user-cancel code, opens nothing.
        weChatAnswers(-2, "course_package_id+3+0+home+T2");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        // 0 means success: the contact-details screen opens and a purchase toast shows.
        weChatAnswers(0, "course_package_id+3+0+home+T2");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CounselorAddInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeCampHomework() throws Exception {
        login();
        serve("bbyl/campwork/create", "{\"code\":1}");
        // One work, id 77 by user 5, to be replied to.
        serve("campwork/findByCoursePackageIdAndCourseId", "{\"code\":1,\"data\":{\"course_campwork\":{\"title\":\"Camp work\"},"
                + "\"list\":[{\"id\":77,\"userId\":5,\"name\":\"Bea\",\"content\":\"Bea's letter\",\"praiseNum\":\"0\"}]}}");
        // A bought camp-package (type 10) lesson that has homework.
        CourseActivity a = lesson("\"sell_type\":1,\"has_buy\":1,\"course_package_type\":10,\"is_camp_work\":1");
        CoursePackageTest.tap(a.getWindow().getDecorView(), "作业");
        waitFor(() -> shownText(a.getWindow().getDecorView(), "Bea's letter") != null);
        assertNull(shownText(a.getWindow().getDecorView(), "发送")); // nothing to send until a reply is started
        click(a.findViewById(R.id.write_work_tv));
        // The write screen is built from the intent the lesson started.
        TrainWriteWorkActivity w = Robolectric.buildActivity(TrainWriteWorkActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("公开", ((TextView) w.findViewById(R.id.view_state)).getText().toString()); // public before any choice
        // within checks that the label lies inside its row on screen.
        assertTrue(within(w.findViewById(R.id.view_state), w.findViewById(R.id.view_state_realte)));
        // whoCanSee returns the reopened 谁可以看 screen, whose mark must sit in the chosen row.
        Activity p = whoCanSee(w, "公开");
        assertTrue(within(p.findViewById(R.id.check_img_public), p.findViewById(R.id.public_realte)));
        p = whoCanSee(w, "仅自己可见");
        assertTrue(within(p.findViewById(R.id.check_img_private), p.findViewById(R.id.private_realte)));
        // Empty content is refused.
        click(w.findViewById(R.id.push_tv));
        assertEquals("作业内容不能为空哦~", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) w.findViewById(R.id.work_edit)).setText("My notes");
        click(w.findViewById(R.id.push_tv));
        waitFor(() -> "作业提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request("bbyl/campwork/create").body.contains("\"content\":\"My notes\""));
        // Tapping the work's reply icon opens the send box.
        CoursePackageTest.tapRow(a.findViewById(R.id.work_recycleview), "Bea's letter", R.id.pinglun_img);
        ((EditText) a.findViewById(R.id.send_edit)).setText("Nice letter");
        CoursePackageTest.tap(a.getWindow().getDecorView(), "发送");
        waitFor(() -> "发送评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply goes to the same create path and carries the work's id 77.
        String reply = requests().stream().filter(r -> r.path.equals("bbyl/campwork/create")).reduce((x, y) -> y).get().body;
        assertTrue(reply, reply.contains("\"camp_work_id\":77") && reply.contains("\"content\":\"Nice letter\""));
    }

    /** A reply sent once a second page of works is listed reloads the first page in place of the list. */
    @Test
    public void replyAfterMoreWorksShowsFirstPageOnce() throws Exception {
        login();
        serve("bbyl/campwork/create", "{\"code\":1}");
        // A one-work page, filled with an id, a name and a content.
        String page = "{\"code\":1,\"data\":{\"course_campwork\":{\"title\":\"Camp work\"},\"list\":[{\"id\":%d,\"name\":\"%s\",\"content\":\"%s\",\"praiseNum\":\"0\"}]}}";
        serve("campwork/findByCoursePackageIdAndCourseId", String.format(page, 77, "Bea", "Bea's letter"));
        CourseActivity a = lesson("\"sell_type\":1,\"has_buy\":1,\"course_package_type\":10,\"is_camp_work\":1");
        CoursePackageTest.tap(a.getWindow().getDecorView(), "作业");
        RecyclerView list = a.findViewById(R.id.work_recycleview);
        waitFor(() -> shownText(list, "Bea's letter") != null);
        serve("campwork/findByCoursePackageIdAndCourseId", String.format(page, 78, "Cy", "Cy's letter"));
        pullUp(list); // the first pull takes the page around the list to its end
        pullUp(list);
        // The header plus two works once page 2 has joined.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Served for the reload that the reply triggers.
        serve("campwork/findByCoursePackageIdAndCourseId", String.format(page, 77, "Bea", "Bea's letter"));
        CoursePackageTest.tapRow(list, "Bea's letter", R.id.pinglun_img);
        ((EditText) a.findViewById(R.id.send_edit)).setText("Nice letter");
        CoursePackageTest.tap(a.getWindow().getDecorView(), "发送");
        waitFor(() -> "发送评论成功".equals(ShadowToast.getTextOfLatestToast()));
        quiet();
        assertEquals(2, list.getAdapter().getItemCount()); // the header and Bea's letter
    }

    /** Deleting the only work listed takes it off the list, whose first page then comes back empty. */
    @Test
    public void deleteOnlyWorkEmptiesTheList() throws Exception {
        login();
        serve("bbyl/campwork/delete", "{\"code\":1}");
        String page = "{\"code\":1,\"data\":{\"course_campwork\":{\"title\":\"Camp work\"},\"list\":[%s]}}";
        // userId 100 is the signed-in user, so the work offers delete.
        serve("campwork/findByCoursePackageIdAndCourseId", String.format(page, "{\"id\":77,\"userId\":100,\"name\":\"Ann\",\"content\":\"Ann's letter\",\"praiseNum\":\"0\"}"));
        CourseActivity a = lesson("\"sell_type\":1,\"has_buy\":1,\"course_package_type\":10,\"is_camp_work\":1");
        CoursePackageTest.tap(a.getWindow().getDecorView(), "作业");
        RecyclerView list = a.findViewById(R.id.work_recycleview);
        waitFor(() -> shownText(list, "Ann's letter") != null);
        // After the delete, the first page comes back empty.
        serve("campwork/findByCoursePackageIdAndCourseId", String.format(page, ""));
        CoursePackageTest.tapRow(list, "Ann's letter", R.id.delete_tv);
        // Confirms in the delete dialog.
        click(((DeleteWorkDialog) ShadowDialog.getLatestDialog()).getDelete());
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        quiet();
        assertNull(shownText(list, "Ann's letter"));
    }

    /** Signed in, a bought homework lesson whose works are these is opened from home and turned. */
    private CourseActivity turnedHomeworkLesson(String works) throws Exception {
        login();
        serve("campwork/findByCoursePackageIdAndCourseId", "{\"code\":1,\"data\":{\"course_campwork\":{\"title\":\"Camp work\"},\"list\":[" + works + "]}}");
        serveLesson("\"sell_type\":1,\"has_buy\":1,\"course_package_type\":10,\"is_camp_work\":1");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        CourseActivity.launch(host, 11, 3, "home");
        // The controller is kept so that the screen can be recreated, as a turn does.
        ActivityController<CourseActivity> screen = Robolectric.buildActivity(CourseActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        shown(screen.get());
        quiet();
        // recreate rebuilds the activity, and shown waits on the new instance.
        return shown(screen.recreate().get());
    }

    /** Turned, the lesson's homework tab still lists the lesson's works. */
    @Test
    public void homeworkKeepsItsLessonWhenTurned() throws Exception {
        CourseActivity a = turnedHomeworkLesson("{\"id\":77,\"name\":\"Bea\",\"content\":\"Bea's letter\",\"praiseNum\":\"0\"}");
        CoursePackageTest.tap(a.getWindow().getDecorView(), "作业");
        waitFor(() -> shownText(a.findViewById(R.id.work_recycleview), "Bea's letter") != null);
    }

    /** Turned, a homework lesson played to its end reloads its homework. */
    @Test
    public void turnedHomeworkLessonReloadsWorksAtItsEnd() throws Exception {
        CourseActivity a = turnedHomeworkLesson("");
        quiet();
        // Only requests sent after this point count.
        int before = requests().size();
        playing(a).onAutoCompletion(); // the video plays to its end
        waitFor(() -> requests().subList(before, requests().size()).stream().anyMatch(r -> r.path.equals("campwork/findByCoursePackageIdAndCourseId")));
    }

    /** Chooses the option on 谁可以看 of the training work, then opens 谁可以看 again. */
    private static Activity whoCanSee(TrainWriteWorkActivity w, String option) {
        click(w.findViewById(R.id.view_state_realte));
        // Opened for result; the intent is kept so the answer can be routed back.
        Intent asked = shadowOf(w).getNextStartedActivityForResult().intent;
        Activity p = Robolectric.buildActivity(TrainPermissionActivity.class, asked).setup().get();
        CoursePackageTest.tap(p.getWindow().getDecorView(), option);
        // The permission screen's result goes back to the write screen as if that screen had
        // returned it.
        shadowOf(w).receiveResult(asked, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        click(w.findViewById(R.id.view_state_realte));
        // The second open is read as a plain start and built, so its marks can be checked.
        p = Robolectric.buildActivity(TrainPermissionActivity.class, shadowOf(w).getNextStartedActivity()).setup().get();
        idle();
        return p;
    }

    /** Whether the view shows, lying within the row on the screen. */
    private static boolean within(View view, View row) {
        Rect shown = new Rect(), box = new Rect();
        // True only when the view shows and its visible box lies entirely within the row's visible
        // box.
        return view.isShown() && view.getGlobalVisibleRect(shown) && row.getGlobalVisibleRect(box) && box.contains(shown);
    }

    @Test
    public void quitPromptOncePerDayOffersCollect() throws Exception {
        login();
        serve("collect", "{\"code\":1,\"data\":{\"collect_id\":55}}");
        CourseActivity a = direct("\"sell_type\":2,\"has_buy\":1");
        // The first back press shows the midway prompt.
        a.onBackPressed();
        CousreMidwayDialog d = (CousreMidwayDialog) ShadowDialog.getLatestDialog();
        // Its button collects the lesson and closes the screen.
        click(d.getDialog_couser_miday());
        waitFor(a::isFinishing);
        assertTrue(request("collect").body.contains("\"id\":11"));
        // Forgets earlier dialogs, so the check below sees only new ones.
        ShadowDialog.reset();
        CourseActivity b = direct("\"sell_type\":2,\"has_buy\":1");
        b.onBackPressed();
        // For a second lesson the same day there is no prompt, and back finishes at once.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CousreMidwayDialog);
        assertTrue(b.isFinishing());
    }
}
