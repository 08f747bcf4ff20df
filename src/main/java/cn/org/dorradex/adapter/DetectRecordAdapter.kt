/*
 * Fills each detection record row with its time, its reason and the first of its pictures. When
 * there is no reason, a fixed label is shown. When there is no picture, the image is hidden, and
 * the image view is registered for child clicks.
 */
package cn.org.dorradex.adapter

import android.text.TextUtils
import android.view.View

import cn.org.dorradex.customer.R
import cn.org.dorradex.customer.databinding.ItemDetectRecordBinding
import cn.org.dorradex.model.b.DangerDataDetail

import com.dravevel.mvvm.base.viewHolder.BaseAdapter
import com.dravevel.mvvm.base.viewHolder.BaseViewHolder
import com.dravevel.mvvm.utils.ImageLoadUtil

class DetectRecordAdapter : BaseAdapter<DangerDataDetail.DetectRecord, ItemDetectRecordBinding>(ItemDetectRecordBinding::inflate) {

    init {
        addChildClickViewIds(R.id.imageView)
    }

    override fun convert(
        holder: BaseViewHolder<ItemDetectRecordBinding>,
        item: DangerDataDetail.DetectRecord
    ) {
        holder.binding.tvTime.text = item.createTime
        // A null or empty reason falls back to the fixed label.
        holder.binding.tvReason.text = if (TextUtils.isEmpty(item.reason)) "合格" else item.reason
        item.picture?.let {
            if (it.isNotEmpty()) {
                holder.binding.imageView.visibility = View.VISIBLE
                // Only the first picture is loaded, even when the list holds several.
                ImageLoadUtil.load(holder.binding.imageView, it[0].picName)
            } else holder.binding.imageView.visibility = View.INVISIBLE
        } ?: kotlin.run {
            holder.binding.imageView.visibility = View.INVISIBLE
        }
    }
}
