/*
 * Round-trips a mixed Chinese and ASCII text through PDF417Writer (UTF-8, margin 10) and ZXing's
 * PDF417Reader, converting the writer's matrix through its text form, where set cells must print
 * as "X " and clear ones as two spaces.
 */
package com.huawei.hms.scankit.p;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;
import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PDF417WriterTest {

    @Test
    public void encodesATextThatZXingReadsBack() throws Exception {
        BitMatrix matrix = new PDF417Writer().encode("楼栋 DF-0001 / 101房", BarcodeFormat.PDF_417, 400, 200,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 10));
        com.google.zxing.common.BitMatrix bits = com.google.zxing.common.BitMatrix.parse(matrix.toString(), "X ", "  ");
        int width = bits.getWidth();
        int[] pixels = new int[width * bits.getHeight()];
        for (int i = 0; i < pixels.length; i++) {
            // Row-major: with width 400, i = 401 is column 1, row 1; set cells become opaque
            // black, clear ones opaque white.
            pixels[i] = bits.get(i % width, i / width) ? 0xFF000000 : 0xFFFFFFFF;
        }
        LuminanceSource image = new RGBLuminanceSource(width, bits.getHeight(), pixels);
        assertEquals("楼栋 DF-0001 / 101房",
                new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(image))).getText());
    }
}
