/*
 * Declares a callback delivering a result code, a message and a list of TXUserInfo.
 */
package com.dalrivio.bbbang.ui.courselive.trtc.inter;

import com.dalrivio.bbbang.ui.courselive.trtc.bean.TXUserInfo;

import java.util.List;

public interface TXUserListCallback {

    void onCallback(int code, String msg, List<TXUserInfo> list);
}
