/*
 * Holds authentication-flow state as parsed by Gson; the JSON key activity fills currentStep.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.google.gson.annotations.SerializedName

/**
 *
 * 认证流程的状态
 *
 */
data class AuthStatus(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("activity") val currentStep: Int,
    val isOldCustomer: Int?,
    val mobile: String?,
    val isIdCard: Int?,
    val applyId: Long?
) {

    /**
     * Empty companion lets extensions be declared on AuthStatus.Companion.
     */
    companion object
}
