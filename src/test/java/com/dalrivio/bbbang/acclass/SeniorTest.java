/*
 * Checks reviewer screens opened through the bridge object of a web page reached from the Mine
 * tab. bridge signs in, opens that page and fetches the object registered under jscontrol. Each
 * test calls a bridge method as the page's script would, then reads the screen next started from
 * the web activity. url checks that a screen started the web view activity and returns its extras
 * as text for address matching.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.interfaces.JsInterFaceHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Test;

/**
 * The reviewer (senior student) screens that the app's web pages open through their bridge
 * (window.jscontrol); the reviewer menu and its class list are opened by nothing in the program.
 */
public class SeniorTest extends AccTest {
    /**
     * Holds the web activity opened by bridge, which next(web) needs after the bridge call
     * returns.
     */
    private Activity web;

    /** Mine tab -> 知行大学, a page of the app's web host, whose script calls the bridge. */
    private JsInterFaceHelper bridge() {
        login();
        web = to(main(R.id.rl_menu_mine), "知行大学");
        WebView page = web.findViewById(R.id.bridge_web_view);
        // The WebView shadow keeps interfaces by the name they were added under; the cast relies
        // on the page having added a JsInterFaceHelper.
        return (JsInterFaceHelper) shadowOf(page).getJavascriptInterface("jscontrol");
    }

    private static String url(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // The regex drops everything up to the last dot, so both ".ui.WebViewActivity" and a full
        // class name become WebViewActivity.
        assertEquals("WebViewActivity", i.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        return String.valueOf(i.getExtras());
    }

    @Test
    public void classRankingOpensStudentRecord() throws Exception {
        SPManager.saveClassId(6);
        put("school/class/ranking", "{code:1,data:{me:{},list:[{studentId:21,studentName:'小李',ranking:1,credit:19,taskNum:5}]}}");
        bridge().seniorStudent();
        Activity a = next(web);
        // A credit of 19 is shown as 19.0分.
        shows(a, "小李", "19.0分", "累计交作业5次");
        assertEquals("classId=6", request("school/class/ranking").query);
        click(a.getWindow().getDecorView(), "小李");
        assertTrue(url(a).contains("workRecord?studentId=21"));
    }

    @Test
    public void submissionsListOpensOneStudentsWork() throws Exception {
        SPManager.saveClassId(6);
        put("school/class/taskPresent", "{code:1,data:{task:{title:'情绪日记',explanation:'写300字',status:4}}}");
        put("school/class/submitTaskList", "{code:1,data:{total:2,list:[{taskId:77,userTaskId:300,userId:21,nickname:'小李',content:'今天很开心',sisterContent:[]}]}}");
        bridge().searchStudentWork("{\"taskId\":77}");
        Activity a = next(web);
        shows(a, "情绪日记", "已有2人提交", "小李", "今天很开心");
        // The saved class id and the task id from the bridge argument form the first page's query
        // at offset 0.
        assertEquals("classId=6&taskId=77&offset=0", request("school/class/submitTaskList").query);
        click(a.getWindow().getDecorView(), "小李");
        // Tapping a submission saves its student 21 and user task 300 into SPManager as the review
        // screen opens.
        assertEquals(21, SPManager.getSeniorUserId());
        assertEquals(300, SPManager.getUserTaskId());
        assertEquals("MyPsyWorkSeniorActivity", started(a));
    }

    @Test
    public void reviewOneStudentsWork() throws Exception {
        put("school/class/taskPresent", "{code:1,data:{task:{title:'情绪日记',explanation:'写300字',status:4}}}");
        put("school/class/taskDetail", "{code:1,data:{id:300,text:'今天很开心',nickname:'小李',imgs:[]}}");
        put("school/sister/getReviews", "{code:1,data:{credit:4,comments:[{comment:'继续加油',time:'2023-11-15'}]}}");
        bridge().seniorStudentWork("{\"type\":1,\"taskId\":77,\"userTaskId\":300,\"userId\":21}");
        Activity a = next(web);
        shows(a, "情绪日记", "今天很开心", "小李", "继续加油", "再次点评");
        // The bridge argument's fields reach the requests: taskId and userId in taskPresent,
        // userTaskId in taskDetail.
        assertEquals("taskId=77&userId=21", request("school/class/taskPresent").query);
        assertEquals("userTaskId=300", request("school/class/taskDetail").query);
        tap(a, R.id.psy_work_dowork);
        assertTrue(url(a).contains("reviewPage?userTaskId=300"));
    }
}
