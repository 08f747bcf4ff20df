/*
 * Lists detection records and lets the user edit them. setData stores the check status and fills
 * the adapter. Tapping a row opens an update dialog unless the status is PASS, and tapping a row's
 * image opens its first picture full-screen. Both a newly shown dialog and one found under the
 * "update" tag get reloadDetail, which asks the host activity to fetch the details again after a
 * confirm.
 */
package cn.org.dorradex.customer

import android.content.Intent
import android.os.Bundle
import cn.org.dorradex.adapter.DetectRecordAdapter
import cn.org.dorradex.common.CheckStatus
import cn.org.dorradex.customer.databinding.FragDetectRecordBinding
import cn.org.dorradex.model.b.DangerDataDetail
import com.dravevel.mvvm.base.BaseVMDialogFragment
import com.dravevel.mvvm.base.BaseVMFragment
import com.dravevel.mvvm.base.NoViewModel

/**
 * 检测记录列表
 */
class DetectRecordListFragment : BaseVMFragment<NoViewModel, FragDetectRecordBinding>() {

    private val mAdapter = DetectRecordAdapter()
    private var mStatus: CheckStatus? = null
    private val reloadDetail = object : BaseVMDialogFragment.OnDialogListener() {
        // The host activity must be MoreCheckBuildingDetailActivity, or the cast throws.
        override fun onConfirmClickListener(data: Any?) {
            (activity as MoreCheckBuildingDetailActivity).getDetail()
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A dialog that Android built again after a rotation gets the listener back.
        (childFragmentManager.findFragmentByTag("update") as? DialogUpdateDetectRecord)?.setListener(reloadDetail)

        val detectRecordRec = mBinding.detectRecordRec
        mAdapter.setOnItemClickListener { _, _, position ->
            //无需整改
            if (mStatus == CheckStatus.PASS) return@setOnItemClickListener
            val info = mAdapter.getItem(position)
            val dialog = DialogUpdateDetectRecord(info)
            dialog.setListener(reloadDetail)
            dialog.show(childFragmentManager, "update")
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.imageView) {
                val item = mAdapter.getItem(position)
                // Rows without pictures ignore the image tap.
                if (item.picture.isNullOrEmpty()) return@setOnItemChildClickListener
                val picPath = item.picture[0].picName
                val list = ArrayList<String>().apply { add(picPath) }
                startActivity(Intent(context, ShowPicActivity::class.java).putStringArrayListExtra("show_pic", list))
            }
        }
        detectRecordRec.adapter = mAdapter

    }

    fun setData(status: CheckStatus, data: List<DangerDataDetail.DetectRecord>) {
        mStatus = status
        mAdapter.setList(data)

    }
}
