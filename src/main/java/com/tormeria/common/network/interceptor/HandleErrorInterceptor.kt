/*
 * Rewrites JSON response bodies so that a zero "code" with null "data" carries an empty string
 * instead, and rebuilds the response with its original content type; bodies that fail to parse are
 * passed through untouched.
 */
package com.tormeria.common.network.interceptor

import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class HandleErrorInterceptor : ResponseBodyInterceptor() {
    
    override fun intercept(response: Response, url: String, body: String): Response {
        val json = try {
            JSONObject(body)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (json != null) {
            // A missing or non-numeric "code" gives -1, so such bodies are serialized again but
            // never changed.
            val code = json.optInt("code", -1)
            // A successful response with null "data" gets an empty string instead
            if (code == 0 && json.isNull("data")) {
                json.put("data", "")
            }
            val contentType = response.body?.contentType()
            val newBody = json.toString().toResponseBody(contentType)
            return response.newBuilder().body(newBody).build()
        }
        return response
    }
}
