/*
 * Reads each response body as JSON and, when its code field is 1000 or 1001, posts true to the
 * global token LiveData; the response is returned unchanged in every case.
 */
package com.dravevel.mvvm.network.interceptor

import com.dravevel.mvvm.GlobalLiveDataManager
import com.tormeria.common.network.interceptor.ResponseBodyInterceptor

import okhttp3.Response

import org.json.JSONObject

class LoginErrorInterceptor: ResponseBodyInterceptor(){
    override fun intercept(response:Response,url: String, body: String): Response {
        var json: JSONObject? =null
        // A body that isn't a JSON object leaves json null, so the code check is skipped.
        try {
            json = JSONObject(body)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        json?.let {
            // A missing code reads as -1 and triggers nothing.
            when (it.optInt("code", -1)) {
               1000,1001-> {
                   // postValue can be called from a background thread, where interceptors usually
                   // run.
                   GlobalLiveDataManager.instance.tokenLiveData.postValue(true)
              }
                else -> {}
            }
        }
        return response
    }
    
}
