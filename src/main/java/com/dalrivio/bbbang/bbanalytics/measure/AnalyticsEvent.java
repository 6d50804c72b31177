/*
 * Builds one analytics event around an EventTrackBean. The builder writes page, event, source and
 * element straight into the bean and gathers extra key/value pairs in a Properties object.
 * create() rejects events without an event name, then stamps the user id, time zone and current
 * time, and stores the parameters as Base64 of a JSON object built by hand. The builder keeps one
 * context object, so repeated create() calls return that same event with fresh stamps.
 */
package com.dalrivio.bbbang.bbanalytics.measure;

import com.dalrivio.bbbang.bbanalytics.db.EventTrackBean;
import com.dalrivio.bbbang.utils.Base64Utils;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.StringUtil;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.io.Serializable;
import java.util.Map;
import java.util.Properties;

public class AnalyticsEvent implements Serializable {

	/**
	 * Created eagerly so the builder setters can write into it without a null check;
	 * setEventTrackBean can still replace it, which is why create() tests it for null.
	 */
	private EventTrackBean mEventTrackBean=new EventTrackBean();

	public EventTrackBean getEventTrackBean() {
		return mEventTrackBean;
	}

	public void setEventTrackBean(EventTrackBean mEventTrackBean) {
		this.mEventTrackBean = mEventTrackBean;
	}

	private Properties parameters;

	private AnalyticsEvent() {
	}

	public Properties getParameters() {
		return parameters;
	}

	public static AnalyticsEventBuilder builder() {
		return new AnalyticsEventBuilder();
	}

	public static class AnalyticsEventBuilder {

		private AnalyticsEvent context = new AnalyticsEvent();

		private AnalyticsEventBuilder() {
		}

		public AnalyticsEventBuilder page(String page) {
			context.getEventTrackBean().setPage(page);
			return this;
		}

		public AnalyticsEventBuilder event(String event) {
			context.getEventTrackBean().setEvent(event);
			return this;
		}

		public AnalyticsEventBuilder source(String page) {
			context.getEventTrackBean().setSource(page);
			return this;
		}
		public AnalyticsEventBuilder element(String element) {
			context.getEventTrackBean().setElement(element);
			return this;
		}
		/**
		 * A null key or value is skipped, because Properties is a Hashtable and rejects nulls; the
		 * map is created even then, and an empty map later becomes "{}".
		 */
		public AnalyticsEventBuilder addParameter(String key, String value) {
			if (context.parameters == null) {
				context.parameters = new Properties();
			}
			if (null != key && null != value) {
				context.parameters.setProperty(key, value);
			}
			return this;
		}

		/**
		 * Entries are copied as they are, so every key and value must be non-null or
		 * Properties.setProperty throws NullPointerException.
		 */
		public AnalyticsEventBuilder addParameterMaps(Map<String, String> params) {
			if (params == null || params.isEmpty()) {
				return this;
			}
			if (context.parameters == null) {
				context.parameters = new Properties();
			}
			for (Map.Entry<String, String> entry : params.entrySet()) {
				context.parameters.setProperty(entry.getKey(), entry.getValue());
			}
			return this;
		}

		/**
		 * Returns null and logs a warning when the bean is missing or its event name is empty;
		 * otherwise it stamps the bean and returns the shared context object.
		 */
		public AnalyticsEvent create() {
			if (context.getEventTrackBean() ==null|| StringUtil.isEmpty(context.getEventTrackBean().getEvent())) {
				ILog.w("!!!! AnalyticsEvent, getEvent() must not empty!");
				return null;
			}
			context.getEventTrackBean().setUid(SPManager.getUid()+"");
			context.getEventTrackBean().setTimeZone(TimeUtils.getCurrentTimeZone());
			context.getEventTrackBean().setEtime(System.currentTimeMillis());
			context.getEventTrackBean().setParam(Base64Utils.encode(getJsonFromMap(context.parameters)));
			return context;
		}

		/**
		 * Every value is written as a JSON string, in Hashtable iteration order rather than
		 * insertion order; for example {a=1, b=x"y} gives {"a":"1","b":"x\"y"} in some order.
		 */
		private String getJsonFromMap(Properties maps) {

			if (null == maps || maps.isEmpty()) {
				return "{}";
			}
			StringBuilder builder = new StringBuilder();
			builder.append("{");

			for (Map.Entry<Object, Object> entry : maps.entrySet()) {
				if (entry.getValue()==null) {
					continue;
				}
				builder.append("\"");
				builder.append(escapeJson(String.valueOf(entry.getKey())));
				builder.append("\"");
				builder.append(":");
				builder.append("\"").append(escapeJson(String.valueOf(entry.getValue()))).append("\",");
			}

			// Removes the comma after the last pair, turning {"a":"1", into {"a":"1" before the
			// closing brace is added.
			builder.deleteCharAt(builder.length() - 1);
			builder.append("}");

			return builder.toString();
		}

		private static String escapeJson(String s) {
			StringBuilder sb = new StringBuilder(s.length());
			for (int i = 0; i < s.length(); i++) {
				char c = s.charAt(i);
				switch (c) {
					case '"': sb.append("\\\""); break;
					case '\\': sb.append("\\\\"); break;
					case '\n': sb.append("\\n"); break;
					case '\r': sb.append("\\r"); break;
					case '\t': sb.append("\\t"); break;
					default:
						if (c < 0x20) {
							sb.append(String.format("\\u%04x", (int) c));
						} else {
							sb.append(c);
						}
				}
			}
			return sb.toString();
		}
	}
}
