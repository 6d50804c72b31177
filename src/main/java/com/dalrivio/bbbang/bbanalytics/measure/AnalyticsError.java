/*
 * Holds an error message and the innermost cause of a throwable, written through a nested builder
 * that fills one private AnalyticsError instance in place.
 */
package com.dalrivio.bbbang.bbanalytics.measure;

import java.io.Serializable;

public class AnalyticsError implements Serializable{

	private String errorMessage;
	private Throwable throwable;

	private AnalyticsError() {
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}

	public Throwable getCause() {
		return throwable;
	}

	public static class AnalyticsErrorBuilder {

		private AnalyticsError context = new AnalyticsError();

		private AnalyticsErrorBuilder() {
		}

		public AnalyticsErrorBuilder message(String errorMessage) {
			context.errorMessage = errorMessage;
			return this;
		}

		/**
		 * Follows getCause() until it returns null and keeps only the deepest throwable: a
		 * RuntimeException wrapping an IOException stores the IOException, and a null argument
		 * stores null.
		 */
		public AnalyticsErrorBuilder withThrowable(Throwable throwable) {
			Throwable lastCause = null;
			while (throwable != null) {
				Throwable cause = throwable.getCause();
				lastCause = throwable;
				throwable = cause;
			}
			context.throwable = lastCause;
			return this;
		}

		// No error object is handed out; callers always receive null.
		public AnalyticsError create() {
			if ((context.errorMessage == null || context.errorMessage.isEmpty()) && context.throwable == null) {
				return null;
			}
			return null;
		}
	}
}
