/*
 * Shows a paged list of buildings for one street, community and village, filtered by a state label
 * and an optional search text. initData picks a default area from DbOperator and runs the first
 * search. Label taps, pull-to-refresh, load-more, the keyboard search action and the address
 * dialog each set pageNo and call doSearch, which asks BuildingListViewModel for one page. The
 * observer appends the page when the refresh layout is loading more and replaces the list
 * otherwise. Open methods let subclasses change the labels, the state code sent to the query and
 * the screen that opens when an item is tapped.
 */
package cn.org.dorradex.customer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import cn.org.dorradex.adapter.BuildRecyAdapter
import cn.org.dorradex.app.AppApplication
import cn.org.dorradex.customer.databinding.ActivityBuildingListBinding
import cn.org.dorradex.customer.databinding.LayoutFooterViewBinding
import cn.org.dorradex.db.DbOperator
import cn.org.dorradex.entity.AddressEntity
import cn.org.dorradex.model.BuildingInfo
import cn.org.dorradex.viewModel.BuildingListViewModel
import com.dravevel.mvvm.base.BaseVMActivity
import com.dravevel.mvvm.base.BaseVMDialogFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable

/**
 * <p>Description:  楼栋信息列表</>
 *
 */
open class BuildingListActivity2 : BaseVMActivity<BuildingListViewModel, ActivityBuildingListBinding>() {
     /**
      * doSearch queries only when street, community and village are all non-null, so items can
      * only be loaded once all three are set; the item handlers rely on that with !!.
      */
     var street: AddressEntity? = null
     var community: AddressEntity? = null
     var village: AddressEntity? = null
    /**
     * Position of the selected label; getDetectState turns it into the state code, so position 2
     * is sent as "3".
     */
    var selectLabelIndex = 0
    /**
     * Starts at 1 and is reset to 1 on refresh, search and area change. Load-more increments it,
     * and doSearch takes the increment back if the query cannot run.
     */
    private var pageNo = 1
    private val mAdapter = BuildRecyAdapter()
    private lateinit var footerBinding: LayoutFooterViewBinding

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.labels.setLabels(getLabels())
        mBinding.labels.setOnLabelClickListener { _, _, position ->
            selectLabelIndex = position
            // autoRefresh runs onRefresh, which resets pageNo and searches with the new label's
            // state.
            mBinding.smartRefreshLayout.autoRefresh()
        }
        mBinding.labels.setSelects(selectLabelIndex)
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNo = 1
                doSearch()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before searching, so the first load-more after a refresh asks
                // for page 2.
                pageNo++
                doSearch()
            }

        })
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this@BuildingListActivity2)
                // This is not a load-more, so it starts at page 1 and the observer replaces the list
                // instead of appending to it.
                pageNo = 1
                doSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        footerBinding = LayoutFooterViewBinding.inflate(layoutInflater)
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)
            onItemClick(item)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.editBtn -> {
                    val item = mAdapter.getItem(position)
                    onItemEditClick(item)
                }
            }
        }
        mBinding.recyclerView.adapter = mAdapter
        mBinding.ivScan.setOnClickListener {
            val intent = Intent(baseContext, ScanQrActivity::class.java)
            // Passes this class's item-tap target, so a subclass also changes where the scanner
            // leads.
            intent.putExtra("nextClazzName",getItemClickClassName())
            startActivity(intent)
        }

        mBinding.tvFilter.setOnClickListener {
            val dialog = SelectAddressBotDialogFragment()
            dialog.setListener(object : BaseVMDialogFragment.OnDialogListener() {
                override fun onConfirmClickListener(data: Any?) {
                    // Expects at least three entries in street, community, village order. The
                    // search text is cleared so the new area is not filtered by the old keyword.
                    val list = data as List<AddressEntity>
                    street = list[0]
                    community = list[1]
                    village = list[2]
                    mBinding.etSearch.setText("")
                    showAddressTitle()
                    pageNo = 1
                    doSearch()
                }
            })
            dialog.show(supportFragmentManager, "dialog_address")
        }
    }

    private fun onItemClick(info: BuildingInfo) {
        info.streetName = street!!.addressNoteName
        info.communityName = community!!.addressNoteName
        info.villageName = village!!.addressNoteName
        // The tapped building, with its area names filled in, is stored application-wide before
        // the next screen opens.
        AppApplication.currentAddress = info
        val intent = Intent()
        intent.setClassName(baseContext,getItemClickClassName())
        intent.putExtra("buildingInfo", info as Serializable)
        activityResultLauncher.launch(intent)
    }

    open fun getItemClickClassName():String{
        return RoomListActivity::class.java.getName()
    }

    private fun onItemEditClick(info: BuildingInfo) {
        info.streetName = street!!.addressNoteName
        info.communityName = community!!.addressNoteName
        info.villageName = village!!.addressNoteName
        AppApplication.currentAddress = info
        val intent = Intent(baseContext, AddBuildingActivity::class.java)
        intent.putExtra("buildingInfo", info as Serializable)
        intent.putExtra("isEditInfo",true)
        intent.putExtra("nextClazzName",getItemClickClassName())
        activityLauncher.launch(intent)
    }
    /**
     * A RESULT_OK return from the item screen reloads from page 1 through onRefresh.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mBinding.smartRefreshLayout.autoRefresh()
            }
        }

    /**
     * Any result other than cancel must carry data, because of !!. If it holds a BuildingInfo, the
     * last row with the same buildingID is replaced in place, so an edit shows without reloading.
     */
    private var activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Activity.RESULT_CANCELED != it.resultCode) {
            val serializableExtra = it.data!!.getSerializableExtra("buildingInfo")
            if (serializableExtra != null && serializableExtra is BuildingInfo) {
                val info = mAdapter.data.findLast { e ->
                    serializableExtra.buildingID.equals(e.buildingID)
                }
                if (info != null) {
                    mAdapter.setData(mAdapter.data.lastIndexOf(info), serializableExtra)
                }
            }
        }
    }


    open fun getLabels(): List<String> {
        // Label order sets the state code: position i is sent as i+1.
        return  listOf("未检测", "检测中", "已完成", "无法检测")

    }

    override fun initData() {
        loadAddress()
        doSearch()
    }

    /**
     * Takes the first entry at each level. With no streets nothing is set and the title is not
     * shown; with no communities or villages the lower levels stay null and doSearch shows the
     * area error toast.
     */
    private fun loadAddress() {
        val streets = DbOperator.getAddressEntityStreet()
        if (!streets.isEmpty()) {
            street = streets[0]
            val communities = DbOperator.getAddressEntityCommunity(street!!.streetID)
            if (!communities.isEmpty()) {
                community = communities[0]
                val villages = DbOperator.getAddressEntityVillage(community!!.communityID)
                if (!villages.isEmpty()) {
                    village = villages[0]
                }
            }

            showAddressTitle()
        }
    }

     /**
      * For street A, community B and village null, the text ends in "A/B". Null levels are left
      * out rather than printed.
      */
     fun showAddressTitle(){
        mBinding.tvAddress.setText("当前选择区域：" + street?.addressNoteName
                + (if(community != null) "/" + community?.addressNoteName else "")
                + (if(village != null) "/" + village?.addressNoteName else ""))
    }

     fun doSearch() {
         if(street != null && community != null && village != null){
             mViewModel.buildingData(
                 pageNo,
                 street?.streetID,
                 community?.communityID,
                 village?.villageID,
                 mBinding.etSearch.text.toString(),
                 getDetectState()
             )
         }else{
             ToastUtils.showShort("街道信息选择异常，请重新筛选")
             // isLoading means a load-more called this, so the page is stepped back and the next
             // load-more asks for the same page again.
             if (mBinding.smartRefreshLayout.isLoading) {
                 pageNo--
             }
             // Both indicators are finished, because either a refresh or a load-more may have
             // started this call.
             mBinding.smartRefreshLayout.finishRefresh()
             mBinding.smartRefreshLayout.finishLoadMore()
         }
    }

    open fun getDetectState(): String {
        // Maps positions 0 to 3 to "1" through "4".
        return (selectLabelIndex+1).toString()
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.buildingData.observe(this) { resultBean ->
            val dataList = resultBean.data as List<BuildingInfo>?
            if (mBinding.smartRefreshLayout.isLoading) {
                mAdapter.addData(dataList.orEmpty())
                if (dataList == null || dataList.isEmpty()) {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mBinding.smartRefreshLayout.finishLoadMore()
                }
            } else {
                mAdapter.setList(dataList)
                mBinding.smartRefreshLayout.finishRefresh()
            }

            if (dataList != null) {
                if (dataList.isEmpty()) {
                }
            }
            // The count shows totalCount from the result, not the number of rows loaded, so it
            // stays the same as pages are appended.
            SpanUtils.with(mBinding.tvCount)
                .append("楼栋数量:")
                .append(resultBean.totalCount.toString()).setForegroundColor(resources.getColor(R.color.pv_blue)).setFontSize(13, true)
                .append("栋")
                .create()
        }
    }

}
