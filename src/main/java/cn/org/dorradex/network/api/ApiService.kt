/*
 * Declares the POST endpoints. Each sends its argument as the JSON request body and gets back a
 * BaseResult. Suspend methods return the result directly to coroutine callers. The two Observable
 * methods go through the RxJava2 call adapter and only make the request when subscribed.
 */
package cn.org.dorradex.network.api

import cn.org.dorradex.model.BuildingInfo
import cn.org.dorradex.network.BasicRequest
import com.dravevel.mvvm.network.BaseResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    /**
     * An empty companion object, which gives extension members a place to attach to ApiService.
     */
    companion object

    /** 获取基本建筑物数据*/
    @POST("api/Basic/BuildingData")
    suspend fun buildingData(@Body param: BasicRequest.BuildingData): BaseResult<List<BuildingInfo>>

    /** 获取建筑目前位置的已选状态*/
    @POST("api/Basic/BuildingState")
    fun buildingState(@Body param: Map<String, String>): Observable<BaseResult<String>>

    /** 危险数据复检状态设置*/
    @POST("api/Form/DangerDataReInspection")
    fun dangerDataReInspection(@Body param: Map<String, String>): Observable<BaseResult<String>>


    /** 复检记录删除*/
    @POST("api/Form/reInspectionrecordDel")
    suspend fun reInspectionrecordDel(@Body param: Map<String, String>): BaseResult<String>

    /** 复检记录编辑*/
    @POST("api/Form/reInspectionrecordEdit")
    suspend fun reInspectionrecordEdit(@Body param: Map<String, String>): BaseResult<String>
}
