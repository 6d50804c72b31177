/*
 * Reports companion SDKs whose app key needs reporting to the server and tracks each report until
 * it ends. The single instance checks once, when built, whether the push, message, analytics and
 * share SDK classes can be loaded. start reads each SDK's cached app key and, for each key that
 * resolveAppKey passes, builds a binary packet, hands it to ReportSender and records the session
 * id. The success, error and drop callbacks remove that id, only success saves the key, and each
 * callback may stop ReportSender. The same availability flags feed the bitmask getters.
 */
package cn.jiguang.net.dns;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.SdkType;
import cn.jiguang.api.utils.OutputDataUtil;
import cn.jiguang.log.Logger2;
import cn.jiguang.net.data.SdkKeyCache;
import cn.jiguang.net.data.SystemInfo;
import cn.jiguang.net.report.ReportSender;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责JCore 上报
 */
public final class ReportManager {
	private static final String[] STRINGS;

	/**
	 * push是否可用
	 */
	private boolean pushAvailable = false;
	/**
	 * jmessage是否可用
	 */
	private boolean messageAvailable = false;
	/**
	 * analytics是否可用
	 */
	private boolean analyticsAvailable = false;
	/**
	 * share是否可用
	 */
	private boolean shareAvailable = false;

	/**
	 * Session id of each report sent by sendReport, mapped to its SDK name until a success, error
	 * or drop callback removes it.
	 */
	private Map<Long, String> pendingSdks = new HashMap<>();

