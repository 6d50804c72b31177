package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.activity.CounselorPraiseActivity;

import org.junit.Test;

public class PraiseTest extends MainAppTest {
    @Test
    public void listsVideosThenImages() throws Exception {
        answer("counselor/praise", "{code:1,data:{videos:[{title:'Thank you',url:'v.mp4'}],imgs:['a.png','b.png']}}");
        CounselorPraiseActivity praise = open(CounselorPraiseActivity.class, c -> CounselorPraiseActivity.launch(c, "acc", "好评"));
        waitFor(() -> find(root(praise), "Thank you") != null);
        assertNotNull(find(root(praise), "好评"));
        RecyclerView list = praise.findViewById(R.id.pirse_recycle);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
