/*
 * Holds signing state (default false), an optional title and scene, and a nullable list of
 * agreement models.
 */
package com.torveria.duapp.modules.du_mall_account.model

import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel

data class MallExtractProtocol(
    val hasSigned: Boolean = false,
    val preTitle: String? = null,
    val protocolScene: String? = null,
    val odds: List<FsCheckAgreementModel>? = null
)
