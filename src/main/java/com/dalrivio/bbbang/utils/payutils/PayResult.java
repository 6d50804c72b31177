package com.dalrivio.bbbang.utils.payutils;

import java.util.Map;

/** The status code out of an Alipay payV2 result map ("9000" means paid). */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
