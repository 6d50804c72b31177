package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tall screen, so the post and its replies show at once. */
@Config(qualifiers = "h2000dp")
public class ForumTest extends MainAppTest {
    private static final String POST = "{code:1,data:{id:5,content:'Why so sad?',name:'Bo',label_name:'Mood',reply_uv_content:'2 answers',uid:3,is_delete:%d}}";

    private InvitationDetailsActivity openPost(int deleted) throws Exception {
        answer("forum/post/find", String.format(POST, deleted));
        answer("forum/reply/pageable", "{code:1,data:{last:true,content:[{id:8,name:'Cy',content:'Walk more',likeSize:2,userId:4,child:[]}]}}");
        return open(InvitationDetailsActivity.class, c -> InvitationDetailsActivity.launch(c, 5, "mwmd"));
    }

    @Test
    public void browsesAndHugsPosts() throws Exception {
        login(0);
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:5,name:'Bo',content:'Why so sad?',hug_num:3,hug_state:0}]}}");
        answer("forum/hug", "{code:1}");
        MwmdActivity forum = open(MwmdActivity.class, c -> MwmdActivity.launch(c, "home"));
        waitFor(() -> find(root(forum), "Why so sad?") != null);
        waitFor(() -> requests().stream().anyMatch(r -> r.body.contains("\"tab\":5")));
        quiet(); // the later tab's answer rebinds the list
        View row = find(root(forum), "Why so sad?");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.line_hug));
        waitFor(() -> request("forum/hug") != null);
        assertEquals("postId=5", request("forum/hug").query);
        View hugged = row;
        waitFor(() -> "4".equals(((TextView) hugged.findViewById(R.id.discuss_hung_num)).getText().toString()));
        idle();
        click(row.findViewById(R.id.line_hug));
        assertEquals("隔着屏幕都可以感受到你的温暖,只可以抱1次啦", ShadowToast.getTextOfLatestToast());
        idle();
        click(row);
        Intent next = shadowOf(forum).getNextStartedActivity();
        assertEquals(InvitationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("postId", 0));
    }

    @Test
    public void readsPostAndReplies() throws Exception {
        login(0);
        InvitationDetailsActivity post = openPost(0);
        waitFor(() -> find(root(post), "Walk more") != null);
        assertNotNull(find(root(post), "Why so sad?"));
        assertNotNull(find(root(post), "#Mood#"));
        assertTrue(request("forum/post/find").query.contains("id=5"));
        assertTrue(request("forum/reply/pageable").query.contains("postId=5"));
    }

    @Test
    public void repliesToAReply() throws Exception {
        login(0);
        answer("forum/reply/create", "{code:1}");
        InvitationDetailsActivity post = openPost(0);
        waitFor(() -> find(root(post), "Walk more") != null);
        EditText edit = post.findViewById(R.id.bottom_edit);
        click(post.findViewById(R.id.bottom_send_tv));
        assertEquals("回复不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(request("forum/reply/create"));
        idle();
        click(find(root(post), "Walk more"));
        edit.setText("Thanks");
        click(post.findViewById(R.id.bottom_send_tv));
        waitFor(() -> request("forum/reply/create") != null);
        String body = request("forum/reply/create").body;
        assertTrue(body, body.contains("\"content\":\"Thanks\"") && body.contains("\"parentReplierId\":8") && body.contains("\"postId\":5"));
        waitFor(() -> requests().stream().filter(r -> r.path.equals("forum/post/find")).count() == 2);
    }

    @Test
    public void authorRewardsReplyAndDeletesPost() throws Exception {
        login(0);
        answer("forum/userInfo/findUserInfo", "{code:1,data:{id:3}}");
        open(MainActivity.class, c -> MainActivity.launch("", c, "test"));
        waitFor(() -> request("forum/userInfo/findUserInfo") != null);
        answer("forum/post/find", "{code:1,data:{id:5,content:'Why so sad?',name:'Bo',uid:3,price:20,reward_state:0}}");
        answer("forum/reply/pageable", "{code:1,data:{last:true,content:[{id:8,name:'Cy',content:'Walk more',userId:4,child:[]}]}}");
        answer("forum/reward/submit", "{code:1}");
        answer("forum/post/delete", "{code:1}");
        InvitationDetailsActivity post = open(InvitationDetailsActivity.class, c -> InvitationDetailsActivity.launch(c, 5, "mwmd"));
        waitFor(() -> find(root(post), "Walk more") != null);
        assertTrue(post.findViewById(R.id.edit_post).isShown());
        View reply = find(root(post), "Walk more");
        while (reply.findViewById(R.id.reward_line) == null) {
            reply = (View) reply.getParent();
        }
        click(reply.findViewById(R.id.reward_line));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom1));
        waitFor(() -> request("forum/reward/submit") != null);
        assertEquals("replyId=8", request("forum/reward/submit").query);
        waitFor(() -> "悬赏成功".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        click(post.findViewById(R.id.delete_post));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除");
        waitFor(post::isFinishing);
        assertEquals("id=5", request("forum/post/delete").query);
    }

    @Test
    public void deletedPostShowsPlaceholder() throws Exception {
        login(0);
        InvitationDetailsActivity post = openPost(1);
        waitFor(() -> post.findViewById(R.id.invitate_delete_line).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, post.findViewById(R.id.bottom_relate).getVisibility());
    }
}
