/*
 * Sends log lines at error, warning, info and debug level to TXCLog, each method passing the tag
 * and message unchanged.
 */
package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.base;

import com.tencent.liteav.basic.log.TXCLog;

public class TRTCLogger {
    public static void e(String tag, String msg) {
        TXCLog.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        TXCLog.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        TXCLog.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        TXCLog.d(tag, msg);
    }
}
