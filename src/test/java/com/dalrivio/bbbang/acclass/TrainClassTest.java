/*
 * Opens the counsellor-training page from the home menu with its program file answered and checks
 * that the register bar shows a dialog.
 */
package com.dalrivio.bbbang.acclass;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalrivio.bbbang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TrainClassTest extends AccTest {
    @Test
    public void trainingPageRegistersByQrCode() throws Exception {
        put("psy-files.example/ConsultantTrainingProgram.json", "{startTime:'3月1日%开班',clickToRegister:'立即报名',weComQrcode:'http://127.0.0.1:1/w.png',"
                + "QATitle:'常见问题',QA:[{q:'零基础能学吗',a:'可以'}],activityStyle:[],brandedAdvantagesList:[],seniorList:[],goldMedalTeacher:{list:[]}}");
        // The % in startTime appears as a line break on screen, as the check for 3月1日\n开班 shows.
        Activity a = homeMenu("咨询师培训", 45, "");
        shows(a, "立即报名", "3月1日\n开班", "职业背景");
        tap(a, R.id.psy_class_buy_line);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
