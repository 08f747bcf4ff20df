/*
 * Runs one-time app setup on a background IO coroutine, setting defaults for cache policy, log
 * output, pull-to-refresh header and footer, and toast placement.
 */
package com.dravevel.mvvm.app

import android.content.Context
import android.view.Gravity

import com.dravevel.cache.CacheManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 应用初始化
 */
object AppLauncher {

    fun onAppInit(agree: Boolean) {
        // GlobalScope is tied to no lifecycle, so onAppInit returns before setup finishes; code
        // that reads these defaults right at startup may run first.
        GlobalScope.launch(Dispatchers.IO) {
            initNetCache()
            initLogUtil()
            initSmartRefreshLayout()
            initToast()
        }
    }

    /**
     * 全局初始化缓存框架
     */
    private fun initNetCache() {
        // Chained setters set network-only mode, a cache time of 15000, and allow expired entries
        // to be used.
        CacheManager
            .setCacheModel("ONLY_NETWORK")
            .setCacheTime(15000)
            .useExpiredData(true)
    }

    /**
     * 全局初始化log 打印
     */
    private fun initLogUtil() {
        val config: LogUtils.Config = LogUtils.getConfig()
        // Turns off the log head and single-tag output on the shared config.
        config.setLogHeadSwitch(false)
        config.setSingleTagSwitch(false)
    }

    /**
     * Toast初始化，默认居中
     */
    private fun initToast() {
        ToastUtils.getDefaultMaker()
            .setGravity(Gravity.CENTER, 0, 0)
    }

    /**
     * 刷新头尾部局部初始化
     */
    private fun initSmartRefreshLayout() {
        // Each refresh layout gets a classic header and footer built from its own context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout -> ClassicsFooter(context) }
    }
}
