/*
 * Opens a post's details, swipes to its report action and walks the report form. A reason that
 * takes text, ticked without text, is refused with a toast and no request. A plain reason plus the
 * filled text is then sent as one comma-joined content query, and the screen closes with a success
 * toast.
 */
package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.InvitationDetailsActivity;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.TipOffsActivity;

import java.net.URLDecoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportTest extends MainAppTest {
    @Test
    public void reportsPostWithReasons() throws Exception {
        login(0);
        answer("forum/report", "{code:1}");
        InvitationDetailsActivity post = ForumTest.post("{code:1,data:{id:5,content:'Why so sad?',name:'Bo'}}", "{code:1,data:{last:true,content:[]}}");
        ForumTest.swipe(post, "举报");
        tap(root(post), "举报");
        TipOffsActivity report = next(post, TipOffsActivity.class);
        View screen = root(report);
        // A reason that takes text, ticked with no text, counts as no reason.
        tap(screen, "侵犯权益");
        tap(screen, "提交");
        assertEquals("至少选择一项", ShadowToast.getTextOfLatestToast());
        assertNull(request("forum/report"));
        tap(screen, "垃圾广告");
        ((EditText) report.findViewById(R.id.et_tipoffs_7)).setText("fake");
        tap(screen, "提交");
        waitFor(() -> request("forum/report") != null);
        // The query arrives URL-encoded, so it is decoded as UTF-8 before the Chinese reasons are
        // matched.
        String query = URLDecoder.decode(request("forum/report").query, "UTF-8");
        // Worked case: the reasons come in screen order, each followed by a comma, and the text
        // follows its reason after a colon, giving 垃圾广告,侵犯权益:fake, for the two reasons here.
        assertTrue(query, query.startsWith("postId=5&content=垃圾广告,侵犯权益:fake,"));
        waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
