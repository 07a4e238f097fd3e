/*
 * Splits a semicolon-separated payment result into resultStatus, result and memo. Each part must
 * have the form key={value}. Fields not found stay null, and a malformed part yields "".
 */
package com.norralia.leifeng2.util.helper.pay;

import android.text.TextUtils;

/**
 * 支付宝支付结果：把 PayTask.pay 返回的 "resultStatus={9000};result={...};memo={...}" 拆成三项。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // Empty or null input leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                resultStatus = getValue(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = getValue(item, "result");
            } else if (item.startsWith("memo")) {
                memo = getValue(item, "memo");
            }
        }
    }

    /**
     * key={value} 中取出 value
     */
    private String getValue(String content, String key) {
        // Worked example: "memo={ok}" has prefix "memo={" of length 6, start 0 and end 8, so
        // substring(6, 8) gives "ok".
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        // The prefix must begin the item. A missing closing brace, as in "memo={", gives "".
        if (start != 0 || end < prefix.length()) {
            return "";
        }
        return content.substring(prefix.length(), end);
    }

    /**
     * 9000 支付成功，8000 等待确认，6001 用户取消，其他为失败
     */
    public String getResultStatus() {
        // null when the raw string had no resultStatus part.
        return resultStatus;
    }
}
