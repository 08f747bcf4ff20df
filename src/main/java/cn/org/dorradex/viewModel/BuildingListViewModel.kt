/*
 * Loads one page of buildings through the suspend API and posts the successful results to LiveData
 * observers.
 */
package cn.org.dorradex.viewModel

import androidx.lifecycle.MutableLiveData
import cn.org.dorradex.model.BuildingInfo
import cn.org.dorradex.network.BasicRequest
import cn.org.dorradex.network.RetrofitClient
import com.dravevel.mvvm.base.BaseViewModel
import com.dravevel.mvvm.network.BaseResult

class BuildingListViewModel : BaseViewModel() {

    val buildingData = MutableLiveData<BaseResult<List<BuildingInfo>>>()

    fun buildingData(
        pageNo: Int,
        streetID: Int? = null,
        communityID: Int? = null,
        hamletID: Int? = null,
        name: String? = null,
        detectState: String
    ) {
        launchGo {
            val service = RetrofitClient.instance.apiService()
            // The page size is fixed at 10 for every request, so callers only choose pageNo and
            // the filters.
            val data = BasicRequest.BuildingData(pageNo, 10, streetID, communityID, hamletID, name, detectState)
            val result = service.buildingData(data)
            // Failed results are dropped, so observers keep the previous page and this LiveData
            // gives them no failure signal.
            if (result.isSuccess()) {
                buildingData.value = result
            }
        }
    }
}
