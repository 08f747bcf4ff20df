/*
 * Defines the JSON body for the paged building query, with optional area and name filters.
 */
package cn.org.dorradex.network

object BasicRequest {

    data class BuildingData(
        var pageNo: Int,
        var pageSize: Int,

        var streetID: Int? = null,
        var communityID: Int? = null,
        var hamletID: Int? = null,
        var name: String? = null,
        var detectState: String
    )
}
