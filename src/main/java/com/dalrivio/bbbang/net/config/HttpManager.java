package com.dalrivio.bbbang.net.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalrivio.bbbang.BuildConfig;
import com.dalrivio.bbbang.net.api.HttpApi;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's API client: Retrofit on the API base URL with Gson and RxJava 2. Requests run on an IO
 * thread and deliver on the main thread. The system property "bbbang.server" points the app at
 * another server (a local one on this machine); without it the built-in hosts are used.
 */
public class HttpManager {
    private static HttpManager instance;
    private final HttpApi httpApi;

    private HttpManager() {
        httpApi = create(baseUrl(BuildConfig.BASEURL, false));
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }

    public <T> void toSubscribe(Observable<T> observable, DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** The given base URL, or the server set by "bbbang.server" (fixed hosts keep their name as the first path part). */
    static String baseUrl(String url, boolean keepHost) {
        String server = System.getProperty("bbbang.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        return keepHost ? server + url.replaceFirst("^https?://", "") : server;
    }

    static HttpApi create(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = SPManager.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Callbacks of enqueued calls run on the main thread, as Retrofit does on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(HttpApi.class);
    }
}
