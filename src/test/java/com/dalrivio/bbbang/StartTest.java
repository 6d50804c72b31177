package com.dalrivio.bbbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalrivio.bbbang.ui.SplashActivity;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.fragment.ConsultantFragment;
import com.dalrivio.bbbang.ui.main.fragment.MainFinalVipFragment;
import com.dalrivio.bbbang.ui.main.fragment.MainHomeCourseFragment;
import com.dalrivio.bbbang.ui.main.fragment.MainHomeFragment;
import com.dalrivio.bbbang.ui.main.fragment.MineFragment;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: the launcher opens SplashActivity, which after 2 seconds opens MainActivity
 * on the home tab; then each bottom tab. The server serves src/test/resources/start, or the folder
 * -Dbbbang.data names; each screen's visible texts are printed on one line.
 */
public class StartTest extends AppTest {
    private static final String DATA = System.getProperty("bbbang.data");

    @Test
    public void startsOnHomeAndOpensEachTab() throws Exception {
        serveFolder(new File(DATA == null ? "src/test/resources/start" : DATA));
        boolean own = DATA == null;
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        print("splash", splash.get().getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first start asks for the privacy agreement; the user agrees.
        Dialog privacy = ShadowDialog.getLatestDialog();
        print("privacy", privacy.getWindow().getDecorView());
        click(privacy.findViewById(R.id.tv_dialog_ok));
        assertTrue(SPManager.isAgreePricacy());
        show(main, 0, "home", MainHomeFragment.class, own ? new String[]{"成长", "如何缓解焦虑", "小林刚刚分享了一节课",
                "心理测试", "情绪稳定度测试"} : new String[0]);
        if (own) { // the later floors, as a user swipes the feed on to them
            scrollTo(main.findViewById(R.id.recycle_main), "走出内耗的三个方法");
            scrollTo(main.findViewById(R.id.recycle_main), "亲密关系里的边界感");
        }
        // Logged out, the course and mine tabs show their login prompts.
        View course = show(main, R.id.rl_menu_course, "course", MainHomeCourseFragment.class, "登录").getView();
        click(course.findViewById(R.id.tv_but));
        assertEquals(LoginTypeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        View consult = show(main, R.id.rl_menu_conslor, "consult", ConsultantFragment.class, own ? new String[]{"婚恋情感", "周晓",
                "十年婚恋咨询经验"} : new String[0]).getView();
        if (own) { // its counsellor row shows whole under the tags
            assertShownWhole(((ViewGroup) consult.findViewById(R.id.recycle_refresh_default)).getChildAt(0));
        }
        show(main, R.id.rl_menu_vip, "vip", MainFinalVipFragment.class, own ? new String[]{"彬彬帮会员"} : new String[0]);
        if (own) { // its later rows, swiped to
            scrollTo(main.findViewById(R.id.final_vip_recyc), "精品课程");
            scrollTo(main.findViewById(R.id.final_vip_recyc), "立即开通");
        }
        View mine = show(main, R.id.rl_menu_mine, "mine", MineFragment.class).getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_mine_nologin_user).getVisibility());
        assertNull(shownText(mine, "签到")); // nor the sign-in panel
        show(main, R.id.rl_menu_main, "home", MainHomeFragment.class);
    }

    /**
     * Clicks the tab (0: none), waits until the app sends no more requests, prints the screen and
     * checks the tab shown and its texts.
     */
    private Fragment show(MainActivity main, int menu, String name, Class<? extends Fragment> type, String... expected) {
        if (menu != 0) {
            click(main.findViewById(menu));
        }
        long[] quiet = {System.currentTimeMillis(), requests().size()};
        waitFor(() -> {
            if (requests().size() != quiet[1]) {
                quiet[1] = requests().size();
                quiet[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quiet[0] > 1500;
        });
        List<String> texts = print(name, main.getWindow().getDecorView());
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_frag && !f.isHidden()) {
                assertNull(shown);
                shown = f;
            }
        }
        assertEquals(type, shown.getClass());
        for (String text : expected) {
            assertTrue(text, texts.contains(text));
        }
        return shown;
    }

    private static List<String> print(String name, View window) {
        List<String> texts = new ArrayList<>();
        onScreen(window, texts);
        System.out.println(name + ": " + String.join(" | ", texts).replace('\n', ' '));
        return texts;
    }

    /** Like texts(view), but only what lies on the screen (not the pager's other pages). */
    private static void onScreen(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
