/*
 * Runs request blocks in viewModelScope and reports progress and errors to the page through the
 * one-shot events in defUI. launchGo brackets a block with show and dismiss events and turns
 * thrown errors into toast text; launchOnlyResult builds on it to unwrap an IBaseResponse, passing
 * data on success and msg otherwise.
 */
package com.dravevel.mvvm.base

import android.os.Message
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravevel.mvvm.event.SingleLiveEvent
import com.dravevel.mvvm.network.ExceptionHandle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel基类：在 viewModelScope 里跑请求，加载框与错误提示经 defUI 交给页面
 * (BaseVMActivity / BaseVMFragment 注册)。
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {

    val defUI = UIChange()

    /**
     * 运行 block，期间显示加载框；出错时把 ExceptionHandle 转成的提示发给页面。
     */
    fun launchGo(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so LiveData values can be set directly
            // here.
            defUI.showDialog.value = Unit
            try {
                block()
            } catch (e: Throwable) {
                // A cancelled scope (the page closed) is not an error to show.
                if (e is CancellationException) throw e
                defUI.toastEvent.value = ExceptionHandle.handleException(e).message
            } finally {
                // Sent after success, error and cancellation alike, so the dialog never outlives
                // the block.
                defUI.dismissDialog.value = Unit
            }
        }
    }

    /**
     * 只在 isSuccess() 时把 data 交给 success，否则提示服务器返回的 msg。
     */
    fun <T> launchOnlyResult(block: suspend CoroutineScope.() -> IBaseResponse<T>, success: (T) -> Unit) {
        launchGo {
            val response = block()
            if (response.isSuccess()) {
                success(response.data())
            } else {
                // This branch throws nothing, so launchGo's finally dismisses the dialog as usual.
                defUI.toastEvent.value = response.msg()
            }
        }
    }

    /**
     * 页面注册的UI事件
     */
    class UIChange {
        /**
         * All four are SingleLiveEvents, so a page that observes again does not receive an old
         * event.
         */
        val showDialog = SingleLiveEvent<Unit>()
        val dismissDialog = SingleLiveEvent<Unit>()
        val toastEvent = SingleLiveEvent<String>()
        val msgEvent = SingleLiveEvent<Message>()
    }
}
