// Stand-in for Huawei Scan Kit's PDF417 encoder, handing on to ZXing's.
package com.huawei.hms.scankit.p;

import com.huawei.hms.hmsscankit.WriterException;

import java.nio.charset.Charset;

public final class PDF417 {

    private final com.google.zxing.pdf417.encoder.PDF417 encoder = new com.google.zxing.pdf417.encoder.PDF417();

    public void a(boolean compact) {
        encoder.setCompact(compact);
    }

    public void a(Compaction compaction) {
        encoder.setCompaction(com.google.zxing.pdf417.encoder.Compaction.valueOf(compaction.name()));
    }

    public void a(int maxCols, int minCols, int maxRows, int minRows) {
        encoder.setDimensions(maxCols, minCols, maxRows, minRows);
    }

    public void a(Charset encoding) {
        encoder.setEncoding(encoding);
    }

    /** Encodes msg at the given error correction level. */
    public void a(String msg, int errorCorrectionLevel) throws WriterException {
        try {
            encoder.generateBarcodeLogic(msg, errorCorrectionLevel);
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e);
        }
    }

    /** The encoded matrix. */
    public Matrix a() {
        return new Matrix();
    }

    public final class Matrix {

        /** The modules scaled by xScale and yScale, one byte (1 = bar) per pixel. */
        public byte[][] a(int xScale, int yScale) {
            return encoder.getBarcodeMatrix().getScaledMatrix(xScale, yScale);
        }
    }
}
