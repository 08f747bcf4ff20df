/*
 * Fragment counterpart of BaseActivity: onCreateView builds the binding through the shared
 * inflateBinding and returns its root, and onViewCreated then calls initView, so the view exists
 * by then.
 */
package com.dravevel.mvvm.base

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dravevel.mvvm.view.CustomProgressDialog
import java.lang.reflect.ParameterizedType

/**
 * Fragment基类：按泛型里的 ViewBinding 建布局，视图建好后调用 initView。
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    protected lateinit var mBinding: VB

    /**
     * requireContext throws if the dialog is first used while the fragment is not attached.
     */
    private val loadingDialog by lazy { CustomProgressDialog(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Unlike BaseActivity.getType, only the direct superclass is read, so the fragment class
        // must extend a parameterized type itself or the cast fails.
        mBinding = inflateBinding(javaClass.genericSuperclass as ParameterizedType, inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    fun showLoading() {
        if (!loadingDialog.isShowing) loadingDialog.show()
    }

    fun dismissLoading() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    /**
     * defUI.msgEvent 发来的消息，需要的页面重写
     */
    open fun handleEvent(msg: Message) {}
}
