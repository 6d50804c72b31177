/*
 * Receives HeyTap push data messages, passes each to the base service's own handling and then
 * writes its content to the debug log.
 */
package com.dalrivio.bbbang.ui.rong;

import android.content.Context;

import com.dalrivio.bbbang.utils.ILog;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoDataPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        ILog.d("getOppoPushDataDataReceive SptDataMessage:" + dataMessage.getContent());
    }
}
