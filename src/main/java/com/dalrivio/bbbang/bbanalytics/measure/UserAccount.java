package com.dalrivio.bbbang.bbanalytics.measure;

import java.io.Serializable;

/**
 * Account passed to AnalyticsProvider.submitUserAccount; no provider reads any field of it yet.
 */
public class UserAccount implements Serializable {
}
