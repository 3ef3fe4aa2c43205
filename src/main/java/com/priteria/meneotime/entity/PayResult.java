/*
 * Wraps a string-keyed map into two values, resultStatus and result, which are copied once in the
 * constructor and are only read afterwards.
 */
package com.priteria.meneotime.entity;

import java.util.Map;

public class PayResult {
    private String result;
    private String resultStatus;

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * Reads the pay SDK's result map: "resultStatus" and "result".
     */
    public PayResult(Map<String, String> rawResult) {
        // With a null map the constructor returns early, so both getters return null. A map that
        // lacks either key also gives null for that getter.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}
