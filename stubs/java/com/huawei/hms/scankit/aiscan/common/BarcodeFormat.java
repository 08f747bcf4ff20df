// Stand-in for Huawei Scan Kit's BarcodeFormat: the code formats its writers take.
package com.huawei.hms.scankit.aiscan.common;

public enum BarcodeFormat {
    PDF_417
}
