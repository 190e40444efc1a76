/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry serves. It takes
 * no payment: every payV2 call answers that the order was not paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in. payV2 always reports an unpaid order (resultStatus "6001").
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once, without contacting any payment service, with resultStatus "6001" (not
     * "9000", which would mean paid), a memo saying no payment was made, and an empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成：payment was not made (Alipay stand-in takes no payments)");
        result.put("result", "");
        return result;
    }
}
