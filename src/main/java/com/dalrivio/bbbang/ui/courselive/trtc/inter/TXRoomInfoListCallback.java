/*
 * Declares a callback delivering a result code, a message and a list of TXRoomInfo.
 */
package com.dalrivio.bbbang.ui.courselive.trtc.inter;

import com.dalrivio.bbbang.ui.courselive.trtc.bean.TXRoomInfo;

import java.util.List;

public interface TXRoomInfoListCallback {

    void onCallback(int code, String msg, List<TXRoomInfo> list);
}
