/*
 * Exception that carries a numeric error code beside its message and the original cause.
 */
package com.dravevel.mvvm.network

/**
 * 请求错误：错误码 + 给用户看的提示（message）
 */
class ResponseThrowable(val code: Int, msg: String, cause: Throwable) : Exception(msg, cause) {
    constructor(error: ERROR, cause: Throwable) : this(error.code, error.msg, cause)
}
