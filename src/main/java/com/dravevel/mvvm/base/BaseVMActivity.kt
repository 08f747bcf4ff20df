/*
 * Activity base that creates its ViewModel from the first generic type argument, makes it observe
 * the activity lifecycle and routes the ViewModel's defUI events to loading, event and toast
 * handling, all before the parent onCreate runs.
 */
package com.dravevel.mvvm.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils

abstract class BaseVMActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VB>() {

    protected lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // mViewModel is lateinit, so it must be created before the lifecycle observer and the
        // defUI observers below read it.
        createViewModel()
        lifecycle.addObserver(mViewModel)
        registerDefUIChange()
        super.onCreate(savedInstanceState)
    }

    /**
     * 注册感兴趣的事件
     *
     */
    private fun registerDefUIChange() {
        // Observers use the activity as owner, so they stay active only while it is started and
        // are removed when it is destroyed.
        mViewModel.defUI.showDialog.observe(this) { showLoading() }
        mViewModel.defUI.dismissDialog.observe(this) { dismissLoading() }
        mViewModel.defUI.msgEvent.observe(this) {
            handleEvent(it)
        }
        mViewModel.defUI.toastEvent.observe(this) {
            ToastUtils.showShort(it)
        }

    }

    private fun createViewModel() {
        val type = getType().actualTypeArguments[0]
        // If the type argument is not a plain Class, such as a type variable, a plain
        // BaseViewModel is created instead, and the cast to VM is unchecked.
        val tp = type as? Class<BaseViewModel> ?: BaseViewModel::class.java
        mViewModel = ViewModelProvider(viewModelStore,defaultViewModelProviderFactory).get(tp) as VM
    }

}
