/*
 * Immutable holder for two nullable mobile-number strings.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class SellerUserInfoModel(
        val desensitizedMobile: String?,
        val encryptMobile: String?
)
