package com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall;

/**
 * The screen side of the call events: TestCallBack passes every TRTCCallingDelegate callback on to
 * the one ICallBackView set on it (each BaseActivity).
 */
public interface ICallBackView extends TRTCCallingDelegate {
}
