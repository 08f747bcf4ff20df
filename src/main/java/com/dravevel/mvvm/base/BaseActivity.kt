/*
 * Builds the activity's layout from the ViewBinding class named in its generic arguments, found by
 * reflection, then runs initView, initObserve and initData in that order, so all three can use
 * mBinding. getType climbs the superclass chain to the first parameterized type, and
 * inflateBinding, shared with BaseFragment, picks the ViewBinding class from its arguments. A
 * loading dialog is shown and hidden only when its state calls for it.
 */
package com.dravevel.mvvm.base

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dravevel.mvvm.view.CustomProgressDialog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Activity基类：按泛型里的 ViewBinding 建布局，再依次调用 initView → initObserve → initData。
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    protected val TAG: String = javaClass.simpleName
    protected lateinit var mBinding: VB

    /**
     * dismissLoading also creates the dialog if it is the first call.
     */
    private val loadingDialog by lazy { CustomProgressDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is lateinit, so it must be set before setContentView and the hooks; reading it
        // earlier throws.
        mBinding = inflateBinding(getType(), layoutInflater, null)
        setContentView(mBinding.root)
        initView(savedInstanceState)
        initObserve()
        initData()
    }

    protected open fun initView(savedInstanceState: Bundle?) {}

    protected open fun initObserve() {}

    protected open fun initData() {}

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

    /**
     * The first parameterized superclass, so a subclass of a concrete page (BuildingListActivity3)
     * still finds its ViewModel and binding classes.
     */
    fun getType(): ParameterizedType {
        var type: Type? = javaClass.genericSuperclass
        // For SubPage : Page : BaseActivity<XBinding>, SubPage's superclass is the plain Class
        // Page, so the loop steps up to Page, whose parameterized superclass ends the loop.
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        return type
    }
}

/**
 * Builds the ViewBinding named among [type]'s arguments through its static
 * inflate(LayoutInflater, ViewGroup, boolean), unattached.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(type: ParameterizedType, inflater: LayoutInflater, parent: ViewGroup?): VB {
    // Arguments that are not ViewBinding classes are skipped; with <SomeViewModel,
    // ActivityMainBinding> the second is chosen, and none at all throws NoSuchElementException.
    val vbClass = type.actualTypeArguments.first { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>
    // The static method is called with a null receiver and attachToParent false, so a parent only
    // supplies layout params.
    return vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB
}
