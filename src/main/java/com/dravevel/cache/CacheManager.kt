/*
 * Keeps successful HTTP bodies as files named by a caller-chosen key and rebuilds an OkHttp
 * Response from them. put writes the Content-Type on the first line and the body after it; get
 * reads that back and applies the age rule. The age limit, the expired-data switch and the model
 * name live in the companion, so every instance shares them.
 */
package com.dravevel.cache

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.File

/**
 * 网络缓存：把成功返回的内容存到 [dir]/net_cache，一个请求一个文件（首行 Content-Type，其后正文）。
 * 缓存策略全局设置一次（AppLauncher）：缓存模式、缓存时间(毫秒)、失败时是否使用过期数据。
 */
class CacheManager(dir: File) {

    private val root = File(dir, "net_cache")

    fun put(key: String, response: Response) {
        // peekBody copies the body into a separate buffer, so the caller can still read the
        // original response.
        val body = response.peekBody(Long.MAX_VALUE)
        root.mkdirs()
        // A missing content type writes an empty first line, which get turns back into a null
        // media type.
        File(root, key).writeText("${body.contentType() ?: ""}\n${body.string()}")
    }

    /**
     * The stored answer to [request], or null when there is none, or it is older than the cache
     * time and expired data may not be used.
     */
    fun get(key: String, request: Request): Response? {
        val file = File(root, key)
        // With time 60000 and a file written 90000 ms ago, 90000 > 60000, so null comes back
        // unless useExpired is set; with the default time 0 every stored file counts as expired.
        if (!file.exists() || !useExpired && System.currentTimeMillis() - file.lastModified() > time) return null
        val text = file.readText()
        val split = text.indexOf('\n')
        // Only the content type and body are stored, so the rebuilt answer is always 200 OK over
        // HTTP/1.1 with no other headers.
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(text.substring(split + 1).toResponseBody(text.substring(0, split).toMediaTypeOrNull()))
            .build()
    }

    companion object {
        /** 只走网络；存下的数据只在网络失败时顶上 */
        const val ONLY_NETWORK = "ONLY_NETWORK"

        @Volatile
        internal var model = ONLY_NETWORK

        @Volatile
        private var time = 0L

        @Volatile
        private var useExpired = false

        /**
         * Each setter returns the companion, so calls can be chained.
         */
        fun setCacheModel(cacheModel: String) = apply { model = cacheModel }

        fun setCacheTime(cacheTime: Long) = apply { time = cacheTime }

        fun useExpiredData(use: Boolean) = apply { useExpired = use }
    }
}
