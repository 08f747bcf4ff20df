/*
 * Handler that shows a progress dialog for message 1 and dismisses it for message 2, ignoring any
 * other value. The dialog is built on the first 1 after each 2, so cancelable and the cancel
 * listener are applied to every fresh dialog, and a user cancel calls listener.onCancelProgress.
 */
package com.dravevel.mvvm.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dravevel.mvvm.view.CustomProgressDialog;

/**
 * Shows (message 1) and hides (message 2) a progress dialog on the main thread for
 * BaseProgressObserver; cancelling the dialog tells the listener.
 */
public class ProgressDialogHandler extends Handler {

    private final Context context;
    private final ProgressCancelListener listener;
    private final boolean cancelable;
    private CustomProgressDialog dialog;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable) {
        // With the main looper, messages sent from any thread are handled on the UI thread, where
        // dialogs must be touched.
        super(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (dialog == null) {
                    dialog = new CustomProgressDialog(context);
                    dialog.setCancelable(cancelable);
                    dialog.setOnCancelListener(d -> listener.onCancelProgress());
                }
                // A repeated 1 while the dialog is up leaves it as it is.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                    // Dropping the reference makes the next 1 create a new dialog.
                    dialog = null;
                }
                break;
        }
    }
}
