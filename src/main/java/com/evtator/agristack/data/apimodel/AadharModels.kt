// Aadhaar validation, eKYC (OTP and face), e-sign and farmer mobile duplication models.
package com.evtator.agristack.data.apimodel

/**
 * Shared payload of the eKYC replies; any field the server omits stays null.
 */
class EkycData(
    var aadhaarNumber: String? = null, var name: String? = null, var dob: String? = null, var gender: String? = null,
    var address: String? = null, var mobileNumber: String? = null, var photo: String? = null
)
/**
 * Holds a txnId, the same field that ValidateOtpAndGetEkycDataRequestDAO sends back.
 */
class EkycOtpData(var txnId: String? = null, var otp: String? = null)
class ESignData(var txnId: String? = null, var requestXml: String? = null)

/**
 * The check replies read isExist and isValid from data, and data is null when the server sends
 * none.
 */
class ValidateAadharResponse : MainBaseResponse<VerificationData>()
class RequestEkycOtpModel : MainBaseResponse<EkycOtpData>()
/**
 * faceImage is a String, so the image travels as text inside the JSON body.
 */
class FaceAuthReq(var aadhaarNumber: String? = null, var faceImage: String? = null)
class ValidateOtpAndGetEkycDataRequestDAO(var aadhaarNumber: String? = null, var txnId: String? = null, var otp: String? = null)
class GetEKYCDataValidateOTPModel : MainBaseResponse<EkycData>()
class GetFarmerEKYCModel : MainBaseResponse<EkycData>()
class GetDataByAadharResponse : MainBaseResponse<EkycData>()
class RequestGetESIGN(var aadhaarNumber: String? = null, var document: String? = null)
class GetESIGNResponseModel : MainBaseResponse<ESignData>()
/**
 * The default Gson used by RetrofitBuilder leaves out null fields, so an unset number is simply
 * absent from the body.
 */
class RequestCheckNumberDuplicationModel(var mobileNumber: String? = null, var aadhaarNumber: String? = null)
class CheckNumberDuplicationModel : MainBaseResponse<VerificationData>()
