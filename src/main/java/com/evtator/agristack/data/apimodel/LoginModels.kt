// Log-in, token, sign-up, profile, password and logout models.
package com.evtator.agristack.data.apimodel

/**
 * Sends userName and password in the JSON body along with deviceId, which TokenRequestModel lacks.
 */
class LoginRequestModel(var userName: String? = null, var password: String? = null, var deviceId: String? = null)
class TokenRequestModel(var userName: String? = null, var password: String? = null)
class NewIMEILoginRequestModel(var mobileNumber: String? = null, var deviceId: String? = null)

/**
 * Prefs setters take int, so the nullable codes need a default, such as Prefs' own 0, before they
 * are saved.
 */
class LoginData(
    var userId: Int? = null, var userName: String? = null, var fullName: String? = null,
    var mobileNumber: String? = null, var email: String? = null, var role: String? = null,
    var isPasswordChanged: Boolean? = null, var token: String? = null, var language: String? = null,
    var stateCode: Int? = null, var districtCode: Int? = null, var talukaCode: Int? = null, var villageCode: Int? = null
)
class LoginResponse : MainBaseResponse<LoginData>()

/**
 * The getToken payload: a token plus the user id and name.
 */
class TokenData(var token: String? = null, var userId: Int? = null, var userName: String? = null)
class TokenResponse : MainBaseResponse<TokenData>()

/**
 * One sign-up body holds the account, the location codes and the bank details; with the default
 * Gson, unset fields are left out of the JSON.
 */
class SignUpRequestModel(
    var role: String? = null, var fullName: String? = null, var userName: String? = null, var password: String? = null,
    var mobileNumber: String? = null, var email: String? = null, var aadhaarNumber: String? = null,
    var stateCode: Int? = null, var districtCode: Int? = null, var talukaCode: Int? = null, var villageCode: Int? = null,
    var bankId: Int? = null, var accountNumber: String? = null, var ifscCode: String? = null
)
/**
 * Despite its type name, this reply's data is a LoginData.
 */
class SurveyDetailResponse : MainBaseResponse<LoginData>()

/**
 * The body for updateLanguage: a user id and a language string.
 */
class UpdateLanguageReqModel(var userId: Int? = null, var language: String? = null)

/**
 * The profile reply gives location names, while LoginData gives codes.
 */
class MyInfoModel(
    var userId: Int? = null, var userName: String? = null, var name: String? = null, var mobileNumber: String? = null,
    var email: String? = null, var role: String? = null, var aadhaarNumber: String? = null, var photo: String? = null,
    var stateName: String? = null, var districtName: String? = null, var talukaName: String? = null, var villageName: String? = null
)
class ViewMyInfoResponseModel : MainBaseResponse<MyInfoModel>()
/**
 * The body for getViewFarmerPhoto; the photo comes back as a String in PhotoData.
 */
class RequestFarmerPhotoModel(var userId: Int? = null)
class PhotoData(var userId: Int? = null, var photo: String? = null)
class ViewFarmerPhotoModel : MainBaseResponse<PhotoData>()

/**
 * The mobile check reply reuses OtpData, the same payload as the OTP endpoints.
 */
class CheckMobileExistResponse : MainBaseResponse<OtpData>()
/**
 * These two replies carry a plain String as data.
 */
class ForgotPasswordApiResponse : MainBaseResponse<String>()
class LogOutApiResponse : MainBaseResponse<String>()

/**
 * The body for addException; every field is text except userId.
 */
class ExceptionLogModel(
    var userId: Int? = null, var screenName: String? = null, var message: String? = null,
    var stackTrace: String? = null, var appVersion: String? = null, var deviceInfo: String? = null
)
