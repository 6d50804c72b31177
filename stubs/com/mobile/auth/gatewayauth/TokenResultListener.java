// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): receives the result JSON of a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
