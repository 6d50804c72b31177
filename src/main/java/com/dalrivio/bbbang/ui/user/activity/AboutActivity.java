/*
 * Shows an about screen titled 关于我们 from the a_about layout, with the app's version name from
 * BuildConfig written into tv_about_version. Callers open it through launch, which puts a "source"
 * string extra on the intent. getPage gives the base activity the name "about".
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dalrivio.bbbang.BuildConfig;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;

/**
 * About page opened from settings: the app logo, name and installed version.
 */
public class AboutActivity extends BaseActivity {

    /**
     * The context must be able to start an activity; a non-activity context would need
     * FLAG_ACTIVITY_NEW_TASK, and this method does not add it.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("关于我们", R.layout.a_about);
        TextView tvVersion = findViewById(R.id.tv_about_version);
        // Reads the version from the build at run time, so the text always matches the installed
        // build rather than a hard-coded string.
        tvVersion.setText("版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    public String getPage() {
        return "about";
    }
}
