/*
 * Adapts a list to rows whose view holders wrap a ViewBinding made by the injected inflate
 * function, so the base class gets layout id 0 and each holder is built in onCreateDefViewHolder.
 */
package com.dravevel.mvvm.base.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseAdapter<T, VB: ViewBinding>
@JvmOverloads constructor(private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB, data: MutableList<T>? = null
): BaseQuickAdapter<T, BaseViewHolder<VB>>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        // attachToRoot is false, so the parent adds the inflated row itself.
        return BaseViewHolder(inflate.invoke(LayoutInflater.from(parent.context), parent, false))
    }
}
