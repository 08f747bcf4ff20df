/*
 * Untitled loading dialog showing the custom_progress_dialog_view layout; back still cancels it,
 * as setCancelable is not called here.
 */
package com.dravevel.mvvm.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.dravevel.mvvm.databinding.CustomProgressDialogViewBinding;

/**
 * 加载中对话框（custom_progress_dialog_view），点外部不关闭
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(CustomProgressDialogViewBinding.inflate(getLayoutInflater()).getRoot());
        setCanceledOnTouchOutside(false);
    }
}
