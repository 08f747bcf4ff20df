/*
 * A bottom dialog that picks an address through three linked lists (street, community, village)
 * read from DbOperator. Choosing a street highlights it, loads that street's communities and
 * empties the village list. Choosing a community loads its villages, and choosing a village sends
 * the three selections to the listener and closes. Each loaded list is kept in a field so the
 * click handlers can map a clicked position back to its entity.
 */
package cn.org.dorradex.customer

import android.os.Bundle
import cn.org.dorradex.adapter.AddressAdapter
import cn.org.dorradex.customer.databinding.DialogAddressViewBinding
import cn.org.dorradex.db.DbOperator
import cn.org.dorradex.entity.AddressEntity
import com.dravevel.mvvm.base.BaseBottomDialogFragment
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.SizeUtils

class SelectAddressBotDialogFragment : BaseBottomDialogFragment<NoViewModel, DialogAddressViewBinding>() {
    private val jiedaoAdapter by lazy { AddressAdapter(requireContext()) }

    private val shequAdapter by lazy { AddressAdapter(requireContext()) }

    private val cunAdapter by lazy { AddressAdapter(requireContext()) }

    //街道所有数据
    private var jiedaoListData: List<AddressEntity>? = null
    //社区所有数据
    private var shequListData: List<AddressEntity>? = null
    //村所有数据
    private var cunListData: List<AddressEntity>? = null

    private var jiedaoItem: AddressEntity?= null
    private var shequItem: AddressEntity?= null
    private var cunItem: AddressEntity?= null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.btnClose.setOnClickListener {
            dismiss()
        }
        // Streets are loaded once at start; the other two lists stay empty until an entry above
        // them is picked.
        mBinding.pvAddressListview1.adapter = jiedaoAdapter.apply {
            jiedaoListData = getListDataStreet()
            this.myNotify(jiedaoListData)
        }
        mBinding.pvAddressListview1.setOnItemClickListener { parent, view, position, id ->
            jiedaoItem = jiedaoListData!![position]
            jiedaoAdapter.setChooseNode(jiedaoItem)
            jiedaoAdapter.notifyDataSetChanged()

            // The community highlight is cleared because its list is replaced by the new street's
            // communities.
            shequAdapter.setChooseNode(null)
            shequListData = getListDataCommunity(jiedaoItem!!.streetID)
            shequAdapter.myNotify(shequListData)

            cunAdapter.myNotify(arrayListOf())
        }
        mBinding.pvAddressListview2.adapter = shequAdapter
        mBinding.pvAddressListview2.setOnItemClickListener { parent, view, position, id ->
            shequItem = shequListData!![position]
            shequAdapter.setChooseNode(shequItem)
            shequAdapter.notifyDataSetChanged()

            // The village highlight is cleared before the chosen community's villages are loaded
            // by communityID.
            cunAdapter.setChooseNode(null)
            cunListData = getListDataVillage(shequItem!! .communityID)
            cunAdapter.myNotify(cunListData)
        }

        mBinding.pvAddressListview3.adapter = cunAdapter
        mBinding.pvAddressListview3.setOnItemClickListener { parent, view, position, id ->
            cunItem = cunListData!!.get(position)
            callBack()
            dismiss()
        }

    }

    private fun callBack() {
        // Villages only appear after a community click, which in turn needs a street click, so the
        // list passed is street, community, village.
        val data = listOf(jiedaoItem,shequItem,cunItem)
        mDialogListener.onConfirmClickListener(data)
    }

    override fun getDialogHeight(): Int {
        // This fixes the dialog at 270dp, converted to pixels.
        return SizeUtils.dp2px(270f)
    }

    private fun getListDataStreet(): List<AddressEntity> {
        return DbOperator.getAddressEntityStreet()
    }

    private fun getListDataCommunity(streetID: Int): List<AddressEntity> {
        return DbOperator.getAddressEntityCommunity(streetID)
    }

    private fun getListDataVillage(communityID: Int): List<AddressEntity> {
        return DbOperator.getAddressEntityVillage(communityID)
    }
}
