package com.dalrivio.bbbang.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalrivio.bbbang.main.MainAppTest;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The user's area: consent given. */
public abstract class UserTest extends MainAppTest {
    @Before
    public void agree() {
        SPManager.saveisAgreen(true);
    }

    /** The screen that the activity (or the application) asked to start last. */
    static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    static String shown(Activity a) {
        return texts(a.getWindow().getDecorView()).toString();
    }

    /** Clicks the view with this id in the list row that shows the text. */
    static void clickIn(View root, String text, int id) {
        View v = find(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        click(v.findViewById(id));
    }

    /** Clicks the shown view with this id (the first one in a list). */
    static void click(Activity a, int id) {
        click(shown(a.getWindow().getDecorView(), id));
    }

    static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE || v.getParent() instanceof ViewPager && !current((ViewPager) v.getParent(), v)) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = shown(g.getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
