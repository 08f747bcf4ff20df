/*
 * The shape launchOnlyResult reads: isSuccess chooses between handing on data() and showing msg().
 */
package com.dravevel.mvvm.base

/**
 * 服务器返回的外层结构（见 BaseResult）
 */
interface IBaseResponse<T> {
    fun code(): Int
    fun msg(): String
    fun data(): T
    fun isSuccess(): Boolean
}
