// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): the SDK's log switch; the stand-in writes no log.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    public void setLoggerEnable(boolean enable) {
    }
}
