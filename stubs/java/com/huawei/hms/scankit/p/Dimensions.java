// Stand-in for Huawei Scan Kit's PDF417 size limits: a() max columns, b() max rows, c() min columns, d() min rows.
package com.huawei.hms.scankit.p;

public final class Dimensions {

    private final int minCols, maxCols, minRows, maxRows;

    public Dimensions(int minCols, int maxCols, int minRows, int maxRows) {
        this.minCols = minCols;
        this.maxCols = maxCols;
        this.minRows = minRows;
        this.maxRows = maxRows;
    }

    public int a() {
        return maxCols;
    }

    public int b() {
        return maxRows;
    }

    public int c() {
        return minCols;
    }

    public int d() {
        return minRows;
    }
}
