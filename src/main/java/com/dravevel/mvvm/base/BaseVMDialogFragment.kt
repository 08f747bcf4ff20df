/*
 * DialogFragment base that inflates its view through the ViewBinding class named by the second
 * generic argument, or a layoutId fallback. Once the view exists, it creates the ViewModel from
 * the first argument and runs initViews, addObserve and initData in that order. onStart applies
 * the cancel flags and the window size, gravity and padding from overridable hooks. show skips a
 * dialog that is already added.
 */
package com.dravevel.mvvm.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.LogUtils
import java.lang.reflect.ParameterizedType

/**
 * DialogFragment基类
 */
abstract class BaseVMDialogFragment<VM : BaseViewModel, DB : ViewBinding> : DialogFragment() {

    /**
     * Runtime subclass name, used both as the log tag and as the page name in the log text.
     */
    private val TAG = javaClass.simpleName
    protected lateinit var mBinding: DB
    protected lateinit var mViewModel: VM
    /**
     * Set only through setListener; reading it earlier throws because it is lateinit.
     */
    protected lateinit var mDialogListener: OnDialogListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.iTag(TAG, "页面激活：${TAG}")
        // init gets the arguments bundle, which is null when none were set, and runs before any
        // view exists.
        init(arguments)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.iTag(TAG, "页面销毁：${TAG}")
    }

    /**
     * 生命周期 - 创建时
     */
    open fun init(bundle: Bundle?) = Unit

    /**
     * findViewById
     */
    open fun initViews(savedInstanceState: Bundle?) {}

    /**
     * 注册接口
     */
    open fun addObserve() {}

    /**
     * Bind data
     */
    open fun initData() {}

    //region 设置Window
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Reapplied on each start; isCancelable returns false unless a subclass overrides it.
            setCancelable(isCancelable)
            setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        }
        setWindow()
    }

    private fun setWindow() {
        // Assumes a dialog exists by onStart. The attributes are edited and then assigned back so
        // the window picks up the changes.
        dialog!!.window?.let { window ->
            val wlp = window.attributes
            wlp.width = getDialogWidth()
            wlp.height = getDialogHeight()
            wlp.gravity = gravity()
            // Fixed 60-pixel side padding on the decor view, so a MATCH_PARENT width still leaves
            // margins at the left and right.
            window.decorView.setPadding(60, 0, 60, 0)
            window.attributes = wlp
            // A transparent window background lets the layout's own background and shape show.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * 是否允许取消
     */
    override fun isCancelable() = false

    /**
     * 点击外部是否取消
     */
    protected open fun isCanceledOnTouchOutside() = false

    /**
     * 位置方向
     */
    protected open fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 设置宽度
     */
    protected open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 设置高度
     */
    protected open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than in onCreate, so the ViewModel and the three hooks run only once
        // the view exists.
        mViewModel = createViewModel()
        lifecycle.addObserver(mViewModel)
        initViews(savedInstanceState)
        addObserve()
        initData()
    }

    /**
     * 布局资源id
     */
    open fun layoutId(): Int = 0

    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val type = javaClass.genericSuperclass
        // Only a subclass that directly supplies concrete type arguments passes; with a generic
        // intermediate class in between, genericSuperclass is not parameterized and this throws.
        if (type !is ParameterizedType) throw IllegalArgumentException("Generic error")
        val tp = type.actualTypeArguments[1]
        val tClass = tp as Class<*>
        val root: View
        // Uses the static inflate(LayoutInflater) method that generated binding classes declare,
        // and excludes the bare ViewBinding interface. On the layoutId path, mBinding stays
        // uninitialized.
        if (ViewBinding::class.java.isAssignableFrom(tClass) && tClass != ViewBinding::class.java) {
            val method = tClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            mBinding = method.invoke(null, inflater) as DB
            root = mBinding.root
        } else if (layoutId() != 0) {
            // Passing the container with attachToRoot false resolves layout params without
            // attaching the view.
            root = inflater.inflate(layoutId(), container, false)
        } else {
            throw IllegalArgumentException("If you don't use ViewBinding, you need to override method layoutId")
        }
        return root
    }

    /**
     * 如果此对话框已添加到另一个 FragmentManager 或事务将失败，则不显示
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) {
            LogUtils.d(TAG, " has add to FragmentManager")
        } else {
            super.show(manager, tag)
        }
    }

    private fun createViewModel(): VM {
        // Unlike initBinding, this looks one class further up when the runtime class is not
        // parameterized, so one intermediate subclass is tolerated.
        val type =
            if (javaClass.genericSuperclass is ParameterizedType) javaClass.genericSuperclass else javaClass.superclass.genericSuperclass
        val tp = (type as ParameterizedType).actualTypeArguments[0]
        val tClass = tp as? Class<BaseViewModel> ?: BaseViewModel::class.java
        // With isShareVM, the activity's store is used, so the dialog gets the same instance the
        // activity holds for that class.
        return ViewModelProvider(
            if (isShareVM()) requireActivity().viewModelStore else viewModelStore,
            defaultViewModelProviderFactory
        ).get(tClass) as VM
    }

    /**
     * 是否和Activity共用同一个ViewModel
     */
    open fun isShareVM(): Boolean = false

    open fun setListener(dialogListener: OnDialogListener) {
        mDialogListener = dialogListener
    }

    /**
     * No-op defaults let callers override only the callbacks they need; data is passed untyped.
     */
    abstract class OnDialogListener {
        open fun onRightClickListener(data: Any?) {}
        open fun onLeftClickListener(data: Any?) {}
        open fun onCloseClickListener() {}
        open fun onConfirmClickListener(data: Any?) {}
    }
}
