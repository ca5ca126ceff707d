// Shared response wrappers and the id/name base of the reference lists.
package com.evtator.agristack.data.apimodel

/**
 * Every reply carries code, message and status at the top level; all are nullable, so a missing
 * field reads null rather than 0 or false.
 */
open class BaseApiResponse {
    var code: Int? = null
    var message: String? = null
    var status: Boolean? = null
}

/**
 * Gson resolves T from each subclass's generic superclass, which is why every reply type is a
 * named subclass.
 */
open class MainBaseResponse<T> : BaseApiResponse() {
    var data: T? = null
}

/**
 * toString gives the name, or "" when it is null, so list adapters show names.
 */
open class RefModel(var id: Int? = null, var name: String? = null) {
    override fun toString() = name ?: ""
}

class VerificationData(var isExist: Boolean? = null, var isValid: Boolean? = null)
