// Reference lists (crops, seasons, irrigation, units, reasons, banks) and the app config.
package com.evtator.agristack.data.apimodel

/**
 * The payload of both config calls; the dates stay plain strings and are not parsed here.
 */
class AgristackAppConfig(
    var appVersion: String? = null, var maxDistanceInMeter: Int? = null, var isPhotoMandatory: Boolean? = null,
    var surveyStartDate: String? = null, var surveyEndDate: String? = null,
    var supportNumber: String? = null, var supportEmail: String? = null
)
/**
 * data is a single config object, not a list.
 */
class ConfigResponse : MainBaseResponse<AgristackAppConfig>()

/**
 * These list types add nothing to RefModel's id and name, so they share its toString for adapters.
 */
class CropCategoryModel : RefModel()
class CropTypeModel : RefModel()
class CropStatusModel : RefModel()
/**
 * Adds two ids to the inherited id and name; Gson fills superclass fields and its own alike.
 */
class CropModel(var cropCategoryId: Int? = null, var cropTypeId: Int? = null) : RefModel()
class CropVarietyModel(var cropId: Int? = null) : RefModel()
class IrrigationModel : RefModel()
class IrrigationSourceModel : RefModel()
class NATypeModel : RefModel()
/**
 * isCurrent is a nullable Boolean, so an absent value reads null; test it with == true.
 */
class SeasonModel(var startDate: String? = null, var endDate: String? = null, var isCurrent: Boolean? = null) : RefModel()
class UnitTypeModel : RefModel()
/**
 * Adds a village code, a unit type id and a Double factor to the inherited id and name.
 */
class UnitByVillageModel(var villageLgdCode: Int? = null, var unitTypeId: Int? = null, var factorToHectare: Double? = null) : RefModel()
class YearModel : RefModel()
class UnableToSurveyReasonModel : RefModel()
class FlexibleSurveyReasonModel : RefModel()
class BankModel(var ifscPrefix: String? = null) : RefModel()

/**
 * Each list reply's data is null, not an empty list, when the server sends no data field.
 */
class CropCategoryResponse : MainBaseResponse<List<CropCategoryModel>>()
class CropTypeResponse : MainBaseResponse<List<CropTypeModel>>()
class CropStatusResponse : MainBaseResponse<List<CropStatusModel>>()
class CropResponse : MainBaseResponse<List<CropModel>>()
class CropVarietyResponse : MainBaseResponse<List<CropVarietyModel>>()
class IrrigationResponse : MainBaseResponse<List<IrrigationModel>>()
class IrrigationSourceResponse : MainBaseResponse<List<IrrigationSourceModel>>()
class EkycGetDataModel : MainBaseResponse<List<IrrigationSourceModel>>()
class NATypeResponse : MainBaseResponse<List<NATypeModel>>()
class SeasonResponse : MainBaseResponse<List<SeasonModel>>()
/**
 * Unlike SeasonResponse, data here is one SeasonModel, not a list.
 */
class CurrentSeasonResponse : MainBaseResponse<SeasonModel>()
class UnitTypeResponse : MainBaseResponse<List<UnitTypeModel>>()
class UnitNameByVillageResponse : MainBaseResponse<List<UnitByVillageModel>>()
class YearResponse : MainBaseResponse<List<YearModel>>()
class UnableToSurveyReasonResponse : MainBaseResponse<List<UnableToSurveyReasonModel>>()
class FlexibleSurveyResponse : MainBaseResponse<List<FlexibleSurveyReasonModel>>()
class BankResponse : MainBaseResponse<List<BankModel>>()
