package com.dalrivio.bbbang.bbanalytics;

import java.io.Serializable;

/**
 * BBAnalytics 配置数据
 */
public class AnalyticsConfiguration implements Serializable {

    private String mAppKey;
    private String mPublishChannel;
    private String mCrashReporterAppKey;
    private String mIssueTracerIdentifier;
    /**
     * Default of 3 retries. AnalyticsConfigurer.configureInternal always overwrites it with its
     * own setting, which defaults to 1.
     */
    private int mMaxSendRetryCount = 3;
    private boolean mLogEnabled = false;
    /**
     * 1800 seconds is a 30-minute session.
     */
    private Integer mSessionDurationInSeconds = 1800;
    /**
     * At most 20 sessions per day by default.
     */
    private Integer mSessionLimitsPerDay = 20;
    private boolean mEnableAppStatusMonitor = false;
    /**
     * Upload period in seconds. configureInternal replaces it with the configurer's value.
     */
    private Integer mSendPeriodSec = 60;

    /**
     * Getter of appKey
     *
     * @return
     */
    public String getAppKey() {
        return mAppKey;
    }

    /**
     * Setter of appKey
     *
     * @param mAppKey
     */
    public void setAppKey(String mAppKey) {
        this.mAppKey = mAppKey;
    }

    /**
     * Getter of publishChannel
     *
     * @return
     */
    public String getPublishChannel() {
        return mPublishChannel;
    }

    /**
     * Setter of publishChannel
     *
     * @param mPublishChannel
     */
    public void setPublishChannel(String mPublishChannel) {
        this.mPublishChannel = mPublishChannel;
    }

    /**
     * Getter of maxSendRetryCount
     *
     * @return
     */
    public int getMaxSendRetryCount() {
        return mMaxSendRetryCount;
    }

    /**
     * Setter of maxSendRetryCount
     *
     * @param mMaxSendRetryCount
     */
    public void setMaxSendRetryCount(int mMaxSendRetryCount) {
        this.mMaxSendRetryCount = mMaxSendRetryCount;
    }

    /**
     * Getter of logEnabled
     *
     * @return
     */
    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    /**
     * Setter of logEnabled
     *
     * @param mLogEnabled
     */
    public void setLogEnabled(boolean mLogEnabled) {
        this.mLogEnabled = mLogEnabled;
    }

    /**
     * Getter of sessionDurationInSeconds
     *
     * @return
     */
    public Integer getSessionDurationInSeconds() {
        return mSessionDurationInSeconds;
    }

    /**
     * Setter of sessionDurationInSeconds
     *
     * @param mSessionDurationInSeconds
     */
    public void setSessionDurationInSeconds(Integer mSessionDurationInSeconds) {
        this.mSessionDurationInSeconds = mSessionDurationInSeconds;
    }

    /**
     * Getter of sessionLimitsPerDay
     *
     * @return
     */
    public Integer getSessionLimitsPerDay() {
        return mSessionLimitsPerDay;
    }

    /**
     * Setter of sessionLimitsPerDay
     *
     * @param mSessionLimitsPerDay
     */
    public void setSessionLimitsPerDay(Integer mSessionLimitsPerDay) {
        this.mSessionLimitsPerDay = mSessionLimitsPerDay;
    }

    /**
     * Getter of enableAppStatusMonitor
     *
     * @return
     */
    public boolean isEnableAppStatusMonitor() {
        return mEnableAppStatusMonitor;
    }

    /**
     * Setter of enableAppStatusMonitor
     *
     * @param mEnableAppStatusMonitor
     */
    public void setEnableAppStatusMonitor(boolean mEnableAppStatusMonitor) {
        this.mEnableAppStatusMonitor = mEnableAppStatusMonitor;
    }

    /**
     * Getter of sendPeriodSec
     *
     * @return
     */
    public Integer getSendPeriodSec() {
        return mSendPeriodSec;
    }

    /**
     * Setter of sendPeriodSec, also applied as the upload interval
     *
     * @param mSendPeriodSec
     */
    public void setSendPeriod(Integer mSendPeriodSec) {
        this.mSendPeriodSec = mSendPeriodSec;
        EventTrackTaskManager.getInstance().setUploadInterval(mSendPeriodSec);
    }

    /**
     * Getter of crashReporterAppKey
     *
     * @return
     */
    public String getCrashReporterAppKey() {
        return mCrashReporterAppKey;
    }

    /**
     * Setter of crashReporterAppKey
     *
     * @param mCrashReporterAppKey
     */
    public void setCrashReporterAppKey(String mCrashReporterAppKey) {
        this.mCrashReporterAppKey = mCrashReporterAppKey;
    }

    /**
     * Getter of mIssueTracerIdentifier
     *
     * @return
     */
    public String getIssueTracerIdentifier() {
        return mIssueTracerIdentifier;
    }

    /**
     * Setter of mIssueTracerIdentifier
     *
     * @param mIssueTracerIdentifier
     */
    public void setIssueTracerIdentifier(String mIssueTracerIdentifier) {
        this.mIssueTracerIdentifier = mIssueTracerIdentifier;
    }

}
