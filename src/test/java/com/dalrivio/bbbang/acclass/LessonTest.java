package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.AudioPlayerManager;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LessonTest extends AccTest {
    /** The served lesson's type: 2 video, 1 audio. */
    private int type = 2;
    /** The syllabus's lessons after 认识情绪 (101), each with a leading comma. */
    private String laterLessons = "";

    /** Mine tab -> 咨询室 -> 上课 -> the lesson in the syllabus, as a student of class 5 (student 9). */
    private Activity lesson(int status, int identity) throws Exception {
        return lesson("{code:1,data:{title:'情绪日记',validPeriod:'7天内',explanation:'写300字',status:" + status + ",taskId:77}}", identity);
    }

    /** The same, with the given homework answer. */
    private Activity lesson(String task, int identity) throws Exception {
        put("school/class/catalog/list", "{code:1,data:[{catalogName:'第一单元',itemCatalogList:[{secondaryCatalogName:'情绪基础',secondaryCatalogId:31}]}]}");
        put("school/class/catalogByCourseList", "{code:1,data:[{courseId:101,courseName:'认识情绪',learned:0,onsale:1,secondaryCatalogId:31}" + laterLessons + "]}");
        put("school/class/course", "{code:1,data:{courseId:101,coursePackageId:8,type:" + type + ",m3u8:'http://127.0.0.1:1/v.m3u8',file:'http://127.0.0.1:1/v.mp4',title:'认识情绪',teacherName:'王老师',length:600}}");
        put("school/class/courseByUserTask", task);
        put("school/identity", "{code:1,data:{identity:" + identity + "}}");
        Activity syllabus = myClass("上课");
        shows(syllabus, "认识情绪");
        return to(syllabus, "认识情绪");
    }

    @Test
    public void lessonPlaysAndReportsProgress() throws Exception {
        Activity a = lesson(0, 1);
        shows(a, "认识情绪", "王老师", "课程内容", "课后作业");
        String query = request("school/class/course").query;
        assertTrue(query, query.contains("&courseId=101&classId=5"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor(() -> request("school/class/learningProgress") != null);
        String body = request("school/class/learningProgress").body;
        assertTrue(body, body.contains("\"courseId\":101") && body.contains("\"total\":600"));
        CustomGSYVideoPlayer small = a.findViewById(R.id.mypsy_course_player);
        click(small.getFullscreenButton()); // the video in full screen shows no audio controls
        CustomGSYVideoPlayer full = small.getCurrentPlayer();
        assertTrue(full != small && full.isShown() && !full.rlMini.isShown());
        assertNull(shownText(full, "听音频")); // the switch shows only where the code shows it
    }

    /**
     * An audio lesson in full screen shows its audio controls, and they pause the playing audio; back
     * in the small player, its time moves on with the audio.
     */
    @Test
    public void audioLessonFullScreenShowsAudioControls() throws Exception {
        String mp3 = media("a.mp3", "600000");
        put("mini-play-course", "{code:1,data:{course_id:101,course_package_id:8,mp3:'" + mp3 + "'}}");
        type = 1;
        Activity a = lesson(0, 1);
        CustomGSYVideoPlayer small = a.findViewById(R.id.mypsy_course_player);
        AudioPlayerManager audio = AudioPlayerManager.getInstance();
        waitFor(() -> audio.getCurrentState() == AudioPlayerManager.CURRENT_STATE_PLAYING);
        assertNull(shownText(small, "看视频"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the syllabus's 500 ms mini bar runs, as before the tap on a phone
        click(small.getFullscreenButton());
        CustomGSYVideoPlayer full = small.getCurrentPlayer();
        assertTrue(full != small && full.rlMini.isShown());
        assertNull(shownText(full, "看视频"));
        assertNotNull(full.ivMiniPlay.getDrawable()); // an image before any progress report
        click(full.ivMiniPlay);
        assertEquals(AudioPlayerManager.CURRENT_STATE_PAUSE, audio.getCurrentState());
        click(full.ivMiniPlay);
        a.onBackPressed(); // back from full screen: the small player's time moves on with the audio
        String time = small.tvMiniTime.getText().toString();
        long at = audio.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(small.getCurrentPlayer() == small && audio.getCurrentPosition() > at);
        assertNotEquals(time, small.tvMiniTime.getText().toString());
    }

    @Test
    public void collectAndUncollectLesson() throws Exception {
        put("collect", "{code:1,data:{collect_id:55}}");
        put("collectdel", "{code:1}");
        Activity a = lesson(0, 1);
        shows(a, "认识情绪");
        tap(a, R.id.mypsy_course_collect);
        shows(a, "收藏成功");
        String body = request("collect").body;
        assertTrue(body, body.contains("\"id\":101"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(a, R.id.mypsy_course_collect);
        shows(a, "取消收藏");
        assertEquals("{\"id\":55}", request("collectdel").body);
    }

    /** Turned, the lesson's tabs still show its teacher and ask for its own homework. */
    @Test
    public void lessonTabsKeepTheLessonWhenTurned() throws Exception {
        lesson(0, 1);
        quiet();
        int before = requests().size();
        Activity a = screen.recreate().get();
        shows(a, "王老师");
        waitFor(() -> requests().subList(before, requests().size()).stream().anyMatch(r -> r.path.equals("school/class/courseByUserTask")));
        assertTrue(requests().subList(before, requests().size()).stream().filter(r -> r.path.equals("school/class/courseByUserTask"))
                .allMatch(r -> r.query.contains("coursePackageId=8&courseId=101")));
    }

    /** Turned, a lesson played to its end moves on to the next one, and its tabs show the next lesson. */
    @Test
    public void turnedLessonMovesOnToTheNextLesson() throws Exception {
        laterLessons = ",{courseId:102,courseName:'管理情绪',learned:0,onsale:1,secondaryCatalogId:31}";
        lesson(0, 1);
        quiet();
        Activity a = screen.recreate().get();
        quiet();
        put("school/class/course", "{code:1,data:{courseId:102,coursePackageId:8,type:2,file:'http://127.0.0.1:1/v2.mp4',title:'管理情绪',teacherName:'李老师',length:600}}");
        ((CustomGSYVideoPlayer) a.findViewById(R.id.mypsy_course_player)).onAutoCompletion(); // the video plays to its end
        shows(a, "李老师");
        waitFor(() -> requests().stream().anyMatch(r -> r.path.equals("school/class/courseByUserTask") && r.query.contains("courseId=102")));
    }

    @Test
    public void homeworkTabOpensWriting() throws Exception {
        Activity a = lesson(0, 1);
        shows(a, "情绪日记", "待提交", "写300字");
        assertTrue(request("school/class/courseByUserTask").query.contains("studentId=9"));
        waitFor(() -> request("school/identity") != null);
        click(a.getWindow().getDecorView(), "课后作业");
        tap(a, R.id.psy_work_dowork);
        assertEquals("MyPsyDoWorkActivity", started(a));
        assertEquals(77, SPManager.getTaskId());
    }

    /** A lesson without homework offers no 写作业 (its tap would open the writing for no task). */
    @Test
    public void noHomeworkNoWritingButton() throws Exception {
        Activity a = lesson("{code:1,data:{}}", 1);
        shows(a, "认识情绪");
        waitFor(() -> request("school/class/courseByUserTask") != null);
        quiet();
        assertFalse(a.findViewById(R.id.psy_work_dowork).isShown());
    }

    @Test
    public void homeworkButtonHiddenForSenior() throws Exception {
        Activity a = lesson(2, 2);
        shows(a, "已点评");
        waitFor(() -> request("school/identity") != null);
        waitFor(() -> a.findViewById(R.id.psy_work_dowork).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void downloadLessonForOffline() throws Exception {
        put("course-detail/resource", "{code:1,data:{mp4_size:'120M',mp3_size:'20M'}}");
        Activity a = lesson(0, 1);
        shows(a, "认识情绪");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a, R.id.mypsy_course_down);
        waitFor(() -> dialog().contains("视频120M"));
        assertEquals("{\"course_id\":101}", request("course-detail/resource").body);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "视频120M");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .anyMatch(i -> i.getComponent().getClassName().endsWith(".DownloadService")));
        shows(a, "已添加至下载列表");
    }
}
