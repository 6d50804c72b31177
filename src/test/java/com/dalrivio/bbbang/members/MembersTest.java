package com.dalrivio.bbbang.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrivio.bbbang.main.MainAppTest;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.members.MembersReadActivity;
import com.dalrivio.bbbang.ui.members.VipPsyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MembersTest extends MainAppTest {
    private static final String PSY = "{code:1,data:{qrcode:'qr9',list:[{id:31,title:'Calm mind',teacher_name:'Li',teacher_title:'Dr'}]}}";

    @Test
    public void memberOpensPsychologyCourse() throws Exception {
        login(1);
        answer("user/psychol/experience", PSY);
        VipPsyActivity psy = open(VipPsyActivity.class, c -> VipPsyActivity.lunch(c, "vip"));
        waitFor(() -> find(root(psy), "Calm mind") != null);
        tap(root(psy), "Calm mind");
        Intent next = shadowOf(psy).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("id", 0));
        assertEquals("qr9", next.getStringExtra("qrcode"));
    }

    @Test
    public void nonMemberIsSentToMembership() throws Exception {
        login(0);
        answer("user/psychol/experience", PSY);
        VipPsyActivity psy = open(VipPsyActivity.class, c -> VipPsyActivity.lunch(c, "vip"));
        waitFor(() -> find(root(psy), "Calm mind") != null);
        tap(root(psy), "Calm mind");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("亲爱的，本课程仅会员可看哦～"));
        tap(dialog.getWindow().getDecorView(), "开通会员");
        assertEquals(MainActivity.class.getName(), shadowOf(psy).getNextStartedActivity().getComponent().getClassName());
        waitFor(psy::isFinishing);
    }

    @Test
    public void mustSeeListOpensCourse() throws Exception {
        login(0);
        answer("home/layout/detail", "{code:1,data:{layoutContent:{label:[{id:1,name:'Love',navContent:'4',navType:1},{id:2,name:'Web',navContent:'5',navType:2}]}}}");
        answer("user/must/list", "{code:1,data:[{courseId:12,coursePackageId:0,title:'Talk well',teacher_name:'Wu',teacher_title:'T',pv:3,sell_type:6}]}");
        MembersReadActivity read = open(MembersReadActivity.class, c -> MembersReadActivity.launch(c, "vip", 0, "vip"));
        waitFor(() -> find(root(read), "Talk well") != null);
        assertNotNull(find(root(read), "Love"));
        assertTrue(find(root(read), "Web") == null);
        assertNotNull(find(root(read), "会员免费"));
        assertTrue(request("user/must/list").query.contains("labelId=4"));
        tap(root(read), "Talk well");
        Intent next = shadowOf(read).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("id", 0));
    }
}
