/*
 * Collects global analytics settings through chained setters, plus a map of registered providers,
 * each paired with its own AnalyticsProviderConfigurer for keys and session settings. An adapter
 * registers providers and sets options first. configureInternal then pushes the global values into
 * every provider's configuration, calls each provider's configure and records the configured list
 * that later dispatch reads. Settings changed after configureInternal reach no provider until it
 * runs again.
 */
package com.dalrivio.bbbang.bbanalytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BBAnalytics 配置类
 */
public class AnalyticsConfigurer {
    protected Context mContext = null;
    private String mPublishChannel = "yingyongbao";
    private boolean mEnableLog = false;
    /**
     * Overrides AnalyticsConfiguration's own default of 3: configureInternal always copies this
     * field, so providers get 1 unless maxSendRetryCount is called.
     */
    private int mMaxSendRetryCount = 1;
    private boolean mEnableAppStatusMonitor = false;
    private int mSendPeriodSec = 60;
    private int mSendLimitCount = 10;
    private boolean mEnableAppCrashReporter = false;
    private String mBuglyAppID = null;
    private String mIssueTracerToken = "generic_user";
    private ConcurrentHashMap<AnalyticsProvider, AnalyticsProviderConfigurer> mProviderConfigurers;
    /**
     * Stays null until configureInternal runs, and getConfiguredAnalyticsProviders returns it as
     * it is.
     */
    private List<AnalyticsProvider> mConfiguredProviders;

    public AnalyticsConfigurer(Context context) {
        // Keeps the application context when there is one, so the long-lived configurer does not
        // hold on to an activity.
        mContext = (context.getApplicationContext() != null ? context.getApplicationContext() : context);
        mProviderConfigurers = new ConcurrentHashMap<>();
    }

    /**
     * 注册监控的渠道
     *
     * @param provider
     * @return
     */
    public AnalyticsProviderConfigurer registerProvider(AnalyticsProvider provider) {
        // Deduplicates by canonical class name, ignoring case. Registering a second instance of a
        // class already present returns the existing configurer and leaves the new instance
        // unregistered. Classes without a canonical name, such as anonymous ones, never match and
        // are added each time.
        for (AnalyticsProvider analyticsProvider : mProviderConfigurers.keySet()) {
            if (analyticsProvider.getClass().getCanonicalName() != null && analyticsProvider.getClass().getCanonicalName().equalsIgnoreCase(provider.getClass().getCanonicalName())) {
                return mProviderConfigurers.get(analyticsProvider);
            }
        }
        AnalyticsProviderConfigurer configurer = new AnalyticsProviderConfigurer(this);
        mProviderConfigurers.put(provider, configurer);
        return configurer;
    }

    /**
     * 设置问题追踪标识
     *
     * @param token
     * @return
     */
    public AnalyticsConfigurer issueTracerToken(String token) {
        this.mIssueTracerToken = token;
        return this;
    }

    /**
     * 发布渠道设置
     *
     * @param publishChannel
     * @return
     */
    public AnalyticsConfigurer publishChannel(String publishChannel) {
        this.mPublishChannel = publishChannel;
        return this;
    }

    /**
     * Enable or disable BBAnalytics log information.
     *
     * @param enable True or false.
     */
    public AnalyticsConfigurer enableLog(boolean enable) {
        this.mEnableLog = enable;
        return this;
    }

    /**
     * Set BBAnalytics upload period by Seconds.
     *
     * @param sendPeroidSec Time by second
     */
    public AnalyticsConfigurer sendPeriodSec(int sendPeroidSec) {
        this.mSendPeriodSec = sendPeroidSec;
        return this;
    }

    /**
     * Has no effect.
     *
     * @return AnalyticsConfigurer
     */
    @Deprecated
    public AnalyticsConfigurer setLogging(String tag, int level) {
        return this;
    }

    /**
     * Stores the crash reporter switch and app id.
     *
     * @param enable          Enable or disable app crash report. It is false by default.
     * @param crashReporterID The app id of the crash reporter.
     */
    @Deprecated
    public AnalyticsConfigurer enableCrashReporter(boolean enable, String crashReporterID) {
        this.mEnableAppCrashReporter = enable;
        this.mBuglyAppID = crashReporterID;
        return this;
    }

    /**
     * Set BBAnalytics upload retry count. Default is 1.
     */
    @Deprecated
    public AnalyticsConfigurer maxSendRetryCount(int retryCount) {
        this.mMaxSendRetryCount = retryCount;
        return this;
    }

    /**
     * Enable Application lifecycle monitor or not.
     *
     * @param enable True or false.
     */
    @Deprecated
    public AnalyticsConfigurer enableAppStatusMonitor(boolean enable) {
        this.mEnableAppStatusMonitor = enable;
        return this;
    }

    protected Map<AnalyticsProvider, AnalyticsProviderConfigurer> providerConfigurerRepository() {
        return mProviderConfigurers;
    }

    protected void configureInternal() {
        ConcurrentHashMap<AnalyticsProvider, AnalyticsProviderConfigurer> analyticsProviderConfigurers = new ConcurrentHashMap<AnalyticsProvider, AnalyticsProviderConfigurer>();
        mConfiguredProviders = new ArrayList<AnalyticsProvider>();

        for (AnalyticsProvider analyticsProvider : mProviderConfigurers.keySet()) {

            AnalyticsProviderConfigurer providerConfigurer = mProviderConfigurers.get(analyticsProvider);
            // Global values overwrite whatever this configuration held, while the app key and
            // session settings set through the provider configurer are left as they were.
            AnalyticsConfiguration config = providerConfigurer.getConfiguration();

            // Global config
            config.setPublishChannel(mPublishChannel);
            config.setLogEnabled(mEnableLog);
            config.setMaxSendRetryCount(mMaxSendRetryCount);
            config.setEnableAppStatusMonitor(mEnableAppStatusMonitor);
            // setSendPeriod also updates the EventTrackTaskManager upload interval, so with
            // several providers the same value is applied once per provider.
            config.setSendPeriod(mSendPeriodSec);
            config.setIssueTracerIdentifier(mIssueTracerToken);

            // Each provider receives its finished configuration before it is added to the
            // configured list, so dispatch through that list only reaches providers whose
            // configure has been called.
            analyticsProvider.configure(config);
            analyticsProviderConfigurers.put(analyticsProvider, providerConfigurer);
            mConfiguredProviders.add(analyticsProvider);
        }
        // Replaces the map with a freshly built one holding the same provider and configurer
        // pairs.
        mProviderConfigurers = analyticsProviderConfigurers;
        // Applied once more after the loop, so the interval is set even when no provider was
        // registered.
        EventTrackTaskManager.getInstance().setUploadInterval(mSendPeriodSec);
    }

    List<AnalyticsProvider> getConfiguredAnalyticsProviders() {
        return mConfiguredProviders;
    }
}
