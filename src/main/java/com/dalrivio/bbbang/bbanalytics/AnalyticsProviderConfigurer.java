package com.dalrivio.bbbang.bbanalytics;

/**
 * Per-provider settings. Only the app key, session duration and session limits set here survive,
 * because configureInternal overwrites the global fields.
 */
public class AnalyticsProviderConfigurer {
    private AnalyticsConfigurer superConfigurer;
    private AnalyticsConfiguration configuration = new AnalyticsConfiguration();
    private AnalyticsProvider currentProvider;

    protected AnalyticsProviderConfigurer(AnalyticsConfigurer configurer) {
        this.superConfigurer = configurer;
    }

    /**
     * 设置sdk key
     *
     * @param key
     * @return
     */
    public AnalyticsProviderConfigurer appKey(String key) {
        configuration.setAppKey(key);
        return this;
    }

    /**
     * Set your session duration time by seconds
     *
     * @param sessionDurationInSeconds
     */
    public AnalyticsProviderConfigurer sessionDuration(int sessionDurationInSeconds) {
        configuration.setSessionDurationInSeconds(sessionDurationInSeconds);
        return this;
    }

    /**
     * Set your session limits of the total number per day
     *
     * @param sessionLimitsPerDay
     */
    public AnalyticsProviderConfigurer sessionLimits(int sessionLimitsPerDay) {
        configuration.setSessionLimitsPerDay(sessionLimitsPerDay);
        return this;
    }

    protected AnalyticsConfiguration getConfiguration() {
        return configuration;
    }

    /**
     * 获取AnalyticsConfigurer
     *
     * @return
     */
    public AnalyticsConfigurer and() {
        // Returns the parent so a chain can continue, for example
        // registerProvider(p).appKey("k").and().enableLog(true).
        return superConfigurer;
    }

}
