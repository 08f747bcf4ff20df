// Stand-in for Huawei Scan Kit's BitMatrix, held in a ZXing BitMatrix; toString() gives ZXing's "X "/"  " rows (BitMatrix.parse reads them back).
package com.huawei.hms.scankit.p;

public final class BitMatrix {

    private final com.google.zxing.common.BitMatrix bits;

    public BitMatrix(int width, int height) {
        bits = new com.google.zxing.common.BitMatrix(width, height);
    }

    /** Clears every bit. */
    public void a() {
        bits.clear();
    }

    /** The height. */
    public int b() {
        return bits.getHeight();
    }

    /** Sets the bit at (x, y). */
    public void c(int x, int y) {
        bits.set(x, y);
    }

    @Override
    public String toString() {
        return bits.toString();
    }
}
