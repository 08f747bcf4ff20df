/*
 * Maps any Throwable raised by a network call to a ResponseThrowable carrying an error category,
 * so callers handle a single exception type.
 */
package com.dravevel.mvvm.network

import android.net.ParseException

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import org.json.JSONException

import retrofit2.HttpException

object ExceptionHandle {

    fun handleException(e: Throwable): ResponseThrowable {
        // An existing ResponseThrowable passes through unchanged; UnknownHostException is grouped
        // with timeouts rather than network errors.
        return when (e) {
            is ResponseThrowable -> e
            is HttpException -> ResponseThrowable(ERROR.HTTP_ERROR, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> ResponseThrowable(ERROR.PARSE_ERROR, e)
            is ConnectException -> ResponseThrowable(ERROR.NETWORK_ERROR, e)
            is SSLException -> ResponseThrowable(ERROR.SSL_ERROR, e)
            is SocketTimeoutException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            is UnknownHostException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            else -> e.message?.let {
                // Any other exception keeps its message under code 1000 if the message is
                // non-empty; a null or empty message falls back to UNKNOWN.
                if (it.isNotEmpty()) {
                    ResponseThrowable(1000, it, e)
                } else {
                    ResponseThrowable(ERROR.UNKNOWN, e)
                }
            } ?: ResponseThrowable(ERROR.UNKNOWN, e)
        }
    }
}
