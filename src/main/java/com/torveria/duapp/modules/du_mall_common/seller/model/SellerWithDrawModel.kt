/*
 * Immutable withdrawal data: nullable tokens and verification-method list, plus non-null status,
 * amount and frozen amount.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class SellerWithDrawModel (
    val accessToken: String?,
    val verifyToken: String?,
    val verifyStatus: Int,
    val amount: Long,
    val frozenAmount: Long,
    val verificationMethod: List<VerificationMethodModel>?
)
