/*
 * Immutable pair of bank name and card number; both are nullable and have no defaults.
 */
package com.torveria.duapp.modules.pay.model

data class ConfirmAuthSmsResultModel(
    val bankName: String?,
    val cardNo: String?)
