/*
 * Contract that each analytics backend implements. BBAnalytics forwards each of its dispatch calls
 * to the matching method here on every configured provider. AnalyticsConfigurer calls configure
 * with the merged global and per-provider settings before the provider joins the configured list,
 * so configure comes before all calls made through BBAnalytics.
 */
package com.dalrivio.bbbang.bbanalytics;

import android.content.Context;

import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsApiStatus;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsError;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bbanalytics.measure.UserAccount;

/**
 * BBAnalytics 工作的对象
 */
public interface AnalyticsProvider {

    /**
     * Configure the settings of providers
     *
     * @param configuration
     */
    void configure(AnalyticsConfiguration configuration);

    void submitEvent(AnalyticsEvent event, Context callbackContext);

    void submitError(AnalyticsError error, Context callbackContext);

    void submitUserAccount(Context context, UserAccount userAccount);

    void startSession();

    void onResume(Context context);

    void onPause(Context context);

    void trackBeginPage(Context context, String page);

    void trackEndPage(Context context, String page);

    void eventStarted(Context context, AnalyticsEvent callBack);

    void eventStopped(Context context, AnalyticsEvent callBack);

    void onLowMemory(Context context);

    void observingApiStatus(Context context, AnalyticsApiStatus status);
}
