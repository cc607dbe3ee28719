/*
 * Groups six nullable values, each defaulting to null, so any of them may be left out when
 * constructing it.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FaceInitV3Model(
    val serialNumber: String? = null,
    val authenticatorId: Int? = null,
    val faceH5Url: String? = null,
    val extMap: FaceInitV3ExtMapModel? = null,
    val authenticationLogId: String? = null,
    val faceModel: String? = null
)
