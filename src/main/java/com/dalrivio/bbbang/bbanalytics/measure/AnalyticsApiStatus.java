/*
 * Carries the monitoring figures for one API call: an identifier, elapsed milliseconds, request
 * and response sizes, a sampling rate, a return code and a result category. named(...) starts a
 * nested builder, chained setters fill the builder's fields, and create() copies them into a fresh
 * AnalyticsApiStatus. The outer class has no setters, so values reach it through that copy. Any
 * field the caller never sets keeps its default: -1 for time and sizes, 1 for sampling, 0 for the
 * return code, and the success category.
 */
package com.dalrivio.bbbang.bbanalytics.measure;

import java.io.Serializable;

public class AnalyticsApiStatus implements Serializable {

	private String apiIdentifier;
	/**
	 * -1 is what remains when the builder's consumed(), responseSize() or requestSize() is never
	 * called, so a reader can tell an unset figure from a real zero.
	 */
	private long consumingTimeIntervalInMilliseconds = -1;
	private long responseSize = -1;
	private long requestSize = -1;
	private int samplingRate = 1;
	private int returnCode = 0; // 不能为空
	private ApiStatusResultType resultType = ApiStatusResultType.API_SUCCESS_TYPE; // 不能为空

	/**
	 * Sets samplingRate to 1 again, although that is already the builder's default; apiIdentifier
	 * is stored as given, without a null or empty check.
	 */
	public static ApiStatusMonitorBuilder named(String apiIdentifier) {
		ApiStatusMonitorBuilder builder = new ApiStatusMonitorBuilder();
		builder.apiIdentifier = apiIdentifier;
		builder.samplingRate = 1;
		return builder;
	}

	public String getApiIdentifier() {
		return apiIdentifier;
	}

	public long getConsumingTimeIntervalInMilliseconds() {
		return consumingTimeIntervalInMilliseconds;
	}

	public long getResponseSize() {
		return responseSize;
	}

	public long getRequestSize() {
		return requestSize;
	}

	public int getSamplingRate() {
		return samplingRate;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public ApiStatusResultType getResultType() {
		return resultType;
	}

	public enum ApiStatusResultType {
		API_FAILED_AT_CLIENT_TYPE, // 端上处理接口时失败需要监控某种类型
		API_SUCCESS_TYPE, // 服务器端接口处理成功
		API_FAILED_FROM_SERVER_TYPE, // 服务器端接口处理失败时需要标准某种类型
		API_INVOCATION_WARNING_TYPE // 接口调用异常警告类型,如无网络未能请求到接口
	}

	/**
	 * Its defaults mirror the outer class field for field, so create() with no setter calls yields
	 * the same values as a bare AnalyticsApiStatus.
	 */
	public static class ApiStatusMonitorBuilder {

		private String apiIdentifier;
		private long consumingTimeIntervalInMilliseconds = -1;
		private long responseSize = -1;
		private long requestSize = -1;
		private int samplingRate = 1;
		private int returnCode = 0;
		private ApiStatusResultType resultType = ApiStatusResultType.API_SUCCESS_TYPE;

		public ApiStatusMonitorBuilder consumed(long consumingTimeIntervalInMilliseconds) {
			this.consumingTimeIntervalInMilliseconds = consumingTimeIntervalInMilliseconds;
			return this;
		}

		public ApiStatusMonitorBuilder responseSize(long responseSize) {
			this.responseSize = responseSize;
			return this;
		}

		public ApiStatusMonitorBuilder requestSize(long requestSize) {
			this.requestSize = requestSize;
			return this;
		}

		public ApiStatusMonitorBuilder sampling(int samplingRate) {
			this.samplingRate = samplingRate;
			return this;
		}

		public ApiStatusMonitorBuilder resultWith(ApiStatusResultType resultType) {
			this.resultType = resultType;
			return this;
		}

		public ApiStatusMonitorBuilder returnCode(int returnCode) {
			this.returnCode = returnCode;
			return this;
		}

		/**
		 * Each call builds a new instance from the builder's current fields, so one builder can be
		 * reused and later setter calls leave earlier results unchanged; nothing is validated, so
		 * negative sizes or a null identifier pass straight through.
		 */
		public AnalyticsApiStatus create() {
			AnalyticsApiStatus apiStatus = new AnalyticsApiStatus();
			apiStatus.apiIdentifier = this.apiIdentifier;
			apiStatus.consumingTimeIntervalInMilliseconds = this.consumingTimeIntervalInMilliseconds;
			apiStatus.responseSize = this.responseSize;
			apiStatus.requestSize = this.requestSize;
			apiStatus.samplingRate = this.samplingRate;
			apiStatus.returnCode = this.returnCode;
			apiStatus.resultType=this.resultType;

			return apiStatus;
		}
	}
}
