// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): one-key sign-in is reported as unavailable
// on this device. checkEnvAvailable() answers false and each getLoginToken() call answers, on the main thread,
// onTokenFailed with code 600024, so the app falls back to its phone-code sign-in. No page is ever shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    private static final String UNAVAILABLE = "{\"code\":\"600024\",\"msg\":\"一键登录不可用\"}";
    private static PhoneNumberAuthHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    public void getLoginToken(Context context, int timeout) {
        main.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(UNAVAILABLE);
            }
        });
    }

    public void quitLoginPage() {
    }
}
