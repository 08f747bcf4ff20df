/*
 * Wraps a BaseObserver so that a progress dialog is shown while a subscription runs. onStart sends
 * message 1 to a ProgressDialogHandler. onError and onComplete send message 2 to dismiss the
 * dialog. Cancelling the dialog disposes the subscription.
 */
package com.dravevel.mvvm.base;

import android.content.Context;

import com.dravevel.mvvm.network.ProgressCancelListener;
import com.dravevel.mvvm.network.ProgressDialogHandler;

public abstract class BaseProgressObserver<T> extends BaseObserver<T> implements ProgressCancelListener {

    private ProgressDialogHandler mProgressDialogHandler;

    private Context context;

    public BaseProgressObserver(Context context) {
        this.context = context;
        // Passes this observer as the cancel listener, so a cancel on the dialog reaches
        // onCancelProgress.
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }


    /**
     * 显示 ProgressDialog
     */
    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 隐藏 ProgressDialog
     */
    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
            // Dropping the handler makes any later dismiss or show call a no-op, so the dialog is
            // dismissed at most once.
            mProgressDialogHandler = null;
        }
    }

    // 订阅开始时调用
    // 显示Dialog
    @Override
    protected void onStart() {
        super.onStart();
        showProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // 隐藏Dialog
        dismissProgressDialog();
        // The dialog is dismissed before the base error handling runs.
        super.onError(e);

    }

    /**
     * 隐藏Dialog
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    /**
     * 对话框被点击了取消
     */
    @Override
    public void onCancelProgress() {
        // 如果你对请求进行了封装可以在此处理
        dispose();
    }
}
