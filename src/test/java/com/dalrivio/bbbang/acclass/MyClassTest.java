/*
 * Tests the class area under the Mine tab's 咨询室: class cards and the live badge, the dashboard's
 * new marks, credits in a comma locale, the syllabus with its resume dialog and unreleased
 * lessons, search, the daily new-lesson notice, several classes and the first-visit guide. Most
 * tests go through myPsy or myClass; the rest launch a screen directly after login or after
 * setting SPManager state. A single served class is saved as the current class id, which later
 * screens send as classId.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyClassActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCreditsActivity;
import com.dalrivio.bbbang.utils.dialog.PsyClassHelpDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyClassTest extends AccTest {
    @Test
    public void myClassesShowCardsLiveAndOpenDashboard() throws Exception {
        put("school/class/list", "{code:1,data:[{classId:5,studentId:9,className:'三期A班',creditsTaken:12,renew:1,learnedCourseNum:3,totalCourse:10}]}");
        put("school/class/live", "{code:1,data:{liveId:42,liveStatus:2,cover:''}}");
        put("school/class/courseOrTaskRenew", "{code:1,data:{courseRenew:1,taskRenew:0}}");
        Activity a = myPsy();
        // creditsTaken 12 shows with one decimal as "12.0分", and learnedCourseNum 3 of totalCourse
        // 10 shows as "3/10节课".
        shows(a, "三期A班", "12.0分", "3/10节课", "直播中");
        // With one class served, its classId becomes the current class;
        // severalClassesHideQuickButtons checks that two classes leave it at 0.
        assertEquals(5, SPManager.getClassId());
        waitFor(() -> a.findViewById(R.id.psy_option_class_new).getVisibility() == View.VISIBLE);
        tap(a, R.id.psy_live_play_tv);
        assertEquals("CourseLiveActivity", started(a));
        Activity dashboard = to(a, "三期A班");
        waitFor(() -> dashboard.findViewById(R.id.psy_class_new).getVisibility() == View.VISIBLE);
        // courseRenew 1 shows the class mark, while taskRenew 0 keeps the homework mark gone.
        assertEquals(View.GONE, dashboard.findViewById(R.id.psy_work_new).getVisibility());
        assertEquals("classId=5", request("school/class/courseOrTaskRenew").query);
        click(dashboard.getWindow().getDecorView(), "学分");
        assertEquals("MyPsyCreditsActivity", started(dashboard));
    }

    @Test
    public void creditsShowStudyTotalInCommaLocale() throws Exception {
        login();
        put("school/class/credit", "{code:1,data:{student:{studentName:'Ann',totalTimeS:90},caseCredit:{title:'案例',item:[]},rewardCredit:{title:'奖励'}}}");
        Locale locale = Locale.getDefault();
        // The German default locale writes decimals with a comma; totalTimeS 90 must still appear
        // as "1.5" with a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity a = open(h -> MyPsyCreditsActivity.lunch(h, ""));
            shows(a, "Ann", "1.5");
        } finally {
            // Restores the default locale so later tests format numbers as before.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void syllabusOpensLessonsAndContinues() throws Exception {
        put("school/class/catalog/list", "{code:1,data:[{catalogName:'第一单元',itemCatalogList:[{secondaryCatalogName:'情绪基础',secondaryCatalogId:31}]}]}");
        // The lesson with onsale 2 is not started when tapped; it shows "该课程尚未更新" instead.
        put("school/class/catalogByCourseList", "{code:1,data:[{courseId:101,courseName:'认识情绪',learned:100,onsale:1,secondaryCatalogId:31},{courseId:102,courseName:'情绪管理',learned:0,onsale:2,secondaryCatalogId:31}]}");
        put("school/class/lastByCourse", "{code:1,data:{catalogName:'第一单元',courseName:'认识情绪',coursePackageId:8,courseId:101}}");
        Activity a = myClass("上课");
        shows(a, "情绪基础", "认识情绪", "情绪管理");
        assertEquals("secondaryCatalogId=31", request("school/class/catalogByCourseList").query);
        // The help dialog, built from lastByCourse, offers to resume at 认识情绪; its tap starts a
        // screen with courseId 101.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PsyClassHelpDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.classhelp_relate));
        assertEquals(101, shadowOf(a).getNextStartedActivity().getIntExtra("courseId", 0));
        click(a.getWindow().getDecorView(), "认识情绪");
        Intent lesson = shadowOf(a).getNextStartedActivity();
        assertEquals(101, lesson.getIntExtra("courseId", 0));
        click(a.getWindow().getDecorView(), "情绪管理");
        assertTrue(dialog(), dialog().contains("该课程尚未更新"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        // The continue bar is awaited after the dialog closes; its tap passes coursePackageId 8
        // from lastByCourse.
        waitFor(() -> a.findViewById(R.id.class_goon_relate).isShown());
        tap(a, R.id.class_goon_relate);
        assertEquals(8, shadowOf(a).getNextStartedActivity().getIntExtra("coursePackageId", 0));
    }

    @Test
    public void syllabusKeepsItsUnitsWhenTurned() throws Exception {
        put("school/class/catalog/list", "{code:1,data:[{catalogName:'第一单元',itemCatalogList:[{secondaryCatalogName:'情绪基础',secondaryCatalogId:31}]}]}");
        shows(myClass("上课"), "情绪基础");
        quiet();
        // The recreated syllabus must still list the unit and its sub-unit without a new tap.
        shows(screen.recreate().get(), "第一单元", "情绪基础");
    }

    @Test
    public void searchFindsLessons() throws Exception {
        put("school/class/courseSearch", "{code:1,data:[{coursePackageId:8,courseId:101,courseName:'认识情绪',catalogName:'第一单元'}]}");
        Activity syllabus = myClass("上课");
        tap(syllabus, R.id.psy_class_search);
        Activity a = next(syllabus);
        EditText box = a.findViewById(R.id.et_search_tags);
        // Two spaces count as empty input: the tap shows the toast and sends no courseSearch
        // request.
        box.setText("  ");
        tap(a, R.id.tv_search_quxiao);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, request("school/class/courseSearch"));
        box.setText("情绪");
        // The keyboard's search action sends the query, which carries the stored class id 5.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(a, "第一单元");
        assertTrue(request("school/class/courseSearch").query.contains("classId=5"));
        click(a.getWindow().getDecorView(), "第一单元");
        assertEquals(101, shadowOf(a).getNextStartedActivity().getIntExtra("courseId", 0));
    }

    @Test
    public void newLessonNoticeAtMostOncePerDay() throws Exception {
        // The screen is launched directly, so the class id that the class list would save is
        // stored first.
        SPManager.saveClassId(5);
        put("school/class/getNewCourse", "{code:1,data:{courseId:103,coursePackageId:8}}");
        Activity a = open(h -> MyPsyClassActivity.lunch(h, "psy_class"));
        waitFor(() -> dialog().contains("有新的课程更新，记得去学习哦~"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        assertEquals(103, shadowOf(a).getNextStartedActivity().getIntExtra("courseId", 0));
        // Clearing the recorded dialogs makes the later check see only dialogs from the second
        // opening.
        ShadowDialog.reset();
        open(h -> MyPsyClassActivity.lunch(h, "psy_class"));
        // The second opening still asks the server for new lessons, but the notice must not show
        // again that day.
        waitFor(() -> requests().stream().filter(r -> r.path.equals("school/class/getNewCourse")).count() == 2);
        // Runs the answer's handling on the main looper before the dialog check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog().contains("有新的课程更新"));
    }

    @Test
    public void severalClassesHideQuickButtons() throws Exception {
        login();
        put("school/class/list", "{code:1,data:[{classId:5,className:'三期A班',totalCourse:10},{classId:6,className:'三期B班',totalCourse:10}]}");
        Activity a = open(h -> MyPsyActivity.lunch(h, "mine"));
        shows(a, "三期A班", "三期B班");
        // With two classes, quick buttons such as 上课 are absent from the screen.
        assertFalse(all(a), all(a).contains("上课"));
        assertEquals(0, SPManager.getClassId());
    }

    // First visit, one class with a live on: the guide steps from the welcome through the help to
    // the class guide (placed below the live card), which opens the class.
    @Test
    public void guideForOneClassWithLiveAndHelpOnRequest() throws Exception {
        // The welcome and help texts come from school/class/msg. Each guide step is a new dialog,
        // so every click goes to the latest one.
        login();
        put("school/class/list", "{code:1,data:[{classId:5,className:'三期A班',totalCourse:10}]}");
        put("school/class/msg", "{code:1,data:{welcomeMsg:'欢迎来到三期',helpTipsMsg:'有问题找班主任'}}");
        put("school/class/live", "{code:1,data:{liveId:42,liveStatus:2,cover:''}}");
        Activity a = open(h -> MyPsyActivity.lunch(h, "mine"));
        shows(a, "直播中");
        waitFor(() -> dialog().contains("欢迎来到三期"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.psy_helpguide_relate));
        assertTrue(dialog(), dialog().contains("有问题找班主任"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        assertEquals("MyPsyClassActivity", started(a));
        // After the guide, the help button shows the same help text on request.
        tap(a, R.id.psy_main_help);
        assertTrue(dialog(), dialog().contains("有问题找班主任"));
    }
}
