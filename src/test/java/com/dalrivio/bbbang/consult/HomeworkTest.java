/*
 * Covers room homework: the list reached from room 5's menu, a new task created by the counselor,
 * and a task answered by the visitor. It also checks that a refusal from the server shows the
 * server's message. list() serves the task list before opening the menu through RoomMenuTest, then
 * taps the homework entry that matches the role. Each later screen is built with
 * ConsultRoomTest.next(), so it gets the intent its caller started, including the task id.
 */
package com.dalrivio.bbbang.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultDoWorkActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultNewWorkActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultWorkActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultWorkDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeworkTest extends AppTest {

    /** Homework list of room 5 opened from the room menu by the given role. */
    static MyConsultWorkActivity list(int role) throws Exception {
        // One task, id 31, with status 0, which the list shows as 待完成.
        serve("counselor/task/list", "{\"code\":1,\"data\":{\"list\":[{\"taskId\":31,\"question\":\"写下三件好事\",\"status\":0}]}}");
        MyConsultDetailActivity menu = RoomMenuTest.menu(role);
        // The visitor's entries and the others' menu tabs both hold a homework entry.
        click((role == 1 ? menu.findViewById(R.id.consult_visit_line) : RoomMenuTest.page(menu, "咨询后")).findViewById(R.id.my_consult_detail_work));
        MyConsultWorkActivity page = ConsultRoomTest.next(menu, MyConsultWorkActivity.class);
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("写下三件好事"));
        return page;
    }

    /** C3: the counselor sees the room's homework and assigns a new one. */
    @Test
    public void counselorAssignsHomework() throws Exception {
        MyConsultWorkActivity page = list(2);
        assertTrue(texts(page.getWindow().getDecorView()).contains("待完成"));
        click(page.findViewById(R.id.my_conslor_work_newcreate));
        MyConsultNewWorkActivity create = ConsultRoomTest.next(page, MyConsultNewWorkActivity.class);
        ((EditText) create.findViewById(R.id.consult_newwork_title)).setText("情绪日记");
        ((EditText) create.findViewById(R.id.consult_newwork_content)).setText("每天记录一次");
        // Served before the push, since the tap sends the request at once.
        serve("counselor/task/homework", "{\"code\":1}");
        click(create.findViewById(R.id.my_conslor_newwork_push));
        waitFor(() -> ShadowToast.showedToast("作业新建成功"));
        String body = request("counselor/task/homework").body;
        // The posted body carries the typed title as question and room 5 from the menu.
        assertTrue(body.contains("\"question\":\"情绪日记\"") && body.contains("\"roomId\":5"));
    }

    /** C3: a new homework that the server refuses shows the server's message. */
    @Test
    public void refusedHomeworkShowsMessage() throws Exception {
        // Built with no intent, since only the server's refusal is under test.
        MyConsultNewWorkActivity create = Robolectric.buildActivity(MyConsultNewWorkActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.consult_newwork_title)).setText("情绪日记");
        ((EditText) create.findViewById(R.id.consult_newwork_content)).setText("每天记录一次");
        // A code of 0 is refused, and its msg becomes the toast.
        serve("counselor/task/homework", "{\"code\":0,\"msg\":\"稍后再试\"}");
        click(create.findViewById(R.id.my_conslor_newwork_push));
        waitFor(() -> ShadowToast.showedToast("稍后再试"));
    }

    /** C4: the visitor opens the homework from the list and answers it; C3 rule: no create button. */
    @Test
    public void visitorAnswersHomework() throws Exception {
        MyConsultWorkActivity page = list(1);
        // The visitor's list has no create button.
        assertEquals(View.GONE, page.findViewById(R.id.my_conslor_work_newcreate).getVisibility());
        // The detail names user 7, the saved uid, as the one to answer.
        serve("counselor/task/detail", "{\"code\":1,\"data\":{\"taskId\":31,\"question\":\"写下三件好事\",\"questionText\":\"每晚\",\"status\":0,\"answerUserId\":7}}");
        ConsultRoomTest.clickRow(page.getWindow().getDecorView(), "写下三件好事");
        MyConsultWorkDetailActivity detail = ConsultRoomTest.next(page, MyConsultWorkDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("每晚"));
        click(detail.findViewById(R.id.dowork_tv));
        MyConsultDoWorkActivity answer = ConsultRoomTest.next(detail, MyConsultDoWorkActivity.class);
        waitFor(() -> texts(answer.getWindow().getDecorView()).contains("每晚"));
        ((EditText) answer.findViewById(R.id.dowork_ansow)).setText("晒太阳");
        // Served before the push; the answer is posted to counselor/task/complete.
        serve("counselor/task/complete", "{\"code\":1}");
        click(answer.findViewById(R.id.my_conslor_dowork_push));
        waitFor(() -> ShadowToast.showedToast("发布成功"));
        assertTrue(request("counselor/task/complete").body.contains("晒太阳"));
    }

    /** C4: with no detail loaded, the do-work button still opens the homework tapped in the list. */
    @Test
    public void doWorkOpensListedHomework() throws Exception {
        MyConsultWorkActivity page = list(1);
        // A detail answer with no data, so the detail page has nothing loaded.
        serve("counselor/task/detail", "{\"code\":1}");
        ConsultRoomTest.clickRow(page.getWindow().getDecorView(), "写下三件好事");
        MyConsultWorkDetailActivity detail = ConsultRoomTest.next(page, MyConsultWorkDetailActivity.class);
        quiet();
        click(detail.findViewById(R.id.dowork_tv));
        // The do-work button still passes 31, the task id from the list tap.
        assertEquals(31, shadowOf(detail).getNextStartedActivity().getIntExtra("taskId", 0));
    }
}
