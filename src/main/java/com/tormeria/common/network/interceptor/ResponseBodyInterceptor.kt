package com.tormeria.common.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands each response with its request URL and body text to [intercept]; the body is only
 * peeked, so it stays readable for whoever comes next.
 */
abstract class ResponseBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return intercept(response, request.url.toString(), response.peekBody(Long.MAX_VALUE).string())
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
