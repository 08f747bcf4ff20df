/*
 * Error kinds with codes 1000 to 1005 and user-facing text, copied by ResponseThrowable's second
 * constructor.
 */
package com.dravevel.mvvm.network

/**
 * 请求出错的种类，code 与 msg 交给 ResponseThrowable
 */
enum class ERROR(val code: Int, val msg: String) {
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORK_ERROR(1002, "网络错误"),
    HTTP_ERROR(1003, "协议出错"),
    SSL_ERROR(1004, "证书出错"),
    TIMEOUT_ERROR(1005, "连接超时")
}
