/*
 * Sets up process-wide objects when the app process starts and hands them out through static
 * fields and getters. onCreate builds the activity tracker, logger, greenDAO session, analytics
 * setup, WeChat API object, upload manager and HTTP client, in that order. It then either starts
 * the consent-gated SDKs at once or registers a preference listener that starts them later.
 * initPrivateSdks guards itself with a flag, so the direct call and the listener together run its
 * body at most once. The static getters return null until onCreate has run.
 */
package com.dalrivio.bbbang.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dalrivio.bbbang.BuildConfig;
import com.dalrivio.bbbang.bbanalytics.AnalyticsConfigurer;
import com.dalrivio.bbbang.bbanalytics.AnalyticsConfigurerAdapter;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.db.DaoMaster;
import com.dalrivio.bbbang.bbanalytics.db.DaoSession;
import com.dalrivio.bbbang.bbanalytics.provider.BBBangAnalyticsProvider;
import com.dalrivio.bbbang.player.miniplayer.MiniAudioControl;
import com.dalrivio.bbbang.ui.rong.ConsultImRegister;
import com.dalrivio.bbbang.utils.push.PushHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.imkit.RongIM;

import java.net.URI;

/**
 * Application: holds the app-wide objects and starts the SDKs. SDKs that read device data (push,
 * IM, WeChat registration, the analytics session id) start only once the user has agreed to the
 * privacy terms: on this start if that was stored before, otherwise as soon as it is saved.
 */
public class BBBApplication extends Application {
    /**
     * File name handed to DevOpenHelper; the database file is created under this name on first
     * open.
     */
    private static final String DB_NAME = "bbbang.db";
    private static final String RONG_APP_KEY = "YOUR_RONG_APP_KEY";

    private static Context sContext;
    private static DaoSession sDaoSession;
    public static IWXAPI mAPI;
    public static ActivityLifeCallbackManager mActivityManager;
    public static UploadManager uploadManager;
    /** Stays null: no leak watcher is installed in this build; BaseActivity checks for null. */
    public static RefWatcher sRefWatcher;

    private MiniAudioControl miniAudioControl;
    /**
     * Set by the first initPrivateSdks call and never cleared, so a later preference change cannot
     * start the SDKs a second time.
     */
    private boolean privateSdksStarted;
    /**
     * Runs on every change to the preference file, but acts only when the changed key is the
     * privacy flag and the flag now reads as agreed, so saving a refusal does nothing. Kept in a
     * field because SharedPreferences holds registered listeners only weakly, and a listener
     * created inline could be collected.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener privacyListener = (prefs, key) -> {
        if (SPManager.ISAGREENPRICACY.equals(key) && SPManager.isAgreePricacy()) {
            initPrivateSdks();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is kept rather than an activity, so static callers never hold a
        // finished activity alive.
        sContext = getApplicationContext();
        mActivityManager = new ActivityLifeCallbackManager();
        // Registered before any activity is created, so the tracker sees the lifecycle of every
        // activity from the first.
        registerActivityLifecycleCallbacks(mActivityManager);

        // Clearing first leaves exactly one Android adapter, so each log call prints once.
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());

        // getWritableDb opens the database synchronously on the main thread, creating or upgrading
        // it through DevOpenHelper. The session uses session identity scope.
        sDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, DB_NAME).getWritableDb()).newSession();

        // Only the configuration happens here; the analytics session itself starts in
        // initPrivateSdks.
        BBAnalytics.setupWithConfigurerAdapter(this, new AnalyticsConfigurerAdapter() {
            @Override
            public void configure(AnalyticsConfigurer configurer) {
                configurer.registerProvider(new BBBangAnalyticsProvider()).and()
                        .publishChannel(BuildConfig.FLAVOR)
                        .enableLog(BuildConfig.LOG_DEBUG);
            }
        });

        // Created before consent so mAPI is never null afterwards; registerApp waits for
        // initPrivateSdks.
        mAPI = WXAPIFactory.createWXAPI(this, BC.WX_AppID, true);
        // "bbbang.server" (the API server stand-in) is also the upload host; without it, the SDK's cloud hosts.
        String server = System.getProperty("bbbang.server");
        uploadManager = TextUtils.isEmpty(server) ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{URI.create(server).getAuthority()})).useHttps(false).build());
        OkGo.getInstance().init(this);

        // If consent was stored on an earlier run, the SDKs start now; otherwise the listener
        // waits for the flag to be saved.
        if (SPManager.isAgreePricacy()) {
            initPrivateSdks();
        } else {
            getSharedPreferences(SpHelper.SP_NAME, MODE_PRIVATE).registerOnSharedPreferenceChangeListener(privacyListener);
        }
    }

    /**
     * Runs once, after the privacy agreement.
     */
    private void initPrivateSdks() {
        // Both entry points reach this method, so the flag check comes before any SDK call.
        if (privateSdksStarted) {
            return;
        }
        privateSdksStarted = true;
        // Removing the listener is also harmless when it was never registered, that is, when
        // consent was already stored at start.
        getSharedPreferences(SpHelper.SP_NAME, MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(privacyListener);
        BBAnalytics.startSession();
        mAPI.registerApp(BC.WX_AppID);
        JPushInterface.init(this);
        // JPushInterface.init above runs in every process; PushHelper.init runs only in the main
        // process, on its own thread, so it does not block the caller.
        if (PushHelper.isMainProcess(this)) {
            new Thread(() -> PushHelper.init(this)).start();
        }
        RongIM.init(this, RONG_APP_KEY);
        ConsultImRegister.register();
    }

    /**
     * Returns null if called before onCreate.
     */
    public static Context getConText() {
        return sContext;
    }

    public static DaoSession getDaoInstant() {
        return sDaoSession;
    }

    /**
     * Null until setMiniAudioControl is called; nothing in this class sets it.
     */
    public MiniAudioControl getMiniAudioControl() {
        return miniAudioControl;
    }

    public void setMiniAudioControl(MiniAudioControl miniAudioControl) {
        this.miniAudioControl = miniAudioControl;
    }
}
