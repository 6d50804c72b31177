package com.dalrivio.bbbang;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalrivio.bbbang.ui.SplashActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {
    @Test
    public void startsOnMain() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        waitFor(() -> !requests().isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println(texts(main.getWindow().getDecorView()));
        System.out.println(requests());
        assertNotNull(main);
    }
}
