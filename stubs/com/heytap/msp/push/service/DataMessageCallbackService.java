// Stand-in for OPPO/HeyTap push (com.heytap.msp.push.service): the service that receives data messages.
// There is no push channel here, so processMessage is never called by the stand-in.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
