/*
 * Covers the class homework and credit screens. Tests answer the school/class paths they need and
 * open a screen through myClass or a direct launch. Ids pass between screens through SPManager:
 * opening a task saves its id, and the look and write screens are launched with only a source
 * string, after the ids were saved. The last tests cover layout and lifecycle: a review pushed off
 * screen, a draft kept across screens, and a list whose reload fails after returning.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyDoWorkActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyWorkLookActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;

public class WorkTest extends AccTest {
    @Test
    public void homeworkListOpensTaskThenSubmittedWorkWithReviews() throws Exception {
        // Status 2 shows as 已点评 in the list.
        put("school/class/taskList", "{code:1,data:[{taskId:77,title:'情绪日记',status:2,date:1700000000000}]}");
        put("school/class/taskPresent", "{code:1,data:{course:{courseId:101,coursePackageId:8,title:'认识情绪',teacherName:'王老师'},task:{title:'情绪日记',explanation:'写300字',validPeriod:'7天内',detail:'<p>d</p>',status:2}}}");
        put("school/class/excellentTask", "{code:1,data:[{comment:'写得真好',images:[]}]}");
        put("school/class/taskDetail", "{code:1,data:{id:300,text:'我的日记',imgs:[],submitTime:1700000000000}}");
        put("school/sister/taskReviewedList", "{code:1,data:[{comments:{comment:'很用心',credit:4.5,time:'2023-11-15'},sister:{nickname:'李师姐'}}]}");
        Activity list = myClass("作业");
        shows(list, "情绪日记", "已点评");
        assertEquals("classId=5&offset=0", request("school/class/taskList").query);
        Activity detail = to(list, "情绪日记");
        // Opening a task saves its id 77, which the detail request then sends as taskId=77.
        assertEquals(77, SPManager.getTaskId());
        shows(detail, "认识情绪", "王老师", "写300字", "已点评", "查看作业", "写得真好");
        assertEquals("taskId=77", request("school/class/taskPresent").query);
        tap(detail, R.id.item_class_xian);
        // The course link passes courseId 101 from the taskPresent answer.
        assertEquals(101, shadowOf(detail).getNextStartedActivity().getIntExtra("courseId", 0));
        tap(detail, R.id.psy_work_dowork);
        Activity look = next(detail);
        shows(look, "我的日记", "很用心", "李师姐");
        assertEquals("taskId=77&studentId=9", request("school/class/taskDetail").query);
        // The reviews are asked for by the detail answer's id 300.
        assertEquals("userTaskId=300", request("school/sister/taskReviewedList").query);
    }

    /** On the phone window a long first review pushes the second below; the screen scrolls down to it. */
    @Test
    public void secondReviewOfSubmittedWorkCanBeReached() throws Exception {
        // The look screen gets its ids from SPManager, so they are saved before launching.
        SPManager.saveTaskId(77);
        SPManager.saveStudentId(9);
        put("school/class/taskDetail", "{code:1,data:{id:300,text:'我的日记',imgs:[],submitTime:1700000000000}}");
        // The escaped \\n becomes a line break in the JSON, so the first review is 20 lines of 很用心
        // and pushes the second down.
        put("school/sister/taskReviewedList", "{code:1,data:[{comments:{comment:'" + "很用心\\n".repeat(20) + "',credit:4.5,time:'2023-11-15'},sister:{nickname:'李师姐'}},"
                + "{comments:{comment:'还可以更具体',credit:3,time:'2023-11-16'},sister:{nickname:'王师姐'}}]}");
        Activity look = open(h -> MyWorkLookActivity.launch(h, "course"));
        shows(look, "李师姐");
        TextView second = shownText(look.getWindow().getDecorView(), "还可以更具体");
        assertNotNull(all(look), second);
        // The second review starts off screen.
        assertFalse(second.getGlobalVisibleRect(new Rect()));
        // The immediate flag asks its scrolling parents to bring it into view; idle then lets the
        // layout settle.
        second.requestRectangleOnScreen(new Rect(0, 0, second.getWidth(), second.getHeight()), true);
        idle();
        assertTrue(second.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void writeAndSubmitHomework() throws Exception {
        // This date gives a deadline rather than overdue, so the detail offers 写作业.
        put("school/class/taskList", "{code:1,data:[{taskId:77,title:'情绪日记',status:0,date:4102488000000}]}");
        put("school/class/taskPresent", "{code:1,data:{task:{title:'情绪日记',explanation:'写300字',status:0}}}");
        put("school/class/homework", "{code:1,data:{msg:'提交成功，等待点评'}}");
        Activity list = myClass("作业");
        shows(list, "情绪日记");
        Activity detail = to(list, "情绪日记");
        shows(detail, "写作业");
        tap(detail, R.id.psy_work_dowork);
        Activity a = next(detail);
        EditText edit = a.findViewById(R.id.my_psy_dowork_edit);
        edit.setText("短");
        // One character is too short, so submit stays disabled.
        assertFalse(a.findViewById(R.id.my_psy_dowork_push).isEnabled());
        // new char[200] holds 200 NUL chars; replacing each gives 200 copies of 好.
        edit.setText(new String(new char[200]).replace('\0', '好'));
        tap(a, R.id.my_psy_dowork_push);
        waitFor(() -> dialog().contains("提交成功，等待点评"));
        String body = request("school/class/homework").body;
        assertTrue(body, body.contains("\"taskId\":77") && body.contains("\"studentId\":9") && body.contains("好好"));
    }

    @Test
    public void creditsShowScoresAndClassRanking() throws Exception {
        put("school/class/credit", "{code:1,data:{caseCredit:{title:'案例学分',item:[]},rewardCredit:{title:'奖励学分',totalCredits:3},student:{studentName:'小张',ranking:3,credit:12.5,totalDateC:4,totalTimeD:30,totalTimeS:600}}}");
        put("school/class/afterHomeworkTotal", "{code:1,data:{releaseNum:4,totalCredit:20,submitNum:3,deservedCredit:15,credit:12}}");
        put("school/class/ranking", "{code:1,data:{me:{studentName:'小张',ranking:3,credit:12.5},list:[{studentName:'小李',ranking:1,credit:19}]}}");
        Activity a = myClass("学分");
        // Numbers shown as decimals: totalCredit 20 becomes 20.0学分, and reward 3 becomes 3.0分.
        shows(a, "小张", "班级排名 NO.3", "学分：12.5", "累计发布作业4次，总计20.0学分", "奖励学分", "3.0分");
        assertEquals("classId=5&studentId=9", request("school/class/credit").query);
        // The class ranking list stays hidden until its header is tapped.
        assertFalse(all(a).contains("小李"));
        click(a.getWindow().getDecorView(), "班级排名");
        shows(a, "小李", "NO.3");
    }

    @Test
    public void draftIsKeptApartFromLessonOfSameId() throws Exception {
        login();
        put("school/class/course", "{code:1,data:{courseId:101,coursePackageId:8,type:2,m3u8:'http://127.0.0.1:1/v.m3u8',title:'认识情绪',length:600}}");
        // Lesson 101 and the task saved below share the id 101, so a draft must not mix with the
        // lesson's stored state.
        Activity lesson = open(h -> com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCourseDetailActivity.lunch(h, "", 8, 101));
        shows(lesson, "认识情绪");
        screen.pause().stop();
        SPManager.saveTaskId(101);
        Activity work = open(h -> MyPsyDoWorkActivity.launch(h, "course"));
        ((EditText) work.findViewById(R.id.my_psy_dowork_edit)).setText("草稿");
        // The draft typed on the first write screen is read back after that screen stops and a new
        // one opens.
        screen.pause().stop();
        Activity again = open(h -> MyPsyDoWorkActivity.launch(h, "course"));
        assertEquals("草稿", ((EditText) again.findViewById(R.id.my_psy_dowork_edit)).getText().toString());
        Activity back = open(h -> com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCourseDetailActivity.lunch(h, "", 8, 101));
        shows(back, "认识情绪");
        // Lets main-looper work queued for the next second run while the reopened lesson is still
        // under test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @Test
    public void unsubmittedTasksShowDeadlineOrOverdue() throws Exception {
        SPManager.saveClassId(5);
        // Task 1's date shows 已超时, task 2's shows a deadline and 写作业.
        put("school/class/taskList", "{code:1,data:[{taskId:1,title:'旧作业',status:0,date:1000000000000},{taskId:2,title:'新作业',status:0,date:4102488000000}]}");
        Activity a = open(h -> MyPsyWorkActivity.lunch(h, "psy_class"));
        shows(a, "旧作业", "新作业", "已超时，请尽快补交", "写作业");
        // The hour and minute depend on the time zone, so the pattern accepts any two digits.
        assertTrue(all(a), all(a).matches(".*请于01月01日 \\d\\d:\\d\\d前提交.*"));
    }

    /** Back on a long homework list whose reload fails, a swipe finds the emptied list, not rows gone from it. */
    @Test
    public void swipingListAfterReturnWhileReloadFails() throws Exception {
        SPManager.saveClassId(5);
        StringBuilder tasks = new StringBuilder();
        // Builds tasks 作业1 to 作业20, with a comma before every entry but the first.
        for (int i = 1; i <= 20; i++) {
            tasks.append(i > 1 ? "," : "").append("{taskId:").append(i).append(",title:'作业").append(i).append("',status:0,date:4102488000000}");
        }
        put("school/class/taskList", "{code:1,data:[" + tasks + "]}");
        Activity a = open(h -> MyPsyWorkActivity.lunch(h, "psy_class"));
        shows(a, "作业1");
        // Deleting the answer file makes the reload after returning fail.
        new java.io.File(dataDir, "school/class/taskList.json").delete();
        // A full stop-and-return cycle triggers the reload.
        screen.pause().stop().restart().start().resume();
        quiet();
        RecyclerView list = a.findViewById(R.id.psy_work_recycleview);
        // Scrolling half a screen makes the list bind rows; the emptied list must not bring back
        // 作业1.
        list.scrollBy(0, list.getHeight() / 2);
        idle();
        assertFalse(all(a), all(a).contains("作业1"));
    }
}
