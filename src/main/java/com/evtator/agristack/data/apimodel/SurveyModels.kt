// Plots, plot status, surveyor availability, unable-to-survey, IO status and segments.
package com.evtator.agristack.data.apimodel

/**
 * One plot row; every field is nullable, so a missing totalArea reads null, not 0.0.
 */
class SurveyModel(
    var plotId: Int? = null, var villageLgdCode: Int? = null, var farmerName: String? = null,
    var surveyNumber: String? = null, var subSurveyNumber: String? = null, var totalArea: Double? = null,
    var surveyStatus: String? = null
)
/**
 * Shared request body of getAllPlotData and getUserPlotStatus.
 */
class GetAllPlotDataRequestModel(var userId: Int? = null, var villageLgdCode: Int? = null, var seasonId: Int? = null, var yearId: Int? = null)
class AllPlotDataResponse : MainBaseResponse<List<SurveyModel>>()

/**
 * Per-user counts from getUserPlotStatus; each count reads null when absent.
 */
class UserStatusModel(
    var totalPlots: Int? = null, var surveyedPlots: Int? = null, var pendingPlots: Int? = null,
    var unableToSurveyPlots: Int? = null, var isAvailable: Boolean? = null
)
class UsePlotStatusResponse : MainBaseResponse<UserStatusModel>()

class SurveyAvailabilityModel(var userId: Int? = null, var isAvailable: Boolean? = null, var seasonId: Int? = null, var yearId: Int? = null, var remark: String? = null)
/**
 * data is a nullable Boolean, so a reply can carry null as well as true or false.
 */
class SurveyorAvailabilityResponse : MainBaseResponse<Boolean>()

/**
 * The body for markUnableToSurvey; the coordinates are nullable and are left out of the JSON when
 * unset.
 */
class MarkUnableToSurveyRequestModel(
    var plotId: Int? = null, var reasonId: Int? = null, var remark: String? = null,
    var seasonId: Int? = null, var yearId: Int? = null, var latitude: Double? = null, var longitude: Double? = null
)
/**
 * data is an Int; addSegmentsDetails reuses this reply type.
 */
class MarkUnableToSurveyResponse : MainBaseResponse<Int>()

class GetIOUploadePlotStatusRequest(var plotId: Int? = null, var seasonId: Int? = null, var yearId: Int? = null)
/**
 * Unlike the MainBaseResponse replies, plotId and ioStatus sit at the top level, beside code and
 * message.
 */
class GetUpdateIOStatus : BaseApiResponse() {
    var plotId: Int? = null
    var ioStatus: String? = null
}
class UpdateIOStatusRequest(var plotId: Int? = null, var ioStatus: String? = null, var remark: String? = null)

/**
 * owners is null, not empty, when the reply has no owners field.
 */
class SegmentModel(
    var segmentId: Int? = null, var villageLgdCode: Int? = null, var surveyNumber: String? = null,
    var subSurveyNumber: String? = null, var area: Double? = null, var latitude: Double? = null,
    var longitude: Double? = null, var owners: List<SegmentOwnersRequest>? = null
)
/**
 * Serves both as the element of SegmentModel.owners and as the element of the addSegmentsDetails
 * body.
 */
class SegmentOwnersRequest(var segmentId: Int? = null, var ownerName: String? = null, var ownerArea: Double? = null, var mobileNumber: String? = null)
/**
 * The body for getSegmentsByLocation: a point and a radius in meters.
 */
class GetSegmentDataByNearByModel(var latitude: Double? = null, var longitude: Double? = null, var radiusInMeter: Double? = null)
/**
 * The body for getSegmentsBySurveyNumber: a village code and a survey number string.
 */
class GetSegmentBySurveyRequestModel(var villageLgdCode: Int? = null, var surveyNumber: String? = null)
class SegmentDataResponse : MainBaseResponse<List<SegmentModel>>()
class SegmentBySurveyResponse : MainBaseResponse<List<SegmentModel>>()
