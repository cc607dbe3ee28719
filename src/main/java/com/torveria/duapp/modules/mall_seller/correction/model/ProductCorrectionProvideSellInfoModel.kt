/*
 * Groups sellDate and authPrice, each an editable ProvideInfo that keeps its original value.
 */
package com.torveria.duapp.modules.mall_seller.correction.model

data class ProductCorrectionProvideSellInfoModel(
    var sellDate: ProvideInfo,
    var authPrice: ProvideInfo,
)
