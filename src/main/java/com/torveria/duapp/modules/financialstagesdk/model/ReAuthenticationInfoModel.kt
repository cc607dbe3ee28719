/*
 * Mutable card and identity details; all six fields are nullable vars with no defaults.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ReAuthenticationInfoModel(
    var cardId: String?,
    var cardNo: String?,
    var mobileNo: String?,
    var bankName: String?,
    var name: String?,
    var certNo: String?
)
