package com.dravevel.mvvm.base.viewHolder

import androidx.viewbinding.ViewBinding

/**
 * BRVAH ViewHolder that keeps the row's ViewBinding.
 */
class BaseViewHolder<VB : ViewBinding>(val binding: VB) :
    com.chad.library.adapter.base.viewholder.BaseViewHolder(binding.root)
