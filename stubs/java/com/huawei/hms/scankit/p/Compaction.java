// Stand-in for Huawei Scan Kit's PDF417 compaction modes (the same as ZXing's).
package com.huawei.hms.scankit.p;

public enum Compaction {
    AUTO, TEXT, BYTE, NUMERIC
}
