package com.dalrivio.bbbang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.miwenmida.activity.TipOffsActivity;

import java.net.URLDecoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportTest extends MainAppTest {
    @Test
    public void reportsPostWithReasons() throws Exception {
        login(0);
        answer("forum/report", "{code:1}");
        TipOffsActivity report = open(TipOffsActivity.class, c -> TipOffsActivity.launch(c, 5, "mwmd_detail"));
        // "Other" ticked with no text counts as no reason.
        report.findViewById(R.id.tv_tipoffs_7).performClick();
        idle();
        report.findViewById(R.id.tv_tipoffs_submit).performClick();
        assertEquals("至少选择一项", ShadowToast.getTextOfLatestToast());
        assertNull(request("forum/report"));
        idle();
        report.findViewById(R.id.tv_tipoffs_0).performClick();
        ((EditText) report.findViewById(R.id.et_tipoffs_7)).setText("fake");
        idle();
        report.findViewById(R.id.tv_tipoffs_submit).performClick();
        waitFor(() -> request("forum/report") != null);
        String query = URLDecoder.decode(request("forum/report").query, "UTF-8");
        String first = ((TextView) report.findViewById(R.id.tv_tipoffs_0)).getText().toString();
        String other = ((TextView) report.findViewById(R.id.tv_tipoffs_7)).getText().toString();
        assertTrue(query, query.startsWith("postId=5&content=" + first + "," + other + ":fake"));
        waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
