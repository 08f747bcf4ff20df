/*
 * Fills each row of a building list from a BuildingInfo, writing a 1-based row number and four of
 * the item's fields into the bound views. The edit button is registered for child clicks once, in
 * the constructor.
 */
package cn.org.dorradex.adapter

import cn.org.dorradex.customer.R
import cn.org.dorradex.customer.databinding.LayoutBuildingListItemBinding
import cn.org.dorradex.model.BuildingInfo

import com.dravevel.mvvm.base.viewHolder.BaseAdapter
import com.dravevel.mvvm.base.viewHolder.BaseViewHolder

class BuildRecyAdapter :
    BaseAdapter<BuildingInfo, LayoutBuildingListItemBinding>(LayoutBuildingListItemBinding::inflate) {

    init {
        addChildClickViewIds(R.id.editBtn)
    }

    override fun convert(holder: BaseViewHolder<LayoutBuildingListItemBinding>, item: BuildingInfo) {
        // layoutPosition counts from 0, so the first row shows "1" and the fifth shows "5".
        holder.binding.sortNo.text = (holder.layoutPosition+1).toString()
        holder.binding.communityName.text = item.buildingName
        holder.binding.villageName.text = item.layers
        holder.binding.buildingNo.text = item.detectCount.toString()
        holder.binding.buildingRate.text = item.homeRate
    }
}
