/*
 * Declares a class with no fields, methods or declared supertype.
 */
package com.dalrivio.bbbang.bbanalytics.provider;

public class TalkingDataAnalyticsProvider {
}
