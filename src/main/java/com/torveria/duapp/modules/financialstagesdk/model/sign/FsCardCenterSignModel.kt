/*
 * Wraps a single optional sign parameter string, null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model.sign

data class FsCardCenterSignModel(
    val signParam: String? =null
)
