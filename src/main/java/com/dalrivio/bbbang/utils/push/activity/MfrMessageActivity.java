/*
 * Handles a click on a notification that arrived through a phone maker's push channel. The Umeng
 * base class passes the click intent to onMessage, which reads the JSON string in the "body"
 * extra, takes its "extra" object and passes that object's text to MainActivity.launch.
 */
package com.dalrivio.bbbang.utils.push.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 厂商通道的消息跳转处理类
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {
    private static final String TAG = "MfrMessageActivity";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mfr_message_layout);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "bundle: " + bundle);
        }
        // A missing or empty body launches nothing. A body that is not JSON, or has no "extra"
        // object, prints the JSONException and launches nothing.
        String body = intent.getStringExtra("body");
        Log.d(TAG, "body: " + body);
        if (!TextUtils.isEmpty(body)) {
            try {
                String extra = new JSONObject(body).getJSONObject("extra").toString();
                Log.d(TAG, "extra: " + extra);
                // The second argument is empty and the extra object goes in as text. For example,
                // a body of {"extra":{"id":1}} passes the string {"id":1}.
                MainActivity.launch(this, "", extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
