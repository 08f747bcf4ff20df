/*
 * Bottom dialog for picking a date range: the calendar view's start and end selection callbacks
 * write into a shared map under "startDate" and "endDate", and the OK button hands that map to the
 * dialog listener before closing.
 */
package cn.org.dorradex.customer

import android.os.Bundle
import cn.org.dorradex.customer.databinding.DialogCanlendarSelect2Binding
import com.dravevel.mvvm.base.BaseBottomDialogFragment
import com.dravevel.mvvm.base.NoViewModel
import java.util.Date

/**
 * 日期选择对话框
 * 两个日期
 */
class CalendarSelectBottomDialog2(private val param: HashMap<String, Date>? = null) : BaseBottomDialogFragment<NoViewModel, DialogCanlendarSelect2Binding>() {
    private var startDate: Date? = null
    private var endDate: Date? = null
    private val map = HashMap<String, Date>()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        param?.let {
            startDate = param["startDate"]
            endDate = param["endDate"]
        }
        mBinding.calendarview.setSTimeSelListener { date -> map["startDate"] = date }
        mBinding.calendarview.setETimeSelListener { date -> map["endDate"] = date }
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }

        mBinding.btnOk.setOnClickListener {
            // A key is present only once its callback has fired, so the listener may receive a map
            // missing one or both dates.
            mDialogListener.onConfirmClickListener(map)
            dismiss()
        }

    }
}
