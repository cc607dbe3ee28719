/*
 * Holds an optional merge-pay token and an SMS pop flag, which is kept as a string.
 */
package com.torveria.duapp.modules.financialstagesdk.model.sign

data class FsActivateAccountAfterSignModel(
    val mergePayToken:String? = null,
    val needAutoPopSms: String? = null
)
