// Stand-in for Huawei Scan Kit's camera view (no camera here). Its input is decode(Bitmap) or decode(String): the picture
// (or a QR code made from the text) is one camera frame of what lies inside the bounding box, taken while the view is
// resumed (between onResume and onPause); it is decoded with ZXing and the result (empty when nothing is found) goes to
// the OnResultCallback on the main thread. A dark frame (mean luminance < 64) reports the light as needed.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.Collections;

public class RemoteView extends FrameLayout {

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightCallback;
    private boolean resumed;
    private boolean dim;
    private boolean lightOn;

    private RemoteView(Context context) {
        super(context);
    }

    public static class Builder {

        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The given frames stand for what lies inside this box. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        /** 0 (all formats) is the only value used; every format ZXing reads is tried. */
        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightCallback = callback;
    }

    public void decode(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] argb = new int[w * h];
        frame.getPixels(argb, 0, w, 0, 0, w, h);
        decode(argb, w, h);
    }

    public void decode(String text) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (com.google.zxing.WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                argb[y * w + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        decode(argb, w, h);
    }

    private void decode(int[] argb, int w, int h) {
        if (!resumed) {
            return;
        }
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, argb);
        long sum = 0;
        for (byte b : source.getMatrix()) {
            sum += b & 0xFF;
        }
        boolean dark = sum < 64L * w * h;
        HmsScan[] result = ScanUtil.decode(source, false);
        Runnable deliver = () -> {
            if (dark != dim) {
                dim = dark;
                if (lightCallback != null) {
                    lightCallback.onVisibleChanged(dark);
                }
            }
            if (resultCallback != null) {
                resultCallback.onResult(result);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    /** Turns the light on or off; returns whether it is on now. */
    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    // There is no camera to open or close: only the resumed state (frames are taken) is kept.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
