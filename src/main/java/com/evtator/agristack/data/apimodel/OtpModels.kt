// OTP request/verify and mobile/email/Aadhaar existence checks.
package com.evtator.agristack.data.apimodel

/**
 * Shared payload of the OTP request, send and mobile-check replies; any field may be null.
 */
class OtpData(var otp: String? = null, var mobileNumber: String? = null, var email: String? = null, var expiresInSeconds: Int? = null)

/**
 * Both contacts are nullable, and an unset one is left out of the JSON.
 */
class RequestOTPModel(var mobileNumber: String? = null, var email: String? = null)
class RequestOTPResponse : MainBaseResponse<OtpData>()
/**
 * RequestOTPModel's fields plus otp; serves both the send and the verify call.
 */
class GetOTPModel(var mobileNumber: String? = null, var email: String? = null, var otp: String? = null)
class GetOTPResponse : MainBaseResponse<OtpData>()
/**
 * The verify result comes back as VerificationData flags, not as OtpData.
 */
class VerifyOTPResponse : MainBaseResponse<VerificationData>()

class MobileVerificationReq(var mobileNumber: String? = null)
class EmailVerificationReq(var email: String? = null)
class MobileVerificationResponse : MainBaseResponse<VerificationData>()
class AadhaarVerificationResponse : MainBaseResponse<VerificationData>()
