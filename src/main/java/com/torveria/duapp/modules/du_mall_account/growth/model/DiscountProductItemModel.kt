/*
 * Adds a mutable, nullable traceId to the shared product item model.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

class DiscountProductItemModel(var traceId: String? = "") : BaseProductItemModel()
