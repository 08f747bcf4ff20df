/*
 * Deletes or edits a re-inspection record through the suspend API and passes the server's string
 * result to delData.
 */
package cn.org.dorradex.viewModel

import androidx.lifecycle.MutableLiveData
import cn.org.dorradex.network.RetrofitClient
import com.dravevel.mvvm.base.BaseViewModel

class DialogUpdateDetectViewModel : BaseViewModel() {

    val delData = MutableLiveData<String>()

    fun del(id: String) {
        launchOnlyResult({
            val service = RetrofitClient.instance.apiService()
            // The request body carries the single key id.
            val map = mapOf("id" to id)
            service.reInspectionrecordDel(map)
        }, {
            delData.value = it
        })
    }

    fun update(param: Map<String, String>) {
        launchOnlyResult({

            val service = RetrofitClient.instance.apiService()
            service.reInspectionrecordEdit(param)
        }, {
            // Edits also post to delData, so an observer cannot tell an edit result from a delete
            // result.
            delData.value = it
        })
    }
}
