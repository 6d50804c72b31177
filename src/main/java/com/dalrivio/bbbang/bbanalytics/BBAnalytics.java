/*
 * Static facade that forwards analytics calls to every provider configured by an
 * AnalyticsConfigurer. setupWithConfigurerAdapter must run first: it creates the configurer held
 * by the single lazily created instance and, when given an adapter, lets it register providers and
 * then runs configureInternal. Every other call fetches the configured provider list and calls the
 * matching provider method on each, in list order. submitEvent also fills in the event's page and
 * source from a BaseActivity context.
 */
package com.dalrivio.bbbang.bbanalytics;

import android.content.Context;

import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsApiStatus;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsError;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bbanalytics.measure.UserAccount;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.StringUtil;

import java.util.List;

/**
 * BBAnalytics SDK
 */

public class BBAnalytics {

    private static transient BBAnalytics instance;
    private static Context sAppContext;
    private AnalyticsConfigurer mConfigurer;
    private boolean isConfigured = false;

    private BBAnalytics() {
    }


    /**
     * Method-level synchronization already serialises callers, so only the first call creates the
     * instance.
     */
    private static synchronized BBAnalytics getInstance() {
        if (instance == null) {
            synchronized (BBAnalytics.class) {
                if (instance == null) {
                    instance = new BBAnalytics();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化SDK
     * @param requestContext
     * @param configurerAdapter
     */
    public static void setupWithConfigurerAdapter(Context requestContext,
                                                  AnalyticsConfigurerAdapter configurerAdapter) {

        // Storing the application context avoids keeping the caller's activity alive.
        sAppContext = requestContext.getApplicationContext();
        BBAnalytics analytics = getInstance();
        // A fresh configurer replaces any earlier one, so calling setup again discards the
        // providers registered before.
        analytics.mConfigurer = new AnalyticsConfigurer(requestContext);

        // With a null adapter the configurer exists but configureInternal never runs, so the
        // provider list stays null. An adapter is therefore needed before any dispatch method
        // below iterates that list.
        if (configurerAdapter != null) {
            analytics.isConfigured = true;
            // Adapter registration must come before configureInternal, which turns the registered
            // providers into the list the dispatch methods use.
            configurerAdapter.configure(analytics.mConfigurer);
            analytics.mConfigurer.configureInternal();
        }
    }

    /**
     * Reports whether setup has run at all: it checks the configurer, not the isConfigured flag,
     * so it is true even after setup with a null adapter.
     */
    public static boolean isConfigured() {
        BBAnalytics analytics = getInstance();
        return analytics.mConfigurer != null;
    }

    public static void startSession() {
        ILog.w("!!!startSession()", "event");
        BBAnalytics analytics = getInstance();
        // Like every dispatch method here, this reads mConfigurer directly and so expects setup to
        // have run.
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.startSession();
        }
    }

    public static void submitEvent(Context requestContext, AnalyticsEvent event) {
        // A null event is dropped before any provider is reached.
        if (event == null) {
            return;
        }
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            // Page and source are filled in only when empty and only from a BaseActivity. The same
            // event object goes to each provider, so the values set on the first pass are what
            // later providers see.
            if (requestContext != null) {
                if (requestContext instanceof BaseActivity) {
                    if (StringUtil.isEmpty(event.getEventTrackBean().getPage())) {
                        event.getEventTrackBean().setPage(((BaseActivity) requestContext).getPage());
                    }
                    if (StringUtil.isEmpty(event.getEventTrackBean().getSource())) {
                        event.getEventTrackBean().setSource(((BaseActivity) requestContext).getSource());
                    }
                }
            }

            analyticsProvider.submitEvent(event, requestContext);
        }
    }

    /**
     * Unlike submitEvent there is no null check, so a null error is passed to each provider.
     */
    public static void submitError(Context requestContext, AnalyticsError error) {
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.submitError(error, requestContext);
        }
    }

    public static void submitUserAccount(Context requestContext, UserAccount userAccount) {
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.submitUserAccount(requestContext, userAccount);
        }
    }

    public static void onResume(Context requestContext) {
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.onResume(requestContext);
        }
    }

    public static void onPause(Context requestContext) {
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.onPause(requestContext);
        }
    }


    public static void trackBeginPage(Context requestContext, String pageName) {
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.trackBeginPage(requestContext, pageName);
        }
    }


    public static void trackEndPage(Context requestContext, String pageName) {
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.trackEndPage(requestContext, pageName);
        }
    }

    public static void eventStarted(Context requestContext, AnalyticsEvent callbackContext) {
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.eventStarted(requestContext, callbackContext);
        }
    }

    public static void eventStopped(Context requestContext, AnalyticsEvent callbackContext) {
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.eventStopped(requestContext, callbackContext);
        }
    }

    /**
     * Forwards to the onLowMemory method of each configured provider.
     */
    public static void setInstanceonLowMemory(Context requestContext) {
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.onLowMemory(requestContext);
        }
    }

    /**
     * Passes the api status to every configured provider.
     *
     * @param status api status.
     */

    public static void trackApiStatus(Context requestContext, AnalyticsApiStatus status) {

        // The status is passed unchanged to observingApiStatus on each provider, in list order.
        BBAnalytics analytics = getInstance();
        List<AnalyticsProvider> analyticsProviders = analytics.mConfigurer.getConfiguredAnalyticsProviders();
        for (AnalyticsProvider analyticsProvider : analyticsProviders) {
            analyticsProvider.observingApiStatus(requestContext, status);
        }
    }
}
