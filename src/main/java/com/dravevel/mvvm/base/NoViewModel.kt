package com.dravevel.mvvm.base

/**
 * 不需要自己 ViewModel 的页面用它占泛型位。
 */
class NoViewModel : BaseViewModel()
