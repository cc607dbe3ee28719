package com.torveria.duapp.modules.financialstagesdk.model.sign

/**
 * signStatus has no default and must be supplied; any other value means not successful.
 */
data class FsCardCenterSignStatusModel(
    val signStatus: Int,
    val signStatusMsg: String? = null,
    val payAccountId: String? = null
) {

    // A sign status of 1 means signing succeeded
    val isSignSuccess: Boolean
        get() = signStatus == 1
}
