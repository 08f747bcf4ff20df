// Stand-in for Huawei Scan Kit's HmsScan: one decoded code (its text).
package com.huawei.hms.ml.scan;

public class HmsScan {

    public final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
