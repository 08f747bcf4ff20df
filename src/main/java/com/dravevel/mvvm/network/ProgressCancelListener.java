/*
 * Callback for a cancelled progress dialog; BaseProgressObserver implements it by disposing its
 * subscription.
 */
package com.dravevel.mvvm.network;

public interface ProgressCancelListener {
    /**
     * 当进度对话框被点击了取消
     */
    void onCancelProgress();
}