	// 类加载时解码字符串表
	static {
		// Rebuilds the 28 strings used as log tag, log messages and probed class names. Each
		// literal is XORed with a key chosen by character position modulo 5 and interned, and the
		// stage counter advances one slot per pass: stage -1 fills slot 0 and stage 26 fills slot
		// 27 and publishes the array.
		String[] decoded = new String[28];
		String encoded = "";
		int stage = -1;
		int slot = 0;
		decode: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			boolean xorPending = length <= 1;
			while (true) {
				if (xorPending) {
					int counter = pos;
					while (true) {
						char c = chars[pos];
						int keyIndex = counter % 5;
						chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 126 : 44 : 51 : 58 : 103));
						counter++;
						if (length != 0) {
							break;
						}
						pos = length;
					}
					pos = counter;
					xorPending = false;
					continue;
				}
				if (length <= pos) {
					String value = new String(chars).intern();
					switch (stage) {
						case 0:
							decoded[slot] = value;
							encoded = "";
							stage = 1;
							slot = 2;
							continue decode;
						case 1:
							decoded[slot] = value;
							encoded = "";
							stage = 2;
							slot = 3;
							continue decode;
						case 2:
							decoded[slot] = value;
							encoded = "";
							stage = 3;
							slot = 4;
							continue decode;
						case 3:
							decoded[slot] = value;
							encoded = "";
							stage = 4;
							slot = 5;
							continue decode;
						case 4:
							decoded[slot] = value;
							encoded = "";
							stage = 5;
							slot = 6;
							continue decode;
						case 5:
							decoded[slot] = value;
							encoded = "";
							stage = 6;
							slot = 7;
							continue decode;
						case 6:
							decoded[slot] = value;
							encoded = "";
							stage = 7;
							slot = 8;
							continue decode;
						case 7:
							decoded[slot] = value;
							encoded = "";
							stage = 8;
							slot = 9;
							continue decode;
						case 8:
							decoded[slot] = value;
							encoded = "";
							stage = 9;
							slot = 10;
							continue decode;
						case 9:
							decoded[slot] = value;
							encoded = "";
							stage = 10;
							slot = 11;
							continue decode;
						case 10:
							decoded[slot] = value;
							encoded = "";
							stage = 11;
							slot = 12;
							continue decode;
						case 11:
							decoded[slot] = value;
							encoded = "";
							stage = 12;
							slot = 13;
							continue decode;
						case 12:
							decoded[slot] = value;
							encoded = "";
							stage = 13;
							slot = 14;
							continue decode;
						case 13:
							decoded[slot] = value;
							encoded = "";
							stage = 14;
							slot = 15;
							continue decode;
						case 14:
							decoded[slot] = value;
							encoded = "";
							stage = 15;
							slot = 16;
							continue decode;
						case 15:
							decoded[slot] = value;
							encoded = "";
							stage = 16;
							slot = 17;
							continue decode;
						case 16:
							decoded[slot] = value;
							encoded = "";
							stage = 17;
							slot = 18;
							continue decode;
						case 17:
							decoded[slot] = value;
							encoded = "";
							stage = 18;
							slot = 19;
							continue decode;
						case 18:
							decoded[slot] = value;
							encoded = "";
							stage = 19;
							slot = 20;
							continue decode;
						case 19:
							decoded[slot] = value;
							encoded = "";
							stage = 20;
							slot = 21;
							continue decode;
						case 20:
							decoded[slot] = value;
							slot = 22;
							encoded = "";
							stage = 21;
							continue decode;
						case 21:
							decoded[slot] = value;
							slot = 23;
							encoded = "";
							stage = 22;
							continue decode;
						case 22:
							decoded[slot] = value;
							slot = 24;
							encoded = "";
							stage = 23;
							continue decode;
						case 23:
							decoded[slot] = value;
							slot = 25;
							encoded = "";
							stage = 24;
							continue decode;
						case 24:
							decoded[slot] = value;
							slot = 26;
							encoded = "";
							stage = 25;
							continue decode;
						case 25:
							decoded[slot] = value;
							slot = 27;
							encoded = "";
							stage = 26;
							continue decode;
						case 26:
							decoded[slot] = value;
							STRINGS = decoded;
							break decode;
						default:
							decoded[slot] = value;
							encoded = "";
							stage = 0;
							slot = 1;
							continue decode;
					}
				}
				xorPending = true;
			}
		}
	}

	/**
	 * The four availability flags are set only here, so every flag getter and every stop decision
	 * reads values fixed when the singleton was built.
	 */
	private ReportManager() {
		pushAvailable = hasPushSdk();
		messageAvailable = hasMessageSdk();
		analyticsAvailable = hasAnalyticsSdk();
		shareAvailable = hasShareSdk();
	}

	private static volatile ReportManager instance;

	/**
	 * Double-checked locking. The volatile field lets later callers skip the lock, and the second
	 * null check inside the lock keeps two threads that both saw null from each building an
	 * instance.
	 */
	public static ReportManager getInstance() {
		if (instance == null) {
			synchronized (obj) {
				if (instance == null) {
					instance = new ReportManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 读取appKey
	 */
	private static String resolveAppKey(String sdkId) {
		// Returns a key only when it needs reporting. An empty cached key, or one equal to what
		// SdkKeyCache.getAppKey returns for this SDK, yields "", so start skips that SDK. For
		// example, cached "abc" with stored "abc" returns "", while cached "abc" with stored "xyz"
		// returns "abc".
		AppKeyCache.getInstance();
		String appKeyFromFile = AppKeyCache.getString(sdkId, "");
		String appKeyFromStore = SdkKeyCache
				.getAppKey(sdkId);
		if (TextUtils.isEmpty(appKeyFromFile)
				|| appKeyFromFile.equals(appKeyFromStore)) {
			Logger2.verbose(
					STRINGS[1],
					STRINGS[3] + sdkId + STRINGS[0]
							+ (TextUtils.isEmpty(appKeyFromFile) ? STRINGS[2] : appKeyFromFile));
			return "";
		} else {
			return appKeyFromFile;
		}
	}

	/**
	 * Packet layout: a U16 written as 0, two U8 fields (0 and 26), the session id, salt, rid, the
	 * SDK id, a count of 1, then the app key bytes with their length. The fields before the key
	 * take 2+1+1+8+4+8+1+1 = 26 bytes. The session id goes into pendingSdks so the callbacks can
	 * tell which SDK a reply belongs to.
	 */
	private void sendReport(short sdkId, String appKey, String sdkName) {
		// 发送
		Logger2.debug(STRINGS[1], STRINGS[18] + sdkName + STRINGS[17] + sdkId + STRINGS[16] + appKey);
		long rid = SdkKeyCache.getRid();
		int salt = SdkKeyCache.getSalt();
		long sessionId = SystemInfo.nextSessionId();
		OutputDataUtil outputData = new OutputDataUtil(20480);
		outputData.writeU16(0);
		outputData.writeU8(0);
		outputData.writeU8(26);
		outputData.writeU64(sessionId);
		outputData.writeU32(salt);
		outputData.writeU64(rid);
		outputData.writeU8(sdkId);
		outputData.writeU8(1); // 上报数量，只上报自己的
		outputData.writeByteArrayincludeLength(appKey.getBytes());
		int end = outputData.current();
		outputData.writeU16At(end, 0);
		byte[] bytes = outputData.toByteArray();
		ReportSender.getInstance().send(bytes, SdkType.JCORE.name(), 0);
		pendingSdks.put(sessionId, sdkName);

	}

	/**
	 * Returns AppKeyCache flag 0. As everywhere in this class, AppKeyCache.getInstance is called
	 * before the static accessor.
	 */
	public static boolean isReady() {
		AppKeyCache.getInstance();
		return AppKeyCache.checkFlag(0);
	}

	/**
	 * 判断Push sdk是否存在
	 */
	private static boolean hasPushSdk() {
		// Probes for the SDK by loading a class named in the string table. A
		// ClassNotFoundException only leaves the result false and is logged. The other three
		// probes follow the same pattern with their own class names.
		boolean hasPush = false;
		try {
			Class.forName(STRINGS[22]);
			hasPush = true;
		} catch (ClassNotFoundException e) {
			Logger2.verbose(STRINGS[1], STRINGS[21] + e.getMessage());
		}
		Logger2.verbose(STRINGS[1], STRINGS[21] + hasPush);
		return hasPush;
	}

	/**
	 * 判断Message sdk是否存在
	 */
	private static boolean hasMessageSdk() {
		boolean hasMessage = false;
		try {
			Class.forName(STRINGS[23]);
			hasMessage = true;
		} catch (ClassNotFoundException e) {
			Logger2.verbose(STRINGS[1], STRINGS[24] + e.getMessage());
		}
		Logger2.verbose(STRINGS[1], STRINGS[24] + hasMessage);
		return hasMessage;
	}

	/**
	 * 判断Analytics sdk是否存在
	 */
	private static boolean hasAnalyticsSdk() {
		boolean hasAnalytics = false;
		try {
			Class.forName(STRINGS[12]);
			hasAnalytics = true;
		} catch (ClassNotFoundException e) {
			Logger2.verbose(STRINGS[1], STRINGS[11] + e.getMessage());
		}
		Logger2.verbose(STRINGS[1], STRINGS[11] + hasAnalytics);
		return hasAnalytics;
	}

	/**
	 * 判断Share sdk是否存在
	 */
	private static boolean hasShareSdk() {
		boolean hasShare = false;
		try {
			Class.forName(STRINGS[14]);
			hasShare = true;
		} catch (ClassNotFoundException e) {
			Logger2.verbose(STRINGS[1], STRINGS[15] + e.getMessage());
		}
		Logger2.verbose(STRINGS[1], STRINGS[15] + hasShare);
		return hasShare;
	}

	/**
	 * 开始上报
	 */
	public final void start(Context context) {
		// A null context ends the call before any key is read or any report is sent.
		if (context == null) {
			Logger2.warn(STRINGS[1], STRINGS[5]);
			return;
		}
		// All four keys are resolved before anything is sent. Each non-empty key gets its own
		// packet, with SDK id 1 for push, 2 message, 4 analytics and 5 share, so up to four
		// session ids can be pending at once.
		String pushAppId = resolveAppKey(SdkType.JPUSH.name());
		String messageAppId = resolveAppKey(SdkType.JMESSAGE.name());
		String analyticsAppId = resolveAppKey(SdkType.JANALYTICS.name());
		String shareAppId = resolveAppKey(SdkType.JSHARE.name());
		if (!TextUtils.isEmpty(pushAppId)) {
			sendReport((short) 1, pushAppId, SdkType.JPUSH.name());
		}
		if (!TextUtils.isEmpty(messageAppId)) {
			sendReport((short) 2, messageAppId, SdkType.JMESSAGE.name());
		}
		if (!TextUtils.isEmpty(analyticsAppId)) {
			sendReport((short) 4, analyticsAppId, SdkType.JANALYTICS.name());
		}
		if (!TextUtils.isEmpty(shareAppId)) {
			sendReport((short) 5, shareAppId, SdkType.JSHARE.name());
		}
	}

	/**
	 * 上报成功处理
	 */
	public final void onReportSuccess(Context context, long sessionId) {
		// Removing the entry both consumes it and shows whether the reply matches a report sent by
		// this instance. An unknown id is only logged.
		String sdkId = pendingSdks.remove(sessionId);
		if (!TextUtils.isEmpty(sdkId)) {
			Logger2.debug(STRINGS[1], STRINGS[26] + sessionId + STRINGS[9] + sdkId);
			AppKeyCache.getInstance();
			String appKey = AppKeyCache.getString(sdkId, "");
			// Saving the reported key through SdkKeyCache means that, when getAppKey then returns
			// the same value, resolveAppKey yields "" for this SDK and start does not report it
			// again.
			if (!TextUtils.isEmpty(appKey)) {
				// 保存
				SdkKeyCache.saveAppKey(sdkId, appKey);
			} else {
				Logger2.debug(STRINGS[1], STRINGS[25] + sdkId);
			}
		} else {
			Logger2.debug(STRINGS[1], STRINGS[27] + sessionId);
		}
		// The shared sender is stopped once hasAvailableSdk finds no SDK left that keeps it
		// needed.
		if (!hasAvailableSdk(context)) { // 判断是否还有sdk没有
			ReportSender.getInstance().stop();
		}

	}

	/**
	 * 最终失败
	 */
	public final void onReportError(Context context, long sessionId, int errCode) {
		// Unlike onReportSuccess, a failure removes the pending entry but saves no key, so the
		// comparison in resolveAppKey is not updated by a failed report.
		String sdkId = pendingSdks.remove(sessionId);
		if (!TextUtils.isEmpty(sdkId)) {
			Logger2.debug(STRINGS[1], STRINGS[6] + sessionId + STRINGS[9] + sdkId + STRINGS[8]
					+ errCode);
			AppKeyCache.getInstance();
			String appKey = AppKeyCache.getString(sdkId, "");
			if (TextUtils.isEmpty(appKey)) {
				Logger2.debug(STRINGS[1], STRINGS[7] + sdkId);
			}
		} else {
			Logger2.debug(STRINGS[1], STRINGS[10] + sessionId);
		}
		// The sender is stopped only when no report is pending and neither push nor message is
		// present. With either of those, it keeps running.
		if ((pendingSdks == null || pendingSdks.isEmpty()) && !messageAvailable
				&& !pushAvailable) {
			ReportSender.getInstance().stop();
		}
	}

	/**
	 * 返回jmessage sdk 是否存在
	 */
	public final String getMessageStatus() {
		// Picks one of two fixed status strings from the table, depending only on whether the
		// message SDK class was found.
		return messageAvailable ? STRINGS[19] : STRINGS[20];
	}

	/**
	 * 被丢弃处理
	 */
	public final void onReportDropped(Context context, long sessionId) {
		Logger2.debug(STRINGS[1], STRINGS[13] + sessionId);
		// A dropped report is booked like a failure: its entry is removed without saving a key,
		// and the same stop rule as onReportError applies.
		this.pendingSdks.remove(sessionId);
		if ((pendingSdks == null || pendingSdks.isEmpty()) && !messageAvailable
				&& !pushAvailable) {
			ReportSender.getInstance().stop();
		}
	}

	/**
	 * 判断是否至少有一个sdk可用
	 */
	public final boolean hasAvailableSdk(Context context) {
		// Push or message alone keeps the sender needed. Otherwise a non-null context is required,
		// and analytics or share count only while resolveAppKey still returns a non-empty key for
		// them. The context is only null-checked, never otherwise used.
		boolean hasAvailableSdk = false;
		if (messageAvailable || pushAvailable) {
			return true;
		} else {
			if (context == null) {
				Logger2.error(STRINGS[1], STRINGS[4]);
			} else {
				if ((analyticsAvailable && !TextUtils.isEmpty(resolveAppKey(SdkType.JANALYTICS.name()))) ||
						(shareAvailable && !TextUtils.isEmpty(resolveAppKey(SdkType.JSHARE.name()))) ||
						(pushAvailable && !TextUtils.isEmpty(resolveAppKey(SdkType.JPUSH.name()))) ||
						(messageAvailable && !TextUtils.isEmpty(resolveAppKey(SdkType.JMESSAGE.name())))) {
					hasAvailableSdk = true;
				}
			}
			if (!hasAvailableSdk) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Push sets 0x1. Message sets 0x20 when the SystemInfo version check or isCompatible passes,
	 * else 0x40. For example, push plus message with the check passing gives 0x21.
	 */
	public final short getLegacyFlags() {
		short flags = 0;
		if (pushAvailable)
			flags |= 1;

		if (messageAvailable) {
			if (SystemInfo.getVersion() >= 0 || SystemInfo.isCompatible()) {
				flags = (short) (flags | 0x20);
			} else {
				flags = (short) (flags | 0x40);
			}
		}
		return flags;
	}

	/**
	 * Message always sets 0x20 here, and analytics adds 0x4 and share 0x8. All four present gives
	 * 0x1|0x4|0x8|0x20 = 0x2D.
	 */
	public final short getExtendedFlags() {
		short flags = 0;
		if (pushAvailable)
			flags |= 1;

		if (analyticsAvailable)
			flags = (short) (flags | 4);

		if (shareAvailable)
			flags = (short) (flags | 8);

		if (messageAvailable) {
			flags = (short) (flags | 0x20);
		}
		return flags;
	}

	/**
	 * Union of the other two masks. The message bit follows the same version check as
	 * getLegacyFlags, so push, analytics and share without message give 0x1|0x4|0x8 = 0xD.
	 */
	public final short getFullFlags() {
		short flags = 0;
		if (pushAvailable)
			flags |= 1;

		if (messageAvailable) {
			if (SystemInfo.getVersion() >= 0 || SystemInfo.isCompatible()) {
				flags = (short) (flags | 0x20);
			} else {
				flags = (short) (flags | 0x40);
			}
		}
		if (analyticsAvailable)
			flags = (short) (flags | 4);

		if (shareAvailable)
			flags = (short) (flags | 8);

		return flags;
	}

	public final boolean isPushOrMessageEnabled() {
		return messageAvailable || pushAvailable;
	}

	/**
	 * Lock used only by getInstance. Being static, it is set during class initialization, which
	 * finishes before getInstance can run.
	 */
	private final static Object obj = new Object();
}
