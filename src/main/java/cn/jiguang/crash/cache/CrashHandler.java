/*
 * Installs itself as the process-wide default uncaught exception handler and, when enabled,
 * records each crash into a JSON array kept in an app-private file, merging repeats of the same
 * stack trace into one entry with a count. After saving, it starts an UploadThread, waits up to
 * two seconds for it, then passes the crash to the handler that was installed before. Uploading,
 * whether from report or from the thread, must sit between a successful acquireLock and a
 * releaseLock, and it reads the cache through buildReport. The single instance is created at class
 * load, and register must be called with a Context before app details can be added to entries.
 */
package cn.jiguang.crash.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jiguang.log.Logger2;
import cn.jiguang.net.config.SdkKeyCache;
import cn.jiguang.net.config.SystemInfo;
import cn.jiguang.net.dns.ReportSender;
import cn.jiguang.util.DeviceUtils;
import cn.jiguang.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.channels.FileLock;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	// XOR key for the character at the given position of an obfuscated constant
	private static int keyAt(int index) {
		// Cycles through five fixed values by index modulo 5; for example, index 7 gives 7 % 5 =
		// 2, hence 61.
		switch (index % 5) {
		case 0:
			return 35;
		case 1:
			return 43;
		case 2:
			return 61;
		case 3:
			return 96;
		default:
			return 39;
		}
	}

	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ keyAt(i));
		}
		return new String(chars).intern();
	}

	/**
	 * Entries are used only by index, so their position fixes their meaning; reordering the array
	 * would shift every key, file name and log message used below.
	 */
	private static final String[] strings = new String[]{decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
	/**
	 * Eagerly created singleton; its constructor reads the persisted enabled flag during class
	 * initialization.
	 */
	private static CrashHandler instance = new CrashHandler();
	Context context;
	/**
	 * The default handler found at the first register, kept so that crashes can be forwarded after
	 * they are recorded.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler = null;
	public boolean enabled = true;
	private FileLock fileLock;
	/**
	 * In-process half of the upload lock, paired with fileLock in acquireLock and releaseLock.
	 */
	private Lock lock = new ReentrantLock();

	private CrashHandler() {
		this.enabled = SdkKeyCache.isCrashReportEnabled();
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	// Returns the last line that ends with one of the known suffixes, or the whole text
	private static String findTopFrame(Throwable throwable, String prefix) {
		// Scans from the last line backward, so the latest match wins; a single piece or no match
		// returns the full prefixed text, as does a NullPointerException or
		// PatternSyntaxException.
		String text = prefix + throwable.toString();
		try {
			String[] lines = text.split("");
			if (lines.length > 1) {
				for (int i = lines.length - 1; i >= 0; i--) {
					if (lines[i].endsWith(strings[0]) || lines[i].endsWith(strings[1])) {
						return lines[i];
					}
				}
			}
		} catch (NullPointerException | PatternSyntaxException e) {
		}
		return text;
	}

	/**
	 * Folds one throwable into the cached list and returns the updated array, which may be a new
	 * object; on a JSON or package error it returns what it had built up to that point.
	 */
	private JSONArray recordCrash(Context context, JSONArray cached, Throwable throwable, String prefix) {
		StringWriter writer = new StringWriter();
		throwable.printStackTrace(new PrintWriter(writer));
		String stackTrace = writer.toString();
		JSONArray entries;
		if (cached == null) {
			entries = new JSONArray();
		} else {
			entries = cached;
		}

		try {
			// Both new and repeated entries are stamped with the local clock plus this offset.
			long timeOffset = SystemInfo.getTimeOffset();
			int foundIndex = 0;
			JSONObject existing = null;
			for (int i = 0; i < entries.length(); i++) {
				JSONObject entry = entries.optJSONObject(i);
				if (entry != null && stackTrace.equals(entry.getString(strings[2]))) {
					// Same stack trace seen before: bump its count and time
					int count = entry.getInt(strings[8]) + 1;
					entry.put(strings[8], count);
					entry.put(strings[4], System.currentTimeMillis() + timeOffset);
					existing = entry;
					foundIndex = i;
					break;
				}
			}

			if (existing != null) {
				// Move the repeated entry to the end
				entries = removeEntry(entries, foundIndex);
				entries.put(existing);
				return entries;
			}

			JSONObject entry = new JSONObject();
			entry.put(strings[4], System.currentTimeMillis() + timeOffset);
			entry.put(strings[2], stackTrace);
			entry.put(strings[3], findTopFrame(throwable, prefix));
			entry.put(strings[8], 1);
			if (this.context != null || context != null) {
				entry.put(strings[7], DeviceUtils.getDeviceInfo(context));
			}

			if (this.context != null) {
				// Flag 1 is PackageManager.GET_ACTIVITIES; only versionName and versionCode are
				// read, and a null versionName is replaced by a fixed string.
				PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 1);
				if (packageInfo != null) {
					String versionName;
					if (packageInfo.versionName == null) {
						versionName = strings[9];
					} else {
						versionName = packageInfo.versionName;
					}
					String versionCode = "" + packageInfo.versionCode;
					entry.put(strings[5], versionName);
					entry.put(strings[6], versionCode);
				}
			}

			entries.put(entry);
			return entries;
		} catch (JSONException | PackageManager.NameNotFoundException e) {
		}
		return entries;
	}

	/**
	 * Copies every element except skipIndex, in order; an out-of-range index copies all of them,
	 * and a null source gives null.
	 */
	private static JSONArray removeEntry(JSONArray source, int skipIndex) {
		if (source == null) {
			return null;
		} else {
			JSONArray result = new JSONArray();

			for (int i = 0; i < source.length(); ++i) {
				if (i != skipIndex) {
					try {
						result.put(source.get(i));
					} catch (JSONException e) {
					}
				}
			}

			return result;
		}
	}

	/**
	 * Acts only for one recognized action and only logs for an empty or any other action; that
	 * action also needs a non-null context, report permission and the combined lock, and an empty
	 * cache sends nothing.
	 */
	public static void report(Context context, String action, String extra) {
		Logger2.debug(strings[12], new StringBuilder(strings[18]).append(action).append(strings[17]).append(extra).toString());
		if (StringUtils.isEmpty(action)) {
			Logger2.debug(strings[12], strings[20]);
		} else {
			if (action.equals(strings[16])) {
				CrashHandler handler = instance;
				if (context == null) {
					Logger2.warn(strings[12], strings[21]);
					return;
				}

				if (SdkKeyCache.isReportAllowed()) {
					if (!handler.acquireLock(context)) {
						Logger2.debug(strings[12], strings[19]);
						return;
					}

					JSONObject report = buildReport(context);
					if (report != null) {
						ReportSender.send(context, report);
						// The cache is deleted as soon as send returns, without waiting for a
						// result.
						deleteCache(context);
					}

					handler.releaseLock();
					return;
				}

				return;
			}

			Logger2.warn(strings[12], strings[15]);
		}
	}

	/**
	 * Mode 0 is MODE_PRIVATE, so the file is overwritten with the array's JSON text; a null
	 * context skips the write, and IO errors are dropped.
	 */
	private static void saveCache(Context context, JSONArray entries) {
		String content = entries.toString();
		if (content != null && content.length() > 0 && context != null) {
			try {
				FileOutputStream stream = context.openFileOutput(strings[22], 0);
				stream.write(content.getBytes());
				stream.flush();
				stream.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Must follow a successful acquireLock on the same thread, because ReentrantLock.unlock throws
	 * IllegalMonitorStateException otherwise.
	 */
	final void releaseLock() {
		FileLock fileLock = this.fileLock;
		if (fileLock != null) {
			try {
				fileLock.release();
			} catch (IOException e) {
			}
		}
		this.lock.unlock();
	}

	public static void deleteCache(Context context) {
		if (context == null) {
			Logger2.warn(strings[12], strings[23]);
			return;
		}
		File file = new File(context.getFilesDir(), strings[22]);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Returns null when readCache finds no usable array; otherwise fields are filled in order,
	 * extras only when non-empty, and an exception leaves the remaining fields unset.
	 */
	public static JSONObject buildReport(Context context) {
		JSONArray entries = readCache(context);
		if (entries == null) {
			return null;
		}
		JSONObject report = new JSONObject();
		try {
			report.put(strings[27], entries);
			report.put(strings[24], SystemInfo.getUid());
			report.put(strings[26], strings[16]);
			report.put(strings[25], DeviceUtils.getDeviceInfo(context));
			Map<String, String> extras = ReportExtras.collect(context);
			JSONObject extrasJson = new JSONObject(extras);
			if (extrasJson.length() > 0) {
				report.put(strings[28], extrasJson);
			}
		} catch (Exception e) {
		}
		return report;
	}

	/**
	 * Returns null if the file is missing, empty or fails to parse; otherwise it reads in
	 * 1024-byte chunks until read returns -1.
	 */
	private static JSONArray readCache(Context context) {
		if (!new File(context.getFilesDir(), strings[22]).exists()) {
			return null;
		}

		JSONArray entries = null;
		FileInputStream stream = null;
		try {
			stream = context.openFileInput(strings[22]);
			byte[] buffer = new byte[1024];
			StringBuffer content = new StringBuffer();
			while (true) {
				int read = stream.read(buffer);
				if (read == -1) {
					break;
				}
				content.append(new String(buffer, 0, read));
			}
			if (content.toString().length() > 0) {
				entries = new JSONArray(content.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return entries;
	}

	// Takes the in-process lock, then an exclusive lock on a shared file
	final boolean acquireLock(Context context) {
		// Returns true only when both locks are held; neither tryLock waits, and if the file lock
		// is not obtained, the in-process lock is released again before false is returned.
		boolean acquired = false;
		if (context == null) {
			Logger2.warn(strings[12], strings[13]);
			return false;
		}
		if (this.lock.tryLock()) {
			try {
				if ((this.fileLock = context.openFileOutput(strings[14], 0).getChannel().tryLock()) != null) {
					acquired = true;
				}
			} catch (IOException e) {
			} finally {
				if (!acquired) {
					this.lock.unlock();
				}
			}
		}
		return acquired;
	}

	/**
	 * Only the first previous default handler is kept, so a repeated call cannot store this
	 * instance as its own delegate; the context is replaced on each call.
	 */
	public final void register(Context context) {
		this.context = context;
		if (this.defaultHandler == null) {
			this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		}

		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Persists the flag only when it changes, but stores the context either way.
	 */
	public final void enable(Context context) {
		this.context = context;
		if (!this.enabled) {
			this.enabled = true;
			SdkKeyCache.setCrashReportEnabled(true);
		}
	}

	public final void disable(Context context) {
		this.context = context;
		if (this.enabled) {
			this.enabled = false;
			SdkKeyCache.setCrashReportEnabled(false);
		}
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		// When disabled, the crash is only logged and is still forwarded.
		if (this.enabled) {
			Logger2.debug(strings[12], strings[10]);
			Context context = this.context;
			JSONArray entries = recordCrash(context, readCache(context), throwable, "");
			// Replacing the file is safe because recordCrash already merged the entries that
			// readCache just returned.
			deleteCache(this.context);
			saveCache(this.context, entries);
			UploadThread uploadThread = new UploadThread(this);
			uploadThread.start();

			// Give the upload up to two seconds before passing the crash on
			try {
				// join returns when the thread ends or after two seconds, whichever comes first;
				// an interrupt only ends the wait.
				uploadThread.join(2000L);
			} catch (InterruptedException e) {
			}
		} else {
			Logger2.debug(strings[12], strings[11]);
		}

		Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
		// Skipping this instance avoids calling itself again.
		if (defaultHandler != this) {
			defaultHandler.uncaughtException(thread, throwable);
		}

		throw new RuntimeException(throwable);
	}
}
