/*
 * Dialog fragment base that places its window at the bottom of the screen by overriding gravity.
 */
package com.dravevel.mvvm.base

import android.view.Gravity

import androidx.viewbinding.ViewBinding

open class BaseBottomDialogFragment<vm : BaseViewModel, vb : ViewBinding> : BaseVMDialogFragment<vm, vb>() {

    override fun gravity(): Int = Gravity.BOTTOM

}
