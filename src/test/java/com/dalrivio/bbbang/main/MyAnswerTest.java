/*
 * Drives the forum's personal question list in two flows, each opened from the forum's entry into
 * MyAnswerActivity after the list, forum home and delete endpoints get canned JSON. One flow
 * deletes a listed question through a confirm dialog, then checks the DELETE request and the list
 * reload. The other makes one page load fail and checks that the next pull asks for that same page
 * again. Both flows wait on screen text and the request log, not on fixed delays, so each
 * assertion runs only after its asynchronous load has landed.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.MyAnswerActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyAnswerTest extends MainAppTest {
    @Test
    public void listsAndDeletesMyQuestion() throws Exception {
        login(0);
        // With price 20 and reward_state 0 the row is expected to show 悬赏中 (asserted below), and
        // id 9 is the id the delete query must carry.
        answer("forum/mine/post/list", "{code:1,data:{post_list:[{id:9,summary:'Lost my job',price:20,reward_state:0}]}}");
        answer("forum/post/delete", "{code:1}");
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:5,name:'Bo',content:'Why so sad?'}]}}");
        MwmdActivity forum = ForumTest.forum("Why so sad?");
        tap(root(forum), "我的问答");
        MyAnswerActivity mine = next(forum, MyAnswerActivity.class);
        waitFor(() -> find(root(mine), "Lost my job") != null);
        assertNotNull(find(root(mine), "悬赏中"));
        assertEquals("page=1", request("forum/mine/post/list").query);
        View row = find(root(mine), "Lost my job");
        // The found text sits inside the row layout, so the loop climbs parents until it reaches
        // the view that holds the delete icon; it relies on such an ancestor existing.
        while (row.findViewById(R.id.delete_img) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.delete_img));
        // The confirm dialog is the most recently shown dialog, so taps go to its decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "确认删除");
        waitFor(() -> request("forum/post/delete") != null);
        assertEquals("DELETE", request("forum/post/delete").method);
        assertEquals("id=9", request("forum/post/delete").query);
        // A second request to the list path means the screen reloaded after the delete; counting
        // requests keeps the first load from satisfying the wait.
        waitFor(() -> requests().stream().filter(r -> r.path.equals("forum/mine/post/list")).count() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** A page of my questions that fails to load comes again with the next pull, not the one after it. */
    @Test
    public void loadsFailedPageOfMyQuestionsAgain() throws Exception {
        login(0);
        answer("forum/mine/post/list", "{code:1,data:{post_list:[{id:9,summary:'Lost my job'}]}}");
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:5,name:'Bo',content:'Why so sad?'}]}}");
        MwmdActivity forum = ForumTest.forum("Why so sad?");
        tap(root(forum), "我的问答");
        MyAnswerActivity mine = next(forum, MyAnswerActivity.class);
        waitFor(() -> find(root(mine), "Lost my job") != null);
        // Lets the first load settle before the canned reply is swapped, so the failing answer is
        // met only by the pull.
        quiet();
        View list = mine.findViewById(R.id.question_recycler_data);
        // This reply replaces the earlier one for the same path, so only the next pull gets code
        // 500, and its msg becomes the toast awaited below.
        answer("forum/mine/post/list", "{code:500,msg:'busy'}");
        pullUp(list);
        waitFor(() -> "busy".equals(ShadowToast.getTextOfLatestToast()));
        answer("forum/mine/post/list", "{code:1,data:{post_list:[{id:10,summary:'Still lost'}]}}");
        pullUp(list);
        waitFor(() -> find(root(mine), "Still lost") != null);
        List<String> pages = requests().stream().filter(r -> r.path.equals("forum/mine/post/list")).map(r -> r.query).collect(Collectors.toList());
        // Worked case: the first load asks for page 1 and the failed pull asks for page 2. The
        // failure does not advance the page, so the retry asks for page 2 again rather than page
        // 3.
        assertEquals(Arrays.asList("page=1", "page=2", "page=2"), pages);
    }
}
