/*
 * Bottom dialog for recording why a hazard could not be checked: the user picks or types a reason
 * and attaches one photo, and OK sends both to the dialog listener under "reason" and "path".
 * imgPath is the shared state: open() sets it from the picture selector, a tap on the camera view
 * either previews the stored photo or opens the selector, and the cancel icon clears it and
 * restores the placeholder image.
 */
package cn.org.dorradex.customer

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import cn.org.dorradex.customer.databinding.DialogDangerUnableDetectBinding
import com.dravevel.mvvm.base.BaseBottomDialogFragment
import com.dravevel.mvvm.base.NoViewModel
import com.dravevel.mvvm.utils.pictureselector.PictureSelectorUtil
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 无法检测问题
 */
class DangerUnableDetectDialog : BaseBottomDialogFragment<NoViewModel, DialogDangerUnableDetectBinding>() {

    private var imgPath: String? = null
    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.labelsView.setLabels(listOf("未整改", "拒绝检测", "没人在家"))
        // Tapping a preset label copies its text into the edit box, where the user can still
        // change it.
        mBinding.labelsView.setOnLabelClickListener { label, data, position ->
            mBinding.editText.setText(data.toString())
        }

        mBinding.ivCamera.setImageOnClick {
            imgPath?.let {
                val list = ArrayList<String>().apply { add(it) }
                startActivity(Intent(context, ShowPicActivity::class.java).putStringArrayListExtra("show_pic", list))
            } ?: let {
                open()
            }
        }

        mBinding.ivCamera.setCancelOnClick {
            mBinding.ivCamera.showCancel(false)
            mBinding.ivCamera.setImageResource(R.drawable.pv_jia)
            imgPath = null
        }

        mBinding.btnOk.setOnClickListener {
            val reason = mBinding.editText.text.toString()
            // Both a non-empty reason and a chosen photo are required; otherwise a toast asks for
            // complete input and the dialog stays open.
            if (TextUtils.isEmpty(reason) || imgPath == null) {
                ToastUtils.showShort("请输入完整的信息")
                return@setOnClickListener
            }
            mDialogListener.onConfirmClickListener(mapOf("reason" to reason, "path" to imgPath))
            dismiss()
        }

        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun open() {
        PictureSelectorUtil.selectPicSingle(activity, null, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first selected item is used, and a null result leaves imgPath null.
                val media = result?.get(0)
                imgPath = media?.realPath
                mBinding.ivCamera.setImageUrl(imgPath)
            }

            override fun onCancel() {
            }
        })
    }
}
