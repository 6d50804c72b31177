package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalrivio.bbbang.ui.main.miwenmida.activity.ClassiFicationDetailsActivity;

import org.junit.Test;

public class ForumCategoryTest extends MainAppTest {
    @Test
    public void listsPostsOfCategoryOrLabel() throws Exception {
        login(0);
        answer("forum/home/findByCategoryId", "{code:1,data:{post_list:[{id:5,name:'Bo',content:'Crush on a friend'}]}}");
        ClassiFicationDetailsActivity category = open(ClassiFicationDetailsActivity.class,
                c -> ClassiFicationDetailsActivity.lunch(c, "page_mwmd", "Love", 1, 2));
        waitFor(() -> find(root(category), "Crush on a friend") != null);
        assertNotNull(find(root(category), "Love"));
        assertTrue(requests().stream().anyMatch(r -> r.body.contains("\"tab\":2") && r.body.contains("\"category_id\":2")));
        // A post's label tag opens the same screen for the label.
        open(ClassiFicationDetailsActivity.class, c -> ClassiFicationDetailsActivity.lunch(c, "mwmd_detail", "#Crush#", 2, 21));
        waitFor(() -> requests().stream().anyMatch(r -> r.body.contains("\"label_id\":21") && r.body.contains("\"category_id\":0")));
    }
}
