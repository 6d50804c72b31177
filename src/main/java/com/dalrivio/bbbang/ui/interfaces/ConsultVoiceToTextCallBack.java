/*
 * Callback that delivers text produced from voice input as a String.
 */
package com.dalrivio.bbbang.ui.interfaces;

public interface ConsultVoiceToTextCallBack {
    void voiceToText(String text);
}
