// Request bodies for the Aadhaar check, password, crop-survey config and logout calls.
package com.evtator.agristack.ui.custom_model

class AdharCardInputModel(var aadhaarNumber: String? = null)
/**
 * oldPassword is left null by the create-password screen, which fills only userName, mobileNumber
 * and the two new-password fields.
 */
class ChangePasswodModel(
    var userName: String? = null, var mobileNumber: String? = null, var oldPassword: String? = null,
    var newPassword: String? = null, var confirmPassword: String? = null
)
class CropSurveyConfigBySurveyorModel(var userId: Int? = null, var stateLgdCode: Int? = null, var seasonId: Int? = null, var yearId: Int? = null)
/**
 * The reset step builds this positionally as (mobileNumber, otp, newPassword, confirmPassword), so
 * the parameter order matters; the mobile-check step sets mobileNumber only.
 */
class ForgotPaaswordModel(var mobileNumber: String? = null, var otp: String? = null, var newPassword: String? = null, var confirmPassword: String? = null)
class UserLogoutModel(var userId: Int? = null, var deviceId: String? = null)
