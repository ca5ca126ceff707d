// State, district, taluka and village lists (by LGD code) and village distances.
package com.evtator.agristack.data.apimodel

/**
 * toString returns the name, or "" when it is null, so an ArrayAdapter of these shows names
 * directly.
 */
class StateData(var stateLgdCode: Int? = null, var stateName: String? = null) {
    override fun toString() = stateName ?: ""
}
class DistrictData(var districtLgdCode: Int? = null, var districtName: String? = null, var stateLgdCode: Int? = null) {
    override fun toString() = districtName ?: ""
}
/**
 * For talukas, the reply uses subDistrict field names and codes.
 */
class TalukaData(var subDistrictLgdCode: Int? = null, var subDistrictName: String? = null, var districtLgdCode: Int? = null) {
    override fun toString() = subDistrictName ?: ""
}
/**
 * The coordinates are nullable Doubles, so a village without them reads null, not 0.0.
 */
class VillageData(
    var villageLgdCode: Int? = null, var villageName: String? = null, var subDistrictLgdCode: Int? = null,
    var latitude: Double? = null, var longitude: Double? = null
) {
    override fun toString() = villageName ?: ""
}

/**
 * Each reply's data is the whole list, or null when the server sends no data field.
 */
class StateResponse : MainBaseResponse<List<StateData>>()
class DistrictResponse : MainBaseResponse<List<DistrictData>>()
class TalukaResponse : MainBaseResponse<List<TalukaData>>()
class VillageResponse : MainBaseResponse<List<VillageData>>()

/**
 * Sends village codes plus one point, and the reply gives one VillageDistanceModel per village
 * with its distanceInMeter.
 */
class VillageLgdCodesModel(var villageLgdCodes: List<Int>? = null, var latitude: Double? = null, var longitude: Double? = null)
class VillageDistanceModel(var villageLgdCode: Int? = null, var villageName: String? = null, var distanceInMeter: Double? = null)
class VillageWiseDistanceResponse : MainBaseResponse<List<VillageDistanceModel>>()
