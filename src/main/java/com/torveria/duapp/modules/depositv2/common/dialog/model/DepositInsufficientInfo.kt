/*
 * Holds nullable texts for an insufficient-deposit notice: a title, a list of message lines, and a
 * recharge description with its URL.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.model

data class DepositInsufficientInfo(
    val depositInsufficientTitle: String?,
    val depositInsufficientList: List<String>?,
    val depositRechargeDesc: String?,
    val depositRechargeUrl: String?,
)
