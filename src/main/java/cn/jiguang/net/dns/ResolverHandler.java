/*
 * Routes messages posted to the given Looper back to a NetworkResolver on that looper's thread.
 * what 1 goes to processMessage, what 2 goes to processStop, and all other codes are ignored.
 */
package cn.jiguang.net.dns;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ResolverHandler extends Handler {
	final NetworkResolver owner;

	public ResolverHandler(NetworkResolver networkResolver, Looper looper) {
		super(looper);
		owner = networkResolver;
	}

	@Override
	public final void handleMessage(Message message) {
		if (message.what == 1) {
			owner.processMessage(message);
		} else if (message.what == 2) {
			owner.processStop();
		}
	}
}
