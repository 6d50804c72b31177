/*
 * Handles data messages from the HeyTap compatible callback service, giving the base handling the
 * application context instead of the passed one, then logging the message content.
 */
package com.dalrivio.bbbang.ui.rong;

import android.content.Context;

import com.dalrivio.bbbang.utils.ILog;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OppoPushMessageService extends CompatibleDataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context.getApplicationContext(), dataMessage);
        ILog.d("getOppoPushDataReceive SptDataMessage:" + dataMessage.getContent());
    }
}
