/*
 * Pairs a property level with the chosen property value id.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class PmCustomProperty(val level: Int, val propertyValueId: Long)
