package com.dalrivio.bbbang;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void inflatesUnderAppTheme() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.setTheme(R.style.AppTheme);
        View v = LayoutInflater.from(a).inflate(R.layout.smoke_tmp, null);
        TabLayout tab = v.findViewById(R.id.tab);
        tab.addTab(tab.newTab().setText("x"));
        assertNotNull(v.findViewById(R.id.rv));
    }
}
