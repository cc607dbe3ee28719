/*
 * Groups titles, two button labels and a nullable list of AliUnSignReason options.
 */
package com.torveria.duapp.modules.pay.model

data class AliUnSignReasonModel(
    val topTitle: String? = null,
    val title: String? = null,
    val leftButton: String? = null,
    val rightButton: String? = null,
    val options: List<AliUnSignReason>? = null
)
