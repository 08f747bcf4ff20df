/*
 * Bottom dialog that collects a start date and an end date from a calendar view into a map.
 */
package cn.org.dorradex.customer

import android.os.Bundle
import cn.org.dorradex.customer.databinding.DialogCanlendarSelectBinding
import com.dravevel.mvvm.base.BaseBottomDialogFragment
import com.dravevel.mvvm.base.NoViewModel
import java.util.Date

/**
 * Bottom dialog for picking a start and end date; confirm passes the picked dates to the listener.
 */
class CalendarSelectBottomDialog(private val param: HashMap<String,Date>? = null) : BaseBottomDialogFragment<NoViewModel, DialogCanlendarSelectBinding>() {
    /**
     * Holds only the dates the user actually picked, under the keys "startDate" and "endDate". If
     * nothing was picked, confirm passes an empty map.
     */
    private val map = HashMap<String,Date>()
    private var startDate:Date? = null
    private var endDate:Date? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Dates passed in through param are kept in startDate and endDate, apart from the map sent
        // on confirm.
        param?.let {
            startDate = it["startDate"]
            endDate = it["endDate"]
        }
        mBinding.calendarview.setSTimeSelListener { date ->
            map["startDate"] = date
        }
        mBinding.calendarview.setETimeSelListener { date ->
            map["endDate"] = date
        }
        mBinding.btnCancel.setOnClickListener { this@CalendarSelectBottomDialog.dismiss() }
        // The map is passed to the listener before the dialog is dismissed. mDialogListener is
        // used without a null check, so it must be set before the user confirms.
        mBinding.btnOk.setOnClickListener {
            mDialogListener.onConfirmClickListener(map)
            this@CalendarSelectBottomDialog.dismiss()
        }
    }
}
