/*
 * Checks that tapping a post's #label# tag opens ClassiFicationDetailsActivity for that label. The
 * post screen comes from ForumTest.post, and the label's list is answered through
 * forum/home/findByCategoryId. The test requires the new screen to show the listed post and the
 * tag, with a row that fits whole, and to send a request carrying label_id 21 together with
 * category_id 0.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertNotNull;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.ClassiFicationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;

import org.junit.Test;

public class ForumCategoryTest extends MainAppTest {
    /** A post's label tag opens the posts of that label. */
    @Test
    public void listsPostsOfLabel() throws Exception {
        login(0);
        InvitationDetailsActivity post = ForumTest.post("{code:1,data:{id:5,content:'Why so sad?',name:'Bo',label_name:'Crush',label_id:21}}",
                "{code:1,data:{last:true,content:[]}}");
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:6,name:'Di',content:'Crush on a friend'}]}}");
        // The post's label_name Crush is shown wrapped in # signs, so the tap looks it up by that
        // text.
        tap(root(post), "#Crush#");
        ClassiFicationDetailsActivity label = next(post, ClassiFicationDetailsActivity.class);
        waitFor(() -> find(root(label), "Crush on a friend") != null);
        assertNotNull(find(root(label), "#Crush#"));
        assertShownWhole(ForumTest.row(label, "Crush on a friend").findViewById(R.id.line_follow)); // the post's row fits the list
        waitFor(() -> requests().stream().anyMatch(r -> r.body.contains("\"label_id\":21") && r.body.contains("\"category_id\":0")));
    }
}
