/*
 * Shows a titled screen whose content comes only from a fixed layout; the static launcher passes a
 * source string as an intent extra, which this class never reads.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;

public class InvitationEmptyActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("秘问蜜答", R.layout.activity_invitation_empty);
    }

    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, InvitationEmptyActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        // No page name is given for this screen, unlike screens that return a fixed identifier.
        return null;
    }
}
