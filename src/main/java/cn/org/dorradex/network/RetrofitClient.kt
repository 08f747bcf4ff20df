/*
 * Builds one shared Retrofit instance on a configured OkHttp client and hands out a lazily created
 * ApiService. The retrofit field is set in the init block of the lazy singleton, so every call
 * must go through instance. The OkHttp client adds a disk cache and four more interceptors in a
 * fixed order.
 */
package cn.org.dorradex.network

import cn.org.dorradex.common.RequestUrls
import cn.org.dorradex.network.api.ApiService
import com.dravevel.cache.CacheManager
import com.dravevel.cache.NetCacheInterceptor
import com.dravevel.mvvm.network.interceptor.InterceptorUtil
import com.blankj.utilcode.util.Utils
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient {

    companion object {

        /**
         * Only the init block writes this. Because create is reachable only through instance, it
         * is always set before it is read.
         */
        private lateinit var retrofit: Retrofit

        val instance: RetrofitClient by lazy { RetrofitClient() }
    }

    init {
        retrofit = Retrofit.Builder().client(getOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).baseUrl(RequestUrls.DOMAIN)
            .build()
    }

    /**
     * Built on the first apiService call, after init has set retrofit, and reused after that.
     */
    private val service: ApiService by lazy { create(ApiService::class.java) }

    private fun getOkHttpClient(): OkHttpClient {
        // Application interceptors run in the order they are added, so the cache interceptor
        // handles each call first, and error handling runs last on the way out. The read timeout
        // stays at OkHttp's default.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS)) //连接池定时回收
            .addInterceptor(NetCacheInterceptor(CacheManager(Utils.getApp().cacheDir)))//缓存拦截器
            .addInterceptor(InterceptorUtil.getLoggerInterceptor())//日志拦截器
            .addInterceptor(InterceptorUtil.getHeadInterceptor())//头信息拦截器
            .addInterceptor(InterceptorUtil.getLoginErrorInterceptor())//登录错误返回码处理
            .addInterceptor(InterceptorUtil.getHandleErrorInterceptor())//返回错误统一处理
            .build()
    }

    private fun <T> create(service: Class<T>?): T {
        // The !! throws on a null class, and the elvis branch only runs if create returns null.
        return retrofit.create(service!!) ?: throw RuntimeException("Api service is null!")
    }

    fun apiService(): ApiService = service
}
