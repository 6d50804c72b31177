/*
 * Resolves one host name to an address on its own thread. The constructor stores the name, run
 * performs the blocking InetAddress.getByName lookup and keeps the result, and getAddress hands it
 * back. A lookup that throws is only logged and leaves the address null, so the thread must be
 * started and run must finish before getAddress can return anything but null.
 */
package cn.jiguang.net.dns;

import cn.jiguang.log.Logger2;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class HostResolver extends Thread {
	private static final String[] STRINGS;
	private String host = null;
	private InetAddress address = null;

	// 类加载时解码字符串表
	static {
		// Rebuilds the five log strings. Each pass XORs one encoded literal's characters with a
		// key picked by position modulo 5, interns the result, and uses the stage counter to pick
		// the next slot: stage -1 fills slot 0, stages 0 to 2 fill slots 1 to 3, and stage 3 fills
		// slot 4 and publishes the array.
		String[] decoded = new String[5];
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
						chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 127 : 50 : 45 : 17 : 9));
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
					if (stage != 0) {
						if (stage != 1) {
							if (stage != 2) {
								if (stage == 3) {
									decoded[slot] = value;
									STRINGS = decoded;
									break decode;
								}
								decoded[slot] = value;
								encoded = "";
								stage = 0;
								slot = 1;
							} else {
								decoded[slot] = value;
								slot = 4;
								encoded = "";
								stage = 3;
							}
						} else {
							decoded[slot] = value;
							encoded = "";
							stage = 2;
							slot = 3;
						}
					} else {
						decoded[slot] = value;
						encoded = "";
						stage = 1;
						slot = 2;
					}
					break;
				}
				xorPending = true;
			}
		}
	}

	public HostResolver(String host) {
		this.host = host;
	}

	/**
	 * Synchronized read of the result. Null means run has not stored an address, either because
	 * the lookup is still running or because it threw, and that case is logged with the host name.
	 */
	public final synchronized InetAddress getAddress() {
		if (address != null) {
			return address;
		} else {
			Logger2.warn(STRINGS[0], STRINGS[1] + host);
			return null;
		}
	}

	@Override
	public final void run() {
		try {
			Logger2.info(STRINGS[0], STRINGS[2] + host);
			address = InetAddress.getByName(host);
		} catch (UnknownHostException unknownHostException) {
			Logger2.logException(STRINGS[0],
					STRINGS[3],
					unknownHostException);
		} catch (Exception exception) {
			Logger2.logException(STRINGS[0], STRINGS[4],
					exception);
		}
	}
}
