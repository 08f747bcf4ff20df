/*
 * Base Application that starts the shared background setup when the process is created.
 */
package com.dravevel.mvvm.base

import android.app.Application

import com.dravevel.mvvm.app.AppLauncher

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppLauncher.onAppInit(false)
    }

}
