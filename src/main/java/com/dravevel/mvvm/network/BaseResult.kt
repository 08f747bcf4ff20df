/*
 * Holds a server reply's message, code, count and payload and exposes them through IBaseResponse.
 */
package com.dravevel.mvvm.network

import com.dravevel.mvvm.base.IBaseResponse

data class BaseResult<T>(val errorMsg:String,
                         val code:Int,
                         val totalCount:Int,
                         val data:T):IBaseResponse<T> {
    override fun code(): Int {
        return code
    }

    override fun msg(): String {
        return errorMsg
    }

    override fun data(): T = data

    override fun isSuccess(): Boolean {
        // Success means code 0; every other code, negative ones included, counts as failure.
        return code == 0
    }
}
