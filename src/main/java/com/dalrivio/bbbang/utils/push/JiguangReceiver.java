/*
 * Receives JPush broadcasts and acts on them by action. A registration id is saved and reported.
 * An opened notification is parsed into a JPushCustomBean, logged to analytics and forwarded to
 * MainActivity. The other actions are only logged. Before any branch runs, every broadcast
 * schedules a JPushCustomEvent carrying the raw extra JSON and the action, posted three seconds
 * later on the EventBus. The whole handler sits in one try block, so any exception, including a
 * null extras bundle in a branch that reads it, is logged and dropped.
 */
package com.dalrivio.bbbang.utils.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.JPushCustomBean;
import com.dalrivio.bbbang.event.JPushCustomEvent;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自己定义的接受信息的 BroadcastReceive
 */
public class JiguangReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Set on each broadcast and used as the context for analytics and for launching MainActivity.
     */
    private Context mContext;

    @Override
    public void onReceive(final Context context, Intent intent) {
        mContext = context;
        ILog.d("jpush  ");


        try {
            Bundle bundle = intent.getExtras();
            // printBundle expands only the JSON extra, so the other extras do not appear in this
            // log.
            Logger.e("[jpush] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            Logger.e("jpushjpush");

            String pushExtra = bundle != null ? bundle.getString(JPushInterface.EXTRA_EXTRA) : null;
            // The extra is read before the 3000 ms delay and captured by the lambda; a null bundle
            // gives a null pushExtra rather than an exception.
            new Handler().postDelayed(() -> EventBus.getDefault().post(new JPushCustomEvent(pushExtra, intent.getAction())), 3000);

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                //注册使用
                String registrationId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                // Saved under ipush_id before JPushUtil.reportPoi runs.
                SPManager.putString("ipush_id", registrationId);
                JPushUtil.reportPoi();
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Logger.d("[jpush] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Logger.d("[jpush] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));
                Logger.d("[jpush] test: 1111");

                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                bundle.getString(JPushInterface.EXTRA_MESSAGE);
                Logger.d("[jpush]test:----" + extras);
                // For a received notification the extras are only parsed and logged; a malformed
                // string is logged as a JSONException.
                if (!JPushUtil.isEmpty(extras)) {
                    Logger.d("[jpush] test: 2222");
                    try {
                        JSONObject extraJson = new JSONObject(extras);
                        if (extraJson.length() > 0) {
                            Logger.d("[jpush] test: 3333");
                        }
                    } catch (JSONException e) {
                        Logger.d("[jpush] JSONException " + e.toString());
                    }
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Logger.d("[MyReceiver] 用户点击打开了通知");
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                bundle.getString(JPushInterface.EXTRA_MESSAGE);

                if (!JPushUtil.isEmpty(extras)) {
                    try {
                        JSONObject extraJson = new JSONObject(extras);
                        // An empty object such as {} is ignored; only a non-empty object is
                        // mapped, reported and opened.
                        if (extraJson.length() > 0) {
                            JPushCustomBean customBean = new Gson().fromJson(extras, JPushCustomBean.class);
                            ILog.e("推送参数" + new Gson().toJson(customBean));
                            // Numeric fields such as type, id and postId are turned into strings
                            // by prefixing an empty string.
                            BBAnalytics.submitEvent(mContext, AnalyticsEvent.builder().event("click").element("push").source("push").page("global")
                                    .addParameter("type", "" + customBean.getType())
                                    .addParameter("param", customBean.getParam())
                                    .addParameter("url", customBean.getUrl())
                                    .addParameter("text", customBean.getText())
                                    .addParameter("id", "" + customBean.getId())
                                    .addParameter("postId", "" + customBean.getPostId())
                                    .create());
                            // As for a vendor-channel push: MainActivity opens the target.
                            MainActivity.launch(mContext, "push", extras);
                        }
                    } catch (JSONException e) {
                        Logger.d("[jpush] JSONException " + e.toString());
                    }
                }

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Logger.d("[jpush] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Logger.w("[jpush]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d("[jpush]  action - " + intent.getAction());
            }
        } catch (Exception e) {
            ILog.e("[jpush] Exception " + e.toString());
        }
    }

    // 打印 intent extra 中的 JSON 附加数据
    private static String printBundle(Bundle bundle) {
        // A null bundle yields an empty string.
        if (bundle != null) {
            StringBuilder sb = new StringBuilder();
            for (String key : bundle.keySet()) {
                // Only the JSON extra is expanded; every other key in the bundle is skipped.
                if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                    if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                        Logger.i("This message has no Extra data");
                        continue;
                    }

                    try {
                        JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                        Iterator<String> it = json.keys();

                        while (it.hasNext()) {
                            String myKey = it.next();
                            // Each JSON entry adds one line; for example, {a:1} adds a newline,
                            // then key: with the extra's key name, then value: [a - 1].
                            sb.append("\nkey:" + key + ", value: [" +
                                    myKey + " - " + json.optString(myKey) + "]");
                        }
                    } catch (JSONException e) {
                        // A non-JSON extra is logged, and any lines already appended stay in the
                        // builder.
                        ILog.d("Get message extra JSON error!", "jpush");
                    }

                }
            }
            return sb.toString();
        }
        return "";
    }
}
