// Stand-in for OkGo (com.lzy.okgo): entry point; holds the application context (download records) and the OkHttp client.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo sInstance;
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private Context mContext;

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    /**
     * Call from Application.onCreate: without it download records live only in memory.
     */
    public OkGo init(Application application) {
        mContext = application;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
