package com.dravevel.cache

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * 按 CacheManager 的全局策略缓存请求结果。ONLY_NETWORK (the only model there is): every call asks
 * the network and a successful answer is stored; the stored one answers only when the network
 * fails. Any other model name leaves calls uncached.
 */
class NetCacheInterceptor(private val cacheManager: CacheManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (CacheManager.model != CacheManager.ONLY_NETWORK) return chain.proceed(request)
        // One entry per method + URL + request body.
        val buffer = Buffer().writeUtf8(request.method).writeUtf8(request.url.toString())
        request.body?.writeTo(buffer)
        val key = buffer.md5().hex()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            return cacheManager.get(key, request) ?: throw e
        }
        if (response.isSuccessful) cacheManager.put(key, response)
        return response
    }
}
