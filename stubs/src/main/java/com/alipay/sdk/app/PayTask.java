// Billing stand-in for Alipay's PayTask (com.alipay.sdk.app), written from this app's caller. There is no
// payment service here: it always answers unpaid (resultStatus "6001", the user did not pay).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The screen that asked to pay. */
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers with the keys the SDK uses (resultStatus, memo, result). Nothing is paid, so the status is
     * always "6001" (the user left without paying) and the result is empty.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户未支付");
        result.put("result", "");
        return result;
    }
}
