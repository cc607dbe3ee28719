/*
 * Holds a business license value and an image as a Base64 string.
 */
package com.torveria.duapp.modules.mall_seller.merchant.info.model

data class MerchantIntelligenceModel(
    val businessLicense: String?,
    val imageBase64: String?
)
