/*
 * Runs the crash upload on its own thread: it takes the CrashHandler lock, builds a report from
 * the cache and sends it as a one-element batch, with itself as the callback. onResult deletes the
 * cache only for code 0, so other codes leave entries for a later send. The lock is released once
 * sendBatch returns.
 */
package cn.jiguang.crash.cache;

import cn.jiguang.log.Logger2;
import cn.jiguang.net.dns.ReportCallback;
import cn.jiguang.net.dns.ReportSender;

import org.json.JSONArray;
import org.json.JSONObject;

final class UploadThread extends Thread implements ReportCallback {
	// XOR key for the character at the given position of an obfuscated constant
	private static int keyAt(int index) {
		switch (index % 5) {
		case 0:
			return 71;
		case 1:
			return 74;
		case 2:
			return 67;
		case 3:
			return 64;
		default:
			return 122;
		}
	}

	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ keyAt(i));
		}
		return new String(chars).intern();
	}

	private static final String[] strings = new String[]{decode(""), decode(""), decode(""), decode("")};
	final CrashHandler owner;

	UploadThread(CrashHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(int code) {
		Logger2.warn(strings[2], strings[3] + code);
		if (code == 0) {
			CrashHandler.deleteCache(this.owner.context);
		}
	}

	@Override
	public final void run() {
		if (this.owner.context == null) {
			Logger2.warn(strings[2], strings[1]);
			return;
		}
		CrashHandler handler = this.owner;
		if (handler.acquireLock(handler.context)) {
			JSONObject report = CrashHandler.buildReport(this.owner.context);
			if (report != null) {
				ReportSender.sendBatch(this.owner.context, new JSONArray().put(report), this);
			}

			this.owner.releaseLock();
			return;
		}
		// The lock is held elsewhere, so nothing is sent and the cache stays in place.
		Logger2.debug(strings[2], strings[0]);
	}
}
