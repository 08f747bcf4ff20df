/*
 * Exposes one shared GlobalLiveDataManager whose token event any caller can observe or post to.
 */
package com.dravevel.mvvm

import com.dravevel.mvvm.event.SingleLiveEvent

class GlobalLiveDataManager private constructor() {
    val tokenLiveData = SingleLiveEvent<Boolean?>()

    companion object {
        val instance: GlobalLiveDataManager
            get() = SingletonHolder.instance
    }

    /**
     * The JVM initialises this holder on first access, so the instance is created lazily and only
     * once.
     */
    private object SingletonHolder {
        val instance = GlobalLiveDataManager()
    }
}
