/*
 * Fragment base that, once the view exists, creates its ViewModel from the first generic argument,
 * makes it observe the fragment lifecycle and maps defUI events to loading, event and toast
 * handling before the parent onViewCreated runs.
 */
package com.dravevel.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import java.lang.reflect.ParameterizedType

abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VB>() {

    protected lateinit var viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createViewModel()
        lifecycle.addObserver(viewModel)
        registerDefUIChange()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 注册BaseViewModel的事件
     */
    private fun registerDefUIChange() {
        // These observers follow viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again on the next onViewCreated.
        viewModel.defUI.showDialog.observe(viewLifecycleOwner,{ showLoading() })
        viewModel.defUI.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        viewModel.defUI.msgEvent.observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        viewModel.defUI.toastEvent.observe(this) {
            ToastUtils.showShort(it)
        }

    }

    /**
     * 创建ViewModel
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        // viewModel is assigned only when this class directly supplies the type arguments;
        // otherwise the lateinit read in onViewCreated throws.
        if (type is ParameterizedType) {
            val tp = type.actualTypeArguments[0]
            val tClass = tp as? Class<BaseViewModel> ?: BaseViewModel::class.java
            // ViewModelProvider(this) scopes the instance to the fragment, so the same ViewModel
            // is returned when the view is recreated.
            viewModel = ViewModelProvider(this).get(tClass) as VM
        }
    }

}
