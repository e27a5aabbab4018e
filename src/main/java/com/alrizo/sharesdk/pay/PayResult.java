package com.alrizo.sharesdk.pay;

/**
 * The result string of PayTask.pay: resultStatus={9000};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;

    /**
     * A null string, or one without resultStatus, leaves the status null.
     */
    public PayResult(String rawResult) {
        if (rawResult == null) return;
        resultStatus = getValue(rawResult, "resultStatus");
    }

    /**
     * The text between "key={" and the "}" that ends the part (at "};" or at the end).
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) return null;
        start += prefix.length();
        int end = content.indexOf("};", start);
        // Without "};" the part is the last one, so it ends at the final "}"; e.g.
        // "resultStatus={9000}" gives "9000".
        if (end < 0) end = content.lastIndexOf("}");
        // With no closing "}" after the opening brace, end is -1 or before start, and the value is
        // null.
        return end < start ? null : content.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
