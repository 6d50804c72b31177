package com.dalrivio.bbbang.utils;

/**
 * Stand-in for the server call that turns a one-key-login token into the phone number. The app
 * exchanges the token on its own server (UserInfoSubscribe.aliLogin), which answers with the
 * number; the phone holds no credentials for the exchange, so nothing is resolved here.
 */
public class MockRequest {

    /** Always "": the number comes from the server's login answer. */
    public static String getPhoneNumber(String token) {
        return "";
    }
}
