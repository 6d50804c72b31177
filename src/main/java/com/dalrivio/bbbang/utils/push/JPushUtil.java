/*
 * Bridges JPush and the app server. reportPoi reads the registration id stored under "ipush_id"
 * and, for a signed-in user, posts it as jpushId through CommonSubscribe. The outcome is only
 * logged, with no retry. stopPush hands straight to JPushInterface.
 */
package com.dalrivio.bbbang.utils.push;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.HashMap;

import cn.jpush.android.api.JPushInterface;

/** JPush helpers: report this device's registration id for the signed-in user, stop pushes. */
public class JPushUtil {

    /**
     * Unlike StringUtil.isEmpty, a whitespace-only string counts as empty here.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Sends the stored registration id ("ipush_id") to the server; needs a login and an id. */
    public static void reportPoi() {
        String registrationId = SPManager.getString("ipush_id", "");
        // Both checks return silently, so the report has to be requested again once the user is
        // logged in and the id is stored.
        if (!SPManager.isLogin() || isEmpty(registrationId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("jpushId", registrationId);
        CommonSubscribe.jpushreport(params, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                ILog.d("jpushreport ok");
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ILog.d("jpushreport failed " + errorCode + " " + errorMsg);
            }
        });
    }

    public static void stopPush(Context context) {
        JPushInterface.stopPush(context);
    }
}
