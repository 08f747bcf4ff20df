/*
 * Static factories for the OkHttp interceptors the app's client uses: body-level logging, a header
 * stamp on each outgoing request, and two error interceptors. The order in which they are added to
 * the client is left to the caller.
 */
package com.dravevel.mvvm.network.interceptor;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.tormeria.common.network.interceptor.HandleErrorInterceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtil {

    public static Interceptor getLoggerInterceptor() {
        // BODY level logs the headers and full bodies of requests and responses, and each line
        // goes to LogUtils under the tag OKHTTP.
        return new HttpLoggingInterceptor(message -> LogUtils.iTag("OKHTTP", message)).setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public static Interceptor getHeadInterceptor() {
        return chain -> {
            // The token is read from SharedPreferences on every request, so a newly saved token
            // applies without rebuilding the client. addHeader appends rather than replaces, so an
            // Authorization header already on the request is kept alongside this one.
            Request.Builder builder = chain.request().newBuilder().addHeader("Udid", "")
                    .addHeader("Os", "android")
                    .addHeader("Authorization", SPStaticUtils.getString("token"));
            return chain.proceed(builder.build());
        };
    }

    public static Interceptor getLoginErrorInterceptor() {
        return new LoginErrorInterceptor();
    }

    public static Interceptor getHandleErrorInterceptor(){
        return new HandleErrorInterceptor();
    }
}
