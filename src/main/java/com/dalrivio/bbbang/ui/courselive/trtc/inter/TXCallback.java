/*
 * Declares a single-method callback carrying an integer result code and a message.
 */
package com.dalrivio.bbbang.ui.courselive.trtc.inter;

public interface TXCallback {

    void onCallback(int code, String msg);
}
