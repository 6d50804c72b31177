/*
 * Exercises the forum: the list screen MwmdActivity, opened from a home menu entry with jumpType
 * 43, and the post screen InvitationDetailsActivity with its replies. Each test first serves
 * canned answers for the endpoints it touches, then taps, types and scrolls, and checks both the
 * shown views and the recorded requests by path, query and body. The static helpers forum, row,
 * post and swipe are also used by ForumCategoryTest; post relies on forum and row, and it serves
 * the post and reply answers it is given. openPost skips the list and launches the post screen
 * directly.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.fragment.TwoFragment;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.EditPostActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForumTest extends MainAppTest {
    /**
     * The %d fills is_delete: openPost(0) gives a live post and openPost(1) the deleted one.
     * label_name Mood gives the #Mood# tag that readsPostAndReplies looks for.
     */
    private static final String POST = "{code:1,data:{id:5,content:'Why so sad?',name:'Bo',label_name:'Mood',label_id:21,uid:3,is_delete:%d}}";
    /**
     * One reply, id 8 by user 4, with no children, and last:true so the list has a single page.
     * repliesToAReply expects its id as parentReplierId and rewards it by replyId.
     */
    private static final String REPLIES = "{code:1,data:{last:true,content:[{id:8,name:'Cy',content:'Walk more',likeSize:2,userId:4,child:[]}]}}";

    /** The forum as the home tab's menu entry opens it, once it lists the post that shows the text and all answers are in. */
    static MwmdActivity forum(String post) throws Exception {
        // A menu entry with jumpType 43 and empty params must open MwmdActivity; next, inside
        // fromMenu, fails the assertion if another screen starts.
        MwmdActivity forum = fromMenu(43, "", MwmdActivity.class);
        waitFor(() -> find(root(forum), post) != null);
        quiet();
        return forum;
    }

    /** The list row that shows the text. */
    static View row(Activity list, String text) {
        View row = find(root(list), text);
        // Climbs from the text view up to the direct child of the RecyclerView, which is the row.
        // Precondition: the text lies inside a RecyclerView, or the climb never reaches such a
        // parent.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Opens the forum listing post 5 and taps its row: the post's screen, once it shows the post. */
    static InvitationDetailsActivity post(String post, String replies) throws Exception {
        // The list holds only post 5, whose row the helper then taps; the post and reply answers
        // are served exactly as the caller passes them.
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:5,name:'Bo',content:'Why so sad?'}]}}");
        answer("forum/post/find", post);
        answer("forum/reply/pageable", replies);
        MwmdActivity forum = forum("Why so sad?");
        idle();
        click(row(forum, "Why so sad?"));
        InvitationDetailsActivity detail = next(forum, InvitationDetailsActivity.class);
        waitFor(() -> find(root(detail), "Why so sad?") != null);
        return detail;
    }

    /** Once all answers are in, swipes the post screen's list on until the text shows, as a user does. */
    static void swipe(InvitationDetailsActivity post, String text) {
        quiet();
        scrollTo(post.findViewById(R.id.invitation_recycler), text);
    }

    /**
     * Launches the post screen straight through InvitationDetailsActivity.launch with id 5 and
     * "mwmd", without the forum list; deleted becomes POST's is_delete.
     */
    private InvitationDetailsActivity openPost(int deleted) throws Exception {
        answer("forum/post/find", String.format(POST, deleted));
        answer("forum/reply/pageable", REPLIES);
        return open(InvitationDetailsActivity.class, c -> InvitationDetailsActivity.launch(c, 5, "mwmd"));
    }

    @Test
    public void browsesAndHugsPosts() throws Exception {
        login(0);
        // hug_num 3 and follow_num 3 with hug_state 0 let the test watch each counter move from 3
        // to 4 after one tap.
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:5,name:'Bo',content:'Why so sad?',hug_num:3,hug_state:0,follow_num:3}]}}");
        answer("forum/hug", "{code:1}");
        answer("forum/follow", "{code:1}");
        MwmdActivity forum = forum("Why so sad?");
        // A request with tab 5 shows the later tab has asked for its page; the row is looked up
        // only after that answer is in.
        waitFor(() -> requests().stream().anyMatch(r -> r.body.contains("\"tab\":5")));
        quiet(); // the later tab's answer rebinds the list
        View row = row(forum, "Why so sad?");
        assertShownWhole(row.findViewById(R.id.line_follow)); // the post's row fits the list
        assertFalse(forum.findViewById(R.id.hug_img).isShown());
        click(row.findViewById(R.id.line_hug));
        waitFor(() -> request("forum/hug") != null);
        assertEquals("postId=5", request("forum/hug").query);
        // Once forum/hug is answered with code 1, the row's hug count must read 4.
        waitFor(() -> "4".equals(((TextView) row.findViewById(R.id.discuss_hung_num)).getText().toString()));
        idle();
        click(row.findViewById(R.id.line_hug));
        // A second tap on line_hug on the same row must raise the toast saying a post can be
        // hugged once.
        assertEquals("隔着屏幕都可以感受到你的温暖,只可以抱1次啦", ShadowToast.getTextOfLatestToast());
        click(row.findViewById(R.id.line_follow)); // a follow is sent, then counted
        waitFor(() -> request("forum/follow") != null);
        assertEquals("postId=5", request("forum/follow").query);
        // The follow count likewise goes from 3 to 4.
        waitFor(() -> "4".equals(((TextView) row.findViewById(R.id.discuss_tv_follownum)).getText().toString()));
    }

    @Test
    public void readsPostAndReplies() throws Exception {
        login(0);
        InvitationDetailsActivity post = post(String.format(POST, 0), REPLIES);
        swipe(post, "Walk more");
        assertNotNull(find(root(post), "#Mood#"));
        // The post screen must ask for post 5 by id and for its replies by postId, as the two
        // queries show.
        assertTrue(request("forum/post/find").query.contains("id=5"));
        assertTrue(request("forum/reply/pageable").query.contains("postId=5"));
        RecyclerView list = post.findViewById(R.id.invitation_recycler);
        list.scrollBy(0, -10000); // back up to pull to refresh, whose replies don't come
        // Served before autoRefresh, so the refresh's reply request gets the code 500 answer.
        answer("forum/reply/pageable", "{code:500,msg:'busy'}");
        ((SmartRefreshLayout) post.findViewById(R.id.refresh_data)).autoRefresh();
        quiet();
        list.scrollBy(0, 10000); // down to where the replies were
    }

    @Test
    public void repliesToAReply() throws Exception {
        login(0);
        answer("forum/reply/create", "{code:1}");
        InvitationDetailsActivity post = openPost(0);
        swipe(post, "Walk more");
        EditText edit = post.findViewById(R.id.bottom_edit);
        // Sending with an empty box must raise the empty-reply toast, and no reply/create request
        // may be recorded.
        click(post.findViewById(R.id.bottom_send_tv));
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(request("forum/reply/create"));
        idle();
        // Tapping a reply makes it the one being answered, so the sent body must carry
        // parentReplierId 8 along with the content and postId 5.
        click(find(root(post), "Walk more"));
        edit.setText("Thanks");
        click(post.findViewById(R.id.bottom_send_tv));
        waitFor(() -> request("forum/reply/create") != null);
        String body = request("forum/reply/create").body;
        assertTrue(body, body.contains("\"content\":\"Thanks\"") && body.contains("\"parentReplierId\":8") && body.contains("\"postId\":5"));
        // After a reply is sent, the screen loads the post again, so forum/post/find is requested
        // twice in all.
        waitFor(() -> requests().stream().filter(r -> r.path.equals("forum/post/find")).count() == 2);
    }

    /** The author (forum user 3, as the main screen loads it) pays the reward to a reply, then deletes the post. */
    @Test
    public void authorRewardsReplyAndDeletesPost() throws Exception {
        login(0);
        // Answering with id 3, equal to the post's uid, is what lets the edit entry and the reward
        // control show for this user.
        answer("forum/userInfo/findUserInfo", "{code:1,data:{id:3}}");
        answer("forum/reward/submit", "{code:1}");
        answer("forum/post/delete", "{code:1}");
        // price 20 with reward_state 0 makes an unpaid reward; the single reply, by user 4, is the
        // one paid.
        InvitationDetailsActivity post = post("{code:1,data:{id:5,content:'Why so sad?',name:'Bo',uid:3,price:20,reward_state:0}}",
                "{code:1,data:{last:true,content:[{id:8,name:'Cy',content:'Walk more',userId:4,child:[]}]}}");
        swipe(post, "编辑");
        assertTrue(post.findViewById(R.id.edit_post).isShown());
        swipe(post, "悬赏");
        View reply = find(root(post), "Walk more");
        // Climbs from the reply's text to the first ancestor that holds a reward_line, which is
        // that reply's row.
        while (reply.findViewById(R.id.reward_line) == null) {
            reply = (View) reply.getParent();
        }
        click(reply.findViewById(R.id.reward_line));
        // tv_bottom1 of the dialog raised by the reward tap confirms the payment; the request must
        // then carry replyId 8.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom1));
        waitFor(() -> request("forum/reward/submit") != null);
        assertEquals("replyId=8", request("forum/reward/submit").query);
        waitFor(() -> "悬赏成功".equals(ShadowToast.getTextOfLatestToast()));
        quiet(); // the post reloads
        post.findViewById(R.id.invitation_recycler).scrollBy(0, -10000); // back up to the post
        scrollTo(post.findViewById(R.id.invitation_recycler), "删除");
        tap(root(post), "删除");
        // 确认删除 in the delete dialog confirms. The screen must then finish, and the delete request
        // must carry id 5.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除");
        waitFor(post::isFinishing);
        assertEquals("id=5", request("forum/post/delete").query);
    }

    /** The author edits a post that has no replies yet: the new text is sent and shown. */
    @Test
    public void authorEditsOwnPost() throws Exception {
        login(0);
        answer("forum/userInfo/findUserInfo", "{code:1,data:{id:3}}");
        answer("forum/post/edit", "{code:1}");
        InvitationDetailsActivity post = post("{code:1,data:{id:5,content:'Why so sad?',name:'Bo',uid:3}}",
                "{code:1,data:{last:true,content:[]}}");
        swipe(post, "编辑");
        tap(root(post), "编辑");
        // The edit screen is started for a result. The test builds EditPostActivity from that
        // intent and later hands its result back with receiveResult, because separately built
        // Robolectric activities don't pass results on their own.
        ShadowActivity.IntentForResult asked = shadowOf(post).getNextStartedActivityForResult();
        assertEquals(EditPostActivity.class.getName(), asked.intent.getComponent().getClassName());
        EditPostActivity edit = Robolectric.buildActivity(EditPostActivity.class, asked.intent).setup().get();
        // The edit screen must open holding the post's current text.
        assertEquals("Why so sad?", ((EditText) edit.findViewById(R.id.post_content)).getText().toString());
        ((EditText) edit.findViewById(R.id.post_content)).setText("Why so sad today?");
        tap(root(edit), "提交");
        waitFor(edit::isFinishing);
        String body = request("forum/post/edit").body;
        assertTrue(body, body.contains("\"id\":5") && body.contains("Why so sad today?"));
        shadowOf(post).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // After the result is handed back, the post screen must show the edited text.
        waitFor(() -> find(root(post), "Why so sad today?") != null);
    }

    @Test
    public void deletedPostShowsPlaceholder() throws Exception {
        login(0);
        InvitationDetailsActivity post = openPost(1);
        // With is_delete 1, the deleted placeholder line must become visible and the reply bar
        // bottom_relate must be gone.
        waitFor(() -> post.findViewById(R.id.invitate_delete_line).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, post.findViewById(R.id.bottom_relate).getVisibility());
    }

    /** Rebuilt after a turn of the phone, the forum screen holds one forum page, not a second one on top. */
    @Test
    public void rebuiltForumHoldsOnePage() throws Exception {
        ActivityController<MwmdActivity> forum = Robolectric.buildActivity(MwmdActivity.class, launched(h -> MwmdActivity.launch(h, ""))).setup();
        quiet();
        // recreate destroys the activity and builds it again, as on a configuration change. Every
        // TwoFragment in the new manager is counted, so a restored one plus a freshly added one
        // gives 2 and fails.
        forum.recreate();
        quiet();
        assertEquals(1, forum.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TwoFragment).count());
    }

    /** Under 已关注, a page whose posts name no forum author still lists its posts. */
    @Test
    public void followedTabListsPostsWithoutAuthor() throws Exception {
        login(0);
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:5,name:'Bo',content:'Why so sad?'}]}}");
        MwmdActivity forum = forum("Why so sad?");
        View tab = find(root(forum), "已关注");
        while (!tab.isClickable()) { // the tab, which selects itself on a tap
            tab = (View) tab.getParent();
        }
        click(tab);
        // The followed tab has its own RecyclerView, follow_recycler_data, and the post must show
        // inside it.
        View list = forum.findViewById(R.id.follow_recycler_data);
        waitFor(() -> find(list, "Why so sad?") != null);
    }

    /** Under 已关注, a page whose authors' roles can't be read still lists its posts. */
    @Test
    public void followedTabListsPostsWithoutRoles() throws Exception {
        login(0);
        // bangUid names an author for the post, and listUserIdentity answers code 500, so the
        // roles can't be read; the followed list must still show the post.
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:5,name:'Bo',content:'Why so sad?',bangUid:3}]}}");
        answer("listUserIdentity", "{code:500,msg:'busy'}");
        MwmdActivity forum = forum("Why so sad?");
        View tab = find(root(forum), "已关注");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        click(tab);
        View list = forum.findViewById(R.id.follow_recycler_data);
        waitFor(() -> find(list, "Why so sad?") != null);
    }

    /** Tapping the post's text after picking a reply answers the author, not that reply. */
    @Test
    public void repliesToAuthorAfterPickingAReply() throws Exception {
        login(0);
        answer("forum/reply/create", "{code:1}");
        InvitationDetailsActivity post = openPost(0);
        swipe(post, "Walk more");
        idle();
        // Picking the reply sets it as the target; the later tap on the post's text must drop it,
        // so the body has no parentReplierId.
        click(find(root(post), "Walk more"));
        RecyclerView list = post.findViewById(R.id.invitation_recycler);
        list.scrollBy(0, -10000); // back up to the post
        click(scrollTo(list, "Why so sad?"));
        ((EditText) post.findViewById(R.id.bottom_edit)).setText("Thanks");
        click(post.findViewById(R.id.bottom_send_tv));
        waitFor(() -> request("forum/reply/create") != null);
        String body = request("forum/reply/create").body;
        assertTrue(body, body.contains("\"content\":\"Thanks\"") && !body.contains("parentReplierId"));
    }

    /** The author can edit a post whose answers came back without a list. */
    @Test
    public void authorEditsPostWithoutReplyList() throws Exception {
        login(0);
        answer("forum/userInfo/findUserInfo", "{code:1,data:{id:3}}");
        // The reply answer has last:true but no content list.
        InvitationDetailsActivity post = post("{code:1,data:{id:5,content:'Why so sad?',name:'Bo',uid:3}}", "{code:1,data:{last:true}}");
        swipe(post, "编辑");
        tap(root(post), "编辑");
        assertEquals(EditPostActivity.class.getName(), shadowOf(post).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
