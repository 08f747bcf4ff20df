// Stand-in for Huawei Scan Kit's encode hint keys (those PDF417Writer reads).
package com.huawei.hms.scankit.p;

public enum EncodeHintType {
    PDF417_COMPACT, PDF417_COMPACTION, PDF417_DIMENSIONS, MARGIN, ERROR_CORRECTION, CHARACTER_SET
}
