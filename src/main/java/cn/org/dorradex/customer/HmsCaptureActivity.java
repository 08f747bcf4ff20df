/*
 * Base for scan screens. It places an HMS Scan Kit RemoteView over a centred square frame and
 * passes the first decoded value to dealWithResultString, or "" when nothing was decoded. A button
 * opens a dialog for typing a code, which goes to onCodeEntered; blank input goes to
 * dealWithResultString("") instead. The RemoteView is built in setAfter, and each lifecycle
 * override forwards to it after the superclass call. Those overrides therefore need setAfter to
 * have run first, since remoteView is null until then.
 */
package cn.org.dorradex.customer;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.org.dorradex.customer.databinding.ActivityQrScanHmsBinding;

import com.huawei.hms.hmsscankit.RemoteView;

/**
 * 二维码扫描基类：相机扫描结果交给dealWithResultString，手动输入的编码交给onCodeEntered
 */
public abstract class HmsCaptureActivity extends InBaseActivity {
    /**
     * The side of the scan frame in dp; it is converted to pixels with the display density below.
     */
    private static final int SCAN_FRAME_SIZE = 240;

    protected TextView resultTextView;
    /** Set by the subclass while a scanned code is being handled, so later scans are ignored. */
    protected boolean isProcessing = false;
    private RemoteView remoteView;

    /**
     * @param result the decoded text, "" when nothing was decoded
     */
    public abstract void dealWithResultString(String result);

    public abstract void onCodeEntered(String text);

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        ActivityQrScanHmsBinding binding = ActivityQrScanHmsBinding.bind(view);
        resultTextView = binding.scanResultTv;
        // A square scan frame in the middle of the screen.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The cast comes before halving. For example, density 3 gives 720 px and half is 360. On a
        // 1080x2400 screen the frame then spans 180 to 900 across and 840 to 1560 down.
        int half = (int) (SCAN_FRAME_SIZE * dm.density) / 2;
        Rect rect = new Rect(dm.widthPixels / 2 - half, dm.heightPixels / 2 - half,
                dm.widthPixels / 2 + half, dm.heightPixels / 2 + half);
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        remoteView.setOnResultCallback(result -> {
            // Only the first result is used. A null or empty array, or a null value, counts as
            // nothing decoded.
            if (result != null && result.length > 0 && result[0].originalValue != null) {
                dealWithResultString(result[0].originalValue);
            } else {
                dealWithResultString("");
            }
        });
        // The RemoteView is built here, so it receives onCreate here too. Its later lifecycle
        // calls come from the overrides below.
        remoteView.onCreate(savedInstanceState);
        binding.rim.addView(remoteView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        binding.previewInputByHand.setOnClickListener(v -> showInputDialog());
    }

    private void showInputDialog() {
        EditText editText = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle("请输入编码")
                .setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = editText.getText().toString().trim();
                    // Blank input is reported like a failed scan rather than being passed to
                    // onCodeEntered.
                    if (text.isEmpty()) {
                        dealWithResultString("");
                    } else {
                        onCodeEntered(text);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
