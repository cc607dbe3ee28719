/*
 * Bundles an optional payment method and an action string; both default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
public data class OBShowPayFloatLayerModel(
    val paymentMethod: OBPaymentMethodModel? = null,
    val payAction: String? = null,
)
