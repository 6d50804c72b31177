package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccClassListActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyClassRankActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsySeniorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsySeniorWorkListActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkSeniorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyWorkSeniorSearchActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;

public class SeniorTest extends AccTest {
    private static String url(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("WebViewActivity", i.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        return String.valueOf(i.getExtras());
    }

    @Test
    public void reviewerClassesOpenTheClassMenu() throws Exception {
        put("school/sister/byClass", "{code:1,data:[{classId:6,className:'三期B班'}]}");
        Activity a = open(h -> AccClassListActivity.lunch(h, "psy"));
        shows(a, "三期B班");
        click(a.getWindow().getDecorView(), "三期B班");
        assertEquals(6, SPManager.getClassId());
        assertEquals("MyPsySeniorActivity", started(a));
    }

    @Test
    public void reviewerMenuOpensReviewRankingAndTasks() throws Exception {
        Activity a = open(h -> MyPsySeniorActivity.lunch(h, ""));
        tap(a, R.id.senior_work);
        assertTrue(url(a).contains("toReviewList"));
        tap(a, R.id.senior_student);
        assertEquals("MyPsyClassRankActivity", started(a));
        tap(a, R.id.senior_worklist);
        assertEquals("MyPsySeniorWorkListActivity", started(a));
    }

    @Test
    public void classRankingOpensStudentRecord() throws Exception {
        SPManager.saveClassId(6);
        put("school/class/ranking", "{code:1,data:{me:{},list:[{studentId:21,studentName:'小李',ranking:1,credit:19,taskNum:5}]}}");
        Activity a = open(h -> MyPsyClassRankActivity.lunch(h, ""));
        shows(a, "小李", "19.0分", "累计交作业5次");
        click(a.getWindow().getDecorView(), "小李");
        assertTrue(url(a).contains("workRecord?studentId=21"));
    }

    @Test
    public void reviewerTaskListOpensSubmissions() throws Exception {
        SPManager.saveClassId(6);
        put("school/class/taskList", "{code:1,data:[{taskId:77,title:'情绪日记',status:4,date:1700000000000}]}");
        Activity a = open(h -> MyPsySeniorWorkListActivity.lunch(h, ""));
        shows(a, "情绪日记");
        click(a.getWindow().getDecorView(), "情绪日记");
        assertEquals(77, SPManager.getTaskId());
        assertEquals("MyPsyWorkSeniorSearchActivity", started(a));
    }

    @Test
    public void submissionsListOpensOneStudentsWork() throws Exception {
        SPManager.saveClassId(6);
        SPManager.saveTaskId(77);
        put("school/class/taskPresent", "{code:1,data:{task:{title:'情绪日记',explanation:'写300字',status:4}}}");
        put("school/class/submitTaskList", "{code:1,data:{total:2,list:[{taskId:77,userTaskId:300,userId:21,nickname:'小李',content:'今天很开心',sisterContent:[]}]}}");
        Activity a = open(h -> MyPsyWorkSeniorSearchActivity.lunch(h, ""));
        shows(a, "情绪日记", "已有2人提交", "小李", "今天很开心");
        assertEquals("classId=6&taskId=77&offset=0", request("school/class/submitTaskList").query);
        click(a.getWindow().getDecorView(), "小李");
        assertEquals(21, SPManager.getSeniorUserId());
        assertEquals(300, SPManager.getUserTaskId());
        assertEquals("MyPsyWorkSeniorActivity", started(a));
    }

    @Test
    public void reviewOneStudentsWork() throws Exception {
        SPManager.saveTaskId(77);
        SPManager.saveUserTaskId(300);
        SPManager.saveSeniorUserId(21);
        put("school/class/taskPresent", "{code:1,data:{task:{title:'情绪日记',explanation:'写300字',status:4}}}");
        put("school/class/taskDetail", "{code:1,data:{id:300,text:'今天很开心',nickname:'小李',imgs:[]}}");
        put("school/sister/getReviews", "{code:1,data:{credit:4,comments:[{comment:'继续加油',time:'2023-11-15'}]}}");
        Activity a = open(h -> MyPsyWorkSeniorActivity.lunch(h, "", 1));
        shows(a, "情绪日记", "今天很开心", "小李", "继续加油", "再次点评");
        assertEquals("taskId=77&userId=21", request("school/class/taskPresent").query);
        assertEquals("userTaskId=300", request("school/class/taskDetail").query);
        tap(a, R.id.psy_work_dowork);
        assertTrue(url(a).contains("reviewPage?userTaskId=300"));
    }
}
