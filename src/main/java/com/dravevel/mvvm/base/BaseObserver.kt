/*
 * Turns each BaseResult from an Rx stream into onSuccess or onFail, and sends stream errors to
 * onFail too, so subclasses handle every outcome through these two callbacks.
 */
package com.dravevel.mvvm.base

import com.dravevel.mvvm.GlobalLiveDataManager
import com.dravevel.mvvm.network.BaseResult
import com.blankj.utilcode.util.LogUtils
import io.reactivex.observers.DisposableObserver

abstract class BaseObserver<T> : DisposableObserver<BaseResult<T>>() {

    override fun onComplete() {

    }

    override fun onNext(result: BaseResult<T>) {
        if (result.isSuccess()) {
            // isSuccess picks the branch, and only the data goes to onSuccess, which takes a
            // nullable value.
            onSuccess(result.data)
        } else {
            onFail(result.code, result.errorMsg)
        }
    }

    override fun onError(e: Throwable) {
        // Stream errors arrive as code -1; a null message falls back to the fixed text.
        onFail(-1, e.message ?: "未知错误")
    }

    open fun onSuccess(data: T?) {}

    open fun onFail(code: Int, msg: String) {
        // Subclasses that override this must call super to keep the logging and the token
        // broadcast for codes 1000 and 1001.
        LogUtils.eTag("OKHTTP-BaseObserver", "code:$code msg:$msg")
        // 1000 / 1001: token invalid, notify globally
        when (code) {
            1000, 1001 -> GlobalLiveDataManager.instance.tokenLiveData.postValue(true)
        }
    }

}
