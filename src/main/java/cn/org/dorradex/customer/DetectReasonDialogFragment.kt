/*
 * Dialog asking why a check was not done: cancel calls the listener's left callback with null,
 * while OK requires a non-empty reason and passes it to the right callback wrapped in parentheses
 * before closing.
 */
package cn.org.dorradex.customer

import android.os.Bundle
import android.text.TextUtils
import cn.org.dorradex.customer.databinding.DialogDetectReasonBinding
import com.dravevel.mvvm.base.BaseVMDialogFragment
import com.dravevel.mvvm.base.NoViewModel
import com.blankj.utilcode.util.ToastUtils

/**
 * 未检测原因对话框
 */
class DetectReasonDialogFragment : BaseVMDialogFragment<NoViewModel, DialogDetectReasonBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.btnCancel.setOnClickListener {
            mDialogListener.onLeftClickListener(null)
            dismiss()
        }
        mBinding.btnOk.setOnClickListener {
            val reason = mBinding.editText.text.toString()
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showShort("请输入原因")
                return@setOnClickListener
            }
            // For example, typing absent sends "(absent)".
            mDialogListener.onRightClickListener("($reason)")
            dismiss()
        }
    }
}
