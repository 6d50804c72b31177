package com.dalrivio.bbbang.bbanalytics;

/**
 * BBAnalytics 配置适配类
 */
public abstract class AnalyticsConfigurerAdapter {

    /**
     * Abstract method to configure top level(global level) configs and app key of each supportted BI Systems
     * For example, mConfigurator.registerProvider(new GoogleAnalyticsProvider()).appKey("google test key").sessionDuration(20).sessionLimits(20);
     *
     * @param mConfigurator
     */
    public abstract void configure(AnalyticsConfigurer mConfigurator);
}
