/*
 * Builds a PDF417 symbol as a BitMatrix. encode reads optional hints into a fresh PDF417 object
 * and into local margin and error-correction values. bitMatrixFromEncoding then renders the symbol
 * and picks an integer scale from the requested size. bitMatrixFromBitArray copies the rendered
 * cells into a matrix padded by the margin on every side. Defaults are a margin of 30 and
 * error-correction level 2, and any format other than PDF_417 throws IllegalArgumentException.
 */
package com.huawei.hms.scankit.p;

import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import java.nio.charset.Charset;
import java.util.Map;

public final class PDF417Writer implements BarcodeWriter {

    @Override // com.huawei.hms.scankit.p.BarcodeWriter
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        int margin = 30;
        int errorCorrectionLevel = 2;
        if (format == BarcodeFormat.PDF_417) {
            PDF417 pdf417 = new PDF417();
            if (hints != null) {
                if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
                    // Only a hint whose text is "true", ignoring case, passes true; any other text
                    // passes false.
                    pdf417.a(Boolean.valueOf(hints.get(EncodeHintType.PDF417_COMPACT).toString()).booleanValue());
                }
                if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
                    // The hint's text must match a Compaction constant name exactly, or valueOf
                    // throws IllegalArgumentException.
                    pdf417.a(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
                }
                if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
                    // The hint must hold a Dimensions object; any other type fails here with
                    // ClassCastException.
                    Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
                    pdf417.a(dimensions.a(), dimensions.c(), dimensions.b(), dimensions.d());
                }
                if (hints.containsKey(EncodeHintType.MARGIN)) {
                    try {
                        // A non-numeric margin hint throws NumberFormatException out of encode,
                        // and the same holds for the error-correction hint below.
                        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
                    } catch (Exception e2) {
                        throw e2;
                    }
                }
                if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    try {
                        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
                    } catch (Exception e3) {
                        throw e3;
                    }
                }
                if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                    pdf417.a(Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString()));
                }
            } else {
                margin = 30;
            }
            return bitMatrixFromEncoding(pdf417, contents, errorCorrectionLevel, width, height, margin);
        }
        throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    private static BitMatrix bitMatrixFromEncoding(PDF417 pdf417, String contents, int errorCorrectionLevel, int width, int height, int margin) throws WriterException {
        pdf417.a(contents, errorCorrectionLevel);
        byte[][] originalScale = pdf417.a().a(1, 4);
        // The scale is the smaller of the two integer ratios. A 100-column, 50-row rendering asked
        // for at 400 by 300 gives scaleX 4 and scaleY 6, so 4 is used. A ratio of 0 or 1 keeps the
        // first rendering.
        int scaleX = width / originalScale[0].length;
        int scaleY = height / originalScale.length;
        if (scaleX >= scaleY) {
            scaleX = scaleY;
        }
        if (scaleX > 1) {
            // Re-render at the largest integer scale that fits the requested size
            byte[][] scaledMatrix = pdf417.a().a(scaleX, scaleX * 4);
            originalScale = scaledMatrix;
        }
        return bitMatrixFromBitArray(originalScale, margin);
    }

    private static BitMatrix bitMatrixFromBitArray(byte[][] input, int margin) {
        BitMatrix bitMatrix = new BitMatrix((margin * 2) + input[0].length, (margin * 2) + input.length);
        bitMatrix.a();
        // Rows are written bottom-up
        int yOutput = (bitMatrix.b() - margin) - 1;
        for (byte[] row : input) {
            for (int x = 0; x < input[0].length; x++) {
                if (row[x] == 1) {
                    bitMatrix.c(x + margin, yOutput);
                }
            }
            yOutput--;
        }
        return bitMatrix;
    }
}
